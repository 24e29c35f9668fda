/*
 * Tracks activities as a stack of weak references that callers push and remove themselves, and
 * finds or finishes them by identity or by simple class name. Iterating methods drop cleared
 * references they pass on the way. Finishing an activity leaves its entry on the stack, except in
 * finishAllActivities, so entries go away only through removeActivity or when their references
 * clear. Each method catches and logs its own exceptions.
 */
package tv.everest.codein.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Stack;

public class ActivityStackManager {
  private static final String TAG = ActivityStackManager.class.getSimpleName();

  private static ActivityStackManager instance = new ActivityStackManager();
  private Stack<WeakReference<Activity>> activityStack = new Stack<>();

  private ActivityStackManager() {}

  public static ActivityStackManager getInstance() {
    if (instance == null) {
      instance = new ActivityStackManager();
    }
    return instance;
  }

  public int getStackSize() {
    return activityStack.size();
  }

  /**
   * Returns the live stack itself, so changes made by the caller change what this manager sees.
   */
  public Stack<WeakReference<Activity>> getActivityStack() {
    return activityStack;
  }

  public void pushActivity(WeakReference<Activity> activity) {
    if (activityStack == null) {
      activityStack = new Stack<>();
    }
    activityStack.add(activity);
  }

  /**
   * Removes the entry holding this instance. Cleared references in front of it are dropped as
   * well.
   */
  public void removeActivity(Activity activity) {
    try {
      ListIterator<WeakReference<Activity>> it = activityStack.listIterator();
      while (it.hasNext()) {
        WeakReference<Activity> wr = it.next();
        Activity a = wr.get();
        if (a == null) {
          it.remove();
          continue;
        }

        // Matches by identity and stops at the first hit, so an instance pushed twice keeps its
        // later entry.
        if (a == activity) {
          it.remove();
          break;
        }
      }
    } catch (Exception e) {
      Log.e(TAG, e.getMessage());
    }
  }

  public Activity getTopActivity() {
    // An empty stack makes lastElement throw; a cleared top entry gives null rather than the next
    // live activity below it.
    Activity topActivity = activityStack.lastElement().get();
    return topActivity == null ? null : activityStack.lastElement().get();
  }

  /**
   * Compares simple names only, so same-named classes in different packages match; the match
   * nearest the bottom (first pushed) wins.
   */
  public Activity getActivityByClass(Class<?> cls) {
    Activity activity = null;
    for (WeakReference<Activity> wr : activityStack) {
      Activity a = wr.get();
      if (a != null && a.getClass().getSimpleName().equals(cls.getSimpleName())) {
        activity = a;
        break;
      }
    }
    return activity;
  }

  /**
   * The stack's top entry is passed on and that instance is the one finished. An empty stack is
   * caught and logged.
   */
  public void finishTopActivity() {
    try {
      finishActivity(activityStack.lastElement());
    } catch (Exception e) {
      Log.e(TAG, String.valueOf(e.getMessage()));
    }
  }

  /**
   * Matches the instance the reference holds. The matched entry stays on the stack.
   */
  public void finishActivity(WeakReference<Activity> wr) {
    try {
      Iterator<WeakReference<Activity>> it = activityStack.iterator();
      while (it.hasNext()) {
        WeakReference<Activity> weak = it.next();
        Activity activity = weak.get();
        if (activity == null) {
          it.remove();
          continue;
        }
        // Identity check against the given reference's activity; if that reference is already
        // cleared, no live entry can match and nothing is finished.
        if (activity == wr.get()) {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.finishAfterTransition();
          } else {
            activity.finish();
          }
          break;
        }
      }
    } catch (Exception e) {
      Log.e(TAG, e.getMessage());
    }
  }

  /**
   * Finishes only the first matching entry from the bottom and leaves it on the stack.
   */
  public void finishActivityByClass(Class<?> cls) {
    try {
      ListIterator<WeakReference<Activity>> it = activityStack.listIterator();
      while (it.hasNext()) {
        WeakReference<Activity> wr = it.next();
        Activity a = wr.get();
        if (a == null) {
          it.remove();
          continue;
        }

        if (a.getClass().getSimpleName().equals(cls.getSimpleName())) {
          if (a != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
              a.finishAfterTransition();
            } else {
              a.finish();
            }
          }
          break;
        }
      }
    } catch (Exception e) {
      Log.e(TAG, e.getMessage());
    }
  }

  /**
   * Unlike the other finishers, this removes every entry, live or cleared, so the stack ends
   * empty.
   */
  public void finishAllActivities() {
    try {
      ListIterator<WeakReference<Activity>> it = activityStack.listIterator();
      while (it.hasNext()) {
        WeakReference<Activity> wr = it.next();
        Activity a = wr.get();
        if (a != null) a.finish();
        it.remove();
      }
    } catch (Exception e) {
      Log.e(TAG, e.getMessage());
    }
  }

  /**
   * Walks from the bottom (first pushed) upward, finishing each entry until the first one whose
   * class matches; that entry and everything pushed after it stay. For a stack A, B, C with cls C,
   * A and B are finished. The copy is needed because finishActivity removes cleared entries from
   * the live stack, which would break this loop's iteration.
   */
  public void finishActivitiesAboveClass(Class cls) {
    try {
      for (WeakReference<Activity> activity : new ArrayList<>(activityStack)) {
        if (activity.get() != null
            && activity.get().getClass().getSimpleName().equals(cls.getSimpleName())) break;
        if (activity != null) {
          finishActivity(activity);
        }
      }
    } catch (Exception e) {
      Log.e(TAG, e.getMessage());
    }
  }

  public void exitApp(Context context) {
    // 结束所有 activity
    finishAllActivities();
  }
}
