/*
 * Exposes agent listing, detail, depot, operate and product queries as asynchronous gRPC calls,
 * plus setup through OaInitializer. Each method builds a protobuf request from its arguments and
 * the ids held in InitState. Agent calls use the stub that AgentStubCache keeps for the domain,
 * while queryProducts builds a device stub over the shared channel from AgentChannelPool. The stub
 * is wrapped with a HeaderInterceptor for that one call. The returned future is bound to a
 * callback object that turns the response into the caller's lambdas.
 */
package com.peldenix.oa

import agentConfig.AgentConfigOuterClass
import android.content.Context
import com.peldenix.oa.core.agent.data.AgentInfo
import com.peldenix.oa.core.data.DebugMode
import com.peldenix.oa.core.data.DepotType
import com.peldenix.oa.core.data.OperateType
import com.peldenix.oa.core.init.data.InitConfig
import com.peldenix.oa.core.init.data.ProductInfo
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.MoreExecutors
import device.DeviceOuterClass

/**
 * Every call reads DomainRouter.getDomain() at call time, so a domain change takes effect on the next
 * request. Results arrive only through the onSuccess or onFailure lambdas.
 */
object OTek {

    fun setDebug(mode: DebugMode) {
        // This assigns a single global field, so the mode applies to all later logging through
        // DebugLog, not only to this facade.
        DebugLog.debugMode = mode
    }

    fun initialize(context: Context, config: InitConfig, onSuccess: () -> Unit, onFailure: (code: Int, message: String) -> Unit) {
        // Delegates entirely; the facade adds no checks of its own before OaInitializer runs.
        OaInitializer.initialize(context, config, onSuccess, onFailure)
    }

    fun loadAgentDetail(language: String, agentCode: String, onSuccess: (agentInfo: AgentInfo) -> Unit, onFailure: (code: Int, message: String) -> Unit) {
        val host = DomainRouter.getDomain()
        val stub = AgentStubCache.stubFor(host)
        val request = AgentConfigOuterClass.AgentDetailedReq.newBuilder()
            .setChannelId(InitState.channelId)
            .setDeviceId(InitState.deviceId)
            .setAgentCode(agentCode)
            .setLanguage(language).build()
        val callback = AgentDetailCallback(onSuccess, onFailure)
        // withInterceptors returns a new stub for this call only, so the cached stub keeps no
        // header settings between requests.
        val query = stub.stub
            .withInterceptors(HeaderInterceptor(language, 2))
        val future = query.getAgentDetailed(request)
        // With directExecutor, the callback runs on whichever thread completes the future, usually
        // a gRPC thread, or right here if the future is already done, so lambdas that touch UI
        // must switch threads themselves.
        Futures.addCallback(
            future,
            AgentDetailFutureCallback(callback),
            MoreExecutors.directExecutor()
        )
    }

    fun loadAgents(language: String, pageNum: Int, pageSize: Int, onSuccess: (total: Int, pages: Int, agentList: List<AgentInfo>) -> Unit, onFailure: (code: Int, message: String) -> Unit) {
        val host = DomainRouter.getDomain()
        val stub = AgentStubCache.stubFor(host)
        val request = AgentConfigOuterClass.GetAllAgentReq.newBuilder()
            .setChannelId(InitState.channelId)
            .setLanguage(language)
            .setPageSize(pageSize)
            .setPageNum(pageNum).build()
        val callback = AgentListCallback(onSuccess, onFailure)
        val query = stub.stub
            .withInterceptors(HeaderInterceptor(language, 2))
        val future = query.getAllAgent(request)
        Futures.addCallback(
            future,
            AgentListFutureCallback(callback),
            MoreExecutors.directExecutor()
        )
    }

    fun loadDepotAgents(language: String, pageNum: Int, pageSize: Int, depotType: DepotType, onSuccess: (total: Int, pages: Int, agentList: List<AgentInfo>) -> Unit, onFailure: (code: Int, message: String) -> Unit) {
        val host = DomainRouter.getDomain()
        val stub = AgentStubCache.stubFor(host)
        val request = AgentConfigOuterClass.GetAgentDepotReq.newBuilder()
            .setChannelId(InitState.channelId)
            .setDeviceId(InitState.deviceId)
            .setLanguage(language)
            .setPageSize(pageSize)
            .setPageNum(pageNum)
            .setDepotType(AgentConfigOuterClass.DepotType.forNumber(depotType.value))
                .build()
        // AgentDepotCallback reads the answer through an AgentListCallback, as the depot list
        // answers like the full agent list.
        val callback = AgentDepotCallback(onSuccess, onFailure)
        val query = stub.stub
            .withInterceptors(HeaderInterceptor(language, 2))
        val future = query.getAgentDepot(request)
        Futures.addCallback(
            future,
            AgentDepotFutureCallback(callback),
            MoreExecutors.directExecutor()
        )
    }

    fun operateAgent(operateType: OperateType, agentCodes: List<String>, onSuccess: (success: Boolean) -> Unit, onFailure: (code: Int, message: String) -> Unit) {
        val host = DomainRouter.getDomain()
        val stub = AgentStubCache.stubFor(host)
        val request = AgentConfigOuterClass.AgentOperateReq.newBuilder()
            .setChannelId(InitState.channelId)
            .setDeviceId(InitState.deviceId)
            .addAllAgentCodeList(agentCodes)
            .setOperateType(AgentConfigOuterClass.OperateType.forNumber(operateType.value))
            .build()
        val callback = AgentOperateCallback(onSuccess, onFailure)
        val query = stub.stub
            .withInterceptors(HeaderInterceptor(null, 3))
        val future = query.agentOperate(request)
        Futures.addCallback(
            future,
            AgentOperateFutureCallback(callback),
            MoreExecutors.directExecutor()
        )
    }

    fun queryProducts(onSuccess: (productList: List<ProductInfo>) -> Unit, onFailure: (code: Int, message: String) -> Unit) {
        DebugLog.log(ProductTags.TAG, "queryProducts")
        val host = DomainRouter.getDomain()
        // Shared leases carry no stream count, so nothing needs releasing after this call.
        val lease = AgentChannelPool.acquire(host, AgentChannelPool.ChannelPurpose.SHARED)
        // A new device stub is built on each call, but the channel under it is the cached shared
        // one for this domain.
        val deviceStub = DeviceChannelStub(
            lease.channel
        )
        val request = DeviceOuterClass.DeviceSubReq.newBuilder()
            .setAppUuid(InitState.config?.appUuid ?: "")
            .setDeviceId(InitState.deviceId)
            .setChannelId(InitState.channelId)
            .build()
        val callback = ProductListCallback(onSuccess, onFailure)
        val call = deviceStub.stub
            .withInterceptors(HeaderInterceptor(null, 3))
        val future = call.deviceSub(request)
        Futures.addCallback(
            future,
            ProductListFutureCallback(callback),
            MoreExecutors.directExecutor()
        )
    }
}
