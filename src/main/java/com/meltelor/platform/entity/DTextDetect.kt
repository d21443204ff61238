package com.meltelor.platform.entity

import com.google.gson.annotations.SerializedName

/**
 * 语言检测识别结果
 */
data class DTextDetect(
    /**
     * 语言标识
     */
    @SerializedName("language")
    val isoCode: String,
    /**
     * 文本内容
     */
    val text: String
)
