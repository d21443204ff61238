/*
 * Base class for translation sockets. It holds the socket, the callback and a main-looper handler
 * whose message 1 sends a TIME request and posts itself again every twenty seconds. startSession
 * and cancelReporting both remove pending message 1, and subclasses override them to send their
 * own requests after calling super. The socket starts null and is assigned by subclasses.
 */
package app.init

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import java.util.concurrent.Executors
import java.util.concurrent.ThreadPoolExecutor
import org.json.JSONObject
import zw.lsd.oke.enums.RequestType
import zw.lsd.oke.syzys.BilingualAutoTranslationCallback
import zw.lsd.oke.syzys.config.BilingAutoTranslationConfig

internal abstract class TranslationSocketBase(context: Context, deviceId: String, config: BilingAutoTranslationConfig, callback: BilingualAutoTranslationCallback) {
    protected val executor: ThreadPoolExecutor = Executors.newFixedThreadPool(4) as ThreadPoolExecutor
    protected var socket: SocketClient? = null
    protected val callback: BilingualAutoTranslationCallback

    // Message 1 reports the time and reschedules itself every 20 seconds
    private val handler: Handler = Handler(Looper.getMainLooper()) { msg: Message ->
        if (msg.what == 1) {
            reportTime()
            handler.removeMessages(1)
            handler.sendEmptyMessageDelayed(1, 20000L)
            return@Handler true
        }
        false
    }

    open fun startSession(sourceLanguage: String, targetLanguage: String) {
        // Removing message 1 stops any running time report, so a new session starts without a
        // pending report.
        handler.removeMessages(1)
    }

    protected fun reportTime() {
        try {
            val json: JSONObject = JSONObject()
            json.put("mXxDzueMDAD", RequestType.TIME.value)
            json.put("sXhzMr", 20)
            val params: String = json.toString()
            Logger.log("params: $params")
            socket?.sendText(params)
        } catch (e: Exception) {
            Logger.log("reportingTime Error : ${e.message ?: ""}")
        }
    }

    open fun cancelReporting() {
        handler.removeMessages(1)
    }

    init {
        // Assigned in init, so subclass code can rely on callback being set.
        this.callback = callback
    }
}
