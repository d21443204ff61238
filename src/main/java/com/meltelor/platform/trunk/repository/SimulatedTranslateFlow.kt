/*
 * Builds a cold Flow. Each time it is collected, it asks the SemanticsRepository to simulate data
 * from AiSemanticsBean.initAiSemanticsBean and emits that one string.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.trunk.entity.AiSemanticsBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 发送由初始 AiSemanticsBean 生成的模拟数据
 */
internal class SimulatedTranslateFlow (private val semanticsRepository: SemanticsRepository): Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        collector.emit(semanticsRepository.simulateData(AiSemanticsBean.initAiSemanticsBean))
    }

}
