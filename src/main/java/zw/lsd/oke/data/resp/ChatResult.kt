/*
 * Pairs a message id with its ask text, which can be reassigned.
 */
package zw.lsd.oke.data.resp

data class ChatResult(val messageId: String, var ask: String)
