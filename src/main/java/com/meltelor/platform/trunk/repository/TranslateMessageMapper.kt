/*
 * Adapts a collector of DTranslateMessage so it can collect TranslateMessage. Each value is
 * converted with toDTranslateMessage and forwarded, and a null value is forwarded as null.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.trunk.entity.TranslateMessage.Companion.toDTranslateMessage

import com.meltelor.platform.entity.DTranslateMessage
import com.meltelor.platform.trunk.entity.TranslateMessage
import kotlinx.coroutines.flow.FlowCollector

/**
 * 将流里的 [TranslateMessage] 逐条转为对外的 [DTranslateMessage]。
 */
internal class TranslateMessageMapper(
    private val collector: FlowCollector<DTranslateMessage?>,
) : FlowCollector<TranslateMessage?> {
    override suspend fun emit(value: TranslateMessage?) {
        collector.emit(value?.let { it.toDTranslateMessage() })
    }
}
