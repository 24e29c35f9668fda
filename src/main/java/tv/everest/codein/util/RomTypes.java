package tv.everest.codein.util;

import android.os.Build;

public class RomTypes {

    /**
     * 1 MIUI, 2 Flyme, 3 stock Android 6.0 or later, 0 otherwise.
     */
    public static int getRomType() {
        if (RomUtils.isMiui()) {
            return 1;
        }
        if (RomUtils.isFlyme()) {
            return 2;
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? 3 : 0;
    }
}
