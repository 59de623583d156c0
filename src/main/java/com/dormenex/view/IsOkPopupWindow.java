/*
 * Builds a confirmation popup whose prompt is chosen from an integer type code and whose confirm
 * and cancel buttons call the caller's IsOkBack. It fills the width, wraps its height, sits on a
 * translucent dark background and is not focusable. SetTitleText can replace the prompt after
 * construction. Neither button dismisses the window in this code.
 */
package com.dormenex.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dormenex.R;

public class IsOkPopupWindow extends PopupWindow {
	private IsOkBack back;

	/**
	 * Type codes 1 to 9 each pick a preset prompt; any other value leaves the layout's own text in
	 * place.
	 */
	public IsOkPopupWindow(Activity context,int type,IsOkBack back) {
		super(context);
		this.mcontext = context;
		this.type = type;
		this.back = back;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		mMenuView = inflater.inflate(R.layout.is_ok_popup_window, null);
		is_content_tv = (TextView) mMenuView.findViewById(R.id.is_content_tv);
		ok_btn = (Button) mMenuView.findViewById(R.id.ok_btn);
		cancel_btn = (Button) mMenuView.findViewById(R.id.cancel_btn);
		//显示不同的提示语
		if(type==1) {
			is_content_tv.setText("确定退出登录？");
		}else if(type==2) {
			is_content_tv.setText("确定删除分类？");
		}else if(type==3) {
			is_content_tv.setText("确定删除订单？");
		}else if(type==4) {
			is_content_tv.setText("确定放弃付款？");
		}else if(type==5) {
			is_content_tv.setText("确定下载？");
		}else if(type==6) {
			is_content_tv.setText("确定拨打电话？");
		}else if(type==7) {
			is_content_tv.setText("确定删除商品？");
		}else if(type==8) {
			is_content_tv.setText("确定同意退款？");
		}else if(type==9) {
			is_content_tv.setText("确定拒接订单？");
		}
		ok_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				back.okBack();
			}
		});
		cancel_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				back.cancel();
			}
		});
		// 设置PopupWindow的View
		this.setContentView(mMenuView);
		// 设置PopupWindow弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置PopupWindow弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置PopupWindow弹出窗体可点击
		this.setFocusable(false);		
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		// 设置PopupWindow弹出窗体的背景
		this.setBackgroundDrawable(dw);
	}

	/**
	 * 修改提示语
	 * @param str
	 */
	public void SetTitleText(String str) {
		// Replaces whatever prompt the type code chose, e.g. for a message that has no preset.
		is_content_tv.setText(str);
	}
	private Context mcontext;
	private View mMenuView;
	private Button ok_btn;
	private Button cancel_btn;
	private TextView is_content_tv;
	private int type;

	/**
	 * okBack runs on a confirm tap and cancel runs on a cancel tap.
	 */
	public interface IsOkBack {
		void okBack();

		void cancel();
	}
}
