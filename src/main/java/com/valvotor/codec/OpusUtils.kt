package com.valvotor.codec

/**
 * Opus 工具类
 *
 * 提供Opus相关的实用工具和信息接口
 */
object OpusUtils {

    /**
     * Referencing OpusCodec runs its initializer before any native method here is called.
     */
    init {
        // 触发 OpusCodec 初始化
        @Suppress("UNUSED_EXPRESSION")
        OpusCodec
    }

    /**
     * 获取 libopus 版本字符串
     *
     * @return 版本字符串
     */
    fun getVersionString(): String {
        return nativeGetVersionString()
    }

    /**
     * 检查采样率是否支持
     *
     * @param sampleRate 采样率
     * @return true如果支持，false否则
     */
    fun isSampleRateSupported(sampleRate: Int): Boolean {
        return nativeIsSampleRateSupported(sampleRate)
    }

    /**
     * 计算帧大小（样本数）
     *
     * @param sampleRate 采样率
     * @param frameDurationMs 帧时长（毫秒）
     * @return 帧大小（样本数）
     */
    fun calculateFrameSize(sampleRate: Int, frameDurationMs: Int): Int {
        return nativeCalculateFrameSize(sampleRate, frameDurationMs)
    }

    /**
     * 获取错误码对应的错误信息
     *
     * @param errorCode 错误码
     * @return 错误信息字符串
     */
    fun getErrorMessage(errorCode: Int): String {
        return nativeGetErrorMessage(errorCode)
    }

    /**
     * 获取Opus数据包中的样本数量
     *
     * @param packetData Opus数据包数据
     * @param sampleRate 采样率
     * @return 样本数量
     */
    fun getPacketSamples(packetData: ByteArray, sampleRate: Int): Int {
        // Empty packets are rejected here and never reach native code.
        if (packetData.isEmpty()) {
            throw IllegalArgumentException("Packet data cannot be empty")
        }
        val result = nativeGetPacketSamples(packetData, sampleRate)
        // A negative native result is an error code, turned into an OpusException with its
        // message.
        if (result < 0) {
            throw OpusException(
                "Failed to get packet samples: ${getErrorMessage(result)}",
                result
            )
        }
        return result
    }

    // 原生方法声明
    private fun nativeGetVersionString(): String = OpusCodec.versionString()
    private fun nativeIsSampleRateSupported(sampleRate: Int): Boolean = OpusCodec.isSampleRateSupported(sampleRate)
    private fun nativeCalculateFrameSize(sampleRate: Int, frameDurationMs: Int): Int = OpusCodec.calculateFrameSize(sampleRate, frameDurationMs)
    private fun nativeGetErrorMessage(errorCode: Int): String = OpusCodec.errorMessage(errorCode)
    private fun nativeGetPacketSamples(packetData: ByteArray, sampleRate: Int): Int = OpusCodec.packetSamples(packetData, sampleRate)
}
