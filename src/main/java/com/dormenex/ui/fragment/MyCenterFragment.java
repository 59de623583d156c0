/*
 * Shows the logged-in user's personal center. The stored user id, name and token are read from
 * shared preferences. An empty id opens the login screen; otherwise GetInfo fetches member data to
 * fill the grade label, QR image and four order-count badges. initViews binds the views and
 * listeners once the layout is inflated. GetInfo runs at creation, each time the fragment is shown
 * again, and on pull-to-refresh. onClick sends each tile to its screen, while the exit tile opens
 * a confirm popup whose ok callback clears preferences and exits the app.
 */
package com.dormenex.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dormenex.R;
import com.dormenex.api.API;
import com.dormenex.api.callback.CommonCallback;
import com.dormenex.bean.IndexBean;
import com.dormenex.ui.LoginActivity;
import com.dormenex.ui.my.Address.AddressListActivity;
import com.dormenex.ui.my.Apply.ApplyActivity;
import com.dormenex.ui.my.DistributionActivity;
import com.dormenex.ui.my.Extension.ExtensionActivity;
import com.dormenex.ui.my.MemberOrderActivity;
import com.dormenex.ui.my.OrderListActivity;
import com.dormenex.ui.my.PrizeActivity;
import com.dormenex.ui.my.Trade.TradeActivity;
import com.dormenex.ui.my.moneyManager.MoneyManagerActivity;
import com.dormenex.ui.my.needManager.needActivity;
import com.dormenex.util.AppManager;
import com.dormenex.util.SharePreferenceUtil;
import com.dormenex.util.ToastUtil;
import com.dormenex.view.IsOkPopupWindow;
import com.squareup.picasso.Picasso;

import q.rorbin.badgeview.QBadgeView;

/**
 * 我的信息
 */
public class MyCenterFragment extends Fragment implements View.OnClickListener {

    private View view = null;

    private TextView tv_username;
    private TextView tv_grade;
    private ImageView iv_erweima;
    //我的订单
    private ImageView iv_buy;
    private ImageView iv_deliver;
    private ImageView iv_collect;
    private ImageView iv_cancel;
    private QBadgeView badge_buy, badge_deliver, badge_collect, badge_cancel;
    private RelativeLayout rl_buy;
    private RelativeLayout rl_deliver;
    private RelativeLayout rl_collect;
    private RelativeLayout rl_cancel;
    //我的钱包
    private RelativeLayout my_money_rl;
    //分销中心
    private RelativeLayout my_distribution_rl;
    //实用工具
    private RelativeLayout my_need_rl;
    private RelativeLayout my_order_rl;
    private RelativeLayout my_address_rl;
    private RelativeLayout my_trade_rl;
    private RelativeLayout my_apply_rl;
    private RelativeLayout my_extension_rl;
    private RelativeLayout my_exit_rl;
    /**
     * These three are static, so every instance of this fragment shares them. They are reloaded
     * from the "dormenex" preferences in initViews, and onHiddenChanged reloads user_id and token
     * again.
     */
    private static String user_id;
    /**
     * Read only in initViews, so the name label is not updated when the fragment is shown again.
     */
    private static String user_name;
    private static String token;
    private RefreshLayout refreshLayout;
    /**
     * Holds the data from the last response with code "1"; each such response replaces it.
     */
    private IndexBean.IndexInfo indexInfo;

    /**
     * Created in initViews and shown only by the exit tile; its buttons report back through
     * isOkback.
     */
    private IsOkPopupWindow isOkPopupWindow;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.my_center_fragment, container, false);
        initViews();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This runs only on show/hide changes, not on first creation, which is why initViews
        // repeats the same login check. Token is reloaded here but user_name is not.
        if (!hidden){
            user_id = SharePreferenceUtil.obtainSharePreference("dormenex", "user_id");
            token = SharePreferenceUtil.obtainSharePreference("dormenex", "token");
            if (TextUtils.isEmpty(user_id)) {
                Intent its = new Intent();
                its.setClass(getActivity(), LoginActivity.class);
                startActivity(its);
            } else {
                GetInfo();
            }
        }
    }

    /**
     * Reads the stored credentials, then either redirects to login or starts GetInfo, and then
     * binds the views. The GetInfo callback writes to tv_grade, iv_erweima and the badges assigned
     * further down, so it must not run before this method returns.
     */
    private void initViews() {
        user_id = SharePreferenceUtil.obtainSharePreference("dormenex", "user_id");
        user_name = SharePreferenceUtil.obtainSharePreference("dormenex", "user_name");
        token = SharePreferenceUtil.obtainSharePreference("dormenex", "token");
        // An empty or missing user_id means no login. The views are still bound afterwards, so the
        // fragment stays usable behind the login screen.
        if (TextUtils.isEmpty(user_id)) {
            Intent its = new Intent();
            its.setClass(getActivity(), LoginActivity.class);
            startActivity(its);
        } else {
            GetInfo();
        }
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);

        // isOkback is an instance field initializer, so it is already set by the time onCreateView
        // calls this.
        isOkPopupWindow = new IsOkPopupWindow(getActivity(), 1, isOkback);

        tv_username = (TextView) view.findViewById(R.id.tv_username);
        // Uses the name cached at login; the server response never changes this label.
        tv_username.setText(user_name);
        tv_grade = (TextView) view.findViewById(R.id.tv_grade);
        iv_erweima = (ImageView) view.findViewById(R.id.iv_erweima);
        //我的订单
        iv_buy = (ImageView) view.findViewById(R.id.iv_buy);
        iv_deliver = (ImageView) view.findViewById(R.id.iv_deliver);
        iv_collect = (ImageView) view.findViewById(R.id.iv_collect);
        iv_cancel = (ImageView) view.findViewById(R.id.iv_cancel);
        //红点，每个图标一个，刷新时只改数字
        badge_buy = new QBadgeView(getActivity()).bindTarget(iv_buy);
        badge_deliver = new QBadgeView(getActivity()).bindTarget(iv_deliver);
        badge_collect = new QBadgeView(getActivity()).bindTarget(iv_collect);
        badge_cancel = new QBadgeView(getActivity()).bindTarget(iv_cancel);
        rl_buy = (RelativeLayout) view.findViewById(R.id.rl_buy);
        rl_buy.setOnClickListener(this);
        rl_deliver = (RelativeLayout) view.findViewById(R.id.rl_deliver);
        rl_deliver.setOnClickListener(this);
        rl_collect = (RelativeLayout) view.findViewById(R.id.rl_collect);
        rl_collect.setOnClickListener(this);
        rl_cancel = (RelativeLayout) view.findViewById(R.id.rl_cancel);
        rl_cancel.setOnClickListener(this);
        //我的钱包
        my_money_rl = (RelativeLayout) view.findViewById(R.id.my_money_rl);
        my_money_rl.setOnClickListener(this);
        //分销中心
        my_distribution_rl = (RelativeLayout) view.findViewById(R.id.my_distribution_rl);
        my_distribution_rl.setOnClickListener(this);
        //实用工具
        my_need_rl = (RelativeLayout) view.findViewById(R.id.my_need_rl);
        my_need_rl.setOnClickListener(this);
        my_order_rl = (RelativeLayout) view.findViewById(R.id.my_order_rl);
        my_order_rl.setOnClickListener(this);
        my_address_rl = (RelativeLayout) view.findViewById(R.id.my_address_rl);
        my_address_rl.setOnClickListener(this);
        my_trade_rl = (RelativeLayout) view.findViewById(R.id.my_trade_rl);
        my_trade_rl.setOnClickListener(this);
        my_apply_rl = (RelativeLayout) view.findViewById(R.id.my_apply_rl);
        my_apply_rl.setOnClickListener(this);
        my_extension_rl = (RelativeLayout) view.findViewById(R.id.my_extension_rl);
        my_extension_rl.setOnClickListener(this);
        //退出按钮
        my_exit_rl = (RelativeLayout) view.findViewById(R.id.my_exit_rl);
        my_exit_rl.setOnClickListener(this);


        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh indicator does not wait for this request; it closes 100 ms after the
                // call, however the request ends.
                GetInfo();
                refreshlayout.finishRefresh(100);
            }
        });
        //加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // There is nothing more to load on this page, so the footer just closes after 100
                // ms.
                refreshlayout.finishLoadMore(100);
            }
        });
    }

    @Override
    public void onClick(View v) {

        // One Intent is built per click. An id that matches no case starts nothing.
        Intent its = new Intent();
        switch (v.getId()) {
            case R.id.my_extension_rl:
                //我的推广
                its.setClass(getActivity(), ExtensionActivity.class);
                startActivity(its);
                break;
            case R.id.my_trade_rl:
                //消费记录
                its.setClass(getActivity(), TradeActivity.class);
                startActivity(its);
                break;
            case R.id.rl_buy:
                //我买卖的
                //"yigoumai"//已购买
                //"daifahuo"//待发货
                //"daishouhuo"//待收货
                //"yiquxiao"//已取消
                its.setClass(getActivity(), OrderListActivity.class);
                // The four order tiles all open OrderListActivity and differ only in this
                // order_type value, which picks the list to show.
                its.putExtra("order_type", "yigoumai");
                startActivity(its);
                break;
            case R.id.rl_deliver:
                its.setClass(getActivity(), OrderListActivity.class);
                its.putExtra("order_type", "daifahuo");
                startActivity(its);
                break;
            case R.id.rl_collect:
                its.setClass(getActivity(), OrderListActivity.class);
                its.putExtra("order_type", "daishouhuo");
                startActivity(its);
                break;
            case R.id.rl_cancel:
                its.setClass(getActivity(), OrderListActivity.class);
                its.putExtra("order_type", "yiquxiao");
                startActivity(its);
                break;
            case R.id.my_money_rl:
                //我的钱包
                its.setClass(getActivity(), MoneyManagerActivity.class);
                startActivity(its);
                break;
            case R.id.my_distribution_rl:
                //分销中心
                its.setClass(getActivity(), DistributionActivity.class);
                startActivity(its);
                break;
            case R.id.my_need_rl:
                //我的需求
                its.setClass(getActivity(), needActivity.class);
                startActivity(its);
                break;
            case R.id.my_order_rl:
                //我的下级
                its.setClass(getActivity(), MemberOrderActivity.class);
                startActivity(its);
                break;
            case R.id.my_address_rl:
                //我的地址
                its.setClass(getActivity(), AddressListActivity.class);
                startActivity(its);
                break;
            case R.id.my_apply_rl:
                //app申请
                its.setClass(getActivity(), ApplyActivity.class);
                startActivity(its);
                break;
            case R.id.my_exit_rl:
                //退出
                isOkPopupWindow.showAtLocation((View) getActivity().findViewById(R.id.myCenter), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
                break;
        }
    }

    /**
     * 获取我的页面数据
     */
    private void GetInfo() {
        // Sends the token and user_id as last read from preferences. Every branch below depends on
        // the response code string.
        API.HuiyuanIndex(token, user_id, new CommonCallback<IndexBean>() {
            @Override
            public void onSuccess(IndexBean data) {
                // The reply can arrive after the fragment is detached, when getActivity would give
                // no activity; the isAdded guard drops such replies.
                if (!isAdded()) return;
                // Code "1" is success and fills the page; "5" opens login; "37" or "38" shows the
                // server message and logs out. Any other code is ignored without feedback.
                if (data.getCode().equals("1")) {
                    indexInfo = data.getData();
                    // When gaoxianshi is "1", PrizeActivity opens with eight prize fields as
                    // extras. The grade, QR image and badges then keep their old values for this
                    // response.
                    if(indexInfo.getGaoxianshi().equals("1")){

                        Intent its = new Intent();
                        its.setClass(getActivity(), PrizeActivity.class);
                        its.putExtra("dierbi1",indexInfo.getDierbi1());
                        its.putExtra("diybi1",indexInfo.getDiyibi1());
                        its.putExtra("zongjiner1",indexInfo.getZongjiner1());
                        its.putExtra("yidengjiang1",indexInfo.getYidengjiang1());
                        its.putExtra("erdengjiang1",indexInfo.getErdengjiang1());
                        its.putExtra("zuu",indexInfo.getZuu());
                        its.putExtra("zhong10",indexInfo.getZhong10());
                        its.putExtra("zhong11",indexInfo.getZhong11());
                        startActivity(its);

                    }else{
                        // Integer.parseInt throws on a non-numeric dengji. Values 0 to 5 map to
                        // labels, for example 3 gives the three-star text; any other number leaves
                        // the previous label unchanged.
                        int dengji = Integer.parseInt(data.getData().getDengji());
                        switch (dengji) {
                            case 0:
                                tv_grade.setText("普通用户");
                                break;
                            case 1:
                                tv_grade.setText("一星用户");
                                break;
                            case 2:
                                tv_grade.setText("二星用户");
                                break;
                            case 3:
                                tv_grade.setText("三星用户");
                                break;
                            case 4:
                                tv_grade.setText("四星用户");
                                break;
                            case 5:
                                tv_grade.setText("五星用户");
                                break;
                        }
                        //加载图片
                        Picasso.with(getActivity()).load(indexInfo.getErweima()).fit().centerCrop().placeholder(R.mipmap.erweima).into(iv_erweima);
                        //设置红点
                        if (indexInfo.getYgmai() != null) {
                            badge_buy.setBadgeNumber(Integer.parseInt(indexInfo.getYgmai()));
                        } else {
                            badge_buy.setBadgeNumber(0);
                        }
                        if (indexInfo.getDfhuo() != null) {
                            badge_deliver.setBadgeNumber(Integer.parseInt(indexInfo.getDfhuo()));
                        } else {
                            badge_deliver.setBadgeNumber(0);
                        }
                        if (indexInfo.getDshuo() != null) {
                            badge_collect.setBadgeNumber(Integer.parseInt(indexInfo.getDshuo()));
                        } else {
                            badge_collect.setBadgeNumber(0);
                        }
                        if (indexInfo.getYqxiao() != null) {

                            badge_cancel.setBadgeNumber(Integer.parseInt(indexInfo.getYqxiao()));
                        } else {
                            badge_cancel.setBadgeNumber(0);
                        }
                    }



                } else if (data.getCode().equals("5")) {
                    Intent its = new Intent();
                    its.setClass(getActivity(), LoginActivity.class);
                    startActivity(its);
                } else if (data.getCode().equals("37") || data.getCode().equals("38")) {
                    ToastUtil.showToast(getActivity(), data.getMessage());
                    // Clearing preferences before exit means the next launch finds no user_id and
                    // goes straight to login.
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getActivity());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                if (!isAdded()) return;
                // The error code and message are ignored; the user only sees a fixed network-error
                // toast.
                ToastUtil.showToast(getActivity(), "网络异常,请稍后重试！");
            }
        });
    }

    /**
     * okBack logs the user out by clearing preferences and closing the app through AppManager;
     * cancel only closes the popup. Each checks isShowing first, so it only dismisses a popup that
     * is actually showing.
     */
    IsOkPopupWindow.IsOkBack isOkback = new IsOkPopupWindow.IsOkBack() {
        @Override
        public void okBack() {
            if(isOkPopupWindow.isShowing()){
                isOkPopupWindow.dismiss();
            }
            SharePreferenceUtil.clearSharePreference("dormenex");
            AppManager.getAppManager().AppExit(getActivity());

        }
        @Override
        public void cancel() {
            if(isOkPopupWindow.isShowing()){
                isOkPopupWindow.dismiss();
            }

        }
    };
}
