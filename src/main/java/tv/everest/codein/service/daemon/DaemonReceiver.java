/*
 * A broadcast receiver that starts MQTTService whenever the stored user id is positive.
 */
package tv.everest.codein.service.daemon;

import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.service.MQTTService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.secidea.helper.NativeHelper;

public class DaemonReceiver extends BroadcastReceiver {
    private final static String TAG = "---> DaemonReceiver";

    /**
     * Brings the message connection back for a signed-in user.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // A key_uid of zero or below counts as signed out, and nothing is launched.
        if (PrefsUtils.getLong("key_uid") > 0) {
            MQTTService.launch(context);
        }
    }
    
    static {
        NativeHelper.a(DaemonReceiver.class, 8);
    }
}
