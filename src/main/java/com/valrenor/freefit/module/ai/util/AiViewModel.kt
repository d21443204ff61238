/*
 * Wraps the DanaManager client for AI chat, speech recognition, translation and text-to-speech,
 * and returns results through the CallBack and PartCallBack interfaces. getAiId builds an id from
 * the stored firmware and MAC, asks the backend for a bound device code, and then connects to the
 * AI service with it. The object caches the language, speed and speaker lists that the index-based
 * setters read, so a list must be filled before its setters do anything. Two pieces of mutable
 * state are shared: dispatcher for the live audio-to-text stream and currentJob for playback, and
 * starting a new stream or playback ends the previous one.
 */
package com.valrenor.freefit.module.ai.util

import com.valrenor.freefit.module.ifly.util.AiFileUtil
import android.content.Context
import android.os.Environment
import android.util.Base64
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrenor.bluetoothlib.util.SPUtils
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.net.bean.request.AiDeviceInfoRequest
import com.valrenor.freefit.utils.FileUtil
import com.valrenor.freefit.utils.RxSchedulers
import com.meltelor.platform.DanaManager
import com.meltelor.platform.entity.DChatMessage
import com.meltelor.platform.entity.DLanguageType
import com.meltelor.platform.entity.DSpeaker
import com.meltelor.platform.entity.DSpeechSpeed
import com.meltelor.platform.intef.DCommonResultListener
import com.meltelor.platform.intef.DDataSendDispatcher
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import java.io.FileOutputStream
import java.io.IOException

object AiViewModel : ViewModel() {
    /**
     * Holds the sink returned by startAudioStreamToText. It is null when no stream is open, and
     * onSendData then drops the data silently.
     */
    private var dispatcher: DDataSendDispatcher? = null
    /**
     * Read by getLocalLanguage and getDLanguageType, which fall back to a fixed English entry
     * while it is null.
     */
    var dLanguageTypes: List<DLanguageType>? = null
    var speeds: List<DSpeechSpeed>? = null
    /**
     * Read by setSpeaker and getCurrentSpeakerIndex. While it is null, they do nothing and return
     * 0.
     */
    var speakers: List<DSpeaker>? = null


    /**
     * 获取智能体id
     * */
    @JvmStatic
    fun getAiId() {
        viewModelScope.launch {
            var mac = ""
            try {
                mac =
                    Hawk.get("DEVICE", "").replace(":", "")
            } catch (e: Exception) {
            }
            // The stored MAC has its colons removed, so "AA:BB:CC:DD:EE:FF" becomes
            // "AABBCCDDEEFF". Any other length aborts here, including a missing device (empty
            // string) or a read failure.
            if (mac.length != 12) return@launch
            var firmware = 0
            try {
                // Masking keeps the low 16 bits so the value fits four hex digits, and a parse
                // failure leaves it at 0. For example, firmware "300" gives "012C", so aiId
                // becomes "012CAABBCCDDEEFF".
                firmware = SPUtils.getDevicePlateFirmware().toInt() and 65535
            } catch (e: Exception) {
            }
            val hexFirmware = String.format("%04X", firmware)
            val aiId = hexFirmware + mac
            // The user id prefers the phone, then the email, then a fixed default string.
            var userId = Hawk.get("PHONE", "")
            if (userId.isNullOrEmpty()) {
                userId = Hawk.get("EMAIL", "")
                if (userId.isNullOrEmpty()) {
                    userId = "10000000000"
                }
            }
            println("dovan---------mac==$aiId--$userId")
            // The backend is queried only when the token flag is set. The colon-form MAC is passed
            // here, not the stripped one.
            if (Hawk.get<Boolean>("HAS_TOKEN", false))
                getAiDeviceInfo(aiId, Hawk.get<String>("DEVICE", ""), userId)
        }
    }

    private fun connectAiService(aiId: String, mac: String, userId: String) {
        println("dovan---------connect--aiId==$aiId${App.aiIsConnected}")
        DanaManager.connect(aiId, mac, userId, ConnectAiServiceListener(aiId))
    }

    fun disconnectAi() {
        DanaManager.disConnect()
    }

    fun clearAllCache() {
        DanaManager.clearAllCache()
    }

    fun getAiDeviceInfo(deviceInfo: String, mac: String, userId: String) {
        // deviceType is "2" when the isIenjoy flag is set and "1" otherwise.
        val isiEnjoy = if (App.getInstance().isIenjoy) {
            "2"
        } else {
            "1"
        }
        App.getInstance().repository
            .getAiDeviceInfo(
                AiDeviceInfoRequest(
                    deviceName = deviceInfo, appType = 1,
                    aiType = "0", deviceType = isiEnjoy
                )
            )
            .compose(RxSchedulers.rxSchedulerObservableHelper())
            .subscribe({
                println("dovan---putAiDeviceInfo--success==${it.resultStatus}")
                val resultData = it.resultData
                // The connection is made only when the server returns a bindDeviceCode, and that
                // code is used instead of the locally built aiId. A failed request is only logged
                // and is not retried.
                if (resultData.bindDeviceCode != null) {
                    connectAiService(resultData.bindDeviceCode!!, mac, userId)
                }
            }) {
                println("dovan---putAiDeviceInfo--failed==$it")
            }
    }

    fun getLanguageTypes(callBack: CallBack?) {
        DanaManager.getMultiLanguage(LanguageTypesListener(callBack))
    }

    @JvmStatic
    fun getLocalLanguage(): DLanguageType {
        // The app_language resource is upper-cased, and CN and TW both map to ZH before the
        // comparison with isoCode. For example, "tw" becomes "TW", then "ZH", which matches the
        // entry whose isoCode is "ZH". If nothing matches, the fixed English entry below is
        // returned.
        dLanguageTypes?.forEach {
            var local = App.getInstance().getString(R.string.app_language).uppercase()
            if (local == "CN" || local == "TW") local = "ZH"
            if (local == it.isoCode) return it
        }
        return DLanguageType("英语", "", "English", "1831871039744778253", "", false, "EN", 2, "", "")
    }

    /**
     * 根据语言类型获取服务器语言信息
     * */
    @JvmStatic
    fun getDLanguageType(type: String): DLanguageType {
        // The match ignores case, so "en" matches an entry with isoCode "EN". An unknown type, or
        // an unloaded list, falls back to the app's own language.
        if (dLanguageTypes == null) return getLocalLanguage()
        dLanguageTypes?.forEach {
            if (type.equals(it.isoCode, true)) {
                return it
            }
        }
        return getLocalLanguage()
    }

    fun startAudioStreamToText(languageType: DLanguageType, callBack: CallBack?) {
        // The previous stream is finished before a new one starts, so only one dispatcher is open
        // at a time.
        dispatcher?.onFinishSend()
        dispatcher = null
        dispatcher = DanaManager.startAudioStreamToText(
            languageType,
            AudioStreamTextListener(callBack),
            30000
        )
    }

    /**
     * This closes the stream and clears the reference, so later onSendData calls do nothing.
     */
    fun onFinishSend() {
        dispatcher?.onFinishSend()
        dispatcher = null
    }

    fun onSendData(data: ByteArray) {
        dispatcher?.onSendData(data)
    }

    /**
     * 获取会话
     * */
    @JvmStatic
    fun getChatMessageForChat(
        request: String,
        coverId: String,
        lastId: String,
        listener: DCommonResultListener<DChatMessage>
    ) {
        // coverId becomes the conversationId and lastId the lastMessageId. The call sends an empty
        // systemClue with audio mode off, and replies go straight to the caller's listener.
        viewModelScope.launch {
            DanaManager.getChatMessage(
                content = request,
                systemClue = "", audioModel = false,
                conversationId = coverId, lastMessageId = lastId,
                listener = listener
            )
        }
    }

    /**
     * 播放语音
     * */
    private var currentJob: Job? = null

    @JvmStatic
    fun playChatMessageToAudio(request: String, type: DLanguageType, callBack: CallBack?) {
        currentJob?.cancel()
        currentJob = viewModelScope.launch {
            val baseNum = 300
            // The chunk count is the ceiling of length/300. For example, 650 chars gives 2 + 1 = 3
            // chunks: [0,300), [300,600) and [600,650). An empty request gives 0 chunks, so
            // nothing is played.
            val num = request.length / baseNum + if (request.length % baseNum == 0) 0 else 1
            // Each chunk is synthesized into tts{i}.wav under MUSIC/textToSpeech. Chunks run one
            // after another because collect suspends until that chunk's flow completes. If
            // createFile yields null, the chunk is skipped with a log line.
            for (i in 0..<num) {
                val filepath = App.getInstance()
                    .getExternalFilesDir(Environment.DIRECTORY_MUSIC)?.absolutePath
                AiFileUtil.createFile(
                    "$filepath/textToSpeech", "tts$i.wav", false
                )?.absolutePath?.run {
                    var last = ((i + 1) * baseNum)
                    if (last > (request.length)) last = request.length
                    DanaManager.textToSpeech(
                        request.substring(i * baseNum, last),
                        this, type
                    ).catch { handlePlayError(it, callBack) }
                        .collect { startPlayback(it, callBack) }
                } ?: println("dovan----------textToSpeech--filePath==null")
            }

        }
    }

    @JvmStatic
    fun playChatMessageToPoolAudio(request: String, type: DLanguageType, callBack: CallBack?) {
        currentJob?.cancel()
        currentJob = viewModelScope.launch {
            // This is the same chunking with 20-character pieces and different error and collect
            // handlers. For example, 45 chars gives 3 chunks: [0,20), [20,40) and [40,45).
            val baseNum = 20
            val num = request.length / baseNum + if (request.length % baseNum == 0) 0 else 1
            for (i in 0..<num) {
                val filepath = App.getInstance()
                    .getExternalFilesDir(Environment.DIRECTORY_MUSIC)?.absolutePath
                AiFileUtil.createFile(
                    "$filepath/textToSpeech", "tts$i.wav", false
                )?.absolutePath?.run {
                    var last = ((i + 1) * baseNum)
                    if (last > (request.length)) last = request.length
                    DanaManager.textToSpeech(request.substring(i * baseNum, last), this, type)
                        .catch { playChatMessageError(it, callBack) }
                        .collect(PlayChatMessageCollector(callBack))

                } ?: println("dovan----------textToSpeech--filePath==null")
            }

        }
    }

    @JvmStatic
    fun playAudioBase64sToAudio(requests: ArrayList<String>, callBack: CallBack?) {
        currentJob?.cancel()
        currentJob = viewModelScope.launch {
            // Each Base64 string is decoded and written to tts{i}.wav, then handed to
            // MediaPlayerUtils.startPlay. A write IOException is only printed, and the path is
            // still handed to the player.
            for (i in requests.indices) {
                val base64Data = Base64.decode(requests[i], Base64.DEFAULT)
                val filepath = App.getInstance()
                    .getExternalFilesDir(Environment.DIRECTORY_MUSIC)?.absolutePath
                val path = AiFileUtil.createFile(
                    "$filepath/textToSpeech", "tts$i.wav", false
                )?.absolutePath
                try {
                    if (path != null) FileOutputStream(path).use { it.write(base64Data) }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                path?.run {
                    println("dovan----------startPlay--path==$path")
                    MediaPlayerUtils.startPlay(path, callBack)
                } ?: println("dovan----------textToSpeech--filePath==null")
            }
        }
    }

    /**
     * 发起语音转字符串
     * */
    fun startSpeechToText(
        context: Context,
        languageType: DLanguageType,
        callBack: CallBack?
    ) {
        viewModelScope.launch {
            startSpeechToTextFlow(context, languageType, callBack)
        }
    }

    fun startSpeechToTextCallBack(
        context: Context,
        languageType: DLanguageType,
        callBack: CallBack?
    ) {
        viewModelScope.launch {
            // The name is fully qualified because an unqualified call inside this object would
            // resolve to this same member, not the package-level suspend function.
            com.valrenor.freefit.module.ai.util.startSpeechToTextCallBack(context, languageType, callBack)
        }
    }

    fun startSpeechToTextLongTimeCallBack(
        context: Context,
        languageType: DLanguageType,
        callBack: PartCallBack?
    ) {
        viewModelScope.launch {
            startSpeechToTextLongTime(context, languageType, callBack)
        }
    }

    /**
     * 解析音频文件为文字
     * */
    fun startAudioFileToText(filePath: String, languageType: DLanguageType, callBack: CallBack?) {
        println("dovan----------languageType==${languageType.isoCode}")
        // An error is reported to the callback as an empty string, the same value an empty
        // transcript would give.
        DanaManager.startAudioFileToText(
            filePath, languageType,
            object : DCommonResultListener<String> {
                override fun onResponse(s: String) {
                    println("dovan------getAIAudioFileToText---onSuccess,result:$s")
                    callBack?.callBack(s)
                }

                override fun onError(code: Int, throwable: String) {
                    println("dovan------getAIAudioFileToText---error,result:$throwable")
                    callBack?.callBack("")
                }
            }
        )
    }

    /**
     * AI意图翻译
     * */
    @JvmStatic
    fun getTranslateMessage(
        context: String, sourceType: DLanguageType,
        targetType: DLanguageType, callBack: CallBack?
    ) {
        // With collectLatest, a new translation value cancels any handleTranslateMessage call
        // still running for the previous value.
        viewModelScope.launch {
            DanaManager.getTranslateMessage(context, sourceType, targetType, false)
                .catch { handleTranslateError(it, callBack) }
                .collectLatest { handleTranslateMessage(it, callBack) }
        }
    }

    /**
     * 录制语音到临时文件
     * */
    @Throws(IOException::class)
    fun startRecordSpeech(context: Context) {
        println("dovan------------startRecordSpeech")
        // The recording goes to a temp file path under MUSIC. The !! throws if FileUtil returns
        // null, and @Throws declares IOException for Java callers.
        val filePath = FileUtil.createTypeFilePath(
            context,
            Environment.DIRECTORY_MUSIC, "temp"
        )
        println("dovan------------filepath==$filePath")
        DanaManager.startRecordSpeech(filePath!!, RecordSpeechListener(context))
    }

    /**
     * 根据录音Base64数据获取对应会话
     * */
    fun getChatMessageForAudio(audioBase64: String) {
        viewModelScope.launch {
            sendChatMessageForAudio(audioBase64)
        }
    }

    fun stopSpeechToText() {
        DanaManager.stopSpeechToText()
    }

    /**
     * 停止播放语音文本
     * */
    @JvmStatic
    fun stopChatMessageToAudio() {
        // Cancelling the job stops any further chunks from being synthesized. Stopping both
        // DanaManager's speaker and MediaPlayerUtils covers both playback routes.
        currentJob?.cancel()
        currentJob = null
        DanaManager.stopSpeakerAudio()
        MediaPlayerUtils.stopPlay()
    }

    /**
     * 所有语速选项
     * */
    fun getAllSpeechSpeed(): List<DSpeechSpeed> {
        // The result is cached for setSpeechSpeed and getCurrentSpeedIndex, which use list
        // positions. An out-of-range index throws there.
        speeds = DanaManager.getAllSpeechSpeed()
        return speeds!!
    }

    /**
     * 设置语速
     * */
    fun setSpeechSpeed(index: Int) {
        speeds?.let {
            DanaManager.setSpeechSpeed(it[index])
            println("dovan----------DanaManager.setSpeechSpeed(speed)--${it[index].name}")
        }
    }

    /**
     * 得到当前语音语速
     */
    fun getCurrentSpeedIndex(): Int {
        var intexOf = 0
        speeds?.run {
            println("dovan----------DanaManager.getSpeechSpeed().name==${DanaManager.getSpeechSpeed().name}")
            // indexOf relies on equals. A missing match (-1), or a null list, returns 0.
            intexOf = indexOf(DanaManager.getSpeechSpeed())
        }
        return if (intexOf >= 0) intexOf else 0
    }

    /**
     * 得到所有播音员信息
     */
    fun getAllSpeaker(callBack: CallBack?) {
        viewModelScope.launch {
            collectAllSpeakers(callBack)
        }
    }

    /**
     * 设置播音员
     */
    fun setSpeaker(index: Int) {
        speakers?.let {
            // Speakers with a null id are ignored. An out-of-range index throws.
            it[index]?.id?.run {
                DanaManager.setSpeaker(this)
            }
        }
    }

    /**
     * 得到当前播音员信息
     */
    fun getCurrentSpeakerIndex(): Int {
        speakers?.let {
            val currentSpeaker = DanaManager.getCurrentSpeaker()
            // If the returned speaker does not equal any cached instance, the id is matched
            // instead. For example, with list [A, B] and a new object carrying B's id, indexOf
            // gives -1 and indexOfFirst gives 1.
            var indexOf = it.indexOf(currentSpeaker)
            if (indexOf == -1) {
                indexOf = it.indexOfFirst { speaker -> speaker.id == currentSpeaker.id }
            }
            return if (indexOf == -1) 0 else indexOf
        }
        return 0
    }

    /**
     * 停止所有任务
     * */
    fun clear() {
        // This stops DanaManager's tasks only. It does not touch currentJob or dispatcher.
        DanaManager.stopAllTask()
    }

    suspend fun showToast(code: Int) {
        // The call switches to Main so it can be made from background coroutines before the toast
        // is shown.
        withContext(Dispatchers.Main) {
            showErrorToast(code)
        }
    }

    interface CallBack {
        fun callBack(result: String?)
    }

    /**
     * This is like CallBack, but it also passes isFinish so callers can tell partial results from
     * the final one.
     */
    interface PartCallBack {
        fun callBack(result: String?, isFinish: Boolean)
    }

}
