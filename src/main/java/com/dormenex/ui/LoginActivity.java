/*
 * Takes a username and password and submits them with API.Login. On success it saves the returned
 * token and profile fields to the dormenex preference file and then opens MainActivity. The
 * register button opens RegActivity instead. The back key is swallowed, so the user leaves this
 * screen only by logging in or through a screen started from it.
 */
package com.dormenex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dormenex.R;
import com.dormenex.api.API;
import com.dormenex.api.callback.CommonCallback;
import com.dormenex.bean.UserBean;
import com.dormenex.util.AppManager;
import com.dormenex.util.SharePreferenceUtil;
import com.dormenex.util.ToastUtil;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText et_login;
    private EditText et_password;
    private Button btn_reg;
    private Button btn_login;
    private String token;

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
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        token = SharePreferenceUtil.obtainSharePreference("dormenex", "token");
        et_login = findViewById(R.id.et_login);
        et_password = findViewById(R.id.et_password);
        btn_login = (Button) findViewById(R.id.btn_login);
        btn_login.setOnClickListener(this);
        btn_reg = (Button) findViewById(R.id.btn_reg);
        btn_reg.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.btn_reg:
                Intent its = new Intent();
                its.setClass(getApplicationContext(), RegActivity.class);
                startActivity(its);
                break;
        }
    }

    /**
     * The checks run in order: an empty username is reported before the password is looked at, and
     * the request goes out only when both fields have text. A field holding only spaces counts as
     * having text.
     */
    private void login() {
        if (et_login.getText().toString().isEmpty()) {
            ToastUtil.showToast(LoginActivity.this, "请输入用户名");
        } else if (et_password.getText().toString().isEmpty()) {
            ToastUtil.showToast(LoginActivity.this, "请输入密码");
        } else {
            API.Login(et_login.getText().toString(), et_password.getText().toString(), new CommonCallback<UserBean>() {
                @Override
                public void onSuccess(UserBean data) {
                    if (data.getCode().equals("1")) {
                        UserBean.Userinfo bean = data.getData();
                        // commitSharePreference takes a three-element array of file name, key and
                        // value, so the five fields are written with one call each.
                        String[] value = new String[]{"dormenex", "token", data.getData().getToken()};
                        SharePreferenceUtil.commitSharePreference(value);
                        String[] value_id = new String[]{"dormenex", "user_id", bean.getId()};
                        SharePreferenceUtil.commitSharePreference(value_id);
                        String[] value_name = new String[]{"dormenex", "user_name", bean.getUsername()};
                        SharePreferenceUtil.commitSharePreference(value_name);
                        // The city is stored under user_city from the bean's getDishi value, and
                        // the level under user_dengji from getDengji.
                        String[] value_city = new String[]{"dormenex", "user_city", bean.getDishi()};
                        SharePreferenceUtil.commitSharePreference(value_city);
                        String[] value_dengji = new String[]{"dormenex", "user_dengji", bean.getDengji()};
                        SharePreferenceUtil.commitSharePreference(value_dengji);
                        Intent its = new Intent();
                        its.setClass(getApplicationContext(), MainActivity.class);
                        // This activity is not finished, so it stays below MainActivity in the
                        // task.
                        startActivity(its);
                    } else if (data.getCode().equals("2")) {
                        ToastUtil.showToast(LoginActivity.this, "登录失败");
                    } else if (data.getCode().equals("8")) {
                        ToastUtil.showToast(LoginActivity.this, "该用户不存在");
                    } else if (data.getCode().equals("9")) {
                        ToastUtil.showToast(LoginActivity.this, "用户名密码错误");
                    }
                }

                @Override
                public void onFailure(String error_code, String error_message) {
                    ToastUtil.showToast(LoginActivity.this, "网络异常,请稍后重试！");
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here. Every other key returns false without calling super, so the
        // default key handling is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//点击手机返回键
            return true;
        }
        return false;
    }

}
