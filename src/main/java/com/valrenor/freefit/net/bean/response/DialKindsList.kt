/*
 * Holds a response that groups dial backgrounds into named kinds, each with an id and its own
 * background list.
 */
package com.valrenor.freefit.net.bean.response

data class DialKindsList(
    val backgroudList: List<BackgroudList>
) {

    data class BackgroudList(
        val id: Int,
        val name: String,
        val backgroundList: List<BackGround>
    ) {

        /**
         * isSelected and viewAd are var, so they can change after construction; they also take
         * part in equals and hashCode.
         */
        data class BackGround(
            val backGroundSizeId: Int,
            val backgroundId: Int,
            val backgroundNo: String,
            val backgroundName: String,
            val dialFile: String,
            val status: Boolean,
            val type: Int,
            val url: String,
            var isSelected: Boolean,
            var viewAd: Boolean
        )
    }
}
