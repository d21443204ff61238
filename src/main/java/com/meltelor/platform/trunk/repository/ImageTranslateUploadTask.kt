/*
 * Uploads an image part for detection and translation on the IO dispatcher and reports the outcome
 * through the listener's callbacks. onStart fires first. On success, the raw result as JSON and
 * then the formatted result are delivered. A CException is reported through onError instead. The
 * finally block makes onFinish run in every case.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.intef.DCommonResultListener
import com.meltelor.platform.trunk.CException
import com.meltelor.platform.trunk.entity.DetectionImgTranslateResult
import com.meltelor.platform.trunk.repository.GsonHolder as GsonProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody

class ImageTranslateUploadTask(private val listener: DCommonResultListener<String>,
                               private val baseRepository: BaseRepository,
                               private val platformRepository: PlatformRepository,
                               private val multipartBody: MultipartBody.Part) {
    suspend fun run() {
        listener.onStart()
        try {
            val res: DetectionImgTranslateResult? = withContext(Dispatchers.IO) {
                detectionImageCoroutine(baseRepository, platformRepository, multipartBody)
            }
            // A null result is reported as an empty string, because run is skipped and Gson is
            // never called.
            listener.onSourceResponse(res?.run { GsonProvider.gson.toJson(this) } ?: "")
            listener.onResponse(platformRepository.formatToDImageTranslate(res))
        } catch (e: CException) {
            listener.onError(e.code, baseRepository.getErrorMessage(e))
        } finally {
            listener.onFinish()
        }
    }
}
