/*
 * Puts speech recognition, audio file and byte transcription, text-to-speech and AI summary and
 * tag requests behind one manager, delegating each call to one of three repositories. Most
 * operations come in two forms: a suspend form that reports through a listener, and a Flow form
 * that reports validation failures as a CException thrown when the flow is collected. Live
 * recognition and stream recognition wrap the caller's listener so that each full result restarts
 * a shared inactivity timer. The timer runs on this class's own IO scope and calls
 * stopSpeechToText when the timeout passes with no new result, which stops every recognition path.
 */
package com.meltelor.platform.trunk.manager

import com.meltelor.platform.ResultCode
import app.device.LocalizedStrings
import app.exceptionhandler.GlobalExceptionHandler
import com.meltelor.platform.entity.DLanguageType
import com.meltelor.platform.intef.DCommonResultListener
import com.meltelor.platform.intef.DDataSendDispatcher
import com.meltelor.platform.intef.DSTTResultListener
import com.meltelor.platform.trunk.CException
import com.meltelor.platform.trunk.repository.AIChatRepository
import com.meltelor.platform.trunk.repository.AudioStreamRecognizer
import com.meltelor.platform.trunk.repository.AudioToTextService
import java.io.File
import kotlin.math.min
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class SpeechTextTransferManager : BaseManager() {

    /**
     * Compared against String.length, so a 300-character text passes and a 301-character text is
     * rejected with MAX_LENGTH_LIMIT.
     */
    private val maxTextToSpeechLength = 300 //文本翻成语音的最大长度

    /**
     * The SupervisorJob stops a failing timer coroutine from cancelling the scope, so later timers
     * can still be launched.
     */
    private val scope = CoroutineScope(
        SupervisorJob()
                + Dispatchers.IO
                + CoroutineName("STTManager")
                + GlobalExceptionHandler(6)
    )
    private val ttsRepository = AIChatRepository()
    private val sttRepository = AudioStreamRecognizer()
    private val fileToTextRepository: AudioToTextService = AudioToTextService()
    /**
     * One field is shared by the live, Flow and stream recognition paths, so only the most
     * recently started timer is tracked, and starting a new one replaces the reference.
     */
    private var waitWakeUpTimerJob: Job? = null

    suspend fun getAISummary(parameters: List<String>, listener: DCommonResultListener<String>) =
        ttsRepository.getAISummary(parameters, listener)

    suspend fun getAITag(parameters: List<String>, listener: DCommonResultListener<String>) =
        ttsRepository.getAITag(parameters, listener)

    suspend fun speechToText(
        language: DLanguageType,
        listener: DSTTResultListener,
        filePath: String? = null,
        timeout: Long = 3000L
    ) {
        // A null path skips this check, but a non-null path that does not exist is reported with
        // onError followed by onFinish, and recording never starts.
        if (filePath != null && !File(filePath).exists()) {
            listener.onError(
                ResultCode.INVALID_FILE_PATH,
                LocalizedStrings.invalidFilePath()
            )
            listener.onFinish()
            return
        }
        // Only one recognition may run at a time. A second call is rejected with IS_RECOGNIZING
        // and finishes at once.
        if (sttRepository.isRecognizing) {
            listener.onError(ResultCode.IS_RECOGNIZING, LocalizedStrings.recognizeNotRepeat())
            listener.onFinish()
            return
        }
        sttRepository.startWebSocketRecord(language, filePath, object : DSTTResultListener {
            override fun onStart() {
                listener.onStart()
                // The countdown starts with recognition, so if no full result arrives within
                // timeout ms (3000 by default), recognition is stopped.
                startWaitWakeUpTimer(timeout)
            }

            override fun onSourceResponse(data: String) {
                listener.onSourceResponse(data)
            }

            override fun onResponse(data: String) {
                // The old countdown is cancelled before a new one starts, so each full result
                // gives a fresh timeout. With 3000 ms and a result at 2500 ms, the deadline moves
                // to 5500 ms.
                closeWaitWakeUpTimer()
                listener.onResponse(data)
                startWaitWakeUpTimer(timeout)
            }

            // This chunked overload does not touch the timer. Only the single-argument onResponse
            // extends the deadline.
            override fun onResponse(data: String, chunk: String, sentence: String) {
                listener.onResponse(data, chunk, sentence)
            }

            override fun onError(code: Int, message: String) {
                // The recognizer is stopped and the timer cancelled before the caller hears the
                // error, so a pending timer cannot call stopSpeechToText afterwards.
                sttRepository.stopRecognize()
                closeWaitWakeUpTimer()
                listener.onError(code, message)
            }

            override fun onCompleted(filePath: String) {
                listener.onCompleted(filePath)
            }

            override fun onFinish() {
                // The timer is cancelled on finish so that a leftover countdown cannot stop the
                // next recognition session.
                closeWaitWakeUpTimer()
                listener.onFinish()
            }
        })
    }

    suspend fun startAudioFileToText(
        language: DLanguageType,
        filePath: String,
        listener: DCommonResultListener<String>
    ) {
        // Unlike live recognition, the path is required here, so a missing file always ends the
        // call with onError then onFinish.
        if (!File(filePath).exists()) {
            listener.onError(
                ResultCode.INVALID_FILE_PATH,
                LocalizedStrings.invalidFilePath()
            )
            listener.onFinish()
            return
        }
        // A plain pass-through of callbacks. No inactivity timer is used for file transcription.
        fileToTextRepository.startAudioFileToText(language, filePath, object : DCommonResultListener<String> {
            override fun onStart() {
                listener.onStart()
            }

            override fun onSourceResponse(data: String) {
                listener.onSourceResponse(data)
            }

            override fun onResponse(result: String) {
                listener.onResponse(result)
            }

            override fun onError(code: Int, message: String) {
                listener.onError(code, message)
            }

            override fun onFinish() {
                listener.onFinish()
            }
        })
    }

    suspend fun startOnceAudioByteToText(
        language: DLanguageType,
        bytes: ByteArray,
        listener: DCommonResultListener<String>
    ) {
        // The bytes are passed on without any size or emptiness check.
        fileToTextRepository.startOnceAudioByteToText(language, bytes, object : DCommonResultListener<String> {
            override fun onStart() {
                listener.onStart()
            }

            override fun onSourceResponse(data: String) {
                listener.onSourceResponse(data)
            }

            override fun onResponse(result: String) {
                listener.onResponse(result)
            }

            override fun onError(code: Int, message: String) {
                listener.onError(code, message)
            }

            override fun onFinish() {
                listener.onFinish()
            }
        })
    }

    suspend fun textToSpeech(
        filePath: String,
        content: String,
        language: DLanguageType,
        speakerId: String,
        speed: Float,
        listener: DCommonResultListener<String>
    ) {
        // Length is checked before the file, so an over-long text is reported even when the path
        // is also bad.
        if (content.length > maxTextToSpeechLength) {
            listener.onError(
                ResultCode.MAX_LENGTH_LIMIT,
                LocalizedStrings.maxLengthLimit()
            )
            listener.onFinish()
            return
        }
        fileExists(filePath, listener) {
            ttsRepository.requestTTS(filePath, content, language, speed, speakerId, listener)
        }
    }

    fun getAISummary(parameters: List<String>): Flow<String> = ttsRepository.getAISummary(parameters)

    fun getAITag(parameters: List<String>): Flow<String> = ttsRepository.getAITag(parameters)

    fun speechToText(language: DLanguageType, timeout: Long = 3000L): Flow<String> {
        if (sttRepository.isRecognizing)
            // The flow builder delays the throw until collection, so the caller receives the
            // CException in its own collector.
            return flow { throw CException(ResultCode.IS_RECOGNIZING, LocalizedStrings.recognizeNotRepeat()) }
        // Empty emissions do not touch the timer. Each non-empty one restarts it, and completion
        // cancels it. In this form no countdown runs until the first non-empty item arrives.
        return sttRepository.startWebSocketRecord(language)
            .map {
                if (it.isNotEmpty()) {
                    closeWaitWakeUpTimer()
                    startWaitWakeUpTimer(timeout)
                }
                it
            }
            .onCompletion { closeWaitWakeUpTimer() }
    }

    fun startAudioFileToText(language: DLanguageType, filePath: String): Flow<String> {
        if (!File(filePath).exists()) {
            return flow {
                throw CException(ResultCode.INVALID_FILE_PATH, LocalizedStrings.invalidFilePath())
            }
        }
        return fileToTextRepository.startAudioFileToText(language, filePath)
    }

    fun startOnceAudioByteToText(language: DLanguageType, bytes: ByteArray): Flow<String> =
        fileToTextRepository.startOnceAudioByteToText(language, bytes)

    fun textToSpeech(
        filePath: String,
        content: String,
        language: DLanguageType,
        speakerId: String,
        speed: Float
    ): Flow<String> {
        if (content.length > maxTextToSpeechLength) {
            return flow {
                throw CException(
                    ResultCode.MAX_LENGTH_LIMIT,
                    LocalizedStrings.maxLengthLimit()
                )
            }
        }
        // A CException thrown by fileExists is rethrown from a new flow with the same code and
        // message, so the failure reaches the collector rather than the caller of textToSpeech.
        try {
            fileExists(filePath)
        } catch (e: CException) {
            return flow { throw CException(e.code, e.message) }
        }
        return ttsRepository.requestTTS(filePath, content, language, speed, speakerId)
    }

    /**
     * 关闭语音转文字定时器
     */
    private fun closeWaitWakeUpTimer() {
        waitWakeUpTimerJob?.cancel()
        // Clearing the reference matters because the timer loop treats a null field as stopped.
        waitWakeUpTimerJob = null
    }

    /**
     * 开启语音转文字定时器
     */
    private fun startWaitWakeUpTimer(timeout: Long = 3000L) {
        waitWakeUpTimerJob = scope.launch {
            var waitTime = timeout
            // The timer sleeps in slices of at most 50 ms and rechecks the shared field between
            // slices. A 3000 ms timeout takes 60 slices, and 120 ms takes 50, 50 and 20.
            while (waitTime > 0 && waitWakeUpTimerJob?.isCancelled == false && waitWakeUpTimerJob != null) {
                val currentWaitTime = min(50L, waitTime)
                delay(currentWaitTime)
                waitTime -= currentWaitTime
            }
            // Recognition is stopped only if the field is still set and not cancelled when the
            // countdown ends. The check reads the field, which may by then hold a newer job.
            if (waitWakeUpTimerJob?.isCancelled == false && waitWakeUpTimerJob != null) {
                stopSpeechToText()
            }
        }
    }

    fun startAudioStreamToText(
        language: DLanguageType,
        listener: DSTTResultListener,
        timeout: Long = 3000L
    ): DDataSendDispatcher? {
        // The timer behaves as in speechToText, except that onError here only cancels the timer
        // and does not stop the recognizer itself.
        return fileToTextRepository.startAudioStreamToText(language, object : DSTTResultListener {
            override fun onStart() {
                listener.onStart()
                startWaitWakeUpTimer(timeout)
            }

            override fun onSourceResponse(data: String) {
                listener.onSourceResponse(data)
            }

            override fun onResponse(data: String) {
                closeWaitWakeUpTimer()
                listener.onResponse(data)
                startWaitWakeUpTimer(timeout)
            }

            override fun onResponse(data: String, chunk: String, sentence: String) {
                listener.onResponse(data, chunk, sentence)
            }

            override fun onError(code: Int, message: String) {
                closeWaitWakeUpTimer()
                listener.onError(code, message)
            }

            override fun onFinish() {
                closeWaitWakeUpTimer()
                listener.onFinish()
            }
        })
    }

    /**
     * The timer calls this as well as outside callers. It stops the live recognizer and both send
     * paths of the file service, whichever of them is active.
     */
    fun stopSpeechToText() {
        closeWaitWakeUpTimer()
        sttRepository.stopRecognize()
        fileToTextRepository.stopCommonSend()
        fileToTextRepository.stopPreSend()
    }
}
