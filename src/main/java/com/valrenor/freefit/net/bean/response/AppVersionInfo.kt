/*
 * Holds one version record's id, name, number, type, description, file, status flag and update
 * time.
 */
package com.valrenor.freefit.net.bean.response

/**
 * updateTime is typed Any, so callers must check its runtime type.
 */
data class AppVersionInfo(
    val updateTime: Any,
    val versionsDesc: String,
    val versionsFile: String,
    val versionsId: Int,
    val versionsName: String,
    val versionsNo: String,
    val versionsStatus: Boolean,
    val versionsType: String
)
