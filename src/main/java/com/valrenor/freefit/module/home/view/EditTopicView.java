/*
 * Callbacks a presenter calls on this view with the device's supported functions, or with the
 * error if that fetch fails.
 */
package com.valrenor.freefit.module.home.view;

import com.valrenor.freefit.base.mvp.BaseView;
import com.valrenor.freefit.device.bean.FreeFitSupportFunction;

public interface EditTopicView extends BaseView {

    void onFreeFitSupportFunctionSuccess(FreeFitSupportFunction freeFitSupportFunction);

    void onFreeFitSupportFunctionFail(Throwable e);

}
