/*
 * Declares the events a translation session reports: connection state, remaining time, partial and
 * final speech and translation results, TTS audio, failures and config updates.
 */
package zw.lsd.oke.tws

import zw.lsd.oke.data.ErrorCode
import zw.lsd.oke.data.resp.TwsAudioResult
import zw.lsd.oke.data.resp.TwsTextResult

interface TranslationCallback {
    fun onConnected()
    fun onDisconnected()
    fun onAvailableTime(time: Int)
    fun onSpeechInProgress(content: String)
    fun onSpeechEnd(allContent: String)
    fun onTranslationInProgress(text: String)
    fun onTranslated(allText: String)
    fun onSimpleTranslated(result: TwsTextResult)
    fun onSimpleTtsAudio(result: TwsAudioResult)
    fun onTranslationInProgress(bytes: ByteArray, len: Int)
    fun onFailure(errorCode: ErrorCode)
    fun onUpdateConfigSuccess()
}
