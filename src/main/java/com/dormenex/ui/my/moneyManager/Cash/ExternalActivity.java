/*
 * Collects an amount, a target account and a transfer type, asks the user to confirm, then sends
 * an external transfer request for the signed-in user. The type comes from TypePopupWindow:
 * opening it dims the window, a dismiss listener restores the window, and picking an entry fills
 * the label and sets model. Pressing save checks the three inputs in order and only then shows
 * IsOkPopupWindow. Its confirm callback closes the confirmation and runs Save, whose response
 * handler then finishes the activity, reports a problem, or exits the app.
 */
package com.dormenex.ui.my.moneyManager.Cash;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormenex.R;
import com.dormenex.api.API;
import com.dormenex.api.callback.CommonCallback;
import com.dormenex.bean.BaseBean;
import com.dormenex.ui.BaseActivity;
import com.dormenex.util.AppManager;
import com.dormenex.util.SharePreferenceUtil;
import com.dormenex.util.ToastUtil;
import com.dormenex.view.IsOkPopupWindow;
import com.dormenex.view.TypePopupWindow;

import java.util.ArrayList;
import java.util.List;

public class ExternalActivity extends BaseActivity implements View.OnClickListener {
	private ImageView back_btn;
	private TextView top_name;

	private RelativeLayout pop, wd_payType_rl;
	private TextView wd_payType_iv;
	private EditText wd_money_iv, wd_account_iv;
	private Button btn_wd_save;
	/**
	 * Stays empty until the type callback sets it, so save will not go ahead before a type is
	 * chosen; only the option "会员" sets it, and it sets it to "1".
	 */
	private String model = "";

	private TypePopupWindow payTypePop;
	private List<String> payType = new ArrayList<String>();

	private IsOkPopupWindow isOkPopupWindow;

	/**
	 * These are static and shared across instances; initView reads them again from stored
	 * preferences each time.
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
		return R.layout.activity_external;
	}

	@Override
	public void initView() {
		user_id = SharePreferenceUtil.obtainSharePreference("dormenex", "user_id");
		token = SharePreferenceUtil.obtainSharePreference("dormenex", "token");

		back_btn = (ImageView) findViewById(R.id.back_btn);
		top_name = (TextView) findViewById(R.id.top_name);
		top_name.setText("外部转账");
		back_btn.setOnClickListener(this);

		// isOkback and payTypeback are instance field initializers, so they are already set when
		// initView passes them to the popups.
		isOkPopupWindow = new IsOkPopupWindow(this, 3, isOkback);

		pop = (RelativeLayout) findViewById(R.id.edit_main);
		wd_payType_rl = (RelativeLayout) findViewById(R.id.wd_payType_rl);
		wd_payType_rl.setOnClickListener(this);
		wd_payType_iv = (TextView) findViewById(R.id.wd_payType_iv);
		wd_money_iv = (EditText) findViewById(R.id.wd_money_iv);
		wd_account_iv = (EditText) findViewById(R.id.wd_account_iv);
		btn_wd_save = (Button) findViewById(R.id.btn_wd_save);
		btn_wd_save.setOnClickListener(this);

		payType.add("会员");
		payTypePop = new TypePopupWindow(this, payType, payTypeback);
		payTypePop.SetTitle("选择转账类型");
	}

	@Override
	public void initData() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_wd_save:
			// The checks run in this order and stop at the first failure. Only an empty string is
			// rejected, so whitespace or non-numeric amounts reach the server.
			if (wd_money_iv.getText().toString().isEmpty()) {
				ToastUtil.showToast(this, "请输入转账金额");
			} else if (wd_account_iv.getText().toString().isEmpty()) {
				ToastUtil.showToast(this, "请输入转账账户");
			} else if (model.isEmpty()) {
				ToastUtil.showToast(this, "请输入转账类型");
			} else {
				// Unlike the type popup, the confirmation popup is shown without dimming the
				// window.
				isOkPopupWindow.showAtLocation(pop, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				isOkPopupWindow.SetTitleText("请认真核实你的转账账户，确保正确？");
			}
			break;

		case R.id.wd_payType_rl:
			payTypePop.showAtLocation((View) findViewById(R.id.edit_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			BackgroudAlpha(0.5f);
			// A new listener is set each time the popup opens and replaces the last one, so the
			// window returns to full opacity however the popup closes.
			payTypePop.setOnDismissListener(new popupwindowdismisslistener());
			break;

		case R.id.back_btn:
			finish();
			break;

		default:
			break;
		}
	}
	
	// 变暗或变亮
	private void BackgroudAlpha(float alpha) {
		// Alpha applies to the whole activity window: 0.5f dims it behind the type popup and 1f
		// restores it.
		WindowManager.LayoutParams l = getWindow().getAttributes();
		l.alpha = alpha;
		getWindow().setAttributes(l);
	}

	TypePopupWindow.typeBack payTypeback = new TypePopupWindow.typeBack() {
		@Override
		public void typeBack(String type) {
			wd_payType_iv.setText(type);
			if (type.equals("会员")) {
				model = "1";
			}
			payTypePop.dismiss();
		}
	};

	IsOkPopupWindow.IsOkBack isOkback = new IsOkPopupWindow.IsOkBack() {
		@Override
		public void okBack() {
			// The confirmation closes at the tap, so the transfer is sent once.
			isOkPopupWindow.dismiss();
			Save();
		}

		@Override
		public void cancel() {
			if (isOkPopupWindow.isShowing()) {
				isOkPopupWindow.dismiss();
			}
		}
	};

	// 保存
	private void Save() {
		// The type argument is always "1", the same value model holds after the only choice; the
		// account and amount are sent exactly as typed.
		API.HuiyuaWaizhuanzhang(token, user_id, "1", wd_account_iv.getText().toString(), wd_money_iv.getText().toString(),
				new CommonCallback<BaseBean>() {
					@Override
					public void onSuccess(BaseBean data) {
						// Code "15" finishes the activity; codes "13", "14" and "2" show fixed
						// messages. These are separate ifs, not a chain, and a code not listed
						// here shows no message.
						if (data.getCode().equals("15")) {
							finish();
							if (isOkPopupWindow.isShowing()) {
								isOkPopupWindow.dismiss();
							}
						}
						if (data.getCode().equals("13")) {
							ToastUtil.showToast(ExternalActivity.this, "您输入的会员不存在");
							if (isOkPopupWindow.isShowing()) {
								isOkPopupWindow.dismiss();
							}
						}
						if (data.getCode().equals("14")) {
							ToastUtil.showToast(ExternalActivity.this, "您的现金账户金额不足，请充值'\n");
							if (isOkPopupWindow.isShowing()) {
								isOkPopupWindow.dismiss();
							}
						}
						if (data.getCode().equals("2")) {
							ToastUtil.showToast(ExternalActivity.this, "转账失败'\n");
							if (isOkPopupWindow.isShowing()) {
								isOkPopupWindow.dismiss();
							}
						}
						// Codes "37" and "38" wipe the stored preferences and exit the app.
						if (data.getCode().equals("37") || data.getCode().equals("38")) {
							ToastUtil.showToast(getApplicationContext(), data.getMessage());
							SharePreferenceUtil.clearSharePreference("dormenex");
							AppManager.getAppManager().AppExit(getApplicationContext());
						}
					}

					@Override
					public void onFailure(String error_code, String error_message) {
						ToastUtil.showToast(ExternalActivity.this, "网络异常,请稍后重试！");
						if (isOkPopupWindow.isShowing()) {
							isOkPopupWindow.dismiss();
						}
					}
				});
	}

	class popupwindowdismisslistener implements PopupWindow.OnDismissListener {
		@Override
		public void onDismiss() {
			BackgroudAlpha(1f);
		}
	}
}
