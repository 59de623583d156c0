/*
 * Shows the promotion-query menu. initView binds the title, the back button and two rows, with
 * this activity as their click listener, and onClick routes taps by view id. The member row opens
 * MemberActivity, the extension row opens LinkActivity, and back finishes the screen. initData is
 * empty.
 */
package com.dormenex.ui.my.Extension;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormenex.R;
import com.dormenex.ui.BaseActivity;
import com.dormenex.util.AppManager;

public class ExtensionActivity extends BaseActivity implements View.OnClickListener {

    private ImageView back_btn;            //返回按钮
    private TextView top_name;             //标题

    private RelativeLayout my_member_rl;
    private RelativeLayout my_extension_rl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intiLayout();
        // The screen is registered with AppManager before initView binds its views, the same
        // onCreate order the other screens here use.
        AppManager.getAppManager().addActivity(this);
        initView();
        initData();
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_extension;
    }

    @Override
    public void initView() {
        back_btn = (ImageView) findViewById(R.id.back_btn);
        top_name = (TextView) findViewById(R.id.top_name);
        top_name.setText("推广查询");
        back_btn.setOnClickListener(this);

        my_member_rl = (RelativeLayout)findViewById(R.id.my_member_rl);
        my_member_rl.setOnClickListener(this);
        my_extension_rl = (RelativeLayout)findViewById(R.id.my_extension_rl);
        my_extension_rl.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

        // The Intent gets a target class only for the two row ids; the back button finishes the
        // screen without using it.
        Intent its=new Intent();
        switch (v.getId()){
            case R.id.my_member_rl:
                its.setClass(getApplicationContext(),MemberActivity.class);
                startActivity(its);
                break;
            case R.id.my_extension_rl:
                its.setClass(getApplicationContext(),LinkActivity.class);
                startActivity(its);
                break;
            case R.id.back_btn:
                finish();
                break;
        }

    }
}
