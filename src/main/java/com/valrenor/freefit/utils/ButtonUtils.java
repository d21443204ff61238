package com.valrenor.freefit.utils;

/**
 * Guards a button against a double tap.
 */
public class ButtonUtils {
    private static final long DIFF = 1000;
    private static long lastClickTime;
    private static int lastButtonId = -1;

    /** True when the same button was tapped less than a second ago. */
    public static boolean isFastDoubleClick(int buttonId) {
        long time = System.currentTimeMillis();
        boolean fast = lastButtonId == buttonId && time - lastClickTime < DIFF;
        lastClickTime = time;
        lastButtonId = buttonId;
        return fast;
    }
}
