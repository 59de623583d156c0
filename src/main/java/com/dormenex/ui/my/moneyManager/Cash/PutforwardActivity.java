/*
 * Menu of withdrawal records grouped by review state. Each of three rows opens the same
 * MyDetailListActivity, differing only in the type extra it passes, and the back icon closes the
 * screen.
 */
package com.dormenex.ui.my.moneyManager.Cash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormenex.R;
import com.dormenex.ui.BaseActivity;
import com.dormenex.ui.my.MyDetailListActivity;
import com.dormenex.util.AppManager;
import com.dormenex.util.SharePreferenceUtil;

/**
 * 用户提现明细界面
 */
public class PutforwardActivity extends BaseActivity implements View.OnClickListener{
	private ImageView back_btn;
	private RelativeLayout my_confirm_rl;//已审核
	private RelativeLayout my_no_confirm_rl;//未审核
	private RelativeLayout my_alipay_rl;//支付宝审核成功
	
	
	private static String user_id;
	private TextView top_name;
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
		return R.layout.activity_putforward;
	}

	@Override
	public void initView() {
		user_id=SharePreferenceUtil.obtainSharePreference("dormenex", "user_id");
		back_btn=(ImageView) findViewById(R.id.back_btn);
		top_name=(TextView) findViewById(R.id.top_name);
		top_name.setText("提现明细");
		back_btn.setOnClickListener(this);
		my_confirm_rl=(RelativeLayout) findViewById(R.id.my_confirm_rl);
		my_confirm_rl.setOnClickListener(this);
		my_no_confirm_rl=(RelativeLayout) findViewById(R.id.my_no_confirm_rl);
		my_no_confirm_rl.setOnClickListener(this);
		my_alipay_rl=(RelativeLayout) findViewById(R.id.my_alipay_rl);
		my_alipay_rl.setOnClickListener(this);
	}

	@Override
	public void initData() {

	}

	@Override
	public void onClick(View v) {
		// A fresh Intent is built on every click, but it is started only for the three row ids;
		// back and other clicks leave it unused.
		Intent its=new Intent();
		switch (v.getId()) {
		case R.id.my_no_confirm_rl:
			its.setClass(getApplicationContext(), MyDetailListActivity.class);
			// The three rows differ only in this extra, which is no_confirm, confirm or
			// alipay_confirm.
			its.putExtra("type", "no_confirm");
			startActivity(its);
			break;
		case R.id.my_confirm_rl:
			its.setClass(getApplicationContext(), MyDetailListActivity.class);
			its.putExtra("type", "confirm");
			startActivity(its);
			break;
		case R.id.my_alipay_rl:
			its.setClass(getApplicationContext(), MyDetailListActivity.class);
			its.putExtra("type", "alipay_confirm");
			startActivity(its);
			break;
		// Back only finishes this screen and starts nothing.
		case R.id.back_btn:
			finish();
			break;
			default:
				break;
		}
	}

}
