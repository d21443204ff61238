/*
 * Holds the chat input language plus a mutable TTS switch and timbre, which default to off and
 * EN_US_AV.
 */
package zw.lsd.oke.data.config

import zw.lsd.oke.enums.TtsTimbre

data class ChatConfig(
    val inputLanguage: String,
    var isTtsEnabled: Boolean = false,
    var playLanguage: TtsTimbre = TtsTimbre.EN_US_AV,
)
