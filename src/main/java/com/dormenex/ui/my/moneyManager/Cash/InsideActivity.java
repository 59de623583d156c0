/*
 * Screen for moving money out of the cash account into one of two other balances. The user picks a
 * transfer type in a popup and enters an amount, and the transfer request is sent only after a
 * second popup is confirmed. The type popup's callback stores the choice in model, and onClick
 * checks that field before the confirm popup can appear. The user id and token are read from
 * shared preferences in initView and sent with the request. The server's result code decides
 * whether the screen closes, a toast is shown, or stored preferences are cleared and the app
 * exits.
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

/**
 * 用户内部转账界面
 */
public class InsideActivity extends BaseActivity implements View.OnClickListener {
	private ImageView back_btn;

	private TextView top_name;
	private RelativeLayout wd_payType_rl;
	private TextView wd_payType_iv;
	private EditText wd_account_iv;
	private EditText wd_money_iv;
	private Button btn_wd_save;

	/**
	 * Filled from the dormenex preferences store in initView and passed by Save with the transfer
	 * request.
	 */
	private static String user_id;
	private static String token;


	private TypePopupWindow payTypePop;
	private List<String> payType=new ArrayList<String>();
	/**
	 * Stays empty until payTypeback reports a choice, and onClick refuses to open the confirm
	 * popup while it is empty; picking the second entry sets it to 2.
	 */
	private String model="";//1表示整钱转账，2表示零钱转账
	private IsOkPopupWindow isOkPopupWindow;
	private RelativeLayout pop;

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
		return R.layout.activity_inside;
	}

	@Override
	public void initView() {
		user_id= SharePreferenceUtil.obtainSharePreference("dormenex",
				"user_id");
		token=SharePreferenceUtil.obtainSharePreference("dormenex"
				, "token");
		back_btn=(ImageView) findViewById(R.id.back_btn);
		top_name=(TextView) findViewById(R.id.top_name);
		top_name.setText("内部转账");
		back_btn.setOnClickListener(this);

		// Built once and reused on each save press; its OK and cancel buttons report back through
		// isOkback.
		isOkPopupWindow=new IsOkPopupWindow(this, 3, isOkback);
		pop=(RelativeLayout) findViewById(R.id.edit_main);
		wd_payType_rl=(RelativeLayout) findViewById(R.id.wd_payType_rl);
		wd_payType_rl.setOnClickListener(this);
		wd_payType_iv=(TextView) findViewById(R.id.wd_payType_iv);
		wd_money_iv=(EditText) findViewById(R.id.wd_money_iv);
		btn_wd_save=(Button) findViewById(R.id.btn_wd_save);
		btn_wd_save.setOnClickListener(this);
		// These labels must stay identical to the strings compared in payTypeback, otherwise
		// picking them leaves model unchanged.
		payType.add("现金转整钱");
		payType.add("现金转零钱");
		payTypePop=new TypePopupWindow(this, payType, payTypeback);
		payTypePop.SetTitle("选择转账类型");
	}

	@Override
	public void initData() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_wd_save:
		// Only emptiness is checked here; the amount text is sent exactly as typed, without
		// parsing it as a number.
		if (wd_money_iv.getText().toString().isEmpty()) {
			ToastUtil.showToast(InsideActivity.this, "请输入转账金额");
			break;
		}
		if (model.isEmpty()) {
			ToastUtil.showToast(InsideActivity.this, "请输入转账类型");
			break;
		}
		// Nothing is sent yet; the request starts only when the user presses OK in this popup.
		isOkPopupWindow.showAtLocation(pop,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		isOkPopupWindow.SetTitleText("请认真核实你的转账金额，确保正确？");
			break;
		case R.id.wd_payType_rl:
			payTypePop.showAtLocation((View) findViewById(R.id.edit_main),
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			// Dims the whole window to half opacity while the popup is open; the dismiss listener
			// set on the next line restores full opacity.
			BackgroudAlpha(0.5f);
			payTypePop.setOnDismissListener(new popupwindowdismisslistener());
			break;
			case R.id.back_btn:
				finish();
				break;
			default:
				break;
		}
	}
	
	/**
	 * Maps the chosen label to a model code by exact string match; a label matching neither keeps
	 * the previous value.
	 */
	TypePopupWindow.typeBack payTypeback=new TypePopupWindow.typeBack() {
		
		@Override
		public void typeBack(String type) {
			wd_payType_iv.setText(type);
			if (type.equals("现金转整钱")) {
				model="1";
			}
			if (type.equals("现金转零钱")) {
				model="2";
			}
			payTypePop.dismiss();
		}
	};
	
	IsOkPopupWindow.IsOkBack isOkback=new IsOkPopupWindow.IsOkBack() {
		
		@Override
		public void okBack() {
			// The popup is closed before the request starts, so it is no longer shown while the
			// result is awaited.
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
	
	class popupwindowdismisslistener implements PopupWindow.OnDismissListener {

		@Override
		public void onDismiss() {
			BackgroudAlpha(1f);

		}

	}
	/**
	 * Changes the alpha of the entire activity window rather than of a single view.
	 */
	private void BackgroudAlpha(float alpha) {
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.alpha = alpha;
		getWindow().setAttributes(params);
	}
	
	private void Save(){
		// The result arrives asynchronously in the callback below; each result code is checked by
		// a separate if, so at most one branch acts for a given code.
		API.HuiyuaNeizhuanzhang(token, user_id, model, wd_money_iv.getText().toString(), new CommonCallback<BaseBean>() {

			@Override
			public void onSuccess(BaseBean data) {
				// Code 15 closes the screen, while codes 14 and 2 only show a toast and leave the
				// screen open so the user can retry.
				if (data.getCode().equals("15")) {
					finish();
					if (isOkPopupWindow.isShowing()) {
						isOkPopupWindow.dismiss();
					}

				}
				if (data.getCode().equals("14")) {
					ToastUtil.showToast(InsideActivity.this, "您的现金账户金额不足，请充值'\n");
					if (isOkPopupWindow.isShowing()) {
						isOkPopupWindow.dismiss();
					}

				}
				if (data.getCode().equals("2")) {
					ToastUtil.showToast(InsideActivity.this, "转账失败'\n");
					if (isOkPopupWindow.isShowing()) {
						isOkPopupWindow.dismiss();
					}
				}
				// Codes 37 and 38 clear the whole dormenex store, including the token and user id,
				// and then exit the app through AppManager.
				if (data.getCode().equals("37")||
						data.getCode().equals("38")) {
					ToastUtil.showToast(InsideActivity.this.getApplicationContext(), data.getMessage());
					SharePreferenceUtil.clearSharePreference("dormenex");
					AppManager.getAppManager().AppExit(InsideActivity.this.getApplicationContext());
				}
			}

			@Override
			public void onFailure(String error_code, String error_message) {
				ToastUtil.showToast(InsideActivity.this, "网络异常,请稍后重试！");
				if (isOkPopupWindow.isShowing()) {
					isOkPopupWindow.dismiss();
				}
			}
		});
	}

}
