/*
 * Holds translated text keyed by type and message id; the language and source fields are set after
 * construction and are ignored by equals and copy.
 */
package zw.lsd.oke.data.resp.translate

data class TranslateTextResult(
    val type: Int,
    val messageId: String,
    val targetContent: String,
) {
    var targetLanguage: String = ""
    var srcContent: String = ""
    var srcLanguage: String = ""
}
