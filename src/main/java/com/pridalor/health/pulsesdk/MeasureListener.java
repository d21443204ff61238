package com.pridalor.health.pulsesdk;

import com.pridalor.health.pulsesdk.data.ReportInfo;

/**
 * @Description 测量监听器
 *
 */
public interface MeasureListener extends InitBaseListener {

    /**
     * 测量成功回调
     *
     * @param report 测量结果
     */
    void onSuccess(ReportInfo report);

    /**
     * 测量失败回调
     *
     * @param status 失败原因, 见MeasureStatus
     */
    void onFailure(int status);
}
