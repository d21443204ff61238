/*
 * Wraps one OkHttp WebSocket. connect opens it, and the listener stores the socket on open and
 * passes text and binary frames to the registered SocketCallback. On closing or failure it clears
 * the socket and reports a disconnect. registerCallback must run before connect, because every
 * listener event calls the callback. sendText and sendBytes work only once onOpen has set the
 * socket; before that, or after disconnect, they log and drop the message.
 */
package app.init

import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

class SocketClient(val url: String) {

    private lateinit var callback: SocketCallback

    interface SocketCallback {
        fun onText(text: String)
        fun onBytes(bytes: ByteString)
        fun onConnected()
        fun onDisconnected()
    }

    private var socket: WebSocket? = null
    private val client: OkHttpClient =
        OkHttpClient.Builder().build()
    /**
     * Tracks open state: true after onOpen, false after onClosing or onFailure.
     */
    private val connected: AtomicBoolean = AtomicBoolean(false)


    fun sendBytes(bytes: ByteArray) {
        if (socket == null) {
            Logger.logWithTag("ZW", "WebSocket is not connected, cannot send message")
            return
        }
        // Sent as a binary frame, while sendText sends a text frame.
        val bs = ByteString.of(*bytes)
        socket?.send(bs)
    }

    fun disconnect() {
        // Code 1000 is the normal-closure status; nulling the socket afterwards makes later sends
        // log and return.
        socket?.close(1000, "Goodbye!")
        socket = null
        Logger.logWithTag("ZW", "WebSocket disconnected")
    }

    fun sendText(jsonData: String) {
        if (socket == null) {
            Logger.logWithTag("ZW", "WebSocket is not connected, cannot send message")
            return
        }
        socket?.send(jsonData)
    }

    fun connect() {
        val req: Request = Request.Builder()
            .url(url)
            .build()

        val webSocketListener = object : WebSocketListener() {
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                connected.set(false)
                // Clears the stored socket so no later send goes to the failed connection.
                disconnect()
                callback.onDisconnected()
                Logger.logError("TAG", "onFailure: ", t)
            }

            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                // The socket is only stored here, so sends made before the handshake completes are
                // dropped.
                socket = webSocket
                connected.set(true)
                callback.onConnected()
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                super.onClosing(webSocket, code, reason)
                connected.set(false)
                Logger.logWithTag("TAG", "code: $code, reason: $reason")
                disconnect()
                callback.onDisconnected()
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                super.onMessage(webSocket, text)
                Logger.log("ok onMessage text: $text")
                callback.onText(text)
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                super.onMessage(webSocket, bytes)
                Logger.log("ok onMessage bytes: ${bytes.size}")
                callback.onBytes(bytes)
            }
        }
        // Opening is asynchronous: newWebSocket returns at once and the outcome arrives through
        // the listener above.
        client.newWebSocket(req, webSocketListener)
    }

    fun registerCallback(callback: SocketCallback) {
        this.callback = callback
    }

}
