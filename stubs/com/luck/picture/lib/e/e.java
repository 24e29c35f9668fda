// Stand-in for PictureSelector (com.luck.picture.lib): PictureFileUtils under its obfuscated name: the cache dir.
package com.luck.picture.lib.e;

import android.content.Context;

import java.io.File;

public final class e {
    private e() {
    }

    public static String aM(Context context) {
        File dir = context.getExternalCacheDir();
        return (dir != null ? dir : context.getCacheDir()).getPath();
    }
}
