/*
 * Receives heart-rate lists for today, week and month. Each range has a success callback with
 * FreeFitHeartBean data and a failure callback with the thrown error.
 */
package com.valrenor.freefit.module.record.view;

import com.valrenor.freefit.base.mvp.BaseView;
import com.valrenor.freefit.device.bean.FreeFitHeartBean;

import java.util.List;

public interface RecordHeartRateView extends BaseView {

    void onTodayDataSuccess(List<FreeFitHeartBean> data);

    void onTodayDataFail(Throwable throwable);

    void onWeekDataSuccess(List<FreeFitHeartBean> data);

    void onWeekDataFail(Throwable throwable);

    void onMonthDataSuccess(List<FreeFitHeartBean> data);

    void onMonthDataFail(Throwable throwable);
}
