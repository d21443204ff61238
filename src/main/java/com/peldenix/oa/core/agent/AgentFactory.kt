/*
 * Creates an agent by building the client, attaching a model made from the client's own context
 * and config, and connecting that model before returning the client.
 */
package com.peldenix.oa.core.agent

import android.content.Context
import com.peldenix.oa.AgentModel
import com.peldenix.oa.OaAgentClient
import com.peldenix.oa.core.agent.data.AgentConfig

/**
 * Agent 实例创建工厂：配置由调用方指定，工厂不读 SP。
 */
object AgentFactory {
    fun create(context: Context, agentConfig: AgentConfig): AgentApi {
        val client = OaAgentClient(context, agentConfig)
        val model = AgentModel(client.context, client.agentConfig)
        client.model = model
        model.connect()
        return client
    }
}
