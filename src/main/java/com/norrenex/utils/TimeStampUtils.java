/*
 * Builds chart labels and compact time strings. The day-range helpers parse a "yyyy-MM-dd" string,
 * step a Calendar back one day at a time, and format each day; getPastByMonthDayArray turns those
 * same strings into "MM-dd". The month, week and year helpers take the same input, use java.time
 * on API level 26 and above, and fall back to SimpleDateFormat and Calendar below it; both paths
 * give "MM/dd" or "MM" labels. Errors are handled differently per method: some print a stack trace
 * and return an empty list or null, while the java.time branches let parse exceptions propagate.
 */
package com.norrenex.utils;

import android.content.Context;
import android.os.Build;

import com.norrenex.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class TimeStampUtils {

    /**
     * 得到月份string
     *
     * @param num 跨度
     */
    public static ArrayList<String> getPostStringDateFromMonth(int num) {

        ArrayList<String> arrayList = new ArrayList<>();
        // Counts j down from num-1 to 0, so the list runs oldest first and ends with the current
        // month; num 3 gives two months back, one back, then now, and num 0 or less gives an empty
        // list.
        for (int j = num - 1; j >= 0; j--) {

            try {
                Calendar calendar = Calendar.getInstance();
                calendar.get(Calendar.MONTH);
                // Calendar.add rolls across years, so going back two months from January gives
                // November of the previous year.
                calendar.add(Calendar.MONTH, -j);
                SimpleDateFormat df = new SimpleDateFormat("yyyy/MM");//设置日期格式

                String time = df.format(calendar.getTime()); //时间
                arrayList.add(time);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return arrayList;
    }

    /**获取今天*/
    public static String getToDay() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        return df.format(new Date()); //时间
    }


    public static ArrayList<String> getPastByMonthDayArray(String date, int num) {

        ArrayList<String> arrayList = new ArrayList<>();
        // Each of the num+1 "yyyy-MM-dd" strings is parsed again and reformatted as "MM-dd"; an
        // unparsable start date yields an empty list here.
        for (String s : getPastStringArray(date, num)) {

            arrayList.add(dateForStringDates(stringForDateDay(s)));
        }

        return arrayList;
    }

    /**
     * 过去num天的日期数组
     */
    public static ArrayList<String> getPastStringArray(String date, int num) {
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
            Date ds = df.parse(date);

            return getPastStringArrayByDate(ds, num);

        } catch (ParseException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public static ArrayList<String> getPastStringArrayByDate(Date d, int num) {
        ArrayList<String> arrayList = new ArrayList<>();
        // Walks index from num down to 0, giving num+1 entries, oldest first and ending with d
        // itself; num 2 gives two days before, one day before, then d.
        for (int index = num; index >= 0; index--) {
            arrayList.add(getPastDateString(index, d));
        }
        return arrayList;
    }

    public static String getPastDateString(int daysAgo, Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The default lenient Calendar normalises a day-of-month of zero or less into the previous
        // month, so day 1 minus 3 lands three days earlier.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - daysAgo);
        Date pastDate = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        return simpleDateFormat.format(pastDate);
    }

    /**
     * 小时格式化
     */
    public static String parseHour(int time) {
        // Divides seconds by 3600 for whole hours, padded to at least two digits; 7325 gives "02",
        // and 100 hours or more gives three digits.
        return String.format("%02d", time / 3600);
    }

    /**
     * 小时 分钟格式化
     */
    public static String parseMinute(int time) {
        // No separator is added: 7325 gives h 2 and m 122 % 60 = 2, so "0202".
        int m = time / 60 % 60;
        int h = time / 3600;
        return String.format("%02d", h) + String.format("%02d", m);
    }

    /**
     * 小时 分 秒格式化
     */
    public static String parseSecond(int time) {
        // 7325 gives h 2, m 2 and s 5, joined as "020205".
        int s = time % 60;
        int m = time / 60 % 60;
        int h = time / 3600;
        return String.format("%02d", h) + String.format("%02d", m) + String.format("%02d", s);
    }


    public static String dateForStringDates(Date d) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd");//设置日期格式
        return simpleDateFormat.format(d);
    }

    /**
     * Prints the stack trace and returns null when the text does not parse as "yyyy-MM-dd".
     */
    public static Date stringForDateDay(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        Date parsed = null;
        try {
            parsed = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return parsed;
    }

    /**
     * 获取该月的每一天
     */
    public static ArrayList<String> getDaysInMonth(String originTime) {
        ArrayList<String> arrayList = new ArrayList<String>();

        // Below API level 26 java.time is not used, so Calendar does the month arithmetic.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            try {

                SimpleDateFormat format = new SimpleDateFormat("MM/dd");
                SimpleDateFormat originFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date date = originFormat.parse(originTime);
                Calendar cal = Calendar.getInstance();
                if (date != null)
                    cal.setTime(date);
                else {
                    System.out.println("ming-----------日期格式错误--" + originTime);
                    return null;
                }
                // getActualMaximum takes leap years into account, so a February date in a leap
                // year gives 29 labels.
                int day = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
                for (int j = 1; j <= day; j++) {
                    // Only the day field changes, so the month and year parsed from originTime
                    // stay fixed while each day is formatted as "MM/dd".
                    cal.set(Calendar.DAY_OF_MONTH, j);
                    arrayList.add(format.format(cal.getTime()));

                }
            } catch (ParseException e) {
                e.printStackTrace();
                System.out.println("ming-----------日期解析错误--" + originTime);
                return null;
            }
        } else {
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
            // LocalDate.parse throws DateTimeParseException on bad input, which is not caught
            // here, whereas the older branch returns null.
            LocalDate localDate = LocalDate.parse(originTime, formatter);
// 获取当前月份的天数
            int dayOfMonth = YearMonth.of(localDate.getYear(), localDate.getMonth()).lengthOfMonth();
// 遍历该月的每一天
            for (int j = 1; j <= dayOfMonth; j++) {
                LocalDate date = LocalDate.of(localDate.getYear(), localDate.getMonth(), j);
                String string = date.format(DateTimeFormatter.ofPattern("MM/dd"));
                arrayList.add(string);
            }

        }

        return arrayList;
    }

    /**
     * 获取该周的每一天
     */
    public static ArrayList<String> getDaysInWeek(String originTime) {
        ArrayList<String> arrayList = new ArrayList<String>();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            try {
                SimpleDateFormat format = new SimpleDateFormat("MM/dd");
                SimpleDateFormat originFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date date = originFormat.parse(originTime);
                Calendar cal = Calendar.getInstance();
                // 一周从周一开始，与下方LocalDate分支一致
                cal.setFirstDayOfWeek(Calendar.MONDAY);
                if (date != null) {
                    cal.setTime(date);
                } else {
                    System.out.println("ming-----------日期格式错误--" + originTime);
                    return null;
                }
                // 设置当前时间为本周一
                cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                Date startOfWeek = cal.getTime();
                // 获取本周日的日期
                cal.add(Calendar.DAY_OF_WEEK, 6);
                Date endOfWeek = cal.getTime();
                cal.setTime(startOfWeek);
                // Iterates from the restored Monday through the Sunday, inclusive, giving seven
                // labels.
                while (!cal.getTime().after(endOfWeek)) {
                    Date dayOfWeek = cal.getTime();
                    arrayList.add(format.format(dayOfWeek));
                    cal.add(Calendar.DAY_OF_MONTH, 1); // 日期加1，移动到下一天
                }
            } catch (ParseException e) {
                e.printStackTrace();
                System.out.println("ming-----------日期解析错误--" + originTime);
                return null;
            }
        } else {
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
            LocalDate localDate = LocalDate.parse(originTime, formatter);
            // 计算本周一的日期
            LocalDate startOfWeek = localDate.with(DayOfWeek.MONDAY);
            // 获取本周日的日期
            LocalDate endOfWeek = localDate.with(DayOfWeek.SUNDAY);

            while (!startOfWeek.isAfter(endOfWeek)) {
                String string = startOfWeek.format(DateTimeFormatter.ofPattern("MM/dd"));
                arrayList.add(string);
                startOfWeek = startOfWeek.plusDays(1); // 日期加1，移动到下一天
            }
        }

        return arrayList;
    }

    /**
     * Returns seven localized day names, Monday first, in the same order as the labels from
     * getDaysInWeek.
     */
    public static ArrayList<String> getWeekString(Context context) {
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            switch (i) {
                case 0:
                    arrayList.add(context.getString(R.string.chart_monday));
                    break;
                case 1:
                    arrayList.add(context.getString(R.string.chart_tuesday));
                    break;
                case 2:
                    arrayList.add(context.getString(R.string.chart_wednesday));
                    break;
                case 3:
                    arrayList.add(context.getString(R.string.chart_thursday));
                    break;
                case 4:
                    arrayList.add(context.getString(R.string.chart_friday));
                    break;
                case 5:
                    arrayList.add(context.getString(R.string.chart_saturday));
                    break;
                case 6:
                    arrayList.add(context.getString(R.string.chart_sunday));
                    break;
            }
        }
        return arrayList;
    }

    /**
     * 获取一年的12个月
     */
    public static ArrayList<String> getMonthsInYear(String originTime) {
        ArrayList<String> arrayList = new ArrayList<String>();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            try {
                SimpleDateFormat originFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date date = originFormat.parse(originTime);
                Calendar cal = Calendar.getInstance();
                if (date != null) {
                    cal.setTime(date);
                } else {
                    System.out.println("ming-----------日期格式错误--" + originTime);
                    return null;
                }
                cal.get(Calendar.YEAR);
                SimpleDateFormat format = new SimpleDateFormat("MM");
                // Moving to day 1 first stops a date such as the 31st from rolling into the next
                // month when the month is changed to a shorter one.
                cal.set(Calendar.DAY_OF_MONTH, 1);
                for (int i = 0; i < 12; i++) {
                    // Calendar months are zero-based, so indexes 0 to 11 format as "01" to "12".
                    cal.set(Calendar.MONTH, i);
                    arrayList.add(format.format(cal.getTime()));
                }
            } catch (ParseException e) {
                e.printStackTrace();
                System.out.println("ming-----------日期解析错误--" + originTime);
                return null;
            }
        } else {
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
            LocalDate localDate = LocalDate.parse(originTime, formatter);
            // 获取当前年份
            int year = localDate.getYear();
            // 遍历一年的每个月
            for (int month = 1; month <= 12; month++) {
                // The year only feeds YearMonth; the output is always "01" to "12", whatever date
                // is given.
                arrayList.add(YearMonth.of(year, month).format(DateTimeFormatter.ofPattern("MM")));
            }
        }

        return arrayList;
    }

}
