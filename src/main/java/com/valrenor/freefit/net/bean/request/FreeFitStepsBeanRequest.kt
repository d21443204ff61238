/*
 * Wraps a list of step records in one immutable request value.
 */
package com.valrenor.freefit.net.bean.request

data class FreeFitStepsBeanRequest(
    val list: List<FreeFitStepsBeanReq>
) {
    /**
     * Counts are Int, while clock time stays a String.
     */
    data class FreeFitStepsBeanReq(
        val steps: Int,
        val calorie: Int,
        val distance: Int,
        val address: String,
        val type: Int,
        val clockTime: String,
        val deviceSource: String
    )
}
