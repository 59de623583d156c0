/*
 * Shows the personal application center screen. onCreate runs the layout hook, registers the
 * activity with AppManager, then wires the header and two rows to one click handler. Tapping the
 * real-name row opens AuthActivity, tapping the password row opens PasswordActivity, and the back
 * arrow finishes the screen.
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

/**
 * Functional description:个人应用中心
 */
public class ApplyActivity extends BaseActivity implements View.OnClickListener {

    private ImageView back_btn;
    private TextView top_name;
    //布局
    private RelativeLayout my_auth_rl;
    private RelativeLayout my_editpassword_rl;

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
        return R.layout.activity_apply;
    }

    @Override
    public void initView() {
        //头部
        back_btn = (ImageView) findViewById(R.id.back_btn);
        top_name = (TextView) findViewById(R.id.top_name);
        top_name.setText("应用中心");
        back_btn.setOnClickListener(this);
        //布局
        my_auth_rl = (RelativeLayout) findViewById(R.id.my_auth_rl);
        my_auth_rl.setOnClickListener(this);
        my_editpassword_rl = (RelativeLayout) findViewById(R.id.my_editpassword_rl);
        my_editpassword_rl.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // One Intent is made per click, but it is only filled and started for the two row ids; for
        // back or unknown ids it goes unused.
        Intent its = new Intent();
        switch (v.getId()) {
            case R.id.my_auth_rl:
                its.setClass(getApplicationContext(), AuthActivity.class);
                startActivity(its);
                break;
            case R.id.my_editpassword_rl:
                its.setClass(getApplicationContext(), PasswordActivity.class);
                startActivity(its);
                break;
            case R.id.back_btn:
                finish();
                break;
            default:
                break;
        }
    }
}
