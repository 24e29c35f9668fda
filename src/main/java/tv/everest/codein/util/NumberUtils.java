/*
 * Left-pads numbers below ten with one zero, so 7 gives "07" and 12 stays "12".
 */
package tv.everest.codein.util;

public class NumberUtils {

  public static String padZero(int num) {
    return num < 10 ? "0" + num : String.valueOf(num);
  }
}
