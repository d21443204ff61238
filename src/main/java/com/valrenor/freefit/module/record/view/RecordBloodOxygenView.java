/*
 * Receives blood-oxygen readings for three ranges (today, week and month). Each range has a
 * success callback carrying a FreeFitBloodOxygenBean list and a failure callback carrying the
 * thrown error.
 */
package com.valrenor.freefit.module.record.view;

import com.valrenor.freefit.base.mvp.BaseView;
import com.valrenor.freefit.device.bean.FreeFitBloodOxygenBean;

import java.util.List;

public interface RecordBloodOxygenView extends BaseView {

    void onTodayDataSuccess(List<FreeFitBloodOxygenBean> data);

    void onTodayDataFail(Throwable throwable);

    void onWeekDataSuccess(List<FreeFitBloodOxygenBean> data);

    void onWeekDataFail(Throwable throwable);

    void onMonthDataSuccess(List<FreeFitBloodOxygenBean> data);

    void onMonthDataFail(Throwable throwable);
}
