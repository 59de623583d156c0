/*
 * Shows the wallet overview: five account balances fetched from the server, each row leading to a
 * further screen. initView reads user_id and token from the "dormenex" preference store and binds
 * the rows and value views. initData then calls GetQianbao, whose callback fills the values, so
 * initView must come first. Reply handling follows the same codes as the cash screen: success
 * fills the amounts, "5" opens login, and "37" or "38" clears stored data and exits.
 */
package com.dormenex.ui.my.moneyManager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormenex.R;
import com.dormenex.api.API;
import com.dormenex.api.callback.CommonCallback;
import com.dormenex.bean.QianbaoBean;
import com.dormenex.ui.BaseActivity;
import com.dormenex.ui.LoginActivity;
import com.dormenex.ui.my.MyDetailListActivity;
import com.dormenex.ui.my.moneyManager.Cash.CashActivity;
import com.dormenex.ui.my.moneyManager.Change.ChangeActivity;
import com.dormenex.ui.my.moneyManager.Complete.CompleteActivity;
import com.dormenex.ui.my.moneyManager.Envelopes.EnvelopesActivity;
import com.dormenex.util.AppManager;
import com.dormenex.util.SharePreferenceUtil;
import com.dormenex.util.ToastUtil;

public class MoneyManagerActivity extends BaseActivity implements View.OnClickListener {
    private ImageView back_btn;
    private TextView top_name;
    private RelativeLayout my_cash_rl,my_change_rl,my_envelopes_rl,my_complete_rl,my_shengling_rl;
    private TextView tv_cash_value, tv_change_value, tv_envelopes_value, tv_complete_value,tv_shengling_value;
    /**
     * Static, so one value is shared by every instance and refreshed whenever initView runs.
     */
    private static String user_id,token;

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
        return R.layout.activity_money_manager;
    }

    @Override
    public void initView() {
        user_id = SharePreferenceUtil.obtainSharePreference("dormenex", "user_id");
        token = SharePreferenceUtil.obtainSharePreference("dormenex", "token");
        back_btn = (ImageView) findViewById(R.id.back_btn);
        top_name = (TextView) findViewById(R.id.top_name);
        top_name.setText("我的钱包");
        back_btn.setOnClickListener(this);
        // Each of the five rows routes through the shared onClick, which tells them apart by view
        // id.
        my_cash_rl = (RelativeLayout) findViewById(R.id.my_cash_rl);
        my_cash_rl.setOnClickListener(this);
        my_change_rl = (RelativeLayout) findViewById(R.id.my_change_rl);
        my_change_rl.setOnClickListener(this);
        my_envelopes_rl = (RelativeLayout) findViewById(R.id.my_envelopes_rl);
        my_envelopes_rl.setOnClickListener(this);
        my_complete_rl = (RelativeLayout) findViewById(R.id.my_complete_rl);
        my_complete_rl.setOnClickListener(this);
        my_shengling_rl = (RelativeLayout) findViewById(R.id.my_shengling_rl);
        my_shengling_rl.setOnClickListener(this);
        tv_cash_value = (TextView) findViewById(R.id.tv_cash_value);
        tv_change_value = (TextView) findViewById(R.id.tv_change_value);
        tv_envelopes_value = (TextView) findViewById(R.id.tv_envelopes_value);
        tv_complete_value = (TextView) findViewById(R.id.tv_complete_value);
        tv_shengling_value = (TextView) findViewById(R.id.tv_shengling_value);
    }

    @Override
    public void initData() {
        GetQianbao();
    }

    @Override
    public void onClick(View v) {
        // A fresh Intent per click; the back case ignores it.
        Intent its = new Intent();
        switch (v.getId()) {
            case R.id.my_cash_rl:// 现金账户
                its.setClass(getApplicationContext(), CashActivity.class);
                startActivity(its);
                break;
            case R.id.my_change_rl:// 零钱账户
                its.setClass(getApplicationContext(), ChangeActivity.class);
                startActivity(its);
                break;
            case R.id.my_envelopes_rl:// 红包账户
                its.setClass(getApplicationContext(), EnvelopesActivity.class);
                startActivity(its);
                break;
            case R.id.my_complete_rl:// 整钱账户
                its.setClass(getApplicationContext(), CompleteActivity.class);
                startActivity(its);
                break;
            // Unlike the other four rows, this one has no dedicated screen and opens
            // MyDetailListActivity with type "shengling".
            case R.id.my_shengling_rl:// 升灵账户
                its.setClass(getApplicationContext(), MyDetailListActivity.class);
                its.putExtra("type", "shengling");
                startActivity(its);
                break;
            case R.id.back_btn:// back
                finish();
                break;
        }
    }

    /**
     * 获取钱包列表
     */
    private void GetQianbao() {
        // Handles codes "1", "5", "37" and "38" only; any other code leaves the values unchanged
        // and shows nothing.
        API.HuiyuanQianbao(token,user_id, new CommonCallback<QianbaoBean>() {
            @Override
            public void onSuccess(QianbaoBean data) {
                if (data.getCode().equals("1")) {
                    // Each balance is concatenated with 元, so a cash balance of 30 shows "30元".
                    tv_cash_value.setText(data.getData().getXianjin()+"元");
                    tv_change_value.setText(data.getData().getLingqian()+"元");
                    tv_envelopes_value.setText(data.getData().getHongbao()+"元");
                    tv_complete_value.setText(data.getData().getZhengqian()+"元");
                    // The shengling row is filled from getSuodingxianjin, not from a getter named
                    // after it.
                    tv_shengling_value.setText(data.getData().getSuodingxianjin()+"元");
                }
                //跳转登录
                else if (data.getCode().equals("5")) {
                    // Login is started on top; this screen is not finished, so it remains in the
                    // back stack behind it.
                    Intent its = new Intent();
                    its.setClass(getApplicationContext(), LoginActivity.class);
                    startActivity(its);
                }
                //清除登录信息并退出
                else if (data.getCode().equals("37") || data.getCode().equals("38")) {
                    // The server message is toasted with the application context before the stored
                    // login data is cleared and the app exits.
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(MoneyManagerActivity.this.getApplicationContext());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                // Network failures get a fixed message; the error arguments are ignored.
                ToastUtil.showToast(getApplicationContext(),"网络异常,请稍后重试！");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
