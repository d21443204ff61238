/*
 * Declares a private log tag for the RawOpusPacketReaderKt JVM class.
 */
@file:JvmName("RawOpusPacketReaderKt")

package com.valvotor.codec

private const val TAG_RAW_OPUS = "RawOpusPacketReader"
