// Stand-in for PictureSelector (com.luck.picture.lib): PictureSelector under its obfuscated name.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public final class c_2 {
    private c_2() {
    }

    public static PictureSelector e(Activity activity) {
        return PictureSelector.create(activity);
    }

    public static List<LocalMedia> g(Intent data) {
        return PictureSelector.obtainMultipleResult(data);
    }
}
