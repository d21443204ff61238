/*
 * Wraps the remote calls for device sign-in, text-to-image requests, assistant config lookup,
 * speaker and language lists, text language detection and image OCR and translation. Each call has
 * a cold Flow form and a listener form. The Flow form runs the request on IO, treats response
 * codes 0 and 200 as success, throws CException otherwise and rethrows every failure through
 * formatException. The listener form collects on the main thread and reports through onResponse or
 * onError. The internal format functions turn raw results into the D-prefixed entities, and
 * queryByAppIdTenantId is a plain suspend call with no flow.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.trunk.entity.LanguageType.Companion.toDLanguageType
import com.meltelor.platform.trunk.entity.LanguageType
import com.meltelor.platform.trunk.entity.AideConfig.Companion.toDAideConfig

import com.meltelor.platform.BuildConfig
import com.meltelor.platform.entity.DAideConfig
import com.meltelor.platform.entity.DImageOCR
import com.meltelor.platform.entity.DImageTranslate
import com.meltelor.platform.entity.DLanguageType
import com.meltelor.platform.entity.DOCRCoordinate
import com.meltelor.platform.entity.DOCRLocation
import com.meltelor.platform.entity.DOCRTextData
import com.meltelor.platform.entity.DTextDetect
import com.meltelor.platform.intef.DCommonResultListener
import com.meltelor.platform.trunk.CException
import com.meltelor.platform.trunk.entity.AideConfig
import com.meltelor.platform.trunk.entity.DetectionImgResult
import com.meltelor.platform.trunk.entity.DetectionImgTranslateResult
import com.meltelor.platform.trunk.entity.DeviceInfo
import com.meltelor.platform.trunk.entity.SpeakerEntity
import com.meltelor.platform.trunk.entity.User
import com.google.gson.Gson
import crypto.RSAUtil
import app.network.ApiServiceProvider as ApiClient
import java.io.File
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlin.reflect.full.isSubclassOf
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Holds no fields besides the constant, and each call obtains the API service from ApiClient when
 * its request runs.
 */
class AideConfigRepository : BaseRepository() {

    companion object {
        /** The type query value of auth/open-id/form; the open_id payload identifies a device. */
        internal const val OPEN_ID_TYPE = "device"
    }

    /**
     * Suspends until the flow completes, which means until the single emitted value or the
     * formatted error has reached the listener.
     */
    suspend fun connect(
        tenantId: String,
        appId: String,
        deviceId: String,
        loginId: String,
        macAddress: String,
        userId: String,
        listener: DCommonResultListener<User?>
    ) {
        // Collection runs on the main thread, so listener callbacks do too, while the request
        // itself runs on IO. Failures go to onError and are never thrown to the caller.
        withContext(Dispatchers.Main) {
            // With no listener argument, this resolves to the Flow overload below. loginId is
            // always passed here, so its empty default only applies to direct Flow callers.
            connect(tenantId, appId, deviceId, loginId, macAddress, userId)
                .catch { formatException(it).let { e -> listener.onError(e.code, e.message.orEmpty()) } }
                .collect { listener.onResponse(it) }
        }
    }

    /**
     * Follows the same pattern as connect: the listener gets either onResponse with the one
     * emitted value or onError.
     */
    suspend fun generateImage(text: String, equipment: String, listener: DCommonResultListener<String?>) {
        withContext(Dispatchers.Main) {
            generateImage(text, equipment)
                .catch { formatException(it).let { e -> listener.onError(e.code, e.message.orEmpty()) } }
                .collect { listener.onResponse(it) }
        }
    }

    /**
     * The listener receives the already converted DAideConfig, because the Flow overload maps
     * through formatToDAideConfig. Null data arrives as null.
     */
    suspend fun getAideInfoByIdCode(aidCode: String, listener: DCommonResultListener<DAideConfig?>) {
        withContext(Dispatchers.Main) {
            getAideInfoByIdCode(aidCode)
                .catch { formatException(it).let { e -> listener.onError(e.code, e.message.orEmpty()) } }
                .collect { listener.onResponse(it) }
        }
    }

    /**
     * Null speaker data reaches the listener as an empty list, never as null.
     */
    suspend fun getAllSpeaker(listener: DCommonResultListener<List<SpeakerEntity>>) {
        withContext(Dispatchers.Main) {
            getAllSpeaker()
                .catch { formatException(it).let { e -> listener.onError(e.code, e.message.orEmpty()) } }
                .collect { listener.onResponse(it) }
        }
    }

    suspend fun getDetectionImage(file: File, listener: DCommonResultListener<DImageTranslate?>) {
        // The multipart part is built on the caller's dispatcher before the switch to Main. OkHttp
        // reads the file contents only when the request body is written on IO.
        val ocrFileBody = getOcrFileBody(file)
        withContext(Dispatchers.Main) {
            // map sits after flowOn, so formatToDImageTranslate runs on the main thread. Its
            // errors still reach onError.
            flow {
                // The endpoint is handed to the service as a URL argument, which getTTSRequestUrl
                // builds from this relative path.
                val response = ApiClient.obtainApiService().getDetectionImage(getTTSRequestUrl("client/image_classify/v1/process_image"), ocrFileBody)
                // Both 0 and 200 count as success. For example, code 500 throws CException
                // carrying the response, and formatException turns it into the code and message
                // passed to onError.
                if (response.code != 0 && response.code != 200) throw CException(response)
                emit(response.data)
            }.flowOn(Dispatchers.IO)
                .map { formatToDImageTranslate(it) }
                .catch { formatException(it).let { e -> listener.onError(e.code, e.message.orEmpty()) } }
                .collect { listener.onResponse(it) }
        }
    }

    /**
     * Receives the converted language list, and a null server list becomes empty.
     */
    suspend fun getMultiLanguage(listener: DCommonResultListener<List<DLanguageType>>) {
        withContext(Dispatchers.Main) {
            getMultiLanguage()
                .catch { formatException(it).let { e -> listener.onError(e.code, e.message.orEmpty()) } }
                .collect { listener.onResponse(it) }
        }
    }

    /**
     * Unlike the language list, a null detection result is passed to onResponse as null.
     */
    suspend fun getTextLanguage(text: String, listener: DCommonResultListener<List<DTextDetect>?>) {
        withContext(Dispatchers.Main) {
            getTextLanguage(text)
                .catch { formatException(it).let { e -> listener.onError(e.code, e.message.orEmpty()) } }
                .collect { listener.onResponse(it) }
        }
    }

    /**
     * Mirrors getDetectionImage against the detection_text endpoint and converts through
     * formatToDImageOCR on the main thread.
     */
    suspend fun getTextOcr(file: File, listener: DCommonResultListener<DImageOCR?>) {
        val ocrFileBody = getOcrFileBody(file)
        withContext(Dispatchers.Main) {
            flow {
                val response = ApiClient.obtainApiService().getTextOcr(getTTSRequestUrl("client/image_classify/v1/detection_text"), ocrFileBody)
                if (response.code != 0 && response.code != 200) throw CException(response)
                emit(response.data)
            }.flowOn(Dispatchers.IO)
                .map { formatToDImageOCR(it) }
                .catch { formatException(it).let { e -> listener.onError(e.code, e.message.orEmpty()) } }
                .collect { listener.onResponse(it) }
        }
    }

    /**
     * This is a cold flow: nothing is sent until it is collected, and each collection sends a
     * fresh request. catch comes before flowOn, so formatException runs on IO and collectors see
     * the already formatted exception.
     */
    fun connect(
        tenantId: String,
        appId: String,
        deviceId: String,
        loginId: String = "",
        macAddress: String,
        userId: String
    ): Flow<User?> = flow {
        // getSecretValue runs inside the flow body, so its timestamp is taken at collection time,
        // not when connect is called.
        val response = ApiClient.obtainApiService()
            .authOpenId(getSecretValue(tenantId, appId, deviceId, loginId, macAddress, userId), OPEN_ID_TYPE)
        if (response.code != 0 && response.code != 200) throw CException(response)
        emit(response.data)
    }.catch { throw formatException(it) }.flowOn(Dispatchers.IO)

    /**
     * The listener overload sends any error it receives from here through formatException a second
     * time in its own catch.
     */
    fun generateImage(text: String, equipment: String): Flow<String?> = flow {
        val response = ApiClient.obtainApiService().generateImage(mapOf("text" to text, "equipment" to equipment))
        if (response.code != 0 && response.code != 200) throw CException(response)
        emit(response.data)
    }.catch { throw formatException(it) }.flowOn(Dispatchers.IO)

    fun getAideInfoByIdCode(aidCode: String): Flow<DAideConfig?> = flow {
        val response = ApiClient.obtainApiService().getAideInfoByIdCode(aidCode)
        if (response.code != 0 && response.code != 200) throw CException(response)
        emit(response.data)
    }.catch { throw formatException(it) }.flowOn(Dispatchers.IO).map { formatToDAideConfig(it) }

    /**
     * getModelList supplies the speakers, and null data is mapped to an empty list after the IO
     * section.
     */
    fun getAllSpeaker(): Flow<List<SpeakerEntity>> = flow {
        val response = ApiClient.obtainApiService().getModelList()
        if (response.code != 0 && response.code != 200) throw CException(response)
        emit(response.data)
    }.catch { throw formatException(it) }.flowOn(Dispatchers.IO).map { it ?: emptyList() }

    /**
     * The part is built once when this function is called, so every collection of the returned
     * flow reuses that same part.
     */
    suspend fun getDetectionImage(file: File): Flow<DImageTranslate?> {
        val ocrFileBody = getOcrFileBody(file)
        return flow {
            val response = ApiClient.obtainApiService().getDetectionImage(getTTSRequestUrl("client/image_classify/v1/process_image"), ocrFileBody)
            if (response.code != 0 && response.code != 200) throw CException(response)
            emit(response.data)
        }.catch { throw formatException(it) }.flowOn(Dispatchers.IO).map { formatToDImageTranslate(it) }
    }

    /**
     * The body is typed List<LanguageType>?, so the raw API items are emitted. The map step
     * converts each item with toDLanguageType, passing getBaseRequestUrl with an empty path, and
     * turns null into an empty list.
     */
    fun getMultiLanguage(): Flow<List<DLanguageType>> = flow<List<LanguageType>?> {
        val response = ApiClient.obtainApiService().getMultiLanguage()
        if (response.code != 0 && response.code != 200) throw CException(response)
        emit(response.data)
    }.catch { throw formatException(it) }.flowOn(Dispatchers.IO)
        .map { list -> list?.map { it.toDLanguageType(getBaseRequestUrl("")) } ?: emptyList() }

    /**
     * Sends the text as a single-entry body map. There is no post-processing, so null data stays
     * null.
     */
    fun getTextLanguage(text: String): Flow<List<DTextDetect>?> = flow {
        val response = ApiClient.obtainApiService().getTextLanguage(getTTSRequestUrl("client/lang_tools/language_sign"), mapOf("text" to text))
        if (response.code != 0 && response.code != 200) throw CException(response)
        emit(response.data)
    }.catch { throw formatException(it) }.flowOn(Dispatchers.IO)

    /**
     * Builds the part eagerly, as getDetectionImage does, and converts the result through
     * formatToDImageOCR.
     */
    suspend fun getTextOcr(file: File): Flow<DImageOCR?> {
        val ocrFileBody = getOcrFileBody(file)
        return flow {
            val response = ApiClient.obtainApiService().getTextOcr(getTTSRequestUrl("client/image_classify/v1/detection_text"), ocrFileBody)
            if (response.code != 0 && response.code != 200) throw CException(response)
            emit(response.data)
        }.catch { throw formatException(it) }.flowOn(Dispatchers.IO).map { formatToDImageOCR(it) }
    }

    internal fun formatToDAideConfig(config: AideConfig?): DAideConfig? {
        // The download endpoint prefix, whose query ends at fileUrl=, is rebuilt on every call and
        // handed to toDAideConfig. A null config yields null.
        val fileUrl = getBaseRequestUrl("meta-human-api/file/downloadFile?containAttachment=false&fileUrl=")
        return config?.toDAideConfig(fileUrl)
    }

    internal fun formatToDImageTranslate(result: DetectionImgTranslateResult?): DImageTranslate? {
        if (result != null) {
            val list = mutableListOf<Pair<String, String>>()

            // translate must hold a JSON object whose keys and values are all strings, because
            // each entry is cast to String. For example, {"hello":"hola"} yields [("hello",
            // "hola")].
            val dataMap = Gson().fromJson(result.translate, HashMap::class.java)
            dataMap.forEach { data ->
                list.add(data.key as String to data.value as String)
            }
            return DImageTranslate(list)
        } else {
            return null
        }
    }

    internal fun formatToDImageOCR(results: DetectionImgResult?): DImageOCR? {
        if (results != null) {
            val list = mutableListOf<DOCRTextData>()
            val detectionLocations = results.detectionLocation
            // Output keeps detection order, with one DOCRTextData per detected item. Each position
            // is a list of points, and each point's first two values are x and y.
            detectionLocations.forEach { detectionTextData ->
                val coordinates = detectionTextData.position
                val size = coordinates.size

                // Index 0 becomes leftTop, 1 rightTop, 2 leftBottom and 3 rightBottom. A missing
                // point, or one with fewer than two values, becomes (0, 0), and points after the
                // fourth are ignored. For example, [[10,5],[90,5]] gives leftTop (10,5), rightTop
                // (90,5) and both bottom corners (0,0).
                var leftTop =
                    if (size > 0 && coordinates[0].size > 1)
                        DOCRCoordinate(
                            coordinates[0][0],
                            coordinates[0][1]
                        ) else DOCRCoordinate(0f, 0f)

                var rightTop =
                    if (size > 1 && coordinates[1].size > 1)
                        DOCRCoordinate(
                            coordinates[1][0],
                            coordinates[1][1]
                        ) else DOCRCoordinate(0f, 0f)

                var leftBottom =
                    if (size > 2 && coordinates[2].size > 1)
                        DOCRCoordinate(
                            coordinates[2][0],
                            coordinates[2][1]
                        ) else DOCRCoordinate(0f, 0f)

                var rightBottom =
                    if (size > 3 && coordinates[3].size > 1)
                        DOCRCoordinate(
                            coordinates[3][0],
                            coordinates[3][1]
                        ) else DOCRCoordinate(0f, 0f)

                list.add(
                    DOCRTextData(
                        text = detectionTextData.txt,
                        location = DOCRLocation(
                            leftTop = leftTop,
                            rightTop = rightTop,
                            rightBottom = rightBottom,
                            leftBottom = leftBottom
                        )
                    )
                )
            }
            // detectionResult is passed through unchanged alongside the converted list.
            return DImageOCR(list, results.detectionResult)
        } else {
            return null
        }

    }

    private fun getOcrFileBody(file: File): MultipartBody.Part {
        var requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        // The form field is named file and carries the file's own name as its filename.
        val part = MultipartBody.Part.createFormData("file", file.name, requestBody)


        return part
    }

    // 将连接参数加上时间戳后转为JSON并加密
    private fun getSecretValue(
        tenantId: String,
        appId: String,
        deviceId: String,
        loginId: String = "",
        macAddress: String,
        userId: String
    ): String {
        // mapOf keeps insertion order, so the JSON fields follow this order with timestamp last as
        // a number of epoch milliseconds. An empty loginId is still included.
        val map = mapOf(
            "tenantId" to tenantId,
            "appId" to appId,
            "deviceId" to deviceId,
            "loginId" to loginId,
            "macAddress" to macAddress,
            "userId" to userId,
            "timestamp" to System.currentTimeMillis()
        )
        val json = Gson().toJson(map)
        // connect passes this encrypted string to authOpenId together with OPEN_ID_TYPE.
        val secret = RSAUtil.encrypt(json)
        return secret
    }

    @Throws(CException::class)
    suspend fun queryByAppIdTenantId(appId: String, tenantId: String): DeviceInfo? {
        try {
            val service = ApiClient.obtainApiService()
            val response = service.queryByAppIdTenantId(appId, tenantId)
            if (response.code != 0 && response.code != 200) throw CException(response)
            val isList = DeviceInfo::class.isSubclassOf(List::class)
            // 列表类型且无数据时返回空列表
            return if (response.data == null && isList) {
                // This branch applies only when DeviceInfo is a List subtype, and as? then yields
                // the empty list or null. In every other case the data is returned as is, so null
                // data returns null.
                Collections.emptyList<Any>() as? DeviceInfo
            } else {
                response.data
            }
        } catch (e: Exception) {
            if (BuildConfig.DEBUG) {
                e.printStackTrace()
            }
            throw formatException(e)
        }
    }
}
