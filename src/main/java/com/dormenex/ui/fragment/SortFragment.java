/*
 * Lists goods for the app's current city and opens GoodsDetialActivity for a tapped item. GetData
 * runs when the view is created and again each time the fragment is shown after being hidden. It
 * fetches through load and, on code "1", replaces the adapter's data. Codes "37" and "38" clear
 * the "dormenex" preferences and finish every activity tracked by AppManager; other codes and
 * network failures only show a toast.
 */
package com.dormenex.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dormenex.R;
import com.dormenex.adapter.GoodsAdapter;
import com.dormenex.api.API;
import com.dormenex.api.callback.CommonCallback;
import com.dormenex.app.DormenexApp;
import com.dormenex.bean.DaquBean;
import com.dormenex.bean.ShouyeBean;
import com.dormenex.ui.GoodsDetialActivity;
import com.dormenex.util.AppManager;
import com.dormenex.util.SharePreferenceUtil;
import com.dormenex.util.ToastUtil;

/**
 * 分类：本城市的商品列表
 */
public class SortFragment extends Fragment {

    private GoodsAdapter goodsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sort_fragment, container, false);
        RecyclerView rvGoods = view.findViewById(R.id.rv_goods);
        rvGoods.setLayoutManager(new LinearLayoutManager(getActivity()));
        goodsAdapter = new GoodsAdapter(getActivity());
        rvGoods.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new GoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The item comes from the adapter's own list, so position refers to the data last
                // passed to setData.
                ShouyeBean.ShouyeInfo.Goods rec = goodsAdapter.GetList().get(position);
                Intent its = new Intent();
                its.setClass(getActivity(), GoodsDetialActivity.class);
                its.putExtra("goods", rec.getId());
                its.putExtra("type", rec.getType());
                startActivity(its);
            }
        });
        GetData();
        return view;
    }

    /**
     * Fires on hide and show transactions, not on the first attach, which onCreateView already
     * covers; showing this tab again reloads, and any city changed in the meantime is used.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            GetData();
        }
    }

    // 商品列表接口，商城的分类页换成本商城的
    protected void load(CommonCallback<DaquBean> callback) {
        // Kept protected so a subclass can fetch from another endpoint while keeping GetData's
        // result handling; the city is read anew on each call.
        API.Index_List(DormenexApp.getInstance().city, callback);
    }

    private void GetData() {
        load(new CommonCallback<DaquBean>() {
            @Override
            public void onSuccess(DaquBean data) {
                if (data.getCode().equals("1")) {
                    goodsAdapter.setData(data.getData().getGoods());
                } else if (data.getCode().equals("37") || data.getCode().equals("38")) {
                    ToastUtil.showToast(getActivity(), data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getActivity());
                } else {
                    ToastUtil.showToast(getActivity(), data.getMessage());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(getActivity(), "网络异常,请稍后重试！");
            }
        });
    }
}
