/*
 * Immutable holder of an integer order id plus three string identifiers.
 */
package com.valrenor.freefit.net.bean.response

data class WatchFaceOrder(
    val orderId: Int,
    val applePayId: String,
    val googlePayId: String,
    val signId: String
)
