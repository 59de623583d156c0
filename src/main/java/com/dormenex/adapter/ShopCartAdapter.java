/*
 * Binds each cart entry (CartBean.Cartinfo) to one list row. The checkbox, product image, name,
 * spec line, type and quantity are filled the same way for every entry. The price line and two
 * optional rows, rl_current and rl_market, are then set from two integer codes read from the
 * entry, getDaqu() and getJiangli(). BaseQuickAdapter calls convert for each position it binds and
 * passes a ContentViewHolder whose fields were looked up once when the row view was created. The
 * adapter changes no cart data itself: add, subtract, delete and select taps are only registered
 * here and are handled by whoever listens for item-child clicks on this adapter.
 */
package com.dormenex.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormenex.R;
import com.dormenex.bean.CartBean;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 购物车
 */

public class ShopCartAdapter extends BaseQuickAdapter<CartBean.Cartinfo, ShopCartAdapter.ContentViewHolder> {

    /**
     * layoutResId must inflate a layout that holds every id ContentViewHolder looks up, with
     * matching view types; data is handed to BaseQuickAdapter unchanged.
     */
    public ShopCartAdapter(@LayoutRes int layoutResId, @Nullable List<CartBean.Cartinfo> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(ContentViewHolder holder, CartBean.Cartinfo bean) {
        // Shows the model's selection flag only; a tap on the checkbox does not toggle isSelected
        // here but reaches the listener registered for ctv_goods below.
        holder.ctv_goods.setChecked(bean.isSelected());
        // fit() waits until the ImageView has been measured and scales the image to that size,
        // centerCrop() fills the view without distortion, and default_img shows until the load
        // finishes.
        Picasso.with(mContext).load(bean.getShoppic()).fit().centerCrop().placeholder(R.mipmap.default_img).into(holder.img_goods);
        holder.tv_goods_name.setText(bean.getShopname());
        // Joins the two fields with a slash, so "L" and "white" show as "L/white".
        holder.tv_goods_spec.setText(bean.getGuige() + "/" + bean.getYanse());//规格  颜色
        holder.tv_goods_type.setText(bean.getDaohang());
        holder.et_goods_count.setText(bean.getShopnum());

        // Both codes must be decimal integer strings, because Integer.parseInt throws
        // NumberFormatException on anything else and the whole bind fails.
        int dz = Integer.parseInt(bean.getDaqu());
        int jl = Integer.parseInt(bean.getJiangli());

        // Registering these four ids sends taps on them to the adapter's item-child click listener
        // along with this row's position, which is where quantity changes, deletion and selection
        // are handled.
        holder.addOnClickListener(R.id.tv_goods_add);
        holder.addOnClickListener(R.id.tv_goods_sub);
        holder.addOnClickListener(R.id.iv_goods_del);
        holder.addOnClickListener(R.id.ctv_goods);

        holder.rl_current.setVisibility(View.VISIBLE);//复用的行先显示当前值，5区再隐藏
        // dz picks which field supplies the price: getShopmoney for most codes, getMoney for 5 and
        // getXianjin for 2. It also decides whether rl_market carries the hongbao amount. A dz
        // with no case here sets none of the price or row views.
        switch (dz) {//大区
            case 1:
                //参与金额
                holder.tv_price_value.setText("￥" + bean.getShopmoney());
                holder.tv_current_value.setText(bean.getMoney());
                // With dz 1, jl only picks the label written into tv_current; rl_market stays
                // hidden for every jl from 0 to 3.
                switch (jl) {
                    case 0:
                        holder.rl_market.setVisibility(View.GONE);
                        break;
                    case 1:
                        holder.rl_market.setVisibility(View.GONE);//现金
                        holder.tv_current.setText("返利现金：");
                        break;
                    case 2:
                        holder.rl_market.setVisibility(View.GONE);//零钱
                        holder.tv_current.setText("返利零钱：");
                        break;
                    case 3:
                        holder.rl_market.setVisibility(View.GONE);//整钱
                        holder.tv_current.setText("返利整钱：");
                        break;
                }
                break;

            // Same views as dz 1, with different tv_current labels.
            case 4:
                //参与金额
                holder.tv_price_value.setText("￥" + bean.getShopmoney());
                holder.tv_current_value.setText(bean.getMoney());
                switch (jl) {
                    case 0:
                        holder.rl_market.setVisibility(View.GONE);
                        break;
                    case 1:
                        holder.rl_market.setVisibility(View.GONE);//现金
                        holder.tv_current.setText("参与金额现金：");
                        break;
                    case 2:
                        holder.rl_market.setVisibility(View.GONE);//零钱
                        holder.tv_current.setText("参与金额零钱：");
                        break;
                    case 3:
                        holder.rl_market.setVisibility(View.GONE);//整钱
                        holder.tv_current.setText("参与金额整钱：");
                        break;
                }
                break;
            // Here the price comes from getMoney and rl_current is hidden. rl_market starts
            // hidden, so only jl 1 to 3 bring it back.
            case 5:
                //参与金额
                holder.tv_price_value.setText("￥" + bean.getMoney());
                holder.rl_current.setVisibility(View.GONE);
                holder.rl_market.setVisibility(View.GONE);
                //购买人获赠奖励
                switch (jl) {
                    case 0:
                        holder.rl_market.setVisibility(View.GONE);//不奖励
                        break;
                    case 1:
                        holder.rl_market.setVisibility(View.VISIBLE);//现金
                        holder.tv_current.setText("奖励现金：");
                        break;
                    case 2:
                        holder.rl_market.setVisibility(View.VISIBLE);//零钱
                        holder.tv_current.setText("奖励零钱：");
                        break;
                    case 3:
                        holder.rl_market.setVisibility(View.VISIBLE);//整钱
                        holder.tv_current.setText("奖励整钱：");
                        break;
                }
                break;
            // Unlike dz 1 and 4, jl 1 to 3 make rl_market visible here, but tv_market and
            // tv_market_value are not written in this case.
            case 6:

                //参与金额
                holder.tv_price_value.setText("￥" + bean.getShopmoney());
                holder.tv_current_value.setText(bean.getMoney());
                //参与人获赠奖励
                switch (jl) {
                    case 0:
                        holder.rl_market.setVisibility(View.GONE);//不奖励
                        break;
                    case 1:
                        holder.rl_market.setVisibility(View.VISIBLE);//现金
                        holder.tv_current.setText("奖励现金：");
                        break;
                    case 2:
                        holder.rl_market.setVisibility(View.VISIBLE);//零钱
                        holder.tv_current.setText("奖励零钱：");
                        break;
                    case 3:
                        holder.rl_market.setVisibility(View.VISIBLE);//整钱
                        holder.tv_current.setText("奖励整钱：");
                        break;
                }

                break;
            // dz 7 sets the same labels as dz 6 but keeps rl_market hidden for every jl from 0 to
            // 3.
            case 7:
                //参与金额
                holder.tv_price_value.setText("￥" + bean.getShopmoney());
                holder.tv_current_value.setText(bean.getMoney());
                switch (jl) {
                    case 0:
                        holder.rl_market.setVisibility(View.GONE);//不奖励
                        break;
                    case 1:
                        holder.rl_market.setVisibility(View.GONE);//现金
                        holder.tv_current.setText("奖励现金：");
                        break;
                    case 2:
                        holder.rl_market.setVisibility(View.GONE);//零钱
                        holder.tv_current.setText("奖励零钱：");
                        break;
                    case 3:
                        holder.rl_market.setVisibility(View.GONE);//整钱
                        holder.tv_current.setText("奖励整钱：");
                        break;
                }
                break;
            case 2:
                //参与金额
                holder.tv_price_value.setText("￥" + bean.getXianjin());//现金的价钱
                holder.tv_current_value.setText(bean.getMoney());

                // rl_market is shown and filled first, and the jl switch then decides whether it
                // stays: jl 0 hides it again, while 1 to 3 keep it. A getHongbao() of "5" shows as
                // "5元".
                holder.rl_market.setVisibility(View.VISIBLE);
                holder.tv_market.setText("红包：");
                holder.tv_market_value.setText(bean.getHongbao() + "元");
                //购买人获赠奖励
                switch (jl) {
                    case 0:
                        holder.rl_market.setVisibility(View.GONE);//不奖励
                        break;
                    case 1:
                        holder.rl_market.setVisibility(View.VISIBLE);//现金
                        holder.tv_current.setText("奖励现金：");
                        break;
                    case 2:
                        holder.rl_market.setVisibility(View.VISIBLE);//零钱
                        holder.tv_current.setText("奖励零钱：");
                        break;
                    case 3:
                        holder.rl_market.setVisibility(View.VISIBLE);//整钱
                        holder.tv_current.setText("奖励整钱：");
                        break;
                }
                break;
            // Same as dz 2, except that the price comes from getShopmoney instead of getXianjin.
            case 8:
                //参与金额
                holder.tv_price_value.setText("￥" + bean.getShopmoney());
                holder.tv_current_value.setText(bean.getMoney());
                holder.rl_market.setVisibility(View.VISIBLE);
                holder.tv_market.setText("红包：");
                holder.tv_market_value.setText(bean.getHongbao() + "元");
                switch (jl) {
                    case 0:
                        holder.rl_market.setVisibility(View.GONE);//不奖励
                        break;
                    case 1:
                        holder.rl_market.setVisibility(View.VISIBLE);//现金
                        holder.tv_current.setText("奖励现金：");
                        break;
                    case 2:
                        holder.rl_market.setVisibility(View.VISIBLE);//零钱
                        holder.tv_current.setText("奖励零钱：");
                        break;
                    case 3:
                        holder.rl_market.setVisibility(View.VISIBLE);//整钱
                        holder.tv_current.setText("奖励整钱：");
                        break;
                }
                break;
        }

    }


    /**
     * Resolves each row view once when the row is created, so convert only reads fields. Each cast
     * requires the view with that id in the layout to be of the declared type; otherwise the
     * constructor throws ClassCastException.
     */
    static class ContentViewHolder extends BaseViewHolder {

        protected ImageView img_goods;
        protected ImageView iv_goods_del;
        protected CheckedTextView ctv_goods;//是否选中
        protected TextView tv_goods_name;
        protected TextView tv_goods_spec;
        protected TextView tv_goods_type;

        protected TextView tv_price_value;
        protected TextView tv_market;
        protected TextView tv_market_value;
        protected TextView tv_current;
        protected TextView tv_current_value;

        protected TextView tv_goods_sub;
        protected EditText et_goods_count;
        protected TextView tv_goods_add;

        /**
         * Containers that convert shows or hides as a whole, rather than toggling their child text
         * views one by one.
         */
        protected RelativeLayout rl_market;
        protected RelativeLayout rl_current;

        public ContentViewHolder(View itemView) {
            super(itemView);
            img_goods = (ImageView) getView(R.id.img_goods);
            iv_goods_del = (ImageView) getView(R.id.iv_goods_del);
            ctv_goods = (CheckedTextView) getView(R.id.ctv_goods);
            tv_goods_name = (TextView) getView(R.id.tv_goods_name);
            tv_goods_spec = (TextView) getView(R.id.tv_goods_spec);
            tv_goods_type = (TextView) getView(R.id.tv_goods_type);

            tv_price_value = (TextView) getView(R.id.tv_price_value);
            tv_market = (TextView) getView(R.id.tv_market);
            tv_market_value = (TextView) getView(R.id.tv_market_value);
            tv_current = (TextView) getView(R.id.tv_current);
            tv_current_value = (TextView) getView(R.id.tv_current_value);

            tv_goods_sub = (TextView) getView(R.id.tv_goods_sub);
            et_goods_count = (EditText) getView(R.id.et_goods_count);
            tv_goods_add = (TextView) getView(R.id.tv_goods_add);

            rl_market = (RelativeLayout) getView(R.id.rl_market);
            rl_current = (RelativeLayout) getView(R.id.rl_current);

        }
    }
}
