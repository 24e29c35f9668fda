// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit): the generated Glide entry point; hands out the served Glide's RequestManager.
package com.netease.nim.uikit;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class GlideApp {
    private GlideApp() {
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    public static RequestManager with(Activity activity) {
        return Glide.with(activity);
    }

    /** Glide 4.9 knows only support-library fragments, so the load follows the fragment's activity. */
    public static RequestManager with(Fragment fragment) {
        return Glide.with(fragment.requireActivity());
    }

    public static RequestManager with(View view) {
        return Glide.with(view);
    }
}
