/*
 * Wraps one shared chat connection behind a lazily created singleton. chatConnect builds a K0 with
 * the caller's callbacks only while K0.j is null, stores it there and opens the socket. Every
 * other method reaches the connection through K0.j and does nothing, or returns null, until
 * chatConnect has run. The chat methods turn their input into JSON and return a millisecond
 * timestamp id only when K0.j's a accepts it. Fields a and b of textChatWs are shared state: a is
 * sent in every AI request, and b gates speech between startRecognize and stopRecognize. release
 * clears K0.j so chatConnect can build a fresh connection.
 */
package zw.lsd.oke.chat

import android.content.Context
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject
import zw.lsd.oke.K0
import zw.lsd.oke.P
import zw.lsd.oke.Q
import zw.lsd.oke.data.ErrorCode
import zw.lsd.oke.data.req.chat.ChatAudioInfo
import zw.lsd.oke.data.req.chat.ChatTextInfo
import zw.lsd.oke.data.resp.AudioFileSttResult
import zw.lsd.oke.data.resp.ChatAudioResult
import zw.lsd.oke.data.resp.ChatResult
import zw.lsd.oke.enums.InputType
import zw.lsd.oke.enums.RequestType
import zw.lsd.oke.p
import zw.lsd.oke.y0
import zw.lsd.oke.z0

class TextChat {

    /**
     * Its a is reset to null on each new connection and copied into the "chsEDBtBi" key of each AI
     * request; its b is the flag that lets speech forward audio.
     */
    private val textChatWs = z0()

    companion object {
        // Kotlin's default lazy is synchronized, so concurrent first accesses still create just
        // one TextChat.
        val instance: TextChat by lazy { TextChat() }
    }

    fun chatConnect(
        context: Context,
        deviceId: String,
        connectLanguage: String,
        connect: () -> Unit,
        disconnect: () -> Unit,
        audioFileStt: (AudioFileSttResult) -> Unit,
        callBackByStream: (ChatResult) -> Unit,
        streamComplete: (String) -> Unit,
        callBackByNorStream: (ChatResult) -> Unit,
        onSpeechInProgress: (String) -> Unit,
        onSpeechEnd: (String) -> Unit,
        availableTime: (Int) -> Unit,
        changeSttLanguageSuccess: () -> Unit,
        onTtsAudio: (ChatAudioResult) -> Unit,
        onFailure: (ErrorCode, String) -> Unit
    ) {
        // While a connection exists, a second call is ignored entirely, including the new
        // callbacks it passes.
        if (K0.j == null) {
            val chatWs = K0(
                context, deviceId, p.a(context), connectLanguage,
                y0(
                    connect, disconnect,
                    audioFileStt, callBackByStream, textChatWs, callBackByNorStream,
                    streamComplete, onSpeechInProgress, onSpeechEnd,
                    availableTime, changeSttLanguageSuccess, onTtsAudio, onFailure
                )
            )
            // Stored before the socket opens, so the other methods can reach this instance through
            // K0.j.
            K0.j = chatWs
            chatWs.c = false
            // close any previous socket before opening a new one
            chatWs.d?.close(1011, "The App manually closes the websocket")
            chatWs.d = null
            chatWs.d = chatWs.b.newWebSocket(chatWs.b(), chatWs.e)
            // The first request after connecting therefore sends null for "chsEDBtBi".
            textChatWs.a = null
        }
    }

    fun chat(info: ChatTextInfo): String? {
        // The millisecond clock value doubles as the request id handed back to the caller.
        val uuid: String = System.currentTimeMillis().toString()
        var json: String? = null
        try {
            val jsonObject = JSONObject().apply {
                put("mXxDzueMDAD", RequestType.AI.value)
                put("iguFShyij", InputType.TEXT.value)
                put("abXxzFtvtoD", "QAS0FQkLPpjVPFmsBl3")
                put("chsEDBtBi", textChatWs.a)
                put("chsEDBt", info.content)
                put("smwpzA", info.isStream)
                put("iguFSZaglFzue", info.inputLanguage)
                put("sXhzMr", 20L)
                put("mXxDzueBi", uuid)
                put("tmx", info.isTtsEnabled)
                put("pefJkonZzlFs", info.playLanguage.value)
            }
            // If building fails, json stays null and is still passed on to K0.j.a below.
            json = jsonObject.toString()
        } catch (e: JSONException) {
        }
        // Returns null both when no connection exists and when a rejects the request.
        return if (K0.j?.a(json, info.isStream) == true) uuid else null
    }

    fun updateLanguage(language: String) {
        K0.j?.let {
            try {
                val jsonObject = JSONObject().apply {
                    put("mXxDzueMDAD", RequestType.LANGUAGE.value)
                    put("iguFSZaglFzue", language)
                }
                val str = jsonObject.toString()
                // With no connection, the let block is skipped and no language change is sent.
                it.d(str)
            } catch (e: JSONException) {
                (it.g.l_3 as (Int, String, Any?) -> Unit).invoke("1103".toInt(), e.message ?: "", null)
            }
        }
    }

    @Throws(IOException::class)
    fun chat(info: ChatAudioInfo): String? {
        val uuid: String = System.currentTimeMillis().toString()
        // When this is null, json stays null and the null request is still passed to a.
        val base64: String? = P.a(info.audioFile)
        val trackDuration: Double = Q.a(info.audioFile.path)
        // duration rounded up to a multiple of 20
        val time: Number = if (trackDuration == 0.0) {
            20L
        } else {
            val duration = trackDuration.toInt()
            // Fractions are cut off before rounding: 45.7 becomes 45, and 45 % 20 = 5, so (2 + 1)
            // * 20 = 60. 40.0 stays 40, and a zero duration falls back to 20.
            if (duration % 20 > 0) (duration / 20 + 1) * 20 else duration
        }
        var json: String? = null
        if (base64 != null) {
            try {
                val jsonObject = JSONObject().apply {
                    put("mXxDzueMDAD", RequestType.AI.value)
                    put("iguFShyij", InputType.AUDIO.value)
                    put("abXxzFtvtoD", "QAS0FQkLPpjVPFmsBl3")
                    put("chsEDBtBi", textChatWs.a)
                    put("sXhzMr", time)
                    put("iguFSTokrlS", info.inputFormat)
                    put("chsEDBt", base64)
                    put("smwpzA", info.isStream)
                    put("mXxDzueBi", uuid)
                    put("tmx", info.isTtsEnabled)
                    put("pefJkonZzlFs", info.playLanguage.value)
                }
                json = jsonObject.toString()
            } catch (e: JSONException) {
                json = null
            }
        }
        return if (K0.j?.a(json, info.isStream) == true) uuid else null
    }

    fun startRecognize() {
        // The flag is set before the message is queued so speech accepts bytes right away.
        textChatWs.b = true
        K0.j?.let {
            // Any pending message 1 is removed first, so repeated starts keep only one queued.
            it.f.removeMessages(1)
            it.f.sendEmptyMessage(1)
        }
    }

    fun speech(bytes: ByteArray) {
        // While recognition is off, the bytes are dropped without any callback.
        if (textChatWs.b) {
            K0.j?.let {
                // Only a negative i blocks sending; zero still lets the bytes through.
                if (it.i < 0) {
                    (it.g.l_3 as (Int, String, Any?) -> Unit).invoke("2101".toInt(), "Lack of time", null)
                    return
                }
                it.a(bytes)
            }
        }
    }

    fun stopRecognize() {
        // Clearing the flag first stops speech from forwarding audio before the stop request goes
        // out.
        textChatWs.b = false
        K0.j?.f?.removeMessages(1)
        K0.j?.let {
            try {
                val jsonObject = JSONObject().apply {
                    put("mXxDzueMDAD", RequestType.STT_STOP.value)
                }
                val str = jsonObject.toString()
                it.d(str)
            } catch (e: JSONException) {
                (it.g.l_3 as (Int, String, Any?) -> Unit).invoke("1103".toInt(), e.message ?: "", null)
            }
        }
    }

    fun stopSpeechAndChat(info: ChatTextInfo): String? {
        var ret: String? = null
        // When recognition is not running, nothing is sent and null is returned.
        if (textChatWs.b) {
            textChatWs.b = false
            val uuid: String = System.currentTimeMillis().toString()
            K0.j?.f?.removeMessages(1)
            K0.j?.let {
                var json: String? = null
                try {
                    val jsonObject = JSONObject().apply {
                        // Unlike the text chat request, this one carries no "chsEDBt" content
                        // field.
                        put("mXxDzueMDAD", RequestType.AI_VOICE.value)
                        put("iguFShyij", InputType.TEXT.value)
                        put("abXxzFtvtoD", "QAS0FQkLPpjVPFmsBl3")
                        put("chsEDBtBi", textChatWs.a)
                        put("smwpzA", info.isStream)
                        put("iguFSZaglFzue", info.inputLanguage)
                        put("mXxDzueBi", uuid)
                        put("sXhzMr", 20L)
                        put("tmx", info.isTtsEnabled)
                        put("pefJkonZzlFs", info.playLanguage.value)
                    }
                    json = jsonObject.toString()
                } catch (e: JSONException) {
                }
                ret = if (it.a(json, info.isStream)) uuid else null
            }
        }
        return ret
    }

    fun release() {
        K0.j?.f?.removeMessages(1)
        K0.j?.a()
        // After this, every method becomes a no-op until chatConnect runs again.
        K0.j = null
    }

}
