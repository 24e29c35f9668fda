/*
 * Computes a whole-year age from a birth date, measured against the current date, and parses
 * yyyy-MM-dd text into a Date.
 */
package tv.everest.codein.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    /**
     * Subtracts the years, then takes one off if this year's birthday is still ahead. For example,
     * a birth month of 6 against a current month of 5 gives m = -1; equal months with an earlier
     * current day give d < 0. A null date yields 0.
     */
    public static int getAge(Date birthDay) {
        if (birthDay != null) {
            Calendar cal = Calendar.getInstance();
            int yearNow = cal.get(Calendar.YEAR);
            int monthNow = cal.get(Calendar.MONTH) + 1;
            int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
            cal.setTime(birthDay);
            int yearBirth = cal.get(Calendar.YEAR);
            int monthBirth = cal.get(Calendar.MONTH) + 1;
            int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);
            int age = yearNow - yearBirth;
            int m = monthNow - monthBirth;
            int d = dayOfMonthNow - dayOfMonthBirth;
            //出生日期晚于当前时间，无法计算
            if (age <= 0) {
                age = 0;
            }
            if (m < 0) {
                age--;
            } else if (m == 0 && d < 0) {
                age--;
            }
            return age;
        }
        return 0;
    }

    /**
     * Returns null instead of throwing when the text does not parse.
     */
    public static Date parse(String content){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date parse = simpleDateFormat.parse(content);
            return parse;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }
}
