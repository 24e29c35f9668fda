// Stand-in for AMap's location client (com.amap.api.location.AMapLocationClient): the served one
// locates through AMap's location servers. This one reports the device position that the setting
// codein.location gives ("lat,lng" or "lat,lng,accuracy in metres", read at each fix), once or at
// the interval its option asks, with the address from the place data when the option needs one.
// As the real client does, it fails with code 12 without a location permission, and with code 14
// (no position) while the setting is empty.
package com.amap.api.location;

import android.Manifest;
import android.app.Notification;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import amapserver.Places;

public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private AMapLocation last;
    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            last = fix();
            if (!option.isOnceLocation()) {
                handler.postDelayed(this, option.getInterval());
            }
            if (listener != null) {
                listener.onLocationChanged(last);
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(locate);
        handler.post(locate);
    }

    public void stopLocation() {
        handler.removeCallbacks(locate);
    }

    public AMapLocation getLastKnownLocation() {
        return last;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    // Locating goes on in the background here as it does in front.
    public void enableBackgroundLocation(int notificationId, Notification notification) {
    }

    public void disableBackgroundLocation(boolean removeNotification) {
    }

    private AMapLocation fix() {
        AMapLocation fix = new AMapLocation("lbs");
        String[] set = System.getProperty("codein.location", "").split(",");
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            fix.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            fix.setErrorInfo("missing location permission");
        } else if (set.length < 2) {
            fix.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES);
            fix.setErrorInfo("no position");
        } else {
            fix.setLatitude(Double.parseDouble(set[0].trim()));
            fix.setLongitude(Double.parseDouble(set[1].trim()));
            fix.setAccuracy(set.length > 2 ? Float.parseFloat(set[2].trim()) : 30);
            fix.setLocationType(AMapLocation.LOCATION_TYPE_GPS);
            fix.setTime(System.currentTimeMillis());
            Places.Place near = option.isNeedAddress() ? Places.nearest(fix.getLatitude(), fix.getLongitude(), 30000) : null;
            if (near != null) {
                fix.setCountry("China");
                fix.setProvince(near.province);
                fix.setCity(near.city);
                fix.setDistrict(near.district);
                fix.setAddress(near.formatted(true));
            }
        }
        return fix;
    }
}
