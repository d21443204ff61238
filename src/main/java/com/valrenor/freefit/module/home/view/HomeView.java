/*
 * Declares the callbacks through which a presenter hands the home screen its results: device and
 * command settings, the latest reading of each health measure (temperature, heart rate, blood
 * sugar, oxygen, blood pressure, weight, sport record), day and real-time steps, a day's sleep,
 * weather, account and user info, and a firmware flag. Weather, day steps and real-time steps each
 * have their own failure callback, and onDataFail is a separate general one.
 */
package com.valrenor.freefit.module.home.view;

import com.valrenor.freefit.base.mvp.BaseView;
import com.valrenor.freefit.device.bean.FreeFitBloodOxygenBean;
import com.valrenor.freefit.device.bean.FreeFitBloodPressure;
import com.valrenor.freefit.device.bean.FreeFitBloodSugarBean;
import com.valrenor.freefit.device.bean.FreeFitCMDSetSettings;
import com.valrenor.freefit.device.bean.FreeFitDeviceSettings;
import com.valrenor.freefit.device.bean.FreeFitHeartBean;
import com.valrenor.freefit.device.bean.FreeFitSleepBean;
import com.valrenor.freefit.device.bean.FreeFitSportRecord;
import com.valrenor.freefit.device.bean.FreeFitStepsBean;
import com.valrenor.freefit.device.bean.FreeFitTempBean;
import com.valrenor.freefit.device.bean.FreeFitUserInfo;
import com.valrenor.freefit.device.bean.WeatherBeanNew;
import com.valrenor.freefit.device.bean.WeightBean;
import com.valrenor.freefit.net.bean.BaseResult;
import com.valrenor.freefit.net.bean.response.UserBaseInfo;

import java.util.List;

public interface HomeView extends BaseView {

    void onGetSettingSuccess(FreeFitDeviceSettings freeFitDeviceSettings);

    /**
     * Receives a command-set settings object, which is a different type from the device settings
     * passed to onGetSettingSuccess.
     */
    void onCMDSetSetting(FreeFitCMDSetSettings freeFitCMDSetSettings);

    void onLastBodyTempSuccess(FreeFitTempBean freeFitTempBean);

    void onAccountInfoSuccess(BaseResult<UserBaseInfo> baseResult);

    void onDayStepSuccess(FreeFitStepsBean freeFitStepsBean);

    /**
     * General failure callback, kept apart from the weather and step failures, which have their
     * own methods.
     */
    void onDataFail(Throwable e);

    void onRealTimeStepSuccess(FreeFitStepsBean freeFitStepsBean);

    /**
     * Only a boolean is passed, so the view gets no version string through this callback.
     */
    void onGetNewFirmwareVersionSuccess(boolean isNew);

    /**
     * Sleep arrives as a list, so a single day may carry several records.
     */
    void onDaySleepData(List<FreeFitSleepBean> freeFitSleepDataList);

    void onWeatherSuccess(WeatherBeanNew weatherBeanNew);

    void onWeatherFail(Throwable e);

    void onLastHeartRateSuccess(FreeFitHeartBean freeFitHeartBean);

    void onUserInfoSuccess(FreeFitUserInfo freeFitUserInfo);

    void onLastBloodSugaSuccess(FreeFitBloodSugarBean freeFitBloodSugarBean);

    void onLastOxygenSuccess(FreeFitBloodOxygenBean freeFitBloodOxygenBean);

    void onLastBloodPressureSuccess(FreeFitBloodPressure freeFitBloodPressure);

    void onLastWeightSuccess(WeightBean weightBean);

    void onLastSportRecordSuccess(FreeFitSportRecord freeFitSportRecord);

    void onDayStepFail(Throwable e);

    void onRealTimeStepFail(Throwable e);

}
