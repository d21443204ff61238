/*
 * Holds a translation failure's code, text and message id, plus named code values.
 */
package zw.lsd.oke.data.error

data class TranslationError(
    val code: Int,
    val content: String,
    val messageId: String,
) {

    companion object {
        val UNKNOWN_ERROR: Int = 2000
        val PARAMETER_ERROR: Int = 5
        val TWS_AVAILABLE_NUM_UP: Int = 8
    }
}
