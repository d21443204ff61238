/*
 * Sends text and an equipment value to the image-generation endpoint and emits the returned data
 * into the collector on response code 0 or 200. Other codes throw a CException built from the
 * response.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.BuildConfig
import com.meltelor.platform.trunk.CException
import kotlinx.coroutines.flow.FlowCollector
import app.network.ApiServiceProvider
import java.util.Collections
import kotlin.reflect.full.isSubclassOf

/**
 * @Description:   生成图片请求，发射返回的数据
 */
class GenerateImageFlow(
    private val text: String,
    private val equipment: String
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>)  {
        // Both values are sent as a map keyed by text and equipment.
        val map = mapOf("text" to text, "equipment" to equipment)
        val response = ApiServiceProvider.obtainApiService().generateImage(map)
        if (response.code == 0 || response.code == 200) {
            val result = if (ResponseDataHelper.unwrapData(BuildConfig.DEBUG, "DEBUG", response) == null && String::class.isSubclassOf(List::class)) {
                Collections.EMPTY_LIST as? String
            } else {
                // Either branch here yields response.data, so that is what gets emitted.
                if (String::class.isSubclassOf(Boolean::class)) response.data else response.data
            }
            collector.emit(result)
        } else {
            throw CException(response)
        }
    }
}
