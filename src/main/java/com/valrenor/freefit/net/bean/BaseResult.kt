package com.valrenor.freefit.net.bean

/**
 * 服务器返回数据的基类
 */

data class BaseResult<out T>(val resultStatus: Boolean,
                             val errorCode: String,
                             val errorMessage : String,
                             val resultData: T)
