/*
 * Immutable data holder for a service response: error code, message, detail and data text.
 */
package com.valrenor.freefit.device.bean

data class GDServiceResBean(
    val errcode: String,
    val errmsg: String,
    val errdetail: String,
    val data: String
)
