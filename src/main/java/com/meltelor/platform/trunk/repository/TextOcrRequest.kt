/*
 * Uploads one image part for text OCR and returns the parsed detection result, or throws a
 * formatted exception. The platform repository builds the endpoint URL, the shared API service
 * makes the call, and every failure goes through the base repository's formatException.
 */
package com.meltelor.platform.trunk.repository

import app.network.ApiServiceProvider
import com.meltelor.platform.BuildConfig
import com.meltelor.platform.trunk.CException
import com.meltelor.platform.trunk.entity.DetectionImgResult
import java.util.Collections
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.CoroutineScope
import okhttp3.MultipartBody

class TextOcrRequest(
    private val base: BaseRepository,
    private val platform: PlatformRepository,
    private val multipartBody: MultipartBody.Part,
) {
    suspend operator fun invoke(scope: CoroutineScope): DetectionImgResult? = try {
        val api = ApiServiceProvider.obtainApiService()
        // The platform repository turns this relative path into the full request URL.
        val url = platform.getTTSRequestUrl("client/image_classify/v1/detection_text")
        val response = api.getTextOcr(url, multipartBody)
        // Codes 0 and 200 both count as success, and any other code becomes a CException.
        if (response.code == 0 || response.code == 200) {
            if (response.data == null && DetectionImgResult::class.isSubclassOf(List::class)) {
                @Suppress("UNCHECKED_CAST")
                val empty = Collections.EMPTY_LIST as? DetectionImgResult? // Safe cast to avoid ClassCastException
                empty
            } else {
                response.data
            }
        } else throw CException(response)
    } catch (e: Exception) {
        if (BuildConfig.DEBUG) e.printStackTrace()
        // The catch also takes the CException thrown above, so it too passes through
        // formatException.
        throw base.formatException(e)
    }
}
