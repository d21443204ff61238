/*
 * Pairs a message id with an Android Bitmap that may be null.
 */
package zw.lsd.oke.data.resp

import android.graphics.Bitmap

data class DrawResult(val messageId: String, val original: Bitmap?)
