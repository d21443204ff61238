package com.valvotor.codec

import java.io.BufferedOutputStream
import java.io.Closeable
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Simple Opus file writer
 *
 * File format (custom format):
 * [frameLength(2 bytes, little-endian)][frameData(variable length)]...
 */
class OpusFileWriter(filePath: String) : Closeable {
    private val outputStream = BufferedOutputStream(FileOutputStream(filePath))
    private var frameCount = 0
    private var isClosed = false

    /**
     * Write one frame
     *
     * @param frameData Frame data (Opus encoded)
     */
    fun writeFrame(frameData: ByteArray) {
        checkNotClosed()

        // Write frame length (2 bytes, little-endian)
        val lengthBuffer = ByteBuffer.allocate(2)
        lengthBuffer.order(ByteOrder.LITTLE_ENDIAN)
        // The length is a 2-byte little-endian value. For example, 300 bytes is written as 0x2C
        // 0x01.
        lengthBuffer.putShort(frameData.size.toShort())
        outputStream.write(lengthBuffer.array())

        // Write frame data
        outputStream.write(frameData)
        // Counts frames, not bytes.
        frameCount++
    }

    fun getFrameCount(): Int = frameCount

    fun flush() {
        checkNotClosed()
        outputStream.flush()
    }

    override fun close() {
        if (!isClosed) {
            // Buffered bytes are flushed before closing. A repeated close does nothing.
            outputStream.flush()
            outputStream.close()
            isClosed = true
        }
    }

    private fun checkNotClosed() {
        check(!isClosed) { "Writer has been closed" }
    }
}
