/*
 * Reads string resources through the application object, tests strings for emptiness, and formats
 * a count of seconds as zero-padded hours, minutes and seconds.
 */
package com.valrenor.freefit.utils;

import com.valrenor.freefit.base.BaseApplication;

public class StringUtil {

    public static String getResString(final int resID) {
        return BaseApplication.getApplication().getResources().getString(resID);
    }

    public static boolean isEmpty(String str) {
        // Both a null string and the literal text "null" in any case count as empty. The null
        // check comes second, but "null".equalsIgnoreCase(null) just returns false.
        return "null".equalsIgnoreCase(str) || str == null || "".equalsIgnoreCase(str);
    }


    public static String getTimeStr(long ss) {
        long hour = ss / 3600;
        long rest = ss % 3600;
        long min = rest / 60;
        long sec = rest % 60;
        // For example, 3725 seconds gives 1 hour, rest 125, 2 minutes and 5 seconds, so the result
        // is "01:02:05". Hours of 100 or more print in full.
        return (hour < 10 ? "0" + hour : hour) + ":" + (min < 10 ? "0" + min : min) + ":" + (sec < 10 ? "0" + sec : sec);
    }
}
