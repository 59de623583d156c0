/*
 * A merchant "my" center screen that shows the signed-in user's name, grade, QR image and four
 * order counts, and opens the related account pages. onCreateView inflates the layout and calls
 * initViews, which reads the stored user id, name and token, binds every view and click listener,
 * then calls GetInfo to fetch the member index data and fill the grade label, QR image and badges.
 * Each time the fragment becomes visible again, onHiddenChanged re-reads the id and token and
 * fetches again. Exit asks for confirmation through a popup whose callback clears stored data and
 * closes the app.
 */
package com.dormenex.shop.fragment;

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
 * 商家 我的 fragment
 */

public class ShopMyCenterFragment extends Fragment implements View.OnClickListener{

    /**
     * Inflated root of this fragment; initViews looks up all child views through it, so it must be
     * assigned before initViews runs.
     */
    private View view = null;

    private TextView tv_username, tv_grade;
    private RelativeLayout my_money_rl;//账户
    private RelativeLayout my_distribution_rl;//分销
    private RelativeLayout my_need_rl;//需求
    private RelativeLayout my_order_rl;//会员订单
    private ImageView iv_erweima;//二维码
    private RelativeLayout my_address_rl;//收货地址
    private RelativeLayout my_trade_rl;//交易凭证
    private RelativeLayout my_apply_rl;//申请
    private RelativeLayout my_extension_rl;//推广
    private RelativeLayout my_exit_rl;//退出登录

    /**
     * Data from the last response with code "1"; it is assigned before the QR image and badge
     * counts are read from it.
     */
    private IndexBean.IndexInfo indexInfo;

    /**
     * These fields are static, so every instance of this fragment shares them; initViews and
     * onHiddenChanged overwrite them from the "dormenex" preferences, and GetInfo sends whatever
     * values they hold at call time.
     */
    private static String user_id; //记录用户id
    private static String user_name; //记录用户name
    private static String token; //记录用户token

    //商家页面
    private RelativeLayout rl_buy, rl_deliver, rl_collect, rl_cancel;
    private ImageView iv_buy, iv_deliver, iv_collect, iv_cancel; //徽章式订单数量
    private QBadgeView badge_buy, badge_deliver, badge_collect, badge_cancel; //每个图标一个徽章，刷新时只改数量
    /**
     * Built in initViews with isOkback; both callback paths dismiss it when it is showing.
     */
    private IsOkPopupWindow isOkPopupWindow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.shop_center_fragment, container, false);
        initViews();
        return view;
    }
    /**
     * Confirmation callback for the exit popup: okBack dismisses the popup, clears the "dormenex"
     * preferences and exits through AppManager, while cancel only dismisses it.
     */
    IsOkPopupWindow.IsOkBack isOkback = new IsOkPopupWindow.IsOkBack() {
        @Override
        public void okBack() {
            if (isOkPopupWindow.isShowing()){
                isOkPopupWindow.dismiss();
            }
            SharePreferenceUtil.clearSharePreference("dormenex");//清除存于手机上的信息
            //关闭程序
            AppManager.getAppManager().AppExit(getActivity());
        }

        @Override
        public void cancel() {
            if (isOkPopupWindow.isShowing()){
                isOkPopupWindow.dismiss();
            }
        }
    };


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only runs when the fragment turns visible; user_name is not re-read here, so tv_username
        // keeps the name read in initViews while id, token and server data are refreshed.
        if (!hidden) {
            user_id = SharePreferenceUtil.obtainSharePreference("dormenex", "user_id");
            token = SharePreferenceUtil.obtainSharePreference("dormenex", "token");
            GetInfo();
        }
    }


    private void initViews() {
        user_id = SharePreferenceUtil.obtainSharePreference("dormenex", "user_id");
        user_name = SharePreferenceUtil.obtainSharePreference("dormenex", "user_name");
        token = SharePreferenceUtil.obtainSharePreference("dormenex", "token");

        // With no stored id the login screen is started, but this method does not return, so view
        // setup and GetInfo still run with the empty id.
        if (TextUtils.isEmpty(user_id)){
            Intent its = new Intent();
            its.setClass(getActivity(), LoginActivity.class);
            startActivity(its);
        }

        // isOkback is an instance field initializer, so it already exists by the time onCreateView
        // reaches this line.
        isOkPopupWindow = new IsOkPopupWindow(getActivity(),1,isOkback);
        tv_username = (TextView) view.findViewById(R.id.tv_username);
        tv_username.setText(user_name);
        tv_grade = (TextView) view.findViewById(R.id.tv_grade);
        iv_erweima = (ImageView) view.findViewById(R.id.iv_erweima);

        iv_buy = (ImageView) view.findViewById(R.id.iv_buy);
        iv_deliver = (ImageView) view.findViewById(R.id.iv_deliver);
        iv_collect = (ImageView) view.findViewById(R.id.iv_collect);
        iv_cancel = (ImageView) view.findViewById(R.id.iv_cancel);
        // Each badge is bound to its order icon once here; GetInfo later changes only the number
        // shown.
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

        my_money_rl = (RelativeLayout) view.findViewById(R.id.my_money_rl);
        my_money_rl.setOnClickListener(this);
        my_distribution_rl = (RelativeLayout) view.findViewById(R.id.my_distribution_rl);
        my_distribution_rl.setOnClickListener(this);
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
        my_exit_rl = (RelativeLayout) view.findViewById(R.id.my_exit_rl);
        my_exit_rl.setOnClickListener(this);


        // Called last because its callback writes to tv_grade, iv_erweima and the four badges,
        // which are all bound above.
        GetInfo();
    }

    @Override
    public void onClick(View v) {
      // One Intent is reused for every case; each case sets the target class, and the order rows
      // also add an "order_type" extra.
      Intent its = new Intent();
        switch (v.getId()){
            case R.id.my_extension_rl: //推广
                its.setClass(getActivity(), ExtensionActivity.class);
                startActivity(its);
                break;
            case R.id.my_trade_rl: //交易凭证
                its.setClass(getActivity(), TradeActivity.class);
                startActivity(its);
                break;
            // The four order rows all open OrderListActivity and differ only in the "order_type"
            // value, for example rl_deliver sends "daifahuo".
            case R.id.rl_buy: //已购买
                its.setClass(getActivity(), OrderListActivity.class);
                its.putExtra("order_type","yigoumai");
                startActivity(its);
                break;
            case R.id.rl_deliver: //待发货
                its.setClass(getActivity(), OrderListActivity.class);
                its.putExtra("order_type","daifahuo");
                startActivity(its);
                break;
            case R.id.rl_collect: //待收货
                its.setClass(getActivity(), OrderListActivity.class);
                its.putExtra("order_type","daishouhuo");
                startActivity(its);
                break;
            case R.id.rl_cancel: //已取消
                its.setClass(getActivity(), OrderListActivity.class);
                its.putExtra("order_type","yiquxiao");
                startActivity(its);
                break;
            case R.id.my_money_rl: //账户
                its.setClass(getActivity(), MoneyManagerActivity.class);
                startActivity(its);
                break;
            case R.id.my_distribution_rl: //分销
                its.setClass(getActivity(), DistributionActivity.class);
                startActivity(its);
                break;
            case R.id.my_need_rl: //需求
                its.setClass(getActivity(), needActivity.class);
                startActivity(its);
                break;
            case R.id.my_order_rl: //会员订单
                its.setClass(getActivity(), MemberOrderActivity.class);
                startActivity(its);
                break;
            case R.id.my_address_rl: //收货地址
                its.setClass(getActivity(), AddressListActivity.class);
                startActivity(its);
                break;
            case R.id.my_apply_rl: //申请
                its.setClass(getActivity(), ApplyActivity.class);
                startActivity(its);
                break;
            case R.id.my_exit_rl: //退出登录
                // The popup is anchored to the view with id shopCenter found in the host activity,
                // not in this fragment's view, and appears at the bottom center with zero offsets.
                isOkPopupWindow.showAtLocation((View) getActivity().findViewById(R.id.shopCenter), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
                break;
            default:
                break;
        }
    }



    /**
     * 获取用户信息接口
     */
    private void GetInfo() {
        // Sends the current static token and user_id; the callback branches on the response code
        // string.
        API.HuiyuanIndex(token, user_id, new CommonCallback<IndexBean>() {
            @SuppressWarnings("deprecation")
			@Override
            public void onSuccess(IndexBean data) {
                // Code "1" fills the screen, "5" opens login, "37" or "38" shows the server
                // message and exits, and any other code changes nothing.
                if (data.getCode().equals("1")){
                    indexInfo = data.getData();
                    // dengji must be an integer string; 0 to 5 map to a label, for example "3"
                    // gives 三星用户, and any other number leaves the previous text in place.
                    int dengji = Integer.parseInt(data.getData().getDengji());
                    switch (dengji){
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
                        default:
                            break;
                    }
                    //二维码
                    Picasso.with(getActivity())
                            .load(indexInfo.getErweima())
                            .fit()
                            .centerCrop()
                            .placeholder(R.mipmap.erweima)
                            .into(iv_erweima);

                    // Each count is parsed only when present, for example "12" sets the badge to
                    // 12; a null count sets the badge to 0, so a missing field clears any old
                    // number.
                    if (indexInfo.getYgmai() != null){
                        badge_buy.setBadgeNumber(Integer.parseInt(indexInfo.getYgmai()));
                    }else {
                        badge_buy.setBadgeNumber(0);
                    }

                    if (indexInfo.getDfhuo() != null){
                        badge_deliver.setBadgeNumber(Integer.parseInt(indexInfo.getDfhuo()));
                    }else {
                        badge_deliver.setBadgeNumber(0);
                    }

                    if (indexInfo.getDshuo() != null){
                        badge_collect.setBadgeNumber(Integer.parseInt(indexInfo.getDshuo()));
                    }else {
                        badge_collect.setBadgeNumber(0);
                    }

                    if (indexInfo.getYqxiao() != null){
                        badge_cancel.setBadgeNumber(Integer.parseInt(indexInfo.getYqxiao()));
                    }else {
                        badge_cancel.setBadgeNumber(0);
                    }

                }else if (data.getCode().equals("5")){ //跳转到登录页面
                    Intent its = new Intent();
                    its.setClass(getActivity(), LoginActivity.class);
                    startActivity(its);
                }else if (data.getCode().equals("37") || data.getCode().equals("38")){
                    ToastUtil.showToast(getActivity(),data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");//清除存于手机上的信息
                    //关闭程序
                    AppManager.getAppManager().AppExit(getActivity());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                // Every failure shows the same generic toast; error_code and error_message are not
                // used, and the views keep their previous values.
                ToastUtil.showToast(getActivity(),"网络异常,请稍后重试！");
            }
        });
    }


}
