/*
 * Drives a listener through one aide-config request: onStart first, then either the raw JSON with
 * the converted config or an error code with its message, and onFinish last in every case.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.entity.DAideConfig
import com.meltelor.platform.intef.DCommonResultListener
import com.meltelor.platform.trunk.CException
import com.meltelor.platform.trunk.entity.AideConfig
import com.meltelor.platform.trunk.repository.GsonHolder as GsonProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * Loads the aide config for the aid code on the IO dispatcher and reports it to the listener.
 */
internal class AideConfigFetch(private val listener: DCommonResultListener<DAideConfig?>, private val repository: BaseRepository, private val platformRepository: PlatformRepository, private val aidCode: String) {
    suspend operator fun invoke() {
        listener.onStart()
        try {
            val aide: AideConfig? = withContext(Dispatchers.IO) {
                repository.fetchAideConfig(aidCode)
            }
            // A missing config is not an error: it is reported as an empty source string and then
            // a null response.
            listener.onSourceResponse(if (aide == null) "" else GsonProvider.gson.toJson(aide))
            listener.onResponse(aide?.let { platformRepository.formatToDAideConfig(it) })
        } catch (exception: CException) {
            // Only CException is caught, so any other exception propagates after onFinish has run.
            listener.onError(exception.code, repository.getErrorMessage(exception))
        } finally {
            listener.onFinish()
        }
    }
}
