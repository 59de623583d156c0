/*
 * Menu screen for personal needs that binds a back button and five option rows, with this activity
 * as the click listener for each. onCreate follows the shared sequence: layout, AppManager
 * registration, view binding, then data loading. initData loads nothing, so the screen needs no
 * stored credentials and makes no API call. Tapping the subsidy row opens SubsidyActivity with no
 * extras, and back finishes the screen.
 */
package com.dormenex.ui.my.needManager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormenex.R;
import com.dormenex.ui.BaseActivity;
import com.dormenex.util.AppManager;

public class needActivity extends BaseActivity implements View.OnClickListener {
    private ImageView back_btn;
    private TextView top_name;
    /**
     * Each row is registered in initView, and onClick chooses the action by comparing the clicked
     * view's id.
     */
    private RelativeLayout my_subsidy_rl,my_shop_rl,my_supply_rl,my_shares_rl,my_crowd_rl;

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
        return R.layout.activity_need;
    }

    @Override
    public void initView() {
        back_btn = (ImageView) findViewById(R.id.back_btn);
        top_name = (TextView) findViewById(R.id.top_name);
        top_name.setText("个人需求");
        back_btn.setOnClickListener(this);
        my_subsidy_rl = (RelativeLayout) findViewById(R.id.my_subsidy_rl);
        my_subsidy_rl.setOnClickListener(this);
        my_shop_rl = (RelativeLayout) findViewById(R.id.my_shop_rl);
        my_shop_rl.setOnClickListener(this);
        my_supply_rl = (RelativeLayout) findViewById(R.id.my_supply_rl);
        my_supply_rl.setOnClickListener(this);
        my_shares_rl = (RelativeLayout) findViewById(R.id.my_shares_rl);
        my_shares_rl.setOnClickListener(this);
        my_crowd_rl = (RelativeLayout) findViewById(R.id.my_crowd_rl);
        my_crowd_rl.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        Intent its = new Intent();
        switch (v.getId()) {
            case R.id.my_subsidy_rl://惠民补贴
                // No extras are needed; SubsidyActivity reads user_id and token from the
                // "dormenex" preferences itself.
                its.setClass(getApplicationContext(), SubsidyActivity.class);
                startActivity(its);
                break;
            case R.id.back_btn://返回
                // There is no break here, so control falls into default, which does nothing.
                finish();
            default:
                break;
        }
    }
}
