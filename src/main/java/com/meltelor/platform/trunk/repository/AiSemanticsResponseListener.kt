/*
 * Turns raw streamed responses into DSemantics callbacks. Each text chunk is parsed by
 * repository.getSearchData, passed to the listener through onSourceResponse, then processed with
 * responseType into semantics. Simulated init and end beans go through the same path to open and
 * close the stream.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.entity.DResponseType
import com.meltelor.platform.entity.DSemantics
import com.meltelor.platform.intef.DCommonResultListener
import com.meltelor.platform.intef.DResponseListener
import com.meltelor.platform.trunk.entity.AiSemanticsBean

internal class AiSemanticsResponseListener(
    private val listener: DCommonResultListener<DSemantics>?,
    private val repository: SemanticsRepository,
    private val responseType: DResponseType
) : DResponseListener {

    override fun onError(code: Int, message: String) {
        listener?.onError(code, message)
    }

    override fun onFinish() {
        listener?.onFinish()
    }

    /**
     * This also runs for an empty chunk when isEnd is true, so the end bean still reaches the
     * listener. With a non-empty final chunk, the chunk is delivered before the end bean.
     */
    override fun onResponse(code: Int, result: String, isEnd: Boolean) {
        if (result.isNotEmpty()) {
            repository.getSearchData(result).let {
                listener?.onSourceResponse(it)
                repository.processAISearchData(it, responseType)?.let { semantics -> listener?.onResponse(semantics) }
            }
        }
        if (isEnd) {
            repository.getSearchData(repository.simulateData(AiSemanticsBean.endAiSemanticsBean))
                .let {
                    listener?.onSourceResponse(it)
                    repository.processAISearchData(it, responseType)?.let { semantics -> listener?.onResponse(semantics) }
                }

        }

    }

    /**
     * The raw string is left to DResponseListener's default implementation and is not passed to
     * listener here.
     */
    override fun onSourceResponse(data: String) {
        super.onSourceResponse(data)
    }

    /**
     * The init bean produces only onResponse, never onSourceResponse, unlike the end bean.
     */
    override fun onStart() {
        listener?.onStart()
        repository.getSearchData(repository.simulateData(AiSemanticsBean.initAiSemanticsBean))
            .let {
                repository.processAISearchData(it, responseType)?.let { semantics -> listener?.onResponse(semantics) }
            }
    }
}
