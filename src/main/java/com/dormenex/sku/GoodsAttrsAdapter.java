/*
 * Shows one row per attribute group, each with a title and a line of tappable option labels, and
 * keeps one chosen option text per group in selected, indexed by row position. setDefaultSelect
 * seeds the choices. onBindViewHolder rebuilds a row's labels and highlights the one equal to that
 * group's choice. A tap stores the new choice, rebinds every row and hands a copy of all choices
 * to the SKUInterface, if one was set with setSKUInterface before the tap.
 */
package com.dormenex.sku;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormenex.R;

import java.util.List;

/**
 * 商品属性选择: 每行一组属性, 点击选项后通过 SKUInterface 回传各组选中的文字
 */
public class GoodsAttrsAdapter extends RecyclerView.Adapter<GoodsAttrsAdapter.ContentViewHolder> {
    private Context mContext;
    private List<GoodsAttrsBean.AttributesBean> attrList;
    /**
     * Same order as attrList; a null entry means nothing is chosen, so no label in that row is
     * highlighted.
     */
    private String[] selected;//各组选中的文字
    private SKUInterface skuInterface;

    // stockList: 库存组合, ChoseColorWindow 传入的始终为空, 不限制任何选项
    public GoodsAttrsAdapter(Context context, List<GoodsAttrsBean.AttributesBean> attrList, List<GoodsAttrsBean.StockGoodsBean> stockList) {
        mContext = context;
        this.attrList = attrList;
        // Sized once from attrList, so the list must not change length while this adapter uses it,
        // or a row position falls outside selected.
        selected = new String[attrList.size()];
    }

    public void setSKUInterface(SKUInterface skuInterface) {
        this.skuInterface = skuInterface;
    }

    // 默认选中, 下标对应属性组
    public void setDefaultSelect(String[] defaults) {
        // Copies only the entries both arrays share: three defaults against two groups set groups
        // 0 and 1 and drop the third, while a shorter defaults leaves the later groups unchanged.
        for (int i = 0; i < selected.length && i < defaults.length; i++) {
            selected[i] = defaults[i];
        }
        notifyDataSetChanged();
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.goods_attrs_item, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ContentViewHolder holder, int position) {
        GoodsAttrsBean.AttributesBean bean = attrList.get(position);
        holder.tv_attr_name.setText(bean.getTabName());
        // Holders are reused across rows, so the previous group's labels are removed first;
        // otherwise options would pile up.
        holder.ll_attr_items.removeAllViews();
        // 8 dp in pixels: at density 2.0 this is 16 px, giving 32 px side padding, 16 px top and
        // bottom, and a 16 px gap after each label.
        int pad = (int) (8 * mContext.getResources().getDisplayMetrics().density);
        for (final String item : bean.getAttributesItem()) {
            TextView tv = new TextView(mContext);
            tv.setText(item);
            tv.setPadding(pad * 2, pad, pad * 2, pad);
            // Matching is by text, so two equal options in one group would both light up; a null
            // choice matches nothing.
            boolean isSelected = item.equals(selected[position]);
            tv.setTextColor(ContextCompat.getColor(mContext, isSelected ? R.color.white : R.color.font_color));
            tv.setBackgroundColor(ContextCompat.getColor(mContext, isSelected ? R.color.top_bg : R.color.attr_unselected));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the holder's position at tap time, not the one captured at bind time,
                    // since rows may have moved since then.
                    selected[holder.getAdapterPosition()] = item;
                    // Rebinds all rows, which recolours both the old and the new choice of this
                    // group.
                    notifyDataSetChanged();
                    if (skuInterface != null) {
                        // Sends a clone, so the listener cannot alter the adapter's own choices.
                        skuInterface.selectedAttribute(selected.clone());
                    }
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = pad;
            holder.ll_attr_items.addView(tv, lp);
        }
    }

    @Override
    public int getItemCount() {
        return attrList.size();
    }

    static class ContentViewHolder extends RecyclerView.ViewHolder {
        protected TextView tv_attr_name;
        protected LinearLayout ll_attr_items;

        public ContentViewHolder(View itemView) {
            super(itemView);
            tv_attr_name = (TextView) itemView.findViewById(R.id.tv_attr_name);
            ll_attr_items = (LinearLayout) itemView.findViewById(R.id.ll_attr_items);
        }
    }
}
