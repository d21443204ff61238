package com.valrenor.freefit.utils;

import android.content.Context;

/**
 * Conversions between dp and pixels, and the screen width.
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dp2px(Context context, int dpValue) {
        return dip2px(context, dpValue);
    }

    public static int getScreenWidthPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidthDp(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (getScreenWidthPx(context) / density);
    }
}
