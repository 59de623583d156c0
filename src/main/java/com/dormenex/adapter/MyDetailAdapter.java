/*
 * Feeds a ListView-style widget with detail entries, one text row per entry showing its content.
 * Unlike the RecyclerView adapters, it keeps the list passed to its constructor rather than a
 * copy, and setData and addMore modify that same list before notifying. getView reuses recycled
 * row views through a tag that holds the text view.
 */
package com.dormenex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dormenex.R;
import com.dormenex.bean.MyDetailBean;

import java.util.ArrayList;
import java.util.List;

public class MyDetailAdapter extends BaseAdapter {
    private Context context;
    /**
     * The empty list created here is replaced in the constructor, so the adapter works on the
     * caller's list; a null argument there makes getCount throw.
     */
    private List<MyDetailBean.DetialInfo> data = new ArrayList<>();
    Holder holder;

    public MyDetailAdapter(Context context, List<MyDetailBean.DetialInfo> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Clears and refills the shared list; passing the very list the adapter already holds empties
     * it before anything is copied, leaving no rows.
     */
    public void setData(List<MyDetailBean.DetialInfo> dataList) {
        if (dataList != null) {
            this.data.clear();
            this.data.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    public void addMore(List<MyDetailBean.DetialInfo> dataList) {
        this.data.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Equal to data.size(), since a size is never negative.
        return data.size() <= 0 ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the entry; callers that need the entry must read it
        // from the list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyDetailBean.DetialInfo info = data.get(position);
        // A new row is inflated only when no recycled view is offered, and the holder stored as
        // its tag spares later findViewById calls.
        if (convertView == null) {
            holder = new Holder();
            // With a null root, layout attributes that the row's root declares for a parent are
            // not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.my_detail_item, null);
            holder.tv_detial = (TextView) convertView.findViewById(R.id.tv_detial);
            convertView.setTag(holder);
        }

        // Read back from the tag in both branches, so the shared holder field always belongs to
        // the view being filled.
        holder = (Holder) convertView.getTag();
        holder.tv_detial.setText(info.getContent());

        return convertView;
    }

    class Holder {
        TextView tv_detial;
    }
}
