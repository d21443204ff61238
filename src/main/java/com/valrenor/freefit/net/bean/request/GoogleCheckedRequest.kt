/*
 * Pairs a purchase token and product id with an integer order id.
 */
package com.valrenor.freefit.net.bean.request

data class GoogleCheckedRequest(
    val purchaseToken: String,
    val productId: String,
    val orderId: Int
)
