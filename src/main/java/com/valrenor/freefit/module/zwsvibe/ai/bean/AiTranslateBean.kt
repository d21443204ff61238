/*
 * Mutable holder pairing the original content with its translated text, a playing flag and a
 * language code defaulting to en.
 */
package com.valrenor.freefit.module.zwsvibe.ai.bean

class AiTranslateBean(
    var id:Int=0,
    var content: String? = null, //原正文.
    var translateContent: String = "",//翻译后的正文
    var isPlaying: Boolean = false,
    var languageCode: String = "en"

)
