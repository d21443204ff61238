/*
 * Converts between date strings, timestamps and minute-of-day indexes. getNumbers parses a
 * yyyy-MM-dd date and, according to the Fill.FORMATTER type, either walks a Calendar through the
 * date's week or month to list MM/dd labels, or builds one HH:mm label per minute.
 * getIndexFromTime and getTimeFromIndex map between those labels and the positions 0–1439.
 */
package com.norrenex.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CharDateUtil {

    private static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getCurrentMonth() {
        // Calendar.MONTH counts from zero, so adding 1 yields 1 for January through 12 for
        // December.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DATE);
    }

    /**
     * 将传入的时间格式转为时间戳
     */
    public static long getTimestamp(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        Date date = null;
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            // A failed parse returns 0, the same value as the epoch itself.
            return 0;
        }
        return date.getTime();
    }

    /**
     * 方法概述：按类型获取指定日期所在周的所有天、所在月的所有天，或一天中的每一分钟
     * 方法参数：@param date 时间字符串
     * 方法参数：@param type 类型
     * 方法返回：时间字符串列表，解析失败时返回null
     */
    public static List<String> getNumbers(String date, Fill.FORMATTER type) {
        try {
            // The date is parsed before the type is checked, so even the per-minute case returns
            // null when the date cannot be parsed.
            Date day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date);
            switch (type) {
                case WEEK:
                    return getDaysOfWeek(day, new SimpleDateFormat("MM/dd", Locale.getDefault()));
                case MONTH:
                    return getDaysOfMonth(day, new SimpleDateFormat("MM/dd", Locale.getDefault()));
                default:
                    List<String> timeStrings = new ArrayList<>();
                    for (int i = 0; i < 24 * 60; i++) {
                        // 24 * 60 = 1440 labels, from "00:00" up to "23:59".
                        timeStrings.add(String.format("%02d:%02d", i / 60, i % 60));
                    }
                    return timeStrings;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also reached when type is null, because switching on a null enum throws a
        // NullPointerException that the catch absorbs.
        return null;
    }

    private static List<String> getDaysOfMonth(Date date, SimpleDateFormat sdf) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DATE, 1);//把日期设置为当月第一天
        List<String> days = new ArrayList<>();
        // Uses the month's actual length for that year, e.g. 29 for February in a leap year, so
        // each day is listed once.
        int maxDate = calendar.getActualMaximum(Calendar.DATE);
        for (int i = 1; i <= maxDate; i++) {
            String day = sdf.format(calendar.getTime());
            days.add(day);
            calendar.add(Calendar.DATE, 1);
        }
        return days;
    }

    private static List<String> getDaysOfWeek(Date date, SimpleDateFormat sdf) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // 设置第一天为周一
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        //设置周时间从周一起（1 周日 2 周一）
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        // With Monday as the start of the week, a Sunday input moves back six days, so the list
        // runs from Monday to Sunday of the input's week.
        List<String> days = new ArrayList<>(7);
        //当前周的7天时间的填充
        for (int i = 0; i < 7; i++) {
            String day = sdf.format(calendar.getTime());
            days.add(day);
            calendar.add(Calendar.DAY_OF_WEEK, 1);
        }
        return days;
    }

    /**
     * 方法概述：将"HH:mm"格式的时间字符串转为一天中的分钟索引，格式不符时返回-1
     */
    public static int getIndexFromTime(String timeStr) {
        // One or two colons are accepted, so "HH:mm:ss" works with the seconds dropped; e.g.
        // "07:30" gives 7 * 60 + 30 = 450.
        if (timeStr.chars().filter(ch -> ch == ':').count() == 1 || timeStr.chars().filter(ch -> ch == ':').count() == 2) {
            String[] parts = timeStr.split(":");
            int hours = Integer.parseInt(parts[0]) * 60;
            int minutes = Integer.parseInt(parts[1]);
            return hours + minutes;
        } else {
            return -1;
        }
    }

    public static String getTimeFromIndex(int index) {
        // Inverse of getIndexFromTime for indexes 0–1439; e.g. 450 gives "07:30".
        return String.format("%02d:%02d", index / 60, index % 60);
    }
}
