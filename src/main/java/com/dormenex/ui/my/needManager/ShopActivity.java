/*
 * Placeholder screen that supplies the activity_shop layout and registers itself with AppManager.
 * It uses the same onCreate order as the other screens: intiLayout, addActivity, initView, then
 * initData.
 */
package com.dormenex.ui.my.needManager;

import android.os.Bundle;
import android.view.View;

import com.dormenex.R;
import com.dormenex.ui.BaseActivity;
import com.dormenex.util.AppManager;

/**
 * 申购商家
 */
public class ShopActivity extends BaseActivity implements View.OnClickListener {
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
        return R.layout.activity_shop;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }
}
