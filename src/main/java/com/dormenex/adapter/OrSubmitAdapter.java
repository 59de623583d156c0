/*
 * Binds order-submission items through the BaseQuickAdapter library, which takes the row layout
 * and the list and calls convert for each item. convert loads the item image with Picasso and
 * writes the name, quantity, unit price with a 元 suffix, spec, type and total price. It writes
 * them into views that ContentViewHolder found once when the row was created.
 */
package com.dormenex.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormenex.R;
import com.dormenex.bean.OrSubmitBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class OrSubmitAdapter extends BaseQuickAdapter<OrSubmitBean, OrSubmitAdapter.ContentViewHolder> {

    /**
     * data may be null, as the annotation allows; layoutResId is the row layout the library
     * inflates.
     */
    public OrSubmitAdapter(@LayoutRes int layoutResId, @Nullable List<OrSubmitBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ContentViewHolder helper, OrSubmitBean item) {
        // The image loads asynchronously, with the placeholder shown until it arrives, and is
        // scaled to fill and crop the view.
        Picasso.with(mContext).load(item.getImg()).placeholder(R.mipmap.default_img).
                fit().centerCrop().into(helper.img_goods);
        helper.tv_name_value.setText(item.getGoodsName());
        helper.tv_number_value.setText(item.getNumber());
        helper.tv_price_value.setText(item.getPrice() + "元");
        helper.tv_spec_value.setText(item.getSpec());
        helper.tv_type_value.setText(item.getType());
        // Unlike the unit price, the total is shown as given, with no unit suffix.
        helper.tv_total_price_value.setText(item.getTotal_price());
    }

    /**
     * Looks up each child view once through BaseViewHolder.getView, so convert only assigns
     * values.
     */
    static class ContentViewHolder extends BaseViewHolder {
        protected ImageView img_goods;
        protected TextView tv_name_value, tv_price_value, tv_spec_value, tv_type_value, tv_number_value, tv_total_price_value;


        public ContentViewHolder(View itemView) {
            super(itemView);
            this.img_goods = (ImageView) getView(R.id.img_goods);
            this.tv_name_value = (TextView) getView(R.id.tv_name_value);
            this.tv_price_value = (TextView) getView(R.id.tv_price_value);
            this.tv_spec_value = (TextView) getView(R.id.tv_spec_value);
            this.tv_type_value = (TextView) getView(R.id.tv_type_value);
            this.tv_number_value = (TextView) getView(R.id.tv_number_value);
            this.tv_total_price_value = (TextView) getView(R.id.tv_total_price_value);
        }
    }
}
