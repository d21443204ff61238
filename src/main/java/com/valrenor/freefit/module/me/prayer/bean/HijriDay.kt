/*
 * Holds a Hijri year, month and day plus an optional holiday flag and name.
 */
package com.valrenor.freefit.module.me.prayer.bean

data class HijriDay(
    val year: Int,
    val month: Int,
    val day: Int,
    val isHoliday: Boolean = false,
    val holidayName: String? = null
)
