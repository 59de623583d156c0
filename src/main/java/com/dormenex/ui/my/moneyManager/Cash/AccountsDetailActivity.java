/*
 * Shows a summary of transfer amounts and links to their detail lists. initView reads user_id and
 * token from the "dormenex" preference store and binds the views; initData then calls GetAccounts,
 * whose server reply fills the inside and external amount views. This order is required because
 * the request uses the credentials read in initView and its callback writes into the views found
 * there. Tapping either row opens MyDetailListActivity with a "type" extra of "inside" or
 * "external".
 */
package com.dormenex.ui.my.moneyManager.Cash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormenex.R;
import com.dormenex.api.API;
import com.dormenex.api.callback.CommonCallback;
import com.dormenex.bean.AccountsBean;
import com.dormenex.ui.BaseActivity;
import com.dormenex.ui.my.MyDetailListActivity;
import com.dormenex.util.AppManager;
import com.dormenex.util.SharePreferenceUtil;
import com.dormenex.util.ToastUtil;

public class AccountsDetailActivity extends BaseActivity implements View.OnClickListener {
    private ImageView back_btn;
    private TextView top_name;
    private TextView tv_inside_value, tv_external_value;
    private RelativeLayout my_inside_rl, my_external_rl;
    /**
     * Static fields, so the credentials are shared across instances and refreshed on each
     * initView.
     */
    private static String user_id, token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intiLayout();
        AppManager.getAppManager().addActivity(this);
        initView();
        initData();
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_accounts_detail;
    }

    @Override
    public void initView() {
        user_id = SharePreferenceUtil.obtainSharePreference("dormenex", "user_id");
        token = SharePreferenceUtil.obtainSharePreference("dormenex", "token");
        back_btn = (ImageView) findViewById(R.id.back_btn);
        top_name = (TextView) findViewById(R.id.top_name);
        top_name.setText("转账明细");
        back_btn.setOnClickListener(this);
        my_external_rl = (RelativeLayout) findViewById(R.id.my_external_rl);
        my_external_rl.setOnClickListener(this);
        my_inside_rl = (RelativeLayout) findViewById(R.id.my_inside_rl);
        my_inside_rl.setOnClickListener(this);
        tv_inside_value = (TextView) findViewById(R.id.tv_inside_value);
        tv_external_value = (TextView) findViewById(R.id.tv_external_value);
    }

    @Override
    public void initData() {
        GetAccounts();
    }

    @Override
    public void onClick(View v) {
        Intent its = new Intent();
        switch (v.getId()) {
            case R.id.my_inside_rl:// 内部转账
                its.setClass(getApplicationContext(), MyDetailListActivity.class);
                // Both rows open the same target activity; only this extra string tells them
                // apart.
                its.putExtra("type", "inside");
                startActivity(its);
                break;
            case R.id.my_external_rl:// 外部转账
                its.setClass(getApplicationContext(), MyDetailListActivity.class);
                its.putExtra("type", "external");
                startActivity(its);
                break;
            case R.id.back_btn:// back
                finish();
                break;
        }
    }

    /**
     * 转账明细
     */
    private void GetAccounts() {
        // The reply arrives in a callback. Code "1" fills the amounts, "37" or "38" wipes the
        // stored login data and exits the app, and any other code just shows the server's message.
        // A transport failure shows a fixed network-error toast and ignores error_code and
        // error_message.
        API.HuiyuaZhuanzhang(token, user_id, new CommonCallback<AccountsBean>() {
            @Override
            public void onSuccess(AccountsBean data) {
                if (data.getCode().equals("1")) {
                    // Each amount is concatenated with the 元 suffix, so a value of 12.5 shows as
                    // "12.5元".
                    tv_inside_value.setText(data.getData().getWeizhuanru() +"元");
                    tv_external_value.setText(data.getData().getWeizhuan() + "元");
                }
                //清除登录信息并退出
                else if (data.getCode().equals("37") || data.getCode().equals("38")) {
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    // Clears the same "dormenex" store that user_id and token were read from,
                    // before the app-wide exit.
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                } else {
                    ToastUtil.showToast(AccountsDetailActivity.this, data.getMessage());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(AccountsDetailActivity.this,"网络异常,请稍后重试！");
            }
        });
    }
}
