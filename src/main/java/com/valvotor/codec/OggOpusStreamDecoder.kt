/*
 * Turns Ogg Opus bytes, fed in arbitrary pieces, into 16-bit little-endian PCM chunks delivered
 * through callbacks. Bytes collect in buffer, and each feed scans it for complete pages. It splits
 * their payloads into packets by lacing values, carries a packet that runs past a page in
 * pendingPacket, skips the OpusHead and OpusTags packets, and decodes the rest with opusDecoder.
 * outputFrames counts delivered frames, which gives positions and, after end, the total duration.
 * feed, end, reset and close synchronize on the instance, and the async variants queue onto one
 * worker thread so chunks keep their order.
 */
package com.valvotor.codec

import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

/**
 * OggOpusStreamDecoder - 从 OGG/OPUS 流中提取并解码 PCM。
 *
 * - feed 输入：一个或多个 OGG 页面字节数（可能拆包/粘包）
 * - 输出：PCM16LE 字节流
 * - end：结束输入
 */
class OggOpusStreamDecoder private constructor(
    /** 采样率 */
    val sampleRate: Int,
    /** 声道数 */
    val channels: Int,
    /**
     * PCM 数据回调
     */
    private val onPcmData: ((ByteArray) -> Unit)?,
    /**
     * PCM 数据回调（带进度参数）
     * 参数：pcmBytes: ByteArray, positionMs: Long（累计解码位置）
     */
    private val onPcmDataWithProgress: ((ByteArray, Long) -> Unit)?,
    private val onStreamCompleted: (() -> Unit)?,
    private val onStreamCompletedWithDuration: ((Long) -> Unit)?,
) : Closeable {
    private val opusDecoder = OpusDecoder.create(sampleRate, channels)

    /**
     * Holds bytes not yet consumed as a whole page; after each scan only the unconsumed tail is
     * kept.
     */
    private val buffer = ByteArrayOutputStream()
    /** 跨页未完成的 packet 数据 */
    private val pendingPacket = ByteArrayOutputStream()
    /**
     * compareAndSet on this flag makes the completion callbacks run once per stream; reset clears
     * it.
     */
    private val streamCompleted = AtomicBoolean(false)
    private var isClosed = false

    /**
     * A single worker runs queued feed and end calls one at a time, in the order they were
     * submitted.
     */
    private val asyncExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    /** 当前累计输出的 PCM 帧数（仅线程安全写入，读取用 volatile） */
    @Volatile
    private var outputFrames = 0L

    /** 总时长（毫秒），-1 表示未知 */
    @Volatile
    private var totalDurationMsValue: Long = -1L

    /** 流是否已完成（已调用 end） */
    val isStreamCompleted: Boolean get() = streamCompleted.get()

    /** 当前已解码的位置（毫秒）= outputFrames * 1000 / sampleRate */
    val currentPositionMs: Long get() = outputFrames * 1000L / sampleRate

    /**
     * 流的总时长（毫秒）。
     * end() 调用后返回实际时长；未结束前返回 null（表示未知）。
     */
    val totalDurationMs: Long?
        get() {
            val v = totalDurationMsValue
            return if (v < 0) null else v
        }

    private data class DecodeResult(
        val pcmChunks: List<ByteArray>
    )

    @Synchronized
    fun feed(oggChunk: ByteArray) {
        checkNotClosed()
        // 仍未完成时，禁止 reset，避免破坏正在进行的流
        if (isStreamCompleted) reset()
        /**
         * This check comes after the completion reset, so even an empty chunk fed after end clears
         * the previous stream's state.
         */
        if (oggChunk.isEmpty()) {
            OpusLog.d("OggOpusStreamDecoder", "feed: empty oggChunk, ignore")
            return
        }

        try {
            buffer.write(oggChunk)
            val out = extractAndDecodeAvailablePcm()
            // If a callback throws, the rest of this call's chunks are not delivered, and the
            // error is only logged.
            out.pcmChunks.forEach { emitPcmData(it) }
        } catch (e: Exception) {
            OpusLog.d("OggOpusStreamDecoder", "feed: decode error: ${e.message}")
        }
    }

    /**
     * Empty chunks are dropped before queuing, and a rejected submission, such as one made after
     * close shuts the executor down, is ignored.
     */
    fun feedDataAsync(oggChunk: ByteArray) {
        if (oggChunk.isEmpty()) return
        try {
            asyncExecutor.execute {
                try {
                    feed(oggChunk)
                } catch (_: Exception) {
                }
            }
        } catch (_: Exception) {
        }
    }

    @Synchronized
    fun end() {
        checkNotClosed()
        try {
            // Decodes any complete pages still buffered; the reset that follows discards the
            // trailing bytes of a partial page.
            val out = if (buffer.size() > 0) {
                extractAndDecodeAvailablePcm()
            } else {
                DecodeResult(emptyList())
            }
            buffer.reset()
            out.pcmChunks.forEach { emitPcmData(it) }
            // Runs after the emits so the recorded duration includes the final chunks; an
            // exception from a callback skips it.
            completeStreamIfNeeded()
        } catch (_: Exception) {
        }
    }

    fun endAsync() {
        checkNotClosed()
        try {
            asyncExecutor.execute {
                try {
                    end()
                } catch (_: Exception) {
                }
            }
        } catch (_: Exception) {
        }
    }

    @Synchronized
    fun reset() {
        checkNotClosed()
        buffer.reset()
        pendingPacket.reset()
        // Decoder state is cleared too, so the next stream does not carry over state from the
        // previous stream's packets.
        opusDecoder.resetState()
        streamCompleted.set(false)
        outputFrames = 0L
        totalDurationMsValue = -1L
    }

    @Synchronized
    override fun close() {
        if (isClosed) return
        isClosed = true
        try {
            // Queued tasks that have not started are dropped without running; a task already
            // inside feed or end holds this monitor, so close only gets here after it returns.
            asyncExecutor.shutdownNow()
        } catch (_: Exception) {
        }
        opusDecoder.close()
        buffer.reset()
    }

    fun destroy() = close()

    private fun checkNotClosed() {
        if (isClosed) throw IllegalStateException("Decoder has been closed")
    }

    private fun completeStreamIfNeeded() {
        if (streamCompleted.compareAndSet(false, true)) {
            // Duration comes from delivered frames; for example, 48000 frames at 16000 Hz gives
            // 3000 ms.
            val duration = currentPositionMs
            totalDurationMsValue = duration
            try {
                onStreamCompletedWithDuration?.invoke(duration)
            } catch (_: Exception) {
            }
            try {
                onStreamCompleted?.invoke()
            } catch (_: Exception) {
            }
        }
    }

    private fun emitPcmData(pcmBytes: ByteArray) {
        if (pcmBytes.isEmpty()) return
        // One frame is two bytes per channel; for example, 640 bytes of stereo is 160 frames, and
        // leftover bytes that do not fill a frame are not counted.
        val frameCount = pcmBytes.size / (channels * 2L)
        if (frameCount <= 0L) return
        // The position passed is where the stream stands after this chunk: 160 frames from 0 at
        // 16000 Hz gives 10 ms, truncated by integer division.
        val nextPositionMs = (outputFrames + frameCount) * 1000L / sampleRate
        // 普通 PCM 回调
        onPcmData?.invoke(pcmBytes)
        // 携带进度的 PCM 回调
        onPcmDataWithProgress?.invoke(pcmBytes, nextPositionMs)
        // Advanced only after both callbacks return, so a throwing callback leaves the position
        // unchanged.
        outputFrames += frameCount
    }

    private fun extractAndDecodeAvailablePcm(): DecodeResult {
        val allData = buffer.toByteArray()
        val pcmChunks = mutableListOf<ByteArray>()
        var offset = 0

        // 27 is the fixed Ogg page header size; byte 26 of the header holds the segment-table
        // length.
        while (offset + 27 <= allData.size) {
            if (allData[offset] != 'O'.code.toByte() ||
                allData[offset + 1] != 'g'.code.toByte() ||
                allData[offset + 2] != 'g'.code.toByte() ||
                allData[offset + 3] != 'S'.code.toByte()
            ) {
                // Resynchronizes by sliding one byte at a time until the OggS capture pattern
                // appears; the skipped bytes are discarded when the buffer is trimmed.
                offset++
                continue
            }

            val numSegments = allData[offset + 26].toInt() and 0xFF
            val headerEndOffset = offset + 27 + numSegments
            // A header or payload that is not fully buffered stops the scan, and the page is
            // retried from this offset on the next feed.
            if (headerEndOffset > allData.size) break

            var totalPayloadSize = 0
            for (i in 0 until numSegments) {
                // Payload size is the sum of the lacing values, so at most 255 segments of 255
                // bytes.
                totalPayloadSize += (allData[offset + 27 + i].toInt() and 0xFF)
            }
            if (headerEndOffset + totalPayloadSize > allData.size) break

            val packets = extractOpusPacketsFromPage(
                allData = allData,
                segmentTableOffset = offset + 27,
                numSegments = numSegments,
                payloadOffset = headerEndOffset,
            )
            for (packet in packets) {
                // A packet that fails to decode is skipped silently, and the remaining packets
                // still decode.
                try {
                    val shortData = opusDecoder.decode(packet)
                    val byteData = shortArrayToByteArray(shortData, 0, shortData.size)
                    if (byteData.isNotEmpty()) pcmChunks.add(byteData)
                } catch (_: Exception) {
                }
            }

            offset = headerEndOffset + totalPayloadSize
        }

        // Keeps the bytes from the first unconsumed page onward; when nothing was consumed, the
        // buffer is left untouched.
        if (offset > 0) {
            val remaining = allData.copyOfRange(offset, allData.size)
            buffer.reset()
            buffer.write(remaining)
        }
        return DecodeResult(pcmChunks = pcmChunks)
    }

    private fun extractOpusPacketsFromPage(
        allData: ByteArray,
        segmentTableOffset: Int,
        numSegments: Int,
        payloadOffset: Int,
    ): List<ByteArray> {
        val packets = mutableListOf<ByteArray>()
        // Uses pendingPacket directly, so a packet whose last lacing value is 255 continues into
        // the next page.
        val current = pendingPacket
        var payloadPos = payloadOffset

        for (i in 0 until numSegments) {
            val segSize = allData[segmentTableOffset + i].toInt() and 0xFF
            if (segSize > 0) {
                current.write(allData, payloadPos, segSize)
                payloadPos += segSize
            }
            // A lacing value below 255, including 0, ends the packet; an empty accumulator yields
            // no packet.
            if (segSize < 255 && current.size() > 0) {
                val data = current.toByteArray()
                // Header packets are recognized by their 8-byte magic; any packet shorter than 8
                // bytes is always treated as audio.
                if (data.size >= 8) {
                    val head = String(data, 0, 8, Charsets.ISO_8859_1)
                    if (!head.startsWith("OpusHead") && !head.startsWith("OpusTags")) {
                        packets.add(data)
                    }
                } else {
                    packets.add(data)
                }
                current.reset()
            }
        }

        return packets
    }

    private fun shortArrayToByteArray(data: ShortArray, offset: Int, length: Int): ByteArray {
        // Offset and length are clamped into the array, so out-of-range arguments give a shorter
        // or empty result rather than an exception.
        val from = offset.coerceIn(0, data.size)
        val available = data.size - from
        val len = length.coerceIn(0, available)
        val bytes = ByteArray(len * 2)
        var byteIndex = 0
        for (i in from until (from + len)) {
            val v = data[i].toInt()
            // Low byte first: the sample -2 (0xFFFE) becomes FE then FF.
            bytes[byteIndex++] = (v and 0xFF).toByte()
            bytes[byteIndex++] = ((v shr 8) and 0xFF).toByte()
        }
        return bytes
    }

    private fun mergePcmData(chunks: List<ByteArray>): ByteArray {
        val total = chunks.sumOf { it.size }
        val out = ByteArray(total)
        var o = 0
        for (c in chunks) {
            System.arraycopy(c, 0, out, o, c.size)
            o += c.size
        }
        return out
    }

    companion object {
        /**
         * 创建 OGG/OPUS 流式解码器
         *
         * **ByteArray 回调**：每次解码出 PCM 后立即回调。
         */
        @JvmStatic
        @JvmOverloads
        fun create(
            sampleRate: Int = 16000,
            channels: Int = 1,
            onPcmData: (ByteArray) -> Unit,
            onStreamCompleted: (() -> Unit)? = null,
        ): OggOpusStreamDecoder {
            // Both factories reject unsupported rates and channel counts before any decoder is
            // built.
            if (!OpusConfig.isSampleRateSupported(sampleRate)) {
                throw IllegalArgumentException(
                    "Unsupported sample rate: $sampleRate. Supported rates: ${OpusConfig.SUPPORTED_SAMPLE_RATES}"
                )
            }
            if (channels !in 1..2) {
                throw IllegalArgumentException("Channels must be 1 or 2")
            }
            OpusLog.d("OggOpusStreamDecoder", "create OggOpusStreamDecoder: sampleRate=$sampleRate, channels=$channels")
            // Only the plain callbacks are set; the progress variants stay null, so their
            // invocations are skipped.
            return OggOpusStreamDecoder(
                sampleRate = sampleRate,
                channels = channels,
                onPcmData = onPcmData,
                onPcmDataWithProgress = null,
                onStreamCompleted = onStreamCompleted,
                onStreamCompletedWithDuration = null,
            )
        }

        /**
         * 创建带进度回调的解码器
         */
        @JvmStatic
        @JvmOverloads
        fun createWithProgressCallbacks(
            sampleRate: Int = 16000,
            channels: Int = 1,
            onPcmData: (ByteArray, Long) -> Unit,
            onStreamCompleted: ((Long) -> Unit)? = null,
        ): OggOpusStreamDecoder {
            if (!OpusConfig.isSampleRateSupported(sampleRate)) {
                throw IllegalArgumentException(
                    "Unsupported sample rate: $sampleRate. Supported rates: ${OpusConfig.SUPPORTED_SAMPLE_RATES}"
                )
            }
            if (channels !in 1..2) {
                throw IllegalArgumentException("Channels must be 1 or 2")
            }
            OpusLog.d("OggOpusStreamDecoder", "create OggOpusStreamDecoder: sampleRate=$sampleRate, channels=$channels")
            // In this variant each PCM chunk comes with its end position, and the completion
            // callback receives the total duration in milliseconds.
            return OggOpusStreamDecoder(
                sampleRate = sampleRate,
                channels = channels,
                onPcmData = null,
                onPcmDataWithProgress = onPcmData,
                onStreamCompleted = null,
                onStreamCompletedWithDuration = onStreamCompleted,
            )
        }
    }
}
