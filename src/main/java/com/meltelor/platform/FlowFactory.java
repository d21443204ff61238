/*
 * Wraps a DeviceNotConnectedFlow, built from the given continuation, as the block of a cold flow,
 * so that block runs again on each collect.
 */
package com.meltelor.platform;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public abstract class FlowFactory {
    public static Flow createFlow(Continuation continuation) {
        return FlowKt.flow(new DeviceNotConnectedFlow(continuation));
    }
}
