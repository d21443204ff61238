package com.meltelor.platform.trunk.repository

import app.network.ApiServiceProvider
import com.meltelor.platform.BuildConfig
import com.meltelor.platform.trunk.CException
import java.util.Collections
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.FlowCollector

class DeleteAllWordHistoryFlow {
    /**
     * Emits at most one value, and on a code other than 0 or 200 throws a CException instead.
     */
    suspend operator fun invoke(collector: FlowCollector<Boolean?>) {
        val api = ApiServiceProvider.obtainApiService()
        val response = api.deleteAllWordHistory()
        if (response.code == 0 || response.code == 200) {
            //processing task: if the [data] returned null and is defined as List,
            // if okay, create an empty list and emit
            if (ResponseDataHelper.unwrapData(
                    BuildConfig.DEBUG,
                    "DEBUG",
                    response
                ) == null && Boolean::class.isSubclassOf(List::class)
            ) {
                @Suppress("UNCHECKED_CAST")
                val emptyList = Collections.EMPTY_LIST as? Boolean? // Safe cast to avoid ClassCastException
                collector.emit(emptyList)
            } else {
                // Boolean is never a List, so this branch always runs and emits response.data,
                // which may be null.
                collector.emit(response.data)
            }
        } else throw CException(response)
    }
}
