/*
 * Turns an app language key into a region-tagged locale code, with en-US as the fallback for any
 * key that is not in the table.
 */
package com.valrenor.freefit.module.zwsvibe.home.util

object MapOfAiLanguage {
    val larkAiLanguageMap: Map<String, String> = mapOf(
        "zh" to "zh-CN", "tw" to "zh-HK", "en" to "en-US", "ar" to "ar-AE", "cs" to "cs-CZ",
        "de" to "de-DE", "el" to "el-GR", "en_rin" to "en-US", "es" to "es-ES", "fa" to "fa-IR",
        "fr" to "fr-FR", "hi" to "hi-IN", "hu" to "hu-HU", "in" to "id-ID", "it" to "it-IT",
        "iw" to "he-IL", "ja" to "ja-JP", "kk" to "kk-KZ", "ko" to "ko-KR", "la" to "az-AZ",
        "ms" to "ms-MY", "nl" to "af-ZA", "pl" to "pl-PL", "pt" to "pt-PT", "ro" to "ro-RO",
        "ru" to "ru-RU", "sa" to "en-US", "sk" to "sk-SK", "sl" to "sl-SI", "sr" to "sr-RS",
        "sv" to "sv-SE", "sw" to "sw-KE", "th" to "th-TH", "tk" to "en-US", "tr" to "tr-TR",
        "uk" to "uk-UA", "vi" to "vi-VN"
    )

    /**
     * The lookup is exact and case-sensitive, so "zh" returns "zh-CN", while an unknown key, an
     * empty string or "ZH" all return "en-US".
     */
    fun getLanguageCode(language: String): String {
        return larkAiLanguageMap[language] ?: "en-US"
    }
}
