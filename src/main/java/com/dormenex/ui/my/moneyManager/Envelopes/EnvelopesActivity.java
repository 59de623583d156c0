/*
 * Red-envelope account screen that fetches the member's balances once on creation and opens other
 * screens from its labels. initView reads the stored credentials and binds each value view and
 * each clickable notice view. initData then calls GetEnvelopes, whose callback fills three
 * balances or, depending on the response code, sends the user to login or clears stored data and
 * exits. Every detail label opens MyDetailListActivity and differs only in its type extra. The
 * transfer label opens EnvWithdrowDetialActivity, and my_transfer_tv opens CWithdrawActivity with
 * type "4".
 */
package com.dormenex.ui.my.moneyManager.Envelopes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormenex.R;
import com.dormenex.api.API;
import com.dormenex.api.callback.CommonCallback;
import com.dormenex.bean.EnvelopesBean;
import com.dormenex.ui.BaseActivity;
import com.dormenex.ui.LoginActivity;
import com.dormenex.ui.my.MyDetailListActivity;
import com.dormenex.ui.my.moneyManager.Change.CWithdrawActivity;
import com.dormenex.util.AppManager;
import com.dormenex.util.SharePreferenceUtil;
import com.dormenex.util.ToastUtil;

/**
 * 红包账户界面-提现转账返利销费平台
 */
public class EnvelopesActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static, so these are shared by all instances of this screen and overwritten by each initView
     * from the "dormenex" preferences.
     */
    private static String user_id,token;
    private ImageView back_btn;
    private TextView top_name;
    private TextView my_transfer_tv;
    /**
     * These views act only as tap targets wired in initView; this class never sets their text.
     */
    private TextView tv_platform_notice,tv_rebate_notice,tv_sale_notice,tv_transfer_notice,tv_hongbao_notice;//明细
    /**
     * The platform, rebate and hongbao views get their text in GetEnvelopes, with 元 appended to
     * the returned value.
     */
    private TextView tv_platform_value,tv_rebate_value,tv_sale_value,tv_hongbao_value;//余额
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
        return R.layout.activity_envelopes;
    }

    @Override
    public void initView() {
        user_id = SharePreferenceUtil.obtainSharePreference("dormenex", "user_id");
        token = SharePreferenceUtil.obtainSharePreference("dormenex", "token");
        back_btn = (ImageView) findViewById(R.id.back_btn);
        top_name = (TextView) findViewById(R.id.top_name);
        top_name.setText("红包账户");
        back_btn.setOnClickListener(this);
        tv_platform_value = (TextView)findViewById(R.id.tv_platform_value);
        tv_platform_notice = (TextView) findViewById(R.id.tv_platform_notice);
        tv_platform_notice.setOnClickListener(this);
        tv_rebate_value = (TextView)findViewById(R.id.tv_rebate_value);
        tv_rebate_notice = (TextView) findViewById(R.id.tv_rebate_notice);
        tv_rebate_notice.setOnClickListener(this);
        tv_sale_value = (TextView)findViewById(R.id.tv_sale_value);
        tv_sale_notice = (TextView) findViewById(R.id.tv_sale_notice);
        tv_sale_notice.setOnClickListener(this);
        my_transfer_tv = (TextView) findViewById(R.id.my_transfer_tv);
        my_transfer_tv.setOnClickListener(this);
        tv_transfer_notice = (TextView) findViewById(R.id.tv_transfer_notice);
        tv_transfer_notice.setOnClickListener(this);
        tv_hongbao_value = (TextView)findViewById(R.id.tv_hongbao_value);
        tv_hongbao_notice = (TextView) findViewById(R.id.tv_hongbao_notice);
        tv_hongbao_notice.setOnClickListener(this);
    }

    @Override
    public void initData() {
        GetEnvelopes();
    }
    @Override
    public void onClick(View v) {
        Intent its = new Intent();
        switch (v.getId()) {
            case R.id.my_transfer_tv://可提现红包转移到余额
                its.setClass(getApplicationContext(), CWithdrawActivity.class);
                // The string "4" is passed to CWithdrawActivity as it is; this screen does nothing
                // else with it.
                its.putExtra("type","4");
                startActivity(its);
                break;
            case R.id.tv_rebate_notice://返利账户-明细
                its.setClass(getApplicationContext(), MyDetailListActivity.class);
                its.putExtra("type","Envelopes_rebate");
                startActivity(its);
                break;
            case R.id.tv_sale_notice:
                its.setClass(getApplicationContext(), MyDetailListActivity.class);
                its.putExtra("type","my_sale");
                startActivity(its);
                break;
            case R.id.tv_transfer_notice://红包账户-转账
                // No extra is sent, because EnvWithdrowDetialActivity reads its own credentials
                // from preferences and fetches its totals itself.
                its.setClass(getApplicationContext(), EnvWithdrowDetialActivity.class);
                startActivity(its);
                break;
            case R.id.tv_platform_notice://平台账户-明细
                its.setClass(getApplicationContext(), MyDetailListActivity.class);
                its.putExtra("type","Envelopes_platform");
                startActivity(its);
                break;
            case R.id.tv_hongbao_notice://可提现红包账户-明细
                its.setClass(getApplicationContext(), MyDetailListActivity.class);
                its.putExtra("type","Envelopes_hongbao");
                startActivity(its);
                break;
            case R.id.back_btn://返回
                // There is no break here, so control falls into default, which does nothing.
                finish();
            default:
                break;
        }
    }

    /**
     * Fetches the account balances with the stored token and user_id and acts on the response
     * code. Codes other than "1", "5", "37" and "38" match no branch, so the views are left
     * unchanged and no message is shown.
     */
    private void GetEnvelopes() {
        API.HuiyuanHongbao(token, user_id, new CommonCallback<EnvelopesBean>() {
            @Override
            public void onSuccess(EnvelopesBean data) {
                if (data.getCode().equals("1")) {
                    // Field mapping: getHbpingtai fills the platform view, getHbgoumai fills the
                    // rebate view, and getHongbaohuishou fills the hongbao view. For example, a
                    // platform value of "30" is shown as "30元".
                    tv_platform_value.setText(data.getData().getHbpingtai()+"元");
                    tv_rebate_value.setText(data.getData().getHbgoumai()+"元");
                    tv_hongbao_value.setText(data.getData().getHongbaohuishou()+"元");
                } else if(data.getCode().equals("5")){
                    // Code "5" starts LoginActivity without finishing this screen, so this screen
                    // stays on the back stack under the login page.
                    Intent its = new Intent();
                    its.setClass(getApplicationContext(), LoginActivity.class);
                    startActivity(its);
                }else if(data.getCode().equals("37")||data.getCode().equals("38")){
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                // Only network-level failures reach here; server error codes arrive through
                // onSuccess.
                ToastUtil.showToast(EnvelopesActivity.this, "网络异常,请稍后重试！");
            }
        });
    }
}
