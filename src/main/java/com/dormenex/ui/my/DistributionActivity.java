/*
 * Shows the logged-in member's distribution detail list, with pull-to-refresh and load-more paging
 * of 10 rows. onCreate registers with AppManager. initView then reads user_id and token from the
 * "dormenex" preferences and wires up the list and refresh layout, and initData loads page 1.
 * GetData replaces the adapter's rows on a fresh load or appends them on load-more. Codes "37" and
 * "38" wipe the stored preferences and finish all tracked activities.
 */
package com.dormenex.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dormenex.R;
import com.dormenex.adapter.MyDetailAdapter;
import com.dormenex.api.API;
import com.dormenex.api.callback.CommonCallback;
import com.dormenex.bean.MyDetailBean;
import com.dormenex.ui.BaseActivity;
import com.dormenex.util.AppManager;
import com.dormenex.util.SharePreferenceUtil;
import com.dormenex.util.ToastUtil;

import java.util.ArrayList;

/**
 * 分销中心：商品明细列表
 */
public class DistributionActivity extends BaseActivity implements View.OnClickListener {
    private String token;
    private String user_id;
    private ImageView back_btn;
    private TextView top_name;
    private RefreshLayout refreshLayout;
    private int pageNum = 1;
    private int pageSize = 10;
    private MyDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered so that AppManager.AppExit, called from the "37"/"38" branch, finishes this
        // screen too.
        AppManager.getAppManager().addActivity(this);
        // initView must run first so that token, user_id and the adapter exist before the first
        // request and its callback.
        initView();
        initData();
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_distribution;
    }

    @Override
    public void initView() {
        // obtainSharePreference gives null for a key never stored, so both ids can be null here.
        user_id = SharePreferenceUtil.obtainSharePreference("dormenex", "user_id");
        token = SharePreferenceUtil.obtainSharePreference("dormenex", "token");
        back_btn = (ImageView) findViewById(R.id.back_btn);
        top_name = (TextView) findViewById(R.id.top_name);
        top_name.setText("分销中心");
        back_btn.setOnClickListener(this);
        adapter = new MyDetailAdapter(this, new ArrayList<MyDetailBean.DetialInfo>());
        ((ListView) findViewById(R.id.lv_distribution)).setAdapter(adapter);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1, and GetData(false) replaces the list instead of
                // appending.
                pageNum = 1;
                GetData(false, pageNum, pageSize);
                // The indicator closes after 100 ms, regardless of when the response arrives.
                refreshlayout.finishRefresh(100);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page field advances before the call, so the page after the last one
                // requested is fetched, and GetData(true) appends it.
                pageNum++;
                GetData(true, pageNum, pageSize);
                refreshlayout.finishLoadMore(100);
            }
        });
    }

    @Override
    public void initData() {
        GetData(false, pageNum, pageSize);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn) {
            finish();
        }
    }

    /**
     * The parameters shadow the fields of the same name; the callback reads only isLoadingMore.
     */
    private void GetData(final boolean isLoadingMore, int pageNum, int pageSize) {
        API.HuiyuaGoodsMingxi(token, user_id, pageNum, pageSize, new CommonCallback<MyDetailBean>() {
            @Override
            public void onSuccess(MyDetailBean data) {
                if (data.getCode().equals("1")) {
                    if (isLoadingMore) {
                        adapter.addMore(data.getData());
                    } else {
                        adapter.setData(data.getData());
                    }
                } else if (data.getCode().equals("37") || data.getCode().equals("38")) {
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                } else {
                    ToastUtil.showToast(DistributionActivity.this, data.getMessage());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(DistributionActivity.this, "网络异常,请稍后重试！");
            }
        });
    }
}
