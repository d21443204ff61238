/*
 * Holds one face-to-face translation line: source and translated text, ids, language and vcn, a
 * side flag, and playback and TTS state.
 */
package com.valrenor.freefit.module.ifly.bean

class AiFaceToFaceTranslateBean(
    var id: Int = 0,

    var content: String? = null,

    var translateContent: String = "",

    var isPlaying: Boolean = false,

    var languageCode: String = "en",

    var vcn: String = "x4_lingxiaolu_en",

    /**
     * 是否是翻译的文字
     */
    var isRight: Boolean = true,

    var messageId: String = "",

    var sentenceId: String = "",

    var isTTS: Boolean = false,
) {
}
