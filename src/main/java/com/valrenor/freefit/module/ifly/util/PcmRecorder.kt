/*
 * Captures 16 kHz mono 16-bit PCM from the microphone and hands each non-empty read to one
 * registered callback on a background thread. startRecording opens an append stream to a file
 * under the app's music directory and builds the AudioRecord. It then either routes input to
 * Bluetooth SCO (audioSource 0) or clears routing, and only in the delayed follow-up calls
 * startRecord to begin reading. isRecording and audioRecord are shared by the delayed blocks, the
 * reader thread and stopRecording, which clears the flag, releases the recorder and closes the
 * stream.
 */
package com.valrenor.freefit.module.ifly.util

import ai.onnxruntime.OrtException

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioDeviceInfo
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper

import androidx.annotation.RequiresApi

import com.valrenor.freefit.App

import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder

import kotlin.math.log10

import org.json.JSONException

@RequiresApi(Build.VERSION_CODES.P)
object PcmRecorder {
    private const val sampleRateInHz = 16000
    private const val channelConfig = AudioFormat.CHANNEL_IN_MONO
    private const val audioFormat = AudioFormat.ENCODING_PCM_16BIT
    /**
     * Default size in bytes for the AudioRecord buffer and each read: 1280 bytes is 640 samples,
     * which is 40 ms at 16000 Hz mono.
     */
    val bufferSize = 1280 // 缓冲区大小
    /**
     * Set true as soon as the recorder initializes, before reading starts; the reader loop and
     * every delayed start check it, so a stop in between cancels them.
     */
    var isRecording: Boolean = false
    var audioRecord: AudioRecord? = null
    private var outputStream: FileOutputStream? = null
    /**
     * Only one callback is held; a later setPcmCallBack replaces the earlier one.
     */
    private var pcmCallBack: PcmCallBack? = null

    /**
     * Called on the reader thread; anything it throws is caught and logged by the loop, which
     * keeps reading.
     */
    interface PcmCallBack {
        @Throws(OrtException::class, CloneNotSupportedException::class, JSONException::class)
        fun callBack(pcmData: ByteArray)
    }

    fun setPcmCallBack(back: PcmCallBack) {
        pcmCallBack = back
    }

    @JvmOverloads
    fun startRecording(audioSource: Int, len: Int = bufferSize) {
        println("lumo----------startRecording--isRecording==" + isRecording)
        // 判断是否正在录制音频
        if (isRecording) {
            // While recording, a len different from the default bufferSize stops and restarts
            // after 100 ms on the main looper; otherwise the call returns and leaves the running
            // session as it is.
            if (bufferSize != len){
                stopRecording()
                Handler(Looper.getMainLooper()).postDelayed({
                    startRecording(audioSource,len)
                },100)
            }
            return
        }
        val musicDir = App.getInstance().getExternalFilesDir(Environment.DIRECTORY_MUSIC)
        val dir = AiFileUtil.createFile(musicDir?.absolutePath + "/speech", "recorded_audio.pcm", true)
        val filePath = dir?.absolutePath // 音频文件路径
        try {
            // Opened in append mode, so bytes already in the file are kept.
            outputStream = FileOutputStream(filePath,true)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // 创建 AudioRecord 实例
        try {
            // The source is always MIC whatever audioSource is; len becomes the buffer size in
            // bytes. If construction throws, the method returns with isRecording still false.
            audioRecord = AudioRecord(
                MediaRecorder.AudioSource.MIC,
                sampleRateInHz,
                channelConfig,
                audioFormat,
                len
            )
        }catch (e:Exception){
            println("lumo------------AudioRecord 创建失败")
            return
        }


        // 检测 AudioRecord 是否初始化成功
        if (audioRecord!!.state == AudioRecord.STATE_INITIALIZED) {
            // 开始录制音频
            isRecording = true
            // Captures this instance so the delayed blocks can compare it with audioRecord; a stop
            // or a newer start before they run makes the check fail and no stale recorder is
            // started.
            val rec = audioRecord

            // For source 0 the mode is switched for Bluetooth SCO first, input preference is set
            // after 1000 ms, and reading starts 500 ms after that, but only if isSet is true;
            // otherwise isRecording stays true with nothing being read.
            if (audioSource == 0){
                openBluetoothSco()
                Handler(Looper.getMainLooper()).postDelayed({
                    AudioModeUtils.setPreferredInput(audioRecord,true,3){isSet->
                        if (isSet){
                            println("lumo---------audioRecord.preferredDevice.type==" + audioRecord?.preferredDevice?.type)
                            Handler(Looper.getMainLooper()).postDelayed({
                                if (isRecording && audioRecord === rec) startRecord(len)
                            },500)

                        }

                    }

                },1000)

            }else{
                // Any other source clears routing, passing 1000, and reading starts from the
                // completion block.
                AudioModeUtils.clearAudioRoutingWithDelay(1000){
                    if (isRecording && audioRecord === rec) startRecord(len)
                }


            }

        } else {
            // isRecording stays false here, so a later call can try again.
            println("lumo------------AudioRecord initialization failed")
        }
    }

    /**
     * Each effect is enabled only where the platform reports it available; create may return null,
     * hence the null-safe calls.
     */
    private fun enableAudioEffect(audioSessionId: Int) {
        if (android.media.audiofx.AcousticEchoCanceler.isAvailable()) {
            val aec = android.media.audiofx.AcousticEchoCanceler
                .create(audioSessionId)
            aec?.setEnabled(true)
            println("lumo------------AudioRecord AEC enabled=" + aec?.enabled)
        }
        if (android.media.audiofx.NoiseSuppressor.isAvailable()) {
            val ns = android.media.audiofx.NoiseSuppressor.create(
                audioSessionId
            )
            ns?.setEnabled(true)
            println("lumo------------AudioRecord ns enabled=" + ns?.enabled)
        }
        if (android.media.audiofx.AutomaticGainControl.isAvailable()) {
            val agc = android.media.audiofx.AutomaticGainControl
                .create(audioSessionId)
            agc?.setEnabled(true)
            println("lumo------------AudioRecord agc enabled=" + agc?.enabled)
        }
    }

    /**
     * Starts the recorder and spawns a new thread that reads len bytes per call into one reused
     * array. The callback always gets the whole array, even when read is less than len, so
     * trailing bytes can come from an earlier read, and a receiver that keeps data must copy it.
     * After stopRecording nulls audioRecord, read falls back to 0 and the loop exits on the
     * cleared flag.
     */
    fun startRecord(len: Int){
        audioRecord?.startRecording()
        val readSize = len // 每次读取的音频数据大小
        val data = ByteArray(readSize)
        Thread {
            while (isRecording) {

                try {
                    val read = audioRecord?.read(data, 0, readSize) ?: 0
                    if (read > 0) {
                        pcmCallBack?.callBack(data)
                    }
                }catch (e:Exception){
                    println("lumo-------callBackPcm--Exception="+e.message)
                    e.printStackTrace()
                }
            }
        }.start()
    }

    // 计算音量的方法
    fun calculateMaxAmplitude(pcmData: ByteArray):Float{
        // Returns 10·log10 of the mean square of the little-endian 16-bit samples; an odd trailing
        // byte is ignored. Example: every sample 1000 gives mean 1,000,000 and 60 dB; full scale
        // 32767 gives about 90.3 dB.
        if (pcmData.isEmpty()) return 0f

        val sampleCount = pcmData.size / 2
        val samples = ShortArray(sampleCount)

        // 将 byte[] 转换为 short[]
        ByteBuffer.wrap(pcmData).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples)

        var sum: Long = 0
        for (sample in samples) {
            // The square is computed as Int; at most 32768² = 1,073,741,824, which still fits.
            sum += (sample * sample).toLong() // 平方求和
        }

        val mean = sum.toDouble() / sampleCount

        // 将均方值转换为 dB 值
        val db: Number = if (mean.toInt() == 0) 0 else 10 * log10(mean)

        return db.toFloat() // 返回计算的分贝值
    }

    // 停止录制音频
    fun stopRecording() {
        // Cleared first so the reader loop and any pending delayed start stop.
        isRecording = false
        try {
            // stop is called only for an initialized recorder that is recording; release is called
            // in every case, and exceptions are only logged.
            if(audioRecord?.state == AudioRecord.STATE_INITIALIZED){
                if (audioRecord?.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                    audioRecord?.stop()
                }
            }
            audioRecord?.release()

        }catch(e:Exception){
            e.printStackTrace()
        }
        audioRecord = null
        try {
            outputStream?.flush()
            outputStream?.close()
            outputStream = null
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Sets communication mode and unmutes the mic. On API 31+ it selects the first Bluetooth SCO
     * device among the communication devices unless it is already current; below that it starts
     * SCO if available off-call, otherwise it turns A2DP on.
     */
    private fun openBluetoothSco(){
        val am = App.getInstance().applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        am.mode = AudioManager.MODE_IN_COMMUNICATION
        am.isMicrophoneMute = false

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val audioDevices = am.availableCommunicationDevices
            var btDevice: AudioDeviceInfo? = null
            for (d in audioDevices) {
                if (d.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                    btDevice = d
                    break
                }
            }
            if (btDevice != null && btDevice != am.communicationDevice) {
                val success = am.setCommunicationDevice(btDevice)
                if (!success) {
                    println("lumo------ 设置蓝牙 SCO 设备失败")
                } else {
                    println("lumo------ 已切换到蓝牙 SCO 设备")
                }
            } else {
                println("lumo------ 找不到蓝牙 SCO 设备，或已是当前设备")
            }
        }else{
            if (am.isBluetoothScoAvailableOffCall) {
                try {
                    am.isSpeakerphoneOn = false
                    am.startBluetoothSco()// 启动 SCO 连接
                    am.isBluetoothScoOn = true
                    println("lumo------ 启用蓝牙 SCO")
                } catch (e: Exception) {
                    println("lumo------ 启用 SCO 失败: " + e.message)
                }
            } else{
                // 降级处理 A2DP
                println("lumo------ 当前设备不支持 SCO，尝试使用 A2DP")
                // 注意：A2DP 通常不能获取录音设备
                am.isBluetoothA2dpOn = true
            }
        }
    }

    /**
     * Looks for the first Bluetooth SCO input. If found, it waits for the SCO connected broadcast,
     * then sets it as preferred input and restarts reading at the default bufferSize.
     */
    private fun setupBluetoothMic(audioManager: AudioManager) {
        // 1. 选择蓝牙 SCO 设备
        val inputDevices =  audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS)
        var info: AudioDeviceInfo? = null
        for (device in inputDevices) {
            if (device.type ==  AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                info = device
                break
            }
        }
        if (info != null){
            audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
            // 2. 注册广播接收器监听 SCO 状态
            val filter = IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED)
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    val state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1)
                    when (state) {
                        AudioManager.SCO_AUDIO_STATE_CONNECTED -> {
                            println("lumo-----SCO已连接，设置输入设备")
                            // 3. 设置 AudioRecord 的首选设备
                            audioRecord?.setPreferredDevice(info)
                            // Unregisters on the first connect so the restart happens once;
                            // disconnect events are only logged and leave the receiver registered.
                            App.getInstance().unregisterReceiver(this)
                            Handler(Looper.getMainLooper()).postDelayed({
                                // 4. 重新开始录音
                                if(isRecording)
                                startRecord(bufferSize)
                            },500)

                        }
                        AudioManager.SCO_AUDIO_STATE_DISCONNECTED -> println("lumo------SCO断开")
                    }
                }
            }
            // Registered before startBluetoothSco so the connected broadcast cannot arrive before
            // the receiver exists.
            App.getInstance().registerReceiver(receiver, filter)

            // 启动蓝牙 SCO 连接
            audioManager.startBluetoothSco()
            audioManager.isBluetoothScoOn = true
            audioManager.isSpeakerphoneOn = false
        }else{
            println("未找到蓝牙耳机或耳机未连接")
        }

    }

}
