/*
 * Shows one order's details loaded from the server and offers a single action button whose meaning
 * depends on the order's status. onCreate first runs initView, which reads the saved user id and
 * token and the intent's order id and ershou flag. It then runs initData, whose GetData callback
 * fills the views, keeps the shop QR string in Shopewm and sets sendType. A tap on btn_send goes
 * through Send, which uses sendType and ershou to choose cancel, delete, confirm receipt or the
 * shipping window; the shipping window's confirm button calls Fahuo. Every request callback treats
 * code "1", codes "37"/"38" and any other code in the same way, and on success opens
 * OrderListActivity with an order_type extra.
 */
package com.dormenex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormenex.R;
import com.dormenex.api.API;
import com.dormenex.api.callback.CommonCallback;
import com.dormenex.bean.BaseBean;
import com.dormenex.bean.OrderDetialBean;
import com.dormenex.ui.my.OrderListActivity;
import com.dormenex.util.AppManager;
import com.dormenex.util.SharePreferenceUtil;
import com.dormenex.util.ToastUtil;
import com.dormenex.view.LogisticsPopWindow;
import com.dormenex.view.ShowImgWindow;
import com.squareup.picasso.Picasso;

public class OrderDetialActivity extends BaseActivity implements View.OnClickListener {
    private ImageView back_btn,img_shop;
    /**
     * The *_value views show fields from the response. tv_jlLingqian, tv_jlXianjin, tv_jlzhengqian
     * and tv_jlhongbao are label views whose text GetData rewrites according to the order kind.
     */
    private TextView top_name,tv_address_value,tv_person_value,tv_order_value,tv_send_value,tv_shop_phone,
            tv_shop_value,tv_price_value,tv_money_value,tv_shop_name_value,tv_spec_value,tv_type_value,tv_num_value,
            tv_xfXianjin_value,tv_xfHongbao_value,tv_jlLingqian_value,tv_jlXianjin_value,tv_jlzhengqian_value,tv_jlhongbao_value,
            tv_jlLingqian,tv_jlXianjin,tv_jlzhengqian,tv_jlhongbao,tv_order_code_value;
    /**
     * GetData switches these rows between VISIBLE and GONE. The xf rows show nonzero xianjin and
     * hongbao amounts, and the jl rows show one reward amount chosen by jiangli. rl_send shows the
     * courier and tracking number, and rl_shop is hidden for status "2".
     */
    private RelativeLayout rl_xfXianjin,rl_xfHongbao,rl_jlLingqian,rl_jlXianjin,rl_jlzhengqian,rl_jlhongbao,
            rl_send,rl_shop;
    /**
     * The single action button. GetData sets its text and the matching sendType, and Send acts on
     * it.
     */
    private Button btn_send;
    private ListView ordr_list;
    /**
     * Set once in initView. token, user_id and orderid go into the requests. ershou becomes "0"
     * when the intent lacks it, so the equals calls in GetData and Send always have a non-null
     * receiver.
     */
    private String user_id, token,orderid,ershou;
    //0取消1删除2确认收货3删除
    private int sendType = 0;
    /**
     * The QR image string from the response. It starts empty, so tapping tv_shop_phone shows
     * nothing before the data arrives or when the response carries no QR string.
     */
    private String Shopewm = "";
    /**
     * Both pop-up windows are built once in initView with the listeners declared at the end of the
     * class, and the same instances are shown again on each tap.
     */
    private ShowImgWindow showImgWindow;
    private LogisticsPopWindow logisticsPopWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
      intiLayout();
        // Registers this screen with AppManager, the same helper whose AppExit the response
        // handlers call on codes 37 and 38.
        AppManager.getAppManager().addActivity(this);
       // initView must run before initData. GetData reads token, user_id and orderid, and its
       // callback writes to the views that initView looks up.
       initView();
        initData();
    }
    @Override
    public int intiLayout() {
        return R.layout.activity_order_detial;
    }

    @Override
    public void initView() { user_id = SharePreferenceUtil.obtainSharePreference("dormenex", "user_id");
        token = SharePreferenceUtil.obtainSharePreference("dormenex", "token");
        // orderid identifies the order in every API call on this screen. An ershou value of "1"
        // turns the button of an unsent order into the shipping action.
        orderid = getIntent().getStringExtra("orderid");
        ershou = getIntent().getStringExtra("ershou");
        if (ershou == null) {
            ershou = "0";
        }
        back_btn = (ImageView) findViewById(R.id.back_btn);
        top_name = (TextView) findViewById(R.id.top_name);
        top_name.setText("订单明细");
        back_btn.setOnClickListener(this);
        tv_price_value = (TextView) findViewById(R.id.tv_price_value);
        tv_address_value = (TextView) findViewById(R.id.tv_address_value);
        tv_person_value = (TextView) findViewById(R.id.tv_person_value);
        tv_order_value = (TextView) findViewById(R.id.tv_order_value);
        tv_send_value = (TextView) findViewById(R.id.tv_send_value);
        tv_shop_value = (TextView) findViewById(R.id.tv_shop_value);
        tv_money_value = (TextView) findViewById(R.id.tv_money_value);
        tv_shop_name_value = (TextView) findViewById(R.id.tv_shop_name_value);
        tv_spec_value = (TextView) findViewById(R.id.tv_spec_value);
        tv_type_value = (TextView) findViewById(R.id.tv_type_value);
        tv_num_value = (TextView) findViewById(R.id.tv_num_value);
        tv_shop_phone = (TextView) findViewById(R.id.tv_shop_phone);
        // Tapping tv_shop_phone opens the QR image window in onClick, not any phone action.
        tv_shop_phone.setOnClickListener(this);
        tv_xfXianjin_value = (TextView) findViewById(R.id.tv_xfXianjin_value);
        tv_xfHongbao_value = (TextView) findViewById(R.id.tv_xfHongbao_value);
        tv_jlLingqian_value = (TextView) findViewById(R.id.tv_jlLingqian_value);
        tv_jlXianjin_value = (TextView) findViewById(R.id.tv_jlXianjin_value);
        tv_jlzhengqian_value = (TextView) findViewById(R.id.tv_jlzhengqian_value);
        tv_jlhongbao_value = (TextView) findViewById(R.id.tv_jlhongbao_value);
        tv_jlLingqian = (TextView) findViewById(R.id.tv_jlLingqian);
        tv_jlXianjin = (TextView) findViewById(R.id.tv_jlXianjin);
        tv_jlzhengqian = (TextView) findViewById(R.id.tv_jlzhengqian);
        tv_jlhongbao = (TextView) findViewById(R.id.tv_jlhongbao);
        img_shop = (ImageView) findViewById(R.id.img_shop);
        // Nothing here sets the visibility of rl_send, rl_shop or the reward rows. They keep their
        // layout state until GetData changes the rows that a response selects.
        rl_send = (RelativeLayout) findViewById(R.id.rl_send);
        rl_xfXianjin = (RelativeLayout) findViewById(R.id.rl_xfXianjin);
        rl_xfHongbao = (RelativeLayout) findViewById(R.id.rl_xfHongbao);
        rl_jlLingqian = (RelativeLayout) findViewById(R.id.rl_jlLingqian);
        rl_jlXianjin = (RelativeLayout) findViewById(R.id.rl_jlXianjin);
        rl_jlzhengqian = (RelativeLayout) findViewById(R.id.rl_jlzhengqian);
        rl_jlhongbao = (RelativeLayout) findViewById(R.id.rl_jlhongbao);
        rl_shop = (RelativeLayout) findViewById(R.id.rl_shop);
        btn_send = (Button) findViewById(R.id.btn_send);
        btn_send.setOnClickListener(this);
        //点击显示二维码窗口
        showImgWindow = new ShowImgWindow(OrderDetialActivity.this, onClickListener);
        //点击显示物流信息窗口
        logisticsPopWindow = new LogisticsPopWindow(OrderDetialActivity.this, logisticsOnClickListener);
    }
    @Override
    public void initData() {
        // The views keep their layout values until the GetData callback fills them.
        GetData();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id for the three clickable views registered in initView.
        switch (v.getId()) {
            case R.id.tv_shop_phone:
                // Shopewm stays empty until GetData finds a non-empty QR string, so taps before
                // that do nothing.
                if (!Shopewm.isEmpty()) {

                    showImgWindow.SetImg(Shopewm);
                    // The window is centred over the root view with id order_detial, which is also
                    // the anchor for the shipping window.
                    showImgWindow.showAtLocation((View) findViewById(R.id.order_detial),
                            Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.btn_send:
                // Send chooses the action from sendType and ershou.
                Send();
                break;
            case R.id.back_btn:
                finish();
                break;
        }
    }
    /**
     * Loads the order and fills the screen. The res status drives the button. Status "0" means
     * cancel, or shipping when ershou is "1", or no button when dingdan is "4". Status "1" means
     * delete with tracking shown, "2" means confirm receipt with the shop row hidden, and "3"
     * means delete. The pair of dingdan and daqu then decides which money rows appear and which
     * amount they show.
     */
    private void GetData() {
        API.HuiyuanHyDingdan(token, user_id, orderid, new CommonCallback<OrderDetialBean>() {
            @Override
            public void onSuccess(OrderDetialBean data) {
                // Code "1" means success. Codes "37" and "38" take the exit path below, and any
                // other code only shows the server message.
                if (data.getCode().equals("1")) {
                    // The nested null and empty checks leave Shopewm at its previous value when
                    // the response has no usable QR string.
                    if (data.getData().getErweima() != null && data.getData().getErweima().getErweima() != null && !data.getData().getErweima().getErweima().isEmpty()) {
                        Shopewm = data.getData().getErweima().getErweima();
                    }
                    if(data.getData().getRes() != null) {
                        // The four address parts are joined with no separator. For example, prov
                        // "A", city "B", count "C" and street "D" give "ABCD".
                        String address = data.getData().getRes().getProv() + data.getData().getRes().getCity() + data.getData().getRes().getCount() + data.getData().getRes().getStreet();
                        tv_address_value.setText(address);
                        // The name and phone are separated by three spaces.
                        String user = data.getData().getRes().getName() + "   " + data.getData().getRes().getPhone();
                        tv_person_value.setText(user);
                        // The same total appears twice: plain in tv_price_value and with a ￥
                        // prefix in tv_money_value.
                        tv_price_value.setText(data.getData().getRes().getTotal());
                        tv_order_value.setText(data.getData().getRes().getIndentid());
                        tv_shop_value.setText(data.getData().getShopusername());
                        tv_shop_name_value.setText(data.getData().getRes().getShopname());
                        tv_spec_value.setText(data.getData().getRes().getGuige());
                        tv_type_value.setText(data.getData().getRes().getYanse());
                        tv_num_value.setText(data.getData().getRes().getShopnum());
                        tv_money_value.setText("￥" + data.getData().getRes().getTotal());
                        //图片
                        Picasso.with(OrderDetialActivity.this).load(data.getData().getRes().getShoppic()).fit().centerCrop().placeholder(R.mipmap.default_img).into(img_shop);


                        // Each status value is checked by its own if, but one status string can
                        // match only one of them, so only one button setup takes effect.
                        if (data.getData().getRes().getStatus().equals("0")) {

                            // A dingdan of "4" hides both the tracking row and the button, so no
                            // action is offered and sendType stays 0.
                            if (data.getData().getDingdan() != null && data.getData().getDingdan().equals("4")) {
                                rl_send.setVisibility(View.GONE);
                                btn_send.setVisibility(View.GONE);

                            } else if (ershou.equals("1")) {
                                // Only the text changes. sendType keeps its initial 0, so Send
                                // sees ershou "1" with sendType 0 and opens the shipping window
                                // instead of cancelling.
                                btn_send.setText("我要发货");

                            } else {
                                rl_send.setVisibility(View.GONE);
                                btn_send.setText("取消订单");
                                // sendType 0 routes Send to Quxiao.
                                sendType = 0;
                            }
                        }
                        if (data.getData().getRes().getStatus().equals("3")) {
                            btn_send.setText("删除订单");
                            rl_send.setVisibility(View.GONE);
                            // sendType 3 routes Send to Delete, the same as 1.
                            sendType = 3;


                        }
                        //显示物流信息
                        if (data.getData().getRes().getStatus().equals("1")) {
                            btn_send.setText("删除订单");
                            rl_send.setVisibility(View.VISIBLE);
                            // The courier name and tracking number are joined by a colon. For
                            // example, kuaidi "X" and danhao "123" give "X:123".
                            String send = data.getData().getRes().getKuaidi() + ":" + data.getData().getRes().getDanhao();
                            tv_send_value.setText(send);
                            sendType = 1;

                        }
                        //隐藏店铺,显示物流信息
                        if (data.getData().getRes().getStatus().equals("2")) {
                            btn_send.setText("确认收货");
                            // sendType 2 routes Send to Quren.
                            sendType = 2;
                            rl_shop.setVisibility(View.GONE);
                            rl_send.setVisibility(View.VISIBLE);
                            String send = data.getData().getRes().getKuaidi() + ":" + data.getData().getRes().getDanhao();
                            tv_send_value.setText(send);


                        }


                        // Putting the literal first lets a null dingdan simply fail the test. For
                        // kind "1" with daqu "0", money is the reward. "0", "0.0" and "0.00" all
                        // parse to 0.0 and hide the three reward rows. Otherwise jiangli picks one
                        // row: money "8.5" with jiangli "2" shows rl_jlLingqian labelled 返利零钱：
                        // with "￥8.5".
                        if ("1".equals(data.getData().getDingdan()) && data.getData().getDaqu().equals("0")) {
                            if (Double.parseDouble(data.getData().getRes().getMoney()) == 0.0) {
                                rl_jlLingqian.setVisibility(View.GONE);
                                rl_jlXianjin.setVisibility(View.GONE);
                                rl_jlzhengqian.setVisibility(View.GONE);
                            } else {
                                // A jiangli outside 1 to 3 matches no case, so this block makes no
                                // row visible.
                                int jiangli = Integer.parseInt(data.getData().getRes().getJiangli());
                                switch (jiangli) {
                                    case 1:
                                        rl_jlXianjin.setVisibility(View.VISIBLE);
                                        tv_jlXianjin.setText("返利现金：");
                                        tv_jlXianjin_value.setText("￥" + data.getData().getRes().getMoney());
                                        break;
                                    case 2:
                                        rl_jlLingqian.setVisibility(View.VISIBLE);
                                        tv_jlLingqian.setText("返利零钱：");
                                        tv_jlLingqian_value.setText("￥" + data.getData().getRes().getMoney());
                                        break;
                                    case 3:
                                        rl_jlzhengqian.setVisibility(View.VISIBLE);
                                        tv_jlzhengqian.setText("返利整钱：");
                                        tv_jlzhengqian_value.setText("￥" + data.getData().getRes().getMoney());
                                        break;
                                }

                            }
                        }
                        // For kind "1" with daqu "1", xianjin and hongbao each switch their own
                        // row, and erxianjin takes the place of money as the reward amount. This
                        // branch sets no label text, so the labels keep whatever text they already
                        // hold.
                        if ("1".equals(data.getData().getDingdan()) && data.getData().getDaqu().equals("1")) {
                            if (Double.parseDouble(data.getData().getRes().getXianjin()) == 0.0) {
                                rl_xfXianjin.setVisibility(View.GONE);
                            } else {
                                rl_xfXianjin.setVisibility(View.VISIBLE);
                                tv_xfXianjin_value.setText("￥" + data.getData().getRes().getXianjin());
                            }if (Double.parseDouble(data.getData().getRes().getHongbao()) == 0.0) {
                                rl_xfHongbao.setVisibility(View.GONE);
                            } else {
                                rl_xfHongbao.setVisibility(View.VISIBLE);
                                tv_xfHongbao_value.setText("￥" + data.getData().getRes().getHongbao());
                            }if (Double.parseDouble(data.getData().getRes().getErxianjin()) == 0.0) {
                                rl_jlLingqian.setVisibility(View.GONE);
                                rl_jlXianjin.setVisibility(View.GONE);
                                rl_jlzhengqian.setVisibility(View.GONE);
                            } else {
                                // The row choice works as in the daqu "0" branch but shows
                                // erxianjin. For example, erxianjin "3" with jiangli "1" shows
                                // "￥3" in rl_jlXianjin.
                                int jiangli = Integer.parseInt(data.getData().getRes().getJiangli());
                                switch (jiangli) {
                                    case 1:
                                        rl_jlXianjin.setVisibility(View.VISIBLE);
                                        tv_jlXianjin_value.setText("￥" + data.getData().getRes().getErxianjin());
                                        break;
                                    case 2:
                                        rl_jlLingqian.setVisibility(View.VISIBLE);
                                        tv_jlLingqian_value.setText("￥" + data.getData().getRes().getErxianjin());
                                        break;
                                    case 3:
                                        rl_jlzhengqian.setVisibility(View.VISIBLE);
                                        tv_jlzhengqian_value.setText("￥" + data.getData().getRes().getErxianjin());
                                        break;
                                }

                            }
                        }
                        // Kind "3" with daqu "6" uses four reward rows, with jiangli 4 adding the
                        // hongbao row, and the labels take the 奖励 wording. For example, money
                        // "12.5" with jiangli "4" shows rl_jlhongbao labelled 奖励红包： with "￥12.5".
                        // A zero money hides all four rows.
                        if ("3".equals(data.getData().getDingdan()) && data.getData().getDaqu().equals("6")) {
                            if (Double.parseDouble(data.getData().getRes().getMoney()) == 0.0) {
                                rl_jlLingqian.setVisibility(View.GONE);
                                rl_jlXianjin.setVisibility(View.GONE);
                                rl_jlzhengqian.setVisibility(View.GONE);
                                rl_jlhongbao.setVisibility(View.GONE);
                            } else {
                                int jiangli = Integer.parseInt(data.getData().getRes().getJiangli());
                                switch (jiangli) {
                                    case 1:
                                        rl_jlXianjin.setVisibility(View.VISIBLE);
                                        tv_jlXianjin.setText("奖励现金：");
                                        tv_jlXianjin_value.setText("￥" + data.getData().getRes().getMoney());
                                        break;
                                    case 2:
                                        rl_jlLingqian.setVisibility(View.VISIBLE);
                                        tv_jlLingqian.setText("奖励零钱：");
                                        tv_jlLingqian_value.setText("￥" + data.getData().getRes().getMoney());
                                        break;
                                    case 3:
                                        rl_jlzhengqian.setVisibility(View.VISIBLE);
                                        tv_jlzhengqian.setText("奖励整钱：");
                                        tv_jlzhengqian_value.setText("￥" + data.getData().getRes().getMoney());
                                        break;
                                    case 4:
                                        rl_jlhongbao.setVisibility(View.VISIBLE);
                                        tv_jlhongbao.setText("奖励红包：");
                                        tv_jlhongbao_value.setText("￥" + data.getData().getRes().getMoney());
                                        break;
                                }

                            }
                        }

                        // Kind "4" with daqu "3" has the same four-way layout, but the labels take
                        // the 参与金额 prefix, so jiangli "1" gives 参与金额现金： next to the money.
                        if ("4".equals(data.getData().getDingdan()) && data.getData().getDaqu().equals("3")) {
                            if (Double.parseDouble(data.getData().getRes().getMoney()) == 0.0) {
                                rl_jlLingqian.setVisibility(View.GONE);
                                rl_jlXianjin.setVisibility(View.GONE);
                                rl_jlzhengqian.setVisibility(View.GONE);
                                rl_jlhongbao.setVisibility(View.GONE);
                            } else {
                                int jiangli = Integer.parseInt(data.getData().getRes().getJiangli());
                                switch (jiangli) {
                                    case 1:
                                        rl_jlXianjin.setVisibility(View.VISIBLE);
                                        tv_jlXianjin.setText("参与金额现金：");
                                        tv_jlXianjin_value.setText("￥" + data.getData().getRes().getMoney());
                                        break;
                                    case 2:
                                        rl_jlLingqian.setVisibility(View.VISIBLE);
                                        tv_jlLingqian.setText("参与金额零钱：");
                                        tv_jlLingqian_value.setText("￥" + data.getData().getRes().getMoney());
                                        break;
                                    case 3:
                                        rl_jlzhengqian.setVisibility(View.VISIBLE);
                                        tv_jlzhengqian.setText("参与金额整钱：");
                                        tv_jlzhengqian_value.setText("￥" + data.getData().getRes().getMoney());
                                        break;
                                    case 4:
                                        rl_jlhongbao.setVisibility(View.VISIBLE);
                                        tv_jlhongbao.setText("参与金额红包：");
                                        tv_jlhongbao_value.setText("￥" + data.getData().getRes().getMoney());
                                        break;
                                }

                            }
                        }
                        // Kind "5" with daqu "7" repeats the wording and row choice of kind "3".
                        if ("5".equals(data.getData().getDingdan()) && data.getData().getDaqu().equals("7")) {
                            if (Double.parseDouble(data.getData().getRes().getMoney()) == 0.0) {
                                rl_jlLingqian.setVisibility(View.GONE);
                                rl_jlXianjin.setVisibility(View.GONE);
                                rl_jlzhengqian.setVisibility(View.GONE);
                                rl_jlhongbao.setVisibility(View.GONE);
                            } else {
                                int jiangli = Integer.parseInt(data.getData().getRes().getJiangli());
                                switch (jiangli) {
                                    case 1:
                                        rl_jlXianjin.setVisibility(View.VISIBLE);
                                        tv_jlXianjin.setText("奖励现金：");
                                        tv_jlXianjin_value.setText("￥" + data.getData().getRes().getMoney());
                                        break;
                                    case 2:
                                        rl_jlLingqian.setVisibility(View.VISIBLE);
                                        tv_jlLingqian.setText("奖励零钱：");
                                        tv_jlLingqian_value.setText("￥" + data.getData().getRes().getMoney());
                                        break;
                                    case 3:
                                        rl_jlzhengqian.setVisibility(View.VISIBLE);
                                        tv_jlzhengqian.setText("奖励整钱：");
                                        tv_jlzhengqian_value.setText("￥" + data.getData().getRes().getMoney());
                                        break;
                                    case 4:
                                        rl_jlhongbao.setVisibility(View.VISIBLE);
                                        tv_jlhongbao.setText("奖励红包：");
                                        tv_jlhongbao_value.setText("￥" + data.getData().getRes().getMoney());
                                        break;
                                }

                            }
                        }


                    }
                } else if (data.getCode().equals("37") || data.getCode().equals("38")) {
                    // On code 37 or 38 the message is shown, the "dormenex" store that held
                    // user_id and token is cleared, and AppManager.AppExit is called with the
                    // application context.
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                } else {
                    ToastUtil.showToast(OrderDetialActivity.this, data.getMessage());
                }            }

            @Override
            public void onFailure(String error_code, String error_message) {
                // Any transport failure shows the same fixed retry text, whatever error_code and
                // error_message hold.
                ToastUtil.showToast(OrderDetialActivity.this, "网络异常,请稍后重试！");            }
        });

    }

    /**
     * Handles the button tap. The ershou check comes first because sendType 0 covers both an
     * ordinary cancel and second-hand shipping. sendType values 1 and 3 both lead to Delete, and a
     * value with no case does nothing.
     */
    private void Send() {
        if (ershou.equals("1") && sendType == 0) {
            logisticsPopWindow.showAtLocation((View) findViewById(R.id.order_detial),
                    Gravity.CENTER, 0, 0);
        } else {
            switch (sendType) {
                case 0:
                    Quxiao();
                    break;
                case 1:
                case 3:
                    Delete();
                    break;
                case 2:
                    Quren();
                    break;
            }
        }
    }

    //订单取消
    private void Quxiao() {
        // Sends the cancel request for orderid. On success it opens OrderListActivity with
        // order_type "yiquxiao"; codes 37/38 and failures are handled as in GetData.
        API.HuiyuanQuxiao(token, orderid, new CommonCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                if (data.getCode().equals("1")) {
                    Intent its = new Intent();
                    its.setClass(getApplicationContext(), OrderListActivity.class);
                    its.putExtra("order_type", "yiquxiao");
                    startActivity(its);
                } else if (data.getCode().equals("37") || data.getCode().equals("38")) {
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                } else {
                    ToastUtil.showToast(OrderDetialActivity.this, data.getMessage());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(OrderDetialActivity.this, "网络异常,请稍后重试！");            }
        });
    }

    //订单删除
    private void Delete() {
        // Reached for sendType 1 and 3. On success it opens the order list with order_type
        // "yigoumai".
        API.HuiyuanDelete(token, orderid, new CommonCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                if (data.getCode().equals("1")) {
                    Intent its = new Intent();
                    its.setClass(getApplicationContext(), OrderListActivity.class);
                    its.putExtra("order_type", "yigoumai");
                    startActivity(its);
                } else if (data.getCode().equals("37") || data.getCode().equals("38")) {
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                } else {
                    ToastUtil.showToast(OrderDetialActivity.this, data.getMessage());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(OrderDetialActivity.this, "网络异常,请稍后重试！");            }
        });
    }

    //确认收货
    private void Quren() {
        // Reached for sendType 2. On success it also opens the order list with order_type
        // "yigoumai".
        API.HuiyuanQuren(token, orderid, new CommonCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                if (data.getCode().equals("1")) {
                    Intent its = new Intent();
                    its.setClass(getApplicationContext(), OrderListActivity.class);
                    its.putExtra("order_type", "yigoumai");
                    startActivity(its);
                } else if (data.getCode().equals("37") || data.getCode().equals("38")) {
                    ToastUtil.showToast(OrderDetialActivity.this, data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                } else {
                    ToastUtil.showToast(OrderDetialActivity.this, data.getMessage());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(OrderDetialActivity.this, "网络异常,请稍后重试！");            }
        });
    }

    //二手发货
    private void Fahuo(String kuai_name, String kuai_no) {
        // Sends the courier name and tracking number for this order. It is reached only from the
        // shipping window's confirm button, and on success it opens the "yigoumai" list.
        API.HuiyuaFahuo(token, orderid, kuai_name, kuai_no, new CommonCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                if (data.getCode().equals("1")) {
                    Intent its = new Intent();
                    its.setClass(getApplicationContext(), OrderListActivity.class);
                    its.putExtra("order_type", "yigoumai");
                    startActivity(its);
                } else if (data.getCode().equals("37") || data.getCode().equals("38")) {
                    ToastUtil.showToast(OrderDetialActivity.this, data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                } else {
                    ToastUtil.showToast(OrderDetialActivity.this, data.getMessage());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(OrderDetialActivity.this, "网络异常,请稍后重试！");            }
        });
    }


    //二维码监听
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        // Handles only btn_ok inside the QR window, which closes the window if it is showing.
        // Other ids fall through to default and do nothing.
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_ok:
                    if(showImgWindow.isShowing()){
                        showImgWindow.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    private View.OnClickListener logisticsOnClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_ok:
                    // The courier name and number are read from the window before dismiss(), so
                    // the request uses whatever the window holds at the moment of the tap.
                    Fahuo(logisticsPopWindow.getKuaidiName(), logisticsPopWindow.getKuaidiNo());
                   if(logisticsPopWindow.isShowing()){
                       logisticsPopWindow.dismiss();
                   }
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public void onDestroy() {
        // Clears the QR string before the base class teardown runs.
        Shopewm = null;
        super.onDestroy();
    }
}
