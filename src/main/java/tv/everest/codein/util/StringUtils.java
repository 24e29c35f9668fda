package tv.everest.codein.util;

public class StringUtils {

    /**
     * Null, empty or only blanks.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isNumeric(String s) {
        return s != null && s.matches("[0-9]+");
    }

    public static boolean isLetters(String s) {
        return s != null && s.matches("[a-zA-Z]+");
    }

    /**
     * Anything but letters, digits and Chinese characters.
     */
    public static boolean hasSpecialChar(String s) {
        return s != null && !s.matches("[a-zA-Z0-9\u4e00-\u9fa5]*");
    }

    /**
     * A letters-only query matches names through their pinyin, so it may not occur in the name
     * itself; a query with symbols is not highlighted either.
     */
    public static boolean shouldSkipHighlight(String s) {
        return isLetters(s) || hasSpecialChar(s);
    }
}
