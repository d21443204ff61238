/*
 * Pairs a message id with its stt text, which can be reassigned.
 */
package zw.lsd.oke.data.resp

data class AudioFileSttResult(val messageId: String,var stt:String)
