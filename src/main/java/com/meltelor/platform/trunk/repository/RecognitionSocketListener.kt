/*
 * Turns speech-recognition WebSocket messages into listener callbacks and accumulates text on the
 * shared client. An offline-mode segment is appended to client.allAsrText and clears
 * client.asrText. Any other segment is appended to client.asrText. Listeners receive the
 * concatenation of the two. A final message stops the socket through the client, and a JSON error
 * stops it with an error code. Failure and closing both close everything and end with onFinish.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.ResultCode
import app.device.LocalizedStrings
import app.device.LogUtils
import com.meltelor.platform.intef.DCommonResultListener
import com.meltelor.platform.intef.DSTTResultListener
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONException
import org.json.JSONObject

/**
 * WebSocket接收监听
 */
class RecognitionSocketListener(private val listener: DCommonResultListener<String>?, private val client: AsrSocketClient) : WebSocketListener() {

    override fun onOpen(webSocket: WebSocket, response: Response) {
        listener?.onStart()
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        LogUtils.d("onMessage text: $text")
        listener?.onSourceResponse(text)
        try {
            val data = JSONObject(text)
            // If a key is missing, getBoolean and getString throw JSONException, which goes to the
            // errorStop branch.
            val isFinal = data.getBoolean("is_final")
            val asrText = data.getString("text")
            if (asrText != "") {
                val mode = data.opt("mode")
                // For example, with allAsrText "ab", asrText "c" and an offline segment "cd", the
                // result is allAsrText "abcd" and an empty asrText, so the streamed partial is
                // replaced.
                if ("2pass-offline" == mode || "offline" == mode) { // 非实时识别
                    client.asrText = ""
                    client.allAsrText = client.allAsrText + asrText
                    if (listener is DSTTResultListener) listener.onResponse(client.allAsrText, "", asrText)
                    listener?.onResponse(client.allAsrText)
                } else { // 实时识别
                    client.asrText = client.asrText + asrText
                }
                // This also runs after an offline segment, so each offline segment produces a
                // second onResponse carrying the same full text.
                if (client.allAsrText + client.asrText != "") {
                    if (listener is DSTTResultListener) listener.onResponse(client.allAsrText + client.asrText, asrText, "")
                    listener?.onResponse(client.allAsrText + client.asrText)
                }
            }
            if (isFinal) {
                client.stop(webSocket)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            client.errorStop(webSocket, ResultCode.RECOGNIZE_FAIL, e.message ?: LocalizedStrings.unknownError())
        }
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        client.stop(webSocket)
        client.closeAll()
        listener?.run {
            onError(ResultCode.RECOGNIZE_FAIL, t.message ?: LocalizedStrings.unknownError())
            onFinish()
        }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        LogUtils.d("onClosing")
        client.closeAll()
        listener?.run {
            // Code 1000 is the normal WebSocket closure, so only other codes are reported as
            // errors.
            if (code != 1000) {
                onError(code, reason)
            }
            onFinish()
        }
    }
}
