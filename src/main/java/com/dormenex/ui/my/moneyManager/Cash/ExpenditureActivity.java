/*
 * Shows the signed-in user's two expenditure totals and links each one to a detail list. onCreate
 * registers the activity with AppManager, then runs initView and initData in that order. The order
 * matters: initView stores the user id and token that GetExpenditure sends. GetExpenditure makes
 * one request, and its callback fills the totals. Tapping a notice opens MyDetailListActivity with
 * a type string that names which total was tapped.
 */
package com.dormenex.ui.my.moneyManager.Cash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormenex.R;
import com.dormenex.api.API;
import com.dormenex.api.callback.CommonCallback;
import com.dormenex.bean.ExpenditureBean;
import com.dormenex.ui.BaseActivity;
import com.dormenex.ui.my.MyDetailListActivity;
import com.dormenex.util.AppManager;
import com.dormenex.util.SharePreferenceUtil;
import com.dormenex.util.ToastUtil;

public class ExpenditureActivity extends BaseActivity implements View.OnClickListener{
	private ImageView back_btn;
	private TextView top_name;
	private TextView tv_sale_value,tv_sale_notice;
	private TextView tv_system_value,tv_system_notice;

	/**
	 * These are static, so every instance of this class shares the values last read in initView;
	 * they are read again on each creation.
	 */
	private static String user_id;
	private static String token;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		intiLayout();
		AppManager.getAppManager().addActivity(this);
		initView();
		initData();
	}

	@Override
	public int intiLayout() {
		return R.layout.activity_expenditure;
	}

	@Override
	public void initView() {
		user_id = SharePreferenceUtil.obtainSharePreference("dormenex", "user_id");
		token = SharePreferenceUtil.obtainSharePreference("dormenex", "token");
		back_btn = (ImageView) findViewById(R.id.back_btn);
		top_name = (TextView) findViewById(R.id.top_name);
		top_name.setText("支出明细");
		back_btn.setOnClickListener(this);
		
		tv_sale_value = (TextView) findViewById(R.id.tv_sale_value);
		tv_sale_notice = (TextView) findViewById(R.id.tv_sale_notice);
		tv_sale_notice.setOnClickListener(this);
		
		tv_system_value = (TextView) findViewById(R.id.tv_system_value);
		tv_system_notice = (TextView) findViewById(R.id.tv_system_notice);
		tv_system_notice.setOnClickListener(this);
	}

	@Override
	public void initData() {
		GetExpenditure();
	}

	@Override
	public void onClick(View v) {
		// A new Intent is made on every click; the two notice cases differ only in the type extra,
		// and the back case never uses it.
		Intent its = new Intent();
		switch (v.getId()) {
		case R.id.tv_sale_notice:
			its.setClass(getApplicationContext(), MyDetailListActivity.class);
			its.putExtra("type", "Expenditure_sale");
			startActivity(its);
			break;
			
		case R.id.tv_system_notice:
			its.setClass(getApplicationContext(), MyDetailListActivity.class);
			its.putExtra("type", "Expenditure_system");
			startActivity(its);
			break;
			
		case R.id.back_btn:
			finish();
			break;

		default:
			break;
		}
	}

	//获取支出明细
	private void GetExpenditure() {
		API.HuiyuaZhichu(token, user_id, new CommonCallback<ExpenditureBean>() {
			@Override
			public void onSuccess(ExpenditureBean data) {
				// Code "1" fills both totals by appending "元" to each getter's result, so "12.50"
				// shows as "12.50元". A null value would show as "null元", because Java string
				// concatenation turns null into that text.
				if (data.getCode().equals("1")) {
					tv_sale_value.setText(data.getData().getZcxiaoshoufanli() + "元");
					tv_system_value.setText(data.getData().getZcxitong() + "元");
				} else if (data.getCode().equals("37") || data.getCode().equals("38")) {
					ToastUtil.showToast(getApplicationContext(), data.getMessage());
					SharePreferenceUtil.clearSharePreference("dormenex");
					AppManager.getAppManager().AppExit(getApplicationContext());
				} else {
					ToastUtil.showToast(ExpenditureActivity.this, data.getMessage());
				}
			}
			@Override
			public void onFailure(String error_code, String error_message) {
				// On a transport failure the error code and message are ignored and a fixed
				// network-error toast is shown.
				ToastUtil.showToast(ExpenditureActivity.this, "网络异常,请稍后重试！");
			}
		});
	}
}
