package com.peldenix.oa

import agentConfig.AgentConfigOuterClass
import com.google.common.util.concurrent.FutureCallback
import model.common.CommonModelOuterClass

/**
 * Turns a gRPC future's outcome into the Result the callbacks take.
 */
internal open class ResultFutureCallback<T>(private val callback: (Result<T>) -> Unit) : FutureCallback<T> {
    override fun onSuccess(result: T) {
        callback(Result.success(result))
    }

    override fun onFailure(t: Throwable) {
        callback(Result.failure(t))
    }
}

internal class AgentDetailFutureCallback(callback: (Result<AgentConfigOuterClass.AgentDetailedRes>) -> Unit) :
    ResultFutureCallback<AgentConfigOuterClass.AgentDetailedRes>(callback)

internal class AgentListFutureCallback(callback: (Result<AgentConfigOuterClass.GetAllAgentRes>) -> Unit) :
    ResultFutureCallback<AgentConfigOuterClass.GetAllAgentRes>(callback)

internal class AgentDepotFutureCallback(callback: (Result<AgentConfigOuterClass.GetAllAgentRes>) -> Unit) :
    ResultFutureCallback<AgentConfigOuterClass.GetAllAgentRes>(callback)

internal class AgentOperateFutureCallback(callback: (Result<AgentConfigOuterClass.AgentOperateRes>) -> Unit) :
    ResultFutureCallback<AgentConfigOuterClass.AgentOperateRes>(callback)

internal class ProductListFutureCallback(callback: (Result<CommonModelOuterClass.ProductInfo>) -> Unit) :
    ResultFutureCallback<CommonModelOuterClass.ProductInfo>(callback)
