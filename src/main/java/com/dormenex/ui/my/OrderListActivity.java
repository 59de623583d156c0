/*
 * Shows one category of the user's orders as a pull-to-refresh list, with the category chosen by
 * the order_type string in the launching intent. initView reads the stored credentials and the
 * type, then wires the list, adapter and refresh listeners; initData loads page 1. GetData maps
 * the type to one of four requests and sets the title. Each request's callback replaces or appends
 * rows, and when a load-more fails it steps pageNum back so the same page is asked for again.
 */
package com.dormenex.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dormenex.R;
import com.dormenex.adapter.OrderRVAdapter;
import com.dormenex.api.API;
import com.dormenex.api.callback.CommonCallback;
import com.dormenex.bean.orderBean;
import com.dormenex.ui.BaseActivity;
import com.dormenex.ui.OrderDetialActivity;
import com.dormenex.util.AppManager;
import com.dormenex.util.SharePreferenceUtil;
import com.dormenex.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActivity implements View.OnClickListener{

    protected RecyclerView rvOrderFra;
    private ImageView back_btn;
    private TextView top_name;
    /**
     * Set from the order_type extra; GetData calls equals on it, so the extra must be present.
     */
    private String type;
    /**
     * Static, so shared by every instance of this activity; initView overwrites them from
     * preferences on each creation.
     */
    private static String user_id,token;
    private OrderRVAdapter orderRVAdapter;
    /**
     * Holds only the rows of the latest response, not the whole list.
     */
    private List<orderBean.orderinfo> dataList = new ArrayList<>();

    private RefreshLayout refreshLayout;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Next page to request: 1 at start and on refresh, raised by load-more and lowered again if
     * that request fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intiLayout();
        AppManager.getAppManager().addActivity(this);
        initView();
        // Runs after initView, which sets type and the views that GetData and the callbacks use.
        initData();
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_order_list;
    }

    @Override
    public void initView() {
        user_id = SharePreferenceUtil.obtainSharePreference("dormenex","user_id");
        token = SharePreferenceUtil.obtainSharePreference("dormenex","token");
        type = getIntent().getStringExtra("order_type");
        back_btn = (ImageView)findViewById(R.id.back_btn);
        top_name = (TextView)findViewById(R.id.top_name);
        // Placeholder title; GetData replaces it when the type matches one of its four values.
        top_name.setText("订单列表");
        back_btn.setOnClickListener(this);
        refreshLayout = (RefreshLayout)findViewById(R.id.refreshLayout);
        rvOrderFra = (RecyclerView)findViewById(R.id.rv_order_fra);
        linearLayoutManager = new LinearLayoutManager(this);
        rvOrderFra.setLayoutManager(linearLayoutManager);
        orderRVAdapter = new OrderRVAdapter(this);
        // Opens the detail screen with the id of the tapped row, read from the adapter's list.
        orderRVAdapter.setOnItemClickListener(new OrderRVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int positon) {
                switch (view.getId()){
                    case R.id.tv_detail:
                        Intent its = new Intent();
                        its.setClass(getApplicationContext(),OrderDetialActivity.class);
                        its.putExtra("orderid",orderRVAdapter.GetDateList().get(positon).getId());
                        startActivity(its);
                        break;
                }
            }
        });
        rvOrderFra.setAdapter(orderRVAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                // Page 1 replaces the list; the indicator closes after 100 ms whatever state the
                // request is in.
                GetData(false,pageNum,pageSize);
                refreshlayout.finishRefresh(100);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raised before the request and lowered by the callback on failure. For example
                // pageNum 2 becomes 3, the request fails, it returns to 2, and the next load-more
                // asks for page 3 again.
                pageNum++;
                GetData(true,pageNum,pageSize);
                refreshlayout.finishLoadMore(100);
            }
        });
    }

    @Override
    public void initData() {
        GetData(false,pageNum,pageSize);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_btn:
                finish();
                break;
        }
    }

    // 请求服务器数据
    public void GetData(final boolean isLoadingMore, int page, int size){
        // Four separate checks on distinct literals, so at most one request is sent; a type
        // matching none sends nothing and leaves the title unchanged.
        if(type.equals("yigoumai")){
            top_name.setText("已购买");
            GetGoumai(isLoadingMore, page, size);
        }
        if(type.equals("daifahuo")){
            top_name.setText("待发货");
            GetFahuo(isLoadingMore, page, size);
        }
        if(type.equals("daishouhuo")){
            top_name.setText("待收货");
            GetShouhuo(isLoadingMore, page, size);
        }
        if(type.equals("yiquxiao")){
            top_name.setText("已取消");
            GetQuxiao(isLoadingMore, page, size);
        }
    }

    // 已购买
    private void GetGoumai(final boolean isLoadingMore, int page, int size){
        // Fetches one page; on code "1" replaces rows on refresh or appends them on load-more.
        // Codes 37 and 38 show the server message, clear the stored preferences and exit the app;
        // other codes only show the message. The other three requests follow the same pattern with
        // a different API call.
        API.HuiyuaYigoumai(token, user_id, page, size, new CommonCallback<orderBean>() {
            @Override
            public void onSuccess(orderBean data) {
                if(data.getCode().equals("1")){
                    if(isLoadingMore){
                        dataList = data.getData();
                        orderRVAdapter.addMore(dataList);
                    }else{
                        dataList = data.getData();
                        orderRVAdapter.setData(dataList);
                    }
                }else {
                    if(data.getCode().equals("37")||data.getCode().equals("38")){
                        ToastUtil.showToast(getApplicationContext(), data.getMessage());
                        SharePreferenceUtil.clearSharePreference("dormenex");
                        AppManager.getAppManager().AppExit(getApplicationContext());
                    }else{
                        ToastUtil.showToast(OrderListActivity.this,data.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                // Only load-more raised pageNum, so only it is undone; a failed refresh keeps page
                // 1 and the rows already shown.
                if(isLoadingMore) pageNum--;
                ToastUtil.showToast(OrderListActivity.this,"网络异常,请稍后重试！");
            }
        });
    }

    // 待收货
    private void GetShouhuo(final boolean isLoadingMore, int page, int size){
        // Same handling as GetGoumai, used for the daishouhuo type.
        API.HuiyuaDaiShouhuo(token, user_id, page, size, new CommonCallback<orderBean>() {
            @Override
            public void onSuccess(orderBean data) {
                if(data.getCode().equals("1")){
                    if(isLoadingMore){
                        dataList = data.getData();
                        orderRVAdapter.addMore(dataList);
                    }else{
                        dataList = data.getData();
                        orderRVAdapter.setData(dataList);
                    }
                }else {
                    if(data.getCode().equals("37")||data.getCode().equals("38")){
                        ToastUtil.showToast(getApplicationContext(), data.getMessage());
                        SharePreferenceUtil.clearSharePreference("dormenex");
                        AppManager.getAppManager().AppExit(getApplicationContext());
                    }else{
                        ToastUtil.showToast(OrderListActivity.this,data.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                if(isLoadingMore) pageNum--;
                ToastUtil.showToast(OrderListActivity.this,"网络异常,请稍后重试！");
            }
        });
    }

    // 待发货
    private void GetFahuo(final boolean isLoadingMore, int page, int size){
        // Same handling as GetGoumai, used for the daifahuo type.
        API.HuiyuaDaifahuo(token, user_id, page, size, new CommonCallback<orderBean>() {
            @Override
            public void onSuccess(orderBean data) {
                if(data.getCode().equals("1")){
                    if(isLoadingMore){
                        dataList = data.getData();
                        orderRVAdapter.addMore(dataList);
                    }else{
                        dataList = data.getData();
                        orderRVAdapter.setData(dataList);
                    }
                }else {
                    if(data.getCode().equals("37")||data.getCode().equals("38")){
                        ToastUtil.showToast(getApplicationContext(), data.getMessage());
                        SharePreferenceUtil.clearSharePreference("dormenex");
                        AppManager.getAppManager().AppExit(getApplicationContext());
                    }else{
                        ToastUtil.showToast(OrderListActivity.this,data.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                if(isLoadingMore) pageNum--;
                ToastUtil.showToast(OrderListActivity.this,"网络异常,请稍后重试！");
            }
        });
    }

    // 已取消
    private void GetQuxiao(final boolean isLoadingMore, int page, int size){
        // Same handling as GetGoumai, used for the yiquxiao type.
        API.HuiyuaQuxiao(token, user_id, page, size, new CommonCallback<orderBean>() {
            @Override
            public void onSuccess(orderBean data) {
                if(data.getCode().equals("1")){
                    if(isLoadingMore){
                        dataList = data.getData();
                        orderRVAdapter.addMore(dataList);
                    }else{
                        dataList = data.getData();
                        orderRVAdapter.setData(dataList);
                    }
                }else {
                    if(data.getCode().equals("37")||data.getCode().equals("38")){
                        ToastUtil.showToast(getApplicationContext(), data.getMessage());
                        SharePreferenceUtil.clearSharePreference("dormenex");
                        AppManager.getAppManager().AppExit(getApplicationContext());
                    }else{
                        ToastUtil.showToast(OrderListActivity.this,data.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                if(isLoadingMore) pageNum--;
                ToastUtil.showToast(OrderListActivity.this,"网络异常,请稍后重试！");
            }
        });
    }

    @Override
    public void onDestroy() {
        // Clears and drops the last page list only when it has rows; an empty list is left in
        // place.
        if(dataList.size() > 0){
            dataList.clear();
            dataList = null;
        }
        super.onDestroy();
    }
}
