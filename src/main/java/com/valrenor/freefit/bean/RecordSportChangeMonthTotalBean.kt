package com.valrenor.freefit.bean

/**
 * 每个月的对应运动总记录
 */
data class RecordSportChangeMonthTotalBean(
    val type: String,//类型
    val kilometer: Double,//距离（千米）
)
