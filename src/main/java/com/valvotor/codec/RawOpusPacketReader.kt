/*
 * Reads raw Opus packets from a file or a byte array whose framing must first be fixed, either by
 * the caller or by detection in the companion. Detection scans at most the first 10 KiB. It tries
 * 2- and 4-byte length headers in both byte orders, then a fixed 40-byte size checked with a real
 * decoder, then a brute-force fixed-size guess. readPacket then dispatches on the chosen framing.
 * The fixed-size scan mode keeps per-reader state (a sliding window, a pending queue, seen-packet
 * hashes and a decoder) that only it uses and that close releases.
 */
package com.valvotor.codec

import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.Closeable
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteOrder
import java.security.MessageDigest
import java.util.ArrayDeque
import kotlin.math.ceil

/**
 * The constructor is private, so readers come only from open, which settles the framing before any
 * packet is read; the stream and the framing never change afterwards.
 */
internal class RawOpusPacketReader private constructor(
    private val input: BufferedInputStream,
    private val framing: OpusPacketFraming
) : Closeable {

    companion object {
        /**
         * Upper bound on a single packet; any length header or window above it is rejected during
         * detection and reading.
         */
        private const val MAX_OPUS_PACKET_BYTES = 4_000

        /**
         * Detection budgets: the scan prefix size, the smaller slice given to the fixed-size
         * stages, the packet sizes tried by brute force, and how many packets a guess must pass.
         */
        private const val DEFAULT_SCAN_BYTES = 10 * 1024
        private const val BRUTE_FORCE_SCAN_BYTES = 4 * 1024
        private const val BRUTE_FORCE_MIN_SIZE = 20
        private const val BRUTE_FORCE_MAX_SIZE = 1500
        private const val BRUTE_FORCE_MAX_TEST_PACKETS = 20
        private const val BRUTE_FORCE_MIN_HIT_RATE = 0.7
        private const val MIN_CONFIDENT_PACKETS = 5

        /**
         * Packets are checked and decoded at this rate; the salvage limits reject windows with too
         * many zeros or too few distinct values, and lock only after this many consecutive equal
         * sample counts.
         */
        private const val VALIDATE_SAMPLE_RATE = 48000
        private const val SALVAGE_MAX_ZERO_BYTES = 5
        private const val SALVAGE_MIN_DISTINCT_BYTES = 5
        private const val SALVAGE_MIN_CONSECUTIVE_VALID = 3

        /**
         * Fixed size tried with full decoding before any brute-force search.
         */
        private const val PREFERRED_SALVAGE_FIXED_SIZE = 40

        /**
         * Detection reads the file through its own stream, so the returned reader's stream still
         * starts at byte zero.
         */
        fun open(file: File, mode: OpusImportMode): RawOpusPacketReader {
            val framing = when (mode) {
                OpusImportMode.Auto -> detectFraming(file)
                is OpusImportMode.FixedSize -> OpusPacketFraming.FixedSize(mode.sizeBytes)
            }
            val input = BufferedInputStream(FileInputStream(file))
            return RawOpusPacketReader(input, framing)
        }

        /**
         * An empty array fails at once, before detection, so detection never sees empty input
         * here.
         */
        fun open(data: ByteArray, mode: OpusImportMode): RawOpusPacketReader {
            if (data.isEmpty()) {
                throw IOException("Input data is empty")
            }
            val framing = when (mode) {
                OpusImportMode.Auto -> detectFraming(data)
                is OpusImportMode.FixedSize -> OpusPacketFraming.FixedSize(mode.sizeBytes)
            }
            val input = BufferedInputStream(ByteArrayInputStream(data))
            return RawOpusPacketReader(input, framing)
        }

        /**
         * The first candidate to pass wins, so a file that fits both 2-byte little-endian and
         * 2-byte big-endian headers is read as little-endian.
         */
        private fun detectFraming(file: File): OpusPacketFraming {
            val prefix = readPrefix(file, DEFAULT_SCAN_BYTES)
            if (prefix.isEmpty()) {
                throw IOException("Input file is empty: ${file.absolutePath}")
            }

            // The full file length lets validateLengthPrefixed tell whether the prefix holds the
            // entire file and so whether a strict full-consumption check applies.
            val fileSizeBytes = file.length()
            val lengthPrefixCandidates = listOf(
                OpusPacketFraming.LengthPrefix(2, ByteOrder.LITTLE_ENDIAN),
                OpusPacketFraming.LengthPrefix(2, ByteOrder.BIG_ENDIAN),
                OpusPacketFraming.LengthPrefix(4, ByteOrder.LITTLE_ENDIAN),
                OpusPacketFraming.LengthPrefix(4, ByteOrder.BIG_ENDIAN),
            )
            // Order matters: 2LE, 2BE, 4LE, 4BE.
            for (candidate in lengthPrefixCandidates) {
                if (validateLengthPrefixed(prefix, candidate, fileSizeBytes)) {
                    OpusLog.d(
                        "RawOpusPacketReader",
                        "Auto detected framing: ${candidate.headerBytes} bytes, ${candidate.byteOrder}"
                    )
                    return candidate
                }
            }

            // Only the first 4 KiB feed the fixed-size stages, which caps the brute-force loop's
            // work.
            val bruteForceInput = if (prefix.size > BRUTE_FORCE_SCAN_BYTES) {
                prefix.copyOfRange(0, BRUTE_FORCE_SCAN_BYTES)
            } else {
                prefix
            }

            // The preferred size is checked with real decoding and the salvage heuristics, which
            // is stricter than the brute-force search that follows.
            var guessedSizeBytes = PREFERRED_SALVAGE_FIXED_SIZE
            if (validateFixedSizeScanCandidate(bruteForceInput, guessedSizeBytes, fileSizeBytes)) {
                OpusLog.d("RawOpusPacketReader", "Auto salvage fixed-size scan (preferred): $guessedSizeBytes bytes")
                return OpusPacketFraming.FixedSizeScan(guessedSizeBytes)
            }

            // Brute force only parses packet headers, so its guess is weaker;
            // readFixedSizeScanPacket still decodes and realigns every window at read time.
            guessedSizeBytes = bruteForceGuessFixedSize(bruteForceInput)
                ?: throw IOException("Unsupported raw Opus framing: cannot detect length prefix, brute-force guess failed")

            OpusLog.d("RawOpusPacketReader", "Auto salvage fixed-size scan (guessed): $guessedSizeBytes bytes")
            return OpusPacketFraming.FixedSizeScan(guessedSizeBytes)
        }

        /**
         * Same pipeline as the file version, but the prefix is a copy of the array's head and the
         * total size is the array length, so an array of 10 KiB or less is checked as a whole.
         */
        private fun detectFraming(data: ByteArray): OpusPacketFraming {
            val prefix = if (data.size > DEFAULT_SCAN_BYTES) {
                data.copyOfRange(0, DEFAULT_SCAN_BYTES)
            } else {
                data
            }
            if (prefix.isEmpty()) {
                throw IOException("Input data is empty")
            }

            // For data of at most 10 KiB the prefix equals the whole input, so the strict
            // whole-input rules apply.
            val fileSizeBytes = data.size.toLong()
            val lengthPrefixCandidates = listOf(
                OpusPacketFraming.LengthPrefix(2, ByteOrder.LITTLE_ENDIAN),
                OpusPacketFraming.LengthPrefix(2, ByteOrder.BIG_ENDIAN),
                OpusPacketFraming.LengthPrefix(4, ByteOrder.LITTLE_ENDIAN),
                OpusPacketFraming.LengthPrefix(4, ByteOrder.BIG_ENDIAN),
            )
            for (candidate in lengthPrefixCandidates) {
                if (validateLengthPrefixed(prefix, candidate, fileSizeBytes)) {
                    OpusLog.d(
                        "RawOpusPacketReader",
                        "Auto detected framing: ${candidate.headerBytes} bytes, ${candidate.byteOrder}"
                    )
                    return candidate
                }
            }

            val bruteForceInput = if (prefix.size > BRUTE_FORCE_SCAN_BYTES) {
                prefix.copyOfRange(0, BRUTE_FORCE_SCAN_BYTES)
            } else {
                prefix
            }

            var guessedSizeBytes = PREFERRED_SALVAGE_FIXED_SIZE
            if (validateFixedSizeScanCandidate(bruteForceInput, guessedSizeBytes, fileSizeBytes)) {
                OpusLog.d("RawOpusPacketReader", "Auto salvage fixed-size scan (preferred): $guessedSizeBytes bytes")
                return OpusPacketFraming.FixedSizeScan(guessedSizeBytes)
            }

            guessedSizeBytes = bruteForceGuessFixedSize(bruteForceInput)
                ?: throw IOException("Unsupported raw Opus framing: cannot detect length prefix, brute-force guess failed")

            OpusLog.d("RawOpusPacketReader", "Auto salvage fixed-size scan (guessed): $guessedSizeBytes bytes")
            return OpusPacketFraming.FixedSizeScan(guessedSizeBytes)
        }

        /**
         * A single read call may return fewer bytes than are available; the caller then sees a
         * shorter prefix, which only weakens detection.
         */
        private fun readPrefix(file: File, maxBytes: Int): ByteArray {
            FileInputStream(file).use { fis ->
                val buffer = ByteArray(maxBytes)
                val read = fis.read(buffer)
                if (read <= 0) return ByteArray(0)
                return if (read == buffer.size) buffer else buffer.copyOf(read)
            }
        }

        /**
         * Walks headers and payloads from offset 0. When the prefix holds the whole input it must
         * parse exactly to the end. Otherwise five valid packets prove the framing, or two if the
         * prefix ends exactly on a packet boundary. A partial packet at the end of a truncated
         * prefix is not held against the candidate.
         */
        private fun validateLengthPrefixed(
            data: ByteArray,
            framing: OpusPacketFraming.LengthPrefix,
            totalSizeBytes: Long
        ): Boolean {
            // True when the scan saw every byte of the input.
            val hasEnoughData = data.size.toLong() >= totalSizeBytes
            var offset = 0
            var validPackets = 0
            while (offset + framing.headerBytes <= data.size) {
                val packetLength = parseLengthFromBytes(
                    data = data,
                    offset = offset,
                    headerBytes = framing.headerBytes,
                    byteOrder = framing.byteOrder
                )
                // Zero, oversized and negative lengths end the candidate. Example: header bytes 10
                // 00 read little-endian give 16, but big-endian give 4096, above 4000, so the
                // big-endian candidate fails.
                if (packetLength <= 0 || packetLength > MAX_OPUS_PACKET_BYTES) {
                    return false
                }
                val packetStart = offset + framing.headerBytes
                val packetEndExclusive = packetStart + packetLength
                // The payload runs past the prefix; stop counting rather than fail, since the rest
                // may lie beyond the scanned bytes.
                if (packetEndExclusive > data.size) {
                    break
                }
                val packet = data.copyOfRange(packetStart, packetEndExclusive)
                if (!isValidOpusPacket(packet)) {
                    return false
                }
                // With a truncated prefix, five good packets end the check early.
                validPackets++
                if (!hasEnoughData && validPackets >= MIN_CONFIDENT_PACKETS) {
                    return true
                }
                offset = packetEndExclusive
            }

            // After the loop a truncated prefix always has fewer than five packets, so only the
            // consumedAll case (two or more) can still succeed.
            val consumedAll = offset == data.size
            if (hasEnoughData && !consumedAll) {
                return false
            }

            // The whole input needs one packet, a truncated prefix ending on a boundary needs two,
            // and any other truncated case needs five.
            val requiredPackets = when {
                hasEnoughData -> 1
                consumedAll -> 2
                else -> MIN_CONFIDENT_PACKETS
            }
            return validPackets >= requiredPackets
        }

        /**
         * Cuts the data into back-to-back chunks of each size from 20 up to a fifth of the data
         * (at most 1500), checks up to 20 chunks per size, and keeps the size with the best hit
         * rate. Under 100 bytes nothing is tried.
         */
        private fun bruteForceGuessFixedSize(data: ByteArray): Int? {
            if (data.size < 100) {
                return null
            }

            // The fifth limit gives every size at least five chunks. Example: 4096 bytes gives
            // maxSize 819, and 4096 / 819 = 5 chunks.
            val maxSize = minOf(BRUTE_FORCE_MAX_SIZE, data.size / 5)
            var bestSize: Int? = null
            var bestHitRate = 0.0
            var bestSuccess = 0

            for (size in BRUTE_FORCE_MIN_SIZE..maxSize) {
                // Large sizes see fewer chunks, so their hit rates rest on fewer samples.
                val packetCount = minOf(data.size / size, BRUTE_FORCE_MAX_TEST_PACKETS)
                if (packetCount < MIN_CONFIDENT_PACKETS) {
                    continue
                }
                var successCount = 0
                for (packetIndex in 0 until packetCount) {
                    val start = packetIndex * size
                    val packet = data.copyOfRange(start, start + size)
                    if (isValidOpusPacket(packet)) {
                        successCount++
                    }
                }

                val hitRate = successCount.toDouble() / packetCount.toDouble()
                // Ties on hit rate go to more successes; on a full tie the strict comparison keeps
                // the smaller size found first.
                if (hitRate > bestHitRate || (hitRate == bestHitRate && successCount > bestSuccess)) {
                    bestHitRate = hitRate
                    bestSuccess = successCount
                    bestSize = size
                }
            }

            val size = bestSize ?: return null
            // The winner must reach 70% and at least five successes. Example: 5 chunks need max(5,
            // ceil(3.5)) = 5, so all five must pass.
            val packetCount = minOf(data.size / size, BRUTE_FORCE_MAX_TEST_PACKETS)
            val requiredSuccess = maxOf(
                MIN_CONFIDENT_PACKETS,
                ceil(packetCount.toDouble() * BRUTE_FORCE_MIN_HIT_RATE).toInt()
            )
            return if (bestHitRate >= BRUTE_FORCE_MIN_HIT_RATE && bestSuccess >= requiredSuccess) {
                size
            } else {
                null
            }
        }

        /**
         * Assembles an unsigned 2- or 4-byte length from the array at offset. A 4-byte value with
         * the top byte at 0x80 or more overflows to a negative Int, which callers reject through
         * their <= 0 check.
         */
        private fun parseLengthFromBytes(
            data: ByteArray,
            offset: Int,
            headerBytes: Int,
            byteOrder: ByteOrder
        ): Int {
            // Masking with 0xFF stops sign extension of Kotlin's signed Byte.
            fun u8(index: Int): Int = data[index].toInt() and 0xFF

            return when (headerBytes) {
                2 -> {
                    val b0 = u8(offset)
                    val b1 = u8(offset + 1)
                    if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
                        b0 or (b1 shl 8)
                    } else {
                        (b0 shl 8) or b1
                    }
                }
                4 -> {
                    val b0 = u8(offset)
                    val b1 = u8(offset + 1)
                    val b2 = u8(offset + 2)
                    val b3 = u8(offset + 3)
                    if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
                        b0 or (b1 shl 8) or (b2 shl 16) or (b3 shl 24)
                    } else {
                        (b0 shl 24) or (b1 shl 16) or (b2 shl 8) or b3
                    }
                }
                else -> throw IllegalArgumentException(
                    "Unsupported length header size: $headerBytes"
                )
            }
        }

        /**
         * A packet counts as valid when OpusUtils.getPacketSamples returns without throwing; any
         * Throwable, not just exceptions, is taken as invalid.
         */
        private fun isValidOpusPacket(packet: ByteArray): Boolean {
            if (packet.isEmpty() || packet.size > MAX_OPUS_PACKET_BYTES) {
                return false
            }
            return try {
                OpusUtils.getPacketSamples(packet, VALIDATE_SAMPLE_RATE)
                true
            } catch (_: Throwable) {
                false
            }
        }

        // Rejects windows with too many zero bytes or too few distinct byte values.
        private fun passesSalvageHeuristics(packet: ByteArray): Boolean {
            // Returns false as soon as the sixth zero byte appears, without scanning the rest.
            var zeroCount = 0
            var group0 = 0L
            var group1 = 0L
            var group2 = 0L
            var group3 = 0L
            for (b in packet) {
                val v = b.toInt() and 0xFF
                if (v == 0) {
                    zeroCount++
                    if (zeroCount > SALVAGE_MAX_ZERO_BYTES) {
                        return false
                    }
                }
                // 256-bit set of seen byte values, split across four longs
                val bit = 1L shl (v and 0x3F)
                // The top two bits pick the long and the low six bits pick the bit. Example: 0x85
                // (133) has 133 ushr 6 = 2 and 133 and 0x3F = 5, so bit 5 of group2 is set.
                when (v ushr 6) {
                    0 -> group0 = group0 or bit
                    1 -> group1 = group1 or bit
                    2 -> group2 = group2 or bit
                    else -> group3 = group3 or bit
                }
            }
            // Each distinct value sets exactly one bit, so the popcount sum is the number of
            // distinct byte values.
            val distinct = java.lang.Long.bitCount(group0) +
                java.lang.Long.bitCount(group1) +
                java.lang.Long.bitCount(group2) +
                java.lang.Long.bitCount(group3)
            return distinct >= SALVAGE_MIN_DISTINCT_BYTES
        }

        // Uses the stereo flag of the TOC byte.
        fun guessChannelsFromPacket(packet: ByteArray): Int {
            // An empty packet defaults to one channel.
            if (packet.isEmpty()) return 1
            val stereo = (packet[0].toInt() and 0x04) != 0
            return if (stereo) 2 else 1
        }

        /**
         * Checks a fixed size against the prefix, sliding one byte at a time until a window
         * decodes and then stepping whole packets. With a truncated prefix it needs five valid
         * windows and three consecutive equal sample counts; when the prefix is the whole input,
         * one valid window is enough.
         */
        private fun validateFixedSizeScanCandidate(prefix: ByteArray, sizeBytes: Int, totalSizeBytes: Long): Boolean {
            if (sizeBytes <= 0) return false
            if (prefix.size < sizeBytes) return false

            val hasEnoughData = prefix.size.toLong() >= totalSizeBytes
            val requiredValidPackets = if (hasEnoughData) 1 else MIN_CONFIDENT_PACKETS
            val requiredConsecutiveValid = if (hasEnoughData) 1 else SALVAGE_MIN_CONSECUTIVE_VALID

            // A local decoder is rebuilt whenever the guessed channel count changes, and it is
            // always closed in the finally block below.
            var decoder: OpusDecoder? = null
            var decoderChannels = 0
            // Returns the packet's sample count only if it passes the heuristics, the sample count
            // parses and a full decode succeeds; otherwise null.
            fun decodeOk(packet: ByteArray): Int? {
                if (!passesSalvageHeuristics(packet)) return null
                val samples = try {
                    OpusUtils.getPacketSamples(packet, VALIDATE_SAMPLE_RATE)
                } catch (_: Throwable) {
                    return null
                }
                val desiredChannels = guessChannelsFromPacket(packet)
                // Closing failures are swallowed so that a broken decoder cannot stop the rebuild.
                if (decoder == null || decoderChannels != desiredChannels) {
                    try {
                        decoder?.close()
                    } catch (_: Throwable) {
                    }
                    decoder = try {
                        OpusDecoder.create(VALIDATE_SAMPLE_RATE, desiredChannels)
                    } catch (_: Throwable) {
                        null
                    }
                    decoderChannels = desiredChannels
                }
                val d = decoder ?: return null
                return try {
                    d.decode(packet, samples)
                    samples
                } catch (_: Throwable) {
                    null
                }
            }

            // One buffer is reused for every window, so decodeOk must not keep a reference to it.
            val packet = ByteArray(sizeBytes)
            var offset = 0
            var validPackets = 0
            var consecutiveValid = 0
            // Sample count of the previous valid window; an equal count extends the consecutive
            // run.
            var last: Int? = null
            try {
                // validPackets is never reset by a failed window, only consecutiveValid is, so
                // valid windows before a misalignment still count toward the total.
                while (offset + sizeBytes <= prefix.size && validPackets < requiredValidPackets) {
                    System.arraycopy(prefix, offset, packet, 0, sizeBytes)
                    val samples = decodeOk(packet)
                    if (samples == null) {
                        // Not aligned yet: slide by one byte
                        consecutiveValid = 0
                        last = null
                        offset += 1
                        continue
                    } else {
                        // Example with a truncated prefix: counts 960, 960, 480 give runs 1, 2, 1,
                        // so the check goes on even though three windows passed.
                        validPackets++
                        consecutiveValid = if (last == samples) consecutiveValid + 1 else 1
                        last = samples
                    }

                    // The whole packet is skipped on success because the window is assumed to be
                    // aligned now.
                    if (validPackets < requiredValidPackets ||
                        consecutiveValid < requiredConsecutiveValid
                    ) {
                        offset += sizeBytes
                        continue
                    }

                    return true
                }

                // Reached when the prefix runs out, or when enough valid windows exist but the run
                // is still too short.
                return validPackets >= requiredValidPackets &&
                    consecutiveValid >= requiredConsecutiveValid
            } finally {
                // Runs on every exit, so each decoder made during the check is closed.
                try {
                    decoder?.close()
                } catch (_: Throwable) {
                }
            }
        }
    }

    /**
     * Sample count the unlocked scan is trying to repeat; null after a reset.
     */
    private var scanExpectedSamples: Int? = null
    /**
     * True once three consecutive windows agree; from then on each valid window is emitted
     * directly.
     */
    private var scanLocked = false
    /**
     * Length of the current run of equal sample counts while unlocked.
     */
    private var scanConsecutiveValid = 0
    /**
     * The current candidate packet; null means the next window must be read fresh from the stream.
     */
    private var scanWindow: ByteArray? = null
    /**
     * Hex MD5 of every window checked for duplicates over the reader's lifetime; resetScanState
     * never clears it, so a repeat is skipped even after realignment.
     */
    private val scanSeenPacketHashes = HashSet<String>()
    /**
     * Decoder reused across windows and recreated only when the channel count changes; released in
     * close.
     */
    private var scanDecoder: OpusDecoder? = null
    private var scanDecoderChannels = 0

    /**
     * Created only when the first duplicate check runs, so the other framings never build a
     * digest.
     */
    private val scanMd5: MessageDigest by lazy { MessageDigest.getInstance("MD5") }

    /**
     * The decoder is cleared even if closing it throws, and the input stream is closed afterwards
     * in every case.
     */
    override fun close() {
        try {
            scanDecoder?.close()
        } catch (_: Throwable) {
        } finally {
            scanDecoder = null
        }
        input.close()
    }

    /**
     * Returns the next packet, or null at end of stream; each call to the scan mode may read ahead
     * and buffer packets.
     */
    fun readPacket(): ByteArray? {
        return when (val currentFraming = framing) {
            is OpusPacketFraming.LengthPrefix -> readLengthPrefixedPacket(currentFraming)
            is OpusPacketFraming.FixedSize -> readFixedSizePacket(currentFraming.sizeBytes)
            is OpusPacketFraming.FixedSizeScan -> readFixedSizeScanPacket(currentFraming.sizeBytes)
        }
    }

    /**
     * End of stream is only clean before a header; EOF inside a header or a payload raises
     * EOFException from readFully.
     */
    private fun readLengthPrefixedPacket(framing: OpusPacketFraming.LengthPrefix): ByteArray? {
        val headerBuffer = ByteArray(framing.headerBytes)
        // Reading one byte first separates a clean end (null) from a truncated header.
        val firstByte = input.read()
        if (firstByte == -1) {
            return null
        }
        headerBuffer[0] = firstByte.toByte()
        if (framing.headerBytes > 1) {
            readFully(headerBuffer, 1, framing.headerBytes - 1)
        }

        // Unlike detection, a bad length here throws instead of trying another framing.
        val packetLength = parseLength(headerBuffer, framing.byteOrder)
        if (packetLength <= 0 || packetLength > MAX_OPUS_PACKET_BYTES) {
            throw IOException("Invalid Opus packet length=$packetLength (max=$MAX_OPUS_PACKET_BYTES)")
        }

        val packetBuffer = ByteArray(packetLength)
        readFully(packetBuffer, 0, packetLength)
        return packetBuffer
    }

    /**
     * A trailing partial chunk is dropped with a log entry and reported as end of stream instead
     * of an error.
     */
    private fun readFixedSizePacket(sizeBytes: Int): ByteArray? {
        require(sizeBytes > 0) { "sizeBytes must be > 0" }
        val packetBuffer = ByteArray(sizeBytes)
        val firstByte = input.read()
        if (firstByte == -1) {
            return null
        }
        packetBuffer[0] = firstByte.toByte()
        if (sizeBytes > 1) {
            // Only EOF is caught; other IOExceptions still reach the caller.
            try {
                readFully(packetBuffer, 1, sizeBytes - 1)
            } catch (_: EOFException) {
                OpusLog.d("RawOpusPacketReader", "Ignore trailing bytes: expected=${sizeBytes}")
                return null
            }
        }
        return packetBuffer
    }

    // Slides a fixed-size window over the stream until enough consecutive decodable
    // packets with the same sample count are found, then emits aligned packets.
    private fun readFixedSizeScanPacket(sizeBytes: Int): ByteArray? {
        // Rejects a non-positive size before any read.
        require(sizeBytes > 0) { "sizeBytes must be > 0" }

        // Packets queued while locking are drained first, oldest first.
        if (scanLocked) {
            val pending = scanPending.pollFirst()
            if (pending != null) return pending
        }

        // Fewer than sizeBytes bytes left means end of stream; the remainder is discarded.
        if (!ensureScanWindow(sizeBytes)) {
            return null
        }

        while (true) {
            val current = scanWindow ?: return null
            // A failed decode throws away the run and all pending packets and slides one byte,
            // because the window is probably misaligned.
            val samples = validateSalvagePacket(current)
            if (samples == null) {
                resetScanState()
                if (!slideScanWindow(sizeBytes)) return null
                continue
            }

            // The hash is recorded here, so a window counts as seen even if it is later dropped.
            val isDuplicatePacket = isDuplicatePacket(current)
            // Unlocked: build a run. A changed sample count restarts the run at 1 and drops
            // packets queued for the old count.
            if (!scanLocked) {
                val expected = scanExpectedSamples
                if (expected != null && expected == samples) {
                    scanConsecutiveValid++
                } else {
                    scanExpectedSamples = samples
                    scanConsecutiveValid = 1
                    // Pending packets came from a run that did not reach three, so they are
                    // discarded.
                    scanPending.clear()
                }
                // Duplicates still extend the run but are never queued.
                if (!isDuplicatePacket) {
                    scanPending.add(current.copyOf())
                }
                // Example: counts 960, 960, 960 lock on the third window, and all queued packets
                // are then emitted in order.
                if (scanConsecutiveValid >= SALVAGE_MIN_CONSECUTIVE_VALID) {
                    scanLocked = true
                }

                // An aligned window is consumed whole, so the next window starts right after it.
                scanWindow = null
                if (!ensureScanWindow(sizeBytes)) {
                    // At end of stream, a locked run still hands out its first queued packet, and
                    // later calls drain the rest through the check at the top.
                    return if (scanLocked) scanPending.pollFirst() else null
                }
                // The first packet is returned as soon as the lock is set, before more input is
                // read.
                if (scanLocked) {
                    val next = scanPending.pollFirst()
                    if (next != null) return next
                }
                continue
            }

            // Locked, but the sample count changed: alignment is treated as lost and scanning
            // starts again one byte further on.
            val expected = scanExpectedSamples
            if (expected != null && expected != samples) {
                resetScanState()
                if (!slideScanWindow(sizeBytes)) return null
                continue
            }

            // A locked duplicate is skipped whole without a realignment.
            if (isDuplicatePacket) {
                scanWindow = null
                if (!ensureScanWindow(sizeBytes)) return null
                continue
            }

            // A copy is returned so the caller never shares a buffer with the scanner.
            scanWindow = null
            return current.copyOf()
        }
    }

    /**
     * Packets that passed while unlocked, held until the run locks or is reset.
     */
    private val scanPending = ArrayDeque<ByteArray>()

    /**
     * Keeps an existing window; otherwise fills a new one from the stream. A window is never
     * partly filled: a short read returns false.
     */
    private fun ensureScanWindow(sizeBytes: Int): Boolean {
        val window = scanWindow
        if (window != null) {
            return true
        }
        val buf = ByteArray(sizeBytes)
        val firstByte = input.read()
        if (firstByte == -1) {
            return false
        }
        buf[0] = firstByte.toByte()
        if (sizeBytes > 1) {
            // EOF in mid-window is not an error here; the trailing bytes are simply never emitted.
            try {
                readFully(buf, 1, sizeBytes - 1)
            } catch (_: EOFException) {
                return false
            }
        }
        scanWindow = buf
        return true
    }

    /**
     * Shifts the window left by one byte and appends the next stream byte. With no window it reads
     * a full one instead. At EOF the window is dropped and false is returned.
     */
    private fun slideScanWindow(sizeBytes: Int): Boolean {
        val window = scanWindow ?: return ensureScanWindow(sizeBytes)
        val next = input.read()
        if (next == -1) {
            scanWindow = null
            return false
        }
        // Overlapping arraycopy within one array behaves as if a temporary copy were made, so the
        // shift is correct.
        System.arraycopy(window, 1, window, 0, sizeBytes - 1)
        window[sizeBytes - 1] = next.toByte()
        return true
    }

    /**
     * Clears the run and the queue but keeps the seen hashes and the decoder.
     */
    private fun resetScanState() {
        scanLocked = false
        scanExpectedSamples = null
        scanConsecutiveValid = 0
        scanPending.clear()
    }

    /**
     * Same test as decodeOk in detection, but it uses the reader's persistent decoder.
     */
    private fun validateSalvagePacket(packet: ByteArray): Int? {
        if (!passesSalvageHeuristics(packet)) {
            return null
        }
        val samples = try {
            OpusUtils.getPacketSamples(packet, VALIDATE_SAMPLE_RATE)
        } catch (_: Throwable) {
            return null
        }
        val desiredChannels = guessChannelsFromPacket(packet)
        // A decoder that cannot be created makes every window fail, so the scan slides to EOF and
        // returns null.
        val decoder = getOrCreateScanDecoder(desiredChannels) ?: return null
        try {
            decoder.decode(packet, samples)
            return samples
        } catch (_: Throwable) {
            return null
        }
    }

    /**
     * Uses the Set.add result: it is false when the hash is already present, which marks a
     * duplicate.
     */
    private fun isDuplicatePacket(packet: ByteArray): Boolean {
        scanMd5.reset()
        scanMd5.update(packet)
        val hash = scanMd5.digest().toHex()
        // Hashes are kept as hex strings so HashSet compares them by content rather than by array
        // identity.
        return !scanSeenPacketHashes.add(hash)
    }

    /**
     * Two lowercase hex digits per byte, zero-padded: 0x0A becomes "0a" and -1 (0xFF) becomes
     * "ff".
     */
    private fun ByteArray.toHex(): String {
        val builder = StringBuilder(size * 2)
        for (b in this) {
            val v = b.toInt() and 0xFF
            if (v < 0x10) builder.append('0')
            builder.append(v.toString(16))
        }
        return builder.toString()
    }

    /**
     * A failed create leaves scanDecoder null, so the next call tries again.
     */
    private fun getOrCreateScanDecoder(channels: Int): OpusDecoder? {
        val existing = scanDecoder
        if (existing != null && scanDecoderChannels == channels) {
            return existing
        }
        try {
            existing?.close()
        } catch (_: Throwable) {
        }
        // The field is only updated after create succeeds, together with the channel count it was
        // built for.
        return try {
            OpusDecoder.create(VALIDATE_SAMPLE_RATE, channels).also {
                scanDecoder = it
                scanDecoderChannels = channels
            }
        } catch (_: Throwable) {
            scanDecoder = null
            null
        }
    }

    /**
     * Loops because InputStream.read may return fewer bytes than asked; throws EOFException at end
     * of stream so callers can tell truncation apart from a clean end.
     */
    private fun readFully(buffer: ByteArray, offset: Int, length: Int) {
        var currentOffset = offset
        var remaining = length
        while (remaining > 0) {
            val readCount = input.read(buffer, currentOffset, remaining)
            if (readCount == -1) {
                throw EOFException("Unexpected EOF while reading packet payload, remaining=$remaining")
            }
            currentOffset += readCount
            remaining -= readCount
        }
    }

    /**
     * Same decoding as parseLengthFromBytes, but the header width comes from the buffer length.
     * Example: bytes 2A 00 00 00 give 42 in little-endian and 0x2A000000 in big-endian, which the
     * 4000 limit rejects.
     */
    private fun parseLength(headerBytes: ByteArray, byteOrder: ByteOrder): Int {
        fun u8(index: Int): Int {
            return headerBytes[index].toInt() and 0xFF
        }

        return when (headerBytes.size) {
            2 -> {
                val b0 = u8(0)
                val b1 = u8(1)
                if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
                    b0 or (b1 shl 8)
                } else {
                    (b0 shl 8) or b1
                }
            }
            4 -> {
                val b0 = u8(0)
                val b1 = u8(1)
                val b2 = u8(2)
                val b3 = u8(3)
                if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
                    b0 or (b1 shl 8) or (b2 shl 16) or (b3 shl 24)
                } else {
                    (b0 shl 24) or (b1 shl 16) or (b2 shl 8) or b3
                }
            }
            else -> throw IllegalArgumentException(
                "Unsupported length header size: ${headerBytes.size}"
            )
        }
    }
}
