// Stand-in for PictureSelector (com.luck.picture.lib): PictureMimeType's helpers under the obfuscated names
// the code calls (qI all, qK video, cO isPictureType, l fileToType, cP is-http, cT/cU suffixes).
package com.luck.picture.lib.config;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public final class b extends PictureMimeType {
    public static int qI() {
        return 0;
    }

    public static int qK() {
        return 2;
    }

    public static int cO(String mimeType) {
        return isPictureType(mimeType);
    }

    public static String l(File file) {
        return fileToType(file);
    }

    public static boolean cP(String path) {
        return path != null && (path.startsWith("http://") || path.startsWith("https://"));
    }

    public static String cT(String path) {
        int dot = path.lastIndexOf('.');
        return dot > path.lastIndexOf('/') ? path.substring(dot) : ".jpg";
    }

    public static String c(Context context, Uri uri) {
        return context.getContentResolver().getType(uri);
    }

    public static String cU(String mimeType) {
        if (mimeType == null || !mimeType.contains("/")) {
            return ".jpg";
        }
        return "." + mimeType.substring(mimeType.indexOf('/') + 1).replace("jpeg", "jpg");
    }
}
