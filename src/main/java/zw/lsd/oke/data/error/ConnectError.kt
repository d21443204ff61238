/*
 * Pairs disconnection code 1000 with its fixed English message text.
 */
package zw.lsd.oke.data.error

object ConnectError {
    val DISCONNECTED = 1000
    val DISCONNECTED_MESSAGE = "The connection has been disconnected"
}
