/*
 * Static helpers for reading the status bar height in pixels and for deciding whether a touch was
 * a tap.
 */
package tv.everest.codein.imagepreview.view;

import android.content.Context;

import tv.everest.codein.R;

public class ViewUtils {

  /**
   * 获取状态栏高度
   *
   * @return 状态栏高度px
   */
  public static int getStatusBarHeight(Context context) {
    //获取res/dimens.xml文件下的dimen
    int statusBarHeight1 = context.getResources().getDimensionPixelSize(R.dimen.yms_dimens);
    //获取status_bar_height(资源ID)
    int resourceId =
        context.getResources().getIdentifier("status_bar_height", "dimen", "android");
    // getIdentifier returns 0 when the platform dimen is absent, so the app's yms_dimens value is
    // kept.
    if (resourceId > 0) {
      //根据资源ID获取响应的尺寸值
      statusBarHeight1 = context.getResources().getDimensionPixelSize(resourceId);
    }
    return statusBarHeight1;

  }

  public static boolean isTapGesture(float downX, float downY, float upX, float upY, long downTime,
      long upTime, long minDuration) {

    float offsetX = Math.abs(upX - downX);
    float offsetY = Math.abs(upY - downY);
    long duration = upTime - downTime;

    // Moving 8 px and 3 px over 150 ms with minDuration 100 counts as a tap; 11 px fails.
    return (offsetX <= 10 && offsetY <= 10 && duration >= minDuration);
  }
}
