/*
 * Holds one chat text result keyed by type and message id, with content that can be changed.
 */
package zw.lsd.oke.data.resp.chat

data class ChatTextResult(
    val type: Int,
    val messageId: String,
    var content: String,
)
