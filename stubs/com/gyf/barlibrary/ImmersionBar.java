// Stand-in for ImmersionBar (com.gyf.barlibrary): builder methods return this; init() applies only
// the status and navigation bar colours.
package com.gyf.barlibrary;

import android.app.Activity;
import android.view.Window;

import androidx.core.content.ContextCompat;

public class ImmersionBar {
    private final Activity activity;
    private int statusBarColor;
    private int navigationBarColor;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar reset() {
        statusBarColor = 0;
        navigationBarColor = 0;
        return this;
    }

    public ImmersionBar fullScreen(boolean fullScreen) {
        return this;
    }

    /**
     * No bar is hidden by this stub, whatever barHide says; ImmersionBar hides the chosen bar when
     * init runs.
     */
    public ImmersionBar hideBar(BarHide barHide) {
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        return this;
    }

    public ImmersionBar statusBarColor(int colorRes) {
        statusBarColor = colorRes;
        return this;
    }

    public ImmersionBar navigationBarColor(int colorRes) {
        navigationBarColor = colorRes;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        if (statusBarColor != 0) {
            window.setStatusBarColor(ContextCompat.getColor(activity, statusBarColor));
        }
        if (navigationBarColor != 0) {
            window.setNavigationBarColor(ContextCompat.getColor(activity, navigationBarColor));
        }
    }

    public void destroy() {
    }
}
