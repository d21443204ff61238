/*
 * Carries the settings for a text chat request: streaming, message content, speech playback
 * toggle, playback timbre and optional input language.
 */
package zw.lsd.oke.data.req.chat

import zw.lsd.oke.enums.TtsTimbre

class ChatTextInfo(val isStream: Boolean, val content: String,
                   val isTtsEnabled: Boolean = false,
                   val playLanguage: TtsTimbre = TtsTimbre.EN_US_AN,
                   val inputLanguage: String? = null) {
    /**
     * Leaves content as an empty string while keeping the same defaults for the other settings.
     */
    constructor(isStream: Boolean, isTtsEnabled: Boolean = false,
                      playLanguage: TtsTimbre = TtsTimbre.EN_US_AN,
                      inputLanguage: String? = null) : this(isStream, "", isTtsEnabled, playLanguage, inputLanguage)
}
