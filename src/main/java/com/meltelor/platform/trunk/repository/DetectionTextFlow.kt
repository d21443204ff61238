/*
 * Resolves the detection URL through the repository and posts the multipart image with the shared
 * API service. It emits exactly one value for a successful call, and a failing status code throws
 * before anything is emitted.
 */
package com.meltelor.platform.trunk.repository

import app.network.ApiServiceProvider
import com.meltelor.platform.BuildConfig
import com.meltelor.platform.trunk.CException
import com.meltelor.platform.trunk.entity.DetectionImgResult
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MultipartBody
import kotlin.reflect.full.isSubclassOf

/**
 * Uploads an image for text detection and emits the detection result.
 * Throws [CException] when the response code is neither 0 nor 200.
 */
class DetectionTextFlow(
    private val repository: PlatformRepository,
    private val multipartBody: MultipartBody.Part,
) {
    suspend operator fun invoke(collector: FlowCollector<DetectionImgResult?>) {
        val remoteDataSource = ApiServiceProvider.obtainApiService()
        val url = repository.getTTSRequestUrl("client/image_classify/v1/detection_text")
        val cResponse = remoteDataSource.getTextOcr(url, multipartBody)
        // Both 0 and 200 count as success. Any other code, such as 500, goes to the throw below.
        if (cResponse.code == 0 || cResponse.code == 200) {
            val isListType = DetectionImgResult::class.isSubclassOf(List::class)
            if (ResponseDataHelper.unwrapData(BuildConfig.DEBUG, "DEBUG", cResponse) == null && isListType) {
                // a missing list payload is emitted as an empty list
                @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
                val emptyResult = emptyList<Any>() as? DetectionImgResult
                collector.emit(emptyResult)
            } else {
                DetectionImgResult::class.isSubclassOf(Boolean::class)
                // The response data is passed on as is and may be null.
                collector.emit(cResponse.data)
            }
        } else {
            throw CException(cResponse)
        }
    }
}
