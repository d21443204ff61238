/*
 * Wraps a native Opus encoder handle and turns interleaved 16-bit PCM frames into raw Opus packets
 * through OpusCodec calls. Instances are made only through create, which validates sample rate and
 * channels, lets the constructor allocate the native encoder, then applies bitrate and complexity.
 * Each public operation checks isClosed, then passes nativeHandle to OpusCodec. Failures come back
 * as null packets or status codes, which are logged and turned into OpusException. close frees the
 * handle once, and finalize calls close as a fallback.
 */
package com.valvotor.codec

import java.io.Closeable

/**
 * Opus 编码器 JNI 实现。
 *
 * - 仅负责 PCM -> Opus packet。
 * - 不负责任何容器封装（如 Ogg/Ogg Opus）；容器由上层（如 [OggOpusWriter]）处理。
 *
 * 音频格式（约定）：
 * - PCM：16-bit signed（交错存储，frameSize * channels 为所需的采样点个数）。
 * - 采样率：由 [OpusConfig] 校验。
 * - 通道：1 或 2。
 * - Opus packet：裸 packet（不含长度前缀）。
 */
class OpusEncoder private constructor(
    val sampleRate: Int,
    val channels: Int,
    val application: OpusConfig.Application
) : Closeable {
    /**
     * Zero means no native encoder; init throws when creation returns zero, so a constructed
     * instance holds a non-zero handle until close.
     */
    private var nativeHandle: Long = 0
    private var isClosed = false

    init {
        // 访问 OpusCodec 以确保其初始化在 native 调用之前完成
        OpusCodec
        // The application enum is passed to native code as its integer value.
        nativeHandle = nativeCreate(sampleRate, channels, application.value)
        if (nativeHandle == 0L) {
            OpusLog.e("OpusEncoder", "Failed to create Opus encoder: nativeHandle=0")
            throw OpusException("Failed to create Opus encoder")
        }
    }

    /**
     * 编码一帧 PCM（ShortArray）并输出一个 Opus packet。
     *
     * @param pcmData 16-bit 交错 PCM。长度至少为 [frameSize] * [channels]
     * @param frameSize 每声道采样帧数
     */
    fun encode(pcmData: ShortArray, frameSize: Int): ByteArray {
        checkNotClosed()
        // Size is counted in samples across all channels: 960 stereo frames need at least 1920
        // shorts. The log call sits inside the message lambda, so it runs only when the check
        // fails.
        require(pcmData.size >= frameSize * channels) {
            OpusLog.e(
                "OpusEncoder",
                "PCM data too small. expected=${frameSize * channels}, actual=${pcmData.size}"
            )
            "PCM data too small. Expected at least ${frameSize * channels} samples, got ${pcmData.size}"
        }

        // A null result is the only failure signal from native encoding, and it becomes
        // OpusException.
        return nativeEncode(nativeHandle, pcmData, frameSize) ?: run {
            OpusLog.e("OpusEncoder", "Encoding failed: nativeEncode returned null (ShortArray)")
            throw OpusException("Encoding failed")
        }
    }

    /**
     * 编码一帧 PCM（ByteArray，按 16-bit 解释）并输出一个 Opus packet。
     *
     * @param pcmBuffer 16-bit 交错 PCM 字节（长度至少为 frameSize * channels * 2）
     * @param frameSize 每声道采样帧数
     */
    fun encode(pcmBuffer: ByteArray, frameSize: Int): ByteArray {
        checkNotClosed()
        // Two bytes per sample: 960 stereo frames need 3840 bytes.
        val expectedBytes = frameSize * channels * 2
        require(pcmBuffer.size >= expectedBytes) {
            OpusLog.e(
                "OpusEncoder",
                "PCM buffer too small. expected=$expectedBytes, actual=${pcmBuffer.size}"
            )
            "PCM buffer too small. Expected at least $expectedBytes bytes, got ${pcmBuffer.size}"
        }

        return nativeEncodeBytes(nativeHandle, pcmBuffer, frameSize) ?: run {
            OpusLog.e("OpusEncoder", "Encoding failed: nativeEncodeBytes returned null (ByteArray)")
            throw OpusException("Encoding failed")
        }
    }

    /**
     * 设置编码码率（6000..510000）。
     */
    fun setBitrate(bitrate: Int) {
        checkNotClosed()
        // The range is checked before the native call; any non-zero status from the native setter
        // counts as failure, and its code is kept in the exception.
        require(bitrate in 6000..510000) { "Bitrate must be between 6000 and 510000" }
        val result = nativeSetBitrate(nativeHandle, bitrate)
        if (result != 0) {
            OpusLog.e(
                "OpusEncoder",
                "Failed to set bitrate: bitrate=$bitrate, code=$result"
            )
            throw OpusException("Failed to set bitrate", result)
        }
    }

    /**
     * 设置编码复杂度（0..10）。
     */
    fun setComplexity(complexity: Int) {
        checkNotClosed()
        // Same pattern as setBitrate: range check first, then a non-zero native status becomes
        // OpusException.
        require(complexity in 0..10) { "Complexity must be between 0 and 10" }
        val result = nativeSetComplexity(nativeHandle, complexity)
        if (result != 0) {
            OpusLog.e(
                "OpusEncoder",
                "Failed to set complexity: complexity=$complexity, code=$result"
            )
            throw OpusException("Failed to set complexity", result)
        }
    }

    /**
     * 获取当前编码码率。
     */
    fun getBitrate(): Int {
        checkNotClosed()
        val result = nativeGetBitrate(nativeHandle)
        // A negative result is an error code rather than a bitrate.
        if (result < 0) {
            OpusLog.e("OpusEncoder", "Failed to get bitrate: code=$result")
            throw OpusException("Failed to get bitrate", result)
        }
        return result
    }

    override fun close() {
        // Repeated calls do nothing, because after the first call the handle is zero and isClosed
        // is true.
        if (!isClosed && nativeHandle != 0L) {
            OpusLog.d("OpusEncoder", "close encoder")
            nativeDestroy(nativeHandle)
            nativeHandle = 0
            isClosed = true
        }
    }

    /**
     * Frees the native encoder when an unclosed instance is collected; the guard in close prevents
     * a second free.
     */
    protected fun finalize() {
        close()
    }

    private fun checkNotClosed() {
        check(!isClosed) { "Encoder has been closed" }
    }

    companion object {
        /**
         * 创建配置好码率/复杂度的编码器实例。
         *
         * - 默认参数适合 VOIP/语音通话。
         */
        @JvmStatic
        @JvmOverloads
        fun create(
            sampleRate: Int = 48000,
            channels: Int = 1,
            application: OpusConfig.Application = OpusConfig.Application.VOIP,
            bitrate: Int = 64000,
            complexity: Int = 10
        ): OpusEncoder {
            // These checks run before any native allocation, so invalid arguments never create a
            // handle.
            require(OpusConfig.isSampleRateSupported(sampleRate)) {
                "Unsupported sample rate: $sampleRate. Supported rates: ${OpusConfig.SUPPORTED_SAMPLE_RATES}"
            }
            require(channels in 1..2) { "Channels must be 1 or 2" }

            val encoder = OpusEncoder(sampleRate, channels, application)
            OpusLog.d(
                "OpusEncoder",
                "create encoder: sampleRate=$sampleRate, channels=$channels, application=$application, bitrate=$bitrate, complexity=$complexity"
            )
            // Applied through the public setters after construction, so the defaults (64000
            // bitrate, complexity 10) get the same range checks as later calls.
            encoder.setBitrate(bitrate)
            encoder.setComplexity(complexity)
            return encoder
        }
    }

    // Native 方法声明
    private fun nativeCreate(
        sampleRate: Int,
        channels: Int,
        application: Int
    ): Long = OpusCodec.encoderCreate(sampleRate, channels, application)

    /**
     * Each native operation is reached only through these private wrappers, with the handle passed
     * explicitly to OpusCodec.
     */
    private fun nativeDestroy(handle: Long) = OpusCodec.encoderDestroy(handle)

    private fun nativeEncode(
        handle: Long,
        pcmData: ShortArray,
        frameSize: Int
    ): ByteArray? = OpusCodec.encode(handle, pcmData, frameSize)

    /**
     * 使用 ByteArray（16-bit PCM）作为输入进行编码。
     */
    private fun nativeEncodeBytes(
        handle: Long,
        pcmBuffer: ByteArray,
        frameSize: Int
    ): ByteArray? = OpusCodec.encodeBytes(handle, pcmBuffer, frameSize)

    private fun nativeSetBitrate(handle: Long, bitrate: Int): Int = OpusCodec.setBitrate(handle, bitrate)
    private fun nativeSetComplexity(handle: Long, complexity: Int): Int = OpusCodec.setComplexity(handle, complexity)
    private fun nativeGetBitrate(handle: Long): Int = OpusCodec.getBitrate(handle)

}
