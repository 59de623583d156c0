/*
 * Shows the logged-in member's shopping cart as a list and keeps a running total of the selected
 * rows in a text view. It also hands the cart to order submission. The cart is fetched from the
 * server when the view is built and again each time the fragment is shown. Row buttons then call
 * the server to change a quantity or delete a row, and on success update the shared cartlist and
 * the total. The total is held only as text of the form "￥<number>", so every price helper parses
 * that text, adjusts the number and writes it back. Server code "1" means success, while in
 * GetCart, SubCount and Del the codes "37" or "38" clear stored preferences and exit the app.
 */
package com.dormenex.shop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dormenex.R;
import com.dormenex.adapter.ShopCartAdapter;
import com.dormenex.api.API;
import com.dormenex.api.callback.CommonCallback;
import com.dormenex.app.DormenexApp;
import com.dormenex.bean.CartBean;
import com.dormenex.bean.UploadBean;
import com.dormenex.ui.LoginActivity;
import com.dormenex.ui.MainActivity;
import com.dormenex.ui.OrderSubmitActivity;
import com.dormenex.util.AppManager;
import com.dormenex.util.DoubleUtil;
import com.dormenex.util.SharePreferenceUtil;
import com.dormenex.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the select-all image, the select-all label and the settlement
 * button.
 */
public class ShopCartFragment extends Fragment implements View.OnClickListener {
    private View view = null;
    private RecyclerView rv_shopcart;
    private Button btn_settlement;
    private TextView tv_shopcart_total,tv_all;
    private ImageView iv_shopcart;
    /**
     * Set on each row click to the clicked row's tick view, so it always refers to the most
     * recently touched row.
     */
    private CheckedTextView ctv_goods;
    /**
     * Set on each row click to the clicked row's quantity box; AddCount and SubCount read it at
     * call time.
     */
    private EditText et_goods_count;

    /**
     * Read from the "dormenex" preferences in initView and sent with every API call; being static,
     * the values are shared by all instances of this fragment.
     */
    private static String user_id, token;
    /**
     * Replaced by the server list on each successful fetch; its positions match the adapter
     * positions used by the row listener, and the whole list goes to order submission.
     */
    private List<CartBean.Cartinfo> cartlist = new ArrayList<>();
    private ShopCartAdapter shopCartAdapter;
    /**
     * Quantity worked out by the last add or subtract click, sent to the server as text.
     */
    private int count = 0;
    /**
     * Flipped only by the select-all controls; ticking single rows does not change it.
     */
    private boolean isAllSelect = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        view = inflater.inflate(R.layout.shop_cart_fragment, container, false);
        // Must run after view is assigned, since initView looks up every widget through it.
        initView();
        return view;
    }

    private void initView() {
        // A null or empty user id sends the user to login instead of fetching the cart.
        user_id = SharePreferenceUtil.obtainSharePreference("dormenex", "user_id");
        token = SharePreferenceUtil.obtainSharePreference("dormenex", "token");
        tv_shopcart_total = (TextView) view.findViewById(R.id.tv_shopcart_total);
        tv_all = (TextView) view.findViewById(R.id.tv_all);
        tv_all.setOnClickListener(this);
        iv_shopcart = (ImageView) view.findViewById(R.id.iv_shopcart);
        iv_shopcart.setOnClickListener(this);
        rv_shopcart = (RecyclerView) view.findViewById(R.id.rv_shopcart);
        btn_settlement = (Button) view.findViewById(R.id.btn_settlement);
        btn_settlement.setOnClickListener(this);

        //使用线性布局显示列表项
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv_shopcart.setLayoutManager(manager);


        // Fetch only when a user id was stored; otherwise the list is left without an adapter.
        if (user_id != null && !user_id.isEmpty()) {
            user_id = SharePreferenceUtil.obtainSharePreference("dormenex", "user_id");
            // 显示购物车数据
            GetCart();
        } else {
            // Opens the login screen; the cart is loaded later, when the fragment is shown again.
            Intent its = new Intent();
            its.setClass(getActivity(), LoginActivity.class);
            startActivity(its);
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Uses the static user_id kept from the last initView; it does not reread preferences
        // here.
        if (!hidden) {
            //界面显示时需要执行的操作
            if (user_id != null && !user_id.isEmpty()) {
                // 显示购物车数据
                GetCart();
            } else {
                Intent its = new Intent();
                its.setClass(getActivity(), LoginActivity.class);
                startActivity(its);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_shopcart:
            // The image and the label share one toggle: the flag and icon switch first, then every
            // row is selected or unselected.
            case R.id.tv_all:
                if (isAllSelect) {
                    isAllSelect = false;
                    iv_shopcart.setImageResource(R.mipmap.charge_unchosen);
                    allUnselect();
                } else {
                    isAllSelect = true;
                    iv_shopcart.setImageResource(R.mipmap.charge_chosen);
                    allSelect();
                }
                break;
            case R.id.btn_settlement:
                // Strips the currency sign and parses the total, e.g. "￥12.5" gives 12.5; only a
                // nonzero total opens order submission, and the full cartlist, unselected rows
                // included, is sent with payType "gouwuche".
                double price = Double.parseDouble(tv_shopcart_total.getText().toString().replace("￥", ""));
                if (price != 0) {
                    Intent its = new Intent();
                    its.setClass(getActivity(), OrderSubmitActivity.class);
                    its.putExtra("payType", "gouwuche");
                    its.putExtra("cartlist", (Serializable) cartlist);
                    startActivity(its);
                }
                break;
        }
    }

    /**
     * 显示购物车数据
     */
    private void GetCart() {
        API.HuiyuaGuowuche(token, user_id, new CommonCallback<CartBean>() {
            @Override
            public void onSuccess(CartBean data) {
                // On success a new adapter is built over the fresh list, dropping any row state
                // held by the old adapter.
                if (data.getCode().equals("1")) {
                    cartlist = data.getData();
                    if (cartlist.size() > 0) {
                        shopCartAdapter = new ShopCartAdapter(R.layout.item_goods_info, cartlist);
                        rv_shopcart.setAdapter(shopCartAdapter);
                        // The total is rebuilt from the rows the server marks selected, e.g.
                        // selected rows at 10 and 5.5 with an unselected row at 3 give "￥15.5".
                        double prices = 0;
                        for (int i = 0; i < cartlist.size(); i++) {
                            CartBean.Cartinfo bean = cartlist.get(i);
                            if (bean.isSelected()) {
                                prices = prices + Double.parseDouble(bean.getShoptotal());
                            }
                        }
                        tv_shopcart_total.setText("￥" + prices);
                        // The row listener is registered only when the cart has rows, so an empty
                        // list has no child-click handling.
                        shopCartAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                // Row views are looked up by adapter position and kept in fields
                                // so that AddCount and SubCount can update the clicked row's box.
                                et_goods_count = ((EditText) adapter.getViewByPosition(rv_shopcart, position, R.id.et_goods_count));
                                ctv_goods = ((CheckedTextView) adapter.getViewByPosition(rv_shopcart, position, R.id.ctv_goods));
                                final CartBean.Cartinfo bean = cartlist.get(position);
                                switch (view.getId()) {

                                    case R.id.tv_goods_add:
                                        //增加数量
                                        count = Integer.parseInt(TextUtils.isEmpty(et_goods_count.getText()) ? bean.getShopnum() : et_goods_count.getText().toString());
                                        count = count + 1;
                                        // The box is not changed yet; AddCount writes the new
                                        // number only after the server accepts it.
                                        AddCount(bean.getId(), count + "", position, bean.isSelected());
                                        break;
                                    case R.id.tv_goods_sub:
                                        //减少数量
                                        count = Integer.parseInt(TextUtils.isEmpty(et_goods_count.getText()) ? bean.getShopnum() : et_goods_count.getText().toString());
                                        // Quantity never goes below 1; at 1 no request is sent.
                                        if (count > 1) {
                                            count = count - 1;
                                            SubCount(bean.getId(), count + "", position, bean.isSelected());
                                        } else {
                                            count = 1;
                                        }
                                        break;
                                    case R.id.iv_goods_del:
                                        //删除列表
                                        Del(bean.getId());
                                        break;
                                    case R.id.ctv_goods:
                                        //选中or反选
                                        if (!bean.isSelected()) {
                                            bean.setSelected(true);
                                            AddTotalPrice(bean.getShoptotal());
                                        } else {
                                            bean.setSelected(false);
                                            SubTotalPrice(bean.getShoptotal());
                                        }
                                        ctv_goods.setChecked(bean.isSelected());
                                        break;
                                }
                            }
                        });
                    }else {
                        // An empty cart still gets an adapter, so rows from an earlier fetch
                        // disappear.
                        shopCartAdapter = new ShopCartAdapter(R.layout.item_goods_info, cartlist);
                        rv_shopcart.setAdapter(shopCartAdapter);
                    }
                } else if (data.getCode().equals("37") || data.getCode().equals("38")) {
                    ToastUtil.showToast(getActivity(),data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getActivity());
                } else {
                    ToastUtil.showToast(getActivity(), data.getMessage());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                // A failed request only shows a network toast; the list and total stay as they
                // were.
                ToastUtil.showToast(getActivity(), "网络异常,请稍后重试！");
            }
        });
    }

    /**
     * 增加数量
     */
    private void AddCount(String id, final String num, final int pos, final boolean isSelect) {
        //回复到达前可能又点了别的商品，记下本次的数量框
        final EditText et = et_goods_count;
        // On success data.getData() holds the row's new line total, used below to adjust the shown
        // total.
        API.HuiyuaPlus(token, id, num, new CommonCallback<UploadBean>() {
            @Override
            public void onSuccess(UploadBean data) {
                if (data.getCode().equals("1")) {
                    //显示修改后的数量
                    et.setText(num);
                    //需要改变总价格
                    if (isSelect) {
                        // Adds the change in line total, new minus old, e.g. 20 to 30 adds 10; the
                        // row is updated afterwards so the next change is measured from 30.
                        // isSelect is the selection state at click time.
                        double prive = DoubleUtil.sub(Double.parseDouble(data.getData()), Double.parseDouble(cartlist.get(pos).getShoptotal()));
                        AddTotalPrice(prive + "");
                        cartlist.get(pos).setShoptotal(data.getData());
                        cartlist.get(pos).setShopnum(num);
                    } else {
                        //不需要改变总价格，直接修改数据
                        cartlist.get(pos).setShoptotal(data.getData());
                        // Unselected rows still store the new total and quantity, so a later tick
                        // adds the current amount.
                        cartlist.get(pos).setShopnum(num);
                    }
                } else {
                    ToastUtil.showToast(getActivity(), data.getMessage());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(getActivity(), "网络异常,请稍后重试！");
            }
        });
    }

    /**
     * 减少数量
     */
    private void SubCount(String id, final String num, final int pos, final boolean isSelect) {
        //回复到达前可能又点了别的商品，记下本次的数量框
        final EditText et = et_goods_count;
        API.HuiyuaMinus(token, id, num, new CommonCallback<UploadBean>() {
            @Override
            public void onSuccess(UploadBean data) {
                if (data.getCode().equals("1")) {
                    //显示修改后的数量
                    et.setText(num);
                    //需要改变总价格
                    if (isSelect) {
                        // Subtracts old minus new line total, e.g. 30 to 20 removes 10 through
                        // SubTotalPrice, which clamps at zero.
                        double prive = DoubleUtil.sub(Double.parseDouble(cartlist.get(pos).getShoptotal()), Double.parseDouble(data.getData()));
                        SubTotalPrice(prive + "");
                        cartlist.get(pos).setShoptotal(data.getData());
                        cartlist.get(pos).setShopnum(num);
                    } else {
                        //不需要改变总价格，直接修改数据
                        cartlist.get(pos).setShoptotal(data.getData());
                        cartlist.get(pos).setShopnum(num);
                    }
                } else if (data.getCode().equals("37") || data.getCode().equals("38")) {
                    ToastUtil.showToast(getActivity(),data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getActivity());
                }else {
                    ToastUtil.showToast(getActivity(), data.getMessage());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(getActivity(), "网络异常,请稍后重试！");
            }
        });
    }

    /**
     * 增加总价格（选中商品后）
     */
    private void AddTotalPrice(String shopTotal) {
        // Parses the shown total, adds shopTotal through DoubleUtil.sum and writes the result back
        // with the currency sign.
        double prices = DoubleUtil.sum(Double.parseDouble(tv_shopcart_total.getText().toString().replace("￥", "")), Double.parseDouble(shopTotal));
        tv_shopcart_total.setText("￥" + prices);
    }

    /**
     * 减少总价格（选中商品后）
     */
    private void SubTotalPrice(String shopTotal) {
        // A shown total of 0 or less is left unchanged; otherwise the result is clamped at 0, e.g.
        // "￥25" minus 30 shows "￥0".
        String textNum = tv_shopcart_total.getText().toString().replace("￥", "");
        double num = Double.parseDouble(textNum);
        if (num > 0) {
            double prices = DoubleUtil.sub(Double.parseDouble(textNum), Double.parseDouble(shopTotal));
            if (prices > 0) {
                prices = DoubleUtil.sub(Double.parseDouble(textNum), Double.parseDouble(shopTotal));
            } else {
                prices = 0;
            }
            tv_shopcart_total.setText("￥" + prices);
        }
    }

    /**
     * 全选
     */
    private void allSelect() {
        // An empty cart changes nothing here; only the flag and icon switched.
        if (cartlist.size() > 0) {
            if (Double.parseDouble(tv_shopcart_total.getText().toString().replace("￥", "")) > 0) {
                // Resetting to zero first keeps rows that were already selected from being counted
                // twice.
                tv_shopcart_total.setText("￥0");
            }
            double prices = 0;
            for (int i = 0; i < cartlist.size(); i++) {
                CartBean.Cartinfo bean = cartlist.get(i);
                bean.setSelected(true);
                // Each row is added to the running text total, e.g. rows at 10 and 5 end as "￥15".
                prices = DoubleUtil.sum(Double.parseDouble(tv_shopcart_total.getText().toString().replace("￥", "")), Double.parseDouble(bean.getShoptotal()));
                tv_shopcart_total.setText("￥" + prices);
            }
            // Redraws the rows so their ticks match the new flags.
            shopCartAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 取消全选
     */
    private void allUnselect() {
        // Subtracts every row's total, selected or not, from the shown total with the same zero
        // clamp as SubTotalPrice, e.g. "￥15" with rows 10, 5 and 3 goes to 5, then 0, then stays
        // 0.
        if (cartlist.size() > 0) {
            for (int i = 0; i < cartlist.size(); i++) {
                CartBean.Cartinfo bean = cartlist.get(i);
                bean.setSelected(false);
                double prices = 0;
                String textNum = tv_shopcart_total.getText().toString().replace("￥", "");
                double num = Double.parseDouble(textNum);
                if (num > 0) {
                    prices = DoubleUtil.sub(Double.parseDouble(textNum), Double.parseDouble(bean.getShoptotal()));
                    if (prices > 0) {
                        prices = DoubleUtil.sub(Double.parseDouble(textNum), Double.parseDouble(bean.getShoptotal()));
                    } else {
                        prices = 0;
                    }
                    tv_shopcart_total.setText("￥" + prices);
                }
                shopCartAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 删除
     */
    private void Del(String id) {
        // On success sets the app-wide index to 2 before starting MainActivity; codes "37" or "38"
        // clear preferences and exit the app as in GetCart.
        API.HuiyuaGouwuCheDel(token, id, new CommonCallback<UploadBean>() {
            @Override
            public void onSuccess(UploadBean data) {
                if (data.getCode().equals("1")) {
                    Intent its = new Intent();
                    DormenexApp.getInstance().index = 2;
                    its.setClass(getActivity(), MainActivity.class);
                    startActivity(its);
                } else if (data.getCode().equals("37") || data.getCode().equals("38")) {
                    ToastUtil.showToast(getActivity(),data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getActivity());
                }else {
                    ToastUtil.showToast(getActivity(), data.getMessage());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                // A failed delete only shows the network toast; the row stays in the list.
                ToastUtil.showToast(getActivity(), "网络异常,请稍后重试！");
            }
        });
    }
}
