/*
 * Callbacks that hand a view a loaded FreeFitDeviceSettings object plus an isFirst flag, or the
 * Throwable if loading fails.
 */
package com.valrenor.freefit.module.health.view;

import com.valrenor.freefit.base.mvp.BaseView;
import com.valrenor.freefit.device.bean.FreeFitDeviceSettings;

public interface HealthReminderView extends BaseView {
    void onDeviceSettingSuccess(FreeFitDeviceSettings deviceSettings, boolean isFirst);

    void onDeviceSettingFail(Throwable throwable);
}
