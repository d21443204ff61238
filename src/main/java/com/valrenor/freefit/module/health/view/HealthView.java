/*
 * Callbacks through which health data is delivered to a view. Heart rate, blood pressure, blood
 * oxygen and temperature each come in two forms, a whole list and a single latest reading. Blood
 * sugar has only a list callback. Each success method except the blood-sugar one is paired with a
 * ...Fail method that receives the Throwable instead. The device's FreeFitSupportFunction record
 * also arrives through this interface.
 */
package com.valrenor.freefit.module.health.view;

import com.valrenor.freefit.base.mvp.BaseView;
import com.valrenor.freefit.device.bean.FreeFitBloodOxygenBean;
import com.valrenor.freefit.device.bean.FreeFitBloodPressure;
import com.valrenor.freefit.device.bean.FreeFitBloodSugarBean;
import com.valrenor.freefit.device.bean.FreeFitHeartBean;
import com.valrenor.freefit.device.bean.FreeFitSupportFunction;
import com.valrenor.freefit.device.bean.FreeFitTempBean;

import java.util.List;

public interface HealthView extends BaseView {
    /**
     * Receives the full list of heart readings, while onLastHeartRateSuccess below receives one
     * reading.
     */
    void onHeartRateListSuccess(List<FreeFitHeartBean> freeFitHeartBeanList);

    void onHeartRateListFail(Throwable throwable);

    void onLastHeartRateSuccess(FreeFitHeartBean freeFitHeartBean);

    void onLastHeartRateFail(Throwable throwable);

    void onBloodPressureListSuccess(List<FreeFitBloodPressure> freeFitBloodPressureList);

    void onBloodPressureListFail(Throwable throwable);

    void onLastBloodPressureSuccess(FreeFitBloodPressure freeFitBloodPressure);

    void onLastBloodPressureFail(Throwable throwable);

    void onBloodSugarListSuccess(List<FreeFitBloodSugarBean> freeFitBloodSugarBeans);

    void onOxygenListSuccess(List<FreeFitBloodOxygenBean> freeFitBloodOxygenBeans);

    void onOxygenListFail(Throwable throwable);

    void onTempListSuccess(List<FreeFitTempBean> tempBeans);

    void onTempListFail(Throwable throwable);

    void onLastOxygenSuccess(FreeFitBloodOxygenBean freeFitBloodOxygenBean);

    void onLastOxygenFail(Throwable throwable);

    void onLastTempSuccess(FreeFitTempBean tempBean);

    void onLastTempFail(Throwable throwable);

    /**
     * Receives the record of which functions the device supports; the paired fail method gets the
     * error when no record can be loaded.
     */
    void onFreeFitSupportFunctionSuccess(FreeFitSupportFunction freeFitSupportFunction);

    void onFreeFitSupportFunctionFail(Throwable throwable);


}
