/*
 * Callback contract for the monthly grouping: one list of per-month totals on success, or the
 * throwable on failure.
 */
package com.valrenor.freefit.module.record.presenter

import com.valrenor.freefit.base.mvp.BaseView
import com.valrenor.freefit.bean.RecordSportTotalBean

/**
 * @ClassName RecordSportChangeView
 **/
interface RecordSportChangeView : BaseView {

    fun onSportRecordDateSuccess(freeFitSportDateList: List<RecordSportTotalBean>)

    fun onSportRecordDateFail(throwable: Throwable)
}
