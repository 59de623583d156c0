/*
 * Shows three commission totals for the signed-in user, and each total can open its own detail
 * list. initView reads the stored user id and token and binds the views, initData sends one
 * request, and its callback fills the three totals. Each notice view opens MyDetailListActivity
 * with its own type string; the back button finishes the activity.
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
import com.dormenex.bean.ExtractDetialBean;
import com.dormenex.ui.BaseActivity;
import com.dormenex.ui.my.MyDetailListActivity;
import com.dormenex.util.AppManager;
import com.dormenex.util.SharePreferenceUtil;
import com.dormenex.util.ToastUtil;

public class ExtractDetialActivity extends BaseActivity implements View.OnClickListener{
	private ImageView back_btn;
	private TextView top_name;
	private TextView tv_factory_value,tv_factory_notice;
	private TextView tv_business_value,tv_business_notice;
	private TextView tv_member_value,tv_member_notice;
	
	/**
	 * These are static and shared by all instances; initView sets them before initData sends the
	 * request that reads them.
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
		return R.layout.activity_extract_detial;
	}

	@Override
	public void initView() {
		user_id = SharePreferenceUtil.obtainSharePreference("dormenex", "user_id");
		token = SharePreferenceUtil.obtainSharePreference("dormenex", "token");
		
		back_btn = (ImageView) findViewById(R.id.back_btn);
		top_name = (TextView) findViewById(R.id.top_name);
		top_name.setText("提成明细");
		back_btn.setOnClickListener(this);
		
		tv_factory_value = (TextView) findViewById(R.id.tv_factory_value);
		tv_factory_notice = (TextView) findViewById(R.id.tv_factory_notice);
		tv_factory_notice.setOnClickListener(this);
		
		tv_business_value = (TextView) findViewById(R.id.tv_business_value);
		tv_business_notice = (TextView) findViewById(R.id.tv_business_notice);
		tv_business_notice.setOnClickListener(this);
		
		tv_member_value = (TextView) findViewById(R.id.tv_member_value);
		tv_member_notice = (TextView) findViewById(R.id.tv_member_notice);
		tv_member_notice.setOnClickListener(this);
	}

	@Override
	public void initData() {
		GetExtractDetial();
	}

	@Override
	public void onClick(View v) {
		// One Intent is made per click; the three notice cases differ only in the type extra.
		Intent its = new Intent();
		switch (v.getId()) {
		case R.id.tv_factory_notice:
			its.setClass(getApplicationContext(), MyDetailListActivity.class);
			its.putExtra("type", "ExtractDetial_factory");
			startActivity(its);
			break;
		
		case R.id.tv_business_notice:
			its.setClass(getApplicationContext(), MyDetailListActivity.class);
			its.putExtra("type", "ExtractDetial_business");
			startActivity(its);
			break;
			
		case R.id.tv_member_notice:
			its.setClass(getApplicationContext(), MyDetailListActivity.class);
			its.putExtra("type", "ExtractDetial_member");
			startActivity(its);
			break;
			
		case R.id.back_btn:
			finish();
			break;

		default:
			break;
		}
	}

	//获取我的提成明细
	private void GetExtractDetial() {
		API.HuiyuaTuijanTicheng(token, user_id, new CommonCallback<ExtractDetialBean>() {
			@Override
			public void onSuccess(ExtractDetialBean data) {
				// Code "1" fills the factory, business and member totals, each as the getter's
				// text plus "元"; for example "8" becomes "8元".
				if (data.getCode().equals("1")) {
					tv_factory_value.setText(data.getData().getSrtuijianchangjia() + "元");
					tv_business_value.setText(data.getData().getSrtuijianshangjia() + "元");
					tv_member_value.setText(data.getData().getSrtuijianhuiyuan() + "元");
				} else if (data.getCode().equals("37") || data.getCode().equals("38")) {
					ToastUtil.showToast(getApplicationContext(), data.getMessage());
					SharePreferenceUtil.clearSharePreference("dormenex");
					AppManager.getAppManager().AppExit(getApplicationContext());
				}
			}

			// A failed request shows a network-error toast, and the totals keep their current text.
			@Override
			public void onFailure(String error_code, String error_message) {
				ToastUtil.showToast(ExtractDetialActivity.this, "网络异常,请稍后重试！");
			}
		});
	}
}
