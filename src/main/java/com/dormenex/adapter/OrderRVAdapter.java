/*
 * Lists orders in a RecyclerView, each row showing the seller image and name, the order number,
 * the quantity, a status label and the total with a ￥ prefix. setData copies a new list in and
 * ignores null, addMore appends, and both refresh all rows. GetDateList hands out the live backing
 * list. Each bind wires a click on the row's detail text to the registered item-click callback,
 * which receives that text view and the row's position at tap time.
 */
package com.dormenex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormenex.R;
import com.dormenex.bean.orderBean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class OrderRVAdapter extends RecyclerView.Adapter<OrderRVAdapter.ContentViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<orderBean.orderinfo> dataList = new ArrayList<>();

    public OrderRVAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setData(List<orderBean.orderinfo> dataList) {
        if (dataList != null) {
            this.dataList.clear();
            this.dataList.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the internal list itself; edits made through it are not shown until the adapter is
     * notified.
     */
    public List<orderBean.orderinfo> GetDateList() {
        return dataList;
    }

    /**
     * No null check here; a null list makes addAll throw a NullPointerException.
     */
    public void addMore(List<orderBean.orderinfo> dataList) {
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.order_list_item, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ContentViewHolder holder, int position) {
        if (holder instanceof ContentViewHolder) {
            // The click listener is replaced on every bind and reads mOnItemClickListener only
            // when tapped, so setOnItemClickListener must have been called before the user taps a
            // detail.
            holder.tv_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the layout position at tap time, not the bound position, so the index
                    // stays current if rows shift.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.tv_detail, position);
                }
            });
            orderBean.orderinfo bean = dataList.get(position);
            // Status strings "0" to "3" each pick one label (awaiting shipment, purchased,
            // awaiting receipt, cancelled); the checks are independent and at most one matches, so
            // any other status leaves the text from the row's last binding.
            if (bean.getStatus().toString().equals("1")){
                holder.tv_order_type.setText("已购买");
            }
            if (bean.getStatus().toString().equals("0")){
                holder.tv_order_type.setText("待发货");
            }
            if (bean.getStatus().toString().equals("2")){
                holder.tv_order_type.setText("待收货");
            }
            if (bean.getStatus().toString().equals("3")){
                holder.tv_order_type.setText("已取消");
            }
            Picasso.with(mContext).load(bean.getShoppic()).fit().centerCrop().placeholder(R.mipmap.default_img).into(holder.img_seller);
            holder.tv_order_no.setText(bean.getIndentid());
            holder.tv_number.setText(bean.getShopnum());
            holder.tv_seller_name.setText(bean.getShopname());
            // Example: a total of "59.9" shows ￥59.9; the value is concatenated as given, without
            // number formatting.
            holder.tv_product_price.setText("￥" + bean.getTotal());
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Item clicks report the detail text view, not the whole row.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    private OrderRVAdapter.OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener mOnItemLongClickListener) {
        this.mOnItemLongClickListener = mOnItemLongClickListener;
    }

    /**
     * Static holder that resolves each child view once per row view, so binding only assigns
     * values.
     */
    static class ContentViewHolder extends RecyclerView.ViewHolder {
        protected RelativeLayout item;
        protected ImageView img_seller;
        protected TextView tv_seller_name;
        protected TextView tv_order_type;
        protected TextView tv_number;
        protected TextView tv_product_price;
        protected TextView tv_order_no;
        protected TextView tv_detail;
        public ContentViewHolder(View itemView) {
            super(itemView);
            item = (RelativeLayout) itemView.findViewById(R.id.item);
            img_seller = (ImageView) itemView.findViewById(R.id.img_seller);
            tv_seller_name = (TextView) itemView.findViewById(R.id.tv_seller_name);
            tv_order_type = (TextView) itemView.findViewById(R.id.tv_order_type);
            tv_number = (TextView) itemView.findViewById(R.id.tv_number);
            tv_product_price = (TextView) itemView.findViewById(R.id.tv_product_price);
            tv_order_no = (TextView) itemView.findViewById(R.id.tv_order_no);
            tv_detail = (TextView) itemView.findViewById(R.id.tv_detail);
        }
    }
}
