/*
 * Converts between second-based timestamp strings and formatted dates, builds
 * today/tomorrow/day-after labels and weekday names from string resources, and lists the next
 * seven days as dates or labels. Some helpers pin the calendar to GMT+8, while others use the
 * device's default zone. getRelativeDay takes milliseconds, but getRelativeDate and
 * formatTimestamp take seconds. The static current*Text fields are shared scratch state that
 * several methods overwrite, so they hold whatever the last call wrote.
 */
package tv.everest.codein.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import tv.everest.codein.R;
import tv.everest.codein.util.language.LanguageUtil;

public class DateTimeUtil {
    /**
     * 格式化时间戳为日期
     */
    public static String formatTimestamp(String timestamp, String pattern) {
        // An empty or null pattern falls back to the full date-time layout.
        if (TextUtils.isEmpty(pattern)) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }

        // An empty timestamp returns "" before parsing; non-numeric text throws
        // NumberFormatException from parseLong.
        if (TextUtils.isEmpty(timestamp)) {
            return "";
        }
        // The input is seconds, so it is scaled to milliseconds; for example, "1700000000" becomes
        // 1700000000000.
        Long lonStr = Long.parseLong(timestamp) * 1000;
        // The text is formatted in the device's default time zone, with Locale.CHINA symbols.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(lonStr));
    }

    /**
     * 日期格式字符串转换成时间戳
     * @param date 字符串日期
     * @param format 如：yyyy-MM-dd HH:mm:ss
     */
    public static String parseToTimestamp(String date,String format) {
        String rs = "";
        try {
            // Parses in the default zone and locale; integer division truncates the milliseconds
            // to whole seconds.
            rs = String.valueOf(new SimpleDateFormat(format).parse(date).getTime()/1000) ;
        } catch (Exception e) {
            // Any failure, such as unparseable text or a null format, is logged, and "" is
            // returned.
            e.printStackTrace();
        }
        return rs;
    }

    /**
     * 当前时间戳
     */
    public static String currentTimestamp() {
        // Integer division drops the sub-second part.
        return String.valueOf(System.currentTimeMillis()/1000) ;
    }

    /**
     * 获取(相对于今天[0, 1, 2])的日期表示
     */
    public static String getRelativeDay(long lTime) {
        TimeZone tz = Calendar.getInstance().getTimeZone(); // 获取时区
        // The raw offset excludes daylight saving. Adding it to UTC milliseconds gives local
        // wall-clock time, so dividing by 86,400,000 yields a local day number; for example, UTC+8
        // adds 28,800,000.
        int diff = tz.getRawOffset();
        long srcDay = (System.currentTimeMillis() + diff) / (1000 * 60 * 60 * 24);
        long destDay = (lTime + diff) / (1000 * 60 * 60 * 24);

        String month_day;
        // A difference of 0, 1 or 2 days gets a label; past days and days further ahead fall
        // through to month-day text.
        long daydiff = destDay - srcDay;
        if (daydiff == 0) {
            month_day = AppUtils.getString(R.string.today);
        } else if (daydiff == 1) {
            month_day = AppUtils.getString(R.string.tomorrow);
        } else if (daydiff == 2) {
            month_day = AppUtils.getString(R.string.the_day_after_tomorrow);
        } else {
            // lTime is milliseconds here, so it is divided by 1000, because formatTimestamp
            // multiplies by 1000 again.
            String srcString = formatTimestamp(String.valueOf(lTime/1000), "yyyy-MM-dd HH:mm:ss");
            srcString = srcString.replaceAll(" ", "");
            // The space sits at index 10, so characters 5 to 9 are the "MM-dd" part either way.
            month_day = srcString.substring(5, 10);
        }
        return month_day;
    }

    /**
     * 获取(相对于今天[0, 1, 2])的日期表示
     */
    public static String getRelativeDate(long timestamp) {
        String result = "";
        // The input is seconds.
        Date date = new Date(timestamp * 1000);
        // get today
        Calendar calendar = Calendar.getInstance();
        // Truncates now to local midnight in the default zone, which is the start of the "today"
        // window.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date today = calendar.getTime();
        // get tomorrow
        Date tomorrow = new Date(today.getTime() + 24 * 60 * 60 * 1000);
        // get the day after tomorrow
        Date theDayAfterTomorrow = new Date(tomorrow.getTime() + 24 * 60 * 60 * 1000);

        // Each window is half-open: it includes its start instant and excludes the next midnight.
        if (!date.before(today) && date.before(tomorrow)) {
            result = AppUtils.getString(R.string.today);
        } else if (!date.before(tomorrow) && date.before(theDayAfterTomorrow)) {
            result = AppUtils.getString(R.string.tomorrow);
        } else if (!date.before(theDayAfterTomorrow) && date.before(new Date(theDayAfterTomorrow.getTime() + 24 * 60 * 60 * 1000))) {
            result = AppUtils.getString(R.string.the_day_after_tomorrow);
        } else {
            // All other days, past ones included, use the month-day pattern with literal month and
            // day characters.
            result = new SimpleDateFormat("MM月dd日", Locale.CHINA).format(date);
        }

        return result;
    }

    /**
     * Shared scratch fields that getMonthDayText, getTodayDateText, getTodayWeekday and
     * getNextSevenMonthDayLabels overwrite.
     */
    private static String currentMonthText;
    private static String currentDayText;
    private static String currentWeekdayText;
    private static String currentYearText;
    public static String getMonthDayText() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // Calendar.MONTH is zero-based, hence +1. Neither month nor day is zero-padded, so for
        // example the output is "3/5" when lan is not 1.
        currentMonthText = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        currentDayText = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        // lan为1时使用“月”“日”文字，否则使用“/”分隔
        int lan = LanguageUtil.getLanguageType(AppUtils.getContext());
        String currentDate = currentMonthText + (lan == 1 ? AppUtils.getString(R.string.month) : "/") + currentDayText + (lan == 1 ? AppUtils.getString(R.string.day) : "");
        return currentDate;
    }
    public static String getTodayDateText() {
        Calendar calendar = Calendar.getInstance();
        // GMT+8 is forced here regardless of the device's zone.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        currentYearText = String.valueOf(calendar.get(Calendar.YEAR));
        // Zero-padded to yyyy-MM-dd.
        currentMonthText = (calendar.get(Calendar.MONTH) + 1) < 10 ? "0" + (calendar.get(Calendar.MONTH) + 1) : String.valueOf(calendar.get(Calendar.MONTH) + 1);
        currentDayText = calendar.get(Calendar.DAY_OF_MONTH) < 10 ? "0" + calendar.get(Calendar.DAY_OF_MONTH) : String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        String currentDate = currentYearText + "-" + currentMonthText + "-" + currentDayText;
        return currentDate;
    }

    //使用SimpleDateFormat获取当前时间，并带上时区偏移
    public static String getDate() {
        // The "ZZ" pattern appends an RFC 822 offset such as +0800 for the device's default zone.
        String date =new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZZ").format(new Date(System.currentTimeMillis()));
        return date;
    }

    /**
     * 获取当前年份
     * */
    public static String getCurrentYear() {

        Calendar now = Calendar.getInstance();

        // Uses the device's default zone, unlike the GMT+8 helpers.
        return String.valueOf(now.get(Calendar.YEAR));
    }


    public static String getTodayWeekday() {
        Calendar now = Calendar.getInstance();
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so exactly one branch below
        // matches.
        currentWeekdayText = String.valueOf(now.get(Calendar.DAY_OF_WEEK));

        if ("1".equals(currentWeekdayText)) {
            currentWeekdayText = AppUtils.getString(R.string.sunday);
        } else if ("2".equals(currentWeekdayText)) {
            currentWeekdayText = AppUtils.getString(R.string.monday);
        } else if ("3".equals(currentWeekdayText)) {
            currentWeekdayText = AppUtils.getString(R.string.tuesday);
        } else if ("4".equals(currentWeekdayText)) {
            currentWeekdayText = AppUtils.getString(R.string.wednesday);
        } else if ("5".equals(currentWeekdayText)) {
            currentWeekdayText = AppUtils.getString(R.string.thursday);
        } else if ("6".equals(currentWeekdayText)) {
            currentWeekdayText = AppUtils.getString(R.string.friday);
        } else if ("7".equals(currentWeekdayText)) {
            currentWeekdayText = AppUtils.getString(R.string.saturday);
        }
        return currentWeekdayText;
    }

    public static String getWeek(String pTime) {
        String Week = "";
        // Parses "yyyy-MM-dd" in the default zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(format.parse(pTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Only one of these separate checks can match, so Week ends up holding a single name.
        if (c.get(Calendar.DAY_OF_WEEK) == 1) {
            Week += AppUtils.getString(R.string.sunday);
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 2) {
            Week += AppUtils.getString(R.string.monday);
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 3) {
            Week += AppUtils.getString(R.string.tuesday);
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 4) {
            Week += AppUtils.getString(R.string.wednesday);
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 5) {
            Week += AppUtils.getString(R.string.thursday);
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 6) {
            Week += AppUtils.getString(R.string.friday);
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 7) {
            Week += AppUtils.getString(R.string.saturday);
        }
        return Week;
    }

    public static List<String> getNextSevenDates() {
        List<String> dateList = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // Formats today plus the six following days as "yyyy-MM-dd", giving seven strings in
        // order.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = formatter.format(calendar.getTime());
        dateList.add(currentDate);
        for (int i = 0; i < 6; i++) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            currentDate = formatter.format(calendar.getTime());
            dateList.add(currentDate);
        }
        return dateList;
    }

    public static List<String> getNextSevenMonthDayLabels() {
        List<String> dateList = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // Fields are read before add, so the first label is today and the seventh is six days
        // later.
        for (int i = 0; i < 7; i++) {
            currentYearText = String.valueOf(calendar.get(Calendar.YEAR));
            currentMonthText = String.valueOf(calendar.get(Calendar.MONTH) + 1);
            currentDayText = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
            int lan = LanguageUtil.getLanguageType(AppUtils.getContext());
            String currentDate = currentMonthText + (lan == 1 ? AppUtils.getString(R.string.month) : "/") + currentDayText+ (lan == 1 ? AppUtils.getString(R.string.day) : "");
            dateList.add(currentDate);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dateList;
    }

    public static String getCurrentHour() {
        Calendar calendar = Calendar.getInstance();
        // Hour of day from 0 to 23, unpadded; for example, 9 gives "9".
        return String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
    }

    public static String getCurrentMinute() {
        Calendar calendar = Calendar.getInstance();
        // Minute from 0 to 59, unpadded; for example, 5 gives "5" rather than "05".
        return String.valueOf(calendar.get(Calendar.MINUTE));
    }

    public static List<String> getNextSevenDayLabels() {
        List<String> dateList = new ArrayList<>();
        List<String> dates = getNextSevenDates();
        for (String date : dates) {
            // The first entry, which is today in the same zone as the others, gets the "today"
            // label. Every other entry gets its weekday name.
            if(date.equals(dates.get(0))) {
                dateList.add(AppUtils.getString(R.string.today));
            }else {
                // getWeek re-parses the "yyyy-MM-dd" string to find its weekday.
                dateList.add(getWeek(date));
            }

        }
        return dateList;
    }

    public static int getAge(Date birthDay) {
        int age = 0;
        // A null birthday returns 0.
        if (birthDay != null) {
            Calendar cal = Calendar.getInstance();
            //当前年
            int yearNow = cal.get(Calendar.YEAR);
            //当前月
            int monthNow = cal.get(Calendar.MONTH) + 1;
            //当前日
            int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
            // Today's fields are read first because the same Calendar is then reused for the
            // birthday.
            cal.setTime(birthDay);
            // 出生年
            int yearBirth = cal.get(Calendar.YEAR);
            // 出生月
            int monthBirth = cal.get(Calendar.MONTH) + 1;
            // 出生日
            int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);
            // 当前年份与出生年份相减，初步计算年龄
            age = yearNow - yearBirth;
            // 当前月份与出生日期的月份相减，如果月份小于0 则减1
            int monthDiff = monthNow - monthBirth;
            // 当前月份于出生月份相等的情况，这种情况属于特殊情况，必须比较具体的天日，计算方法与月份相减的方法一样
            int dayDiff = dayOfMonthNow - dayOfMonthBirth;
            //如果计算出来的结果小于等于0 则置为0
            if (age <= 0) {
                age = 0;
            }
            // For example, now month 3 day 5 and birth month 3 day 10 thirty years earlier: age
            // starts at 30, monthDiff is 0 and dayDiff is -5, so the result is 29.
            if (monthDiff < 0) {
                age = age - 1;
            } else { // 如果当前月份和出生日期的月份相同
                //如果当前的日期小于出生的日号，则减一岁
                if (monthDiff == 0 && dayDiff < 0) {
                    age = age - 1;
                }
            }
        }
        return age;
    }

    /**
     * 将string类型时间转换成date类型，解析失败返回null
     *
     * @param strTime string类型的时间
     */
    public static Date getDate(String strTime) {
        Date date=null;
        try {
            // The text must match "yyyy-MM-dd HH:mm:ss" and is read in the default zone.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
           return formatter.parse(strTime);
        } catch (Exception exception) {
            return date;
        }
    }

}
