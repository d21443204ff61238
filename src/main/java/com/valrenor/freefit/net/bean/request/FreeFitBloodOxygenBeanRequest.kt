/*
 * Holds blood-oxygen readings as one list.
 */
package com.valrenor.freefit.net.bean.request

data class FreeFitBloodOxygenBeanRequest(
    val list: List<FreeFitBloodOxygenBeanReq>
) {
    /**
     * One reading: an integer blood-oxygen value, with clockTime and deviceSource kept as plain
     * strings.
     */
    data class FreeFitBloodOxygenBeanReq(
        val bloodOxygen: Int,
        val clockTime: String,
        val deviceSource: String
    )
}
