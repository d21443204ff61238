/*
 * Runs one translation request on the IO dispatcher and reports to a listener in a fixed order. It
 * calls onStart, then either the JSON result and converted message or onError for a CException,
 * and always onFinish last.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.trunk.entity.TranslateMessage.Companion.toDTranslateMessage

import com.meltelor.platform.entity.DLanguageType
import com.meltelor.platform.intef.DCommonResultListener
import com.meltelor.platform.trunk.CException
import com.meltelor.platform.trunk.entity.TranslateMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TranslateMessageLambda(private val listener: DCommonResultListener, private val repository: BaseRepository, private val wordTranslateRepository: WordTranslateRepository, private val content: String, private val audioBase64: String, private val sourceType: DLanguageType, private val targetType: DLanguageType, private val speakerId: String, private val lengthScale: Float, private val audioModel: Boolean) {

	suspend fun invoke() {
		listener.onStart()
		try {
		    // Only the call itself moves to IO, so the listener callbacks run in the caller's
		    // coroutine context.
		    val withContext = withContext(Dispatchers.IO){TranslateMessageCall(repository, wordTranslateRepository, content, audioBase64, sourceType, targetType, speakerId, lengthScale, audioModel).invoke()}
		    // A null result yields an empty string here and a null message on the next line.
		    listener.onSourceResponse(withContext?.let { GsonProvider.gson.toJson(it)} ?: "")
		    listener.onResponse(withContext?.let { it.toDTranslateMessage() })
		} catch (e: CException) {
		    listener.onError(e.code, repository.getErrorMessage(e))
		} finally {
		    listener.onFinish()
		}
}
}
