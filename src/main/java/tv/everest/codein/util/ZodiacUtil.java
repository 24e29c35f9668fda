package tv.everest.codein.util;

import tv.everest.codein.R;

public class ZodiacUtil {
    /**
     * month is the month (1 to 12) and day the day; a day before that month's cutoff takes the
     * previous sign. The capricom label sits at both ends, so January 10 (10 < 20) gives index 0
     * and December 25 (25 >= 22) gives index 12. Months outside 1 to 12 throw
     * ArrayIndexOutOfBoundsException.
     */
    public static String getZodiacName(int month, int day) {
        String[] signs = {AppUtils.getString(R.string.capricom), AppUtils.getString(R.string.aquarius), AppUtils.getString(R.string.pisces), AppUtils.getString(R.string.aries), AppUtils.getString(R.string.taurus), AppUtils.getString(R.string.gemini), AppUtils.getString(R.string.cacer), AppUtils.getString(R.string.leo), AppUtils.getString(R.string.virgo), AppUtils.getString(R.string.libra), AppUtils.getString(R.string.scorpio), AppUtils.getString(R.string.sagittarius), AppUtils.getString(R.string.capricom)};
        // per month, the day on which the next sign begins
        return signs[day < new int[]{20, 19, 21, 21, 21, 22, 23, 23, 23, 23, 22, 22}[month + -1] ? month - 1 : month];
    }

    public static int getZodiacDrawable(int month, int day) {
        String[] signs = {AppUtils.getString(R.string.capricom), AppUtils.getString(R.string.aquarius), AppUtils.getString(R.string.pisces), AppUtils.getString(R.string.aries), AppUtils.getString(R.string.taurus), AppUtils.getString(R.string.gemini), AppUtils.getString(R.string.cacer), AppUtils.getString(R.string.leo), AppUtils.getString(R.string.virgo), AppUtils.getString(R.string.libra), AppUtils.getString(R.string.scorpio), AppUtils.getString(R.string.sagittarius), AppUtils.getString(R.string.capricom)};
        if (day < new int[]{20, 19, 21, 21, 21, 22, 23, 23, 23, 23, 22, 22}[month - 1]) {
            month = month - 1;
        }
        // Same index as getZodiacName, e.g. March 21 gives 3, aries; -1 is unreachable for valid
        // months.
        return month == 0 ? R.drawable.capricom : month == 1 ? R.drawable.aquarius : month == 2 ? R.drawable.pisces : month == 3 ? R.drawable.aries : month == 4 ? R.drawable.taurus : month == 5 ? R.drawable.gemini : month == 6 ? R.drawable.cacer : month == 7 ? R.drawable.leo : month == 8 ? R.drawable.virgo : month == 9 ? R.drawable.libra : month == 10 ? R.drawable.scorpio : month == 11 ? R.drawable.sagittarius : month == 12 ? R.drawable.capricom : -1;
    }
}
