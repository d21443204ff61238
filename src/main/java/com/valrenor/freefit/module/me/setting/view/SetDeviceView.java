/*
 * View contract that reports loaded device settings or their failure, and a parameterless facility
 * result or its failure.
 */
package com.valrenor.freefit.module.me.setting.view;

import com.valrenor.freefit.base.mvp.BaseView;
import com.valrenor.freefit.device.bean.FreeFitDeviceSettings;

public interface SetDeviceView extends BaseView {

    void onDeviceSetting(FreeFitDeviceSettings settings);

    void onDeviceSettingFail(Throwable throwable);

    void onFacility();

    void onFacilityFail(Throwable throwable);
}
