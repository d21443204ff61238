package com.valrenor.freefit.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Track helpers: distance between two points and time stamps as text.
 */
public class AMapUtil {
    private static final double EARTH_RADIUS = 6378137.0;

    /** The distance in metres between two points (great circle). */
    public static double getDistance(double lon1, double lat1, double lon2, double lat2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lon1) - Math.toRadians(lon2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        return s * EARTH_RADIUS;
    }

    /** time (ms since 1970) in the given pattern, in the phone's time zone. */
    public static String formatUTC(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(time));
    }
}
