/*
 * Turns a night's time in bed and deep-sleep time into a drawing score from 1 to 5, dividing both
 * by 3600 to compare them as hours; branches are tested from the longest time-in-bed band down,
 * and the first match wins.
 */
package com.norrenex.utils;

/**
 * 计算sleep的状态
 */
public class SleepUtil {

    /**
     * 获取ui绘图的睡眠的状态
     * @param timeInBed 睡眠总时间
     * @param deepSleepTime 睡眠的深睡时间
     */
    public static int getState(long timeInBed, long deepSleepTime) {
        int state = 5;
        // A case that misses a band falls through to the lower ones: 27000 in bed (7.5) with deep
        // exactly 1800 (0.5) is neither above nor below 0.5, so it reaches the 6-hour band and
        // returns 4.
        if (timeInBed / 3600d > 7 && deepSleepTime / 3600d > 0.5) {
            return state;
        } else if (timeInBed / 3600d > 7 && deepSleepTime / 3600d < 0.5) {
            return 4;
        } else if (timeInBed / 3600d > 6 && deepSleepTime / 3600d < 0.5) {
            return 3;
        } else if (timeInBed / 3600d > 6 && deepSleepTime / 3600d >= 0.5 && deepSleepTime / 3600d < 2) {
            return 4;
        } else if (timeInBed / 3600d > 6 && deepSleepTime / 3600d >= 2) {
            return state;
        } else if (timeInBed / 3600d > 5 && deepSleepTime / 3600d < 0.5) {
            return 3;
        } else if (timeInBed / 3600d > 5 && deepSleepTime / 3600d >= 0.5) {
            return 4;
        } else if (timeInBed / 3600d > 3 && deepSleepTime / 3600d < 0.5) {
            state = 2;
            return state;
        } else if (timeInBed / 3600d > 3 && deepSleepTime / 3600d >= 0.5) {
            state = 3;
            return state;
        } else if (timeInBed / 3600d > 2 && deepSleepTime / 3600d < 0.5) {
            state = 1;
            return state;
        } else if (timeInBed / 3600d > 2 && deepSleepTime / 3600d >= 0.5) {
            return 2;
        }
        // Reached when time in bed is 2 hours or less, whatever the deep sleep.
        return 1;
    }
}
