/*
 * Detects the language of a text on the IO dispatcher and reports to a listener on the caller's
 * context. The listener gets onStart, then onSourceResponse and onResponse (or onError for a
 * CException), and always onFinish.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.entity.DTextDetect
import com.meltelor.platform.intef.DCommonResultListener
import com.meltelor.platform.trunk.CException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ListenerDispatchingRequest(
    private val listener: DCommonResultListener<List<DTextDetect>?>,
    private val baseRepository: BaseRepository,
    private val platformRepository: PlatformRepository,
    private val text: String,
) {
    suspend operator fun invoke() {
        listener.onStart()
        try {
            val textLanguage =
                withContext(Dispatchers.IO) {
                    TextLanguageDetect(
                        baseRepository,
                        platformRepository,
                        text,
                    ).invoke()
                }
            // A null result yields an empty source string and an empty list, so neither callback
            // receives null.
            val sourceJson = if (textLanguage == null) "" else GsonHolder.gson.toJson(textLanguage)
            listener.onSourceResponse(sourceJson)
            listener.onResponse(textLanguage ?: emptyList())
        } catch (e: CException) {
            // Only CException is caught here; any other exception still triggers onFinish and then
            // propagates to the caller.
            listener.onError(e.code, baseRepository.getErrorMessage(e))
        } finally {
            listener.onFinish()
        }
    }
}
