/*
 * Carries a required data string plus an optional file name and base64 string.
 */
package com.valrenor.freefit.net.bean.response

data class WatchFaceData(
    val data: String,
    val fileName: String?,
    val base64: String?,
)
