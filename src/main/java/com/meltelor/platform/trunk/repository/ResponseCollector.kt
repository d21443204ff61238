package com.meltelor.platform.trunk.repository

import com.meltelor.platform.entity.DAideConfig
import com.meltelor.platform.trunk.entity.AideConfig
import kotlinx.coroutines.flow.FlowCollector

class ResponseCollector(private val c: FlowCollector<DAideConfig?>, private val rep: PlatformRepository):FlowCollector<Any?>{
    override suspend fun emit(value: Any?) {
        // Any non-null value that is not an AideConfig throws ClassCastException, and null is
        // passed on as null.
        val v = value as AideConfig?
        var response: DAideConfig? = null
        if (v != null){
            response =  rep.formatToDAideConfig(v)
        }
        c.emit(response)
    }

}
