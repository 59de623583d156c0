/*
 * Shows prize figures passed in by the launching Intent and lets the user reveal and claim two
 * prizes, one per egg image. Tapping an egg calls send(), which asks the server for that egg's
 * prize text using zuu and either zhong10 or zhong11. send() then shows the text in a
 * PrizePopWindow and swaps the egg image. The popup's OK button calls lingqu() for the egg
 * recorded in the lingqu field. The screen closes once both eggs have been claimed successfully.
 */
package com.dormenex.ui.my;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormenex.R;
import com.dormenex.api.API;
import com.dormenex.api.callback.CommonCallback;
import com.dormenex.bean.UploadBean;
import com.dormenex.ui.BaseActivity;
import com.dormenex.util.AppManager;
import com.dormenex.util.SharePreferenceUtil;
import com.dormenex.util.ToastUtil;
import com.dormenex.view.PrizePopWindow;

public class PrizeActivity extends BaseActivity implements View.OnClickListener{

    private TextView tv_first,tv_two,tv_third,tv_four,tv_five;
    private ImageView iv_egg1,iv_egg2;
    /**
     * All are read once from the launching Intent. zuu, zhong10 and zhong11 go into the requests;
     * the rest only fill the labels.
     */
    private String dierbi1,diybi1,zongjiner1,yidengjiang1,erdengjiang1,zuu,zhong10,zhong11;
    private String token, user_id;
    /**
     * Number of the egg tapped last: 0 before any tap, then 1 or 2. The popup's OK handler uses it
     * to choose between zhong10 and zhong11.
     */
    private int lingqu=0;
    private PrizePopWindow prizePopWindow;
    /**
     * Each flag is set by a successful claim of its egg; the screen finishes only once both are
     * true.
     */
    private boolean bEgg1=false,bEgg2=false;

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
        return R.layout.activity_prize;
    }

    @Override
    public void initView() {
        user_id = SharePreferenceUtil.obtainSharePreference("dormenex", "user_id");
        token = SharePreferenceUtil.obtainSharePreference("dormenex", "token");
        dierbi1 = getIntent().getStringExtra("dierbi1");
        diybi1 = getIntent().getStringExtra("diybi1");
        zongjiner1 = getIntent().getStringExtra("zongjiner1");
        yidengjiang1 = getIntent().getStringExtra("yidengjiang1");
        erdengjiang1 = getIntent().getStringExtra("erdengjiang1");
        zuu = getIntent().getStringExtra("zuu");
        zhong10 = getIntent().getStringExtra("zhong10");
        zhong11 = getIntent().getStringExtra("zhong11");
        tv_first = findViewById(R.id.tv_first);
        tv_two = findViewById(R.id.tv_two);
        tv_third = findViewById(R.id.tv_third);
        tv_four = findViewById(R.id.tv_four);
        tv_five = findViewById(R.id.tv_five);
        iv_egg1=findViewById(R.id.iv_egg1);
        iv_egg1.setOnClickListener(this);
        iv_egg2=findViewById(R.id.iv_egg2);
        iv_egg2.setOnClickListener(this);
        tv_first.setText("第一笔交易："+diybi1);
        tv_two.setText("第二笔交易："+dierbi1);
        tv_third.setText("一等奖总计："+zongjiner1);
        tv_four.setText("其中："+yidengjiang1);
        tv_five.setText("二等奖："+erdengjiang1);
        // The popup receives onClickListener, which is initialised with the object, so its btn_ok
        // reaches the claim logic below.
        prizePopWindow = new PrizePopWindow(PrizeActivity.this,onClickListener);

    }

    @Override
    public void initData() {

    }
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_ok:
                    // lingqu 1 claims with zhong10, and any other value, including 0, uses
                    // zhong11. The popup is closed right after the call, without waiting for the
                    // server's answer.
                    if (lingqu == 1) {
                        lingqu(lingqu,zhong10);
                    } else {
                        lingqu(lingqu,zhong11);
                    }
                    if (prizePopWindow.isShowing()) {
                        prizePopWindow.dismiss();
                    }
                    break;

            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_egg1:
                // lingqu is updated alongside send() so that it names the egg whose prize the
                // popup shows.
                send(1,zhong10);
                lingqu=1;
                break;
            case R.id.iv_egg2:
                send(2,zhong11);
                lingqu=2;
                break;
        }
    }
    /**
     * num only decides which flag to set. For example, claiming egg 2 sets bEgg2, and then
     * claiming egg 1 sets bEgg1 and finishes. Claiming the same egg twice never finishes.
     */
    private void lingqu(int num,String zong) {
        API.HuiyuaLingqujiangl(token, user_id,zuu,zong, new CommonCallback<UploadBean>() {
            @Override
            public void onSuccess(UploadBean data) {
                if (data.getCode().equals("1")) {
                    if (num==1){
                        bEgg1=true;
                    }if (num==2){
                        bEgg2=true;
                    }if (bEgg1&&bEgg2){
                        finish();
                    }

                } else if (data.getCode().equals("37") || data.getCode().equals("38")) {
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    //清除登陆标记
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    //退出应用
                    AppManager.getAppManager().AppExit(getApplicationContext());
                } else {

                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(getApplicationContext(), "网络异常,请稍后重试！");

            }
        });

    }
    /**
     * Uses the reveal endpoint, separate from the claim endpoint in lingqu(). On code 1 the popup
     * text comes from the response data, and the tapped egg's image switches to the egg1 mipmap,
     * whichever egg it is. A failure or any other code shows a toast and leaves the egg image
     * unchanged and the popup closed.
     */
    private void send(int num,String zong) {
        API.HuiyuaXianshijiangl(token, user_id,zuu,zong, new CommonCallback<UploadBean>() {
            @Override
            public void onSuccess(UploadBean data) {
                if (data.getCode().equals("1")) {
                    prizePopWindow.SetText(data.getData());
                    prizePopWindow.showAtLocation((View) findViewById(R.id.prize), Gravity.CENTER,0,0);
                    if (num==1){
                        iv_egg1.setImageResource(R.mipmap.egg1);
                    }else{
                        iv_egg2.setImageResource(R.mipmap.egg1);
                    }


                } else if (data.getCode().equals("37") || data.getCode().equals("38")) {
                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                    //清除登陆标记
                    SharePreferenceUtil.clearSharePreference("dormenex");
                    //退出应用
                    AppManager.getAppManager().AppExit(getApplicationContext());
                } else {

                    ToastUtil.showToast(getApplicationContext(), data.getMessage());
                }
            }

            @Override
            public void onFailure(String error_code, String error_message) {
                ToastUtil.showToast(getApplicationContext(), "网络异常,请稍后重试！");

            }
        });

    }
}
