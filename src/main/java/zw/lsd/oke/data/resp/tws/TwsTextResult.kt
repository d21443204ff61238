package zw.lsd.oke.data.resp.tws

/**
 * 文本翻译接口返回的数据
 */
data class TwsTextResult(
    val type: Int,
    val messageId: String,
    val targetContent: String,
    val targetLanguage: String,
    val srcContent: String,
    val srcLanguage: String
)
