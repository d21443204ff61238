/*
 * Connects a chat websocket to chat and speech-recognition listeners. connect builds a query URL
 * from a ConnectConfig and opens the socket, and the socket callbacks flip isConnected and notify
 * chatListener. JSON text frames are routed by an integer event code to chatListener or to
 * asrService's listener. Binary frames are parsed as VoiceResp protobufs one at a time on a
 * single-thread executor and forwarded as ordered audio chunks. As IAsr, a session runs start,
 * then write calls, then stop, all sharing the messageId that start assigns.
 */
package app.init

import android.content.Context
import java.util.concurrent.Executors
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import okio.ByteString
import org.json.JSONException
import org.json.JSONObject
import zw.lsd.oke.asr.AsrError
import zw.lsd.oke.asr.AsrResult
import zw.lsd.oke.asr.AsrService
import zw.lsd.oke.asr.IAsr
import zw.lsd.oke.chat.ChatListener
import zw.lsd.oke.data.ConnectConfig
import zw.lsd.oke.data.error.ChatError
import zw.lsd.oke.data.error.ConnectError
import zw.lsd.oke.data.pt3.ServiceType
import zw.lsd.oke.data.pt3.SttReq
import zw.lsd.oke.data.pt3.VoiceResp
import zw.lsd.oke.data.resp.chat.ChatAudioResult
import zw.lsd.oke.data.resp.chat.ChatTextResult
import zw.lsd.oke.enums.RequestType
import zw.lsd.oke.enums.ResponseType

class WsTextChatModel(val context: Context) : BaseSocketClient(), IAsr {
    /**
     * Gets connection, text, audio and error callbacks; every notification is silently skipped
     * while this is null.
     */
    var chatListener: ChatListener? = null
    /**
     * Set by connect; onTextMessage reads deviceId from it, so subscription messages need connect
     * to have run first.
     */
    var config: ConnectConfig? = null
    /**
     * True only between onOpened and a close or error; start, stop and write report a DISCONNECTED
     * AsrError instead of sending while it is false.
     */
    var isConnected = false
    var asrService: AsrService? = null
    /**
     * write rejects audio with NOT_ENABLED unless start has run and stop has not run since.
     */
    var started = false
    /**
     * Numbers outgoing audio frames from 1 within a session; both start and stop reset it to 0.
     */
    var audioCount = 0
    /**
     * Millisecond timestamp string set by start and attached to that session's audio frames, stop
     * request and errors.
     */
    var messageId = ""
    var requestId: String = ""
    /**
     * Overwritten by every text message and cleared after connect.
     */
    var lastSentence: String = ""
    /**
     * A single thread keeps binary frames handled in arrival order.
     */
    val executor = Executors.newSingleThreadExecutor()
    val lock = ReentrantLock()

    /**
     * Unknown event codes fall through every branch and are dropped, and malformed JSON is
     * swallowed by the catch below.
     */
    override fun onTextMessage( text: String) {
        // 解析文本消息
        try {
            val json = JSONObject(text)
            val event: Int = json.getInt("mXxDzueMDAD")
            if (event == ResponseType.TIME.value) {
                //订阅者消息
                val data = json.getJSONObject("dTyl")
                val subInfo = SubscriptionParser.parseSubscription(config?.deviceId!!, data)
                chatListener?.onReceiveSubscriptionInfo(subInfo)
            } else if (event == ResponseType.TEXT.value) {
                //文本消息
                val messageId = json.optString("mXxDzueBi")
                val data = json.getJSONObject("dTyl")
                val content = data.optString("chsEDBt")
                val textStream = data.optBoolean("smwpzA")
                lastSentence = data.optString("chsEDBtBi")
                val result: ChatTextResult?
                if (textStream) {
                    if (content == "done") {
                        result = ChatTextResult(2, messageId, "")
                        chatListener?.onReceiveText(result)
                        // Returning here keeps the shared onReceiveText call below from delivering
                        // the end marker twice.
                        return
                    }
                    result = ChatTextResult(1, messageId, content)
                } else {
                    result = ChatTextResult(0, messageId, content)
                }
                chatListener?.onReceiveText(result)
            } else if (event == ResponseType.STT_MIC.value) {
                val data = json.getJSONObject("dTyl")
                val status = data.optInt("sVmpCIlX")
                val mid = json.optString("mXxDzueBi")
                // The server's status value is passed through unchanged as the AsrResult status.
                val asrResult = AsrResult(status, mid)
                asrResult.content = data.optString("chsEDBt")
                asrResult.language = data.optString("smyWzBgnfrD")
                asrService?.asrListener?.onResult(asrResult)
            } else if (event == ResponseType.TTS_FILE.value) {
                val mid = json.optString("mXxDzueBi")
                val data = json.getJSONObject("dTyl")
                val base64 = data.optString("chsEDBt")
                // Audio that arrives as base64 text uses type 0, unlike binary audio in
                // handleVoiceResp, which uses types 1 and 2.
                val result = ChatAudioResult(0, mid)
                result.base64 = base64
                chatListener?.onReceiveData(result)
            } else if (event == ResponseType.STT_TEXT.value) {
                val mid = json.optString("mXxDzueBi")
                val data = json.getJSONObject("dTyl")
                val text = data.optString("chsEDBt")
                // Transcribed text goes to chatListener as a type 3 text result, not to the ASR
                // listener.
                val result = ChatTextResult(3, mid, text)
                chatListener?.onReceiveText(result)
            } else if (event == ResponseType.STT_STOP.value) {
                val data = json.getJSONObject("dTyl")
                val mid = json.optString("mXxDzueBi")
                // A stop acknowledgement is always reported with status 3, whatever the payload
                // holds.
                val asrResult = AsrResult(3, mid)
                asrResult.content = data.optString("chsEDBt")
                asrService?.asrListener?.onResult(asrResult)
            } else if (event == ResponseType.ERROR.value) {
                val mid = json.optString("mXxDzueBi")
                val data = json.getJSONObject("dTyl")
                val code = data.optInt("chip")
                val message = data.optString("mXxDzue")
                // Server errors go to chatListener, not to asrListener, even during recognition.
                chatListener?.onFailure(ChatError(code, message, mid))
            }

        } catch (e: JSONException) {
            // 无法解析的消息被忽略
        }
    }

    /**
     * Stores config first so later messages can read it, then puts the config values and app
     * version into the query string. The values are concatenated as they are, without
     * URL-encoding.
     */
    fun connect( config: ConnectConfig) {
        this.config = config
        val deviceId = config.deviceId
        val versionName: String = AppVersion.getVersionName(context)
        val language = config.language
        val ttsVersion = config.ttsVersion
        val sttVersion = config.sttVersion
        val ttsOutFormat = config.ttsOutFormat

        val params = "?cafyMslBi=YOUR_APP_ID" +
                "&dXAtBsIW=$deviceId" +
                "&aiuTC=$versionName" +
                "&lTsrTogX=$language" +
                "&tmxgDFsbty=$ttsVersion" +
                "&smygDFsbty=$sttVersion" +
                "&onyaTH=$ttsOutFormat"
        val serverUrl = ApiConfig.holder.getInstance().getHost()
        val url = "wss://$serverUrl/zw/chat$params"
        Logger.logWithTag("WsTextChatModel", "url: $url")
        connect(url)
        lastSentence = ""
    }

    override fun onOpened() {
        isConnected = true
        chatListener?.onConnected()
    }

    /**
     * onSocketClosed and onSocketError both report onDisConnected, while onSocketClosing changes
     * nothing, so isConnected stays true until the close completes.
     */
    override fun onSocketClosed(reason:String) {
        isConnected = false
        chatListener?.onDisConnected()
    }

    override fun onSocketClosing( reason: String) {

    }


    override fun onSocketError(t: Throwable) {
        isConnected = false
        chatListener?.onDisConnected()
    }

    override fun start() {
        audioCount = 0
        started = true
        // messageId is assigned before the connection check so that even the DISCONNECTED error
        // carries this session's id.
        messageId = System.currentTimeMillis().toString()
        if (!isConnected) {
            val error = AsrError(ConnectError.DISCONNECTED, ConnectError.DISCONNECTED_MESSAGE)
            error.messageId = messageId
            asrService?.asrListener?.onError(error)
            return
        }
        // Removing pending what=1 messages before sending one leaves at most one such message
        // queued, even if start is called repeatedly.
        handler.removeMessages(1)
        handler.sendEmptyMessage(1)
        // A status 0 result tells the listener that the session has begun.
        asrService?.asrListener?.onResult(AsrResult(0, messageId))
    }

    override fun stop() {
        audioCount = 0
        started = false
        // Runs before the connection check, so it happens even when stop then reports
        // DISCONNECTED.
        stopHeartbeat()
        if (!isConnected) {
            val error = AsrError(ConnectError.DISCONNECTED, ConnectError.DISCONNECTED_MESSAGE)
            error.messageId = messageId
            asrService?.asrListener?.onError(error)
            return
        }
        val json = JSONObject()
        json.put("mXxDzueMDAD", RequestType.STT_STOP.value)
        json.put("mXxDzueBi", messageId)
        sendJson(json.toString())
    }

    override fun write(byteArray: ByteArray) {
        if (!isConnected) {
            val error = AsrError(ConnectError.DISCONNECTED, ConnectError.DISCONNECTED_MESSAGE)
            error.messageId = messageId
            asrService?.asrListener?.onError(error)
            return
        }

        // The disconnected check comes first, so a write that is neither connected nor started
        // reports DISCONNECTED rather than NOT_ENABLED.
        if (!started) {
            val error = AsrError.NOT_ENABLED
            error.messageId = messageId
            asrService?.asrListener?.onError(error)
            return
        }

        audioCount++
        val sortId = audioCount
        // Each frame carries event 0, the session messageId and its position; for example, the
        // third write after start sends audioSort 3.
        val request = SttReq.newBuilder()
            .setEvent(0)
            .setAudioData(com.google.protobuf.ByteString.copyFrom(byteArray))
            .setMessageId(messageId)
            .setAudioSort(sortId)
            .build()
        sendBytes(request.toByteArray())
    }

    override fun onBinaryMessage(bytes: ByteString) {
        // Moves parsing off the socket callback thread; the lock keeps handleVoiceResp calls from
        // overlapping.
        executor.execute {
            lock.withLock {
                handleVoiceResp(bytes)
            }
        }
    }

    /**
     * Skips STT frames. For other frames it emits audio as type 1 chunks and marks the end of a
     * content with a type 2 result, using VoiceRespQueue to buffer frames that arrive out of
     * order.
     */
    fun handleVoiceResp(byteString: ByteString) {
        val resp = VoiceResp.parseFrom(byteString.toByteArray())
        Logger.logWithTag("WsTextChatModel", "params: $resp")
        if (resp.serviceType == ServiceType.STT) {
            //Stt ignore .
        } else {
            // When the final frame has audioSort 1, the whole content is that single frame, so it
            // is emitted directly without consulting the queue.
            if (resp.allFinished && resp.audioSort == 1) {
                //只有1帧的音频
                val result = ChatAudioResult(1, resp.contentId)
                result.byteString = resp.audioData
                chatListener?.onReceiveData(result)

                val finish = ChatAudioResult(2, resp.contentId)
                chatListener?.onReceiveData(finish)
                return
            }

            if (resp.allFinished) {
                // On the final frame, everything VoiceRespQueue returns for this content is
                // flushed, then the end marker is sent and that content's buffer is cleared.
                val queue = VoiceRespQueue.allFrames(resp)
                for (item in queue) {
                    val result = ChatAudioResult(1, item.contentId)
                    result.byteString = item.audioData
                    chatListener?.onReceiveData(result)
                }
                val finish = ChatAudioResult(2, resp.contentId)
                chatListener?.onReceiveData(finish)
                VoiceRespQueue.clearContent(resp)
            } else if (resp.sentenceFinished) {
                // A finished sentence flushes its buffered frames but sends no end marker, since
                // the content continues.
                val queue = VoiceRespQueue.sentenceFrames(resp)
                for (item in queue) {
                    val result = ChatAudioResult(1, item.contentId)
                    result.byteString = item.audioData
                    chatListener?.onReceiveData(result)
                }
                VoiceRespQueue.clearSentence(resp)
            } else {
                // 按顺序输出音频帧, 乱序的帧先缓存
                val sortId = resp.audioSort
                // A frame is emitted only if it is the next expected sort for its content;
                // otherwise it waits in the queue.
                val serialNotMatch = sortId != VoiceRespQueue.nextAudioSort(resp)
                if (serialNotMatch) {
                    VoiceRespQueue.enqueue(resp)
                } else {
                    val result = ChatAudioResult(1, resp.contentId)
                    result.byteString = resp.audioData
                    chatListener?.onReceiveData(result)
                    // Drains buffered frames that follow in sequence. For example, if frames 2 and
                    // 3 are pending and frame 1 arrives, it emits 1, then 2 and 3, and stops at
                    // the first gap.
                    var startId = sortId + 1
                    // 输出已缓存的连续后续帧
                    val list = VoiceRespQueue.pending.get(resp.contentId)
                    while (list != null) {
                        if (list.isEmpty()) break
                        val first = list.first()
                        // Only the head of the list is checked, so a matching frame behind a
                        // non-matching head stays buffered.
                        if (first.audioSort != startId) break
                        // A head frame from another contentSort also ends the drain.
                        if (first.contentSort != resp.contentSort) break
                        val result = ChatAudioResult(1, resp.contentId)
                        result.byteString = first.audioData
                        chatListener?.onReceiveData(result)
                        // Removed only after emitting, so the next loop pass looks at the
                        // following frame.
                        list.removeAt(0)
                        startId++
                    }
                }
            }
        }
    }

}
