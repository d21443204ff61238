/*
 * Holds a token together with a base user id and two real-name strings, none of them nullable.
 */
package com.meltelor.platform.trunk.entity

data class AIConfig(
    val token: String,
    val baseUserId: String,
    val realName: String,
    val accountRealName: String,
)
