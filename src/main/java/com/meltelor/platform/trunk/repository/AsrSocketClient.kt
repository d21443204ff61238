/*
 * Opens speech-recognition WebSocket connections and builds the JSON parameter messages that start
 * and end a recognition session. Each connection gets a new OkHttpClient using the SslConfig
 * socket factory, trust manager and hostname verifier, a URL from getSocketRequestUrl carrying the
 * converted language id, and the Session token and user id as headers. Right after connecting, a
 * parameter message with is_speaking true is sent. stopSend later sends the same parameters with
 * is_speaking false, and stop or errorStop closes the socket. The realTime flag picks offline-mode
 * parameters; otherwise 2pass parameters are used.
 */
package com.meltelor.platform.trunk.repository

import android.media.AudioFormat
import com.meltelor.platform.entity.DLanguageType
import com.meltelor.platform.intef.DCommonResultListener
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONArray
import org.json.JSONObject
import app.crypto.Session
import app.ssl.SslConfig
import app.device.LogUtils as AppLogger

open class AsrSocketClient : BaseRepository() {
    companion object {
        const val SAMPLE_RATE = 16000
        const val CHANNEL = AudioFormat.CHANNEL_IN_MONO
        /**
         * Bytes per audio read and send: at 16000 Hz, mono, 16-bit PCM, 1920 bytes is 960 samples,
         * which is 60 ms of audio. RecordingProducer also uses it as the AudioRecord buffer size.
         */
        const val SEND_SIZE = 1920
        const val AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT
        private const val MODE = "2pass"

        /**
         *  语音块大小
         */
        private const val CHUNK_SIZE = "5, 10, 5"
        private const val CHUNK_INTERVAL = 10
    }

    /**
     * Both texts are reset to empty by closeAll; the shown code writes them nowhere else.
     */
    var allAsrText = ""
    var asrText = ""

    /**
     * 构建 2pass 模式的识别参数消息
     * @return 参数 JSON 字符串，出错时为空字符串
     */
    private fun getOnlineMessage(
        language: DLanguageType,
        first: Boolean
    ): String {
        val message = JSONObject()

        try {
            message.put("mode", MODE)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val jsonArray = JSONArray()
        val strChunk = ","
        val spiltArr: String = strChunk
        val delim = spiltArr.toRegex()
        // Splitting "5, 10, 5" on the comma gives "5", " 10" and " 5". Each piece is trimmed and
        // parsed, so chunk_size becomes [5,10,5]. A piece that is not a number throws, and the
        // method then returns an empty string.
        val itemArr = CHUNK_SIZE.split(delim).toTypedArray()

        try {
            for (i in itemArr) {
                jsonArray.put(i.trim { it <= ' ' }.toInt())
            }
            message.put("chunk_size", jsonArray)
            message.put("chunk_interval", CHUNK_INTERVAL)
            message.put("wav_name", "wav_name")
            message.put("wav_format", "pcm")
            // True marks the opening message of a session; stopSend passes false to mark the end
            // of the audio.
            message.put("is_speaking", first)
            message.put("language_id", language.isoCode)

            AppLogger.debug("getOnlineMessage : $message")

            return message.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }

    /**
     * 构建 offline 模式的识别参数消息
     * @return 参数 JSON 字符串，出错时为空字符串
     */
    private fun getOfflineMessage(
        language: DLanguageType,
        first: Boolean
    ): String {
        val message = JSONObject()

        try {
            message.put("mode", "offline")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val jsonArray = JSONArray()
        val strChunk = ","
        val spiltArr: String = strChunk
        val delim = spiltArr.toRegex()
        val itemArr = CHUNK_SIZE.split(delim).toTypedArray()

        try {
            for (i in itemArr) {
                jsonArray.put(i.trim { it <= ' ' }.toInt())
            }
            message.put("chunk_size", jsonArray)
            message.put("chunk_interval", CHUNK_INTERVAL)
            message.put("wav_name", "wav_name")
            message.put("wav_format", "pcm")
            message.put("is_speaking", first)
            message.put("language_id", language.isoCode)

            AppLogger.debug("getOfflineMessage : $message")

            return message.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }

    /** 清空识别文本 */
    open fun closeAll() {
        allAsrText = ""
        asrText = ""
    }

    fun createCommonWebSocket(
        language: DLanguageType,
        realTime: Boolean,
        commonListener: DCommonResultListener<String>? = null
    ): WebSocket {
        // A new client is built for every connection, so nothing is shared between sessions.
        val okHttpClient = OkHttpClient.Builder()
            .sslSocketFactory(SslConfig.getSSLSocketFactory(), SslConfig.getX509TrustManager())
            .hostnameVerifier(SslConfig.getHostnameVerifier())
            .build()

        val url = getSocketRequestUrl("client/asr?language_id=${convertLanguage(language.isoCode)}")
        AppLogger.debug("postRequestSteam url:$url")

        val request = Request.Builder()
            .url(url)
            .addHeader("X-Access-Token", Session.token)
            .addHeader("Tenant-Id", Session.userId)
            .build()

        val listener = RecognitionSocketListener(commonListener, this)
        // The parameter message is sent right after newWebSocket returns. OkHttp queues outgoing
        // messages until the handshake completes, so the server receives this message before any
        // audio frames.
        val mWebSocket = okHttpClient.newWebSocket(request, listener)

        // 启动服务器端识别模式要设置 mode
        if (realTime) { // 实时
            mWebSocket.send(
                getOfflineMessage(
                    language,
                    true
                )
            )
        } else {
            mWebSocket.send(
                getOnlineMessage(
                    language,
                    true
                )
            )
        }

        return mWebSocket
    }

    /**
     * 使用 WebSocket
     **/
    fun createWebSocketConnection(
        language: DLanguageType,
        realTime: Boolean,
        listener: WebSocketListener,
    ): WebSocket? {
        val url = getSocketRequestUrl("client/asr?language_id=${convertLanguage(language.isoCode)}")

        val okHttpClient = OkHttpClient.Builder()
            .sslSocketFactory(SslConfig.getSSLSocketFactory(), SslConfig.getX509TrustManager())
            .hostnameVerifier(SslConfig.getHostnameVerifier())
            .build()

        val request = Request.Builder()
            .url(url)
            .addHeader("X-Access-Token", Session.token)
            .addHeader("Tenant-Id", Session.userId)
            .build()
        // Unlike createCommonWebSocket, the caller supplies the listener, so this method does not
        // attach RecognitionSocketListener.
        val webSocket = okHttpClient.newWebSocket(request, listener)

        // 启动服务器端识别模式要设置 mode
        var message: String
        if (realTime) { // 实时
            message = getOfflineMessage(
                language,
                true
            )
        } else {
            message = getOnlineMessage(
                language,
                true
            )
        }

        webSocket?.send(message)
        return webSocket
    }

    /**
     * 终结发送websocket
     * @param webSocket 监听websocket
     * @param code 错误码
     * @param reason 错误原因
     */
    open fun errorStop(webSocket: WebSocket?, code: Int, reason: String) {
        var mCode = code
        // 规范化错误码
        if (mCode < 1000 || mCode >= 5000) {
            mCode = 1001
        } else if (mCode in 1004..1006 || mCode in 1015..2999) {
            mCode = 1003
        }
        webSocket?.close(mCode, reason)
    }

    open fun stop(webSocket: WebSocket?) {
        // 1000 is the normal-closure code.
        webSocket?.close(1000, "Close WebSocket Connect")
    }

    /**
     * 终止发送
     * @param toLanguage 识别语言
     * @param realTime 是否使用 offline 模式
     * @param webSocket 监听websocket
     */
    open fun stopSend(
        toLanguage: DLanguageType, realTime: Boolean,
        webSocket: WebSocket?
    ) {
        //结束标志
        var message: String?
        if (realTime) {
            message = getOfflineMessage(
                toLanguage,
                false
            )
        } else {
            message = getOnlineMessage(
                toLanguage,
                false
            )
        }
        // This frame has the same parameters as the opening one but with is_speaking false. It
        // tells the server that no more audio follows on this socket.
        webSocket?.send(message)
    }
}
