package tv.everest.codein.util;

import tv.everest.codein.R;

public class ZodiacUtil {
    /**
     * i is the month (1 to 12) and i2 the day; a day before that month's cutoff takes the previous
     * sign. The capricom label sits at both ends, so January 10 (10 < 20) gives index 0 and
     * December 25 (25 >= 22) gives index 12. Months outside 1 to 12 throw
     * ArrayIndexOutOfBoundsException.
     */
    public static String getZodiacName(int i, int i2) {
        String[] strArr = {AppUtils.getString(R.string.capricom), AppUtils.getString(R.string.aquarius), AppUtils.getString(R.string.pisces), AppUtils.getString(R.string.aries), AppUtils.getString(R.string.taurus), AppUtils.getString(R.string.gemini), AppUtils.getString(R.string.cacer), AppUtils.getString(R.string.leo), AppUtils.getString(R.string.virgo), AppUtils.getString(R.string.libra), AppUtils.getString(R.string.scorpio), AppUtils.getString(R.string.sagittarius), AppUtils.getString(R.string.capricom)};
        // per month, the day on which the next sign begins
        return strArr[i2 < new int[]{20, 19, 21, 21, 21, 22, 23, 23, 23, 23, 22, 22}[i + -1] ? i - 1 : i];
    }

    public static int getZodiacDrawable(int i, int i2) {
        String[] strArr = {AppUtils.getString(R.string.capricom), AppUtils.getString(R.string.aquarius), AppUtils.getString(R.string.pisces), AppUtils.getString(R.string.aries), AppUtils.getString(R.string.taurus), AppUtils.getString(R.string.gemini), AppUtils.getString(R.string.cacer), AppUtils.getString(R.string.leo), AppUtils.getString(R.string.virgo), AppUtils.getString(R.string.libra), AppUtils.getString(R.string.scorpio), AppUtils.getString(R.string.sagittarius), AppUtils.getString(R.string.capricom)};
        if (i2 < new int[]{20, 19, 21, 21, 21, 22, 23, 23, 23, 23, 22, 22}[i - 1]) {
            i = i - 1;
        }
        // Same index as getZodiacName, e.g. March 21 gives 3, aries; -1 is unreachable for valid
        // months.
        return i == 0 ? R.drawable.capricom : i == 1 ? R.drawable.aquarius : i == 2 ? R.drawable.pisces : i == 3 ? R.drawable.aries : i == 4 ? R.drawable.taurus : i == 5 ? R.drawable.gemini : i == 6 ? R.drawable.cacer : i == 7 ? R.drawable.leo : i == 8 ? R.drawable.virgo : i == 9 ? R.drawable.libra : i == 10 ? R.drawable.scorpio : i == 11 ? R.drawable.sagittarius : i == 12 ? R.drawable.capricom : -1;
    }
}
