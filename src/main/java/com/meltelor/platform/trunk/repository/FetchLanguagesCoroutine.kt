/*
 * Fetches the supported languages on the IO dispatcher through MultiLanguageFetcher and reports to
 * the listener in order: onStart, then the raw list's JSON through onSourceResponse, then the
 * converted DLanguageType list through onResponse. onFinish runs in every case. A CException goes
 * to onError, with its message taken from the passed BaseRepository.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.entity.DLanguageType
import com.meltelor.platform.intef.DCommonResultListener
import com.meltelor.platform.trunk.CException
import com.meltelor.platform.trunk.entity.LanguageType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取支持的语言列表
 */
suspend fun PlatformRepository.fetchLanguages(
    listener: DCommonResultListener<List<DLanguageType>>,
    baseRepository: BaseRepository
) {
    listener.onStart()
    try {
        /** 最终返回 */
        val list: List<LanguageType>? = withContext(Dispatchers.IO) {

            MultiLanguageFetcher(baseRepository)

        }

        val sourceContent: String = list?.let { GsonHolder.gson.toJson(it) } ?: ""
        // 原数据监听返回
        listener.onSourceResponse(sourceContent)
        // 对外提供的转化后数据监听返回
        val destList = list?.map {
            // Each entry is converted with getBaseRequestUrl("") as its base URL. A null list
            // becomes an empty list, so onResponse never receives null.
            LanguageType.toDLanguageType(
                it, getBaseRequestUrl("")
            )
        } ?: emptyList()
        listener.onResponse(destList)

    } catch (we: CException) {
        listener.onError(we.code, baseRepository.getErrorMessage(we))
    } finally {
        listener.onFinish()
    }

}
