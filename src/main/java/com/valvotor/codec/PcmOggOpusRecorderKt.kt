/*
 * Declares a private log tag for the PcmOggOpusRecorderKt JVM class.
 */
@file:JvmName("PcmOggOpusRecorderKt")

package com.valvotor.codec

private const val TAG = "PcmOggOpusRecorder"
