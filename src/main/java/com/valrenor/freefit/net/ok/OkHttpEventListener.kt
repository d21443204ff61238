package com.valrenor.freefit.net.ok

import com.elvishew.xlog.XLog
import okhttp3.Call
import okhttp3.EventListener
import java.io.IOException

/**
 * Logs how long each call took, and the calls that failed.
 */
class OkHttpEventListener : EventListener() {
    private var callStart = 0L

    override fun callStart(call: Call) {
        callStart = System.currentTimeMillis()
    }

    override fun callEnd(call: Call) {
        XLog.d("http ${call.request().url} ${System.currentTimeMillis() - callStart} ms")
    }

    override fun callFailed(call: Call, ioe: IOException) {
        XLog.d("http ${call.request().url} failed: $ioe")
    }

    companion object {
        @JvmField
        val FACTORY = EventListener.Factory { OkHttpEventListener() }
    }
}
