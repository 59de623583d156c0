/*
 * Shows a member's orders on three swipeable pages, each a pull-to-refresh list backed by its own
 * server request. onCreate wires the title bar and tab labels, builds the pager from three
 * pre-inflated page views, then loads the first page. Selecting a page recolors the labels, resets
 * paging and calls intView to bind the refresh layout, list and adapter found inside that page
 * before fetching. The fields current_index, pageNum and orderRVAdapter are shared by all three
 * pages and track whichever page was bound last, so the fetch callbacks rebind their own page
 * before writing rows.
 */
package com.dormenex.ui.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * @describe:会员订单
 */

public class MemberOrderActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tab labels, later placed in titles in pager order so a page position can recolor its label.
     */
    private TextView tab01, tab02, tab03;
    protected RecyclerView rvOrderFra;
    private ImageView back_btn;
    private TextView top_name;
    /**
     * Position of the selected page; starts at TAB_0, matching the item set in initVPager, and
     * decides which request initData, refresh and load-more send.
     */
    private int current_index = 0;
    private ViewPager viewPager;
    private TextView[] titles;
    /**
     * The three page views, inflated once and kept for the life of the activity; the pager adapter
     * adds and removes these same objects rather than building new ones.
     */
    private List<View> listViews;
    private static final int TAB_COUNT = 3;
    private static final int TAB_0 = 0;
    private static final int TAB_1 = 1;
    private static final int TAB_2 = 2;

    /**
     * Adapter of the most recently bound page; intView replaces it, so the instance created in
     * initView is used only until a page is bound.
     */
    private OrderRVAdapter orderRVAdapter;
    private List<orderBean.orderinfo> dataList = new ArrayList<>();

    private RefreshLayout refreshLayout;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Page sent with the next request: reset to 1 on refresh and page change, raised by one on
     * load-more. After two load-mores it is 3, asking for the third block of pageSize (10) orders.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private String user_id,token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intiLayout();
        AppManager.getAppManager().addActivity(this);
        // initView must run before initVPager, which reads viewPager and the three tab labels
        // found here.
        initView();
        initVPager();
        // current_index is still 0 here, so the first request is GetFahuo for page 1.
        initData();
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_member_order;
    }

    @Override
    public void initView() {
        user_id = SharePreferenceUtil.obtainSharePreference("dormenex","user_id");
        token = SharePreferenceUtil.obtainSharePreference("dormenex","token");
        back_btn = (ImageView)findViewById(R.id.back_btn);
        top_name = (TextView)findViewById(R.id.top_name);
        top_name.setText("会员订单");
        back_btn.setOnClickListener(this);
        viewPager = (ViewPager)findViewById(R.id.vPager);
        tab01 = (TextView)findViewById(R.id.tv01);
        tab02 = (TextView)findViewById(R.id.tv02);
        tab03 = (TextView)findViewById(R.id.tv03);
        tab01.setOnClickListener(this);
        tab02.setOnClickListener(this);
        tab03.setOnClickListener(this);
        orderRVAdapter = new OrderRVAdapter(this);
    }

    @Override
    public void initData() {
        // Sends the current page number to the request of the selected page; isLoadingMore is
        // false, so the result replaces the list.
        switch (current_index){
            case TAB_0:
                GetFahuo(false,pageNum,pageSize);
                break;
            case TAB_1:
                GetShouhuo(false,pageNum,pageSize);
                break;
            case TAB_2:
                GetQuxiao(false,pageNum,pageSize);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Tapping a label only moves the pager; recoloring and loading happen in onPageSelected
        // when the item changes. The guard skips setCurrentItem when that page is already shown.
        switch (v.getId()) {
            case R.id.tv01 :
                if (viewPager.getCurrentItem() != TAB_0)
                {
                    viewPager.setCurrentItem(TAB_0);
                }
                break;
            case R.id.tv02 :
                if (viewPager.getCurrentItem() != TAB_1)
                {
                    viewPager.setCurrentItem(TAB_1);
                }
                break;
            case R.id.tv03:
                if (viewPager.getCurrentItem() != TAB_2)
                {
                    viewPager.setCurrentItem(TAB_2);
                }
                break;
            case R.id.back_btn:
                finish();
                break;
        }
    }

    private void initVPager(){
        listViews = new ArrayList<View>();
        LayoutInflater mInflater = getLayoutInflater();
        listViews.add(mInflater.inflate(R.layout.tab_01, null));
        listViews.add(mInflater.inflate(R.layout.tab_02, null));
        listViews.add(mInflater.inflate(R.layout.tab_03, null));
        viewPager.setAdapter(new MyPagerAdapter(listViews));
        // Set before the listener is attached, so this does not reach onPageSelected; the first
        // load comes from initData instead.
        viewPager.setCurrentItem(TAB_0);
        titles = new TextView[]{tab01,tab02,tab03};
        // A limit of 3 (titles.length) keeps all pages attached, so page views and their adapters
        // stay alive while swiping.
        viewPager.setOffscreenPageLimit(titles.length);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // current_index still holds the previous position here, so the old label is reset
                // before it is overwritten.
                titles[position].setTextColor(Color.RED);
                titles[current_index].setTextColor(Color.BLACK);
                current_index = position;
                // A new page starts from page 1, so a load-more after switching does not continue
                // the previous page's count.
                pageNum = 1;

                // Binding must come before initData so the response and the refresh listeners act
                // on this page's list.
                intView(listViews.get(position));
                initData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    /**
     * Serves the fixed list of views; instantiateItem returns the view itself as the page key,
     * which is why isViewFromObject compares by identity.
     */
    public class MyPagerAdapter extends PagerAdapter {
        public List<View> mListViews;
        public MyPagerAdapter(List<View> mListViews) {
            this.mListViews = mListViews;
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mListViews.get(position));//删除页卡
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {  //这个方法用来实例化页卡
            container.addView(mListViews.get(position), 0);//添加页卡
            return mListViews.get(position);
        }
        @Override
        public int getCount() {
            return  mListViews.size();//返回页卡的数量
        }
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view==object;
        }
    }

    /**
     * Binds the shared fields to the refresh layout and list inside the given page view and
     * installs listeners. An adapter already set on that list is reused, so each page keeps its
     * own adapter and rows across repeated binding; otherwise a new one is created.
     */
    private void intView(View view){
        refreshLayout = (RefreshLayout)view.findViewById(R.id.refreshLayout);
        rvOrderFra = (RecyclerView)view.findViewById(R.id.rv_order_fra);
        linearLayoutManager = new LinearLayoutManager(this);
        rvOrderFra.setLayoutManager(linearLayoutManager);
        orderRVAdapter = rvOrderFra.getAdapter() != null ? (OrderRVAdapter) rvOrderFra.getAdapter() : new OrderRVAdapter(this);
        orderRVAdapter.setOnItemClickListener(new OrderRVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()){
                    case R.id.tv_detail:
                        Intent its = new Intent();
                        its.setClass(getApplicationContext(), OrderDetialActivity.class);
                        // Takes the id from the adapter's own list, so position indexes the rows
                        // shown rather than dataList, which holds only the last page received.
                        its.putExtra("orderid",orderRVAdapter.GetDateList().get(position).getId());
                        its.putExtra("ershou","1");
                        startActivity(its);
                        break;
                }
            }
        });
        rvOrderFra.setAdapter(orderRVAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1 and replaces the list.
                pageNum = 1;
                switch (current_index){
                    case TAB_0:
                        GetFahuo(false,pageNum,pageSize);
                        break;
                    case TAB_1:
                        GetShouhuo(false,pageNum,pageSize);
                        break;
                    case TAB_2:
                        GetQuxiao(false,pageNum,pageSize);
                        break;
                }
                // finishRefresh(100) closes the indicator after 100 ms without waiting for the
                // request, whose result arrives later in its callback.
                refreshlayout.finishRefresh(100);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // pageNum is raised before the request, and the result is appended with addMore.
                pageNum++;
                switch (current_index){
                    case TAB_0:
                        GetFahuo(true,pageNum,pageSize);
                        break;
                    case TAB_1:
                        GetShouhuo(true,pageNum,pageSize);
                        break;
                    case TAB_2:
                        GetQuxiao(true,pageNum,pageSize);
                        break;
                }
                refreshlayout.finishLoadMore(100);
            }
        });
    }

    // 待收货
    private void GetShouhuo(final boolean isLoadingMore, int page, int size){
        // Fetches one page for TAB_1. On code "1" it rebinds TAB_1's views, then replaces or
        // appends rows by isLoadingMore. Codes 37 or 38 show the server message, clear the stored
        // preferences and exit the app; other codes only show the message; a network failure shows
        // a fixed message and leaves the list as it is.
        API.HuiyuaDYhuo(token, user_id, page, size, new CommonCallback<orderBean>() {
            @Override
            public void onSuccess(orderBean data) {
                if(data.getCode().equals("1")){
                    intView(listViews.get(TAB_1));
                    if(!isLoadingMore){
                        dataList = data.getData();
                        orderRVAdapter.setData(dataList);
                    }else{
                        dataList = data.getData();
                        orderRVAdapter.addMore(dataList);
                    }
                }else {
                    if(data.getCode().equals("37")||data.getCode().equals("38")){
                        ToastUtil.showToast(getApplicationContext(), data.getMessage());
                        SharePreferenceUtil.clearSharePreference("dormenex");
                        AppManager.getAppManager().AppExit(getApplicationContext());
                    }else{
                        ToastUtil.showToast(MemberOrderActivity.this,data.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(MemberOrderActivity.this,"网络异常,请稍后重试！");
            }
        });
    }

    // 待发货
    private void GetFahuo(final boolean isLoadingMore, int page, int size){
        // Fetches one page for TAB_0, rebinding TAB_0 before the code is checked, so its listeners
        // and adapter are installed even on a server error; the first load from onCreate is this
        // call, and TAB_0 has no refresh listeners until it returns. Codes are handled as in
        // GetShouhuo.
        API.HuiyuaDFhuo(token, user_id, page, size, new CommonCallback<orderBean>() {
            @Override
            public void onSuccess(orderBean data) {
                intView(listViews.get(TAB_0));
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
                        ToastUtil.showToast(MemberOrderActivity.this,data.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(MemberOrderActivity.this,"网络异常,请稍后重试！");
            }
        });
    }

    // 已取消
    private void GetQuxiao(final boolean isLoadingMore, int page, int size){
        // Fetches one page for TAB_2, rebinding it only on code "1"; otherwise handled as in
        // GetShouhuo.
        API.HuiyuaDYQxiao(token, user_id, page, size, new CommonCallback<orderBean>() {
            @Override
            public void onSuccess(orderBean data) {
                if(data.getCode().equals("1")){
                    intView(listViews.get(TAB_2));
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
                        ToastUtil.showToast(MemberOrderActivity.this,data.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(MemberOrderActivity.this,"网络异常,请稍后重试！");
            }
        });
    }
}
