/*
 * Shows four income totals for the signed-in user and sends each one to a breakdown screen.
 * initView reads the stored user id and token and binds four value and notice pairs, then initData
 * fetches the totals once. Three notices open MyDetailListActivity with a type string, while the
 * extract notice opens ExtractDetialActivity, which fetches its own commission split. Depending on
 * the response code, the handler can also send the user to LoginActivity or shut the app down.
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
import com.dormenex.bean.IncomeDetialBean;
import com.dormenex.ui.BaseActivity;
import com.dormenex.ui.LoginActivity;
import com.dormenex.ui.my.MyDetailListActivity;
import com.dormenex.util.AppManager;
import com.dormenex.util.SharePreferenceUtil;
import com.dormenex.util.ToastUtil;

public class IncomeDetialActivity extends BaseActivity implements View.OnClickListener{
	private ImageView back_btn;
	private TextView top_name;
	private TextView tv_trade_value,tv_trade_notice;
	private TextView tv_rebate_value,tv_rebate_notice;
	private TextView tv_extract_value,tv_extract_notice;
	private TextView tv_zqbaoxiao_value,tv_zqbaoxiao_notice;

	/**
	 * These are static and shared by all instances; initView assigns them, and onCreate runs it
	 * before initData needs them.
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
		return R.layout.activity_income_detial;
	}

	@Override
	public void initView() {
		user_id = SharePreferenceUtil.obtainSharePreference("dormenex", "user_id");
		token = SharePreferenceUtil.obtainSharePreference("dormenex", "token");
		back_btn = (ImageView) findViewById(R.id.back_btn);
		top_name = (TextView) findViewById(R.id.top_name);
		top_name.setText("收入明细");
		back_btn.setOnClickListener(this);
		
		tv_trade_value = (TextView) findViewById(R.id.tv_trade_value);
		tv_trade_notice = (TextView) findViewById(R.id.tv_trade_notice);
		tv_trade_notice.setOnClickListener(this);
		
		tv_rebate_value = (TextView) findViewById(R.id.tv_rebate_value);
		tv_rebate_notice = (TextView) findViewById(R.id.tv_rebate_notice);
		tv_rebate_notice.setOnClickListener(this);
		
		tv_extract_value = (TextView) findViewById(R.id.tv_extract_value);
		tv_extract_notice = (TextView) findViewById(R.id.tv_extract_notice);
		tv_extract_notice.setOnClickListener(this);
		
		tv_zqbaoxiao_value = (TextView) findViewById(R.id.tv_zqbaoxiao_value);
		tv_zqbaoxiao_notice = (TextView) findViewById(R.id.tv_zqbaoxiao_notice);
		tv_zqbaoxiao_notice.setOnClickListener(this);
	}

	@Override
	public void initData() {
		GetIncomeDetial();
	}

	@Override
	public void onClick(View v) {
		// A new Intent is made per click; it gets a type extra only when the target is
		// MyDetailListActivity.
		Intent its = new Intent();
		switch (v.getId()) {
		case R.id.tv_rebate_notice:
			its.setClass(getApplicationContext(), MyDetailListActivity.class);
			its.putExtra("type", "IncomeDetial_rebate");
			startActivity(its);
			break;
			
		case R.id.tv_trade_notice:
			its.setClass(getApplicationContext(), MyDetailListActivity.class);
			its.putExtra("type", "IncomeDetial_trade");
			startActivity(its);
			break;
			
		case R.id.tv_zqbaoxiao_notice:
			its.setClass(getApplicationContext(), MyDetailListActivity.class);
			its.putExtra("type", "zqbaoxiao");
			startActivity(its);
			break;
			
		// No type extra is passed here: ExtractDetialActivity reads its own credentials from
		// preferences and takes nothing from this screen.
		case R.id.tv_extract_notice:
			its.setClass(getApplicationContext(), ExtractDetialActivity.class);
			startActivity(its);
			break;
			
		case R.id.back_btn:
			finish();
			break;

		default:
			break;
		}
	}

	//获取我的收入明细
	private void GetIncomeDetial() {
		API.HuiyuaShuoru(token, user_id, new CommonCallback<IncomeDetialBean>() {
			@Override
			public void onSuccess(IncomeDetialBean data) {
				// Code "1" fills all four totals, each as the getter's text plus "元"; a null
				// getter result would show as "null元".
				if (data.getCode().equals("1")) {
					tv_trade_value.setText(data.getData().getZimao() + "元");
					tv_rebate_value.setText(data.getData().getXiaofeifanli() + "元");
					tv_extract_value.setText(data.getData().getSrtuijiantc() + "元");
					tv_zqbaoxiao_value.setText(data.getData().getXianjinhuishou() + "元");
				} else if (data.getCode().equals("5")) {
					Intent its = new Intent();
					its.setClass(getApplicationContext(), LoginActivity.class);
					startActivity(its);
				} else if (data.getCode().equals("37") || data.getCode().equals("38")) {
					ToastUtil.showToast(getApplicationContext(), data.getMessage());
					SharePreferenceUtil.clearSharePreference("dormenex");
					AppManager.getAppManager().AppExit(getApplicationContext());
				}
			}

			@Override
			public void onFailure(String error_code, String error_message) {
				// A failure shows a fixed network-error toast and leaves the totals unchanged.
				ToastUtil.showToast(IncomeDetialActivity.this, "网络异常,请稍后重试！");
			}
		});
	}
}
