/*
 * Encodes PCM16LE chunks into Opus packets with StreamingOpusEncoder and writes them as Ogg audio
 * into a ".tmp" file beside the target. That file replaces the target only when flushAndClose
 * succeeds. create checks the sample rate and channel count, removes a stale temp file, opens the
 * stream and writes the Ogg headers before any audio. Callers call writePcm any number of times,
 * then flushAndClose or close. On failure, onFail is called, every resource is closed, the temp
 * file is deleted and the error is rethrown.
 */
package com.valvotor.codec

import java.io.BufferedOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

/**
 *  PCM 流 -> OGG/Opus（落盘） 的 Writer。
 *
 * 设计目标：
 * 1) 只负责 PCM16LE 输入 + Opus 编码 + OGG 封装
 * 2) 生命周期：写入 -> flushAndClose（close 等同于 flushAndClose）
 *
 * 说明：输出位置统一用 Java `File`（Android & JVM 都可用）。
 */
class PcmOggOpusFileWriter private constructor(
    private val outputFile: File,
    private val tmpFile: File,
    private val encoder: StreamingOpusEncoder,
    private val oggWriter: OggOpusWriter,
    private val outputStream: BufferedOutputStream,
    private val channels: Int,
    private val onFail: ((Throwable) -> Unit)?,
) : Closeable {

    /**
     * Set in finally even when closing fails, so repeated closes do nothing and later writePcm
     * calls throw IllegalStateException.
     */
    private var closed = false

    /** 写入一段 PCM16LE（小端）数据。 */
    @JvmOverloads
    @Throws(IOException::class)
    fun writePcm(pcmBytes: ByteArray, offset: Int = 0, length: Int = pcmBytes.size) {
        checkNotClosed()
        require(offset >= 0 && length >= 0 && offset + length <= pcmBytes.size) {
            "Invalid offset/length: offset=$offset, length=$length, size=${pcmBytes.size}"
        }

        // 输入必须按 (channels * 2 bytes) 对齐（PCM16LE）。
        val bytesPerSampleFrame = channels * 2
        // Example: stereo gives 4 bytes per sample frame, so a length of 3200 (800 frames) passes
        // and 3198 is rejected.
        require(length % bytesPerSampleFrame == 0) {
            "PCM length must be aligned to $bytesPerSampleFrame bytes (PCM16LE * channels)"
        }

        // The encoder may return no packets or several for one chunk, and each is written in the
        // returned order.
        val packets = encoder.write(pcmBytes, offset, length)
        for (pkt in packets) {
            oggWriter.writeAudioPacket(pkt)
        }
    }

    /**
     * flush 编码器与 Ogg writer，并把 tmp 文件 rename 到最终路径。
     */
    @Throws(IOException::class)
    fun flushAndClose() {
        // Makes close and flushAndClose idempotent.
        if (closed) return
        try {
            // Packets still held by the encoder are written before finish, so they come before the
            // end of the Ogg stream.
            val tail = encoder.flush()
            for (pkt in tail) {
                oggWriter.writeAudioPacket(pkt)
            }

            oggWriter.finish()
            outputStream.flush()
            // The stream is closed before the rename, so the moved file holds every byte.
            outputStream.close()
            encoder.close()

            // 最终替换目标文件（原子性不保证）
            replaceFile(tmpFile, outputFile)
        } catch (t: Throwable) {
            // An exception thrown by the callback is discarded, so the original error is still
            // rethrown.
            runCatching { onFail?.invoke(t) }
            safeCleanupOnFail()
            throw t
        } finally {
            closed = true
        }
    }

    @Throws(IOException::class)
    override fun close() {
        flushAndClose()
    }

    /**
     * Each close is wrapped separately, so one failure does not stop the others from running or
     * the temp file from being deleted.
     */
    private fun safeCleanupOnFail() {
        runCatching { oggWriter.close() }
        runCatching { outputStream.close() }
        runCatching { encoder.close() }
        if (tmpFile.exists()) tmpFile.delete()
    }

    private fun checkNotClosed() {
        check(!closed) { "Writer has been closed" }
    }

    private fun replaceFile(tmp: File, target: File) {
        // If the old target can't be deleted, the IOException reaches the catch in flushAndClose,
        // which deletes the temp file.
        if (target.exists()) {
            if (!target.delete()) {
                throw IOException("Failed to delete existing file: ${target.absolutePath}")
            }
        }
        // renameTo reports failure by returning false rather than by throwing, and only then is
        // the copy fallback used.
        if (tmp.renameTo(target)) return

        // renameTo 失败时退化为 copy + delete
        FileInputStream(tmp).use { input ->
            FileOutputStream(target).use { output -> input.copyTo(output) }
        }
        // By now the target holds the full output, so a leftover temp file is only logged.
        if (!tmp.delete()) {
            OpusLog.d("PcmOggOpusFileWriter", "Temp file delete failed: ${tmp.absolutePath}")
        }
    }

    companion object {
        private const val DEFAULT_SAMPLE_RATE = 16_000
        private const val DEFAULT_CHANNELS = 1

        /**
         * 创建一个 OGG/Opus 文件写入器。
         *
         * @param outputOggPath 输出 .ogg 文件路径（Android & JVM 都可用）。
         * @param sampleRate 默认 16000。
         * @param channels 1 或 2。
         * @param bitrate 目标 bitrate（bps）。
         * @param frameDurationMs Opus 帧时长，默认 20ms。
         * @param onFail 失败回调。
         */
        @JvmStatic
        @JvmOverloads
        @Throws(IOException::class)
        fun create(
            outputOggPath: String,
            sampleRate: Int? = null,
            channels: Int? = null,
            bitrate: Int = 64000,
            frameDurationMs: Double = 20.0,
            onFail: ((Throwable) -> Unit)? = null,
        ): PcmOggOpusFileWriter {
            val outFile = File(outputOggPath)
            // A bare name such as "out.ogg" has no parent, so the temp file becomes
            // "./out.ogg.tmp".
            val tmpFile = File(outFile.parentFile ?: File("."), outFile.name + ".tmp")

            val sr = sampleRate ?: DEFAULT_SAMPLE_RATE
            val ch = channels ?: DEFAULT_CHANNELS
            require(OpusConfig.isSampleRateSupported(sr)) { "Unsupported sampleRate=$sr" }
            require(ch in 1..2) { "channels must be 1 or 2, got=$ch" }

            // Removes a temp file left from an earlier run, so FileOutputStream starts from an
            // empty file.
            if (tmpFile.exists()) tmpFile.delete()

            val encoder = StreamingOpusEncoder.create(
                sampleRate = sr,
                channels = ch,
                application = OpusConfig.Application.VOIP,
                bitrate = bitrate,
                frameDurationMs = frameDurationMs,
            )

            val stream = BufferedOutputStream(FileOutputStream(tmpFile))
            val ogg = OggOpusWriter(stream)
            // The headers go out before any audio packet, with preSkip 0 and the real input rate.
            ogg.writeHeaders(channels = ch, preSkip = 0, inputSampleRate = sr)

            return PcmOggOpusFileWriter(
                outputFile = outFile,
                tmpFile = tmpFile,
                encoder = encoder,
                oggWriter = ogg,
                outputStream = stream,
                channels = ch,
                onFail = onFail,
            )
        }
    }
}
