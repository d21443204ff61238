/*
 * Holds an unchangeable pair of a message id and its text content.
 */
package zw.lsd.oke.data.resp.draw

data class DrawTextResult(
    val messageId: String,
    val content: String
)
