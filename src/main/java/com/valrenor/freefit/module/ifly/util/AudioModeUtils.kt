/*
 * Routes voice audio between Bluetooth headsets, wired headsets and the built-in speaker or mic
 * through AudioManager, with one path for Android 12+ (communication-device APIs) and another for
 * older versions (mode, speakerphone and SCO flags). The detection helpers only read the device
 * lists, while the open and clear helpers change routing. setPreferredInput picks a mic for an
 * AudioRecord and confirms the switch by polling on the main looper through retryWithCheck. On
 * Android 12+, openBluetoothSco and openBuiltinSpeaker use the cached audioManager and do nothing
 * while it is null, so initBluetooth must run first.
 */
package com.valrenor.freefit.module.ifly.util

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.AudioRecord
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.annotation.RequiresApi
import com.valrenor.freefit.App
import com.orhanobut.hawk.Hawk
import kotlin.jvm.JvmStatic

object AudioModeUtils {
    /**
     * Shared by the open methods; set only by initBluetooth or by the pre-12 branch of
     * openBuiltinSpeaker. Every other method fetches its own manager.
     */
    private var audioManager: AudioManager? = null

    // 默认重试参数
    private const val DEFAULT_RETRY_COUNT = 3
    /**
     * With DEFAULT_RETRY_COUNT 3, verification checks at 0, 500, 1000 and 1500 ms before it gives
     * up.
     */
    private const val DEFAULT_RETRY_INTERVAL_MS = 500L

    /**
     * 无蓝牙/耳机连接、为耳机应用、应用模式为 0 且不是手机壳项目时返回 true
     */
    @JvmStatic
    fun isHasBtConnect(): Boolean {
        val hasBluetooth = isBluetoothConnected()
        // A missing app_mode reads as 0 and a missing is_phone_case_project as false, so an
        // earphones app on a fresh install with no headset returns true. A detected headset makes
        // the result false whatever Hawk holds.
        return !hasBluetooth && App.getInstance().isEarphonesApp
                && (Hawk.get("app_mode", 0) == 0)
                && !Hawk.get<Boolean>("is_phone_case_project", false)
    }

    /**
     * 检测耳机连接
     * Android 12 及以上：可通信设备中是否有蓝牙 A2DP、SCO 或有线耳机
     * Android 12 以下：蓝牙 HEADSET 配置是否已连接
     */
    @JvmStatic
    fun isBluetoothConnected(): Boolean {
        val audioManager =
            App.getInstance().getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // Android 12+ 使用新API
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // A device counts if it is available for communication, even when it is not the one
            // currently routed. An empty list returns false at once.
            val availableDevices = audioManager.getAvailableCommunicationDevices()
            if (availableDevices.isEmpty()) return false

            // 检查是否有蓝牙或有线耳机设备
            return availableDevices.any { device ->
                device.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP ||
                        device.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO ||
                        device.type == AudioDeviceInfo.TYPE_WIRED_HEADSET ||
                        device.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
            }
        } else {// Android 12 以下使用旧方法
            // On devices without Bluetooth this is null and the safe call yields false. Only the
            // HEADSET profile is checked here, so wired headsets do not count on this branch,
            // unlike the Android 12+ branch.
            val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            return bluetoothAdapter?.isEnabled == true &&
                    bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED
        }
    }

    /**
     * 检测是否是华为设备
     */
    private fun isHuaweiDevice(): Boolean {
        // Either the manufacturer or the brand may match, ignoring case.
        return Build.MANUFACTURER.equals(
            "Huawei", ignoreCase = true
        ) || Build.BRAND.equals("Huawei", ignoreCase = true)
    }

    /**
     * 检测输入设备中是否有有线耳机或蓝牙 SCO 设备
     * 返回值：true 表示有此类设备连接，false 表示无
     */
    fun isWiredHeadsetConnected(): Boolean {
        val audioManager =
            App.getInstance().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Only input devices are listed, so a device that has no microphone cannot match. Any
        // other input type, such as the built-in mic, leads to false.
        val audioDevices = audioManager.getDevices(
            AudioManager.GET_DEVICES_INPUTS
        )
        for (device in audioDevices) {
            println("chong------------------device.type==${device.type}")
            if (device.type == AudioDeviceInfo.TYPE_WIRED_HEADSET || device.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                return true
            }
        }
        return false
    }

    // ------------------------------  Android 12 以上使用以下通信模式设置部分 ------------------------------

    // 初始化音频管理器并启用语音通信模式
    @JvmStatic
    fun initBluetooth() {
        // Uses the application context so the cached manager does not hold an Activity.
        // MODE_IN_COMMUNICATION puts the device into voice-call routing, which the
        // communication-device calls below act on.
        audioManager =
            App.getInstance().applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager?.mode = AudioManager.MODE_IN_COMMUNICATION
    }

    // Android 12 以上检测蓝牙耳机连接:检查当前通信设备是否为蓝牙 SCO 或 A2DP 设备，返回布尔值。
    @JvmStatic
    fun isBluetoothScoReady(audioManager: AudioManager): Boolean {
        // communicationDevice is an Android 12 (API 31) property, so callers need Android 12+. A
        // null device means none is chosen and returns false.
        val commDevice = audioManager.communicationDevice
        // 同时检查 SCO 和 A2DP
        return (commDevice != null && commDevice.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) || (commDevice != null && commDevice.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP)
    }

    // Android 12 以上使用：检测手机内置扬声器是否被设为默认语音设备
    @JvmStatic
    fun isBuiltinSpeakerReady(audioManager: AudioManager): Boolean {
        val commDevice = audioManager.communicationDevice
        return commDevice != null && commDevice.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER
    }

    // Android 12 以上打开蓝牙耳机（使用以下）
    @JvmStatic
    fun openBluetoothSco() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12+
            val devices = audioManager?.availableCommunicationDevices
            // The first device of either type in list order wins. If none matches, or
            // initBluetooth has not run, routing stays as it was and nothing is reported.
            val bt = devices?.firstOrNull {
                it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO || it.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
            }
            bt?.let { audioManager?.setCommunicationDevice(it) }
        } else {
            // No callback is passed, so nothing waits for the 800 ms delay. The mode is then set
            // to MODE_NORMAL, which the clear call has already done.
            clearAudioRoutingWithDelay()
            val audioManager =
                App.getInstance().applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

            //Android 12以下
            audioManager.mode = AudioManager.MODE_NORMAL
        }

    }

    // Android 12 以上打开手机内置扬声器（使用以下）
    @JvmStatic
    fun openBuiltinSpeaker() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // Android 12+
            val devices = audioManager?.availableCommunicationDevices
            val speaker =
                devices?.firstOrNull { it.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER }
            speaker?.let { audioManager?.setCommunicationDevice(it) }
        } else { // Android 12 以下
            val audioManager =
                App.getInstance().applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // Filling the shared field here means a later call that reads it finds a manager even
            // without initBluetooth.
            this.audioManager = audioManager
            audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
            // In communication mode this flag sends the voice stream to the loudspeaker.
            audioManager?.isSpeakerphoneOn = true
        }
    }

    // 停止蓝牙 SCO 并恢复正常音频设置
    @JvmStatic
    fun clearAudioRoutingWithDelay(
        delayMs: Long = 800, afterClear: (() -> Unit)? = null
    ) {
        // On Android 12+ afterClear runs right away and delayMs is ignored. On older versions it
        // is delayed only when some routing was actually cleared, and otherwise it runs at once.
        val app = App.getInstance()
        val audioManager = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // 清除前模式
        audioManager.mode = AudioManager.MODE_NORMAL

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val current = audioManager.communicationDevice
            if (current != null) {
                try {
                    // A thrown exception is only logged, and afterClear still runs.
                    audioManager.clearCommunicationDevice()
                    println("chong------ 已清除通信设备 (API 31+)")
                } catch (e: Exception) {
                    println("chong------ 清除通信设备失败: ${e.message}")
                }
            } else {
                println("chong------ 当前 communicationDevice 已是默认，无需清除")
            }
            afterClear?.invoke()
        } else {
            if (audioManager.isBluetoothScoOn || audioManager.isSpeakerphoneOn) {
                println("chong------ 当前存在 SCO 或扬声器路由，清除之")
                try {
                    if (audioManager.isBluetoothScoOn) {
                        audioManager.stopBluetoothSco()
                        // The flag is reset as well as stopping SCO, so it reads false straight
                        // away.
                        audioManager.isBluetoothScoOn = false
                        println("chong------ 停止蓝牙 SCO")
                    }
                    // The speaker is turned off even when only SCO was on.
                    audioManager.isSpeakerphoneOn = false
                    println("chong------ 关闭扬声器")
                } catch (e: Exception) {
                    println("chong------ 清除音频路由失败: ${e.message}")
                }

                // 延迟再回调
                android.os.Handler(android.os.Looper.getMainLooper())
                    .postDelayed({ afterClear?.invoke() }, delayMs)
            } else {
                println("chong------ 当前路由正常，无需清除")
                afterClear?.invoke()
            }
        }
    }

    /**
     * 设置音频输入设备（带重试机制）
     * @param audioRecord 为null时直接回调失败
     * @param isBluetooth 是否使用蓝牙设备
     * @param retryCount 失败时的重试次数（默认使用常量值）
     * @param onResult 结果回调（最终成功/失败）
     */
    fun setPreferredInput(
        audioRecord: AudioRecord?,
        isBluetooth: Boolean = true,
        retryCount: Int = DEFAULT_RETRY_COUNT,
        onResult: (Boolean) -> Unit
    ) {
        // A null record fails at once, before any audio state is touched.
        if (audioRecord == null) {
            println("chong------audioRecord为空")
            onResult(false)
            return
        }

        val audioManager = App.getInstance()
            .getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Mode, mute and speaker flags are changed before the device lookup, so they stay changed
        // even when the target is not found later.
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        audioManager.isMicrophoneMute = false
        val targetType: Int = if (isBluetooth) {
            // 蓝牙麦克风：关闭扬声器
            audioManager.isSpeakerphoneOn = false
            AudioDeviceInfo.TYPE_BLUETOOTH_SCO
        } else {
            // 内置麦克风：开启扬声器
            audioManager.isSpeakerphoneOn = true
            AudioDeviceInfo.TYPE_BUILTIN_MIC
        }

        // Android 12+ 切换通信设备
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Communication devices are output devices, so the built-in case targets the speaker
            // rather than TYPE_BUILTIN_MIC. The audioRecord is not used on this branch.
            switchCommunicationDevice(
                audioManager,
                if (isBluetooth) targetType else AudioDeviceInfo.TYPE_BUILTIN_SPEAKER,
                retryCount,
                onResult
            )
        } else {
            // 老版本回退（若无法设置则直接返回失败）
            val targetDevice: AudioDeviceInfo? =
                audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS)
                    .firstOrNull { it.type == targetType }

            if (targetDevice != null) {
                // A rejected preference fails immediately, with no retries.
                val success = audioRecord.setPreferredDevice(targetDevice)
                if (success) {
                    // 通过重试确认设置结果
                    println("chong------目标设备设置成功: type=$targetType")
                    // Confirms by comparing the record's preferredDevice with the chosen device
                    // until they are equal or the retries run out.
                    retryWithCheck(
                        retryCount,
                        DEFAULT_RETRY_INTERVAL_MS,
                        { audioRecord.preferredDevice == targetDevice },
                        onResult
                    )
                } else {
                    println("chong------目标设备设置失败: type=$targetType")
                    onResult(false)
                }
            } else {
                println("chong------目标设备未找到: type=$targetType")
                onResult(false)

            }
        }
    }

    // 封装新版本切换逻辑
    @RequiresApi(Build.VERSION_CODES.S)
    private fun switchCommunicationDevice(
        audioManager: AudioManager,
        targetType: Int,
        retryCount: Int,
        onResult: (Boolean) -> Unit
    ) {
        // 从可通信设备列表中匹配
        val targetDevice =
            audioManager.availableCommunicationDevices.find { it.type == targetType }

        // The first available device of the requested type is used. If none exists, the result is
        // false with no retry.
        if (targetDevice != null) {
            val setSuccess = audioManager.setCommunicationDevice(targetDevice)
            if (setSuccess) {
                // 验证设置结果
                retryWithCheck(
                    retryCount,
                    DEFAULT_RETRY_INTERVAL_MS,
                    { audioManager.communicationDevice == targetDevice },
                    onResult
                )
            } else {
                println("chong------目标设备设置失败: type=$targetType")
                onResult(false)
            }
        } else {
            println("chong------目标设备未找到: type=$targetType")
            onResult(false)
        }
    }

    /**
     * 通用重试+条件验证方法
     * @param retryCount 剩余重试次数
     * @param interval 重试间隔（毫秒）
     * @param condition 验证条件（true表示成功）
     * @param onResult 结果回调
     */
    private fun retryWithCheck(
        retryCount: Int,
        interval: Long,
        condition: () -> Boolean,
        onResult: (Boolean) -> Unit
    ) {
        // The condition is evaluated once for this log and again in the when, so it runs twice on
        // each attempt.
        println("chong------目标设备设置重试: retryWithCheck--condition()=${condition()}")
        // onResult is called exactly once. The first check may run on the caller's thread and
        // later checks on the main thread. For example, retryCount 3 with a 500 ms interval checks
        // at 0, 500, 1000 and 1500 ms, then reports false.
        when {
            condition() -> onResult(true) // 验证成功
            retryCount > 0 -> {  // 未成功但有剩余重试次数 → 延迟重试
                Handler(Looper.getMainLooper()).postDelayed({
                    retryWithCheck(retryCount - 1, interval, condition, onResult)
                }, interval)
            }
            else -> onResult(false) // 重试耗尽 → 失败
        }
    }


}
