package tv.everest.codein.service.daemon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.secidea.helper.NativeHelper;

public class DaemonReceiver extends BroadcastReceiver {
    private final static String TAG = "---> DaemonReceiver";

    /**
     * Broadcast handling is declared native, so there is no Java body for it here.
     */
    @Override
    public native void onReceive(Context context, Intent intent);
    
    static {
        NativeHelper.a(DaemonReceiver.class, 8);
    }
}
