/*
 * Builds an Ogg Opus file from 16-bit PCM that arrives in chunks of any length. create checks its
 * arguments, picks an unused temp file name, builds a StreamingOpusEncoder and writes the Ogg
 * headers, so writePcm can append audio packets straight away. writePcm holds partial sample
 * frames in a small carry buffer, so only whole sample frames go to the encoder, and it passes
 * every packet the encoder returns to the Ogg writer in order. stop drops all leftover audio,
 * finishes the Ogg stream, closes the stream and encoder, then moves the temp file to the
 * destination. cancel and close only release resources and delete the temp file, and after any of
 * these the recorder is finished.
 */
package com.valvotor.codec

import java.io.BufferedOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlin.random.Random

/**
 * PCM -> OGG(Opus) 录音组装器。
 *
 * ### 目的
 * - 支持外部以分批（片段）形式持续输入 PCM 音频数据
 * - 在 stop 时输出一个标准 `.ogg` 文件
 *
 * ### 输入约束
 * - 输入必须是 **16-bit little-endian PCM**
 * - 通道数必须与创建时一致（channels=1 或 2）。不做上混/下混。
 *
 * ### 重要说明：
 * - 输入分批长度可以任意，不要求对齐到 PCM 帧对齐。
 * - 只有完整的 Opus 帧会被编码输出；结束时残留的不足一帧的数据不补静音：
 *   - 正常结束：stop()（flush(padWithSilence=false)，丢弃残留数据）
 *   - 失败结束：onFail / cancel()（仅关闭资源并删除临时文件）
 *
 */
class PcmOggOpusRecorder private constructor(
    private val tmpFile: File,
    private val outputStream: BufferedOutputStream,
    private val oggWriter: OggOpusWriter,
    private val encoder: StreamingOpusEncoder,
    private val channels: Int,
    private val onFail: ((Throwable) -> Unit)?
) : Closeable {

    /**
     * Bytes in one interleaved sample frame, two per 16-bit sample times the channel count, so 2
     * for mono and 4 for stereo.
     */
    private val alignBytes: Int = channels * 2

    /**
     * Set by stop, on success or failure, and by cancel; once true, writePcm and stop throw
     * IllegalStateException and cancel returns at once.
     */
    private var finished: Boolean = false
    /**
     * Holds up to alignBytes - 1 bytes of an incomplete sample frame between writePcm calls;
     * carrySize counts the valid bytes from index 0.
     */
    private val carry = ByteArray(alignBytes)
    private var carrySize: Int = 0

    companion object {
        /**
         * 创建录音组装器（生命周期：创建 -> 多次 writePcm -> stop/cancel）。
         *
         * @param tmpDir 临时目录
         * @param sampleRate 采样率（Hz），需为 Opus 支持的值
         * @param channels 通道数（1 或 2）
         * @param bitrate 目标码率（bps）
         * @param frameDurationMs 每帧时长（ms），推荐 20ms
         * @param onFail 失败回调（在失败路径触发；一般同时随后抛出异常/或由调用方记录状态）
         */
        @JvmStatic
        @JvmOverloads
        fun create(
            tmpDir: File,
            sampleRate: Int = 16000,
            channels: Int = 1,
            bitrate: Int = 64000,
            frameDurationMs: Double = 20.0,
            onFail: ((Throwable) -> Unit)? = null
        ): PcmOggOpusRecorder {
            // All checks run before any file or encoder exists, so a rejected argument leaves
            // nothing to clean up.
            require(tmpDir.exists()) { "tmpDir does not exist: ${tmpDir.absolutePath}" }
            require(tmpDir.isDirectory) { "tmpDir is not a directory: ${tmpDir.absolutePath}" }
            require(OpusConfig.isSampleRateSupported(sampleRate)) { "Unsupported sampleRate=$sampleRate" }
            require(channels in 1..2) { "channels must be 1 or 2, got=$channels" }

            // Only a name is chosen here; the file itself is created when the output stream is
            // opened below.
            val tmpFile = createTmpOggFile(tmpDir)
            val encoder = StreamingOpusEncoder.create(
                sampleRate = sampleRate,
                channels = channels,
                application = OpusConfig.Application.VOIP,
                bitrate = bitrate,
                complexity = 10,
                frameDurationMs = frameDurationMs
            )
            val outputStream = BufferedOutputStream(tmpFile.outputStream())
            val oggWriter = OggOpusWriter(outputStream).apply {
                // Headers go out once, before any audio packet, with a pre-skip of 0 and the input
                // sample rate.
                writeHeaders(channels = channels, preSkip = 0, inputSampleRate = sampleRate)
            }

            OpusLog.d(
                "PcmOggOpusRecorder",
                "create recorder: tmp=${tmpFile.absolutePath}, sampleRate=$sampleRate, channels=$channels"
            )
            return PcmOggOpusRecorder(
                tmpFile = tmpFile,
                outputStream = outputStream,
                oggWriter = oggWriter,
                encoder = encoder,
                channels = channels,
                onFail = onFail
            )
        }

        private fun createTmpOggFile(tmpDir: File): File {
            // 尽量避免并发/重复创建导致文件名冲突
            repeat(10) {
                // A candidate is accepted only if no file exists with that name; after 10 taken
                // names creation fails with IOException.
                val candidate = File(tmpDir, "pcm_ogg_${System.currentTimeMillis()}_${Random.nextInt()}.ogg.tmp")
                if (!candidate.exists()) return candidate
            }
            throw IOException("Failed to create tmp file in: ${tmpDir.absolutePath}")
        }
    }


    /**
     * 写入 PCM 音频数据为OGG格式写入ogg文件（分批输入、任意长度）。
     *
     * - 输入为 16-bit little-endian PCM bytes（interleaved）。
     * - 不足一个 PCM 帧的末尾字节暂存到下一次写入；不足一个 Opus 帧的数据由编码器缓存。
     *
     * @param pcmBytes PCM 字节数组
     * @param offset 起始偏移
     * @param length 写入长度
     */
    @Synchronized
    @JvmOverloads
    fun writePcm(pcmBytes: ByteArray, offset: Int = 0, length: Int = pcmBytes.size) {
        checkNotFinished()

        // A length of zero or less returns before the bounds check, so such a call does nothing
        // whatever the offset is.
        if (length <= 0) return
        require(offset >= 0 && length >= 0 && offset + length <= pcmBytes.size) {
            throw IllegalArgumentException(
                "Invalid offset/length: offset=$offset, length=$length, size=${pcmBytes.size}"
            )
        }

        var pos = offset
        var remaining = length

        // 1) 如果有上一次残留的不完整 PCM 帧，先补齐再提交编码。
        if (carrySize > 0) {
            // Example: stereo, alignBytes 4, carrySize 3 gives need 1.
            val need = alignBytes - carrySize
            // If the chunk cannot complete the frame, all of it is added to carry. Example:
            // stereo, carrySize 1 plus 2 new bytes gives carrySize 3, and nothing is encoded.
            if (remaining < need) {
                System.arraycopy(pcmBytes, pos, carry, carrySize, remaining)
                carrySize += remaining
                return
            }

            System.arraycopy(pcmBytes, pos, carry, carrySize, need)
            carrySize = 0
            // The completed carried frame is encoded before the rest of this chunk, which keeps
            // the samples in order.
            writeAlignedPcm(carry, 0, alignBytes)

            pos += need
            remaining -= need
        }

        // 2) 尽可能按完整 PCM 帧边界直接写入
        val alignedLen = remaining - (remaining % alignBytes)
        if (alignedLen > 0) {
            writeAlignedPcm(pcmBytes, pos, alignedLen)
            pos += alignedLen
            remaining -= alignedLen
        }

        // 3) 保存末尾不完整的 PCM 帧到 carry
        if (remaining > 0) {
            // carry is empty at this point and remaining is less than alignBytes, so the bytes fit
            // at index 0.
            System.arraycopy(pcmBytes, pos, carry, 0, remaining)
            carrySize = remaining
        }
    }

    /**
     * 正常结束录音：丢弃残留的不足一帧的 PCM（不补静音），完成 OGG 输出，并将临时文件替换到 [destFile]。
     *
     * @param destFile 目标输出文件（必须不是目录；父目录不存在会尝试创建）
     * @return 最终输出文件（与 [destFile] 相同）
     */
    @Synchronized
    fun stop(destFile: File): File {
        checkNotFinished()

        require(!destFile.isDirectory) { "destFile must not be a directory: ${destFile.absolutePath}" }

        return try {
            // 1) 丢弃残留的不完整 PCM 帧以及编码器中不足一个 Opus 帧的数据
            carrySize = 0
            encoder.flush(padWithSilence = false)

            // The Ogg stream is finished before the buffered stream is flushed and closed, so its
            // last data is written to the temp file.
            oggWriter.finish()
            outputStream.flush()
            outputStream.close()

            // 2) 关闭编码器
            encoder.close()

            // parentFile is null for a bare file name, and then no directory is created.
            val parent = destFile.parentFile
            if (parent != null && !parent.exists()) {
                val ok = parent.mkdirs()
                if (!ok) {
                    throw IOException("Failed to create parent dir: ${parent.absolutePath}")
                }
            }

            // finished is set only after the file has been moved; any exception up to here goes to
            // the catch block, which also sets it.
            replaceFile(tmp = tmpFile, target = destFile)
            finished = true
            destFile
        } catch (t: Throwable) {
            // 失败时不额外补静音；通知上层并清理临时文件与资源
            runCatching { onFail?.invoke(t) }
            // Cleanup may close objects the try block had already closed; each close runs in its
            // own runCatching.
            safeCleanupOnFail()
            finished = true
            throw t
        }
    }

    /**
     * 失败 / 丢弃录音，但不额外补静音：
     * - 不对任何缓冲做 flush
     * - 仅关闭资源并删除临时文件
     */
    @Synchronized
    fun cancel() {
        // After stop, or a first cancel or close, further calls do nothing.
        if (finished) return
        safeCleanupOnFail()
        finished = true
    }

    /**
     * Runs under the lock through cancel, and like cancel does nothing once finished.
     */
    override fun close() {
        // 语义上：close 等同于取消（不做补静音）
        cancel()
    }

    /**
     * 写入已按 PCM 帧对齐的 PCM 数据（由 writePcm 保证 length % channels*2 == 0）。
     */
    private fun writeAlignedPcm(bytes: ByteArray, offset: Int, length: Int) {
        // 交给流式编码器（会自动按 PCM 帧循环编码并缓存剩余字节）
        val packets = encoder.write(bytes, offset, length)
        // The encoder may return no packets when less than one Opus frame is buffered, or several
        // for a large chunk.
        for (pkt in packets) {
            oggWriter.writeAudioPacket(pkt)
        }
    }

    /**
     * 失败路径清理：不额外补静音；关闭资源并删除临时文件。
     */
    private fun safeCleanupOnFail() {
        runCatching { oggWriter.close() }

        runCatching { outputStream.close() }

        runCatching { encoder.close() }

        // The result of delete is not checked.
        if (tmpFile.exists()) {
            tmpFile.delete()
        }
    }

    private fun checkNotFinished() {
        if (finished) throw IllegalStateException("Recorder has been stopped/canceled")
    }

    /**
     * 替换目标文件：先删除已存在的目标，再 renameTo；rename 失败则退化为拷贝。
     */
    private fun replaceFile(tmp: File, target: File) {
        // An existing target is deleted first; if that fails, IOException is thrown and the temp
        // file is left in place.
        if (target.exists()) {
            val ok = target.delete()
            if (!ok) throw IOException("Failed to delete existing file: ${target.absolutePath}")
        }

        // File.renameTo reports failure by returning false rather than throwing; the fallback then
        // copies the bytes and only logs if the temp file cannot be deleted.
        val ok = tmp.renameTo(target)
        if (!ok) {
            // 某些文件系统/权限下 rename 可能失败，退化为拷贝（并尽量清理 tmp）
            FileInputStream(tmp).use { input ->
                FileOutputStream(target).use { output ->
                    input.copyTo(output)
                }
            }
            if (!tmp.delete()) {
                OpusLog.d("PcmOggOpusRecorder", "Temp file delete failed: ${tmp.absolutePath}")
            }
        }
    }
}
