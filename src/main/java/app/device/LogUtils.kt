package app.device

import android.util.Log

/**
 * The platform SDK's one logger: LogUtils.d(msg), or LogUtils.tag(tag).e(msg) for another tag.
 */
object LogUtils {
    private const val DEFAULT_TAG = "platform_log"

    class Tagged(private val tag: String) {
        fun d(msg: String) { Log.d(tag, msg) }
        fun debug(msg: String) { Log.d(tag, msg) }
        fun w(msg: String) { Log.w(tag, msg) }
        fun e(msg: String) { Log.e(tag, msg) }
    }

    private val default = Tagged(DEFAULT_TAG)

    fun tag(tag: String): Tagged = Tagged(tag)
    fun d(msg: String) = default.d(msg)
    fun debug(msg: String) = default.debug(msg)
    fun w(msg: String) = default.w(msg)
    fun e(msg: String) = default.e(msg)
}
