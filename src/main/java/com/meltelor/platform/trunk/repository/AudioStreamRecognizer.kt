/*
 * Records 16 kHz mono 16-bit microphone audio with AudioRecord and drives speech recognition over
 * a WebSocket from the AsrSocketClient parent, reporting to a DSTTResultListener. isRecognizing
 * guards both suspend start methods. Each start method builds the recorder, runs a worker on
 * Dispatchers.IO with this object, then starts or stops recording. An optional WAV file stream,
 * opened by getFileOutputStream, is closed by the start methods' cleanup or by closeAll.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.ResultCode
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import app.device.LocalizedStrings
import com.meltelor.platform.entity.DLanguageType
import com.meltelor.platform.intef.DSTTResultListener
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.text.Charsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import okhttp3.WebSocket

/**
 * 语音流识别工具类
 */
internal class AudioStreamRecognizer : AsrSocketClient() {
    /**
     * Both start methods check this flag. stopRecognize, errorStop, stop, closeAll and the start
     * methods' error or cleanup paths clear it.
     */
    var isRecognizing = false
    var mWebSocket: WebSocket? = null
    var audioRecord: AudioRecord? = null
    var commolanguage: DLanguageType? = null//语言类型
    //录音文件输出流
    var fileOutputStream: FileOutputStream? = null

    /**
     * 开始录音并识别
     */
    suspend fun startWebSocketRecord(language: DLanguageType, engine: String?, listener: DSTTResultListener) {
        val thiz = this
        if (isRecognizing) {
            listener.onError(
                ResultCode.IS_RECOGNIZING,
                LocalizedStrings.recognizeNotRepeat()
            )
            return
        }
        try {
            isRecognizing = true
            // A 1920-byte buffer holds 960 16-bit samples, which at 16000 samples per second is 60
            // ms of audio.
            audioRecord = AudioRecord(
                MediaRecorder.AudioSource.MIC,
                16000,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT,
                1920 // 1920/2/16000=60ms
            )
            // The socket and language are stored on this object before the worker starts, because
            // stopRecognize needs commolanguage to send the sentence-end notice on mWebSocket.
            mWebSocket = createCommonWebSocket(language, false, listener)
            thiz.commolanguage = language

            withContext(Dispatchers.IO) { AudioRecordingTask(thiz, engine, listener).run() }.also {
                val audioRecord = thiz.audioRecord
                // Recording starts only if the recorder reports STATE_INITIALIZED; otherwise the
                // server is told the sentence ended.
                if (audioRecord != null && audioRecord.state == AudioRecord.STATE_INITIALIZED) {
                    audioRecord.startRecording()
                } else {
                    thiz.stopRecognize()
                }
            }

        } catch (e: IllegalStateException) {
            e.printStackTrace()
            listener.onError(ResultCode.RECORDING_CREATE_FAIL, LocalizedStrings.checkAudioAvailable())
        } finally {
            // This runs on every exit path, so the guard is released and any WAV stream is closed
            // even after an error.
            thiz.isRecognizing = false
            thiz.fileOutputStream?.close()
            thiz.fileOutputStream = null
        }
    }

    /**
     * 开始接收语音
     */
    fun startWebSocketRecord(language: DLanguageType): Flow<String> {
        val thiz = this
        // The producer runs inside the callbackFlow scope, and flowOn moves its work to
        // Dispatchers.IO. Nothing starts until the Flow is collected.
        val callbackFlow = callbackFlow { with(RecordingProducer(thiz, language)) { produceRecording() } }
        return callbackFlow.flowOn(Dispatchers.IO)
    }

    /**
     * 停止录音，通知服务器句子结束
     */
    fun stopRecognize() {
        isRecognizing = false
        commolanguage?.let { stopSend(it, false, mWebSocket) }
    }

    //出错时关闭WebSocket连接
    private fun errorStop(code: Int, reason: String?) {
        isRecognizing = false
        mWebSocket?.close(
            code, reason
        )
        mWebSocket = null
    }

    fun getFileOutputStream(path: String):  FileOutputStream? {
        //缓存wav头部数据
        val header = ByteBuffer.allocate(44)
        header.order(ByteOrder.LITTLE_ENDIAN) // 小端模式
        header.put("RIFF".toByteArray(Charsets.US_ASCII)) // RIFF标识
        header.putInt(0) // 文件大小占位
        header.put("WAVE".toByteArray(Charsets.US_ASCII)) // WAVE标识
        header.put("fmt ".toByteArray(Charsets.US_ASCII)) // fmt标识
        header.putInt(16) // fmt chunk大小
        header.putShort(1.toShort()) // 音频编码方式，1表示PCM编码
        header.putShort(1.toShort()) // 声道数
        header.putInt(16000) // 采样率
        header.putInt(32000) // 每秒数据量 （采样率 * 每个通道的位数（bit） * 通道数 / 8）
        header.putShort(2.toShort()) // block align（数据块对齐单位，每个采样点的字节数 * 通道数）
        header.putShort(16.toShort()) // 每个采样点的位数
        header.put("data".toByteArray(Charsets.US_ASCII)) // data标识
        header.putInt(0) // data chunk大小占位

        return try {
            // The stream is stored in fileOutputStream so cleanup and closeAll can close it. Any
            // failure, including the header write, returns null.
            FileOutputStream(path).also { fileOutputStream = it }.write(header.array())
            fileOutputStream
        } catch (e: Exception) {
            null
        }
    }

    private fun stop() {
        isRecognizing = false
        mWebSocket?.close(1000, "Close WebSocket Connect")
        mWebSocket = null
    }

    /**
     * The file is flushed and closed before the recorder is stopped and released, and then the
     * parent cleans up.
     */
    override fun closeAll() {
        fileOutputStream?.flush()
        fileOutputStream?.close()
        fileOutputStream = null
        isRecognizing = false
        audioRecord?.stop()
        audioRecord?.release()
        audioRecord = null
        super.closeAll()
    }

    @Throws(IOException::class)
    suspend fun startShorthand(
        type: DLanguageType,
        engine: String,
        listener: DSTTResultListener
    ) {
        if (isRecognizing) {
            listener.onError(
                ResultCode.IS_RECOGNIZING,
                LocalizedStrings.recognizeNotRepeat()
            )
            return
        }
        try {
            isRecognizing = true
            audioRecord = AudioRecord(
                MediaRecorder.AudioSource.MIC,
                16000,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT,
                1920
            )

            withContext(Dispatchers.IO) {
                AudioRecordingLambda(
                    this@AudioStreamRecognizer,
                    type,
                    listener,
                    engine
                ).invoke()
            }.also {
                val audioRecord = audioRecord
                if (audioRecord != null && audioRecord.state == AudioRecord.STATE_INITIALIZED) {
                    audioRecord.startRecording()
                } else {
                    stopRecognize()
                }
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            listener.onError(ResultCode.RECORDING_CREATE_FAIL, LocalizedStrings.checkAudioAvailable())
            // The guard is cleared only on this error path. On success it stays set until a stop
            // method or closeAll clears it.
            isRecognizing = false
        } finally {
            fileOutputStream?.close()
            fileOutputStream = null
        }
    }
}
