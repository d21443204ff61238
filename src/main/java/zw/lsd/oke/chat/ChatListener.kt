/*
 * Receives chat events: connection changes, streamed text and audio results, subscription info,
 * the id a request starts under, and failures as ChatError.
 */
package zw.lsd.oke.chat

import zw.lsd.oke.data.SubscriptionInfo
import zw.lsd.oke.data.error.ChatError
import zw.lsd.oke.data.resp.chat.ChatAudioResult
import zw.lsd.oke.data.resp.chat.ChatTextResult

interface ChatListener {
    fun onConnected()
    fun onDisConnected()
    fun onReceiveText(textResult: ChatTextResult)
    fun onReceiveData(audioResult: ChatAudioResult)
    fun onReceiveSubscriptionInfo(subscriptionInfo: SubscriptionInfo)
    fun onStart(messageId: String)
    fun onFailure(chatError: ChatError)
}
