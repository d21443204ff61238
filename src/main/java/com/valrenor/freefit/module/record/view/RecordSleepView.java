/*
 * Receives week, month and year sleep results as lists of FreeFitSleepBean lists, one level deeper
 * than TodaySleepView's flat list. A failure callback follows each one.
 */
package com.valrenor.freefit.module.record.view;

import com.valrenor.freefit.base.mvp.BaseView;
import com.valrenor.freefit.device.bean.FreeFitSleepBean;

import java.util.List;

public interface RecordSleepView extends BaseView {

    void onWeekData(List<List<FreeFitSleepBean>> beans);

    void onWeekDataFail(Throwable throwable);

    void onMonthData(List<List<FreeFitSleepBean>> beans);

    void onMonthDataFail(Throwable throwable);

    void onYearData(List<List<FreeFitSleepBean>> beans);

    void onYearDataFail(Throwable throwable);
}
