// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit): holds the context and options given at init.
package com.netease.nim.uikit.impl;

import android.content.Context;

import com.netease.nim.uikit.api.UIKitOptions;

public final class NimUIKitImpl {
    private static Context context;
    private static UIKitOptions options = new UIKitOptions();

    private NimUIKitImpl() {
    }

    public static void init(Context context, UIKitOptions options) {
        Context app = context.getApplicationContext();
        NimUIKitImpl.context = app != null ? app : context;
        if (options != null) {
            NimUIKitImpl.options = options;
        }
    }

    public static Context getContext() {
        return context;
    }

    public static UIKitOptions getOptions() {
        return options;
    }
}
