/*
 * Decorates an upstream flow so that each value reaches the downstream collector by way of a new
 * MessageTextFlowCollector created for that collection.
 */
package com.meltelor.platform.trunk.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MessageTextTransformFlow implements Flow {

    final Flow upstream;

    public MessageTextTransformFlow(Flow flow) {
        this.upstream = flow;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        Object result = this.upstream.collect(new MessageTextFlowCollector(collector), continuation);
        // The suspension marker is forwarded so the caller suspends, and any completed result is
        // replaced by Unit.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
