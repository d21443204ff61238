/*
 * Wraps already-encoded Opus packets into Ogg pages and writes them to an output stream. Callers
 * must call writeHeaders once, then writeAudioPacket for each packet, then finish or close; after
 * finish, the finished flag makes further writes throw. Audio packets build up in one pending
 * page, stored as lacing values plus raw bytes. That page is flushed whenever the next packet's
 * segments would push it past 255, and flushed a last time with the EOS flag. Every page goes
 * through writePageBytes, which assembles the header, segment table and body, fills in the CRC,
 * writes the page and advances the shared page sequence number.
 */
package com.valvotor.codec

import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.OutputStream
import kotlin.random.Random

/**
 * Log tag used by checkNotFinished when a write is attempted after finish.
 */
private const val TAG_OGG_WRITER = "OggOpusWriter"

/**
 * 将 Opus packets 以 Ogg 容器方式写出。
 *
 * 说明：
 * - 该类不负责 Opus 编码，只负责封装。
 */
class OggOpusWriter(
    private val output: OutputStream,
    private val serialNumber: Int = Random.nextInt()
) : Closeable {

    /**
     * Written into each page header and incremented once per page written, so the two header pages
     * get 0 and 1 and the first audio page gets 2.
     */
    private var sequenceNumber: Int = 0
    /**
     * Set only by finish; once true, writeHeaders and writeAudioPacket throw, and finish returns
     * at once.
     */
    private var finished: Boolean = false

    // 累积本页 raw packet 与 lacing values（一页内先装完再输出）
    private val audioLacingValues = ArrayList<Int>(255)
    /**
     * Raw bytes of the packets in the pending page, in the same order as audioLacingValues; reset
     * after every flush.
     */
    private val audioPayload = ByteArrayOutputStream(64 * 1024)
    /**
     * Running total of 48 kHz samples over every accepted packet; a flushed page carries the value
     * it has at flush time, which is the end position of that page's last packet.
     */
    private var granulePosition: Long = 0L

    private var headersWritten = false

    /**
     * 写 Ogg 头（单 logical stream：OpusHead page + OpusTags page）。
     * 必须在写任何音频 packet 之前调用。
     */
    fun writeHeaders(
        channels: Int,
        preSkip: Int = 0,
        inputSampleRate: Int = 48000,
        vendor: String = "opus-android-lib"
    ) {
        checkNotFinished()
        // A second call is ignored, so the header pages are written at most once.
        if (headersWritten) return

        val opusHead = buildOpusHead(channels, preSkip, inputSampleRate)
        val opusTags = buildOpusTags(vendor)

        // OggS + OpusHead 页：BOS，granulePosition=0
        writePage(
            packets = listOf(opusHead),
            headerType = OGG_HEADER_TYPE_BOS,
            granulePos = 0L
        )

        // OggS + OpusTags 页：非 BOS/EOS，granulePosition 一般为 0
        writePage(
            packets = listOf(opusTags),
            headerType = 0,
            granulePos = 0L
        )

        // Set only after both pages are written; until then writeAudioPacket rejects every packet.
        headersWritten = true
    }

    /**
     * 追加一个 opus packet。
     *
     * 约束：headers 已写；packetData 为原始 opus packet bytes（不带 length header）。
     */
    fun writeAudioPacket(packet: ByteArray) {
        checkNotFinished()
        check(headersWritten) { "Headers not written. Call writeHeaders() first." }
        require(packet.isNotEmpty()) { "Opus packet cannot be empty" }

        // A 600-byte packet gives lacings [255, 255, 90]. The largest accepted size is 65024 bytes
        // (254 values of 255 plus a final 254), because 65025 bytes yields 256 values.
        val lacings = buildLacingValues(packet.size)
        if (lacings.size > 255) {
            throw IllegalArgumentException("Opus packet too large for Ogg lacing: size=${packet.size}")
        }

        // 若当前页剩余 segment slots 不够容纳这个 packet 的 lacing（size>255 的分割也算 segment），先输出一页
        if (audioLacingValues.size + lacings.size > 255) {
            // The flush runs before this packet's samples are added to granulePosition, so the
            // flushed page's granule ends at its own last packet and does not include this one.
            flushAudioPage(isEos = false)
        }

        // 累积本 packet 的 lacing
        audioLacingValues.addAll(lacings)
        audioPayload.write(packet)

        // Ogg Opus granulePosition 以 48kHz 为基准
        val packetSamples48k = OpusUtils.getPacketSamples(packet, 48000)
        // Only this running total feeds the granule field of audio pages; nothing resets it
        // between pages.
        granulePosition += packetSamples48k.toLong()
    }

    /**
     * 完成写入并输出 EOS 页。
     * 必须调用，否则文件缺少 EOS。
     */
    fun finish() {
        // A repeated call does nothing, including the call made by close.
        if (finished) return
        if (headersWritten) {
            // Flushes whatever audio is pending with the EOS flag; when nothing is pending,
            // flushAudioPage still writes an empty EOS page.
            flushAudioPage(isEos = true)
        } else {
            // 如果调用方没写 headers，就没法构造合法文件；这里仍写一页空 EOS 形式。
            writePage(
                packets = emptyList(),
                headerType = OGG_HEADER_TYPE_EOS,
                granulePos = 0L
            )
        }
        finished = true
    }

    /**
     * finish runs first so the EOS page reaches the stream before the stream is closed; the
     * finally block closes the stream even if finish throws.
     */
    override fun close() {
        try {
            finish()
        } finally {
            output.close()
        }
    }

    // -------------------------
    // Ogg page writing
    // -------------------------

    private fun flushAudioPage(isEos: Boolean) {
        // A non-EOS flush with nothing pending writes no page and leaves the sequence number
        // unchanged.
        if (audioLacingValues.isEmpty()) {
            // 允许 finish() 在没有音频数据时写出 EOS 页，便于格式完整。
            if (isEos) {
                writePage(
                    packets = emptyList(),
                    headerType = OGG_HEADER_TYPE_EOS,
                    granulePos = granulePosition
                )
            }
            return
        }

        // Lacing values are 0..255, and the mask stores them as unsigned bytes, so 255 becomes the
        // byte -1.
        val segmentTable = ByteArray(audioLacingValues.size) { idx -> (audioLacingValues[idx] and 0xFF).toByte() }
        val body = audioPayload.toByteArray()

        writePageBytes(
            headerType = if (isEos) OGG_HEADER_TYPE_EOS else 0,
            granulePos = granulePosition,
            segmentTable = segmentTable,
            payload = body
        )

        // Both buffers are emptied so the next page starts clean; granulePosition is kept because
        // it is cumulative.
        audioLacingValues.clear()
        audioPayload.reset()
    }

    /**
     * 把 packets 按 Ogg lacing 规则写成一个 page（一般用于 headers/空 EOS 页）。
     */
    private fun writePage(
        packets: List<ByteArray>,
        headerType: Int,
        granulePos: Long
    ) {
        // Used for the header pages: the 19-byte OpusHead needs a single segment, and the OpusTags
        // page with the default vendor is 32 bytes, also one segment.
        val lacings = ArrayList<Int>(255)
        val payload = ByteArrayOutputStream()
        for (p in packets) {
            val lv = buildLacingValues(p.size)
            if (lacings.size + lv.size > 255) {
                throw IllegalArgumentException("Too many segments in a single Ogg page")
            }
            lacings.addAll(lv)
            payload.write(p)
        }

        val segmentTable = ByteArray(lacings.size) { idx -> (lacings[idx] and 0xFF).toByte() }
        val body = payload.toByteArray()

        writePageBytes(
            headerType = headerType,
            granulePos = granulePos,
            segmentTable = segmentTable,
            payload = body
        )
    }

    /**
     * Lays out a whole page in one array: 4-byte capture pattern, version, flags, 8-byte granule,
     * serial, sequence, CRC and segment count (27 bytes in all), then the segment table and body.
     */
    private fun writePageBytes(
        headerType: Int,
        granulePos: Long,
        segmentTable: ByteArray,
        payload: ByteArray
    ) {
        val pageSegments = segmentTable.size
        require(pageSegments <= 255) { "pageSegments must be <= 255" }

        // With 3 segments and a 600-byte body, the header is 30 bytes and the page is 630.
        val headerSize = 27 + pageSegments
        val dataSize = payload.size
        val pageSize = headerSize + dataSize

        val page = ByteArray(pageSize)
        var pos = 0

        // Capture pattern: OggS
        page[pos++] = 'O'.code.toByte()
        page[pos++] = 'g'.code.toByte()
        page[pos++] = 'g'.code.toByte()
        page[pos++] = 'S'.code.toByte()

        // Version
        page[pos++] = 0

        // Header type
        page[pos++] = headerType.toByte()

        // Granule position (int64 little-endian)
        writeLongLE(page, pos, granulePos)
        pos += 8

        // Serial number
        writeIntLE(page, pos, serialNumber)
        pos += 4

        // Sequence number
        writeIntLE(page, pos, sequenceNumber)
        pos += 4

        // CRC checksum (placeholder, filled later)
        val crcPos = pos
        // The CRC field must still be zero while the checksum is computed over the whole page;
        // afterwards it is overwritten with the result.
        writeIntLE(page, pos, 0)
        pos += 4

        // Page segments
        page[pos++] = pageSegments.toByte()

        // Segment table
        segmentTable.copyInto(page, pos, 0, segmentTable.size)
        pos += segmentTable.size

        // Body
        payload.copyInto(page, pos)

        val crc = OggCrc.compute(page)
        writeIntLE(page, crcPos, crc)

        output.write(page)
        // Incremented only after the write returns, so a write that throws does not use up a
        // sequence number.
        sequenceNumber += 1
    }

    /**
     * Lacing 规则：
     * - 把数据按 255 字节一段拆分
     * - 每段对应 1 个 segment
     * - 如果最后片段长度为 0（即数据长度是 255 的倍数或为 0），补一个 0 segment
     */
    private fun buildLacingValues(packetSize: Int): List<Int> {
        require(packetSize >= 0) { "packetSize must be >= 0" }

        // A 510-byte packet gives [255, 255, 0]; the trailing value below 255 marks where the
        // packet ends, and size 0 gives [0].
        val fullSegs = packetSize / 255
        val lastSeg = packetSize % 255
        val out = ArrayList<Int>(fullSegs + 1)
        repeat(fullSegs) { out.add(255) }
        out.add(lastSeg)
        return out
    }

    // -------------------------
    // OpusHead / OpusTags
    // -------------------------

    private fun buildOpusHead(
        channels: Int,
        preSkip: Int,
        inputSampleRate: Int
    ): ByteArray {
        // Only 1 or 2 channels are accepted, matching the mapping family 0 written at the end of
        // the header.
        require(channels in 1..2) { "channels must be 1 or 2" }
        require(preSkip in 0..65535) { "preSkip must fit in uint16" }

        // 固定长度 19 bytes
        val buf = ByteArray(19)
        var pos = 0
        // "OpusHead"
        buf[pos++] = 'O'.code.toByte()
        buf[pos++] = 'p'.code.toByte()
        buf[pos++] = 'u'.code.toByte()
        buf[pos++] = 's'.code.toByte()
        buf[pos++] = 'H'.code.toByte()
        buf[pos++] = 'e'.code.toByte()
        buf[pos++] = 'a'.code.toByte()
        buf[pos++] = 'd'.code.toByte()
        // version = 1
        buf[pos++] = 1
        // channels
        buf[pos++] = channels.toByte()
        // pre_skip uint16 LE
        buf[pos++] = (preSkip and 0xFF).toByte()
        // A preSkip of 312 is written as bytes 0x38, 0x01.
        buf[pos++] = ((preSkip ushr 8) and 0xFF).toByte()
        // input_sample_rate uint32 LE
        writeIntLE(buf, pos, inputSampleRate)
        pos += 4
        // output_gain int16
        buf[pos++] = 0
        buf[pos++] = 0
        // mapping family
        buf[pos] = 0
        // Output gain stays 0 and mapping family is 0, so no channel mapping table follows and the
        // size stays at 19 bytes.
        return buf
    }

    /**
     * Layout is the 8-byte magic, a 4-byte vendor length in UTF-8 bytes (not characters), the
     * vendor bytes, then a comment count of 0; the default vendor gives 8+4+16+4 = 32 bytes.
     */
    private fun buildOpusTags(vendor: String): ByteArray {
        // 简化的 vorbis comments：vendor + 0 个 user comments
        val vendorBytes = vendor.toByteArray(Charsets.UTF_8)

        val out = ByteArrayOutputStream()
        // "OpusTags"
        out.write('O'.code)
        out.write('p'.code)
        out.write('u'.code)
        out.write('s'.code)
        out.write('T'.code)
        out.write('a'.code)
        out.write('g'.code)
        out.write('s'.code)

        // vendor length (uint32 LE)
        out.write(intToLeBytes(vendorBytes.size))
        out.write(vendorBytes)

        // user comment list length = 0
        out.write(intToLeBytes(0))
        return out.toByteArray()
    }

    /**
     * Same byte order as writeIntLE, but returns a new array for writing to a stream.
     */
    private fun intToLeBytes(v: Int): ByteArray =
        byteArrayOf(
            (v and 0xFF).toByte(),
            ((v ushr 8) and 0xFF).toByte(),
            ((v ushr 16) and 0xFF).toByte(),
            ((v ushr 24) and 0xFF).toByte()
        )

    private fun writeIntLE(buffer: ByteArray, offset: Int, value: Int) {
        buffer[offset] = (value and 0xFF).toByte()
        buffer[offset + 1] = ((value ushr 8) and 0xFF).toByte()
        buffer[offset + 2] = ((value ushr 16) and 0xFF).toByte()
        buffer[offset + 3] = ((value ushr 24) and 0xFF).toByte()
    }

    /**
     * ushr shifts in zero bits, so a negative value is emitted as its two's-complement bytes; 1000
     * gives E8 03 followed by six zero bytes.
     */
    private fun writeLongLE(buffer: ByteArray, offset: Int, value: Long) {
        var v = value
        buffer[offset] = (v and 0xFF).toByte()
        v = v ushr 8
        buffer[offset + 1] = (v and 0xFF).toByte()
        v = v ushr 8
        buffer[offset + 2] = (v and 0xFF).toByte()
        v = v ushr 8
        buffer[offset + 3] = (v and 0xFF).toByte()
        v = v ushr 8
        buffer[offset + 4] = (v and 0xFF).toByte()
        v = v ushr 8
        buffer[offset + 5] = (v and 0xFF).toByte()
        v = v ushr 8
        buffer[offset + 6] = (v and 0xFF).toByte()
        v = v ushr 8
        buffer[offset + 7] = (v and 0xFF).toByte()
    }

    /**
     * Logs before throwing so the misuse shows up in the log even if the exception is caught.
     */
    private fun checkNotFinished() {
        if (finished) {
            OpusLog.e(TAG_OGG_WRITER, "Writer has been finished/closed")
            throw IllegalStateException("Writer has been finished/closed")
        }
    }

    /**
     * Flag values for the page header-type byte: BOS marks the OpusHead page, EOS marks the last
     * page.
     */
    private companion object {
        // Ogg page header types (OggS flags)
        @Deprecated("Private use by writer")
        private const val OGG_HEADER_TYPE_BOS: Int = 0x02

        @Deprecated("Private use by writer")
        private const val OGG_HEADER_TYPE_EOS: Int = 0x04
    }
}
