package app.init

import android.content.Context
import java.util.concurrent.Executors
import java.util.concurrent.locks.ReentrantLock
import org.json.JSONObject
import zw.lsd.oke.asr.AsrError
import zw.lsd.oke.asr.AsrResult
import zw.lsd.oke.asr.AsrService
import zw.lsd.oke.asr.IAsr
import zw.lsd.oke.data.ConnectConfig
import zw.lsd.oke.data.error.ChatError
import zw.lsd.oke.data.error.ConnectError
import zw.lsd.oke.data.error.TranslationError
import zw.lsd.oke.data.pt3.ServiceType
import zw.lsd.oke.data.pt3.SttReq
import zw.lsd.oke.data.pt3.VoiceResp
import zw.lsd.oke.data.req.tws.TranslationRequest
import zw.lsd.oke.data.resp.translate.TranslateAudioResult
import zw.lsd.oke.data.resp.translate.TranslateTextResult
import zw.lsd.oke.enums.InputType
import zw.lsd.oke.enums.ReqType
import zw.lsd.oke.enums.RequestType
import zw.lsd.oke.enums.ResponseType
import zw.lsd.oke.translate.TranslationCallback

/**
 * Streams microphone audio to a speech service and sends translation requests over one websocket,
 * turning each text frame into translation or recognition callbacks and each binary frame into
 * ordered audio chunks; call connect first, then start, write and stop for speech, or sendRequest
 * for text, file or stop-and-submit.
 */
open class TranslationClient(private val context: Context
) : ReportingSocketBase(context), IAsr, SocketClient.SocketCallback {
    /**
     * Set to a new millisecond timestamp by each sendRequest call, and used to tag the failure
     * when a text frame cannot be parsed.
     */
    var requestId=""
        private set
    var callback: TranslationCallback?=null
    private var config: ConnectConfig?=null
    var asrService: AsrService?=null
    var connected = false
        private set
    var started = false
        private set
    /**
     * Reset to 0 by start and stop and pre-incremented in write, so the first audio frame of each
     * session carries audio sort 1.
     */
    private var sequence = 0
    /**
     * Timestamp taken in start that tags every audio frame, the stop message and any
     * stop-and-submit request of the same speech session.
     */
    var messageId = ""
        private set

    /**
     * Runs binary frames one at a time in arrival order, so the reordering state in VoiceRespQueue
     * is never updated by two frames at once.
     */
    private val frameExecutor  = Executors.newSingleThreadExecutor()
    private val lock = ReentrantLock()

    open fun release() {
        handler.removeMessages(1)
        socket?.disconnect()
        socket=null
        executor.shutdown()
        callback = null
        asrService?.destroy()
        asrService = null
    }

    /**
     * Sets started and a new messageId before checking the connection, so even a failed start
     * leaves started true; on success, AsrResult code 0 carries the new messageId to the listener.
     */
    final override fun start() {
        sequence = 0
        started = true
        messageId = System.currentTimeMillis().toString()
        if(!connected){
            val listener = asrService?.asrListener
            listener?.onError(AsrError(ConnectError.DISCONNECTED, ConnectError.DISCONNECTED_MESSAGE).apply { this.messageId = this@TranslationClient.messageId })
            return
        }
        // Removing any pending message 1 before sending it keeps only one in the handler queue
        // when start is called repeatedly.
        handler.removeMessages(1)
        handler.sendEmptyMessage(1)
        asrService?.asrListener?.onResult(AsrResult(0, messageId))
    }

    /**
     * Sends the stop command only while connected; the server's STT_STOP reply comes back through
     * onText as an AsrResult with code 3.
     */
    final override fun stop() {
        sequence = 0
        started = false
        cancelReporting()
        if(!connected){
            val listener = asrService?.asrListener
            listener?.onError(AsrError(ConnectError.DISCONNECTED, ConnectError.DISCONNECTED_MESSAGE).apply { this.messageId = this@TranslationClient.messageId })
            return
        }
        val jsonObject = JSONObject()
        jsonObject.put("mXxDzueMDAD", RequestType.STT_STOP.value)
        jsonObject.put("mXxDzueBi", messageId)
        socket?.sendText(jsonObject.toString())
    }

    /**
     * Drops the chunk and reports an error unless the socket is connected and start has been
     * called since the last stop.
     */
    override fun write(byteArray: ByteArray) {
        if(!connected){
            asrService?.asrListener?.onError(AsrError(ConnectError.DISCONNECTED, ConnectError.DISCONNECTED_MESSAGE).apply { this.messageId = this@TranslationClient.messageId })
            return
        }
        if(!started)
        {
            asrService?.asrListener?.onError(AsrError.NOT_ENABLED.apply { this.messageId = this@TranslationClient.messageId })
            return
        }
        // Pre-increment numbers frames 1, 2, 3 and so on within one messageId.
        val seq = ++sequence;
        val sttReq = SttReq.newBuilder()
            .setEvent(0)
            .setAudioData(com.google.protobuf.ByteString.copyFrom(byteArray))
            .setMessageId(messageId)
            .setAudioSort(seq)
            .build()
        socket?.sendBytes(sttReq.toByteArray())
    }

    /**
     * Returns at once; parsing and callbacks happen later on frameExecutor, under the lock.
     */
    final override fun onBytes(bytes: okio.ByteString) {
        frameExecutor.execute {
            lock.lock()
            try {
                handleVoiceResp(bytes)
            }finally {
                // 释放锁
                lock.unlock()
            }
        }
    }

    override fun onText(text: String) {
        try {
            val jsonData = JSONObject(text);
            // optInt yields 0 when the type field is absent; a type that matches no branch is
            // ignored.
            val responseType = jsonData.optInt("mXxDzueMDAD")
            when (responseType) {
                ResponseType.TIME.value->{
                    val timeData = jsonData.getJSONObject("dTyl")
                    // Needs connect to have stored a config, otherwise the non-null assertion
                    // throws and the catch block reports an unknown error.
                    val timeResult = SubscriptionParser.parseSubscription(config?.deviceId!!,timeData);
                    callback?.onReceiveSubscriptionInfo(timeResult)
                }
                ResponseType.TEXT.value->{
                    val messageId = jsonData.optString("mXxDzueBi")
                    val textData = jsonData.getJSONObject("dTyl")
                    val text = textData.optString("chsEDBt")
                    val isFinished = textData.optBoolean("smwpzA")
                    // Maps the frame to a status: not finished gives 0 with partial text, finished
                    // gives 1 with the text, and a finished frame whose text is exactly "done"
                    // gives 2 with empty text as the end marker.
                    val ttsTextResult=
                        if(isFinished) if (text=="done") TranslateTextResult(2,messageId,"") else TranslateTextResult(1,messageId,text)
                        else TranslateTextResult(0,messageId,text)
                    callback?.onReceiveText(ttsTextResult)
                }
                ResponseType.STT_MIC.value->{
                    val sttMicData = jsonData.getJSONObject("dTyl")
                    val text = sttMicData.optString("chsEDBt")
                    // Falls back to 1 when the frame has no finish flag, so such results are
                    // treated as final.
                    val isFinished = sttMicData.optInt("sVmpCIlX", 1)
                    val detectLanguage = sttMicData.optString("smyTC")
                    val sttLanguage = sttMicData.optString("smyWzBgnfrD")
                    asrService?.asrListener?.onResult(AsrResult(isFinished, jsonData.optString("mXxDzueBi")).apply { this.content = text; this.language = sttLanguage })
                }
                ResponseType.TTS_FILE.value->{
                    val messageId = jsonData.optString("mXxDzueBi")
                    val ttsFileData = jsonData.getJSONObject("dTyl")
                    val ttsData = ttsFileData.optString("chsEDBt")
                    callback?.onReceiveData(TranslateAudioResult(0, messageId).apply { this.base64 = ttsData })
                }
                ResponseType.TRANSLATION_TEXT.value->{
                    val messageId = jsonData.optString("mXxDzueBi")
                    val translateEndData = jsonData.getJSONObject("dTyl")
                    val text = translateEndData.optString("chsEDBt")
                    val isFinished = translateEndData.optBoolean("smwpzA")
                    val translationTextResult=
                        if(isFinished) if (text=="done") TranslateTextResult(2,messageId,"") else TranslateTextResult(1,messageId,text)
                        else TranslateTextResult(0,messageId,text)
                    callback?.onReceiveText(translationTextResult)
                }
                ResponseType.STOP_AND_TRANSLATION.value->{
                    val messageId = jsonData.optString("mXxDzueBi")
                    val translateEndData = jsonData.getJSONObject("dTyl")
                    val content = translateEndData.optString("tTwrDH")
                    // Status 0 here carries the full translation together with source text and
                    // both languages, unlike the streamed text branches.
                    val translateEndDataResult = TranslateTextResult(0,messageId,content)
                    translateEndDataResult.targetLanguage=translateEndData.optString("tTwrDHLTsrTogX")
                    translateEndDataResult.srcContent=translateEndData.optString("skh")
                    translateEndDataResult.srcLanguage=translateEndData.optString("skhWzBgnfrD")
                    callback?.onReceiveText(translateEndDataResult)
                }
                ResponseType.STT_TEXT.value->{
                    val messageId = jsonData.optString("mXxDzueBi")
                    val sttTextData = jsonData.getJSONObject("dTyl")
                    val content = sttTextData.optString("chsEDBt")
                    // Status 3 marks recognised source text rather than translated text.
                    val sttTextDataResult = TranslateTextResult(3,messageId,content)
                    callback?.onReceiveText(sttTextDataResult)
                }
                ResponseType.STT_STOP.value->{
                    val sttStopData = jsonData.getJSONObject("dTyl")
                    val messageId = jsonData.optString("mXxDzueBi")
                    val content = sttStopData.optString("chsEDBt")
                    asrService?.asrListener?.onResult(AsrResult(3,messageId).apply { this.content = content })
                }
                ResponseType.ERROR.value->{
                    val messageId = jsonData.optString("mXxDzueBi")
                    val errorData = jsonData.getJSONObject("dTyl")
                    val errorCode = errorData.optInt("chip");
                    val errorMsg = errorData.optString("mXxDzue");
                    callback?.onFailure(TranslationError(errorCode,errorMsg,messageId))
                }
            }
        }catch(e:Exception){
            e.printStackTrace()
            callback?.onFailure(TranslationError(TranslationError.UNKNOWN_ERROR,e.message.toString(),requestId))
        }
    }

    /**
     * Recognition frames are skipped; for speech output, a one-chunk answer is emitted with its
     * finish marker, finished answers or sentences drain their buffered chunks, and any other
     * chunk is emitted only when it is the expected next sort number, otherwise buffered.
     */
    fun handleVoiceResp(bytes:okio.ByteString)
    {
        val resp = VoiceResp.parseFrom(bytes.toByteArray())
        Logger.logWithTag("SelfTranslationModel","params: $resp")
        if(resp.serviceType==ServiceType.STT){
            return
        }
        // An all-finished frame with sort 1 is a single-chunk answer, so it is emitted as status 1
        // followed at once by status 2 without touching the queue.
        if(resp.allFinished&&resp.audioSort==1)
        {
            val ttsAudioIdResult = TranslateAudioResult(1, resp.contentId)
            ttsAudioIdResult.byteString = resp.audioData
            callback?.onReceiveData(ttsAudioIdResult)
            val finish = TranslateAudioResult(2, resp.contentId)
            callback?.onReceiveData(finish)
        }else if(resp.allFinished){
            // drainAll receives the final frame too, so every chunk it returns is emitted before
            // the status 2 finish and the buffers for that content are cleared.
            val returnParams = VoiceRespQueue.drainAll(resp)
            for (item in returnParams) {
                val ttsAudioIdResult = TranslateAudioResult(1, item.contentId)
                ttsAudioIdResult.byteString = item.audioData
                callback?.onReceiveData(ttsAudioIdResult)
            }
            val finish = TranslateAudioResult(2, resp.contentId)
            callback?.onReceiveData(finish)
            VoiceRespQueue.clearAll(resp)
        }else if(resp.sentenceFinished){
            // A sentence end flushes that sentence's chunks without a finish marker, since more
            // sentences may follow under the same content id.
            val returnParams = VoiceRespQueue.drainSentence(resp)
            for (item in returnParams) {
                val ttsAudioIdResult = TranslateAudioResult(1, item.contentId)
                ttsAudioIdResult.byteString = item.audioData
                callback?.onReceiveData(ttsAudioIdResult)
            }
            VoiceRespQueue.clearSentence(resp)
        }else{
            val expectedPrefix=VoiceRespQueue.nextExpectedSort(resp);
            val currentSort=resp.audioSort;
            // Example: if 3 is expected and chunk 5 arrives, it is queued; when 3 arrives it is
            // emitted, and a queue of 4, 5, 7 then yields 4 and 5 and stops at 7.
            if(currentSort==expectedPrefix){
                val ttsAudioIdResult = TranslateAudioResult(1, resp.contentId)
                ttsAudioIdResult.byteString = resp.audioData
                callback?.onReceiveData(ttsAudioIdResult)
                val nextSort=currentSort+1;
                val queue =VoiceRespQueue.queues[resp.contentId];
                // emit queued chunks that directly follow in order
                for(index in nextSort..Int.MAX_VALUE){
                    // Only the queue head is checked, so the flush stops at the first gap or when
                    // the queue is empty or absent.
                    val head = queue?.firstOrNull() ?: break
                    val value=head.audioSort;
                    if(index==value){
                        val ttsAudioIdResult = TranslateAudioResult(1, resp.contentId)
                        ttsAudioIdResult.byteString = head.audioData
                        callback?.onReceiveData(ttsAudioIdResult)
                        // The head is removed only after it has been emitted, so the next pass of
                        // the loop sees the following chunk.
                        queue.removeAt(0);
                    }else{
                        break;
                    }
                }
            }else{
                VoiceRespQueue.enqueue(resp);
            }
        }
    }

    final override fun onConnected() {
        connected = true
        callback?.onConnected()
    }

    final override fun onDisconnected() {
        // Clearing the flag makes later start, stop and write calls report DISCONNECTED instead of
        // sending.
        connected = false;
        callback?.onDisconnected()
    }

    /**
     * Keeps the config because onText needs its deviceId to parse subscription frames.
     */
    fun connect(config: ConnectConfig) {
        this.config = config;
        var query = "?cafyMslBi=${"YOUR_APP_ID"}&dXAtBsIW=${config.deviceId}&lTsrTogX=${config.language}&smygDFsbty=${config.sttVersion}&tmxgDFsbty=${config.ttsVersion}&onyaTH=${config.ttsOutFormat}&aiuTC=${AppVersion.getInfo(context)}"
        // Version 3 of the speech service adds two extra query flags; other versions send none.
        query += if(config.sttVersion==3) "&smyeQonlqlSwog=true&cZt=true" else ""
        Logger.log("url: wss://${ApiConfig.getInstance().baseUrl}/zw/chat$query")
        // Each call builds a new socket and registers this client for its events before opening
        // it.
        socket = SocketClient("wss://${ApiConfig.getInstance().baseUrl}/zw/chat$query")
        socket?.registerCallback(this)
        socket?.connect();
    }

    fun sendRequest(request: TranslationRequest) {
        // A fresh id per request lets callers match onStart, results and failures to this call.
        requestId = System.currentTimeMillis().toString()
        val jsonObject = JSONObject()
        jsonObject.put("mXxDzueMDAD", RequestType.TRANSLATION_TEXT.value)
        jsonObject.put("abXxzFtvtoD", "RVXOItfzXZXtobUjAS")
        jsonObject.put("iguFSZaglFzue", request.inputLanguage)
        jsonObject.put("onyATHLTsrTogX", request.outputLanguage)
        jsonObject.put("mXxDzueBi", requestId)
        jsonObject.put("tmxdSFeTr", request.enableAudioStreamOutput)
        jsonObject.put("smwpzA", request.enableTextStreamOutput)
        jsonObject.put("tmx", request.enableTTS)
        jsonObject.put("pefJkonZzlFs", request.playLanguage)
        if (request.requestType==ReqType.TEXT) {
            callback?.onStart(requestId)
            jsonObject.put("iguFShyij", InputType.TEXT.value)
            jsonObject.put("chsEDBt", request.contentText)
        } else if (request.requestType==ReqType.FILE) {
            callback?.onStart(requestId)
            // File requests need fileData, and the non-null assertion throws when it is absent.
            val base64Data = FileBase64Encoder.encodeFileToBase64(request.fileData!!)
            val duration = AudioDurationReader.readDurationSeconds(request.fileData!!.path)
            // round up to a multiple of 20
            val computedDuration = if (duration == 0.0){
                20L
            } else{
                val twenties = duration.toInt() / 20 ;
                if((duration.toInt()%20)>0){
                    twenties*20+20;
                }else{
                    twenties*20+(duration.toInt()%20);
                }
            }
            jsonObject.put("iguFSTokrlS", request.fileFormat)
            jsonObject.put("sXhzMr", computedDuration)
            jsonObject.put("chsEDBt", base64Data)
        }else if(request.requestType==ReqType.STOP_AND_SUBMIT){
            // Ends the current speech session: it reuses messageId from start instead of the new
            // requestId and overrides both the id and the request type written above.
            callback?.onStart(messageId)
            started = false
            cancelReporting()
            jsonObject.put("mXxDzueBi", messageId)
            jsonObject.put("mXxDzueMDAD", RequestType.STOP_SPEAK_AND_TRANSLATION.value)
            jsonObject.put("iguFShyij", InputType.AUDIO.value)
        }else{
            callback?.onFailure(TranslationError(ChatError.PARAMETER_ERROR,"requestType missing",requestId))
        }
        val newParams = jsonObject.toString()
        Logger.logWithTag("TWSTranslate","params: $newParams")
        socket?.sendText(newParams)
    }
}
