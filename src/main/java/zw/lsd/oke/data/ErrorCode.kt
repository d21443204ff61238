/*
 * Holds one error as a string code plus a message; the companion lists the known code strings that
 * callers compare against that code.
 */
package zw.lsd.oke.data

/**
 * Description: 错误码
 */
class ErrorCode(val code: String, val message: String) {
    companion object {
        /**
         * Codes are strings, not numbers, so compare them with string equality rather than by
         * numeric order.
         */
        const val TIME_OUT = "1101"
        const val CONNECT_EXCEPTION = "1102"

        /**
         * 翻译发生未知错误
         */
        const val UNKNOWN_ERROR = "1103"

        /**
         * 翻译的音频时长超过限制
         */
        const val AUDIO_DURATION_UP = "1104"

        /**
         * 下载文件失败
         */
        const val DOWNLOAD_FILE_FAILED = "1105"

        /**
         * 翻译的音频时长小于限制
         */
        const val SPEECH_SHORT = "1106"

        /**
         * 超出使用量
         */
        const val ASR_SERVICE_NOT_ENABLE = "1107"

        /**
         * 上传文件失败
         */
        const val UPLOAD_FILE_ERROR = "1200"

        /**
         * 请求参数错误
         */
        const val PARAMETER_ERROR = "5"

        /**
         * Every code starting with 21 carries the TWS prefix, separate from the 11xx group above.
         */
        const val TWS_AVAILABLE_NUM_UP = "2101"

        /**
         * 实时对话初始化失败
         */
        const val TWS_INIT_FAILED = "2100"

        /**
         * tws接口请求成功，翻译内容为空
         */
        const val TWS_TRANSLATION_EMPTY = "2102"
    }
}
