/*
 * Builds a popup offering five payment buttons that all share the caller's click listener, so that
 * listener picks the payment method by the clicked view's id. It is 80% of the default display
 * width, wraps its height, is focusable and closes on touches outside it. showbtn hides three
 * buttons, leaving only cash and btn_UnionPay visible.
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
import android.widget.EditText;
import android.widget.PopupWindow;

import com.dormenex.R;

/**
 * 支付类型PopWindow窗口类
 */
public class PayPopupWindow extends PopupWindow {
	private Button btn_cash, btn_change, btn_alipay, btn_weixin, btn_UnionPay;
	private View view;
	private Context mContext;
	public PayPopupWindow(Activity mContext, View.OnClickListener itemsOnClick) {
		this.mContext=mContext;
		view = LayoutInflater.from(mContext).inflate(R.layout.pay_pop_window, null);
		btn_cash = (Button) view.findViewById(R.id.btn_cash);
		btn_cash.setOnClickListener(itemsOnClick);
		btn_change=(Button) view.findViewById(R.id.btn_change);
		btn_change.setOnClickListener(itemsOnClick);
		btn_alipay=(Button) view.findViewById(R.id.btn_alipay);
		btn_alipay.setOnClickListener(itemsOnClick);
		btn_weixin = (Button) view.findViewById(R.id.btn_weixin);
		btn_weixin.setOnClickListener(itemsOnClick);
		btn_UnionPay = (Button) view.findViewById(R.id.btn_UnionPay);
		btn_UnionPay.setOnClickListener(itemsOnClick);
		setOutsideTouchable(true);
		// 设置PopupWindow的View
		this.setContentView(view);
		Window dialogWindow = mContext.getWindow();
		WindowManager windowManager = mContext.getWindowManager();
		// The popup width is derived from this display's width, e.g. 720 px gives a 576 px wide
		// popup.
		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// 设置PopupWindow弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置PopupWindow弹出窗体的宽
		this.setWidth((int) (display.getWidth() * 0.8));
		// 设置PopupWindow弹出窗体可点击
		this.setFocusable(true);
	}
	public EditText et_class;
	/**
	 * 隐藏零钱、支付宝和微信支付按钮
	 */
	public void showbtn() {
		// GONE rather than INVISIBLE, so the hidden buttons take no layout space.
		btn_change.setVisibility(View.GONE);
		btn_alipay.setVisibility(View.GONE);
		btn_weixin.setVisibility(View.GONE);
	}
}
