/*
 * Keeps the latest device position from a LocateReceiver callback, republishes each nonzero fix on
 * the EventBus and uploads it to the server. A process-wide singleton holds three flags: active,
 * inBackground and onceLocation. Changing a flag through its setter calls restartLocation, which
 * turns the flags into a location mode, an interval and a one-shot option and sends them to
 * LocationService in an Intent. In one-shot mode the first valid fix is uploaded and the mode is
 * switched off. Otherwise a fix is uploaded when the position changes or after a time gap.
 * setOnceLocation also starts or stops PlayerMusicService.
 */
package tv.everest.codein.map;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.network.ApiObserver;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.model.bean.BaseBean;
import tv.everest.codein.receiver.LocateReceiver;
import tv.everest.codein.service.LocationService;
import tv.everest.codein.service.PlayerMusicService;
import tv.everest.codein.util.PrefsUtils;

public class LocationManager2 {

    /**
     * Created on the first getInstance call and kept for the rest of the process.
     */
    private static LocationManager2 instance;
    private final LocateReceiver locateReceiver;
    private Context mContext;
    /**
     * Last accepted coordinates; the next fix is compared against these to decide whether the
     * device has moved.
     */
    private double latitude;
    private double longitude;
    private float accuracy;
    private AMapLocation lastLocation;
    private long lastLocateTime;
    /**
     * Time of the last upload in continuous mode; it starts at 0, so the first continuous fix
     * passes the time test.
     */
    private long lastUploadTime;

    /**
     * setActive clears onceLocation and setOnceLocation forces active to true, so a one-shot
     * request always runs in the active branch of restartLocation.
     */
    private boolean active;
    private boolean inBackground;
    private boolean onceLocation;

    /**
     * The callback runs for every fix the receiver delivers; the fields are updated only after the
     * upload decision, so each comparison sees the previous fix.
     */
    private LocationManager2(Context context) {
        this.mContext = context;
        locateReceiver = new LocateReceiver(context);
        locateReceiver.setLocationCallback(new LocateReceiver.LocationCallback() {
            @Override
            public void onLocated(AMapLocation location) {
                // Fixes with a latitude or longitude of exactly 0 are dropped before any logging,
                // posting or storing.
                if (location == null || location.getLatitude() == 0 || location.getLongitude() == 0) {
                    return;
                }

                Log.i("LocationManager", "onLocatsasaeSuccess-222: " + location.getLatitude() + "  " + location.getLongitude() + "  " + location.getAccuracy() + "  " + active + "  " + inBackground + "  " + onceLocation);

                // Other components receive the raw AMapLocation as the payload of a MessageInfo
                // with type 9130.
                MessageInfo info = new MessageInfo();
                info.type = 9130;
                info.payload = location;
                EventBus.getDefault().post(info);

                // 一次定位，一次上报
                if (onceLocation) {
                    // Uploads this fix and then leaves one-shot mode; setOnceLocation(false) also
                    // restarts location and halts PlayerMusicService, and lastUploadTime is not
                    // updated on this path.
                    uploadLocation(location.getLatitude(), location.getLongitude(), location.getAccuracy());
                    setOnceLocation(false);
                } else {
                    // 一直定位，间隔上报
                    if (latitude != location.getLatitude() || longitude != location.getLongitude()
                            || System.currentTimeMillis() - lastUploadTime > 120 * 1000) {
                        // Uploads on any exact change of position, or when more than 120 s have
                        // passed since the previous upload.
                        uploadLocation(location.getLatitude(), location.getLongitude(), location.getAccuracy());
                        // Example: a fix identical to the previous one that arrives 90 s after the
                        // last upload is skipped; the same fix at 121 s is uploaded and resets
                        // this timestamp.
                        lastUploadTime = System.currentTimeMillis();
                    }
                }

                // Stored after the comparison above, so the next callback compares against this
                // fix.
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                accuracy = location.getAccuracy();

                lastLocation = location;
                lastLocateTime = System.currentTimeMillis();
            }
        });
    }

    /**
     * The context from the first call is kept, and later contexts are ignored.
     */
    public static LocationManager2 getInstance(Context context) {
        if (instance == null) {
            instance = new LocationManager2(context);
        }
        return instance;
    }

    /**
     * Stops only the receiver; the singleton and its stored fields remain.
     */
    public void release() {
        if (locateReceiver != null) {
            locateReceiver.stop();
        }
    }

    /**
     * Synchronized on this instance; returns without sending a request when no user id is stored
     * under key_uid or either coordinate is exactly 0.
     */
    public synchronized void uploadLocation(final double latitude, final double longitude, final float accuracy) {
        if (PrefsUtils.getLong("key_uid") == 0) {
            return;
        }

        if (latitude == 0 || longitude == 0)
            return;

        // The request runs on the io scheduler and its result arrives on the main thread; the
        // success and failure callbacks are empty, so the outcome is discarded.
        ApiClient.apiService
                .uploadLocation(latitude, longitude, accuracy)
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(null) {
                    @Override
                    protected void onSuccess(Object o) {
                        handleResponse((BaseBean) o);
                    }

                    protected void handleResponse(BaseBean baseBean) {

                    }

                    @Override
                    protected void onFailure(String s) {

                    }

                    @Override
                    protected void onRequestStart() {

                    }

                    @Override
                    protected void onRequestFinish() {

                    }
                });
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public AMapLocation getLastLocation() {
        return lastLocation;
    }

    /**
     * Setting the active flag, to either value, cancels a pending one-shot request before the new
     * mode is applied.
     */
    public void setActive(boolean active) {
        this.active = active;
        onceLocation = false;// 互斥
        restartLocation();
    }

    /**
     * Chooses between the foreground and background branches of restartLocation.
     */
    public void setInBackground(boolean inBg) {
        this.inBackground = inBg;
        restartLocation();
    }

    public static final int STATE_IDLE = 0;
    public static final int STATE_ONCE = 1;
    public static final int STATE_CONTINUOUS = 2;
    public static final int STATE_PAUSED = 3;

    public void onStateChanged(int state, boolean running) {

    }

    /**
     * Forces active to true, so restartLocation uses the active branch.
     */
    public void setOnceLocation(boolean once) {
        active = true; // 互斥
        this.onceLocation = once;
        restartLocation();

        // PlayerMusicService runs while a one-shot fix is pending and is halted when the flag is
        // cleared.
        if (once) {
            PlayerMusicService.launch(mContext);
        } else {
            PlayerMusicService.halt(mContext);
        }
    }

    // 根据当前状态重新设置定位模式和间隔
    public void restartLocation() {
        // Mode and interval depend only on the flags; the 5 s default interval applies whenever no
        // branch sets another value.
        AMapLocationClientOption.AMapLocationMode mode;
        boolean active = this.active;
        boolean onceLocation = false;
        long interval = 5 * 1000;

        // In the foreground, location uses high accuracy every 5 s whether or not the manager is
        // active; onceLocation only matters when active and in the background.
        if (active) {
            if (!inBackground) {
                // in app
                mode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy;
                interval = 5 * 1000;
            } else {
                // out app
                mode = AMapLocationClientOption.AMapLocationMode.Battery_Saving;
                // Example: active, in background and onceLocation true gives Battery_Saving with
                // onceLocation true and the interval left at 5000 ms; with onceLocation false the
                // interval becomes 600000 ms, which is 10 min.
                if (this.onceLocation) {
                    onceLocation = true;
                } else {
                    interval = 10 * 60 * 1000;
                }
            }
        } else {
            // Inactive behaves like active without a one-shot request: 5 s high accuracy in the
            // foreground, 10 min battery saving in the background.
            if (!inBackground) {
                mode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy;
                interval = 5 * 1000;
            } else {
                mode = AMapLocationClientOption.AMapLocationMode.Battery_Saving;
                interval = 10 * 60 * 1000;
            }
        }


        // LocationService receives the settings as serializable extras under the keys
        // onceLocation, mode and interval; the interval is boxed as a Long.
        Bundle bundle = new Bundle();
        bundle.putSerializable("onceLocation", onceLocation);
        bundle.putSerializable("mode", mode);
        bundle.putSerializable("interval", interval);
        Intent intent = new Intent();
        intent.putExtras(bundle);

        // Each call relaunches the service with a new Intent, even if the settings are unchanged.
        LocationService.launchWithIntent(mContext, intent);
    }
}
