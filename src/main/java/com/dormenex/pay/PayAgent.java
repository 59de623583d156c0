/*
 * A single shared instance that runs Alipay payments. onPay calls onStartPay on the calling
 * thread, then runs the blocking PayTask.payV2 on a new thread. It posts the result back to the
 * activity's UI thread, so onPaySuccess and onPayFail may touch views. The debug flag only adds a
 * log line with the raw result map.
 */
package com.dormenex.pay;

import android.app.Activity;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

/**
 * 支付控制器: 支付宝支付在子线程调起, 结果回到主线程通知 OnPayListener
 */
public class PayAgent {

    private static final String TAG = "PayAgent";
    private static final PayAgent instance = new PayAgent();
    private boolean debug;

    public enum PayType {
        ALIPAY
    }

    public static PayAgent getInstance() {
        return instance;
    }

    // 调试模式下打印支付结果
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    // 初始化支付: 支付宝无需预先初始化 (微信支付未接入)
    public void initPay(Activity activity) {
    }

    /**
     * 发起支付
     * @param payInfo 服务器返回的支付宝订单串
     * @param req 微信支付请求, 微信支付未接入, 不使用
     */
    public void onPay(PayType payType, final Activity activity, final String payInfo, PayReq req, final OnPayListener listener) {
        listener.onStartPay();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the user finishes or leaves the Alipay flow; the true
                // argument asks the SDK to show its loading view.
                final Map<String, String> result = new PayTask(activity).payV2(payInfo, true);
                if (debug) {
                    Log.d(TAG, "支付宝支付结果: " + result);
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A missing resultStatus key gives null, which is not "9000" and so goes
                        // to onPayFail with a null status.
                        String status = result.get("resultStatus");
                        // 只有 9000 表示支付成功, 其他都是未支付
                        if ("9000".equals(status)) {
                            listener.onPaySuccess();
                        } else {
                            listener.onPayFail(status, result.get("memo"));
                        }
                    }
                });
            }
        }).start();
    }
}
