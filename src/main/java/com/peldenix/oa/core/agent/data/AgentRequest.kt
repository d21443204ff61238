package com.peldenix.oa.core.agent.data

import com.peldenix.oa.core.data.InputFormat
import com.peldenix.oa.core.data.InputType
import com.peldenix.oa.core.data.Ratio

class AgentRequest private constructor(
    val inputType: InputType,
    val inputFormat: InputFormat,
    val bytes: ByteArray?,
    val contextId: String,
    val outputLanguage: String,
    val ratio: Ratio
) {
    class Builder {
        private var inputType = InputType.TEXT_BLOCK_BYTES
        private var inputFormat = InputFormat.TEXT
        private var bytes: ByteArray? = null
        private var contextId = ""
        private var outputLanguage = ""
        private var ratio = Ratio.DEFAULT

        fun setInputType(v: InputType) = apply { inputType = v }
        fun setInputFormat(v: InputFormat) = apply { inputFormat = v }
        fun setData(v: ByteArray) = apply { bytes = v }
        fun setContextId(v: String) = apply { contextId = v }
        fun setOutputLanguage(v: String) = apply { outputLanguage = v }
        fun setDrawResolution(v: Ratio) = apply { ratio = v }
        fun build() = AgentRequest(inputType, inputFormat, bytes, contextId, outputLanguage, ratio)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
