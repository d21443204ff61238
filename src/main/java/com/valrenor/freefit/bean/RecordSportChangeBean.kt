/*
 * Holds a year, month and date label with a selection flag.
 */
package com.valrenor.freefit.bean

data class RecordSportChangeBean(
    val year: Int,
    val month: Int,
    val date: String,
    var isSelected: Boolean,
)
