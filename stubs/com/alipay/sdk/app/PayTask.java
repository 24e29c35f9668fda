// Stand-in for the Alipay SDK's payment (com.alipay.sdk.app.PayTask), a payment service that can't be had here:
// with no Alipay app or balance, every payment answers 6001 (cancelled by the user) and nothing is paid. Only a
// test's own call may approve the next payment; it then answers 9000 and the order counts as paid in Alipay's
// record, which the backend stand-in reads as the trade's status.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PayTask {
    private static boolean approved;
    private static final Set<String> PAID = new HashSet<>();
    private static int answered;

    public PayTask(Activity activity) {
    }

    /** Test hook: the next payment is made. */
    public static synchronized void approveNext() {
        approved = true;
    }

    /** Whether the order (the order string the server issued) has been paid. */
    public static synchronized boolean isPaid(String orderInfo) {
        return PAID.contains(orderInfo);
    }

    /** How many payments have been answered. */
    public static synchronized int answered() {
        return answered;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> out = new HashMap<>();
        synchronized (PayTask.class) {
            answered++;
            boolean pay = approved && orderInfo != null && !orderInfo.isEmpty();
            approved = false;
            if (pay) {
                PAID.add(orderInfo);
            }
            out.put("resultStatus", pay ? "9000" : "6001");
            out.put("memo", pay ? "" : "Cancelled by the user");
            out.put("result", "");
        }
        return out;
    }
}
