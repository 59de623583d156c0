/*
 * Lets the signed-in user change the login password. initView reads user_id and token from stored
 * prefs and wires the OK and back buttons. onClick checks the three fields in order, and when all
 * pass, save sends the old and new password to the server. Code 1 closes the screen and 12 reports
 * a wrong old password; 37/38 clear stored prefs and exit the app, and any other code shows the
 * server message.
 */
package com.dormenex.ui.my.Apply;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormenex.R;
import com.dormenex.api.API;
import com.dormenex.api.callback.CommonCallback;
import com.dormenex.bean.BaseBean;
import com.dormenex.ui.BaseActivity;
import com.dormenex.util.AppManager;
import com.dormenex.util.SharePreferenceUtil;
import com.dormenex.util.ToastUtil;

public class LoginPasswordActivity extends BaseActivity implements View.OnClickListener {
    private ImageView back_btn;
    private TextView top_name;
    //布局
    private EditText oldpassword;
    private EditText newpassword;
    private EditText password2;
    private Button ok_btn;
    /**
     * These are static, so every instance of this screen shares them; each initView overwrites
     * them with the current stored values.
     */
    private static String user_id;
    private static String token;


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
        return R.layout.activity_login_password;
    }

    @Override
    public void initView() {
        user_id = SharePreferenceUtil.obtainSharePreference("dormenex", "user_id");
        token = SharePreferenceUtil.obtainSharePreference("dormenex", "token");
        //头部
        back_btn = (ImageView) findViewById(R.id.back_btn);
        top_name = (TextView) findViewById(R.id.top_name);
        top_name.setText("修改登录密码");
        back_btn.setOnClickListener(this);
        //布局
        oldpassword = (EditText) findViewById(R.id.oldpassword);
        newpassword = (EditText) findViewById(R.id.newpassword);
        password2 = (EditText) findViewById(R.id.password2);
        ok_btn = (Button) findViewById(R.id.ok_btn);
        ok_btn.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok_btn:
                // The first failing check wins and shows its toast. The confirm field is only
                // compared once all three fields are non-empty, so "abc" and "abd" get past the
                // empty checks and reach the mismatch check.
                if (oldpassword.getText().toString().isEmpty()) {
                    ToastUtil.showToast(this, "请输入原密码");
                } else if (newpassword.getText().toString().isEmpty()) {
                    ToastUtil.showToast(this, "请输入新密码");
                } else if (password2.getText().toString().isEmpty()) {
                    ToastUtil.showToast(this, "请输入确认密码");
                } else if (!newpassword.getText().toString().equals(password2.getText().toString())) {
                    ToastUtil.showToast(this, "两次密码不一致");
                } else {
                    save();
                }
                break;
            case R.id.back_btn:
                finish();
                break;
            default:
                break;
        }
    }

    private void save() {
        // Only the old and new passwords are sent; password2 exists just for the local match
        // check.
        API.HuiyuaOldPsw(token, user_id, oldpassword.getText().toString(), newpassword.getText().toString(), new CommonCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                if (data.getCode().equals("1")) {
                    finish();
                } else if (data.getCode().equals("12")) {
                    ToastUtil.showToast(LoginPasswordActivity.this, "原密码填写错误");
                }else if(data.getCode().equals("37") || data.getCode().equals("38")) {
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    //清空本地缓存
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                }else {
                    ToastUtil.showToast(LoginPasswordActivity.this, data.getMessage());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                // A network failure leaves the screen open with its fields intact, so the user can
                // retry.
                ToastUtil.showToast(LoginPasswordActivity.this, "网络异常,请稍后重试！");
            }
        });
    }
}
