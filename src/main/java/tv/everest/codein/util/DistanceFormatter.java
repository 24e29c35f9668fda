/*
 * Turns a distance in metres into a short label and colours only its numeric part with the given
 * colour. At 1000 and above it shows kilometres with one decimal; from 100 to 999 it keeps the
 * leading digit as hundreds of metres; below 100 it shows "<100m".
 */
package tv.everest.codein.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import java.text.DecimalFormat;

public class DistanceFormatter {

    public static SpannableStringBuilder buildDistanceText(double distance, int foregroundColor) {
        String distanceText;
        // The "#.0" pattern keeps one decimal place; for example, 1234 becomes 1.234 and prints as
        // "1.2".
        DecimalFormat format = new DecimalFormat("#.0");
        int spanLength;
        if (distance >= 1000) {
            distance = distance / 1000;
            distanceText = format.format(distance) + "km";
            spanLength = format.format(distance).length();
        } else if (distance >= 100 && distance < 1000) {
            // Takes the first digit of the value as hundreds; for example, 356.7 gives "3" and
            // then "300m".
            distanceText = String.valueOf(distance).substring(0, 1) + "00m";
            spanLength = (String.valueOf(distance).substring(0, 1) + "00").length();
        } else {
            distanceText = "<100m";
            // A span length of 4 covers "<100", so only "m" keeps the default colour.
            spanLength = 4;
        }

        SpannableStringBuilder mSpannableStringBuilder = new SpannableStringBuilder(distanceText);
        ForegroundColorSpan fcs = new ForegroundColorSpan(foregroundColor);//设置前景色
        // The span covers [0, spanLength), so the unit suffix is never coloured.
        mSpannableStringBuilder.setSpan(fcs, 0, spanLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置数值部分的字体颜色

        return mSpannableStringBuilder;

    }
}
