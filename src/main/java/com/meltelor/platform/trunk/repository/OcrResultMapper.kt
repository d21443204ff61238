package com.meltelor.platform.trunk.repository

import com.meltelor.platform.entity.DImageOCR
import com.meltelor.platform.trunk.entity.DetectionImgResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each emitted DetectionImgResult into a DImageOCR using the repository's formatToDImageOCR.
 * Any other value type throws ClassCastException before anything is emitted.
 */
internal class OcrResultMapper(private val collector: FlowCollector<Any?>, private val repository: PlatformRepository) : FlowCollector<Any>{
    override suspend fun emit(value: Any) {
        val cast = value as DetectionImgResult
        val dImageOCR = repository.formatToDImageOCR(cast)
        collector.emit(dImageOCR)
    }
}
