/*
 * Converts between epoch milliseconds, calendar fields and display strings in the device's default
 * time zone, and builds lists of day, week, month and year labels or timestamps. Most methods
 * create their own Calendar or SimpleDateFormat on each call. The object's shared state is the
 * mutable format strings, the millisecond constants and the Hijri month table. Several helpers
 * build on each other: the list builders start from getStartTimeStampOfDay, getEndDayOfWeek starts
 * from getBeginDayOfWeek, and range strings go through formatTime. The Hijri methods take 1-based
 * Islamic months, name them from an English table, and convert dates through IslamicCalendar.
 */
package com.valrenor.freefit.module.zwsvibe.home.util

import android.content.Context
import android.icu.util.IslamicCalendar
import android.util.Log
import com.norrenex.utils.Fill
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.module.me.prayer.bean.HijriHolidays
import java.sql.Timestamp
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils {

    //一天24小时的毫秒数
    private val dayTime = 24L * 3600L * 1000L
    /**
     * These patterns are mutable vars, so reassigning one changes the output of any method that
     * reads it afterwards; for example, getTimeForLong reads FORMAT_TIME on every call.
     */
    var FORMAT_DATE = "MM月dd日"
    var FORMAT_MDHM_CN = "MM月dd日 HH:mm"
    var FORMAT_TIME = "dd日 HH"
    /**
     * toLong applies only to 60, and Int times Long gives a Long, so the value is 60000 as a Long;
     * the next two lines give 3600000 and 86400000 the same way.
     */
    var MILLISECOND_OF_MINUTE = 1000 * 60.toLong()
    var MILLISECOND_OF_HOUR = 1000 * 60 * 60.toLong()
    var MILLISECOND_OF_DAY = MILLISECOND_OF_HOUR * 24

    fun getStartTimeStampOfDay(date : Date) : Long {
        val instance = Calendar.getInstance()
        instance.time = date
        // Subtracts the local hour, minute, second and millisecond fields to reach local midnight;
        // for 14:30:15.200 that removes 14*3600000 + 30*60000 + 15*1000 + 200 = 52215200 ms.
        return date.time - instance[Calendar.HOUR_OF_DAY].toLong() * 3600 * 1000 - instance[Calendar.MINUTE] *
                60 *
                1000 - instance[Calendar.SECOND] * 1000 - instance[Calendar.MILLISECOND]
    }


    @JvmStatic
    val currentYear: Int
        get() = Calendar.getInstance().get(Calendar.YEAR)

    /**
     * Calendar.MONTH is zero-based, so March reads as 2 and is returned as 3.
     */
    @JvmStatic
    val currentMonth: Int
        get() = Calendar.getInstance().get(Calendar.MONTH) + 1

    @JvmStatic
    val currentDay: Int
        get() = Calendar.getInstance().get(Calendar.DATE)

    /**
     * 时分  14:00 这样
     *
     * @param timeInMillis
     * @return
     */
    fun getHourAndMinutes(timeInMillis: Long): String {
        // Fields are read in the default time zone, and values under 10 get a leading zero, so
        // 9:05 becomes "09:05".
        val date = Date(timeInMillis)
        val calendar = Calendar.getInstance()
        calendar.time = date
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val minute = calendar[Calendar.MINUTE]
        val sb = StringBuilder()
        if (hour < 10) {
            sb.append("0$hour")
        } else {
            sb.append(hour)
        }
        sb.append(':')
        if (minute < 10) {
            sb.append("0$minute")
        } else {
            sb.append(minute)
        }
        return sb.toString()
    }

    /**
     * Same zero padding as getHourAndMinutes, with seconds added, for example "07:03:09".
     */
    fun getHourMinutesAndSecond(timeInMillis: Long): String {
        val date = Date(timeInMillis)
        val calendar = Calendar.getInstance()
        calendar.time = date
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val minute = calendar[Calendar.MINUTE]
        val second = calendar[Calendar.SECOND]
        val sb = StringBuilder()
        if (hour < 10) {
            sb.append("0$hour")
        } else sb.append(hour)
        sb.append(':')
        if (minute < 10) {
            sb.append("0$minute")
        } else sb.append(minute)
        sb.append(':')
        if (second < 10) {
            sb.append("0$second")
        } else sb.append(second)
        return sb.toString()
    }

    fun getTimeStr(seconds: Long): String {
        val hour: String
        val minute: String
        val second: String
        // Treats the input as a duration, not a clock time, so hours are not wrapped at 24: 3725
        // gives "01:02:05" and 90000 gives "25:00:00".
        val hourS = seconds / 3600
        val minuteS = (seconds % 3600) / 60
        val secondS = (seconds % 3600) % 60

        if (hourS < 10) {
            hour = "0$hourS"
        } else {
            hour = "$hourS"
        }

        if (minuteS < 10) {
            minute = "0$minuteS"
        } else {
            minute = "$minuteS"
        }

        if (secondS < 10) {
            second = "0$secondS"
        } else {
            second = "$secondS"
        }

        return "$hour:$minute:$second"

    }

    /**
     * 用“.”来连接，月.日 （如 01.06）
     *
     * @param timeInMillis
     * @return
     */
    fun getMonthAndDay(timeInMillis: Long): String {
        val date = Date(timeInMillis)
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Month is read zero-based and shifted up by one before padding, so June 1 prints as
        // "06.01".
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DATE]
        val sb = StringBuilder()
        if (month < 10) {
            sb.append("0$month")
        } else {
            sb.append(month)
        }
        sb.append('.')
        if (day < 10) {
            sb.append("0$day")
        } else {
            sb.append(day)
        }
        return sb.toString()
    }

    /**
     * 用“/”来连接，月/日
     *
     * @param timeInMillis
     * @return
     */
    fun getMonthAndDayWithSlash(timeInMillis: Long): String {
        val date = Date(timeInMillis)
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Same padding as getMonthAndDay, with '/' as the separator, for example "06/01".
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DATE]
        val sb = StringBuilder()
        if (month < 10) {
            sb.append("0$month")
        } else {
            sb.append(month)
        }
        sb.append('/')
        if (day < 10) {
            sb.append("0$day")
        } else {
            sb.append(day)
        }
        return sb.toString()
    }

    /**
     * 月-日 时:分，如 01-01 20:33
     *
     * @param timeInMillis
     * @return
     */
    fun getDayHourMinutes(context: Context?, timeInMillis: Long): String {
        // The pattern uses the default locale and time zone, for example "01-01 20:33".
        return SimpleDateFormat("MM-dd HH:mm").format(Date(timeInMillis))
    }

    /**
     * 小时，如 20
     *
     * @param timeInMillis
     * @return
     */
    fun getDayHour(context: Context?, timeInMillis: Long): String {
        return SimpleDateFormat("HH").format(Date(timeInMillis))
    }

    /**
     * 获取月 日的日期  01-01
     *
     * @param context
     * @return
     */
    fun getADate(
            context: Context?): String {
        val date = Date()
        // Formats the current moment, not a passed-in time.
        return SimpleDateFormat("MM-dd").format(date)
    }

    /**
     * 按 FORMAT_TIME 格式化时间
     *
     * @param longTime long time
     * @return time string
     */
    fun getTimeForLong(longTime: Long): String {
        // With the default FORMAT_TIME, a time on the 5th at 09:xx prints as "05日 09".
        return SimpleDateFormat(FORMAT_TIME).format(Date(longTime))
    }

    /**
     * 获取下一分钟时间(未来某时刻毫秒)
     *
     * @param timeInMillis 传入时间
     * @return 下一分钟时间(未来某时刻毫秒)
     */
    fun getNextMinuteTimeStamp(timeInMillis: Long): Long {
        // Adds the gap from getNextMinuteTimeStampDiff, which lands on second 0 of the following
        // minute.
        return timeInMillis + getNextMinuteTimeStampDiff(timeInMillis)
    }

    /**
     * 获取下一小时时间(未来某时刻)
     *
     * @param timeInMillis 传入时间
     * @return 下一小时时间(未来某时刻毫秒)
     */
    fun getNextHourTimeStamp(timeInMillis: Long): Long {
        // Adds the gap from getNextHourTimeStampDiff, which lands on minute 0 of the following
        // hour.
        return timeInMillis + getNextHourTimeStampDiff(timeInMillis)
    }

    /**
     * 获取下一分钟 与当前时间差(毫秒数)
     *
     * @param timeInMillis
     * @return
     */
    fun getNextMinuteTimeStampDiff(timeInMillis: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeInMillis
        // Only the second and millisecond fields count: at ss=12 and ms=345 the result is 60000 -
        // 12000 - 345 = 47655. At exactly :00.000 it returns a full 60000, never 0.
        val currentSeconds = (calendar[Calendar.SECOND] * 1000).toLong()
        val currentMilliSeconds = calendar[Calendar.MILLISECOND].toLong()
        return MILLISECOND_OF_MINUTE - currentSeconds - currentMilliSeconds
    }

    /**
     * 获取下一小时 与当前时间差(毫秒数)
     * 备注：特殊时间点 10:0:0.0
     *
     * @param timeInMillis
     * @return
     */
    fun getNextHourTimeStampDiff(timeInMillis: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeInMillis
        // At 10:59:30.000 the result is 3600000 - 3540000 - 30000 = 30000 ms. At an exact hour
        // such as 10:00:00.000 it returns the full 3600000.
        val currentMinutes = (calendar[Calendar.MINUTE] * 1000 * 60).toLong()
        val currentSeconds = (calendar[Calendar.SECOND] * 1000).toLong()
        val currentMilliSeconds = calendar[Calendar.MILLISECOND].toLong()
        return MILLISECOND_OF_HOUR - currentMinutes - currentSeconds - currentMilliSeconds
    }

    /**
     * 年月日时分 2014-11-13 11:11
     *
     * @param timeInMillis
     * @return
     */
    fun getDateAndTimeFromLong(timeInMillis: Long): String {
        // Full year and minute precision, for example "2014-11-13 11:11".
        return SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(timeInMillis))
    }

    fun getHourFromSec(sec: Long): Int {
        // Whole hours in a second count, truncated: 3725 gives 1.
        return (sec / 3600).toInt()
    }

    fun getMinuteFromSec(sec: Long): Int {
        // Removes the whole hours and keeps the leftover minutes: 3725 - 3600 = 125, and 125 / 60
        // gives 2.
        val hour = (getHourFromSec(sec) * 3600).toLong()
        return ((sec - hour) / 60).toInt()
    }

    fun getMilliSecondFromTime(time: String?): Long {
        val sdf = SimpleDateFormat("yyyyMMddHHmm")
        // The current time is the fallback, so an input that fails to parse as yyyyMMddHHmm yields
        // "now" instead of an error.
        var timeStamp = System.currentTimeMillis()
        try {
            timeStamp = sdf.parse(time).time
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return timeStamp
    }

    fun getMilliSecondFromTimeWithSeconds(time: String?): Long {
        val sdf = SimpleDateFormat("yyyyMMddHHmmss")
        // Same fallback as getMilliSecondFromTime, with seconds in the pattern.
        var timeStamp = System.currentTimeMillis()
        try {
            timeStamp = sdf.parse(time).time
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return timeStamp
    }

    fun getDayTimeData(mContext: Context?): List<String> {
        val list: MutableList<String> = ArrayList()
        // The deprecated Date constructor takes the year minus 1900 and a zero-based month, so
        // this is local midnight on 2016-01-01.
        val firstDay = Date(116, 0, 1).time

        val startTime = getStartTimeStampOfDay(Date())
        val sdf = SimpleDateFormat("M.d")


        // Counts the whole days from 2016-01-01 to the start of today. The loop below walks back
        // from yesterday (i = 0) to startTime - count * dayTime, which is 2016-01-01 itself, so
        // the list holds "今天" plus one "M.d" label per earlier day, newest first.
        val count = ((startTime - firstDay) / (dayTime)).toInt()
        list.add("今天")
        for (i in 0 until count) {
            val date = Date(startTime - (i + 1) * dayTime)
            val str = sdf.format(date)
            list.add(str)
        }
        return list
    }

    fun getMonthTimeData(context: Context?): List<String> {
        val list: MutableList<String> = ArrayList()
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        val currentYear = calendar[Calendar.YEAR]
        val currentMonth = calendar[Calendar.MONTH] + 1
        val startYear = 2016
        var i = currentYear
        // Lists months newest first, without zero padding, from the current month back to January
        // 2016. In March 2017 the list is 2017.3, 2017.2, 2017.1, then 2016.12 down to 2016.1,
        // which makes 15 entries.
        while (i >= startYear) {
            if (i == currentYear) {
                for (j in currentMonth downTo 1) {
                    list.add("$i.$j")
                }
            } else {
                for (j in 12 downTo 1) {
                    list.add("$i.$j")
                }
            }
            i--
        }
        return list
    }

    /**
     * 获取时间所在月中的日期（几号）
     *
     * @param ctx
     * @param time
     * @return
     */
    fun getLongForMonth(
            ctx: Context?, time: Long): Int {
        val sdf = SimpleDateFormat("dd")
        val date = Date(time)
        // Formats the day of month with two digits and parses it back, giving 1 to 31.
        return sdf.format(date).toInt()
    }

    /**
     * 获取月总天数
     *
     * @param time
     * @return
     */
    fun getDayCountForMonth(
            time: Long): Int {
        val date = Date(time)
        val calendar = Calendar.getInstance()
        calendar.time = date
        // getActualMaximum follows the given month and year, so February gives 28 or 29. The log
        // line below only reports the value.
        val maxDate = calendar.getActualMaximum(Calendar.DATE)
        Log.i("test", maxDate.toString() + App.getInstance().getString(R.string.day))
        return maxDate
    }

    /**
     * 获取当月的 天数
     *
     * @return
     */
    fun getCurrentMonthDayCount(): Int {
        val calendar = Calendar.getInstance()
        // roll changes DATE without carrying into MONTH, so rolling day 1 back by one wraps to the
        // last day of the same month; in April that gives 30.
        calendar[Calendar.DATE] = 1
        calendar.roll(Calendar.DATE, -1)
        return calendar[Calendar.DATE]
    }


    fun getDetailTimeFromLong(timeInMillis: Long): String {
        // Second precision, for example "2017-10-15 23:59:59".
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(timeInMillis))
    }


    fun isToday(timeInMillis: Long): Boolean {
        val currentTime = System.currentTimeMillis()
        // Both times are reduced to yyyy.MM.dd strings in the default zone, so any two instants on
        // the same local calendar day compare equal.
        val todayDateFormat = formatTime(currentTime, "yyyy.MM.dd")
        val dataDateFormat = formatTime(timeInMillis, "yyyy.MM.dd")
        return todayDateFormat == dataDateFormat
    }

    fun formatTime(timeInMillis: Long, format: String?): String {
        // A null or invalid pattern reaches SimpleDateFormat unchanged, and an invalid one throws
        // IllegalArgumentException.
        return SimpleDateFormat(format).format(timeInMillis)
    }

    fun getHour(time: String?): Int {
        // The input must match "yyyy/MM/dd HH:mm". On a parse failure toTimeInMillis returns 0, so
        // the hour read here is the epoch's hour in the local zone.
        val timeInMillis = toTimeInMillis(time)
        val date = Date(timeInMillis)
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar[Calendar.HOUR_OF_DAY]
    }

    // 1~6 对应周一至周六，其余为周日
    fun getDayOfWeek(dayOfWeek: Int): String {
        // This numbering is not Calendar.DAY_OF_WEEK, where 1 is Sunday; passing that field
        // directly would label Sunday as Monday. Text comes from the app's resources, so it
        // follows the app locale.
        var day = App.getInstance().resources.getString(R.string.sunday)
        when (dayOfWeek) {
            1 -> day = App.getInstance().resources.getString(R.string.monday)
            2 -> day = App.getInstance().resources.getString(R.string.tuesday)
            3 -> day = App.getInstance().resources.getString(R.string.wednesday)
            4 -> day = App.getInstance().resources.getString(R.string.thursday)
            5 -> day = App.getInstance().resources.getString(R.string.friday)
            6 -> day = App.getInstance().resources.getString(R.string.saturday)
        }
        return day
    }

    // 1~6 对应周一至周六，其余为周日
    fun getSimpleDayOfWeek(dayOfWeek: Int): String {
        // Same 1-to-6 mapping as getDayOfWeek, but the short chart labels come from the resources
        // of the com.norrenex library.
        var day = App.getInstance().resources.getString(com.norrenex.R.string.chart_sunday)
        when (dayOfWeek) {
            1 -> day = App.getInstance().resources.getString(com.norrenex.R.string.chart_monday)
            2 -> day = App.getInstance().resources.getString(com.norrenex.R.string.chart_tuesday)
            3 -> day =
                App.getInstance().resources.getString(com.norrenex.R.string.chart_wednesday)
            4 -> day =
                App.getInstance().resources.getString(com.norrenex.R.string.chart_thursday)
            5 -> day = App.getInstance().resources.getString(com.norrenex.R.string.chart_friday)
            6 -> day = App.getInstance().resources.getString(com.norrenex.R.string.chart_saturday)
        }
        return day
    }

    fun toStrTime(timeInMillis: Long): String {
        // Same output as getDetailTimeFromLong, but with the default locale passed explicitly.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return sdf.format(timeInMillis)
    }

    fun toTimeInMillis(timeInMillis: String?): Long {
        val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
        var date: Date? = null
        try {
            // The expected form is "yyyy/MM/dd HH:mm". A ParseException returns 0, so callers get
            // the epoch instead of an exception.
            date = sdf.parse(timeInMillis)
        } catch (e: ParseException) {
            e.printStackTrace()
            return 0
        }
        return date!!.time
    }

    fun toTimeInMillisWithSeconds(timeInMillis: String?): Long {
        val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())
        var date: Date? = null
        try {
            // Same as toTimeInMillis, with seconds required, and it returns 0 on a parse failure.
            date = sdf.parse(timeInMillis)
        } catch (e: ParseException) {
            e.printStackTrace()
            return 0
        }
        return date!!.time
    }

    fun toTimeInMillisForHour(timeInMillis: String?): Long {
        val sdf = SimpleDateFormat("yyyy/MM/dd HH", Locale.getDefault())
        var date: Date? = null
        try {
            // Hour precision only, for example "2024/05/20 13", and it returns 0 on a parse
            // failure.
            date = sdf.parse(timeInMillis)
        } catch (e: ParseException) {
            e.printStackTrace()
            return 0
        }
        return date!!.time
    }

    fun toTimeInMillisForDay(timeInMillis: String?): Long {
        val sdf = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
        var date: Date? = null
        try {
            // Parses a date to local midnight of that day and returns 0 on a parse failure.
            date = sdf.parse(timeInMillis)
        } catch (e: ParseException) {
            e.printStackTrace()
            return 0
        }
        return date!!.time
    }

    fun toMMddHHmm(timeInMillis: Long): String {
        val sdf = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
        return sdf.format(timeInMillis)
    }

    fun fillZero(value: Int): String {
        // The "00" pattern pads to at least two digits without cutting longer values: 5 gives "05"
        // and 123 gives "123".
        val format = DecimalFormat("00")
        return format.format(value.toLong())
    }

    // 按默认时区的标准偏移计算当天零点的时间戳
    fun getZeroClockTimestamp(time: Long): Long {
        // Shifts to local time, takes the remainder within the day and removes it. With a +8h
        // offset (28800000), time 0 gives (28800000 + 0) % 86400000 = 28800000, so the result is
        // -28800000, which is 00:00 local on 1970-01-01.
        return time - (TimeZone.getDefault().rawOffset + time) % 86400000
    }

    fun getCurrentTimeZone(): String {
        val tz = TimeZone.getDefault()
        // false asks for the standard-time name, not the daylight-saving one, in short form.
        return tz.getDisplayName(false, TimeZone.SHORT)
    }

    fun getDayOfWeekRangeFromLong(timeInMillis: Long): String {
        val date = getStartTimeStampOfDay(Date(timeInMillis))


        val instance = Calendar.getInstance(Locale.CHINA)
        // With Monday set as the first day of the week, setting DAY_OF_WEEK stays inside a
        // Monday-to-Sunday week. For a Wednesday input, Monday falls two days earlier and Sunday
        // four days later, and the result is "MM-dd - MM-dd".
        instance.firstDayOfWeek = Calendar.MONDAY
        instance.timeInMillis = date
        instance[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
        val startTime = instance.timeInMillis
        instance[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
        val endTime = instance.timeInMillis
        val month = App.getInstance().resources.getString(R.string.month)
        val day = App.getInstance().resources.getString(R.string.day)
        return formatTime(startTime, "MM-dd") + " - " + formatTime(
                endTime,
                "MM-dd"
        )
    }

    /**
     * 获得本周星期一的日期
     *
     * @return
     */
    fun getBeginDayOfWeek(): Date {
        val date = Date()
        val cal = Calendar.getInstance()
        cal.time = date
        // DAY_OF_WEEK counts Sunday as 1. Sunday is moved to 8 so that 2 - 8 = -6 goes back to the
        // previous Monday; for Wednesday (4) the shift is -2.
        var dayOfWeek = cal[Calendar.DAY_OF_WEEK]
        if (dayOfWeek == 1) {
            dayOfWeek += 7
        }
        cal.add(Calendar.DATE, 2 - dayOfWeek)
        return getDayStartTime(cal.time)
    }

    /**
     * 获得本周星期日的日期
     *
     * @return
     */
    fun getEndDayOfWeek(): Date {
        val cal = Calendar.getInstance()
        cal.time = getBeginDayOfWeek()
        // Monday plus six days is Sunday, which is then pushed to 23:59:59.999.
        cal.add(Calendar.DAY_OF_WEEK, 6)
        return getDayEndTime(cal.time)
    }

    /**
     * 获得某天最小时间 2017-10-15 00:00:00
     *
     * @param date date
     * @return date
     */
    fun getDayStartTime(date: Date?): Timestamp {
        val calendar = Calendar.getInstance()
        // A null date leaves the calendar at the current time, so the result is the start of
        // today.
        if (date != null) {
            calendar.time = date
        }
        // Kotlin's indexed set with five keys calls Calendar.set(year, month, day, hour, minute,
        // second), keeping the date and zeroing the hour, minute and second.
        calendar[calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH], 0, 0] =
                0
        calendar[Calendar.MILLISECOND] = 0
        return Timestamp(calendar.timeInMillis)
    }

    /**
     * 获得某天最大时间 2017-10-15 23:59:59
     *
     * @param date date
     * @return date
     */
    fun getDayEndTime(date: Date?): Timestamp {
        val calendar: Calendar = Calendar.getInstance()
        if (null != date) {
            calendar.time = date
        }
        // Same five-key set as getDayStartTime, here giving 23:59:59 on that date; the millisecond
        // is set to 999 on the next line.
        calendar[calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH], 23, 59] =
                59
        calendar.set(Calendar.MILLISECOND, 999)
        return Timestamp(calendar.timeInMillis)
    }

    /**
     * 获取当月第一天零点的时间戳
     */
    fun getMonthStartTime(): Long {
        val c = Calendar.getInstance()
        c[c[Calendar.YEAR], c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH], 0, 0] = 0
        // The time is zeroed before the day is moved to 1, giving 00:00:00.000 on the first of the
        // current month.
        c[Calendar.DAY_OF_MONTH] = 1 //设置为1号,当前日期既为本月第一天
        c[Calendar.MILLISECOND] = 0
        return c.time.time
    }

    /**
     * 获取当月最后一天 23:59:59 的时间戳
     */
    fun getMonthEndTime(): Long {
        val c = Calendar.getInstance()
        c[c[Calendar.YEAR], c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH], 23, 59] = 59
        // getActualMaximum uses the current month, so in February of a leap year this sets day 29.
        c[Calendar.DAY_OF_MONTH] = c.getActualMaximum(Calendar.DAY_OF_MONTH)
        return c.time.time
    }


    /**
     * 获取指定时间所在周七天的时间戳
     *
     * @param timeInMillis
     * @return
     */
    fun getDayOfWeekTimeInMillisFromLong(timeInMillis: Long): List<Long> {
        val list: MutableList<Long> = ArrayList()
        val dateFormat = SimpleDateFormat("y年M月d日 E", Locale.CHINA)
        val calendar = Calendar.getInstance(Locale.CHINA)
        // The Monday-first week keeps Sunday after Saturday, so the seven entries run Monday
        // through Sunday of the input's week. Each entry keeps the input's time of day, because
        // the time is not reset to midnight.
        calendar.firstDayOfWeek = Calendar.MONDAY
        calendar.timeInMillis = timeInMillis
        println("当前时间:" + dateFormat.format(calendar.time))
        calendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
        list.add(calendar.timeInMillis)
        calendar[Calendar.DAY_OF_WEEK] = Calendar.TUESDAY
        list.add(calendar.timeInMillis)
        calendar[Calendar.DAY_OF_WEEK] = Calendar.WEDNESDAY
        list.add(calendar.timeInMillis)
        calendar[Calendar.DAY_OF_WEEK] = Calendar.THURSDAY
        list.add(calendar.timeInMillis)
        calendar[Calendar.DAY_OF_WEEK] = Calendar.FRIDAY
        list.add(calendar.timeInMillis)
        calendar[Calendar.DAY_OF_WEEK] = Calendar.SATURDAY
        list.add(calendar.timeInMillis)
        calendar[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
        list.add(calendar.timeInMillis)
        return list
    }

    /**
     * 获取一个月内所有天数的时间戳
     *
     * @param timeInMillis
     * @return
     */
    fun getDayOfMonthTimeInMillisFromLong(timeInMillis: Long): List<Long> {
        val list: MutableList<Long> = ArrayList()
        val date =
                getStartTimeStampOfDay(Date(timeInMillis))
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = date
        calendar[Calendar.DAY_OF_MONTH] = 1
        val maxDate = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        Log.e("actualMaximum", "" + maxDate)
        for (i in 1..maxDate) {
            calendar[Calendar.DAY_OF_MONTH] = i
            list.add(calendar.timeInMillis)
        }
        return list
    }

    /**
     * 获取一年内所有天数的时间戳
     *
     * @param timeInMillis
     * @return
     */
    fun getDayOfYearTimeInMillisFromLong(timeInMillis: Long): List<Long> {
        val list: MutableList<Long> = ArrayList()
        // Works like getDayOfMonthTimeInMillisFromLong, but over DAY_OF_YEAR, so a year gives 365
        // or 366 midnight timestamps.
        val date = getStartTimeStampOfDay(Date(timeInMillis))
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = date
        calendar[Calendar.DAY_OF_YEAR] = 1
        val maxDate = calendar.getActualMaximum(Calendar.DAY_OF_YEAR)
        for (i in 1..maxDate) {
            calendar[Calendar.DAY_OF_YEAR] = i
            list.add(calendar.timeInMillis)
        }
        return list
    }

    /**
     * 获取时间所属月的起始时间
     *
     * @param timeInMillis
     * @return
     */
    fun getDayOfMonthRangeFromLong(timeInMillis: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeInMillis
        calendar[Calendar.DAY_OF_MONTH] = 1
        val startTime = calendar.timeInMillis
        // Spans the whole month: any time in February 2024 gives "02-01 - 02-29".
        calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val endTime = calendar.timeInMillis
        val month = App.getInstance().resources.getString(R.string.month)
        val day = App.getInstance().resources.getString(R.string.day)
        return formatTime(startTime, "MM-dd") + " - " + formatTime(
                endTime,
                "MM-dd"
        )
    }

    /**
     * 获取时间所属年的起始时间
     *
     * @param timeInMillis
     * @return
     */
    fun getDayOfYearRangeFromLong(timeInMillis: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeInMillis
        calendar[Calendar.DAY_OF_YEAR] = 1
        val startTime = calendar.timeInMillis
        val month = App.getInstance().resources.getString(R.string.month)
        val day = App.getInstance().resources.getString(R.string.day)

        // The end of this range is the input itself, not the end of the year, so 2024-05-20 gives
        // "01-01 - 05-20".
        return formatTime(startTime, "MM-dd") + " - " + formatTime(
                timeInMillis,
                "MM-dd"
        )
    }

    /**
     * 获取指定时间的前一天
     *
     * @param dayTime
     * @return
     */
    fun getYesterdayTimeInMillis(dayTime: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = dayTime
        // add carries across months and years, so January 1 goes back to December 31 of the
        // previous year with the same time of day.
        calendar.add(Calendar.DATE, -1)
        return calendar.timeInMillis
    }

    fun getCurrentDate(format: String?): String {
        // The current moment is formatted with whatever pattern is passed; an invalid pattern
        // throws IllegalArgumentException.
        return SimpleDateFormat(format).format(Date())
    }

    /**
     * 将 yyyy-MM-dd HH:mm 格式的字符串转换为时间戳，解析失败返回 0
     */
    @JvmStatic
    fun getTimestamp(dateString: String): Long {
        // Uses the dash-separated pattern, unlike the toTimeInMillis family, which expects
        // slashes. It returns 0 on a parse failure.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        val date: Date?
        try {
            date = simpleDateFormat.parse(dateString)
        } catch (e: ParseException) {
            e.printStackTrace()
            return 0
        }
        return date!!.time


    }


    /**
     * 获得日期
     *
     * @param date
     * @param sdf
     * @param formatter
     * @return
     */
    fun getNumbers(
            date: Date,
            sdf: SimpleDateFormat,
            formatter: Fill.FORMATTER
    ): List<String> {

        // WEEK gives seven Monday-first dates and MONTH gives every day of the month, both in the
        // caller's sdf pattern. Any other formatter gives a single yyyy-MM-dd string for the date
        // itself.
        return when (formatter) {
            Fill.FORMATTER.WEEK -> getDaysOfWeek(date, sdf)
            Fill.FORMATTER.MONTH -> getDaysOfMonth(date, sdf)
            else -> {
                val list: MutableList<String> = java.util.ArrayList<String>(1)
                list.add(SimpleDateFormat("yyyy-MM-dd").format(date))
                list
            }
        }
    }

    /**
     * 获得一个月的所有日期
     *
     * @param date
     * @param sdf
     * @return
     */
    private fun getDaysOfMonth(date: Date, sdf: SimpleDateFormat): List<String> {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Moving to day 1 before reading the maximum keeps the loop inside the date's own month,
        // adding one day per entry.
        calendar[Calendar.DAY_OF_MONTH] = 1
        val list: MutableList<String> = java.util.ArrayList()
        val maxDate = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        for (i in 1..maxDate) {
            list.add(sdf.format(calendar.time))
            calendar.add(Calendar.DATE, 1)
        }
        return list
    }

    /**
     * 获得一周日期
     *
     * @param date
     * @param sdf
     * @return
     */
    private fun getDaysOfWeek(date: Date, sdf: SimpleDateFormat): List<String> {
        val calendar: Calendar = Calendar.getInstance()
        calendar.setTime(date)
        // Monday must be made the first day of the week before DAY_OF_WEEK is set; otherwise a
        // Sunday input would move forward to the next Monday instead of back six days.
        calendar.setFirstDayOfWeek(Calendar.MONDAY)
        calendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
        val list: MutableList<String> = java.util.ArrayList(7)
        for (i in 0..6) {
            list.add(sdf.format(calendar.time))
            calendar.add(Calendar.DAY_OF_WEEK, 1)
        }
        return list
    }

    // 将 HH:mm 或 HH:mm:ss 转为当天的分钟数，格式不符时返回 -1
    fun getIndexFromTime(time: String): Int {
        var res = -1
        var size = 0
        var index = 0
        while (index < time.length) {
            // Counts the colons to check the shape; only one or two colons are accepted.
            if (time.get(index) == ':') {
                size += 1
            }
            index += 1
        }
        if (size == 1 || size == 2) {
            val times = time.split(":")
            // Only hours and minutes are used and any seconds are dropped: "08:30:15" gives 8*60 +
            // 30 = 510. A non-numeric part makes toInt throw NumberFormatException.
            val h = times[0].toInt()
            val m = times[1].toInt()
            res = h * 60 + m
        }
        return res
    }


    // 按位解析重复日：0x01 周一 … 0x40 周日
    fun getRepeat(repeatCode: Int, context: Context): String {
        val sb = StringBuilder()
        // The checks run in order: all seven bits (0x7F) give the everyDay text, and exactly
        // Monday to Friday (0x1F, with Saturday and Sunday clear) gives mondayToFriday. Anything
        // else falls through to listing the days.
        if (repeatCode and 0x01 == 0x01 && repeatCode and 0x02 == 0x02 && repeatCode and 0x04 == 0x04 && repeatCode and 0x08 == 0x08 && repeatCode and 0x10 == 0x10 && repeatCode and 0x20 == 0x20 && repeatCode and 0x40 == 0x40) {
            sb.append(context.getString(R.string.everyDay))
        } else if (repeatCode and 0x01 == 0x01 && repeatCode and 0x02 == 0x02 && repeatCode and 0x04 == 0x04 && repeatCode and 0x08 == 0x08 && repeatCode and 0x10 == 0x10 && repeatCode and 0x20 != 0x20 && repeatCode and 0x40 != 0x40) {
            sb.append(context.getString(R.string.mondayToFriday))
        } else {
            // Days are listed Monday first, each followed by a space; 0x41 gives the Monday and
            // Sunday names joined by one space, and 0 gives an empty string.
            if (repeatCode and 0x01 == 0x01) {
                sb.append(context.getString(R.string.monday)).append(" ")
            }
            if (repeatCode and 0x02 == 0x02) {
                sb.append(context.getString(R.string.tuesday)).append(" ")
            }
            if (repeatCode and 0x04 == 0x04) {
                sb.append(context.getString(R.string.wednesday)).append(" ")
            }
            if (repeatCode and 0x08 == 0x08) {
                sb.append(context.getString(R.string.thursday)).append(" ")
            }
            if (repeatCode and 0x10 == 0x10) {
                sb.append(context.getString(R.string.friday)).append(" ")
            }
            if (repeatCode and 0x20 == 0x20) {
                sb.append(context.getString(R.string.saturday)).append(" ")
            }
            if (repeatCode and 0x40 == 0x40) {
                sb.append(context.getString(R.string.sunday)).append(" ")
            }
            if (sb.isNotEmpty()) {
                // Removes the trailing space left by the last day appended.
                sb.deleteCharAt(sb.length - 1)
            }
        }
        return sb.toString()
    }


    // 回历月份名称
    private val hijriMonths = arrayOf(
            "Muharram",
            "Safar",
            "Rabi' al-Awwal",
            "Rabi' al-Thani",
            "Jumada al-Awwal",
            "Jumada al-Thani",
            "Rajab",
            "Sha'ban",
            "Ramadan",
            "Shawwal",
            "Dhu al-Qa'dah",
            "Dhu al-Hijjah"
    )

    /**
     * 获取特定的节假日名称
     */
    private fun getHijriHoliday(hijriMonth: Int, hijriDay: Int): String? {
        // The first matching case wins, so day 13 of month 12 returns "Hajj Days", not "White
        // Days". Days 13 to 15 of any other month fall through to "White Days", and any other day
        // returns null.
        return when {
            hijriMonth == 1 && hijriDay == 1 -> "Islamic New Year"
            hijriMonth == 1 && hijriDay == 10 -> "Ashura"
            hijriMonth == 3 && hijriDay == 12 -> "Mawlid an-Nabi"
            hijriMonth == 7 && hijriDay == 27 -> "Isra and Mi'raj"
            hijriMonth == 9 && hijriDay == 1 -> "Ramadan Begins"
            hijriMonth == 9 && hijriDay == 27 -> "Laylat al-Qadr"
            hijriMonth == 10 && hijriDay == 1 -> "Eid al-Fitr"
            hijriMonth == 12 && hijriDay == 9 -> "Day of Arafah"
            hijriMonth == 12 && hijriDay == 10 -> "Eid al-Adha"
            hijriMonth == 12 && hijriDay in 11..13 -> "Hajj Days"
            hijriDay in 13..15 -> "White Days"
            else -> null
        }
    }

    fun getHijriHolidays(month: Int): List<HijriHolidays> {
        val result: MutableList<HijriHolidays> = ArrayList()
        // Months without fixed holidays add nothing here and still get the White Days entry below.
        when (month) {
            1 -> {
                result.add(
                        HijriHolidays(
                                "1 Muharram",
                                "Islamic New Year"
                        )
                )
                result.add(HijriHolidays(
                        "10 Muharram",
                        "Ashura"
                ))
            }
            3 -> {
                result.add(HijriHolidays(
                        "12 Rabi' al-Awwal",
                        "Mawlid an-Nabi"
                ))
            }
            7 -> {
                result.add(HijriHolidays(
                        "27 Rajab",
                        "Isra and Mi'raj"
                ))
            }
            9 -> {
                result.add(HijriHolidays(
                        "1 Ramadan",
                        "Ramadan Begins"
                ))
                result.add(HijriHolidays(
                        "27 Ramadan",
                        "Laylat al-Qadr"
                ))
            }
            10 -> {
                result.add(HijriHolidays(
                        "1 Shawwal",
                        "Eid al-Fitr"
                ))
            }
            12 -> {
                result.add(HijriHolidays(
                        "9 Dhu al-Hijjah",
                        "Day of Arafah"
                ))
                result.add(HijriHolidays(
                        "10 Dhu al-Hijjah",
                        "Eid al-Adha"
                ))
                result.add(HijriHolidays(
                        "11-13 Dhu al-Hijjah",
                        "Hajj Days"
                ))
            }
        }
        // Every call appends this entry. A month outside 1 to 12 makes getHijriMonth throw
        // ArrayIndexOutOfBoundsException.
        result.add(HijriHolidays(
                "13-15 ${getHijriMonth(month)}",
                "White Days"
        ))
        return result
    }

    /**
     * 回历和公历混合格式化
     */
    fun formatHijriAndGregorian(year: Int, month: Int, day: Int): String {
        // 阳历（公历）格式化
        val calendar = Calendar.getInstance()
        // The month parameter is 1-based and is shifted for Calendar; the two-key set calls
        // set(year, month, day) and keeps the current time of day.
        calendar[year, month - 1] = day
        // English locale fixes the month names, giving text such as "21 August 2018" on any
        // device.
        val gregorianFormat = SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH)
        val gregorianDate = gregorianFormat.format(calendar.time)

        // 回历（伊斯兰历）格式化
        val islamicCalendar = IslamicCalendar()
        islamicCalendar.time = calendar.time
        val hijriDay = islamicCalendar[Calendar.DAY_OF_MONTH]
        // The IslamicCalendar month is zero-based, so it indexes hijriMonths without the minus one
        // used elsewhere. The result reads "day month-name year H / Gregorian date".
        val hijriMonth = islamicCalendar[Calendar.MONTH]
        val hijriYear = islamicCalendar[Calendar.YEAR]
        val hijriMonthName: String = hijriMonths[hijriMonth]
        return (hijriDay.toString() + " " + hijriMonthName + " "
                + hijriYear + " H") + " / " + gregorianDate
    }

    /**
     * 回历格式化
     *
     * @return 月名 年份 H
     */
    fun formatHijri(year: Int, month: Int, day: Int): String {
        // Only the month and year appear in the output; the day parameter is not used in the text.
        // A month outside 1 to 12 throws ArrayIndexOutOfBoundsException.
        val hijriMonthName: String = hijriMonths[month - 1]
        return "$hijriMonthName $year H"
    }

    /**
     * 回历格式化
     *
     * @return 月名 年份 H
     */
    fun formatHijri(year: Int, month: Int): String {
        // Same output as the three-argument formatHijri, taking a 1-based Islamic month.
        val hijriMonthName: String = hijriMonths[month - 1]
        return "$hijriMonthName $year H"
    }

    fun getHijriMonth(month: Int): String {
        // Takes a 1-based month; 9 gives "Ramadan".
        return hijriMonths[month - 1]
    }

    /**
     * 阳历（公历）格式化
     *
     * @return 21 August 2018
     */
    fun formatGregorian(year: Int, month: Int, day: Int): String {

        // 回历（伊斯兰历）日期转换为公历
        val calendar = Calendar.getInstance()
        val islamicCalendar = IslamicCalendar()
        // Here the inputs are an Islamic year, a 1-based Islamic month and a day, converted to a
        // Gregorian date in English "dd MMMM yyyy" form.
        islamicCalendar[year, month - 1] = day
        calendar.time = islamicCalendar.time
        val gregorianFormat = SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH)
        return gregorianFormat.format(calendar.time)
    }

    /**
     * 阳历（公历）格式化
     *
     * @return May 2018
     */
    fun formatGregorian(year: Int, month: Int): String {
        // 回历（伊斯兰历）日期转换为公历
        val calendar = Calendar.getInstance()
        val islamicCalendar = IslamicCalendar()
        // Uses day 1 of the Islamic month, so the result names the Gregorian month and year in
        // which that Islamic month begins.
        islamicCalendar[year, month - 1] = 1
        calendar.time = islamicCalendar.time
        val gregorianFormat = SimpleDateFormat("MMMM yyyy", Locale.ENGLISH)
        return gregorianFormat.format(calendar.time)
    }
}
