/*
 * Loads a member's incoming and outgoing transfer totals through the API and shows them. It works
 * like the transfer-detail screen under Change, but calls a different endpoint, reads different
 * bean fields and sends "zq_" list types. CompleteActivity starts this screen without extras.
 * After registering with AppManager, onCreate runs initView and then initData, because the request
 * needs the credentials read in initView and the callback writes into the views bound there.
 */
package com.dormenex.ui.my.moneyManager.Complete;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormenex.R;
import com.dormenex.api.API;
import com.dormenex.api.callback.CommonCallback;
import com.dormenex.bean.ZqWithdrawBean;
import com.dormenex.ui.BaseActivity;
import com.dormenex.ui.my.MyDetailListActivity;
import com.dormenex.util.AppManager;
import com.dormenex.util.SharePreferenceUtil;
import com.dormenex.util.ToastUtil;

/**
 * des:转账明细
 */
public class ComWithdrawActivity extends BaseActivity implements View.OnClickListener {
    private ImageView back_btn;
    private TextView top_name;
    /**
     * These are shared by all instances of this class and are refreshed from preferences in each
     * initView call, just before the request that uses them is made.
     */
    private static String user_id, token;
    private RelativeLayout my_external_rl, my_inside_rl;
    private TextView tv_inside_value,tv_external_value;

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
        return R.layout.activity_com_withdraw;
    }

    @Override
    public void initView() {
        user_id = SharePreferenceUtil.obtainSharePreference("dormenex", "user_id");
        token = SharePreferenceUtil
                .obtainSharePreference("dormenex", "token");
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
        GetWithdrawDetial();
    }

    @Override
    public void onClick(View v) {
        // Only the two row branches start the Intent. The extra ("zq_inside" or "zq_external")
        // tells MyDetailListActivity which list to load, and the back button simply finishes.
        Intent its = new Intent();
        switch (v.getId()) {
            case R.id.my_inside_rl:
                its.setClass(getApplicationContext(), MyDetailListActivity.class);
                its.putExtra("type", "zq_inside");
                startActivity(its);
                break;
            case R.id.my_external_rl:
                its.setClass(getApplicationContext(), MyDetailListActivity.class);
                its.putExtra("type", "zq_external");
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
     * 会员整钱转账
     */
    private void GetWithdrawDetial() {
        API.HuiyuaZhengqianZhuanzhang(token, user_id, new CommonCallback<ZqWithdrawBean>() {
            @Override
            public void onSuccess(ZqWithdrawBean data) {
                // On code "1", the two bean fields are shown with 元 appended to each. For example,
                // values 300 and 120 are shown as "300元" incoming and "120元" outgoing.
                if (data.getCode().equals("1")) {
                    tv_inside_value.setText(data.getData().getZqzhuanru()+"元");
                    tv_external_value.setText(data.getData().getZqzhuanchu()+"元");

                } else if (data.getCode().equals("37") || data.getCode().equals("38")) {
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                }else{
                    ToastUtil.showToast(ComWithdrawActivity.this,data.getMessage());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                // A network failure shows the same fixed retry toast whatever error code and
                // message are passed in.
                ToastUtil.showToast(ComWithdrawActivity.this, "网络异常,请稍后重试！");
            }
        });
    }
}
