/*
 * Runs a speech-recognition session over a WebSocket and sends server messages to two listeners:
 * drawListener gets connection, subscription, image, text and error events, and asrService's
 * asrListener gets recognition results. connect builds the socket URL from a ConnectConfig. The
 * open, close and error callbacks keep isConnected up to date, and start, stop and write check it
 * before sending. start opens a session under a new messageId, write sends each audio chunk as a
 * protobuf frame numbered by audioSeq, and stop sends a JSON stop request for that messageId.
 * Incoming text frames are parsed as JSON and dispatched by response type.
 */
package app.init

import android.content.Context
import android.graphics.BitmapFactory
import okio.ByteString
import org.json.JSONException
import org.json.JSONObject
import zw.lsd.oke.asr.AsrError
import zw.lsd.oke.asr.AsrResult
import zw.lsd.oke.asr.AsrService
import zw.lsd.oke.asr.IAsr
import zw.lsd.oke.data.ConnectConfig
import zw.lsd.oke.data.ErrorCode
import zw.lsd.oke.data.SubscriptionInfo
import zw.lsd.oke.data.TimeoutConfig
import zw.lsd.oke.data.error.ConnectError
import zw.lsd.oke.data.error.DrawError
import zw.lsd.oke.data.pt3.SttReq
import zw.lsd.oke.data.resp.draw.DrawImageResult
import zw.lsd.oke.data.resp.draw.DrawTextResult
import zw.lsd.oke.draw.DrawListener
import zw.lsd.oke.enums.RequestType
import zw.lsd.oke.enums.ResponseType

/**
 * Speech-recognition client over the socket. drawListener receives connection, subscription, image
 * and text events; asrService's asrListener receives recognition results and recognition errors.
 */
class AsrWebSocketClient(val context: Context):BaseSocketClient(),IAsr {
    /**
     * Set only by onOpened and cleared by onSocketClosed or onSocketError; while it is false,
     * start, stop and write report a DISCONNECTED error instead of sending.
     */
    var isConnected:Boolean = false
    var drawListener: DrawListener? = null
    var config: ConnectConfig? = null

    /**
     * Sequence number of the last audio chunk in the current session; start and stop reset it to 0
     * and write pre-increments it, so the first chunk after start carries audioSort 1.
     */
    var audioSeq = 0
    /**
     * True between start and stop; while it is false, a connected write reports
     * AsrError.NOT_ENABLED and sends nothing.
     */
    var started = false
    /**
     * Session id taken from the clock in milliseconds at start; it tags every audio frame, the
     * stop request and the errors sent to asrListener.
     */
    var messageId = ""
    var asrService: AsrService? = null

    /**
     * Built on first use, which is the first DRAW message carrying a file URL, with a default
     * TimeoutConfig.
     */
    val downloader: HttpFileDownloader by lazy { createDownloader() }

    var requestId = ""

    companion object {
        fun createDownloader(): HttpFileDownloader {
            val timeoutConfig = TimeoutConfig()
            return HttpFileDownloader(timeoutConfig)
        }
    }


    /**
     * Dispatches on the integer response type; unknown types are ignored. Any JSONException,
     * including a missing required field, is reported to drawListener as 1103 with root id "null".
     */
    override fun onTextMessage(text: String) {
        try {
            val json = JSONObject(text)
            val respType = json.getInt("mXxDzueMDAD")

            if (respType == ResponseType.TIME.value) {
                val payload = json.getJSONObject("dTyl")
                // connect must run first, because the device id comes from the stored config and
                // the !! throws when config or its deviceId is null.
                val subscriptionInfo: SubscriptionInfo = SubscriptionParser.parseSubscription(config?.deviceId!!, payload)
                drawListener?.onReceiveSubscriptionInfo(subscriptionInfo)
            } else if (respType == ResponseType.DRAW.value) {
                val rootId = json.optString("mXxDzueBi")
                val payload = json.getJSONObject("dTyl")
                val fileUrl=    payload.optString("iflfQz")
                /*原图下载回调给你*/
                if(fileUrl.isNotEmpty()){
                  // An empty file URL skips the download and reports nothing. The download runs
                  // asynchronously, so both callbacks below run on OkHttp's callback thread. The
                  // failure callback ignores the status code and message it receives and always
                  // reports DOWNLOAD_FILE_FAILED with this rootId.
                  downloader.download(fileUrl,{ byteArray ->
                      val bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
                      drawListener?.onReceiveData(DrawImageResult(rootId,bitmap))
                  }, { errorCode, errorMessage ->
                      drawListener?.onFailure(DrawError(ErrorCode.DOWNLOAD_FILE_FAILED.toInt(),"Failed to download the original image",rootId))
                  })
                }
            }
            else if (respType == ResponseType.STT_MIC.value) {
                val payload = json.getJSONObject("dTyl")
                val status = payload.optInt("sVmpCIlX")
                val rootId = json.optString("mXxDzueBi")
                val asrResult = AsrResult(status, rootId).apply {
                    content = payload.optString("chsEDBt")
                    language = payload.optString("smyWzBgnfrD")
                }
                asrService?.asrListener?.onResult(asrResult)
            } else if (respType == ResponseType.STT_TEXT.value) {
                val rootId = json.optString("mXxDzueBi")
                val payload = json.getJSONObject("dTyl")
                drawListener?.onReceiveText(DrawTextResult(rootId,payload.optString("chsEDBt")))
            } else if (respType == ResponseType.STT_STOP.value) {
                val payload = json.getJSONObject("dTyl")
                val rootId = json.optString("mXxDzueBi")
                // A stop message always reaches asrListener with status 3, whatever the payload
                // holds, and carries the final text in content; start uses status 0.
                val asrResult =  AsrResult(3, rootId)
                asrResult.content = payload.optString("chsEDBt")
                asrService?.asrListener?.onResult(asrResult)

            } else if (respType == ResponseType.ERROR.value) {
                // Unlike the other branches, this one reads the root id with getString, so an
                // error message without it ends up in the catch below.
                val rootId = json.getString("mXxDzueBi")
                val payload = json.getJSONObject("dTyl")
                val code:Int = payload.optInt("chip")
                val errMsg = payload.optString("mXxDzue")
                drawListener?.onFailure(DrawError(code, errMsg, rootId))
            }
        } catch (e: JSONException) {
            drawListener?.onFailure(DrawError(ErrorCode.UNKNOWN_ERROR.toInt(),e.message?:"","null"))
        }
    }


    /**
     * audioSeq, started and messageId are reset before the connection check, so they change even
     * when start then reports DISCONNECTED and returns.
     */
    override fun start() {
        audioSeq = 0
        started = true
        messageId = System.currentTimeMillis().toString()
        // 未连接直接回调错误给ui
        if (!isConnected) {
            if(asrService?.asrListener!=null){
                val asrError = AsrError(ConnectError.DISCONNECTED, ConnectError.DISCONNECTED_MESSAGE).apply {
                    this.messageId = this@AsrWebSocketClient.messageId
                }
                asrService?.asrListener?.onError(asrError)
            }
            return
        }
        // Removes any pending message 1 from the base class's handler before posting a new one, so
        // repeated starts leave only one queued.
        handler.removeMessages(1)
        handler.sendEmptyMessage(1)
        /*正常回调*/
        asrService?.asrListener?.onResult(AsrResult(0, messageId))
    }

    override fun onBinaryMessage(bytes: ByteString) {

    }

    fun connect( config: ConnectConfig) {
        this.config = config
        // Query parameters are joined in this fixed order from the config and the app version, and
        // each value is appended as it is.
        val query = "?cafyMslBi=YOUR_APP_KEY" + "&" + "dXAtBsIW=" + config.deviceId + "&" + "aiuTC=" + AppVersion.getInfo(context) + "&" + "lTsrTogX=" + config.language+"&"+"tmxgDFsbty=" + config.ttsVersion + "&" + "smygDFsbty=" + config.sttVersion+"&"+"onyaTH=" + config.ttsOutFormat
        // The host comes from ApiConfig's base URL, and the finished URL is passed to the base
        // class's connect(String).
        val url = "wss://" + ApiConfig.getInstance().baseUrl + "/zw/chat" + query
        Logger.logWithTag("WsTextChatModel", "url: $url")
        connect(url)
    }

    override fun onOpened() {
        isConnected = true
        drawListener?.onConnected()
    }


    /**
     * Only a completed close or a socket error clears isConnected; onSocketClosing leaves state
     * unchanged.
     */
    override fun onSocketClosed(reason: String) {
        isConnected = false
        drawListener?.onDisConnected()
    }

    override fun onSocketClosing(reason: String) {

    }

    override fun onSocketError(t: Throwable) {
        isConnected=false
        drawListener?.onDisConnected()
    }

    /**
     * stopHeartbeat runs and started is cleared whether or not the socket is connected; only a
     * connected client sends the STT_STOP request, tagged with the current messageId.
     */
    override fun stop() {
        audioSeq = 0
        started = false
        stopHeartbeat()

        if (!isConnected) {
            if (asrService?.asrListener != null) {
                val asrError = AsrError(ConnectError.DISCONNECTED, ConnectError.DISCONNECTED_MESSAGE).apply {
                    this.messageId = this@AsrWebSocketClient.messageId
                }
                asrService?.asrListener?.onError(asrError)
            }
        }else{
            val json = JSONObject()
            json.put("mXxDzueMDAD", RequestType.STT_STOP.value)
            json.put("mXxDzueBi", this@AsrWebSocketClient.messageId)
            this@AsrWebSocketClient.sendJson(json.toString())
        }
    }


    override fun write(byteArray: ByteArray) {
        if (!isConnected) {
            asrService?.asrListener?.let {
                val asrError = AsrError(ConnectError.DISCONNECTED, ConnectError.DISCONNECTED_MESSAGE).apply {
                    this.messageId = this@AsrWebSocketClient.messageId
                }
                it.onError(asrError)
            }
            return
        }else{
            if (!started) {
                asrService?.asrListener?.let {
                    val baseError = AsrError.NOT_ENABLED.apply {
                        this.messageId = this@AsrWebSocketClient.messageId
                    }
                    it.onError(baseError)
                }
                return
            }else{
                // Example: after start, three write calls send audioSort 1, 2 and 3, each with
                // event 0 and the same messageId.
                val currentSeq = ++audioSeq
                val sttReq = SttReq.newBuilder().apply {
                    event = 0
                    audioData = com.google.protobuf.ByteString.copyFrom(byteArray)
                    this.messageId = this@AsrWebSocketClient.messageId
                    audioSort = currentSeq
                }.build()
                this@AsrWebSocketClient.sendBytes(sttReq.toByteArray())
            }
        }

    }



}
