/*
 * Routes each collection of the wrapped flow through an ImageTranslateCollector that receives both
 * the downstream collector and the AIAgentImpl stored here.
 */
package com.meltelor.platform.trunk.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ImageTranslateTransformFlow implements Flow {
    /**
     * This AIAgentImpl is passed to every ImageTranslateCollector that this flow creates.
     */
    final AIAgentImpl dev;
    final Flow flow;

    public ImageTranslateTransformFlow(Flow flow, AIAgentImpl outer) {
        this.flow = flow;
        this.dev = outer;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        Object result = this.flow.collect(new ImageTranslateCollector(collector, this.dev), continuation);
        // If the upstream collect returns the suspension marker, this method returns it too, and
        // otherwise it returns Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED()
                ? result
                : Unit.INSTANCE;
    }
}
