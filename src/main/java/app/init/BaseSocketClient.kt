/*
 * Wraps one OkHttp WebSocket and turns its listener callbacks into abstract hooks that subclasses
 * implement. connect replaces any current socket. The connected flag turns true only in onOpen and
 * is cleared on failure, closing and disconnect. sendJson and sendBytes check that flag, so
 * nothing is sent before the handshake finishes. A main-looper handler can send a time report and
 * re-post itself every 20 seconds.
 */
package app.init

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.json.JSONObject
import zw.lsd.oke.enums.RequestType

abstract class BaseSocketClient {

    /**
     * Only the socket created by the latest connect is kept here; callbacks from older sockets
     * compare against it.
     */
    private var webSocket: WebSocket? = null
    private var connected = false
    private val client = OkHttpClient.Builder().build()

    private val listener = object : WebSocketListener() {
        // Inside apply, connected and the null assignment still refer to this client, and close is
        // the socket's own. The state is then cleared again after the hook, even when no socket
        // was held.
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            super.onFailure(webSocket, t, response)
            this@BaseSocketClient.webSocket?.apply {
                connected = false;
                close(1001, "going away")
                this@BaseSocketClient.webSocket = null
            }
            onSocketError(t)
            this@BaseSocketClient.webSocket = null
            this@BaseSocketClient.connected = false
        }

        override fun onOpen(webSocket: WebSocket, response: Response) {
            super.onOpen(webSocket, response)
            // The hook runs once connected is true, so sendJson and sendBytes called from
            // inside it are delivered.
            connected = true
            onOpened()
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosed(webSocket, code, reason)
            Logger.logSocket("onClosed: code:$code, reason:$reason")
            onSocketClosed(reason)

            // connect closes the old socket before opening a new one, and the old socket's
            // onClosed can arrive later. This identity check keeps that late callback from
            // clearing the newer socket and its flag.
            if (this@BaseSocketClient.webSocket === webSocket) {
                clearSocket(this@BaseSocketClient)
                resetConnected(this@BaseSocketClient)
            }

        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosing(webSocket, code, reason)
            Logger.logSocket("onClosing: code:$code, reason:$reason")
            onSocketClosing(reason)
            if (this@BaseSocketClient.webSocket === webSocket) {
                // Answers a server-initiated close with a normal close (code 1000) and drops the
                // reference. The identity check skips this for stale sockets.
                disconnect()
            }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            super.onMessage(webSocket, text)
            Logger.logWithTag("AiChatWebSocket2", "onMessage: text: $text")
            onTextMessage(text)
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            super.onMessage(webSocket, bytes)
            Logger.logWithTag("AiChatWebSocket2", "onMessage: Received non-empty message: ${bytes.hex()}")
            onBinaryMessage(bytes)
        }
    }

    // Periodically reports the time to the server while the heartbeat message is queued.
    @SuppressLint("HandlerLeak")
    protected val handler: Handler = Handler(Looper.getMainLooper()) { msg ->
        when (msg.what) {
            // Sends first, then removes any queued copy before re-posting. This leaves at most one
            // pending report, 20 000 ms later.
            MSG_WHAT_TIME_REPORT -> {
                reportingTime()
                stopHeartbeat()
                handler.sendEmptyMessageDelayed(MSG_WHAT_TIME_REPORT, TIME_REPORT_PERIOD)
                true
            }
            else -> false
        }
    }

    abstract fun onOpened()
    abstract fun onSocketClosing(reason: String)
    abstract fun onSocketClosed(reason: String)
    abstract fun onTextMessage(text: String)
    abstract fun onBinaryMessage(data: ByteString)
    abstract fun onSocketError(t: Throwable)

    companion object {
        private const val MSG_WHAT_TIME_REPORT = 1
        private const val TIME_REPORT_PERIOD = 1000 * 20L

        private fun resetConnected(client: BaseSocketClient) {
            client.connected = false
        }

        private fun clearSocket(client: BaseSocketClient) {
            client.webSocket = null
        }
    }

    fun reportingTime() {
        try {
            JSONObject().apply {
                put("mXxDzueMDAD", RequestType.TIME.value)
                // The period is sent in seconds: 20 000 / 1000 = 20.
                put("sXhzMr", (TIME_REPORT_PERIOD / 1000).toInt())
            }.also { params ->
                Logger.log("params: $params")
                val result = params.toString()
                // This does not check connected. With no socket, the safe call skips the send.
                webSocket?.send(result)
            }
        } catch (e: Exception) {
            Logger.log("reportingTime Error : ${e.message ?: ""}")
        }
    }

    fun stopHeartbeat() {
        handler.removeMessages(MSG_WHAT_TIME_REPORT)
    }

    /**
     * The old socket is marked disconnected and closed with code 1011 before the new one is
     * created. Until onOpen fires for the new socket, sendJson returns false and sendBytes sends
     * nothing.
     */
    fun connect(wssUrl: String) {
        connected = false
        webSocket?.close(1011, "The App manually closes the websocket")
        webSocket = null
        val request = Request.Builder()
            .apply {
                Logger.logWithTag("AiChatWebSocket2", "websocket url:: $wssUrl")
            }
            .url(wssUrl)
            .build()
        webSocket = client.newWebSocket(request, listener)
    }

    fun sendBytes(bytes: ByteArray) {
        // Frames sent while the socket is missing or still opening are dropped without notice.
        // Only sendJson reports this to its caller, by returning false.
        if (webSocket == null) return

        if (connected){
            val data = ByteString.of(*bytes)
            webSocket?.send(data)
        }
    }

    fun sendJson(params: String) : Boolean{
        if (webSocket == null) return false

        if (connected){
            webSocket?.send(params)
            Logger.logWithTag("AiChatWebSocket2", "json -> $params")
            return true
        }
        return false
    }


    /**
     * Does nothing when no socket is held, so calling it twice is harmless.
     */
    fun disconnect() {
        webSocket?.apply {
            connected = false
            close(1000, "The matter has been accomplished successfully")
            webSocket = null
        }
    }

}
