/*
 * Uploads an image part to the image-classify endpoint and returns the response data. Any response
 * code other than 0 or 200 counts as an error. Every exception, including that one, is logged in
 * debug builds and rethrown through baseRepository.formatException.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.BuildConfig
import com.meltelor.platform.trunk.CException
import com.meltelor.platform.trunk.entity.DetectionImgTranslateResult
import java.util.Collections
import kotlin.reflect.full.isSubclassOf
import app.network.ApiServiceProvider
import okhttp3.MultipartBody

suspend fun detectionImageCoroutine(
    baseRepository: BaseRepository, platformRepository: PlatformRepository, multipartBody: MultipartBody.Part,
): DetectionImgTranslateResult? {
    return try {
        val apiService = ApiServiceProvider.obtainApiService()
        val requestUrl = platformRepository.getTTSRequestUrl("client/image_classify/v1/process_image")
        val ocrResp = apiService.getDetectionImage(requestUrl, multipartBody)
        // Both 0 and 200 count as success; code 500, for example, throws a CException that wraps
        // the whole response.
        if ((ocrResp.code != 0) && (ocrResp.code != 200)) {
            throw CException(ocrResp)
        }
        // The empty-list fallback applies only when DetectionImgTranslateResult is a List subtype;
        // otherwise null data is returned as null.
        val requestData =
            if (ocrResp.data == null && DetectionImgTranslateResult::class.isSubclassOf(List::class)) {
                Collections.emptyList<Any>() as? DetectionImgTranslateResult
            } else {
                ocrResp.data
            }
        requestData
    } catch (e: Exception) {
        if (BuildConfig.DEBUG) {
            e.printStackTrace()
        }
        throw baseRepository.formatException(e)
    }
}
