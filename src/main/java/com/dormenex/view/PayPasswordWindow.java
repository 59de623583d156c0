/*
 * Builds a popup with a password field and confirm and cancel buttons that share the caller's
 * click listener, so that listener tells them apart by view id. It is 80% of the default display
 * width, wraps its height, is focusable so the field accepts typing, and closes on touches outside
 * it.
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
 * 支付密码PopWindow窗口类
 */
public class PayPasswordWindow extends PopupWindow {
	private Button btn_ok, btn_canal;
	/**
	 * Public, so callers can reach the field directly besides reading it through getPassword.
	 */
	public EditText et_password;
	private View view;
	private Context mContext;

	public PayPasswordWindow(Activity mContext, View.OnClickListener itemsOnClick) {
		this.mContext = mContext;
		view = LayoutInflater.from(mContext).inflate(R.layout.pay_password_window, null);
		btn_ok = (Button) view.findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(itemsOnClick);
		btn_canal = (Button) view.findViewById(R.id.btn_canal);
		btn_canal.setOnClickListener(itemsOnClick);
		et_password = (EditText) view.findViewById(R.id.et_password);
		setOutsideTouchable(true);
		// 设置PopupWindow的View
		this.setContentView(view);
		Window dialogWindow = mContext.getWindow();
		WindowManager windowManager = mContext.getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// 设置PopupWindow弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置PopupWindow弹出窗体的宽
		this.setWidth((int) (display.getWidth() * 0.8));
		// 设置PopupWindow弹出窗体可点击
		this.setFocusable(true);
	}

	/**
	 * Returns the text typed at call time, empty if nothing was entered.
	 */
	public String getPassword() {
		return et_password.getText().toString();
	}
}
