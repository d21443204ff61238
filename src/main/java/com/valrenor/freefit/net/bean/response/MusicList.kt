/*
 * Pairs a count with a list of tracks; num is stored apart from the list and nothing checks it
 * against musicList's size.
 */
package com.valrenor.freefit.net.bean.response

data class MusicList(
    val num: Int,
    val musicList: List<Music>
) {
    data class Music(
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
