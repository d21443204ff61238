/*
 * Builds request bodies for AI search and semantic parsing and hands them to SemanticsRepository,
 * offering each operation both with a DCommonResultListener and as a Flow<DSemantics>. Text
 * requests go through getSearchData or getSemanticsParsingData, which wrap the input in a single
 * user message inside a mutable map. File requests skip map building and are sent only when the
 * file exists. A missing file is reported as ResultCode.INVALID_FILE_PATH, either through onError
 * followed by onFinish for callbacks or as a CException thrown by the returned flow.
 */
package com.meltelor.platform.trunk.manager

import com.meltelor.platform.ResultCode
import app.device.LocalizedStrings
import com.meltelor.platform.entity.DResponseType
import com.meltelor.platform.entity.DSemantics
import com.meltelor.platform.intef.DCommonResultListener
import com.meltelor.platform.trunk.CException
import com.meltelor.platform.trunk.repository.SemanticsRepository
import java.io.File
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * @描述 InstructManager 相关。 <br/>
 */
class InstructManager : BaseManager() {

    private val repository = SemanticsRepository()

    suspend fun searchByAI(content: String, listener: DCommonResultListener<DSemantics>) {
        val searchData = getSearchData(content)
        repository.searchByAI(searchData, listener)
    }

    suspend fun semanticsParsing(
        file: File,
        responseType: DResponseType,
        sceneId: String,
        listener: DCommonResultListener<DSemantics>
    ) {
        // Existence is checked once, before any request; for a missing file the repository is
        // never called.
        if (file.exists()) {
            repository.semanticsParsing(file, responseType, sceneId, listener)
        } else {
            // onError and then onFinish are both invoked, so the listener still gets a finishing
            // call even though no request was made.
            listener.onError(ResultCode.INVALID_FILE_PATH, LocalizedStrings.invalidFilePath())
            listener.onFinish()
        }
    }

    /**
     * 文本/音频内容语义解析（回调方式）
     */
    suspend fun semanticsParsing(
        content: String?,
        audioContent: String?,
        responseType: DResponseType,
        sceneId: String,
        listener: DCommonResultListener<DSemantics>
    ) {
        val data = getSemanticsParsingData(content, audioContent, responseType)
        repository.semanticsParsing(sceneId, data, responseType, listener)
    }

    // ==================
    // 协程方式调用（适用于Kotlin）
    // ==================

    fun searchByAI(content: String): Flow<DSemantics> {
        val searchData = getSearchData(content)
        return repository.searchByAI(searchData)
    }

    fun semanticsParsing(
        content: String?,
        audioContent: String?,
        responseType: DResponseType,
        sceneId: String
    ): Flow<DSemantics> {
        val data = getSemanticsParsingData(content, audioContent, responseType)
        return repository.semanticsParsing(sceneId, data, responseType)
    }

    fun semanticsParsing(
        file: File,
        responseType: DResponseType,
        sceneId: String
    ): Flow<DSemantics> = if (file.exists()) {
        repository.semanticsParsing(file, responseType, sceneId)
    } else {
        // The existence check runs when this method is called, not when the flow is collected;
        // this flow throws the CException only once a collector starts it.
        flow {
            throw CException(ResultCode.INVALID_FILE_PATH, LocalizedStrings.invalidFilePath())
        }
    }

    // region ==================

    /**
     * 获取搜索数据
     * @param content 内容
     */
    private fun getSearchData(content: String): MutableMap<String, Any> {
        // Holds exactly one message, a map with role user and the raw content.
        val messages = arrayOf(
            mapOf(
                "role" to "user", //role 表示发起方
                "content" to content
            )
        )
        val data = mutableMapOf<String, Any>()
        // The model value is fixed here; callers cannot choose it.
        data["model"] = "gpt-3.5-turbo" //model 表示使用的对话模型
        data["messages"] = messages //message 表示发起的对话信息
        return data
    }

    /**
     * 获取语义解析数据
     * @param content 内容
     * @param responseType 响应类型
     */
    private fun getSemanticsParsingData(
        content: String?,
        audioContent: String?,
        responseType: DResponseType
    ): MutableMap<String, Any> {
        // Null content or audio content becomes an empty string, so both keys are always present
        // in the message.
        val messages = arrayOf(
            mapOf(
                "role" to "user",
                "content" to (content ?: ""),
                "audio_content" to (audioContent ?: "")
            )
        )
        val data = mutableMapOf<String, Any>()
        data["model"] = "1"
        data["messages"] = messages
        // Locale.ROOT keeps the lowercasing independent of the device locale; an enum constant
        // named ABC would be sent as abc.
        data["response_type"] = responseType.name.lowercase(Locale.ROOT)
        // Stored as a Float, 1.0f, alongside the other request fields.
        data["lengthScale"] = 1.0f // 发音语速（默认：1.0f）
        return data
    }

    // endregion ==================
}
