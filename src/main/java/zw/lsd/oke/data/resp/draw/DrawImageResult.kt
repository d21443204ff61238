/*
 * Pairs a message id with a bitmap that may be null.
 */
package zw.lsd.oke.data.resp.draw

import android.graphics.Bitmap

data class DrawImageResult(
    val messageId: String,
    val data: Bitmap?
)
