/*
 * Application class that prepares the app process. It always wraps the base context through
 * LanguageUtil. In the main process only, it also opens the greenDAO database, initialises the NIM
 * client and UI kit, and registers the incoming-call observer. An ActivityTracker counts started
 * activities: the first start calls onAppForeground, and the stop that brings the count to zero
 * calls onAppBackground. Those two methods flip needsInitOnStart, switch LocationManager2's
 * background mode and report an online flag to the server through QuietApiObserver. Shared state
 * reached through getInstance includes the DaoSession, a lazily built video proxy cache, upgrade
 * info cached in prefs and a list of pending dialog builders.
 */
package tv.everest.codein.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.bumptech.glide.Glide;
import com.danikula.videocache.HttpProxyCacheServer;
import com.liulishuo.filedownloader.FileDownloader;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.msg.MsgService;
import com.secidea.helper.NativeHelper;
import com.xiaomi.mipush.sdk.MiPushClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.event.CallManager;
import tv.everest.codein.map.LocationManager2;
import tv.everest.codein.map.MqttManager;
import tv.everest.codein.model.bean.BaseBean;
import tv.everest.codein.model.bean.DaoMaster;
import tv.everest.codein.model.bean.DaoSession;
import tv.everest.codein.model.bean.MySQLiteOpenHelper;
import tv.everest.codein.model.bean.UpdateBean;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.nim.CustomAttachParser;
import tv.everest.codein.receiver.PhoneCallStateObserver;
import tv.everest.codein.util.ActivityStackManager;
import tv.everest.codein.util.ActivityUtils;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.LogUtil;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.util.language.LanguageUtil;

/**
 * The application: database, IM set-up, activity lifecycle and app-wide state.
 */
public class CodeinApp extends MultiDexApplication {
    private static CodeinApp instance;
    /**
     * Held statically so the static block and observeIncomingCalls always register this one
     * instance with AVChatManager.
     */
    private static Observer<AVChatData> incomingCallObserver;

    private SQLiteDatabase database;
    private MySQLiteOpenHelper dbHelper;
    private DaoSession daoSession;
    private HttpProxyCacheServer proxyCacheServer;
    private UpdateBean.UpgradeBean upgradeInfo;
    private long lastCallTime;
    /**
     * Number of activities between onStart and onStop; it is package-private so ActivityTracker
     * can update it. When activity A opens B, B is started before A is stopped, so the count goes
     * 1, 2, 1 and only reaches zero once the app leaves the screen.
     */
    int startedActivityCount;
    /**
     * Builders queued through addPendingDialog. getPendingDialogs hands out this same list.
     */
    private List<AlertDialog.Builder> pendingDialogs = new ArrayList<>();
    /**
     * When set, every activity start calls onAppForeground with that activity: so at the first start of the
     * process and after each time the app went to the background.
     */
    boolean needsInitOnStart = true;

    static {
        NativeHelper.a(CodeinApp.class, 2);
        // Handles each incoming call. If a phone call is not idle, CallManager reports a call, or
        // AVChatManager already has a non-zero chat id, the new call only gets a control command
        // on its own chat id. Otherwise it is marked in call before launchCall, so a second call
        // arriving meanwhile takes the busy branch.
        incomingCallObserver = new Observer<AVChatData>() {
            @Override
            public void onEvent(AVChatData data) {
                Log.e("Extra", "Extra Message->" + data.getExtra());
                if (PhoneCallStateObserver.getInstance().getPhoneCallState() != PhoneCallStateObserver.PhoneCallStateEnum.IDLE || CallManager.getInstance().isInCall() || AVChatManager.getInstance().getCurrentChatId() != 0) {
                    AVChatManager.getInstance().sendControlCommand(data.getChatId(), (byte) 9, null);
                } else {
                    CallManager.getInstance().setInCall(true);
                    CallManager.getInstance().launchCall(data, 0);
                }
            }
        };
    }

    public static CodeinApp getInstance() {
        return instance;
    }

    private HttpProxyCacheServer createProxyCacheServer() {
        return new HttpProxyCacheServer(this);
    }

    /**
     * The saved NIM account and token, or null when either is missing.
     */
    private LoginInfo savedLoginInfo() {
        String account = PrefsUtils.getString("key_neaccount");
        String token = PrefsUtils.getString("key_netoken");
        return TextUtils.isEmpty(account) || TextUtils.isEmpty(token) ? null : new LoginInfo(account, token);
    }

    private UIKitOptions uiKitOptions() {
        return new UIKitOptions();
    }

    /**
     * Registers the app's custom IM attachments and the incoming-call observer.
     */
    private void registerImObservers() {
        // Called from onCreate after NIMClient.init and NimUIKit.init. Received custom attachments
        // are parsed by CustomAttachParser.
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        observeIncomingCalls(true);
    }

    private static void observeIncomingCalls(boolean enabled) {
        AVChatManager.getInstance().observeIncomingCall(incomingCallObserver, enabled);
    }

    /**
     * Creates one HttpProxyCacheServer per application on the first call and returns that same
     * instance afterwards. The context's application context must be this CodeinApp, or the cast
     * throws ClassCastException.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        CodeinApp app = (CodeinApp) context.getApplicationContext();
        if (app.proxyCacheServer == null) {
            app.proxyCacheServer = app.createProxyCacheServer();
        }
        return app.proxyCacheServer;
    }

    /**
     * Finds this process's name by matching Process.myPid() among the running app processes. If
     * the service or the list is missing, or no entry matches, it falls back to the package name,
     * so onCreate then treats the process as the main one.
     */
    private String getProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return context.getPackageName();
    }

    private void trimImageMemory(int level) {
        Glide.get(this).trimMemory(level);
    }

    /**
     * The first activity started in the process, or after the app went to the background, tells
     * the server that the app is in front.
     */
    final void onAppForeground(Activity activity) {
        // Cleared first, so later starts in the same foreground session skip this method.
        needsInitOnStart = false;
        // Locating switches to its front mode, and the live connection is opened.
        LocationManager2.getInstance(this).setInBackground(false);
        MqttManager.getInstance(this).connect();
        // The server call is made only for a BaseActivity, which QuietApiObserver needs, and only
        // when a positive key_uid shows a signed-in user. The request runs on an io thread, its
        // result comes back on the main thread, and its errors and data are ignored.
        if (activity instanceof BaseActivity && PrefsUtils.getLong("key_uid") > 0) {
            ApiClient.apiService.setMqttOnline(1).map(new HttpResultFunction<>())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new QuietApiObserver((BaseActivity) activity));
        }
    }

    /**
     * The app went to the background: the server is told so, and the next start reports the front.
     */
    final void onAppBackground(Activity activity) {
        needsInitOnStart = true;
        LocationManager2.getInstance(this).setInBackground(true);
        // Same guard as in onAppForeground: a non-BaseActivity or a signed-out user skips the
        // offline report, while the flag and the location mode still change.
        if (activity instanceof BaseActivity && PrefsUtils.getLong("key_uid") > 0) {
            ApiClient.apiService.setMqttOnline(0).map(new HttpResultFunction<>())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new QuietApiObserver((BaseActivity) activity));
        }
    }

    /**
     * Null until openDatabase has run, and onCreate runs it only in the main process.
     */
    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * The signed-in user's stored row (login keeps only that one), or null before a login.
     */
    public UserInfo getLoginInfo() {
        // Requires openDatabase to have run first; an empty table gives null.
        List<UserInfo> users = daoSession.getUserInfoDao().loadAll();
        return users.isEmpty() ? null : users.get(0);
    }

    /**
     * Empties every table, as at logout.
     */
    public void initDatabase() {
        // The true flags mean "if exists" when dropping and "if not exists" when creating.
        // Clearing the session afterwards stops entities loaded before the wipe from being
        // returned from its cache.
        DaoMaster.dropAllTables(daoSession.getDatabase(), true);
        DaoMaster.createAllTables(daoSession.getDatabase(), true);
        daoSession.clear();
    }

    /**
     * Opens (and creates or upgrades) the app's database.
     */
    public void openDatabase() {
        // Each call builds a new DaoSession that replaces the old one, so entities cached by the
        // earlier session are no longer used.
        dbHelper = new MySQLiteOpenHelper(this, "codein.db", null);
        database = dbHelper.getWritableDatabase();
        daoSession = new DaoMaster(database).newSession();
    }

    public UpdateBean.UpgradeBean getUpgradeInfo() {
        // Prefs are read only while the field is null. A missing pref leaves it null, so every
        // later call reads prefs again.
        if (upgradeInfo == null) {
            upgradeInfo = PrefsUtils.getObject("upgradeBean");
        }
        return upgradeInfo;
    }

    /**
     * Returns the live list, not a copy, so a caller's changes are seen by every later caller.
     */
    public List getPendingDialogs() {
        return pendingDialogs;
    }

    public void addPendingDialog(AlertDialog.Builder builder) {
        pendingDialogs.add(builder);
    }

    public void setUpgradeInfo(UpdateBean.UpgradeBean upgradeInfo) {
        // Kept both in memory and in prefs under the key getUpgradeInfo reads, so the value
        // survives a restart.
        this.upgradeInfo = upgradeInfo;
        PrefsUtils.putObject(upgradeInfo, "upgradeBean");
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Every resource lookup through the application context goes through the wrapper that
        // LanguageUtil returns.
        super.attachBaseContext(LanguageUtil.wrapContext(base));
    }

    public void setLastCallTime(long time) {
        lastCallTime = time;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else so code started below can reach the app through getInstance.
        instance = this;
        AppUtils.init(this);
        FileDownloader.setup(this);
        // Other processes of the app stop here after the shared set-up above. They get no activity
        // tracking, database or IM initialisation.
        if (!getPackageName().equals(getProcessName(this))) {
            return;
        }
        // Registered before the database and IM set-up, so counting starts with the first
        // activity.
        registerActivityLifecycleCallbacks(new ActivityTracker(this));
        openDatabase();
        // Passes the saved account and token, or null when none is stored.
        NIMClient.init(this, savedLoginInfo(), null);
        NimUIKit.init(this, uiKitOptions());
        registerImObservers();
    }

    /**
     * Forwards activity lifecycle callbacks into CodeinApp. It keeps ActivityStackManager's stack
     * in step with activity creation and destruction, and drives the foreground and background
     * switch from the started and stopped counts. The other callbacks only log.
     */
    private static final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        final CodeinApp app;

        ActivityTracker(CodeinApp codeinApp) {
            app = codeinApp;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            LogUtil.i(activity.getLocalClassName(), "onActivityCreated");
            // Held through a WeakReference, so the stack alone does not keep a finished activity
            // in memory.
            ActivityStackManager.getInstance().pushActivity(new WeakReference<Activity>(activity));
        }

        @Override
        public void onActivityStarted(Activity activity) {
            LogUtil.i(activity.getLocalClassName(), "onActivityStarted");
            // On a cold start the count goes from 0 to 1 while needsInitOnStart is true, so
            // onAppForeground runs. A second activity takes the count to 2 without calling it
            // again.
            app.startedActivityCount++;
            if (app.needsInitOnStart) {
                app.onAppForeground(activity);
            }
            ActivityUtils.handleActivityStarted(activity.getApplication());
            //小米推送清除状态栏
            MiPushClient.clearNotification(activity.getApplication());
        }

        @Override
        public void onActivityResumed(Activity activity) {
            LogUtil.i(activity.getLocalClassName(), "onActivityResumed");
        }

        @Override
        public void onActivityPaused(Activity activity) {
            LogUtil.i(activity.getLocalClassName(), "onActivityPaused");
        }

        @Override
        public void onActivityStopped(Activity activity) {
            LogUtil.i(activity.getLocalClassName(), "onActivityStopped");
            // Only the stop that brings the count to zero reports the background. The activity
            // passed along is the last one stopped, so the offline report depends on it being a
            // BaseActivity.
            app.startedActivityCount--;
            if (app.startedActivityCount == 0) {
                app.onAppBackground(activity);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            LogUtil.i(activity.getLocalClassName(), "onActivitySaveInstanceState");
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            LogUtil.i(activity.getLocalClassName(), "onActivityDestroyed");
            ActivityStackManager.getInstance().removeActivity(activity);
        }
    }

    /**
     * ApiObserver for the background status calls. It shows no loading UI and drops errors, and
     * successful data is cast to BaseBean and passed to onSuccess, which does nothing.
     */
    private static final class QuietApiObserver extends ApiObserver {
        QuietApiObserver(BaseActivity baseActivity) {
            super(baseActivity);
        }

        @Override
        protected void showLoading() {

        }

        @Override
        protected void hideLoading() {

        }

        @Override
        protected void handleError(String error) {

        }

        @Override
        protected void handleData(Object data) {
            onSuccess((BaseBean) data);
        }

        protected void onSuccess(BaseBean data) {

        }
    }
}
