/*
 * Computes one day's six prayer times as "HH:mm" strings from a date, coordinates and UTC offset.
 * calculate converts the date to a Julian day, derives solar declination and the equation of time,
 * and places solar noon. It then turns each sun-altitude threshold into an hour angle, subtracting
 * it from noon for morning times and adding it for afternoon ones, and applies the per-prayer
 * minute offsets from PrayerConfig. The sunrise and sunset altitudes live in object-level vars
 * that setSunAngle rewrites at the start of every calculate call, so they hold the values for the
 * latitude of the most recent call.
 */
package com.valrenor.freefit.module.me.prayer.util

import kotlin.Pair
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.asin
import kotlin.math.atan
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.sin
import kotlin.math.tan

object PrayerCalculator {

    /**
     * Each field is a zero-padded 24-hour "HH:mm" string produced by toTimeString.
     */
    data class PrayerTimes(
        val fajr: String,
        val sunrise: String,
        val dhuhr: String,
        val asr: String,
        val maghrib: String,
        val isha: String
    )

    /** 主入口 **/
    fun calculate(
        year: Int,
        month: Int,
        day: Int,
        latitude: Double,
        longitude: Double,
        timeZone: Double,
        config: PrayerConfig
    ): PrayerTimes {
        // 设置纬度角度
        setSunAngle(latitude)

        // 参数校验
        validateInputs(latitude, longitude, timeZone)

        // 计算儒略日
        val jd = calculateJulianDay(year, month, day)

        // 计算太阳赤纬和时差
        val (declination, equationOfTime) = calculateSolarParameters(jd)

        // 计算正午时间（地方时）
        val solarNoon = 12 +
                (timeZone * 15 - longitude) / 15 -
                equationOfTime / 60

        // 计算基础时间
        var fajrTime = calculateTime(latitude, declination, solarNoon, config.fajrAngle, false) + config.fajrTime / 60.0
        /**
         * Sunrise reads the shared SUNRISE_ANGLE that setSunAngle has just set. Like fajr, it is
         * noon minus an hour angle, and each config offset is in minutes, converted to hours by
         * dividing by 60.
         */
        val sunriseTimeValue =
            calculateTime(latitude, declination, solarNoon, SUNRISE_ANGLE, false) + config.sunriseTime / 60.0
        /**
         * Dhuhr is solar noon itself. With timeZone 8, longitude 120 and an equation of time of 3
         * minutes, noon is 12 + 0 − 0.05 = 11.95 h, shown as 11:57.
         */
        val dhuhrTimeValue = solarNoon + config.dhuhrTime / 60.0
        val asrTime = calculateAsrTime(latitude, declination, config.asrFactor, solarNoon) + config.asrTime / 60.0
        var maghribTime =
            calculateTime(latitude, declination, solarNoon, SUNSET_ANGLE, true) + config.maghribTime / 60.0
        /**
         * A non-null ishaInterval places isha that many minutes after maghribTime, which already
         * includes the maghrib offset. Otherwise isha uses ishaAngle, defaulting to −18°, plus the
         * isha offset.
         */
        val ishaTime = config.ishaInterval?.let { it / 60.0 + maghribTime } ?: run {
            calculateTime(latitude, declination, solarNoon, config.ishaAngle ?: -18.0, true) +
                    config.ishaTime / 60.0
        }

        /**
         * Times outside 0–24 h wrap around the clock in toTimeString rather than failing.
         */
        return PrayerTimes(
            fajr = toTimeString(fajrTime),
            sunrise = toTimeString(sunriseTimeValue),
            dhuhr = toTimeString(dhuhrTimeValue),
            asr = toTimeString(asrTime),
            maghrib = toTimeString(maghribTime),
            isha = toTimeString(ishaTime)
        )
    }

    /** 核心计算方法 **/
    private fun calculateTime(
        latitude: Double,
        declination: Double,
        solarNoon: Double,
        angle: Double,
        isAfterNoon: Boolean
    ): Double {
        // Dividing by 15 turns degrees into hours, since the hour angle advances 15° per hour.
        val ha = calculateHourAngle(latitude, declination, angle) / 15
        return if (isAfterNoon) solarNoon + ha else solarNoon - ha
    }

    /**
     * Gives the Julian day at midnight starting the given Gregorian date.
     */
    private fun calculateJulianDay(year: Int, month: Int, day: Int): Double {
        // January and February count as months 13 and 14 of the previous year, so month 2 of 2024
        // becomes m=14, y=2023.
        val y = if (month <= 2) year - 1 else year
        val m = if (month <= 2) month + 12 else month

        val a = floor(y / 100.0)
        // b is the Gregorian century correction: for y=2023, a=20 and b=2−20+5=−13.
        val b = 2 - a + floor(a / 4.0)

        return floor(365.25 * (y + 4716)) + floor(30.6001 * (m + 1)) + day + b - 1524.5
    }

    private fun calculateSolarParameters(jd: Double): Pair<Double, Double> {
        // Days since the J2000 epoch drive the linear mean longitude and mean anomaly terms below.
        val d = jd - 2451545.0 // 从J2000开始的天数

        // 太阳平黄经
        val L = (280.460 + 0.9856474 * d).normalize()
        // 太阳平近点角
        val g = (357.528 + 0.9856003 * d).normalize()
        // 太阳黄经
        val lambda = L + 1.915 * sin(g.rad) + 0.020 * sin(2 * g.rad)

        // 黄赤交角
        val obliquity = 23.439 - 0.4e-6 * d

        // 太阳赤纬（单位转换为度）
        val declination =
            asin(sin(obliquity.rad) * sin(lambda.rad)).deg

        // 时差计算
        val eot = 4 * (L - atan2(
            cos(obliquity.rad) * sin(lambda.rad),
            cos(lambda.rad)
        ).deg)

        // Returns (declination in degrees, equation of time in minutes); the factor 4 converts
        // degrees between mean longitude and right ascension into minutes of time.
        return Pair(declination, eot)
    }

    /** 计算时角（Hour Angle）**/
    private fun calculateHourAngle(latitude: Double, declination: Double, angle: Double): Double {
        val latRad = latitude.rad
        val declRad = declination.rad

        // Solves cos H = (sin a − sin φ sin δ)/(cos φ cos δ). At latitude 0 and declination 0 with
        // a = −0.833°, cosHA ≈ −0.0145 and H ≈ 90.8°, about 6.06 h from noon.
        val cosHA = (sin(angle.rad) - sin(latRad) * sin(declRad)) /
                (cos(latRad) * cos(declRad))

        // A value outside [−1, 1] means the sun never crosses that altitude that day, and acos
        // would return NaN, so it is replaced by 180° or 0°.
        return when {
            cosHA < -1 -> 180.0 // 极昼现象
            cosHA > 1 -> 0.0 // 极夜现象
            else -> acos(cosHA).deg
        }
    }
    
    private fun calculateAsrTime(
        latitude: Double,
        declination: Double,
        factor: Double,
        solarNoon: Double
    ): Double {
        val latRad = latitude.rad
        val declRad = declination.rad
        // The Asr altitude is where the shadow equals factor times the object height plus the noon
        // shadow. With factor 1 and latitude equal to declination, angle = atan(1) = 45°.
        val angle = atan(1 / (factor + tan(abs(latRad - declRad)))).deg
        val hourAngle = calculateHourAngle(latitude, declination, angle) / 15
        // Asr always falls after noon, so the hour angle is added.
        return solarNoon + hourAngle
    }

    /** 参数校验 **/
    private fun validateInputs(lat: Double, lon: Double, tz: Double) {
        // require throws IllegalArgumentException. It runs after setSunAngle, so a rejected
        // latitude has already changed the shared angles.
        require(lat in -90.0..90.0) { "纬度必须在-90到90之间" }
        require(lon in -180.0..180.0) { "经度必须在-180到180之间" }
        require(tz in -12.0..14.0) { "时区必须在-12到14之间" }
    }

    /** 转换为时间字符串 **/
    private fun toTimeString(value: Double): String {
        // Wraps any value into [0, 24): −1.5 becomes 22.5, printed as 22:30.
        val normalized = (value % 24 + 24) % 24
        val hour = floor(normalized).toInt()
        // Minutes are truncated, not rounded, so 5.999 h prints as 05:59.
        val minute = floor((normalized - hour) * 60).toInt()
        return "%02d:%02d".format(hour, minute)
    }

    /** 处理高纬度日出日落 **/
    private var SUNRISE_ANGLE = -0.833
    /**
     * Altitude thresholds in degrees read by calculate. −0.833° is the usual horizon allowance for
     * refraction plus the solar radius.
     */
    private var SUNSET_ANGLE = -0.833

    private fun setSunAngle(latitude: Double) {
        when {
            // 极昼地区处理
            abs(latitude) > 66.5 -> {
                SUNRISE_ANGLE = 5.0
                SUNSET_ANGLE = 5.0
            }
            // 过渡地带处理
            abs(latitude) > 60 -> {
                // Blends linearly between 60° and 66.5° latitude: factor runs from 0 to 1 and the
                // angle from 0.833 to 5.0. At 63.25° the factor is 0.5, giving about 2.92°.
                val factor = (abs(latitude) - 60) / 6.5
                SUNRISE_ANGLE = factor * 4.167 + 0.833
                SUNSET_ANGLE = SUNRISE_ANGLE
            }
            // 普通纬度恢复默认角度
            else -> {
                SUNRISE_ANGLE = -0.833
                SUNSET_ANGLE = -0.833
            }
        }
    }


    // 角度转换扩展
    private val Double.rad: Double get() = this * PI / 180
    private val Double.deg: Double get() = this * 180 / PI
    /**
     * Reduces any angle into [0, 360), negative inputs included.
     */
    private fun Double.normalize(): Double = (this % 360 + 360) % 360
}
