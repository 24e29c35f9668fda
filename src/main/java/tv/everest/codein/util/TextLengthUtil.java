package tv.everest.codein.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextLengthUtil {
    /**
     * Digits and letters are halved separately and rounded down, and any other character counts
     * zero; e.g. three letters, two digits and one Chinese character give 1 + 1 + 1 = 3.
     */
    public static boolean isLengthWithin(String str, int i) {
        Pattern digitPattern = Pattern.compile("[0-9]*");
        Pattern letterPattern = Pattern.compile("[a-zA-Z]");
        Pattern chinesePattern = Pattern.compile("[一-龥]");
        List digits = new ArrayList();
        List letters = new ArrayList();
        List chineseChars = new ArrayList();
        char[] chars = str.toCharArray();
        for (int i2 = 0; i2 < chars.length; i2++) {
            String str2 = chars[i2] + "";
            Matcher matcher = digitPattern.matcher(str2);
            Matcher matcher2 = letterPattern.matcher(str2);
            Matcher matcher3 = chinesePattern.matcher(str2);
            if (matcher.matches()) {
                digits.add(str2);
            }
            if (matcher2.matches()) {
                letters.add(str2);
            }
            if (matcher3.matches()) {
                chineseChars.add(str2);
            }
        }
        // a Chinese character counts as one, two digits or letters count as one
        if (chineseChars.size() + (digits.size() / 2) + (letters.size() / 2) <= i) {
            return true;
        }
        return false;
    }
}
