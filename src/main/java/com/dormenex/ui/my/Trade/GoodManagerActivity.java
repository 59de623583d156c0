/*
 * Shows the signed-in user's product list and lets each row be taken off or put back on sale
 * through a confirmation popup. initView reads user_id and token from shared preferences and wires
 * the adapter's item clicks, then initData loads the first page through GetData. The toggle button
 * on a row stores goodsId and isShangjia and shows the popup, and okBack later reads both fields
 * to choose GoodsXiajia or GoodsShangjia. Each of the three requests treats code "1" as success,
 * while codes "37" or "38" clear the stored preferences and exit the app.
 */
package com.dormenex.ui.my.Trade;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormenex.R;
import com.dormenex.adapter.GoodManagerAdapter;
import com.dormenex.api.API;
import com.dormenex.api.callback.CommonCallback;
import com.dormenex.bean.BaseBean;
import com.dormenex.bean.TradeBean;
import com.dormenex.ui.BaseActivity;
import com.dormenex.util.AppManager;
import com.dormenex.util.SharePreferenceUtil;
import com.dormenex.util.ToastUtil;
import com.dormenex.view.IsOkPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品管理列表页面
 */
public class GoodManagerActivity extends BaseActivity implements View.OnClickListener {
    private ImageView back_btn;
    private TextView top_name;

    private LinearLayoutManager linearLayoutManager;
    private RecyclerView rv_goods_fra;
    private GoodManagerAdapter goodManagerAdapter;
    /**
     * Replaced by each page GetData receives; item click positions from the adapter are looked up
     * in this list.
     */
    private List<TradeBean.Goodsinfo> dataList = new ArrayList<>();

    /**
     * Page index and size sent with every list request, including the reloads after a shelf
     * change.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * True while the selected product is on sale; set from the row's stock before the popup opens,
     * read by okBack to choose the request, and flipped after a successful change.
     */
    private boolean isShangjia = true;//默认上架

    /**
     * goodsId is filled by the toggle button click and read by isOkback when the user confirms.
     */
    private String user_id, token, goodsId;
    /**
     * Used only as the anchor view so both popups can be shown at the bottom of the window.
     */
    private LinearLayout pop;
    private IsOkPopupWindow isOkPopupWindow;
    private IsOkPopupWindow delPop;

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
        return R.layout.activity_good_manager;
    }

    @Override
    public void initView() {
        // Both values are read once here and sent unchanged by GetData and the shelf requests.
        user_id = SharePreferenceUtil.obtainSharePreference("dormenex", "user_id");
        token = SharePreferenceUtil.obtainSharePreference("dormenex", "token");

        back_btn = findViewById(R.id.back_btn);
        top_name = findViewById(R.id.top_name);
        top_name.setText("产品管理");
        back_btn.setOnClickListener(this);

        rv_goods_fra = findViewById(R.id.rv_goods_fra);
        // With nested scrolling off, an enclosing scroll container drives the list's scrolling
        // instead of the list itself.
        rv_goods_fra.setNestedScrollingEnabled(false);
        linearLayoutManager = new LinearLayoutManager(this);
        rv_goods_fra.setLayoutManager(linearLayoutManager);
        rv_goods_fra.setFocusable(false);

        goodManagerAdapter = new GoodManagerAdapter(GoodManagerActivity.this);
        rv_goods_fra.setAdapter(goodManagerAdapter);
        pop = findViewById(R.id.goods);
        // Both popups are built with the same argument 3; only the callback differs, isOkback for
        // shelf changes and isDelback for delete.
        isOkPopupWindow = new IsOkPopupWindow(this, 3, isOkback);
        delPop = new IsOkPopupWindow(this, 3, isDelback);
        //点击事件 position是点击的哪一个item，view是那个item的哪个部分被点击了
        goodManagerAdapter.setOnItemClickListener(new GoodManagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_lower://上下架
                        goodsId = dataList.get(position).getId();
                        // Only a stock string of exactly "0" counts as off sale: stock "0" gives
                        // false and the popup asks to put the product on sale, while any other
                        // value, including null, gives true.
                        isShangjia = !"0".equals(dataList.get(position).getKucun());//库存0为已下架
                        // The title is chosen from the isShangjia value computed just above, after
                        // the popup is shown.
                        isOkPopupWindow.showAtLocation(pop, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        if (isShangjia) {
                            isOkPopupWindow.SetTitleText("确保产品下架吗？");
                        } else {
                            isOkPopupWindow.SetTitleText("确保产品上架吗？");
                        }
                        break;
                    case R.id.btn_del://删除
                        delPop.showAtLocation(pop, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        delPop.SetTitleText("确认删除产品吗？");
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        // Loads the first page; isLoadingMore is false, so the adapter's rows are replaced rather
        // than appended to.
        GetData(false, pageNum, pageSize);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }

    private void GetData(boolean isLoadingMore, int pageNum, int pageSize) {
        API.HuiyuaGoodsGuanli(token, user_id, pageNum, pageSize, new CommonCallback<TradeBean>() {

            @Override
            public void onSuccess(TradeBean data) {
                if (data.getCode().equals("1")) {
                    dataList = data.getData();
                    // isLoadingMore decides whether the received page is appended to the adapter
                    // or replaces its rows.
                    if (isLoadingMore) {
                        goodManagerAdapter.addMore(dataList);
                    } else {
                        goodManagerAdapter.setData(dataList);
                    }
                } else if (data.getCode().equals("37") || data.getCode().equals("38")) {//清除登录信息并退出
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    // Clears every preference stored under "dormenex", including user_id and
                    // token, before exiting the whole app through AppManager.
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                } else {
                    // This request also runs as the reload after a shelf change, so the
                    // confirmation popup may still be open and is closed before the error toast.
                    if (isOkPopupWindow.isShowing()) {
                        isOkPopupWindow.dismiss();
                    }
                    ToastUtil.showToast(GoodManagerActivity.this, data.getMessage());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                if (isOkPopupWindow.isShowing()) {
                    isOkPopupWindow.dismiss();
                }
                ToastUtil.showToast(GoodManagerActivity.this, "网络异常,请稍后重试！");
            }
        });
    }

    /*
    下架
     */
    private void GoodsXiajia(String id) {
        API.HuiyuaGoodsXiajia(token, id, new CommonCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                if (data.getCode().equals("1")) {
                    // On success isShangjia is set to match the new state and page pageNum is
                    // reloaded with setData, so the row shows its fresh stock.
                    isShangjia = false;
                    GetData(false, pageNum, pageSize);
                    // The popup stays open while the request runs and is closed here, after the
                    // reload has been started.
                    if (isOkPopupWindow.isShowing()) {
                        isOkPopupWindow.dismiss();
                    }
                } else if (data.getCode().equals("37") || data.getCode().equals("38")) {
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                } else {
                    if (isOkPopupWindow.isShowing()) {
                        isOkPopupWindow.dismiss();
                    }
                    ToastUtil.showToast(GoodManagerActivity.this, data.getMessage());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                if (isOkPopupWindow.isShowing()) {
                    isOkPopupWindow.dismiss();
                }
                ToastUtil.showToast(GoodManagerActivity.this, "网络异常,请稍后重试！");
            }
        });
    }

    /*
    上架
     */
    private void GoodsShangjia(String id) {
        API.HuiyuaGoodsShangjia(token, id, new CommonCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                if (data.getCode().equals("1")) {
                    // Same steps as GoodsXiajia: marks the product as on sale, reloads the list
                    // and closes the popup.
                    isShangjia = true;
                    GetData(false, pageNum, pageSize);
                    if (isOkPopupWindow.isShowing()) {
                        isOkPopupWindow.dismiss();
                    }
                } else if (data.getCode().equals("37") || data.getCode().equals("38")) {
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                } else {
                    if (isOkPopupWindow.isShowing()) {
                        isOkPopupWindow.dismiss();
                    }
                    ToastUtil.showToast(GoodManagerActivity.this, data.getMessage());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                if (isOkPopupWindow.isShowing()) {
                    isOkPopupWindow.dismiss();
                }
                ToastUtil.showToast(GoodManagerActivity.this, "网络异常,请稍后重试！");
            }
        });
    }

    /**
     * Confirm handler for the shelf popup; it uses goodsId and isShangjia from the last toggle
     * click and leaves closing the popup to the request callbacks.
     */
    IsOkPopupWindow.IsOkBack isOkback = new IsOkPopupWindow.IsOkBack() {
        @Override
        public void okBack() {
            if (isShangjia) {//商品上下架
                GoodsXiajia(goodsId);
            } else {
                GoodsShangjia(goodsId);
            }
        }

        @Override
        public void cancel() {
            if (isOkPopupWindow.isShowing()) {
                isOkPopupWindow.dismiss();
            }
        }
    };
    IsOkPopupWindow.IsOkBack isDelback = new IsOkPopupWindow.IsOkBack() {
        @Override
        public void okBack() {
        }

        @Override
        public void cancel() {
            // Cancel closes the delete popup only if it is showing.
            if (delPop.isShowing()) {
                delPop.dismiss();
            }
        }
    };
}
