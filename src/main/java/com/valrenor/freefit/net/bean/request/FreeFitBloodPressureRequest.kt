/*
 * Holds blood-pressure readings as one list.
 */
package com.valrenor.freefit.net.bean.request

data class FreeFitBloodPressureRequest(
    val list: List<FreeFitBloodPressure>
) {
    /**
     * One reading: systolic and diastolic values as integers, with address, clockTime and
     * deviceSource as strings.
     */
    data class FreeFitBloodPressure(
        val address: String,
        val systolicPressure: Int,
        val diastolicPressure: Int,
        val clockTime: String,
        val deviceSource: String
    )
}
