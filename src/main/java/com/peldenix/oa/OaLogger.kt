/*
 * Appends timestamped lines to a per-day file in an oa_logs folder under the app's external files
 * directory, but only when DebugLog's mode is ALL or SIMPLE. Writes are queued on one background
 * thread, so they land in call order and the shared formatters are never used concurrently.
 */
package com.peldenix.oa

import android.content.Context
import com.peldenix.oa.core.data.DebugMode
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal object OaLogger {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    // Only used on the single-thread executor
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())

    fun isDebugEnabled() =
        (DebugLog.debugMode == DebugMode.ALL) or (DebugLog.debugMode == DebugMode.SIMPLE)

    fun isVerbose(): Boolean {
        return DebugLog.debugMode == DebugMode.ALL
    }

    fun logIfEnabled(context: Context, contentProvider: () -> String) {
        // The content lambda runs only after this check, so disabled logging never builds the
        // string.
        if (!isDebugEnabled()) return

        writeAsync(context, contentProvider())
    }

    fun writeAsync(ctx: Context, content: String) {
        executor.execute {
            writeLogFile(ctx, content)
        }
    }

    fun writeLogFile(ctx: Context, content: String) {
        // runCatching swallows any I/O failure, so a failed write is dropped silently.
        runCatching {
            val now = Date()
            val date = dateFormat.format(now)
            val time = timeFormat.format(now)
            
            val dir = File(ctx.getExternalFilesDir(null), "oa_logs")
            if (!dir.exists()) {
                dir.mkdirs()
            }
            
            val file = File(dir, "oa_${date}.log")
            file.appendText("$time | $content\n")
        }
    }
}
