/*
 * Declares the Retrofit endpoints the app calls for account login and password flows, profile and
 * avatar updates, health and sport data uploads, app and firmware version checks, dial lists, and
 * a few lookups against caller-supplied URLs. Retrofit generates the implementation from the
 * annotations, and each method returns an RxJava Observable that sends its HTTP request only when
 * subscribed. Most endpoints wrap their payload in BaseResult. getGDServiceInfo, loginThird,
 * getWXAccessToken and getWeather parse straight into their own types, so callers must unwrap
 * those differently.
 */
package com.valrenor.freefit.net.service

import com.valrenor.freefit.device.bean.GDServiceResBean
import com.valrenor.freefit.device.bean.WeatherBean
import com.valrenor.freefit.device.bean.WxTokenBean
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.AppVersionInfo
import com.valrenor.freefit.net.bean.response.ChangePasswordBean
import com.valrenor.freefit.net.bean.response.DialCentreList
import com.valrenor.freefit.net.bean.response.DialKindsList
import com.valrenor.freefit.net.bean.response.FirmwareVersionInfo
import com.valrenor.freefit.net.bean.response.ForgetPasswordResponse
import com.valrenor.freefit.net.bean.response.LoginResponseBean
import com.valrenor.freefit.net.bean.response.NewUserSettingBean
import com.valrenor.freefit.net.bean.response.UserBaseInfo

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
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface RobotServiceCopy {


    /**
     * 获取验证码
     */
    @GET("app/v1/account/validatecode")
    fun getCode(@QueryMap map: MutableMap<String, String>): Observable<BaseResult<String>>

    /**
     * 保存反馈信息
     *
     */
    @POST("app/v1/feedback/saveFeedback")
    fun feedbackSave(@Body body: RequestBody): Observable<BaseResult<String>>

    @POST
    fun getGDServiceInfo(@Url url: String, @Body body: RequestBody): Observable<GDServiceResBean>

    /**
     * 手机号验证码登录
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app/v1/account/login/common")
    fun loginByPhone(@Body body: RequestBody): Observable<BaseResult<LoginResponseBean>>

    /**
     * 第三方登录
     *
     * thirdId：第三方帐号ID。
     */
    @FormUrlEncoded
    @POST("app/v1/account/login/third")
    fun loginThird(
        @Field("thirdId") thirdId: String,
        @Query("unionId") unionId: String,
        @Field("accountType") accountType: String,
        @Query("avatar") avatar: String,
        @Query("nickname") nickname: String,
        @Query("gender") gender: String,
        @Query("validateParam") validateParam: String,
        @Query("validateCode") validateCode: String,
        @Field("companyPackageName") companyPackageName: String
    ): Observable<String>

    /**
     * 修改密码
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @PUT("app/v1/account/password")
    fun changePassword(@Body body: RequestBody): Observable<BaseResult<ChangePasswordBean>>

    /**
     * 忘记密码
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("app/v1/account/password/forgot")
    fun forgetPassword(@Body body: RequestBody): Observable<BaseResult<ForgetPasswordResponse>>

    /**
     * 新用户设置密码
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @PUT("app/v1/account/password/setting")
    fun newUserSettingPwd(@Body body: RequestBody): Observable<BaseResult<NewUserSettingBean>>


    /**
     * Unlike the login and password calls, this sets no JSON content-type header, so the media
     * type of the caller's RequestBody is what gets sent. The result carries only a
     * BaseResult<String> status.
     */
    @POST("app/v1/account/facility")
    fun facility(@Body body: RequestBody): Observable<BaseResult<String>>

    /**
     * Shares app/v1/account/info with modifyAccountInfo, and only the HTTP method (GET here, POST
     * there) selects read versus update. It takes no parameters, so the request carries no account
     * id of its own.
     */
    @GET("app/v1/account/info")
    fun getAccountInfo(): Observable<BaseResult<UserBaseInfo>>

    /**
     * 修改用户信息
     */
    @POST("app/v1/account/info")
    fun modifyAccountInfo(@Body body: RequestBody): Observable<BaseResult<UserBaseInfo>>

    /**
     * 第三方登录 遭遇冲突后的绑定接口
     */
    @POST("app/v1/account/login/thirdBinding")
    fun thirdBinding(@Body body: RequestBody): Observable<BaseResult<LoginResponseBean>>

    /**
     * 第三方登录最终登陆接口
     */
    @POST("app/v1/account/login/thirdLogin")
    fun thirdLogin(@Body body: RequestBody): Observable<BaseResult<LoginResponseBean>>

    /**
     * 上传通知设置
     */
    @POST("app/v1/uploading/device")
    fun uploadDeviceNotificationSet(@Body body: RequestBody): Observable<BaseResult<String>>


    /**
     * 上传心率
     */
    @POST("app/v1/uploading/heart")
    fun uploadHeart(@Body body: RequestBody): Observable<BaseResult<String>>

    /**
     * 上传血氧数据
     */
    @POST("app/v1/uploading/heartBloodOxyge")
    fun uploadHeartBloodOxyge(@Body body: RequestBody): Observable<BaseResult<String>>

    /**
     * 保存血氧浓度数据
     */
    @POST("app/v1/uploading/oxygen")
    fun uploadOxygen(@Body body: RequestBody): Observable<BaseResult<String>>

    /**
     * 上传血压
     */
    @POST("app/v1/uploading/pressure")
    fun uploadPressure(@Body body: RequestBody): Observable<BaseResult<String>>

    /**
     * 上传睡眠信息
     */
    @POST("app/v1/uploading/sleep")
    fun uploadSleep(@Body body: RequestBody): Observable<BaseResult<String>>


    /**
     * 运动的时候上传坐标数据
     */
    @POST("app/v1/uploading/sportLocation")
    fun uploadSportLocation(@Body body: RequestBody): Observable<BaseResult<String>>

    /**
     * 上传运动的最终数据
     */
    @POST("app/v1/uploading/sportRecord")
    fun uploadSportRecord(@Body body: RequestBody): Observable<BaseResult<String>>

    /**
     * 上传运动设置
     */
    @POST("app/v1/uploading/sportSet")
    fun uploadSportSet(@Body body: RequestBody): Observable<BaseResult<String>>

    /**
     * 上传步数信息
     */
    @POST("app/v1/uploading/steps")
    fun uploadSportSteps(@Body body: RequestBody): Observable<BaseResult<String>>

    /**
     * 获取固件的最新版本号
     */
    @GET("app/v1/firmware/update")
    fun getNewFirmwareVersion(
        @Query("firmwareNo") firmwareNo: String,
        @Query("bluetoothName") bluetoothName: String
    ): Observable<BaseResult<FirmwareVersionInfo>>

    /**
     * Both values are sent as URL-encoded query parameters, e.g.
     * app/v1/versions/update?versionsType=x&versionsNo=y. Because both Kotlin types are non-null,
     * neither parameter is ever dropped from the URL.
     */
    @GET("app/v1/versions/update")
    fun getNewVersion(
        @Query("versionsType") versionsType: String,
        @Query("versionsNo") versionsNo: String
    ): Observable<BaseResult<AppVersionInfo>>

    @Multipart
    @POST("app/v1/account/uploading")
    fun postAvatarFile(@Part part: MultipartBody.Part): Observable<BaseResult<String>>


    //订阅表盘
    @GET
    fun getDialKindsList(@Url url: String): Observable<BaseResult<DialKindsList>>

    @GET
    fun getDialCentreList(@Url url: String): Observable<BaseResult<DialCentreList>>


    //自定义表盘
    @GET
    fun getDialCentreListCustom(@Url url: String): Observable<BaseResult<DialCentreList>>

    //获取微信sdk的用户Token
    @GET
    fun getWXAccessToken(
        @Url url: String,
        @QueryMap map: MutableMap<String, String>
    ): Observable<WxTokenBean>

    //获取天气
    @GET
    fun getWeather(
        @Url url: String,
        @QueryMap map: MutableMap<String, String>
    ): Observable<WeatherBean>
}
