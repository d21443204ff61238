/*
 * Wraps one optional app customization record, so callers must check appCustom for null before
 * reading its fields.
 */
package com.valrenor.freefit.net.bean.response

data class CustomAppInfo(
    val appCustom: Info?
) {
    data class Info(
        val id: Int,
        val appName: String,
        val customDesc: String,
        val openStatus: Boolean,
        val createTime: String,
        val updateTime: String
    )
}
