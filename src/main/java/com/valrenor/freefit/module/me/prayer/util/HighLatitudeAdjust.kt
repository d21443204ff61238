/*
 * Computes the clock time, before solar noon, at which the sun stands a given angle below the
 * horizon for a date and position, and falls back to nearby dates when the sun never gets that
 * low. highLatitudeAdjust is the only public entry: it calls computePrayerTime, which turns the
 * date into a Julian day with toJulian and feeds that to solarDeclination and equationOfTime. The
 * result is an "HH:mm" string, and if no date within 30 days on either side works, an exception is
 * thrown.
 */
package com.valrenor.freefit.module.me.prayer.util

import java.util.Calendar
import kotlin.math.acos
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.sin
import kotlin.math.tan

object HighLatitudeAdjust {
    private fun toJulian(year: Int, month: Int, day: Int): Double {
        var y = year
        var m = month
        // January and February count as months 13 and 14 of the prior year, so 2024-01-15 becomes
        // y=2023, m=13.
        if (m <= 2) {
            y -= 1
            m += 12
        }
        val a = floor(y / 100.0)
        val b = 2 - a + floor(a / 4.0)
        return floor(365.25 * (y + 4716)) + floor(30.6001 * (m + 1)) + day + b - 1524.5
    }

    /**
     * Returns the declination in radians; before the reference day the % 360 remainders turn
     * negative, which leaves the sines unchanged.
     */
    private fun solarDeclination(jd: Double): Double {
        val n = jd - 2451545.0
        val L = Math.toRadians((280.460 + 0.9856474 * n) % 360)
        val g = Math.toRadians((357.528 + 0.9856003 * n) % 360)
        val lambda = L + Math.toRadians(1.915) * sin(g) + Math.toRadians(0.020) * sin(2 * g)
        return asin(sin(lambda) * 0.39782)
    }


    private fun equationOfTime(jd: Double): Double {
        val n = jd - 2451545.0
        val L = Math.toRadians((280.460 + 0.9856474 * n) % 360)
        val g = Math.toRadians((357.528 + 0.9856003 * n) % 360)

        val e = Math.toRadians(23.439 - 0.0000004 * n)
        val y = Math.pow(tan(e / 2), 2.0)

        // The result is in minutes of time, four minutes per degree.
        val eqTime =
            4 * Math.toDegrees(y * sin(2 * L) - 2 * 0.0167 * sin(g) + 4 * 0.0167 * y * sin(g) * cos(2 * L))

        return eqTime
    }

    private fun computePrayerTime(
        year: Int, month: Int, day: Int,
        latitude: Double, longitude: Double,
        angle: Double
    ): String? {
        val jd = toJulian(year, month, day)
        val decl = solarDeclination(jd)
        val eqTime = equationOfTime(jd)

        val cosHa =
            (sin(Math.toRadians(-angle)) - sin(Math.toRadians(latitude)) * sin(decl)) / (cos(
                Math.toRadians(latitude)
            ) * cos(decl))

        val ha = acos(cosHa)
        // When |cosHa| is above 1 the sun never reaches the angle that day, so acos gives NaN and
        // null tells the caller to try other dates.
        if (ha.isNaN()) return null

        // No time-zone offset is added, so the minutes count from UTC midnight: longitude 0, hour
        // angle 90° and eqTime 0 give 720-360=360, "06:00". Kotlin % keeps the sign, which is why
        // 1440 is added before the second %, turning -30 into 1410, "23:30".
        val fajr =
            ((720 - 4 * (longitude + Math.toDegrees(ha)) - eqTime) % 1440 + 1440) % 1440
        val hours = (fajr / 60).toInt()
        val minutes = (fajr % 60).toInt()
        return String.format("%02d:%02d", hours, minutes)
    }

    @Throws(Exception::class)
    fun highLatitudeAdjust(
        year: Int, month: Int, day: Int,
        latitude: Double, longitude: Double,
        angle: Double
    ): String {

        computePrayerTime(year, month, day, latitude, longitude, angle)?.let {
            return it
        }

        // 往前找
        for (i in 1..30) {
            // A fresh Calendar for each offset keeps every step relative to the original date, and
            // month-1 converts to Calendar's zero-based months.
            val cal = Calendar.getInstance()
            cal.set(year, month - 1, day)
            cal.add(Calendar.DAY_OF_YEAR, -i)
            computePrayerTime(
                cal[Calendar.YEAR],
                cal[Calendar.MONTH] + 1,
                cal[Calendar.DAY_OF_MONTH],
                latitude,
                longitude,
                angle
            )?.let {
                return it
            }
        }

        // 往后找
        for (i in 1..30) {
            // This is reached only after all 30 earlier days fail, so a valid earlier day always
            // wins over a nearer later one.
            val cal = Calendar.getInstance()
            cal.set(year, month - 1, day)
            cal.add(Calendar.DAY_OF_YEAR, i)
            computePrayerTime(
                cal[Calendar.YEAR],
                cal[Calendar.MONTH] + 1,
                cal[Calendar.DAY_OF_MONTH],
                latitude,
                longitude,
                angle
            )?.let {
                return it
            }
        }

        throw Exception("No valid angle found within ±30 days.")
    }
}
