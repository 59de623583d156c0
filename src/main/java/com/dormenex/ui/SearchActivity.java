/*
 * Search screen that sends typed queries to the server and lists the matching goods. SearchView
 * reports user actions through the listener methods. onSearch forwards non-empty text to
 * getResultData, which calls API.IndexSearch with the stored token and the current city and puts
 * the returned goods into goodsAdapter. Tapping a listed item opens GoodsDetialActivity with that
 * item's id and type. Server codes 37 and 38 clear the stored preferences and exit the app.
 */
package com.dormenex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dormenex.R;
import com.dormenex.adapter.GoodsAdapter;
import com.dormenex.adapter.SearchAdapter;
import com.dormenex.api.API;
import com.dormenex.api.callback.CommonCallback;
import com.dormenex.app.DormenexApp;
import com.dormenex.bean.SearchBean;
import com.dormenex.bean.ShouyeBean;
import com.dormenex.util.AppManager;
import com.dormenex.util.SharePreferenceUtil;
import com.dormenex.util.ToastUtil;
import com.dormenex.view.SearchView;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements View.OnClickListener,SearchView.SearchViewListener{

    /**
     * hintSize is static, so a value passed to setHintSize is shared by every instance and
     * outlives this screen; it starts at 4.
     */
    private static int DEFAULT_HINT_SIZE = 4;
    private static int hintSize = DEFAULT_HINT_SIZE;

     private ListView lvResults;
    private List<ShouyeBean.ShouyeInfo.Goods> resultData = new ArrayList<ShouyeBean.ShouyeInfo.Goods>();
    private List<ShouyeBean.ShouyeInfo.Goods> goods = new ArrayList<ShouyeBean.ShouyeInfo.Goods>();
    private List<ShouyeBean.ShouyeInfo.Goods> dbData;
    private List<String> autoCompleteData;
    private ArrayAdapter<String> hintAdapter;
    private ArrayAdapter<String> autoCompleteAdapter;
    private SearchAdapter resultAdapter;
    private SearchView searchView;
    private ImageView back_btn;
    private TextView top_name;
    private RecyclerView rv_index_fra;
    private LinearLayoutManager linearLayoutManager;
    private GoodsAdapter goodsAdapter;
    private String city;
    private String token;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intiLayout();
        AppManager.getAppManager().addActivity(this);
        initView();
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_search;
    }


    @Override
    public void initView() {
        city = DormenexApp.getInstance().city;
        // Read once from the dormenex preferences when the views are set up, then sent with every
        // search request.
        token = SharePreferenceUtil.obtainSharePreference("dormenex", "token");
        back_btn = (ImageView)findViewById(R.id.back_btn);
        top_name = (TextView)findViewById(R.id.top_name);
        top_name.setText("搜索");
        back_btn.setVisibility(View.VISIBLE);
        back_btn.setOnClickListener(this);
        rv_index_fra = (RecyclerView)findViewById(R.id.rv_index_fra);
        rv_index_fra.setNestedScrollingEnabled(false);
        linearLayoutManager = new LinearLayoutManager(this);
        rv_index_fra.setLayoutManager(linearLayoutManager);
        rv_index_fra.setFocusable(false);
        goodsAdapter = new GoodsAdapter(this);
        rv_index_fra.setAdapter(goodsAdapter);

        // The position indexes the list returned by GetList, which holds the goods set by the last
        // successful search.
        goodsAdapter.setOnItemClickListener(new GoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ShouyeBean.ShouyeInfo.Goods rec = goodsAdapter.GetList().get(position);
                Intent its = new Intent();
                its.setClass(getApplicationContext(), GoodsDetialActivity.class);
                // The detail screen receives the goods id under the key goods and its type under
                // the key type.
                its.putExtra("goods", rec.getId());
                its.putExtra("type",rec.getType());
                startActivity(its);
            }
        });

        // searchView calls back into this activity through SearchViewListener for searches and for
        // changes to the typed text.
        searchView = (SearchView) findViewById(R.id.main_search_layout);
        searchView.setSearchViewListener(this);
        //设置热搜版提示适配器
        searchView.setTipsHintAdapter(hintAdapter);
        //设置自动补全适配器
        searchView.setAutoCompleteAdapter(autoCompleteAdapter);
    }
    @Override
    public void initData() {
        getDbData();

        getHintData();

        getAutoCompleteData(null);
    }

    private void getDbData() {

    }

    private void getHintData() {

    }

    private void getAutoCompleteData(String text) {

    }
    /**
     * 获取搜索结果
     */
    private void getResultData(String text) {

           // Each successful response replaces the whole list held by the adapter rather than
           // appending to it.
           API.IndexSearch(token,city,text,new CommonCallback<SearchBean>() {
            @Override
            public void onSuccess(SearchBean data) {
                if (data.getCode().equals("1")) {
                    goods = data.getData().getGoods();
                    goodsAdapter.setData(goods);
                }else  if (data.getCode().equals("37") || data.getCode().equals("38")) {
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                }else {
                    ToastUtil.showToast(SearchActivity.this, data.getMessage());
                }

            }

            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(SearchActivity.this, "网络异常,请稍后重试！");
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.back_btn:
                finish();
                break;
        }
    }
    @Override
    public void onRefreshAutoComplete(String text) {
        getAutoCompleteData(text);
    }

    @Override
    public void onSearch(String text) {
        //更新搜索结果列表
        if(!text.equals("")){
            getResultData(text);
        }else{
            ToastUtil.showToast(SearchActivity.this, "请输入搜索内容");
        }
    }
    public static void setHintSize(int hintSize) {
        SearchActivity.hintSize = hintSize;
    }
}
