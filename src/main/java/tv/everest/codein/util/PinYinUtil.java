package tv.everest.codein.util;

import android.icu.text.Transliterator;
import android.text.TextUtils;

public class PinYinUtil {
    private static Transliterator transliterator;

    /**
     * Chinese characters become their pinyin (accents dropped), other text stays as it is. An empty
     * name gives "#", the initial the lists use for names outside A-Z.
     */
    public static synchronized String getPinYin(String text) {
        if (TextUtils.isEmpty(text)) {
            return "#";
        }
        try {
            if (transliterator == null) {
                transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            }
            return transliterator.transliterate(text);
        } catch (Throwable e) {
            return text;
        }
    }

    public static String toPinYin(String text) {
        return getPinYin(text);
    }
}
