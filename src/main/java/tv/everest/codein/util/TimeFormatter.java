/*
 * Turns second counts and timestamps into display strings. Durations become localized hour, minute
 * and second text or zero-padded clock text, and elapsed time becomes a coarse ago label. Chat
 * timestamps become a time of day, yesterday, the day before, a weekday or a month/day date. Words
 * come from string resources through AppUtils.getContext or NimUIKit.getContext, and where
 * LanguageUtil.getLanguage returns 1 the localized wording replaces AM/PM and slash forms.
 * formatChatTime relies on formatTimeOfDay, isSameWeek and getWeekdayName for its cases.
 */
package tv.everest.codein.util;

import com.netease.nim.uikit.api.NimUIKit;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import tv.everest.codein.R;
import tv.everest.codein.util.language.LanguageUtil;

public class TimeFormatter {
    private static final long DAY_MILLIS = 86400000L;
    private static final long HOUR_MILLIS = 3600000L;
    private static final long MINUTE_MILLIS = 60000L;
    /**
     * 31 days; YEAR_MILLIS below is twelve of these, 372 days.
     */
    private static final long MONTH_MILLIS = 2678400000L;
    private static final int SECONDS_PER_HOUR = 3600;
    private static final int SECONDS_PER_MINUTE = 60;
    private static final long YEAR_MILLIS = 32140800000L;

    /**
     * Receives the unit formatTimeAgo picked: 0 now, 1 minutes, 2 hours, 3 days, 4 months, 5
     * years.
     */
    public interface TimeAgoListener {
        void onUnitSelected(int i);
    }

    /**
     * Units below the largest one are always printed, with no spaces between them: 3725 gives 1
     * hour, 2 minutes and 5 seconds, and 3600 gives 1 hour, 0 minutes and 0 seconds. Under an
     * hour, minutes appear only when non-zero, so 45 gives just 45 seconds.
     */
    public static String formatDuration(int seconds) {
        int hour = 0;
        int minute = 0;
        int seconds2 = 0;
        // The remainder after whole hours is used only on the hour branch.
        int mod = seconds % 3600;
        if (seconds >= 3600) {
            hour = seconds / 3600;
            if (mod != 0) {
                if (mod >= 60) {
                    minute = mod / 60;
                    if (mod % 60 != 0) {
                        seconds2 = mod % 60;
                    }
                } else {
                    seconds2 = mod;
                }
            }
        } else {
            minute = seconds / 60;
            if (seconds % 60 != 0) {
                seconds2 = seconds % 60;
            }
        }
        if (hour == 0) {
            return minute == 0 ? seconds2 + AppUtils.getString(R.string.second) : minute + AppUtils.getString(R.string.minute) + seconds2 + AppUtils.getString(R.string.second);
        } else {
            return hour + AppUtils.getString(R.string.hour) + minute + AppUtils.getString(R.string.minute) + seconds2 + AppUtils.getString(R.string.second);
        }
    }

    /**
     * Gives mm:ss with both parts padded to two digits. Above 3600 the hours are dropped and only
     * the remainder shows, so 3725 gives 02:05. Exactly 3600 takes the else branch and gives
     * 60:00.
     */
    public static String formatMinutesSeconds(int seconds) {
        int mod = seconds % 3600;
        int minute = 0;
        int seconds2 = 0;
        if (seconds > 3600) {
            int hour = seconds / 3600;
            if (mod != 0) {
                if (mod >= 60) {
                    minute = mod / 60;
                    if (mod % 60 != 0) {
                        seconds2 = mod % 60;
                    }
                } else {
                    seconds2 = mod;
                }
            }
        } else {
            minute = seconds / 60;
            if (seconds % 60 != 0) {
                seconds2 = seconds % 60;
            }
        }
        if (minute < 10) {
            if (seconds2 < 10) {
                return "0" + minute + ":0" + seconds2;
            }
            return "0" + minute + ":" + seconds2;
        } else if (seconds2 < 10) {
            return minute + ":0" + seconds2;
        } else {
            return minute + ":" + seconds2;
        }
    }

    /**
     * Zero or negative input gives 00:00:00. Each part is padded to two digits and hours are not
     * capped: 3725 gives 01:02:05, and 360000 gives 100:00:00.
     */
    public static String formatHourMinuteSecond(int seconds) {
        if (seconds <= 0) {
            return "00:00:00";
        }
        StringBuilder timeBuilder = new StringBuilder();
        int hour = seconds / 3600;
        if (hour > 0) {
            seconds -= hour * 3600;
        }
        int minute = seconds / 60;
        if (minute > 0) {
            seconds -= minute * 60;
        }
        timeBuilder.append(hour >= 10 ? "" + hour : "0" + hour).append(":").append(minute >= 10 ? minute + "" : "0" + minute).append(":").append(seconds >= 10 ? seconds + "" : "0" + seconds);
        return timeBuilder.toString();
    }

    /**
     * Picks the largest unit that the elapsed time strictly exceeds and divides by it, truncating,
     * so 90 minutes gives 1 with hour_ago. A future date gives a negative difference and falls
     * through to now. A null date returns null without notifying the listener.
     */
    public static String formatTimeAgo(Date date, TimeAgoListener listener) {
        if (date == null) {
            return null;
        }
        long millis = new Date().getTime() - date.getTime();
        // Boundaries are strict: exactly 24 hours ago does not exceed DAY_MILLIS and reports 24
        // hours.
        if (millis > YEAR_MILLIS) {
            if (listener != null) {
                listener.onUnitSelected(5);
            }
            return (millis / YEAR_MILLIS) + AppUtils.getString(R.string.year_ago);
        } else if (millis > MONTH_MILLIS) {
            if (listener != null) {
                listener.onUnitSelected(4);
            }
            return (millis / MONTH_MILLIS) + AppUtils.getString(R.string.month_ago);
        } else if (millis > DAY_MILLIS) {
            if (listener != null) {
                listener.onUnitSelected(3);
            }
            return (millis / DAY_MILLIS) + AppUtils.getString(R.string.day_ago);
        } else if (millis > HOUR_MILLIS) {
            if (listener != null) {
                listener.onUnitSelected(2);
            }
            return (millis / HOUR_MILLIS) + AppUtils.getString(R.string.hour_ago);
        } else if (millis > MINUTE_MILLIS) {
            if (listener != null) {
                listener.onUnitSelected(1);
            }
            return (millis / MINUTE_MILLIS) + AppUtils.getString(R.string.minute_ago);
        } else {
            if (listener != null) {
                listener.onUnitSelected(0);
            }
            return AppUtils.getString(R.string.now);
        }
    }

    /**
     * Today's times return formatTimeOfDay alone. Earlier dates get a label, or a date, followed
     * by a space and HH:mm. When isShowTime is true the label appears alone.
     */
    public static String formatChatTime(long time, boolean isShowTime) {
        String afternoon;
        Date target = new Date(time);
        Date today = new Date();
        Calendar calendar = Calendar.getInstance();
        // Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so todayStart is the
        // local start of today.
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        Date todayStart = calendar.getTime();
        // Each earlier boundary is a fixed 86400000 ms step back from todayStart.
        Date yesterdayStart = new Date(todayStart.getTime() - 86400000L);
        Date beforeYesterdayStart = new Date(yesterdayStart.getTime() - 86400000L);
        // Formatted once up front and reused by every branch except today's.
        String tempTime = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(target);
        if (!target.before(todayStart)) {
            return formatTimeOfDay(target);
        }
        if (!target.before(yesterdayStart)) {
            afternoon = NimUIKit.getContext().getString(R.string.yesterday);
            if (isShowTime) {
                tempTime = "";
            } else {
                tempTime = " " + tempTime;
            }
            return afternoon + tempTime;
        } else if (!target.before(beforeYesterdayStart)) {
            afternoon = NimUIKit.getContext().getString(R.string.the_day_before_yesterday);
            if (isShowTime) {
                tempTime = "";
            } else {
                tempTime = " " + tempTime;
            }
            return afternoon + tempTime;
        } else if (isSameWeek(target, today)) {
            afternoon = getWeekdayName(target);
            if (isShowTime) {
                tempTime = "";
            } else {
                tempTime = " " + tempTime;
            }
            return afternoon + tempTime;
        } else {
            // The pattern places one literal character after the month and one after the day;
            // language 1 keeps this form.
            afternoon = new SimpleDateFormat("MM\u6708dd\u65e5", Locale.getDefault()).format(target);
            if (LanguageUtil.getLanguage(AppUtils.getContext()) == 1) {
                if (isShowTime) {
                    tempTime = "";
                } else {
                    tempTime = " " + tempTime;
                }
                return afternoon + tempTime;
            }
            // Other languages take the month at 0 to 2 and the day at 3 to 5, skipping the literal
            // between them, so 7 March gives 03/07.
            String str = afternoon.substring(0, 2) + "/" + afternoon.substring(3, 5);
            if (isShowTime) {
                tempTime = "";
            } else {
                tempTime = " " + tempTime;
            }
            return str + tempTime;
        }
    }

    // Rounds half up (rounding mode 4)
    public static long roundToSeconds(long time) {
        // 1500 ms gives 2 and 1499 ms gives 1; intValue narrows the rounded value to int before it
        // is widened back to long.
        return new BigDecimal(time / 1000.0f).setScale(0, 4).intValue();
    }

    /**
     * Reads the hour from the HH:mm text. Language 1 gets a prefix and a space: before_dawn for 0
     * to 4, morning for 5 to 11, afternoon for 12 to 17 and night for 18 to 23. Other languages
     * keep the 24-hour digits and append AM before 12 or PM from 12, e.g. 14:30 PM.
     */
    public static String formatTimeOfDay(Date time) {
        String tempTime = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(time);
        int hour = Integer.parseInt(tempTime.substring(0, 2));
        int language = LanguageUtil.getLanguage(AppUtils.getContext());
        if (hour >= 0 && hour < 5) {
            if (language == 1) {
                tempTime = NimUIKit.getContext().getString(R.string.before_dawn) + " " + tempTime;
            } else {
                tempTime = tempTime + " AM";
            }
            return tempTime;
        } else if (hour >= 5 && hour < 12) {
            if (language == 1) {
                tempTime = NimUIKit.getContext().getString(R.string.morning) + " " + tempTime;
            } else {
                tempTime = tempTime + " AM";
            }
            return tempTime;
        } else if (hour >= 12 && hour < 18) {
            if (language == 1) {
                tempTime = NimUIKit.getContext().getString(R.string.afternoon) + " " + tempTime;
            } else {
                tempTime = tempTime + " PM";
            }
            return tempTime;
        } else if (hour < 18 || hour >= 24) {
            return "";
        } else {
            if (language == 1) {
                tempTime = NimUIKit.getContext().getString(R.string.night) + " " + tempTime;
            } else {
                tempTime = tempTime + " PM";
            }
            return tempTime;
        }
    }

    /**
     * Uses YEAR (field 1), MONTH (field 2, where 11 is December) and WEEK_OF_YEAR (field 3). In
     * the same year, equal week numbers match. Across adjacent years, week numbers are compared
     * only when the earlier-year date is in December, because a late-December week can count as
     * week 1 of the next year and so equal early January's week.
     */
    public static boolean isSameWeek(Date date, Date now) {
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar1.setTime(date);
        calendar2.setTime(now);
        int subYear = calendar1.get(1) - calendar2.get(1);
        if (subYear == 0) {
            if (calendar1.get(3) == calendar2.get(3)) {
                return true;
            }
        } else if (1 == subYear && 11 == calendar2.get(2)) {
            if (calendar1.get(3) == calendar2.get(3)) {
                return true;
            }
        } else if (-1 == subYear && 11 == calendar1.get(2) && calendar1.get(3) == calendar2.get(3)) {
            return true;
        }
        return false;
    }

    public static String getWeekdayName(Date date) {
        // The seven names are loaded from resources on every call, Sunday first.
        String[] weekdays = new String[]{NimUIKit.getContext().getString(R.string.sunday), NimUIKit.getContext().getString(R.string.monday), NimUIKit.getContext().getString(R.string.tuesday), NimUIKit.getContext().getString(R.string.wednesday), NimUIKit.getContext().getString(R.string.thursday), NimUIKit.getContext().getString(R.string.friday), NimUIKit.getContext().getString(R.string.saturday)};
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date);
        // DAY_OF_WEEK (field 7) runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes
        // the array.
        return weekdays[calendar1.get(7) - 1];
    }
}
