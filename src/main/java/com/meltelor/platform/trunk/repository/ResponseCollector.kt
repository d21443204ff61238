/*
 * Adapts a DAideConfig collector to accept untyped values: each value is cast to AideConfig and
 * converted through the repository's formatToDAideConfig, while null passes through as null.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.entity.DAideConfig
import com.meltelor.platform.trunk.entity.AideConfig
import kotlinx.coroutines.flow.FlowCollector

class ResponseCollector(private val collector: FlowCollector<DAideConfig?>, private val repository: PlatformRepository):FlowCollector<Any?>{
    override suspend fun emit(value: Any?) {
        val aideConfig = value as AideConfig?
        var response: DAideConfig? = null
        if (aideConfig != null){
            response =  repository.formatToDAideConfig(aideConfig)
        }
        collector.emit(response)
    }

}
