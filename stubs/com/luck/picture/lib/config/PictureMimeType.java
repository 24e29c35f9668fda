// Stand-in for PictureSelector (com.luck.picture.lib): media types (ofImage under its obfuscated name qJ).
package com.luck.picture.lib.config;

import java.io.File;
import java.util.Locale;

public class PictureMimeType {
    public static int qJ() {
        return 1;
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
}
