/*
 * Handles a background domain refresh. On success it warms up the shared and agent-stream channels
 * for the domain read back from DomainRouter, not the delivered URL, and logs. On failure it only
 * logs the code.
 */
package com.peldenix.oa

internal object DomainFetchCallback : (Int, Result<String>) -> Unit {
    fun onDomainResult(code: Int, result: Result<String>) {
        result.onSuccess { url ->
            // Domain fetched in background, update internal domain
            // Does NOT reset Config
            AgentChannelPool.warmUpShared(DomainRouter.getDomain())
            AgentChannelPool.warmUpAgentStream(DomainRouter.getDomain())
            DebugLog.log(OaInitializer.tag, "Background fetchDomain updated domain to: $url")
        }.onFailure { error ->
            DebugLog.log(OaInitializer.tag, "Background fetchDomain failed: $code", error)
        }
    }

    override fun invoke(code: Int, result: Result<String>) {
        onDomainResult(code, result)
    }
}
