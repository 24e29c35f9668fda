/*
 * Keeps one app-wide holder, created on the first getInstance call with the application context,
 * that remembers an activity weakly through setActivity. startLiveActivityIfNone launches
 * LiveActivity only while setActivity has never been called; finishActivity finishes the
 * remembered activity if it has not been collected.
 */
package tv.everest.codein.util;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

import tv.everest.codein.ui.activity.LiveActivity;

public class ActivityHolder {
  private Context mContext;
  private WeakReference<Activity> activityRef;
  public static ActivityHolder instance;

  public static ActivityHolder getInstance(Context context) {
    if (instance == null) {
      instance = new ActivityHolder(context.getApplicationContext());
    }

    return instance;
  }

  private ActivityHolder(Context context) {
    this.mContext = context;
  }

  public void setActivity(Activity activity) {
    activityRef = new WeakReference<>(activity);
  }

  public void startLiveActivityIfNone() {
    if (activityRef == null) {
      LiveActivity.start(mContext);
    }
  }

  public void finishActivity() {
    if (activityRef != null) {
      Activity activity = activityRef.get();
      if (activity != null) {
        activity.finishAfterTransition();
      }
    }
  }
}
