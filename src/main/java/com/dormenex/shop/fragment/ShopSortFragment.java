/*
 * Reuses SortFragment's list and changes only the request: load asks API.ShopList for the goods of
 * shopid, using the saved token.
 */
package com.dormenex.shop.fragment;

import com.dormenex.api.API;
import com.dormenex.api.callback.CommonCallback;
import com.dormenex.bean.DaquBean;
import com.dormenex.ui.fragment.SortFragment;
import com.dormenex.util.SharePreferenceUtil;

/**
 * 分类Fragment：本商城的商品列表
 */
public class ShopSortFragment extends SortFragment {

    /**
     * Read each time load runs, so set it before the list loads; a null value is passed to the
     * request unchanged.
     */
    public String shopid;

    @Override
    protected void load(CommonCallback<DaquBean> callback) {
        API.ShopList(SharePreferenceUtil.obtainSharePreference("dormenex", "token"), shopid, callback);
    }
}
