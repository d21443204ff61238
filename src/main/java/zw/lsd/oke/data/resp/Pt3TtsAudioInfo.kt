/*
 * Wraps a VoiceResp and exposes its fields as read-only getters that read the wrapped response on
 * each access.
 */
package zw.lsd.oke.data.resp

import zw.lsd.oke.data.pt3.ServiceType
import zw.lsd.oke.data.pt3.VoiceResp

class Pt3TtsAudioInfo(private val pt3VoiceResp: VoiceResp) {

    /**
     * True only when the response's service type is ServiceType.TTS.
     */
    val isTts: Boolean
        get() = pt3VoiceResp.serviceType == ServiceType.TTS

    /**
     * Calls toByteArray on the response's audio data at every read instead of caching the result.
     */
    val audioData: ByteArray
        get() = pt3VoiceResp.audioData.toByteArray()

    val contentSort: Int
        get() = pt3VoiceResp.contentSort

    val audioSort: Int
        get() = pt3VoiceResp.audioSort

    val sentenceFinished: Boolean
        get() = pt3VoiceResp.sentenceFinished

    val allFinished: Boolean
        get() = pt3VoiceResp.allFinished

    val contentId: String
        get() = pt3VoiceResp.contentId
}
