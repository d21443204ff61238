/*
 * Receives blood-sugar lists for today, week and month. Each range has a success callback with
 * FreeFitBloodSugarBean data and a failure callback with the thrown error.
 */
package com.valrenor.freefit.module.record.view;

import com.valrenor.freefit.base.mvp.BaseView;
import com.valrenor.freefit.device.bean.FreeFitBloodSugarBean;

import java.util.List;

public interface RecordBloodSugarView extends BaseView {

    void onTodayDataSuccess(List<FreeFitBloodSugarBean> data);

    void onTodayDataFail(Throwable throwable);

    void onWeekDataSuccess(List<FreeFitBloodSugarBean> data);

    void onWeekDataFail(Throwable throwable);

    void onMonthDataSuccess(List<FreeFitBloodSugarBean> data);

    void onMonthDataFail(Throwable throwable);
}
