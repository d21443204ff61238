/*
 * Hook the measure view calls to begin measuring; stopping does nothing by default.
 */
package com.pridalor.health.pulsesdk;

import android.content.Context;

/**
 * @Description 测量动作
 *
 */
public interface MeasureAction {

    /**
     * 开始测量
     */
    void startMeasure(Context context);

    default void stopMeasure(Context context) {

    }
}
