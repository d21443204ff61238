package com.peldenix.oa

import agentConfig.AgentConfigServiceGrpc
import device.DeviceGrpc
import io.grpc.ManagedChannel
import java.util.concurrent.ConcurrentHashMap

/**
 * One agent-catalogue stub per host, on the host's shared channel.
 */
internal object AgentStubCache {
    class Entry(val stub: AgentConfigServiceGrpc.AgentConfigServiceFutureStub)

    private val stubs = ConcurrentHashMap<String, Entry>()

    fun stubFor(host: String): Entry {
        val channel = AgentChannelPool.acquire(host, AgentChannelPool.ChannelPurpose.SHARED).channel
        val cached = stubs[host]
        if (cached != null && cached.stub.channel === channel) return cached
        return Entry(AgentConfigServiceGrpc.newFutureStub(channel)).also { stubs[host] = it }
    }
}

/**
 * The device service stub on a channel.
 */
internal class DeviceChannelStub(channel: ManagedChannel) {
    val stub: DeviceGrpc.DeviceFutureStub = DeviceGrpc.newFutureStub(channel)
}
