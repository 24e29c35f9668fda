// Stand-in for PictureSelector (com.luck.picture.lib): PictureMimeType's helpers under the obfuscated names
// the code calls (cT/cU suffixes, c the content type of a uri).
package com.luck.picture.lib.config;

import android.content.Context;
import android.net.Uri;

public final class b extends PictureMimeType {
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
