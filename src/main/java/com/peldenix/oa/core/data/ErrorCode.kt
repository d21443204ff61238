/*
 * Pairs a numeric code with a message. The companion holds fixed code and message pairs grouped by
 * range: 1000 for initialization, 1100 and 1101 for ASR start and stop, 1200 for server access.
 */
package com.peldenix.oa.core.data

class ErrorCode(val code: Int, val message: String) {
    companion object {
        const val INITIALIZE_FAILED_CODE = 1000
        const val INITIALIZE_FAILED_MESSAGE = "Please call the initialize function first."
        const val FAILED_TO_START_ASR_CODE = 1100
        const val FAILED_TO_START_ASR_MESSAGE = "ASR startup failed, please start the ASR engine first"
        const val FAILED_TO_STOP_ASR_CODE = 1101
        const val FAILED_TO_STOP_ASR_MESSAGE = "stopRecognition already called for messageId"
        const val UNABLE_TO_ACCESS_SERVER_CODE = 1200
        const val UNABLE_TO_ACCESS_SERVER_MESSAGE = "Unable to access server"
    }
}
