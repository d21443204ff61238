/*
 * Holds one recognition result; only type and messageId count toward data-class equality.
 */
package zw.lsd.oke.asr

data class AsrResult(val type: Int, val messageId: String) {
    var content: String = ""
    var language: String = ""
    var sentenceId: String = ""

    var translationLanguage: String = ""
    var translationText: String = ""
}
