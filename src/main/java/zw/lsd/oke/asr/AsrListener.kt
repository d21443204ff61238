/*
 * Receives each speech recognition result, or an AsrError.
 */
package zw.lsd.oke.asr

interface AsrListener {
    fun onResult(asrResult: AsrResult)
    fun onError(asrError: AsrError)
}
