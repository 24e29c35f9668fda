/*
 * Checks text against a length limit in which each CJK ideograph from 一 to 龥 counts as one, while
 * digits and ASCII letters each count as half.
 */
package tv.everest.codein.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextLengthUtil {
    public static boolean isLengthWithin(String text, int maxLength) {
        Pattern digitPattern = Pattern.compile("[0-9]*");
        Pattern letterPattern = Pattern.compile("[a-zA-Z]");
        Pattern chinesePattern = Pattern.compile("[一-龥]");
        List<String> digits = new ArrayList<>();
        List<String> letters = new ArrayList<>();
        List<String> chineseChars = new ArrayList<>();
        char[] chars = text.toCharArray();
        // Characters outside all three classes add nothing, and each kind's half rounds down, so
        // "ab1中" gives 1 + 0 + 1 = 2.
        for (int index = 0; index < chars.length; index++) {
            String ch = chars[index] + "";
            // Each pattern is matched against one character, so "[0-9]*" acts as a single-digit
            // test.
            Matcher digitMatcher = digitPattern.matcher(ch);
            Matcher letterMatcher = letterPattern.matcher(ch);
            Matcher chineseMatcher = chinesePattern.matcher(ch);
            if (digitMatcher.matches()) {
                digits.add(ch);
            }
            if (letterMatcher.matches()) {
                letters.add(ch);
            }
            if (chineseMatcher.matches()) {
                chineseChars.add(ch);
            }
        }
        // a Chinese character counts as one, two digits or letters count as one
        return chineseChars.size() + (digits.size() / 2) + (letters.size() / 2) <= maxLength;
    }
}
