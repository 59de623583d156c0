/*
 * Collects a withdrawal request (an amount, a withdrawal type and, for the Alipay type, an Alipay
 * account and a remark), confirms it in a popup, and submits it with API.HuiyuaTixian. Picking a
 * label in payTypePop sets model through payTypeback. onClick checks model before it shows
 * isOkPopupWindow, and that popup's okBack calls save(). When the server answers code 41 and model
 * is "2", the response data becomes the payInfo for an ALIPAY payment through PayAgent. A
 * successful payment closes the screen. PayAgent is prepared in onCreate by payInit(), before the
 * user can confirm anything.
 */
package com.dormenex.ui.my.moneyManager.Cash;

import android.content.Intent;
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
import com.dormenex.pay.OnPayListener;
import com.dormenex.pay.PayAgent;
import com.dormenex.ui.BaseActivity;
import com.dormenex.ui.my.Apply.ApplyActivity;
import com.dormenex.util.AppManager;
import com.dormenex.util.SharePreferenceUtil;
import com.dormenex.util.ToastUtil;
import com.dormenex.view.IsOkPopupWindow;
import com.dormenex.view.TypePopupWindow;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;

public class WithdrawActivity extends BaseActivity implements View.OnClickListener{

    private ImageView back_btn;
    private TextView top_name;
    /**
     * Static, like token below, so it is shared by every instance of this activity and overwritten
     * from the stored preference each time initView runs.
     */
    private static String user_id;
    private static String token;
    private RelativeLayout wd_payType_rl = null;
    private RelativeLayout wd_beizhu_rl = null;
    private RelativeLayout wd_alipay_rl = null;
    private RelativeLayout pop = null;
    private TextView wd_payType_iv = null;
    private EditText wd_beizhu_iv = null;
    private EditText wd_alipay_iv = null;
    private EditText wd_money_iv = null;
    private Button btn_wd_save = null;
    private TypePopupWindow payTypePop ;
    /**
     * Labels shown by payTypePop. payTypeback compares the picked label with these same literals,
     * so a label changed here must also be changed there, or model will never be set for it.
     */
    private List<String> payType = new ArrayList<String>();
    /**
     * Withdrawal type sent to the server. It is empty until a type is picked, "1" for the manual
     * label and "2" for the Alipay label. onClick refuses to confirm while it is empty.
     */
    private String model = "";
    private IsOkPopupWindow isOkPopupWindow;

    /**
     * One request object, created in initView and handed to PayAgent.onPay on every payment.
     */
    private PayReq req;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intiLayout();
        AppManager.getAppManager().addActivity(this);
        initView();
        initData();
        // Initialises the shared PayAgent instance with this activity. PaySumit later takes the
        // same instance from getInstance.
        payInit();
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void initView() {
        req = new PayReq();
        user_id = SharePreferenceUtil.obtainSharePreference("dormenex", "user_id");
        token = SharePreferenceUtil.obtainSharePreference("dormenex", "token");
        back_btn = (ImageView) findViewById(R.id.back_btn);
        top_name = (TextView) findViewById(R.id.top_name);
        top_name.setText("提现");
        back_btn.setOnClickListener(this);
        wd_payType_rl = (RelativeLayout) findViewById(R.id.wd_payType_rl);
        wd_payType_rl.setOnClickListener(this);
        wd_beizhu_rl = (RelativeLayout) findViewById(R.id.wd_beizhu_rl);
        wd_alipay_rl = (RelativeLayout) findViewById(R.id.wd_alipay_rl);
        wd_payType_iv = (TextView) findViewById(R.id.wd_payType_iv);
        wd_beizhu_iv = (EditText) findViewById(R.id.wd_beizhu_iv);
        wd_alipay_iv = (EditText) findViewById(R.id.wd_alipay_iv);
        pop = (RelativeLayout) findViewById(R.id.edit_main);
        wd_money_iv = (EditText) findViewById(R.id.wd_money_iv);
        btn_wd_save = (Button) findViewById(R.id.btn_wd_save);
        btn_wd_save.setOnClickListener(this);

        // isOkback is a field initialiser, so it has already run when initView is called from
        // onCreate and is not null here. The 3 is passed to IsOkPopupWindow as it stands.
        isOkPopupWindow = new IsOkPopupWindow(this,3,isOkback);

        payType.add("提现到支付宝");
        payType.add("客服手工提现");
        // payTypeback is likewise assigned by field initialisation before this line runs.
        payTypePop = new TypePopupWindow(this, payType, payTypeback);
        payTypePop.SetTitle("选择提现类型");
    }

    @Override
    public void initData() {


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_wd_save:
                // Checks run in order and stop at the first failure: amount, type, then for Alipay
                // the account and the remark. Only emptiness is tested here.
                if (wd_money_iv.getText().toString().isEmpty()) {
                    ToastUtil.showToast(this,"请输入提现金额");
                } else if (model.isEmpty()) {
                    ToastUtil.showToast(this,"请选择提现类型");
                } else if(model.equals("2")) {
                    if (wd_alipay_iv.getText().toString().isEmpty()) {
                        ToastUtil.showToast(this,"请输入支付宝账号");
                    } else if (wd_beizhu_iv.getText().toString().isEmpty()){
                        ToastUtil.showToast(this, "根据支付宝要求，需要输入备注信息");
                    } else {
                        isOkPopupWindow.showAtLocation(pop, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        isOkPopupWindow.SetTitleText("请认真核实你的提现金额，确保正确？");
                    }
                } else {
                    // Any non-empty model other than "2" goes straight to confirmation without
                    // looking at the Alipay fields.
                    isOkPopupWindow.showAtLocation(pop, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    isOkPopupWindow.SetTitleText("请认真核实你的提现金额，确保正确？");
                }
                break;
            case R.id.wd_payType_rl:
                // Dims the window to half opacity while the type list is open. The dismiss
                // listener set on the next line restores it.
                payTypePop.showAtLocation((View) findViewById(R.id.edit_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                BackgroudAlpha(0.5f);
                payTypePop.setOnDismissListener(new popupwindowdismisslistener());
                break;
            case R.id.back_btn:
                finish();
                break;
        }
    }

    public void GetWithdraw()
    {
        // Uses the overload that takes only token and user id. Code 7 opens ApplyActivity. Codes
        // 37 and 38 show the server message, clear the "dormenex" preferences and exit the app.
        API.HuiyuaTixian(token, user_id,new CommonCallback<BaseBean>(){
            @Override
            public void onSuccess(BaseBean data) {
                if (data.getCode().equals("1")){
                } else if (data.getCode().equals("7")) {
                    Intent its = new Intent();
                    its.setClass(getApplicationContext(), ApplyActivity.class);
                    startActivity(its);
                } else if (data.getCode().equals("37")||data.getCode().equals("38")) {
                    ToastUtil.showToast(getApplicationContext(),data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(WithdrawActivity.this, "网络异常,请稍后重试！");
            }
        });
    }


    /**
     * Maps the picked label to model and shows the account and remark rows only for the Alipay
     * label. A label matching none of the three leaves model unchanged, and the popup is dismissed
     * in every case.
     */
    TypePopupWindow.typeBack payTypeback = new TypePopupWindow.typeBack() {
        @Override
        public void typeBack(String type) {
            wd_payType_iv.setText(type);
            if(type.equals("客服手工提现"))
            {
                wd_beizhu_rl.setVisibility(View.GONE);
                wd_alipay_rl.setVisibility(View.GONE);
                model = "1";
            }
            if(type.equals("提现到支付宝"))
            {
                model = "2";
                wd_beizhu_rl.setVisibility(View.VISIBLE);
                wd_alipay_rl.setVisibility(View.VISIBLE);
            }
            if(type.equals("提现到微信"))
            {
                wd_beizhu_rl.setVisibility(View.GONE);
                wd_alipay_rl.setVisibility(View.GONE);
                model = "3";
            }
            payTypePop.dismiss();
        }
    };
    /**
     * Confirming closes the popup before save() starts the request. Cancelling only dismisses the
     * popup if it is showing.
     */
    IsOkPopupWindow.IsOkBack isOkback = new IsOkPopupWindow.IsOkBack() {
        @Override
        public void okBack() {
            isOkPopupWindow.dismiss();
            save();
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
     * Set on payTypePop each time the type row is clicked, so the half-opacity set in onClick is
     * undone however the popup closes.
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
        // Alpha applies to the whole window. The changed params take effect only once they are set
        // back with setAttributes.
        WindowManager.LayoutParams l = getWindow().getAttributes();
        l.alpha = alpha;
        getWindow().setAttributes(l);
    }

    /** 初始化支付 */
    public  void payInit() {

        PayAgent payAgent = PayAgent.getInstance();
        payAgent.setDebug(true);

        payAgent.initPay(this);

    }


    private  void save() {
        // Sends model, amount, Alipay account and remark exactly as typed. For model "1" the
        // Alipay rows are hidden, but their text, possibly empty, is still sent.
        API.HuiyuaTixian(token,user_id,model,wd_money_iv.getText().toString(),wd_alipay_iv.getText().toString(),wd_beizhu_iv.getText().toString(),new CommonCallback<BaseBean>(){
            @Override
            public void onSuccess(BaseBean data) {
                // On code 41 with model "2", the response data turned into a string is the payInfo
                // for the Alipay payment. For other models only the popup is closed.
                if (data.getCode().equals("41")) {
                    if(model.equals("2"))
                    {
                        String payInfo = data.getData().toString();
                        PaySumit(PayAgent.PayType.ALIPAY,payInfo);
                    }
                    if(isOkPopupWindow.isShowing())
                    {
                        isOkPopupWindow.dismiss();
                    }
                }
                else if (data.getCode().equals("37")||data.getCode().equals("38")) {
                    // Clears the stored preferences, which hold the user id and token read in
                    // initView, then exits through AppManager.
                    ToastUtil.showToast(getApplicationContext(),data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                }
                else {
                    // Any other code shows the server's message and keeps the form open for
                    // another try.
                    ToastUtil.showToast(getApplicationContext(),data.getMessage());
                    if(isOkPopupWindow.isShowing())
                    {
                        isOkPopupWindow.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(getApplicationContext(), "网络异常,请稍后重试！");
                if(isOkPopupWindow.isShowing())
                {
                    isOkPopupWindow.dismiss();
                }
            }
        });

    }

    /** 发起支付 */
    private void PaySumit(PayAgent.PayType type, String payInfo) {

        // Passes the type, this activity, payInfo and the shared req to PayAgent. Only success
        // finishes the activity. A failure shows a toast and leaves the form in place.
        PayAgent.getInstance().onPay(type, this, payInfo, req, new OnPayListener() {
            @Override
            public void onStartPay() {

            }

            @Override
            public void onPaySuccess() {
                System.out.println("微信支付成功");
                finish();
            }

            @Override
            public void onPayFail(String code, String msg) {
                System.out.println("微信支付"+code);
                ToastUtil.showToast(WithdrawActivity.this, "支付未完成");
            }
        });
    }
}
