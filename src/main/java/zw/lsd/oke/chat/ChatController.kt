/*
 * Turns a ChatRequest into one JSON message and sends it over the shared WsTextChatModel, which
 * holds the connection, listener, ids and ASR service. Callers set the listener, connect with a
 * config, then call chat, and results and failures come back through ChatListener. Each chat call
 * stamps a new requestId. The request type chooses between text, a Base64-encoded audio file, or
 * stop-and-submit fields. destroy tears down the ASR service, listener, heartbeat and socket.
 */
package zw.lsd.oke.chat

import android.content.Context
import java.io.IOException
import app.init.AudioDurationReader
import app.init.FileBase64Encoder
import app.init.WsTextChatModel
import zw.lsd.oke.asr.AsrService
import zw.lsd.oke.data.ConnectConfig
import zw.lsd.oke.data.error.ChatError
import zw.lsd.oke.data.error.ConnectError
import zw.lsd.oke.data.req.chat.ChatRequest
import zw.lsd.oke.enums.InputType
import zw.lsd.oke.enums.ReqType
import zw.lsd.oke.enums.RequestType
import zw.lsd.oke.enums.SmartCode
import org.json.JSONException
import org.json.JSONObject

class ChatController(val context: Context) {
    /**
     * Created on first use, so the context is only needed once a method touches the model.
     */
    private val chatModel: WsTextChatModel by lazy { WsTextChatModel(context) }
    fun setChatListener(listener: ChatListener) {
        chatModel.chatListener = listener
    }

    fun connect(config: ConnectConfig) {
        chatModel.connect(config)
    }

    @Throws(IOException::class, JSONException::class)
    fun chat(request: ChatRequest) {
        // Set before the connection check so that even the disconnect failure carries this call's
        // id.
        chatModel.requestId = System.currentTimeMillis().toString()
        if (!chatModel.isConnected) {
            chatModel.chatListener?.onFailure(
                ChatError(ConnectError.DISCONNECTED,
                    ConnectError.DISCONNECTED_MESSAGE,
                    chatModel.requestId)
            )
            return
        }
        // The config language is the default; a non-empty request language overrides it.
        var inputLanguage = chatModel.config?.language

        if (!request.inputLanguage.isEmpty()) {
            inputLanguage = request.inputLanguage
        }
        val json = JSONObject()

        // These two smart codes send the literal string "null", and every other code sends the
        // fixed value.
        val smartCode = when (request.smartCode) {
            SmartCode.revAudit, SmartCode.misInformationDetetion -> "null"
            else -> "CgTmKDRYpieTzqDKyf"
        }

        json.put("abXxzFtvtoD", smartCode)
        json.put("iguFSTokrlS", request.fileFormat)
        json.put("tmx", request.isEnableTTS)
        json.put("tmxdSFeTr", request.isEnableAudioStreamOutput)
        json.put("smwpzA", request.isEnableTextStreamOutput)
        json.put("iguFSZaglFzue", inputLanguage)
        json.put("chsEDBtBi", chatModel.lastSentence)

        if (request.requestType.value == ReqType.TEXT.value) {
            chatModel.chatListener?.onStart(chatModel.requestId)

            json.put("mXxDzueMDAD", RequestType.AI_TEXT.value)
            json.put("mXxDzueBi", chatModel.requestId)
            json.put("chsEDBt", request.contentText)
            json.put("sXhzMr", 10)
            json.put("iguFShyij", InputType.TEXT.value)

        } else if (request.requestType.value == ReqType.FILE.value) {

            chatModel.chatListener?.onStart(chatModel.requestId)

            val base64Str = FileBase64Encoder.encodeFileToBase64(request.fileData!!)
            val path = request.fileData!!.path
            // Fallback used when the reader returns 0.0 for the file's length.
            var duration = 20L
            val durationSeconds =
                AudioDurationReader.readDurationSeconds(path)
            if (durationSeconds != 0.0) {
                // Truncates to whole seconds first: 45.7 s becomes 45, 45 % 20 = 5, so the result
                // is (2 + 1) * 20 = 60, while 40 stays 40.
                val wholeSeconds = durationSeconds.toInt()

                // round the duration up to a multiple of 20
                duration = if (wholeSeconds % 20 > 0) (wholeSeconds / 20 + 1) * 20L else wholeSeconds / 20 * 20L
            }
            json.put("iguFSTokrlS", request.fileFormat)
            json.put("sXhzMr", duration)
            json.put("chsEDBt", base64Str)
            json.put("iguFShyij", InputType.AUDIO.value)

        } else if (request.requestType.value == ReqType.STOP_AND_SUBMIT.value) {
            // Reports the model's messageId rather than the new requestId.
            chatModel.chatListener?.onStart(chatModel.messageId)

            // Marks the voice stream as ended and stops the heartbeat before the submit message
            // goes out.
            chatModel.started = false
            chatModel.stopHeartbeat()
            json.put("mXxDzueBi", chatModel.messageId)
            json.put("mXxDzueMDAD", RequestType.AI_VOICE.value)
            json.put("iguFShyij", InputType.AUDIO.value)
            json.put("sXhzMr", 10)

        } else {
            chatModel.chatListener?.onFailure(
                ChatError(ChatError.PARAMETER_ERROR, "requestType missing", chatModel.requestId)
            )
        }

        // sendJson reports whether the message went out; false becomes a DISCONNECTED failure with
        // the current requestId.
        if(chatModel.sendJson(json.toString())) return
        chatModel.chatListener?.onFailure(
            ChatError(ConnectError.DISCONNECTED, "socket disconnected", chatModel.requestId)
        )

    }

    /**
     * Lazily wraps the chat model itself as the IAsr and stores the service on the model, so every
     * access shares it until destroy clears it.
     */
    val asrService: AsrService
        get() {
            if (chatModel.asrService == null) {
                chatModel.asrService = AsrService(chatModel)
            }
            return chatModel.asrService!!
        }

    /**
     * After this, the next asrService access builds a fresh service.
     */
    fun destroy() {
        chatModel.asrService?.destroy()
        chatModel.asrService = null
        chatModel.chatListener = null
        chatModel.stopHeartbeat()
        chatModel.disconnect()
    }
}
