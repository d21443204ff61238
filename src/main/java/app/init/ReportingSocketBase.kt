/*
 * Sends a periodic time report over a socket that subclasses supply. A main-looper handler, on
 * message 1, sends a TIME JSON request and posts message 1 again twenty seconds later, so
 * reporting repeats until cancelReporting removes the pending message. While socket is null, the
 * report is built and logged but not sent.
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

abstract class ReportingSocketBase(context: Context) {
    protected val executor: ThreadPoolExecutor = Executors.newFixedThreadPool(4) as ThreadPoolExecutor
    protected var socket: SocketClient? = null

    // Message 1 reports the time and reschedules itself every 20 seconds
    protected val handler: Handler = Handler(Looper.getMainLooper()) { msg: Message ->
        if (msg.what == 1) {
            reportTime()
            // Clearing any queued message 1 before posting the next one leaves a single pending
            // report, so repeated triggers cannot stack up several timers.
            handler.removeMessages(1)
            handler.sendEmptyMessageDelayed(1, 20000L)
            return@Handler true
        }
        false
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

    fun cancelReporting() {
        handler.removeMessages(1)
    }
}
