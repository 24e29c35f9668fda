/*
 * Base for data-bound screens. onCreate wraps the subclass layout in a shared shell that holds a
 * slide-down network bar and a LoadingPager, then runs initViews, initData and initEvents before
 * the shell becomes the content view. MessageInfo events from EventBus drive the network bar and
 * the connection and location hooks. Resume, pause and destroy start and stop Session and
 * MobclickAgent tracking, release the receivers and dispose RxJava work. Permission requests, the
 * GPS prompt and other dialogs pause AutoSize while they are built, and getResources skips its
 * density conversion during that pause. Back presses go either to interceptBackPress or to a
 * two-press exit that ends the process.
 */
package tv.everest.codein.base;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import cn.magicwindow.Session;

import com.amap.api.location.AMapLocation;
import com.gyf.barlibrary.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.everest.codein.R;
import tv.everest.codein.event.MessageEvent;
import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.databinding.ActivityBaseBinding;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.model.bean.BaseBean;
import tv.everest.codein.receiver.GetHuaweiPushTokenReceiver;
import tv.everest.codein.receiver.NetworkChangeMonitor;
import tv.everest.codein.receiver.ScreenStateMonitor;
import tv.everest.codein.service.MQTTService;
import tv.everest.codein.ui.activity.AVChatActivity;
import tv.everest.codein.ui.activity.ChanaPlayActivity;
import tv.everest.codein.ui.activity.HomeActivity;
import tv.everest.codein.ui.activity.ScanSuccessActivity;
import tv.everest.codein.ui.activity.SplashActivity;
import tv.everest.codein.ui.dialog.LoadingDialog;
import tv.everest.codein.util.layout.WindowLayoutCallback;
import tv.everest.codein.util.keyboard.SoftKeyboardManager;
import tv.everest.codein.util.LogUtil;
import tv.everest.codein.util.DeviceUtil;
import tv.everest.codein.util.ActivityUtils;
import tv.everest.codein.util.RomUtils;
import tv.everest.codein.util.ActivityStackManager;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.util.ActivityHolder;
import tv.everest.codein.util.DeviceUtils;
import tv.everest.codein.util.KeyboardUtils;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.AppLifecycleUtils;
import tv.everest.codein.util.language.LanguageUtil;

public abstract class BaseActivity<B extends ViewDataBinding> extends FragmentActivity implements WindowLayoutCallback {

    /**
     * Request code for the system location settings screen; when HomeActivity comes back to the
     * front, onResume runs the GPS check again.
     */
    private static final int LOCATION_SETTINGS_REQUEST_CODE = 12000;

    /**
     * Binding of the subclass layout from getLayoutId; setupContent sets it before initViews runs,
     * so all three init hooks can use it.
     */
    protected B binding;
    /**
     * Overlay stacked over the content; a tap on it calls reload.
     */
    protected LoadingPager loadingPager;
    /**
     * Shell layout holding rootLayout and the network bar; the subclass view and the loading pager
     * are added to its rootLayout.
     */
    private ActivityBaseBinding baseBinding;

    /**
     * Outcome of the latest requestPermission call: true only if every requested permission was
     * granted.
     */
    public boolean granted = false;

    /**
     * Created lazily by addDisposable and disposed in onDestroy; stays null when nothing was
     * added.
     */
    protected CompositeDisposable disposables;
    private LoadingDialog loadingDialog;

    /**
     * Set to this in onCreate before setupContent, which matters because adjustStatusBarView
     * passes it to the notch checks.
     */
    protected BaseActivity activity;
    /**
     * True during the 1.5 s after a first back press; a second press in that window leaves the
     * app.
     */
    private boolean exitPending;
    private NetworkChangeMonitor networkReceiver;

    private ScreenStateMonitor screenStateReceiver;

    private GetHuaweiPushTokenReceiver pushTokenReceiver;

    /**
     * Only HomeActivity sets it; onResume dismisses the previous one before checking again, so at
     * most one prompt from this path is up.
     */
    private AlertDialog gpsDialog;

    /**
     * Hook that runs before super.onCreate and before any view of the activity exists.
     */
    protected void onPreCreate() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        onPreCreate();
        super.onCreate(savedInstanceState);
        activity = this;
        setupContent(savedInstanceState);
        networkReceiver = new NetworkChangeMonitor(this);
        networkReceiver.setOnNetworkChangeListener(state -> onNetworkEvent(state));
        ActivityHolder activityHolder = ActivityHolder.getInstance(this);
        screenStateReceiver = new ScreenStateMonitor(this);
        // Screen off and on are paired: off asks ActivityHolder to start its activity if none is
        // running, on asks it to finish it; the user-present and home-key callbacks are left
        // empty.
        screenStateReceiver.setOnScreenStateListener(new ScreenStateMonitor.ScreenStateListener() {
            @Override
            public void onScreenOn() {
                activityHolder.finishActivity();
            }

            @Override
            public void onScreenOff() {
                activityHolder.startLiveActivityIfNone();
            }

            @Override
            public void onUserPresent() {
            }

            @Override
            public void onHomeKeyPressed() {
            }
        });
        pushTokenReceiver = new GetHuaweiPushTokenReceiver(this);
        // Each push token reported to the receiver is sent to the server through uploadPushToken;
        // the receiver is stopped in onDestroy.
        pushTokenReceiver.setTokenCallback(new GetHuaweiPushTokenReceiver.TokenCallback() {
            @Override
            public void onTokenReceived(String token) {
                BaseActivity.this.uploadPushToken(token);
            }
        });
        // EventBus rejects a second registration of the same object, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The splash screen is left out of keyboard tracking.
        if (!(this instanceof SplashActivity)) {
            SoftKeyboardManager.getInstance().register(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A subclass can return false from immersionBarEnabled to keep its own bar styling;
        // otherwise each onStart applies a transparent status bar with dark font and the ww_ffffff
        // navigation bar colour.
        if (immersionBarEnabled()) {
            ImmersionBar immersionBar = ImmersionBar.with(this);
            immersionBar = immersionBar.statusBarDarkFont(true);
            immersionBar.statusBarColor(R.color.transparent)
                    .navigationBarColor(R.color.ww_ffffff).init();
        }
    }

    protected boolean immersionBarEnabled() {
        return true;
    }

    protected void initEvents() {
    }

    protected void reload() {
    }

    protected void onGlobalLayoutReady() {
    }

    @Override
    public void onShown(int keyboardHeight) {
        Log.v("ghy", "键盘显示-" + keyboardHeight);
        onKeyboardChange(true, keyboardHeight);
    }

    @Override
    public void onHidden() {
        Log.v("ghy", "键盘隐藏");
        onKeyboardChange(false, 0);
    }

    /**
     * Subclass hook for keyboard changes: onShown passes true with the reported height, and
     * onHidden passes false and 0.
     */
    protected void onKeyboardChange(boolean showing, int keyboardHeight) {
    }

    protected abstract int getLayoutId();

    @Override
    protected void attachBaseContext(Context newBase) {
        // Every resource and string lookup of this activity goes through the context returned by
        // LanguageUtil.wrapContext.
        super.attachBaseContext(LanguageUtil.wrapContext(newBase));
    }

    protected abstract void initData();

    protected void initViews(Bundle savedInstanceState) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        Session.onResume(this);
        MobclickAgent.onResume(this);
        // Only HomeActivity runs the GPS and shared-link checks; other screens only resume Session
        // and MobclickAgent tracking.
        if (this instanceof HomeActivity) {
            // The prompt from the previous resume is dismissed first, so coming back from the
            // settings screen evaluates GPS afresh.
            if (gpsDialog != null) {
                gpsDialog.dismiss();
            }
            // GPS is checked only on EMUI ROMs or where DeviceUtils.shouldCheckGps allows it;
            // elsewhere gpsDialog stays dismissed or null.
            if (RomUtils.isEmui() || DeviceUtils.shouldCheckGps()) {
                checkGpsEnabled();
            }
            // The shared-link check waits while the GPS prompt is up. It opens ScanSuccessActivity
            // when share_id is set, a user is logged in (key_uid > 0) and share_id is not that
            // user's own id: with key_uid 42, share_id "57" opens it and "42" does not. share_id
            // is not cleared here, so the screen opens again on each resume while it stays set.
            if (gpsDialog == null || !gpsDialog.isShowing()) {
                String shareId = PrefsUtils.getString("share_id");
                if (!TextUtils.isEmpty(shareId) && PrefsUtils.getLong("key_uid") > 0L &&
                        !TextUtils.equals("" + PrefsUtils.getLong("key_uid"), shareId)) {
                    startActivity(new Intent(this, ScanSuccessActivity.class)
                            .putExtra("from", 1)
                            .putExtra("shareId", shareId));
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The soft keyboard is closed whenever the activity leaves the foreground.
        hideKeyboard();
        Session.onPause(this);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Teardown runs before super.onDestroy: EventBus, keyboard tracking, Rx subscriptions,
        // ImmersionBar state and the three receivers are released while the activity is still
        // intact.
        EventBus.getDefault().unregister(this);
        SoftKeyboardManager.getInstance().unregister(this);
        disposeAll();
        ImmersionBar.with(this).destroy();
        if (screenStateReceiver != null) screenStateReceiver.release();
        if (networkReceiver != null) networkReceiver.release();
        if (pushTokenReceiver != null) pushTokenReceiver.stop();
        AppLifecycleUtils.releaseContext(this);
        AppLifecycleUtils.releaseApplication(getApplication());
        super.onDestroy();
    }

    private void setupContent(Bundle savedInstanceState) {
        // Inflated with no parent; the shell becomes the content view only at the end, after all
        // subclass hooks have run.
        baseBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_base, null, false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        adjustStatusBarView();
        // The listener is added before binding exists, but the first layout pass only happens
        // after setContentView at the end, and by then binding is set for the removal call.
        baseBinding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        BaseActivity.this.onGlobalLayoutReady();
                        binding.getRoot().getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);
                    }
                });
        binding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), null, false);
        loadingPager = new LoadingPager(this, binding.getRoot());
        // A tap on the loading, empty or error page asks the screen to load again.
        loadingPager.setOnClickListener(v -> reload());
        // Order matters: initViews, initData and initEvents see an inflated binding whose views
        // are not yet attached to the window, so their sizes are still zero; work that needs
        // measured views belongs in onGlobalLayoutReady.
        initViews(savedInstanceState);
        initData();
        initEvents();
        setupNetworkBarClick();
        // The content goes in first and the loading pager second, so the pager is drawn over it at
        // the same full size.
        baseBinding.rootLayout.addView(binding.getRoot(), params);
        baseBinding.rootLayout.addView(loadingPager, params);
        setContentView(baseBinding.getRoot());
    }

    // 1 hides the bar, -1 shows "no network", 0 shows "connecting"; only for a logged-in user.
    private void onNetworkStateChanged(int state) {
        // The splash screen never shows the bar, whether or not a user is logged in.
        if (this instanceof SplashActivity) {
            return;
        }
        if (PrefsUtils.getLong("key_uid") != 0L &&
                !TextUtils.isEmpty(PrefsUtils.getString("key_token"))) {
            if (state == 1) {
                hideNetworkBar();
            } else if (state == -1) {
                baseBinding.networkBar.setText(getString(R.string.no_network));
                baseBinding.networkBar.setTextColor(AppUtils.getColor(R.color.ww_ffffff));
                baseBinding.networkBar.setBackgroundColor(AppUtils.getColor(R.color.ww_787878));
                showNetworkBar();
            } else if (state == 0) {
                baseBinding.networkBar.setText(getString(R.string.on_connection));
                baseBinding.networkBar.setTextColor(AppUtils.getColor(R.color.ww_2d2c2c));
                baseBinding.networkBar.setBackgroundColor(AppUtils.getColor(R.color.ww_ffdc3d));
                showNetworkBar();
            }
        }
    }

    // Sizes the network bar to the status bar area and parks it just above the screen.
    private void adjustStatusBarView() {
        // On devices with a cutout or notch, the bar keeps its own height and gets top padding
        // equal to the status bar height; otherwise its height is set to exactly the status bar
        // height.
        if (DeviceUtil.hasDisplayCutout()) {
            baseBinding.networkBar.setPadding(0, AppUtils.getStatusBarHeight(), 0, 0);
        } else if (DeviceUtil.hasNotchInScreen(activity)) {
            baseBinding.networkBar.setPadding(0, AppUtils.getStatusBarHeight(), 0, 0);
        } else if (DeviceUtil.isNotchScreen(activity)) {
            baseBinding.networkBar.setPadding(0, AppUtils.getStatusBarHeight(), 0, 0);
        } else if (DeviceUtil.hasNotchAtOPPO(activity)) {
            baseBinding.networkBar.setPadding(0, AppUtils.getStatusBarHeight(), 0, 0);
        } else {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) baseBinding.networkBar.getLayoutParams();
            layoutParams.height = AppUtils.getStatusBarHeight();
            baseBinding.networkBar.setLayoutParams(layoutParams);
        }
        // measure(0, 0) passes UNSPECIFIED for both sides, so the bar reports its natural height:
        // a 72 px result gives topMargin -72, which places it entirely above the top edge.
        // showNetworkBar and hideNetworkBar compare against this same value to tell that the bar
        // is fully hidden.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) baseBinding.networkBar.getLayoutParams();
        baseBinding.networkBar.measure(0, 0);
        layoutParams.topMargin = -baseBinding.networkBar.getMeasuredHeight();
        baseBinding.networkBar.setLayoutParams(layoutParams);
    }

    // Slides the network bar down into view if it is fully hidden.
    private void showNetworkBar() {
        baseBinding.networkBar.setVisibility(View.VISIBLE);
        // The window goes fullscreen while the bar is shown, which hides the system status bar so
        // the bar takes its place.
        activity.setFullscreen(true);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) baseBinding.networkBar.getLayoutParams();
        // Only a fully hidden bar animates; a repeat call while it is shown or sliding only
        // repeats the visibility and fullscreen calls above. With a height of 72 the margin runs
        // from -72 to 0 over 200 ms.
        if (layoutParams.topMargin == -baseBinding.networkBar.getMeasuredHeight()) {
            ValueAnimator animator = ValueAnimator.ofInt(-baseBinding.networkBar.getMeasuredHeight(), 0);
            animator.setDuration(200L);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int animatedValue = (int) animation.getAnimatedValue();
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) baseBinding.networkBar.getLayoutParams();
                    layoutParams.topMargin = animatedValue;
                    baseBinding.networkBar.setLayoutParams(layoutParams);
                    baseBinding.networkBar.invalidate();
                }
            });
            animator.start();
        }
    }

    // Slides the network bar back up and hides it once it is out of view.
    private void hideNetworkBar() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) baseBinding.networkBar.getLayoutParams();
        // Only a bar resting at margin 0 slides up; a bar in mid-animation is not touched.
        if (layoutParams.topMargin == 0) {
            ValueAnimator animator = ValueAnimator.ofInt(0, -baseBinding.networkBar.getMeasuredHeight());
            animator.setDuration(200L);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int animatedValue = (int) animation.getAnimatedValue();
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) baseBinding.networkBar.getLayoutParams();
                    layoutParams.topMargin = animatedValue;
                    baseBinding.networkBar.setLayoutParams(layoutParams);
                    baseBinding.networkBar.invalidate();
                    // ValueAnimator's last frame equals the end value exactly, so the bar is
                    // hidden and fullscreen cleared once the slide is finished.
                    if (animatedValue == -baseBinding.networkBar.getMeasuredHeight()) {
                        baseBinding.networkBar.setVisibility(View.GONE);
                        activity.setFullscreen(false);
                    }
                }
            });
            animator.start();
        }
    }

    private void checkGpsEnabled() {
        // The dialog cannot be closed by back or outside taps; Cancel only closes it, and the
        // check repeats on the next HomeActivity resume.
        if (!isGpsEnabled()) {
            // Auto-sizing is paused while the dialog is built and shown and then resumed; while it
            // is paused, getResources skips its density conversion.
            stopAutoSize();
            gpsDialog = new AlertDialog.Builder(this)
                    .setTitle(AppUtils.getString(R.string.hint))
                    .setMessage(AppUtils.getString(R.string.open_gps_title))
                    .setNegativeButton(AppUtils.getString(R.string.cancel),
                            (dialog, which) -> onDialogCancelClick(dialog, which))
                    .setPositiveButton(AppUtils.getString(R.string.set),
                            (dialog, which) -> onGpsSettingsClick(dialog, which))
                    .setCancelable(false)
                    .create();
            gpsDialog.show();
            restartAutoSize();
        } else {
            if (gpsDialog != null) {
                gpsDialog.dismiss();
            }
        }
    }

    private static void onDialogCancelClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onGpsSettingsClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, LOCATION_SETTINGS_REQUEST_CODE);
    }

    protected void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI opens the system details page of this app, where permissions can be
        // switched on by hand.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    private boolean isGpsEnabled() {
        android.location.LocationManager locationManager = (android.location.LocationManager)
                getSystemService(LOCATION_SERVICE);
        // Only the GPS provider counts; network-based location alone still reports disabled.
        return locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
    }

    protected void onPermissionGranted(String permissionName) {
    }

    protected void onPermissionDenied(String permissionName) {
    }

    protected void onPermissionResult() {
    }

    /**
     * Shown when a request is refused and the caller asked for a dialog; it takes the place of
     * onPermissionDenied, which is not called in that case. The message is permission_front, the
     * given name, then permission_after.
     */
    private void showPermissionDeniedDialog(String permissionName) {
        stopAutoSize();
        new AlertDialog.Builder(this)
                .setTitle(AppUtils.getString(R.string.hint))
                .setMessage(getString(R.string.permission_front) + permissionName +
                        getString(R.string.permission_after))
                .setNegativeButton(getString(R.string.cancel),
                        (dialog, which) -> onPermissionCancelClick(dialog, which))
                .setPositiveButton(getString(R.string.set),
                        (dialog, which) -> onPermissionSettingsClick(dialog, which))
                .setCancelable(false)
                .create()
                .show();
        restartAutoSize();
    }

    private void onPermissionCancelClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // On the splash screen a refusal is final: the activity finishes instead of going on
        // without the permission.
        if (this instanceof SplashActivity) {
            finishAfterTransition();
        }
    }

    private void onPermissionSettingsClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        openAppSettings();
    }

    public void requestPermission(String permissionName, boolean showDialog, String... permissions) {
        // RxPermissions emits one Boolean for the whole set, true only when every permission is
        // granted, so one refused permission makes the whole request count as denied.
        // onPermissionResult runs after either branch.
        new RxPermissions(this).request(permissions)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            BaseActivity.this.granted = true;
                            BaseActivity.this.onPermissionGranted(permissionName);
                        } else {
                            BaseActivity.this.granted = false;
                            if (showDialog) {
                                BaseActivity.this.showPermissionDeniedDialog(permissionName);
                            } else {
                                BaseActivity.this.onPermissionDenied(permissionName);
                            }
                        }
                        BaseActivity.this.onPermissionResult();
                    }
                });
    }

    public void showCameraPermissionDenied() {
        // Auto-sizing is paused and resumed around this dialog as around the others; its only
        // button closes it.
        stopAutoSize();
        new android.app.AlertDialog.Builder(this)
                .setTitle(AppUtils.getString(R.string.hint))
                .setMessage(getString(R.string.camera_permission_denied_tip))
                .setCancelable(false)
                .setPositiveButton(AppUtils.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
        restartAutoSize();
    }

    public void showAudioPermissionDenied() {
        stopAutoSize();
        new android.app.AlertDialog.Builder(this)
                .setTitle(AppUtils.getString(R.string.hint))
                .setMessage(getString(R.string.audio_permission_denied_tip))
                .setCancelable(false)
                .setPositiveButton(AppUtils.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
        restartAutoSize();
    }

    protected void onLocationChanged(AMapLocation location) {
    }

    protected void onConnectionChanged(int state) {
    }

    public synchronized void publishLocation(double latitude, double longitude, float height) {
        // Nothing is sent for a logged-out user (key_uid 0) or when either coordinate is exactly
        // 0.0.
        if (PrefsUtils.getLong("key_uid") == 0L || latitude == 0.0 || longitude == 0.0) {
            return;
        }
        LogUtil.i("sasa", "publishposition-111- ：" + latitude + "   " + longitude);
        // The request runs on the io scheduler and its result arrives on the main thread; both the
        // response and any error are ignored.
        ApiClient.apiService.publishPosition(latitude, longitude, height)
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(this) {
                    @Override
                    protected void showLoading() {
                    }

                    @Override
                    protected void hideLoading() {
                    }

                    @Override
                    protected void handleData(Object data) {
                        onBeanReceived((BaseBean) data);
                    }

                    protected void onBeanReceived(BaseBean bean) {
                    }

                    @Override
                    protected void handleError(String msg) {
                    }
                });
    }

    /**
     * Toggles only FLAG_FULLSCREEN on the window; the bitwise or and and-not keep the other window
     * flags as they are.
     */
    public void setFullscreen(boolean fullscreen) {
        if (fullscreen) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(lp);
        } else {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(lp);
        }
    }

    // Events of the older screens.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
    }

    /**
     * Dispatches on info.type on the main thread: 9114 carries an int state for both the network
     * bar and onConnectionChanged, and 9130 carries an AMapLocation for onLocationChanged; other
     * types are ignored. The payload casts throw if a sender attaches another type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageInfo info) {
        switch (info.type) {
            case 9114:
                int state = (int) info.payload;
                onNetworkStateChanged(state);
                onConnectionChanged(state);
                break;
            case 9130:
                onLocationChanged((AMapLocation) info.payload);
                break;
        }
    }

    /**
     * Creates the container on first use and ignores a null disposable. Once onDestroy has
     * disposed the container, CompositeDisposable disposes anything added later at once.
     */
    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    private void disposeAll() {
        if (disposables == null) {
            return;
        }
        boolean disposed = disposables.isDisposed();
        if (!disposed) {
            disposables.dispose();
        }
    }

    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            KeyboardUtils.hideSoftInput(this, view.getWindowToken());
        }
    }

    public void showLoading() {
        // The dialog is created on the calling thread, shown on the UI thread, and skipped if the
        // activity is finishing.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!BaseActivity.this.isFinishing()) {
                    loadingDialog.show();
                }
            }
        });
    }

    public void hideLoading() {
        // Does nothing when showLoading was never called.
        if (loadingDialog != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AVChatActivity and ChanaPlayActivity keep the default key handling. On other screens the
        // back key goes to onBackIntercepted when interceptBackPress is true and to the two-press
        // exit otherwise; in both cases the key is handled here and not passed to super.
        if (this instanceof AVChatActivity || this instanceof ChanaPlayActivity) {
            return super.onKeyDown(keyCode, event);
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (interceptBackPress()) {
                onBackIntercepted();
            } else {
                exit();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected abstract boolean interceptBackPress();

    protected void onBackIntercepted() {
    }

    // The first press only shows a hint; a second press within 1.5 s leaves the app.
    public void exit() {
        if (!exitPending) {
            exitPending = true;
            AppUtils.showToast(getString(R.string.press_the_exit_procedure_again));
            // The flag resets after 1500 ms, so a press 2 s after the first only shows the hint
            // again.
            AppUtils.postDelayed(() -> resetExitPending(), 1500L);
        } else {
            // A failed unsubscribe is only logged, so it cannot stop the exit.
            try {
                MQTTService.unsubscribeTopic("/user/event/" + PrefsUtils.getLong("key_uid"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Shutdown order: move to the home screen, finish every tracked activity, then end the
            // process with System.exit(0).
            Session.onKillProcess();
            ActivityUtils.onAppExit(this, 60);
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_HOME);
            startActivity(i);
            ActivityStackManager.getInstance().finishAllActivities();
            System.exit(0);
        }
    }

    private static void onNetworkEvent(int state) {
    }

    private void resetExitPending() {
        exitPending = false;
    }

    public void stopAutoSize() {
        AutoSizeConfig.getInstance().stop(this);
    }

    public void restartAutoSize() {
        AutoSizeConfig.getInstance().restart();
    }

    private void uploadPushToken(String token) {
        ApiClient.apiService.updatePushToken(token)
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(this) {
                    @Override
                    protected void showLoading() {
                    }

                    @Override
                    protected void hideLoading() {
                    }

                    @Override
                    protected void handleData(Object data) {
                        onBeanReceived((BaseBean) data);
                    }

                    protected void onBeanReceived(BaseBean bean) {
                    }

                    @Override
                    protected void handleError(String msg) {
                    }
                });
    }

    @Override
    public Resources getResources() {
        // Each resource lookup applies the AutoSize density conversion again, unless auto-sizing
        // is paused or this is the splash screen.
        if (!AutoSizeConfig.getInstance().isStop() && !(this instanceof SplashActivity)) {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        }
        return super.getResources();
    }

    protected void setupNetworkBarClick() {
        // A tap only slides the bar away; the next 0 or -1 state event shows it again, because by
        // then it is fully hidden.
        baseBinding.networkBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("sa", "onClisasack: ----111");
                hideNetworkBar();
            }
        });
    }
}
