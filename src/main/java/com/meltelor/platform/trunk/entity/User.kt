/*
 * Bundles a user's account details with a token, refresh token and expiry value.
 */
package com.meltelor.platform.trunk.entity

data class User (
    val userInfo: UserInfo,
    val expiresAt: Long,
    val token: String,
    val refreshToken: RefreshToken
    )
