/*
 * Fetches the aide configuration for a code from the API service and returns the response data, or
 * throws on failure.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.BuildConfig
import com.meltelor.platform.trunk.CException
import com.meltelor.platform.trunk.entity.AideConfig
import kotlin.reflect.full.isSubclassOf
import app.network.ApiServiceProvider

/**
 * 获取配置信息
 */
suspend fun ApiRepository.fetchAideConfig(
    aidCode: String
) : AideConfig? {
    try {
        val response = ApiServiceProvider
            .obtainApiService()
            .getAideInfoByIdCode(aidCode)
        // Only codes 0 and 200 count as success. Any other code becomes a CException built from
        // the response.
        if (response.code != 0 && response.code != 200) {
            throw CException(response)
        }

        val resultCls = AideConfig::class
        val isList = resultCls.isSubclassOf(List::class)

        return if (response.data == null && isList) {
            null
        } else {
            response.data
        }
    } catch (e: Exception) {
        if (BuildConfig.DEBUG) e.printStackTrace()
        // Every exception here, including the CException above, leaves through formatException.
        // The stack trace is printed only in debug builds.
        throw e.formatException()
    }

}
