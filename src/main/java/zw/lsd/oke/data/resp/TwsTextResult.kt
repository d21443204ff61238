/*
 * Pairs a message id with the text content received for it.
 */
package zw.lsd.oke.data.resp

data class TwsTextResult(val messageId: String, val content: String)
