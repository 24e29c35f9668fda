/*
 * Passes AMapLocation objects, broadcast with action "LocationReceiver" under the extra
 * "AMapLocation", to a LocationCallback. setLocationCallback stores the callback and then
 * registers the inner receiver on the context, and stop unregisters it. Delivery happens only
 * while a registration is active and a callback is set.
 */
package tv.everest.codein.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.amap.api.location.AMapLocation;

public class LocateReceiver {

    private Context mContext;

    private LocateSuccessReceiver locateReceiver;

    private LocationCallback locationCallback;

    public LocateReceiver(Context context) {
        mContext = context;
        locateReceiver = new LocateSuccessReceiver();
    }

    public void setLocationCallback(LocationCallback callback) {
        locationCallback = callback;
        // Every call registers again, so set the callback once per stop. Calling stop without a
        // prior registration makes Android throw IllegalArgumentException.
        register();
    }

    public void stop() {
        unregister();
    }

    private void register() {
        if (mContext != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(LocateSuccessReceiver.LOCATE_RECEIVER_ACTION_TYPE);
            // From API 33, RECEIVER_NOT_EXPORTED restricts delivery to broadcasts from this app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mContext.registerReceiver(locateReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                mContext.registerReceiver(locateReceiver, intentFilter);
            }
        }
    }

    private void unregister() {
        if (mContext != null) {
            mContext.unregisterReceiver(locateReceiver);
        }
    }

    public class LocateSuccessReceiver extends BroadcastReceiver {

        /**
         * Any sender must use exactly this action and put the location under the key
         * "AMapLocation".
         */
        private static final String LOCATE_RECEIVER_ACTION_TYPE = "LocationReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            if (LOCATE_RECEIVER_ACTION_TYPE.equals(intent.getAction())) {
                // getParcelableExtra returns null when the extra is absent, and that null is
                // passed on to the callback unchanged.
                AMapLocation location = intent.getParcelableExtra("AMapLocation");
                if (locationCallback != null) {
                    locationCallback.onLocated(location);
                }
            }
        }
    }

    public interface LocationCallback {
        void onLocated(AMapLocation location);
    }
}
