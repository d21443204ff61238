/*
 * Uploads one multipart image part for text recognition on the IO dispatcher and reports to the
 * listener. It calls onStart first, then passes the raw result as JSON to onSourceResponse. The
 * converted DImageOCR goes to onResponse, a CException goes to onError with its code and message,
 * and onFinish runs in every case.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.entity.DImageOCR
import com.meltelor.platform.intef.DCommonResultListener
import com.meltelor.platform.trunk.CException
import com.meltelor.platform.trunk.entity.DetectionImgResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import com.meltelor.platform.trunk.repository.GsonHolder

class UploadOcrLambda(
    private val listener: DCommonResultListener<DImageOCR?>,
    private val baseRepository: BaseRepository,
    private val platformRepository: PlatformRepository,
    private val multipartBody: MultipartBody.Part
) {
    suspend fun invoke() {
        listener.onStart()
        try {
            val result = withContext(Dispatchers.IO) {
                TextOcrRequest(baseRepository, platformRepository, multipartBody).invoke()
            }
            val json =
                if (result == null) "" else GsonHolder.gson.toJson(result)
            listener!!.onSourceResponse(json)
            // The result is cast to DetectionImgResult?, so a non-null result of another type
            // throws outside the CException handler.
            listener!!.onResponse(
                platformRepository!!.formatToDImageOCR(result as DetectionImgResult?)
            )
        } catch (e: CException) {
            listener!!.onError(e.getCode(), baseRepository.getErrorMessage(e))
        } finally {
            listener!!.onFinish()
        }
    }
}
