/*
 * Shows the user's promotion image and link. initView reads user_id and token from the "dormenex"
 * preferences and binds the views, then initData fires two independent requests, GetErweima and
 * GetUrl. Each callback fills its own view on code "1". On codes 37 or 38 it clears the
 * preferences and calls AppExit, and on any other code it toasts the server message; network
 * failures toast a fixed text. Because the requests are separate, one can succeed while the other
 * fails, and both may run the session handling.
 */
package com.dormenex.ui.my.Extension;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormenex.R;
import com.dormenex.api.API;
import com.dormenex.api.callback.CommonCallback;
import com.dormenex.bean.UploadBean;
import com.dormenex.ui.BaseActivity;
import com.dormenex.util.AppManager;
import com.dormenex.util.SharePreferenceUtil;
import com.dormenex.util.ToastUtil;
import com.squareup.picasso.Picasso;

public class LinkActivity extends BaseActivity implements View.OnClickListener{
    private String token;             //token
    private String user_id;             //user_id

    private ImageView back_btn;            //返回按钮
    private TextView top_name;             //标题

    private RelativeLayout my_erweima_rl;
    private RelativeLayout my_url_rl;

    private LinearLayout my_erweima_value;
    private LinearLayout my_url_value;

    private ImageView my_erweima_iv;

    private TextView tv_url;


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
        return R.layout.activity_link;
    }

    @Override
    public void initView() {
        // Credentials must be loaded here, before initData runs, because both requests read these
        // fields at the moment they are sent.
        user_id = SharePreferenceUtil.obtainSharePreference("dormenex", "user_id");
        token = SharePreferenceUtil.obtainSharePreference("dormenex", "token");

        back_btn = (ImageView) findViewById(R.id.back_btn);
        my_erweima_iv = (ImageView)findViewById(R.id.my_erweima_iv);
        top_name = (TextView) findViewById(R.id.top_name);
        top_name.setText("推广链接");
        tv_url = (TextView)findViewById(R.id.tv_url);
        back_btn.setOnClickListener(this);

        my_erweima_rl = (RelativeLayout)findViewById(R.id.my_erweima_rl);
        my_erweima_rl.setOnClickListener(this);
        my_url_rl = (RelativeLayout)findViewById(R.id.my_url_rl);
        my_url_rl.setOnClickListener(this);

        my_erweima_value = (LinearLayout)findViewById(R.id.my_erweima_value);
        my_url_value = (LinearLayout)findViewById(R.id.my_url_value);
    }

    @Override
    public void initData() {
        // Both calls return at once. Their callbacks arrive later and in no fixed order, and each
        // touches only its own view.
        GetErweima();
        GetUrl();
    }

    @Override
    public void onClick(View v) {

        Intent its=new Intent();
        switch (v.getId()){
            case R.id.back_btn:
                finish();
                break;
        }

    }

    private void GetErweima(){
        API.HuiyuaTuiguang(token, user_id,new CommonCallback<UploadBean>() {

            @Override
            public void onSuccess(final UploadBean data) {
                if (data.getCode().equals("1")) {
                    // data.getData() is used as the image URL. fit() scales the image to the
                    // ImageView's size, and the bundled erweima image shows until the load
                    // completes.
                    Picasso.with(LinkActivity.this).load(data.getData()).fit().placeholder(R.mipmap.erweima).into(my_erweima_iv);
                } else if (data.getCode().equals("37") || data.getCode().equals("38")) {
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    // Clearing the "dormenex" preferences removes the token and user_id read in
                    // initView, so later screens do not reuse the rejected session.
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                } else {
                    ToastUtil.showToast(LinkActivity.this, data.getMessage());
                }
            }
            @Override
            public void onFailure(String error_code, String error_message) {
                // The error code and message are dropped; only the fixed network text is shown.
                ToastUtil.showToast(LinkActivity.this, "网络异常,请稍后重试！");
            }
        });

    }

    private void GetUrl(){

        API.HuiyuaLianjie(token, user_id,new CommonCallback<UploadBean>() {

            @Override
            public void onSuccess(final UploadBean data) {
                if (data.getCode().equals("1")) {
                    // Here the same UploadBean data field that GetErweima loads as an image is
                    // shown as plain text.
                    tv_url.setText(data.getData());
                } else if (data.getCode().equals("37") || data.getCode().equals("38")) {
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                } else {
                    ToastUtil.showToast(LinkActivity.this, data.getMessage());
                }
            }
            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(LinkActivity.this, "网络异常,请稍后重试！");
            }
        });

    }

}
