/*
 * Request body that sends a batch of sport track points, each a coordinate with its time.
 */
package com.valrenor.freefit.net.bean.request

data class FreeFitSportLocationRequest(
    val list: List<FreeFitSportLocationReq>
) {

    data class FreeFitSportLocationReq (
        val lat: Double,          //纬度
        val lng: Double,          //经度
        val clockTime: String          //运动时间
    )
}
