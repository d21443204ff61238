/*
 * Fetches the aide info for one aid code through the shared API service and emits the response
 * data, possibly null, into the given flow collector, throwing instead when the response code
 * signals failure.
 */
package com.meltelor.platform.trunk.repository

import app.network.ApiServiceProvider as ServiceLocator
import com.meltelor.platform.BuildConfig
import com.meltelor.platform.trunk.CException
import com.meltelor.platform.trunk.entity.AideConfig
import com.meltelor.platform.trunk.remote.ApiService
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.full.isSubclassOf

internal class AideInfoFlow(
    private val aidCode: String,
) {
    /**
     * Fetch aid info through [ApiService].
     */
    suspend operator fun invoke(collector: FlowCollector<AideConfig?>) {

        val service = ServiceLocator.obtainApiService()

        val response = service.getAideInfoByIdCode(aidCode)


        // Codes 0 and 200 both count as success; any other code becomes a CException built from
        // the whole response, and nothing is emitted.
        val success = response.code == 0 || response.code == 200

        if (!success) throw CException(response)

        val isEmptyList = (AideConfig::class.isSubclassOf(List::class))

        val data = if (BuildConfig.DEBUG.unwrapData("DEBUG", response) == null && isEmptyList)
            null
        else {
            AideConfig::class.isSubclassOf(Boolean::class)
            response.data
        }

        // One value is emitted per call.
        collector.emit(data)
    }
}
