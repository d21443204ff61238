package com.peldenix.oa

import agentConfig.AgentConfigOuterClass
import com.peldenix.oa.core.agent.data.AgentInfo
import com.peldenix.oa.core.data.ErrorCode
import com.peldenix.oa.core.init.data.ProductInfo
import model.common.CommonModelOuterClass

internal object AgentManager {
    const val TAG = "AgentManager"
}

internal object ProductTags {
    const val TAG = "ProductManager"
}

/**
 * The depot list answers like the full agent list.
 */
internal class AgentDepotCallback(
    onSuccess: (currentPage: Int, totalPage: Int, agents: List<AgentInfo>) -> Unit,
    onFailure: (code: Int, description: String) -> Unit,
) : (Result<AgentConfigOuterClass.GetAllAgentRes>) -> Unit {
    private val list = AgentListCallback(onSuccess, onFailure)

    override fun invoke(result: Result<AgentConfigOuterClass.GetAllAgentRes>) = list(result)
}

internal class AgentOperateCallback(
    private val onSuccess: (success: Boolean) -> Unit,
    private val onFailure: (code: Int, description: String) -> Unit,
) : (Result<AgentConfigOuterClass.AgentOperateRes>) -> Unit {
    override fun invoke(result: Result<AgentConfigOuterClass.AgentOperateRes>) {
        result.onSuccess { res ->
            if (res.code == 0) onSuccess(true) else onFailure(res.code, res.info)
        }.onFailure { error ->
            DebugLog.log(AgentManager.TAG, "Failed operate agent", error)
            onFailure(ErrorCode.UNABLE_TO_ACCESS_SERVER_CODE, "Unable to access server")
        }
    }
}

internal object ProductManager {
    fun handleProductResult(
        result: Result<CommonModelOuterClass.ProductInfo>,
        onSuccess: (List<ProductInfo>) -> Unit,
        onFailure: (code: Int, description: String) -> Unit,
    ) {
        result.onSuccess { res ->
            if (res.code == 0) {
                onSuccess(res.productsList.map { ProductInfo(it.source, it.type, it.remNum, it.expireAt, it.payMark) })
            } else {
                onFailure(res.code, res.info)
            }
        }.onFailure { error ->
            DebugLog.log(ProductTags.TAG, "Failed query products", error)
            onFailure(ErrorCode.UNABLE_TO_ACCESS_SERVER_CODE, "Unable to access server")
        }
    }
}
