/*
 * Forwards start, stop and write to the wrapped IAsr and holds an optional listener; destroy only
 * drops the listener and leaves the IAsr untouched.
 */
package zw.lsd.oke.asr

import ai.onnxruntime.OrtException
import org.json.JSONException

class AsrService(val asr: IAsr) {

    var asrListener: AsrListener? = null

    fun start() {
        asr.start()
    }

    @Throws(JSONException::class)
    fun stop() {
        asr.stop()
    }

    @Throws(OrtException::class, JSONException::class)
    fun write(bytes: ByteArray) {
        asr.write(bytes)
    }

    fun destroy() {
        asrListener = null
    }
}
