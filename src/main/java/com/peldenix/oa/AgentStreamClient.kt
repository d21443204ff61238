/*
 * Wraps one bidirectional gRPC stream to the agent service over a channel leased from
 * AgentChannelPool. start opens the stream, finishing any previous one, and wires responses to a
 * ResponseListener through StreamResponseObserver, which sets failed on error. AgentAsr polls
 * isFailed and isChannelClosed to decide when to rebuild the client. close ends the request stream
 * and hands agent-stream leases back to the pool.
 */
package com.peldenix.oa

import aiAgent.AgentGrpc
import aiAgent.AiAgent

import io.grpc.ManagedChannel
import io.grpc.stub.StreamObserver

import java.util.concurrent.atomic.AtomicInteger

internal class AgentStreamClient(
    private val channel: ManagedChannel,
    private val lease: AgentChannelPool.ChannelLease?,
    private val host: String?,
    private val port: Int?,
    private val instanceId: Int,
) {

    companion object {
        /**
         * Shared across instances; incrementAndGet gives the first client id 1.
         */
        private val instanceCounter = AtomicInteger(0)
    }

    private val agentStub: AgentGrpc.AgentStub = AgentGrpc.newStub(channel)

    @Volatile
    private var requestObserver: StreamObserver<AiAgent.AgentStreamReq>? = null

    /**
     * Written from the gRPC callback thread and read by the audio-writing thread, hence volatile.
     */
    @Volatile
    var failed: Boolean = false

    fun close() {
        // 先完成请求流
        requestObserver?.onCompleted()
        requestObserver = null

        val targetHost = host
        val targetPort = port
        if (targetHost == null || targetPort == null) {
            return
        }

        // 通过 lease 释放 channel
        val currentLease = lease
        synchronized(AgentChannelPool) {
            // Only agent-stream leases go back to the pool; other leases are left unreleased.
            if (currentLease != null && currentLease.purpose == AgentChannelPool.ChannelPurpose.AGENT_STREAM) {
                AgentChannelPool.releaseAgentChannel(targetHost, targetPort, currentLease.key)
            }
        }
    }

    fun describe(): String {
        return "grpcInstanceId=$instanceId, leaseKey=${lease?.key ?: "none"}, channelHash=${System.identityHashCode(channel)}"
    }

    fun sendRequest(request: AiAgent.AgentStreamReq) {
        // Does nothing before start or after close, because the observer is null then.
        requestObserver?.onNext(request)
    }

    fun start(inputLanguage: String, agentCode: String, responseListener: ResponseListener) {
        requestObserver?.onCompleted()
        failed = false
        val observer = StreamResponseObserver(responseListener, this)
        // The interceptor attaches headers built from this language and agent code to the new
        // stream.
        requestObserver = agentStub.withInterceptors(HeaderInterceptor(inputLanguage, agentCode)).streamAgentV2(observer)
    }

    interface ResponseListener {
        fun onResponse(response: AiAgent.AgentStreamResp)
        fun onError(t: Throwable)
    }

    fun isFailed(): Boolean = failed

    fun isChannelClosed(): Boolean = channel.isShutdown || channel.isTerminated

    object AgentStreamClientFactory {
        fun create(domain: String): AgentStreamClient {
            // 从连接池获取 channel
            val lease = AgentChannelPool.acquire(domain, AgentChannelPool.ChannelPurpose.AGENT_STREAM)
            return AgentStreamClient(
                channel = lease.channel,
                lease = lease,
                host = domain,
                port = 443,
                instanceId = AgentStreamClient.instanceCounter.incrementAndGet(),
            )
        }
    }
}
