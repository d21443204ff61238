/*
 * Holds a count plus a list of nested BackGround records, each describing one watch face with
 * display, pricing and payment-id fields.
 */
package com.valrenor.freefit.net.bean.response

/**
 * num is stored apart from backgroundList, so nothing here keeps it equal to the list size.
 */
data class WatchFaceCentreList(
    val num: Int,
    val backgroundList: List<BackGround>
) {
    /**
     * Every field is read-only except adDay, which defaults to 3 when omitted and can change after
     * construction; price, buyFlag, applePayId and googlePayId may be null.
     */
    data class BackGround(
        val backgroundId: Int,
        val url: String,
        val backgroundName: String,
        val type: Int,
        val viewAd: Boolean,
        val charge: Boolean,
        val price: String?,
        val buyFlag: Boolean?,
        val backGroundSizeId: Int,
        val backgroundNo: String,
        val dialFile: String,
        val status: String,
        val applePayId: String?,
        val applePriceId: Int,
        val googlePayId: String?,
        var adDay: Int = 3
    )
}
