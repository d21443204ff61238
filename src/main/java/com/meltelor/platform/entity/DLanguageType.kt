/*
 * Holds one language entry with Chinese and English names, an ISO code, a sort position and
 * version labels in two languages.
 */
package com.meltelor.platform.entity

data class DLanguageType(
    val icon: String,
    val chinese: String,
    val description: String?,
    val english: String,
    val id: String,
    val isProfessional: Boolean,
    val isoCode: String,
    val sort: Int,
    val version: String,
    val versionZh: String
)
