/*
 * Reads and writes several audio file kinds: a length-prefixed Opus frame file, standard OGG Opus
 * built from raw Opus packet streams or from raw PCM, transcoded length-prefixed Opus, raw
 * little-endian PCM, and WAV with a fixed 44-byte header. The OGG and transcode paths pull packets
 * from RawOpusPacketReader and infer the channel count from the first packet. They then feed
 * OggOpusWriter directly, or pass the packets through an OpusDecoder and StreamingOpusEncoder
 * pair. The paths that write to a file go through a sibling ".tmp" file, which replaceFile moves
 * onto the target only after all output is written. On failure they invoke the callback, delete
 * the temp file and rethrow. The object keeps no state, and each call opens and closes its own
 * streams.
 */
package com.valvotor.codec

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Opus 文件工具类
 * 
 * 负责 Opus 数据的文件读写，支持自定义格式和导出为标准 OGG Opus 格式
 */
public object OpusFileUtils {

    // ==================== 自定义 Opus 文件格式 ====================
    
    /**
     * 保存 Opus 编码数据到文件
     * 
     * 文件格式：每帧前面添加 2 字节的长度前缀（小端序）
     * 
     * @param opusFrames Opus 编码帧列表
     * @param filePath 输出文件路径
     */
    @JvmStatic
    public fun saveOpusToFile(opusFrames: List<ByteArray>, filePath: String) {
        // The file has no header or frame count: it is just a 2-byte little-endian length followed
        // by that frame's bytes, repeated for each frame. The nested use closes the buffered
        // stream first, so its buffer is flushed before the file stream closes.
        FileOutputStream(filePath).use { fos ->
            BufferedOutputStream(fos).use { bos ->
                opusFrames.forEach { frame ->
                    val lengthBuffer = ByteBuffer.allocate(2).apply {
                        // The byte order has to be set before putShort. Otherwise the buffer's
                        // default big-endian order applies.
                        order(ByteOrder.LITTLE_ENDIAN)
                        // Example: a 300-byte frame (0x012C) is written as 0x2C then 0x01. The
                        // size is narrowed to 16 bits by toShort.
                        putShort(frame.size.toShort())
                    }
                    // The prefix goes out before the payload so that readOpusFromFile can size its
                    // buffer before reading the frame.
                    bos.write(lengthBuffer.array())
                    bos.write(frame)
                }
            }
        }
    }

    /**
     * 从文件读取 Opus 编码数据
     * 
     * 文件格式：每帧前面有 2 字节的长度前缀（小端序）
     * 
     * @param filePath Opus 文件路径
     * @return Opus 编码帧列表
     * @throws IOException 文件读取错误
     */
    @JvmStatic
    public fun readOpusFromFile(filePath: String): List<ByteArray> {
        // Frames are kept in file order. An empty file yields an empty list.
        val opusFrames = mutableListOf<ByteArray>()
        
        FileInputStream(filePath).use { fis ->
            BufferedInputStream(fis).use { bis ->
                val lengthBytes = ByteArray(2)
                
                // The loop stops whenever fewer than 2 bytes come back, so end of file, or a
                // single trailing byte, ends reading without an error.
                while (bis.read(lengthBytes) == 2) {
                    // Masking with 0xFFFF reads the prefix as unsigned. Bytes 0x2C,0x01 give 300.
                    // Bytes 0xFF,0xFF give 65535 instead of -1, which the range check then
                    // rejects.
                    val length = ByteBuffer.wrap(lengthBytes)
                        .order(ByteOrder.LITTLE_ENDIAN)
                        .short
                        .toInt() and 0xFFFF // 转换为无符号
                    
                    // 校验长度合理性
                    if (length <= 0 || length > 4000) {
                        // A zero-length prefix or one over 4000 aborts the whole read. Frames
                        // collected so far are not returned, because the exception propagates.
                        throw IOException("Invalid frame length: $length")
                    }
                    
                    // Each frame gets a new array because the array itself is stored in the list.
                    val frameData = ByteArray(length)
                    val bytesRead = bis.read(frameData)
                    
                    // A read that returns fewer bytes than the prefix announced is reported as an
                    // unexpected end of file.
                    if (bytesRead != length) {
                        throw IOException("Unexpected end of file")
                    }
                    
                    opusFrames.add(frameData)
                }
            }
        }
        
        return opusFrames
    }

    // ==================== RAW Opus (stream) -> OGG Opus ====================

    /**
     * 将“裸 Opus packet 流文件”封装为标准 OGG Opus 文件（.opus/.ogg）。
     *
     * 输入由 [RawOpusPacketReader] 按 [mode] 识别并解包。
     *
     * 说明：
     * - 该方法是写缓存导出逻辑，输出成功才会覆盖 [outputOggPath]。
     * - 声道数由第一个 packet 推断，OGG Opus headers 中的采样率固定写入 48000。
     *
     * @param inputOpusPath 输入裸流文件
     * @param outputOggPath 输出标准 OGG Opus 文件路径
     * @param mode 输入格式识别模式（默认 Auto）
     * @param onComplete 结果回调（true/false + 错误信息），回调会在调用线程触发
     * @throws Throwable 失败时会删除临时文件并抛出异常
     */
    @JvmStatic
    @JvmOverloads
    public fun exportOggOpus(
        inputOpusPath: String,
        outputOggPath: String,
        mode: OpusImportMode = OpusImportMode.Auto,
        onComplete: ((Boolean, String?) -> Unit)? = null,
    ) {
        // The temp file sits in the target's directory, or in the current directory when the path
        // has no parent. Example: "out/a.ogg" gives "out/a.ogg.tmp".
        val inputFile = File(inputOpusPath)
        val outputFile = File(outputOggPath)
        val tmpFile = File(outputFile.parentFile ?: File("."), "${outputFile.name}.tmp")
        try {
            if (!inputFile.exists()) throw FileNotFoundException("Input file not found: $inputOpusPath")
            // Any temp file left from an earlier run is removed before writing starts.
            if (tmpFile.exists()) tmpFile.delete()

            // The nested use blocks close the reader, the buffered stream and the file stream
            // before replaceFile runs, so tmpFile is complete when it is moved.
            RawOpusPacketReader.open(inputFile, mode = mode).use { reader ->
                FileOutputStream(tmpFile).use { fos ->
                    BufferedOutputStream(fos).use { bos ->
                        writeToOggStream(reader = reader, outputStream = bos)
                    }
                }
            }
            // The target is touched only here, after all packets were written. If replaceFile
            // throws, the catch below reports failure and removes the temp file.
            replaceFile(tmpFile, outputFile)
            // runCatching swallows exceptions from the callback, so a throwing callback cannot
            // turn a success into a failure.
            onComplete?.let { runCatching { it.invoke(true, null) } }
        } catch (t: Throwable) {
            // The message falls back to toString() when the throwable has none.
            onComplete?.let { runCatching { it.invoke(false, t.message ?: t.toString()) } }
            if (tmpFile.exists()) tmpFile.delete()
            // The callback runs and the temp file is removed before the original throwable is
            // rethrown, so the caller gets both the callback and the exception.
            throw t
        }
    }

    // ==================== RAW Opus (stream) -> OGG Opus (Memory) ====================

    /**
     * 将“裸 Opus packet 流文件”封装为标准 OGG Opus 文件并输出到内存。
     *
     * @param inputOpusPath 输入裸流文件
     * @param mode 输入格式识别模式（默认 Auto）
     */
    @JvmStatic
    @JvmOverloads
    public fun exportOggOpusToByteArray(
        inputOpusPath: String,
        mode: OpusImportMode = OpusImportMode.Auto,
    ): ByteArray {
        // Unlike exportOggOpus, there is no temp file and no callback, and errors propagate
        // directly.
        val inputFile = File(inputOpusPath)
        if (!inputFile.exists()) throw FileNotFoundException("Input file not found: $inputOpusPath")
        return RawOpusPacketReader.open(inputFile, mode).use { reader ->
            val out = ByteArrayOutputStream(inputFile.length().toInt() + 4096)
            // The in-memory stream starts at the input size plus 4096 bytes and grows if the OGG
            // output is larger.
            writeToOggStream(reader, out)
            out.toByteArray()
        }
    }

    /**
     * This byte-array overload does the same conversion. Empty input is rejected up front with
     * IllegalArgumentException.
     */
    @JvmStatic
    @JvmOverloads
    public fun exportOggOpusToByteArray(
        inputOpusBytes: ByteArray,
        mode: OpusImportMode = OpusImportMode.Auto,
    ): ByteArray {
        require(inputOpusBytes.isNotEmpty()) { "inputOpusBytes is empty" }
        return RawOpusPacketReader.open(inputOpusBytes, mode).use { reader ->
            val out = ByteArrayOutputStream(inputOpusBytes.size + 4096)
            writeToOggStream(reader, out)
            out.toByteArray()
        }
    }

    /**
     * All three OGG exports share this method. The first packet must be read before the headers
     * are written, because the channel count written in them is guessed from it.
     */
    private fun writeToOggStream(reader: RawOpusPacketReader, outputStream: OutputStream) {
        // Input with no packets fails before any byte reaches outputStream.
        val firstPacket = reader.readPacket() ?: throw IOException("No Opus packets found in input")
        val channels = RawOpusPacketReader.guessChannelsFromPacket(firstPacket)
        OggOpusWriter(outputStream).use { writer ->
            writer.writeHeaders(channels = channels, inputSampleRate = 48000)
            // The first packet was already taken from the reader to guess the channels, so it is
            // written here as the first audio packet.
            writer.writeAudioPacket(firstPacket)

            // Counting starts at 1 because index 0 is the first packet written above. The index
            // only appears in error messages.
            var pkt = reader.readPacket()
            var packetIndex = 1
            while (pkt != null) {
                try {
                    writer.writeAudioPacket(pkt)
                } catch (e: Exception) {
                    // Failures on later packets are rethrown as OpusException with the position
                    // and size, for example "index=5 (len=120)", plus the original message text. A
                    // failure on the first packet is not wrapped.
                    throw OpusException("Failed to write packet index=$packetIndex (len=${pkt.size}): ${e.message}")
                }
                packetIndex += 1
                pkt = reader.readPacket()
            }
        }
    }

    // ==================== RAW Opus (stream) -> Transcode -> RAW Opus ====================

    /**
     * 读取裸 Opus packet 流，解码后重编码为新采样率，并以长度前缀格式写缓存文件。
     *
     * @param inputOpusPath 输入裸流文件
     * @param outputOpusPath 输出文件路径（每个 packet 前有 2 字节小端长度）
     * @param targetSampleRate 目标采样率 Hz
     * @param targetBitrate 目标码率 bps（默认 64000）
     * @param frameDurationMs 目标帧时长 ms（默认 20）
     * @param mode 输入格式识别模式（默认 Auto）
     * @param onFail 错误回调
     * @throws Throwable 失败时会删除临时文件并抛出异常
     */
    @JvmStatic
    @JvmOverloads
    public fun transcodeOpusFile(
        inputOpusPath: String,
        outputOpusPath: String,
        targetSampleRate: Int,
        targetBitrate: Int = 64_000,
        frameDurationMs: Double = 20.0,
        mode: OpusImportMode = OpusImportMode.Auto,
        onFail: ((Throwable) -> Unit)? = null,
    ) {
        val inputFile = File(inputOpusPath)
        val outputFile = File(outputOpusPath)
        // This uses the same sibling ".tmp" scheme as exportOggOpus.
        val tmpFile = File(outputFile.parentFile ?: File("."), "${outputFile.name}.tmp")
        try {
            // The check sits inside try, so an unsupported rate still triggers onFail and the temp
            // cleanup.
            require(OpusConfig.isSampleRateSupported(targetSampleRate)) {
                "Unsupported targetSampleRate=$targetSampleRate"
            }
            if (!inputFile.exists()) throw FileNotFoundException("Input file not found: $inputOpusPath")
            if (tmpFile.exists()) tmpFile.delete()

            // The reader stays open for the whole transcode because packets are pulled one at a
            // time.
            RawOpusPacketReader.open(inputFile, mode = mode).use { reader ->
                val first = reader.readPacket()
                    ?: throw IOException("No Opus packets found in input: $inputOpusPath")
                // One channel count serves both the decoder and the encoder, so decoded
                // interleaved samples match the layout the encoder consumes.
                val channels = RawOpusPacketReader.guessChannelsFromPacket(first)

                // Decoder and encoder share targetSampleRate, so PCM passes from one to the other
                // with no rate conversion step in this code.
                val decoder = OpusDecoder.create(sampleRate = targetSampleRate, channels = channels)
                // The application is fixed to VOIP. Bitrate and frame duration come from the
                // parameters.
                val encoder = StreamingOpusEncoder.create(
                    sampleRate = targetSampleRate,
                    channels = channels,
                    application = OpusConfig.Application.VOIP,
                    bitrate = targetBitrate,
                    frameDurationMs = frameDurationMs,
                )

                // The finally block releases the decoder and encoder even when writing throws.
                // They close after the file streams.
                try {
                    FileOutputStream(tmpFile).use { fos ->
                        BufferedOutputStream(fos).use { bos ->
                            // 写第一个包
                            writeTranscodedPacket(decoder, encoder, first, bos)

                            // 写剩余包
                            var pkt = reader.readPacket()
                            while (pkt != null) {
                                // Each input packet is decoded and re-encoded on its own. The
                                // forEach in writeTranscodedPacket handles any number of output
                                // packets per input packet.
                                writeTranscodedPacket(decoder, encoder, pkt, bos)
                                pkt = reader.readPacket()
                            }

                            // Flush 编码器剩余数据
                            val tail = encoder.flush(true)
                            // flush(true) returns the remaining packets, which are written with
                            // the same 2-byte prefix as the others.
                            tail.forEach { out -> writeRawOpusPacket(bos, out) }
                        }
                    }
                } finally {
                    decoder.close()
                    encoder.close()
                }
            }
            // The move happens only after the reader, streams, decoder and encoder are all closed.
            replaceFile(tmpFile, outputFile)
        } catch (t: Throwable) {
            onFail?.let { runCatching { it.invoke(t) } }
            if (tmpFile.exists()) tmpFile.delete()
            // The failure path matches exportOggOpus: it invokes the guarded callback, deletes the
            // temp file and rethrows.
            throw t
        }
    }

    // ==================== RAW PCM (s16le) -> OGG Opus ====================

    /**
     * 将 raw PCM (16-bit little-endian, interleaved) 编码为标准 OGG Opus 写缓存文件（.opus/.ogg）。
     *
     * 说明：
     * - 本方法会把 raw PCM 持续编码成 OGG Opus 容器文件，落盘到 [outputOggPath]，输出成功才会替换旧文件。
     * - 输入 PCM 必须为 s16le interleaved。
     * - [sampleRate]、[channels] 必须与 PCM 实际采样一致（字节流不携带格式信息）。
     * - [channels] 可为 1 或 2，未传时使用 1。
     * - 输入 PCM 的长度应为帧对齐（每帧 channels * 2 bytes），否则会报错。
     *
     * @param inputPcmPath 输入 PCM 文件（s16le interleaved）
     * @param outputOggPath 输出 OGG Opus 文件路径
     * @param sampleRate 采样率 Hz（未传时使用 16kHz）
     * @param channels 声道数（1/2；未传时使用 1）
     * @param bitrate Opus 码率 bps（默认 64000）
     * @param frameDurationMs 帧时长 ms（默认 20）
     * @param onFail 错误回调
     * @throws Throwable 失败时会删除临时文件并抛出异常
     */
    @JvmStatic
    @JvmOverloads
    public fun pcmToOggOpus(
        inputPcmPath: String,
        outputOggPath: String,
        sampleRate: Int? = null,
        channels: Int? = null,
        bitrate: Int = 64_000,
        frameDurationMs: Double = 20.0,
        onFail: ((Throwable) -> Unit)? = null,
    ) {
        val inputFile = File(inputPcmPath)
        val outputFile = File(outputOggPath)
        val tmpFile = File(outputFile.parentFile ?: File("."), "${outputFile.name}.tmp")
        // When they are not given, the rate defaults to 16000 Hz and the channel count to 1.
        val actualSampleRate = sampleRate ?: 16_000
        val actualChannels = channels ?: 1
        try {
            if (!inputFile.exists()) throw FileNotFoundException("Input file not found: $inputPcmPath")
            // Both checks run inside try, so invalid arguments also reach onFail.
            require(OpusConfig.isSampleRateSupported(actualSampleRate)) { "Unsupported sampleRate=$actualSampleRate" }
            require(actualChannels in 1..2) { "channels must be 1 or 2, got=$actualChannels" }
            if (tmpFile.exists()) tmpFile.delete()

            // The encoder is created before the output file exists. The finally at the matching
            // try closes it in every case.
            val encoder = StreamingOpusEncoder.create(
                sampleRate = actualSampleRate,
                channels = actualChannels,
                application = OpusConfig.Application.VOIP,
                bitrate = bitrate,
                frameDurationMs = frameDurationMs,
            )

            try {
                // The OggOpusWriter closes before the buffered stream and the file stream because
                // its use block is innermost.
                FileOutputStream(tmpFile).use { fos ->
                    BufferedOutputStream(fos).use { bos ->
                        OggOpusWriter(bos).use { writer ->
                            writer.writeHeaders(channels = actualChannels, inputSampleRate = actualSampleRate)

                            FileInputStream(inputFile).use { fis ->
                                BufferedInputStream(fis).use { bis ->
                                    val chunkBuf = ByteArray(8192)
                                    // carry holds the trailing bytes of a read that did not end on
                                    // a frame boundary. They are prepended to the next read.
                                    var carry: ByteArray? = null
                                    while (true) {
                                        val read = bis.read(chunkBuf)
                                        if (read == -1) break
                                        // Full reads use chunkBuf directly, and short reads are
                                        // trimmed with copyOf so that data.size equals the bytes
                                        // read.
                                        var data = if (read == chunkBuf.size) chunkBuf else chunkBuf.copyOf(read)
                                        if (carry != null) {
                                            // Example, stereo: 3 carried bytes plus an 8192-byte
                                            // read give 8195 bytes. alignedEnd is then 8192, and 3
                                            // bytes carry again.
                                            data = ByteArray(carry!!.size + data.size).also { out ->
                                                System.arraycopy(carry!!, 0, out, 0, carry!!.size)
                                                System.arraycopy(data, 0, out, carry!!.size, data.size)
                                            }
                                            carry = null
                                        }
                                        // One frame is one sample per channel at 2 bytes each: 2
                                        // bytes for mono, 4 for stereo.
                                        val frameBytes = actualChannels * 2
                                        // Example: 8190 stereo bytes give 8190 % 4 = 2, so 8188
                                        // bytes are encoded.
                                        val alignedEnd = data.size - (data.size % frameBytes)
                                        // Nothing is encoded when the data holds less than one
                                        // whole frame.
                                        if (alignedEnd > 0) {
                                            val outs = encoder.write(data, 0, alignedEnd)
                                            outs.forEach { pkt -> writer.writeAudioPacket(pkt) }
                                        }
                                        if (alignedEnd < data.size) {
                                            // copyOfRange gives carry its own array, so it does
                                            // not alias chunkBuf, which the next read overwrites.
                                            carry = data.copyOfRange(alignedEnd, data.size)
                                        }
                                    }
                                    // After end of file, leftover bytes mean the file length is
                                    // not a multiple of frameBytes. Example: a 1001-byte mono file
                                    // leaves 1 byte and fails here.
                                    if (carry != null && carry!!.isNotEmpty()) {
                                        throw IOException("PCM file is not aligned to sample boundary (bytes=${carry!!.size})")
                                    }
                                }
                            }
                            // Remaining encoder output is drained after all PCM is consumed and
                            // before the writer closes.
                            encoder.flush(true).forEach { pkt -> writer.writeAudioPacket(pkt) }
                        }
                    }
                }
            } finally {
                encoder.close()
            }

            // The target is replaced only after the OGG writer, the streams and the encoder have
            // all closed.
            replaceFile(tmpFile, outputFile)
        } catch (t: Throwable) {
            onFail?.let { runCatching { it.invoke(t) } }
            if (tmpFile.exists()) tmpFile.delete()
            throw t
        }
    }

    /**
     * Each input packet is decoded to 16-bit samples and turned into the little-endian bytes
     * encoder.write takes. Every packet it returns is written with a length prefix.
     */
    private fun writeTranscodedPacket(
        decoder: OpusDecoder,
        encoder: StreamingOpusEncoder,
        inPacket: ByteArray,
        output: OutputStream,
    ) {
        val pcm = decoder.decode(inPacket)
        val outs = encoder.write(shortArrayToLeBytes(pcm))
        outs.forEach { packet ->
            writeRawOpusPacket(output, packet)
        }
    }

    /**
     * Samples become bytes low byte first. Example: -2 (0xFFFE) becomes 0xFE then 0xFF.
     */
    private fun shortArrayToLeBytes(data: ShortArray): ByteArray {
        val out = ByteArray(data.size * 2)
        var i = 0
        data.forEach { v ->
            val s = v.toInt()
            out[i++] = (s and 0xFF).toByte()
            out[i++] = ((s ushr 8) and 0xFF).toByte()
        }
        return out
    }

    private fun writeRawOpusPacket(output: OutputStream, packet: ByteArray) {
        // 1..65535 is what an unsigned 2-byte prefix can hold, so empty packets are rejected as
        // well. A 65536-byte packet would fail here.
        require(packet.size in 1..65535) { "Opus packet too large for 2-byte length prefix: ${packet.size}" }
        // The low byte comes first, the same layout saveOpusToFile writes. readOpusFromFile
        // accepts these files only while every packet is at most 4000 bytes.
        output.write(packet.size and 0xFF)
        output.write((packet.size ushr 8) and 0xFF)
        output.write(packet)
    }

    /**
     * Any existing target is deleted before tmp is moved in, and failure to delete it aborts with
     * an IOException.
     */
    private fun replaceFile(tmp: File, target: File) {
        if (target.exists() && !target.delete()) {
            throw IOException("Failed to delete existing file: ${target.absolutePath}")
        }
        // renameTo reports failure by returning false. The fallback copies the bytes to the target
        // instead.
        if (!tmp.renameTo(target)) {
            FileInputStream(tmp).use { fis ->
                FileOutputStream(target).use { fos ->
                    fis.copyTo(fos)
                }
            }
            // Once the copy is in place, a failed temp deletion is only logged.
            if (!tmp.delete()) {
                OpusLog.d("OpusFileUtils", "Temp file delete failed: ${tmp.absolutePath}")
            }
        }
    }

    // ==================== PCM 文件操作 ====================

    /**
     * 保存 PCM 数据到文件
     * 
     * @param pcmData PCM 数据（16bit Short 数组）
     * @param filePath 输出文件路径
     * @param sampleRate 采样率
     * @param channels 声道数
     */
    @JvmStatic
    public fun savePcmToFile(
        pcmData: ShortArray,
        filePath: String,
        sampleRate: Int,
        channels: Int
    ) {
        // The samples are written as raw little-endian data with no header, the layout
        // readPcmFromFile expects. Example: 1000 samples take 2000 bytes.
        FileOutputStream(filePath).use { fos ->
            BufferedOutputStream(fos).use { bos ->
                val byteBuffer = ByteBuffer.allocate(pcmData.size * 2).apply {
                    order(ByteOrder.LITTLE_ENDIAN)
                }
                // Each putShort advances the buffer position by 2, so the samples land in array
                // order.
                pcmData.forEach { byteBuffer.putShort(it) }
                bos.write(byteBuffer.array())
            }
        }
    }

    /**
     * 从文件读取 PCM 数据
     * 
     * @param filePath PCM 文件路径
     * @return PCM 数据（ShortArray）
     * @throws IOException 文件读取错误
     */
    @JvmStatic
    public fun readPcmFromFile(filePath: String): ShortArray {
        // An odd size cannot hold whole 16-bit samples. A missing file reports length 0, passes
        // this check, and then fails when FileInputStream opens it.
        val fileSize = File(filePath).length()
        if (fileSize % 2 != 0L) {
            throw IOException("Invalid PCM file size (not multiple of 2)")
        }
        
        val sampleCount = (fileSize / 2).toInt()
        val pcmData = ShortArray(sampleCount)
        
        FileInputStream(filePath).use { fis ->
            BufferedInputStream(fis).use { bis ->
                val byteArray = ByteArray(fileSize.toInt())
                // A single read call is expected to return the whole file. Any shorter count is an
                // error.
                val bytesRead = bis.read(byteArray)
                
                if (bytesRead != fileSize.toInt()) {
                    throw IOException("Failed to read entire file")
                }
                
                val byteBuffer = ByteBuffer.wrap(byteArray).apply {
                    order(ByteOrder.LITTLE_ENDIAN)
                }
                
                for (i in 0 until sampleCount) {
                    // Each short read advances the buffer by 2 bytes in little-endian order.
                    pcmData[i] = byteBuffer.short
                }
            }
        }
        
        return pcmData
    }

    /**
     * 保存为 WAV 文件
     * 
     * @param pcmData PCM 数据
     * @param filePath 输出文件路径
     * @param sampleRate 采样率
     * @param channels 声道数
     * @param bitsPerSample 位深度（默认 16bit）
     */
    @JvmStatic
    @JvmOverloads
    public fun saveWavFile(
        pcmData: ShortArray,
        filePath: String,
        sampleRate: Int,
        channels: Int,
        bitsPerSample: Int = 16
    ) {
        FileOutputStream(filePath).use { fos ->
            BufferedOutputStream(fos).use { bos ->
                val dataSize = pcmData.size * 2
                // The data size counts 2 bytes per sample, and the header fields come from the
                // passed sampleRate, channels and bitsPerSample.
                val header = createWavHeader(dataSize, sampleRate, channels, bitsPerSample)
                
                bos.write(header)
                
                val byteBuffer = ByteBuffer.allocate(dataSize).apply {
                    order(ByteOrder.LITTLE_ENDIAN)
                }
                pcmData.forEach { byteBuffer.putShort(it) }
                bos.write(byteBuffer.array())
            }
        }
    }

    /**
     * 读取 WAV 文件
     * 
     * @param filePath WAV 文件路径
     * @return PCMData（包含 PCM 数据和音频信息）
     * @throws IOException 文件读取或格式错误
     */
    @JvmStatic
    public fun readWavFile(filePath: String): PCMData {
        // The file must start with a 44-byte header whose fields sit at fixed offsets. No chunks
        // are walked, so the samples must begin right at byte 44.
        FileInputStream(filePath).use { fis ->
            BufferedInputStream(fis).use { bis ->
                // 读取 WAV 文件头（44 字节）
                val header = ByteArray(44)
                val bytesRead = bis.read(header)
                
                if (bytesRead != 44) {
                    throw IOException("Invalid WAV file (header too short)")
                }
                
                // 验证 RIFF 标识
                val riff = String(header, 0, 4, Charsets.US_ASCII)
                // Bytes 0..3 must read "RIFF" in ASCII.
                if (riff != "RIFF") {
                    throw IOException("Not a valid WAV file (missing RIFF)")
                }
                
                // 验证 WAVE 标识
                val wave = String(header, 8, 4, Charsets.US_ASCII)
                // Bytes 8..11 must read "WAVE" in ASCII.
                if (wave != "WAVE") {
                    throw IOException("Not a valid WAV file (missing WAVE)")
                }
                
                // 读取音频信息
                val headerBuffer = ByteBuffer.wrap(header).apply {
                    order(ByteOrder.LITTLE_ENDIAN)
                }
                
                // The offsets match what createWavHeader writes: 22 channels, 24 sample rate, 34
                // bits per sample, 40 data size.
                headerBuffer.position(22)
                val numChannels = headerBuffer.short
                
                headerBuffer.position(24)
                val sampleRate = headerBuffer.int
                
                headerBuffer.position(34)
                val bitsPerSample = headerBuffer.short
                
                headerBuffer.position(40)
                val dataSize = headerBuffer.int
                
                // 数据长度不能为负，也不能超过文件头之后的剩余字节数
                val availableBytes = File(filePath).length() - 44
                // Example: a 1044-byte file allows a data size of up to 1000. A size field with
                // the high bit set reads as negative and is rejected.
                if (dataSize < 0 || dataSize.toLong() > availableBytes) {
                    throw IOException("Invalid WAV data size: $dataSize")
                }
                
                // 目前只支持 16bit PCM
                if (bitsPerSample.toInt() != 16) {
                    // Only 16-bit data passes. The data size was already checked above.
                    throw IOException("Only 16-bit WAV files are supported")
                }
                
                // With an odd dataSize, all bytes are read but the last one is not made into a
                // sample.
                val sampleCount = dataSize / 2
                val pcmData = ShortArray(sampleCount)
                
                val byteArray = ByteArray(dataSize)
                val readBytes = bis.read(byteArray)
                
                // As in readPcmFromFile, a single read must return the whole data block.
                if (readBytes != dataSize) {
                    throw IOException("Failed to read PCM data")
                }
                
                val byteBuffer = ByteBuffer.wrap(byteArray).apply {
                    order(ByteOrder.LITTLE_ENDIAN)
                }
                
                for (i in 0 until sampleCount) {
                    pcmData[i] = byteBuffer.short
                }
                
                // The header values are returned as read. bitsPerSample is always 16 at this
                // point.
                return PCMData(pcmData, sampleRate, numChannels, bitsPerSample)
            }
        }
    }

    // ==================== WAV 文件头创建 ====================

    /**
     * 创建 WAV 文件头（44 字节）
     */
    private fun createWavHeader(
        dataSize: Int,
        sampleRate: Int,
        channels: Int,
        bitsPerSample: Int
    ): ByteArray {
        val header = ByteArray(44)
        val buffer = ByteBuffer.wrap(header).apply {
            order(ByteOrder.LITTLE_ENDIAN)
        }
        
        // Example: 16000 Hz mono 16-bit gives byteRate 32000 and blockAlign 2. 44100 Hz stereo
        // gives 176400 and 4.
        val byteRate = sampleRate * channels * bitsPerSample / 8
        val blockAlign = channels * bitsPerSample / 8
        
        // RIFF 标识
        buffer.put("RIFF".toByteArray(Charsets.US_ASCII))
        // The RIFF size excludes the first 8 bytes, so it is the 36 remaining header bytes plus
        // the data.
        buffer.putInt(dataSize + 36)
        buffer.put("WAVE".toByteArray(Charsets.US_ASCII))
        
        // fmt 子块
        buffer.put("fmt ".toByteArray(Charsets.US_ASCII))
        // 16 bytes follow: format(2), channels(2), rate(4), byteRate(4), blockAlign(2), bits(2).
        buffer.putInt(16) // Subchunk1Size
        buffer.putShort(1) // AudioFormat (PCM)
        buffer.putShort(channels.toShort())
        buffer.putInt(sampleRate)
        buffer.putInt(byteRate)
        buffer.putShort(blockAlign.toShort())
        buffer.putShort(bitsPerSample.toShort())
        
        // data 子块
        buffer.put("data".toByteArray(Charsets.US_ASCII))
        // The samples follow this field directly at byte 44, which is where readWavFile expects
        // them.
        buffer.putInt(dataSize)
        
        return header
    }
    
    // ==================== 文件信息查询 ====================

    /**
     * 获取文件大小（字节）
     */
    @JvmStatic
    public fun getFileSize(filePath: String): Long {
        // File.length() returns 0 for a missing file, the same as for an empty one.
        return File(filePath).length()
    }

    /**
     * 检查文件是否存在
     */
    @JvmStatic
    public fun fileExists(filePath: String): Boolean {
        return File(filePath).exists()
    }

    /**
     * 删除文件
     */
    @JvmStatic
    public fun deleteFile(filePath: String): Boolean {
        // File.delete() returns false when the file is missing or cannot be removed.
        return File(filePath).delete()
    }
}
