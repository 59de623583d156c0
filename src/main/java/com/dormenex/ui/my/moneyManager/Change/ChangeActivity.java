/*
 * Shows the balances of the user's change account and links to its detail lists, transfers and
 * withdrawal records. initData calls GetChange() once on creation, which fetches balances with
 * API.HuiyuanLingqian and, on code 1, fills the consumption, rebate and reward values with a "元"
 * suffix. Code 5 opens LoginActivity, and codes 37 and 38 clear stored preferences and exit the
 * app. Each notice label opens MyDetailListActivity with a "type" extra naming the list. The
 * transfer label opens CWithdrawActivity with type "2", and the transfer notice opens
 * WithdrawDetialActivity.
 */
package com.dormenex.ui.my.moneyManager.Change;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormenex.R;
import com.dormenex.api.API;
import com.dormenex.api.callback.CommonCallback;
import com.dormenex.bean.ChangeBean;
import com.dormenex.ui.BaseActivity;
import com.dormenex.ui.LoginActivity;
import com.dormenex.ui.my.MyDetailListActivity;
import com.dormenex.util.AppManager;
import com.dormenex.util.SharePreferenceUtil;
import com.dormenex.util.ToastUtil;

public class ChangeActivity extends BaseActivity implements View.OnClickListener{

    private ImageView back_btn;
    private TextView top_name;
    /**
     * Static, like token, so they are shared across instances and overwritten from preferences in
     * initView, before GetChange reads them.
     */
    private static String user_id;
    private static String token;
    private TextView my_transfer_tv = null;
    private TextView tv_consumption_value = null;
    private TextView tv_consumption_notice = null;
    private TextView tv_rebate_value = null;
    private TextView tv_rebate_notice = null;
    private TextView tv_sale_value = null;
    private TextView tv_sale_notice = null;
    private TextView tv_reward_value = null;
    private TextView tv_reward_notice = null;
    private TextView tv_transfer_notice = null;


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
        return R.layout.activity_change;
    }

    @Override
    public void initView() {
        user_id = SharePreferenceUtil.obtainSharePreference("dormenex", "user_id");
        token = SharePreferenceUtil.obtainSharePreference("dormenex", "token");
        back_btn = (ImageView) findViewById(R.id.back_btn);
        top_name = (TextView) findViewById(R.id.top_name);
        top_name.setText("零钱账户");
        back_btn.setOnClickListener(this);
        tv_consumption_value = (TextView) findViewById(R.id.tv_consumption_value);
        tv_consumption_notice = (TextView) findViewById(R.id.tv_consumption_notice);
        tv_consumption_notice.setOnClickListener(this);
        tv_rebate_value = (TextView) findViewById(R.id.tv_rebate_value);
        tv_rebate_notice = (TextView) findViewById(R.id.tv_rebate_notice);
        tv_rebate_notice.setOnClickListener(this);
        tv_sale_value = (TextView) findViewById(R.id.tv_sale_value);
        tv_sale_notice = (TextView) findViewById(R.id.tv_sale_notice);
        tv_sale_notice.setOnClickListener(this);
        tv_reward_value = (TextView) findViewById(R.id.tv_reward_value);
        tv_reward_notice = (TextView) findViewById(R.id.tv_reward_notice);
        tv_reward_notice.setOnClickListener(this);
        my_transfer_tv = (TextView) findViewById(R.id.my_transfer_tv);
        my_transfer_tv.setOnClickListener(this);
        tv_transfer_notice = (TextView) findViewById(R.id.tv_transfer_notice);
        tv_transfer_notice.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Balances are fetched once per creation. Coming back from a transfer screen does not
        // reload them, because nothing else calls GetChange.
        GetChange();

    }

    @Override
    public void onClick(View v) {
        // One Intent is built for every click. Only the branches that set a class start it, and
        // the back branch just finishes.
        Intent its = new Intent();
        switch (v.getId()) {
            case R.id.tv_consumption_notice:
                its.setClass(getApplicationContext(),MyDetailListActivity.class);
                // The detail-list labels all open the same activity and differ only in this
                // extra's value.
                its.putExtra("type","Change_consumption");
                startActivity(its);
                break;
            case R.id.my_transfer_tv:
                its.setClass(getApplicationContext(), CWithdrawActivity.class);
                // CWithdrawActivity reads this "2" and sends it as the transfer type in its
                // request.
                its.putExtra("type","2");
                startActivity(its);
                break;

            case R.id.tv_rebate_notice:
                its.setClass(getApplicationContext(),MyDetailListActivity.class);
                its.putExtra("type","Change_rebate");
                startActivity(its);
                break;

            case R.id.tv_sale_notice:
                its.setClass(getApplicationContext(),MyDetailListActivity.class);
                its.putExtra("type","my_sale");
                startActivity(its);
                break;

            case R.id.tv_reward_notice:
                its.setClass(getApplicationContext(),MyDetailListActivity.class);
                its.putExtra("type","Change_reward");
                startActivity(its);
                break;

            case R.id.tv_transfer_notice:
                // No extra is added here, unlike the detail-list branches.
                its.setClass(getApplicationContext(),WithdrawDetialActivity.class);
                startActivity(its);
                break;

            case R.id.back_btn:
                finish();
                break;
        }
    }


    private void GetChange() {
        API.HuiyuanLingqian(token,user_id,new CommonCallback<ChangeBean>(){
            @Override
            public void onSuccess(ChangeBean data) {
                if (data.getCode().equals("1")) {
                    // Each value is joined with "元" by string concatenation, so a returned 12.5
                    // shows as "12.5元". tv_sale_value is not set here.
                    tv_consumption_value.setText(data.getData().getLqxiaofei() +"元");
                    tv_rebate_value.setText(data.getData().getLqfanli() +"元");
                    tv_reward_value.setText(data.getData().getLqjiangli() +"元");
                }
                else if (data.getCode().equals("5")) {
                    // Code 5 opens the login screen and leaves this activity in place underneath
                    // it.
                    Intent its = new Intent();
                    its.setClass(getApplicationContext(), LoginActivity.class);
                    startActivity(its);
                }
                else if (data.getCode().equals("37")||data.getCode().equals("38")) {
                    // Clears the "dormenex" preferences that supplied user_id and token, then
                    // exits the whole app through AppManager.
                    ToastUtil.showToast(getApplicationContext(),data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                // On failure only a toast is shown, and the value fields keep whatever the layout
                // gave them.
                ToastUtil.showToast(ChangeActivity.this, "网络异常,请稍后重试！");

            }
        });

    }
}
