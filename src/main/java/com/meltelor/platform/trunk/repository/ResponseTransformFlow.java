/*
 * On each collect, routes the upstream flow's values through a ResponseCollector that holds both
 * the downstream collector and the stored AIAgentImpl.
 */
package com.meltelor.platform.trunk.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ResponseTransformFlow implements Flow {
    /**
     * This AIAgentImpl is handed to every ResponseCollector that this flow creates.
     */
    final AIAgentImpl dev;
    final Flow flow;

    public ResponseTransformFlow(Flow flow, AIAgentImpl outer) {
        this.flow = flow;
        this.dev = outer;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        Object result = this.flow.collect(new ResponseCollector(collector, this.dev), continuation);
        // Returning the suspension marker lets the caller suspend, and any other result is turned
        // into Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED()
                ? result
                : Unit.INSTANCE;
    }
}
