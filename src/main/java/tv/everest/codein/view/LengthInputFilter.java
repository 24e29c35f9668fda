package tv.everest.codein.view;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Caps the text at a maximum measured by calculateLength. With wide set, every character beyond
 * ASCII (Chinese, emoji) counts 2.
 */
public class LengthInputFilter implements InputFilter {
    private final int max;
    private final boolean wide;

    public LengthInputFilter(int max) {
        this(max, false);
    }

    protected LengthInputFilter(int max, boolean wide) {
        this.max = max;
        this.wide = wide;
    }

    public static int calculateLength(CharSequence s, boolean wide) {
        int len = 0;
        for (int i = 0; i < s.length(); ) {
            int cp = Character.codePointAt(s, i);
            len += wide && cp > 0x7f ? 2 : 1;
            i += Character.charCount(cp);
        }
        return len;
    }

    public static int countLength(CharSequence s, boolean wide) {
        return calculateLength(s, wide);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int keep = max - calculateLength(dest.subSequence(0, dstart), wide)
                - calculateLength(dest.subSequence(dend, dest.length()), wide);
        int i = start;
        while (i < end) {
            int cp = Character.codePointAt(source, i);
            keep -= wide && cp > 0x7f ? 2 : 1;
            if (keep < 0) break;
            i += Character.charCount(cp);
        }
        return i == end ? null : source.subSequence(start, i);
    }
}
