// Stand-in for PictureSelector (com.luck.picture.lib): DateUtils under its obfuscated name: a duration as mm:ss.
package com.luck.picture.lib.e;

import java.util.Locale;

public final class b {
    private b() {
    }

    public static String aF(long durationMs) {
        long seconds = durationMs / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
