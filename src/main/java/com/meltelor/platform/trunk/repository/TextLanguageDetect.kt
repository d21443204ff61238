/*
 * Asks the backend which languages a text is written in and returns the detection list; the URL
 * comes from PlatformRepository, and any failure is rethrown after BaseRepository.formatException
 * converts it.
 */
package com.meltelor.platform.trunk.repository

import app.network.ApiServiceProvider as ServiceLocator
import com.meltelor.platform.BuildConfig
import com.meltelor.platform.entity.DTextDetect
import com.meltelor.platform.trunk.CException
import java.util.Collections
import kotlin.reflect.full.isSubclassOf

internal class TextLanguageDetect(
    private val repository: BaseRepository,
    private val platformRepository: PlatformRepository,
    private val text: String,
) {
    suspend operator fun invoke(): List<DTextDetect>? {
        try {
            val url = platformRepository.getTTSRequestUrl("client/lang_tools/language_sign")
            // The text is sent as the single parameter named text.
            val map: Map<String, String> = mapOf("text" to text)

            val service = ServiceLocator.obtainApiService()

            val response = service.getTextLanguage(url, map)

            // Codes 0 and 200 both count as success; any other code becomes a CException, which
            // the catch below also converts.
            val success =
                response.code == 0 || response.code == 200

            if (!success) throw CException(response)

            val isEmptyList = (List::class.isSubclassOf(List::class))

            // A class counts as a subclass of itself, so the check above is true and null data
            // comes back as an empty list.
            return if (response.data == null && isEmptyList) {
                Collections.emptyList()
            } else {
                response.data
            }

        } catch (exception: Exception) {
            if (BuildConfig.DEBUG) {
                exception.printStackTrace()
            }
            throw repository.formatException(exception)
        }
    }
}
