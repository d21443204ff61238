package app.init

import android.util.Log

/**
 * Log lines of the zw socket clients, under one tag unless a tag is given.
 */
object Logger {
    private const val TAG = "ZW"

    fun log(msg: String) {
        Log.d(TAG, msg)
    }

    fun logSocket(msg: String) {
        Log.d("$TAG-socket", msg)
    }

    fun logWithTag(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun logError(tag: String, msg: String, t: Throwable?) {
        Log.e(tag, msg, t)
    }

    fun logException(msg: String, e: Throwable?) {
        Log.e(TAG, msg, e)
    }
}
