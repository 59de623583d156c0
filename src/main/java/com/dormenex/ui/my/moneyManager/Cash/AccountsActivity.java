/*
 * Shows a two-choice transfer menu: tapping the inside row opens InsideActivity, tapping the
 * external row opens ExternalActivity, and the back button finishes this screen. onCreate runs
 * intiLayout, registers the screen with AppManager, then initView and initData in that order.
 * initData does nothing here, so the two value text views are looked up but never filled by this
 * class.
 */
package com.dormenex.ui.my.moneyManager.Cash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormenex.R;
import com.dormenex.ui.BaseActivity;
import com.dormenex.util.AppManager;
import com.dormenex.util.SharePreferenceUtil;

public class AccountsActivity extends BaseActivity implements View.OnClickListener {
    private ImageView back_btn;
    private TextView top_name,tv_inside_value, tv_external_value;
    private RelativeLayout my_inside_rl, my_external_rl;
    /**
     * Static, so one value is shared by every instance of this class and is overwritten each time
     * initView runs.
     */
    private static String user_id;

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
        return R.layout.activity_accounts;
    }

    @Override
    public void initView() {
        user_id = SharePreferenceUtil.obtainSharePreference("dormenex", "user_id");
        back_btn = (ImageView) findViewById(R.id.back_btn);
        top_name = (TextView) findViewById(R.id.top_name);
        top_name.setText("转账");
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
    }

    @Override
    public void onClick(View v) {
        // A single Intent is built per click and only its target class differs between cases; a
        // click from any other view leaves it unused.
        Intent its = new Intent();
        switch (v.getId()) {
            case R.id.my_inside_rl:// 内部
                its.setClass(getApplicationContext(), InsideActivity.class);
                startActivity(its);
                break;
            case R.id.my_external_rl:// 外部
                its.setClass(getApplicationContext(), ExternalActivity.class);
                startActivity(its);
                break;
            case R.id.back_btn:// back
                finish();
                break;
        }
    }
}
