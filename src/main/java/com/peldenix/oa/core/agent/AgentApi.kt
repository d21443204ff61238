package com.peldenix.oa.core.agent

import com.peldenix.oa.core.data.RecognitionConfig

/**
 * One agent session: run sends a request (an AgentRequest), recognition streams audio.
 */
interface AgentApi {
    fun run(request: Any): String
    fun setCallback(callback: Any)
    fun startRecognition(recognitionConfig: RecognitionConfig): String
    fun write(bytes: ByteArray)
    fun stopRecognition()
    fun destroy()
}
