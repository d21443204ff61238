/*
 * Declares the HTTP endpoints that the app calls through Retrofit, covering account login and
 * passwords, health and sport data uploads, watch face catalogues and orders, music and sticker
 * lists, stocks, weather, Quran content and app or firmware update checks. Each method returns an
 * RxJava Observable, so no request is sent until something subscribes, and each subscription sends
 * its own request. Most responses are wrapped in BaseResult. The methods that take a full @Url,
 * and loginThird, return their own types instead, because they do not use the BaseResult wrapper.
 * Paths that start with "/" resolve from the host root of the base URL, while paths without it are
 * appended to the base URL's path, so the two styles reach the same server only while the base URL
 * has no path segment.
 */
package com.valrenor.freefit.net.service

import com.valrenor.freefit.device.bean.GDServiceResBean
import com.valrenor.freefit.device.bean.WeatherBean
import com.valrenor.freefit.device.bean.WeatherBeanNew
import com.valrenor.freefit.device.bean.WxTokenBean
import com.valrenor.freefit.module.ifly.bean.AIDeviceIdBean
import com.valrenor.freefit.net.bean.BaseResult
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
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface RobotService {

    /**
     * 搜索股票
     */
    @GET("app/v1/external/searchStock")
    fun searchStock(@Query("searchCode") searchCode: String?): Observable<BaseResult<StockList>>

    /**
     * 自选股列表
     */
    @GET("app/v1/stock/getSelectedList")
    fun getStockFavoriteList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
    ): Observable<BaseResult<StockList>>

    /**
     * 获取AI相关设置
     */
    @GET("app/v1/ai/getAiCodeByMac")
    fun getAiCode(
        @Query("macCode") mac: String?,
        @Query("projectCode") projectCode: String?,
    ): Observable<BaseResult<BindAiMacInfo>>

    /**
     * 绑定AI MAC
     */
    @POST("app/v1/ai/bindMac")
    fun bindAiMac(@Body body: RequestBody): Observable<BaseResult<BindAiMacInfo>>


    /**
     * 自选股添加、取消
     */
    @GET("app/v1/stock/changeSelected")
    fun addOrCancelFavoriteStock(
        @Query("stockCode") stockCode: String?,
        @Query("selected") selected: String?,
    ): Observable<BaseResult<String>>

    /**
     * 信息采集
     */
    @POST("app/v1/account/mac/info")
    fun uploadMacInfo(@Body body: RequestBody): Observable<BaseResult<String>>

    /**
     * 绑定AI设备
     */
    @POST("app/v1/ai/bindAiDevice")
    fun getAiNewDeviceInfo(@Body body: RequestBody): Observable<BaseResult<AIDeviceIdBean>>

    /**
     * 文件上传
     */
    @Multipart
    @POST("app/v1/strava/uploadFile")
    fun uploadSportFile(
        @Part("code") body: RequestBody,
        @Part part: MultipartBody.Part,
    ): Observable<BaseResult<String>>

    /**
     * 取消授权
     */
    @GET("app/v1/strava/deauthorize")
    fun cancelStrava(
        @Query("accessToken") accessToken: String,
    ): Observable<BaseResult<String>>

    /**
     * 上传设备类型
     */
    @POST("app/v1/ai/addAiDeviceV2")
    fun uploadDeviceInfo(@Body body: RequestBody): Observable<BaseResult<AIDeviceIdBean>>

    /**
     * 信息采集 设置
     */
    @POST("app/v1/account/facility")
    fun facility(@Body body: RequestBody): Observable<BaseResult<String>>

    /**
     * 添加AI设备
     */
    @POST("app/v1/ai/addAiDevice")
    fun getAiDeviceInfo(@Body body: RequestBody): Observable<BaseResult<AIDeviceIdBean>>

    /**
     * 获取天气
     */
    @GET("app/v1/weather/info")
    fun getWeatherNew(
        @Query("day") day: Int,
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String,
        @Query("city") city: String,
    ): Observable<BaseResult<WeatherBeanNew>>

    /**
     * 获取天气信息
     */
    @GET
    fun getWeather(
        @Url url: String,
        @QueryMap map: Map<String, String>,
    ): Observable<WeatherBean>

    /**
     * 获取GD服务信息
     */
    @POST
    fun getGDServiceInfo(
        @Url url: String,
        @Body body: RequestBody,
    ): Observable<GDServiceResBean>

    /**
     * 获取微信`Token`信息
     */
    @GET
    fun getWXAccessToken(
        @Url url: String,
        @QueryMap map: Map<String, String>,
    ): Observable<WxTokenBean>

    /**
     * `Google Play` 支付校验
     */
    @POST("/app/v2/pay/google/verify")
    fun googleChecked(@Body body: RequestBody): Observable<BaseResult<String>>

    /**
     * 获取音乐GIF列表
     */
    @GET("/app/v1/wircass/getMusicGifList")
    fun getWircassMusicGifList(
        @Query("sizeType") sizeType: String,
        @Query("lang") lang: String,
    ): Observable<BaseResult<List<MusicBgList>>>

    /**
     * 获取已下载表盘名称列表
     */
    @GET("/app/v2/background/getBuiltInBackground")
    fun getInstalledWatchFaceList(
        @Query("sizeType") sizeType: String,
        @Query("backgroundNames") ids: String,
    ): Observable<BaseResult<List<WatchFaceInstalled>>>

    /**
     * 获取表盘中心筛选列表
     */
    @GET("/app/v2/background/getTypeList")
    fun getWatchFaceTypeList(
        @Query("sizeType") sizeType: String,
        @Query("customerCode") customerCode: String,
        @Query("projectId") projectId: String,
    ): Observable<BaseResult<WatchFaceTypeList>>

    /**
     * 获取表盘推荐列表
     */
    @GET("/app/v2/background/recommend")
    fun getWatchFaceRecommendList(
        @Query("sizeType") sizeType: String,
        @Query("pageNo") pageNo: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("customerCode") customerCode: String,
    ): Observable<BaseResult<WatchFaceCentreList>>

    /**
     * 获取表盘中心列表
     */
    @GET("/app/v2/background/list")
    fun getDialCentreList(
        @Query("sizeType") sizeType: String,
        @Query("pageNo") pageNo: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("typeId") typeId: Int,
        @Query("customerCode") customerCode: String,
        @Query("projectId") projectId: String,
    ): Observable<BaseResult<WatchFaceCentreList>>

    //获取自定义表盘列表
    @GET("app/v1/background/size/list/{sizeType}")
    fun getDialCentreListCustom(
        @Path("sizeType") sizeType: String?,  //硬件宽高
        @Query("pageNo") pageNo: Int?,   //页码
        @Query("pageSize") pageSize: Int?, //一页条数
    ): Observable<BaseResult<DialCustomList>>

    /**
     * 获取表盘详情
     */
    @GET("/app/v2/background/detail")
    fun getWatchFaceDetail(
        @Query("backgroundId") backgroundId: Int,
        @Query("projectId") projectId: Int): Observable<BaseResult<WatchFaceDetail>>

    /**
     * 获取表盘分类详情列表
     */
    @GET("/app/v1/background/list")
    fun getDialKindsList(
        @Query("sizeType") sizeType: String?, //硬件宽高
        @Query("count") count: Int?,          //数量
        @Query("customerCode") customerName: String?,//客户编码
    ): Observable<BaseResult<DialKindsList>>

    /**
     * 获取设备图片路径
     * @param sizeType 屏幕尺寸固化(例135_240)
     * @param customerCode 客户编码
     */
    @GET("/app/v1/background/size/getDetailBySizeType/{sizeType}")
    fun getDeviceImageUrl(
        @Path("sizeType") sizeType: String?,  //硬件宽高
        @Query("customerName") customerCode: String?,//客户编码
    ): Observable<BaseResult<DeviceImageUrl>>

    /**
     * 获取表盘推荐背景路径
     * @param sizeType 屏幕尺寸固化(例135_240)
     * @param customerCode 客户编码
     */
    @GET("/app/v2/background/customBackground")
    fun geRecommendBg(
        @Query("sizeType") sizeType: String?,  //硬件宽高
        @Query("pageNo") pageNo: Int?,   //页码
        @Query("pageSize") pageSize: Int?, //一页条数
        @Query("customerCode") customerCode: String?,//客户编码
    ): Observable<BaseResult<DeviceRecommendImageUrls>>


    /**
     * 获取个人信息
     */
    @GET("app/v1/account/info")
    fun getAccountInfo(): Observable<BaseResult<UserBaseInfo>>

    /**
     * 收藏
     */
    @POST("/app/v2/music/collect")
    fun changeCollectStatus(@Body body: RequestBody): Observable<BaseResult<String>>

    /**
     * 获取音频文件列表
     */
    @GET("app/v1/music/list")
    fun getMusicList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int): Observable<BaseResult<MusicList>>

    /**
     * This overload of getMusicList uses the same path as the two-argument version but adds the
     * musicType, typeId and lang filters. The shorter overload sends only the paging values, so
     * the server receives no filter at all. Because Kotlin tells the two apart by their parameter
     * lists, a call with five arguments picks this one. For example, getMusicList(1, 20, 2, 5,
     * "en") requests app/v1/music/list?pageNo=1&pageSize=20&musicType=2&typeId=5&lang=en. Every
     * parameter here is a non-null Int or String, so all five always appear in the query.
     */
    @GET("app/v1/music/list")
    fun getMusicList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("musicType") musicType: Int,
        @Query("typeId") typeId: Int,
        @Query("lang") lang: String,
    ): Observable<BaseResult<MusicList>>

    /**
     * 音乐背景GIF列表
     * @param sizeType 屏幕宽高,固化
     */
    @GET("/app/v2/music/getMusicGifList")
    fun getMusicGifList(
        @Query("sizeType") sizeType: String,
        @Query("lang") lang: String,
        @Query("customerCode") customerCode: String,
    ): Observable<BaseResult<List<MusicBgList>>>

    /**
     * 修改个人信息
     */
    @POST("app/v1/account/info")
    fun modifyAccountInfo(@Body body: RequestBody): Observable<BaseResult<UserBaseInfo>>

    /**
     * 上传设备通知设置
     */
    @POST("app/v1/uploading/device")
    fun uploadDeviceNotificationSet(@Body body: RequestBody): Observable<BaseResult<String>>

    /**
     * 上传压力数据
     */
    @POST("app/v1/uploading/pressure")
    fun uploadPressure(@Body body: RequestBody): Observable<BaseResult<String>>

    /**
     * 上传血氧数据
     */
    @POST("app/v1/uploading/oxygen")
    fun uploadOxygen(@Body body: RequestBody): Observable<BaseResult<String>>

    /**
     * 上传心率血氧数据
     */
    @POST("app/v1/uploading/heartBloodOxyge")
    fun uploadHeartBloodOxyge(@Body body: RequestBody): Observable<BaseResult<String>>

    /**
     * 上传睡眠数据
     */
    @POST("app/v1/uploading/sleep")
    fun uploadSleep(@Body body: RequestBody): Observable<BaseResult<String>>

    /**
     * 上传步数数据
     */
    @POST("app/v1/uploading/steps")
    fun uploadSportSteps(@Body body: RequestBody): Observable<BaseResult<String>>

    /**
     * 上传心率数据
     */
    @POST("app/v1/uploading/heart")
    fun uploadHeart(@Body body: RequestBody): Observable<BaseResult<String>>

    /**
     * 上传运动记录
     */
    @POST("app/v1/uploading/sportRecord")
    fun uploadSportRecord(@Body body: RequestBody): Observable<BaseResult<String>>


    /**
     * 上传运动设置
     */
    @POST("app/v1/uploading/sportSet")
    fun uploadSportSet(@Body body: RequestBody): Observable<BaseResult<String>>

    /**
     * 上传运动定位
     */
    @POST("app/v1/uploading/sportLocation")
    fun uploadSportLocation(@Body body: RequestBody): Observable<BaseResult<String>>

    /**
     * 第三方绑定
     */
    @POST("app/v1/account/login/thirdBinding")
    fun thirdBinding(@Body body: RequestBody): Observable<BaseResult<LoginResponseBean>>

    /**
     * 第三方登录
     */
    @POST("app/v1/account/login/thirdLogin")
    fun thirdLogin(@Body body: RequestBody): Observable<BaseResult<LoginResponseBean>>

    @FormUrlEncoded
    @POST("app/v1/account/login/third")
    fun loginThird(@Field("thirdId") thirdId: String?,                              //第三方id
                   @Query("unionId") unionId: String?,                              //第三方统一id
                   @Field("accountType") accountType: String?,                      //账号类型
                   @Query("avatar") avatar: String?,                                //头像
                   @Query("nickname") nickname: String?,                            //用户昵称
                   @Query("gender") gender: String?,                                //性别
                   @Query("validateParam") validateParam: String?,
                   @Query("validateCode") validateCode: String?,
                   @Field("companyPackageName") companyPackageName: String?     //包名
    ): Observable<String>

    //App版本更新接口
    @GET("app/v1/versions/update")
    fun getNewVersion(
        @Query("versionsName") versionsName: String,
        @Query("versionsType") versionsType: String,
        @Query("versionsNo") versionsNo: String,
    ): Observable<BaseResult<AppVersionInfo>>

    //固件升级接口
    @GET("app/v1/firmware/update")
    fun getNewFirmwareVersion(
        @Query("firmwareNo") firmwareNo: String,
        @Query("bluetoothName") bluetoothName: String,
    ): Observable<BaseResult<FirmwareVersionInfo>>

    /**
     * 验证码
     */
    @GET("app/v1/account/validateCode")
    fun getCode(@QueryMap map: Map<String, String>): Observable<BaseResult<String>>

    /**
     * 账号登录
     */
    @POST("app/v1/account/login/common")
    @Headers("Content-type:application/json;charset=UTF-8")
    fun loginByPhone(@Body body: RequestBody): Observable<BaseResult<LoginResponseBean>>

    /**
     * 用户头像，图片上传
     */
    @Multipart
    @POST("app/v1/account/uploading")
    fun postAvatarFile(@Part part: MultipartBody.Part): Observable<BaseResult<String>>

    /**
     * 修改密码
     */
    @PUT("app/v1/account/password")
    @Headers("Content-type:application/json;charset=UTF-8")
    fun changePassword(@Body body: RequestBody): Observable<BaseResult<ChangePasswordBean>>

    /**
     * 注销账户
     */
    @PUT("app/v1/account/logoff")
    fun deleteAccount(): Observable<BaseResult<LoginResponseBean>>

    /**
     * 忘记密码
     */
    @POST("app/v1/account/password/forgot")
    @Headers("Content-type:application/json;charset=UTF-8")
    fun forgetPassword(@Body body: RequestBody): Observable<BaseResult<ForgetPasswordResponse>>

    /**
     * 设置密码
     */
    @PUT("app/v1/account/password/setting")
    @Headers("Content-type:application/json;charset=UTF-8")
    fun newUserSettingPwd(@Body body: RequestBody): Observable<BaseResult<NewUserSettingBean>>

    /**
     * 反馈upload
     */
    @POST("app/v1/feedback/saveFeedback")
    fun feedbackSave(@Body body: RequestBody): Observable<BaseResult<String>>

    /**
     * 获取《古兰经》章节列表
     */
    @GET("app/v1/quran/getSuraList")
    fun getQuran(@Query("lang") lang: String): Observable<BaseResult<List<QuranInfo>>>

    /**
     * 获取《古兰经》译本列表
     */
    @GET("app/v1/quran/getTranslations")
    fun getQuranTranslations(): Observable<BaseResult<List<QuranTranslationsInfo>>>

    /**
     * 获取《古兰经》章节信息
     */
    @GET("app/v1/quran/suraAudio")
    fun getQuranChapter(
        @Query("sura") id: String,
        @Query("translationId") translationId: String,
        @Query("pageNo") pageNo: String,
        @Query("pageSize") pageSize: String,
    ): Observable<BaseResult<QuranChapterInfoList>>

    /**
     * 获取表情包列表
     */
    @GET("app/v1/gif")
    fun getStickers(
        @Query("projectCode") projectCode: String,
        @Query("lang") lang: String,
    ): Observable<BaseResult<List<StickerInfo>>>

    /**
     * 获取定制图片信息
     */
    @GET("app/v1/appCustom/getInfo")
    fun getImgInfo(@Query("signId") signId: String): Observable<BaseResult<ImgInfo>>

    /**
     * 是否定制
     */
    @GET("app/v1/appCustom/getAppCustom")
    fun getCustomAppStatus(@Query("projectId") projectId: String): Observable<BaseResult<CustomAppInfo>>

    /**
     * 是否去广告
     */
    @GET("app/v1/removeAd/getAdConfig")
    fun getAdFlag(@Query("deviceName") projectId: String): Observable<BaseResult<AdInfo>>


    /**
     * Returns one page of the music items the user has collected. The pageNo and pageSize
     * parameters are non-null Ints, so they are always sent, unlike the nullable paging parameters
     * on the watch face lists. For example, pageNo 1, pageSize 10 and lang "en" request
     * /app/v2/music/collectList?pageNo=1&pageSize=10&lang=en. The leading slash makes this path
     * resolve from the host root. The collect status this list reflects is changed through
     * changeCollectStatus, which sends its RequestBody to /app/v2/music/collect.
     */
    @GET("/app/v2/music/collectList")
    fun getWhiteNoiseCollectData(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("lang") lang: String,
    ): Observable<BaseResult<CollectList>>

    /**
     * 创建订单
     */
    @POST("/app/v2/order/createOrder")
    fun createOrder(@Body body: RequestBody): Observable<BaseResult<WatchFaceOrder>>

    /**
     * 获取订单列表
     */
    @GET("/app/v2/order/getOrderList")
    fun getWatchFaceOrders(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("tradeState") tradeState: Int): Observable<BaseResult<WatchFaceOrders>>

    /**
     * 获取表盘数据
     */
    @POST("/app/v2/background/download")
    fun getWatchFaceData(@Body body: RequestBody): Observable<BaseResult<WatchFaceData>>
}
