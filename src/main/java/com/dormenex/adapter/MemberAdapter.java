/*
 * Shows member entries in a RecyclerView, one row per entry with the username, a level label and a
 * time string. setData replaces the entries with a copy and ignores null, while addMore appends.
 * Both call notifyDataSetChanged so every visible row is rebound. onBindViewHolder turns the
 * numeric level into one of six labels.
 */
package com.dormenex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormenex.R;
import com.dormenex.bean.MemberBean;

import java.util.ArrayList;
import java.util.List;

public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.ContentViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<MemberBean.MemberInfo> dataList = new ArrayList<>();

    public MemberAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setData(List<MemberBean.MemberInfo> dataList) {
        if (dataList != null) {
            this.dataList.clear();
            this.dataList.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    /**
     * No null check here; a null list makes addAll throw a NullPointerException.
     */
    public void addMore(List<MemberBean.MemberInfo> dataList) {
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.member_list_item, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ContentViewHolder holder, int position) {
        if (holder instanceof ContentViewHolder) {
            MemberBean.MemberInfo bean = dataList.get(position);
            holder.tv_username.setText(bean.getUsername());
            // The level must be a numeric string or parseInt throws; 0 is an ordinary user and 1
            // to 5 map to one- to five-star labels, so "3" shows 三星用户. Any other number sets no
            // label, so a recycled row keeps the text it showed before.
            int dengji = Integer.parseInt(bean.getDengji());
            switch (dengji) {
                case 0:
                    holder.tv_type.setText("普通用户");
                    break;
                case 1:
                    holder.tv_type.setText("一星用户");
                    break;
                case 2:
                    holder.tv_type.setText("二星用户");
                    break;
                case 3:
                    holder.tv_type.setText("三星用户");
                    break;
                case 4:
                    holder.tv_type.setText("四星用户");
                    break;
                case 5:
                    holder.tv_type.setText("五星用户");
                    break;

            }
            holder.tv_time.setText(bean.getTime());
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Static holder that resolves the four child views once per row view.
     */
    static class ContentViewHolder extends RecyclerView.ViewHolder {
        protected RelativeLayout item;
        protected TextView tv_username;
        protected TextView tv_type;
        protected TextView tv_time;


        public ContentViewHolder(View itemView) {
            super(itemView);
            item = (RelativeLayout) itemView.findViewById(R.id.item);
            tv_username = (TextView) itemView.findViewById(R.id.tv_username);
            tv_type = (TextView) itemView.findViewById(R.id.tv_type);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
