/*
 * Passes a push token, received as a broadcast with action "HuaweiPushTokenReceiver", to a
 * TokenCallback. setTokenCallback stores the callback and then registers the inner receiver on the
 * given context, and stop unregisters it. The inner receiver reads the "token" string extra and
 * hands it to the callback if one is set. The token may be null.
 */
package tv.everest.codein.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

public class GetHuaweiPushTokenReceiver {

    private Context mContext;

    private HuaweiPushTokenReceiver tokenReceiver;

    private TokenCallback tokenCallback;

    public GetHuaweiPushTokenReceiver(Context context) {
        mContext = context;
        tokenReceiver = new HuaweiPushTokenReceiver();
    }

    public void setTokenCallback(TokenCallback callback) {
        tokenCallback = callback;
        // This registers on every call, so setting a callback twice registers the same receiver
        // twice. stop should only follow a registration, because Android throws
        // IllegalArgumentException when unregistering a receiver that is not registered.
        register();
    }

    public void stop() {
        unregister();
    }

    private void register() {
        if (mContext != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(HuaweiPushTokenReceiver.TOKEN_RECEIVER_ACTION_TYPE);
            // On API 33 and above, RECEIVER_NOT_EXPORTED keeps other apps from delivering to this
            // receiver. The package-scoped broadcast from HuaweiPushRevicer still arrives.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mContext.registerReceiver(tokenReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                mContext.registerReceiver(tokenReceiver, intentFilter);
            }
        }
    }

    private void unregister() {
        if (mContext != null) {
            mContext.unregisterReceiver(tokenReceiver);
        }
    }

    /**
     * Because this class is non-static, it reads the outer tokenCallback each time a broadcast
     * arrives, so a callback replaced later is the one called.
     */
    public class HuaweiPushTokenReceiver extends BroadcastReceiver {

        private static final String TOKEN_RECEIVER_ACTION_TYPE = "HuaweiPushTokenReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            if (TOKEN_RECEIVER_ACTION_TYPE.equals(intent.getAction())) {
                String token = intent.getStringExtra("token");
                if (tokenCallback != null) {
                    tokenCallback.onTokenReceived(token);
                }
            }
        }
    }

    public interface TokenCallback {
        void onTokenReceived(String token);
    }
}
