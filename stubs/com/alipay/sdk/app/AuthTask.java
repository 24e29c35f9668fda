// Stand-in for the Alipay SDK's authorisation (com.alipay.sdk.app.AuthTask), a payment service that can't be had
// here: with no Alipay app or account, every authorisation answers 6001 (cancelled by the user). Only a test's own
// call may approve the next one for an Alipay account; it then answers 9000 with an auth code that the backend
// stand-in exchanges for that account, as a server does with Alipay.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AuthTask {
    /** The account the next authorisation is approved as ({user id, name, avatar}), or null. */
    private static String[] approved;
    private static final Map<String, String[]> CODES = new HashMap<>();
    private static int answered;

    public AuthTask(Activity activity) {
    }

    /** Test hook: the next authorisation is approved as this Alipay account. */
    public static synchronized void approveNext(String aliUid, String aliName, String aliImg) {
        approved = new String[]{aliUid, aliName, aliImg};
    }

    /** The account an auth code was issued for, once (the server's exchange of the code); null for an unknown code. */
    public static synchronized String[] redeem(String authCode) {
        return CODES.remove(authCode);
    }

    /** How many authorisations have been answered. */
    public static synchronized int answered() {
        return answered;
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> out = new HashMap<>();
        synchronized (AuthTask.class) {
            answered++;
            if (approved == null || authInfo == null || authInfo.isEmpty()) {
                out.put("resultStatus", "6001");
                out.put("memo", "Cancelled by the user");
                out.put("result", "");
                return out;
            }
            String code = UUID.randomUUID().toString().replace("-", "");
            CODES.put(code, approved);
            approved = null;
            out.put("resultStatus", "9000");
            out.put("memo", "");
            out.put("result", "success=\"true\"&result_code=\"200\"&auth_code=\"" + code + "\"");
        }
        return out;
    }
}
