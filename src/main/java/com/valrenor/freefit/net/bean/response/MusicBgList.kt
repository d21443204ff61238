/*
 * Holds one background item's id, shape, rounding value, and GIF name and URL.
 */
package com.valrenor.freefit.net.bean.response

data class MusicBgList(
    val id: Int,
    val imgShape: Int,
    val gifName: String,
    val gifUrl: String,
    val roundValue: Int
)
