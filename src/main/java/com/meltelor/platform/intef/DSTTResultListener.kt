/*
 * String result listener with optional callbacks for a completed file path and chunked responses;
 * onResponse(data) stays abstract.
 */
package com.meltelor.platform.intef

interface DSTTResultListener: DCommonResultListener<String> {

    /**
     * 语音结束返回文件
     */
    fun onCompleted(filePath: String) {
    }

    /**
     * 语音实时识别（原始chunk）
     * @param chunk 分段语音数据
     */
    fun onResponse(data: String, chunk: String, sentence: String) {

    }

    override fun onResponse(data: String)
}
