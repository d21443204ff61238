/*
 * Computes the Ogg page CRC-32 (polynomial 0x04C11DB7, most significant bit first, zero start, no
 * final XOR) using a byte lookup table.
 */
package com.valvotor.codec

/**
 * Ogg 页面 CRC-32 计算。
 */
object OggCrc {
    private const val POLY: Int = 0x04C11DB7

    private val table: IntArray = IntArray(256).also { t ->
        for (i in 0 until 256) {
            var r = i shl 24
            for (j in 0 until 8) {
                r = if ((r and 0x80000000.toInt()) != 0) (r shl 1) xor POLY else (r shl 1)
            }
            t[i] = r
        }
    }

    fun compute(pageBytes: ByteArray): Int {
        var crc = 0
        for (b in pageBytes) {
            // The top CRC byte XOR the input byte picks the table entry, and the rest of the CRC
            // shifts left eight bits.
            val idx = ((crc ushr 24) xor (b.toInt() and 0xFF)) and 0xFF
            crc = (crc shl 8) xor table[idx]
        }
        return crc
    }
}
