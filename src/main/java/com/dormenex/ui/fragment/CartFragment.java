/*
 * Shows the signed-in user's shopping cart as a list and keeps a running price total for the
 * selected items. It also lets the user change quantities, toggle one row or all rows, delete an
 * item and go on to order submission. initView reads credentials from shared preferences and
 * either opens the login screen or calls GetCart. GetCart loads the items, builds the adapter,
 * computes the first total and wires the row click handler. That handler calls AddCount or
 * SubCount, toggles the row, or opens the confirm popup whose OK button calls Del. The total lives
 * only as "￥"+number text in tv_shopcart_total, and every total update and the settlement check
 * parse that text back, so the prefix format must stay as it is.
 */
package com.dormenex.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.dormenex.view.IsOkPopupWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */
public class CartFragment extends Fragment implements View.OnClickListener {

	private View view = null;
	/**
	 * Static, so its value is shared by every instance of this fragment; a null or empty value is
	 * treated as not logged in.
	 */
	private static String user_id;
	/**
	 * id carries the item picked for deletion from the row click to the popup's OK callback; token
	 * is sent with every API call.
	 */
	private String id,token;
	private TextView tv_shopcart_total, tv_all;//合计
	private ImageView iv_shopcart;//全选
	private RecyclerView rv_shopcart;//购物车列表
	/**
	 * Replaced on each GetCart; the same list backs the adapter and is passed whole to the order
	 * screen.
	 */
	private List<CartBean.Cartinfo> cartlist = new ArrayList<>();
	private ShopCartAdapter shopCartAdapter;
	private Button btn_settlement;//结算
	private RelativeLayout pop;//窗口在这个布局下显示
	/**
	 * These two views are looked up again on every row click and so refer to the most recently
	 * clicked row.
	 */
	private EditText et_goods_count;
	private CheckedTextView ctv_goods;
	private int count = 0;
	private IsOkPopupWindow isOkPopupWindow;
	/**
	 * Tracks only the select-all toggle; toggling single rows does not change it.
	 */
	private boolean isAllSelect = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view must be inflated before initView, since every lookup there goes through it.
		view = inflater.inflate(R.layout.cart_fragment,container,false);
		initView();
		return view;
	}

	private void initView() {
		user_id = SharePreferenceUtil.obtainSharePreference("dormenex", "user_id");
		token = SharePreferenceUtil.obtainSharePreference("dormenex", "token");
		tv_shopcart_total = (TextView) view.findViewById(R.id.tv_shopcart_total);
		tv_all = (TextView) view.findViewById(R.id.tv_all);
		pop = (RelativeLayout) view.findViewById(R.id.cart);//窗口在这个布局下显示
		tv_all.setOnClickListener(this);
		iv_shopcart = (ImageView) view.findViewById(R.id.iv_shopcart);
		iv_shopcart.setOnClickListener(this);
		rv_shopcart = (RecyclerView) view.findViewById(R.id.rv_shopcart);
		btn_settlement = (Button) view.findViewById(R.id.btn_settlement);
		btn_settlement.setOnClickListener(this);
		LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
		rv_shopcart.setLayoutManager(manager);
		//删除确认窗口
		isOkPopupWindow = new IsOkPopupWindow(getActivity(), 1, isOkback);
		isOkPopupWindow.SetTitleText("是否删除商品");
		//刷新购物车列表
		if (user_id == null || user_id.isEmpty()) {
			Intent its = new Intent();
			its.setClass(getActivity(), LoginActivity.class);
			startActivity(its);
		}
		else {
			user_id = SharePreferenceUtil.obtainSharePreference("dormenex", "user_id");
			GetCart();
		}
	}

	/**
	 * Reloads the cart each time the fragment is shown again, using the user_id cached when the
	 * view was created.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if(!hidden){
			//刷新购物车列表
			if (user_id == null || user_id.isEmpty()) {
				Intent its = new Intent();
				its.setClass(getActivity(), LoginActivity.class);
				startActivity(its);
			}
			else {
				GetCart();
			}
		}
	}

	@Override
	public void onClick(View v) {
		// The text label and the icon share one branch, so tapping either flips select-all.
		switch (v.getId()) {
			case R.id.tv_all:
			case R.id.iv_shopcart://全选
				if (isAllSelect) {
					isAllSelect = false;
					iv_shopcart.setImageResource(R.mipmap.charge_unchosen);
					allUnselect();
				}
				else {
					isAllSelect = true;
					iv_shopcart.setImageResource(R.mipmap.charge_chosen);
					allSelect();
				}
				break;
			case R.id.btn_settlement://结算
				// The total is parsed back from the label text: "￥25.5" becomes 25.5. The whole
				// list, including unselected rows with their flags, is sent with payType
				// "gouwuche", and nothing happens on a zero total.
				double num = Double.parseDouble(tv_shopcart_total.getText().toString().replace("￥", ""));
				if (num != 0) {//如果合计价格不零，跳转支付页面
					Intent its = new Intent();
					its.setClass(getActivity(), OrderSubmitActivity.class);
					its.putExtra("payType", "gouwuche");
					its.putExtra("cartlist", (Serializable) cartlist);
					startActivity(its);
				}
				break;
		}
	}

	private void GetCart() {
		API.HuiyuaGuowuche(token,user_id, new CommonCallback<CartBean>() {
			@Override
			public void onSuccess(CartBean data) {
				// Code "1" means success; "37" and "38" clear the stored preferences and exit the
				// app; any other code only shows the server message.
				if (data.getCode().equals("1")) {
					cartlist = data.getData();
					if (cartlist.size() > 0) {
						shopCartAdapter = new ShopCartAdapter(R.layout.item_goods_info, cartlist);
						rv_shopcart.setAdapter(shopCartAdapter);
						// The starting total sums the line totals the server already marks as
						// selected: selected items of "10.0" and "5.5" show "￥15.5".
						double total = 0;
						for (int i = 0; i < cartlist.size(); i++) {
							CartBean.Cartinfo bean = cartlist.get(i);
							if(bean.isSelected())
								total += Double.parseDouble(bean.getShoptotal());
						}
						tv_shopcart_total.setText("￥"+total);

						// position indexes cartlist, which is the adapter's list, so row and bean
						// line up.
						shopCartAdapter.setOnItemChildClickListener((adapter, view, position) -> {
							et_goods_count = (EditText) adapter.getViewByPosition(rv_shopcart, position, R.id.et_goods_count);
							ctv_goods = (CheckedTextView) adapter.getViewByPosition(rv_shopcart, position, R.id.ctv_goods);
							CartBean.Cartinfo bean = cartlist.get(position);
							switch (view.getId()) {
								case R.id.tv_goods_add:
									// The quantity comes from the row's text field if it is
									// non-empty, else from the bean: a field showing "3" requests
									// 4, and the field is only rewritten after the server accepts.
									count = Integer.parseInt(TextUtils.isEmpty(et_goods_count.getText()) ? bean.getShopnum() : et_goods_count.getText().toString());
									count = count + 1;
									AddCount(bean.getId(), "" + count, position, bean.isSelected());
									break;
								case R.id.tv_goods_sub:
									count = Integer.parseInt(TextUtils.isEmpty(et_goods_count.getText()) ? bean.getShopnum() : et_goods_count.getText().toString());
									// Quantity never goes below 1; at 1 no request is sent.
									if (count > 1) {
										count = count - 1;
										SubCount(bean.getId(), "" + count, position, bean.isSelected());
									}
									else {
										count = 1;
									}
									break;
								case R.id.iv_goods_del:
									id = bean.getId();
									isOkPopupWindow.showAtLocation(pop, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
									break;
								case R.id.ctv_goods:
									// Toggling adjusts the total by this row's line total directly
									// and updates the checkbox itself, without refreshing the
									// adapter.
									if (bean.isSelected()) {
										bean.setSelected(false);
										SubTotalPrice(bean.getShoptotal());
									}
									else {
										bean.setSelected(true);
										AddTotalPrice(bean.getShoptotal());
									}
									ctv_goods.setChecked(bean.isSelected());
									break;
							}
						});
					}
					else {
						// An empty cart still gets a fresh adapter so that old rows disappear, and
						// the total resets to zero.
						shopCartAdapter = new ShopCartAdapter(R.layout.item_goods_info, cartlist);
						rv_shopcart.setAdapter(shopCartAdapter);
						tv_shopcart_total.setText("￥0");
					}
				}
				else if(data.getCode().equals("37")||data.getCode().equals("38")) {
					ToastUtil.showToast(getActivity(), data.getMessage());
					SharePreferenceUtil.clearSharePreference("dormenex");
					AppManager.getAppManager().AppExit(getActivity());
				}
				else {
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
	 * The row's field is captured before the async call, so a later click on another row cannot
	 * redirect this result.
	 */
	private void AddCount(String id, String num, int pos, boolean isSelect) {
		final EditText et = et_goods_count;	// 本次点击的那一行
		API.HuiyuaPlus(token,id, num, new CommonCallback<UploadBean>() {
			@Override
			public void onSuccess(UploadBean data) {
				if (data.getCode().equals("1")) {
					et.setText(num);
					if (isSelect) {//已选中时，把差价加到合计价格
						// The server returns the new line total; only the difference is added,
						// e.g. old "20" and new "30" add 10. The bean is updated after this,
						// because the difference reads its old value.
						double all = DoubleUtil.sub(Double.parseDouble(data.getData()), Double.parseDouble(cartlist.get(pos).getShoptotal()));
						AddTotalPrice("" + all);
						cartlist.get(pos).setShoptotal(data.getData());
						cartlist.get(pos).setShopnum(num);
					}
					else {//未选中时只更新该商品，不影响合计价格
						cartlist.get(pos).setShoptotal(data.getData());
						cartlist.get(pos).setShopnum(num);
					}
				}
				else if(data.getCode().equals("37")||data.getCode().equals("38")) {
					ToastUtil.showToast(getActivity(), data.getMessage());
					SharePreferenceUtil.clearSharePreference("dormenex");
					AppManager.getAppManager().AppExit(getActivity());
				}
				else {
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
	 * Mirror of AddCount: the old line total minus the new one is taken off the total when the row
	 * is selected.
	 */
	private void SubCount(String id, String num, int pos, boolean isSelect) {
		final EditText et = et_goods_count;	// 本次点击的那一行
		API.HuiyuaMinus(token,id, num, new CommonCallback<UploadBean>() {
			@Override
			public void onSuccess(UploadBean data) {
				if (data.getCode().equals("1")) {
					et.setText(num);
					if (isSelect) {
						double all = DoubleUtil.sub(Double.parseDouble(cartlist.get(pos).getShoptotal()), Double.parseDouble(data.getData()));
						SubTotalPrice("" + all);
						cartlist.get(pos).setShoptotal(data.getData());
						cartlist.get(pos).setShopnum(num);
					}
					else {
						cartlist.get(pos).setShoptotal(data.getData());
						cartlist.get(pos).setShopnum(num);
					}
				}
				else if(data.getCode().equals("37")||data.getCode().equals("38")) {
					ToastUtil.showToast(getActivity(), data.getMessage());
					SharePreferenceUtil.clearSharePreference("dormenex");
					AppManager.getAppManager().AppExit(getActivity());
				}
				else {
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
	 * Adds an amount to the label's current value using DoubleUtil.sum and writes it back with the
	 * "￥" prefix.
	 */
	private void AddTotalPrice(String shopTotal) {
		String total = tv_shopcart_total.getText().toString().replace("￥", "");
		double all = DoubleUtil.sum(Double.parseDouble(total), Double.parseDouble(shopTotal));
		tv_shopcart_total.setText("￥" + all);
	}

	/**
	 * Leaves the label unchanged if it is already zero or less, and clamps the result at zero: a
	 * total of 5 minus 8 shows "￥0.0".
	 */
	private void SubTotalPrice(String shopTotal) {
		String total = tv_shopcart_total.getText().toString().replace("￥", "");
		double num = Double.parseDouble(total);
		if (num > 0) {
			double all = DoubleUtil.sub(Double.parseDouble(total), Double.parseDouble(shopTotal));
			if (all > 0) {
				all = DoubleUtil.sub(Double.parseDouble(total), Double.parseDouble(shopTotal));
			}
			else {
				all = 0.00;
			}
			tv_shopcart_total.setText("￥" + all);
		}

	}

	/**
	 * Resets the label to zero before adding every row's line total, so rows that were already
	 * selected are not counted twice: rows of 10 and 5.5 end at "￥15.5".
	 */
	private void allSelect() {
		if (cartlist.size() > 0) {
			double num = Double.parseDouble(tv_shopcart_total.getText().toString().replace("￥", ""));
			if(num>0){
				tv_shopcart_total.setText("￥0");
			}
			for (int i = 0; i < cartlist.size(); i++) {
				CartBean.Cartinfo bean = cartlist.get(i);
				bean.setSelected(true);
				String total = tv_shopcart_total.getText().toString();
				double all = DoubleUtil.sum(Double.parseDouble(total.replace("￥", "")), Double.parseDouble(bean.getShoptotal()));
				tv_shopcart_total.setText("￥" + all);
			}
			shopCartAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Clears each flag and subtracts each row's line total, clamping at zero in the same way as
	 * SubTotalPrice.
	 */
	private void allUnselect() {
		if (cartlist.size() > 0) {
			for (int i = 0; i < cartlist.size(); i++) {
				CartBean.Cartinfo bean = cartlist.get(i);
				bean.setSelected(false);
				String total = tv_shopcart_total.getText().toString().replace("￥", "");
				double num = Double.parseDouble(total);
				if (num > 0) {
					double all = DoubleUtil.sub(Double.parseDouble(total), Double.parseDouble(bean.getShoptotal()));
					if (all > 0) {
						all = DoubleUtil.sub(Double.parseDouble(total), Double.parseDouble(bean.getShoptotal()));
					}
					else {
						all = 0.00;
					}
					tv_shopcart_total.setText("￥" + all);
				}
				shopCartAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * OK deletes the item whose id the last delete click stored; cancel only closes the popup.
	 */
	IsOkPopupWindow.IsOkBack isOkback = new IsOkPopupWindow.IsOkBack() {
		@Override
		public void okBack() {//删除
			Del(id);
		}

		@Override
		public void cancel() {
			if (isOkPopupWindow.isShowing()) {
				isOkPopupWindow.dismiss();
			}
		}
	};

	/**
	 * On success the list is not edited locally: the app index is set to 2 and MainActivity is
	 * started again, then the popup is closed. Plain errors and network failures also close the
	 * popup, while codes 37 and 38 exit the app.
	 */
	private void Del(String id) {
		API.HuiyuaGouwuCheDel(token,id, new CommonCallback<UploadBean>() {
			@Override
			public void onSuccess(UploadBean data) {
				if (data.getCode().equals("1")) {
					Intent its = new Intent();
					DormenexApp.getInstance().index=2;
					its.setClass(getActivity(), MainActivity.class);
					startActivity(its);
					if (isOkPopupWindow.isShowing()) {
						isOkPopupWindow.dismiss();
					}
				}
				else if(data.getCode().equals("37")||data.getCode().equals("38")) {
					ToastUtil.showToast(getActivity(), data.getMessage());
					SharePreferenceUtil.clearSharePreference("dormenex");
					AppManager.getAppManager().AppExit(getActivity());
				}
				else {
					ToastUtil.showToast(getActivity(), data.getMessage());
					if (isOkPopupWindow.isShowing()) {
						isOkPopupWindow.dismiss();
					}
				}
			}

			@Override
			public void onFailure(String error_code, String error_message) {
				ToastUtil.showToast(getActivity(), "网络异常,请稍后重试！");
				if (isOkPopupWindow.isShowing()) {
					isOkPopupWindow.dismiss();
				}
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
