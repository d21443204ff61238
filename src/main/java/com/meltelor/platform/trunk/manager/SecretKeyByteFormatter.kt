/*
 * Formats a byte as two lowercase hex digits: 10 gives 0a, -1 gives ff.
 */
package com.meltelor.platform.trunk.manager

internal object SecretKeyByteFormatter : (Byte) -> CharSequence {

    override fun invoke(byte: Byte): CharSequence {
        return String.format("%02x", byte)
    }
}
