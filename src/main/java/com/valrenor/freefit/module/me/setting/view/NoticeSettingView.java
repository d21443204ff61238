/*
 * View contract for notice settings, where loading and updating each report either a result or a
 * Throwable on failure.
 */
package com.valrenor.freefit.module.me.setting.view;

import com.valrenor.freefit.base.mvp.BaseView;
import com.valrenor.freefit.device.bean.FreeFitDeviceSettings;

public interface NoticeSettingView extends BaseView {

    void onGetSettingSuccess(FreeFitDeviceSettings settings);

    void onGetSettingFail(Throwable throwable);

    void onUpdateSettingSuccess(Boolean res);

    void onUpdateSettingFail(Throwable throwable);
}
