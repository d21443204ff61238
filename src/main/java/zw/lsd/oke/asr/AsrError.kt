/*
 * Holds a recognition error code and text; messageId is outside the constructor, so equality
 * ignores it.
 */
package zw.lsd.oke.asr

data class AsrError(val code: Int, val content: String) {

    companion object {
        val SERIALIZATION_FAILED = AsrError(1100, "Serialization failed")
        val NOT_ENABLED = AsrError(1101, "asr start failed")
    }

    var messageId: String = ""
}
