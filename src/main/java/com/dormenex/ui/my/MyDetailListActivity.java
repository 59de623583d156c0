/*
 * Shows one paged list of account detail rows, where the kind of rows is chosen by the "type"
 * string in the starting intent. initView reads user_id and token from the "dormenex" preferences,
 * wires the back button and a pull-to-refresh layout, and initData then asks GetData for page 1.
 * GetData matches type against fixed keys, sets the matching title and calls one private loader;
 * each loader sends token, user_id, page and size to its own API endpoint. Every loader handles
 * the MyDetailBean reply the same way: code "1" binds rows to dlist, codes "37" and "38" wipe the
 * stored preferences and exit the app, and any other code toasts the server message. The pageNum
 * counter is the only paging state, and the first load, refresh and load-more all share it.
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
import java.util.List;

/**
 * Activity that hosts the detail list. It registers itself with AppManager and handles its own
 * back-button clicks through View.OnClickListener.
 */
public class MyDetailListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * ListView that every successful reply rebinds with a newly built MyDetailAdapter.
     */
    private ListView dlist;
    private ImageView back_btn;
    /**
     * Static, so every instance of this activity shares both values. initView overwrites them from
     * the "dormenex" preferences each time an instance is created, and each API call reads them at
     * the moment it is sent.
     */
    private static String user_id, token;
    /**
     * Title view. initView gives it a generic title, and GetData then replaces it with the text
     * for the matched type on every load, including refreshes and later pages.
     */
    private TextView top_name;
    /**
     * A new adapter replaces this one on each successful reply, so state held only by the adapter
     * object does not carry from one page to the next. Detail_list is the one thing every new
     * adapter is handed.
     */
    private MyDetailAdapter myDetailAdapter;
    /**
     * Key from the intent that picks both the title and the endpoint. It is read once in initView
     * and never reassigned, so one activity instance always shows one kind of detail.
     */
    private String type;
    /**
     * One list instance for the life of the activity. It is passed to every adapter the loaders
     * build, so any rows an adapter keeps in it are still there when the next adapter takes over.
     */
    private List<MyDetailBean.DetialInfo> Detail_list = new ArrayList<>();
    /**
     * Pull-to-refresh container whose two listeners drive pageNum. The findViewById result is cast
     * because RefreshLayout is the library's interface type rather than the concrete view class.
     */
    private RefreshLayout refreshLayout;

    /**
     * One-based page index sent to the server. It starts at 1, pull-to-refresh resets it to 1, and
     * each load-more adds one. After the first load and two pulls up it is 3, which with size 10
     * asks for the page covering rows 21 to 30.
     */
    private int pageNum = 1;
    /**
     * Rows per page. It stays at 10 and is passed unchanged to every request.
     */
    private int pageSize = 10;


    /**
     * The order of calls matters: initView must run before initData, because GetData reads type
     * and writes top_name, and the loaders need token and user_id, all of which initView fills in.
     * The activity is added to AppManager before any request starts, so an AppExit triggered by a
     * "37" or "38" reply is made while this activity is already registered. This method ignores
     * intiLayout's return value.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intiLayout();
        AppManager.getAppManager().addActivity(this);
        initView();
        initData();
    }
    /**
     * Returns the layout resource for this screen; this method only returns the id and does not
     * set the content view itself.
     */
    @Override
    public int intiLayout() {
        return R.layout.activity_my_detail_list;
    }

    /**
     * Reads the stored credentials and the requested type, then finds the views and attaches all
     * listeners. No request is sent here; the first page is left to initData.
     */
    @Override
    public void initView() {
        // Both values come from the "dormenex" preferences, which is the same store the loaders
        // clear when a reply carries code "37" or "38".
        user_id = SharePreferenceUtil.obtainSharePreference("dormenex", "user_id");
        token = SharePreferenceUtil.obtainSharePreference("dormenex", "token");

        // getStringExtra returns null when the extra is absent, and GetData calls type.equals
        // without a null check. The starting intent must therefore always carry a "type" string,
        // or the first load throws NullPointerException.
        type = getIntent().getStringExtra("type");

        back_btn = findViewById(R.id.back_btn);
        top_name = findViewById(R.id.top_name);
        // Placeholder title, replaced as soon as GetData matches a known type.
        top_name.setText("明细");
        // The activity itself is the click listener; onClick tells clicks apart by view id.
        back_btn.setOnClickListener(this);
        dlist = findViewById(R.id.dlist);
        refreshLayout = (RefreshLayout)findViewById(R.id.refreshLayout);

        // Pull-down handler. Going back to page 1 with isLoadingMore false makes the loader call
        // setData rather than addMore, so the list is rebuilt starting from the first page.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                GetData(false, pageNum, pageSize);
                // finishRefresh(100) closes the refresh header 100 ms after this call, not after
                // the reply arrives, because GetData only starts an asynchronous request and
                // returns at once.
                refreshlayout.finishRefresh(100);
            }
        });

        // Pull-up handler. pageNum goes up before the request is built, so from page 1 the first
        // pull asks for page 2, and the loader passes that page to addMore.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNum++;
                GetData(true, pageNum, pageSize);
                // As with finishRefresh above, the footer closes 100 ms after the request starts,
                // whether or not its reply has come back.
                refreshlayout.finishLoadMore(100);
            }
        });
    }
    /**
     * First load. pageNum is still 1 and isLoadingMore is false, so the loader binds page 1
     * through setData.
     */
    @Override
    public void initData() {
        GetData(false, pageNum, pageSize);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }


    /**
     * Sends one page request for the current type. The ifs are not chained with else, but each
     * compares the same type with a different literal, so at most one branch runs. A type that
     * matches none keeps the title set earlier and sends no request. The title is set before the
     * request, so it changes even if the request fails. Example: type "recharge" with page 2 and
     * size 10 sets the recharge title and calls GetRecharge(true, 2, 10) when reached from
     * load-more.
     */
    public void GetData(boolean isLoadingMore, int page, int size){
        // equals is called on the type field, so type must be non-null. Every literal is an exact,
        // case-sensitive match.
        if (type.equals("IncomeDetial_trade")){
            top_name.setText("自贸货款明细");
            GetIncomeDetial_trade(isLoadingMore, page, size);
        }
        if (type.equals("IncomeDetial_rebate")){
            top_name.setText("消费返利明细");
            GetIncomeDetial_rebate(isLoadingMore, page, size);
        }
        if (type.equals("ExtractDetial_factory")){
            top_name.setText("推荐厂家明细");
            GetExtractDetial_factory(isLoadingMore, page, size);
        }
        if (type.equals("ExtractDetial_business")){
            top_name.setText("推荐商家明细");
            GetExtractDetial_business(isLoadingMore, page, size);
        }
        if (type.equals("ExtractDetial_member")){
            top_name.setText("推荐会员明细");
            GetExtractDetial_member(isLoadingMore, page, size);
        }
        if (type.equals("Expenditure_sale")){
            top_name.setText("销售设定明细");
        }
        if (type.equals("Expenditure_system")){
            top_name.setText("系统服务明细");
        }
        // "consumption" and "Change_consumption" set the same title text but call different
        // loaders, so they reach different endpoints.
        if (type.equals("consumption")){
            top_name.setText("消费明细");
            GetConsumption(isLoadingMore, page, size);
        }
        if (type.equals("put_forward")){
            top_name.setText("提现明细");
        }
        if (type.equals("transfer")){
            top_name.setText("转入补贴账户明细");
            GetTransfer(isLoadingMore, page, size);
        }
        if (type.equals("external")){
            top_name.setText("现金转出明细");
            GetExternal(isLoadingMore, page, size);
        }
        if (type.equals("inside")){
            top_name.setText("现金转入明细");
            GetInside(isLoadingMore, page, size);
        }
        if (type.equals("recharge")){
            top_name.setText("现金充值明细");
            GetRecharge(isLoadingMore, page, size);
        }
        if (type.equals("confirm")){
            top_name.setText("提现已确认明细");
            GetConfirm(isLoadingMore, page, size);
        }
        if (type.equals("no_confirm")){
            top_name.setText("提现未确认明细");
            GetNoConfirm(isLoadingMore, page, size);
        }
        if (type.equals("Change_consumption")){
            top_name.setText("消费明细");
            GetChange_consumption(isLoadingMore, page, size);
        }
        if (type.equals("Change_rebate")){
            top_name.setText("返利明细");
            GetChange_rebate(isLoadingMore, page, size);
        }
        if (type.equals("Change_reward")){
            top_name.setText("零钱奖励明细");
            GetChange_reward(isLoadingMore, page, size);
        }
        if (type.equals("lq_external")){
            top_name.setText("零钱转出明细");
            GetLqExternal(isLoadingMore, page, size);
        }
        if (type.equals("lq_inside")){
            top_name.setText("零钱转入明细");
            GetLqInside(isLoadingMore, page, size);
        }
        // "zq_rebate" uses the same title text as "IncomeDetial_rebate" but loads from
        // API.HuiyuaZhengqianfanli instead of API.HuiyuaXiaofeiFanli.
        if (type.equals("zq_rebate")){
            top_name.setText("消费返利明细");
            GetZqrebate(isLoadingMore, page, size);
        }
        if (type.equals("zq_external")){
            top_name.setText("整钱转出明细");
            GetZqExternal(isLoadingMore, page, size);
        }
        if (type.equals("zq_inside")){
            top_name.setText("整钱转入明细");
            GetZqInside(isLoadingMore, page, size);
        }
        if (type.equals("Envelopes_platform")){
            top_name.setText("红包惠民补贴明细");
            Envelopes_platform(isLoadingMore, page, size);
        }
        if (type.equals("Envelopes_rebate")){
            top_name.setText("红包购买返利明细");
            Envelopes_rebate(isLoadingMore, page, size);
        }
        if (type.equals("Envelopes_hongbao")){
            top_name.setText("红包回收明细");
            Envelopes_hongbao(isLoadingMore, page, size);
        }
        if (type.equals("hongbao_external")){
            top_name.setText("红包转出明细");
            Hongbao_external(isLoadingMore, page, size);
        }
        if (type.equals("hongbao_inside")){
            top_name.setText("红包转入明细");
            Hongbao_inside(isLoadingMore, page, size);
        }
        if (type.equals("my_sale")){
            top_name.setText("自贸销售明细");
            My_sale(isLoadingMore, page, size);
        }
        if (type.equals("shengling")){
            top_name.setText("申领金账户消费明细");
            Shengling(isLoadingMore, page, size);
        }
        if (type.equals("zqbaoxiao")){
            top_name.setText("整钱报销现金回收明细");
            Zqbaoxiao(isLoadingMore, page, size);
        }
        if (type.equals("alipay_confirm")){
            top_name.setText("支付宝提现明细");
            Alipay_confirm(isLoadingMore, page, size);
        }
        // "zq_baoxiao" and "zqbaoxiao" differ only by the underscore and reach different
        // endpoints, so the extra must be spelled exactly.
        if (type.equals("zq_baoxiao")){
            top_name.setText("整钱报销明细");
            Zq_baoxiao(isLoadingMore, page, size);
        }

    }

    /**
     * Loads one page for type "IncomeDetial_trade" from API.HuiyuaZimaoHuokuan. The other loaders
     * below follow this same pattern and differ only in the endpoint. The request is asynchronous:
     * GetData has returned, and the refresh header may already be closed, by the time onSuccess or
     * onFailure runs. Nothing stops a second request from starting before the first has answered,
     * and whichever reply arrives last decides what dlist shows.
     */
    private void GetIncomeDetial_trade(boolean isLoadingMore, int page, int size) {
        API.HuiyuaZimaoHuokuan(token, user_id, page, size, new CommonCallback<MyDetailBean>() {
            @Override
            public void onSuccess(MyDetailBean data) {
                // The code is compared as the string "1", so getCode must not return null, or this
                // line throws before any branch is chosen.
                if (data.getCode().equals("1")) {
                    // isLoadingMore is true only on the load-more path; the first load and
                    // pull-to-refresh both pass false.
                    if (isLoadingMore) {
                        // A new adapter is built over the shared Detail_list, and the new page
                        // from data.getData() is passed to addMore rather than setData.
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.addMore(data.getData());
                        // Setting a new adapter makes the ListView rebind all of its rows, instead
                        // of relying on a change notification from the previous adapter.
                        dlist.setAdapter(myDetailAdapter);
                    } else {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        // On the first load or a refresh, the page goes to setData on the new
                        // adapter, so it becomes the list's starting content.
                        myDetailAdapter.setData(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    }
                } else if (data.getCode().equals("37") || (data.getCode().equals("38"))) {
                    // The toast uses the application context, so it is not tied to this activity,
                    // on which AppExit is called right afterwards.
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                } else {
                    // Any other code only shows the server's message. No adapter is set, so the
                    // list keeps whatever it showed before.
                    ToastUtil.showToast(MyDetailListActivity.this, data.getMessage());
                }
            }

            // A failed request ignores error_code and error_message and shows a fixed
            // network-error text; dlist is left unchanged.
            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(MyDetailListActivity.this, "网络异常,请稍后重试！");
            }
        });
    }

    /**
     * Loads one page for type "IncomeDetial_rebate" from API.HuiyuaXiaofeiFanli. It handles the
     * MyDetailBean reply exactly as GetIncomeDetial_trade does.
     */
    private void GetIncomeDetial_rebate(boolean isLoadingMore, int page, int size) {
        API.HuiyuaXiaofeiFanli(token, user_id, page, size, new CommonCallback<MyDetailBean>() {
            @Override
            public void onSuccess(MyDetailBean data) {
                if (data.getCode().equals("1")) {
                    // On load-more the page is appended through addMore on a new adapter that
                    // shares Detail_list; otherwise setData starts the list over.
                    if (isLoadingMore) {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.addMore(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    } else {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.setData(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    }
                } else if (data.getCode().equals("37") || (data.getCode().equals("38"))) {
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                } else {
                    ToastUtil.showToast(MyDetailListActivity.this, data.getMessage());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(MyDetailListActivity.this, "网络异常,请稍后重试！");
            }
        });
    }

    /**
     * Loads one page for type "ExtractDetial_factory" from API.HuiyuaTuijianChangjia. It passes
     * the same token, user_id, page and size arguments, and handles the reply the same way as the
     * other loaders.
     */
    private void GetExtractDetial_factory(boolean isLoadingMore, int page, int size) {
        API.HuiyuaTuijianChangjia (token, user_id, page, size, new CommonCallback<MyDetailBean>() {
            @Override
            public void onSuccess(MyDetailBean data) {
                // Only "1" binds rows; any other code leaves dlist as it is.
                if (data.getCode().equals("1")) {
                    if (isLoadingMore) {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.addMore(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    } else {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.setData(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    }
                } else if (data.getCode().equals("37") || (data.getCode().equals("38"))) {
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                } else {
                    ToastUtil.showToast(MyDetailListActivity.this, data.getMessage());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(MyDetailListActivity.this, "网络异常,请稍后重试！");
            }
        });
    }

    /**
     * Loads one page for type "ExtractDetial_business" from API.HuiyuaTuijianShangjia. The reply
     * goes through the same three-way split on the code: bind rows, exit, or toast.
     */
    private void GetExtractDetial_business(boolean isLoadingMore, int page, int size) {
        API.HuiyuaTuijianShangjia (token, user_id, page, size, new CommonCallback<MyDetailBean>() {
            @Override
            public void onSuccess(MyDetailBean data) {
                if (data.getCode().equals("1")) {
                    // On load-more, addMore receives only the newly fetched page; on page 1,
                    // setData receives it.
                    if (isLoadingMore) {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.addMore(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    } else {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.setData(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    }
                } else if (data.getCode().equals("37") || (data.getCode().equals("38"))) {
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                } else {
                    ToastUtil.showToast(MyDetailListActivity.this, data.getMessage());
                }
            }

            // A network failure shows only a fixed message, and the list keeps its current rows.
            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(MyDetailListActivity.this, "网络异常,请稍后重试！");
            }
        });
    }

    /**
     * Loads one page for type "ExtractDetial_member" from API.HuiyuaTuijianHuiyuan. It handles the
     * reply the same way as the other loaders.
     */
    private void GetExtractDetial_member(boolean isLoadingMore, int page, int size) {
        API.HuiyuaTuijianHuiyuan(token, user_id, page, size, new CommonCallback<MyDetailBean>() {
            @Override
            public void onSuccess(MyDetailBean data) {
                if (data.getCode().equals("1")) {
                    // On load-more with code "1", the page is appended through addMore on a new
                    // adapter built over Detail_list.
                    if (isLoadingMore) {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.addMore(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    } else {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.setData(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    }
                } else if (data.getCode().equals("37") || (data.getCode().equals("38"))) {
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                } else {
                    ToastUtil.showToast(MyDetailListActivity.this, data.getMessage());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(MyDetailListActivity.this, "网络异常,请稍后重试！");
            }
        });
    }


    /**
     * Loads one page for type "transfer" from API.HuiyuaButie. The handling matches
     * GetIncomeDetial_trade: bind on "1", exit on "37" or "38", and toast otherwise.
     */
    private void GetTransfer(boolean isLoadingMore, int page, int size) {
        API.HuiyuaButie (token, user_id, page, size, new CommonCallback<MyDetailBean>() {
            @Override
            public void onSuccess(MyDetailBean data) {
                if (data.getCode().equals("1")) {
                    // Which list call is made depends only on how GetData was reached, not on
                    // anything in the reply.
                    if (isLoadingMore) {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.addMore(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    } else {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.setData(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    }
                } else if (data.getCode().equals("37") || (data.getCode().equals("38"))) {
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                } else {
                    ToastUtil.showToast(MyDetailListActivity.this, data.getMessage());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(MyDetailListActivity.this, "网络异常,请稍后重试！");
            }
        });
    }

    /**
     * Loads one page for type "consumption" from API.HuiyuaXiaofei. Type "Change_consumption" uses
     * GetChange_consumption instead.
     */
    private void GetConsumption(boolean isLoadingMore, int page, int size) {
        API.HuiyuaXiaofei (token, user_id, page, size, new CommonCallback<MyDetailBean>() {
            @Override
            public void onSuccess(MyDetailBean data) {
                if (data.getCode().equals("1")) {
                    // addMore is used on load-more and setData otherwise, each time on a freshly
                    // built adapter.
                    if (isLoadingMore) {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.addMore(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    } else {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.setData(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    }
                } else if (data.getCode().equals("37") || (data.getCode().equals("38"))) {
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                } else {
                    ToastUtil.showToast(MyDetailListActivity.this, data.getMessage());
                }
            }

            // Connection-level failures land here, with a fixed message regardless of error_code.
            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(MyDetailListActivity.this, "网络异常,请稍后重试！");
            }
        });
    }

    /**
     * Loads one page for type "inside" from API.HuiyuaZhuanru. It uses the shared pattern: bind on
     * "1", clear and exit on "37" or "38", and toast otherwise.
     */
    private void GetInside(boolean isLoadingMore, int page, int size) {
        API.HuiyuaZhuanru (token, user_id, page, size, new CommonCallback<MyDetailBean>() {
            @Override
            public void onSuccess(MyDetailBean data) {
                // The reply's code decides the outcome before any rows are looked at.
                if (data.getCode().equals("1")) {
                    if (isLoadingMore) {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.addMore(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    } else {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.setData(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    }
                } else if (data.getCode().equals("37") || (data.getCode().equals("38"))) {
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                } else {
                    ToastUtil.showToast(MyDetailListActivity.this, data.getMessage());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(MyDetailListActivity.this, "网络异常,请稍后重试！");
            }
        });
    }

    /**
     * Loads one page for type "external" from API.HuiyuaZhuanchu. It sends the same four arguments
     * as every loader and runs the same callback logic.
     */
    private void GetExternal(boolean isLoadingMore, int page, int size) {
        API.HuiyuaZhuanchu (token, user_id, page, size, new CommonCallback<MyDetailBean>() {
            @Override
            public void onSuccess(MyDetailBean data) {
                if (data.getCode().equals("1")) {
                    // On load-more the page goes to addMore; on page 1, setData gets it.
                    if (isLoadingMore) {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.addMore(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    } else {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.setData(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    }
                } else if (data.getCode().equals("37") || (data.getCode().equals("38"))) {
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                } else {
                    ToastUtil.showToast(MyDetailListActivity.this, data.getMessage());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(MyDetailListActivity.this, "网络异常,请稍后重试！");
            }
        });
    }

    /**
     * Loads one page for type "recharge" from API.HuiyuaChongzhiJilu. Example: the first load
     * calls this with false, 1 and 10, and a "1" reply binds those rows through setData.
     */
    private void GetRecharge(boolean isLoadingMore, int page, int size) {
        API.HuiyuaChongzhiJilu (token, user_id, page, size, new CommonCallback<MyDetailBean>() {
            @Override
            public void onSuccess(MyDetailBean data) {
                if (data.getCode().equals("1")) {
                    // A later pull-up reaches here with true, and the new page goes through
                    // addMore.
                    if (isLoadingMore) {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.addMore(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    } else {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.setData(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    }
                } else if (data.getCode().equals("37") || (data.getCode().equals("38"))) {
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                } else {
                    ToastUtil.showToast(MyDetailListActivity.this, data.getMessage());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(MyDetailListActivity.this, "网络异常,请稍后重试！");
            }
        });
    }


    /**
     * Loads one page for type "confirm" from API.HuiyuaTixianQuerren. The reply is handled the
     * same way as in every other loader in this activity.
     */
    private void GetConfirm(boolean isLoadingMore, int page, int size) {
        API.HuiyuaTixianQuerren (token, user_id, page, size, new CommonCallback<MyDetailBean>() {
            @Override
            public void onSuccess(MyDetailBean data) {
                if (data.getCode().equals("1")) {
                    // The new adapter is handed Detail_list on both paths; only the call that
                    // receives data.getData() differs.
                    if (isLoadingMore) {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.addMore(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    } else {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.setData(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    }
                } else if (data.getCode().equals("37") || (data.getCode().equals("38"))) {
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                } else {
                    ToastUtil.showToast(MyDetailListActivity.this, data.getMessage());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(MyDetailListActivity.this, "网络异常,请稍后重试！");
            }
        });
    }

    /**
     * Loads one page for type "no_confirm" from API.HuiyuaTixianWeiqueren, with the standard
     * handling of the three code outcomes.
     */
    private void GetNoConfirm(boolean isLoadingMore, int page, int size) {
        API.HuiyuaTixianWeiqueren(token, user_id, page, size, new CommonCallback<MyDetailBean>() {
            @Override
            public void onSuccess(MyDetailBean data) {
                if (data.getCode().equals("1")) {
                    // On load-more the new page is appended; otherwise setData replaces the list's
                    // content.
                    if (isLoadingMore) {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.addMore(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    } else {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.setData(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    }
                } else if (data.getCode().equals("37") || (data.getCode().equals("38"))) {
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                } else {
                    ToastUtil.showToast(MyDetailListActivity.this, data.getMessage());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(MyDetailListActivity.this, "网络异常,请稍后重试！");
            }
        });

    }

    /**
     * Loads one page for type "Change_consumption" from API.HuiyuaLingqianXioafei. It uses the
     * same reply handling as GetConsumption but a different endpoint.
     */
    private void GetChange_consumption(boolean isLoadingMore, int page, int size) {
        API.HuiyuaLingqianXioafei(token, user_id, page, size, new CommonCallback<MyDetailBean>() {
            @Override
            public void onSuccess(MyDetailBean data) {
                if (data.getCode().equals("1")) {
                    // The branch follows isLoadingMore, which the caller fixed when it called
                    // GetData.
                    if (isLoadingMore) {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.addMore(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    } else {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.setData(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    }
                } else if (data.getCode().equals("37") || (data.getCode().equals("38"))) {
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                } else {
                    ToastUtil.showToast(MyDetailListActivity.this, data.getMessage());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(MyDetailListActivity.this, "网络异常,请稍后重试！");
            }
        });
    }

    /**
     * Loads one page for type "Change_rebate" from API.HuiyuaLingqianFanli. It binds on "1",
     * clears and exits on "37" or "38", and toasts any other code.
     */
    private void GetChange_rebate(boolean isLoadingMore, int page, int size) {
        API.HuiyuaLingqianFanli(token, user_id, page, size, new CommonCallback<MyDetailBean>() {
            @Override
            public void onSuccess(MyDetailBean data) {
                if (data.getCode().equals("1")) {
                    if (isLoadingMore) {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.addMore(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    } else {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.setData(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    }
                } else if (data.getCode().equals("37") || (data.getCode().equals("38"))) {
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                } else {
                    ToastUtil.showToast(MyDetailListActivity.this, data.getMessage());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(MyDetailListActivity.this, "网络异常,请稍后重试！");
            }
        });
    }

    /**
     * Loads one page for type "Change_reward" from API.HuiyuaLingqianJianli. The flow is the same
     * as the other loaders: one asynchronous request, then a three-way split on the code.
     */
    private void GetChange_reward(boolean isLoadingMore, int page, int size) {
        API.HuiyuaLingqianJianli(token, user_id, page, size, new CommonCallback<MyDetailBean>() {
            @Override
            public void onSuccess(MyDetailBean data) {
                if (data.getCode().equals("1")) {
                    // On load-more the fetched page goes to addMore; on the first page or a
                    // refresh it goes to setData.
                    if (isLoadingMore) {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.addMore(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    } else {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.setData(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    }
                } else if (data.getCode().equals("37") || (data.getCode().equals("38"))) {
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                } else {
                    ToastUtil.showToast(MyDetailListActivity.this, data.getMessage());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(MyDetailListActivity.this, "网络异常,请稍后重试！");
            }
        });
    }

    /**
     * Loads one page for type "lq_inside" from API.HuiyuaLingqianZhuanru. The callback is
     * identical to the shared pattern.
     */
    private void GetLqInside(boolean isLoadingMore, int page, int size) {
        API.HuiyuaLingqianZhuanru(token, user_id, page, size, new CommonCallback<MyDetailBean>() {
            @Override
            public void onSuccess(MyDetailBean data) {
                // Only code "1" changes what dlist shows.
                if (data.getCode().equals("1")) {
                    if (isLoadingMore) {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.addMore(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    } else {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.setData(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    }
                } else if (data.getCode().equals("37") || (data.getCode().equals("38"))) {
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                } else {
                    ToastUtil.showToast(MyDetailListActivity.this, data.getMessage());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(MyDetailListActivity.this, "网络异常,请稍后重试！");
            }
        });
    }

    /**
     * Loads one page for type "lq_external" from API.HuiyuaLingqianZhuanchu, with the same reply
     * handling as every other loader.
     */
    private void GetLqExternal(boolean isLoadingMore, int page, int size) {
        API.HuiyuaLingqianZhuanchu(token, user_id, page, size, new CommonCallback<MyDetailBean>() {
            @Override
            public void onSuccess(MyDetailBean data) {
                if (data.getCode().equals("1")) {
                    if (isLoadingMore) {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.addMore(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    } else {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.setData(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    }
                } else if (data.getCode().equals("37") || (data.getCode().equals("38"))) {
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                } else {
                    ToastUtil.showToast(MyDetailListActivity.this, data.getMessage());
                }
            }

            // A transport failure shows the fixed network text, and the list stays as it is.
            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(MyDetailListActivity.this, "网络异常,请稍后重试！");
            }
        });
    }

    /**
     * Loads one page for type "zq_rebate" from API.HuiyuaZhengqianfanli. It handles the reply like
     * GetIncomeDetial_trade.
     */
    private void GetZqrebate(boolean isLoadingMore, int page, int size) {
        API.HuiyuaZhengqianfanli(token, user_id, page, size, new CommonCallback<MyDetailBean>() {
            @Override
            public void onSuccess(MyDetailBean data) {
                if (data.getCode().equals("1")) {
                    // addMore is called on load-more and setData otherwise, on an adapter over the
                    // shared Detail_list.
                    if (isLoadingMore) {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.addMore(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    } else {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.setData(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    }
                } else if (data.getCode().equals("37") || (data.getCode().equals("38"))) {
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                } else {
                    ToastUtil.showToast(MyDetailListActivity.this, data.getMessage());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(MyDetailListActivity.this, "网络异常,请稍后重试！");
            }
        });
    }

    /**
     * Loads one page for type "zq_inside" from API.HuiyuaZhengqianZhuanru. It binds on "1", exits
     * on "37" or "38", and toasts otherwise.
     */
    private void GetZqInside(boolean isLoadingMore, int page, int size) {
        API.HuiyuaZhengqianZhuanru(token, user_id, page, size, new CommonCallback<MyDetailBean>() {
            @Override
            public void onSuccess(MyDetailBean data) {
                if (data.getCode().equals("1")) {
                    if (isLoadingMore) {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.addMore(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    } else {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.setData(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    }
                } else if (data.getCode().equals("37") || (data.getCode().equals("38"))) {
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                } else {
                    ToastUtil.showToast(MyDetailListActivity.this, data.getMessage());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(MyDetailListActivity.this, "网络异常,请稍后重试！");
            }
        });
    }

    /**
     * Loads one page for type "zq_external" from API.HuiyuaZhengqianZhuanchu, following the same
     * callback pattern.
     */
    private void GetZqExternal(boolean isLoadingMore, int page, int size) {
        API.HuiyuaZhengqianZhuanchu(token, user_id, page, size, new CommonCallback<MyDetailBean>() {
            @Override
            public void onSuccess(MyDetailBean data) {
                if (data.getCode().equals("1")) {
                    // On load-more the page is appended to what the new adapter is given.
                    if (isLoadingMore) {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.addMore(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    } else {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.setData(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    }
                } else if (data.getCode().equals("37") || (data.getCode().equals("38"))) {
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                } else {
                    ToastUtil.showToast(MyDetailListActivity.this, data.getMessage());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(MyDetailListActivity.this, "网络异常,请稍后重试！");
            }
        });
    }

    /**
     * Loads one page for type "Envelopes_platform" from API.HuiyuaHongbaobutie. It uses the
     * standard three-way handling of the reply code.
     */
    private void Envelopes_platform(boolean isLoadingMore, int page, int size) {
        API.HuiyuaHongbaobutie(token, user_id, page, size, new CommonCallback<MyDetailBean>() {
            @Override
            public void onSuccess(MyDetailBean data) {
                // Every other code, including an empty one, skips binding and ends in one of the
                // toast branches.
                if (data.getCode().equals("1")) {
                    if (isLoadingMore) {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.addMore(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    } else {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.setData(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    }
                } else if (data.getCode().equals("37") || (data.getCode().equals("38"))) {
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                } else {
                    ToastUtil.showToast(MyDetailListActivity.this, data.getMessage());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(MyDetailListActivity.this, "网络异常,请稍后重试！");
            }
        });
    }

    /**
     * Loads one page for type "Envelopes_rebate" from API.HuiyuaHongbaofanli, with the same
     * callback logic as the other loaders.
     */
    private void Envelopes_rebate(boolean isLoadingMore, int page, int size) {
        API.HuiyuaHongbaofanli(token, user_id, page, size, new CommonCallback<MyDetailBean>() {
            @Override
            public void onSuccess(MyDetailBean data) {
                if (data.getCode().equals("1")) {
                    // On load-more, addMore receives data.getData(); on the first page or a
                    // refresh, setData receives it.
                    if (isLoadingMore) {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.addMore(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    } else {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.setData(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    }
                } else if (data.getCode().equals("37") || (data.getCode().equals("38"))) {
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                } else {
                    ToastUtil.showToast(MyDetailListActivity.this, data.getMessage());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(MyDetailListActivity.this, "网络异常,请稍后重试！");
            }
        });
    }

    /**
     * Loads one page for type "Envelopes_hongbao" from API.HuiyuaHongbaoHuishou. The reply
     * handling is shared with every other loader.
     */
    private void Envelopes_hongbao(boolean isLoadingMore, int page, int size) {
        API.HuiyuaHongbaoHuishou(token, user_id, page, size, new CommonCallback<MyDetailBean>() {
            @Override
            public void onSuccess(MyDetailBean data) {
                if (data.getCode().equals("1")) {
                    if (isLoadingMore) {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.addMore(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    } else {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.setData(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    }
                } else if (data.getCode().equals("37") || (data.getCode().equals("38"))) {
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                } else {
                    ToastUtil.showToast(MyDetailListActivity.this, data.getMessage());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(MyDetailListActivity.this, "网络异常,请稍后重试！");
            }
        });
    }

    /**
     * Loads one page for type "hongbao_external" from API.HuiyuaHongbaoZhuanChu, using the
     * standard pattern.
     */
    private void Hongbao_external(boolean isLoadingMore, int page, int size) {
        API.HuiyuaHongbaoZhuanChu(token, user_id, page, size, new CommonCallback<MyDetailBean>() {
            @Override
            public void onSuccess(MyDetailBean data) {
                if (data.getCode().equals("1")) {
                    // The list call depends on isLoadingMore: addMore appends, setData replaces.
                    if (isLoadingMore) {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.addMore(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    } else {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.setData(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    }
                } else if (data.getCode().equals("37") || (data.getCode().equals("38"))) {
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                } else {
                    ToastUtil.showToast(MyDetailListActivity.this, data.getMessage());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(MyDetailListActivity.this, "网络异常,请稍后重试！");
            }
        });
    }

    /**
     * Loads one page for type "hongbao_inside" from API.HuiyuaHongbaoZhuanru. The reply goes
     * through the usual code split.
     */
    private void Hongbao_inside(boolean isLoadingMore, int page, int size) {
        API.HuiyuaHongbaoZhuanru(token, user_id, page, size, new CommonCallback<MyDetailBean>() {
            @Override
            public void onSuccess(MyDetailBean data) {
                if (data.getCode().equals("1")) {
                    if (isLoadingMore) {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.addMore(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    } else {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.setData(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    }
                } else if (data.getCode().equals("37") || (data.getCode().equals("38"))) {
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                } else {
                    ToastUtil.showToast(MyDetailListActivity.this, data.getMessage());
                }
            }

            // Connection failures show only the fixed message.
            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(MyDetailListActivity.this, "网络异常,请稍后重试！");
            }
        });
    }

    /**
     * Loads one page for type "my_sale" from API.HuiyuaGoodsMingxi. It sends the same arguments and handles the reply the
     * same way as the other loaders.
     */
    private void My_sale(boolean isLoadingMore, int page, int size) {
        API.HuiyuaGoodsMingxi(token, user_id, page, size, new CommonCallback<MyDetailBean>() {
            @Override
            public void onSuccess(MyDetailBean data) {
                if (data.getCode().equals("1")) {
                    // On load-more the page is appended through addMore; otherwise setData starts
                    // the list over.
                    if (isLoadingMore) {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.addMore(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    } else {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.setData(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    }
                } else if (data.getCode().equals("37") || (data.getCode().equals("38"))) {
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                } else {
                    ToastUtil.showToast(MyDetailListActivity.this, data.getMessage());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(MyDetailListActivity.this, "网络异常,请稍后重试！");
            }
        });
    }

    /**
     * Loads one page for type "shengling" from API.HuiyuaShenlingjin, with the standard reply
     * handling.
     */
    private void Shengling(boolean isLoadingMore, int page, int size) {
        API.HuiyuaShenlingjin(token, user_id, page, size, new CommonCallback<MyDetailBean>() {
            @Override
            public void onSuccess(MyDetailBean data) {
                if (data.getCode().equals("1")) {
                    if (isLoadingMore) {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.addMore(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    } else {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.setData(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    }
                } else if (data.getCode().equals("37") || (data.getCode().equals("38"))) {
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                } else {
                    ToastUtil.showToast(MyDetailListActivity.this, data.getMessage());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(MyDetailListActivity.this, "网络异常,请稍后重试！");
            }
        });
    }

    /**
     * Loads one page for type "zqbaoxiao" from API.HuiyuaHuishouMingxi. Note that "zq_baoxiao" is
     * a different type and goes to Zq_baoxiao.
     */
    private void Zqbaoxiao(boolean isLoadingMore, int page, int size) {
        API.HuiyuaHuishouMingxi(token, user_id, page, size, new CommonCallback<MyDetailBean>() {
            @Override
            public void onSuccess(MyDetailBean data) {
                if (data.getCode().equals("1")) {
                    // On load-more the page goes to addMore; on the first page or a refresh,
                    // setData gets it.
                    if (isLoadingMore) {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.addMore(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    } else {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.setData(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    }
                } else if (data.getCode().equals("37") || (data.getCode().equals("38"))) {
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                } else {
                    ToastUtil.showToast(MyDetailListActivity.this, data.getMessage());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(MyDetailListActivity.this, "网络异常,请稍后重试！");
            }
        });
    }

    /**
     * Loads one page for type "alipay_confirm" from API.HuiyuaZhifubaoRec. It binds on "1", exits
     * on "37" or "38", and toasts any other code.
     */
    private void Alipay_confirm(boolean isLoadingMore, int page, int size) {
        API.HuiyuaZhifubaoRec(token, user_id, page, size, new CommonCallback<MyDetailBean>() {
            @Override
            public void onSuccess(MyDetailBean data) {
                if (data.getCode().equals("1")) {
                    if (isLoadingMore) {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.addMore(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    } else {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.setData(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    }
                } else if (data.getCode().equals("37") || (data.getCode().equals("38"))) {
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                } else {
                    // The server's own message is shown as it arrives.
                    ToastUtil.showToast(MyDetailListActivity.this, data.getMessage());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(MyDetailListActivity.this, "网络异常,请稍后重试！");
            }
        });
    }

    /**
     * Loads one page for type "zq_baoxiao" from API.HuiyuaZhengqianabaoxiao. This is the last
     * loader, and it handles the reply exactly as the others do.
     */
    private void Zq_baoxiao(boolean isLoadingMore, int page, int size) {
        API.HuiyuaZhengqianabaoxiao(token, user_id, page, size, new CommonCallback<MyDetailBean>() {
            @Override
            public void onSuccess(MyDetailBean data) {
                if (data.getCode().equals("1")) {
                    // On load-more, addMore receives the new page; otherwise setData receives it,
                    // each time on a new adapter over Detail_list.
                    if (isLoadingMore) {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.addMore(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    } else {
                        myDetailAdapter = new MyDetailAdapter(MyDetailListActivity.this, Detail_list);
                        myDetailAdapter.setData(data.getData());
                        dlist.setAdapter(myDetailAdapter);
                    }
                } else if (data.getCode().equals("37") || (data.getCode().equals("38"))) {
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                } else {
                    ToastUtil.showToast(MyDetailListActivity.this, data.getMessage());
                }
            }

            // A network failure shows the fixed message, and dlist keeps its previous rows.
            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(MyDetailListActivity.this, "网络异常,请稍后重试！");
            }
        });
    }


}
