/*
 * Holds a response listing recommended background images and a count; only each image's
 * backgroundUrl is non-nullable.
 */
package com.valrenor.freefit.net.bean.response

data class DeviceRecommendImageUrls(
    val num: Int,
    val backgroundList: List<RecommendImage>
) {

    data class RecommendImage(
        val backgroundName: String?,
        val backgroundUrl: String,
        val createTime: String?
    )
}
