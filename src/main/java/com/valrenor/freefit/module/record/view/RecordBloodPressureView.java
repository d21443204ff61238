/*
 * Receives blood-pressure lists for today, week and month, each paired with a failure callback.
 * The today callback is named onTodayData, while the week and month ones end in Success.
 */
package com.valrenor.freefit.module.record.view;

import com.valrenor.freefit.base.mvp.BaseView;
import com.valrenor.freefit.device.bean.FreeFitBloodPressure;

import java.util.List;

public interface RecordBloodPressureView extends BaseView {

    void onTodayData(List<FreeFitBloodPressure> data);

    void onTodayDataFail(Throwable throwable);

    void onWeekDataSuccess(List<FreeFitBloodPressure> data);

    void onWeekDataFail(Throwable throwable);

    void onMonthDataSuccess(List<FreeFitBloodPressure> data);

    void onMonthDataFail(Throwable throwable);
}
