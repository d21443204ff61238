/*
 * Turns speech recognition messages from a WebSocket into a running transcript. Each raw JSON
 * message is forwarded first. Offline-mode text is then appended to a committed transcript, and
 * any other text accumulates as an interim tail. Callbacks receive the committed text plus that
 * tail. is_final, socket failures, parse errors and closing each go to their own callback.
 */
package com.meltelor.platform.trunk.repository

import app.device.LogUtils
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONException
import org.json.JSONObject

class AsrWebSocketListener(
    private val onSourceMessageReceived: (msg: String) -> Unit,
    private val onMessageReceived: (text: String, final: String, offline: String) -> Unit,
    private val onError: (t: Throwable) -> Unit,
    private val onStop: () -> Unit,
    private val onClose: () -> Unit,
) : WebSocketListener() {
    /**
     * Interim text gathered since the last offline result; cleared when one arrives.
     */
    private var asrText = ""
    /**
     * Committed offline text, appended to for the listener's whole life.
     */
    private var allAsrText = ""
    override fun onOpen(webSocket: WebSocket, response: Response) {}
    override fun onMessage(webSocket: WebSocket, text: String) {
        LogUtils.d("onMessage text: $text")
        onSourceMessageReceived(text)
        try {
            val jsonObject = JSONObject(text)
            val isFinal = jsonObject.getBoolean("is_final")
            val currentText = jsonObject.getString("text")
            val mode = jsonObject.opt("mode")
            // Empty text leaves both transcripts untouched, but is_final is still checked below.
            if (currentText.isNotEmpty()) {
                // Offline results are committed to allAsrText; any other mode is an interim result.
                if ("2pass-offline" != mode && "offline" != mode) {
                    asrText += currentText
                } else {
                    asrText = ""
                    allAsrText += currentText
                    onMessageReceived(allAsrText, "", text)
                }
                if (allAsrText + asrText != "") {
                    onMessageReceived(allAsrText + asrText, text, "")
                }
            }
            if (isFinal) {
                onStop()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            onError(e)
        }
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        onError(t)
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        onClose()
    }
}
