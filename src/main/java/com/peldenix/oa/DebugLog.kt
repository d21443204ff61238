package com.peldenix.oa

import android.util.Log
import com.peldenix.oa.core.data.DebugMode

/**
 * The SDK's log; debugMode (OTek.setDebug) decides whether anything is written.
 */
internal object DebugLog {
    @Volatile
    var debugMode: DebugMode = DebugMode.NONE

    private fun enabled() = debugMode != DebugMode.NONE

    fun log(tag: String, msg: String, t: Throwable? = null) {
        if (enabled()) Log.d(tag, msg, t)
    }

    fun info(tag: String, msg: String, t: Throwable? = null) {
        if (enabled()) Log.i(tag, msg, t)
    }

    fun warn(tag: String, msg: String) {
        if (enabled()) Log.w(tag, msg)
    }
}
