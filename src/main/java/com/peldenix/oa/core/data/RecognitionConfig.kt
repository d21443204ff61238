package com.peldenix.oa.core.data

class RecognitionConfig private constructor(
    val audioFormat: AudioFormat,
    val contextId: String,
    val outputLanguage: String,
    val ratio: Ratio
) {
    class Builder {
        private var audioFormat = AudioFormat.RAW_16KHZ_16BIT_MONO_PCM
        private var contextId = ""
        private var outputLanguage = ""
        private var ratio = Ratio.DEFAULT

        fun setAudioFormat(v: AudioFormat) = apply { audioFormat = v }
        fun setContextId(v: String) = apply { contextId = v }
        fun setOutputLanguage(v: String) = apply { outputLanguage = v }
        fun setDrawResolution(v: Ratio) = apply { ratio = v }
        fun build() = RecognitionConfig(audioFormat, contextId, outputLanguage, ratio)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
