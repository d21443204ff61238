package com.meltelor.platform.intef

/**
 * 请求回应相关的基类回调
 */
interface DResultListener {

    /**
     * 上传开始
     */
    fun onStart() {

    }

    /**
     * 传原始响应数据的
     */
    fun onSourceResponse(data: String) {

    }

    /**
     * 完成
     */
    fun onFinish() {

    }

    /**
     * 错误
     */
    fun onError(code: Int, message: String) {

    }
}
