/*
 * Builds a bilingual session whose BilingualRecognitionHandler shares its context and config. It
 * creates a stream client for the routed domain and starts it with the handler as listener. The
 * session is returned to the caller.
 */
package com.peldenix.oa.core.bilingual

import android.content.Context

import com.peldenix.oa.AgentStreamClient
import com.peldenix.oa.BilingualRecognitionHandler
import com.peldenix.oa.BilingualSession
import com.peldenix.oa.DomainRouter
import com.peldenix.oa.core.bilingual.data.BilingualConfig

object BilingualFactory {
    fun create(context: Context, bilingualConfig: BilingualConfig): IBilingual<BilingualConfig, BilingualCallback> {
        val bilingualSession = BilingualSession(context, bilingualConfig)
        val recognitionHandler = BilingualRecognitionHandler(bilingualSession.context, bilingualSession.config)
        bilingualSession.handler = recognitionHandler
        // Unlike the ASR factory, the domain goes to the client factory unchecked, with no empty
        // test here.
        val client: AgentStreamClient = AgentStreamClient.AgentStreamClientFactory.create(DomainRouter.getDomain())
        recognitionHandler.client = client
        client.start(recognitionHandler.config.inputLanguage, recognitionHandler.config.agentCode, recognitionHandler)
        return bilingualSession
    }
}
