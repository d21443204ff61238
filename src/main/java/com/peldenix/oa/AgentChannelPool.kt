/*
 * Hands out gRPC channels to port 443 of a domain: one cached shared channel, or one of up to
 * twelve stream channels balanced by a per-channel count of active streams. Both kinds live in one
 * map keyed by "domain:443" or "domain:443#agent-N", and per-domain holder lists track the stream
 * counts. A caller takes a lease from acquire. For stream channels it later passes the lease key
 * to releaseAgentChannel, which lowers the count and shuts down idle extra channels. Dead channels
 * are dropped and rebuilt on the next acquire.
 */
package com.peldenix.oa

import io.grpc.ManagedChannel
import io.grpc.ManagedChannelBuilder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

internal object AgentChannelPool {
    /**
     * A channel at this many active streams counts as full, so the next stream opens a new channel
     * while the pool has fewer than twelve; after that the least busy one is reused and its count
     * can pass two.
     */
    private const val MAX_AGENT_STREAMS_PER_CHANNEL = 2
    private const val MAX_AGENT_CHANNELS_PER_DOMAIN = 12

    private val channels = ConcurrentHashMap<String, ManagedChannel>()
    /**
     * Lists are keyed by the base key "domain:443"; releaseAgentChannel must build the same base
     * key to find them.
     */
    private val agentHolders = ConcurrentHashMap<String, MutableList<AgentChannelHolder>>()

    enum class ChannelPurpose {
        SHARED,
        AGENT_STREAM,
    }

    /**
     * Synchronized on the object, so pruning, selection and counting never interleave with another
     * acquire or warm-up.
     */
    @Synchronized
    fun acquire(domain: String, purpose: ChannelPurpose): ChannelLease {
        return when (purpose) {
            ChannelPurpose.SHARED -> {
                ChannelLease(
                    key = "$domain:443",
                    channel = getSharedChannel(domain),
                    purpose = purpose,
                )
            }
            ChannelPurpose.AGENT_STREAM -> acquireAgentStreamChannel(domain)
        }
    }

    @Synchronized
    fun warmUpShared(domain: String) {
        acquire(domain, ChannelPurpose.SHARED)
    }

    @Synchronized
    fun warmUpAgentStream(domain: String) {
        // Like any stream acquire, this adds one to the chosen channel's active count, and the
        // lease is dropped here.
        acquire(domain, ChannelPurpose.AGENT_STREAM)
    }

    private fun getSharedChannel(domain: String): ManagedChannel {
        val key = "$domain:443"
        var channel = channels[key]
        // A cached channel that was shut down is replaced rather than returned, since new calls on
        // it would fail.
        if (channel != null && (channel.isShutdown || channel.isTerminated)) {
            channels.remove(key)
            channel = null
        }
        if (channel != null) {
            DebugLog.log("OA", "getChannel use cache ManagedChannel")
            return channel
        }
        // TLS to port 443, replies up to 10 MiB, keepalive pings every 30 seconds even with no
        // calls (10-second timeout), idle after 30 minutes, and up to 3 attempts per retried call.
        channel = ManagedChannelBuilder.forAddress(domain, 443)
            .useTransportSecurity()
            .maxInboundMessageSize(10 * 1024 * 1024)
            .keepAliveTime(30, TimeUnit.SECONDS)
            .keepAliveTimeout(10, TimeUnit.SECONDS)
            .keepAliveWithoutCalls(true)
            .idleTimeout(30, TimeUnit.MINUTES)
            .enableRetry()
            .maxRetryAttempts(3)
            .build()
        channels[key] = channel
        DebugLog.log("OA", "getChannel use new ManagedChannel")
        return channel
    }

    private fun acquireAgentStreamChannel(domain: String): ChannelLease {
        val baseKey = "$domain:443"
        val holders = agentHolders.getOrPut(baseKey) { mutableListOf() }
        // drop holders whose channel has already been shut down
        holders.removeAll { holder ->
            val dead = holder.channel.isShutdown || holder.channel.isTerminated
            if (dead) {
                channels.remove(holder.key)
            }
            dead
        }

        // After pruning, a domain always has at least one channel, so selected below is non-null.
        if (holders.isEmpty()) {
            holders += createAgentChannel(domain, baseKey, index = 0)
        }

        // pick the least busy channel, opening a new one when it is saturated and the pool can grow
        val selected = holders.minByOrNull { it.activeStreams.get() }
        // Example: counts agent-0=2 and agent-1=2 give a minimum of 2, which is full, and 2 < 12,
        // so a new channel is made at the lowest unused index. With agent-0 and agent-2 present,
        // that is agent-1.
        val holder = if (selected != null && selected.activeStreams.get() >= MAX_AGENT_STREAMS_PER_CHANNEL && holders.size < MAX_AGENT_CHANNELS_PER_DOMAIN) {
            createAgentChannel(domain, baseKey, index = (0 until MAX_AGENT_CHANNELS_PER_DOMAIN).first { i -> holders.none { it.key == "$baseKey#agent-$i" } }).also { holders += it }
        } else {
            selected ?: holders.first()
        }

        // The count rises before the lease is returned, so each stream lease needs one matching
        // release.
        holder.activeStreams.incrementAndGet()
        DebugLog.log(
            "OA",
            "acquireAgentStreamChannel key=${holder.key}, active=${holder.activeStreams.get()}, poolSize=${holders.size}"
        )
        return ChannelLease(holder.key, holder.channel, ChannelPurpose.AGENT_STREAM)
    }

    private fun createAgentChannel(domain: String, baseKey: String, index: Int): AgentChannelHolder {
        val key = "$baseKey#agent-$index"
        val existing = channels[key]
        // Reuses a live channel already stored under this key instead of opening a second one.
        val channel = if (existing != null && !existing.isShutdown && !existing.isTerminated) {
            existing
        } else {
            ManagedChannelBuilder.forAddress(domain, 443)
                .useTransportSecurity()
                .maxInboundMessageSize(10 * 1024 * 1024)
                .keepAliveTime(30, TimeUnit.SECONDS)
                .keepAliveTimeout(10, TimeUnit.SECONDS)
                .keepAliveWithoutCalls(true)
                .idleTimeout(30, TimeUnit.MINUTES)
                .enableRetry()
                .maxRetryAttempts(3)
                .build()
                .also {
                    channels[key] = it
                }
        }
        return AgentChannelHolder(key = key, channel = channel)
    }

    /**
     * Unknown keys, domains or holders return quietly. The port only builds the base key, so a
     * port other than 443 never matches a holder made by acquire, and a shared lease key matches
     * no holder.
     */
    fun releaseAgentChannel(domain: String, port: Int = 443, holderKey: String?) {
        if (holderKey.isNullOrEmpty()) {
            return
        }
        val baseKey = "$domain:$port"
        val holders = agentHolders[baseKey] ?: return
        val holder = holders.firstOrNull { it.key == holderKey } ?: return
        // decrement without going below zero, retrying on concurrent updates
        var current: Int
        var newValue: Int
        do {
            current = holder.activeStreams.get()
            // Clamps at zero, so an extra release on an idle channel leaves the count at 0.
            newValue = if (current > 0) current - 1 else 0
        } while (!holder.activeStreams.compareAndSet(current, newValue))
        DebugLog.log(
            "OA",
            "releaseAgentStreamChannel key=${holder.key}, active=$newValue, poolSize=${holders.size}"
        )
        trimIdleAgentChannels(baseKey, holders)
    }

    private fun trimIdleAgentChannels(baseKey: String, holders: MutableList<AgentChannelHolder>) {
        if (holders.size <= 1) {
            return
        }
        // Example: counts [0, 1, 0] make agent-0 and agent-2 removable, and both go because the
        // list stays above one, leaving only the busy channel; with [0, 0] only the first is
        // removed.
        val removable = holders.filter { it.activeStreams.get() == 0 }
        removable.forEach { holder ->
            if (holders.size <= 1) {
                return@forEach
            }
            holders.remove(holder)
            channels.remove(holder.key)?.let { channel ->
                try {
                    channel.shutdown()
                    // Waits up to one second per removed channel on the releasing thread, so a
                    // release can block that long.
                    channel.awaitTermination(1, TimeUnit.SECONDS)
                } catch (e: Exception) {
                    // shutdown failures are ignored
                }
            }
            DebugLog.log("OA", "trimIdleAgentChannels remove key=${holder.key}")
        }
        if (holders.isEmpty()) {
            agentHolders.remove(baseKey)
        }
    }

    internal data class ChannelLease(
        val key: String,
        val channel: ManagedChannel,
        val purpose: ChannelPurpose,
    )

    private data class AgentChannelHolder(
        val key: String,
        val channel: ManagedChannel,
        val activeStreams: AtomicInteger = AtomicInteger(0),
    )
}
