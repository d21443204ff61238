/*
 * Turns any flow failure into one emitted value, the owner's simulated data for the end bean,
 * without using the exception.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.trunk.entity.AiSemanticsBean
import kotlinx.coroutines.flow.FlowCollector

class SimulatedSemanticsCollector(private val owner: SemanticsRepository) {
    suspend operator fun invoke(collector: FlowCollector<String?>, e: Throwable) {
        val emit = owner.simulateData(AiSemanticsBean.getEndAiSemanticsBean())
        collector.emit(emit)
    }
}
