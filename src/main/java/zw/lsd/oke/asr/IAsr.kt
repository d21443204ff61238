/*
 * Recognizer contract: start, stop, and write for raw audio bytes; stop and write may throw JSON
 * or ONNX Runtime errors.
 */
package zw.lsd.oke.asr

import ai.onnxruntime.OrtException
import org.json.JSONException

interface IAsr {
    fun start()

    @Throws(JSONException::class)
    fun stop()

    @Throws(OrtException::class, JSONException::class)
    fun write(byteArray: ByteArray)
}
