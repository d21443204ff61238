package zw.lsd.oke.syzys.config

import zw.lsd.oke.enums.TtsTimbre

/**
 * Bilingual auto translation configuration
 */
data class BilingAutoTranslationConfig(
    val inputLanguage: String // language type
) {
    /**
     * Properties declared in the class body are left out of equals, hashCode, copy and toString,
     * which use only inputLanguage.
     */
    var isTtsEnabled = false // whether to play translated audio
    var playLanguage = TtsTimbre.EN_US_AV // voice used to play the translated audio
    var sttVersion = 0
}
