/*
 * Request data naming watch-face data by one integer background id.
 */
package com.valrenor.freefit.net.bean.request

data class WatchFaceDataRequest(
    val backgroundId: Int
)
