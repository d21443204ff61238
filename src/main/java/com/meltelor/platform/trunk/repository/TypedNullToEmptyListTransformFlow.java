/*
 * Wraps an upstream flow that is collected through an extra collector layer. Because that
 * collector is built inside collect, collecting this flow twice runs the upstream flow twice, each
 * time with its own wrapper.
 */
package com.meltelor.platform.trunk.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Each collect wraps the downstream collector in a new TypedNullToEmptyListCollector.
 */
public final class TypedNullToEmptyListTransformFlow implements Flow {

    final Flow upstream;

    public TypedNullToEmptyListTransformFlow(Flow flow) {
        this.upstream = flow;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        Object result = this.upstream.collect(new TypedNullToEmptyListCollector(collector), continuation);
        // The suspension marker is returned unchanged so the caller suspends, and any finished
        // result is reported as Unit.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
