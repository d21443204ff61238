/*
 * Wraps the OTek agent SDK as a process-wide singleton. It initializes the SDK for the paired
 * device, then runs speech recognition, translation, text-to-speech, chat and image-generation
 * sessions through AgentApi controllers. Initialization derives a device id, stores
 * AiConstants.larkAiInfo in info and, on success, queries the user's products. Every method that
 * builds a controller returns early while info is null, so initSdk must run first. Microphone
 * sessions start PcmRecorder and register the one shared pcmCallBack, which copies each chunk to
 * every controller whose is* flag is set. SDK results arrive through AgentCallback and are mapped
 * to integer type codes for the caller's callback interfaces.
 */
package com.valrenor.freefit.module.lark.util

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.peldenix.oa.OTek
import com.peldenix.oa.core.agent.AgentApi
import com.peldenix.oa.core.agent.AgentCallback
import com.peldenix.oa.core.agent.AgentFactory
import com.peldenix.oa.core.agent.data.AgentConfig
import com.peldenix.oa.core.agent.data.AgentError
import com.peldenix.oa.core.agent.data.AgentRequest
import com.peldenix.oa.core.agent.data.AgentResult
import com.peldenix.oa.core.data.AudioFormat
import com.peldenix.oa.core.data.InputFormat
import com.peldenix.oa.core.data.InputType
import com.peldenix.oa.core.data.Ratio
import com.peldenix.oa.core.data.RecognitionConfig
import com.peldenix.oa.core.data.SourceType
import com.peldenix.oa.core.init.data.DeviceConfig
import com.peldenix.oa.core.init.data.InitConfig
import com.valrenor.bluetoothlib.util.ByteUtil
import com.valrenor.bluetoothlib.util.SPUtils
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.ifly.util.AiFileUtil
import com.valrenor.freefit.module.ifly.util.MediaPlayerUtils
import com.valrenor.freefit.module.ifly.util.PcmRecorder
import com.valrenor.freefit.net.bean.request.AiDeviceInfoRequest
import com.valrenor.freefit.utils.RxSchedulers
import com.valrenor.freefit.widget.dialog.ConfirmDialog
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.ArrayList

/**
 * Holds one controller reference per feature, and starting a feature replaces that feature's
 * reference. Each stop and destroy method clears the matching flag, which stops the shared
 * recorder callback from feeding that controller. Because this is an object, all of this state is
 * shared by every screen that uses it.
 */
object NewLarkAiViewModel : ViewModel() {
    /**
     * Set by both initSdk overloads; queryProducts uploads it after a successful product query.
     */
    private var deviceId: String? = null
    private var chatController: AgentApi? = null
    private var translationController: AgentApi? = null
    private var drawController: AgentApi? = null
    private var bilingualSpeakController: AgentApi? = null

    /**
     * These flags decide where pcmCallBack writes recorded PCM and whether a sound level is
     * reported. The stop methods call stopRecognition only while the flag is still set, then clear
     * it.
     */
    private var isChat = false
    private var isTranslation = false
    private var isDraw = false
    private var isBilingualSpeak = false
    /**
     * Receives the level of each recorded chunk while any session flag is set.
     */
    private var dbCallBack: PcmDBCallBack? = null

    /**
     * Only showDialog sets and clears this reference.
     */
    private var confirmDialog: ConfirmDialog? = null

    /**
     * Copied from AiConstants in initSdk(deviceId). Its fields choose the agent for each feature,
     * and while it is null every controller-building method returns without doing anything.
     */
    private var info: LarkAiInfo? = null

    @JvmStatic
    fun initSdk() {
        viewModelScope.launch {
            var macNoColon = ""
            try {
                // Any exception while reading or reformatting the stored MAC leaves macNoColon
                // empty, and the length check below then rejects it.
                val macRaw = Hawk.get("DEVICE", "")
                val macFormatted = formatZkMacAddress(macRaw ?: "")
                macNoColon = macFormatted.replace(":", "")
            } catch (e: Exception) {
                // 获取失败时按空地址处理
            }

            // A colon-separated MAC such as "AA:BB:CC:DD:EE:FF" loses its five colons and leaves
            // 12 hex digits. An empty or short value fails here, and no SDK initialization
            // happens.
            if (macNoColon.length != 12) {
                return@launch // MAC 地址格式不正确，直接返回
            }

            var firmwareInt = 0
            try {
                val rawDevicePlateFirmware = SPUtils.getDevicePlateFirmware()
                // Masking with 0xFFFF keeps only the low 16 bits, so the %04X format below always
                // yields exactly four hex digits. For example, 70000 becomes 4464, printed "1170",
                // and -1 becomes "FFFF". If the conversion throws, the value stays 0 and prints
                // "0000".
                firmwareInt = rawDevicePlateFirmware.toInt() and 0xFFFF
            } catch (e: Exception) {
                // 固件版本无法解析时使用 0
            }

            val firmwareHex = String.format("%04X", firmwareInt)
            // Four firmware digits plus twelve MAC digits give a 16-character lowercase id.
            // Firmware 258 with MAC "AA:BB:CC:DD:EE:FF" gives "0102aabbccddeeff".
            val deviceIdResult = (firmwareHex + macNoColon).lowercase()
            deviceId = deviceIdResult
            println("devlog-------deviceId==$deviceId")
            // The assertion relies on deviceId having been assigned on the line above, in the same
            // coroutine.
            initSdk(deviceId!!)
        }
    }

    @JvmStatic
    fun initSdk(deviceId: String) {
        // Can also be called directly with a ready id, which skips the MAC and firmware
        // derivation. The id is stored before the SDK call so that queryProducts can upload it
        // later.
        this.deviceId = deviceId
        println("devlog------------deviceId==$deviceId")
        val phone = Hawk.get("PHONE","")
        // info is set before OTek.initialize reports back, so the feature methods pass their null
        // check even if initialization later fails.
        info = AiConstants.larkAiInfo
        val initConfig = InitConfig(
            info!!.channelId,
            info!!.appKey,
            DeviceConfig(deviceId)
        ).apply {
            // The app user id is the stored phone number. When that is null or empty, the stored
            // email is used instead, with a fixed default if no email is stored either.
            appUuid = if (phone.isNullOrEmpty()) Hawk.get("EMAIL","123@gamail.com") else phone
        }
        // Success continues straight into queryProducts, which is where App.aiIsConnected becomes
        // true. Failure only clears that flag and logs.
        OTek.initialize(
            App.getInstance(),
            initConfig,
            {
                println("devlog--------initialize onSuccess")
                queryProducts()
            },
            { code, message ->
                val msg = "devlog---------initialize onFailure: code==$code--$message"
                App.aiIsConnected = false
                println(msg)
            }
        )
    }

    /**
     * Returns the stored MAC unchanged unless the "is_support_ienjoy_not_screen" flag is set. With
     * the flag, the input must be the 17-character colon form: characters 0 to 14 are kept, and
     * the last byte (characters 15 and 16) is parsed as hex and XORed with 0x55. For example, "0F"
     * gives 0x0F xor 0x55 = 0x5A. The result is uppercased. Shorter input throws from substring
     * and a non-hex last byte throws from toInt; the caller in initSdk catches both.
     */
    private fun formatZkMacAddress(bleMac: String): String {
        var result = bleMac
        if (Hawk.get("is_support_ienjoy_not_screen", false)) {
            var newResult: String
            val firstHalf = result.substring(0, 15)
            val s = result.substring(15, 17)
            val secHalf = s.toInt(16) xor 0x55 // 异或 0x55
            newResult = firstHalf + ByteUtil.byteToHex(secHalf.toByte())
            newResult = newResult.uppercase()
            result = newResult
        }
        return result
    }

    /**
     * Reports the device id through the repository, with type "2" when
     * App.getInstance().isIenjoy() is true and "1" otherwise. The reply or error is only logged.
     */
    private fun uploadDeviceInfo(deviceId: String) {
        var type = ""
        type = if (App.getInstance().isIenjoy()) {
            "2"
        } else {
            "1"
        }
        App.getInstance().repository.uploadDeviceInfo(
            AiDeviceInfoRequest(
                deviceId,
                1,
                type,
                "2"
            )
        )
            .compose(RxSchedulers.rxSchedulerObservableHelper())
            .subscribe(
                { data ->
                    println("devlog---uploadDeviceId--success==${data.resultStatus}")
                },
                { error ->
                    println("devlog---uploadDeviceId--failed==$error")
                }
            )
    }

    private fun queryProducts() {
        /**
         * 查询用户套餐与剩余信息
         *
         * remNum：剩余可用量
         * expireAt：套餐到期时间
         */
        OTek.queryProducts(
            { productInfos ->
                println("devlog--------queryProducts onSuccess Info: $productInfos")
                // Reached only after successful initialization. It records which device MAC the AI
                // session is bound to, marks the connection live and uploads the device id.
                Hawk.put("ai_connect_device_mac", Hawk.get("DEVICE", ""))
                App.aiIsConnected = true
                deviceId?.let { uploadDeviceInfo(it) }
                // Only the first product's remaining amount and expiry are stored. With an empty
                // list the previously stored values remain, yet the change event below is still
                // posted.
                if (productInfos.isNotEmpty()){
                    Hawk.put("ai_time", productInfos[0].remNum)
                    Hawk.put("ai_date", productInfos[0].expireAt)
                    println("devlog---------Available time: ${productInfos[0].remNum} minutes")
                }
                EventBus.getDefault().post(EventManager.onDeviceTimeChanged())
            },
            { code, message ->
                val msg = "devlog---------queryProducts onFailure: code==$code--$message"
                App.aiIsConnected = false
                println(msg)
            }
        )
    }

    /**
     * Builds the two-way speech controller with the aiFreedomSays agent, passing both languages as
     * one comma-joined "input,output" string. When deviceId or info is missing it returns at once
     * and the previous controller stays in place.
     */
    private fun initBilingualSpeak(inputLang: String, outputLang: String) {
        if (deviceId == null || info == null){
            return
        }
        println("devlog------------deviceId==$deviceId---$inputLang---$outputLang")
        bilingualSpeakController = AgentFactory.create(
            App.getInstance(),
            AgentConfig(info!!.aiFreedomSays, "$inputLang,$outputLang")
        )
        bilingualSpeakController?.setCallback(object : AgentCallback {
            override fun onResult(result: AgentResult) {
                println("devlog---------startBilingualSpeakToText--onResult--status==${result.status}--${result.lid}--${result.utteranceId}--${result.messageId}--${result.sourceType}--${String(result.data)}")
                // Strips colons and dashes from the utterance id, so "ab-12:3" becomes "ab123".
                // The cleaned id is appended after "##" for recognized speech or "::" for agent
                // output, which lets receivers split text from id.
                val uId = result.utteranceId.replace(":","").replace("-","").trim()
                // Status 0 maps recognized speech to 3 and agent output to 5; status 1 maps them
                // to 4 and 6. Other statuses and source types are dropped.
                if (result.status == 0){
                    if (result.sourceType == SourceType.STT){
                        bilingualSpeakCallBack?.callBack(String(result.data) + "##" + uId,3,result.lid,"","")
                    }else if (result.sourceType == SourceType.AGENT){
                        bilingualSpeakCallBack?.callBack(String(result.data) + "::" + uId,5,result.lid,"","")
                    }
                }else if (result.status == 1){
                    if (result.sourceType == SourceType.STT){
                        bilingualSpeakCallBack?.callBack(String(result.data) + "##" + uId,4,result.lid,"","")
                    }else if (result.sourceType == SourceType.AGENT){
                        bilingualSpeakCallBack?.callBack(String(result.data) + "::" + uId,6,result.lid,"","")
                    }
                }
            }

            override fun onError(error: AgentError) {
                val msg = "devlog---------BilingualSpeakController--onFailure: 失败回调: messageId=${error.messageId}--${error.code}--${error.message}"
                println(msg)
                // Errors reach the caller as type 2, with the SDK's message as the text.
                bilingualSpeakCallBack?.callBack(error.message,2,"","","")
            }

            override fun onRecognitionStopped() {

            }
        })
        // Sends type 0 with empty text once the callback is attached; this is the only place code
        // 0 is produced.
        bilingualSpeakCallBack?.callBack("",0,"","","")
    }

    @JvmStatic
    fun startBilingualSpeakToText(inputLang: String, outputLang: String, bilingualSpeakCallBack: BilingualSpeakCallBack){
        println("devlog------------startBilingualSpeakToText---$inputLang---$outputLang")
        initBilingualSpeak(inputLang, outputLang)
        this.bilingualSpeakCallBack = bilingualSpeakCallBack
        isBilingualSpeak = true
        // Starts the shared recorder and points it at pcmCallBack, which forwards each chunk to
        // this controller because isBilingualSpeak is already set.
        PcmRecorder.startRecording(-1,1024)
        PcmRecorder.setPcmCallBack(pcmCallBack)
        // Audio written to the controller is declared as raw 16 kHz, 16-bit, mono PCM.
        val recogConfig = RecognitionConfig.builder()
            .setAudioFormat(AudioFormat.RAW_16KHZ_16BIT_MONO_PCM)
            .build()
        bilingualSpeakController?.startRecognition(recogConfig)
    }

    fun stopBilingualSpeakToText(){
        // Leaves the recorder running and the controller alive. Clearing the flag is what stops
        // pcmCallBack from writing further chunks to it.
        if (isBilingualSpeak){
            bilingualSpeakController?.stopRecognition()
        }
        isBilingualSpeak = false
    }

    @JvmStatic
    fun destroyBilingualSpeak() {
        // Every microphone session starts this same PcmRecorder, so stopping it here affects any
        // other session still flagged. The controller is destroyed, but its reference is kept.
        isBilingualSpeak = false
        PcmRecorder.stopRecording()
        bilingualSpeakController?.destroy()
    }

    @JvmStatic
    fun translate(speechText: String, inputLang: String, outputLang: String, callBack: (String) -> Unit) {
        // Creates a fresh, unstored controller on each call for one-shot text translation with the
        // aiSimultaneousInterpretation agent. When info is null the input is ignored and the
        // callback never runs.
        if (info == null){
            return
        }
        val controller = AgentFactory.create(
            App.getInstance(),
            AgentConfig(info!!.aiSimultaneousInterpretation, inputLang)
        )

        controller.setCallback(object : AgentCallback {
            override fun onResult(result: AgentResult) {
                // Only the status-1 agent result is delivered; recognized text and status-0
                // results are ignored.
                if (result.status == 1 && result.sourceType == SourceType.AGENT){
                    callBack(String(result.data))
                }
            }

            override fun onError(error: AgentError) {
                val msg = "devlog---------translateController--onFailure: 失败回调: messageId=${error.messageId}--${error.code}--${error.message}"
                println(msg)
                // Error messages go through the same callback as translations, so the caller
                // receives one string either way.
                callBack(error.message)
            }

            override fun onRecognitionStopped() {

            }
        })
        controller.run(
            AgentRequest.builder()
                .setInputType(InputType.TEXT_BLOCK_BYTES)
                .setInputFormat(InputFormat.TEXT)
                .setData(speechText.toByteArray())
                .setOutputLanguage(outputLang)
                .build()
        )
    }

    @JvmStatic
    fun getTTs(speechText: String, inputLang: String, utteranceId: String, callBack: (Boolean,Int) -> Unit): String?{
        // Synthesizes speech for text with the aiTextToTTS agent and returns whatever
        // controller.run returns, or null when info is missing.
        if (info == null){
            return null
        }
        val controller = AgentFactory.create(
            App.getInstance(),
            AgentConfig(info!!.aiTextToTTS, inputLang)
        )
        // Collects status-0 TTS chunks in arrival order. The status-1 TTS result triggers the
        // save, which writes "tts<utteranceId>.wav".
        val pcmData = arrayListOf<ByteArray>()
        controller.setCallback(object : AgentCallback {
            override fun onResult(result: AgentResult) {
                println("devlog---------getTTs--onResult--status==${result.status}--${result.durationMs}--${utteranceId}--${result.messageId}--${result.sourceType}--${String(result.data)}")
                if (result.sourceType == SourceType.TTS){
                    if (result.status == 0){
                        pcmData.add(result.data)
                    }else if (result.status == 1){
                        saveToAudio(utteranceId,pcmData,callBack)
                    }
                }
            }

            override fun onError(error: AgentError) {
                val msg = "devlog---------getTTs--onFailure: 失败回调: messageId=${error.messageId}--${error.code}--${error.message}"
                println(msg)
                // Failure reports false with a duration of 0.
                callBack(false,0)
            }

            override fun onRecognitionStopped() {
                println("devlog---------getTTs--onRecognitionStopped")
            }
        })
        return controller.run(
            AgentRequest.builder()
                .setInputType(InputType.TEXT_BLOCK_BYTES)
                .setInputFormat(InputFormat.TEXT)
                .setData(speechText.toByteArray())
                .build()
        )
    }

    @JvmStatic
    fun saveToAudio(messageId: String, pcmData: ArrayList<ByteArray>, callBack: (Boolean,Int) -> Unit){
        // Writes the chunks through AiFileUtil under the given name, then reports the save result
        // together with a duration computed from the chunk sizes.
        AiFileUtil.savaPcmData("tts$messageId.wav", pcmData, object : AiFileUtil.CallBack {
            override fun callBack(result: Boolean) {
                // Dividing the total bytes by 32 gives milliseconds for 16 kHz, 16-bit mono audio
                // (16 two-byte samples per ms), so 32000 bytes give 1000. The duration is computed
                // and sent even when the save failed.
                val timeMs = (pcmData.sumOf { it.size } / 16f / 2f).toInt()
                callBack(result, timeMs)
                println("devlog-----------savaPcmData------$isChat--$isTranslation")
            }

        })
    }

    @JvmStatic
    fun startSpeechToText(inputLang: String, outputLang: String, aiCallBack: AiCallBack) {
        // Live speech translation from the microphone: recognized text and translated output are
        // streamed to aiCallBack as they arrive.
        if (info == null){
            return
        }
        // Setting the flag makes pcmCallBack write each recorder chunk to translationController.
        isTranslation = true
        PcmRecorder.startRecording(-1)
        PcmRecorder.setPcmCallBack(pcmCallBack)
        translationController = AgentFactory.create(
            App.getInstance(),
            AgentConfig(info!!.aiSimultaneousInterpretation, inputLang)
        )
        translationController?.setCallback(object : AgentCallback {
            override fun onResult(result: AgentResult) {
                println("devlog---------startSpeechToText--onResult--status==${result.status}--${result.lid}--${result.utteranceId}--${result.messageId}--${result.sourceType}--${String(result.data)}")
                // Status-0 results are checked against lastUtteranceId, which only status-1
                // results update, so a status-0 result arriving after its utterance completed is
                // dropped. Status 0 maps STT to 3 and agent to 5; status 1 maps them to 4 and 6.
                if (result.status == 0) {
                    // 如果 utteranceId 和上一次的相同，直接返回
                    if (result.utteranceId == lastUtteranceId) {
                        return
                    }

                    if (result.sourceType == SourceType.STT) {
                        aiCallBack.callBack(String(result.data), 3, result.utteranceId)
                    } else if (result.sourceType == SourceType.AGENT) {
                        aiCallBack.callBack(String(result.data), 5, result.utteranceId)
                    }
                } else if (result.status == 1) {
                    if (result.sourceType == SourceType.STT) {
                        aiCallBack.callBack(String(result.data), 4, result.utteranceId)
                    } else if (result.sourceType == SourceType.AGENT) {
                        aiCallBack.callBack(String(result.data), 6, result.utteranceId)
                    }
                    // Remembered even when the source type was neither STT nor AGENT.
                    lastUtteranceId = result.utteranceId
                }
            }

            override fun onError(error: AgentError) {
                val msg =
                    "devlog---------translationController--onFailure: 失败回调: messageId=${error.messageId}--${error.code}--${error.message}"
                println(msg)
                // The third argument is the utterance id on results and empty on error.
                aiCallBack.callBack(error.message,2, "")
            }

            override fun onRecognitionStopped() {

            }
        })

        // The output language goes in the recognition config; the agent config carries only the
        // input language.
        val recogConfig = RecognitionConfig.builder()
            .setAudioFormat(AudioFormat.RAW_16KHZ_16BIT_MONO_PCM)
            .setOutputLanguage(outputLang)
            .build()

        translationController?.startRecognition(recogConfig)
    }

    @JvmStatic
    fun startAudioToText(file: File,inputLang: String,callBack: (String,Int,String) -> Unit){
        // Recognizes speech with the aiSimultaneousInterpretation agent and forwards only
        // recognized text: 3 for status 0, 4 for status 1, and 2 with the error message on
        // failure.
        if (info == null){
            return
        }
        translationController = AgentFactory.create(
            App.getInstance(),
            AgentConfig(info!!.aiSimultaneousInterpretation, inputLang)
        )
        translationController?.setCallback(object : AgentCallback {
            override fun onResult(result: AgentResult) {
                println("devlog---------startAudioToText--onResult--status==${result.status}--${result.lid}--${result.utteranceId}--${result.messageId}--${result.sourceType}--${String(result.data)}")
                if (result.status == 0) {
                    if (result.sourceType == SourceType.STT){
                        callBack(String(result.data), 3, result.utteranceId)
                    }
                } else if (result.status == 1) {
                    if (result.sourceType == SourceType.STT){
                        callBack(String(result.data), 4, result.utteranceId)
                    }
                }
            }

            override fun onError(error: AgentError) {
                val msg =
                    "devlog---------translationController--onFailure: 失败回调: messageId=${error.messageId}--${error.code}--${error.message}"
                println(msg)
                callBack(error.message,2, "")
            }

            override fun onRecognitionStopped() {

            }
        })
        viewModelScope.launch(Dispatchers.IO) {
        }
    }

    fun stopSpeechToText(){
        // Ends recognition without stopping the recorder or destroying the controller.
        if (isTranslation){
            translationController?.stopRecognition()
        }
        isTranslation = false
    }

    @JvmStatic
    fun destroyTranslation() {
        // Unlike stopSpeechToText, this also stops the recorder and destroys the controller; the
        // reference is kept.
        isTranslation = false
        translationController?.destroy()
        PcmRecorder.stopRecording()
    }

    @JvmStatic
    fun getChatMessageForChat(inputLang: String,requestStr: String,conversationId: String = "",chatCallBack: ChatCallBack?) {
        // Sends one text message to the aiConversation agent and replaces the stored
        // chatController. conversationId becomes the request's context id (empty by default), and
        // each result hands its contextId back to the caller. Codes: 3 and 4 for recognized text,
        // 8 and 9 for the agent reply (status 0 and 1), and 2 on error with the error's messageId.
        if (info == null){
            return
        }
        // Setting isChat here also makes pcmCallBack write recorder chunks to this controller.
        isChat = true
        chatController = AgentFactory.create(
            App.getInstance(),
            AgentConfig(info!!.aiConversation, inputLang)
        )
        chatController?.setCallback(object : AgentCallback {
            override fun onResult(result: AgentResult) {
                println("devlog---------getChatMessageForChat--onResult--status==${result.status}--${result.lid}--${result.utteranceId}--${result.messageId}--${result.sourceType}--${String(result.data)}")
                if (result.status == 0) {
                    if (result.sourceType == SourceType.STT){
                        chatCallBack?.callBack(String(result.data), 3,result.contextId,result.messageId)
                    }else if (result.sourceType == SourceType.AGENT){
                        chatCallBack?.callBack(String(result.data), 8,result.contextId,result.messageId)
                    }
                } else if (result.status == 1) {
                    if (result.sourceType == SourceType.STT){
                        chatCallBack?.callBack(String(result.data), 4,result.contextId,result.messageId)
                    }else if (result.sourceType == SourceType.AGENT){
                        chatCallBack?.callBack(String(result.data), 9,result.contextId,result.messageId)
                    }
                }
            }

            override fun onError(error: AgentError) {
                val msg =
                    "devlog---------chatMessageForChat--onFailure: 失败回调: messageId=${error.messageId}--${error.code}--${error.message}"
                println(msg)
                chatCallBack?.callBack(error.message,2, "",error.messageId)
            }

            override fun onRecognitionStopped() {

            }
        })
        val recogConfig = AgentRequest.builder()
            .setInputType(InputType.TEXT_BLOCK_BYTES)
            .setInputFormat(InputFormat.TEXT)
            .setData(requestStr.toByteArray())
            .setOutputLanguage(inputLang)
            .setContextId(conversationId)
            .build()
        chatController?.run(recogConfig)
    }

    @JvmStatic
    fun startChatMessageForAudio(inputLang: String,conversationId: String = "",chatCallBack: ChatCallBack?) {
        // Voice chat from the phone microphone with the aiConversation agent. The agent's speech
        // comes back as Base64 chunks for the caller to play.
        if (info == null){
            return
        }
        isChat = true
        PcmRecorder.startRecording(-1)
        PcmRecorder.setPcmCallBack(pcmCallBack)
        chatController = AgentFactory.create(
            App.getInstance(),
            AgentConfig(info!!.aiConversation, inputLang)
        )
        chatController?.setCallback(object : AgentCallback {
            override fun onResult(result: AgentResult) {
                println("devlog---------startChatMessageForAudio--onResult--status==${result.status}--${result.lid}--${result.contextId}--${result.messageId}--${result.sourceType}--${String(result.data)}")
                if (result.status == 0) {
                    when(result.sourceType){
                        SourceType.STT -> {
                            // Recognized text is passed on only while isChat is set. After
                            // stopAudioAndGetChatMessage clears it, late STT results are dropped
                            // while agent text and speech keep arriving.
                            if (isChat) {
                                chatCallBack?.callBack(String(result.data), 3,result.contextId,result.messageId)
                            }
                        }
                        SourceType.AGENT -> {
                            chatCallBack?.callBack(String(result.data), 8,result.contextId,result.messageId)
                        }
                        SourceType.TTS -> {
                            // Each status-0 speech chunk is encoded with Base64.DEFAULT, which
                            // inserts line breaks, and sent as type 7.
                            chatCallBack?.callBack(Base64.encodeToString(result.data, Base64.DEFAULT), 7,result.contextId,result.messageId)
                        }
                        else -> {

                        }
                    }
                } else if (result.status == 1) {
                    when(result.sourceType){
                        SourceType.STT -> {
                            if (isChat) {
                                chatCallBack?.callBack(String(result.data), 4,result.contextId,result.messageId)
                            }
                        }
                        SourceType.AGENT -> {
                            chatCallBack?.callBack(String(result.data), 9,result.contextId,result.messageId)
                        }
                        SourceType.TTS -> {
                            // The literal text "isFinish()" with type 7 marks the end of the
                            // speech stream, so callers tell it apart from Base64 chunks by
                            // content.
                            chatCallBack?.callBack("isFinish()", 7,result.contextId,result.messageId)
                        }
                        else -> {

                        }
                    }
                }
            }
            override fun onError(error: AgentError) {
                val msg =
                    "devlog---------chatMessageForAudio--onFailure-audio: 失败回调: messageId=${error.messageId}--${error.code}--${error.message}"
                println(msg)
                chatCallBack?.callBack(error.message,2, "",error.messageId)
            }

            override fun onRecognitionStopped() {

            }
        })
        // The context id continues an earlier conversation; the default empty string is passed
        // through unchanged.
        val recogConfig = RecognitionConfig.builder()
            .setAudioFormat(AudioFormat.RAW_16KHZ_16BIT_MONO_PCM)
            .setOutputLanguage(inputLang)
            .setContextId(conversationId)
            .build()
        chatController?.startRecognition(recogConfig)
    }

    @JvmStatic
    fun startChatMessageForDeviceAudio(inputLang: String,conversationId: String,chatCallBack: ChatCallBack?,callBack: (Boolean,Int) -> Unit){
        // Chat driven by audio that the caller supplies through sendPcmData(0, ...) instead of the
        // recorder, using the aiConversationEmo agent. Text is mapped as in
        // startChatMessageForAudio, but STT is not gated on isChat. Speech is not forwarded; it is
        // saved to a file and reported through callBack.
        if (info == null){
            return
        }
        isChat = true
        chatController = AgentFactory.create(
            App.getInstance(),
            AgentConfig(info!!.aiConversationEmo, inputLang)
        )
        // One list per call collects every status-0 TTS chunk for this controller. On a status-1
        // TTS result the list is saved as "tts<messageId>.wav", and callBack receives the success
        // flag and duration.
        val pcmData = arrayListOf<ByteArray>()
        chatController?.setCallback(object : AgentCallback {
            override fun onResult(result: AgentResult) {
                println("devlog---------startChatMessageForDeviceAudio--onResult--status==${result.status}--${result.lid}--${result.contextId}--${result.messageId}--${result.sourceType}--${String(result.data)}")
                if (result.status == 0) {
                    when (result.sourceType) {
                        SourceType.STT -> {
                            chatCallBack?.callBack(String(result.data), 3,result.contextId,result.messageId)
                        }
                        SourceType.AGENT -> {
                            chatCallBack?.callBack(String(result.data), 8,result.contextId,result.messageId)
                        }

                        else -> {

                        }
                    }
                } else if (result.status == 1) {
                    when (result.sourceType) {
                        SourceType.STT -> {
                            chatCallBack?.callBack(String(result.data), 4,result.contextId,result.messageId)
                        }
                        SourceType.AGENT -> {
                            chatCallBack?.callBack(String(result.data), 9,result.contextId,result.messageId)
                        }

                        else -> {

                        }
                    }
                }
                // TTS results are handled only in this check, because the when blocks above ignore
                // them.
                if (result.sourceType == SourceType.TTS){
                    if (result.status == 0){
                        pcmData.add(result.data)
                    }else if (result.status == 1){
                        saveToAudio(result.messageId,pcmData,callBack)
                    }
                }
            }

            override fun onError(error: AgentError) {
                val msg =
                    "devlog---------ChatMessageForDeviceAudio--onFailure-audio: 失败回调: messageId=${error.messageId}--${error.code}--${error.message}"
                println(msg)
                chatCallBack?.callBack(error.message,2, "",error.messageId)
            }

            override fun onRecognitionStopped() {

            }
        })
        val recogConfig = RecognitionConfig.builder()
            .setAudioFormat(AudioFormat.RAW_16KHZ_16BIT_MONO_PCM)
            .setOutputLanguage(inputLang)
            .setContextId(conversationId)
            .build()
        chatController?.startRecognition(recogConfig)
    }

    @JvmStatic
    fun sendPcmData(type: Int, pcmData: ByteArray) {
        // Routes externally supplied audio: type 0 to the chat controller, 1 to the translation
        // controller, and any other type is ignored. Flags are not checked here. Each write gets a
        // copy, so the caller may reuse its buffer.
        println("devlog-----------type==$type---${pcmData.size}--$isChat")
        when (type) {
            0 -> {
                chatController?.write(pcmData.copyOf())
            }
            1 -> {
                translationController?.write(pcmData.copyOf())
            }
        }
    }

    @JvmStatic
    fun stopAudioAndGetChatMessage(){
        // Stops the recorder before ending recognition. The controller is not destroyed, so its
        // callback stays attached.
        PcmRecorder.stopRecording()
        if (isChat){
            chatController?.stopRecognition()
        }
        isChat = false
    }

    /**
     * Destroys the controller, if one is stored, and always drops the reference.
     * A later chat therefore always builds a new controller.
     */
    @JvmStatic
    fun destroyChatMessageForChat(){
        chatController?.destroy()
        chatController = null
        // Also stops the shared recorder.
        PcmRecorder.stopRecording()
        isChat = false
    }

    @JvmStatic
    fun startSpeechBitmap(inputLang: String, width: Int, height: Int, bitmapCallBack: BitmapCallBack){
        // Generates an image from a spoken description with the aiCreateBitmap agent, at a size
        // derived by getDrawDimension. Every STT result, whatever its status, is sent as (null,
        // text). The status-1 agent result is decoded with BitmapFactory and sent as (bitmap,
        // null), and errors send (null, null).
        if (info == null){
            return
        }
        isDraw = true
        PcmRecorder.startRecording(-1)
        PcmRecorder.setPcmCallBack(pcmCallBack)
        drawController = AgentFactory.create(
            App.getInstance(),
            AgentConfig(info!!.aiCreateBitmap, inputLang)
        )
        drawController?.setCallback(object : AgentCallback {
            override fun onResult(result: AgentResult) {
                println("devlog---------startSpeechBitmap--onResult--status==${result.status}--${result.lid}--${result.contextId}--${result.messageId}--${result.sourceType}--${String(result.data)}")
                if(result.sourceType == SourceType.STT){
                    bitmapCallBack.callBack(null,String(result.data))
                }
                if (result.status == 1 && result.sourceType == SourceType.AGENT) {
                    // decodeByteArray returns null for bytes it cannot decode, so a final result
                    // can also arrive as (null, null), the same as an error.
                    val bitmap = BitmapFactory.decodeByteArray(result.data, 0, result.data.size)
                    bitmapCallBack.callBack(bitmap, null)
                }
            }
            override fun onError(error: AgentError) {
                val msg =
                    "devlog---------startSpeechBitmap--onFailure-audio: 失败回调: messageId=${error.messageId}--${error.code}--${error.message}"
                println(msg)
                bitmapCallBack.callBack(null,null)
            }

            override fun onRecognitionStopped() {

            }
        })
        val recogConfig = RecognitionConfig.builder()
            .setAudioFormat(AudioFormat.RAW_16KHZ_16BIT_MONO_PCM)
            .setDrawResolution(getDrawDimension(width, height))
            .build()
        drawController?.startRecognition(recogConfig)
    }

    @JvmStatic
    fun stopSpeechAndCreateBitmap() {
        // The controller is kept here, unlike in destroyCreateBitmap.
        PcmRecorder.stopRecording()
        if (isDraw) {
            drawController?.stopRecognition()
        }
        isDraw = false
    }

    @JvmStatic
    fun createBitmap(
        inputLang: String,
        content: String,
        width: Int,
        height: Int,
        bitmapCallBack: BitmapCallBack
    ) {
        // Text-to-image: the callback mapping matches startSpeechBitmap, but the description is
        // sent as one text request and no recorder is started. isDraw is still set, so pcmCallBack
        // would write any recorder chunks to this controller.
        if (info == null){
            return
        }
        isDraw = true
        drawController = AgentFactory.create(
            App.getInstance(),
            AgentConfig(info!!.aiCreateBitmap, inputLang)
        )
        drawController?.setCallback(object : AgentCallback {
            override fun onResult(result: AgentResult) {
                println("devlog---------createBitmap--onResult--status==${result.status}--${result.lid}--${result.contextId}--${result.messageId}--${result.sourceType}--${String(result.data)}")
                if(result.sourceType == SourceType.STT){
                    bitmapCallBack.callBack(null,String(result.data))
                }
                if (result.status == 1 && result.sourceType == SourceType.AGENT) {
                    val bitmap = BitmapFactory.decodeByteArray(result.data, 0, result.data.size)
                    bitmapCallBack.callBack(bitmap, null)
                }
            }

            override fun onError(error: AgentError) {
                val msg =
                    "devlog---------createBitmap--onFailure-audio: 失败回调: messageId=${error.messageId}--${error.code}--${error.message}"
                println(msg)
                bitmapCallBack.callBack(null,null)
            }

            override fun onRecognitionStopped() {

            }
        })
        val request = AgentRequest.builder()
            .setInputType(InputType.TEXT_BLOCK_BYTES)
            .setInputFormat(InputFormat.TEXT)
            .setData(content.toByteArray())
            .setDrawResolution(getDrawDimension(width, height))
            .build()
        drawController?.run(request)
    }

    /**
     * 当宽度小于 256 时，宽度放大至 256，高度按同一比例放大，且不超过 768。
     * 当高度小于 256 时，高度放大至 256，宽度按同一比例放大，且不超过 768。
     */
    private fun getDrawDimension(width0: Int, height0: Int): Ratio {
        var width = width0
        var height = height0

        // Worked examples: (128, 300) has scale 2 and becomes 256 x 600. (100, 50) first becomes
        // 256 x 128, then the height step scales by 2 to give 512 x 256. (1000, 100) has scale
        // 2.56, so the width becomes 2560 and is capped, giving 768 x 256. Sizes already at least
        // 256 on both sides, such as 1024 x 1024, are returned unchanged.
        if (width < 256) {
            // A zero width gives an infinite scale; Float infinity converts to Int.MAX_VALUE,
            // which the cap then turns into 768.
            val scale = 256f / width
            width = 256
            // The 768 cap applies only to the side scaled along with the other, never to the side
            // set to 256.
            height = (height * scale).toInt().coerceAtMost(768)
        }

        if (height < 256) {
            val scale = 256f / height
            height = 256
            width = (width * scale).toInt().coerceAtMost(768)
        }
        println("devlog-------width==$width--$height")
        return Ratio.of(width, height)
    }

    @JvmStatic
    fun destroyCreateBitmap() {
        // Unlike stopSpeechAndCreateBitmap, this destroys and drops the controller and stops the
        // recorder.
        isDraw = false
        drawController?.destroy()
        drawController = null
        PcmRecorder.stopRecording()
    }

    @JvmStatic
    fun stopPlay(){
        // Delegates to MediaPlayerUtils; no method in this object starts playback.
        MediaPlayerUtils.stopPlay()
    }

    @JvmStatic
    fun setDBCallBack(dbCallBack: PcmDBCallBack) {
        // Replaces any earlier listener; only one is held at a time.
        this.dbCallBack = dbCallBack
    }

    /**
     * The third argument carries the result's utteranceId, or an empty string on error. Codes in
     * use are 2 for error, 3 and 4 for recognized text, and 5 and 6 for agent output.
     */
    interface AiCallBack{
        fun callBack(result: String?, type: Int, language: String)
    }

    /**
     * Codes in use are 2 for error, 3 and 4 for recognized text, 7 for speech (a Base64 chunk or
     * "isFinish()"), and 8 and 9 for the agent reply, for status 0 and 1 respectively.
     */
    interface ChatCallBack{
        fun callBack(result: String?, type: Int,contextId: String,messageId: String)
    }

    /**
     * Either argument may be null: text only for recognized speech, a bitmap only for the final
     * image, and both null on error or failed decode.
     */
    interface BitmapCallBack{
        fun callBack(bitmap: Bitmap?,content: String?)
    }

    /**
     * Only the first three arguments carry data here; the last two are always passed as empty
     * strings. result holds the text followed by "##" or "::" and the cleaned utterance id.
     */
    interface BilingualSpeakCallBack{
        fun callBack(result: String?, type: Int,language: String,translationLanguage: String,translationText: String)
    }

    /**
     * Set by startBilingualSpeakToText and read by the controller callback built in
     * initBilingualSpeak.
     */
    private var bilingualSpeakCallBack: BilingualSpeakCallBack? = null
    interface PcmDBCallBack{
        fun callBack(db: Float)
    }

    /**
     * A single lazily created listener shared by all microphone sessions. Each active session's
     * controller gets its own copy of every chunk, so sessions flagged at the same time all
     * receive the same audio.
     */
    private val pcmCallBack by lazy {
        object : PcmRecorder.PcmCallBack{
            override fun callBack(pcmData: ByteArray) {
                // 将录音数据写入当前进行中的任务
                if (isBilingualSpeak){
                    bilingualSpeakController?.write(pcmData.copyOf())
                }
                if (isTranslation){
                    translationController?.write(pcmData.copyOf())
                }
                if (isChat) {
                    chatController?.write(pcmData.copyOf())
                }
                if (isDraw) {
                    drawController?.write(pcmData.copyOf())
                }
                // The level is reported once per chunk, and only while some session flag is set.
                if (isDraw || isChat || isBilingualSpeak|| isTranslation){
                    dbCallBack?.callBack(PcmRecorder.calculateMaxAmplitude(pcmData))
                }
            }
        }
    }
    /**
     * Only startSpeechToText reads and writes this value. It starts empty and is not reset between
     * sessions.
     */
    private var lastUtteranceId: String = ""
    /**
     * Shows a blocking dialog with the remaining-usage text. A missing or finishing activity is
     * ignored, and no second dialog is built while one is stored.
     */
    private fun showDialog(context: Activity?){
        if (context == null || context.isFinishing){
            return
        }
        if (confirmDialog == null) {
            context.runOnUiThread {
                confirmDialog = ConfirmDialog(context)
                confirmDialog?.setContent(context.getString(R.string.remaining_usage_time))
                // Clicking finishes the activity and clears the reference, so a later call can
                // build a new dialog.
                confirmDialog?.setOnclickLisenter {
                    context.finish()
                    confirmDialog = null
                }
                // Neither outside touches nor the back action dismiss the dialog, so the button is
                // the only way out.
                confirmDialog?.setCanceledOnTouchOutside(false)
                confirmDialog?.setCancelable(false)
                confirmDialog?.show()
            }
        }
    }

    /**
     * Holds at most one pending send per id; each entry is removed once its send runs.
     */
    private val sendJobs = mutableMapOf<Int, Job>()
    fun trySendTranslate(id: Int, translate: String, device: FreeFitDevice?){
        // Debounces per id: each call cancels the earlier pending send for that id and schedules a
        // new one 500 ms later on the main thread. Calls for id 1 at 0, 200 and 400 ms send only
        // the third text, at about 900 ms.
        sendJobs[id]?.cancel() // 取消旧的 Job

        val newJob = CoroutineScope(Dispatchers.Main).launch {
            delay(500)
            // With a null device nothing is sent, but the entry is still removed.
            device?.setAiTranslateData(translate, 2)
            sendJobs.remove(id)
        }

        sendJobs[id] = newJob
    }
}
