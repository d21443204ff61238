/*
 * Groups a date, a selection flag, per-type totals and sport records.
 */
package com.valrenor.freefit.bean

import com.valrenor.freefit.device.bean.FreeFitSportRecord

/**
 * 每一天的数据记录
 */
data class RecordSportTotalBean(
    var year: Int,
    var month: Int,
    var date: String,
    var isSelected: Boolean,
    var recordSportChangeMonthTotal: MutableList<RecordSportChangeMonthTotalBean>,
    var freeFitSportRecordList: MutableList<FreeFitSportRecord>
) {
    /**
     * Defaults to zeros, an empty date, unselected and two new empty lists.
     */
    constructor() : this(0, 0, "", false, mutableListOf(), mutableListOf()) {}
}
