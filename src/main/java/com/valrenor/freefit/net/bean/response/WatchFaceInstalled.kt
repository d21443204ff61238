/*
 * Immutable holder of one background's name, URL, size id and color strings.
 */
package com.valrenor.freefit.net.bean.response

data class WatchFaceInstalled(
    val backgroundName: String,
    val backgroundUrl: String,
    val backgroundSizeId: String,
    val backgroundColor: String
)
