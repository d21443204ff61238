/*
 * Holds heart-rate readings as one list.
 */
package com.valrenor.freefit.net.bean.request

data class FreeFitHeartBeanRequest(
    val list: List<FreeFitHeartBeanReq>
) {
    /**
     * One reading: heart plus maximum, minimum and average rates as integers, with clockTime and
     * deviceSource as strings.
     */
    data class FreeFitHeartBeanReq(
        val heart: Int,
        val maxHeartRate: Int,
        val minHeartRate: Int,
        val avgHeartRate: Int,
        val clockTime: String,
        val deviceSource: String
    )
}
