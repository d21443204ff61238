/*
 * Pairs a message id with audio data held as a base64 string.
 */
package zw.lsd.oke.data.resp

data class TwsAudioResult(val messageId: String, val base64: String)
