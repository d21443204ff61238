/*
 * Holds one translation result and converts it to DTranslateMessage, mapping targetTextAudio to
 * audioList.
 */
package com.meltelor.platform.trunk.entity

import com.meltelor.platform.entity.DTranslateMessage

data class TranslateMessage (
    val originalText: String,
    val targetText: String,
    val targetTextAudio: List<String>?,
    ) {
    companion object {
        fun TranslateMessage.toDTranslateMessage() : DTranslateMessage {
            return DTranslateMessage(originalText = originalText,
                targetText = targetText,
                audioList = targetTextAudio ?: ArrayList())
        }
    }
}
