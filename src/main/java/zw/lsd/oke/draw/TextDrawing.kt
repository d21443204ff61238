/*
 * Builds JSON drawing requests from text, a recorded audio file or live speech, and hands them to
 * the client stored in J0.j. drawConnect must run first, because while J0.j is null every send is
 * skipped and each draw call returns null. Live speech goes through startRecognize, then speech
 * for each chunk, then stopRecognize or stopSpeechAndDraw. The drawChatWs flag ties these calls
 * together. Each draw call returns a millisecond timestamp id only when J0.j.e returns true.
 * releaseDraw clears J0.j, so the next drawConnect builds a fresh client.
 */
package zw.lsd.oke.draw

import android.content.Context

import org.json.JSONException
import org.json.JSONObject

import zw.lsd.oke.D
import zw.lsd.oke.E
import zw.lsd.oke.J0
import zw.lsd.oke.P
import zw.lsd.oke.data.ErrorCode
import zw.lsd.oke.data.req.draw.DrawAudioInfo
import zw.lsd.oke.data.req.draw.DrawTextInfo
import zw.lsd.oke.data.resp.AudioFileSttResult
import zw.lsd.oke.data.resp.DrawResult
import zw.lsd.oke.enums.InputType
import zw.lsd.oke.enums.RequestType
import zw.lsd.oke.p

/**
 * Only the recognition flag lives on the instance; the client is reached through J0.j, which
 * belongs to J0 rather than to this object.
 */
class TextDrawing {
    private val drawChatWs = E()

    companion object {
        // Created on first access; routing every call through this one instance keeps the
        // drawChatWs flag consistent between startRecognize, speech and the stop calls.
        val instance: TextDrawing by lazy { TextDrawing() }
    }

    /**
     * Draw by sending text.
     */
    fun draw(param: DrawTextInfo): String? {
        // The millisecond timestamp is the message id, so two calls within the same millisecond
        // produce the same id.
        val messageId = System.currentTimeMillis().toString()
        // On a JSONException reqData becomes null, and the null is still passed to e below.
        val reqData = try {
            val aiReq = JSONObject().apply {
                put("mXxDzueMDAD", RequestType.AI.value)
                put("iguFShyij", InputType.TEXT.value)
                put("abXxzFtvtoD", "KVhhipCxMJ792bOv8Uj")
                put("chsEDBt", param.content)
                put("ilYsTAbgftK", false)
                put("dkfHrHyej", param.drawingStyle.value)
                put("dkfHeCrffE", param.imgFormat.value)
                put("iguFSZaglFzue", param.inputLanguage)
                put("sXhzMr", 20L)
                put("rXxzKItbty", param.drawRatio.ratio)
                put("mXxDzueBi", messageId)
            }

            aiReq.toString()
        } catch (ignore: JSONException) {
            null
        }
        // With no client the safe call yields null, which is not true, so the method returns null;
        // any other result from e that is not true also gives null.
        return if (J0.j?.e(reqData) == true) {
            messageId
        } else {
            null
        }
    }

    /**
     * Connects the drawing websocket if it is not connected yet.
     */
    fun drawConnect(
        context: Context,
        deviceId: String,
        connectLanguage: String,
        connect: () -> Unit,
        disconnect: () -> Unit,
        audioStt: (AudioFileSttResult) -> Unit,
        callBack: (DrawResult) -> Unit,
        onSpeechInProgress: (String) -> Unit,
        onSpeechEnd: (String) -> Unit,
        availableTime: (Int) -> Unit,
        changeSttLanguageSuccess: () -> Unit,
        onFailure: (ErrorCode, String?) -> Unit
    ) {
        // Runs only when no client exists; if J0.j is already set, the call does nothing and the
        // callbacks passed here are dropped.
        if (J0.j == null) {
            // D bundles all the caller's callbacks so the client can report connection changes,
            // results, speech progress, time and failures.
            val ws = J0(context, deviceId, p.a(context), connectLanguage,
                D(connect, disconnect, audioStt, callBack, onSpeechInProgress, onSpeechEnd,
                    availableTime, changeSttLanguageSuccess, onFailure))
            // Stored before connecting so every other method can reach this client through J0.j.
            J0.j = ws
            ws.c = false
            // Any socket already held in ws.d is closed before a new one is opened, so only one
            // socket stays assigned.
            ws.d?.close(1011, "The App manually closes the websocket")
            ws.d = null
            ws.d = ws.b.newWebSocket(ws.b(), ws.e)
        }
    }

    fun releaseDraw() {
        // Cancels pending handler messages with what 1 before a() runs, so none fires against a
        // client that is being released.
        J0.j?.f?.removeMessages(1)
        J0.j?.a()
        // Clearing the reference lets the next drawConnect build a new client.
        J0.j = null
    }

    fun speech(bytes: ByteArray) {
        // While recognition is off, incoming chunks are dropped without any error.
        if (drawChatWs.a) {
            J0.j?.let {
                // When h is negative the chunk is not sent, and error 2101 is reported through g.i
                // instead.
                if (it.h >= 0) {
                    it.a(bytes)
                } else {
                    it.g.i.invoke("2101".toInt(), "Lack of time", null)
                }
            }
        }
    }

    fun startRecognize() {
        // The flag is raised before scheduling, so speech starts forwarding chunks right away.
        drawChatWs.a = true
        J0.j?.f?.apply {
            // Removing before sending leaves exactly one pending what-1 message, even if this
            // method is called twice in a row.
            removeMessages(1)
            sendEmptyMessage(1)
        }
    }

    fun stopRecognize() {
        // The flag is cleared first so that no further chunks are forwarded once the stop request
        // is sent.
        drawChatWs.a = false
        J0.j?.f?.removeMessages(1)
        J0.j?.apply {
            try {
                val voice = JSONObject().apply {
                    put("mXxDzueMDAD", RequestType.STT_STOP.value)
                }

                d(voice.toString())
            } catch (err: JSONException) {
                // A JSON failure is reported as error 1103 with the exception message, or with an
                // empty string if there is none.
                g.i.invoke("1103".toInt(), err.message ?: "", null)
            }
        }
    }

    /**
     * Stop recognize and draw.
     */
    fun stopSpeechAndDraw(param: DrawTextInfo): String? {
        // When recognition is not active, nothing is sent and null is returned.
        return if (drawChatWs.a) {
            drawChatWs.a = false
            val messageId = System.currentTimeMillis().toString()
            J0.j?.f?.removeMessages(1)
            // The AI_VOICE request carries only drawing settings and the id, with no chsEDBt
            // content field, unlike the text draw.
            if (J0.j?.e(
                    try {
                        val aiReq = JSONObject().apply {
                            put("mXxDzueMDAD", RequestType.AI_VOICE.value)
                            put("iguFShyij", InputType.TEXT.value)
                            put("abXxzFtvtoD", "KVhhipCxMJ792bOv8Uj")
                            put("ilYsTAbgftK", false)
                            put("dkfHrHyej", param.drawingStyle.value)
                            put("dkfHeCrffE", param.imgFormat.value)
                            put("sXhzMr", 20L)
                            put("iguFSZaglFzue", param.inputLanguage)
                            put("rXxzKItbty", param.drawRatio.ratio)
                            put("mXxDzueBi", messageId)
                        }
                        aiReq.toString()
                    } catch (ignore: JSONException) {
                        null
                    }
                ) == true
            ) {
                messageId
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * Without a client this does nothing; otherwise it sends a LANGUAGE request, and a JSON
     * failure is reported as error 1103.
     */
    fun updateLanguage(language: String) {
        J0.j?.apply {
            try {
                val jsonObj = JSONObject().apply {
                    put("mXxDzueMDAD", RequestType.LANGUAGE.value)
                    put("iguFSZaglFzue", language)
                }

                d(jsonObj.toString())
            } catch (err: JSONException) {
                g.i.invoke("1103".toInt(), err.message ?: "", null)
            }
        }
    }

    /**
     * Draw by voice file.
     */
    fun draw(param: DrawAudioInfo): String? {
        val messageId = System.currentTimeMillis().toString()
        // P.a converts the file to a string; if it returns null, reqData stays null.
        val audioStr = P.a(param.audioFile)
        val reqData = if (audioStr != null) {
            try {
                val aiReq = JSONObject().apply {
                    put("mXxDzueMDAD", RequestType.AI.value)
                    put("iguFShyij", InputType.AUDIO.value)
                    put("abXxzFtvtoD", "KVhhipCxMJ792bOv8Uj")
                    put("chsEDBt", audioStr)
                    // Unlike the text draw, this request carries the input format, takes its ratio
                    // from drawWidthHeightRatio and omits the ilYsTAbgftK flag.
                    put("iguFSTokrlS", param.inputFormat)
                    put("dkfHrHyej", param.drawingStyle.value)
                    put("dkfHeCrffE", param.imgFormat.value)
                    put("iguFSZaglFzue", param.inputLanguage)
                    put("sXhzMr", 20L)
                    put("rXxzKItbty", param.drawWidthHeightRatio.ratio)
                    put("mXxDzueBi", messageId)
                }

                aiReq.toString()
            } catch (ignore: JSONException) {
                null
            }
        } else {
            null
        }
        // As with the text draw, the id is returned only when e returns true.
        return if (J0.j?.e(reqData) == true) {
            messageId
        } else {
            null
        }
    }
}
