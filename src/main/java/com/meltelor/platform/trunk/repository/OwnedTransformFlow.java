/*
 * Wraps an upstream flow whose mapping needs an AIAgentImpl. Since a fresh mapper is built on
 * every collect, concurrent or repeated collections share only the upstream flow and that
 * AIAgentImpl.
 */
package com.meltelor.platform.trunk.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Each collect wraps the downstream collector in a new LanguageListMapper bound to outer.
 */
public final class OwnedTransformFlow implements Flow {
    /**
     * This AIAgentImpl is passed to each LanguageListMapper that this flow constructs.
     */
    final AIAgentImpl outer;
    final Flow upstream;

    public OwnedTransformFlow(Flow flow, AIAgentImpl outer) {
        this.upstream = flow;
        this.outer = outer;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        Object collected = this.upstream.collect(
                new LanguageListMapper(collector, this.outer),
                continuation
        );
        // COROUTINE_SUSPENDED goes back to the caller unchanged, and any finished collect yields
        // Unit.
        return collected == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collected : Unit.INSTANCE;
    }
}
