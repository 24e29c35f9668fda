/*
 * Decides where the app goes at startup. initViews sets up the MLink API, registers the "invite"
 * handler and routes any incoming URI. initData asks for storage permission. Once both storage
 * permissions are granted, onResume starts UnZipService. On the process's first launch it then
 * polls every 100 ms until NimUIKit is initialized before choosing between home, login and intro.
 * navigateToNext chooses the target from the stored uid and its UserInfo row, and forwards
 * notification extras to HomeActivity. The static isFirstLaunch flag and the delayLaunch flag stop
 * onNewIntent from navigating before that first check has run.
 */
package tv.everest.codein.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import cn.magicwindow.MLinkAPIFactory;
import cn.magicwindow.MWConfiguration;
import cn.magicwindow.MagicWindowSDK;
import cn.magicwindow.mlink.MLinkCallback;

import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.netease.nim.uikit.api.NimUIKit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

import me.jessyan.autosize.internal.CancelAdapt;

import tv.everest.codein.R;
import tv.everest.codein.agent.AgentHelper;
import tv.everest.codein.agent.common.callback.ResultCallback;
import tv.everest.codein.agent.common.callback.HandshakeCallback;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.base.CodeinApp;
import tv.everest.codein.databinding.ActivitySplashBinding;
import tv.everest.codein.model.bean.DaoSession;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.model.bean.UserInfoDao;
import tv.everest.codein.nim.NimAccountHelper;
import tv.everest.codein.service.UnZipService;
import tv.everest.codein.util.AppInfo;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.LogUtil;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.util.RomUtils;
import tv.everest.codein.util.SharedIntStore;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> implements CancelAdapt {

    /**
     * Static, so it stays false for later SplashActivity instances in the same process. Only the
     * first onResume with permissions granted runs the NimUIKit wait.
     */
    private static boolean isFirstLaunch = true;
    /**
     * Set in initViews on first launch and cleared by the onResume runnable once NimUIKit is
     * ready. While it is true, onNewIntent does not navigate, and the first check is posted 500 ms
     * later instead of running at once.
     */
    private boolean delayLaunch = false;
    /**
     * Runs the first-launch check and its retries. Cleared in onDestroy.
     */
    private final Handler launchHandler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected boolean interceptBackPress() {
        return false;
    }

    @Override
    protected void onPreCreate() {
        super.onPreCreate();
        SharedIntStore.getInstance().setValue(2);
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // initAgent runs only when RomUtils reports an EMUI ROM.
        if (RomUtils.isEmui()) {
            initAgent();
        }
        MWConfiguration configuration = new MWConfiguration(this);
        configuration.setLogEnable(true);
        MagicWindowSDK.initSDK(configuration);
        MLinkAPIFactory.createAPI(this).registerWithAnnotation(this);

        // The invite handler is registered before the router call below dispatches the incoming
        // URI.
        registerInviteLink(this);

        Uri uri = getIntent().getData();
        if (uri != null) {
            MLinkAPIFactory.createAPI(this).router(uri);
        } else {
            MLinkAPIFactory.createAPI(this).checkYYB();
        }

        // A recreated instance gets an empty Intent, so navigateToNext cannot replay notification
        // extras from the original launch.
        if (savedInstanceState != null) {
            setIntent(new Intent());
        }

        // After the first launch in this process, navigation happens at once; otherwise it waits
        // for onResume's permission and NimUIKit checks.
        if (!isFirstLaunch) {
            navigateToNext();
        } else {
            setDelayLaunch();
        }

        // A launch intent carrying FLAG_ACTIVITY_BROUGHT_TO_FRONT finishes this instance after the
        // setup above.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            activity.finishAfterTransition();
        }
    }

    private void setDelayLaunch() {
        delayLaunch = true;
    }

    @Override
    protected void initData() {
        // Marks the splash as active for NimAccountHelper; onDestroy clears it.
        NimAccountHelper.setSplashActive(true);
        requestPermission(AppUtils.getString(R.string.storage), true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    @Override
    protected void onStart() {
        super.onStart();
        ImmersionBar
                .with(this)
                .reset()
                .fullScreen(true)
                .navigationBarColor(R.color.transparent)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears every pending post on the shared AppUtils handler and any pending first-launch
        // retry, so none runs after the activity is destroyed.
        AppUtils.getHandler().removeCallbacksAndMessages(null);
        launchHandler.removeCallbacksAndMessages(null);
        NimAccountHelper.setSplashActive(false);
    }

    @Override
    public void onNewIntent(Intent intent) {
        Log.i("sa", "onNewsaIntent: ----111");
        setIntent(intent);
        Uri intentUri = intent.getData();
        if (intentUri != null) {
            MLinkAPIFactory.createAPI(this).router(intentUri);
        } else {
            MLinkAPIFactory.createAPI(this).checkYYB();
        }
        // While the first-launch wait is pending, the onResume runnable does the navigation
        // instead.
        if (!delayLaunch) {
            navigateToNext();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Nothing proceeds until both storage permissions are granted. onResume runs again after
        // the permission dialog closes, which repeats this check.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            UnZipService.launch(this);
            // The flag is cleared before the runnable runs, so navigateToNext sees false when
            // called from it.
            if (isFirstLaunch) {
                isFirstLaunch = false;
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Once NimUIKit is ready, users with both a stored account and token go
                        // through navigateToNext. Others go to LoginActivity if the "intro"
                        // preference is true, else to IntroActivity.
                        if (NimUIKit.isInitComplete()) {
                            delayLaunch = false;
                            if (hasLoginCredentials()) {
                                navigateToNext();
                            } else {
                                Intent intent = new Intent(activity, PrefsUtils.getBoolean("intro") ? LoginActivity.class : IntroActivity.class);
                                startActivity(intent);
                                activity.finishAfterTransition();
                            }
                        } else {
                            // Retry until the NIM UI kit has finished initializing
                            launchHandler.postDelayed(this, 100);
                        }
                    }
                };
                // A first launch flagged in initViews waits 500 ms before the first check;
                // otherwise the check runs immediately.
                if (delayLaunch) {
                    launchHandler.postDelayed(runnable, 500);
                } else {
                    runnable.run();
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Emptying the bundle discards saved view and fragment state, so a recreated splash starts
        // over. initViews still gets a non-null bundle and resets the intent.
        outState.clear();
    }

    private void navigateToNext() {

        DaoSession daoSession = CodeinApp.getInstance().getDaoSession();
        // Home is reachable only when a uid above 0 is stored and a UserInfo row with that uid
        // exists. A missing row, or one whose getIsnewer is true, sends the user to login or
        // intro, unless AppInfo.shouldSkipLaunch returns true; either way the splash finishes.
        if (PrefsUtils.getLong("key_uid") > 0 && daoSession != null && daoSession.getUserInfoDao().queryBuilder().where(UserInfoDao.Properties.Uid.eq(PrefsUtils.getLong("key_uid"))).unique() != null) {

            if (!((UserInfo) daoSession.getUserInfoDao().queryBuilder().where(UserInfoDao.Properties.Uid.eq(PrefsUtils.getLong("key_uid"))).unique()).getIsnewer()) {
                Intent intent = getIntent();
                if (intent != null) {
                    // NIM notification extras are checked before custom notify extras. Both paths
                    // start HomeActivity and return before the plain home launch.
                    if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
                        handleNimNotify(intent);
                        return;
                    } else if (intent.hasExtra("extra_custom_notify")) {
                        handleCustomNotify(intent);
                        return;
                    }
                }

                // Called from the first-launch runnable, isFirstLaunch is already false, so home
                // opens only when an intent is present; otherwise the splash just closes.
                if (isFirstLaunch || intent != null) {
                    openHome();
                } else {
                    activity.finishAfterTransition();
                }
            } else {
                if (!AppInfo.shouldSkipLaunch(this)) {
                    startActivity(new Intent(this, PrefsUtils.getBoolean("intro") ? LoginActivity.class : IntroActivity.class));
                }
                activity.finishAfterTransition();
            }
        } else {
            if (!AppInfo.shouldSkipLaunch(this)) {
                startActivity(new Intent(this, PrefsUtils.getBoolean("intro") ? LoginActivity.class : IntroActivity.class));
            }
            activity.finishAfterTransition();
        }
    }

    private boolean hasLoginCredentials() {
        String account = PrefsUtils.getString("key_neaccount");
        String toke = PrefsUtils.getString("key_netoken");

        // Both values must be non-empty; null or "" for either fails.
        return !TextUtils.isEmpty(account) && !TextUtils.isEmpty(toke);
    }

    private void handleNimNotify(Intent openIntent) {
        ArrayList imMessages = (ArrayList) openIntent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        // A missing list opens home without extras, and so does a list of more than one message,
        // e.g. 3 messages. A single-entry list has that entry forwarded under the same key.
        if (imMessages == null || imMessages.size() > 1) {
            startHomeWith(null);
        } else {
            Intent intent = new Intent().putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", (Serializable) imMessages.get(0));
            startHomeWith(intent);
        }
    }

    private void handleCustomNotify(Intent openIntent) {
        Log.i("sas", "parseCustomNotifyOpenLeftIntent推送: "+openIntent.toString());
        // Copies only the custom notify extra into a fresh Intent for HomeActivity.
        Intent intent = new Intent().putExtra("extra_custom_notify", openIntent.getSerializableExtra("extra_custom_notify"));
        startHomeWith(intent);
    }

    private void openHome() {
        startHomeWith(null);
    }

    /**
     * Every path that launches HomeActivity ends here, so the splash always finishes after
     * starting it.
     */
    private void startHomeWith(Intent intent) {
        HomeActivity.launchWithIntent(this, intent);
        activity.finishAfterTransition();
    }

    private void registerInviteLink(Context context) {

        MLinkAPIFactory.createAPI(context).register("invite", new MLinkCallback() {
            @Override
            public void execute(Map param, Uri uri, Context context) {
                // Stores the link's "data" query parameter as share_id through putSecureString.
                PrefsUtils.putSecureString("share_id", uri.getQueryParameter("data"));
            }
        });
    }

    /**
     * Starts AgentHelper and, once the handshake callback fires, registers a result callback. Both
     * callbacks only log the integer they receive.
     */
    public void initAgent() {
        AgentHelper.init(this, new HandshakeCallback() {
            @Override
            public void onHandshake(int result) {
                LogUtil.i("22", "diasdad--111--" + result);
                AgentHelper.resultRegistry.register(new ResultCallback() {
                    @Override
                    public void onResult(int result) {
                        LogUtil.i("22", "diasdad--222--" + result);
                    }
                });
            }
        });
    }
}
