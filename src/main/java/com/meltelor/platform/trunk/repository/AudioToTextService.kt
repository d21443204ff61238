/*
 * Turns recorded audio into text over the socket client it extends, with two separate channels: a
 * common one (mWebSocket, commolanguage) and a streaming one (preWebSocket, preLanguage), each
 * with its own stop method. File and one-shot byte recognition run on Dispatchers.IO, reporting
 * either to a listener or through a cold callbackFlow. Live streaming is gated by
 * preAudioStreamToTextFlag, and closeAll releases the recording file before the base cleanup.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.ResultCode
import app.device.LocalizedStrings
import com.meltelor.platform.entity.DLanguageType
import com.meltelor.platform.intef.DCommonResultListener
import com.meltelor.platform.intef.DDataSendDispatcher
import com.meltelor.platform.intef.DSTTResultListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import okhttp3.WebSocket
import java.io.FileOutputStream

internal class AudioToTextService : AsrSocketClient() {
    /**
     * 录音文件保存流.
     */
    internal var fileOutputStream: FileOutputStream? = null

    var mWebSocket: WebSocket? = null
    internal var preWebSocket: WebSocket? = null

    var commolanguage: DLanguageType? = null
    private var preLanguage: DLanguageType? = null
    /**
     * Set on the first startAudioStreamToText call; while it is true, later calls are rejected
     * with IS_RECOGNIZING and get no dispatcher.
     */
    internal var preAudioStreamToTextFlag = false

    suspend fun startAudioFileToText(
        type: DLanguageType,
        filePath: String,
        listener: DCommonResultListener<String>
    ) {
        withContext(Dispatchers.IO) {
            AudioStreamSendCall(this@AudioToTextService, type, listener, filePath).invoke()
        }
    }

    suspend fun startOnceAudioByteToText(
        type: DLanguageType,
        byteArray: ByteArray,
        listener: DCommonResultListener<String>
    ) {
        withContext(Dispatchers.IO) {
            SendAudioBytes(this@AudioToTextService, type, listener, byteArray).invoke()
        }
    }

    /**
     * Nothing runs until the Flow is collected; streamAudioFile sends results through the producer
     * scope, and flowOn moves that work to the IO dispatcher.
     */
    fun startAudioFileToText(language: DLanguageType, filePath: String): Flow<String> {
        return callbackFlow {
            this@AudioToTextService.streamAudioFile(this, language, filePath)
        }.flowOn(Dispatchers.IO)
    }

    fun startOnceAudioByteToText(language: DLanguageType, bytes: ByteArray): Flow<String> {
        return callbackFlow {
            AudioSocketProducer(this@AudioToTextService, language, bytes).invoke(this)
        }.flowOn(Dispatchers.IO)
    }

    fun startAudioStreamToText(
        language: DLanguageType,
        listener: DSTTResultListener
    ): DDataSendDispatcher? {
        var ttsListener: DDataSendDispatcher? = null
        if (preAudioStreamToTextFlag) {
            listener.onError(ResultCode.IS_RECOGNIZING, LocalizedStrings.recognizeNotRepeat())
            listener.onFinish()
        } else {
            preAudioStreamToTextFlag = true
            // The created socket is kept as preWebSocket so that stopPreSend can stop this session
            // later.
            createCommonWebSocket(language, false, listener).also {
                preWebSocket = it
            }
            preLanguage = language
            ttsListener = DataSendDispatcher(this, language)
        }
        return ttsListener
    }

    fun stopCommonSend(type: DLanguageType? = null) {
        // A null type falls back to commolanguage.
        (type ?: commolanguage)?.also {
            stopSend(it, true, mWebSocket)
        }
    }

    /**
     * Falls back to preLanguage when type is null; if both are null, nothing is stopped.
     */
    fun stopPreSend(type: DLanguageType? = null) {
        (type ?: preLanguage)?.also {
            stopSend(it, true, preWebSocket)
        }
    }

    override fun closeAll() {
        // Nulling the field after close means a repeated closeAll skips this step, as does a call
        // with no open stream.
        fileOutputStream?.run {
            flush()
            close()
            fileOutputStream = null
        } ?: Unit
        super.closeAll()
    }
}
