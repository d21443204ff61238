/*
 * Runs a translation session over a websocket. connect builds a wss URL from the device id and the
 * current config, then registers this object as the SocketClient callback; onConnected and
 * onDisconnected keep the connected flag in step with the socket. Requests go out as JSON text
 * from startSession, translateText, updateConfig and cancelReporting. onText dispatches server
 * replies by their "mXxDzueMDAD" code to the BilingualAutoTranslationCallback, and TEXT replies
 * are replayed gradually through a TextStreamer before the final onTranslated. A config change is
 * sent first, then the socket is dropped and reopened with the new config.
 */
package app.init

import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean
import okio.ByteString
import org.json.JSONException
import org.json.JSONObject
import zw.lsd.oke.data.ErrorCode
import zw.lsd.oke.data.SubscriptionInfo
import zw.lsd.oke.enums.InputType
import zw.lsd.oke.enums.RequestType
import zw.lsd.oke.enums.ResponseType
import zw.lsd.oke.syzys.BilingualAutoTranslationCallback
import zw.lsd.oke.syzys.TwsAudioResult
import zw.lsd.oke.syzys.TwsTextResult
import zw.lsd.oke.syzys.config.BilingAutoTranslationConfig

internal class TranslationSocket(private val context: Context, private val deviceId: String, config: BilingAutoTranslationConfig, callback: BilingualAutoTranslationCallback) : TranslationSocketBase(context, deviceId, config, callback), SocketClient.SocketCallback {
    /**
     * Set in init from the constructor argument and replaced by updateConfig. connect,
     * startSession and translateText read it, so they always use the latest config.
     */
    private var config: BilingAutoTranslationConfig
    /**
     * Set by onConnected and cleared by onDisconnected and updateConfig. connect checks it to
     * avoid opening a second socket.
     */
    private val connected = AtomicBoolean(false)
    /**
     * Holds availableNum from the most recent TIME reply's subscription info.
     */
    private var availableNum = 0
    /**
     * Reset to false by startSession and cancelReporting.
     */
    private val speechActive: AtomicBoolean = AtomicBoolean(false)

    override fun onText(text: String) {
        try {
            val jResp = JSONObject(text)
            // optInt yields 0 when the code is missing or not numeric. A code that matches no
            // branch below produces no callback.
            val respCode: Int = jResp.optInt("mXxDzueMDAD")
            when (respCode) {
                ResponseType.TIME.value -> {
                    val payload = jResp.getJSONObject("dTyl")
                    // getJSONObject throws if "dTyl" is absent. The catch at the end reports that
                    // as error 1103.
                    val subscriptionInfo: SubscriptionInfo = SubscriptionParser.parseSubscription(deviceId, payload)
                    availableNum = subscriptionInfo.availableNum
                    callback.onSubscription(subscriptionInfo)
                }

                ResponseType.TEXT.value ->{
                    val payload = jResp.getJSONObject("dTyl")
                    val text = payload.optString("chsEDBt")
                    val messageId = jResp.getString("mXxDzueBi")
                    // A fresh streamer per reply sends growing prefixes of the text in 5-character
                    // steps, 300–500 ms apart, on the main thread. For "hello world" the progress
                    // callbacks get "hello", "hello worl" and "hello world", and then onTranslated
                    // gets the full text.
                    val textStreamer = TextStreamer()
                    textStreamer.startStreaming(text,
                        listener = { txt -> callback.onTranslationInProgress(messageId, txt) },
                        onFinish = { callback.onTranslated(messageId, text) }
                    )
                }

                ResponseType.STT_MIC.value -> {
                    val payload = jResp.getJSONObject("dTyl")
                    val text: String = payload.optString("chsEDBt")
                    val status: Int = payload.optInt("sVmpCIlX") //1 speak, 2 end
                    val speechId: String = payload.optString("smyWzBgnfrD")
                    // Status values other than 1 and 2 are ignored.
                    when(status){
                        1 -> callback.onSpeechInProgress(text, speechId)
                        2 -> callback.onSpeechEnd(text, speechId)
                    }
                }

                ResponseType.LANGUAGE_CHANGE_SUCCESS.value -> {
                    callback.onUpdateConfigSuccess()
                }

                ResponseType.TRANSLATION_TEXT.value -> {
                    val messageId = jResp.getString("mXxDzueBi")
                    val payload = jResp.getJSONObject("dTyl")
                    val text: String = payload.optString("chsEDBt")
                    callback.onSimpleTranslated(TwsTextResult(messageId, text))
                }

                ResponseType.TTS_FILE.value -> {
                    val messageId = jResp.getString("mXxDzueBi")
                    val payload = jResp.getJSONObject("dTyl")
                    val ttsUrl: String = payload.optString("chsEDBt")
                    callback.onSimpleTtsAudio(TwsAudioResult(messageId, ttsUrl))
                }

                ResponseType.ERROR.value -> {
                    // optString gives an empty id instead of throwing, unlike the getString calls
                    // in the other branches, so an error without an id still reaches onFailure.
                    val messageId: String = jResp.optString("mXxDzueBi")
                    val payload: JSONObject = jResp.getJSONObject("dTyl")
                    val code: Int = payload.optInt("chip")
                    val errorMessage: String = payload.optString("mXxDzue")
                    callback.onFailure(messageId, ErrorCode(code.toString(), errorMessage))
                }
            }
        } catch (e: Exception) {
            // Catches JSON parse errors and any exception thrown from a callback. These are
            // reported with an empty message id and code 1103.
            callback.onFailure(
                "",
                ErrorCode("1103", e.message ?: ""))
        }
    }

    override fun onBytes(bytes: ByteString) {}

    override fun onConnected() {
        connected.set(true)
        callback.onConnected()
    }

    override fun onDisconnected() {
        connected.set(false)
        callback.onDisconnected()
        // This dispatches to the override below, which also sends STT_STOP and resets
        // speechActive.
        cancelReporting()
    }

    fun connect() {
        // When already connected, the callback is notified again and no new socket is opened.
        if (connected.get()) {
            callback.onConnected()
            return
        }

        val params = ("?"
                + "cafyMslBi=" + "YOUR_APP_ID" + "&"
                + "dXAtBsIW=" + deviceId + "&"
                + "lTsrTogX=" + config.inputLanguage + "&"
                + "smygDFsbty=" + config.sttVersion + "&"
                + "aiuTC=" + AppVersion.getInfo(context))
        Logger.log("url: wss://${ApiConfig.getInstance().baseUrl}/zw/chat${params}")
        // Each call replaces the socket reference. updateConfig disconnects the old socket before
        // it calls connect.
        socket = SocketClient("wss://${ApiConfig.getInstance().baseUrl}/zw/chat${params}")
        socket?.registerCallback(this)
        socket?.connect()
    }

    override fun startSession(sourceLanguage: String, targetLanguage: String) {
        try {
            // The base call clears any pending time-report message before the session request is
            // sent.
            super.startSession(sourceLanguage, targetLanguage)
            speechActive.set(false)

            // The current time in milliseconds serves as the request id. Two calls within the same
            // millisecond share an id.
            val reqCode = System.currentTimeMillis()
            val json: JSONObject = JSONObject()
            json.put("mXxDzueMDAD", RequestType.TRANSLATION.value)
            json.put("abXxzFtvtoD", "RVXOItfzXZXtobUjAS")
            json.put("iguFSZaglFzue", sourceLanguage)
            json.put("onyATHLTsrTogX", targetLanguage)
            json.put("mXxDzueBi", reqCode.toString())
            // This flag is true for a session and false in translateText.
            json.put("smwpzA", true)
            json.put("tmx", config.isTtsEnabled)
            json.put("pefJkonZzlFs", config.playLanguage.value)

            val params: String = json.toString()
            Logger.log("params: $params")
            socket?.sendText(params)
        }catch (e: Exception){
            Logger.log("translate Error : ${e.message ?: ""}")
            callback.onFailure("-1", ErrorCode("1103", e.message ?: ""))
        }
    }

    /**
     * Returns the id sent as "mXxDzueBi", so callers can match replies that carry it. Returns null
     * after onFailure when content is empty or building the request throws. When socket is null
     * nothing is sent, but the id is still returned.
     */
    fun translateText(content: String, sourceLanguage: String, targetLanguage: String) : String? {
        val reqCode = System.currentTimeMillis()
        val messageId = reqCode.toString()
        try {
            // Empty content is reported as 2102 under the newly created id, and nothing is sent.
            if (content.isEmpty()) {
                callback.onFailure(
                    messageId,
                    ErrorCode("2102", "No speech"))
                return null
            }
            val json: JSONObject = JSONObject()
            json.put("mXxDzueMDAD", RequestType.TRANSLATION_TEXT.value)
            json.put("iguFShyij", InputType.TEXT.value)
            json.put("abXxzFtvtoD", "RVXOItfzXZXtobUjAS")
            json.put("iguFSZaglFzue", sourceLanguage)
            json.put("onyATHLTsrTogX", targetLanguage)
            json.put("chsEDBt", content)
            json.put("smwpzA", false)
            json.put("mXxDzueBi", messageId)
            json.put("tmx", config.isTtsEnabled)
            json.put("pefJkonZzlFs", config.playLanguage.value)

            val params: String = json.toString()
            Logger.logWithTag("TWSTranslate", "params: $params")
            socket?.sendText(params)

        }catch (e: java.lang.Exception){
            Logger.log("translate Error : ${e.message ?: ""}")
            callback.onFailure("-1", ErrorCode("1103", e.message ?: ""))
            return null
        }
        return messageId
    }

    /**
     * JSONException from building the request propagates to the caller. In that case the socket is
     * neither disconnected nor reconnected.
     */
    @Throws(JSONException::class)
    fun updateConfig(newConfig: BilingAutoTranslationConfig) {
        Logger.logWithTag("TWSUpdate", "Updating config with languages: ${newConfig.inputLanguage}")
        
        val json: JSONObject = JSONObject()
        json.put("mXxDzueMDAD", RequestType.LANGUAGE.value)
        json.put("iguFSZaglFzue", newConfig.inputLanguage)
        val params: String = json.toString()
        Logger.logWithTag("TWSUpdate", "params: $params")
        // This is sent on the existing socket before it is disconnected, so the server still
        // receives it and confirms the change.
        socket?.sendText(params)

        // The flag is cleared here so that connect below does not take its already-connected
        // shortcut and instead opens a new socket. If the socket was not connected, a new one is
        // still opened.
        if (connected.get()) {
            Logger.logWithTag("TWSUpdate", "Disconnecting current websocket")
            connected.set(false)
            socket?.disconnect()
        }
        
        // The config is replaced before connect, so the new URL carries the new inputLanguage and
        // sttVersion.
        this.config = newConfig
        Logger.logWithTag("TWSUpdate", "Reconnecting with new language config")
        connect()
    }

    /**
     * Besides stopping the time report, this resets speechActive and sends STT_STOP. With a null
     * socket nothing is sent and nothing is logged.
     */
    override fun cancelReporting() {
        super.cancelReporting()
        speechActive.set(false)

        try {
            val json: JSONObject = JSONObject()
            json.put("mXxDzueMDAD", RequestType.STT_STOP.value)
            val params: String = json.toString()
            socket?.sendText(params)
            if (socket != null){
                Logger.log("params: $params")
            }
        } catch (e: JSONException) {
            Logger.log("translate Error : ${e.message ?: ""}")
            callback.onFailure("-1", ErrorCode("1103", e.message ?: ""))
        }
    }

    /**
     * The field has no initializer, so it is assigned here. This runs after the base class init.
     */
    init {
        this.config = config
    }
}
