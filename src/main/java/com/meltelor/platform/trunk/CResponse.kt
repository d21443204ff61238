/*
 * Gson response envelope: code reads "code" or "status", msg reads "msg" or "message", data reads
 * "result" or "data".
 */
package com.meltelor.platform.trunk

import com.google.gson.annotations.SerializedName

data class CResponse<T>(
    @SerializedName(value = "code", alternate = ["status"])
    val code: Int,
    @SerializedName(value = "msg", alternate = ["message"])
    val msg: String? = null,
    @SerializedName(value = "result", alternate = ["data"])
    val data: T,
)
