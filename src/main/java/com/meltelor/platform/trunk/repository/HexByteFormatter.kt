package com.meltelor.platform.trunk.repository

/** Formats a byte as two lowercase hex digits. */
private val HexByteFormatter: (Byte) -> CharSequence = { b: Byte -> String.format("%02x", b) }
