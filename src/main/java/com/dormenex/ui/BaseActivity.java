/*
 * Base screen that sets the content view from intiLayout in onCreate; subclasses call initView and
 * initData themselves after super.onCreate, because their view lookups need that layout.
 */
package com.dormenex.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * 所有页面的基类：设置 intiLayout() 给出的布局；initView、initData 由子类自己调用
 */
public abstract class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(intiLayout());
    }

    public abstract int intiLayout();

    public abstract void initView();

    public abstract void initData();
}
