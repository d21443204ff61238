/*
 * Pairs a message id with a source text and a target text, each with its language.
 */
package zw.lsd.oke.data.resp

data class TwsRobotResult(
    val messageId: String,
    val srcLanguage:String,
    val src: String,
    val targetLanguage:String,
    val target: String
)
