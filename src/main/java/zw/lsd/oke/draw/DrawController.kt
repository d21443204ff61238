/*
 * Builds drawing requests from text, an audio file or a stop-and-submit, and sends each one as
 * JSON through a socket client that is created lazily. Callers set a DrawListener and connect with
 * a config, then call draw. Each draw call stamps a new time-based request id, reports onStart or
 * onFailure through the listener, and sends the message. The same client also backs an AsrService,
 * and destroy tears both down.
 */
package zw.lsd.oke.draw

import android.content.Context

import org.json.JSONObject

import zw.lsd.oke.asr.AsrService
import zw.lsd.oke.data.ConnectConfig
import zw.lsd.oke.data.error.ConnectError
import zw.lsd.oke.data.error.DrawError
import zw.lsd.oke.data.req.draw.DrawRequest
import zw.lsd.oke.enums.InputType
import zw.lsd.oke.enums.ReqType
import zw.lsd.oke.enums.RequestType
import app.init.AsrWebSocketClient as DrawModel
import app.init.FileBase64Encoder
import app.init.AudioDurationReader

class DrawController(val context: Context) {

    /**
     * Built on first access, so even destroy on an untouched controller creates the client before
     * tearing it down.
     */
    private val drawModel: DrawModel by lazy {
        DrawModel(context)
    }

    /**
     * Destroys the ASR service and clears it so a later asrService read builds a fresh one. It
     * then drops the listener, stops the heartbeat and disconnects.
     */
    fun destroy() {
        drawModel.asrService?.destroy()
        drawModel.asrService = null

        drawModel.drawListener = null
        drawModel.stopHeartbeat()
        drawModel.disconnect()
    }


    fun connect(config: ConnectConfig) {
        drawModel.connect(config)
    }

    fun draw(request: DrawRequest) {

        // Every call stores a new millisecond timestamp id, so the disconnected failure below
        // carries it too. Two calls in the same millisecond share an id.
        drawModel.requestId=System.currentTimeMillis().toString()
        if (!drawModel.isConnected) {

            drawModel.drawListener?.onFailure( DrawError(ConnectError.DISCONNECTED,ConnectError.DISCONNECTED_MESSAGE,drawModel.requestId) )
            return
        }

        // 构造 JSON 请求
        val root = JSONObject().apply {
            // These are defaults that the branches below may overwrite, since JSONObject.put
            // replaces a value already under the same key.
            put("mXxDzueMDAD", RequestType.AI_TEXT.value)
            put("abXxzFtvtoD", "LJBeYDuNYsACwykYOU")
            put("ilYsTAbgftK", false)
            put("dkfHrHyej", request.style)
            put("dkfHeCrffE", request.imgFormat.value)
            put("iguFSZaglFzue", request.inputLanguage)
            put("rXxzKItbty", request.ratio)
            put("mXxDzueBi", drawModel.requestId)

            if (request.requestType == ReqType.TEXT) {
                drawModel.drawListener?.onStart(drawModel.requestId)
                put("sXhzMr", 10)
                put("chsEDBt", request.contentText)
                put("iguFShyij", InputType.TEXT.value)
            } else if (request.requestType == ReqType.FILE) {
                drawModel.drawListener?.onStart(drawModel.requestId)
                // fileData must be non-null for FILE requests. The !! throws otherwise, after
                // onStart has already fired.
                val base64 = FileBase64Encoder.encodeFileToBase64(request.fileData!!)
                val duration = AudioDurationReader.readDurationSeconds(request.fileData!!.path)
                // Drops the fraction, then rounds up to a multiple of 20 seconds. For example,
                // 45.7 gives 45, two twenties and remainder 5, so 60. 40.9 gives 40 with remainder
                // 0, so 40. Exactly 0.0 gives 20.
                val roundedDuration = if (duration == 0.0) 20L else {
                    val wholeSeconds = duration.toInt()
                    val twenties = wholeSeconds / 20
                    val remainder = wholeSeconds % 20
                    twenties * 20 + (if (remainder > 0) 20 else remainder)
                }
                put("iguFSTokrlS", request.fileFormat)
                put("sXhzMr", roundedDuration)
                put("chsEDBt", base64)
                put("iguFShyij", InputType.AUDIO.value)
            } else if (request.requestType == ReqType.STOP_AND_SUBMIT) {
                // Uses the client's messageId, not the fresh requestId, for both onStart and the
                // id key. It also clears the started flag and stops the heartbeat before switching
                // the type to voice.
                drawModel.drawListener?.onStart(drawModel.messageId)
                drawModel.started = false
                drawModel.stopHeartbeat()
                put("mXxDzueBi", drawModel.messageId)
                put("mXxDzueMDAD", RequestType.AI_VOICE.value)
                put("iguFShyij", InputType.AUDIO.value)
                put("sXhzMr", 10)
            } else {
                drawModel.drawListener?.onFailure( DrawError(DrawError.PARAMETER_ERROR,"requestType missing",drawModel.requestId) )
            }


        }

        drawModel.sendJson(root.toString())
    }

    /**
     * Created on demand and kept on the client, so it uses the same connection.
     */
    val asrService: AsrService? get() {
        if (drawModel.asrService == null) {
            drawModel.asrService = AsrService(drawModel)
        }
        return drawModel.asrService
    }

    fun setDrawListener(listener: DrawListener) {
        drawModel.drawListener = listener
    }

}
