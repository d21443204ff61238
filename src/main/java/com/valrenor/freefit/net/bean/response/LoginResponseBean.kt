/*
 * Holds an access token, profile strings and a newUser flag; every property is non-null and
 * required.
 */
package com.valrenor.freefit.net.bean.response

data class LoginResponseBean(
    val accessToken: String,
    val avatar: String,
    val email: String,
    val gender: String,
    val newUser: Boolean,
    val nickname: String,
    val phoneNumber: String,
    val thirdId: String,
    val unionId: String
)
