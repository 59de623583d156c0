/*
 * Builds a popup where the user types a courier name and a tracking number, with an OK button that
 * calls the caller's click listener. The window is 80% of the default display width, wraps its
 * height, is focusable so the fields accept typing, and closes on touches outside it. After the OK
 * tap the caller reads both fields through the getters.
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
import android.widget.Spinner;

import com.dormenex.R;

public class LogisticsPopWindow extends PopupWindow {
	private EditText tv_kuaidi_no,tv_kuaidi_value;
	private Button btn_ok;
	private View view;
	private Context mContext;
	public LogisticsPopWindow(Activity mContext, View.OnClickListener itemsOnClick) {
		this.mContext=mContext;
		view = LayoutInflater.from(mContext).inflate(R.layout.logistics_pop_window, null);
		tv_kuaidi_no = (EditText) view.findViewById(R.id.tv_kuaidi_no);
		tv_kuaidi_value= (EditText) view.findViewById(R.id.tv_kuaidi_value);
		btn_ok=(Button) view.findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(itemsOnClick);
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
	 * The courier name comes from the tv_kuaidi_value field; it returns the text as typed, empty
	 * when nothing was entered.
	 */
	public String getKuaidiName() {
		return tv_kuaidi_value.getText().toString();
	}
	/**
	 * Returns the tracking number field's text untrimmed, read at call time.
	 */
	public String getKuaidiNo() {
		return tv_kuaidi_no.getText().toString();
	}
	private Spinner spinner;
	private String kuaidi_name;
}
