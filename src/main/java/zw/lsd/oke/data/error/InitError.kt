/*
 * Holds an initialisation failure's code and text, with no message id attached.
 */
package zw.lsd.oke.data.error

data class InitError(
    val code: Int,
    val content: String,
) {

    companion object {
        val TIME_OUT = 1201
        val CONNECT_EXCEPTION = 1202
        val UNKNOWN_ERROR: Int = 2000
        val PARAMETER_ERROR: Int = 5
    }
}
