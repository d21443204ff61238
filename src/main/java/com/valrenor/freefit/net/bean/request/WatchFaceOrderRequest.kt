/*
 * Watch-face order request data: commodity id, project id and platform-type integer.
 */
package com.valrenor.freefit.net.bean.request

data class WatchFaceOrderRequest(
    val commodityId: Int,
    val projectId: Int,
    val orderPlatformType: Int
)
