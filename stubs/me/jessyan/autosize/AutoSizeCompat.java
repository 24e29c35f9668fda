// Stand-in for AndroidAutoSize (me.jessyan.autosize): no density conversion.
package me.jessyan.autosize;

import android.content.res.Resources;

public class AutoSizeCompat {
    public static void autoConvertDensityOfGlobal(Resources resources) {
    }
}
