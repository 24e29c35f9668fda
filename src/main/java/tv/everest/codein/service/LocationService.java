package tv.everest.codein.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class LocationService extends Service {

    private AMapLocationClient locationClient;
    private AMapLocationClientOption clientOption;

    private long interval = 5000;
    private boolean onceLocation;
    private AMapLocationClientOption.AMapLocationMode locationMode;


    public static void launch(Context context) {
        launchWithIntent(context, null);
    }

    public static void launchWithIntent(Context context, Intent args) {
        final Intent intent = new Intent(context, LocationService.class);
        if (args != null) {
            intent.putExtras(args);
        }
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        if (intent != null && intent.getExtras() != null) {
            final Bundle bundle = intent.getExtras();
            onceLocation = bundle.getBoolean("onceLocation", false);
            locationMode = (AMapLocationClientOption.AMapLocationMode) bundle.getSerializable("mode");
            interval = bundle.getLong("interval", 5000);
        }
        startLocation();

        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        stopLocation();
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    void startLocation() {
        stopLocation();
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getApplicationContext());
        }
        clientOption = new AMapLocationClientOption();
        if (locationMode != null) {
            clientOption.setLocationMode(locationMode);
        }
        clientOption.setOnceLocation(onceLocation);
        clientOption.setInterval(interval);
        clientOption.setLocationCacheEnable(false);
        clientOption.setNeedAddress(true);

        locationClient.setLocationOption(clientOption);
        locationClient.setLocationListener(locationListener);
        locationClient.startLocation();
    }

    void stopLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation == null) {
                // 异常，尝试获取最后一次定位
                aMapLocation = locationClient.getLastKnownLocation();
            }
            sendBroadcast(new Intent("LocationReceiver").putExtra("AMapLocation", aMapLocation));
        }
    };
}
