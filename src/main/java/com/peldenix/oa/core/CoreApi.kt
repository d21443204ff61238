/*
 * Returns the SF info list, from the in-memory cache when it holds any entries and otherwise by an
 * asynchronous stub call. The network path takes a shared channel for the current domain from the
 * agent channel pool, builds a config request carrying the channel ID, and passes the resulting
 * future to a callback adapter that calls onSuccess or onFailure.
 */
package com.peldenix.oa.core

import com.peldenix.oa.AgentChannelPool
import com.peldenix.oa.CallbackAdapter
import com.peldenix.oa.ChannelStubs
import com.peldenix.oa.InitState
import com.peldenix.oa.DomainRouter
import com.peldenix.oa.HeaderInterceptor
import com.peldenix.oa.SfInfoCallback
import com.peldenix.oa.core.sf.SFInfo
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.MoreExecutors
import thirdConfig.ThirdConfigOuterClass

/**
 * 核心能力单例入口。
 */
object CoreApi {

    /**
     * 拉取 SF 信息。
     * 命中内存缓存时同步回调；未命中则通过网络拉取。
     */
    fun pullSFInfo(onSuccess: (List<SFInfo>) -> Unit, onFailure: (Int, String) -> Unit) {
        val cached = InitState.sfInfoCache.get()
        // An empty cached list counts as a miss. A non-empty one is delivered synchronously on the
        // caller's thread.
        if (cached != null && cached.isNotEmpty()) {
            onSuccess(cached)
            return
        }

        val domain = DomainRouter.getDomain()
        // The lock is the pool object's own monitor, so only one thread at a time acquires a
        // channel from it.
        val channel = synchronized(AgentChannelPool) {
            AgentChannelPool.acquire(domain, AgentChannelPool.ChannelPurpose.SHARED).channel
        }
        val stubs = ChannelStubs(channel)

        val request = ThirdConfigOuterClass.GetOssConfigReq.newBuilder()
            .setChannelId(InitState.channelId())
            .build()

        val callback: SfInfoCallback = SfInfoCallback(onSuccess, onFailure)
        val pullPhoneSystemInfoCall = stubs.sfStub
            .withInterceptors(HeaderInterceptor(null, 3))
            .getOssConfig(request)
        // With directExecutor, the callback runs on the thread that completes the future, or on
        // this thread if the future is already done. The caller may therefore get its result on a
        // different thread than on the cached path.
        Futures.addCallback(
            pullPhoneSystemInfoCall,
            CallbackAdapter(callback),
            MoreExecutors.directExecutor()
        )
    }

}
