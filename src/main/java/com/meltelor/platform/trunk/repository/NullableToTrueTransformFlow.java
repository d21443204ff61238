/*
 * Puts an UnsafeFlowCollector between the upstream flow and the downstream collector on each
 * collection. Apart from the upstream reference, the wrapper holds nothing.
 */
package com.meltelor.platform.trunk.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class NullableToTrueTransformFlow implements Flow {
    final Flow upstream;

    public NullableToTrueTransformFlow(Flow flow) {
        this.upstream = flow;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        Object collected = this.upstream.collect(
                new UnsafeFlowCollector(collector),
                continuation
        );
        // Passes COROUTINE_SUSPENDED through so the caller's coroutine suspends, and turns any
        // other outcome of the upstream collect into Unit.
        return collected == IntrinsicsKt.getCOROUTINE_SUSPENDED()
                ? collected
                : Unit.INSTANCE;
    }
}
