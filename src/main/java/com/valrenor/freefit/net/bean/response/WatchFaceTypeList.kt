/*
 * Pairs a count with a list of background types, each an id and name.
 */
package com.valrenor.freefit.net.bean.response

data class WatchFaceTypeList(
    val num: Int,
    val backgroundTypeList: List<BackGround>
) {
    data class BackGround(
        val id: Int,
        val name: String
    )
}
