/*
 * Reports the outcome of a firmware version lookup. Success carries a BaseResult of
 * FirmwareVersionInfo, and failure carries the Throwable.
 */
package com.valrenor.freefit.module.me.view;

import com.valrenor.freefit.base.mvp.BaseView;
import com.valrenor.freefit.net.bean.BaseResult;
import com.valrenor.freefit.net.bean.response.FirmwareVersionInfo;

public interface JiLieView extends BaseView {

    void onGetNewFirmwareVersionSuccess(BaseResult<FirmwareVersionInfo> result);

    void onGetNewFirmwareVersionFail(Throwable throwable);
}
