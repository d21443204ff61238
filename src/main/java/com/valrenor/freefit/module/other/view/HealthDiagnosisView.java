/*
 * Callbacks a health-diagnosis screen receives with the loaded FreeFitUserInfo or with the error
 * that stopped the load.
 */
package com.valrenor.freefit.module.other.view;

import com.valrenor.freefit.base.mvp.BaseView;
import com.valrenor.freefit.device.bean.FreeFitUserInfo;

public interface HealthDiagnosisView extends BaseView {

    void onUserInfoSuccess(FreeFitUserInfo freeFitUserInfo);

    void onUserInfoFail(Throwable throwable);

}
