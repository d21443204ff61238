/*
 * Bridges the app to a speech and AI SDK for four modes: bilingual speech, translation, chat and
 * image drawing, all held as shared state in one singleton. initSdk must run first, because it
 * derives the device id that every connect call needs and returns without it. Each connect call
 * builds that mode's controller and a listener that sets its isConnect flag. The start calls then
 * set the mode's active flag and feed microphone PCM from the shared PcmRecorder into that
 * controller's ASR. Recognition results pass through one shared asrListener and are turned into
 * numeric event codes for whichever callback the UI has registered.
 */
package com.valrenor.freefit.module.lark.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.util.Base64
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
import com.valrenor.freefit.utils.LanguageUtil
import com.valrenor.freefit.utils.RxSchedulers
import com.valrenor.freefit.widget.dialog.ConfirmDialog
import com.orhanobut.hawk.Hawk
import java.util.ArrayList
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import app.init.ZW
import zw.lsd.oke.asr.AsrError
import zw.lsd.oke.asr.AsrListener
import zw.lsd.oke.asr.AsrResult
import zw.lsd.oke.chat.ChatController
import zw.lsd.oke.chat.ChatListener
import zw.lsd.oke.data.ConnectConfig
import zw.lsd.oke.data.DeviceInfo
import zw.lsd.oke.data.SubscriptionInfo
import zw.lsd.oke.data.error.ChatError
import zw.lsd.oke.data.error.DrawError
import zw.lsd.oke.data.error.InitError
import zw.lsd.oke.data.error.TranslationError
import zw.lsd.oke.data.req.chat.ChatRequest
import zw.lsd.oke.data.req.draw.DrawRequest
import zw.lsd.oke.data.req.tws.TranslationRequest
import zw.lsd.oke.data.resp.chat.ChatAudioResult
import zw.lsd.oke.data.resp.chat.ChatTextResult
import zw.lsd.oke.data.resp.draw.DrawImageResult
import zw.lsd.oke.data.resp.draw.DrawTextResult
import zw.lsd.oke.data.resp.translate.TranslateAudioResult
import zw.lsd.oke.data.resp.translate.TranslateTextResult
import zw.lsd.oke.draw.DrawController
import zw.lsd.oke.draw.DrawListener
import zw.lsd.oke.enums.DrawWidthHeightRatio
import zw.lsd.oke.enums.ImageFormat
import zw.lsd.oke.enums.PaymentModel
import zw.lsd.oke.enums.Region
import zw.lsd.oke.enums.ReqType
import zw.lsd.oke.enums.SmartCode
import zw.lsd.oke.enums.TtsTimbre
import zw.lsd.oke.translate.TranslationCallback
import zw.lsd.oke.translate.TranslationController
import zw.lsd.oke.translate.bilingual.BilingualSpeakController

object LarkAiViewModel : ViewModel() {
    /**
     * Each controller is replaced by a fresh instance on every connect call for its mode; the
     * update*Language methods destroy the old one before reconnecting.
     */
    private var bilingualSpeakController: BilingualSpeakController? = null
    private var chatController: ChatController? = null
    private var translationController: TranslationController? = null
    private var drawController: DrawController? = null
    /**
     * Holds the last request id passed to translate or translateBilingualSpeak; only stored here,
     * not read by the shown code.
     */
    var id: Int = 0
    @JvmStatic
    var isConnectTranslation = false
    @JvmStatic
    var isConnectChat = false
    var isConnectDraw = false
    @JvmStatic
    var isConnectBilingualSpeak = false
    /**
     * Built by initSdk() as four hex digits of firmware version followed by the twelve MAC digits,
     * all lowercase; connect methods return early while it is null.
     */
    private var deviceId: String? = null
    /**
     * The flags without "Connect" mean recognition is currently requested for that mode; they
     * decide which controller receives PCM and which callback the shared ASR listener reports to.
     */
    private var isChat = false
    private var isTranslation = false
    private var isDraw = false
    private var isBilingualSpeak = false
    /**
     * Set by stopAudioAndGetChatMessage so that the next final chat recognition result also clears
     * isChat, ending PCM delivery to the chat ASR.
     */
    private var isStop = false
    private var chatCallBack: ChatCallBack? = null
    private var aiCallBack: AiCallBack? = null
    private var bilingualSpeakCallBack: BilingualSpeakCallBack? = null
    private var bitmapCallBack: BitmapCallBack? = null
    private var dbCallBack: PcmDBCallBack? = null
    private var confirmDialog: ConfirmDialog? = null

    /**
     * Receives every chunk from PcmRecorder and copies it into each mode whose connected and
     * active flags are both set, so several modes can be fed at once; each write gets its own
     * clone of the array.
     */
    private val pcmCallBack = object : PcmRecorder.PcmCallBack {
        override fun callBack(pcmData: ByteArray) {
            if (isConnectBilingualSpeak && isBilingualSpeak) {
                bilingualSpeakController?.asrService?.asr?.write(pcmData.clone())
            }
            if (isConnectTranslation && isTranslation) {
                translationController?.asrService?.asr?.write(pcmData.clone())
            }
            if (isConnectChat && isChat) {
                chatController?.asrService?.asr?.write(pcmData.clone())
            }
            if (isConnectDraw && isDraw) {
                drawController?.asrService?.asr?.write(pcmData.clone())
            }
            // Reports the chunk's peak amplitude, which PcmRecorder.calculateMaxAmplitude
            // computes, to the level callback, so a UI meter can move while any of these flags is
            // set.
            if (isConnectTranslation || isConnectDraw || isConnectChat || isBilingualSpeak) {
                dbCallBack?.callBack(PcmRecorder.calculateMaxAmplitude(pcmData))
            }
        }
    }
    /**
     * One listener is shared by all four controllers, so it decides the target from the active
     * flags in a fixed priority: bilingual, then translation, then chat, then draw; only the first
     * active mode is told.
     */
    private val asrListener = object : AsrListener {
        override fun onError(asrError: AsrError) {
            println("larkai-----------onAsrError--${asrError.code}--${asrError.messageId}--${asrError.content}--${isTranslation}")
            if (isBilingualSpeak) {
                // An ASR error reaches callbacks as code 1, the same code used for disconnect; for
                // drawing it is a null bitmap with isConnect false.
                bilingualSpeakCallBack?.callBack("", 1, "", "", "")
            } else {
                if (isTranslation) {
                    aiCallBack?.callBack("", 1, "")
                } else {
                    if (isChat) {
                        chatCallBack?.callBack("", 1, asrError.messageId)
                    } else {
                        if (isDraw) {
                            bitmapCallBack?.callBack(null, "", false)
                        }
                    }
                }
            }
        }

        override fun onResult(asrResult: AsrResult) {
            println("larkai---------onAsrResult--${asrResult.type}--${asrResult.language}--${asrResult.messageId}--${asrResult.sentenceId}--${asrResult.content}--${asrResult.translationText}")
            // Results with neither text nor a detected language are dropped rather than forwarded
            // as empty events.
            if (asrResult.language.isEmpty() && asrResult.content.isEmpty()) {
                return
            }
            when (asrResult.type) {
                // Result type 1 is forwarded as event code 3 and type 2 as code 4; any other type
                // is ignored. Bilingual content is sent as content plus "##" plus sentenceId, for
                // example "hello##2", so the receiver can tell sentences apart.
                1 -> {
                    if (isBilingualSpeak) {
                        bilingualSpeakCallBack?.callBack(
                            asrResult.content + "##" + asrResult.sentenceId, 3,
                            asrResult.language, asrResult.translationLanguage, asrResult.translationText
                        )
                    } else {
                        if (isTranslation) {
                            aiCallBack?.callBack(asrResult.content, 3, asrResult.language)
                        } else {
                            if (isChat) {
                                chatCallBack?.callBack(asrResult.content, 3, asrResult.messageId)
                            } else {
                                if (isDraw) {
                                    bitmapCallBack?.callBack(null, asrResult.content, true)
                                }
                            }
                        }
                    }
                }

                2 -> {
                    if (isBilingualSpeak) {
                        bilingualSpeakCallBack?.callBack(
                            asrResult.content + "##" + asrResult.sentenceId, 4, asrResult.language,
                            asrResult.translationLanguage, asrResult.translationText
                        )
                    } else {
                        if (isTranslation) {
                            aiCallBack?.callBack(asrResult.content, 4, asrResult.language)
                        } else {
                            if (isChat) {
                                // Reached once after stopAudioAndGetChatMessage: both flags are
                                // cleared before the final text is delivered, so later PCM chunks
                                // are no longer written to the chat ASR.
                                if (isStop) {
                                    isStop = false
                                    isChat = false
                                }
                                chatCallBack?.callBack(asrResult.content, 4, asrResult.messageId)
                            } else {
                                if (isDraw) {
                                    bitmapCallBack?.callBack(null, asrResult.content, true)
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Derives the device id from stored data and then initializes the SDK; it runs in
     * viewModelScope, and any failure to read or format the MAC leaves an empty string and ends
     * the coroutine quietly.
     */
    @JvmStatic
    fun initSdk() {
        viewModelScope.launch {
            val device = try {
                formatZkMacAddress(Hawk.get("DEVICE", "")).replace(":", "")
            } catch (e: Exception) {
                ""
            }
            // Twelve characters are required after removing colons, that is a full six-byte MAC in
            // hex; anything else, including the empty fallback, skips initialization.
            if (device.length != 12) {
                return@launch
            }
            // A firmware value that fails to parse becomes 0, and masking keeps the low 16 bits.
            // Example: "258" gives 0x0102, formatted "0102"; with MAC "AA:BB:CC:DD:EE:FF" the id
            // becomes "0102aabbccddeeff".
            val deviceVersion = 0xFFFF and (try {
                SPUtils.getDevicePlateFirmware().toInt()
            } catch (e: Exception) {
                0
            })
            val version: String = String.format("%04X", deviceVersion)
            deviceId = version + device
            deviceId = deviceId!!.lowercase(Locale.ROOT)
            println("larkai-------deviceId==${deviceId}")

            initSdk(deviceId!!)
        }
    }

    /**
     * Stores the id and calls ZW.initialize with one license-pay device entry; the results arrive
     * through the two lambdas below, not as a return value.
     */
    @JvmStatic
    fun initSdk(deviceId: String) {
        this.deviceId = deviceId
        println("larkai------------deviceId==${deviceId}")
        val regionType =
            if (LanguageUtil.getInstance().isInChina) Region.OVERSEAS else Region.OVERSEAS

        val devices = listOf(
            DeviceInfo(
                PaymentModel.LICENSE_PAY,  // 支付模式为许可证支付
                deviceId // 设备的唯一标识符
            )
        )

        // Runs once per returned subscription, so with several entries the stored time and date
        // end up holding the last entry's values, and the device info upload repeats for each one.
        val onSuccess: (List<SubscriptionInfo>) -> Unit = { subscriptionInfoList ->
            // 处理订阅信息逻辑
            subscriptionInfoList.forEach { subscriptionInfo ->
                println("larkai--------Subscription Info: $subscriptionInfo")
                //设备连接成功
                Hawk.put("ai_connect_device_mac", Hawk.get("DEVICE", ""))
                //翻译服务器是否连接
                App.aiIsConnected = true

                //上传设备信息
                uploadDeviceInfo(deviceId)

                //更新剩余使用时间和过期日期
                Hawk.put("ai_time", subscriptionInfo.availableNum)
                // Only the first product's expiry is stored, and an empty product list leaves the
                // previous "ai_date" untouched.
                if (subscriptionInfo.products.isNotEmpty()) {
                    Hawk.put("ai_date", subscriptionInfo.products.get(0).expireAt)
                }
                println("larkai---------Available time: ${subscriptionInfo.availableNum} minutes")
                EventBus.getDefault().post(EventManager.onDeviceTimeChanged())
            }
        }

        // A failure only clears App.aiIsConnected; deviceId keeps its value, so connect methods
        // will still try to connect.
        val onFailure: (InitError) -> Unit = { initError ->
            println("larkai--------Initialization failed with error code: ${initError.code}--${initError.content}")

            //翻译服务器是否连接
            App.aiIsConnected = false

        }

        ZW.initialize(
            App.getInstance(),         // Context
            regionType,                // 使用的地区类型
            devices,                   // 设备信息列表
            onSuccess,                 // 成功回调函数
            onFailure                  // 失败回调函数
        )
    }


    /**
     * Rewrites the last MAC octet when the "is_support_ienjoy_not_screen" flag is set, otherwise
     * returns the input unchanged.
     */
    private fun formatZkMacAddress(bleMac: String): String {
        var bleMac = bleMac
        if (Hawk.get("is_support_ienjoy_not_screen", false) == true) {
            // Assumes the 17-character "XX:XX:XX:XX:XX:XX" form: characters 15 to 16 are the last
            // octet. Example: "AA:BB:CC:DD:EE:0F" has 0x0F xor 0x55 = 0x5A, giving
            // "AA:BB:CC:DD:EE:5A". A shorter string throws, which initSdk() catches.
            val lastOctet = bleMac.substring(15, 17)
            val macPrefix = bleMac.substring(0, 15)
            val hex = ByteUtil.byteToHex((lastOctet.toInt(16) xor 0x55).toByte())
            bleMac = (macPrefix + hex).uppercase(Locale.ROOT)
        }
        return bleMac
    }

    /**
     * 上传设备信息
     */
    private fun uploadDeviceInfo(deviceId: String) {
        // Sends device type "2" when App reports isIenjoy, otherwise "1"; the request is
        // fire-and-forget, and both outcomes are only logged.
        val type = if (App.getInstance().isIenjoy) "2" else "1"
        App.getInstance().repository.uploadDeviceInfo(AiDeviceInfoRequest(deviceId, 1, type, "2"))
            .compose(RxSchedulers.rxSchedulerObservableHelper())
            .subscribe({
                println("larkai---uploadDeviceId--success==${it.resultStatus}")
            }, { e ->
                println("larkai---uploadDeviceId--failed==${e}")
            })
    }

    /**
     * For type 3 the language string becomes "input,output", for example "en,zh"; other types send
     * the input language alone. The type value also becomes the config's sttVersion.
     */
    @JvmStatic
    fun connectBilingualSpeak(context: Context, type: Int, inputLang: String, outputLang: String) {
        var language = inputLang
        if (type == 3) {
            language = "$inputLang,$outputLang"
        }
        println("larkai------------deviceId==$deviceId---$inputLang---$outputLang")
        if (deviceId == null) {
            return
        }
        // Cleared before connecting so start calls are refused until this new controller reports
        // onConnected.
        this.isConnectBilingualSpeak = false

        bilingualSpeakController = BilingualSpeakController(context.applicationContext)
        bilingualSpeakController?.asrService?.asrListener = asrListener
        bilingualSpeakController?.setTranslationCallback(object : TranslationCallback {
            override fun onConnected() {
                println("larkai---------BilingualSpeakController--onConnected: 链接成功!")
                // If recognition was requested before the connection finished, the ASR is started
                // now; the connected event, code 0, is sent either way.
                if (isBilingualSpeak) {
                    bilingualSpeakController?.asrService?.asrListener = asrListener
                    bilingualSpeakController?.asrService?.asr?.start()
                }
                isConnectBilingualSpeak = true
                bilingualSpeakCallBack?.callBack("", 0, "", "", "")
            }

            override fun onDisconnected() {
                println("larkai---------BilingualSpeakController--onDisconnected: 断开连接!")
                isConnectBilingualSpeak = false
                bilingualSpeakCallBack?.callBack("", 1, "", "", "")
            }

            override fun onFailure(errorCode: TranslationError) {
                println("larkai---------BilingualSpeakController--onFailure: 失败回调: messageId=${errorCode.messageId}--${errorCode.code}--${errorCode.content}")
                // Failures use code 2 with the SDK's error text as the result.
                bilingualSpeakCallBack?.callBack(errorCode.content, 2, "", "", "")
            }

            override fun onReceiveText(textResult: TranslateTextResult) {
                println("larkai---------BilingualSpeakController--onReceiveText: type==${textResult.type}--${textResult.messageId}--${textResult.targetLanguage}--${textResult.targetContent}")
                // Types 0, 2 and 3 are treated as finished translations, code 6, sent as
                // "text::messageId" together with the target language; type 1 is streaming text,
                // code 5, with the messageId in the language slot.
                when (textResult.type) {
                    0, 2, 3 -> {
                        bilingualSpeakCallBack?.callBack(
                            textResult.targetContent + "::" + textResult.messageId, 6,
                            textResult.targetLanguage, "", ""
                        )
                    }

                    1 -> {
                        bilingualSpeakCallBack?.callBack(
                            textResult.targetContent, 5, textResult.messageId, "", ""
                        )
                    }
                }
            }

            override fun onReceiveData(audioResult: TranslateAudioResult) {
                println("larkai---------BilingualSpeakController--audioResult：${audioResult.messageId}--${audioResult.type}")
                // Synthesized audio is written to a file, and the matching code 7 event is sent
                // only once the save finishes.
                audioResult.byteString?.let { saveToAudio(audioResult.messageId, it.toByteArray()) }
            }

            override fun onReceiveSubscriptionInfo(subscriptionInfo: SubscriptionInfo) {
                //更新剩余使用时间和过期日期
                Hawk.put("ai_time", subscriptionInfo.availableNum)
                if (subscriptionInfo.products.isNotEmpty()) {
                    Hawk.put("ai_date", subscriptionInfo.products.get(0).expireAt)
                }
                println("larkai---------Available time: ${subscriptionInfo.availableNum} minutes")

                //授权到期弹框
                if (subscriptionInfo.availableNum == 0 && context is Activity) {
                    showDialog(context)
                }
            }

            override fun onStart(messageId: String) {
                println("larkai----------------Translate-onStart--${messageId}")
                // Code 12 marks the start of a new message and carries its messageId.
                bilingualSpeakCallBack?.callBack("", 12, messageId, "", "")
            }
        })

        println("larkai------------type==$type---$language")
        val config = ConnectConfig(deviceId!!, language)
        config.sttVersion = type //asr服务版本
        config.ttsVersion = 1 //合成服务版本
        // The same raw 16 kHz, 16-bit mono PCM output format is requested here, in chat and in
        // draw; translation leaves the config at its defaults.
        config.ttsOutFormat = "raw-16khz-16bit-mono-pcm"
        bilingualSpeakController?.connect(config)
    }

    @JvmStatic
    fun setBilingualSpeakCallBack(bilingualSpeakCallBack: BilingualSpeakCallBack?) {
        this.bilingualSpeakCallBack = bilingualSpeakCallBack
    }

    @JvmStatic
    fun startBilingualSpeakToText() {
        if (isConnectBilingualSpeak) {
            println("larkai---------startBilingualSpeakToText")
            isBilingualSpeak = true
            bilingualSpeakController?.asrService?.asr?.start()
        } else {
            isBilingualSpeak = false
            // When not connected the request is refused with code 1 and a fixed prompt string
            // instead of being queued.
            bilingualSpeakCallBack?.callBack(
                "请先连接翻译服务器", 1, "", "", ""
            )
        }
    }

    @JvmStatic
    fun startBilingualSpeakToText(bilingualSpeakCallBack: BilingualSpeakCallBack?) {
        if (isConnectBilingualSpeak) {
            isBilingualSpeak = true
            this.bilingualSpeakCallBack = bilingualSpeakCallBack
            //开始录音
            PcmRecorder.startRecording(-1, 1024)
            PcmRecorder.setPcmCallBack(pcmCallBack)
            bilingualSpeakController?.asrService?.asr?.start()
        } else {
            isBilingualSpeak = false
            bilingualSpeakCallBack?.callBack(
                "请先连接翻译服务器", 1, "", "", ""
            )
        }
    }

    @JvmStatic
    fun updateBilingualSpeakLanguage(type: Int, inputLang: String, outputLang: String) {
        println("larkai----------")
        val applicationContext = App.getInstance()
        destroyBilingualSpeak()
        connectBilingualSpeak(applicationContext, type, inputLang, outputLang)
    }

    @JvmStatic
    fun translateBilingualSpeak(
        speechText: String?,
        id: Int,
        enableTTS: Boolean,
        sourceLanguage: String,
        targetLanguage: String
    ) {
        this@LarkAiViewModel.id = id
        // Only null, not an empty string, ends the session: it clears isBilingualSpeak and sends
        // STOP_AND_SUBMIT so the server submits the buffered speech.
        if (speechText == null) {
            isBilingualSpeak = false
        }
        val translateRequest = TranslationRequest(
            if (speechText == null) ReqType.STOP_AND_SUBMIT else ReqType.TEXT,
            speechText ?: "",
            null,
            "",
            enableTTS,
            false,
            false,
            sourceLanguage,
            targetLanguage,
            TtsTimbre.EN_US_AV.value
        )
        bilingualSpeakController?.translate(translateRequest)
    }

    /**
     * Stops the ASR but keeps the connection and the recorder running.
     */
    fun stopBilingualSpeakToText() {
        isBilingualSpeak = false
        bilingualSpeakController?.asrService?.asr?.stop()
    }

    @JvmStatic
    fun destroyBilingualSpeak() {
        isConnectBilingualSpeak = false
        isBilingualSpeak = false
        // PcmRecorder is shared, so destroying this mode also stops recording for any other mode
        // that was using it.
        PcmRecorder.stopRecording()
        bilingualSpeakController?.destroy()
    }

    @JvmStatic
    fun connectTranslation(context: Context, inputLang: String, outputLang: String) {
        connectTranslation(context, 0, inputLang, outputLang)
    }

    @JvmStatic
    fun connectTranslation(context: Context, type: Int, inputLang: String, outputLang: String) {
        var language = inputLang
        if (type == 3) {
            language = "$inputLang,$outputLang"
        }
        println("larkai------------deviceId==$deviceId---$inputLang---$outputLang")
        if (deviceId == null) {
            return
        }
        this.isConnectTranslation = false

        translationController = TranslationController(context.applicationContext)
        translationController!!.setTranslationCallback(object : TranslationCallback {
            override fun onConnected() {
                println("larkai---------TranslationController--onConnected: 链接成功!")
                // Attaches the shared listener and starts ASR only when startSpeechToText ran
                // before the link was up.
                if (isTranslation) {
                    translationController?.asrService?.asrListener = asrListener
                    translationController?.asrService?.asr?.start()
                }
                isConnectTranslation = true
                aiCallBack?.callBack("", 0, "")
            }

            override fun onDisconnected() {
                println("larkai---------TranslationController--onDisconnected: 断开连接!")
                isConnectTranslation = false
                aiCallBack?.callBack("", 1, "")
            }

            override fun onFailure(errorCode: TranslationError) {
                println("larkai---------TranslationController--onFailure: 失败回调: messageId=${errorCode.messageId}--${errorCode.code}--${errorCode.content}")
                aiCallBack?.callBack(errorCode.content, 2, "")
            }

            override fun onReceiveText(textResult: TranslateTextResult) {
                // Uses the same mapping as the bilingual mode: types 0, 2 and 3 become code 6 as
                // "text::messageId", and type 1 becomes code 5 with the messageId as the third
                // argument.
                when (textResult.type) {
                    0, 2, 3 -> {
                        println("larkai---------TranslationController--onTranslated: 流式接收翻译文本完成，返回完整的翻译文本")
                        aiCallBack?.callBack(
                            textResult.targetContent + "::" + textResult.messageId, 6,
                            textResult.targetLanguage
                        )
                    }

                    1 -> {
                        println("larkai---------TranslationController--onTranslationInProgress: 流式接收翻译文本")
                        aiCallBack?.callBack(textResult.targetContent, 5, textResult.messageId)
                    }
                }
            }

            override fun onReceiveData(audioResult: TranslateAudioResult) {
                println("larkai---------TranslationController--audioResult：${audioResult.messageId}--${audioResult.type}")
                audioResult.byteString?.let { saveToAudio(audioResult.messageId, it.toByteArray()) }
            }

            override fun onReceiveSubscriptionInfo(subscriptionInfo: SubscriptionInfo) {
                //更新剩余使用时间和过期日期
                Hawk.put("ai_time", subscriptionInfo.availableNum)
                if (subscriptionInfo.products.isNotEmpty()) {
                    Hawk.put("ai_date", subscriptionInfo.products.get(0).expireAt)
                }
                println("larkai---------Available time: ${subscriptionInfo.availableNum} minutes")

                //授权到期弹框
                if (subscriptionInfo.availableNum == 0 && context is Activity) {
                    showDialog(context)
                }
            }

            override fun onStart(messageId: String) {
                aiCallBack?.callBack("", 12, messageId)
            }
        })

        println("larkai------------type==$type---$language")
        val config = ConnectConfig(deviceId!!, language)
        translationController?.connect(config)
    }

    @JvmStatic
    fun saveToAudio(messageId: String, datas: ByteArray) {
        val dataCache = ArrayList<ByteArray>()
        dataCache.add(datas)
        AiFileUtil.savaPcmData("tts" + messageId + ".wav",
            dataCache,
            object : AiFileUtil.CallBack {
                // The save result is not checked, and every currently connected mode among
                // bilingual, translation and chat gets code 7 with the messageId, so one save can
                // notify several callbacks.
                override fun callBack(result: Boolean) {
                    println("larkai-----------savaPcmData------${isConnectTranslation}--${isConnectChat}")
                    if (isConnectBilingualSpeak) {
                        bilingualSpeakCallBack?.callBack(messageId, 7, "", "", "")
                    }
                    if (isConnectTranslation) {
                        aiCallBack?.callBack(messageId, 7, "")
                    }
                    if (isConnectChat) {
                        chatCallBack?.callBack(messageId, 7, messageId)
                    }
                }
            })
    }

    /**
     * Delegates with recorder mode -1, which the other start methods also pass.
     */
    @JvmStatic
    fun startSpeechToText(aiCallBack: AiCallBack?) {
        startSpeechToText(-1, aiCallBack)
    }

    @JvmStatic
    fun startSpeechToText() {
        if (isConnectTranslation) {
            isTranslation = true
            translationController?.asrService?.asrListener = asrListener
            translationController?.asrService?.asr?.start()
        } else {
            isTranslation = false
            aiCallBack?.callBack("请先连接翻译服务器", 1, "")
        }
    }

    @JvmStatic
    fun setAiCallBack(aiCallBack: AiCallBack?) {
        this.aiCallBack = aiCallBack
    }

    /**
     * Order matters: the flag and callback are set before recording starts, so the first PCM
     * chunks are already routed to the translation ASR.
     */
    fun startSpeechToText(mode: Int, aiCallBack: AiCallBack?) {
        if (isConnectTranslation) {
            isTranslation = true
            this.aiCallBack = aiCallBack
            //开始录音
            PcmRecorder.startRecording(mode)
            PcmRecorder.setPcmCallBack(pcmCallBack)
            translationController?.asrService?.asrListener = asrListener
            translationController?.asrService?.asr?.start()
        } else {
            isTranslation = false
            aiCallBack?.callBack("请先连接翻译服务器", 1, "")
        }
    }

    /**
     * Same as the five-argument overload with speech synthesis turned on.
     */
    @JvmStatic
    fun translate(
        speechText: String?,
        id: Int,
        sourceLanguage: String,
        targetLanguage: String
    ) {
        translate(speechText, id, true, sourceLanguage, targetLanguage)
    }

    @JvmStatic
    fun translate(
        speechText: String?,
        id: Int,
        enableTTS: Boolean,
        sourceLanguage: String,
        targetLanguage: String
    ) {
        this@LarkAiViewModel.id = id
        // Unlike translateBilingualSpeak, an empty string also counts as stop: null or "" sends
        // STOP_AND_SUBMIT with an empty body, and any other text is sent for translation as it is.
        val translateRequest = TranslationRequest(
            if (speechText.isNullOrEmpty()) ReqType.STOP_AND_SUBMIT else ReqType.TEXT,
            speechText ?: "",
            null,
            "",
            enableTTS,
            false,
            false,
            sourceLanguage,
            targetLanguage,
            TtsTimbre.EN_US_AV.value
        )
        translationController?.translate(translateRequest)
    }

    @JvmStatic
    fun updateTranslateLanguage(type: Int, inputLang: String, outputLang: String) {
        println("larkai----------")
        val applicationContext = App.getInstance()
        destroyTranslation()
        connectTranslation(applicationContext, type, inputLang, outputLang)
    }

    /**
     * Ends recognition but leaves the connection, the recorder and the callbacks in place.
     */
    fun stopSpeechToText() {
        isTranslation = false
        translationController?.asrService?.asr?.stop()
    }

    @JvmStatic
    fun destroyTranslation() {
        isConnectTranslation = false
        isTranslation = false
        translationController?.destroy()
        PcmRecorder.stopRecording()
    }

    @JvmStatic
    fun setChatCallBack(chatCallBack: ChatCallBack?) {
        this.chatCallBack = chatCallBack
    }

    /**
     * Chat connects without first clearing isConnectChat; the flag changes only from the listener
     * or from destroyChatMessageForChat.
     */
    @JvmStatic
    fun connectChat(context: Context, language: String) {
        if (deviceId == null) {
            return
        }
        chatController = ChatController(context.applicationContext)
        chatController!!.setChatListener(object : ChatListener {
            override fun onConnected() {
                println("larkai---------Connected successfully!")
                isConnectChat = true
                chatCallBack?.callBack("", 0, "")
            }

            override fun onDisConnected() {
                println("larkai---------Disconnected.")
                isConnectChat = false
                // Chat disconnects report code 1 with the text "disconnect", unlike the other
                // modes, which send an empty result.
                chatCallBack?.callBack("disconnect", 1, "")
            }

            override fun onFailure(chatError: ChatError) {
                println("larkai---------onFailure--chatError: ${chatError.code}--${chatError.messageId}--${chatError.content}")
                chatCallBack?.callBack(chatError.content, 2, chatError.messageId)
            }

            override fun onReceiveText(textResult: ChatTextResult) {
                Log.d(
                    "larkai",
                    "larkai---------textResult:${textResult.type}--${textResult.messageId}--${textResult.content}"
                )
                // Text types 0 and 2 become code 9, streaming type 1 becomes code 8, and type 3
                // becomes code 10; every one carries the messageId.
                when (textResult.type) {
                    0, 2 -> {
                        chatCallBack?.callBack(textResult.content, 9, textResult.messageId)
                    }

                    1 -> {
                        chatCallBack?.callBack(textResult.content, 8, textResult.messageId)
                    }

                    3 -> {
                        chatCallBack?.callBack(textResult.content, 10, textResult.messageId)
                    }
                }
            }

            override fun onReceiveData(audioResult: ChatAudioResult) {
                println("larkai---------onReceiveData--audioResult--${audioResult.type}--${audioResult.messageId}--${audioResult.byteString?.toByteArray()}")
                // Chat audio is not saved to a file: type 1 chunks go out as Base64 text under
                // code 7, and type 2 sends the "isFinish()" marker under code 7 to signal the end
                // of the audio.
                when (audioResult.type) {
                    2 -> {
                        chatCallBack?.callBack("isFinish()", 7, audioResult.messageId)
                    }

                    1 -> {
                        // 音频数据以Base64字符串回调
                        audioResult.byteString?.let {
                            chatCallBack?.callBack(
                                Base64.encodeToString(it.toByteArray(), Base64.DEFAULT),
                                7,
                                audioResult.messageId
                            )
                        }
                    }
                }
            }

            override fun onReceiveSubscriptionInfo(subscriptionInfo: SubscriptionInfo) {
                // 更新剩余使用时间和过期日期
                Hawk.put("ai_time", subscriptionInfo.availableNum)
                if (subscriptionInfo.products.isNotEmpty()) {
                    Hawk.put("ai_date", subscriptionInfo.products.get(0).expireAt)
                }
                println("larkai---------Available time: ${subscriptionInfo.availableNum} minutes")

                // 授权到期弹框
                if (subscriptionInfo.availableNum == 0 && context is Activity) {
                    showDialog(context)
                }
            }

            override fun onStart(messageId: String) {
                chatCallBack?.callBack("", 12, messageId)
                println("larkai---------onStart--messageId:${messageId}")
            }
        })

        val config = ConnectConfig(deviceId!!, language)
        config.sttVersion = 1 //asr服务版本
        config.ttsVersion = 1 //合成服务版本
        config.ttsOutFormat = "raw-16khz-16bit-mono-pcm"
        chatController?.connect(config)
    }

    @JvmStatic
    fun getChatMessageForChat(language: String, request: String, chatCallBack: ChatCallBack?) {
        if (isConnectChat) {
            this@LarkAiViewModel.chatCallBack = chatCallBack
            val chatRequest = ChatRequest(ReqType.TEXT)
            chatRequest.contentText = request
            chatRequest.isEnableTTS = true
            chatRequest.isEnableAudioStreamOutput = true
            chatRequest.isEnableTextStreamOutput = true
            chatRequest.inputLanguage = language
            chatController?.chat(chatRequest)
        } else {
            chatCallBack?.callBack("", 1, "")
        }
    }

    @JvmStatic
    fun getChatMessageForChat(
        language: String,
        request: String,
        type: Int,
        chatCallBack: ChatCallBack?
    ) {
        if (isConnectChat) {
            this@LarkAiViewModel.chatCallBack = chatCallBack
            val chatRequest = ChatRequest(ReqType.TEXT)
            chatRequest.contentText = request
            chatRequest.isEnableTTS = false
            chatRequest.isEnableAudioStreamOutput = true
            chatRequest.isEnableTextStreamOutput = true
            chatRequest.inputLanguage = language
            // Speech synthesis is off here, and type 1 selects SmartCode.SO; any other value
            // selects SmartCode.HR.
            chatRequest.smartCode = if (type == 1) SmartCode.SO else SmartCode.HR
            chatController?.chat(chatRequest)
        } else {
            chatCallBack?.callBack("", 1, "")
        }
    }

    @JvmStatic
    fun startChatMessageForAudio(chatCallBack: ChatCallBack?) {
        if (isConnectChat) {
            this@LarkAiViewModel.chatCallBack = chatCallBack
            isChat = true
            //开始录音
            PcmRecorder.startRecording(-1)
            PcmRecorder.setPcmCallBack(pcmCallBack)
            //开启ASR引擎
            chatController?.asrService?.asrListener = asrListener
            chatController?.asrService?.asr?.start()
        } else {
            chatCallBack?.callBack("", 1, "")
        }
    }

    @JvmStatic
    fun startChatMessageForDeviceAudio() {
        println("larkai---------startChatMessageForDeviceAudio---isConnect==${isConnectChat}")
        if (isConnectChat) {
            isChat = true
            //开启ASR引擎
            chatController?.asrService?.asrListener = asrListener
            chatController?.asrService?.asr?.start()
        } else {
            chatCallBack?.callBack("", 1, "")
        }
    }

    @JvmStatic
    fun sendPcmData(type: Int, pcmData: ByteArray) {
        when (type) {
            0 -> { //chat
                chatController?.asrService?.asr?.write(pcmData.clone())
            }

            1 -> { //translate
                translationController?.asrService?.asr?.write(pcmData.clone())
            }
        }
    }

    @JvmStatic
    fun stopAudioAndGetChatMessage(language: String, isTTS: Boolean) {
        println("larkai---------stopAudioAndGetChatMessage---isConnect==${isConnectChat}==${language}")
        // Set before submitting, so that when the final recognition result arrives the listener
        // clears isChat.
        isStop = true
        PcmRecorder.stopRecording()
        if (isConnectChat) {
            val chatRequest = ChatRequest(ReqType.STOP_AND_SUBMIT)
            chatRequest.isEnableTTS = isTTS
            chatRequest.inputLanguage = language
            chatRequest.isEnableTextStreamOutput = true
            chatRequest.isEnableAudioStreamOutput = true
            chatController?.chat(chatRequest)
        } else {
            chatCallBack?.callBack("", 1, "")
        }
    }

    @JvmStatic
    fun stopAudioNotGetChatMessage() {
        isChat = false
        PcmRecorder.stopRecording()
        chatController?.asrService?.asr?.stop()
    }

    @JvmStatic
    fun updateChatMessageForChatLanguage(language: String) {
        val applicationContext = App.getInstance()
        destroyChatMessageForChat()
        connectChat(applicationContext, language)
    }

    @JvmStatic
    fun destroyChatMessageForChat() {
        isConnectChat = false
        isChat = false
        // Also stops the shared recorder, which affects any other mode that is still recording.
        chatController?.destroy()
        PcmRecorder.stopRecording()
    }

    //===================Draw=======================================================================================================
    @JvmStatic
    fun connectDraw(context: Context, language: String) {
        if (deviceId == null) {
            return
        }
        drawController = DrawController(context.applicationContext)
        drawController!!.setDrawListener(object : DrawListener {
            override fun onConnected() {
                println("larkai------Connected successfully!")
                isConnectDraw = true
            }

            override fun onDisConnected() {
                println("larkai------Disconnected.")
                isConnectDraw = false
            }

            override fun onFailure(drawError: DrawError) {
                println("larkai------onFailure--drawError: ${drawError.code} -- ${drawError.messageId} -- ${drawError.content}")
                // Failures send a null bitmap and null content with isConnect true, which tells
                // them apart from the not-connected case, which uses false.
                bitmapCallBack?.callBack(null, null, true)
            }

            // Text from the draw service is only logged.
            override fun onReceiveText(textResult: DrawTextResult) {
                println("larkai------textResult: ${textResult.messageId}--${textResult.content}")
            }

            override fun onReceiveData(imageResult: DrawImageResult) {
                println("larkai------onReceiveData--imageResult: ${imageResult.messageId}--${imageResult.data}")
                val data = imageResult.data
                // The image arrives as imageResult.data and is passed to the callback together
                // with its messageId.
                bitmapCallBack?.callBack(data, imageResult.messageId, true)
            }

            override fun onReceiveSubscriptionInfo(subscriptionInfo: SubscriptionInfo) {
                //更新剩余使用时间和过期日期
                Hawk.put("ai_time", subscriptionInfo.availableNum)
                if (subscriptionInfo.products.isNotEmpty()) {
                    Hawk.put("ai_date", subscriptionInfo.products.get(0).expireAt)
                }
                println("larkai---------Available time: ${subscriptionInfo.availableNum} minutes")

                //授权到期弹框
                if (subscriptionInfo.availableNum == 0 && context is Activity) {
                    showDialog(context)
                }
            }

            override fun onStart(messageId: String) {
            }
        })

        val config = ConnectConfig(deviceId!!, language)
        config.sttVersion = 1 //asr服务版本
        config.ttsVersion = 1 //合成服务版本
        config.ttsOutFormat = "raw-16khz-16bit-mono-pcm"
        drawController?.connect(config)
    }

    /**
     * Picks the supported ratio closest to width/height. Example: 1920x1080 gives 1.778 and so
     * 16:9; 800x600 gives 1.333 and so 4:3; a square 1.0 is 0.333 from 4:3 and 0.778 from 16:9, so
     * it also becomes 4:3.
     */
    private fun getDrawDimension(width: Int, height: Int): DrawWidthHeightRatio {
        val ratios = mapOf(
            DrawWidthHeightRatio.RATIO_16_9 to 16.0 / 9.0,
            DrawWidthHeightRatio.RATIO_4_3 to 4.0 / 3.0
        )

        val targetRatio = width.toDouble() / height.toDouble()

        return ratios.entries.minByOrNull {
            abs(targetRatio - it.value)
        }?.key ?: DrawWidthHeightRatio.RATIO_4_3
    }

    /**
     * Text-only drawing: sends the prompt as a TEXT request.
     */
    @JvmStatic
    fun createBitmap(
        content: String,
        width: Int, height: Int, bitmapCallBack:
        BitmapCallBack
    ) {
        createBitmap(content, ReqType.TEXT, width, height, bitmapCallBack)
    }

    @JvmStatic
    fun startSpeechBitmap(bitmapCallBack: BitmapCallBack) {
        // Voice drawing: recognized text reaches the bitmap callback as interim content with a
        // null bitmap until stopSpeechAndCreateBitmap submits.
        if (isConnectDraw) {
            isDraw = true
            this@LarkAiViewModel.bitmapCallBack = bitmapCallBack
            PcmRecorder.startRecording(-1)
            PcmRecorder.setPcmCallBack(pcmCallBack)
            drawController?.asrService?.asrListener = asrListener
            drawController?.asrService?.asr?.start()
        } else {
            bitmapCallBack.callBack(null, null, false)
        }
    }

    @JvmStatic
    fun stopSpeechAndCreateBitmap(
        content: String,
        width: Int, height: Int, bitmapCallBack:
        BitmapCallBack
    ) {
        // Cleared first, so PCM stops flowing to the draw ASR before the final STOP_AND_SUBMIT
        // request is sent with the given text.
        isDraw = false
        createBitmap(content, ReqType.STOP_AND_SUBMIT, width, height, bitmapCallBack)
    }

    /**
     * Registers the callback and sends a request with style 0, JPEG output and a ratio from the
     * requested size; when not connected it answers at once with a null bitmap and isConnect
     * false.
     */
    private fun createBitmap(
        content: String,
        type: ReqType,
        width: Int, height: Int,
        bitmapCallBack: BitmapCallBack
    ) {
        if (isConnectDraw) {
            this@LarkAiViewModel.bitmapCallBack = bitmapCallBack
            val request = DrawRequest(type)
            request.style = 0
            request.contentText = content
            request.ratio = getDrawDimension(width, height).ratio
            request.imgFormat = ImageFormat.JPEG
            drawController?.draw(request)
        } else {
            bitmapCallBack.callBack(null, null, false)
        }
    }

    @JvmStatic
    fun updateCreateBitmapLanguage(language: String) {
        val applicationContext = App.getInstance()
        destroyCreateBitmap()
        connectDraw(applicationContext, language)
    }

    @JvmStatic
    fun destroyCreateBitmap() {
        isConnectDraw = false
        isDraw = false
        drawController?.destroy()
        PcmRecorder.stopRecording()
    }

    @JvmStatic
    fun stopPlay() {
        MediaPlayerUtils.stopPlay()
    }

    @JvmStatic
    fun setDBCallBack(dbCallBack: PcmDBCallBack) {
        this@LarkAiViewModel.dbCallBack = dbCallBack
    }

    // Callback interfaces for AI operations
    interface AiCallBack {
        fun callBack(result: String?, type: Int, language: String)
    }

    /**
     * Codes used: 0 connected, 1 disconnected or refused, 2 failure, 3 and 4 recognition, 7 audio,
     * 8 to 10 reply text, 12 message start.
     */
    interface ChatCallBack {
        fun callBack(result: String?, type: Int, messageId: String?)
    }

    /**
     * Codes 3 and 4 also fill the translation language and text from the ASR result; other codes
     * leave those two empty.
     */
    interface BilingualSpeakCallBack {
        fun callBack(
            result: String,
            type: Int,
            language: String,
            translationLanguage: String,
            translationText: String
        )
    }

    /**
     * bitmap is non-null only for a finished image; interim recognition text and errors arrive
     * with a null bitmap.
     */
    interface BitmapCallBack {
        fun callBack(bitmap: Bitmap?, content: String?, isConnect: Boolean)
    }

    /**
     * Receives the peak amplitude of each recorded chunk as computed by PcmRecorder.
     */
    interface PcmDBCallBack {
        fun callBack(db: Float)
    }

    /**
     * Builds the dialog on the UI thread because subscription callbacks can arrive on other
     * threads; the null check keeps it to one dialog at a time.
     */
    private fun showDialog(context: Activity?) {
        if (context != null && !context.isFinishing && confirmDialog == null) {
            context.runOnUiThread {
                confirmDialog = ConfirmDialog(context)
                confirmDialog?.setContent(context.getString(R.string.remaining_usage_time))
                // The dialog cannot be dismissed by touch or back, so confirming it is the only
                // way out, and that closes the Activity and clears the reference so a later expiry
                // can show it again.
                confirmDialog?.setOnclickLisenter {
                    context.finish()
                    confirmDialog = null
                }
                confirmDialog?.setCanceledOnTouchOutside(false)
                confirmDialog?.setCancelable(false)
                confirmDialog?.show()
            }
        }
    }

    /**
     * Pending delayed sends, keyed by caller id; each entry is removed by its own job after it
     * sends.
     */
    private val sendJobs: MutableMap<Int, Job?> = mutableMapOf()

    /**
     * Debounces device updates per id: each call cancels the pending job for that id and schedules
     * a new one. Example: calls at 0, 200 and 400 ms for id 3 result in one send of the last text
     * at about 900 ms.
     */
    fun trySendTranslate(
        id: Int, translate: String,
        device: FreeFitDevice?
    ) {
        sendJobs[id]?.cancel()
        // 创建新的发送任务, 500ms后发送最后一条数据
        val job = CoroutineScope(Dispatchers.Main).launch {
            delay(500)
            // The second argument 2 is passed to the device as given; nothing is sent if the
            // device is null, though the job still clears its map entry.
            device?.setAiTranslateData(translate, 2)
            // 发送完成后，清除任务
            sendJobs.remove(id)
        }
        // Stored after launch; the job cannot finish before this line because the delay runs
        // first, so its later remove always finds its own entry.
        sendJobs[id] = job
    }
}
