/*
 * Callbacks for six step-related operations: the user-info query, a real-time step, a target-step
 * update, a single day's step bean, a day's detail list, and an insert-or-replace of a step bean
 * whose result arrives as a Boolean. Each success callback is paired with a failure callback
 * taking a Throwable.
 */
package com.valrenor.freefit.module.record.view;

import com.valrenor.freefit.base.mvp.BaseView;
import com.valrenor.freefit.device.bean.FreeFitStepsBean;
import com.valrenor.freefit.device.bean.FreeFitUserInfo;

import java.util.List;

public interface RecordSportView extends BaseView {
    void onQuerySuccess(FreeFitUserInfo data);

    void onQueryFail(Throwable throwable);

    void onRealTimeStep(FreeFitStepsBean e);

    void onRealTimeStepFail(Throwable throwable);

    void onUpdateUserTargetStep(FreeFitUserInfo data);

    void onUpdateUserTargetStepFail(Throwable throwable);

    void onDayStepSuccess(FreeFitStepsBean data);

    void onDayStepFail(Throwable throwable);

    void onDayStepDetail(List<FreeFitStepsBean> data);

    void onDayStepDetailFail(Throwable throwable);

    void onInsertOrReplaceStepBean(Boolean b);

    void onInsertOrReplaceStepBeanFail(Throwable throwable);
}
