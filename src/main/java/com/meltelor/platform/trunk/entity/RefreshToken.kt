/*
 * Pairs a refresh token value with its expiration number.
 */
package com.meltelor.platform.trunk.entity

data class RefreshToken(
    val expiration: Long,
    val value: String
)
