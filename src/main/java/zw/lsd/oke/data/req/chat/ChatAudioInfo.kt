/*
 * Carries the settings for an audio chat request: whether to stream, the recorded file, its
 * optional format, speech playback and languages.
 */
package zw.lsd.oke.data.req.chat

import java.io.File

import zw.lsd.oke.enums.TtsTimbre

class ChatAudioInfo(val isStream: Boolean, val audioFile: File,
                    var inputFormat: String? = null,
                    val isTtsEnabled: Boolean = false,
                    val playLanguage: TtsTimbre = TtsTimbre.EN_US_AN,
                    val inputLanguage: String? = null)
