/*
 * Immutable holder for a total, a sample count, and maximum and minimum values.
 */
package com.valrenor.freefit.module.zwsvibe.home.bean

data class ChartData(
    val total: Float,
    val count: Int,
    val max: Float,
    val min: Float
)
