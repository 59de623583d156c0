/*
 * Top-up screen: the user picks a payment channel and an amount, confirms in a popup, and the
 * server is then asked to create a top-up order. When the second channel is chosen, the returned
 * order data is handed to the PayAgent payment wrapper together with this activity. Selection,
 * validation and confirmation follow the same popup flow as the transfer screen, with model
 * holding the chosen channel. payInit runs from onCreate, so PayAgent is set up with this activity
 * before any order can be paid. A completed payment closes the screen, and codes 37 and 38 clear
 * stored preferences and exit the app.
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
import com.dormenex.pay.OnPayListener;
import com.dormenex.pay.PayAgent;
import com.dormenex.ui.BaseActivity;
import com.dormenex.util.AppManager;
import com.dormenex.util.SharePreferenceUtil;
import com.dormenex.util.ToastUtil;
import com.dormenex.view.IsOkPopupWindow;
import com.dormenex.view.TypePopupWindow;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户充值界面
 */
public class RechargeActivity extends BaseActivity implements View.OnClickListener {
	private ImageView back_btn;
	private TextView top_name;
	private RelativeLayout wd_payType_rl;
	private TextView wd_payType_iv;
	private EditText wd_account_iv;
	private EditText wd_money_iv;
	private Button btn_wd_save;
	/**
	 * Created once in initView and passed unchanged into every PayAgent.onPay call.
	 */
	private PayReq req;

	private String user_id;
	private String token;

	private TypePopupWindow payTypePop;
	private List<String> payType = new ArrayList<String>();
	/**
	 * The order request does not carry this value; it only decides what Chongzhi does with a
	 * successful response.
	 */
	private String model = "";// 1表示微信2表示支付宝
	private IsOkPopupWindow isOkPopupWindow;
	private RelativeLayout pop;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		intiLayout();
		AppManager.getAppManager().addActivity(this);
		initView();
		initData();
		payInit();
	}

	@Override
	public int intiLayout() {
		return R.layout.activity_recharge;
	}

	@Override
	public void initView() {
		req = new PayReq();
		token = SharePreferenceUtil.obtainSharePreference(
				"dormenex", "token");
		user_id=SharePreferenceUtil.obtainSharePreference("dormenex"
				, "user_id");
		back_btn = (ImageView) findViewById(R.id.back_btn);
		top_name = (TextView) findViewById(R.id.top_name);
		top_name.setText("充值");
		back_btn.setOnClickListener(this);
		isOkPopupWindow = new IsOkPopupWindow(this, 3, isOkback);
		pop = (RelativeLayout) findViewById(R.id.edit_main);
		wd_payType_rl = (RelativeLayout) findViewById(R.id.wd_payType_rl);
		wd_payType_rl.setOnClickListener(this);
		wd_payType_iv = (TextView) findViewById(R.id.wd_payType_iv);
		wd_money_iv = (EditText) findViewById(R.id.wd_money_iv);
		btn_wd_save = (Button) findViewById(R.id.btn_wd_save);
		
		btn_wd_save.setOnClickListener(this);
		// These labels must stay identical to the strings compared in payTypeback, or model stays
		// empty and saving is refused.
		payType.add("微信");
		payType.add("支付宝");
		payTypePop = new TypePopupWindow(this, payType, payTypeback);
		payTypePop.SetTitle("选择支付类型");
	}

	@Override
	public void initData() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_wd_save:
				// Only emptiness is checked; the amount text goes to the server exactly as typed.
				if (wd_money_iv.getText().toString().isEmpty()) {
						ToastUtil.showToast(RechargeActivity.this, "请输入充值金额");
						break;
				}
						if (model.isEmpty()) {
							ToastUtil.showToast(RechargeActivity.this, "请输入充值方式");
							break;
				}
				isOkPopupWindow.showAtLocation(pop,
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				isOkPopupWindow.SetTitleText("请认真核实你的充值金额，确保正确？");
				break;
			case R.id.wd_payType_rl:
				payTypePop.showAtLocation((View) findViewById(R.id.edit_main),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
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

	TypePopupWindow.typeBack payTypeback = new TypePopupWindow.typeBack() {

		@Override
		public void typeBack(String type) {
			wd_payType_iv.setText(type);
			// Exact string match on the label; anything else leaves model as it was.
			if (type.equals("微信")) {
				model = "1";
			}
			if (type.equals("支付宝")) {
				model = "2";
			}
			payTypePop.dismiss();
		}
	};
	
	IsOkPopupWindow.IsOkBack isOkback = new IsOkPopupWindow.IsOkBack() {

		@Override
		public void okBack() {
			// The popup is closed first, so onFailure and the other result branches have no popup
			// left to dismiss.
			isOkPopupWindow.dismiss();
			Chongzhi();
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

	private void BackgroudAlpha(float alpha) {
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.alpha = alpha;
		getWindow().setAttributes(params);
	}

	public void payInit()
	{
		//初始化支付控制器
		PayAgent payAgent = PayAgent.getInstance();
		payAgent.setDebug(true);
		payAgent.initPay(RechargeActivity.this);
	}
	private void Chongzhi(){
		// Sends token, user id and amount text only; the payment channel is applied afterwards,
		// when the response is handled.
		API.HuiyuaAlipayChongzhi(token, user_id, wd_money_iv.getText().toString(), new CommonCallback<BaseBean>() {

			@Override
			public void onSuccess(BaseBean data) {
				// Only code 1 counts as an order created; every other code goes to the else
				// branch.
				if (data.getCode().equals("1")) {
					if (model.equals("2")) {
						// The response data is turned into a string and used unchanged as the
						// order info for the ALIPAY pay type.
						String payInfo=data.getData().toString();
						
						PaySumit(PayAgent.PayType.ALIPAY,payInfo);
						
					}
					if (model.equals("1")) {
						
					}
				}else {
					// Codes 37 and 38 clear the whole dormenex store and exit the app; any other
					// code just shows the server's message.
					if (data.getCode().equals("37")||
							data.getCode().equals("38")) {
						ToastUtil.showToast(RechargeActivity.this.getApplicationContext(), data.getMessage());
						SharePreferenceUtil.clearSharePreference("dormenex");
						AppManager.getAppManager().AppExit(RechargeActivity.this.getApplicationContext());
					}else{
					ToastUtil.showToast(RechargeActivity.this.getApplicationContext(), data.getMessage());
					}
				}
			}

			@Override
			public void onFailure(String error_code, String error_message) {
				// Shows a toast and keeps the screen open, so the user can press save again.
				ToastUtil.showToast(RechargeActivity.this.getApplicationContext(),"网络异常,请稍后重试！");

			}
		});
	}
	/**
	 * Starts payment through PayAgent with this activity and the shared req; the outcome arrives
	 * only through the listener below.
	 */
	private void PaySumit(PayAgent.PayType payType, String payInfo){
		PayAgent.getInstance().onPay(
				payType,
				RechargeActivity.this,
				payInfo,
				req,
				new OnPayListener() {

					@Override
					public void onStartPay() {

					}

					@Override
					public void onPaySuccess() {
						System.out.println("微信支付成功");
						finish();
					}

					@Override
					public void onPayFail(String code,
										   String msg) {
						System.out.println("微信支付"+code);
						ToastUtil.showToast(RechargeActivity.this, "支付未完成");
					}

				});
	}
}
