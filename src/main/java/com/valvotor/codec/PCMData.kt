package com.valvotor.codec

/**
 * 从 WAV 文件读出的 16-bit PCM 及其音频信息。
 */
class PCMData(
    val pcmData: ShortArray,
    val sampleRate: Int,
    val numChannels: Short,
    val bitsPerSample: Short
)
