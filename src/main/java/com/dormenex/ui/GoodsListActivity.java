/*
 * Shows a list of goods for one category and opens a goods detail screen when an item is tapped.
 * onCreate sets up the views in initView, where the string passed in the "Type" extra becomes both
 * the title and a request parameter. initData then calls GetData, which sends the stored token,
 * the app-wide city and that type to API.Index_Quyu. The response's goods list is kept in dataList
 * and handed to the adapter. The click listener reads items back from the adapter's own list, so a
 * tapped position refers to what the list currently displays.
 */
package com.dormenex.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dormenex.R;
import com.dormenex.adapter.GoodsAdapter;
import com.dormenex.api.API;
import com.dormenex.api.callback.CommonCallback;
import com.dormenex.app.DormenexApp;
import com.dormenex.bean.DaquBean;
import com.dormenex.bean.ShouyeBean;
import com.dormenex.util.AppManager;
import com.dormenex.util.SharePreferenceUtil;
import com.dormenex.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsListActivity extends BaseActivity implements View.OnClickListener{
    private TextView top_name;
    private ImageView back_btn;
    private String token;
    private String city;
    /**
     * Each successful response replaces this list rather than adding to it, and onDestroy may
     * clear it and set it to null.
     */
    private List<ShouyeBean.ShouyeInfo.Goods> dataList = new ArrayList<>();
    private GoodsAdapter goodsAdapter;
    protected RecyclerView rvSellerFra;
    private LinearLayoutManager linearLayoutManager;
    private RefreshLayout refreshLayout;
    private String type;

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
        return R.layout.activity_goods_list;
    }

    @Override
    public void initView() {
        // The token is read only once, here, so GetData uses the token that was stored when this
        // screen opened.
        token = SharePreferenceUtil.obtainSharePreference("dormenex", "token");
        city = DormenexApp.getInstance().city;
        back_btn = findViewById(R.id.back_btn);
        top_name = findViewById(R.id.top_name);
        // The same extra supplies the screen title and the type filter sent in GetData; if the
        // caller leaves it out, getStringExtra returns null for both.
        type = getIntent().getStringExtra("Type");
        top_name.setText(type);
        back_btn.setOnClickListener(this);
        rvSellerFra = findViewById(R.id.rv_seller_fra);
        refreshLayout = findViewById(R.id.refreshLayout);
        linearLayoutManager = new LinearLayoutManager(this);
        rvSellerFra.setLayoutManager(linearLayoutManager);
        goodsAdapter = new GoodsAdapter(this);
        // With nested scrolling disabled, the RecyclerView does not pass nested scroll events to
        // its parent layouts.
        rvSellerFra.setNestedScrollingEnabled(false);
        rvSellerFra.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new GoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The item comes from the adapter's list. Its id and type go to
                // GoodsDetialActivity under the keys "goods" and "type".
                ShouyeBean.ShouyeInfo.Goods rec = goodsAdapter.GetList().get(position);
                Intent its = new Intent();
                its.setClass(getApplicationContext(), GoodsDetialActivity.class);
                its.putExtra("goods", rec.getId());
                its.putExtra("type", rec.getType());
                startActivity(its);
            }
        });

    }

    @Override
    public void initData() {
        GetData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }

    private void GetData() {
        // A new dialog is created for each request, and every branch of both callbacks dismisses
        // it, each time guarded by isShowing.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.show();
        API.Index_Quyu(token, city,type, new CommonCallback<DaquBean>() {
            @Override
            public void onSuccess(DaquBean data) {
                if (data.getCode().equals("1")) {
                    if (progressDialog.isShowing()) progressDialog.dismiss();
                    dataList = data.getData().getGoods();
                    // An empty goods list skips setData, so the adapter keeps whatever it already
                    // held.
                    if (dataList.size() > 0) {
                        goodsAdapter.setData(dataList);
                    }
                } else if (data.getCode().equals("37") || data.getCode().equals("38")) {
                    if (progressDialog.isShowing()) progressDialog.dismiss();
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                } else {
                    if (progressDialog.isShowing()) progressDialog.dismiss();
                    ToastUtil.showToast(GoodsListActivity.this, data.getMessage());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                if (progressDialog.isShowing()) progressDialog.dismiss();
                ToastUtil.showToast(GoodsListActivity.this, "网络异常,请稍后重试！");
            }
        });
    }

    @Override
    public void onDestroy() {
        // Only a non-empty list is cleared and dropped; an empty one stays referenced.
        if (dataList.size() > 0) {
            dataList.clear();
            dataList = null;
        }
        super.onDestroy();
    }
}
