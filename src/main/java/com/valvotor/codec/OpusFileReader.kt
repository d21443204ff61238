package com.valvotor.codec

import java.io.BufferedInputStream
import java.io.Closeable
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Simple Opus file reader
 *
 * File format (custom format):
 * [frameLength(2 bytes, little-endian)][frameData(variable length)]...
 */
class OpusFileReader(filePath: String) : Closeable {
    private val inputStream = BufferedInputStream(FileInputStream(filePath))
    private var isClosed = false

    /**
     * Read one frame
     *
     * @return Frame data, or null if end of file is reached
     */
    fun readFrame(): ByteArray? {
        checkNotClosed()

        // Read frame length (2 bytes, little-endian)
        val lengthBytes = ByteArray(2)
        val bytesRead = inputStream.read(lengthBytes)

        // -1 means no length byte was available, which is a clean end between frames.
        if (bytesRead == -1) {
            return null // End of file
        }

        // A single byte means the file ended partway through a length prefix.
        if (bytesRead != 2) {
            throw IOException("Unexpected end of file while reading frame length")
        }

        // Masked so the length reads as unsigned 0..65535, then bounded to 1..4000.
        val frameLength = ByteBuffer.wrap(lengthBytes)
            .order(ByteOrder.LITTLE_ENDIAN)
            .short
            .toInt() and 0xFFFF

        if (frameLength <= 0 || frameLength > 4000) {
            throw IOException("Invalid frame length: $frameLength")
        }

        // Read frame data
        val frameData = ByteArray(frameLength)
        if (inputStream.read(frameData) != frameLength) {
            throw IOException("Unexpected end of file while reading frame data")
        }

        return frameData
    }

    /**
     * Read all frames
     */
    fun readAllFrames(): List<ByteArray> {
        val frames = mutableListOf<ByteArray>()
        // Stops at the first clean end. Malformed data throws IOException, and frames already read
        // are not returned.
        var frame = readFrame()

        while (frame != null) {
            frames.add(frame)
            frame = readFrame()
        }

        return frames
    }

    override fun close() {
        if (!isClosed) {
            inputStream.close()
            isClosed = true
        }
    }

    private fun checkNotClosed() {
        check(!isClosed) { "Reader has been closed" }
    }
}
