/*
 * Converts between epoch-millisecond timestamps, second counts and date strings, mostly through
 * Calendar and SimpleDateFormat in the device's default time zone, with Joda-Time used for weekday
 * and day-of-month lookups and for the lists of recent days, weeks and months. Other helpers find
 * period boundaries: the start of a day, the next minute or hour, the Monday-to-Sunday span of a
 * week, each day of a month or year, and the ends of the current month. Several methods build on
 * others; the month and year day lists first snap their input to midnight with
 * getStartTimeStampOfDay, and the string getters parse through toTimeInMillis. No state is shared
 * between calls, since every calendar and formatter is created inside the method that uses it.
 */
package com.valrenor.freefit.utils;

import android.content.Context;
import android.util.Log;

import com.valrenor.freefit.App;
import com.valrenor.freefit.R;
import com.elvishew.xlog.XLog;

import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * 时间戳的格式化工具类
 */
public class DateUtils {
    /**
     * 一分钟的毫秒值，用于时间单位转换
     */
    public static long MILLISECOND_OF_MINUTE = 60 * 1000;
    /**
     * The product is computed in int before widening; 3,600,000 fits easily, as does the
     * 86,400,000 of the day constant built from it.
     */
    public static long MILLISECOND_OF_HOUR = 60 * 1000 * 60;
    public static long MILLISECOND_OF_DAY = MILLISECOND_OF_HOUR * 24;
    public static String FORMAT_DATE = "MM月dd日";
    public static String FORMAT_MDHM_CN = "MM月dd日 HH:mm";//月.日.时:分
    /**
     * Pattern used by getTimeForLong, giving the two-digit day of month followed by the two-digit
     * hour.
     */
    public static String FORMAT_TIME = "dd日 HH";
    /**
     * Same value as MILLISECOND_OF_DAY; used as the step between labels in
     * getDayTimeData(Context).
     */
    private static long dayTime = 24 * 60 * 60 * 1000;

    /**
     * 获取某天0点0分0秒的毫秒数
     */
    public static long getStartTimeStampOfDay(Date date) {
        // Works back from the instant by subtracting the local hour, minute, second and
        // millisecond fields. Example: at 14:30:15.250 it subtracts 50,400,000 + 1,800,000 +
        // 15,000 + 250 = 52,215,250 ms. Each int product stays under 82,800,000, so nothing
        // overflows.
        Calendar calendar = Calendar.getInstance();//获得一个日历
        calendar.setTime(date);
        long timeStamp = date.getTime();
        return timeStamp - calendar.get(Calendar.HOUR_OF_DAY) * 60 * 60 * 1000 - calendar.get(Calendar.MINUTE) * 60 * 1000 - calendar.get(Calendar.SECOND) * 1000 - calendar.get(Calendar.MILLISECOND);
    }

    public static String getHourAndMinutes(long time) {
        Date date = new Date(time);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        String strHour, strMinute;
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // Pads each field to two digits by hand, so 9:05 becomes "09:05".
        strHour = hour < 10 ? "0" + hour : hour + "";
        strMinute = minute < 10 ? "0" + minute : minute + "";
        return strHour + ":" + strMinute;

    }

    /**
     * Same as getHourAndMinutes, with seconds appended, e.g. "09:05:07".
     */
    public static String getHourMinutesAndSecond(long time) {
        Date date = new Date(time);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        String strHour, strMinute, strSecond;

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        strHour = hour < 10 ? "0" + hour : hour + "";
        strMinute = minute < 10 ? "0" + minute : minute + "";
        strSecond = second < 10 ? "0" + second : second + "";
        return strHour + ":" + strMinute + ":" + strSecond;

    }

    /**
     * The input is a duration in seconds, not a timestamp. Example: 3,725 gives h = 1 and a
     * remainder of 125, so m = 2 and s = 5, yielding "01:02:05". Hours are not wrapped at 24, so
     * 90,000 gives "25:00:00".
     */
    public static String getTimeStr(long time) {

        // Seconds left over after whole hours, then split into minutes and seconds.
        long second = time % 3600;
        long s = second % 60, m = second / 60;
        String str_s = String.valueOf(s);
        str_s = (s < 10) ? "0" + str_s : str_s;
        String str_m = String.valueOf(m);
        str_m = (m < 10) ? "0" + str_m : str_m;
        long h = time / 3600;
        String str_h = String.valueOf(h);
        str_h = (h < 10) ? "0" + str_h : str_h;

        return str_h + ":" + str_m + ":" + str_s;
    }


    public static String getMonthAndDay(long time) {
        Date date = new Date(time);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        String strMonth, strDay;
        // Calendar.MONTH is zero-based, hence the +1; the result is "MM.dd" with both parts
        // padded.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);

        strDay = day < 10 ? "0" + day : day + "";
        strMonth = month < 10 ? "0" + month : month + "";

        return strMonth + "." + strDay;
    }

    /**
     * Same as getMonthAndDay but joined with a slash.
     */
    public static String getMonthAndDayWithSlash(long time) {
        Date date = new Date(time);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        String strMonth, strDay;
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);

        strDay = day < 10 ? "0" + day : day + "";
        strMonth = month < 10 ? "0" + month : month + "";

        return strMonth + "/" + strDay;
    }


    public static String getDayHourMinutes(Context context, long time) {
        Date date = new Date(time);
        SimpleDateFormat format;
        // Uses the default locale and time zone, e.g. "03-07 14:05"; the context argument is not
        // read.
        format = new SimpleDateFormat("MM-dd HH:mm");
        return format.format(date);
    }


    public static String getDayHour(Context context, long time) {
        Date date = new Date(time);
        SimpleDateFormat format;
        // Two-digit hour of day, "00" to "23".
        format = new SimpleDateFormat("HH");
        return format.format(date);
    }


    public static String getADate(Context context) {
        Date date = new Date();
        SimpleDateFormat format;
        // Month and day of the current moment.
        format = new SimpleDateFormat("MM-dd");
        return format.format(date);
    }

    public static String getTimeForLong(long time) {
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat(FORMAT_TIME);
        return format.format(date);
    }

    /**
     * 获取下一个分钟的时间戳，也就是这个分钟的结束点.
     */
    public static long getNextMinuteTimeStamp(long startTimeStamp) {
        // When the input lies exactly on a minute boundary the diff is a full 60,000 ms, so
        // 10:00:00.000 maps to 10:01:00.000 rather than to itself.
        return startTimeStamp + getNextMinuteTimeStampDiff(startTimeStamp);
    }

    /**
     * 获取下个小时的时间戳，也就是这个时间端的结束点
     */
    public static long getNextHourTimeStamp(long startTimeStamp) {
        // Like getNextMinuteTimeStamp; an input exactly on the hour advances a whole hour.
        return startTimeStamp + getNextHourTimeStampDiff(startTimeStamp);
    }

    /**
     * 获取距离下个分钟的毫秒数
     */
    public static long getNextMinuteTimeStampDiff(long startTimeStamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTimeStamp);
        long second = calendar.get(Calendar.SECOND) * 1000;
        long ms = calendar.get(Calendar.MILLISECOND);
        // Result is between 1 and 60,000. Example: at 12:34:56.789 it is 60,000 - 56,000 - 789 =
        // 3,211 ms.
        return MILLISECOND_OF_MINUTE - second - ms;
    }

    /**
     * 获取距离下个小时的毫秒数
     */
    public static long getNextHourTimeStampDiff(long startTimeStamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTimeStamp);
        long minute = calendar.get(Calendar.MINUTE) * 60 * 1000;
        long second = calendar.get(Calendar.SECOND) * 1000;
        long ms = calendar.get(Calendar.MILLISECOND);
        // Example: at 12:34:56.789 it is 3,600,000 - 2,040,000 - 56,000 - 789 = 1,503,211 ms.
        return MILLISECOND_OF_HOUR - minute - second - ms;
    }

    public static String getDateAndTimeFromLong(long timeStamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(new Date(timeStamp));
    }


    public static int getHourFromSec(long sec) {
        // Integer division truncates, so 7,199 s gives 1.
        return (int) (sec / 3600);
    }

    public static int getMinuteFromSec(long sec) {
        // Minutes left after whole hours; leftover seconds are dropped. Example: 7,199 gives
        // (7,199 - 3,600) / 60 = 59.
        return (int) ((sec - getHourFromSec(sec) * 3600) / 60);
    }

    public static long getMilliSecondFromTime(String sTime) {
        // Expects twelve digits with no separators. On a ParseException the current time, preset
        // just below, is returned instead of failing.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
        long retTime = System.currentTimeMillis();
        try {
            retTime = sdf.parse(sTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return retTime;
    }

    public static long getMilliSecondFromTimeWithSeconds(String sTime) {
        // Like getMilliSecondFromTime but with a fourteen-digit string including seconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        long retTime = System.currentTimeMillis();
        try {
            retTime = sdf.parse(sTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return retTime;
    }

    public static List<String> getDayTimeData(Context context) {
        List<String> month = new ArrayList<String>();
        Date currentDate = new Date();
        //计算出需要显示的天数
        long startTime = new Date(116, 0, 1).getTime();
        long currentTime = getStartTimeStampOfDay(currentDate);
        SimpleDateFormat format = new SimpleDateFormat("M.d");
        // Whole days between the two midnights, truncated; entry i + 1 of the list is i + 1 days
        // before today, after the leading "今天" label.
        int dayCount = (int) ((currentTime - startTime) / dayTime);
        month.add("今天");
        for (int i = 0; i < dayCount; i++) {
            month.add(format.format(new Date(currentTime - dayTime * (i + 1))));
        }
        return month;
    }

    public static List<String> getDayTimeData() {
        List<String> days = new ArrayList<>();
        LocalDate localDate = LocalDate.now();

        // Joda gives 730 "MM/dd" labels, newest first, with index 0 being today.
        for (int i = 0; i < 730; i++) {

            String day = localDate.minusDays(i).toDateTimeAtStartOfDay().toString("MM/dd");
            days.add(day);
        }
        return days;
    }

    public static List<String> getWeekTimeData() {
        List<String> timeStrings = new ArrayList<>();
        LocalDate localDate = LocalDate.now();
        for (int i = 0; i < 50; i++) {
            // Joda uses ISO weeks, so the minimum day of week is Monday and the maximum is Sunday;
            // each of the 50 labels reads "MM/dd-MM/dd", starting with the current week.
            DateTime begin = localDate.minusWeeks(i).dayOfWeek().withMinimumValue().toDateTimeAtStartOfDay();
            DateTime end = localDate.minusWeeks(i).dayOfWeek().withMaximumValue().toDateTimeAtStartOfDay();
            String start = begin.toString("MM/dd");
            String endStr = end.toString("MM/dd");
            timeStrings.add(start + "-" + endStr);
        }
        return timeStrings;
    }

    public static List<String> getMonthTimeData() {

        List<String> timeStrings = new ArrayList<>();
        LocalDate localDate = LocalDate.now();
        for (int i = 0; i < 24; i++) {
            // Snapping to the first of the month only affects the day, which "yyyy/MM" drops; 24
            // labels, newest first.
            String start = localDate.minusMonths(i).dayOfMonth()
                    .withMinimumValue()
                    .toDateTimeAtStartOfDay().toString("yyyy/MM");
            timeStrings.add(start);

        }

        return timeStrings;
    }

    public static List<String> getMonthTimeData(Context context) {
        List<String> timeStrings = new ArrayList<String>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        // Labels are year.month without padding, descending. The current year lists only the
        // current month down to 1, and each earlier year down to the loop's lower bound lists 12
        // to 1.
        for (int i = year; i >= 2016; i--) {
            if (i == year) {
                for (int j = month; j >= 1; j--) {
                    timeStrings.add(i + "." + j);
                }
            } else {
                for (int j = 12; j >= 1; j--) {
                    timeStrings.add(i + "." + j);
                }
            }
        }

        return timeStrings;
    }

    public static int getLongForMonth(Context context, long time) {
        Date date = new Date(time);
        // Day of month from 1 to 31, obtained by formatting "dd" and parsing it back.
        return Integer.valueOf(new SimpleDateFormat("dd").format(date));
    }

    public static int getDayCountForMonth(long timeStamp) {
        Date date = new Date(timeStamp);
        Calendar calendar = Calendar.getInstance();    //获得一个日历
        calendar.setTime(date);
        //返回当前月份的天数
        int dayCount = calendar.getActualMaximum(Calendar.DATE);
        Log.i("test", dayCount + App.getInstance().getString(R.string.day));
        return dayCount;
    }


    public static int getCurrentMonthDayCount() {
        Calendar time = Calendar.getInstance();
        time.set(Calendar.DATE, 1);
        //这里time是Calendar对象,calendar不妨就认为是系统当前时间吧
        time.roll(Calendar.DATE, -1);
        int maxDate = time.get(Calendar.DATE);

        return maxDate;
    }


    public static String getDetailTimeFromLong(long milliseconds) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date(milliseconds));
    }

    public static boolean isToday(long timeStamp) {
        long current = System.currentTimeMillis();
        String currentStr = formatTime(current, "yyyy.MM.dd");
        String timeStampStr = formatTime(timeStamp, "yyyy.MM.dd");
        // Compares local calendar days as strings, so any two times on the same local date are
        // equal regardless of time of day.
        return currentStr.equals(timeStampStr);
    }

    public static String formatTime(long time, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // DateFormat.format(Object) accepts a Number as epoch milliseconds, so the long is
        // autoboxed and formatted directly.
        return sdf.format(time);
    }

    /**
     * 获取时 【24小时进制】
     */
    public static int getHour(String strTime) {
        // Expects "yyyy/MM/dd HH:mm"; on a parse failure toTimeInMillis returns 0, so the hour of
        // the epoch in the default zone comes back instead of an error.
        long tempTime = toTimeInMillis(strTime);
        Date date = new Date(tempTime);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public static int getDayOfWeek(String strTime) {
        long tempTime = toTimeInMillis(strTime);
        DateTime dateTime = new DateTime(tempTime);
        // Joda numbers Monday as 1 through Sunday as 7, and parse failures again fall back to the
        // epoch.
        return dateTime.getDayOfWeek();
    }

    public static String getDayOfWeekStr(long tempTime) {
        // Uses the long overload, whose 1 to 7 Joda values match the cases below.
        switch (DateUtils.getDayOfWeek(tempTime)) {

            case 1:
                return App.getInstance().getResources().getString(R.string.monday);

            case 2:
                return App.getInstance().getResources().getString(R.string.tuesday);

            case 3:
                return App.getInstance().getResources().getString(R.string.wednesday);
            case 4:
                return App.getInstance().getResources().getString(R.string.thursday);
            case 5:
                return App.getInstance().getResources().getString(R.string.friday);
            case 6:
                return App.getInstance().getResources().getString(R.string.saturday);
            case 7:
                return App.getInstance().getResources().getString(R.string.sunday);

            default:
                return "";

        }

    }

    public static int getDayOfWeek(long time) {
        // Joda DateTime in the default zone.
        DateTime dateTime = new DateTime(time);
        return dateTime.getDayOfWeek();
    }

    /**
     * 获取DAY
     */
    public static int getDayOfMonth(String strTime) {
        // A parse failure yields 0 here, giving the epoch's day of month.
        long tempTime = toTimeInMillis(strTime);
        DateTime dateTime = new DateTime(tempTime);
        return dateTime.getDayOfMonth();
    }

    public static int getDayOfMonth(long timeInMillis) {
        DateTime dateTime = new DateTime(timeInMillis);
        return dateTime.getDayOfMonth();
    }

    public static String toStrTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(time);
    }

    public static long toTimeInMillis(String value) {
        // Returns 0 when parsing fails; the sibling parsers below follow the same rule with
        // seconds, hour-only and date-only patterns.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
        Date date = null;
        try {
            date = format.parse(value);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }

        return date.getTime();
    }

    public static long toTimeInMillisWithSeconds(String value) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
        Date date = null;
        try {
            date = format.parse(value);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }

        return date.getTime();
    }

    public static long toTimeInMillisForHour(String value) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH",
                Locale.getDefault());
        Date date = null;
        try {
            date = format.parse(value);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }

        return date.getTime();
    }

    public static long toTimeInMillisForDay(String value) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd",
                Locale.getDefault());
        Date date = null;
        try {
            date = format.parse(value);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }

        return date.getTime();
    }


    public static String toMMddHHmm(long timeInMilli) {
        return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(timeInMilli);
    }


    public static String fillZero(int value) {
        // Pads to at least two digits: 5 gives "05" and 123 stays "123".
        DecimalFormat format = new DecimalFormat("00");
        return format.format(value);
    }

    /**
     * 获取timeMilli所在天的零点时间戳
     */
    public static long getZeroClockTimestamp(long timeMilli) {
        // 一天的毫秒数
        long dayLong = 24 * 60 * 60 * 1000;
        // Adding the zone's raw offset turns UTC milliseconds into local wall-clock milliseconds;
        // the remainder modulo a day is the time since local midnight, which is then subtracted.
        // The raw offset excludes any daylight-saving shift. Example: with an offset of 28,800,000
        // and a local time of 10:00, the remainder is 36,000,000.
        return timeMilli - (TimeZone.getDefault().getRawOffset() + timeMilli) % dayLong;
    }

    /**
     * 获取当前时区
     */
    public static String getCurrentTimeZone() {
        TimeZone tz = TimeZone.getDefault();//直接获取默认时区
        // Short name with daylight saving ignored; its wording depends on the default locale.
        String strTz = tz.getDisplayName(false, TimeZone.SHORT);//不考虑夏令时
        return strTz;
    }

    public static String getDayOfWeekRangeFromLong(long time) {
        //获取所在天的零点时间
        long timeInMultiTimeZone = getStartTimeStampOfDay(new Date(time));
        Calendar cal = Calendar.getInstance(Locale.CHINA);
        //设置第一天为周一
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.setTimeInMillis(timeInMultiTimeZone);
        // With Monday as the first day of the week, setting DAY_OF_WEEK stays inside the
        // Monday-based week, so a Sunday input maps back to the preceding Monday and SUNDAY lands
        // six days later.
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        long mondatTime = cal.getTimeInMillis();
        cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        long sundayTime = cal.getTimeInMillis();
        String MM = App.getInstance().getResources().getString(R.string.month);
        String DD = App.getInstance().getResources().getString(R.string.day);
        // Both ends are shown as "MM-dd", joined by " - ".
        return formatTime(mondatTime, "MM-dd") + " - " + formatTime(sundayTime, "MM-dd");
    }

    /**
     * 获得本周星期一的日期
     */
    public static Date getBeginDayOfWeek() {
        Date date =
                new Date();
        Calendar cal =
                Calendar.getInstance();
        cal.setTime(date);
        // Calendar numbers Sunday as 1 and Saturday as 7.
        int dayofweek = cal.get(Calendar.DAY_OF_WEEK);
        if (dayofweek == 1) {
            // Sunday is treated as day 8 so that 2 - 8 moves back six days to that week's Monday
            // instead of forward one.
            dayofweek += 7;
        }
        // Example: Wednesday is 4, so it adds 2 - 4 = -2 days.
        cal.add(Calendar.DATE, 2 - dayofweek);
        return getDayStartTime(cal.getTime());
    }

    /**
     * 获得本周星期日的日期
     */
    public static Date getEndDayOfWeek() {
        Calendar cal =
                Calendar.getInstance();
        cal.setTime(getBeginDayOfWeek());
        // Adding six days to Monday gives Sunday; the result is then moved to 23:59:59.999.
        cal.add(Calendar.DAY_OF_WEEK, 6);
        Date weekEndSta = cal.getTime();
        return getDayEndTime(weekEndSta);
    }

    /**
     * 当前日期的開始时间
     */
    public static Timestamp getDayStartTime(Date d) {
        Calendar calendar = Calendar.getInstance();
        // A null date leaves the calendar at the current time.
        if (null != d) {
            calendar.setTime(d);
        }
        // This set call does not touch milliseconds, so the next line clears them.
        calendar.set(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
                0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return new Timestamp(calendar.getTimeInMillis());
    }

    /**
     * 当前日期的结束时间
     */
    public static Timestamp getDayEndTime(Date d) {
        Calendar calendar = Calendar.getInstance();
        if (null != d) {
            calendar.setTime(d);
        }
        // As in getDayStartTime, milliseconds are set separately, here to 999.
        calendar.set(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
                23, 59, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return new Timestamp(calendar.getTimeInMillis());
    }

    /**
     * 当前月的第一天
     */
    public static Long getMonthStartTime() {
        Calendar c =
                Calendar.getInstance();
        c.set(c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH),
                0, 0, 0);
        // Midnight is set first, then the day moves to the 1st of the current month.
        c.set(Calendar.DATE, 1);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime().getTime();
    }

    /**
     * 当前月的最后一天
     */
    public static Long getMonthEndTime() {
        Calendar c =
                Calendar.getInstance();
        c.set(c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH),
                23, 59, 59);
        // Moves to the month's actual last day, 28 to 31, keeping 23:59:59.
        c.set(Calendar.DATE, c.getActualMaximum(Calendar.DATE));
        return c.getTime().getTime();
    }

    /**
     * 返回time所在周星期一到星期日的毫秒数
     */
    public static List<Long> getDayOfWeekTimeInMillisFromLong(long time) {
        // Returns seven timestamps, Monday to Sunday, of the week holding time. They keep the
        // input's time of day because no snap to midnight is done; the log calls only print the
        // dates.
        List<Long> timeInMillisList = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("y年M月d日 E", Locale.CHINA);
        Calendar cal = Calendar.getInstance(Locale.CHINA);
        //设置第一天为周一
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.setTimeInMillis(time);
        System.out.println("当前时间:" + sdf.format(cal.getTime()));
        XLog.e("当前时间:" + sdf.format(cal.getTime()));

        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        XLog.e("周一时间:" + sdf.format(cal.getTime()));
        timeInMillisList.add(cal.getTimeInMillis());
        cal.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY);
        timeInMillisList.add(cal.getTimeInMillis());
        XLog.e("周二时间:" + sdf.format(cal.getTime()));
        cal.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY);
        timeInMillisList.add(cal.getTimeInMillis());
        XLog.e("周三时间:" + sdf.format(cal.getTime()));

        cal.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
        timeInMillisList.add(cal.getTimeInMillis());
        XLog.e("周四时间:" + sdf.format(cal.getTime()));

        cal.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
        timeInMillisList.add(cal.getTimeInMillis());
        XLog.e("周五时间:" + sdf.format(cal.getTime()));

        cal.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        timeInMillisList.add(cal.getTimeInMillis());
        XLog.e("周六时间:" + sdf.format(cal.getTime()));

        cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        timeInMillisList.add(cal.getTimeInMillis());
        XLog.e("周日时间:" + sdf.format(cal.getTime()));

        return timeInMillisList;
    }

    /**
     * 获取当前时间所在月份的天数
     * 返回该月每一天零点的毫秒数
     */
    public static List<Long> getDayOfMonthTimeInMillisFromLong(long time) {
        List<Long> timeInMillisList = new ArrayList<>();
        // Snapping to midnight makes every entry a local midnight.
        long timeInMultiTimeZone = getStartTimeStampOfDay(new Date(time));
        Calendar cal = Calendar.getInstance();

        //获取当前月第一天：
        cal.setTimeInMillis(timeInMultiTimeZone);
        cal.set(Calendar.DAY_OF_MONTH, 1);//设置为1号,当前日期既为本月第一天
        //获取某月最大天数
        int actualMaximum = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        Log.e("actualMaximum", actualMaximum + "");
        for (int i = 1; i <= actualMaximum; i++) {
            // i never exceeds the month's maximum, so the month does not change.
            cal.set(Calendar.DATE, i);
            timeInMillisList.add(cal.getTimeInMillis());
        }

        return timeInMillisList;
    }

    /**
     * 获取当前时间所在年份的天数
     * 返回1月1号到12月31号的毫秒数
     */

    public static List<Long> getDayOfYearTimeInMillisFromLong(long time) {
        List<Long> timeInMillisList = new ArrayList<>();
        long timeInMultiTimeZone = getStartTimeStampOfDay(new Date(time));
        Calendar cal = Calendar.getInstance();
        //获取当前年第一天：
        cal.setTimeInMillis(timeInMultiTimeZone);
        // Like the month version: 365 or 366 midnights, from January 1 onward.
        cal.set(Calendar.DAY_OF_YEAR, 1);//设置为1月1号,当前日期既为本年第一天
        //获取某年最大天数
        int actualMaximum = cal.getActualMaximum(Calendar.DAY_OF_YEAR);
        for (int i = 1; i <= actualMaximum; i++) {
            cal.set(Calendar.DAY_OF_YEAR, i);
            timeInMillisList.add(cal.getTimeInMillis());
        }

        return timeInMillisList;
    }

    /**
     * The time of day is kept but is dropped by the "MM-dd" output, which spans the month's first
     * to last day.
     */
    public static String getDayOfMonthRangeFromLong(long time) {
        long monthStartTime = 0;
        long monthEndTime =0;
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        //获取月初
        cal.set(Calendar.DAY_OF_MONTH, 1);
        long firstDay = cal.getTimeInMillis();
        //设置为一个月最后一天
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        long lastDay = cal.getTimeInMillis();
        monthStartTime = firstDay;
        monthEndTime = lastDay;
        String MM = App.getInstance().getResources().getString(R.string.month);
        String DD = App.getInstance().getResources().getString(R.string.day);
        return DateUtils.formatTime(monthStartTime, "MM-dd") + " - " + DateUtils.formatTime(monthEndTime, "MM-dd");

    }

    /**
     * The range runs from January 1 to the given time itself, not to the year's end.
     */
    public static String getDayOfYearRangeFromLong(long time) {
        long monthStartTime = 0;
        long monthEndTime =0;
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        //获取年初
        cal.set(Calendar.DAY_OF_YEAR, 1);
        long firstDay = cal.getTimeInMillis();
        monthStartTime = firstDay;
        monthEndTime = time;
        String MM = App.getInstance().getResources().getString(R.string.month);
        String DD = App.getInstance().getResources().getString(R.string.day);
        return DateUtils.formatTime(monthStartTime, "MM-dd") + " - " + DateUtils.formatTime(monthEndTime, "MM-dd");

    }

    /**
     * 获取昨天时间
     */
    public static long getYesterdayTimeInMillis(long time){
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        // add carries across month and year, so a time on the 1st moves to the previous month's
        // last day, keeping the time of day.
        cal.add(Calendar.DATE,-1);
        return cal.getTimeInMillis();
    }

    public static String getCurrentDate(String format)
    {
        // The caller's pattern is used as given; an invalid pattern makes the SimpleDateFormat
        // constructor throw IllegalArgumentException.
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(new Date());
    }
}
