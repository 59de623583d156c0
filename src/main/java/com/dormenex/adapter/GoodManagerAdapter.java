/*
 * Shows products in a RecyclerView, one row each with picture, name, price and stock, plus
 * take-down and delete buttons. Rows come from the adapter's own list: setData replaces its
 * contents and addMore appends to it, and each call refreshes the whole list. Both buttons share
 * one listener that passes out the clicked view and the row position, so the caller picks the
 * action from the view's id.
 */
package com.dormenex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormenex.R;
import com.dormenex.bean.TradeBean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品管理列表
 */
public class GoodManagerAdapter extends RecyclerView.Adapter<GoodManagerAdapter.ContentViewHolder> {
    private Context mContext;
    /**
     * The adapter's own list, never null; setData and addMore copy items into it, so the caller's
     * list object is not kept.
     */
    private List<TradeBean.Goodsinfo> dataList = new ArrayList<>();

    public GoodManagerAdapter(Context context) {
        mContext = context;
    }

    /**
     * A null list is ignored and the current rows stay; an empty list clears all rows.
     */
    public void setData(List<TradeBean.Goodsinfo> dataList) {
        if (dataList != null) {
            this.dataList.clear();
            this.dataList.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    /**
     * The caller must pass a non-null list, since addAll on null throws NullPointerException.
     */
    public void addMore(List<TradeBean.Goodsinfo> dataList) {
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.good_manager_item, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ContentViewHolder holder, int position) {
        //上下架、删除按钮点击时把被点的按钮传出去
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read when the click happens, not when the row was bound, so
                    // it matches the row's current place.
                    mOnItemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        };
        holder.btn_lower.setOnClickListener(click);
        holder.btn_del.setOnClickListener(click);
        TradeBean.Goodsinfo bean = dataList.get(position);
        // Only a non-empty picture URL starts a load; the placeholder shows while it loads, and
        // fit plus centerCrop scale the image to the view.
        if (bean.getShop_pic() != null && !bean.getShop_pic().isEmpty()) {
            Picasso.with(mContext).load(bean.getShop_pic()).placeholder(R.mipmap.default_img).fit().centerCrop().into(holder.img_goods);
        }
        holder.tv_goods_name.setText(bean.getName());
        // For example, xianjia "12.50" is shown as ￥12.50.
        holder.tv_goods_price.setText("￥" + bean.getXianjia());
        holder.tv_goods_kucun.setText("库存：" + bean.getKucun());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Receives the clicked button itself; compare view.getId() with R.id.btn_lower or R.id.btn_del
     * to tell the two apart.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Looks up each row view once, when the holder is created, so binding does not search the
     * layout again.
     */
    static class ContentViewHolder extends RecyclerView.ViewHolder {
        protected ImageView img_goods;
        protected TextView tv_goods_name;
        protected TextView tv_goods_price;
        protected TextView tv_goods_kucun;
        protected TextView btn_lower;
        protected TextView btn_del;

        public ContentViewHolder(View itemView) {
            super(itemView);
            img_goods = (ImageView) itemView.findViewById(R.id.img_goods);
            tv_goods_name = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tv_goods_price = (TextView) itemView.findViewById(R.id.tv_goods_price);
            tv_goods_kucun = (TextView) itemView.findViewById(R.id.tv_goods_kucun);
            btn_lower = (TextView) itemView.findViewById(R.id.btn_lower);
            btn_del = (TextView) itemView.findViewById(R.id.btn_del);
        }
    }
}
