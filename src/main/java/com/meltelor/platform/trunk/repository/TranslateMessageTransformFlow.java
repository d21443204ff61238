/*
 * Wraps an upstream flow so that each collection passes its values through a new
 * TranslateMessageMapper in front of the downstream collector.
 */
package com.meltelor.platform.trunk.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TranslateMessageTransformFlow implements Flow {

    final Flow upstream;

    public TranslateMessageTransformFlow(Flow flow) {
        this.upstream = flow;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        Object result = this.upstream.collect(new TranslateMessageMapper(collector), continuation);
        // The suspension marker is forwarded so the caller suspends, and any completed collect is
        // reported as Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
