/*
 * Wraps one background size record with a size type, a remark and image links.
 */
package com.valrenor.freefit.net.bean.response

data class DeviceImageUrl(
    val backgroundSizeVO: BackGround
) {
    data class BackGround(
        val backGroundSizeId: Int,
        val sizeType: String,
        val remark: String,
        val imageUrl: String? = null,
        val transparentImgUrl: String,
        val extImageUrl1: String,
        val extImageUrl2: String,
        val extImageUrl3: String,
        val extImageUrl4: String,
        val extImageUrl5: String
    )
}
