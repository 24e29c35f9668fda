package tv.everest.codein.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.xiaomi.mipush.sdk.MiPushClient;

import java.lang.ref.WeakReference;

import tv.everest.codein.util.ActivityStackManager;
import tv.everest.codein.util.ActivityUtils;
import tv.everest.codein.util.LogUtil;

/**
 * Lifecycle callbacks that keep the activity stack and count started activities for the
 * application.
 */
class CodeinApp$2 implements Application.ActivityLifecycleCallbacks {
    final CodeinApp app;

    CodeinApp$2(CodeinApp codeinApp) {
        app = codeinApp;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        LogUtil.i(activity.getLocalClassName(), "onActivityCreated");
        // Held weakly so the stack does not keep the activity reachable; onActivityDestroyed
        // removes the entry again.
        ActivityStackManager.getInstance().pushActivity(new WeakReference<Activity>(activity));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        LogUtil.i(activity.getLocalClassName(), "onActivityStarted");
        // Each increment here must be paired with the decrement in onActivityStopped, or the zero
        // check there never fires.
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
        app.startedActivityCount--;
        // Runs on each drop to zero, passing the last activity that stopped.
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
