/*
 * Shows the detail screen for one product. initView reads the stored user, the "goods" and "type"
 * intent extras and the views, then initData calls GetData, which picks one of two API calls
 * depending on whether type is "5". A successful response fills the shared fields chanpin, guige,
 * guigedetail, shop and the two xunhuan lists, builds the banner, renders the HTML description in
 * a WebView and, on the non-"5" path, sets the price labels through initDetial and may load a
 * video. Taps then read those fields, the quantity text and the yanseid/guigeid selection to add
 * to a cart or open the order form; both popups report back through onClickListener.
 */
package com.dormenex.ui;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.dormenex.R;
import com.dormenex.api.API;
import com.dormenex.api.callback.CommonCallback;
import com.dormenex.app.DormenexApp;
import com.dormenex.bean.BaseBean;
import com.dormenex.bean.GoodsDetialBean;
import com.dormenex.shop.ShopMainActivity;
import com.dormenex.util.AppManager;
import com.dormenex.util.GlideImageLoader;
import com.dormenex.util.SharePreferenceUtil;
import com.dormenex.util.ToastUtil;
import com.dormenex.view.CartPopWindow;
import com.dormenex.view.ChoseColorWindow;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class GoodsDetialActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static, so every instance of this activity shares one list. initBanner refills it for each
     * loaded product. onDestroy clears it and may set it to null, which is why initBanner
     * recreates it when it finds null.
     */
    public static List<String> images = new ArrayList<>();
    private ImageView back_btn;
    private TextView top_name;
    private TextView right_btn;
    private TextView tv_sell_value;
    private TextView tv_total_sell;
    private TextView tv_market;
    private TextView tv_current;
    private TextView tv_name_value;
    private TextView tv_market_value;
    private TextView tv_current_value;
    private TextView tv_spec_value;
    private TextView tv_hongbao_value;
    private TextView tv_hongbao;
    private TextView tv_type_value;
    private TextView tv_select;
    private TextView tv_miaoshu;
    private TextView tv_number_value;
    private WebView webView;
    private ImageView img_jian;
    private ImageView img_jia;
    private RelativeLayout rl_hongbao;
    private RelativeLayout rl_number;
    private RelativeLayout rl_videoView;
    /**
     * Only mirrors the quantity text: both stepper handlers reparse tv_number_value before
     * changing it, so the TextView text is what counts, and AddCart and the buy intent read that
     * text too.
     */
    private int count = 0;
    private TextView tv_kucun;
    private TextView btn_cart;
    private TextView btn_buy;
    private Banner banner;
    private CartPopWindow cartPopWindow;
    private ChoseColorWindow choseColorWindow;
    private String goodsId;
    private String type;
    /**
     * The four product objects are filled only by a successful GetData response. The non-"5" path
     * sets all four; the "5" path sets only chanpin. The cart and buy buttons check chanpin for
     * null, so before loading finishes they do nothing beyond the login redirect.
     */
    private GoodsDetialBean.GoodsDetialInfo.Chanpin chanpin;
    private GoodsDetialBean.GoodsDetialInfo.Guige guige;
    private GoodsDetialBean.GoodsDetialInfo.Guigedetail guigedetail;
    private GoodsDetialBean.GoodsDetialInfo.Shop shop;
    /**
     * Both lists start empty so onDestroy can call size() even if no response ever arrived; the
     * non-"5" response replaces them with its own lists.
     */
    private List<GoodsDetialBean.GoodsDetialInfo.Guigexunhuan> guigexunhuan = new ArrayList<>();
    private List<GoodsDetialBean.Guigedetailxunhuan> guigedetailxunhuan = new ArrayList<>();
    private Subscription subsLoading;
    private String token;
    private String user_id;
    /**
     * Colour and spec ids sent by AddCart and put into the buy intent. The non-"5" response seeds
     * them from the guige and guigedetail ids, and the picker's OK button overwrites them. The "5"
     * path leaves them as empty strings.
     */
    private String yanseid = "";
    private String guigeid = "";
    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: initView must bind the views and read the intent extras before initData
        // starts the request whose callbacks write into those views. Registering with AppManager
        // puts this screen in the set that AppExit acts on when the server returns code 37 or 38.
        super.onCreate(savedInstanceState);
        intiLayout();
        AppManager.getAppManager().addActivity(this);
        initView();
        initData();
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_goods_detial;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void initView() {
        // Both values come from the "dormenex" preference file. An empty user_id makes the cart
        // and buy buttons open LoginActivity instead of acting.
        user_id = SharePreferenceUtil.obtainSharePreference("dormenex", "user_id");
        token = SharePreferenceUtil.obtainSharePreference("dormenex", "token");
        goodsId = getIntent().getStringExtra("goods");
        type = getIntent().getStringExtra("type");
        back_btn = (ImageView) findViewById(R.id.back_btn);
        top_name = (TextView) findViewById(R.id.top_name);
        right_btn = (TextView) findViewById(R.id.right_btn);
        // Only non-"5" products show the shop shortcut. The type extra must be present, because
        // equals is called on it here and again in onClick and GetData.
        if (!type.equals("5")) {
            right_btn.setVisibility(View.VISIBLE);
            right_btn.setText("进入商城");
        }
        right_btn.setOnClickListener(this);
        top_name.setText("商品明细");
        back_btn.setOnClickListener(this);
        tv_sell_value = (TextView) findViewById(R.id.tv_sell_value);
        tv_total_sell = (TextView) findViewById(R.id.tv_total_sell);
        tv_market = (TextView) findViewById(R.id.tv_market);
        tv_current = (TextView) findViewById(R.id.tv_current);
        tv_name_value = (TextView) findViewById(R.id.tv_name_value);
        tv_market_value = (TextView) findViewById(R.id.tv_market_value);
        tv_current_value = (TextView) findViewById(R.id.tv_current_value);
        tv_spec_value = (TextView) findViewById(R.id.tv_spec_value);
        tv_hongbao_value = (TextView) findViewById(R.id.tv_hongbao_value);
        tv_hongbao = (TextView) findViewById(R.id.tv_hongbao);
        tv_type_value = (TextView) findViewById(R.id.tv_type_value);
        tv_select = (TextView) findViewById(R.id.tv_select);
        tv_miaoshu = (TextView) findViewById(R.id.tv_miaoshu);
        tv_select.setOnClickListener(this);
        tv_number_value = (TextView) findViewById(R.id.tv_number_value);
        rl_hongbao = (RelativeLayout) findViewById(R.id.rl_hongbao);
        rl_number = (RelativeLayout) findViewById(R.id.rl_number);
        rl_videoView = (RelativeLayout) findViewById(R.id.rl_videoView);
        // Seeds count from the layout's initial quantity text, which must parse as an integer.
        count = Integer.parseInt(tv_number_value.getText().toString());
        tv_kucun = (TextView) findViewById(R.id.tv_kucun);
        webView = (WebView) findViewById(R.id.webView);
        // JavaScript is turned on for the HTML description that GetData loads into this WebView.
        webView.getSettings().setJavaScriptEnabled(true);
        img_jian = (ImageView) findViewById(R.id.img_jian);
        img_jian.setOnClickListener(this);
        img_jia = (ImageView) findViewById(R.id.img_jia);
        img_jia.setOnClickListener(this);
        btn_cart = (TextView) findViewById(R.id.btn_cart);
        btn_cart.setOnClickListener(this);
        btn_buy = (TextView) findViewById(R.id.btn_buy);
        btn_buy.setOnClickListener(this);
        banner = (Banner) findViewById(R.id.banner);
        // Both popups are given the same onClickListener, so its switch on view ids handles
        // buttons from either window.
        cartPopWindow = new CartPopWindow(this, onClickListener);
        choseColorWindow = new ChoseColorWindow(this, onClickListener);
        videoView = (VideoView) findViewById(R.id.videoView);
        // One listener object handles both events, but playback begins only after GetData sets a
        // video URI and the media reports that it is prepared.
        videoView.setMediaController(new MediaController(this));
        videoView.setOnPreparedListener(new MyPlayerOnCompletionListener());
        videoView.setOnCompletionListener(new MyPlayerOnCompletionListener());
    }

    /**
     * Starts the video once it is prepared. The completion callback is empty, so nothing restarts
     * playback after the video ends.
     */
    class MyPlayerOnCompletionListener implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

        @Override
        public void onCompletion(MediaPlayer mp) {
        }

        // start playback as soon as the video is ready and drop the placeholder background
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onPrepared(MediaPlayer mp) {

            videoView.start();
            videoView.setBackground(null);
        }
    }

    @Override
    public void initData() {
        // The product is loaded once per creation; this class has no refresh path.
        GetData();
    }

    @Override
    public void onClick(View v) {
        // Created before the switch so that every branch can reuse it; only the branches that call
        // setClass start it.
        Intent its = new Intent();
        switch (v.getId()) {
            case R.id.tv_select:
                // Passes the current spec data to the picker. Before loading finishes these may
                // still be null or the empty initial lists. The picker's OK button writes its
                // choice back through onClickListener.
                choseColorWindow.SetData(guige, guigedetail, guigexunhuan, guigedetailxunhuan);
                choseColorWindow.showAtLocation((View) findViewById(R.id.goods_main),
                        Gravity.CENTER, 0, 0);
                break;
            case R.id.img_jian:
                // The decrement clamps at 1: text "1" gives count 0, which is reset to 1, so the
                // quantity never drops below one. The increment below has no upper bound in this
                // class.
                count = Integer.parseInt(tv_number_value.getText().toString());
                count--;
                if (count <= 1) {
                    count = 1;
                }
                tv_number_value.setText(count + "");
                break;
            case R.id.img_jia:
                count = Integer.parseInt(tv_number_value.getText().toString());
                count++;
                tv_number_value.setText(count + "");
                break;
            case R.id.btn_cart:
                // Login is checked first. With a user but no loaded product the tap is ignored.
                // Type "5" uses a cart call that sends only the user and product ids, with no
                // spec, colour or quantity.
                if (TextUtils.isEmpty(user_id)) {
                    its.setClass(getApplicationContext(), LoginActivity.class);
                    startActivity(its);
                } else if (chanpin != null) {
                    if (type.equals("5")) {
                        AddZimaoCart();
                    } else {
                        AddCart();
                    }
                }
                break;
            case R.id.btn_buy:
                // Hands the whole selection to OrderSubmitActivity. The chanpin and guige objects
                // go in as extras, which Intent accepts only for Parcelable or Serializable
                // values. Only the colour and spec ids come from fields; the colour name, spec
                // name and quantity are read back from the TextViews, so they match what the user
                // sees.
                if (TextUtils.isEmpty(user_id)) {
                    its.setClass(getApplicationContext(), LoginActivity.class);
                    startActivity(its);
                } else if (chanpin != null) {
                    its.setClass(getApplicationContext(), OrderSubmitActivity.class);
                    its.putExtra("payType", "Submit");
                    its.putExtra("goods_type", type);
                    its.putExtra("goods", chanpin);
                    its.putExtra("guige", guige);
                    its.putExtra("yanseid", yanseid);
                    its.putExtra("yanse", tv_type_value.getText().toString());
                    its.putExtra("guigeid", guigeid);
                    its.putExtra("gNmae", tv_spec_value.getText().toString());
                    its.putExtra("sum", tv_number_value.getText().toString());
                    startActivity(its);
                }
                break;
            case R.id.back_btn:
                finish();
                break;
            case R.id.right_btn:
                // Reads the shop object that only the non-"5" response fills; initView makes this
                // button visible only for non-"5" types.
                its.setClass(getApplicationContext(), ShopMainActivity.class);
                its.putExtra("shopid", shop.getId());
                startActivity(its);
                break;
            default:
                break;
        }
    }

    /**
     * Shows a progress dialog and requests the product from one of two endpoints, chosen by type.
     * In each callback a code of "1" fills the screen; "37" or "38" shows the message, clears the
     * "dormenex" preferences and exits the app through AppManager; any other code shows the server
     * message. A network failure shows a fixed toast. The dialog is dismissed on every outcome.
     */
    private void GetData() {

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.show();
        if (type.equals("5")) {

            API.Index_Zimao(goodsId, new CommonCallback<GoodsDetialBean>() {
                @Override
                public void onSuccess(GoodsDetialBean data) {
                    // The response can arrive after the activity is destroyed; returning early
                    // keeps the callback from touching views that are gone.
                    if (isDestroyed()) return;
                    if (data.getCode().equals("1")) {
                        chanpin = data.getData().getChanpin();
                        initBanner();
                        tv_name_value.setText(chanpin.getName());
                        tv_market.setText("原价：");
                        tv_market_value.setText(chanpin.getYuanjia() + "元");
                        tv_current.setText("现价：");
                        tv_current_value.setText(chanpin.getXianjia() + "元");
                        // The "5" layout reuses the sales row to show the item status. It shows
                        // the colour and spec as plain text from chanpin and hides both the
                        // quantity stepper and the spec picker.
                        tv_total_sell.setText("物品状态");
                        tv_sell_value.setText(chanpin.getGoodsstatus());
                        tv_spec_value.setText(chanpin.getHyguige());
                        tv_type_value.setText(chanpin.getHyyanse());
                        rl_number.setVisibility(View.GONE);
                        tv_select.setVisibility(View.GONE);

                        // stretch detail images to full width and prefix relative sources with the server host
                        String html = chanpin.getXiangqing();
                        // The check runs once on the whole HTML. If any source already starts with
                        // the host, only the width attribute is added. Otherwise every img src
                        // gets the host prefix as well, so src="/a.jpg" becomes width="100%"
                        // src="<host>/a.jpg". replaceAll reads its first argument as a regex, but
                        // this pattern has no special characters, so it matches literally.
                        int num = html.indexOf("src=\"http://www.shop.example");
                        if (num < 0) {
                            html = html.replaceAll("img src=\"", "img width=\"100%\" src=\"http://www.shop.example");
                        } else {
                            html = html.replaceAll("img src=\"", "img width=\"100%\" src=\"");
                        }
                        // With a null base URL, any links still relative in the HTML are not
                        // resolved against the server, which is why the img sources are made
                        // absolute first.
                        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } else if (data.getCode().equals("37") || data.getCode().equals("38")) {
                        progressDialog.dismiss();
                        ToastUtil.showToast(getApplicationContext(), data.getMessage());
                        SharePreferenceUtil.clearSharePreference("dormenex");
                        AppManager.getAppManager().AppExit(getApplicationContext());
                    } else {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        ToastUtil.showToast(GoodsDetialActivity.this, data.getMessage());
                    }
                }

                @Override
                public void onFailure(String error_code, String error_message) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    ToastUtil.showToast(GoodsDetialActivity.this, "网络异常,请稍后重试！");
                }
            });

        } else {
            // The non-"5" endpoint returns the shop, the default spec, its detail, the lists for
            // the picker and the total sales count.
            API.Index_Xiangqing(goodsId, new CommonCallback<GoodsDetialBean>() {
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void onSuccess(GoodsDetialBean data) {
                    if (isDestroyed()) return;
                    if (data.getCode().equals("1")) {
                        // The shop object comes from the response's username field; the shop
                        // shortcut in onClick reads its id.
                        shop = data.getData().getUsername();
                        chanpin = data.getData().getChanpin();
                        guige = data.getData().getGuige();
                        guigedetail = data.getData().getGuigedetail();
                        guigexunhuan = data.getData().getGuigexunhuan();
                        guigedetailxunhuan = data.getData().getGuigedetailxunhuan();

                        // Seeds the default selection from the response, so AddCart and the buy
                        // intent have ids even if the picker is never opened. initBanner and
                        // initDetial must run after chanpin, guige and guigedetail are set,
                        // because both read them.
                        yanseid = guige.getId();
                        guigeid = guigedetail.getId();
                        initBanner();
                        initDetial();
                        // A detail type of "7" hides the add-to-cart button, leaving only direct
                        // purchase.
                        if (guigedetail.getType().equals("7")) {
                            btn_cart.setVisibility(View.GONE);
                        }
                        // The description row stays hidden unless the text is non-null and
                        // non-empty.
                        if (chanpin.getMiaoshu() != null && !chanpin.getMiaoshu().isEmpty()) {
                            tv_miaoshu.setVisibility(View.VISIBLE);
                            tv_miaoshu.setText(chanpin.getMiaoshu());
                        }
                        tv_sell_value.setText(data.getData().getZongxiaoliang() + "件");

                       // This path always adds the host prefix and width to every img src, without
                       // the absolute-source check that the "5" path makes.
                       String html = chanpin.getXiangqing().replaceAll("img src=\"","img width=\"100%\" src=\"http://www.shop.example");
                        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

                        // The video section is shown only for a non-empty URL. Setting the URI
                        // starts preparation, and MyPlayerOnCompletionListener.onPrepared then
                        // starts playback.
                        if (data.getData().getChanpin().getVideo() != null && !data.getData().getChanpin().getVideo().isEmpty()) {
                            rl_videoView.setVisibility(View.VISIBLE);
                            String url = data.getData().getChanpin().getVideo();
                            Uri uri = Uri.parse(url);
                            videoView.setVideoURI(uri);
                        }
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } else if (data.getCode().equals("37") || data.getCode().equals("38")) {
                        progressDialog.dismiss();
                        ToastUtil.showToast(getApplicationContext(), data.getMessage());
                        SharePreferenceUtil.clearSharePreference("dormenex");
                        AppManager.getAppManager().AppExit(getApplicationContext());
                    } else {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // On an unexpected code this path closes the screen after dismissing the
                        // dialog; the "5" path keeps the screen open.
                        finish();
                        ToastUtil.showToast(GoodsDetialActivity.this, data.getMessage());
                    }
                }

                @Override
                public void onFailure(String error_code, String error_message) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    ToastUtil.showToast(GoodsDetialActivity.this, "网络异常,请稍后重试！");
                }
            });

        }


    }

    /**
     * Rebuilds the shared images list from the product's numbered picture fields in the fixed
     * order checked below, skipping any that are null or empty. A product with only picone and
     * pictwo set gives a two-image banner.
     */
    private void initBanner() {
        if (images == null) {
            images = new ArrayList<>();
        }
        if (images.size() > 0) {
            images.clear();
        }
        if (chanpin.getPicone() != null && !chanpin.getPicone().isEmpty()) {
            images.add(chanpin.getPicone());
        }
        if (chanpin.getPictwo() != null && !chanpin.getPictwo().isEmpty()) {
            images.add(chanpin.getPictwo());
        }
        if (chanpin.getPicthree() != null && !chanpin.getPicthree().isEmpty()) {
            images.add(chanpin.getPicthree());
        }
        if (chanpin.getPicfour() != null && !chanpin.getPicfour().isEmpty()) {
            images.add(chanpin.getPicfour());
        }
        if (chanpin.getPicfive() != null && !chanpin.getPicfive().isEmpty()) {
            images.add(chanpin.getPicfive());
        }
        if (chanpin.getPicsix() != null && !chanpin.getPicsix().isEmpty()) {
            images.add(chanpin.getPicsix());
        }
        if (chanpin.getPicseven() != null && !chanpin.getPicseven().isEmpty()) {
            images.add(chanpin.getPicseven());
        }
        if (chanpin.getPicnine() != null && !chanpin.getPicnine().isEmpty()) {
            images.add(chanpin.getPicnine());
        }
        // The same static list object is passed on every load, so the banner shows whatever images
        // holds when start runs, drawn by GlideImageLoader.
        banner.setImages(images).setImageLoader(new GlideImageLoader()).start();
    }

    /**
     * Sets the price-row labels and values from the numeric guigedetail type, and picks the reward
     * suffix from guige's jiangli code, then fills spec, colour and stock.
     */
    private void initDetial() {
        tv_name_value.setText(chanpin.getName());
        // Both codes must parse as integers. jiangli is read only when type is not 5, so for type
        // 5 rebate stays 0; type 5 also has no case below and leaves the price rows as laid out.
        int type = Integer.parseInt(guigedetail.getType());
        int rebate = 0;
        if (type != 5) {
            rebate = Integer.parseInt(guige.getJiangli());
        }
        tv_name_value.setText(chanpin.getName());
        switch (type) {
            case 0:
                tv_market.setText("价格：");
                tv_current.setText("返利：");
                rl_hongbao.setVisibility(View.GONE);
                tv_market_value.setText(guige.getShichang() + "元");
                // Rebate codes 1 to 3 choose the suffix shown after the money value; any other
                // code leaves tv_current_value unchanged.
                switch (rebate) {
                    case 1:
                        tv_current_value.setText(guige.getMoney() + "元 (现金)");
                        break;
                    case 2:
                        tv_current_value.setText(guige.getMoney() + "元 (零钱)");
                        break;
                    case 3:
                        tv_current_value.setText(guige.getMoney() + "元 (整钱)");
                        break;

                    default:
                        break;
                }
                break;
            // Type 1 is the only case that shows the hongbao row from the start, and it takes the
            // reward from erxianjin instead of money.
            case 1:
                tv_market.setText("价格：");
                tv_current.setText("奖励：");
                rl_hongbao.setVisibility(View.VISIBLE);
                tv_hongbao_value.setText(guige.getHongbao() + "元");
                tv_market_value.setText(guige.getShichang() + "元");
                switch (rebate) {
                    case 1:
                        tv_current_value.setText(guige.getErxianjin() + "元 (现金)");
                        break;
                    case 2:
                        tv_current_value.setText(guige.getErxianjin() + "元 (零钱)");
                        break;
                    case 3:
                        tv_current_value.setText(guige.getErxianjin() + "元 (整钱)");
                        break;

                    default:
                        break;
                }

                break;
            // Type 3 shows the same layout as type 0, with a different label on the second row.
            case 3:
                tv_market.setText("价格：");
                tv_current.setText("参与金额：");
                rl_hongbao.setVisibility(View.GONE);
                tv_market_value.setText(guige.getShichang() + "元");
                switch (rebate) {
                    case 1:
                        tv_current_value.setText(guige.getMoney() + "元 (现金)");
                        break;
                    case 2:
                        tv_current_value.setText(guige.getMoney() + "元 (零钱)");
                        break;
                    case 3:
                        tv_current_value.setText(guige.getMoney() + "元 (整钱)");
                        break;

                    default:
                        break;
                }

                break;
            case 4:
                // Type 4 shows a struck-through market price next to the sale price, with no
                // rebate suffix. The strike flag is OR-ed into the existing paint flags so other
                // flags are kept.
                tv_market.setText("市场价：");
                tv_market.getPaint().setFlags(tv_market.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);// 中划线
                tv_current.setText("现售价：");
                rl_hongbao.setVisibility(View.GONE);
                tv_market_value.setText(guige.getShichang() + "元");
                tv_current_value.setText(guige.getMoney() + "元");
                tv_market_value.getPaint().setFlags(tv_market_value.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);// 中划线

                break;
            // Type 6 is the only case that also accepts rebate code 4.
            case 6:
                tv_market.setText("价格：");
                tv_current.setText("奖励：");
                rl_hongbao.setVisibility(View.GONE);
                tv_market_value.setText(guige.getShichang() + "元");

                switch (rebate) {
                    case 1:
                        tv_current_value.setText(guige.getMoney() + "元 (现金)");
                        break;
                    case 2:
                        tv_current_value.setText(guige.getMoney() + "元 (零钱)");
                        break;
                    case 3:
                        tv_current_value.setText(guige.getMoney() + "元 (整钱)");
                        break;
                    case 4:
                        tv_current_value.setText(guige.getMoney() + "元 (红包)");
                        break;

                    default:
                        break;
                }

                break;
            case 7:
                tv_market.setText("价格：");
                tv_market_value.setText(guige.getShichang() + "元");
                // The hongbao row is shown only when the value is non-null and parses to a
                // non-zero number: "0.00" keeps it hidden and "5" shows it. A string that does not
                // parse throws NumberFormatException.
                if (guige.getHongbao() != null && Double.parseDouble(guige.getHongbao()) != 0) {
                    rl_hongbao.setVisibility(View.VISIBLE);
                    tv_hongbao.setText("奖励：");
                    tv_hongbao_value.setText(guige.getHongbao() + "元 (红包)");
                }
                tv_current.setText("奖励：");
                switch (rebate) {
                    case 1:
                        tv_current_value.setText(guige.getMoney() + "元 (现金)");
                        break;
                    case 2:
                        tv_current_value.setText(guige.getMoney() + "元 (零钱)");
                        break;
                    case 3:
                        tv_current_value.setText(guige.getMoney() + "元 (整钱)");
                        break;

                    default:
                        break;
                }
                break;
            default:
                break;
        }

        // Runs for every type, including unmatched ones, and fills spec, colour and stock from the
        // default selection. The picker's OK button later overwrites these same views.
        tv_spec_value.setText(guigedetail.getGuige());
        tv_type_value.setText(guige.getYanse());
        tv_kucun.setText("库存" + guige.getShengyu() + "件");
    }

    private void AddZimaoCart() {
        // Adds a type "5" product by user and product id only. On code "1" it shows the cart
        // popup, whose buttons are handled by onClickListener; the other codes follow the same
        // handling as GetData.
        API.HuiyuaZimaoGouwuche(user_id, chanpin.getId(), new CommonCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                if (isDestroyed()) return;
                if (data.getCode().equals("1")) {
                    cartPopWindow.showAtLocation((View) findViewById(R.id.goods_main),
                            Gravity.CENTER, 0, 0);
                } else if (data.getCode().equals("37") || data.getCode().equals("38")) {
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                } else {
                    ToastUtil.showToast(GoodsDetialActivity.this, data.getMessage());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {

                ToastUtil.showToast(GoodsDetialActivity.this, "网络异常,请稍后重试！");
            }
        });

    }

    private void AddCart() {
        // Sends the current spec and colour ids with the quantity text read at call time, so the
        // request reflects the latest stepper taps.
        API.HuiyuaGouwuche(user_id, chanpin.getId(), guigeid, yanseid, tv_number_value.getText().toString(), new CommonCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                if (isDestroyed()) return;
                if (data.getCode().equals("1")) {
                    cartPopWindow.showAtLocation((View) findViewById(R.id.goods_main),
                            Gravity.CENTER, 0, 0);
                } else if (data.getCode().equals("37") || data.getCode().equals("38")) {
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                } else {
                    ToastUtil.showToast(GoodsDetialActivity.this, data.getMessage());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(GoodsDetialActivity.this, "网络异常,请稍后重试！");
            }
        });
    }

    /**
     * Shared by both popups: btn_goods and btn_pay dismiss cartPopWindow, and btn_ok and btn_canal
     * dismiss choseColorWindow, each only if it is showing.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_goods:
                    if (cartPopWindow.isShowing()) {
                        cartPopWindow.dismiss();
                    }
                    break;
                case R.id.btn_pay:
                    Intent its = new Intent();
                    // Sets the app-wide index to 2 before opening MainActivity; this class never
                    // reads it, so its meaning lies with the screen that does.
                    DormenexApp.getInstance().index = 2;
                    its.setClass(getApplicationContext(), MainActivity.class);
                    startActivity(its);
                    if (cartPopWindow.isShowing()) {
                        cartPopWindow.dismiss();
                    }
                    break;
                case R.id.btn_ok:
                    // Copies the picker's confirmed choice into the ids used by AddCart and the
                    // buy intent, and into the labels the buy intent reads back. Cancel leaves the
                    // earlier choice in place.
                    yanseid = choseColorWindow.GetYanSeID();
                    guigeid = choseColorWindow.GetGuigeID();
                    tv_spec_value.setText(choseColorWindow.GetGuige());
                    tv_type_value.setText(choseColorWindow.GetYanSe());
                    tv_kucun.setText("库存" + choseColorWindow.GetKucun() + "件");
                    if (choseColorWindow.isShowing()) {
                        choseColorWindow.dismiss();
                    }
                    break;
                case R.id.btn_canal:
                    if (choseColorWindow.isShowing()) {
                        choseColorWindow.dismiss();
                    }
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        // Because images is static, clearing it here also empties it for any other instance that
        // shares it. Each list is cleared and set to null only when it is non-empty; an empty list
        // is left as it is.
        if (images != null && images.size() > 0) {
            images.clear();
            images = null;
        }
        if (guigexunhuan.size() > 0) {
            guigexunhuan.clear();
            guigexunhuan = null;
        }
        if (guigedetailxunhuan.size() > 0) {
            guigedetailxunhuan.clear();
            guigedetailxunhuan = null;
        }

        chanpin = null;
        guige = null;
        shop = null;
        guigedetail = null;
        // The WebView's child views are removed and the WebView is destroyed before
        // super.onDestroy, and the field is then set to null.
        webView.removeAllViews();
        webView.destroy();
        webView = null;
        super.onDestroy();
    }

}
