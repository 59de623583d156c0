/*
 * Builds and drives an order-confirmation screen that works in two modes chosen by the payType
 * Intent extra: "Submit" for a single product and "gouwuche" for selected cart items. On creation
 * it reads the logged-in user_id and token from the "dormenex" preferences, fetches an order
 * preview from the server and fills a RecyclerView plus optional reward, rebate and red-packet
 * rows. Paying takes a fixed order: an address must be set, then the pay-password popup verifies
 * the password on the server, then a payment-method popup calls pay with a method code. Code "4"
 * asks the server for an Alipay order string and hands it to PayAgent; other codes settle
 * directly. Each success route reopens MainActivity with DormenexApp's index set to 3.
 */
package com.dormenex.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormenex.R;
import com.dormenex.adapter.OrSubmitAdapter;
import com.dormenex.api.API;
import com.dormenex.api.callback.CommonCallback;
import com.dormenex.app.DormenexApp;
import com.dormenex.bean.BaseBean;
import com.dormenex.bean.CartBean;
import com.dormenex.bean.CartSubmitBean;
import com.dormenex.bean.GoodsDetialBean;
import com.dormenex.bean.OrSubmitBean;
import com.dormenex.bean.OrderSubmitBean;
import com.dormenex.pay.OnPayListener;
import com.dormenex.pay.PayAgent;
import com.dormenex.ui.my.Address.AddressListActivity;
import com.dormenex.util.AppManager;
import com.dormenex.util.SharePreferenceUtil;
import com.dormenex.util.ToastUtil;
import com.dormenex.view.PayPasswordWindow;
import com.dormenex.view.PayPopupWindow;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;

/**
 * The views, the intent-supplied order parameters and the server results are all held in fields,
 * because several separate callbacks read what earlier steps wrote. For example, pay() reads the
 * payable text that a preview callback displayed, and it reads the addressid that either the
 * address picker or the cart preview stored.
 */
public class OrderSubmitActivity extends BaseActivity implements View.OnClickListener{
    private ImageView back_btn;
    private TextView top_name;
    private ImageView img_gooods;
    private TextView tv_type_value,tv_name_value;
    private TextView tv_spec_value;
    private TextView tv_price_value;
    private TextView tv_number_value;
    private RecyclerView rv_order;
    private OrSubmitAdapter adapter;
    private TextView tv_hongbao_value;
    private TextView tv_address_value;
    private TextView tv_total_price_value;
    private TextView tv_rebate_zhengqian_value;
    private TextView tv_rebate_xianjin_value;
    private TextView tv_rebate_lingqian_value;
    private TextView tv_payable_value;
    private TextView tv_payable;
    private EditText tv_leave_value;
    private GoodsDetialBean.GoodsDetialInfo.Chanpin chanpin;
    private GoodsDetialBean.GoodsDetialInfo.Guige guige;
    private RelativeLayout rl_hongbao;
    private RelativeLayout rl_xianjin,rl_lingqian,rl_zengqian;
    private TextView tv_xianjin_value,tv_lingqian_value,tv_zengqian_value;
    private RelativeLayout rl_jianglihongbao;
    private TextView tv_jianglihongbao_value;
    private RelativeLayout rl_address,rl_pay;
    private String user_id,token,payType;
    /**
     * Holds the cart preview's product list; GwcJieSuan replaces it with the server's list and
     * then builds the display rows from it.
     */
    List<CartSubmitBean.CartSubmitInfo.Chanpin>cpList=new ArrayList<>();
    /**
     * Server-supplied product type from the single-product preview; it picks which labels, rows
     * and total are shown in GetPurchase.
     */
    private int type;
    /**
     * An empty addressid means no delivery address yet, which blocks the pay button in onClick.
     * The other strings come from the launching Intent in "Submit" mode and are sent back to the
     * server unchanged in both the preview request and the settlement request.
     */
    private String addressid="",guigeid="",yanseid="",sum="",gNmae="",yanse="";
    /**
     * Ids of the cart entries whose isSelected() is true. GwcJieSuan fills it, and pay() reuses it
     * for the cart settlement calls, so the preview and the payment cover the same items.
     */
    private List<String>idList=new ArrayList<>();
    /**
     * The rows the OrSubmitAdapter displays. Each preview callback clears it before adding rows,
     * so a second response replaces the rows instead of appending to them.
     */
    private List<OrSubmitBean>orList=new ArrayList<>();
    /**
     * Payment-method popup. It is shown only after the server has accepted the pay password.
     */
    private PayPopupWindow payWindow;
    /**
     * Pay-password popup. It is opened from the pay button, and its confirm button triggers the
     * server password check.
     */
    private PayPasswordWindow payPasswordWindow;
    /**
     * Cart entries passed in through the Intent in "gouwuche" mode; only the selected ones are
     * used.
     */
    private List<CartBean.Cartinfo>cartlist=new ArrayList<>();
    /**
     * Product category from the Intent. "5" routes preview and settlement to the Zimao endpoints,
     * and "7" makes payPasswrod call showbtn on the payment popup. In cart mode it stays "".
     */
    private String goods_type="";
    private RelativeLayout rl_rebate_zhengqian,rl_rebate_xianjin,rl_rebate_lingqian,rl_canyu_lingqian,
            rl_canyu_xianjin,rl_canyu_zhengqian;
    private TextView tv_canyu_lingqian_value,tv_canyu_xianjin_value,tv_canyu_zhengqian_value;
    /**
     * Payment request object created once in initView and passed to PayAgent on every onPay call.
     */
    private PayReq req;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intiLayout();
        AppManager.getAppManager().addActivity(this);
        initView();
        initData();

        payInit();
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_order_submit;
    }
    @Override
    public void initView() {
        req = new PayReq();
        user_id = SharePreferenceUtil.obtainSharePreference("dormenex","user_id");
        token = SharePreferenceUtil.obtainSharePreference("dormenex","token");
        payType=getIntent().getStringExtra("payType");
        // Single-product mode: the product, its spec object and the chosen spec/colour ids, names
        // and quantity all arrive as Intent extras. GetPurchase, GetZimaoPurchase and pay later
        // use them.
        if(payType.equals("Submit")){
            chanpin=(GoodsDetialBean.GoodsDetialInfo.Chanpin) getIntent().getSerializableExtra("goods");
            guige=(GoodsDetialBean.GoodsDetialInfo.Guige)getIntent().getSerializableExtra("guige");
            yanseid=getIntent().getStringExtra("yanseid");
            goods_type=getIntent().getStringExtra("goods_type");
            guigeid=getIntent().getStringExtra("guigeid");
            gNmae=getIntent().getStringExtra("gNmae");
            yanse=getIntent().getStringExtra("yanse");
            sum=getIntent().getStringExtra("sum");
        }
        // Cart mode: the whole cart list arrives as one serializable extra; GwcJieSuan filters it
        // down to the selected entries.
        if (payType.equals("gouwuche")){
            if(cartlist.size()>0){
                cartlist.clear();
            }
            cartlist= (List<CartBean.Cartinfo>) getIntent().getSerializableExtra("cartlist");

        }
        back_btn= (ImageView) findViewById(R.id.back_btn);
        top_name= (TextView) findViewById(R.id.top_name);
        top_name.setText("确认订单");
        back_btn.setOnClickListener(this);
        rv_order= (RecyclerView) findViewById(R.id.rv_order);
        // The order rows are shown in a vertical, non-reversed list.
        LinearLayoutManager manager=new LinearLayoutManager(this,OrientationHelper.VERTICAL,false);
        rv_order.setLayoutManager(manager);
        tv_hongbao_value= (TextView) findViewById(R.id.tv_hongbao_value);
        tv_address_value= (TextView) findViewById(R.id.tv_address_value);
        tv_total_price_value= (TextView) findViewById(R.id.tv_total_price_value);
        tv_rebate_zhengqian_value= (TextView) findViewById(R.id.tv_rebate_zhengqian_value);
        tv_rebate_xianjin_value= (TextView) findViewById(R.id.tv_rebate_xianjin_value);
        tv_rebate_lingqian_value= (TextView) findViewById(R.id.tv_rebate_lingqian_value);
        tv_payable_value=(TextView)findViewById(R.id.tv_payable_value);
        tv_payable=(TextView)findViewById(R.id.tv_payable);
        tv_leave_value= (EditText) findViewById(R.id.tv_leave_value);
        // Clearing focus on the remark field keeps it from taking focus first when the screen
        // opens.
        tv_leave_value.clearFocus();
        rl_rebate_zhengqian= (RelativeLayout) findViewById(R.id.rl_rebate_zhengqian);
        rl_rebate_xianjin= (RelativeLayout) findViewById(R.id.rl_rebate_xianjin);
        rl_rebate_lingqian= (RelativeLayout) findViewById(R.id.rl_rebate_lingqian);
        rl_canyu_lingqian= (RelativeLayout) findViewById(R.id.rl_canyu_lingqian);
        rl_canyu_xianjin= (RelativeLayout) findViewById(R.id.rl_canyu_xianjin);
        rl_canyu_zhengqian= (RelativeLayout) findViewById(R.id.rl_canyu_zhengqian);
        tv_canyu_lingqian_value= (TextView) findViewById(R.id.tv_canyu_lingqian_value);
        tv_canyu_xianjin_value= (TextView) findViewById(R.id.tv_canyu_xianjin_value);
        tv_canyu_zhengqian_value= (TextView) findViewById(R.id.tv_canyu_zhengqian_value);

        rl_hongbao= (RelativeLayout) findViewById(R.id.rl_hongbao);
        rl_xianjin= (RelativeLayout) findViewById(R.id.rl_xianjin);
        tv_xianjin_value= (TextView) findViewById(R.id.tv_xianjin_value);
        rl_lingqian= (RelativeLayout) findViewById(R.id.rl_lingqian);
        tv_lingqian_value= (TextView) findViewById(R.id.tv_lingqian_value);
        rl_zengqian= (RelativeLayout) findViewById(R.id.rl_zengqian);
        tv_zengqian_value= (TextView) findViewById(R.id.tv_zengqian_value);
        rl_jianglihongbao= (RelativeLayout) findViewById(R.id.rl_jianglihongbao);
        tv_jianglihongbao_value= (TextView) findViewById(R.id.tv_jianglihongbao_value);
        rl_address= (RelativeLayout) findViewById(R.id.rl_address);
        rl_address.setOnClickListener(this);
        rl_pay= (RelativeLayout) findViewById(R.id.rl_pay);
        rl_pay.setOnClickListener(this);
        // Both popups share the single onClickListener below, which tells their buttons apart by
        // view id.
        payWindow=new PayPopupWindow(this,onClickListener);
        payPasswordWindow=new PayPasswordWindow(this,onClickListener);
    }
    @Override
    public void initData() {
        if(payType.equals("Submit")) {
            if(goods_type.equals("5")){
                GetZimaoPurchase();
            }else{
                GetPurchase();
            }
        }
        if(payType.equals("gouwuche")) {
            GwcJieSuan();
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_pay:
                // The pay flow cannot start until addressid is non-empty. It is set either by the
                // address picker result or by a default address in the cart preview.
                if(addressid.isEmpty()){
                    ToastUtil.showToast(this,"请选择收货地址");
                }else
                payPasswordWindow.showAtLocation((View) findViewById(R.id.pay_main), Gravity.CENTER, 0, 0);
                break;
            case R.id.rl_address:
                // Opens the address list with request code 1; onActivityResult matches that code
                // to read the chosen address.
                Intent its=new Intent();
                its.setClass(this, AddressListActivity.class);
                startActivityForResult(its,1);
                break;
            case R.id.back_btn:
                finish();
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(data!=null){
            super.onActivityResult(requestCode, resultCode, data);
            if(requestCode==1){
                // The returned id becomes the addressid sent to settlement, and the other extras
                // are joined into a multi-line summary for display only.
                addressid=data.getStringExtra("id");
                String username=data.getStringExtra("username");
                String prov=data.getStringExtra("prov");
                String city=data.getStringExtra("city");
                String county=data.getStringExtra("county");
                String detial=data.getStringExtra("detial");
                String address="姓名："+username+"\n省份："+prov+city+county+"\n详细地址："+detial+"\n";
                tv_address_value.setText(address);
            }
        }
    }
    /**
     * One listener for the buttons of both popups. The password popup supplies cancel and confirm;
     * the payment popup supplies the method buttons, and each method maps to a code for pay().
     */
    private View.OnClickListener onClickListener=new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.btn_canal:
                    if(payPasswordWindow.isShowing()){
                    payPasswordWindow.dismiss();
                }
                    break;
                case R.id.btn_ok:
                    // Toggles the soft keyboard before the password is read. In practice this
                    // hides the keyboard the password entry opened.
                    InputMethodManager imm=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    String password=payPasswordWindow.getPassword();
                    // An empty password is stopped here with a toast. Only a non-empty one is sent
                    // to the server for checking.
                    if (password.isEmpty()){
                        ToastUtil.showToast(OrderSubmitActivity.this,"请输入支付秘密");
                    }else{
                        payPasswrod(password);
                    }
                    break;
                case R.id.btn_cash:
                    // Code "1" settles without Alipay. In pay() every code except "4" goes to the
                    // direct settlement endpoints.
                    pay("1");
                    if(payWindow.isShowing()){
                        payWindow.dismiss();
                    }
                    break;
                case R.id.btn_change:
                    if(payWindow.isShowing()){
                        payWindow.dismiss();
                    }
                    // Code "2" also takes the direct-settlement route in pay(). The popup is
                    // dismissed before the request here, whereas the cash button dismisses it
                    // after.
                    pay("2");
                    break;
                case R.id.btn_alipay:
                    if(payWindow.isShowing()){
                        payWindow.dismiss();
                    }
                    // Code "4" is the only one pay() sends through the Alipay order-string route.
                    pay("4");
                    break;
                case R.id.btn_weixin:
                    // This button and the next one only dismiss the popup; neither calls pay().
                    if(payWindow.isShowing()){
                        payWindow.dismiss();
                    }
                    break;
                case R.id.btn_UnionPay:
                    if(payWindow.isShowing()){
                        payWindow.dismiss();
                    }
                    break;
            }
        }
    };
    /**
     * Sets up the shared PayAgent singleton with debug enabled, so it is ready before PaySumit
     * uses it.
     */
    public void payInit() {
        PayAgent payAgent = PayAgent.getInstance();
        payAgent.setDebug(true);
        payAgent.initPay(this);
    }
    /**
     * Preview for goods_type "5". Only the product id is sent, so the row's name, image, price,
     * spec and colour come from the Intent extras. Only the row total comes from the response
     * money. The payable amount shown is the product's xianjia, and pay() later reads that amount
     * back from the view.
     */
    private void GetZimaoPurchase(){
        API.HuiyuaZimaoPurchase(token, user_id, chanpin.getId(), new CommonCallback<OrderSubmitBean>() {
            @Override
            public void onSuccess(OrderSubmitBean data) {
                // Result code "1" is the success code for each request here. Other codes are
                // handled by the branches below.
                if(data.getCode().equals("1")){
                    OrSubmitBean bean=new OrSubmitBean();
                    bean.setGoodsName(chanpin.getName());
                    bean.setImg(chanpin.getShop_pic());
                    bean.setNumber(sum);
                    bean.setPrice(chanpin.getXianjia());
                    bean.setSpec(gNmae);
                    bean.setType(yanse);
                    bean.setTotal_price(data.getData().getMoney());
                    tv_payable_value.setText(chanpin.getXianjia()+"元");
                    // Clears the previous rows so that only the single product row is shown.
                    if(orList.size()>0){
                        orList.clear();
                    }
                    orList.add(bean);
                    adapter=new OrSubmitAdapter(R.layout.order_submit_item,orList);
                    rv_order.setAdapter(adapter);
                }else if(data.getCode().equals("37") || data.getCode().equals("38")){
                    ToastUtil.showToast(getApplicationContext(),data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                } else {
                    ToastUtil.showToast(OrderSubmitActivity.this,data.getMessage());
                    finish();
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(OrderSubmitActivity.this,"网络异常,请稍后重试！");
                finish();
            }
        });
    }
    /**
     * Preview for non-"5" single products. It sends product, spec, colour and quantity, and it
     * builds the row mostly from the response. The unit price, however, comes from the Intent's
     * guige shichang value.
     */
    private void GetPurchase(){
        API.HuiyuaPurchase(token, user_id, chanpin.getId(), guigeid, yanseid, sum, new CommonCallback<OrderSubmitBean>() {
            @Override
            public void onSuccess(OrderSubmitBean data) {
                if(data.getCode().equals("1")){
                    OrSubmitBean bean=new OrSubmitBean();
                    bean.setGoodsName(data.getData().getChanpin().getName());
                    bean.setImg(data.getData().getChanpin().getShop_pic());
                    bean.setNumber(data.getData().getSum());
                    bean.setPrice(guige.getShichang());
                    bean.setSpec(data.getData().getGoods().getGuige());
                    bean.setType(data.getData().getYanse().getYanse());
                    // The server's type string must be an integer or parseInt throws. The switch
                    // below has cases 0–5, 7 and 8. For any other value the rebate, reward and
                    // payable views keep their previous state, and the row's total price is never
                    // set.
                    type=Integer.parseInt(data.getData().getType());
                    switch (type){
                        case 0:
                            // Each case repeats this red-packet rule: show the row only when the
                            // amount is non-null and not the exact string "0". For example, "5" is
                            // shown as "5元", while "0" hides the row.
                            if(data.getData().getHongbao()!=null && !data.getData().getHongbao().equals("0")){
                                rl_hongbao.setVisibility(View.VISIBLE);
                                tv_hongbao_value.setText(data.getData().getHongbao()+"元");
                            }else{
                                rl_hongbao.setVisibility(View.GONE);
                            }
                            rl_rebate_zhengqian.setVisibility(View.VISIBLE);
                            tv_rebate_zhengqian_value.setText("返利");
                            // Types 0, 1, 4, 5, 7 and 8 take the payable amount and row total from
                            // shichang. Types 2 and 3 use zong instead.
                            tv_payable_value.setText(data.getData().getShichang()+"元");
                            bean.setTotal_price(data.getData().getShichang());
                            break;
                        case 1:
                            if(data.getData().getHongbao()!=null && !data.getData().getHongbao().equals("0")){
                                rl_hongbao.setVisibility(View.VISIBLE);
                                tv_hongbao_value.setText(data.getData().getHongbao()+"元");
                            }else{
                                rl_hongbao.setVisibility(View.GONE);
                            }
                            rl_rebate_zhengqian.setVisibility(View.VISIBLE);
                            tv_rebate_zhengqian_value.setText("奖励");
                            tv_payable_value.setText(data.getData().getShichang()+"元");
                            bean.setTotal_price(data.getData().getShichang());
                            break;
                        case 2:
                            if(data.getData().getHongbao()!=null && !data.getData().getHongbao().equals("0")){
                                rl_hongbao.setVisibility(View.VISIBLE);
                                tv_hongbao_value.setText(data.getData().getHongbao()+"元");
                            }else{
                                rl_hongbao.setVisibility(View.GONE);
                            }
                            // Type 2 sets the rebate label but does not change the rebate row's
                            // visibility, so the row keeps its layout visibility.
                            tv_payable_value.setText(data.getData().getZong()+"元");
                            bean.setTotal_price(data.getData().getZong());
                            tv_rebate_zhengqian_value.setText("奖励");
                            break;
                        case 3:
                            if(data.getData().getHongbao()!=null && !data.getData().getHongbao().equals("0")){
                                rl_hongbao.setVisibility(View.VISIBLE);
                                tv_hongbao_value.setText(data.getData().getHongbao()+"元");
                            }else{
                                rl_hongbao.setVisibility(View.GONE);
                            }
                            // Type 3 also leaves the rebate row's visibility alone and only
                            // changes its label text.
                            tv_rebate_zhengqian_value.setText("参与金额");
                            tv_payable_value.setText(data.getData().getZong()+"元");
                            bean.setTotal_price(data.getData().getZong());
                            break;
                        case 4:
                            if(data.getData().getHongbao()!=null && !data.getData().getHongbao().equals("0")){
                                rl_hongbao.setVisibility(View.VISIBLE);
                                tv_hongbao_value.setText(data.getData().getHongbao()+"元");
                            }else{
                                rl_hongbao.setVisibility(View.GONE);
                            }
                            rl_rebate_zhengqian.setVisibility(View.VISIBLE);
                            tv_rebate_zhengqian_value.setText("返利");
                            tv_payable_value.setText(data.getData().getShichang()+"元");
                            bean.setTotal_price(data.getData().getShichang());
                            break;
                        case 5:
                            if(data.getData().getHongbao()!=null && !data.getData().getHongbao().equals("0")){
                                rl_hongbao.setVisibility(View.VISIBLE);
                                tv_hongbao_value.setText(data.getData().getHongbao()+"元");
                            }else{
                                rl_hongbao.setVisibility(View.GONE);
                            }
                            // Type 5 is the one case that explicitly hides the rebate row while
                            // still setting its label.
                            rl_rebate_zhengqian.setVisibility(View.GONE);
                            tv_rebate_zhengqian_value.setText("返利");
                            tv_payable_value.setText(data.getData().getShichang()+"元");
                            bean.setTotal_price(data.getData().getShichang());
                            break;
                        case 7:
                            if(data.getData().getHongbao()!=null && !data.getData().getHongbao().equals("0")){
                                rl_hongbao.setVisibility(View.VISIBLE);
                                tv_hongbao_value.setText(data.getData().getHongbao()+"元");
                            }else{
                                rl_hongbao.setVisibility(View.GONE);
                            }
                            rl_rebate_zhengqian.setVisibility(View.VISIBLE);
                            tv_rebate_zhengqian_value.setText("返利");
                            tv_payable_value.setText(data.getData().getShichang()+"元");
                            bean.setTotal_price(data.getData().getShichang());
                            break;
                        case 8:
                            if(data.getData().getHongbao()!=null && !data.getData().getHongbao().equals("0")){
                                rl_hongbao.setVisibility(View.VISIBLE);
                                tv_hongbao_value.setText(data.getData().getHongbao()+"元");
                            }else{
                                rl_hongbao.setVisibility(View.GONE);
                            }
                            // Type 8 reads the colour's jiangli code to pick one reward row: 1
                            // shows the xianjin row, 2 the lingqian row, 3 the zengqian row. Each
                            // shows the colour's money, and any other code shows none of them. The
                            // code must be numeric or parseInt throws.
                            int jiangli=Integer.parseInt(data.getData().getYanse().getJiangli());
                            switch(jiangli){
                                case 1:
                                    rl_xianjin.setVisibility(View.VISIBLE);
                                    tv_xianjin_value.setText(data.getData().getYanse().getMoney()+"元");
                                    break;
                                case 2:
                                    rl_lingqian.setVisibility(View.VISIBLE);
                                    tv_lingqian_value.setText(data.getData().getYanse().getMoney()+"元");
                                    break;
                                case 3:
                                    rl_zengqian.setVisibility(View.VISIBLE);
                                    tv_zengqian_value.setText(data.getData().getYanse().getMoney()+"元");
                                    break;
                            }
                            // The colour's red-packet amount is compared as a number, so "0" and
                            // "0.00" both count as zero and keep the row hidden. The amount string
                            // must parse as a double.
                            if(Double.parseDouble(data.getData().getYanse().getHongbao())!=0){
                                rl_jianglihongbao.setVisibility(View.VISIBLE);
                                tv_jianglihongbao_value.setText(data.getData().getYanse().getHongbao()+"元");
                            }
                            tv_payable_value.setText(data.getData().getShichang()+"元");
                            bean.setTotal_price(data.getData().getShichang());
                            break;

                    }
                    // This runs after the type switch for every type and overwrites the rebate
                    // label whenever jiangli is 1, 2 or 3. For example, jiangli "2" with money
                    // "15" replaces "返利" with "15元零钱". Other codes keep the label the type case
                    // set.
                    int rebate=Integer.parseInt(data.getData().getYanse().getJiangli());
                    switch (rebate){
                        case 1:
                            tv_rebate_zhengqian_value.setText(data.getData().getMoney()+"元现金");
                            break;
                        case 2:
                            tv_rebate_zhengqian_value.setText(data.getData().getMoney()+"元零钱");
                            break;
                        case 3:
                            tv_rebate_zhengqian_value.setText(data.getData().getMoney()+"元整钱");
                            break;
                    }
                    // Replaces any earlier rows with the single new one and binds a fresh adapter.
                    if(orList.size()>0){
                        orList.clear();
                    }
                    orList.add(bean);
                    adapter=new OrSubmitAdapter(R.layout.order_submit_item,orList);
                    rv_order.setAdapter(adapter);
                }else if(data.getCode().equals("37") || data.getCode().equals("38")){
                    ToastUtil.showToast(getApplicationContext(),data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                } else {
                    ToastUtil.showToast(OrderSubmitActivity.this,data.getMessage());
                    finish();
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(OrderSubmitActivity.this,"网络异常,请稍后重试！");
                finish();
            }
        });
    }
    /**
     * The pay argument is the method code from the payment popup. The amount and red-packet
     * figures sent are read back from the on-screen text, not from fields. The payType checks
     * below are independent ifs, but payType holds only one value, so at most one branch runs.
     */
    private void pay(String pay){
        // Strips the 元 suffix from the displayed values. For example, "128.50元" becomes "128.50".
        // The red-packet value is whatever text its view holds when no preview set it.
        String totalmoney=tv_payable_value.getText().toString().replace("元","");
        String hongbao=tv_hongbao_value.getText().toString().replace("元","");
        if(payType.equals("gouwuche")) {
            // Cart mode with Alipay: the server gets the selected cart ids, address, remark and
            // amounts, and it returns the order payload in data. That payload's toString is passed
            // to PaySumit as the pay info.
            if(pay.equals("4")){
                API.HuiyuaAlipaySettlement(token, user_id, idList,pay,addressid,tv_leave_value.getText().toString(), totalmoney, hongbao, new CommonCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        if(data.getCode().equals("1")){
                            String payInfo=data.getData().toString();
                            PaySumit(PayAgent.PayType.ALIPAY , payInfo);
                        }else if(data.getCode().equals("37") || data.getCode().equals("38")){
                            ToastUtil.showToast(getApplicationContext(),data.getMessage());
                            SharePreferenceUtil.clearSharePreference("dormenex");
                            AppManager.getAppManager().AppExit(getApplicationContext());
                        } else {
                            ToastUtil.showToast(OrderSubmitActivity.this,data.getMessage());
                        }
                    }
                    @Override
                    public void onFailure(String error_code, String error_message) {
                        ToastUtil.showToast(OrderSubmitActivity.this,"网络异常,请稍后重试！");
                    }
                });
            }else{
                // Non-Alipay cart settlement finishes on the server alone. A progress dialog stays
                // up until the callback answers.
                final ProgressDialog progressDialog=new ProgressDialog(this);
                progressDialog.show();
                API.HuiyuaSettlement(token, user_id, idList,pay,addressid,tv_leave_value.getText().toString(), totalmoney, hongbao, new CommonCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        if (data.getCode().equals("1")) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            Intent its = new Intent();
                            // Sets the application-wide index to 3 before MainActivity starts.
                            // This is the same value every success path in this class writes
                            // before opening MainActivity.
                            DormenexApp.getInstance().index = 3;
                            its.setClass(getApplicationContext(), MainActivity.class);
                            startActivity(its);
                        } else if(data.getCode().equals("37") || data.getCode().equals("38")){
                            ToastUtil.showToast(getApplicationContext(),data.getMessage());
                            SharePreferenceUtil.clearSharePreference("dormenex");
                            AppManager.getAppManager().AppExit(getApplicationContext());
                        } else {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            ToastUtil.showToast(OrderSubmitActivity.this, data.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String error_code, String error_message) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        ToastUtil.showToast(OrderSubmitActivity.this, "网络异常,请稍后重试！");
                    }
                });
            }
        }
        // Single-product mode. The Alipay endpoints receive product, spec, colour, quantity,
        // method, address and remark, but not the displayed totals.
        if(payType.equals("Submit")) {
            if(pay.equals("4")){
                // goods_type "5" uses the Zimao Alipay endpoint, and other values use the Czjs
                // one. Both take the same arguments and handle the result the same way.
                if(goods_type.equals("5")){
                    API.Alipay_Zimao(token, user_id, chanpin.getId().toString(), guigeid, yanseid, sum, pay,addressid,tv_leave_value.getText().toString(), new CommonCallback<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean data) {
                            if(data.getCode().equals("1")){
                                String payInfo=data.getData().toString();
                                PaySumit(PayAgent.PayType.ALIPAY,payInfo);
                            }else if(data.getCode().equals("37") || data.getCode().equals("38")){
                                ToastUtil.showToast(getApplicationContext(),data.getMessage());
                                SharePreferenceUtil.clearSharePreference("dormenex");
                                AppManager.getAppManager().AppExit(getApplicationContext());
                            } else {
                                ToastUtil.showToast(OrderSubmitActivity.this,data.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(String error_code, String error_message) {
                            ToastUtil.showToast(OrderSubmitActivity.this,"网络异常,请稍后重试！");
                        }
                    });
                }else{
                    API.Alipay_Czjs(token, user_id, chanpin.getId().toString(), guigeid, yanseid, sum, pay,addressid,tv_leave_value.getText().toString(), new CommonCallback<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean data) {
                            if(data.getCode().equals("1")){
                                String payInfo=data.getData().toString();
                                PaySumit(PayAgent.PayType.ALIPAY,payInfo);
                            }else if(data.getCode().equals("37") || data.getCode().equals("38")){
                                ToastUtil.showToast(getApplicationContext(),data.getMessage());
                                SharePreferenceUtil.clearSharePreference("dormenex");
                                AppManager.getAppManager().AppExit(getApplicationContext());
                            } else {
                                ToastUtil.showToast(OrderSubmitActivity.this,data.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(String error_code, String error_message) {
                            ToastUtil.showToast(OrderSubmitActivity.this,"网络异常,请稍后重试！");
                        }
                    });
                }
            }else{
                // Direct settlement for a single product, shown with a progress dialog that each
                // callback branch dismisses except the "37"/"38" exit branch.
                final ProgressDialog progressDialog=new ProgressDialog(this);
                progressDialog.show();
                if(goods_type.equals("5")){
                    // The Zimao settlement sends only product id, method, address and remark,
                    // without spec, colour or quantity, matching its preview request, which also
                    // sent only the product id.
                    API.HuiyuaZimaoJieSuan(token, user_id, chanpin.getId().toString(), pay,addressid,tv_leave_value.getText().toString(), new CommonCallback<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean data) {
                            if(data.getCode().equals("1")){
                                Intent its=new Intent();
                                DormenexApp.getInstance().index=3;
                                its.setClass(getApplicationContext(), MainActivity.class);
                                startActivity(its);
                                if(progressDialog.isShowing()){
                                    progressDialog.dismiss();
                                }
                            }else if(data.getCode().equals("37") || data.getCode().equals("38")){
                                ToastUtil.showToast(getApplicationContext(),data.getMessage());
                                SharePreferenceUtil.clearSharePreference("dormenex");
                                AppManager.getAppManager().AppExit(getApplicationContext());
                            } else {
                                if(progressDialog.isShowing()){
                                    progressDialog.dismiss();
                                }
                                ToastUtil.showToast(OrderSubmitActivity.this,data.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(String error_code, String error_message) {
                            if(progressDialog.isShowing()){
                                progressDialog.dismiss();
                            }
                            ToastUtil.showToast(OrderSubmitActivity.this,"网络异常,请稍后重试！");
                        }
                    });
                }else {
                    API.HuiyuaJieSuan(token, user_id, chanpin.getId().toString(), guigeid, yanseid, sum, pay,addressid,tv_leave_value.getText().toString(), new CommonCallback<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean data) {
                            // On success MainActivity is started before the dialog is dismissed.
                            // This screen stays in the back stack because it never calls finish
                            // here.
                            if(data.getCode().equals("1")){
                                Intent its=new Intent();
                                DormenexApp.getInstance().index=3;
                                its.setClass(getApplicationContext(), MainActivity.class);
                                startActivity(its);
                                if(progressDialog.isShowing()){
                                    progressDialog.dismiss();
                                }
                            }else if(data.getCode().equals("37") || data.getCode().equals("38")){
                                ToastUtil.showToast(getApplicationContext(),data.getMessage());
                                SharePreferenceUtil.clearSharePreference("dormenex");
                                AppManager.getAppManager().AppExit(getApplicationContext());
                            } else {
                                if(progressDialog.isShowing()){
                                    progressDialog.dismiss();
                                }
                                ToastUtil.showToast(OrderSubmitActivity.this,data.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(String error_code, String error_message) {
                            if(progressDialog.isShowing()){
                                progressDialog.dismiss();
                            }
                            ToastUtil.showToast(OrderSubmitActivity.this,"网络异常,请稍后重试！");
                        }
                    });
                }
            }
        }
    }
    /**
     * Builds the cart preview. It collects the ids of selected entries into idList, posts them,
     * and then fills rows, the optional amount groups, the payable total and a default address
     * from one response. idList is never cleared, so it relies on being built once per screen,
     * which initData provides.
     */
    private void GwcJieSuan(){
        for(int i=0;i<cartlist.size();i++){
            CartBean.Cartinfo bean=cartlist.get(i);
            // Only selected entries are sent. With none selected the request goes out with an
            // empty id list.
            if(bean.isSelected()){
                idList.add(bean.getId());
            }
        }
        API.HuiyuaGwcJiesuan(token, user_id, idList, new CommonCallback<CartSubmitBean>() {
            @Override
            public void onSuccess(CartSubmitBean data) {
                if(data.getCode().equals("1")){
                    if(cpList.size()>0){
                        cpList.clear();
                    }
                    // cpList is replaced by the server's product list, and the rows are rebuilt
                    // from it.
                    cpList=data.getData().getChanpin();
                    if(orList.size()>0){
                        orList.clear();
                    }
                    for(int i=0;i<cpList.size();i++){
                        CartSubmitBean.CartSubmitInfo.Chanpin cp=cpList.get(i);
                        // Null entries in the server list are skipped, so orList can end up with
                        // fewer rows than cpList.
                        if (cp!=null){
                            OrSubmitBean bean=new OrSubmitBean();
                            bean.setGoodsName(cp.getShopname());
                            bean.setImg(cp.getShoppic());
                            bean.setNumber(cp.getShopnum());
                            bean.setPrice(cp.getShopmoney());
                            bean.setSpec(cp.getGuige());
                            bean.setType(cp.getYanse());
                            bean.setTotal_price(cp.getShoptotal());
                            orList.add(bean);
                        }
                    }
                    // Each amount group is shown only when its flag is "1", and each amount inside
                    // it only when it is not the exact string "0". Because this is a string
                    // comparison, "0.00" would still show as "0.00元".
                    if(data.getData().getFanli().equals("1")){
                        if(!data.getData().getFanxianjinmoney().equals("0")){
                            rl_rebate_xianjin.setVisibility(View.VISIBLE);
                            tv_rebate_xianjin_value.setText(data.getData().getFanxianjinmoney()+"元");
                        }
                        if(!data.getData().getFanzhengqianmoney().equals("0")){
                            rl_rebate_zhengqian.setVisibility(View.VISIBLE);
                            tv_rebate_zhengqian_value.setText(data.getData().getFanzhengqianmoney()+"元");
                        }
                        if(!data.getData().getFanlingqianmoney().equals("0")){
                            rl_rebate_lingqian.setVisibility(View.VISIBLE);
                            tv_rebate_lingqian_value.setText(data.getData().getFanlingqianmoney()+"元");
                        }
                    }
                    // The canyu group uses the same flag-then-amount rule, with its own three
                    // rows.
                    if(data.getData().getCanyu().equals("1")){
                        if(!data.getData().getCanyulingqianmoney().equals("0")){
                            rl_canyu_lingqian.setVisibility(View.VISIBLE);
                            tv_canyu_lingqian_value.setText(data.getData().getCanyulingqianmoney()+"元");
                        }
                        if(!data.getData().getCanyuxianjinmoney().equals("0")){
                            rl_canyu_xianjin.setVisibility(View.VISIBLE);
                            tv_canyu_xianjin_value.setText(data.getData().getCanyuxianjinmoney()+"元");
                        }
                        if(!data.getData().getCanyuzhengqianmoney().equals("0")){
                            rl_canyu_zhengqian.setVisibility(View.VISIBLE);
                            tv_canyu_zhengqian_value.setText(data.getData().getCanyuzhengqianmoney()+"元");
                        }
                    }
                    // The cart red packet has no flag of its own. It is shown whenever its amount
                    // is not "0", and pay() later reads its text back as the hongbao value.
                    if(!data.getData().getHongbao().equals("0")){
                        rl_hongbao.setVisibility(View.VISIBLE);
                        tv_hongbao_value.setText(data.getData().getHongbao()+"元");
                    }
                    // Reward group: three money rows plus a reward red-packet row, each gated on a
                    // non-"0" amount.
                    if(data.getData().getJiangli().equals("1")){
                        if(!data.getData().getJiangxianjinmoney().equals("0")){
                            rl_xianjin.setVisibility(View.VISIBLE);
                            tv_xianjin_value.setText(data.getData().getJiangxianjinmoney()+"元");
                        }
                        if(!data.getData().getJianglingqianmoney().equals("0")){
                            rl_lingqian.setVisibility(View.VISIBLE);
                            tv_lingqian_value.setText(data.getData().getJianglingqianmoney()+"元");
                        }
                        if(!data.getData().getJiangzhengqianmoney().equals("0")){
                            rl_zengqian.setVisibility(View.VISIBLE);
                            tv_zengqian_value.setText(data.getData().getJiangzhengqianmoney()+"元");
                        }
                        if(!data.getData().getJianghongbaomoney().equals("0")){
                            rl_jianglihongbao.setVisibility(View.VISIBLE);
                            tv_jianglihongbao_value.setText(data.getData().getJianghongbaomoney()+"元");
                        }
                    }
                    // The overall money goes into the payable view, and pay() reads that view as
                    // totalmoney for the cart settlement requests.
                    tv_payable_value.setText(data.getData().getMoney()+"元");
                    adapter=new OrSubmitAdapter(R.layout.order_submit_item,orList);
                    rv_order.setAdapter(adapter);
                    // When the server returns a stored address it is displayed and its id becomes
                    // addressid, so the pay button works without visiting the address picker.
                    if(data.getData().getDizhi()!=null){
                        String address="姓名："+data.getData().getDizhi().getName()+"\n省份："+data.getData().getDizhi().getProv()+data.getData().getDizhi().getCity()+data.getData().getDizhi().getCount()+"\n详细地址："+data.getData().getDizhi().getStreet()+"\n";
                        tv_address_value.setText(address);
                        addressid=data.getData().getDizhi().getId();
                    }
                }else if(data.getCode().equals("37") || data.getCode().equals("38")){
                    ToastUtil.showToast(getApplicationContext(),data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                } else {
                    ToastUtil.showToast(OrderSubmitActivity.this,data.getMessage());
                    finish();
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                finish();
                ToastUtil.showToast(OrderSubmitActivity.this,"网络异常,请稍后重试！");
            }
        });
    }
    /**
     * Verifies the pay password on the server. Only code "1" opens the payment-method popup and
     * then closes the password popup; any other code leaves the password popup open with a
     * message.
     */
    private void payPasswrod(String password){
        API.HuiyuaZhifuPsw(token, user_id, password, new CommonCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                if(data.getCode().equals("1")){
                    // Only goods_type "7" calls showbtn on the payment popup before it is shown.
                    // In cart mode goods_type is "", so the call never happens there.
                    if(goods_type.equals("7")){
                        payWindow.showbtn();
                    }
                    payWindow.showAtLocation((View) findViewById(R.id.pay_main), Gravity.CENTER, 0, 0);
                    if(payPasswordWindow.isShowing()){
                        payPasswordWindow.dismiss();
                    }
                }else if(data.getCode().equals("37") || data.getCode().equals("38")){
                    ToastUtil.showToast(getApplicationContext(),data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                } else {
                    ToastUtil.showToast(OrderSubmitActivity.this,data.getMessage());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(OrderSubmitActivity.this,"网络异常,请稍后重试！");
            }
        });
    }
    /**
     * Hands the server-issued pay info and the shared req to PayAgent. A reported success sends
     * the user to MainActivity with index 3. A failure only shows a toast, so the user stays on
     * this screen and can choose a method again. Nothing is done when payment starts.
     */
    private void PaySumit(PayAgent.PayType payType, String payInfo ){
        PayAgent.getInstance().onPay(payType, OrderSubmitActivity.this, payInfo, req, new OnPayListener() {
            @Override
            public void onStartPay() {
            }
            @Override
            public void onPaySuccess() {
                //支付成功后跳转到主页
                System.out.println("微信支付成功");
                Intent its=new Intent();
                DormenexApp.getInstance().index=3;
                its.setClass(getApplicationContext(), MainActivity.class);
                startActivity(its);
            }
            @Override
            public void onPayFail(String code, String msg) {
                System.out.println("微信支付"+code);
                ToastUtil.showToast(OrderSubmitActivity.this, "支付未完成");
            }
        });
    }
}
