// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit): screen size and dp conversion.
package com.netease.nim.uikit.common.util.sys;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class ScreenUtil {
    public static int screenWidth;
    public static int screenHeight;
    public static int screenMin;
    private static float density;

    static {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        screenMin = Math.min(screenWidth, screenHeight);
        density = dm.density;
    }

    private ScreenUtil() {
    }

    public static int dip2px(float dp) {
        return (int) (dp * density + 0.5f);
    }
}
