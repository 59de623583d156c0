/*
 * Shows the cash account: five totals (recharge, withdrawal, income, expenditure, consumption)
 * fetched from the server, plus links to actions and record lists for each. initView reads user_id
 * and token from the "dormenex" preference store and wires click listeners; initData then calls
 * GetXianjin, whose callback writes into the views bound in initView, so the two must run in that
 * order. onClick maps each tapped view to a destination screen. Several targets reuse
 * MyDetailListActivity and are told apart only by a "type" extra.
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
import com.dormenex.bean.XianjingBean;
import com.dormenex.ui.BaseActivity;
import com.dormenex.ui.LoginActivity;
import com.dormenex.ui.my.MyDetailListActivity;
import com.dormenex.util.AppManager;
import com.dormenex.util.SharePreferenceUtil;
import com.dormenex.util.ToastUtil;

public class CashActivity extends BaseActivity implements View.OnClickListener {
    private ImageView back_btn;
    private TextView top_name;
    private TextView my_recharge_tv, my_put_forward_tv, my_accounts_tv;
    private RelativeLayout my_transfer_rl;

    private TextView tv_recharge_value, tv_recharge_notice, tv_change_value, tv_put_forward_notice, tv_income_value, tv_income_notice, tv_expenditure_value, tv_expenditure_notice, tv_consumption_value, tv_consumption_notice, tv_accounts_notice;

    /**
     * Static, so shared across instances of this activity and replaced each time initView runs.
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
        return R.layout.activity_cash;
    }

    @Override
    public void initView() {
        user_id = SharePreferenceUtil.obtainSharePreference("dormenex", "user_id");
        token = SharePreferenceUtil.obtainSharePreference("dormenex", "token");
        back_btn = (ImageView) findViewById(R.id.back_btn);
        top_name = (TextView) findViewById(R.id.top_name);
        top_name.setText("现金账户");
        back_btn.setOnClickListener(this);
        my_recharge_tv = (TextView) findViewById(R.id.my_recharge_tv);
        my_recharge_tv.setOnClickListener(this);
        tv_recharge_value = (TextView) findViewById(R.id.tv_recharge_value);
        // The recharge and withdrawal amount views are clickable too and lead to the same screens
        // as their labels (see onClick).
        tv_recharge_value.setOnClickListener(this);
        tv_recharge_notice = (TextView) findViewById(R.id.tv_recharge_notice);
        tv_recharge_notice.setOnClickListener(this);
        my_put_forward_tv = (TextView) findViewById(R.id.my_put_forward_tv);
        my_put_forward_tv.setOnClickListener(this);
        tv_change_value = (TextView) findViewById(R.id.tv_change_value);
        tv_change_value.setOnClickListener(this);
        tv_put_forward_notice = (TextView) findViewById(R.id.tv_put_forward_notice);
        tv_put_forward_notice.setOnClickListener(this);
        // Unlike the recharge and withdrawal amounts, the income, expenditure and consumption
        // values get no click listener; only their notice labels do.
        tv_income_value = (TextView) findViewById(R.id.tv_income_value);
        tv_income_notice = (TextView) findViewById(R.id.tv_income_notice);
        tv_income_notice.setOnClickListener(this);
        tv_expenditure_value = (TextView) findViewById(R.id.tv_expenditure_value);
        tv_expenditure_notice = (TextView) findViewById(R.id.tv_expenditure_notice);
        tv_expenditure_notice.setOnClickListener(this);
        tv_consumption_value = (TextView) findViewById(R.id.tv_consumption_value);
        tv_consumption_notice = (TextView) findViewById(R.id.tv_consumption_notice);
        tv_consumption_notice.setOnClickListener(this);
        my_accounts_tv = (TextView) findViewById(R.id.my_accounts_tv);
        my_accounts_tv.setOnClickListener(this);
        tv_accounts_notice = (TextView) findViewById(R.id.tv_accounts_notice);
        tv_accounts_notice.setOnClickListener(this);
        my_transfer_rl = (RelativeLayout) findViewById(R.id.my_transfer_rl);
        my_transfer_rl.setOnClickListener(this);
    }

    @Override
    public void initData() {
        GetXianjin();
    }

    @Override
    public void onClick(View v) {
        // One Intent per click: each case sets its target class and starts it, while back only
        // finishes and leaves the Intent unused.
        Intent its = new Intent();
        switch (v.getId()) {
            // No break after the first label, so tapping either the label or the amount opens
            // RechargeActivity.
            case R.id.my_recharge_tv:// 充值
            case R.id.tv_recharge_value:
                its.setClass(getApplicationContext(), RechargeActivity.class);
                startActivity(its);
                break;
            // Recharge, consumption and transfer records all open MyDetailListActivity and differ
            // only in the "type" extra: "recharge", "consumption" or "transfer".
            case R.id.tv_recharge_notice:// 充值记录
                its.setClass(getApplicationContext(), MyDetailListActivity.class);
                its.putExtra("type", "recharge");
                startActivity(its);
                break;
            case R.id.my_put_forward_tv:// 提现
            case R.id.tv_change_value:
                its.setClass(getApplicationContext(), WithdrawActivity.class);
                startActivity(its);
                break;
            // Withdrawal records use a dedicated PutforwardActivity rather than the shared list
            // screen.
            case R.id.tv_put_forward_notice:// 提现记录
                its.setClass(getApplicationContext(), PutforwardActivity.class);
                startActivity(its);
                break;
            case R.id.tv_income_notice:// 收入明细
                its.setClass(getApplicationContext(), IncomeDetialActivity.class);
                startActivity(its);
                break;
            case R.id.tv_expenditure_notice:// 支出明细
                its.setClass(getApplicationContext(), ExpenditureActivity.class);
                startActivity(its);
                break;
            case R.id.tv_consumption_notice:// 消费记录
                its.setClass(getApplicationContext(), MyDetailListActivity.class);
                its.putExtra("type", "consumption");
                startActivity(its);
                break;
            // This label opens the two-choice transfer menu, while the notice below opens the
            // transfer summary.
            case R.id.my_accounts_tv:// 转账
                its.setClass(getApplicationContext(), AccountsActivity.class);
                startActivity(its);
                break;
            case R.id.tv_accounts_notice:// 转账明细
                its.setClass(getApplicationContext(), AccountsDetailActivity.class);
                startActivity(its);
                break;
            case R.id.my_transfer_rl: // 转账记录
                its.setClass(getApplicationContext(), MyDetailListActivity.class);
                its.putExtra("type", "transfer");
                startActivity(its);
                break;
            case R.id.back_btn:// back
                finish();
                break;
        }
    }

    /**
     * 获取现金列表
     */
    private void GetXianjin() {
        // The callback branches on the server code. "1" fills the five amounts, "5" opens the
        // login screen, and "37" or "38" clears stored login data and exits the app. Any other
        // code falls through all branches, so nothing on screen changes and no message is shown.
        API.HuiyuanXianjin(token,user_id, new CommonCallback<XianjingBean>() {
            @Override
            public void onSuccess(XianjingBean data) {
                if (data.getCode().equals("1")) {
                    // Each amount gets the 元 suffix by string concatenation, so a withdrawal of
                    // 200 shows as "200元".
                    tv_recharge_value.setText(data.getData().getChongzhi()+"元");
                    tv_change_value.setText(data.getData().getTixian()+"元");
                    tv_income_value.setText(data.getData().getShouru()+"元");
                    tv_expenditure_value.setText(data.getData().getZhichu()+"元");
                    tv_consumption_value.setText(data.getData().getXiaofei()+"元");
                }
                //跳转登录
                else if(data.getCode().equals("5")){
                    // The login screen is started on top of this one; this activity is not
                    // finished here, so it stays in the back stack.
                    Intent its = new Intent();
                    its.setClass(getApplicationContext(), LoginActivity.class);
                    startActivity(its);
                }
                //清除登录信息并退出
                else if(data.getCode().equals("37")||data.getCode().equals("38")){
                    ToastUtil.showToast(getApplicationContext(),data.getMessage());
                    // Wipes the "dormenex" store that user_id and token come from, then asks
                    // AppManager to close the app.
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(CashActivity.this.getApplicationContext());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                // A transport failure shows a fixed network-error toast; error_code and
                // error_message are not shown.
                ToastUtil.showToast(CashActivity.this,"网络异常,请稍后重试！");
            }
        });
    }
}
