/*
 * Request body that sends a batch of health readings in one list.
 */
package com.valrenor.freefit.net.bean.request

data class FreeFitHeartBloodOxygenRequest(
    val list: List<FreeFitHeartBloodOxygenReq>
) {

    /**
     * Each entry puts blood pressure, heart rate and blood oxygen under one clock time and one
     * device.
     */
    data class FreeFitHeartBloodOxygenReq (
        val systolicPressure: Int,          //收缩压
        val diastolicPressure: Int,          //舒张压
        val clockTime: String,          //心率测量时间
        val heartRate: Int,          //心率
        val bloodOxygen: Int,          //血氧
        val deviceSource: String          //设备mac地址
    )
}
