/*
 * Plain record of a user's login account, id, user name and tenant id.
 */
package com.meltelor.platform.trunk.entity

data class UserInfo (
    val loginAccount: String,
    val id: String,
    val userName: String,
    val tenantId: String
    )
