/*
 * Wraps the iFlytek SparkChain SDK behind one process-wide singleton that runs speech recognition,
 * real-time transcription, translation, text-to-speech, chat and image generation. Results reach
 * the UI through the small callback interfaces at the bottom of the object. initSdk must succeed
 * before any engine is used, because each feature builds its SDK object on demand from that global
 * initialisation. Microphone PCM from PcmRecorder goes through pcmCallBack to whichever of the ASR
 * or RTASR session is active. The isStopASR and isRunRtasr flags decide which session that is. The
 * retry counter count is shared by both start paths, and the chat request counter token filters
 * out stale LLM results.
 */
package com.valrenor.freefit.module.ifly.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrenor.bluetoothlib.util.ByteUtil
import com.valrenor.bluetoothlib.util.SPUtils
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.net.bean.request.AiDeviceInfoRequest
import com.valrenor.freefit.utils.RxSchedulers
import com.iflytek.sparkchain.core.LLM
import com.iflytek.sparkchain.core.LLMCallbacks
import com.iflytek.sparkchain.core.LLMConfig
import com.iflytek.sparkchain.core.LLMError
import com.iflytek.sparkchain.core.LLMEvent
import com.iflytek.sparkchain.core.LLMFactory
import com.iflytek.sparkchain.core.LLMResult
import com.iflytek.sparkchain.core.SparkChain
import com.iflytek.sparkchain.core.SparkChainConfig
import com.iflytek.sparkchain.core.asr.ASR
import com.iflytek.sparkchain.core.asr.AsrCallbacks
import com.iflytek.sparkchain.core.asr.AudioAttributes
import com.iflytek.sparkchain.core.asr.RegionType
import com.iflytek.sparkchain.core.its.ITS
import com.iflytek.sparkchain.core.its.ITSCallbacks
import com.iflytek.sparkchain.core.its.TransType
import com.iflytek.sparkchain.core.rtasr.RTASR
import com.iflytek.sparkchain.core.rtasr.RTASRCallbacks
import com.iflytek.sparkchain.core.tts.OnlineTTS
import com.iflytek.sparkchain.core.tts.TTS
import com.iflytek.sparkchain.core.tts.TTSCallbacks
import com.orhanobut.hawk.Hawk
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.abs
import org.json.JSONObject

/**
 * Being an object, it has one viewModelScope for the whole process, so coroutines launched here
 * are not tied to any screen's lifecycle and every field is global state shared by all callers.
 */
object IflyAiViewModel: ViewModel() {

    /**
     * Job of the latest TTS request; stopChatMessageToAudio nulls it, and the TTS result callback
     * checks it so that a stopped request does not start playback.
     */
    var currentJob:Job? = null

    /**
     * Maximum number of characters sent to TTS per request; longer text is cut to its first 1000
     * characters.
     */
    private const val maxNumber = 1000

    /**
     * Incremented for every chat request and passed to the LLM as the user context, so only
     * callbacks carrying the latest value are forwarded.
     */
    private var token =  0

    private var its:ITS? = null

    /**
     * True while a translation is in flight; together with translateTime it drops calls that
     * arrive less than 50 ms after the previous one.
     */
    private var isrun = false

    /**
     * Number of delayed retries already made after a TTS start returned 18801; reset to 0 when a
     * start succeeds, so at most one retry follows each failure.
     */
    private var ttsCount = 0
    /**
     * Same one-retry limit as ttsCount, applied to translation starts that return 18801.
     */
    private var translateCount = 0
    private var tts: OnlineTTS? = null

    private var llm: LLM? = null
    private var bitmapLlm: LLM? = null

    private var asr: ASR? = null

    private var rtAsr: RTASR? = null
    private var isRunRtasr = false

    /**
     * True whenever no one-shot ASR session should receive audio; pcmCallBack and sendPcmData
     * write to asr only while it is false.
     */
    private var isStopASR = true

    private var rtasrCallBack: RtasrCallBack? = null

    private var speechCallBack: SpeechCallBack? = null

    private var dbCallBack: PcmDBCallBack? = null

    private var rtasrCount = 0

    /**
     * Start-failure counter shared by startSpeechToText and startRtasr and reset by a successful
     * start of either, so failures of the two paths add to the same limit of three.
     */
    private var count = 0

    /**
     * Output stream of the MP3 file being written by the latest TTS request; it is closed and
     * replaced when a new request begins.
     */
    var fos: FileOutputStream? = null

    /**
     * Time in milliseconds at which the last translation was started, used for the 50 ms guard.
     */
    private var translateTime = 0L

    /**
     * @param timeOut 语音识别静默时长 单位秒
     * @param language 语音转文字目标语言
     * @param callBack 回调
     */
    @JvmStatic
    fun startSpeechToText(timeOut: Int,language: String,callBack: SpeechCallBack?){

        // The callback is stored globally, so a later recognition or chat request replaces it and
        // asrCallbacks report to the newest caller.
        speechCallBack = callBack
        initAsr(timeOut,language)
        // 所有音频属性参数设置请通过 AudioAttributes 对象实现
        val attr = AudioAttributes()
        val ret: Int? = asr?.start(attr, "tag")
        // Set before checking the result so that the failure branch can reset it; audio only flows
        // once PcmRecorder is pointed at pcmCallBack on success.
        isStopASR = false
        println("chong-----------startSpeechToText--asr?.start ret ==$ret")

        if (ret != null && ret == 0) {
            count = 0
            // 录下的音频pcmData数据需要通过write接口上传至SDK后端
            PcmRecorder.setPcmCallBack(pcmCallBack)
        }else{
            asr?.stop(true)
            isStopASR = true
            // 18020 时直接报启动失败，其余错误最多重试 3 次
            if (ret == null || ret != 18020){
                // No retry is performed here: the first three failures are reported as an empty,
                // finished result and the caller decides whether to start again. From the fourth
                // failure, or at once for 18020, the result is "isStartError".
                if (count < 3){
                    count++
                    callBack?.callBack("",true)
                    return
                }
            }
            callBack?.callBack("isStartError",true)
        }
    }

    @JvmStatic
    fun sendPcmData(pcmData:ByteArray){
        if (!isStopASR){
            asr?.write(pcmData.clone())
        }
    }

    /**
     * Recognises a whole audio file synchronously by streaming it to the SDK in 1280-byte chunks,
     * one every 40 ms. Thread.sleep blocks the calling thread for the whole file, so this must not
     * run on the main thread. A 60-second silence timeout is always used.
     */
    fun startAudioFileToText(filePath:String,language: String,callBack: SpeechCallBack?){

        speechCallBack = callBack
        initAsr(60,language)
        // 所有音频属性参数设置请通过 AudioAttributes 对象实现
        val attr = AudioAttributes()
        val ret: Int? = asr?.start(attr, "tag")
        isStopASR = false
        println("chong-----------startAudioFileToText--asr?.start ret ==$ret" )

        if (ret != null && ret == 0) {
            try {
                val inputStream = FileInputStream(filePath)
                val readBytes = ByteArray(1280)

                while (true) {
                    val readSize = inputStream.read(readBytes)
                    if (-1 == readSize) {
                        break
                    }
                    if (readSize > 0){
                        asr!!.write(readBytes.copyOf(readSize))
                        Thread.sleep(40)
                    }
                }

                inputStream.close()
                // Ends the session with stop(false), unlike the error paths, which use stop(true);
                // the recognised text still arrives through asrCallbacks, and isStopASR stays
                // false until the final result or an error resets it.
                asr!!.stop(false)
            }catch (e:Exception){
                e.printStackTrace()
                asr?.stop(true)
                isStopASR = true
                callBack?.callBack("",true)
            }
        }else{
            asr?.stop(true)
            isStopASR = true
            callBack?.callBack("",true)
        }
    }

    @JvmStatic
    fun stopSpeechToText(){
        asr?.stop(true)
        isStopASR = true
    }

    /**
     * Translates text through ITS inside the singleton's coroutine scope. The result or an empty
     * string goes to callBack, either from the SDK callbacks or directly when the start fails.
     * Only language pairs that IflyLanguageUtil.isAllowed accepts are sent; other pairs return
     * without any callback.
     */
    @JvmStatic
    fun getTranslateMessage(context:String, srcLanguage: String, dstLanguage: String, callBack: CallBack?) {
        viewModelScope.launch {
            if (!IflyLanguageUtil.isAllowed(srcLanguage,dstLanguage)){
                println("chong---------翻译必须有中英文中的一种")
                return@launch
            }
            // Example: a call 30 ms after a still-running one is dropped without a callback, while
            // a call 60 ms later goes ahead even though the first has not finished.
            if (isrun && System.currentTimeMillis() - translateTime < 50){
                return@launch
            }
            translateTime = System.currentTimeMillis()
            isrun = true
            // The ITS instance is reused across calls, but languages and callbacks are registered
            // again every time, so the newest callBack receives results.
            if (its == null){
                its = ITS(TransType.ITRANS)
            }
            its?.fromlanguage(srcLanguage)
            its?.tolanguage(dstLanguage)
            its?.registerCallbacks(object : ITSCallbacks {
                override fun onResult(
                    result: ITS.ITSResult,
                    usrTag: Any
                ) {
                    println("chong---------result--sid:${result.sid}----String:${result.transResult.dst}")
                    callBack?.callBack(result.transResult.dst)
                    isrun = false
                }
                override fun onError(error: ITS.ITSError, usrTag: Any) {
                    println("chong---------translate--errorcode:${error.code}----errortag:${usrTag as String}")
                    callBack?.callBack("")
                    isrun = false
                }
            })
            val ret = its?.arun(context,"tag")
            if (ret == null || ret != 0) {
                // isrun is cleared first so the delayed retry passes the 50 ms guard. Only code
                // 18801 with no earlier retry schedules one on the main thread 50 ms later; any
                // other failure reports an empty string.
                isrun = false
                // 18801 时延迟 50ms 重试一次
                if (ret == null || ret != 18801 || translateCount >= 1){
                    callBack?.callBack("")
                }else{
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        getTranslateMessage(context, srcLanguage, dstLanguage, callBack)
                    },50)
                    translateCount++
                }
            }else{
                translateCount = 0
            }
            println("chong---------translate--its.arun ret:$ret")
        }
    }


    /**
     * Synthesises speech with OnlineTTS into tts<count>.mp3 under the app's music directory, then
     * plays that file with MediaPlayerUtils once synthesis reports status 2. callBack receives "0"
     * when playback starts and an empty string when nothing can be played.
     */
    @JvmStatic
    fun playChatMessageToAudio(leftVolume:Float,rightVolume:Float,request: String, vcn: String, count:Int, callBack: CallBack?) {
        currentJob = viewModelScope.launch {

            println("chong----------request.size==${request.length}--$vcn--$request")
            // 音频格式设置
            val audioFormat = "lame"
            // 播放速度设置
            val speed = 50
            // 发音人
            val tmpPronounce= vcn

            val size = if (request.length > maxNumber){
                maxNumber
            }else{
                request.length
            }

            // The file name depends on count, so callers that pass the same count write to the
            // same file.
            val filePath = AiFileUtil.createFile(App.getInstance().getExternalFilesDir(Environment.DIRECTORY_MUSIC)?.absolutePath+"/textToSpeech","tts$count.mp3",true)?.absolutePath
            if (filePath == null){
                println("chong----------textToSpeech--filePath==null")
                return@launch
            }
            // The previous request's stream is closed before opening a new one; if opening fails,
            // fos stays null and the audio is not saved.
            try {
                fos?.close()
                fos = null
                fos = FileOutputStream(filePath)
            }catch (e:Exception){
                e.printStackTrace()
            }
            // The stream is captured locally so this request's callback keeps writing to its own
            // file even after a later request replaces fos.
            val stream = fos


            // An empty voice name falls back to a fixed default voice.
            val pronounce = if(tmpPronounce.isEmpty()){
                "x4_lingxiaolu_en"
            }else{
                tmpPronounce
            }

            tts = OnlineTTS(pronounce)
            tts?.registerCallbacks(object : TTSCallbacks{
                override fun onResult(result: TTS.TTSResult, usrTag: Any) {

                    if (stream != null){
                        try {
                            stream.write(result.data)
                            // Status 2 marks the last chunk, so the file is closed before it is
                            // checked and played.
                            if (result.status == 2) {
                                stream.close()
                            }
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                    }
                    // 合成音频数据  result.data
                    if (result.status == 2 && currentJob != null) {
                        // Files of 2000 bytes or fewer are treated as unusable. An empty result is
                        // reported only if nothing else is already playing, which keeps a running
                        // playback from being reported as a failure.
                        println("chong----------TTS status==${result.status}")
                        val file = File(filePath)
                        if (file.exists() && file.isFile && file.length() > 2000){
                            MediaPlayerUtils.startPlay(leftVolume, rightVolume,filePath, callBack = callBack)
                            callBack?.callBack("0")
                        }else{
                            if (!MediaPlayerUtils.isPlaying()){
                                callBack?.callBack("")
                            }
                        }
                    }

                }

                override fun onError(error: TTS.TTSError, usrTag: Any) {
                    // 失败回调并输出日志
                    println("chong----------TTSError  error.code==${error.code}")
                    if (!MediaPlayerUtils.isPlaying()){
                        callBack?.callBack("")
                    }
                }
            })
            tts?.aue(audioFormat)
            tts?.sfl(1)
            tts?.pitch(50) // 音调
            tts?.speed(speed) // 语速
            tts?.bgs(0) // 是否在合成音频头部添加静音片段

            // Only the first size characters are sent; for example, a 1500-character request is
            // cut to 1000.
            val ret =  tts?.aRun(request.substring(0,size),"tag")
            if (ret == 0){
                ttsCount = 0
            }else{
                // 18801 时延迟 50ms 重试一次
                if (ret == 18801 && ttsCount <  1){
                    // Same one-time 50 ms retry on 18801 as translation; ttsCount is not reset
                    // when the retry itself fails, so a second 18801 reports an empty string.
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        playChatMessageToAudio(leftVolume, rightVolume,request, vcn, count, callBack)
                    },50)
                    ttsCount++
                }else{
                    callBack?.callBack("")
                }
            }
            println("chong---------TTS--tts.arun ret:$ret")
        }
    }

    /**
     * 停止tts
     */
    @JvmStatic
    fun stopChatMessageToAudio() {
        // Cancelling and nulling currentJob also stops a pending TTS callback from starting
        // playback, because that callback requires currentJob to be non-null.
        tts?.stop()
        currentJob?.cancel()
        currentJob = null
        MediaPlayerUtils.stopPlay()
    }

    /**
     * Creates the text-generation LLM and attaches the shared llmCallbacks, which route every
     * response through speechCallBack.
     */
    private fun initChatMessageForChat(){

        //使用生成domain为generalv3.5、模型链接为ws(s)://spark-api.xf-yun.com/v3.5/chat的url
        val llmConfig = LLMConfig.builder().domain("generalv3.5").url("ws(s)://spark-api.xf-yun.com/v3.5/chat")
        llm = LLMFactory.textGeneration(llmConfig)
        llm?.registerLLMCallbacks(llmCallbacks)
    }

    @JvmStatic
    fun getChatMessageForChat(request: String,callBack: SpeechCallBack) {
        getChatMessageForChat(request,0, callBack)
    }

    /**
     * Sends one chat request; model 0 asks for replies within 500 characters and any other value
     * asks for replies within 30. Partial text arrives through speechCallBack with isFinish false,
     * and the final text arrives with true. Failures report "ifly-is-error".
     */
    @JvmStatic
    fun getChatMessageForChat(request: String,model: Int,callBack: SpeechCallBack) {

        speechCallBack = callBack

        viewModelScope.launch{
            // The LLM is created lazily on the first request; if creation still leaves it null,
            // the error is reported and the request is dropped.
            if (llm == null){
                initChatMessageForChat()
                if (llm == null){
                    sessionFinished = true
                    speechCallBack?.callBack("ifly-is-error", true)
                    println("chong----------startChat initChatMessageForChat failed!")
                    return@launch
                }
            }

            println("chong----------startChat 用户输入：$request")
            token++
            if (model == 0){
                // A system prompt is added on every request to the same LLM instance.
                llm!!.addSystemPrompt("回复内容控制在500个字以内")
            }else{
                llm!!.addSystemPrompt("回复内容控制在30个字以内")
            }
            // 以当前 token 作为上下文，回调中只处理最新一次会话的结果
            val ret = llm!!.arun(request, token)
            // A non-zero start result ends the session at once; otherwise sessionFinished becomes
            // false so that stopChatMessageForChat will call llm.stop.
            if (ret != 0) {
                sessionFinished = true
                println("chong----------startChat failed:$ret")
                speechCallBack?.callBack("ifly-is-error", true)
                return@launch
            }
            sessionFinished = false
        }

    }

    /**
     * True when no chat response is pending; it guards stopChatMessageForChat so llm.stop runs
     * only for an open session.
     */
    private var sessionFinished = true

    @JvmStatic
    fun stopChatMessageForChat() {
        if (!sessionFinished) {
            sessionFinished = true
            llm?.stop()
        }
    }

    /**
     * Shared LLM callbacks. Results are matched against token, while errors are reported no matter
     * which request caused them.
     */
    private var llmCallbacks: LLMCallbacks = object : LLMCallbacks {

        override fun onLLMResult(llmResult: LLMResult, usrContext: Any) {
            // Example: if request 3 is still streaming when request 4 is sent, token becomes 4 and
            // any further chunks tagged 3 are dropped.
            if (token == usrContext as Int) {
                val content = llmResult.content
                // Status 2 is the last chunk: the session is marked finished and its content is
                // passed on with isFinish true.
                if (llmResult.status == 2) {
                    val completionTokens = llmResult.completionTokens
                    val promptTokens = llmResult.promptTokens
                    val totalTokens = llmResult.totalTokens
                    println("chong----------completionTokens:$completionTokens" + "promptTokens:$promptTokens" + "totalTokens:$totalTokens")
                    sessionFinished = true
                    speechCallBack?.callBack(content, true)
                }else{
                    speechCallBack?.callBack(content, false)
                }
            }
        }

        override fun onLLMEvent(event: LLMEvent, usrContext: Any) {
            println("chong----------onLLMEvent: ${event.eventID} ${event.eventMsg}")
        }

        override fun onLLMError(error: LLMError, usrContext: Any) {
            println("chong----------onLLMError sid:${error.sid} errCode:${error.errCode} errDesc:${error.errMsg}")
            sessionFinished = true
            speechCallBack?.callBack("ifly-is-error", true)
        }
    }


    /**
     * Must be called before createBitmap, since image generation uses bitmapLlm and a null engine
     * makes createBitmap report a null bitmap.
     */
    @JvmStatic
    fun initCreateBitmap(width: Int,height: Int){
        val closestDimension = getClosestDimension(width, height)
        bitmapLlm = LLMFactory.imageGeneration(closestDimension.first,closestDimension.second)
    }

    /**
     * 根据提供的尺寸找到最接近的尺寸
     */
    private fun getClosestDimension(width: Int, height: Int): Pair<Int, Int> {
        // Candidate output sizes; the one whose width/height ratio is nearest the requested ratio
        // is chosen, so the actual pixel size may differ from the request.
        val dimensions = listOf(
            Pair(512, 512),
            Pair(640, 360),
            Pair(640, 480),
            Pair(680, 512),
            Pair(512, 680),
            Pair(720, 1280)
        )

        val desiredRatio = width.toDouble() / height.toDouble()

        // Example: 1080x1920 gives ratio 0.5625, which exactly matches 720x1280. On ties the first
        // candidate in the list wins. The Pair(0, 0) fallback is reached only for an empty list,
        // which this fixed list never is.
        return dimensions.minByOrNull { dimension ->
            abs((dimension.first.toDouble() / dimension.second.toDouble()) - desiredRatio)
        } ?: Pair(0, 0)
    }


    /**
     * 根据文本描述生成图片
     *
     * @param content 文本描述
     */
    @JvmStatic
    fun createBitmap(content: String,bitmapCallBack: BitmapCallBack) {

        // Generation runs on a new plain thread because run is a blocking call; the callback is
        // therefore invoked on that background thread.
        Thread{
            val result = bitmapLlm?.run(content)
            // Every outcome ends with isFinish true; the bitmap is null on an SDK error, on
            // missing image data, or when BitmapFactory cannot decode the bytes.
            if (result != null && result.errCode == 0){
                val imageData = result.image
                if (imageData != null){
                    val bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.size)
                    bitmapCallBack.callBack(bitmap,true)
                }else{
                    bitmapCallBack.callBack(null,true)
                }
            } else {
                println("chong----------出错了，错误码：${result?.errCode},错误信息：${result?.errMsg}==$bitmapLlm")
                bitmapCallBack.callBack(null,true)
            }
        }.start()

    }

    /**
     * 停止生图
     */
    @JvmStatic
    fun stopCreateBitmap() {
        bitmapLlm?.stop()
    }

    @JvmStatic
    fun setDBCallBack(dbCallBack: PcmDBCallBack){
        this.dbCallBack = dbCallBack
    }

    /**
     * Derives the SDK user id from the saved device MAC and initialises the SDK with it; nothing
     * happens when no device is saved or the MAC does not have 12 characters after removing
     * colons.
     */
    @JvmStatic
    fun initSdk(){
        viewModelScope.launch {
            var deviceMac = ""
            try {
                deviceMac = Hawk.get<String>("DEVICE","").replace(":","")
            }catch (e:Exception){

            }
            if (deviceMac.length == 12) {
                try {
                    SPUtils.getDevicePlateFirmware().toInt()
                }catch (e:Exception){

                }
                // Example: saved MAC AA:BB:CC:DD:EE:10 becomes "aabbccddee10", or with the flag
                // below "aabbccddee45", and the user id is "ffff" followed by those 12 characters.
                val savedStr = ("FFFF" + formatZkMacAddress(deviceMac)).lowercase(Locale.ROOT)
                initSdk(savedStr)
            }
        }
    }

    /**
     * Returns the colon-free MAC unchanged unless the stored flag is set. With the flag set, it
     * replaces the last byte with that byte XOR 0x55 and uppercases the result; for example, last
     * byte 10 gives 0x10 xor 0x55 = 0x45.
     */
    private fun formatZkMacAddress(bleMac: String): String {
        var result = bleMac
        if (Hawk.get("is_support_ienjoy_not_screen", false)) {
            // 最后一个字节与 0x55 异或
            val macBit = bleMac.substring(bleMac.length - 2)
            val macPrefix = bleMac.substring(0, bleMac.length - 2)
            val xorResult = macBit.toInt(16) xor 0x55
            val hex = ByteUtil.byteToHex(xorResult.toByte())
            result = "$macPrefix$hex".uppercase(Locale.ROOT)
        }
        return result
    }

    /**
     * Initialises SparkChain with the credentials from string resources and deviceId as uid,
     * writing SDK logs under the music directory. On success it records the device the AI was
     * connected with, sets App.aiIsConnected and reports the device to the backend. On failure it
     * only clears the flag and logs the code.
     */
    @JvmStatic
    fun initSdk(deviceId:String) {
        println("chong-----------------ifly--deviceId==${deviceId}")
        val path: String? = App.getInstance().getExternalFilesDir(Environment.DIRECTORY_MUSIC)?.absolutePath
        val builder = SparkChainConfig.builder()
        builder.appID(App.getInstance().getString(R.string.appId)) // 替换为控制台应用的appid
            .apiKey(App.getInstance().getString(R.string.apiKey))
            .apiSecret(App.getInstance().getString(R.string.apiSecret))
            .uid(deviceId)  ////非必须，耗时信息上报，用户自定义标识，如用户登录后的唯一id。
            .logPath(AiFileUtil.createFile("$path/ai/log","sparkchain.log",true)?.absolutePath) // 日志路径
            .logLevel(0) // 日志等级
        val ret = SparkChain.getInst().init(App.getInstance().applicationContext, builder)
        val text: String = if (ret == 0) {
            Hawk.put("ai_connect_device_mac",Hawk.get("DEVICE",""))
            App.aiIsConnected = true
            uploadDeviceInfo(deviceId)
            "SDK初始化成功,请选择相应的功能点击体验。"
        } else {
            App.aiIsConnected = false
            "SDK初始化失败,错误码:$ret"
        }
        println("chong--------ifly--init--result==$text")
    }

    /**
     * Fire-and-forget report of the device id: useType is "2" when App reports isIenjoy and "1"
     * otherwise. The outcome is only logged, and the subscription is not kept.
     */
    private fun uploadDeviceInfo(deviceId: String){

        var useType = if (App.getInstance().isIenjoy()){
            "2"
        }else{
            "1"
        }

        var clientType = "1"

        val observable = App.getInstance().repository.uploadDeviceInfo(
            AiDeviceInfoRequest(
                deviceId,
                1,
                useType,
                clientType
            )
        ).compose(RxSchedulers.rxSchedulerObservableHelper())
        observable.subscribe(
            {
                println("chong---uploadDeviceId--success==${it.resultStatus}")
            },
            {
                println("chong---uploadDeviceId--failed==$it")
            }
        )
    }

    @JvmStatic
    fun unInit(){
        SparkChain.getInst().unInit()
    }


    /**
     * One callback set shared by every ASR instance created in initAsr, reporting to whichever
     * speechCallBack is current.
     */
    private val asrCallbacks = object : AsrCallbacks {
        override fun onResult(result: ASR.ASRResult, usrTag: Any) {
            // 识别结果result.bestMatchText
            println("chong-----------asr?.start sid ==${result.sid}")
            println("chong-----------result.bestMatchText==${result.bestMatchText}--status==${result.status}--$speechCallBack")
            // Status 2 is the final result: the session is stopped and audio forwarding ends
            // before the text is reported as finished.
            if (result.status ==2){
                asr?.stop(true)
                isStopASR = true
                speechCallBack?.callBack(result.bestMatchText,true)
            }else{
                speechCallBack?.callBack(result.bestMatchText,false)
            }
        }

        // Any recognition error stops the session and reports an empty, finished result.
        override fun onError(error: ASR.ASRError, usrTag: Any) {
            println("chong-----------ASRError error.code == ${error.code}")
            asr?.stop(true)
            isStopASR = true
            speechCallBack?.callBack("",true)
        }

        override fun onBeginOfSpeech() {
            println("chong-----------onBeginOfSpeech")
        }

        override fun onEndOfSpeech() {
            println("chong-----------onEndOfSpeech")
        }
    }

    /**
     * Creates a fresh ASR for every request, stopping a still-running one first so two sessions
     * never receive audio at once. The silence timeout is given in seconds and converted to
     * milliseconds, so timeOut 5 becomes 5000.
     */
    private fun initAsr(timeOut:Int,language: String){
        println("chong----------language==${language}--$timeOut")
        if (!isStopASR){
            println("chong------------上次语音转文字还未完成--isStopASR==$isStopASR--$language")
            asr?.stop(true)
        }
        asr = ASR(language, "iat", "mandarin")
        asr?.vadEos(timeOut * 1000) // 传入毫秒
        asr?.dwa("wpgs") // 开启动态修正功能

        asr?.registerCallbacks(asrCallbacks)

    }

    /**
     * Receives microphone PCM from PcmRecorder and forwards a copy to exactly one engine, with
     * one-shot ASR taking priority over RTASR. The amplitude is reported to dbCallBack only when
     * the data was forwarded.
     */
    private val pcmCallBack = object : PcmRecorder.PcmCallBack {
        override fun callBack(pcmData: ByteArray) {
            // 需要转发的音频pcm数据
            if (!isStopASR){
                asr?.write(pcmData.clone())
            }else if (isRunRtasr){
                rtAsr?.write(pcmData.clone())
            }else{
                return
            }
            PcmRecorder.calculateMaxAmplitude(pcmData).let {
                dbCallBack?.callBack(it)
            }
        }
    }



    /**
     * Handles real-time transcription results while isRunRtasr is set: status 1 is a partial
     * result, status 2 is a finished segment and status 3 ends the session.
     */
    private val rtAsrCallbacks = object : RTASRCallbacks{
        override fun onResult(result: RTASR.RtAsrResult, usrTag: Any?) {

            val data = result.data
            val rawResult = result.rawResult
            val status = result.status
            val sid = result.sid
            val transResult = result.transResult

            println("chong----------rtAsrCallbacks--onResult.status==$status--${data}--${transResult?.src}--${transResult?.dst}--${transResult?.status}")
            if (isRunRtasr){
                when (status) {
                    // Status 0 carries nothing to report and is ignored.
                    0 -> {}
                    1 -> {
                        rtasrCallBack?.callBack(data, false)
                    }
                    // A status-2 segment is passed on only when a language can be read from its
                    // raw JSON; segments without one produce no callback.
                    2 -> {
                        val language = getLanguage(rawResult)
                        if (language != null){
                            println("chong----------rtAsrCallbacks--language==$language")
                            rtasrCallBack?.callBack(data, true,language)
                        }
                    }
                    // Status 3 reports the last text as finished and stops the session, which also
                    // stops pcmCallBack from forwarding to RTASR.
                    3 -> {
                        rtasrCallBack?.callBack(data, true)
                        rtAsr?.stop()
                        isRunRtasr = false
                    }
                }
            }

        }

        override fun onError(error: RTASR.RtAsrError, usrTag: Any?) {
            println("chong-----------RtASRError error.code == ${error.code}--${error.sid}--${error.errMsg}")
            rtAsr?.stop()
            isRunRtasr = false
            rtasrCallBack?.callBack("",true)
        }

    }

    /**
     * Reads the recognised language from an RTASR raw result: it takes the first key under "data"
     * whose value is an object, then walks st.rt[].ws[].cw[] and returns the first non-empty "lg".
     * The codes cn_uyghur and cn_tibetan are shortened to "ug" and "bo". It returns null when any
     * level is missing or no word has a language. JSONObject throws JSONException if the string is
     * not valid JSON.
     */
    fun getLanguage(json: String): String? {
        val jsonObject = JSONObject(json)
        val dataObject = jsonObject.optJSONObject("data") ?: return null

        // 遍历所有键值对，找到第一个非空的 segment
        val segKey = dataObject.keys().asSequence().firstOrNull { key ->
            val value = dataObject.optJSONObject(key)
            // Values that are not JSON objects, such as strings or numbers, are skipped.
            value != null
        } ?: return null

        val segObject = dataObject.optJSONObject(segKey) ?: return null

        val stObject = segObject.optJSONObject("st") ?: return null
        val rtArray = stObject.optJSONArray("rt") ?: return null

        for(i in 0..<rtArray.length()){
            val rtObject = rtArray.getJSONObject(i)
            val wsArray = rtObject.optJSONArray("ws") ?: continue
            for(j in 0..<wsArray.length()){
                val wsObject = wsArray.getJSONObject(j)
                val cwArray = wsObject.optJSONArray("cw") ?: continue
                for(k in 0..<cwArray.length()){
                    val cwObject = cwArray.getJSONObject(k)
                    var lg = cwObject.optString("lg")
                    if (lg == "cn_uyghur"){
                        lg = "ug"
                    }else if (lg == "cn_tibetan"){
                        lg = "bo"
                    }
                    if (lg.isNotEmpty()){
                        return lg
                    }
                }
            }
        }
        return null
    }

    /**
     * Creates a new RTASR instance bound to the shared rtAsrCallbacks; startRtasr calls this for
     * every session.
     */
    @JvmStatic
    fun initRtAsr(){
        rtAsr = RTASR("",RegionType.CN_LLM_TYPE)
        rtAsr!!.registerCallbacks(rtAsrCallbacks)
    }

    /**
     * Starts a real-time transcription session with automatic language detection on 16 kHz 16-bit
     * little-endian PCM and routes microphone audio to it. The language and translation arguments
     * are not passed to the SDK.
     */
    @JvmStatic
    fun startRtasr(language: String,translation:String,rtasrCallBack: RtasrCallBack?){
        this.rtasrCallBack = rtasrCallBack
        // A running session is stopped before it is replaced, so only one RTASR receives audio.
        if (isRunRtasr){
            rtAsr?.stop()
        }
        initRtAsr()
        rtasrCount++
        isRunRtasr = true
        // isRunRtasr is set before the start call, so if the start succeeds, pcmCallBack begins
        // forwarding as soon as PcmRecorder is pointed at it.
        rtAsr!!.setParams("lang","autominor")
        rtAsr!!.setParams("audio_encode","pcm_s16le")
        rtAsr!!.setParams("samplerate", "16000")
        // rtasrCount, increased on every start, is used as the session tag, giving each session a
        // distinct value.
        val ret = rtAsr!!.start(rtasrCount.toString())

        println("chong--------mRTASR.start ret:$ret" + "-rtasrCount:$rtasrCount")
        if (ret == 0){
            count = 0
            PcmRecorder.setPcmCallBack(pcmCallBack)
        }else{
            isRunRtasr = false
            rtAsr!!.stop()
            // 18020 时直接报启动失败，其余错误最多重试 3 次
            if (ret != 18020){
                // Start failures follow the same rule as startSpeechToText and use the same shared
                // count: empty finished results for the first three, then "isStartError", and
                // "isStartError" at once for 18020.
                if (count < 3){
                    count++
                    rtasrCallBack?.callBack("",true)
                    return
                }
            }
            rtasrCallBack?.callBack("isStartError",true)
        }
    }

    @JvmStatic
    fun stopRtasr(){
        rtAsr?.stop()
        isRunRtasr = false
    }

    interface CallBack{
        fun callBack(result: String?)
    }

    interface BitmapCallBack{
        fun callBack(bitmap: Bitmap?,isFinish:Boolean)
    }

    interface SpeechCallBack{
        fun callBack(result:String?,isFinish:Boolean)
    }

    /**
     * language defaults to null and is filled only for status-2 segments whose language
     * getLanguage could read.
     */
    interface RtasrCallBack{
        fun callBack(result:String?,isFinish:Boolean,language: String? = null)
    }

    /**
     * Receives the value PcmRecorder.calculateMaxAmplitude computes for each forwarded PCM buffer.
     */
    interface PcmDBCallBack{
        fun callBack(db:Float)
    }

}
