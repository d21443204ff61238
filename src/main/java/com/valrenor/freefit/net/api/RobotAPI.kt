/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface that
 * RetrofitFactory.create turns into a client. Requests cover login and accounts, AI device
 * registration, watch faces and orders, health and sport uploads, white noise, weather, stickers
 * and Quran content. Most replies are wrapped in BaseResult and parsed by Gson, while getWeather,
 * getWXAccessToken and getGDServiceInfo map the raw body to their own beans. Paths are relative
 * and resolve against the base URL chosen in RetrofitFactory.
 */
package com.valrenor.freefit.net.api

import com.valrenor.freefit.device.bean.FreeFitDeviceSettings
import com.valrenor.freefit.device.bean.GDServiceResBean
import com.valrenor.freefit.device.bean.WeatherBean
import com.valrenor.freefit.device.bean.WeatherBeanNew
import com.valrenor.freefit.device.bean.WxTokenBean
import com.valrenor.freefit.module.ifly.bean.AIDeviceIdBean
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.request.AiDeviceInfoRequest
import com.valrenor.freefit.net.bean.request.AiNewDeviceInfoRequest
import com.valrenor.freefit.net.bean.request.BindAiMacRequest
import com.valrenor.freefit.net.bean.request.FacilityRequestBean
import com.valrenor.freefit.net.bean.request.FeedBackSaveRequest
import com.valrenor.freefit.net.bean.request.FreeFitBloodOxygenBeanRequest
import com.valrenor.freefit.net.bean.request.FreeFitBloodPressureRequest
import com.valrenor.freefit.net.bean.request.FreeFitHeartBeanRequest
import com.valrenor.freefit.net.bean.request.FreeFitHeartBloodOxygenRequest
import com.valrenor.freefit.net.bean.request.FreeFitSleepBeanRequest
import com.valrenor.freefit.net.bean.request.FreeFitSportLocationRequest
import com.valrenor.freefit.net.bean.request.FreeFitSportRecordRequest
import com.valrenor.freefit.net.bean.request.FreeFitSportSetBeanRequest
import com.valrenor.freefit.net.bean.request.FreeFitStepsBeanRequest
import com.valrenor.freefit.net.bean.request.GDServiceRequest
import com.valrenor.freefit.net.bean.request.GoogleCheckedRequest
import com.valrenor.freefit.net.bean.request.LoginThirdBindingRequest
import com.valrenor.freefit.net.bean.request.LoginThirdRequest
import com.valrenor.freefit.net.bean.request.ModifyAccountRequest
import com.valrenor.freefit.net.bean.request.UploadMacRequest
import com.valrenor.freefit.net.bean.request.WatchFaceOrderRequest
import com.valrenor.freefit.net.bean.request.WhiteNoiseCollectedRequest
import com.valrenor.freefit.net.bean.response.AdInfo
import com.valrenor.freefit.net.bean.response.AppVersionInfo
import com.valrenor.freefit.net.bean.response.BindAiMacInfo
import com.valrenor.freefit.net.bean.response.ChangePasswordBean
import com.valrenor.freefit.net.bean.response.CollectList
import com.valrenor.freefit.net.bean.response.CustomAppInfo
import com.valrenor.freefit.net.bean.response.DeviceImageUrl
import com.valrenor.freefit.net.bean.response.DeviceRecommendImageUrls
import com.valrenor.freefit.net.bean.response.DialCustomList
import com.valrenor.freefit.net.bean.response.DialKindsList
import com.valrenor.freefit.net.bean.response.FirmwareVersionInfo
import com.valrenor.freefit.net.bean.response.ForgetPasswordResponse
import com.valrenor.freefit.net.bean.response.ImgInfo
import com.valrenor.freefit.net.bean.response.LoginResponseBean
import com.valrenor.freefit.net.bean.response.MusicBgList
import com.valrenor.freefit.net.bean.response.MusicList
import com.valrenor.freefit.net.bean.response.NewUserSettingBean
import com.valrenor.freefit.net.bean.response.QuranChapterInfoList
import com.valrenor.freefit.net.bean.response.QuranInfo
import com.valrenor.freefit.net.bean.response.QuranTranslationsInfo
import com.valrenor.freefit.net.bean.response.StickerInfo
import com.valrenor.freefit.net.bean.response.StockList
import com.valrenor.freefit.net.bean.response.UserBaseInfo
import com.valrenor.freefit.net.bean.response.WatchFaceCentreList
import com.valrenor.freefit.net.bean.response.WatchFaceData
import com.valrenor.freefit.net.bean.response.WatchFaceDetail
import com.valrenor.freefit.net.bean.response.WatchFaceInstalled
import com.valrenor.freefit.net.bean.response.WatchFaceOrder
import com.valrenor.freefit.net.bean.response.WatchFaceOrders
import com.valrenor.freefit.net.bean.response.WatchFaceTypeList
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap
import java.io.File
import java.util.HashMap

/**
 * Methods have no bodies; the Observable return type works through the RxJava2CallAdapterFactory
 * registered in RetrofitFactory, and each subscription issues a fresh HTTP request, so nothing is
 * sent until a caller subscribes.
 */
interface RobotAPI {
    /**
     * FormUrlEncoded sends the Field values as an application/x-www-form-urlencoded body rather
     * than JSON; all six parameters are non-null Strings, so every key is always present in the
     * form.
     */
    @FormUrlEncoded
    @POST("robot/user/loginByPhone")
    fun loginByPhone(
            @Field("validateParam") validateParam: String, @Field("loginMethod") loginMethod: String,
            @Field("loginParam") loginParam: String, @Field("companyPackageName") companyPackageName: String,
            @Field("validateMethod") validateMethod: String,
            @Field("projectId") projectId: String
    ): Observable<BaseResult<LoginResponseBean>>

    /**
     * The wire keys differ from the parameter names: phone goes out as sign, validateMethod as
     * receive and projectId as codeParam, so callers must pass values by position in that order.
     */
    @FormUrlEncoded
    @POST("robot/code/getCode")
    fun getCode(
            @Field("sign") phone: String,
            @Field("receive") validateMethod: String,
            @Field("codeParam") projectId: String
    ): Observable<BaseResult<String>>

    //Google外部登录
    @POST("robot/user/thirdLogin")
    fun thirdLogin(@Body loginThirdRequest: LoginThirdRequest): Observable<BaseResult<LoginResponseBean>>

    /**
     * 第三方登录绑定账号
     */
    @POST("robot/user/thirdBinding")
    fun thirdBinding(@Body loginThirdBindingRequest: LoginThirdBindingRequest): Observable<BaseResult<LoginResponseBean>>

    /**
     * Form-encoded like loginByPhone, with four always-present keys; the reply is parsed into
     * ForgetPasswordResponse inside BaseResult.
     */
    @FormUrlEncoded
    @POST("robot/user/forgetPassword")
    fun forgetPassword(
            @Field("validateParam") validateParam: String,
            @Field("validateCode") validateCode: String,
            @Field("newPassword") newPassword: String,
            @Field("validateMethod") validateMethod: String
    ): Observable<BaseResult<ForgetPasswordResponse>>

    //设备信息上传
    @POST("robot/device/deviceInfo")
    fun getAiDeviceInfo(@Body deviceInfo: AiDeviceInfoRequest): Observable<BaseResult<AIDeviceIdBean>>

    /**
     * Takes a different request bean and path from getAiDeviceInfo, yet both parse the reply into
     * the same AIDeviceIdBean.
     */
    @POST("robot/device/updTestDevice")
    fun getAiNewDeviceInfo(@Body deviceInfo: AiNewDeviceInfoRequest): Observable<BaseResult<AIDeviceIdBean>>

    //注册Ai设备
    @POST("robot/user/registerDevice")
    fun getAiCode(@Query("deviceCode") mac: String, @Query("projectCode") projectCode: String): Observable<BaseResult<BindAiMacInfo>>

    //绑定Ai设备码
    @POST("robot/user/bindDevice")
    fun bindAiMac(@Body bindAiMacRequest: BindAiMacRequest): Observable<BaseResult<BindAiMacInfo>>

    //我的账户基本信息
    @GET("robot/user/acctInfo")
    fun getAccountInfo(): Observable<BaseResult<UserBaseInfo>>

    //上传抖音步行音频文件
    @Multipart
    @POST("robot/tiktokshorthand/upload")
    fun uploadSportFile(
            @Query("projectId") code: String,
            @Part("file") file: File
    ): Observable<BaseResult<String>>

    //上传mac推送
    @POST("robot/websocket/bindMac")
    fun uploadMacInfo(@Body uploadMacRequest: UploadMacRequest): Observable<BaseResult<String>>

    //获取抖音步行音频歌曲列表
    @POST("robot/song/getSharpheadSongList")
    fun getMusicList(
            @Query("pageNo") pageNo: Int,
            @Query("pageSize") pageSize: Int
    ): Observable<BaseResult<MusicList>>

    //修改个人账户信息
    @POST("robot/user/updUserMessage")
    fun modifyAccountInfo(@Body modifyAccountRequest: ModifyAccountRequest): Observable<BaseResult<UserBaseInfo>>

    //上传头像
    @Multipart
    @POST("robot/user/uploadAvatar")
    fun postAvatarFile(@Part avatar: MultipartBody.Part): Observable<BaseResult<String>>

    //Google服务检测
    @POST("robot/onlyOneCheck/googleChecked")
    fun googleChecked(@Body googleCheckedRequest: GoogleCheckedRequest): Observable<BaseResult<String>>

    /**
     * Carries no arguments, so the request has neither query string nor body; the reply is parsed
     * as a LoginResponseBean inside BaseResult.
     */
    @POST("robot/user/unRegisterUser")
    fun deleteAccount(): Observable<BaseResult<LoginResponseBean>>

    /**
     * FacilityRequestBean is serialized to JSON by the Gson converter from RetrofitFactory and
     * sent as the body; the method name and the agreementChecked path share no words, so match
     * them by path.
     */
    @POST("robot/agreementChecked/agreementChecked")
    fun facility(@Body facilityRequest: FacilityRequestBean): Observable<BaseResult<String>>

    @POST("robot/code/updPwd")
    fun changePassword(
            @Query("oldPwd") oldPassword: String,
            @Query("newPwd") newPassword: String
    ): Observable<BaseResult<ChangePasswordBean>>

 @POST("robot/feedback/sport/insOrUpd")
    fun feedbackSave(@Body feedBackSaveRequest: FeedBackSaveRequest): Observable<BaseResult<String>>?

    @POST("robot/device/imgCustomList")
    fun getDialCentreListCustom(@Query("sizeType") sizeType: String, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): Observable<BaseResult<DialCustomList>>


    /**
     * 设备图片资源接口，做图片预览公共接口
     */
    @POST("robot/device/imgList")
    fun getDeviceImageUrl(@Query("sizeType") sizeType: String, @Query("customerName") customerName: String): Observable<BaseResult<DeviceImageUrl>>

    /**
     * 获取已安装表盘背景图列表
     */
    @POST("robot/device/imgInstalledList")
    fun getInstalledWatchFaceList(@Query("sizeType") sizeType: String, @Query("ids") ids: String): Observable<BaseResult<List<WatchFaceInstalled>>>

    /**
     * 手表表盘中心
     * 条件 分类
     */
    @POST("robot/device/imgList")
    fun getDialCentreList(
            @Query("sizeType") sizeType: String, @Query("pageNo") pageNo: Int,
            @Query("pageSize") pageSize: Int, @Query("codeId") typeId: Int, @Query("customerCode") customerCode: String,
            @Query("projectId") projectId: String
    ): Observable<BaseResult<WatchFaceCentreList>>

    /**
     * 获取表盘分类列表（已安装、已收藏除外）
     */
    @POST("robot/device/imgKindsList")
    fun getDialKindsList(@Query("sizeType") sizeType: String, @Query("count") count: Int, @Query("customerCode") customerCode: String): Observable<BaseResult<DialKindsList>>

    /**
     * Sends the same sizeType, pageNo, pageSize and customerCode keys as getDialCentreList,
     * without codeId or projectId, and returns the same WatchFaceCentreList shape;
     * getDialCentreList and getDeviceImageUrl both post to robot/device/imgList and differ only in
     * their query keys.
     */
    @POST("robot/device/getBackgroundListByParam")
    fun getWatchFaceRecommendList(@Query("sizeType") sizeType: String, @Query("pageNo") pageNo: Int,
                                  @Query("pageSize") pageSize: Int, @Query("customerCode") customerCode: String): Observable<BaseResult<WatchFaceCentreList>>

    /**
     * 下单
     */
    @POST("robot/device/generateOrderInfo")
    fun createOrder(@Body orderRequest: WatchFaceOrderRequest): Observable<BaseResult<WatchFaceOrder>>

    /**
     * 收藏
     */
    @POST("robot/device/updCollect")
    fun addOrCancelFavoriteStock(@Query("customerCode") stockCode: String, @Query("collect") selected: String): Observable<BaseResult<String>>

    /**
     * The parameter named projectId is sent under customerCode, the same key the watch face list
     * calls use.
     */
    @POST("robot/device/appInfo")
    fun getCustomAppStatus(@Query("customerCode") projectId: String): Observable<BaseResult<CustomAppInfo>>

    /**
     * Looks up one watch face by its integer backgroundId; getImgInfo instead takes its ids as a
     * single string.
     */
    @POST("robot/device/imgInfo")
    fun getWatchFaceData(@Query("backgroundId") backgroundId: Int): Observable<BaseResult<WatchFaceData>>

    /**
     * The second argument, named projectId, is sent as paymentStatus, so callers pass a payment
     * status integer here, not a project id.
     */
    @POST("robot/device/paymentResultInfo")
    fun getWatchFaceDetail(@Query("backgroundId") backgroundId: Int, @Query("paymentStatus") projectId: Int): Observable<BaseResult<WatchFaceDetail>>

    /**
     * All three values go in the URL query string, as with every Query-annotated POST here; the
     * body stays empty.
     */
    @POST("robot/device/imgClassList")
    fun getWatchFaceTypeList(@Query("sizeType") sizeType: String, @Query("customerCode") customerCode: String,
                             @Query("projectId") projectId: String): Observable<BaseResult<WatchFaceTypeList>>

    /**
     * tradeState is sent under the key status, while pageNo and pageSize page through the order
     * list.
     */
    @POST("robot/device/getImg")
    fun getWatchFaceOrders(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int,
                           @Query("status") tradeState: Int): Observable<BaseResult<WatchFaceOrders>>

    /**
     * 获取自选列表
     */
    @POST("robot/selfStock/getSelfStockList")
    fun getStockFavoriteList(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): Observable<BaseResult<StockList>>

    /**
     * 搜索
     */
    @POST("robot/code/search")
    fun searchStock(@Query("searchData") searchCode: String): Observable<BaseResult<StockList>>


    /**
     * 获取更新信息
     */
    @POST("robot/version/getNewVersion")
    fun getNewVersion(@Query("versionsNo") versionsNo: String?): Observable<BaseResult<AppVersionInfo>>


    /**
     * 上传设备信息
     */
    @POST("robot/whiteNoise/insertOrUpdate")
    fun uploadDeviceInfo(@Body deviceInfo: AiDeviceInfoRequest): Observable<BaseResult<AIDeviceIdBean>>

    /**
     * Shares its path with uploadDeviceInfo and changeCollectStatus: all three post to
     * robot/whiteNoise/insertOrUpdate and differ only in the JSON body type and, for
     * uploadDeviceInfo, the reply type.
     */
    @POST("robot/whiteNoise/insertOrUpdate")
    fun uploadDeviceNotificationSet(@Body freeFitDeviceSettings: FreeFitDeviceSettings): Observable<BaseResult<String>>

    /**
     * 上传收藏或取消收藏
     */
    @POST("robot/whiteNoise/insertOrUpdate")
    fun changeCollectStatus(@Body whiteNoiseCollectedRequest: WhiteNoiseCollectedRequest): Observable<BaseResult<String>>

    /**
     * Like the other uploads down to uploadOxygen, this posts one request bean as a JSON body and
     * expects a BaseResult carrying a String.
     */
    @POST("robot/sportHistory/insertOrUpdate")
    fun uploadSportRecord(@Body freeFitSportRecordRequest: FreeFitSportRecordRequest): Observable<BaseResult<String>>

    /**
     * The location trail goes to its own trailTrace path, apart from the record posted by
     * uploadSportRecord.
     */
    @POST("robot/trailTrace/trailTrace")
    fun uploadSportLocation(@Body freeFitSportLocationRequest: FreeFitSportLocationRequest): Observable<BaseResult<String>>

    /**
     * Shares the sportHistory prefix with uploadSportRecord but posts to the setTarget endpoint
     * with a different bean.
     */
    @POST("robot/sportHistory/setTarget")
    fun uploadSportSet(@Body freeFitSportSetBeanRequest: FreeFitSportSetBeanRequest): Observable<BaseResult<String>>

    /*运动状态统计*/
    @POST("robot/statisticalInfo/insertOrUpdate")
    fun uploadSportSteps(@Body freeFitStepsBeanRequest: FreeFitStepsBeanRequest): Observable<BaseResult<String>>

    /*睡眠统计*/
    @POST("robot/sleepStats/insertOrUpdate")
    fun uploadSleep(@Body freeFitSleepBeanRequest: FreeFitSleepBeanRequest): Observable<BaseResult<String>>

    /**
     * Blood pressure goes to its own stats path, whereas uploadHeart and uploadHeartBloodOxyge
     * post to deviceInfo paths and uploadOxygen to bloodOxygen.
     */
    @POST("robot/bloodPressureStats/insertOrUpdate")
    fun uploadPressure(@Body freeFitBloodPressureRequest: FreeFitBloodPressureRequest): Observable<BaseResult<String>>

    /*导入心率*/
    @POST("robot/deviceInfo/curve")
    fun uploadHeart(@Body freeFitHeartBeanRequest: FreeFitHeartBeanRequest): Observable<BaseResult<String>>

    /*导入blood*/
    @POST("robot/deviceInfo/heartStats")
    fun uploadHeartBloodOxyge(@Body freeFitHeartBloodOxygenRequest: FreeFitHeartBloodOxygenRequest): Observable<BaseResult<String>>

    /*解析器单独上传血氧*/
    @POST("robot/bloodOxygen/insertOrUpdate")
    fun uploadOxygen(@Body freeFitBloodOxygenBeanRequest: FreeFitBloodOxygenBeanRequest): Observable<BaseResult<String>>

    /**
     * typeId is sent under the key id, with type and appLanguage sent alongside the paging keys;
     * the result reuses MusicList, the same type getMusicList returns.
     */
    @POST("robot/whiteNoise/getSourceList")
    fun getWhiteNoiseData(
            @Query("pageNo") pageNo: Int,
            @Query("pageSize") pageSize: Int,
            @Query("type") type: Int,
            @Query("id") typeId: Int,
            @Query("appLanguage") lang: String
    ): Observable<BaseResult<MusicList>>

    /**
     * Same paging and appLanguage keys as getWhiteNoiseData but without type or id, and it returns
     * CollectList instead of MusicList.
     */
    @POST("robot/whiteNoise/getCollectionList")
    fun getWhiteNoiseCollectData(
            @Query("pageNo") pageNo: Int,
            @Query("pageSize") pageSize: Int,
            @Query("appLanguage") lang: String
    ): Observable<BaseResult<CollectList>>

    /**
     * The argument named newPassword is sent as clickFlag; the reply is parsed into
     * NewUserSettingBean.
     */
    @POST("robot/userSetting/signedInUpdate")
    fun newUserSetting(@Query("clickFlag") newPassword: String): Observable<BaseResult<NewUserSettingBean>>

    /**
     * firmwareNo goes out as firmwareVersionNo and bluetoothName as bluetoolFirm; the endpoint
     * sits under userSetting although it returns FirmwareVersionInfo.
     */
    @POST("robot/userSetting/signedUpdate")
    fun getNewFirmwareVersion(@Query("firmwareVersionNo") firmwareNo: String, @Query("bluetoolFirm") bluetoothName: String): Observable<BaseResult<FirmwareVersionInfo>>


    /**
     * 手表广告相关
     */
    @POST("robot/configProject/getAdFlag")
    fun getAdFlag(@Query("customerCode") projectId: String): Observable<BaseResult<AdInfo>>

    /**
     * 获取爱心表情贴图
     */
    @POST("robot/bling/appCustomFaceList")
    fun getStickers(@Query("imgListCode") projectCode: String, @Query("appLanguage") lang: String): Observable<BaseResult<List<StickerInfo>>>

  /**
   * Sends the same four query keys as getWatchFaceRecommendList but to backgroundAutoLandscape,
   * and parses DeviceRecommendImageUrls instead of WatchFaceCentreList.
   */
  @POST("robot/device/backgroundAutoLandscape")
    fun geRecommendBg( @Query("sizeType") sizeType: String, @Query("pageNo") pageNo: Int,
                           @Query("pageSize") pageSize: Int, @Query("customerCode")  customerCode: String): Observable<BaseResult<DeviceRecommendImageUrls>>

    /**
     * signId is sent under the key ids, passed unchanged as one query value.
     */
    @POST("robot/device/imgInfoByIds")
    fun getImgInfo( @Query("ids") signId: String): Observable<BaseResult<ImgInfo>>

    /**
     * 删除账号
     */
    @POST("robot/user/cancelCurrentUser")
    fun cancelStrava(@Query("accessToken") accessToken :String):  Observable<BaseResult<String>>
    /**
     * QueryMap adds each map entry as its own query parameter next to curWeather; the body is
     * parsed straight into WeatherBean, not wrapped in BaseResult as getWeatherNew's reply is.
     */
    @POST("robot/device/getWeatherByLatitude")

    fun getWeather(@QueryMap map: HashMap<String,String>,@Query("curWeather") type: Int): Observable<WeatherBean>

    //获取音乐动图列表
    @POST("robot/device/getMusicGifList")
    fun getMusicGifList(@Query("sizeType") sizeType: String, @Query("appLanguage") lang: String,
                        @Query("customerCode") customerCode: String): Observable<BaseResult<List<MusicBgList>>>

    /**
     * A relative GET to qrcode; the language goes under AppLanguage, capitalized unlike the
     * appLanguage key of getMusicGifList, and no customerCode is sent.
     */
    @GET("qrcode")
    fun getWircassMusicGifList(@Query("sizeType") sizeType: String,
                               @Query("AppLanguage") lang: String): Observable<BaseResult<List<MusicBgList>>>
    /**
     * Resolved against the same base URL as every other call, with each map entry added as a query
     * parameter; the reply maps straight to WxTokenBean with no BaseResult wrapper.
     */
    @GET("oauth2/access_token")
    fun getWXAccessToken(@QueryMap map:HashMap<String,String>): Observable<WxTokenBean>

    /**
     * 获取区域天气
     */
    @POST("robot/device/getWeather")
    fun getWeatherNew(@Query("latitude") latitude: String, @Query("longitude") longitude: String, @Query("location") city: String):
            Observable<BaseResult<WeatherBeanNew>>

    /**
     * gd获取区域id
     */
    @POST("robot/getCode/getGdCityCodeV2")
    fun getGDServiceInfo(@Body getGDServiceReq: GDServiceRequest): Observable<GDServiceResBean>

    //Quran相关
    @POST("robot/quran/getQuranSystemLanguage")
    fun getQuran(@Query("languageCode") lang: String): Observable<BaseResult<List<QuranInfo>>>

    /**
     * Sends no query parameters, unlike getQuran, which passes languageCode.
     */
    @POST("robot/quran/getQuranTranslations")
    fun getQuranTranslations(): Observable<BaseResult<List<QuranTranslationsInfo>>>

    /**
     * id is sent under ayahId and translationId under translationsId, with pageNo and pageSize for
     * paging.
     */
    @POST("robot/quran/getChapterAndVerseByChapterId")
    fun getQuranChapter(
            @Query("ayahId") id: Int,
            @Query("translationsId") translationId: Int, @Query("pageNo") pageNo: Int,
            @Query("pageSize") pageSize: Int
    ): Observable<BaseResult<QuranChapterInfoList>>

}
