/*
 * Holds one chat audio result keyed by type and message id; the audio fields set after
 * construction are left out of equals, hashCode and copy.
 */
package zw.lsd.oke.data.resp.chat

import com.google.protobuf.ByteString

data class ChatAudioResult(
    val type: Int,
    val messageId: String,
) {

    var byteString: ByteString? = null
    var base64 = ""

}
