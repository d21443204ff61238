package com.valrenor.freefit.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Scales the display metrics so that the screen is designWidth units wide: layouts drawn for a
 * 1080 px wide design keep their proportions on every screen.
 */
public class AdaptScreenUtils {

    public static Resources adaptWidth(Resources resources, int designWidth) {
        DisplayMetrics dm = resources.getDisplayMetrics();
        float newXdpi = (dm.widthPixels * 72f) / designWidth;
        dm.xdpi = newXdpi;
        return resources;
    }
}
