/*
 * Binds each saved address to one row of a BaseQuickAdapter list. Each row shows the name, the
 * phone, and one address line built from province, city, count and street joined by single spaces.
 * Taps on the row, the edit icon and the delete icon are all registered as child clicks, so the
 * owner tells them apart by view id.
 */
package com.dormenex.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormenex.R;
import com.dormenex.bean.AddressBean;

import java.util.List;

/**
 * 常用地址列表
 */
public class CommonAddressAdapter extends BaseQuickAdapter<AddressBean.AddressInfo, BaseViewHolder> {

    public CommonAddressAdapter(@LayoutRes int layoutResId, @Nullable List<AddressBean.AddressInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean.AddressInfo item) {
        ((TextView) helper.getView(R.id.tv_address_name)).setText(item.getName());
        ((TextView) helper.getView(R.id.tv_address_phone)).setText(item.getPhone());
        ((TextView) helper.getView(R.id.tv_address_detail)).setText(item.getProv() + " " + item.getCity() + " " + item.getCount() + " " + item.getStreet());
        // Child clicks go to the adapter's OnItemChildClickListener together with the row
        // position.
        helper.addOnClickListener(R.id.ll_address);//选择地址
        helper.addOnClickListener(R.id.img_address_edit);//编辑
        helper.addOnClickListener(R.id.img_address_del);//删除
    }
}
