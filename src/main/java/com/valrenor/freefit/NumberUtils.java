/*
 * Formats a double with exactly two decimals, cutting extra digits toward zero instead of
 * rounding.
 */
package com.valrenor.freefit;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class NumberUtils {
    private static NumberUtils utils;

    public NumberUtils() {
    }

    public static NumberUtils getInstance() {
        if (utils == null) {
            utils = new NumberUtils();
        }
        return utils;
    }

    public static String format2(double num) {
        DecimalFormat df = new DecimalFormat("0.00");
        // DOWN truncates: 1.239 gives "1.23" and -1.239 gives "-1.23".
        df.setRoundingMode(RoundingMode.DOWN);
        return df.format(num);
    }

}
