/*
 * Gives callers one entry point to the SDK's services, mostly by forwarding to the managers held
 * in ManagerRegistry. Most services come in two shapes: one returns the manager's Flow, and the
 * other collects that Flow in a coroutine and passes each value to a listener. Many calls first go
 * through one of the private isConnected overloads, which check Session.isConnected() and then
 * isInit(), so init must run before any call that passes the connection check. Coroutines run in
 * one shared scope, and their Jobs are kept in jobs until stopAllTask cancels them. The
 * isConnecting flag guards both connect methods, and disConnect clears it.
 */
package com.meltelor.platform

import android.app.Application
import android.content.Context
import android.net.Uri
import app.crypto.Session
import app.device.AudioRecordHelper
import app.device.KeyValueStore
import app.device.LocalizedStrings
import app.device.LogUtils
import app.device.ManagerRegistry
import app.device.WavUtils
import app.exceptionhandler.GlobalExceptionHandler
import com.meltelor.platform.entity.DAgent
import com.meltelor.platform.entity.DAgentCategory
import com.meltelor.platform.entity.DAgentSet
import com.meltelor.platform.entity.DAideConfig
import com.meltelor.platform.entity.DChatMessage
import com.meltelor.platform.entity.DEquipment
import com.meltelor.platform.entity.DImageOCR
import com.meltelor.platform.entity.DImageTranslate
import com.meltelor.platform.entity.DLanguageType
import com.meltelor.platform.entity.DResponseType
import com.meltelor.platform.entity.DResult
import com.meltelor.platform.entity.DSemantics
import com.meltelor.platform.entity.DSpeaker
import com.meltelor.platform.entity.DSpeechSpeed
import com.meltelor.platform.entity.DTextDetect
import com.meltelor.platform.entity.DTranslateMessage
import com.meltelor.platform.entity.DUser
import com.meltelor.platform.entity.DWord
import com.meltelor.platform.entity.DWordInfo
import com.meltelor.platform.intef.DCommonResultListener
import com.meltelor.platform.intef.DDataSendDispatcher
import com.meltelor.platform.intef.DResultListener
import com.meltelor.platform.intef.DSTTResultListener
import com.meltelor.platform.trunk.CException
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

object DanaManager {

    private const val TAG = "DanaManager"
    /**
     * Set only by init and never cleared. isInit throws while this is false, but only after the
     * connection check has passed, so an SDK that is neither initialized nor connected reports
     * not-connected instead.
     */
    private var isInitialized = false
    /**
     * Each launch here runs on Dispatchers.Main unless it names another dispatcher, so listener
     * callbacks made from collect run on the main thread. The SupervisorJob keeps one failed
     * coroutine from cancelling the scope or its sibling coroutines.
     */
    private val scope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main + CoroutineName(TAG) + GlobalExceptionHandler(1))

    /**
     * Jobs launched through the scope are appended here. They are removed only by stopAllTask,
     * which cancels and clears them all. The jobs started by notLogin are never added.
     */
    private val jobs = ArrayList<Job>()

    /**
     * Listener form. The connection check runs when this method is called. If it passes, the
     * manager's Flow is collected in a new coroutine, each value goes to onResponse, and a
     * CException thrown by the Flow goes to onError. Otherwise onError receives NOT_CONNECT from a
     * separate coroutine.
     */
    fun addWordToHistory(
        word: String,
        result: String,
        listener: DCommonResultListener<Boolean>
    ): Job = isConnected({
        ManagerRegistry.translateManager.addWordToHistory(word, result).collect { listener.onResponse(it) }
    }, listener)

    /**
     * Marked suspend but does no suspending work itself: it returns the manager's Flow, which does
     * nothing until collected.
     */
    suspend fun getDetectionImage(context: Context, uri: Uri) = isConnected {
        ManagerRegistry.standardManager.getDetectionImage(context, uri)
    }

    suspend fun getTextOcr(context: Context, uri: Uri) = isConnected {
        ManagerRegistry.standardManager.getTextOcr(context, uri)
    }

    fun getTextOcr(
        context: Context,
        uri: Uri, listener: DCommonResultListener<DImageOCR>
    ): Job = isConnected({
        ManagerRegistry.standardManager.getTextOcr(context, uri).collect { listener.onResponse(it) }
    }, listener)

    fun getDetectionImage(
        context: Context,
        uri: Uri,
        listener: DCommonResultListener<DImageTranslate>
    ): Job = isConnected({
        ManagerRegistry.standardManager.getDetectionImage(context, uri).collect { listener.onResponse(it) }
    }, listener)

    fun getAISummary(
        parameters: List<String>, listener: DCommonResultListener<String>
    ): Job = isConnected({
        ManagerRegistry.transferManager.getAISummary(parameters).collect { listener.onResponse(it) }
    }, listener)

    fun getAITag(
        parameters: List<String>, listener: DCommonResultListener<String>
    ): Job = isConnected({
        ManagerRegistry.transferManager.getAITag(parameters).collect { listener.onResponse(it) }
    }, listener)

    /**
     * Unlike the isConnected-based methods, this launches with no connection or init check and no
     * CException catch. A failure of the Flow therefore skips the listener's onError and goes to
     * the scope's handling.
     */
    fun getAgentByCode(
        agentIdCode: String, listener: DCommonResultListener<DAgent?>
    ) = scope.launch {
        ManagerRegistry.educationManager.getAgentByCode(agentIdCode).collect { listener.onResponse(it) }
    }.also { jobs.add(it) }


    fun getAgentById(
        agentId: String, listener: DCommonResultListener<DAgent?>
    ) = scope.launch {
        ManagerRegistry.educationManager.getAgentById(agentId).collect { listener.onResponse(it) }
    }.also { jobs.add(it) }


    fun deleteAllWordHistory(listener: DCommonResultListener<Boolean>): Job = isConnected({
        ManagerRegistry.translateManager.deleteAllWordHistory().collect { listener.onResponse(it) }
    }, listener)

    fun deleteWordHistory(
        word: String, listener: DCommonResultListener<Boolean>
    ): Job = isConnected({
        ManagerRegistry.translateManager.deleteWordHistory(word).collect { listener.onResponse(it) }
    }, listener)

    fun getAideInfoByIdCode(
        aidCode: String, listener: DCommonResultListener<DAideConfig?>
    ) = scope.launch {
        ManagerRegistry.standardManager.getAideInfoByIdCode(aidCode).collect { listener.onResponse(it) }
    }.also { jobs.add(it) }


    fun getAllSpeaker(listener: DCommonResultListener<List<DSpeaker>>): Job = isConnected({
        ManagerRegistry.standardManager.getAllSpeaker().collect { listener.onResponse(it) }
    }, listener)


    fun getApproximateWord(
        word: String, listener: DCommonResultListener<List<DWord>?>
    ) = scope.launch {
        ManagerRegistry.translateManager.getApproximateWord(word).collect { listener.onResponse(it) }
    }.also { jobs.add(it) }


    /**
     * A null systemClue is sent as an empty string. The speaker id and speech speed are read
     * inside the coroutine, so they are the values current when it starts running. onFinish
     * follows the last onResponse only when the Flow completes normally; after a CException the
     * listener gets onError and no onFinish.
     */
    fun getChatMessage(
        content: String,
        systemClue: String? = null,
        audioModel: Boolean = false,
        conversationId: String? = null,
        lastMessageId: String? = null,
        listener: DCommonResultListener<DChatMessage>
    ): Job = isConnected({
        ManagerRegistry.chatManager.getChatMessage(
            content,
            systemClue ?: "",
            audioModel,
            ManagerRegistry.standardManager.speaker.id,
            ManagerRegistry.standardManager.speechSpeed.speed,
            conversationId,
            lastMessageId
        ).collect { message ->
            listener.onResponse(message)
        }
        listener.onFinish()
    }, listener)

    fun getChatMessageForAudio(
        audioBase64: String,
        systemClue: String? = null,
        audioModel: Boolean = false,
        conversationId: String? = null,
        lastMessageId: String? = null,
        listener: DCommonResultListener<DChatMessage>
    ): Job = isConnected({
        ManagerRegistry.chatManager.getChatMessageForAudio(
            audioBase64,
            systemClue ?: "",
            audioModel,
            ManagerRegistry.standardManager.speaker.id,
            ManagerRegistry.standardManager.speechSpeed.speed,
            conversationId,
            lastMessageId
        ).collect { message ->
            listener.onResponse(message)
        }
        listener.onFinish()
    }, listener)

    /**
     * Passes the File to the chat manager's getChatMessageForAudio overload that takes a File.
     * Everything else matches getChatMessage, including the onFinish rule.
     */
    fun getChatMessageForFile(
        file: File,
        systemClue: String? = null,
        audioModel: Boolean = false,
        conversationId: String? = null,
        lastMessageId: String? = null,
        listener: DCommonResultListener<DChatMessage>
    ): Job = isConnected({
        ManagerRegistry.chatManager.getChatMessageForAudio(
            file,
            systemClue ?: "",
            audioModel,
            ManagerRegistry.standardManager.speaker.id,
            ManagerRegistry.standardManager.speechSpeed.speed,
            conversationId,
            lastMessageId
        ).collect { message -> listener.onResponse(message) }
        listener.onFinish()
    }, listener)


    /**
     * Runs on Dispatchers.IO, so the callback is invoked on an IO thread, not the main thread.
     * There is no connection check, and an exception from the manager never reaches the callback.
     */
    fun getEduAIAgentCategory(callback: (result: List<DAgentCategory>) -> Unit) =
        scope.launch(Dispatchers.IO) {
            callback(ManagerRegistry.educationManager.getEduAIAgentCategory())
        }.also { jobs.add(it) }


    fun getEduAIAgentCategoryForDResult(callback: (result: DResult<List<DAgentCategory>>) -> Unit) =
        scope.launch(Dispatchers.IO) {
            callback(ManagerRegistry.educationManager.getEduAIAgentCategoryForDResult())
        }.also { jobs.add(it) }


    /**
     * With only categoryId given, the manager receives pageSize 0 and pageNum 8. No connection or
     * init check is made.
     */
    fun getEduAllAIAgent(
        categoryId: String, pageSize: Int = 0, pageNum: Int = 8,
        listener: DCommonResultListener<DAgentSet?>
    ) = scope.launch {
        ManagerRegistry.educationManager.getEduAllAIAgent(categoryId, pageSize, pageNum)
            .collect { listener.onResponse(it) }
    }.also { jobs.add(it) }


    fun getMultiLanguage(listener: DCommonResultListener<List<DLanguageType>>): Job = isConnected({
        ManagerRegistry.standardManager.getMultiLanguage().collect {
            listener.onResponse(it)
        }
    }, listener)


    fun getTextLanguage(
        text: String, listener: DCommonResultListener<List<DTextDetect>?>
    ) = scope.launch {
        ManagerRegistry.standardManager.getTextLanguage(text).collect { listener.onResponse(it) }
    }.also { jobs.add(it) }


    /**
     * Both language types pass through unchanged. The speaker id and speed are read from
     * standardManager when the coroutine runs, as in getChatMessage.
     */
    fun getTranslateMessage(
        content: String,
        sourceType: DLanguageType,
        targetType: DLanguageType,
        audioModel: Boolean = false,
        listener: DCommonResultListener<DTranslateMessage?>
    ): Job = isConnected({
        ManagerRegistry.translateManager.getTranslateMessage(
            content, sourceType, targetType,
            ManagerRegistry.standardManager.speaker.id,
            ManagerRegistry.standardManager.speechSpeed.speed,
            audioModel
        ).collect { translateMessage ->
            listener.onResponse(translateMessage)
        }
    }, listener)

    fun getTranslateMessageForAudio(
        audioBase64: String,
        sourceType: DLanguageType,
        targetType: DLanguageType,
        audioModel: Boolean = false,
        listener: DCommonResultListener<DTranslateMessage?>
    ): Job = isConnected({
        ManagerRegistry.translateManager.getTranslateMessageForAudio(
            audioBase64, sourceType, targetType,
            ManagerRegistry.standardManager.speaker.id,
            ManagerRegistry.standardManager.speechSpeed.speed,
            audioModel
        ).collect { translateMessage ->
            listener.onResponse(translateMessage)
        }
    }, listener)

    fun getWordHistory(listener: DCommonResultListener<List<DWord>?>): Job = isConnected({
        ManagerRegistry.translateManager.getWordHistory().collect {
            listener.onResponse(it)
        }
    }, listener)


    /**
     * Written with an explicit body but behaves like getAgentByCode: no connection check and no
     * CException handling.
     */
    fun queryWordOnline(word: String, listener: DCommonResultListener<DWordInfo?>): Job {
        return scope.launch {
            ManagerRegistry.translateManager.queryWordOnline(word).collect { listener.onResponse(it) }
        }.also { jobs.add(it) }
    }

    fun searchByAI(
        content: String, listener: DCommonResultListener<DSemantics>
    ): Job = isConnected({
        ManagerRegistry.instructManager.searchByAI(content).collect { listener.onResponse(it) }
    }, listener)


    fun semanticsParsing(
        file: File, responseType: DResponseType, sceneId: String,
        listener: DCommonResultListener<DSemantics>
    ): Job = isConnected({
        ManagerRegistry.instructManager.semanticsParsing(file, responseType, sceneId)
            .collect { result -> listener.onResponse(result) }
    }, listener)


    /**
     * Delegates to the Flow overload, so the connection is checked twice: once here and once
     * inside the coroutine. A non-WAV file reaches the listener as onError with
     * CException.ERR_NOT_WAV, because that error is thrown as a CException during collect.
     */
    fun startAudioFileToText(
        filePath: String, language: DLanguageType, listener: DCommonResultListener<String>
    ): Job = isConnected({
        startAudioFileToText(filePath, language).collect { listener.onResponse(it) }
    }, listener)

    /**
     * The manager receives the language before the bytes, the reverse of this method's parameter
     * order.
     */
    fun startOnceAudioByteToText(
        bytes: ByteArray, language: DLanguageType, listener: DCommonResultListener<String>
    ): Job = isConnected({
        ManagerRegistry.transferManager.startOnceAudioByteToText(language, bytes)
            .collect { resultText -> listener.onResponse(resultText) }
    }, listener)


    /**
     * Starts recording at once, with no connection or init check. It is declared to throw
     * IOException, which the caller must handle.
     */
    @Throws(IOException::class)
    fun startRecordSpeech(file: File, listener: DCommonResultListener<String>) {
        AudioRecordHelper.start(file, listener)
    }


    /**
     * timeout defaults to 3000 and is passed on unchanged, together with the optional filePath.
     * The listener is handed to the manager itself rather than fed from a collect here.
     */
    fun startSpeechToText(
        language: DLanguageType,
        listener: DSTTResultListener,
        filePath: String? = null,
        timeout: Long = 3000
    ): Job = isConnected({
        // The listener form hands on every callback: the raw source messages, the texts, the
        // recorded file and the finish.
        ManagerRegistry.transferManager.speechToText(language, listener, filePath, timeout)
    }, listener)


    fun textGenerateImage(
        text: String, equipment: DEquipment, listener: DCommonResultListener<String?>
    ): Job = isConnected({
        ManagerRegistry.standardManager.generateImage(text, equipment.deviceName).collect { url ->
            listener.onResponse(url)
        }
    }, listener)

    /**
     * The manager receives filePath before content, the reverse of this method's parameter order,
     * plus the current speaker id and speed.
     */
    fun textToSpeech(
        content: String, filePath: String, language: DLanguageType,
        listener: DCommonResultListener<String>
    ): Job = isConnected({
        ManagerRegistry.transferManager.textToSpeech(
            filePath, content, language,
            ManagerRegistry.standardManager.speaker.id,
            ManagerRegistry.standardManager.speechSpeed.speed
        ).collect { listener.onResponse(it) }
    }, listener)

    /**
     * Flow form. The connection and init checks run when this method is called, not when the Flow
     * is collected. If the session is not connected, the returned Flow throws CException with
     * ResultCode.NOT_CONNECT on collection. A Flow obtained while connected is never checked
     * again.
     */
    fun addWordToHistory(word: String, result: String) = isConnected {
        ManagerRegistry.translateManager.addWordToHistory(word, result)
    }

    fun connect(deviceId: String, macAddress: String, userId: String): Flow<DUser> {
        // A call made while the flag is set gets a Flow that fails with code 10001 and the
        // deviceConnecting text when collected. The flag itself is left unchanged.
        return if (isConnecting) {
            flow { throw CException(10001, LocalizedStrings.deviceConnecting()) }
        } else {
            // The flag is set when the Flow is built, before it is collected. A Flow that is never
            // collected therefore still blocks later connect calls until disConnect runs.
            isConnecting = true
            ManagerRegistry.standardManager.connect(tenantId, appId, deviceId, macAddress, userId)
                .catch {
                    isConnecting = false
                    throw it
                }
        }
    }

    fun deleteAllWordHistory() = isConnected {
        ManagerRegistry.translateManager.deleteAllWordHistory()
    }

    fun deleteWordHistory(word: String) = isConnected {
        ManagerRegistry.translateManager.deleteWordHistory(word)
    }

    fun getAISummary(parameters: List<String>) = isConnected {
        ManagerRegistry.transferManager.getAISummary(parameters)
    }

    fun getAITag(parameters: List<String>) = isConnected {
        ManagerRegistry.transferManager.getAITag(parameters)
    }

    /**
     * This method and the getAgentById and getAideInfoByIdCode Flow forms return the manager's
     * Flow directly, with no connection or init check.
     */
    fun getAgentByCode(agentIdCode: String) = ManagerRegistry.educationManager.getAgentByCode(agentIdCode)

    fun getAgentById(agentId: String) = ManagerRegistry.educationManager.getAgentById(agentId)

    fun getAideInfoByIdCode(aidCode: String) = ManagerRegistry.standardManager.getAideInfoByIdCode(aidCode)

    fun getAllSpeaker() = isConnected {
        ManagerRegistry.standardManager.getAllSpeaker()
    }

    fun getApproximateWord(word: String) = ManagerRegistry.translateManager.getApproximateWord(word)

    fun getChatMessage(
        content: String,
        systemClue: String? = null,
        audioModel: Boolean = false,
        conversationId: String? = null,
        lastMessageId: String? = null
    ) = isConnected {
        ManagerRegistry.chatManager.getChatMessage(
            content, systemClue ?: "", audioModel,
            ManagerRegistry.standardManager.speaker.id,
            ManagerRegistry.standardManager.speechSpeed.speed,
            conversationId,
            lastMessageId
        )
    }

    fun getChatMessageForAudio(
        audioBase64: String,
        systemClue: String? = null,
        audioModel: Boolean = false,
        conversationId: String? = null,
        lastMessageId: String? = null
    ) = isConnected {
        ManagerRegistry.chatManager.getChatMessageForAudio(
            audioBase64, systemClue ?: "", audioModel,
            ManagerRegistry.standardManager.speaker.id,
            ManagerRegistry.standardManager.speechSpeed.speed,
            conversationId,
            lastMessageId
        )
    }

    fun getChatMessageForFile(
        file: File,
        systemClue: String? = null,
        audioModel: Boolean = false,
        conversationId: String? = null,
        lastMessageId: String? = null
    ) = isConnected {
        ManagerRegistry.chatManager.getChatMessageForAudio(
            file, systemClue ?: "", audioModel,
            ManagerRegistry.standardManager.speaker.id,
            ManagerRegistry.standardManager.speechSpeed.speed,
            conversationId,
            lastMessageId
        )
    }

    /**
     * Suspends the caller until the manager returns. No connection or init check is made.
     */
    suspend fun getEduAIAgentCategory(): List<DAgentCategory> =
        ManagerRegistry.educationManager.getEduAIAgentCategory()


    suspend fun getEduAIAgentCategoryForDResult(): DResult<List<DAgentCategory>> =
        ManagerRegistry.educationManager.getEduAIAgentCategoryForDResult()

    fun getEduAllAIAgent(categoryId: String, pageSize: Int = 0, pageNum: Int = 8) =
        ManagerRegistry.educationManager.getEduAllAIAgent(categoryId, pageSize, pageNum)

    fun getMultiLanguage() = isConnected {
        ManagerRegistry.standardManager.getMultiLanguage()
    }

    fun getTextLanguage(text: String) = ManagerRegistry.standardManager.getTextLanguage(text)

    fun getTranslateMessage(
        content: String,
        sourceType: DLanguageType,
        targetType: DLanguageType,
        audioModel: Boolean = false
    ) = isConnected {
        ManagerRegistry.translateManager.getTranslateMessage(
            content, sourceType, targetType, ManagerRegistry.standardManager.speaker.id,
            ManagerRegistry.standardManager.speechSpeed.speed, audioModel
        )
    }

    fun getTranslateMessageForAudio(
        audioBase64: String,
        sourceType: DLanguageType,
        targetType: DLanguageType,
        audioModel: Boolean = false
    ) = isConnected {
        ManagerRegistry.translateManager.getTranslateMessageForAudio(
            audioBase64, sourceType, targetType, ManagerRegistry.standardManager.speaker.id,
            ManagerRegistry.standardManager.speechSpeed.speed, audioModel
        )
    }

    fun getWordHistory() = isConnected {
        ManagerRegistry.translateManager.getWordHistory()
    }

    fun queryWordOnline(word: String)=ManagerRegistry.translateManager.queryWordOnline(word)

    fun searchByAI(content: String) = isConnected {
        ManagerRegistry.instructManager.searchByAI(content)
    }

    /**
     * Both content and audioContent may be null and are forwarded exactly as given.
     */
    fun semanticsParsing(
        content: String?,
        audioContent: String?,
        responseType: DResponseType,
        sceneId: String,
        listener: DCommonResultListener<DSemantics>
    ): Job = isConnected({
        ManagerRegistry.instructManager.semanticsParsing(
            content,
            audioContent,
            responseType,
            sceneId
        ).collect { result ->
            listener.onResponse(result)
        }
    }, listener)

    fun semanticsParsing(
        content: String?,
        audioContent: String?,
        responseType: DResponseType,
        sceneId: String
    ) = isConnected {
        ManagerRegistry.instructManager.semanticsParsing(content, audioContent, responseType, sceneId)
    }

    fun startAudioFileToText(filePath: String, language: DLanguageType): Flow<String> = isConnected {
        // The WAV check runs only after the connection check passes. A non-WAV path yields a Flow
        // that throws CException.ERR_NOT_WAV when collected, so nothing reaches transferManager.
        if (WavUtils.isWavFile(filePath)){
            ManagerRegistry.transferManager.startAudioFileToText(language, filePath)
        }else
        flow<String> {
            throw CException(
                CException.ERR_NOT_WAV,
                "File not WavFile ,please use audio file for WavFile "
            )
        }
    }

    fun startOnceAudioByteToText(bytes:ByteArray,language: DLanguageType)= isConnected {
        ManagerRegistry.transferManager.startOnceAudioByteToText(language,bytes)
    }

    @Throws(IOException::class)
    fun startRecordSpeech(filePath: String, listener: DCommonResultListener<String>) {
        AudioRecordHelper.start(filePath, listener)
    }

    /**
     * Unlike the listener form, this passes only language and timeout, so no recording path is
     * given to the manager.
     */
    fun startSpeechToText(
        language: DLanguageType,
        timeout: Long = 3000
    ) = isConnected {
        ManagerRegistry.transferManager.speechToText(language, timeout)
    }

    fun textGenerateImage(
        text: String, equipment: DEquipment
    ) = isConnected {
        ManagerRegistry.standardManager.generateImage(text, equipment.deviceName)
    }

    fun textToSpeech(content: String, filePath: String, language: DLanguageType) = isConnected {
        ManagerRegistry.transferManager.textToSpeech(
            filePath, content, language,
            ManagerRegistry.standardManager.speaker.id,
            ManagerRegistry.standardManager.speechSpeed.speed
        )
    }

    fun semanticsParsing(
        file: File, responseType: DResponseType, sceneId: String
    ) = isConnected {
        ManagerRegistry.instructManager.semanticsParsing(file, responseType, sceneId)
    }

    suspend fun getDetectionImage(file: File) = isConnected {
        ManagerRegistry.standardManager.getDetectionImage(file)
    }

    suspend fun getTextOcr(file: File) = isConnected {
        ManagerRegistry.standardManager.getTextOcr(file)
    }

    /**
     * Marked suspend, though it only launches a coroutine and returns its Job. The path is wrapped
     * in a File before the call.
     */
    suspend fun getDetectionImage(
        filePath: String,
        listener: DCommonResultListener<DImageTranslate?>
    ): Job = isConnected({
        ManagerRegistry.standardManager.getDetectionImage(File(filePath)).collect { image ->
            listener.onResponse(image)
        }
    }, listener)

    fun getTextOcr(filePath: String, listener: DCommonResultListener<DImageOCR?>): Job =
        isConnected({
            ManagerRegistry.standardManager.getTextOcr(File(filePath)).collect { result ->
                listener.onResponse(result)
            }
        }, listener)

    /**
     * Returns the manager's DDataSendDispatcher when connected. Otherwise it logs an error and
     * returns null without calling the listener, so callers must check for null before using the
     * result.
     */
    fun startAudioStreamToText(
        language: DLanguageType,
        listener: DSTTResultListener,
        timeout: Long = 3000
    ): DDataSendDispatcher? = isConnected({
        ManagerRegistry.transferManager.startAudioStreamToText(language, listener, timeout)
    }, {
        null
    })

    /**
     * When not connected, nothing is stopped and there is no listener to tell. The NOT_CONNECT
     * exception is only printed, through printNotLogin.
     */
    fun stopSpeechToText() {
        isConnected({
            ManagerRegistry.transferManager.stopSpeechToText()
        }, {
            printNotLogin()
        })
    }

    fun getAllSpeechSpeed() = ManagerRegistry.standardManager.getSpeechSpeedList()

    /**
     * Returns the speaker whose id is read by each chat, translate and text-to-speech call here at
     * the moment that call's action runs.
     */
    fun getCurrentSpeaker() = ManagerRegistry.standardManager.speaker

    fun getSpeechSpeed() = ManagerRegistry.standardManager.speechSpeed

    /**
     * Must run before any call that passes the connection check, because isInit throws otherwise.
     * The tenantId and appId stored here are what both connect methods send.
     */
    fun init(application: Application, tenantId: String, appId: String) {
        // The flag is set before KeyValueStore.init and LocalizedStrings.init run. If either of
        // them throws, the SDK still counts as initialized.
        isInitialized = true
        DanaManager.tenantId = tenantId
        DanaManager.appId = appId
        KeyValueStore.init(application, "DANA_SDK_MMKV")
        LocalizedStrings.init(application)
    }

    @Throws(IOException::class)
    fun playSpeakerAudio(
        speakerId: String,
        speed: DSpeechSpeed,
        listener: DCommonResultListener<Boolean>
    ) {
        // When connected but getSpeakerAudio returns null, the listener receives the same
        // NOT_CONNECT error as when the session is not connected. Only a non-null item is handed
        // to speakerAudioManager for playback.
        isConnected({
            val item = ManagerRegistry.standardManager.getSpeakerAudio(speakerId, speed)
            if (item != null) {
                LogUtils.d("playSpeakerAudio : $item")
                ManagerRegistry.speakerAudioManager.startPlay(item, listener)
            } else
                notLogin(listener).invoke()
        }, notLogin(listener))
    }

    /**
     * Takes effect for every later call that reads standardManager.speaker, including
     * listener-form coroutines whose action has not started yet.
     */
    fun setSpeaker(id: String) = ManagerRegistry.standardManager.setSpeaker(id)

    fun setSpeechSpeed(speed: DSpeechSpeed) = ManagerRegistry.standardManager.setSpeechSpeed(speed)

    /**
     * Public and shared by both connect overloads and by disConnect. It is true from the start of
     * a connect attempt until that attempt fails or disConnect runs.
     */
    var isConnecting = false

    fun connect(
        deviceId: String,
        macAddress: String,
        userId: String,
        listener: DCommonResultListener<DUser>
    ): Job? {
        // A refusal is reported synchronously on the caller's thread and returns null, so no Job
        // is created or tracked.
        if (isConnecting) {
            listener.onError(10001, LocalizedStrings.deviceConnecting())
            return null
        }
        // Set before launching, so a second call made before this coroutine starts is already
        // refused.
        isConnecting = true
        return scope.launch {
            ManagerRegistry.standardManager.connect(tenantId, appId, deviceId, macAddress, userId)
                .catch {
                    isConnecting = false
                    // A CException is passed to listener.onError. Any other failure is rethrown,
                    // so it reaches the scope's exception handler.
                    if (it is CException) listener.onError(it.code, it.message.orEmpty()) else throw it
                }
                .collect { listener.onResponse(it) }
        }.also { jobs.add(it) }
    }

    /**
     * Clears the connecting flag and resets standardManager. Jobs that were already launched keep
     * running until stopAllTask cancels them.
     */
    fun disConnect() {
        isConnecting = false
        ManagerRegistry.standardManager.reset()
    }

    /**
     * Stops recording, speaker playback and speech-to-text first, in that order, then cancels the
     * tracked jobs.
     */
    fun stopAllTask() {
        stopRecordSpeech()
        stopSpeakerAudio()
        stopSpeechToText()
        jobs.forEach {
            // Jobs already cancelled are skipped. A completed job is still cancelled, which has no
            // effect on it. Any exception from cancel is ignored so the loop moves on to the next
            // job.
            if (!it.isCancelled)
                try {
                    it.cancel()
                } catch (e: Exception) {
                }
        }
        // Because the list is cleared after the loop, jobs launched later start a fresh list.
        jobs.clear()
    }

    fun stopRecordSpeech() {
        AudioRecordHelper.stopRecording()
    }

    fun stopSpeakerAudio() {
        ManagerRegistry.speakerAudioManager.stopPlay()
    }

    /**
     * Any exception from KeyValueStore is swallowed, so the caller cannot tell whether the cache
     * was cleared.
     */
    fun clearAllCache() {
        try {
            KeyValueStore.clearAllCache()
        } catch (_: Exception) {
        }
    }

    /**
     * Generic overload used where the caller supplies its own fallback value. The init check runs
     * only on the connected branch. The not-connected branch logs one error line and then returns
     * onError()'s result, for example null in startAudioStreamToText.
     */
    private inline fun <R> isConnected(action: () -> R, onError: () -> R): R {
        return if (Session.isConnected()) {
            isInit()
            action()
        } else {
            LogUtils.tag(TAG).e("NovaSDK is not connected")
            onError()
        }
    }

    /**
     * Chosen whenever the second argument is a listener. On the connected branch, isInit may throw
     * UninitializedPropertyAccessException to the caller before anything is launched.
     */
    private inline fun isConnected(crossinline action: suspend () -> Unit, listener: DResultListener): Job {
        return if (Session.isConnected()) {
            isInit()
            // Only CException is turned into onError. Any other exception escapes the coroutine to
            // the scope's handling.
            scope.launch { try { action() } catch (e: CException) { listener.onError(e.code, e.message.orEmpty()) } }.also { jobs.add(it) }
        } else {
            // The not-connected Job comes from notLogin and is returned without being added to
            // jobs, so stopAllTask cannot cancel it.
            notLogin(listener).invoke()
        }
    }

    /**
     * Used by the Flow forms. action runs at call time, so the connection state is sampled once,
     * when the Flow is built.
     */
    private inline fun <R> isConnected(action: () -> Flow<R>): Flow<R> {
        return if (Session.isConnected()) {
            isInit()
            action()
        } else {
            // The error is deferred: this Flow does nothing until collected, then throws
            // CException with ResultCode.NOT_CONNECT and the deviceNotConnected text.
            flow<R> { throw CException(ResultCode.NOT_CONNECT, LocalizedStrings.deviceNotConnected()) }
        }
    }

    /**
     * Reached only after Session.isConnected() has returned true, so it guards the connected
     * branch alone.
     */
    private fun isInit() {
        if (!isInitialized) {
            throw UninitializedPropertyAccessException("NovaSDK is not initialized")
        }
    }

    // Reports the missing connection to the listener and returns the job doing so.
    private fun notLogin(listener: DResultListener): () -> Job {
        return {
            scope.launch { listener.onError(ResultCode.NOT_CONNECT, LocalizedStrings.deviceNotConnected()) }
        }
    }

    /**
     * Builds the NOT_CONNECT CException only to print its stack trace. Nothing is thrown to the
     * caller and no listener is told.
     */
    private fun printNotLogin() {
        try {
            throw CException(
                ResultCode.NOT_CONNECT,
                LocalizedStrings.deviceNotConnected()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * appId and tenantId are written only by init and read only by the two connect methods, which
     * pass them to standardManager.connect.
     */
    private var appId = ""

    private var tenantId = ""


}
