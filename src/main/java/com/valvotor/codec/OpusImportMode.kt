package com.valvotor.codec

sealed class OpusImportMode {
    /**
     * Automatically detect the best matching framing.
     */
    object Auto : OpusImportMode()

    /** Split fixed-size packets without length prefix. */
    data class FixedSize(val sizeBytes: Int) : OpusImportMode() {
        init {
            // Zero or negative sizes are rejected, so no FixedSize instance holds them.
            require(sizeBytes > 0) { "FixedSize.sizeBytes must be > 0" }
        }
    }
}
