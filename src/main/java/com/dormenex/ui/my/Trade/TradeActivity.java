/*
 * Menu screen that leads to three product-trade screens: uploading a product, the sales list and
 * product management. initView makes this activity the click listener for the back button and the
 * three rows, and onClick sends each view id to its target screen.
 */
package com.dormenex.ui.my.Trade;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormenex.R;
import com.dormenex.ui.BaseActivity;
import com.dormenex.ui.my.MyDetailListActivity;
import com.dormenex.util.AppManager;

/**
 * 贸易页面 发布产品、销售数据、产品管理
 * */
public class TradeActivity extends BaseActivity implements View.OnClickListener{
    private ImageView back_btn;
    private TextView top_name;

    private RelativeLayout my_goodupload_rl;
    private RelativeLayout my_sale_rl;
    private RelativeLayout my_goodManager_rl;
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
        return R.layout.activity_trade;
    }

    @Override
    public void initView() {
        back_btn = findViewById(R.id.back_btn);
        top_name = findViewById(R.id.top_name);
        top_name.setText("自贸管理");

        back_btn.setOnClickListener(this);

        my_goodupload_rl = findViewById(R.id.my_goodupload_rl);
        my_goodupload_rl.setOnClickListener(this);
        my_goodManager_rl = findViewById(R.id.my_goodManager_rl);
        my_goodManager_rl.setOnClickListener(this);
        my_sale_rl = findViewById(R.id.my_sale_rl);
        my_sale_rl.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // One Intent is created per click and shared by every case; only the row clicks give it a
        // target class, built from the application context.
        Intent its = new Intent();
        switch (v.getId()) {
            case R.id.my_sale_rl:
                its.setClass(getApplicationContext(), MyDetailListActivity.class);
                // The sales row opens the shared MyDetailListActivity with the "type" extra set to
                // "my_sale"; the other two rows start their screens without extras.
                its.putExtra("type","my_sale");
                startActivity(its);
                break;
            case R.id.my_goodupload_rl:
                its.setClass(getApplicationContext(), GooduploadActivity.class);
                startActivity(its);
                break;
            case R.id.my_goodManager_rl:
                its.setClass(getApplicationContext(), GoodManagerActivity.class);
                startActivity(its);
                break;
            case R.id.back_btn:
                // Back only finishes this screen; the Intent created above is left unused.
                finish();
                break;
        }
    }
}
