/*
 * Holds a response with a total count and a list of custom dial backgrounds, each carrying
 * non-nullable ids, names, a dialFile, status and url.
 */
package com.valrenor.freefit.net.bean.response

data class DialCustomList(
    val totalNum: Int,
    val backGroundList: List<BackGround>
) {

    data class BackGround(
        val type: Int,
        val backgroundName: String,
        val backGroundSizeId: Int,
        val backgroundId: Int,
        val backgroundNo: String,
        val dialFile: String,
        val status: Boolean,
        val url: String
    )
}
