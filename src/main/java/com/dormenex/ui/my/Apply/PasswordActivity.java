/*
 * Shows the password-settings menu. onCreate registers the screen with AppManager, then initView
 * binds the title, the back button and two rows, with this activity as their click listener.
 * onClick routes each tap: the login-password row opens LoginPasswordActivity, the pay-password
 * row opens PayPasswordActivity, and the back button finishes the screen. initData does nothing.
 */
package com.dormenex.ui.my.Apply;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormenex.R;
import com.dormenex.ui.BaseActivity;
import com.dormenex.util.AppManager;

public class PasswordActivity extends BaseActivity  implements View.OnClickListener {

    private TextView top_name;             //标题
    private ImageView back_btn;            //返回按钮

    private RelativeLayout  my_login_rl;   //登录密码
    private RelativeLayout  my_pay_rl;     //支付密码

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
        return R.layout.activity_password;
    }

    @Override
    public void initView() {
        back_btn = (ImageView) findViewById(R.id.back_btn);
        top_name = (TextView) findViewById(R.id.top_name);
        top_name.setText("密码修改");
        back_btn.setOnClickListener(this);

        // Both rows and the back button share this activity as listener, so onClick tells them
        // apart only by view id.
        my_login_rl = (RelativeLayout)findViewById(R.id.my_login_rl);
        my_login_rl.setOnClickListener(this);
        my_pay_rl = (RelativeLayout)findViewById(R.id.my_pay_rl);
        my_pay_rl.setOnClickListener(this);

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // One Intent is built per click, but it only gets a target class for the two row ids. The
        // back button finishes the screen without using it, and other ids leave it untouched.
        Intent its = new Intent();
        switch (v.getId()){
            case R.id.my_login_rl:
                its.setClass(getApplicationContext(),LoginPasswordActivity.class);
                startActivity(its);
                break;
            case R.id.my_pay_rl:
                its.setClass(getApplicationContext(),PayPasswordActivity.class);
                startActivity(its);
                break;
            case R.id.back_btn:
                finish();
                break;
        }
    }
}
