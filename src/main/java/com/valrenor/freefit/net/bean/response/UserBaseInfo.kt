/*
 * Carries a user's base profile: birth date, body measures, sleep, step and weight goals, avatar
 * and signature; only strideWidth is mutable.
 */
package com.valrenor.freefit.net.bean.response

data class UserBaseInfo(
    val accountId: Int,
    val dateBirth: String,
    val gender: String,
    val height: Int,
    val nickname: String,
    val skinColor: String,
    val sleepAims: Int,
    val stepAims: Int,
    val weight: Double,
    val weightAims: Double,
    val avatar: String,
    val signature:String,
    var strideWidth: Int,
    val age: Int
)
