/*
 * Shows the member's account screen: it loads balances once on creation and routes taps to
 * transfer, detail-list and transfer-summary screens. onCreate registers with AppManager, then
 * initView reads the user id and token from the "dormenex" preferences and binds the views, and
 * then initData sends the request. Both the request and its callback depend on that order. The
 * response code chooses between filling two balances, opening the login screen, and ending the
 * session. Any other code is ignored without a message.
 */
package com.dormenex.ui.my.moneyManager.Complete;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormenex.R;
import com.dormenex.api.API;
import com.dormenex.api.callback.CommonCallback;
import com.dormenex.bean.CompleteBean;
import com.dormenex.ui.BaseActivity;
import com.dormenex.ui.LoginActivity;
import com.dormenex.ui.my.MyDetailListActivity;
import com.dormenex.ui.my.moneyManager.Change.CWithdrawActivity;
import com.dormenex.util.AppManager;
import com.dormenex.util.SharePreferenceUtil;
import com.dormenex.util.ToastUtil;

/**
 * des:会员整钱
 */
public class CompleteActivity extends BaseActivity implements View.OnClickListener {
    private ImageView back_btn;
    private TextView top_name;
    /**
     * These are static and therefore shared by every instance of this class. Each initView
     * replaces them with the current stored values before the request is sent.
     */
    private static String user_id, token;
    /**
     * Only tv_rebate_value and tv_baoxiao_value receive text from the response. The other views
     * here act as tap targets or keep their layout text.
     */
    private TextView my_transfer_tv,
            tv_transfer_notice, tv_rebate_value, tv_rebate_notice, tv_sale_value, tv_sale_notice,
            tv_baoxiao_value, tv_baoxiao_notice;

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
        return R.layout.activity_complete;
    }

    @Override
    public void initView() {
        user_id = SharePreferenceUtil.obtainSharePreference("dormenex", "user_id");
        token = SharePreferenceUtil
                .obtainSharePreference("dormenex", "token");

        back_btn = (ImageView) findViewById(R.id.back_btn);
        top_name = (TextView) findViewById(R.id.top_name);
        top_name.setText("整钱账户");
        back_btn.setOnClickListener(this);

        tv_rebate_value = (TextView) findViewById(R.id.tv_rebate_value);
        tv_rebate_notice = (TextView) findViewById(R.id.tv_rebate_notice);
        tv_rebate_notice.setOnClickListener(this);
        tv_sale_value = (TextView) findViewById(R.id.tv_sale_value);
        tv_sale_notice = (TextView) findViewById(R.id.tv_sale_notice);
        tv_sale_notice.setOnClickListener(this);

        my_transfer_tv = (TextView) findViewById(R.id.my_transfer_tv);
        my_transfer_tv.setOnClickListener(this);
        tv_transfer_notice = (TextView) findViewById(R.id.tv_transfer_notice);
        tv_transfer_notice.setOnClickListener(this);
        tv_baoxiao_value = (TextView) findViewById(R.id.tv_baoxiao_value);
        tv_baoxiao_notice = (TextView) findViewById(R.id.tv_baoxiao_notice);
        tv_baoxiao_notice.setOnClickListener(this);
    }

    @Override
    public void initData() {
        GetComplete();
    }

    @Override
    public void onClick(View v) {
        // One Intent serves every case. For MyDetailListActivity, the "type" extra selects the
        // list: "zq_rebate", "my_sale" or "zq_baoxiao".
        Intent its = new Intent();
        switch (v.getId()) {
            // The transfer button opens CWithdrawActivity from the Change package with type "3",
            // so this screen reuses that flow instead of a separate one.
            case R.id.my_transfer_tv:
                its.setClass(getApplicationContext(), CWithdrawActivity.class);
                its.putExtra("type", "3");
                startActivity(its);
                break;
            case R.id.tv_rebate_notice:
                its.setClass(getApplicationContext(), MyDetailListActivity.class);
                its.putExtra("type", "zq_rebate");
                startActivity(its);
                break;
            case R.id.tv_sale_notice:
                its.setClass(getApplicationContext(), MyDetailListActivity.class);
                its.putExtra("type", "my_sale");
                startActivity(its);
                break;
            // The transfer-notice tap opens ComWithdrawActivity with no extras, because that
            // screen fetches its own totals from the stored credentials.
            case R.id.tv_transfer_notice:
                its.setClass(getApplicationContext(), ComWithdrawActivity.class);
                startActivity(its);
                break;
            case R.id.tv_baoxiao_notice:
                its.setClass(getApplicationContext(), MyDetailListActivity.class);
                its.putExtra("type", "zq_baoxiao");
                startActivity(its);
                break;
            case R.id.back_btn:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 会员整钱
     */
    private void GetComplete() {
        API.HuiyuanZhengqian(token, user_id, new CommonCallback<CompleteBean>() {
            @Override
            public void onSuccess(CompleteBean data) {
                // On code "1", the rebate and baoxiao values are filled from two fields of the
                // response bean, each followed by 元. For example, 50 and 20 are shown as "50元" and
                // "20元".
                if (data.getCode().equals("1")) {
                    tv_rebate_value.setText(data.getData().getZqfanli() + "元");
                    tv_baoxiao_value.setText(data.getData().getZqxiaofei() + "元");

                } else if (data.getCode().equals("5")) {
                    Intent its = new Intent();
                    its.setClass(getApplicationContext(), LoginActivity.class);
                    startActivity(its);
                }else if (data.getCode().equals("37") || data.getCode().equals("38")) {
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                // Any transport failure shows one fixed retry toast, and the balance views keep
                // their layout text.
                ToastUtil.showToast(CompleteActivity.this, "网络异常,请稍后重试！");
            }
        });
    }
}
