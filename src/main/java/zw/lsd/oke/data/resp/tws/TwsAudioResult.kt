package zw.lsd.oke.data.resp.tws

import com.google.protobuf.ByteString

/**
 * 声音翻译接口返回的数据实体类
 */
data class TwsAudioResult(
    val type: Int,
    val messageId: String,
    val base64: ByteString?
)
