/*
 * Parses, shifts and formats dates held as "yyyy-MM-dd" strings, and builds lists of them for a
 * cycle calendar: period days, the day 14 days back, and windows around a date. String shifts run
 * through date2TimeStamp, a millisecond sum, then getStrTime, and both ends use the static
 * formatter that the constructor assigns. Static methods read the system clock through Calendar
 * for today's fields, the Monday-to-Sunday week bounds and month lengths. Each list-returning
 * method returns an instance field that its next call clears and refills, so a caller that keeps a
 * result should copy it.
 */
package com.valrenor.freefit.health.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

public class DateUtil {

    /**
     * Single instance handed out by getInstance, created on its first call.
     */
    static DateUtil util;
    /**
     * Shared by every instance and replaced by each constructor call; getStrTime, date2TimeStamp,
     * getCurrentEndTime and getDayBetween2Date parse and format through it, so its pattern fixes
     * the string form those methods accept and return.
     */
    static SimpleDateFormat sdf; //yyyy-MM-dd
    /**
     * Result list of getMonthDate, reused across calls.
     */
    List<String> list3 = new ArrayList<>();
    /**
     * Result list of getPeriod, reused across calls.
     */
    List<String> list2 = new ArrayList<>();
    /**
     * Result list shared by getYiyun and getYiyun2, so a call to either overwrites what the other
     * returned earlier.
     */
    List<String> list =  new ArrayList<>();
    /**
     * Result list of getCurrentWeek, reused across calls.
     */
    List<String> currentWeek = new ArrayList<>();
    Pattern p;

    public DateUtil(){
        // Because the formatter is assigned here, instance methods always find it set; each new
        // instance swaps in a fresh formatter that all instances then share.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        p=Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2})");
    }

    public static DateUtil getInstance(){
        // Created on first use; calling new DateUtil() directly also works and reassigns the
        // shared formatter.
        if(util == null){
            util = new DateUtil();
        }
        return util;
    }

    public static int getCurrentYear() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }

    public static int getCurrentMonth() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so the +1 returns 1 for January through 12 for December.
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static int getCurrentDay() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DATE);
    }

    public static String getCurrentWeekStartTime() {
        Calendar c = Calendar.getInstance();
        // With Monday as the first day, setting DAY_OF_WEEK to Monday lands on this week's Monday,
        // so on a Sunday it goes back six days.
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd");
        return sdf.format(c.getTime());
    }

    public static String getCurrentWeekEndTime() {
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        // The same week rule makes Sunday the last day, so on a Monday this goes forward six days.
        c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd");
        return sdf.format(c.getTime());
    }

    public  String getCurrentEndTime(String date, int n){
        String s = "";
        // Steps back n days and reformats as "MM/dd": "2021-04-10" with n = 3 gives "04/07". The
        // cast to long keeps n × 86,400,000 from overflowing int once n reaches 25.
        long l = Long.valueOf(date2TimeStamp(date)).longValue() - ((long) n * 24 * 60 * 60 * 1000);
        s = getStrTime(String.valueOf(l));
        SimpleDateFormat sdf1 = new SimpleDateFormat("MM/dd");
        Date newD = null;
        try {
            // getStrTime returns yyyy-MM-dd, so the text is parsed back with sdf before sdf1 can
            // print it as MM/dd.
            newD = sdf.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return sdf1.format(newD);
    }

    public String getCurrentStartTime(int n){
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf1 = new SimpleDateFormat("MM/dd");
        // Counts from today; a negative n moves back, e.g. -2 on April 10 gives "04/08".
        c.add(Calendar.DATE,n);
        return sdf1.format(c.getTime());
    }


    /**
     * 本月最后一天
     * @return
     */
    public static int getCurrentMonthLastDay(){
        Calendar a = Calendar.getInstance();
        // Moving to day 1 and rolling back one wraps within the same month to its last day,
        // because roll leaves larger fields unchanged; in a 30-day month this gives 30.
        a.set(Calendar.DATE, 1);
        a.roll(Calendar.DATE, -1);
        int maxDate = a.get(Calendar.DATE);
        return maxDate;
    }

    /**
     * 某年某月最后一天
     * @param year
     * @param month
     * @return
     */
    public static int getMonthLastDay(int year,int month) {
        Calendar a = Calendar.getInstance();
        a.set(Calendar.YEAR,year);
        a.set(Calendar.MONTH,month-1);   //注意 0代表的是1月
        a.set(Calendar.DATE,1);
        // For 2024 and month 2, MONTH is set to 1 and day 1 rolls back to 29; for 2023 it gives
        // 28.
        a.roll(Calendar.DATE, -1);
        int maxDate = a.get(Calendar.DATE);
        return maxDate;
    }

    /**
     * 获取某月的所有日期
     * @param year
     * @param month
     * @return
     */
    public List<String> getMonthDate(int year,int month){
        int currentMonthLastDay = getMonthLastDay(year,month);
        list3.clear();
        // Days run from 1 to the month length inclusive, without zero padding: 2021 and 4 give
        // "2021-4-1" through "2021-4-30", unlike the padded form the substring getters below
        // expect.
        for(int i=1;i<currentMonthLastDay+1;i++){
            list3.add(year+"-"+month+"-"+i);
        }
        return list3;
    }

    /**
     * 获取yyyy年份 只有前4个数字 (传入xxxx-xx-xx的字符串)
     * @param date
     * @return
     */
    public String getYearText(String date) {

       // Offsets 0–4, 5–7 and 8–10 assume zero-padded yyyy-MM-dd, so "2021-04-02" gives "2021",
       // "04" and 2; a string shorter than the end offset throws StringIndexOutOfBoundsException.
       return date.substring(0, 4);
    }

    /**
     * 获取MM月份 第二个数字  (传入xxxx-xx-xx的字符串)
     * @param date
     * @return
     */
    public String getMonthText(String date) {
       return date.substring(5, 7);
    }

    //获取年份
    public int getYear(String date) {
        return Integer.parseInt(date.substring(0, 4));
    }

    //获取月份(传入xxxx-xx-xx的字符串)
    public int getMonth(String date) {
        // Integer.parseInt accepts the leading zero, so "04" becomes 4.
        return Integer.parseInt(date.substring(5, 7));
    }

    //获取日(传入xxxx-xx-xx的字符串)
    public int getDay( String date) {
       return Integer.parseInt(date.substring(8, 10));
    }

    /**
     * 将date日期转换为pattern格式的字符串
     *
     * @param date
     * @param pattern
     * @return
     */
    public static String convertDate2String(Date date, String pattern) {
        if (date == null) {
            return null;
        } else {
            SimpleDateFormat df = new SimpleDateFormat(pattern);

            return df.format(date);
        }
    }

    /**
     * 获取系统时间年份
     * @return
     */
    public String getCurYear(){

        Date d=new Date();

        SimpleDateFormat sdf=new SimpleDateFormat("yyyy");

        return sdf.format(d);

    }


    /**
     * 获取系统时间月份
     * @return
     */
    public String getCurMonth(){

        Date d=new Date();

        SimpleDateFormat sdf=new SimpleDateFormat("MM");

        return sdf.format(d);

    }


    public String getCurDate(){

        Date d=new Date();

        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");

        return sdf.format(d);

    }

    /**
     * 获取当前日期前？天的时间
     * @param date
     * @param day
     * @return
     */
    public static Date getDateBefore(Date date, int day) {
        Calendar now = Calendar.getInstance();
        now.setTime(date);
        // The lenient Calendar normalizes an out-of-range day: March 3, 2021 minus 5 sets day -2,
        // which resolves to February 26.
        now.set(Calendar.DATE, now.get(Calendar.DATE) - day);
        return now.getTime();
    }

    /**
     * 获取当前日期后？天的时间
     * @param date
     * @param day
     * @return
     */
    public static Date getDateAfter(Date date, int day) {
        Calendar now = Calendar.getInstance();
        now.setTime(date);
        // Overflow resolves forward the same way: January 30 plus 5 sets day 35, which becomes
        // February 4.
        now.set(Calendar.DATE, now.get(Calendar.DATE) + day);
        return now.getTime();
    }

    /**
     * 传入起始日期和间隔天数计算下次月经
     * @return
     */
    public String getNextPeriod(String date, int days){
        // plusDays adds days. "2021-04-02" with 28 gives "2021-04-30".
        return plusDays(date,days);
    }

    /**
     * 传入起始日期和间隔天数计算上次月经
     * @return
     */
    public String getLastPeriod(String date, int days){
        // minusDays subtracts days.
        return minusDays(date,days);
    }

    /**
     * 传入日期计算排卵日（该日期前14天）
     * @param date
     * @return
     */
    public String getOvulation(String date){
        // Example: "2021-04-30" gives "2021-04-16".
        String ovulationDate = minusDays(date,14);
        return ovulationDate;
    }

    /**
     * 传入月经开始日期和月经持续天数获取月经记录
     * @param date
     * @param days
     * @return
     */
    public List<String> getPeriod(String date,int days) {
        list2.clear();
        // Starting at i = 0 puts the start date itself first: "2021-04-02" with 3 gives 04-02,
        // 04-03 and 04-04, and days of 0 or less gives an empty list.
        for (int i = 0; i < days;i++)
        {
            String laterDate = plusDays(date, i);
            list2.add(laterDate);
        }
        return list2;
    }

    /**
     * 传入排卵日获取易孕期
     * @param date
     * @return
     */
   public List<String> getYiyun(String date){
       list.clear();

       // The four later days come first, then the five earlier ones, and the given date is left
       // out: "2021-04-16" yields 17, 18, 19, 20, then 15, 14, 13, 12, 11.
       for (int i = 1; i < 5; i++) {
           String laterDate = plusDays(date, i);
           list.add(laterDate);
       }

       for (int i = 1; i < 6; i++) {
           String earlierDate = minusDays(date, i);
           list.add(earlierDate);
       }
       return list;
   }

    /**
     * 传入日期获取该日期前5天至后4天共10天时间
     * @param date
     * @return
     */
    public List<String> getYiyun2(String date){
        list.clear();

        // Counting i down from 5 keeps the list in ascending order: five earlier days, the date
        // itself, then four later days.
        for (int i = 5; i >0; i--) {
            String earlierDate = minusDays(date, i);
            list.add(earlierDate);
        }
        list.add(date);

        for (int i = 1; i < 5; i++) {
            String laterDate = plusDays(date, i);
            list.add(laterDate);
        }

        return list;
    }

    /**
     * 传入日期获取当前日期前后共7天时间
     * @param date
     * @return
     */
    public List<String> getCurrentWeek(String date){
        currentWeek.clear();

        // Same ascending layout with three days on each side, seven entries in all.
        for (int i = 3; i >0; i--) {
            String earlierDate = minusDays(date, i);
            currentWeek.add(earlierDate);
        }
        currentWeek.add(date);

        for (int i = 1; i < 4; i++) {
            String laterDate = plusDays(date, i);
            currentWeek.add(laterDate);
        }

        return currentWeek;
    }

    /**
     * 计算输入日期之后days天的日期
     * @param date
     * @param days
     * @return
     */
    public String plusDays(String date, int days){
        // Parses to the epoch milliseconds of local midnight, adds days × 86,400,000 and formats
        // back in the default time zone; the long cast keeps the product from overflowing int at
        // 25 days or more.
        long l = Long.valueOf(date2TimeStamp(date)).longValue() + ((long) days * 24 * 60 * 60 * 1000);
        return getStrTime(String.valueOf(l));
    }

    /**
     * 计算输入日期之前days天的日期
     * @param date
     * @param days
     * @return
     */
    public String minusDays(String date, int days){
        // Mirror of plusDays: "2021-04-10" minus 3 subtracts 259,200,000 ms and gives
        // "2021-04-07".
        long l1 = Long.valueOf(date2TimeStamp(date)).longValue() -  ((long) days * 24 * 60 * 60 * 1000);
        return getStrTime(String.valueOf(l1));
    }


    /**
     * 将毫秒时间戳字符串转换为 yyyy-MM-dd 格式的日期
     */
    public String getStrTime(String cc_time) {
        // Expects a decimal millisecond string as plusDays and minusDays build it; Long.valueOf
        // throws NumberFormatException on text that is not a whole number.
        long lcc_time = Long.valueOf(cc_time);
        Date datetime = new Date(lcc_time);
        return sdf.format(datetime);
    }

    /**
     * 将短时间格式字符串转换为时间戳 yyyy-MM-dd
     * @param s_time
     * @return
     */
    public String date2TimeStamp(String s_time){
        String resultTime = "";
        try {
            // Parsing is lenient by default, so an out-of-range field rolls over, e.g.
            // "2021-13-01" parses as January 1, 2022; on ParseException the stack trace is printed
            // and the empty string is returned.
            resultTime = String.valueOf(sdf.parse(s_time).getTime());
        } catch (ParseException e) {
            e.printStackTrace();

        }
        return resultTime;
    }

    /**
     * 计算两个日期之间相差的天数（包含开始和结束日期）
     *
     * @param smdate 较小的时间 (str or string) 如：2021-04-02
     * @param bdate  较大的时间 (str or string) 如：2021-04-04
     * @return 相差天数 如：3
     */
    public int getDayBetween2Date(String smdate, String bdate) {
        int day = 0;
        try {
            Date small = sdf.parse(smdate);
            Date big = sdf.parse(bdate);
            // The difference is rounded to whole days, so a daylight-saving hour does not change the
            // count. The +1 makes both ends count, so the same date gives 1
            // and an unparseable input gives 0.
            long times = Math.round((big.getTime() - small.getTime()) / (1000.0 * 3600 * 24));
            // Reversed arguments give a count of zero or less: "2021-04-04" then "2021-04-02" is
            // -2 + 1 = -1.
            times = times + 1;
            day = (int) times;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return day;
    }

}
