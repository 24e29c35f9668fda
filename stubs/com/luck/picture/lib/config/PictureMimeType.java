// Stand-in for PictureSelector (com.luck.picture.lib): media types and the file-type helpers.
package com.luck.picture.lib.config;

import java.io.File;
import java.util.Locale;

public class PictureMimeType {
    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    public static String fileToType(File file) {
        String name = file.getName().toLowerCase(Locale.US);
        if (name.matches(".*\\.(mp4|3gp|3gpp|avi|mov|mkv|webm)")) {
            return "video/mp4";
        }
        return name.matches(".*\\.(mp3|amr|aac|m4a|wav)") ? "audio/mpeg" : "image/jpeg";
    }

    // 1 image, 2 video, 3 audio
    public static int isPictureType(String mimeType) {
        if (mimeType != null && mimeType.startsWith("video")) {
            return 2;
        }
        return mimeType != null && mimeType.startsWith("audio") ? 3 : 1;
    }

    public static boolean isHttp(String path) {
        return path != null && (path.startsWith("http://") || path.startsWith("https://"));
    }
}
