/*
 * Identifies a third-party account by its id, account type and project id.
 */
package com.valrenor.freefit.net.bean.request

data class LoginThirdRequest(
    val thirdId: String,
    val accountType: String,
    val projectId: String
)
