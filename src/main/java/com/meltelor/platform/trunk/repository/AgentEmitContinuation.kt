/*
 * Extension that sends a single null value through the receiver's emit.
 */
package com.meltelor.platform.trunk.repository

suspend fun SemanticsMappingCollector.agentEmitContinuation() {
    emit(null)
}
