/*
 * Uploads one multipart image to the image-classification endpoint and emits the decoded
 * DetectionImgTranslateResult into the receiving FlowCollector. The request URL comes from the
 * repository's getTTSRequestUrl, and the call goes through the service from ApiServiceProvider.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.BuildConfig
import com.meltelor.platform.trunk.CException
import com.meltelor.platform.trunk.CResponse
import com.meltelor.platform.trunk.entity.DetectionImgTranslateResult
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.full.isSubclassOf
import app.network.ApiServiceProvider
import okhttp3.MultipartBody

class DetectionImageFlow(
    private val repository: PlatformRepository,
    private val multipartBody: MultipartBody.Part,
) {
    suspend fun FlowCollector<DetectionImgTranslateResult?>.collectDetection() {
        val service = ApiServiceProvider.obtainApiService()
        val tts = repository.getTTSRequestUrl("client/image_classify/v1/process_image")
        val response: CResponse<DetectionImgTranslateResult> = service.getDetectionImage(tts, multipartBody)
        val code = response.code
        // Codes 0 and 200 both count as success and lead to an emit. Any other code throws a
        // CException built from the whole response, so nothing is emitted.
        if (code == 0 || code == 200) {
            val isList = DetectionImgTranslateResult::class.isSubclassOf(List::class)
            if (ResponseUnwrapper.unwrapDataInDebug(BuildConfig.DEBUG, "DEBUG", response) == null && isList) {
                emit(emptyList<Any?>() as? DetectionImgTranslateResult)
            } else {
                DetectionImgTranslateResult::class.isSubclassOf(Boolean::class)
                val result = response.data
                emit(result)
            }
        } else {
            throw CException(response)
        }
    }
}
