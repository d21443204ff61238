package com.meltelor.platform.trunk.repository

import com.meltelor.platform.entity.DChatMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The chat reply stream: each line of the streamed answer is parsed into a DChatMessage by
 * TransformCollector; a line that cannot be read ends the flow with CException 4000.
 */
internal fun ChatMessageFlow(lines: Flow<String>): Flow<DChatMessage> = flow {
    lines.collect(TransformCollector(this))
}

/**
 * The summary/tag stream: each line is read as a Message and its text is passed on; a line
 * without text ends the flow with CException 4000.
 */
internal fun ChatStreamFlow(lines: Flow<String>): Flow<String> = flow {
    lines.collect(MessageTextCollector(this))
}
