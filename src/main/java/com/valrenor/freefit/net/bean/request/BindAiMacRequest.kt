/*
 * Holds three code strings with an Int appType and an Int aiType, whereas the device info requests
 * use a String aiType.
 */
package com.valrenor.freefit.net.bean.request

data class BindAiMacRequest(
        val aiCode: String,
        val macCode: String,
        val projectCode: String,
        val appType: Int,
        val aiType: Int
)
