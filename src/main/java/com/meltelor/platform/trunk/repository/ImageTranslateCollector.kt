/*
 * Wraps a downstream collector so each detection result is converted by
 * PlatformRepository.formatToDImageTranslate before being emitted, letting upstream flows of
 * DetectionImgTranslateResult feed a DImageTranslate consumer.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.entity.DImageTranslate
import com.meltelor.platform.trunk.entity.DetectionImgTranslateResult
import kotlinx.coroutines.flow.FlowCollector

internal class ImageTranslateCollector(
    private val collector: FlowCollector<DImageTranslate?>,
    private val platform: PlatformRepository
): FlowCollector<DetectionImgTranslateResult> {
    override suspend fun emit(value: DetectionImgTranslateResult) {
        collector.emit(platform.formatToDImageTranslate(value))
    }
}
