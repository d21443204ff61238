/*
 * Holds one translate audio result keyed by type and message id; the audio fields are left out of
 * data-class equality and copy.
 */
package zw.lsd.oke.data.resp.translate

import com.google.protobuf.ByteString

data class TranslateAudioResult(
    val type: Int,
    val messageId: String,
) {
    var base64: String? = ""
    var byteString: ByteString? = null
}
