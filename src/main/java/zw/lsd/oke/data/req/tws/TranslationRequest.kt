/*
 * Holds one translation request's inputs: text content or an optional file with its format,
 * switches for speech and streamed output, and three language codes.
 */
package zw.lsd.oke.data.req.tws

import java.io.File

import zw.lsd.oke.enums.ReqType

/**
 * Only requestType is required; the rest default to empty text, no file, all outputs off, and
 * zh-CN to en-US.
 */
data class TranslationRequest(
    val requestType:ReqType,
    val contentText: String = "",
    val fileData: File? = null,
    val fileFormat: String = "",

    val enableTTS:Boolean = false,
    val enableAudioStreamOutput:Boolean = false,
    val enableTextStreamOutput:Boolean = false,

    val inputLanguage: String = "zh-CN",
    val outputLanguage: String = "en-US",
    val playLanguage: String = "en-US-AvaMultilingualNeural"
)
