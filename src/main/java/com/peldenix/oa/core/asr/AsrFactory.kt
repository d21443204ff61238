/*
 * Builds a speech recognizer by pairing an AgentAsr with an AsrSession that shares its context and
 * config, then starting a stream client for the routed domain with the session as its listener.
 */
package com.peldenix.oa.core.asr

import android.content.Context
import android.text.TextUtils

import com.peldenix.oa.AgentAsr
import com.peldenix.oa.AgentStreamClient
import com.peldenix.oa.AsrSession
import com.peldenix.oa.DomainRouter
import com.peldenix.oa.core.asr.data.AsrConfig

object AsrFactory {
    fun create(context: Context, asrConfig: AsrConfig): IAsr<AsrConfig, AsrCallback> {
        val agentAsr = AgentAsr(context, asrConfig)
        val asrSession = AsrSession(agentAsr.context, agentAsr.config)
        agentAsr.session = asrSession
        // A null or empty domain throws IllegalStateException before any client is created, so the
        // domain must be set beforehand.
        if (!TextUtils.isEmpty(DomainRouter.getDomain())) {
            asrSession.client = AgentStreamClient.AgentStreamClientFactory.create(DomainRouter.getDomain())
            asrSession.client?.start(asrSession.config.inputLanguage, asrSession.config.agentCode, asrSession)
        } else {
            throw IllegalStateException("No initialized")
        }
        return agentAsr
    }
}
