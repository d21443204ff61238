/*
 * Sends RouterChoice requests over gRPC. The Factory takes a shared channel for the host from
 * AgentChannelPool, and requestRoute makes an asynchronous call on a future stub and passes the
 * outcome to a Kotlin callback through RouteFutureCallback.
 */
package com.peldenix.oa

import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import io.grpc.ManagedChannel
import java.util.concurrent.TimeUnit
import router.RouterGrpc
import router.RouterGrpc.RouterFutureStub
import router.RouterOuterClass.RouterChoiceReq
import router.RouterOuterClass.RouterChoiceRes

class RouterClient(
    channel: ManagedChannel,
) {
    private val stub: RouterFutureStub = RouterGrpc.newFutureStub(channel)

    fun requestRoute(
        request: RouterChoiceReq,
        callback: (Result<RouterChoiceRes>) -> Unit,
    ) {
        val headerInterceptor = HeaderInterceptor()
        val future: ListenableFuture<RouterChoiceRes> = stub
            .withInterceptors(headerInterceptor)
            .withDeadlineAfter(30L, TimeUnit.SECONDS)
            .routerChoice(request)

        // directExecutor runs the callback on the thread that completes the future, so callbacks
        // should not block.
        Futures.addCallback(
            future,
            RouteFutureCallback(callback),
            MoreExecutors.directExecutor(),
        )
    }

    object Factory {
        fun forHost(host: String): RouterClient {
            val channel = synchronized(AgentChannelPool) {
                AgentChannelPool.acquire(host, AgentChannelPool.ChannelPurpose.SHARED).channel
            }
            return RouterClient(channel)
        }
    }
}
