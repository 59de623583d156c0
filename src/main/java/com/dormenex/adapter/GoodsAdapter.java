/*
 * Binds a list of goods entries into RecyclerView rows, each with a picture, a name and price
 * lines whose labels, values and visibility depend on the entry's numeric type code and optional
 * reward code. Callers replace the entries with setData or append with addMore, and both trigger a
 * full refresh. onBindViewHolder then reads the entry at the bound position, resets the reusable
 * row sections and fills them according to the type. Optional click and long-click callbacks,
 * registered through the setters, are attached to each row when it is bound and report the row's
 * position at the moment of the gesture.
 */
package com.dormenex.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormenex.R;
import com.dormenex.bean.ShouyeBean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class GoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Owned by the adapter: setData copies entries into it rather than keeping the caller's list,
     * so later changes to the caller's list do not reach the rows.
     */
    private List<ShouyeBean.ShouyeInfo.Goods> dataList = new ArrayList<>();

    public GoodsAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * A null argument is ignored and keeps the current rows, while an empty list clears them.
     */
    public void setData(List<ShouyeBean.ShouyeInfo.Goods> dataList) {
        if (dataList != null) {
            this.dataList.clear();
            this.dataList.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the adapter's own backing list, not a copy, so a caller that edits it must notify
     * the adapter itself before the rows change.
     */
    public List<ShouyeBean.ShouyeInfo.Goods> GetList() {
        return dataList;
    }

    /**
     * Appends after the current entries; unlike setData there is no null check, so a null list
     * makes addAll throw a NullPointerException.
     */
    public void addMore(List<ShouyeBean.ShouyeInfo.Goods> dataList) {
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while passing parent
        // still lets the layout's root take layout parameters suited to the list.
        View view = LayoutInflater.from(mContext).inflate(R.layout.goods_rv_item, parent, false);
        return new RecyclerHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RecyclerHolder) {
            // Listeners are attached only if they were registered before this row was bound; a
            // listener set later reaches a row only after that row is rebound, for example after
            // notifyDataSetChanged.
            if (mOnItemClickListener != null) {
                //为ItemView设置监听器
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens rather than captured at bind
                        // time, so it stays current if rows shift without this row being rebound.
                        int position = holder.getLayoutPosition();
                        mOnItemClickListener.onItemClick(holder.itemView,position);
                    }
                });
            }
            if (mOnItemLongClickListener != null) {
                //为ItemView设置监听器
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int position = holder.getLayoutPosition();
                        mOnItemLongClickListener.onItemLongClick(holder.itemView,position);
                        // Returning true consumes the long press, so no ordinary click follows it.
                        return true;
                    }
                });
            }
            ShouyeBean.ShouyeInfo.Goods bean = dataList.get(position);
            // position must lie within dataList; the image loads asynchronously, with the
            // placeholder shown until it arrives, and fit with centerCrop scales it to fill the
            // view.
            Picasso.with(mContext).load(bean.getShop_pic()).fit().centerCrop().placeholder(R.mipmap.default_img).into(((RecyclerHolder) holder).img_goods);
            ((RecyclerHolder) holder).rl_type.setVisibility(View.GONE);
            ((RecyclerHolder) holder).tv_type.setText("");
            ((RecyclerHolder) holder).tv_goods_name.setText(bean.getName().toString());
            // The reward code only picks a suffix for tv_type: 1 to 4 each set a label (cash,
            // small change, whole money, red packet), any other number leaves the text cleared
            // just above, and a non-numeric code makes parseInt throw.
            if (bean.getJiangli()!=null) {
                int jiangli = Integer.parseInt(bean.getJiangli());
                switch (jiangli) {
                    case 1:
                        ((RecyclerHolder) holder).tv_type.setText("(现金)");
                        break;
                    case 2:
                        ((RecyclerHolder) holder).tv_type.setText("(零钱)");
                        break;
                    case 3:
                        ((RecyclerHolder) holder).tv_type.setText("(整钱)");
                        break;
                    case 4:
                        ((RecyclerHolder) holder).tv_type.setText("(红包)");
                        break;
                }
            }
            // type must be a numeric string, otherwise parseInt throws NumberFormatException; a
            // value that matches no case, such as 2, leaves visibility and strike-through as reset
            // below and keeps the texts from the row's previous binding.
            int type = Integer.parseInt(bean.getType());
            // 复用的行先恢复默认：显示当前值，隐藏红包和奖励，去掉中划线
            ((RecyclerHolder) holder).rl_current.setVisibility(View.VISIBLE);
            ((RecyclerHolder) holder).rl_hongbao.setVisibility(View.GONE);
            ((RecyclerHolder) holder).rl_jiangli.setVisibility(View.GONE);
            ((RecyclerHolder) holder).tv_market.getPaint().setFlags(((RecyclerHolder) holder).tv_market.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            ((RecyclerHolder) holder).tv_market_value.getPaint().setFlags(((RecyclerHolder) holder).tv_market_value.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            // Case 4 is the only branch that adds strike-through, and cases 1, 5 and 7 reveal
            // hidden sections, which is why the reset above must run first on recycled rows.
            switch (type) {
                // Price plus rebate amount, with the reward-suffix row shown.
                case 0:
                    ((RecyclerHolder) holder).tv_market.setText("价格：");
                    ((RecyclerHolder) holder).tv_market_value.setText(bean.getShichang() + "元");
                    ((RecyclerHolder) holder).rl_type.setVisibility(View.VISIBLE);
                ((RecyclerHolder) holder).tv_current.setText("返利：");
                    ((RecyclerHolder) holder).tv_current_value.setText(bean.getMoney() + "元");
                    break;
                // Replaces the current-value line with the red-packet and reward lines; for
                // example, hongbao "5" and erxianjin "2" show 5元 and 2元.
                case 1:
                    ((RecyclerHolder) holder).tv_market.setText("价格：");
                    ((RecyclerHolder) holder).tv_market_value.setText(bean.getShichang() + "元");
                    ((RecyclerHolder) holder).rl_current.setVisibility(View.GONE);
                    ((RecyclerHolder) holder).rl_hongbao.setVisibility(View.VISIBLE);
                    ((RecyclerHolder) holder).tv_hongbao.setText("红包：");
                    ((RecyclerHolder) holder).tv_hongbao_value.setText(bean.getHongbao() + "元");
                    ((RecyclerHolder) holder).rl_jiangli.setVisibility(View.VISIBLE);
                    ((RecyclerHolder) holder).tv_jiangli_value.setText(bean.getErxianjin() + "元");
                    ((RecyclerHolder) holder).rl_type.setVisibility(View.VISIBLE);
                    break;
                // Same layout as case 0; only the second label differs, reading participation
                // amount.
                case 3:
                    ((RecyclerHolder) holder).tv_market.setText("价格：");
                    ((RecyclerHolder) holder).tv_market_value.setText(bean.getShichang() + "元");
                    ((RecyclerHolder) holder).rl_type.setVisibility(View.VISIBLE);
                    ((RecyclerHolder) holder).tv_current.setText("参与金额：");
                    ((RecyclerHolder) holder).tv_current_value.setText(bean.getMoney() + "元");
                    break;
                // Example: shichang "100" and money "80" show a struck-through market price of
                // 100元 above a current price of 80元, and the reward-suffix row is hidden even when
                // a reward code was set.
                case 4:
                    ((RecyclerHolder) holder).tv_market.setText("市场价：");
                    ((RecyclerHolder) holder).tv_market.getPaint().setFlags(((RecyclerHolder) holder).tv_market.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    ((RecyclerHolder) holder).tv_market_value.setText(bean.getShichang() + "元");
                    ((RecyclerHolder) holder).tv_market_value.getPaint().setFlags(((RecyclerHolder) holder).tv_market_value.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    ((RecyclerHolder) holder).rl_current.setVisibility(View.VISIBLE);
                    ((RecyclerHolder) holder).tv_current.setText("现售价：");
                    ((RecyclerHolder) holder).tv_current_value.setText(bean.getMoney() + "元");
                    ((RecyclerHolder) holder).rl_type.setVisibility(View.GONE);
                    break;
                // Uses the total original and current prices instead of shichang and money, and
                // reuses the red-packet line to show the goods status; rl_type and rl_jiangli stay
                // hidden from the reset.
                case 5:
                    ((RecyclerHolder) holder).tv_market.setText("原价：");
                    ((RecyclerHolder) holder).tv_market_value.setText(bean.getYuanzong() + "元");
                    ((RecyclerHolder) holder).rl_hongbao.setVisibility(View.VISIBLE);
                    ((RecyclerHolder) holder).tv_current.setText("现价：");
                    ((RecyclerHolder) holder).tv_current_value.setText(bean.getXianzong() + "元");
                    ((RecyclerHolder) holder).tv_hongbao.setText("物品状态：");
                    ((RecyclerHolder) holder).tv_hongbao_value.setText(bean.getGoodsstatus());
                    break;
                // Same layout as case 0, with the second line labelled as a reward.
                case 6:
                    ((RecyclerHolder) holder).tv_market.setText("价格：");
                    ((RecyclerHolder) holder).tv_market_value.setText(bean.getShichang() + "元");
                    ((RecyclerHolder) holder).rl_type.setVisibility(View.VISIBLE);
                    ((RecyclerHolder) holder).tv_current.setText("奖励：");
                    ((RecyclerHolder) holder).tv_current_value.setText(bean.getMoney() + "元");
                    break;
                // rl_type stays hidden here, so the suffix chosen earlier is not shown; the reward
                // code instead refines the label of the current-value line.
                case 7:
                    ((RecyclerHolder) holder).tv_market.setText("价格：");
                    ((RecyclerHolder) holder).tv_market_value.setText(bean.getShichang() + "元");
                    ((RecyclerHolder) holder).rl_hongbao.setVisibility(View.VISIBLE);
                    ((RecyclerHolder) holder).tv_current.setText("奖励：");
                    // Trace: jiangli "2" gives the label 奖励零钱：, while 4 or any other number keeps
                    // the plain 奖励： set just above.
                    if (bean.getJiangli()!=null) {
                        int jiangli = Integer.parseInt(bean.getJiangli());
                        switch (jiangli) {
                            case 1:
                                ((RecyclerHolder) holder).tv_current.setText("奖励现金：");
                                break;
                            case 2:
                                ((RecyclerHolder) holder).tv_current.setText("奖励零钱：");
                                break;
                            case 3:
                                ((RecyclerHolder) holder).tv_current.setText("奖励整钱：");
                                break;
                        }
                    }
                    ((RecyclerHolder) holder).tv_current_value.setText(bean.getMoney() + "元");
                    ((RecyclerHolder) holder).tv_hongbao.setText("奖励红包：");
                    ((RecyclerHolder) holder).tv_hongbao_value.setText(bean.getHongbao() + "元");
                    break;
            }
        }

    }

    @Override
    public int getItemCount() {
        // Counts only the entries in dataList, so the list never asks onBindViewHolder for a
        // position beyond it.
        return dataList.size();
    }

    /**
     * Receives the whole row view and its layout position at click time.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener mOnItemLongClickListener) {
        this.mOnItemLongClickListener = mOnItemLongClickListener;
    }

    /**
     * Inner holder that looks up every child view once when it is created, so each bind only
     * assigns values and visibility.
     */
    class RecyclerHolder extends RecyclerView.ViewHolder {
        private TextView tv_goods_name, tv_type, tv_market, tv_market_value, tv_current, tv_current_value, tv_hongbao, tv_hongbao_value, tv_jiangli_value;
        private ImageView img_goods;
        private RelativeLayout rl_current, rl_hongbao,rl_jiangli,rl_type;
        private RecyclerHolder(View itemView) {
            super(itemView);
            tv_goods_name = (TextView) itemView.findViewById(R.id.tv_goods_name);
            img_goods = (ImageView) itemView.findViewById(R.id.img_goods);
            tv_market = (TextView) itemView.findViewById(R.id.tv_market);
            tv_market_value = (TextView) itemView.findViewById(R.id.tv_market_value);
            tv_current = (TextView) itemView.findViewById(R.id.tv_current);
            tv_current_value = (TextView) itemView.findViewById(R.id.tv_current_value);
            tv_type = (TextView) itemView.findViewById(R.id.tv_type);
            tv_hongbao = (TextView) itemView.findViewById(R.id.tv_hongbao);
            tv_jiangli_value = (TextView) itemView.findViewById(R.id.tv_jiangli_value);
            tv_hongbao_value = (TextView) itemView.findViewById(R.id.tv_hongbao_value);
            rl_current = (RelativeLayout) itemView.findViewById(R.id.rl_current);
            rl_hongbao = (RelativeLayout) itemView.findViewById(R.id.rl_hongbao);
            rl_jiangli = (RelativeLayout) itemView.findViewById(R.id.rl_jiangli);
            rl_type = (RelativeLayout) itemView.findViewById(R.id.rl_type);
        }
    }

}
