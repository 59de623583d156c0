/*
 * Registration screen: when created it reads the current city, binds its views and asks the server
 * through API.tuijian for a username, which it shows in tv_code. The register button runs local
 * checks on the phone and password fields. Only if they all pass does it call API.Reg with the
 * shown name, phone, city and both password entries, then open the login screen on code 1 or show
 * a toast for codes 2 to 4. The get-code link starts a 60-second countdown run by the handler, and
 * recLen is shared between onClick and handleMessage.
 */
package com.dormenex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dormenex.R;
import com.dormenex.api.API;
import com.dormenex.api.callback.CommonCallback;
import com.dormenex.app.DormenexApp;
import com.dormenex.bean.TuijanBean;
import com.dormenex.bean.UploadBean;
import com.dormenex.util.AppManager;
import com.dormenex.util.BaseUtils;
import com.dormenex.util.ToastUtil;

/**
 * 用户注册页面
 */
public class RegActivity extends BaseActivity implements View.OnClickListener  {

    /**
     * Seconds left on the get-code countdown; reset to 60 on each click and decremented once per
     * handler tick.
     */
    private int recLen = 60;
    private TextView go_login,go_main,tv_getcode,tv_code;
    private EditText et_phone,et_password, et_password1,verification_code;
    private Button btn_reg;
    /**
     * Copied from the application object in initView and sent with the registration request.
     */
    private String city;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intiLayout();
        AppManager.getAppManager().addActivity(this);
        // initView must run before initData, because the callback from getTuijian writes into
        // tv_code, which initView looks up.
        initView();
        initData();
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_reg;
    }

    @Override
    public void initView() {
        city = DormenexApp.getInstance().city;
        tv_code = (TextView)findViewById(R.id.tv_code);
        tv_getcode = (TextView)findViewById(R.id.tv_getcode);
        tv_getcode.setOnClickListener(this);

        go_main = (TextView)findViewById(R.id.go_main);
        go_main.setOnClickListener(this);
        go_login = (TextView)findViewById(R.id.go_login);
        go_login.setOnClickListener(this);

        et_phone = (EditText)findViewById(R.id.et_phone);
        et_password = (EditText)findViewById(R.id.et_password);
        et_password1 = (EditText)findViewById(R.id.et_password1);
        verification_code = (EditText)findViewById(R.id.verification_code);
        btn_reg = (Button)findViewById(R.id.btn_reg);
        btn_reg.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getTuijian();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_reg:
                reg();
                break;
            case R.id.tv_getcode:
                // Restarting from 60 and dropping any pending tick keeps a single countdown chain;
                // without removeMessages a second click would leave two chains running, and recLen
                // would fall by two each second.
                recLen = 60;
                handler.removeMessages(1);
                Message message = handler.obtainMessage(1);
                // The first tick arrives after one second, shows 59 and disables the link; the
                // sixtieth tick brings recLen to 0 and enables it again.
                handler.sendMessageDelayed(message, 1000);
                break;
            case R.id.go_main:
                DormenexApp.getInstance().index = 0;
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                break;
            case R.id.go_login:
                Intent its = new Intent();
                its.setClass(getApplicationContext(),LoginActivity.class);
                startActivity(its);
                break;
        }
    }
    /*
     * 注册
     */
    private void reg() {
        // Checks run in order and only the first failure is reported; the request is sent only
        // when the phone is non-empty and accepted by BaseUtils.isMobiles, and both password
        // fields are non-empty and equal.
        if(et_phone.getText().toString().isEmpty()){
            ToastUtil.showToast(this, "请输入手机号");
        }else if(!BaseUtils.isMobiles(et_phone.getText().toString())){
            ToastUtil.showToast(this, "请输入正确的手机号");
        }else if(et_password.getText().toString().isEmpty()){
            ToastUtil.showToast(this, "请输入密码");
        }else if(et_password1.getText().toString().isEmpty()){
            ToastUtil.showToast(this, "请输入确认密码");
        }else if(!et_password.getText().toString().equals(et_password1.getText().toString())){
            ToastUtil.showToast(this, "两次输入的密码不一致！");
        }else {
            // The first argument is whatever tv_code shows at this moment: the name filled in by
            // getTuijian, or its earlier text if that request has not succeeded.
            API.Reg(tv_code.getText().toString(),et_phone.getText().toString(), city,et_password.getText().toString(),et_password1.getText().toString(),new CommonCallback<UploadBean>() {
                @Override
                public void onSuccess(UploadBean data) {
                    // Code 1 opens the login screen; codes 2, 3 and 4 each show their own toast;
                    // any other code gives no feedback.
                    if (data.getCode().equals("1")) {
                        Intent its = new Intent();
                        its.setClass(getApplicationContext(),LoginActivity.class);
                        startActivity(its);
                    }else  if (data.getCode().equals("2")) {
                        ToastUtil.showToast(RegActivity.this, "注册失败");
                    }else  if (data.getCode().equals("3")) {
                        ToastUtil.showToast(RegActivity.this, "该用户名已存在");
                    }else  if (data.getCode().equals("4")) {
                        ToastUtil.showToast(RegActivity.this, "该推荐人不存在");
                    }
                }

                @Override
                public void onFailure(String error_code, String error_message) {
                    ToastUtil.showToast(RegActivity.this, "网络异常,请稍后重试！");
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed so it cannot close this screen; other keys return false without
        // going to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending message, which stops the countdown so handleMessage
        // cannot update the views of a destroyed screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /*
     * 获取推荐人
     */
    private void getTuijian() {
        API.tuijian(new CommonCallback<TuijanBean>() {
            @Override
            public void onSuccess(TuijanBean data) {
                // On code 1 the username of the first entry is shown in tv_code, which reg later
                // sends; this expects the data list to hold at least one entry. Other codes show
                // the server's message.
                if (data.getCode().equals("1")) {
                    TuijanBean.tuijian bean = data.getData().get(0);
                    String name = bean.getUsername();
                    tv_code.setText(name);
                }else {
                    ToastUtil.showToast(RegActivity.this, data.getMessage());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(RegActivity.this, "网络异常,请稍后重试！");
            }
        });
    }

    /**
     * Each message 1 decrements recLen, relabels the link and reposts itself one second later
     * while recLen stays above 0; at 0 the label resets and clicks are allowed again.
     */
    final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:

                    recLen--;
                    tv_getcode.setText("重新获取(" + recLen + ")");
                    tv_getcode.setTextColor(getResources().getColor(R.color.white));
                    tv_getcode.setClickable(false);
                    if (recLen > 0) {
                        Message message = handler.obtainMessage(1);
                        handler.sendMessageDelayed(message, 1000);
                    } else {
                        tv_getcode.setText("重新获取");
                        tv_getcode.setTextColor(getResources().getColor(R.color.white));
                        tv_getcode.setClickable(true);

                    }
                    break;

            }

            super.handleMessage(msg);
        }
    };
}
