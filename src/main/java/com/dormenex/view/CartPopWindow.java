/*
 * Builds a popup with a pay button and a goods button, both wired to the one click listener passed
 * in, so that listener tells them apart by view id. The window wraps its content height, takes 80%
 * of the default display's width, is focusable and closes on touches outside it.
 */
package com.dormenex.view;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.dormenex.R;

/**
 * 购物车支付PopWindow类
 */
public class CartPopWindow extends PopupWindow {
	private Button btn_pay,btn_goods;
	private View view;
	private Context mContext;
	public CartPopWindow(Activity mContext, View.OnClickListener itemsOnClick) {
		this.mContext=mContext;
		view = LayoutInflater.from(mContext).inflate(R.layout.cart_pop_window, null);
		btn_pay = (Button) view.findViewById(R.id.btn_pay);
		btn_pay.setOnClickListener(itemsOnClick);
		btn_goods=(Button) view.findViewById(R.id.btn_goods);
		btn_goods.setOnClickListener(itemsOnClick);
		setOutsideTouchable(true);
		// 设置PopupWindow的View
		this.setContentView(view);
		Window dialogWindow = mContext.getWindow();
		WindowManager windowManager = mContext.getWindowManager();
		// The default display's width sets the popup width below, e.g. a 1080 px wide display
		// gives a popup int-cast to 864 px.
		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// 设置PopupWindow弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置PopupWindow弹出窗体的宽
		this.setWidth((int) (display.getWidth() * 0.8));
		// 设置PopupWindow弹出窗体可点击
		this.setFocusable(true);
	}
}
