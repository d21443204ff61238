/*
 * Pairs a date string with a holiday name, and both default to empty strings.
 */
package com.valrenor.freefit.module.me.prayer.bean

data class HijriHolidays(
    var date: String = "",
    var holidayName: String = ""
)
