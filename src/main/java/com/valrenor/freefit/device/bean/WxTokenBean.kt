/*
 * Immutable data holder for an access token, its expiry, refresh token, scope and identifiers.
 */
package com.valrenor.freefit.device.bean

data class WxTokenBean(
    val access_token: String,
    val expires_in: Int,
    val openid: String,
    val refresh_token: String,
    val scope: String,
    val unionid: String
)
