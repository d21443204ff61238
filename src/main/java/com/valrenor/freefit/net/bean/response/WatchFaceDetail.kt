/*
 * Wraps one Detail record that repeats the list entry fields, but has amount and currency instead
 * of the size id, number, dial file and status fields.
 */
package com.valrenor.freefit.net.bean.response

data class WatchFaceDetail(
    val backgroundDetail: Detail
) {
    /**
     * adDay is the only mutable field and defaults to 3; amount is a non-null Float, while price
     * stays a nullable String.
     */
    data class Detail(
        val backgroundId: Int,
        val url: String,
        val backgroundName: String,
        val type: Int,
        val viewAd: Boolean,
        val charge: Boolean,
        val price: String?,
        val buyFlag: Boolean?,
        val amount: Float,
        val currency: String,
        val applePayId: String?,
        val applePriceId: Int,
        val googlePayId: String?,
        var adDay: Int = 3
    )
}
