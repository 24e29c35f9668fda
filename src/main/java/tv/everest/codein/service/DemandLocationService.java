/*
 * Runs the AMap location client in a started service and rebroadcasts each non-null fix to this
 * app as a LocationReceiver broadcast carrying the AMapLocation extra. Each start command reads
 * the resume and isLocation extras, rebuilds the client option from them, and restarts location so
 * the new option applies. The client itself is created once and kept until onDestroy releases it.
 * Binding is not supported, since onBind returns null.
 */
package tv.everest.codein.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import tv.everest.codein.util.LogUtil;

/**
 * 定位业务类服务
 */

public class DemandLocationService extends Service {
    // 定位后台运行模式：开启
    public static final int MODE_START = 1;
    // 定位后台运行模式：关闭
    public static final int MODE_STOP = 0;
    // 持续定位
    public static final int LOCATION_DEFAULT = -1;
    // 单次定位
    public static final int LOCATION_ONCE = 0;
    // 定位服务
    private AMapLocationClient locationClient = null;
    // 定位配置
    private AMapLocationClientOption locationOption = null;
    // 后台运行模式
    private int resumeMode = 0;
    // 定位模式
    private int locationType = -1;

    // 定位监听
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                LogUtil.i("sasa","模式sasasa-----"+location.getLocationType()+"   "+location.getLatitude()+"   "+location.getLongitude());
                // setPackage limits delivery to receivers inside this app.
                sendBroadcast(new Intent("LocationReceiver").setPackage(getPackageName()).putExtra("AMapLocation",location));
            }
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        stopLocation();
        releaseLocationClient();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Missing extras, as on a sticky restart with a null intent, give resume 0 and isLocation
        // -1, which means continuous foreground location every 2 seconds.
        resumeMode = intent != null ? intent.getIntExtra("resume", 0) : 0;
        locationType = intent != null ? intent.getIntExtra("isLocation",-1) : -1;
        LogUtil.i("sasa","kdasid---222---"+resumeMode+"   "+locationType);
        configureLocation();
        // Stopping first restarts a client left running by an earlier command under the newly set
        // option.
        stopLocation();
        startLocation();
        // START_STICKY has the system recreate the service after it is killed, possibly with a
        // null intent.
        return START_STICKY;
    }

    /**
     * 配置定位信息
     */
    private void configureLocation() {
        // The client is reused across start commands; only the option is rebuilt.
        if (null == locationClient) {
            locationClient = new AMapLocationClient(getApplicationContext());
        }
        locationOption = buildLocationOption();
        // Any resume value other than MODE_STOP enables background location with id 0 and no
        // notification.
        if (resumeMode == MODE_STOP) {
            // 关闭后台定位功能
            if (locationClient != null) {
                locationClient.disableBackgroundLocation(true);
            }
        } else {
            // 开启后台定位功能
            if (locationClient != null) {
                locationClient.enableBackgroundLocation(0, null);
            }
        }
        locationClient.setLocationOption(locationOption);
        //设置定位监听
        locationClient.setLocationListener(locationListener);
    }

    /**
     * 启动定位
     */
    private void startLocation() {
        if (locationClient != null) {
            locationClient.startLocation();
        }
    }

    /**
     * 停止定位，不销毁定位资源
     */
    private void stopLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    /**
     * 销毁定位，释放资源
     */
    private void releaseLocationClient() {
        if (locationClient != null) {
            locationClient.onDestroy();
            // Nulling the fields turns later stopLocation and startLocation calls into no-ops.
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * 构造定位选项
     */
    private AMapLocationClientOption buildLocationOption() {
        // setLocationProtocol below is static, so it is not tied to this option object.
        AMapLocationClientOption mOption = new AMapLocationClientOption();

        // 不使用GPS优先
        mOption.setGpsFirst(false);
        // 网络请求超时30秒
        mOption.setHttpTimeOut(30000);
        // 设置定位场景为运动
        mOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Sport);

        // Three cases: resume 1 with isLocation 0 gives a single high-accuracy fix; resume 1
        // otherwise gives battery-saving location every 10 minutes; resume 0 gives high-accuracy
        // location every 2 seconds. Any other resume value leaves mode, interval and once-location
        // unset here.
        if (resumeMode == 1) {// 后台
            if (locationType == 0) {// 单次
                LogUtil.i("sasa","kdasid---333---"+resumeMode+"   "+locationType);
                // 设置为高精度单次定位
                mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                mOption.setOnceLocation(true);
                mOption.setOnceLocationLatest(false);
            } else {// 持续
                LogUtil.i("sasa","kdasid---444---"+resumeMode+"   "+locationType);
                // 设置为低功耗模式
                mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
                // 10分钟一次定位，在持续定位的时候生效。
                mOption.setInterval(600000);
                // 持续定位
                mOption.setOnceLocation(false);
                mOption.setOnceLocationLatest(false);
            }
        } else if (resumeMode == 0) { // 前台
            LogUtil.i("sasa","kdasid---555---"+resumeMode+"   "+locationType);
            // 设置为高精度定位模式
            mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 2秒一次定位，在持续定位的时候生效。
            mOption.setInterval(2000);
            // 持续定位
            mOption.setOnceLocation(false);
            mOption.setOnceLocationLatest(false);
        }
        // 返回地址信息
        mOption.setNeedAddress(true);
        // 设置定位请求协议
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        // 是否使用传感器
        mOption.setSensorEnable(false);
        // 开启wifi扫描
        mOption.setWifiScan(true);
        // 启用缓存定位
        mOption.setLocationCacheEnable(true);
        return mOption;
    }
}
