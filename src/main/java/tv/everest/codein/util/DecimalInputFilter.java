package tv.everest.codein.util;

import android.text.InputFilter;
import android.text.Spanned;

public class DecimalInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        // Returning null keeps the typed text and "" drops it. A leading "." in an empty field
        // becomes "0.".
        if (charSequence.equals(".") && spanned.toString().length() == 0) {
            return "0.";
        }
        if (!spanned.toString().contains(".")) {
            return null;
        }
        // the text that stays around the replaced range
        String kept = spanned.toString().substring(0, i3) + spanned.toString().substring(i4);
        // only one decimal point
        if (charSequence.toString().contains(".") && kept.contains(".")) {
            return "";
        }
        // at most two digits after the decimal point
        if (kept.contains(".") && i3 > kept.indexOf(".")
                && kept.substring(kept.indexOf(".")).length() == 3) {
            return "";
        }
        return null;
    }
}
