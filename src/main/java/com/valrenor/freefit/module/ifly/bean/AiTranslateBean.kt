/*
 * Holds one translation entry: source and translated text, language, vcn, message id, playback and
 * end-of-speech flags.
 */
package com.valrenor.freefit.module.ifly.bean

class AiTranslateBean(
    var id: Int = 0,

    var content: String? = null,

    var translateContent: String = "",

    var isPlaying: Boolean = false,

    var languageCode: String = "en",

    var vcn: String = "x4_lingxiaolu_en",

    var messageId: String = "",

    var isEndSpeech: Boolean = false,
) {
}
