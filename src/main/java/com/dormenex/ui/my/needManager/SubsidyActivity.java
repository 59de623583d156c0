/*
 * Subsidy screen where the user types an amount, sees a derived receive value, and submits the
 * amount. A TextWatcher on et_money restarts a 3-second Handler delay on every edit. When typing
 * stops, delayRun checks that the amount is a whole multiple of 100 and shows 20 per hundred.
 * initData asks the server whether to show the extra subsidy row, and btn_receive posts the typed
 * amount. onDestroy removes the pending Runnable so it cannot fire after the screen is gone.
 */
package com.dormenex.ui.my.needManager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormenex.R;
import com.dormenex.api.API;
import com.dormenex.api.callback.CommonCallback;
import com.dormenex.app.DormenexApp;
import com.dormenex.bean.BaseBean;
import com.dormenex.bean.ButieBean;
import com.dormenex.ui.BaseActivity;
import com.dormenex.ui.MainActivity;
import com.dormenex.ui.my.MyDetailListActivity;
import com.dormenex.ui.my.moneyManager.Cash.RechargeActivity;
import com.dormenex.util.AppManager;
import com.dormenex.util.SharePreferenceUtil;
import com.dormenex.util.ToastUtil;

/**
 * 享受商家市民补贴界面
 */
public class SubsidyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static, so every instance shares these credentials, and each initView reloads them from the
     * "dormenex" preferences.
     */
    private static String user_id, token;
    private ImageView back_btn;
    private TextView top_name;
    private EditText et_money;
    private TextView et_receive,et_balance,et_butie;
    private Button btn_receive;
    private Button btn_money;
    private Button btn_balance;
    private RelativeLayout rl_butie;
    /**
     * Created with no Looper argument while the activity is constructed, so it posts to the main
     * thread and delayRun may touch views.
     */
    private Handler handler = new Handler();
    /**
     * Validates and converts the amount once typing pauses. For 300, the remainder is 0, so
     * hundreds is 3 and et_receive shows "60". For 250, the remainder is 50, so the toast appears
     * and et_receive keeps its previous text.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            // Parses the raw field text. The watcher queues this Runnable only while the field is
            // non-empty, so an empty string never reaches this line through the watcher.
            double money = Double.parseDouble(et_money.getText().toString());
            double num = money%100;
            if(num!=0){
                ToastUtil.showToast(SubsidyActivity.this, "请输入以100元为基数的金额，不可以输入50元，20元，10元等");
            }else{
                // The cast is exact because the remainder is zero; for example, 1200/100 gives 12
                // and et_receive shows "240".
                long hundreds = (long) (money/100);
                et_receive.setText(hundreds*20+"");
                // Disabled after the first valid amount, but later valid amounts still overwrite
                // its text.
                et_receive.setEnabled(false);
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intiLayout();
        AppManager.getAppManager().addActivity(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Cancels the queued delayRun before destruction so the 3-second callback cannot read
        // et_money or show a toast for a destroyed screen.
        handler.removeCallbacks(delayRun);
        super.onDestroy();
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_subsidy;
    }

    @Override
    public void initView() {
        user_id = SharePreferenceUtil.obtainSharePreference("dormenex", "user_id");
        token = SharePreferenceUtil.obtainSharePreference("dormenex", "token");
        back_btn = (ImageView) findViewById(R.id.back_btn);
        top_name = (TextView) findViewById(R.id.top_name);
        top_name.setText("惠民补贴");
        back_btn.setOnClickListener(this);
        et_money = (EditText) findViewById(R.id.et_money);
        et_balance = (TextView)findViewById(R.id.et_balance);
        et_receive = (TextView)findViewById(R.id.et_receive);
        et_butie = (TextView)findViewById(R.id.et_butie);
        rl_butie = (RelativeLayout)findViewById(R.id.rl_butie);
        btn_receive = (Button) findViewById(R.id.btn_receive);
        btn_receive.setOnClickListener(this);
        btn_money = (Button) findViewById(R.id.btn_money);
        btn_money.setOnClickListener(this);
        btn_balance = (Button) findViewById(R.id.btn_balance);
        btn_balance.setOnClickListener(this);
        // Debounce: every edit cancels the queued delayRun and, if text remains, queues it again.
        // It therefore fires only 3000 ms after the last change, and clearing the field cancels it
        // without queueing it again.
        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(delayRun != null){
                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRun);
                }
                if(!TextUtils.isEmpty(et_money.getText())){
                    //延迟3000ms，如果不再输入字符，则执行该线程的run方法
                    handler.postDelayed(delayRun, 3000);
                }

            }
        });
    }

    @Override
    public void initData() {
        GetButie();
    }

    @Override
    public void onClick(View v) {
        Intent its = new Intent();
        switch (v.getId()) {
            case R.id.btn_receive:
                SendButie();//接受补贴
                break;
            case R.id.btn_money:
                its.setClass(getApplicationContext(), RechargeActivity.class);
                startActivity(its);
                break;
            case R.id.btn_balance://余额
                its.setClass(getApplicationContext(), MyDetailListActivity.class);
                its.putExtra("type", "transfer");
                startActivity(its);
                break;
            case R.id.back_btn://返回
                // There is no break here, so control falls into default, which does nothing.
                finish();
            default:
                break;
        }
    }

    /**
     * Requests the subsidy status with the stored credentials. On code "1", rl_butie is made
     * visible with the fixed text "720" only when getJiangli() returns "0"; otherwise rl_butie is
     * left untouched.
     */
    private void GetButie() {
        API.HuiyuaShenbutie(token, user_id, new CommonCallback<ButieBean>() {
            @Override
            public void onSuccess(ButieBean data) {
                if (data.getCode().equals("1")) {
                    if(data.getData().getJiangli().equals("0")){
                        rl_butie.setVisibility(View.VISIBLE);
                        et_butie.setText("720");
                    }

                }else if(data.getCode().equals("37")||data.getCode().equals("38")){
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                } else {
                    ToastUtil.showToast(SubsidyActivity.this, data.getMessage());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(SubsidyActivity.this, "网络异常,请稍后重试！");
            }
        });
    }
    /**
     * Submits the subsidy claim. The only local check is that the field is non-empty; the text
     * goes to the server as typed, without parsing.
     */
    private void SendButie() {
        if (et_money.getText().toString().isEmpty()) {
            ToastUtil.showToast(SubsidyActivity.this, "请输入转入金额");
            return;
        }
        API.HuiyuaButie(token, user_id, et_money.getText().toString(), new CommonCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                if (data.getCode().equals("1")) {
                    //成功
                    Intent its = new Intent();
                    // Written to the application singleton before MainActivity is started. This
                    // screen is not finished, so it stays on the back stack.
                    DormenexApp.getInstance().index = 3;
                    its.setClass(getApplicationContext(), MainActivity.class);
                    startActivity(its);
                } else if (data.getCode().equals("16")) {
                    // Code "16" shows a fixed message saying the platform red-envelope balance is
                    // insufficient, in place of the server's message.
                    ToastUtil.showToast(SubsidyActivity.this, "平台红包不足");
                } else if(data.getCode().equals("37")||data.getCode().equals("38")){
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    AppManager.getAppManager().AppExit(getApplicationContext());
                }else {
                    ToastUtil.showToast(SubsidyActivity.this, data.getMessage());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                // Only network-level failures reach here, and they share one fixed retry message.
                ToastUtil.showToast(SubsidyActivity.this, "网络异常,请稍后重试！");
            }
        });
    }
}
