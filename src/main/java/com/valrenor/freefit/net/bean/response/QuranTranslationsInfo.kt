/*
 * Describes one selectable translation option; isSelected defaults to false and may change.
 */
package com.valrenor.freefit.net.bean.response

data class QuranTranslationsInfo(
    val languageName: String,
    val authorName: String,
    val translationName: String,
    val id: Int,
    val translationId: Int,
    var isSelected: Boolean = false
)
