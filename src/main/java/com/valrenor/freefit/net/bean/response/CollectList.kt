/*
 * Holds a count and a list of music entries; each entry carries an id, a sort order, media links
 * and a collected flag.
 */
package com.valrenor.freefit.net.bean.response

data class CollectList(
    val num: Int,
    val collectList: List<CollectMusic>
) {
    data class CollectMusic(
        val id: Int,
        val sort: Int,
        val status: Int,
        val musicName: String,
        val musicUrl: String,
        val musicCover: String,
        val musicType: String,
        val collectStatus: Boolean
    )
}
