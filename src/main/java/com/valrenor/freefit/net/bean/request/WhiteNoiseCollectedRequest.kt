/*
 * Request data setting one white-noise item's collected flag by its id.
 */
package com.valrenor.freefit.net.bean.request

data class WhiteNoiseCollectedRequest(val id: Int, val collectStatus: Boolean)
