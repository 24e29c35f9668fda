package tv.everest.codein.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.danikula.videocache.HttpProxyCacheServer;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.secidea.helper.NativeHelper;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.event.CallManager;
import tv.everest.codein.model.bean.DaoSession;
import tv.everest.codein.model.bean.MySQLiteOpenHelper;
import tv.everest.codein.model.bean.UpdateBean;
import tv.everest.codein.receiver.PhoneCallStateObserver;

/**
 * Application class whose lifecycle and helper methods are native; the library must be loaded
 * before any of them runs.
 */
public class CodeinApp extends MultiDexApplication {
    private static CodeinApp instance;
    private static Observer<AVChatData> incomingCallObserver;

    private SQLiteDatabase database;
    private MySQLiteOpenHelper dbHelper;
    private DaoSession daoSession;
    private HttpProxyCacheServer proxyCacheServer;
    /**
     * Number of activities between onActivityStarted and onActivityStopped; zero means none is
     * started.
     */
    int startedActivityCount;
    private List<AlertDialog.Builder> pendingDialogs = new ArrayList<>();
    /**
     * When set, every activity start calls p with that activity.
     */
    boolean needsInitOnStart;

    static {
        // 本类的方法实现位于 native 库中
        System.loadLibrary("secidea-native");
        // This call must stay after the library load above, so both happen once, before the class
        // is first used.
        NativeHelper.a(CodeinApp.class, 2);
        // An incoming call gets control command 9 if the phone is not idle, CallManager already
        // holds a call, or AVChatManager has a nonzero current chat id.
        incomingCallObserver = new Observer<AVChatData>() {
            @Override
            public void onEvent(AVChatData data) {
                Log.e("Extra", "Extra Message->" + data.getExtra());
                if (PhoneCallStateObserver.getInstance().getPhoneCallState() != PhoneCallStateObserver.PhoneCallStateEnum.IDLE || CallManager.getInstance().isInCall() || AVChatManager.getInstance().getCurrentChatId() != 0) {
                    AVChatManager.getInstance().sendControlCommand(data.getChatId(), (byte) 9, null);
                } else {
                    // The call is marked as in progress before it is handed on, so a second call
                    // arriving meanwhile takes the other branch.
                    CallManager.getInstance().setInCall(true);
                    CallManager.getInstance().onIncomingCall(data, 0);
                }
            }
        };
    }

    public static native CodeinApp IW();

    private native HttpProxyCacheServer IX();

    private native LoginInfo Jb();

    private native UIKitOptions Jc();

    private native void Jd();

    private static native void cm(boolean enabled);

    public static native HttpProxyCacheServer dP(Context context);

    private native String getProcessName(Context context);

    private native void hC(int level);

    final native void p(Activity activity);

    final native void q(Activity activity);

    public native DaoSession IY();

    public native void IZ();

    public native void Ja();

    public native UpdateBean.UpgradeBean Je();

    public native List Jf();

    public native void a(AlertDialog.Builder builder);

    public native void a(UpdateBean.UpgradeBean upgradeInfo);

    @Override
    protected native void attachBaseContext(Context base);

    public native void bp(long time);

    @Override
    public native void onConfigurationChanged(Configuration newConfig);

    @Override
    public native void onCreate();
}
