/*
 * Declares Retrofit endpoints as suspend functions, so Retrofit sends each call and resumes the
 * caller with the decoded body. Fixed relative paths resolve against the Retrofit instance's base
 * URL, while @Url methods take their full address from the caller. Most calls return a CResponse
 * wrapper, but the speech call returns the raw ResponseBody instead. Through BaseApiServer the
 * interface also inherits the two streaming POST overloads.
 */
package com.meltelor.platform.trunk.remote

import com.meltelor.platform.entity.DTextDetect
import com.meltelor.platform.entity.DWord
import com.meltelor.platform.entity.DWordInfo
import com.meltelor.platform.trunk.CResponse
import com.meltelor.platform.trunk.entity.AIAgentCategory
import com.meltelor.platform.trunk.entity.AIAgentList
import com.meltelor.platform.trunk.entity.AideConfig
import com.meltelor.platform.trunk.entity.DetectionImgResult
import com.meltelor.platform.trunk.entity.DetectionImgTranslateResult
import com.meltelor.platform.trunk.entity.DeviceInfo
import com.meltelor.platform.trunk.entity.LanguageType
import com.meltelor.platform.trunk.entity.STTBody
import com.meltelor.platform.trunk.entity.SpeakerEntity
import com.meltelor.platform.trunk.entity.TranslateMessage
import com.meltelor.platform.trunk.entity.User
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ApiService : BaseApiServer {

    @GET("auth/open-id/form")
    suspend fun authOpenId(@Query("open_id") openId: String, @Query("type") type: String): CResponse<User>

    @GET("meta-human-api/aideConfig/getAideInfoByIdCode")
    suspend fun getAideInfoByIdCode(@Query("idCode") idCode: String): CResponse<AideConfig>

    @GET("ai-api/customRole/getRoleOrAgentById")
    suspend fun getAgentById(@Query("id") id: String): CResponse<AIAgentList.AIAgent>

    @GET("edu-api/multiLanguage/userList")
    suspend fun getMultiLanguage(): CResponse<List<LanguageType>>

    @Multipart
    @POST
    suspend fun getTextOcr(@Url url: String, @Part file: MultipartBody.Part): CResponse<DetectionImgResult>

    /**
     * Uses the same upload shape as getTextOcr, but the response is decoded as a translated
     * detection result.
     */
    @Multipart
    @POST
    suspend fun getDetectionImage(@Url url: String, @Part file: MultipartBody.Part): CResponse<DetectionImgTranslateResult>

    @POST("edu-api/chat_message/aiTranslate")
    suspend fun getTranslateMessage(@Body body: RequestBody): CResponse<TranslateMessage>

    @GET("ai-api/admin/adminDigitalPeople/getDetailByCode")
    suspend fun getAgentByCode(@Query("code") code: String): CResponse<AIAgentList.AIAgent>

    @POST
    @Streaming
    suspend fun getTextToSpeech(@Url url: String, @Body textBody: STTBody): ResponseBody

    @GET("edu-api/admin/intelligenceCategory/list")
    suspend fun getEduAIAgentCategory(
        @Query("hasChildren") hasChildren: Int, @Query("businessType") businessType: Int
    ): CResponse<List<AIAgentCategory>>

    /**
     * The configured converter serializes the map into the request body, and its keys become the
     * request fields.
     */
    @POST("edu-api/admin/adminDigitalPeople/page")
    suspend fun getEduAIAgentList(@Body body: Map<String, String>): CResponse<AIAgentList>


    @GET("ai-api/translateHistoryCollect/list")
    suspend fun getWordSearchHistory(): CResponse<List<DWord>>


    @GET("ai-api/translateWordCollect/getByWord")
    suspend fun getApproximateWord(@Query("word") word: String): CResponse<List<DWord>>


    @POST("ai-api/translateHistoryCollect/add")
    suspend fun addWordHistory(@Body body: Map<String, String>): CResponse<Boolean>

    @DELETE("ai-api/translateHistoryCollect/clear")
    suspend fun deleteAllWordHistory(): CResponse<Boolean>

    /**
     * The id travels as a query parameter because this DELETE sends no body.
     */
    @DELETE("ai-api/translateHistoryCollect/delete")
    suspend fun deleteWordHistory(@Query("id") wordId: String): CResponse<Boolean>


    @POST("meta-human-api/chatMessage/generateImage")
    suspend fun generateImage(@Body body: Map<String, String>): CResponse<String>

    @GET("ai-api/translate/queryWordOnline")
    suspend fun queryWordOnline(@Query("word") word: String): CResponse<DWordInfo>

    /**
     * Posts the map to a caller-given address and gets back a list typed as mutable.
     */
    @POST
    suspend fun getTextLanguage(@Url url:String,@Body body: Map<String, String>): CResponse<MutableList<DTextDetect>>

    @GET("ai-api/speechModel/getModelList")
    suspend fun getModelList(): CResponse<MutableList<SpeakerEntity>>

    @GET("auth/sys/business/queryByAppIdTenantId")
    suspend fun queryByAppIdTenantId(@Query("tenantId") tenantId:String,@Query("appId") appId:String): CResponse<DeviceInfo>
}
