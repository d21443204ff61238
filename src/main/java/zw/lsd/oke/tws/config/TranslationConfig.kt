/*
 * Holds a session's language pair, plus mutable TTS settings left out of data-class equality.
 */
package zw.lsd.oke.tws.config

import zw.lsd.oke.enums.TtsTimbre

data class TranslationConfig(
    val inputLanguage: String,
    val outputLanguage: String,
) {
    var isTtsEnabled: Boolean = false
    var playLanguage: TtsTimbre = TtsTimbre.EN_US_AV
}
