/*
 * Forwards each stream response to the listener. On error it first marks the owning client failed,
 * so AgentAsr.write rebuilds the connection. Server completion is ignored.
 */
package com.peldenix.oa

import aiAgent.AiAgent

import io.grpc.stub.StreamObserver

internal class StreamResponseObserver(
    private val listener: AgentStreamClient.ResponseListener,
    private val client: AgentStreamClient,
) : StreamObserver<AiAgent.AgentStreamResp> {

    override fun onCompleted() {
        // 服务器完成流
    }

    override fun onError(t: Throwable) {
        client.failed = true
        listener.onError(t)
    }

    override fun onNext(response: AiAgent.AgentStreamResp) {
        listener.onResponse(response)
    }
}
