/*
 * Records microphone audio as raw 16 kHz mono 16-bit PCM into a file on a background thread, then
 * returns the file's Base64 contents through the listener, and can play such a file back through
 * an AudioTrack. The singleton keeps one AudioRecord and the isRecording flag for all callers.
 * start sets the flag and launches a loop that reads until stopRecording clears it. stopRecording
 * also releases and nulls the recorder, so the next start builds a new one. A second start while
 * recording is refused with error 10012.
 */
package app.device

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRecord
import android.media.AudioTrack
import android.media.MediaRecorder
import android.os.Build
import android.util.Log
import com.meltelor.platform.intef.DCommonResultListener
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Base64

/**
 * **音频录制工具类**
 *
 */
object AudioRecordHelper {
    private const val TAG = "AudioRecordUtils"
    /**
     * Minimum buffer size for the recording format. It sizes the AudioRecord, each read chunk and
     * the playback buffer, and play rejects it when it is a negative error code.
     */
    private var minBufferSize =
        AudioRecord.getMinBufferSize(SAMPLE_RATE_IN_HZ, CHANNEL_CONFIG, AUDIO_FORMAT)
    private var audioRecord: AudioRecord? = null

    /**
     * Set by start and cleared by stopRecording or a failed start; the recording thread polls it
     * to decide when to stop reading.
     */
    private var isRecording = false
    private var recordingThread: Thread? = null


    /**
     * 开始录制音频
     *
     * @param file 录制的音频文件（暂时只支持pcm）
     * @param listener 回调接口（DCommonResultListener<String>）
     */
    @Throws(IOException::class)
    fun start(
        file: File,
        listener: DCommonResultListener<String>? = null
    ) {
        // 录音请求中，不允许重复录音
        if (isRecording) {
            listener?.onError(10012, LocalizedStrings.recordingNotRepeat())
            return
        }
        isRecording = true

        //创建文件
        if (!file.exists()) {
            // Creates any missing parent directories so createNewFile below can succeed.
            val temFile = File(file.parent)
            temFile.mkdirs()
        } else {
            // An existing file is removed because the writer opens it in append mode; without
            // this, new audio would follow the old audio.
            file.delete()
        }
        file.createNewFile()
        if (!file.isFile) {
            listener?.onError(
                624,
                LocalizedStrings.invalidFilePath()
            )
            return
        }
        try {
            // A recorder still held from an earlier start is reused; stopRecording nulls it, so
            // each normal start-stop cycle builds a fresh one.
            if (audioRecord == null) {
                audioRecord = AudioRecord(
                    MediaRecorder.AudioSource.MIC,
                    SAMPLE_RATE_IN_HZ,
                    CHANNEL_CONFIG,
                    AUDIO_FORMAT,
                    minBufferSize
                )
            }
            Log.d(TAG, "startRecording")
            listener?.onStart()
            val recorder = audioRecord
            if (recorder != null) {
                recorder.startRecording()
                // 录音文件
                var pcmFile: FileOutputStream? = null
                // The worker writes each chunk of up to minBufferSize bytes as it arrives. Once
                // isRecording turns false it flushes and closes the file, sends the Base64 of the
                // whole file through onResponse, then calls onFinish.
                Thread {
                    try {
                        val data = ByteArray(minBufferSize)
                        pcmFile = FileOutputStream(file, true)
                        while (isRecording) {
                            recorder.read(data, 0, data.size).let {
                                // Reads that return ERROR_INVALID_OPERATION are dropped; otherwise
                                // the returned byte count is appended.
                                if (AudioRecord.ERROR_INVALID_OPERATION != it) {
                                    pcmFile!!.write(data, 0, it)
                                }
                            }
                        }
                        pcmFile!!.flush()
                        pcmFile!!.close()
                        // An unreadable file is reported as an empty string rather than null.
                        listener?.onResponse(getBase64AudioFromFilePath(file) ?: "")
                        listener?.onFinish()
                    } catch (e: IOException) {
                        e.printStackTrace()
                        listener?.onError(10000, LocalizedStrings.unknownError())
                        // Clears the flag and releases the recorder so a later start begins from a
                        // clean state.
                        stopRecording()
                    } finally {
                        pcmFile?.flush()
                        pcmFile?.close()
                    }
                }.start()
            } else {
                listener?.onFinish()

            }

        } catch (e: java.lang.Exception) {
            // Any exception while creating or starting the recorder clears the flag, so start can
            // be called again, and is reported as 10011.
            isRecording = false
            listener?.onError(
                10011, LocalizedStrings.checkAudioAvailable()
            )
        }
    }

    /**
     * Convenience overload that wraps the path in a File and delegates.
     */
    @Throws(IOException::class)
    fun start(
        filePath: String,
        listener: DCommonResultListener<String>? = null
    ) {
        val file = File(filePath)
        start(file, listener)
    }

    /**
     * 从filePath中获取到base64格式的音频
     */
    fun getBase64AudioFromFilePath(file: File): String? {
        if (!file.exists()) {
            return null
        } else {
            val inputStream: FileInputStream? = try {
                FileInputStream(file)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                null
            }
            if (inputStream == null) {
                return null
            } else {
                val byteArrayOutputStream = ByteArrayOutputStream()
                val buffer = ByteArray(1024 * 4)
                var readBytes: Int
                try {
                    // Copies the file in 4 KB chunks until read reports end of stream.
                    while (inputStream.read(buffer).also { readBytes = it } > 0) {
                        byteArrayOutputStream.write(buffer, 0, readBytes)
                    }
                    inputStream.close()
                    val bytes = byteArrayOutputStream.toByteArray()
                    // java.util.Base64 exists from API 26. Older devices use android.util.Base64
                    // with DEFAULT, which inserts line breaks every 76 characters, so the encoded
                    // text differs between API levels.
                    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        Base64.getEncoder().encodeToString(bytes)
                    } else {
                        android.util.Base64.encodeToString(bytes, android.util.Base64.DEFAULT)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        // Reached only when reading the stream throws.
        return null
    }

    /**
     * 播放音频
     *
     * @param file
     */
    @Throws(IOException::class)
    fun play(file: File) {
        val fis: FileInputStream? = try {
            FileInputStream(file)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
        if (fis == null) {
            return
        }
        // A negative value means getMinBufferSize rejected the format, so no track is built.
        if (minBufferSize < 0) {
            throw IllegalArgumentException("Invalid audio configuration.")
        }
        // Output settings mirror the recording format (16 kHz, mono, 16-bit), so a file made by
        // start plays at its recorded speed.
        val audioTrack = AudioTrack(
            AudioManager.STREAM_MUSIC,        // 音频流类型
            SAMPLE_RATE_IN_HZ,   // 采样率
            AudioFormat.CHANNEL_OUT_MONO,  // 单声道
            AUDIO_FORMAT,  // 采样格式
            minBufferSize,    // 缓冲区大小
            AudioTrack.MODE_STREAM        // 数据传输模式
        )
        audioTrack.play()
        val buffer = ByteArray(minBufferSize)
        var bytesRead: Int
        try {
            // In stream mode each write waits until the data is queued, so this call blocks its
            // caller until the whole file has been handed to the track.
            while (fis.read(buffer).also { bytesRead = it } > 0) {
                audioTrack.write(buffer, 0, bytesRead)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Runs even after a read error, so the track is released and the file closed on every
            // exit from the loop.
            audioTrack.stop()
            audioTrack.release()
            fis.close()
        }
    }

    /**
     * 停止录制
     */
    fun stopRecording() {
        Log.d(TAG, "stopRecording")
        // Returns early when not recording, so calling it twice is harmless.
        if (!isRecording) {
            return
        }
        // Clearing the flag first lets the worker loop end after its current read.
        isRecording = false
        audioRecord?.stop()
        audioRecord?.release()
        // Dropping the reference makes the next start construct a new AudioRecord instead of
        // reusing a released one.
        audioRecord = null
        recordingThread?.interrupt()
        recordingThread = null
    }

    /**
     * At 16000 samples per second and 2 bytes per mono sample, a file grows by 32000 bytes per
     * second of audio.
     */
    private const val SAMPLE_RATE_IN_HZ = 16000 // 示例采样率
    private const val CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO
    private const val AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT
}
