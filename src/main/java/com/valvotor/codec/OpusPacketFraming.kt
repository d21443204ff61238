/*
 * Three framing variants describe how Opus packets are cut from raw bytes: a length header of
 * given width and byte order, or fixed sizes.
 */
package com.valvotor.codec

import java.nio.ByteOrder

/** Opus packet framing abstraction. */
sealed class OpusPacketFraming {
    data class LengthPrefix(
        val headerBytes: Int,
        val byteOrder: ByteOrder
    ) : OpusPacketFraming()

    data class FixedSize(val sizeBytes: Int) : OpusPacketFraming()

    data class FixedSizeScan(val sizeBytes: Int) : OpusPacketFraming()
}
