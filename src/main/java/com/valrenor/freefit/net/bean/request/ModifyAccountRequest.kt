/*
 * Data for an account-profile update request; every field except avatar may be null, so only
 * avatar must be given.
 */
package com.valrenor.freefit.net.bean.request

data class ModifyAccountRequest(
    val dateBirth: String?,
    val gender: String?,
    val height: Int?,
    val skinColor: String?,
    val sleepAims: Int?,
    val stepAims: Int?,
    val weight: Double?,
    val weightAims: Double?,
    val nickname: String?,
    val avatar: String,
    val strideWidth: Int?,
    val signature: String?
)
