package zw.lsd.oke.translate

import zw.lsd.oke.data.SubscriptionInfo
import zw.lsd.oke.data.error.TranslationError
import zw.lsd.oke.data.resp.translate.TranslateAudioResult
import zw.lsd.oke.data.resp.translate.TranslateTextResult

/**
 *
 * Callback interface for translation module operations.
 * This interface defines callbacks for handling translation results,
 * including text and audio data, start, connection and failure events, and subscription information updates.
 */
 interface TranslationCallback {
    /**
     * messageId is nullable, so implementations must handle a start that carries no id.
     */
    fun onStart(messageId: String)
    fun onReceiveText(textResult: TranslateTextResult)
    fun onReceiveData(audioResult: TranslateAudioResult)
    fun onReceiveSubscriptionInfo(subscriptionInfo: SubscriptionInfo)
    fun onDisconnected()
    fun onConnected()
    fun onFailure(errorCode: TranslationError)
}
