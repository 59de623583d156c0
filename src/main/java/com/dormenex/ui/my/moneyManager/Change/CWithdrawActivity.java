/*
 * Sends money from the user's account to another member's account, named by the typed member
 * account, after a confirmation popup. onClick requires a non-empty amount and account, then shows
 * isOkPopupWindow, whose okBack calls Save(). Save posts the token, the user id, the intent's
 * "type" extra, the account and the amount with API.HuiyuaWaizhuanzhang. The reply code decides
 * the outcome: code 15 closes the screen, codes 13, 14 and 2 show a message and keep the form, and
 * codes 37 and 38 clear stored preferences and exit the app.
 */
package com.dormenex.ui.my.moneyManager.Change;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormenex.R;
import com.dormenex.api.API;
import com.dormenex.api.callback.CommonCallback;
import com.dormenex.bean.BaseBean;
import com.dormenex.ui.BaseActivity;
import com.dormenex.util.AppManager;
import com.dormenex.util.SharePreferenceUtil;
import com.dormenex.util.ToastUtil;
import com.dormenex.view.IsOkPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class CWithdrawActivity extends BaseActivity implements View.OnClickListener{

    private ImageView back_btn;
    private TextView top_name;
    /**
     * Static, so it is shared by every instance and overwritten in initView. token below is an
     * instance field.
     */
    private static String user_id;
    private String token;
    private RelativeLayout wd_payType_rl = null;
    private RelativeLayout pop = null;
    private TextView wd_payType_iv = null;
    private EditText wd_money_iv = null;
    private EditText wd_account_iv = null;
    private Button btn_wd_save = null;
    private List<String> payType = new ArrayList<String>();
    private String model = "";
    private IsOkPopupWindow isOkPopupWindow;
    /**
     * Sent unchanged as the transfer type. ChangeActivity passes "2". getStringExtra returns null
     * if the launching intent has no such extra.
     */
    private String type;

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
        return R.layout.activity_cwithdraw;
    }

    @Override
    public void initView() {
        user_id = SharePreferenceUtil.obtainSharePreference("dormenex", "user_id");
        token = SharePreferenceUtil.obtainSharePreference("dormenex", "token");
        type = getIntent().getStringExtra("type");
        back_btn = (ImageView) findViewById(R.id.back_btn);
        top_name = (TextView) findViewById(R.id.top_name);
        top_name.setText("外部转账");
        back_btn.setOnClickListener(this);

        // isOkback is assigned by field initialisation before onCreate calls initView, so it is
        // set when passed here.
        isOkPopupWindow = new IsOkPopupWindow(this,3,isOkback);

        pop = (RelativeLayout) findViewById(R.id.edit_main);
        wd_payType_iv = (TextView) findViewById(R.id.wd_payType_iv);
        wd_money_iv = (EditText) findViewById(R.id.wd_money_iv);
        wd_account_iv = (EditText) findViewById(R.id.wd_account_iv);
        btn_wd_save = (Button) findViewById(R.id.btn_wd_save);
        btn_wd_save.setOnClickListener(this);
    }

    @Override
    public void initData() {


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_wd_save:
                // The amount is checked before the account, and only the first empty field is
                // reported. For example, both fields empty shows only the amount prompt.
                if (wd_money_iv.getText().toString().isEmpty()) {
                    ToastUtil.showToast(this,"请输入转账金额");
                } else if (wd_account_iv.getText().toString().isEmpty()){
                    ToastUtil.showToast(this,"请输入会员账号");
                } else {
                    isOkPopupWindow.showAtLocation(pop, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    isOkPopupWindow.SetTitleText("请认真核实你的会员账号，确保正确？");
                }
                break;
            case R.id.back_btn:
                finish();
                break;

        }
    }


    /**
     * Confirming closes the popup, then calls Save(). Cancelling only dismisses it if it is
     * showing.
     */
    IsOkPopupWindow.IsOkBack isOkback = new IsOkPopupWindow.IsOkBack() {
        @Override
        public void okBack() {
            isOkPopupWindow.dismiss();
            Save();
        }

        @Override
        public void cancel() {
            if(isOkPopupWindow.isShowing())
            {
                isOkPopupWindow.dismiss();
            }
        }
    };

    /**
     * Restores full window opacity when a popup it is attached to closes.
     */
    class popupwindowdismisslistener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            //popuwindow消失时，将背景变回来
            BackgroudAlpha(1f);
        }
    }
    /*
     设置背景透明度
    */
    private void BackgroudAlpha(float alpha) {
        // Changes the whole window's alpha. The params must be set back for the change to show.
        WindowManager.LayoutParams l = getWindow().getAttributes();
        l.alpha = alpha;
        getWindow().setAttributes(l);
    }


    private  void Save() {
        // Argument order here is type, then account, then amount.
        API.HuiyuaWaizhuanzhang(token,user_id,type,wd_account_iv.getText().toString(),wd_money_iv.getText().toString(),new CommonCallback<BaseBean>(){
            @Override
            public void onSuccess(BaseBean data) {
                // Separate if statements, but each compares with a different code, so at most one
                // runs. On code 15 finish() is called first, and the popup is still dismissed
                // afterwards if it is showing.
                if (data.getCode().equals("15")) {
                    finish();
                    if(isOkPopupWindow.isShowing())
                    {
                        isOkPopupWindow.dismiss();
                    }
                }
                if (data.getCode().equals("13")) {
                    ToastUtil.showToast(CWithdrawActivity.this,"您输入的会员不存在");
                    if(isOkPopupWindow.isShowing())
                    {
                        isOkPopupWindow.dismiss();
                    }
                }
                if (data.getCode().equals("14")) {
                    ToastUtil.showToast(CWithdrawActivity.this,"您的现金账户金额不足，请充值'\n");
                    if(isOkPopupWindow.isShowing())
                    {
                        isOkPopupWindow.dismiss();
                    }
                }
                if (data.getCode().equals("2")) {
                    ToastUtil.showToast(CWithdrawActivity.this,"转账失败'\n");
                    if(isOkPopupWindow.isShowing())
                    {
                        isOkPopupWindow.dismiss();
                    }
                }
                // Clears the "dormenex" preferences that supplied user_id and token, then exits
                // through AppManager.
                if (data.getCode().equals("37")||data.getCode().equals("38")) {
                    ToastUtil.showToast(getApplicationContext(),data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                // On a network failure the form keeps its input, so the user can confirm again.
                ToastUtil.showToast(CWithdrawActivity.this, "网络异常,请稍后重试！");
                if(isOkPopupWindow.isShowing())
                {
                    isOkPopupWindow.dismiss();
                }
            }
        });

    }
}
