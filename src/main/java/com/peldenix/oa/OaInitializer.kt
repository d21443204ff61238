package com.peldenix.oa

import android.content.Context
import android.text.TextUtils
import com.peldenix.oa.core.init.data.InitConfig

object OaInitializer {
    /**
     * Initialize
     *
     * @param context Android Application Context.
     * @param config Initialization config.
     *
     *                     1. If the `appKey` differs from the stored one, the SDK fetches the domain from the backend again.
     *                     2. If the `appKey` is unchanged and a cached domain is available, the cached domain is used and refreshed in the background.
     * @param onSuccess Operation's success callback.
     * @param onFailure Operation's failure callback. Includes `code` for the error, and the error's stack trace.
     */
    fun initialize(
        context: Context,
        config: InitConfig,
        onSuccess: () -> Unit,
        onFailure: (code: Int, description: String) -> Unit,
    ) {
        DebugLog.log(TAG, "initialize start time: ${System.nanoTime()}")

        // Set static config for device.
        InitState.setup(context, config)

        // The comparison is null-safe, and a missing stored key never equals a non-null appKey.
        val isSameKey = TextUtils.equals(
            InitState.getStoredAppKey(context),
            config.appKey
        )

        // Device can cache domain
        // 1. first time installation or reinstall the app, there is no local domain.
        // 2. appKey changed, the previous local domain is not reused.
        if (isSameKey && DomainRouter.restoreDomain(context, config.channelId)) {
            // Can complete without async waiting and waste of resources.
            DebugLog.log(TAG, "Using cached domain: ${DomainRouter.getDomain()}")
            // Only the shared channel is warmed here, and onSuccess fires synchronously before the
            // background refresh starts.
            AgentChannelPool.warmUpShared(DomainRouter.getDomain())
            onSuccess()
            // Unconditionally refresh domain in the background
            DomainRouter.initRouter(context, config, DomainFetchCallback)
            return
        }

        DebugLog.log(TAG, "Using new domain")
        val onFetchDomain: (code: Int, Result<String>) -> Unit = { code, result ->
            result.onSuccess { url ->
                DebugLog.log(TAG, "Router onSuccess time: ${System.nanoTime()}，url: $url")

                // Only update if the key was changed
                if (!isSameKey) {
                    // The key is stored only after a successful fetch. After a failed fetch the
                    // old key stays, and the next start fetches again.
                    InitState.storeAppKey(context, config.appKey)
                }

                // Warm up channels after success
                AgentChannelPool.warmUpShared(DomainRouter.getDomain())
                AgentChannelPool.warmUpAgentStream(DomainRouter.getDomain())
                onSuccess()
            }.onFailure { error ->
                DebugLog.log(TAG, "Router onFailure time: ${System.nanoTime()}")
                DebugLog.log(TAG, "Router onFailure: ${error.stackTraceToString()}")
                // The router's code is passed through, and the full stack trace becomes the
                // description.
                onFailure(code, error.stackTraceToString())
            }
        }

        DomainRouter.initRouter(context, config, onFetchDomain)
    }

    /**
     * This exposes the private TAG to other classes in the module.
     */
    internal val tag: String
        get() = TAG

    /**
     * The tag falls back to "OA" when the class has no simple name.
     */
    private val TAG = this::class.simpleName ?: "OA"
}
