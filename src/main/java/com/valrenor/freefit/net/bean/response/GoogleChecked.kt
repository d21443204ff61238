/*
 * Holds response fields as Strings, except orderId, which is an Int.
 */
package com.valrenor.freefit.net.bean.response

data class GoogleChecked(
    val verifyCode: String,
    val timestamp: String,
    val productId: String,
    val backgroundId: String,
    val orderId: Int
)
