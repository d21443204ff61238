/*
 * Two shared string keys: a broadcast action for available characteristic data, and the name of
 * its extra.
 */
package com.valrenor.freefit.device.bean;

public interface FreeFitConstant {
    /**
     * 特征值数据有效广播通道
     */
    final static String BROADCAST_DATA_AVAILABLE =
            "com.thirtydays.bracelet.BROADCAST_DATA_AVAILABLE";

    final static String EXTRA_DATA =
            "com.thirtydays.bracelet.EXTRA_DATA";
}
