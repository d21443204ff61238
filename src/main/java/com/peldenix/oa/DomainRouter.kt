/*
 * Resolves which service host to use for a channel. initRouter checks the config, decrypts appKey
 * into JSON that names the channel and a domain, then asks that domain's router over gRPC. A
 * response with code 0 is kept in the in-memory currentDomain, which getDomain reads, and in
 * preferences keyed by channel, so restoreDomain can bring it back later without a network call.
 * If the first request fails at the transport level, initRouter tries once more through
 * requestRouterWithCallback against the JSON's sub_domain, when that field is present. The caller
 * gets the outcome through a callback that carries the server's code, or
 * ErrorCode.UNABLE_TO_ACCESS_SERVER_CODE when no server could be reached.
 */
package com.peldenix.oa

import android.content.Context
import com.peldenix.oa.core.data.ErrorCode
import com.peldenix.oa.core.init.data.InitConfig
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject
import router.RouterOuterClass.RouterChoiceReq
import router.RouterOuterClass.RouterChoiceRes

object DomainRouter {
    private val TAG = DomainRouter::class.simpleName ?: "OA"

    // Current resolved domain (cached in memory)
    private val currentDomain = AtomicReference("")

    /**
     * Validation errors are thrown from this call before any request is sent. Only the network
     * outcome goes through callback, and it runs on whatever thread completes the gRPC future.
     */
    fun initRouter(context: Context, config: InitConfig, callback: (Int, Result<String>) -> Unit) {
        if (config.appKey.isEmpty()) {
            throw IllegalArgumentException("appKey cannot be empty")
        }

        if (config.channelId.isEmpty()) {
            throw IllegalArgumentException("channelId cannot be empty")
        }

        // The channelId bytes are passed as the second argument to decrypt, and a null result
        // becomes an IllegalArgumentException.
        val decryptedAppKey = AesGcmCipher.decrypt(config.appKey, config.channelId.toByteArray())
            ?: throw IllegalArgumentException("appKey validation failed")

        // The decrypted text must be a JSON object, or the org.json constructor throws
        // JSONException out of this method. A missing channel_id reads as an empty string and so
        // can never match the non-empty config.channelId.
        val jsonObject = JSONObject(decryptedAppKey)
        if (jsonObject.optString("channel_id") != config.channelId) {
            throw IllegalArgumentException("Parameter error, please use the correct parameters, if still unable to resolve, please contact technical support.")
        }

        val domain = jsonObject.optString("domain")
        if (domain.isEmpty()) {
            throw IllegalArgumentException("Parameter error, domain is empty, if still unable to resolve, please contact technical support.")
        }

        DebugLog.log(TAG, "Router for url: $domain, channelId: ${InitState.channelId},  deviceId: ${InitState.deviceId}")

        // The request takes deviceId and channelId from InitState rather than from config, so
        // InitState must already hold the values to send.
        val client = RouterClient.Factory.forHost(domain)
        val request = RouterChoiceReq.newBuilder()
            .setDeviceId(InitState.deviceId)
            .setChannelId(InitState.channelId)
            .build()

        // This local class closes over context, config, jsonObject and callback, and it is invoked
        // once, when the route future completes.
        class InitRouteCallback : (Result<RouterChoiceRes>) -> Unit {
            override fun invoke(result: Result<RouterChoiceRes>) {
                result.fold(
                    onSuccess = { response ->
                        if (response.code == 0) {
                            val router = response.data.router
                            currentDomain.set(router)
                            saveDomain(context, config.channelId, router)
                            DebugLog.log(TAG, "Router success: $router")
                            callback(response.code, Result.success(router))
                        } else {
                            callback(response.code, Result.failure(Exception("Router failed: ${response.info}")))
                        }
                    },
                    onFailure = { e ->
                        DebugLog.log(TAG, "Router failed", e)
                        val subDomain = jsonObject.optString("sub_domain")
                        if (subDomain.isNotEmpty()) {
                            requestRouter(context, config.channelId, subDomain, callback)
                            return@fold
                        }
                        // Network error: 1200 Unable to access server
                        callback(ErrorCode.UNABLE_TO_ACCESS_SERVER_CODE, Result.failure(Exception("Router failed: Unable to access server")))
                    },
                )
            }
        }
        client.requestRoute(request, InitRouteCallback(),)
    }

    private fun saveDomain(context: Context, channelId: String, domain: String) {
        saveDomainToCache(context, channelId, domain)
    }

    private fun requestRouter(context: Context, channelId: String, url: String, callback: (Int, Result<String>) -> Unit) {
        requestRouterWithCallback(context, channelId, url, callback)
    }

    /**
     * Request router discovery from url.
     */
    fun requestRouterWithCallback(
        context: Context,
        channelId: String,
        url: String,
        callback: (Int, Result<String>) -> Unit,
    ) {
        // Unlike initRouter, this method does no appKey validation, and any transport failure is
        // reported directly as UNABLE_TO_ACCESS_SERVER_CODE.
        DebugLog.log(TAG, "Router for url: $url, channelId: ${InitState.channelId},  deviceId: ${InitState.deviceId}")

        val client = RouterClient.Factory.forHost(url)
        val request = RouterChoiceReq.newBuilder()
            .setDeviceId(InitState.deviceId)
            .setChannelId(InitState.channelId)
            .build()

        class RouteCallback : (Result<RouterChoiceRes>) -> Unit {
            override fun invoke(result: Result<RouterChoiceRes>) {
                result.fold(
                    onSuccess = { response ->
                        if (response.code == 0) {
                            val router = response.data.router
                            currentDomain.set(router)
                            // The cache key uses the channelId parameter, which can differ from
                            // InitState.channelId sent in the request.
                            saveDomain(context, channelId, router)
                            DebugLog.log(TAG, "Router name: $router")
                            callback(response.code, Result.success(router))
                        } else {
                            callback(response.code, Result.failure(Exception("Router failed: ${response.info}")))
                        }
                    },
                    onFailure = { e ->
                        DebugLog.log(TAG, "Router failed", e)
                        // Network error: 1200 Unable to access server
                        callback(ErrorCode.UNABLE_TO_ACCESS_SERVER_CODE, Result.failure(Exception("Router failed: Unable to access server")))
                    },
                )
            }
        }

        // Request route
        client.requestRoute(request, RouteCallback())
    }

    /**
     * Get current resolved domain.
     * Returns empty string if not resolved yet.
     */
    fun getDomain(): String {
        // Reflects the latest successful route or restoreDomain call. If several of these run
        // concurrently, the last set wins.
        return currentDomain.get()
    }

    /**
     * Get current domain as AtomicReference (for internal use).
     */
    fun getCurrentDomain(): AtomicReference<String> {
        // This is the live reference, so a set by any caller changes what getDomain returns for
        // everyone.
        return currentDomain
    }

    /**
     * Save domain to cache.
     */
    fun saveDomainToCache(context: Context, channelId: String, domain: String) {
        // For example, channelId abc gives the key tek_domain_abc. Each channel therefore caches
        // its own domain, and a later success overwrites the earlier one.
        val key = "tek_domain_$channelId"
        PrefsStore.put(context, key, domain)
        DebugLog.log(TAG, "saveDomainToCache: $domain, key: $key")
    }

    /**
     * Get cached domain.
     */
    fun loadCachedDomain(context: Context, channelId: String): String? {
        val key = "tek_domain_$channelId"
        val prefs = PrefsStore.prefs(context)
        val domain = prefs.getString(key, "") ?: ""
        DebugLog.log(TAG, "getCachedDomain: $domain, key: $key")
        // A stored empty string and an absent key both come back as null.
        return domain.ifEmpty { null }
    }

    /**
     * Restore cached domain.
     */
    fun restoreDomain(context: Context, channelId: String): Boolean {
        val cachedDomain = loadCachedDomain(context, channelId)
        // When nothing is cached, this returns false and leaves currentDomain as it was, so a
        // domain already resolved in memory survives.
        if (!cachedDomain.isNullOrEmpty()) {
            currentDomain.set(cachedDomain)
            return true
        }
        return false
    }

    @JvmStatic
    fun getTag(): String = TAG
}
