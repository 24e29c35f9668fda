/*
 * Switches the status bar between dark and light icons, picking a method by the code from
 * RomTypes.getRomType(). The methods are MIUI's extra window flags found by reflection, Meizu's
 * hidden layout field, or the standard light-status-bar flag. The reflective helpers return false
 * instead of throwing, and setDarkMode ignores that result.
 */
package tv.everest.codein.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 状态栏相关工具类
 */
public class StatusBarUtils {
  /**
   * 设置亮色或者暗色模式
   * 支持小米, 魅族，安卓原生其他的不知道
   *
   * @param darkMode 暗色
   */
  @SuppressLint("NewApi") public static void setDarkMode(Activity context, boolean darkMode) {
    // Codes 1, 2 and 3 pick the three helpers; any other code leaves the window unchanged.
    switch (RomTypes.getRomType()) {
      case 1:
        setMiuiDarkMode(context, darkMode);
        break;
      case 2:
        setMeizuDarkMode(context, darkMode);
        break;
      case 3:
        setAndroidDarkMode(context, darkMode);
        break;
      default:
        break;
    }
  }

  private static boolean setMiuiDarkMode(Activity activity, boolean darkmode) {
    Window window = activity.getWindow();
    Class clazz = window.getClass();
    try {
      int darkModeFlag = 0, dark;
      Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
      Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
      // Reads a static field, so the object argument has no effect.
      darkModeFlag = field.getInt(layoutParams);
      Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
      if (darkmode) {
        dark = darkModeFlag;
      } else {
        dark = 0x0;
      }
      // 状态栏透明且黑色字体
      extraFlagField.invoke(window, dark, darkModeFlag);
      return true;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  /**
   * 设置魅族状态栏的深浅色类型
   *
   * @param dark 深色或浅色
   * @return 是否设置成功
   */
  private static boolean setMeizuDarkMode(Activity activity, final boolean dark) {
    if (activity != null) {
      try {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField(
            "MEIZU_FLAG_DARK_STATUS_BAR_ICON");
        Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
        darkFlag.setAccessible(true);
        meizuFlags.setAccessible(true);
        int bit = darkFlag.getInt(null);
        int value = meizuFlags.getInt(lp);
        if (dark) {
          // Sets or clears only the dark-icon bit, keeping the other Meizu flags.
          value |= bit;
        } else {
          value &= ~bit;
        }
        meizuFlags.setInt(lp, value);
        // setAttributes is what makes the window apply the changed flags.
        activity.getWindow().setAttributes(lp);
        return true;
      } catch (Exception e) {
        return false;
      }
    }
    return false;
  }

  @TargetApi(Build.VERSION_CODES.M)
  private static void setAndroidDarkMode(Activity context, boolean darkMode) {
    View decorView = context.getWindow().getDecorView();
    if (darkMode) {
      // setSystemUiVisibility replaces all flags at once, so any other visibility flags set
      // earlier on this view are dropped in both branches; the light flag needs API 23.
      decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    } else {
      decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }
  }
}
