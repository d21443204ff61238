/*
 * Loads every stored sport record with a non-negative start time, groups the records by calendar
 * month, and totals each month per sport type for a monthly summary. The only method runs the
 * database query and all grouping inside one Rx flatMap. It then passes the resulting list to
 * RecordSportChangeView on success, or the throwable on failure, hiding the loading indicator in
 * both cases. The work is three passes over one sorted record list: find the distinct months,
 * collect each month's records, then sum distance or duration per sport type. Distance labels and
 * values follow the metric setting stored in Hawk.
 */
package com.valrenor.freefit.module.record.presenter

import android.content.Context

import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BasePresenter
import com.valrenor.freefit.bean.RecordSportChangeBean
import com.valrenor.freefit.bean.RecordSportChangeMonthTotalBean
import com.valrenor.freefit.bean.RecordSportTotalBean
import com.valrenor.freefit.db.manager.DBManager
import com.valrenor.freefit.device.bean.FreeFitSportRecord
import com.valrenor.freefit.utils.Constants
import com.valrenor.freefit.utils.RxSchedulers
import com.valrenor.greendao.dao.FreeFitSportRecordDao
import com.elvishew.xlog.XLog
import com.orhanobut.hawk.Hawk

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

/**
 * @ClassName RecordSportChangePresenter
 **/
class RecordSportChangePresenter : BasePresenter<RecordSportChangeView>() {

    /**
     * Builds and subscribes the whole pipeline immediately, and the returned Disposable is that
     * subscription, so a caller that keeps it can cancel delivery. The context is used only to
     * look up string resources for labels. Each call reruns the full query and every pass, and
     * nothing is cached between calls.
     */
    fun querySportDateRecord(context: Context): Disposable? {
        // Flowable.just only starts the chain, and the database work runs inside flatMap. Because
        // of that, an exception thrown there, such as from the !! on the query builder, reaches
        // the error callback instead of escaping to the caller.
        return Flowable
                .just(Hawk.get<Long>("USER_ID", 1L))
                .flatMap {
                    val queryBuilder = DBManager.mFreeFitSportRecordManager.queryBuilder!!
                    // Sorting by year and month descending puts the newest month first and keeps
                    // each month's records next to each other, which the month-detection loop
                    // below relies on. Within a month, records run from the latest StartTime to
                    // the earliest. Records with a negative StartTime are left out entirely.
                    val freeFitSportRecordList = queryBuilder
                            .where(FreeFitSportRecordDao.Properties.StartTime.ge(0))
                            .orderDesc(FreeFitSportRecordDao.Properties.Year, FreeFitSportRecordDao.Properties.Month)
                            .orderDesc(FreeFitSportRecordDao.Properties.StartTime)
                            .list()
                    // Holds one entry per distinct month, in the query's newest-first order, and
                    // this order becomes the order shown to the view.
                    val freeFitSportDateList: ArrayList<RecordSportChangeBean> = ArrayList()
                    // Runs parallel to freeFitSportDateList, with the same months in the same
                    // order, but each entry also carries that month's records and per-sport
                    // totals.
                    val freeFitSportTotalDateList: ArrayList<RecordSportTotalBean> = ArrayList()
                    // Holds the year and month of the last month entry added; zero in both means
                    // no entry yet, so the first eligible record always starts an entry.
                    var tempYear: Int = 0
                    var tempMonth: Int = 0
                    for (freeFitSportRecord in freeFitSportRecordList) {
                        // A new entry is added only when the year or month differs from the
                        // previous entry, which gives distinct months only because equal months
                        // are adjacent in the sorted list. Records with year 1970 never open an
                        // entry and never update the temp values, so they do not break the
                        // grouping of the records around them. With no month entry of their own,
                        // they are also left out of every total below.
                        if (((tempYear == 0 && tempMonth == 0) || (freeFitSportRecord.year != tempYear || freeFitSportRecord.month != tempMonth)) && freeFitSportRecord.year != 1970) {
                            tempYear = freeFitSportRecord.year
                            tempMonth = freeFitSportRecord.month
                            // The label is built from the year, the year_1 string, the month, then
                            // the month_1 string, so year Y and month M give Y + year_1 + M +
                            // month_1. The month number is not zero-padded, and every entry starts
                            // unselected.
                            freeFitSportDateList.add(RecordSportChangeBean(
                                    year = tempYear,
                                    month = tempMonth,
                                    date = "${tempYear}${context.resources.getString(R.string.year_1)}${tempMonth}${context.resources.getString(R.string.month_1)}",
                                    isSelected = false
                            ))
                        }
                    }
                    // Second pass: copies each month's fields into a RecordSportTotalBean and
                    // gathers that month's records by rescanning the full list, so the cost grows
                    // with months times records.
                    for (freeFitSportDate in freeFitSportDateList) {
                        val recordSportTotalBean = RecordSportTotalBean()
                        recordSportTotalBean.date = freeFitSportDate.date
                        recordSportTotalBean.year = freeFitSportDate.year
                        recordSportTotalBean.month = freeFitSportDate.month
                        // This copies false, because no entry has been selected yet; selection is
                        // set only after all passes finish.
                        recordSportTotalBean.isSelected = freeFitSportDate.isSelected
                        // Matching is by year and month only, so every record of that month lands
                        // here, still in StartTime-descending order.
                        for (freeFitSportRecord in freeFitSportRecordList) {
                            if (freeFitSportDate.year == freeFitSportRecord.year && freeFitSportDate.month == freeFitSportRecord.month) {
                                // The !! throws if the list holds a null element, and that fails
                                // the whole load through the error callback.
                                recordSportTotalBean.freeFitSportRecordList.add(freeFitSportRecord!!)
                            }
                        }
                        freeFitSportTotalDateList.add(recordSportTotalBean)
                    }
                    // Third pass: totals per sport type are computed from each month's own
                    // records, so every month gets independent sums that start from zero.
                    for (recordSportTotalBean in freeFitSportTotalDateList) {
                        XLog.e("")
                        val walkingList: ArrayList<FreeFitSportRecord> = ArrayList()
                        val outerRunningList: ArrayList<FreeFitSportRecord> = ArrayList()
                        val indoorRunningList: ArrayList<FreeFitSportRecord> = ArrayList()
                        val outdoorCyclingList: ArrayList<FreeFitSportRecord> = ArrayList()
                        val indoorCyclingList: ArrayList<FreeFitSportRecord> = ArrayList()
                        val mountainList: ArrayList<FreeFitSportRecord> = ArrayList()
                        val rugbyList: ArrayList<FreeFitSportRecord> = ArrayList()
                        val ropeSkippingList: ArrayList<FreeFitSportRecord> = ArrayList()
                        val pingpangList: ArrayList<FreeFitSportRecord> = ArrayList()
                        val basketballList: ArrayList<FreeFitSportRecord> = ArrayList()
                        val footballList: ArrayList<FreeFitSportRecord> = ArrayList()
                        val baseballList: ArrayList<FreeFitSportRecord> = ArrayList()
                        val freeTrainingList: ArrayList<FreeFitSportRecord> = ArrayList()
                        val yogaList: ArrayList<FreeFitSportRecord> = ArrayList()
                        val badmintonList: ArrayList<FreeFitSportRecord> = ArrayList()
                        val swimmingList: ArrayList<FreeFitSportRecord> = ArrayList()
                        val rowingMachineList: ArrayList<FreeFitSportRecord> = ArrayList()
                        val golfList: ArrayList<FreeFitSportRecord> = ArrayList()
                        val ellipticalMachineList: ArrayList<FreeFitSportRecord> = ArrayList()
                        val volleyballList: ArrayList<FreeFitSportRecord> = ArrayList()
                        // A distance sum whose value stays 0.0 produces no row in the summary,
                        // even if records of that type exist.
                        var walkingK: Double = 0.0
                        var outerRunningK: Double = 0.0
                        var indoorRunningK: Double = 0.0
                        var outdoorCyclingK: Double = 0.0
                        var indoorCyclingK: Double = 0.0
                        var mountainK: Double = 0.0
                        var ropeSkippingM: Double = 0.0
                        var pingpangM: Double = 0.0
                        var basketballM: Double = 0.0
                        var footballM: Double = 0.0
                        var baseballM: Double = 0.0
                        var freeTrainingM: Double = 0.0
                        var yogaM: Double = 0.0
                        var badmintonM: Double = 0.0
                        var swimmingM: Double = 0.0
                        var rowingMachineM: Double = 0.0
                        var golfM: Double = 0.0
                        var ellipticalMachineM: Double = 0.0
                        var rugbyM: Double = 0.0
                        var volleyballM: Double = 0.0
                        // Distance sports are summed in km, the others in minutes
                        for (freeFitSportRecord in recordSportTotalBean.freeFitSportRecordList) {
                            // The safe call means a null record matches no branch, and a sportType
                            // not listed here also matches none, so both are skipped and add to no
                            // total. Types 3, 11, 9, 13, 12 and 7 add distance, and every other
                            // listed type adds duration.
                            when (freeFitSportRecord?.sportType) {
                                3 -> {
                                    // Distance is divided by 1000, so a record with distance 2500
                                    // adds 2.5, and two such records bring the sum to 5.0.
                                    walkingK += freeFitSportRecord.distance.toDouble() / 1000
                                    walkingList.add(freeFitSportRecord)
                                }
                                11 -> {
                                    outerRunningK += freeFitSportRecord.distance.toDouble() / 1000
                                    outerRunningList.add(freeFitSportRecord)
                                }
                                9 -> {
                                    indoorRunningK += freeFitSportRecord.distance.toDouble() / 1000
                                    indoorRunningList.add(freeFitSportRecord)
                                }
                                13 -> {
                                    outdoorCyclingK += freeFitSportRecord.distance.toDouble() / 1000
                                    outdoorCyclingList.add(freeFitSportRecord)
                                }
                                12 -> {
                                    indoorCyclingK += freeFitSportRecord.distance.toDouble() / 1000
                                    indoorCyclingList.add(freeFitSportRecord)
                                }
                                7 -> {
                                    mountainK += freeFitSportRecord.distance.toDouble() / 1000
                                    mountainList.add(freeFitSportRecord)
                                }
                                18 -> {
                                    // Duration is divided by 60, so a record with duringTime 1800
                                    // adds 30.0, and a second record of 90 brings the sum to 31.5.
                                    rugbyM += freeFitSportRecord.duringTime.toDouble() / 60
                                    rugbyList.add(freeFitSportRecord)
                                }
                                1 -> {
                                    ropeSkippingM += freeFitSportRecord.duringTime.toDouble() / 60
                                    ropeSkippingList.add(freeFitSportRecord)
                                }
                                16 -> {
                                    pingpangM += freeFitSportRecord.duringTime.toDouble() / 60
                                    pingpangList.add(freeFitSportRecord)
                                }
                                5 -> {
                                    basketballM += freeFitSportRecord.duringTime.toDouble() / 60
                                    basketballList.add(freeFitSportRecord)
                                }
                                4 -> {
                                    footballM += freeFitSportRecord.duringTime.toDouble() / 60
                                    footballList.add(freeFitSportRecord)
                                }
                                6 -> {
                                    baseballM += freeFitSportRecord.duringTime.toDouble() / 60
                                    baseballList.add(freeFitSportRecord)
                                }
                                15 -> {
                                    freeTrainingM += freeFitSportRecord.duringTime.toDouble() / 60
                                    freeTrainingList.add(freeFitSportRecord)
                                }
                                2 -> {
                                    yogaM += freeFitSportRecord.duringTime.toDouble() / 60
                                    yogaList.add(freeFitSportRecord)
                                }
                                17 -> {
                                    badmintonM += freeFitSportRecord.duringTime.toDouble() / 60
                                    badmintonList.add(freeFitSportRecord)
                                }
                                0 -> {
                                    swimmingM += freeFitSportRecord.duringTime.toDouble() / 60
                                    swimmingList.add(freeFitSportRecord)
                                }
                                8 -> {
                                    rowingMachineM += freeFitSportRecord.duringTime.toDouble() / 60
                                    rowingMachineList.add(freeFitSportRecord)
                                }
                                14 -> {
                                    golfM += freeFitSportRecord.duringTime.toDouble() / 60
                                    golfList.add(freeFitSportRecord)
                                }
                                10 -> {
                                    ellipticalMachineM += freeFitSportRecord.duringTime.toDouble() / 60
                                    ellipticalMachineList.add(freeFitSportRecord)
                                }
                                19 -> {
                                    volleyballM += freeFitSportRecord.duringTime.toDouble() / 60
                                    volleyballList.add(freeFitSportRecord)
                                }
                            }
                        }
                        //单位
                        val isMetric = Hawk.get("IS_METRIC", true)
                        // Rows are added in a fixed order, the six distance sports first and then
                        // the duration sports starting with rugby, whatever the order of the
                        // records. A sport appears only when its sum is non-zero.
                        val recordSportChangeMonthTotalList: ArrayList<RecordSportChangeMonthTotalBean> = ArrayList()
                        // When the metric setting holds (Hawk returns true when it is unset), the
                        // kilometre sum is used as is, with km in the label. Otherwise the sum is
                        // multiplied by Constants.MILE and labelled in miles. The same rule
                        // applies to each distance sport that follows.
                        if (walkingK != 0.0) {
                            if (isMetric)
                                recordSportChangeMonthTotalList.add(
                                        RecordSportChangeMonthTotalBean(context.resources.getString(R.string.sport_walking) + "(${context.getString(R.string.unit_km)})", walkingK)
                                )
                            else
                                recordSportChangeMonthTotalList.add(
                                        RecordSportChangeMonthTotalBean(context.resources.getString(R.string.sport_walking) + "(${context.getString(R.string.unit_mi)})", walkingK * Constants.MILE)
                                )
                        }
                        if (outerRunningK != 0.0) {
                            if (isMetric)
                                recordSportChangeMonthTotalList.add(
                                        RecordSportChangeMonthTotalBean(context.resources.getString(R.string.outer_running) + "(${context.getString(R.string.unit_km)})", outerRunningK)
                                )
                            else
                                recordSportChangeMonthTotalList.add(
                                        RecordSportChangeMonthTotalBean(context.resources.getString(R.string.outer_running) + "(${context.getString(R.string.unit_mi)})", outerRunningK * Constants.MILE)
                                )
                        }
                        if (indoorRunningK != 0.0) {
                            if (isMetric)
                                recordSportChangeMonthTotalList.add(
                                    RecordSportChangeMonthTotalBean(context.resources.getString(R.string.indoor_running) + "(${context.getString(R.string.unit_km)})", indoorRunningK)
                                )
                            else
                                recordSportChangeMonthTotalList.add(
                                    RecordSportChangeMonthTotalBean(context.resources.getString(R.string.indoor_running) + "(${context.getString(R.string.unit_mi)})", indoorRunningK * Constants.MILE)
                                )
                        }
                        if (outdoorCyclingK != 0.0) {
                            if (isMetric)
                                recordSportChangeMonthTotalList.add(
                                    RecordSportChangeMonthTotalBean(context.resources.getString(R.string.outdoor_cycling) + "(${context.getString(R.string.unit_km)})", outdoorCyclingK)
                                )
                            else
                                recordSportChangeMonthTotalList.add(
                                    RecordSportChangeMonthTotalBean(context.resources.getString(R.string.outdoor_cycling) + "(${context.getString(R.string.unit_mi)})", outdoorCyclingK * Constants.MILE)
                                )
                        }
                        if (indoorCyclingK != 0.0) {
                            if (isMetric)
                                recordSportChangeMonthTotalList.add(
                                    RecordSportChangeMonthTotalBean(context.resources.getString(R.string.indoor_cycling) + "(${context.getString(R.string.unit_km)})", indoorCyclingK)
                                )
                            else
                                recordSportChangeMonthTotalList.add(
                                    RecordSportChangeMonthTotalBean(context.resources.getString(R.string.indoor_cycling) + "(${context.getString(R.string.unit_mi)})", indoorCyclingK * Constants.MILE)
                                )
                        }
                        if (mountainK != 0.0) {
                            if (isMetric)
                                recordSportChangeMonthTotalList.add(
                                    RecordSportChangeMonthTotalBean(context.resources.getString(R.string.sport_mountain) + "(${context.getString(R.string.unit_km)})", mountainK)
                                )
                            else
                                recordSportChangeMonthTotalList.add(
                                    RecordSportChangeMonthTotalBean(context.resources.getString(R.string.sport_mountain) + "(${context.getString(R.string.unit_mi)})", mountainK * Constants.MILE)
                                )
                        }
                        // Duration rows ignore the unit setting: the label always ends with (min)
                        // and the value is the minute sum unchanged.
                        if (rugbyM != 0.0) {
                            recordSportChangeMonthTotalList.add(
                                    RecordSportChangeMonthTotalBean(context.resources.getString(R.string.sport_rugby) + "(min)", rugbyM)
                            )
                        }
                        if (ropeSkippingM != 0.0) {
                            recordSportChangeMonthTotalList.add(
                                    RecordSportChangeMonthTotalBean(context.resources.getString(R.string.sport_rope_skipping) + "(min)", ropeSkippingM)
                            )
                        }
                        if (pingpangM != 0.0) {
                            recordSportChangeMonthTotalList.add(
                                    RecordSportChangeMonthTotalBean(context.resources.getString(R.string.sport_pingpang) + "(min)", pingpangM)
                            )
                        }
                        if (basketballM != 0.0) {
                            recordSportChangeMonthTotalList.add(
                                    RecordSportChangeMonthTotalBean(context.resources.getString(R.string.sport_basketball) + "(min)", basketballM)
                            )
                        }
                        if (footballM != 0.0) {
                            recordSportChangeMonthTotalList.add(
                                    RecordSportChangeMonthTotalBean(context.resources.getString(R.string.sport_football) + "(min)", footballM)
                            )
                        }
                        if (baseballM != 0.0) {
                            recordSportChangeMonthTotalList.add(
                                    RecordSportChangeMonthTotalBean(context.resources.getString(R.string.sport_baseball) + "(min)", baseballM)
                            )
                        }
                        if (freeTrainingM != 0.0) {
                            recordSportChangeMonthTotalList.add(
                                    RecordSportChangeMonthTotalBean(context.resources.getString(R.string.sport_free_training) + "(min)", freeTrainingM)
                            )
                        }
                        if (yogaM != 0.0) {
                            recordSportChangeMonthTotalList.add(
                                    RecordSportChangeMonthTotalBean(context.resources.getString(R.string.sport_yoga) + "(min)", yogaM)
                            )
                        }
                        if (badmintonM != 0.0) {
                            recordSportChangeMonthTotalList.add(
                                    RecordSportChangeMonthTotalBean(context.resources.getString(R.string.sport_badminton) + "(min)", badmintonM)
                            )
                        }
                        if (swimmingM != 0.0) {
                            recordSportChangeMonthTotalList.add(
                                    RecordSportChangeMonthTotalBean(context.resources.getString(R.string.sport_swimming) + "(min)", swimmingM)
                            )
                        }
                        if (rowingMachineM != 0.0) {
                            recordSportChangeMonthTotalList.add(
                                    RecordSportChangeMonthTotalBean(context.resources.getString(R.string.sport_rowing_machine) + "(min)", rowingMachineM)
                            )
                        }
                        if (golfM != 0.0) {
                            recordSportChangeMonthTotalList.add(
                                    RecordSportChangeMonthTotalBean(context.resources.getString(R.string.sport_golf) + "(min)", golfM)
                            )
                        }
                        if (ellipticalMachineM != 0.0) {
                            recordSportChangeMonthTotalList.add(
                                    RecordSportChangeMonthTotalBean(context.resources.getString(R.string.sport_elliptical_machine) + "(min)", ellipticalMachineM)
                            )
                        }
                        // Volleyball is checked last, so when it is present it is the final row of
                        // the month's list.
                        if (volleyballM != 0.0) {
                            recordSportChangeMonthTotalList.add(
                                    RecordSportChangeMonthTotalBean(context.resources.getString(R.string.sport_volleyball) + "(min)", volleyballM)
                            )
                        }
                        // Replaces the month's summary list; the list is empty when none of the
                        // month's records had a listed type with a non-zero amount.
                        recordSportTotalBean.recordSportChangeMonthTotal = recordSportChangeMonthTotalList
                    }
                    // Marks only the first month as selected, which is the newest given the
                    // descending sort. An empty result reaches the success callback as an empty
                    // list with nothing selected.
                    if (freeFitSportTotalDateList.size > 0) freeFitSportTotalDateList[0].isSelected = true
                    // The whole computed list is emitted as one item, so the success callback runs
                    // at most once per call.
                    return@flatMap Flowable.just(freeFitSportTotalDateList)
                }
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe({
                    // Loading is hidden before the result is passed on, on both the success and
                    // error paths, so the indicator is cleared however the load ends.
                    mView.hideLoading()
                    mView.onSportRecordDateSuccess(it)
                }, {
                    // Any exception from the query or the grouping passes lands here, including
                    // the !! failures above.
                    mView.hideLoading()
                    mView.onSportRecordDateFail(it)
                })
    }

}
