/*
 * Receives the result of TodaySleepPresenter.queryDaySleep: the matching sleep rows, or the
 * exception thrown while querying.
 */
package com.valrenor.freefit.module.record.view;

import com.valrenor.freefit.base.mvp.BaseView;
import com.valrenor.freefit.device.bean.FreeFitSleepBean;

import java.util.List;

public interface TodaySleepView extends BaseView {
    void onDaySleepData(List<FreeFitSleepBean> sleeps);

    void onDaySleepDataFail(Throwable throwable);
}
