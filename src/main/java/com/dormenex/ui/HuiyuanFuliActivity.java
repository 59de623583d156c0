/*
 * Shows a member-benefits web page in a WebView, with a back button in the title bar. initView
 * turns on JavaScript and loads the page with the current city from the app singleton filled into
 * the dizhi query parameter; initData does nothing.
 */
package com.dormenex.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormenex.R;
import com.dormenex.app.DormenexApp;
import com.dormenex.util.AppManager;

public class HuiyuanFuliActivity extends BaseActivity implements View.OnClickListener {
    private TextView top_name;
    private ImageView back_btn;
    private WebView webView;
    private String city;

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
        return R.layout.activity_huiyuan_fuli;
    }

    @Override
    public void initView() {
        city = DormenexApp.getInstance().city;
        back_btn = (ImageView) findViewById(R.id.back_btn);
        top_name = (TextView) findViewById(R.id.top_name);
        top_name.setText("会员福利");
        back_btn.setOnClickListener(this);
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // String.format puts the city in as it is, so a null city appears as the text "null" in
        // the URL.
        String url = String.format("https://www.mall-host.example/index.php/fuli/index?dizhi=%s",city);
        webView.loadUrl(url);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }
}
