/*
 * Receives weight lists for today, week and month. Each range has a success callback with
 * WeightBean data and a failure callback with the thrown error.
 */
package com.valrenor.freefit.module.record.view;

import com.valrenor.freefit.base.mvp.BaseView;
import com.valrenor.freefit.device.bean.WeightBean;

import java.util.List;

public interface RecordWeightView extends BaseView {

    void onTodayDataSuccess(List<WeightBean> data);

    void onTodayDataFail(Throwable throwable);

    void onWeekDataSuccess(List<WeightBean> data);

    void onWeekDataFail(Throwable throwable);

    void onMonthDataSuccess(List<WeightBean> data);

    void onMonthDataFail(Throwable throwable);
}
