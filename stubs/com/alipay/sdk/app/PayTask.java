/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), which no registry here serves and
 * which the project's PayAgent calls. Payment is a billing service, so this stand-in never pays:
 * payV2 always answers resultStatus "6001" (the payer cancelled). Only test code may set
 * cashier, to give the answer a test needs; no other code may set it.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** The answer to a payV2 call, supplied by a test. */
    public interface Cashier {
        Map<String, String> pay(String orderInfo);
    }

    /** Set by test code only; when null, every payment is cancelled. */
    public static Cashier cashier;

    public PayTask(Activity activity) {
    }

    /** Returns the keys resultStatus, result and memo (the SDK's call blocks: callers run it off the main thread). */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        if (cashier != null) {
            return cashier.pay(orderInfo);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
