/*
 * Buffers 16-bit interleaved PCM of any length and encodes it in fixed-size frames with an
 * OpusEncoder. create derives the samples per frame from the sample rate and frame duration. write
 * adds its input to a growable byte buffer, encodes every complete frame in order and moves the
 * remainder to the buffer start. flush either pads the remainder with zeros into one final frame
 * or drops it, and close releases the encoder once. A fair ReentrantLock guards all state, and the
 * first thread to call write is remembered so that a later call from another thread logs one
 * error.
 */
package com.valvotor.codec

import java.io.Closeable
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * 流式 Opus 编码器
 *
 * 封装 OpusEncoder，提供流式 PCM 数据编码功能。
 * 适用于实时音频处理场景，如录音、语音通话等。
 *
 * 特点：
 * - 自驱动编码：write() 调用后自动编码所有完整帧
 * - 支持任意大小的输入：内部自动缓存不足一帧的数据
 * - flush() 可选择是否用静音补齐后编码
 *
 * ## 关于多线程使用
 *
 * 内部操作由锁保护，但会维护内部缓冲状态（未满一帧的残留 PCM）；
 * 建议从单一线程调用 write()，以保证音频帧顺序正确。
 *
 * ## 主要能力 / API
 *
 * - [write]：写入 PCM 并返回已完成的 Opus 包列表（可用于实时流式发送）
 * - [flush]：将剩余 PCM 处理并返回剩余的 Opus 包（可指定是否用静音补齐）
 * - [close]：关闭编码器并释放相关资源
 */
class StreamingOpusEncoder private constructor(
    private val encoder: OpusEncoder,
    private val frameSize: Int
) : Closeable {

    private val channels: Int = encoder.channels
    private val bytesPerSample: Int = 2

    /**
     * Example: if frameSize is 960, a frame is 1920 bytes for mono and 3840 for stereo.
     */
    private val frameBytes: Int = frameSize * channels * bytesPerSample

    /**
     * A fair lock, so waiting threads get it in the order they arrived.
     */
    private val lock = ReentrantLock(true)

    private var closed: Boolean = false

    /**
     * -1 means no thread is bound yet; close resets it to that value along with the warning flag.
     */
    private var boundThreadId: Long = -1
    private var crossThreadWarned: Boolean = false

    /**
     * The initial capacity equals four frames of bytes. Bytes from 0 up to bufferedSize hold PCM
     * not yet encoded, and after each write there are fewer than frameBytes of them.
     */
    private var pcmBuffer: ByteArray = ByteArray(frameSize * channels * 8)
    private var bufferedSize: Int = 0

    companion object {
        /**
         * 创建流式 Opus 编码器
         *
         * @param sampleRate 音频采样率，默认 48000 Hz
         * @param channels 声道数，默认 1（单声道）
         * @param application 应用类型，默认 VOIP（语音通话优化）
         * @param bitrate 编码比特率（bps），默认 64000
         * @param complexity 编码复杂度，默认 10
         * @param frameDurationMs 帧时长（毫秒），默认 20.0
         * @return 创建好的流式编码器实例
         */
        @JvmStatic
        @JvmOverloads
        fun create(
            sampleRate: Int = 48000,
            channels: Int = 1,
            application: OpusConfig.Application = OpusConfig.Application.VOIP,
            bitrate: Int = 64000,
            complexity: Int = 10,
            frameDurationMs: Double = 20.0
        ): StreamingOpusEncoder {
            val encoder = OpusEncoder.create(sampleRate, channels, application, bitrate, complexity)
            val frameSize = OpusConfig.calculateFrameSize(sampleRate, frameDurationMs)
            OpusLog.d(
                "StreamingOpusEncoder",
                "create StreamingOpusEncoder: sampleRate=$sampleRate, channels=$channels, frameSize=$frameSize, bitrate=$bitrate, complexity=$complexity"
            )
            return StreamingOpusEncoder(encoder, frameSize)
        }
    }

    /**
     * 写入 PCM 数据并返回已完成的 Opus 包列表。
     *
     * 方法会：
     * 1) 将传入的 PCM bytes 追加到内部缓冲区；
     * 2) 内部按 `frameSize * channels` 的帧边界循环编码，编码出尽可能多的完整 Opus 包。
     *
     * 该方法只返回**本次调用新生成**的 Opus packets，不会返回历史累积结果。
     *
     * @param pcm PCM 输入缓冲区（16-bit little-endian, interleaved）
     * @param offset 起始偏移
     * @param length 长度（字节数）；小于等于 0 表示本次无数据输入。
     * @return 本次写入新触发生成的 Opus 包列表（可能为空；可能包含多个包）
     * @throws IllegalStateException 如果编码器已关闭
     * @throws IllegalArgumentException 如果 offset/length 不合法（负数或越界）
     */
    fun write(pcm: ByteArray, offset: Int = 0, length: Int = pcm.size): List<ByteArray> {
        return lock.withLock {
            checkClosed()
            warnIfCrossThread()

            // The calling thread has already been bound or checked at this point, even though
            // nothing is buffered.
            if (length <= 0) {
                return@withLock emptyList()
            }

            // Invalid ranges are logged and rejected before anything is copied, so the buffer
            // stays unchanged.
            if (offset < 0 || length < 0 || offset + length > pcm.size) {
                OpusLog.e(
                    "StreamingOpusEncoder",
                    "Invalid offset/length: offset=$offset, length=$length, size=${pcm.size}"
                )
                throw IllegalArgumentException("Invalid offset/length: offset=$offset, length=$length, size=${pcm.size}")
            }

            ensureCapacity(bufferedSize + length)
            System.arraycopy(pcm, offset, pcmBuffer, bufferedSize, length)
            bufferedSize += length

            val outputs = ArrayList<ByteArray>()
            var consumed = 0
            // Example: frameBytes 1920, with 100 buffered plus 4000 new bytes, gives 4100. Two
            // frames are encoded, consumed is 3840 and 260 bytes remain.
            while (bufferedSize - consumed >= frameBytes) {
                // Each frame is copied into its own array, so the encoder gets exactly frameBytes
                // bytes.
                val frame = ByteArray(frameBytes)
                System.arraycopy(pcmBuffer, consumed, frame, 0, frameBytes)
                outputs.add(encoder.encode(frame, frameSize))
                consumed += frameBytes
            }

            // The remainder is moved to the buffer start; System.arraycopy handles the overlapping
            // copy within one array.
            if (consumed > 0) {
                val remaining = bufferedSize - consumed
                bufferedSize = remaining
                if (remaining > 0) {
                    System.arraycopy(pcmBuffer, consumed, pcmBuffer, 0, remaining)
                }
            }

            if (outputs.isNotEmpty()) {
                OpusLog.d(
                    "StreamingOpusEncoder",
                    "write encoded ${outputs.size} frame(s), bufferedSize=$bufferedSize, frameBytes=$frameBytes"
                )
            }

            return@withLock outputs
        }
    }

    /**
     * 刷新编码器，返回剩余缓冲区中的所有 Opus 包列表。
     *
     * 当调用 flush() 时，会将内部缓存的**未满一帧**的 PCM 数据处理后编码输出。
     * 通过 padWithSilence 参数控制填充策略：
     *
     * - `padWithSilence = true`（默认）：用 0（静音）补齐到完整一帧后编码输出
     *   使用场景：录音结束时，确保所有音频数据都被编码输出
     *
     * - `padWithSilence = false`：直接丢弃缓冲区中的剩余数据（不编码）
     *   使用场景：录音失败/取消
     *
     * @param padWithSilence 是否使用 0（静音）补齐到帧大小后编码，默认 true
     * @return 编码后的 Opus 包列表；如果缓冲区为空或 [padWithSilence]=false，返回空列表
     * @throws IllegalStateException 如果编码器已关闭
     */
    fun flush(padWithSilence: Boolean = true): List<ByteArray> {
        return lock.withLock {
            checkClosed()

            // An empty buffer returns an empty list whatever padWithSilence is.
            if (bufferedSize == 0) {
                return@withLock emptyList()
            }

            if (!padWithSilence) {
                OpusLog.d("StreamingOpusEncoder", "flush called with padWithSilence=false, drop bufferedSize=$bufferedSize")
                bufferedSize = 0
                return@withLock emptyList()
            }

            // Example: with 260 buffered bytes and frameBytes 1920, the last 1660 bytes of the
            // frame are zero.
            val frame = ByteArray(frameBytes)
            System.arraycopy(pcmBuffer, 0, frame, 0, bufferedSize)
            for (i in bufferedSize until frameBytes) {
                frame[i] = 0
            }
            // The buffer is cleared before encoding, so a second flush returns an empty list.
            bufferedSize = 0

            val packet = encoder.encode(frame, frameSize)

            OpusLog.d("StreamingOpusEncoder", "flush encoded 1 frame from padded PCM, frameBytes=$frameBytes")

            return@withLock listOf(packet)
        }
    }

    /**
     * 关闭编码器，释放底层 native 资源。
     *
     * 幂等：可重复调用，只有第一次会触发底层资源释放。
     */
    override fun close() {
        lock.withLock {
            // The closed flag makes the native release happen once; later calls skip it.
            if (!closed) {
                closed = true
                boundThreadId = -1
                crossThreadWarned = false
                OpusLog.d("StreamingOpusEncoder", "close StreamingOpusEncoder")
                encoder.close()
            }
        }
    }

    /**
     * The buffer doubles until it is large enough. Example: size 7680 with 9000 required grows to
     * 15360. Only the bufferedSize valid bytes are copied.
     */
    private fun ensureCapacity(requiredSize: Int) {
        if (requiredSize <= pcmBuffer.size) return
        var newSize = pcmBuffer.size
        while (newSize < requiredSize) {
            newSize *= 2
        }
        val newBuffer = ByteArray(newSize)
        System.arraycopy(pcmBuffer, 0, newBuffer, 0, bufferedSize)
        pcmBuffer = newBuffer
    }

    private fun checkClosed() {
        if (closed) {
            throw IllegalStateException("Encoder has been closed")
        }
    }

    /**
     * Only write calls this, so flush and close never bind a thread, and the error is logged once
     * per binding.
     */
    private fun warnIfCrossThread() {
        val current = Thread.currentThread().id
        if (boundThreadId == -1L) {
            boundThreadId = current
            return
        }
        if (current != boundThreadId && !crossThreadWarned) {
            crossThreadWarned = true
            OpusLog.e(
                "StreamingOpusEncoder",
                "Cross-thread call detected! Bound thread=$boundThreadId, current thread=$current. It is recommended to call write() from a single thread to ensure correct audio frame order."
            )
        }
    }
}
