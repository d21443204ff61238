/*
 * Receives temperature lists for today, week and month. Each range has a success callback with
 * FreeFitTempBean data and a failure callback with the thrown error.
 */
package com.valrenor.freefit.module.record.view;

import com.valrenor.freefit.base.mvp.BaseView;
import com.valrenor.freefit.device.bean.FreeFitTempBean;

import java.util.List;

public interface RecordTemperatureView extends BaseView {

    void onTodayDataSuccess(List<FreeFitTempBean> data);

    void onTodayDataFail(Throwable throwable);

    void onWeekDataSuccess(List<FreeFitTempBean> data);

    void onWeekDataFail(Throwable throwable);

    void onMonthDataSuccess(List<FreeFitTempBean> data);

    void onMonthDataFail(Throwable throwable);
}
