/*
 * Receives the four step series built by StatisticsSportPresenter. The week, month and day-of-year
 * lists hold one bean per DateUtils timestamp, while the year list is whatever the year/month
 * query returned.
 */
package com.valrenor.freefit.module.record.view;

import com.valrenor.freefit.base.mvp.BaseView;
import com.valrenor.freefit.device.bean.FreeFitStepsBean;

import java.util.List;

public interface StatisticsSportView extends BaseView {

    void onWeekData(List<FreeFitStepsBean> stepsBeens);

    void onWeekDataFail(Throwable throwable);

    void onMonthData(List<FreeFitStepsBean> stepsBeens);

    void onMonthDataFail(Throwable throwable);

    void onYearData(List<FreeFitStepsBean> stepsBeens);

    void onYearDataFail(Throwable throwable);

    void onDayOfYearData(List<FreeFitStepsBean> stepsBeen);

    void onDayOfYearDataFail(Throwable throwable);

}
