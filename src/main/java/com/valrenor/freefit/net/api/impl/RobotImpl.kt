/*
 * Turns the app's RobotAPI calls into calls on mService, the service object inherited from
 * BaseImpl<RobotService>, and hands back that service's RxJava Observable without changing it.
 * Most methods take one of three forms. In the first, a request bean is either built here from the
 * arguments or passed in by the caller, turned into a string by GsonUtil.gToJson, and wrapped in
 * an OkHttp RequestBody. In the second, plain values are forwarded as service parameters. In the
 * third, a file is packed into a multipart part. A few calls first look up their endpoint address
 * in Hawk storage and fall back to a built-in default, so a stored value overrides the default.
 * The class declares no fields and keeps nothing between calls.
 */
package com.valrenor.freefit.net.api.impl

import com.valrenor.freefit.App
import com.valrenor.freefit.device.bean.FreeFitDeviceSettings
import com.valrenor.freefit.device.bean.GDServiceResBean
import com.valrenor.freefit.device.bean.WeatherBean
import com.valrenor.freefit.device.bean.WeatherBeanNew
import com.valrenor.freefit.device.bean.WxTokenBean
import com.valrenor.freefit.module.ifly.bean.AIDeviceIdBean
import com.valrenor.freefit.net.BaseImpl
import com.valrenor.freefit.net.api.RobotAPI
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.request.AiDeviceInfoRequest
import com.valrenor.freefit.net.bean.request.AiNewDeviceInfoRequest
import com.valrenor.freefit.net.bean.request.BindAiMacRequest
import com.valrenor.freefit.net.bean.request.ChangePasswordRequestBean
import com.valrenor.freefit.net.bean.request.FacilityRequestBean
import com.valrenor.freefit.net.bean.request.FeedBackSaveRequest
import com.valrenor.freefit.net.bean.request.ForgetBean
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
import com.valrenor.freefit.net.bean.request.LoginBean
import com.valrenor.freefit.net.bean.request.LoginThirdBindingRequest
import com.valrenor.freefit.net.bean.request.LoginThirdRequest
import com.valrenor.freefit.net.bean.request.ModifyAccountRequest
import com.valrenor.freefit.net.bean.request.NewUserSettingRequestBean
import com.valrenor.freefit.net.bean.request.UploadMacRequest
import com.valrenor.freefit.net.bean.request.WatchFaceDataRequest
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
import com.valrenor.freefit.net.service.RobotService
import com.valrenor.freefit.utils.GsonUtil

import io.reactivex.Observable

import java.io.File
import java.util.HashMap

import com.orhanobut.hawk.Hawk
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Implements RobotAPI with no fields of its own. Every method goes through the inherited mService,
 * so which RobotService methods exist is set by the BaseImpl type argument, and each override name
 * must match RobotAPI exactly.
 */
class RobotImpl : BaseImpl<RobotService>(), RobotAPI {


    /**
     * The six Strings go into LoginBean by position, so their order must match LoginBean's
     * constructor; a swap still compiles but sends values in the wrong fields. toRequestBody()
     * with no argument makes OkHttp encode the string as UTF-8 with a null content type.
     */
    override fun loginByPhone(
        validateParam: String,
        loginMethod: String,
        loginParam: String,
        companyPackageName: String,
        validateMethod: String,
        projectId: String
    ): Observable<BaseResult<LoginResponseBean>> {
        return mService.loginByPhone(
            GsonUtil.gToJson(
                LoginBean(
                    validateParam, loginMethod, loginParam,
                    companyPackageName, validateMethod, projectId
                )
            ).toRequestBody()
        )
    }

    override fun deleteAccount(): Observable<BaseResult<LoginResponseBean>> {
        return mService.deleteAccount()
    }

    /**
     * validateParam is always put in the map, even when phone is empty. validateMethod and
     * projectId are added only when non-empty. For example, ("123", "", "p1") gives
     * {validateParam=123, projectId=p1} with no validateMethod key.
     */
    override fun getCode(
        phone: String,
        validateMethod: String,
        projectId: String,
    ): Observable<BaseResult<String>> {
        val map: MutableMap<String, String> = HashMap()
        map["validateParam"] = phone
        if (validateMethod.isNotEmpty()) {
            map["validateMethod"] = validateMethod
        }
        if (projectId.isNotEmpty()) {
            map["projectId"] = projectId
        }
        return mService.getCode(map)
    }

    /**
     * ForgetBean gets validateParam, validateCode, newPassword and validateMethod by position, all
     * Strings, so reordering the parameters here changes which field each value lands in.
     */
    override fun forgetPassword(
        validateParam: String,
        validateCode: String,
        newPassword: String,
        validateMethod: String,
    ): Observable<BaseResult<ForgetPasswordResponse>> {
        return mService.forgetPassword(
            GsonUtil.gToJson(
                ForgetBean(
                    validateParam, validateCode, newPassword,
                    validateMethod
                )
            ).toRequestBody()
        )
    }

    /**
     * The old and new passwords go into the bean in that order, with no local check for emptiness
     * or equality.
     */
    override fun changePassword(
        oldPassword: String,
        newPassword: String
    ): Observable<BaseResult<ChangePasswordBean>> {
        return mService.changePassword(
            GsonUtil.gToJson(
                ChangePasswordRequestBean(
                    oldPassword,
                    newPassword
                )
            ).toRequestBody()
        )
    }

    /**
     * Only the new password is sent, and the call goes to the service's newUserSettingPwd.
     */
    override fun newUserSetting(newPassword: String): Observable<BaseResult<NewUserSettingBean>> {
        return mService.newUserSettingPwd(
            GsonUtil.gToJson(
                NewUserSettingRequestBean(
                    newPassword
                )
            ).toRequestBody()
        )
    }

    /**
     * Exactly 1 reads Hawk key "weather_url_v0"; any other type (0, 2, -1) reads "weather_url".
     * Each key has its own default when nothing is stored. The caller's map is passed through
     * untouched, and the result is a bare WeatherBean rather than a BaseResult.
     */
    override fun getWeather(map: HashMap<String, String>, type: Int): Observable<WeatherBean> {
        if (type == 1) {
            return mService.getWeather(Hawk.get("weather_url_v0", "https://v0.yiketianqi.com/api"), map)
        } else {
            return mService.getWeather(Hawk.get("weather_url", "https://yiketianqi.com/api"), map)
        }
    }

    /**
     * Latitude, longitude and city are forwarded as given. The fixed integer 4 is the service's
     * first argument, so changing that literal affects every request made through this method.
     */
    override fun getWeatherNew(
        latitude: String,
        longitude: String,
        city: String
    ): Observable<BaseResult<WeatherBeanNew>> {
        return mService.getWeatherNew(4, latitude, longitude, city)
    }

    /**
     * The caller's request object is serialized whole. getAiNewDeviceInfo and uploadDeviceInfo
     * follow the same pattern, and uploadDeviceInfo takes this same AiDeviceInfoRequest type but
     * calls a different service method.
     */
    override fun getAiDeviceInfo(deviceInfo: AiDeviceInfoRequest): Observable<BaseResult<AIDeviceIdBean>> {
        return mService.getAiDeviceInfo(GsonUtil.gToJson(deviceInfo).toRequestBody())
    }

    override fun getAiNewDeviceInfo(deviceInfo: AiNewDeviceInfoRequest): Observable<BaseResult<AIDeviceIdBean>> {
        return mService.getAiNewDeviceInfo(GsonUtil.gToJson(deviceInfo).toRequestBody())
    }

    override fun getImgInfo(signId: String): Observable<BaseResult<ImgInfo>> {
        return mService.getImgInfo(signId)
    }

    override fun uploadDeviceInfo(deviceInfo: AiDeviceInfoRequest): Observable<BaseResult<AIDeviceIdBean>> {
        return mService.uploadDeviceInfo(GsonUtil.gToJson(deviceInfo).toRequestBody())
    }

    /**
     * The address comes from Hawk key "wx_token_url" or its default, and the map is forwarded
     * untouched. Unlike most calls here, the result is WxTokenBean, not wrapped in BaseResult.
     */
    override fun getWXAccessToken(map: HashMap<String, String>): Observable<WxTokenBean> {
        return mService.getWXAccessToken(Hawk.get("wx_token_url", "https://api.weixin.qq.com/sns/oauth2/access_token"), map)
    }

    /**
     * Reads "amap_track_url" from Hawk, then sends that address together with the serialized
     * GDServiceRequest. The result is an unwrapped GDServiceResBean.
     */
    override fun getGDServiceInfo(getGDServiceReq: GDServiceRequest): Observable<GDServiceResBean> {
        return mService.getGDServiceInfo(
            Hawk.get("amap_track_url", "https://tsapi.amap.com/v1/track/service/add"),
            GsonUtil.gToJson(getGDServiceReq).toRequestBody()
        )
    }

    /**
     * The paging values pass straight through with no bounds check, so a zero or negative pageNo
     * or pageSize reaches the service as is.
     */
    override fun getDialCentreListCustom(
        sizeType: String,
        pageNo: Int,
        pageSize: Int,
    ): Observable<BaseResult<DialCustomList>> {
        return mService.getDialCentreListCustom(sizeType, pageNo, pageSize)
    }

    /**
     * The six arguments go to the service in declaration order. projectId is a String here, while
     * getWatchFaceDetail takes projectId as an Int.
     */
    override fun getDialCentreList(
        sizeType: String,
        pageNo: Int,
        pageSize: Int,
        typeId: Int,
        customerCode: String,
        projectId: String,
    ): Observable<BaseResult<WatchFaceCentreList>> {
        return mService.getDialCentreList(sizeType, pageNo, pageSize, typeId, customerCode, projectId)
    }

    /**
     * ids is forwarded as one String, not a list; this method neither splits nor formats it.
     */
    override fun getInstalledWatchFaceList(
        sizeType: String,
        ids: String
    ): Observable<BaseResult<List<WatchFaceInstalled>>> {
        return mService.getInstalledWatchFaceList(sizeType, ids)
    }

    override fun getWatchFaceDetail(
        backgroundId: Int,
        projectId: Int
    ): Observable<BaseResult<WatchFaceDetail>> {
        return mService.getWatchFaceDetail(backgroundId, projectId)
    }

    override fun getWatchFaceOrders(
        pageNo: Int,
        pageSize: Int,
        tradeState: Int
    ): Observable<BaseResult<WatchFaceOrders>> {
        return mService.getWatchFaceOrders(pageNo, pageSize, tradeState)
    }

    /**
     * The single backgroundId is wrapped in WatchFaceDataRequest so it travels in a body.
     * getWatchFaceDetail, by contrast, passes its backgroundId as a plain service parameter.
     */
    override fun getWatchFaceData(backgroundId: Int): Observable<BaseResult<WatchFaceData>> {
        return mService.getWatchFaceData(
            GsonUtil.gToJson(
                WatchFaceDataRequest(
                    backgroundId
                )
            ).toRequestBody()
        )
    }

    override fun getWatchFaceRecommendList(
        sizeType: String,
        pageNo: Int,
        pageSize: Int,
        customerCode: String
    ): Observable<BaseResult<WatchFaceCentreList>> {
        return mService.getWatchFaceRecommendList(sizeType, pageNo, pageSize, customerCode)
    }

    /**
     * The caller's order request is serialized whole. googleChecked below follows the same pattern
     * with a GoogleCheckedRequest.
     */
    override fun createOrder(orderRequest: WatchFaceOrderRequest): Observable<BaseResult<WatchFaceOrder>> {
        return mService.createOrder(GsonUtil.gToJson(orderRequest).toRequestBody())
    }

    override fun googleChecked(googleCheckedRequest: GoogleCheckedRequest): Observable<BaseResult<String>> {
        return mService.googleChecked(GsonUtil.gToJson(googleCheckedRequest).toRequestBody())
    }

    override fun getWatchFaceTypeList(
        sizeType: String,
        customerCode: String,
        projectId: String
    ): Observable<BaseResult<WatchFaceTypeList>> {
        return mService.getWatchFaceTypeList(sizeType, customerCode, projectId)
    }

    override fun getDeviceImageUrl(
        sizeType: String,
        customerName: String
    ): Observable<BaseResult<DeviceImageUrl>> {
        return mService.getDeviceImageUrl(sizeType, customerName)
    }

    /**
     * The name geRecommendBg matches both RobotAPI and RobotService, so renaming it here alone
     * would break the override.
     */
    override fun geRecommendBg(
        sizeType: String,
        pageNo: Int,
        pageSize: Int,
        customerCode: String,
    ): Observable<BaseResult<DeviceRecommendImageUrls>> {
        return mService.geRecommendBg(sizeType, pageNo, pageSize, customerCode)
    }

    /**
     * count is forwarded unchanged with the size type and customer name; no limit is applied here.
     */
    override fun getDialKindsList(
        sizeType: String, count: Int,
        customerName: String
    ): Observable<BaseResult<DialKindsList>> {
        return mService.getDialKindsList(sizeType, count, customerName)
    }

    override fun getMusicList(
        pageNo: Int,
        pageSize: Int,
    ): Observable<BaseResult<MusicList>> {
        return mService.getMusicList(pageNo, pageSize)
    }

    override fun getAccountInfo(): Observable<BaseResult<UserBaseInfo>> {
        return mService.getAccountInfo()
    }

    override fun modifyAccountInfo(modifyAccountRequest: ModifyAccountRequest): Observable<BaseResult<UserBaseInfo>> {
        return mService.modifyAccountInfo(GsonUtil.gToJson(modifyAccountRequest).toRequestBody())
    }

    override fun uploadMacInfo(uploadMacRequest: UploadMacRequest): Observable<BaseResult<String>> {
        return mService.uploadMacInfo(GsonUtil.gToJson(uploadMacRequest).toRequestBody())
    }

    /**
     * The caller must build the whole MultipartBody.Part, including its part name and media type.
     * This method adds nothing, unlike uploadSportFile, which builds its own part.
     */
    override fun postAvatarFile(avatar: MultipartBody.Part): Observable<BaseResult<String>> {
        return mService.postAvatarFile(avatar)
    }

    override fun facility(facilityRequest: FacilityRequestBean): Observable<BaseResult<String>> {
        return mService.facility(GsonUtil.gToJson(facilityRequest).toRequestBody())
    }

    /**
     * This and the health uploads below (steps, oxygen, pressure, heart, sleep, sport set) all
     * serialize the caller's request and return BaseResult<String>; only the service method
     * differs.
     */
    override fun uploadSportLocation(freeFitSportLocationRequest: FreeFitSportLocationRequest): Observable<BaseResult<String>> {
        return mService.uploadSportLocation(GsonUtil.gToJson(freeFitSportLocationRequest).toRequestBody())
    }

    override fun getAdFlag(projectId: String): Observable<BaseResult<AdInfo>> {
        return mService.getAdFlag(projectId)
    }

    override fun getCustomAppStatus(projectId: String): Observable<BaseResult<CustomAppInfo>> {
        return mService.getCustomAppStatus(projectId)
    }

    override fun uploadSportRecord(freeFitSportRecordRequest: FreeFitSportRecordRequest): Observable<BaseResult<String>> {
        return mService.uploadSportRecord(GsonUtil.gToJson(freeFitSportRecordRequest).toRequestBody())
    }

    override fun uploadSportSteps(freeFitStepsBeanRequest: FreeFitStepsBeanRequest): Observable<BaseResult<String>> {
        return mService.uploadSportSteps(GsonUtil.gToJson(freeFitStepsBeanRequest).toRequestBody())
    }


    override fun uploadOxygen(freeFitBloodOxygenBeanRequest: FreeFitBloodOxygenBeanRequest): Observable<BaseResult<String>> {
        return mService.uploadOxygen(GsonUtil.gToJson(freeFitBloodOxygenBeanRequest).toRequestBody())
    }

    override fun uploadPressure(freeFitBloodPressureRequest: FreeFitBloodPressureRequest): Observable<BaseResult<String>> {
        return mService.uploadPressure(GsonUtil.gToJson(freeFitBloodPressureRequest).toRequestBody())
    }

    /**
     * uploadHeartBloodOxyge is spelled the same in RobotAPI and RobotService, so the name must
     * stay as is for the override and the delegation to match.
     */
    override fun uploadHeartBloodOxyge(freeFitHeartBloodOxygenRequest: FreeFitHeartBloodOxygenRequest): Observable<BaseResult<String>> {
        return mService.uploadHeartBloodOxyge(GsonUtil.gToJson(freeFitHeartBloodOxygenRequest).toRequestBody())
    }

    override fun uploadHeart(freeFitHeartBeanRequest: FreeFitHeartBeanRequest): Observable<BaseResult<String>> {
        return mService.uploadHeart(GsonUtil.gToJson(freeFitHeartBeanRequest).toRequestBody())
    }

    override fun uploadSleep(freeFitSleepBeanRequest: FreeFitSleepBeanRequest): Observable<BaseResult<String>> {
        return mService.uploadSleep(GsonUtil.gToJson(freeFitSleepBeanRequest).toRequestBody())
    }

    override fun uploadSportSet(freeFitSportSetBeanRequest: FreeFitSportSetBeanRequest): Observable<BaseResult<String>> {
        return mService.uploadSportSet(GsonUtil.gToJson(freeFitSportSetBeanRequest).toRequestBody())
    }

    /**
     * The device settings bean comes from the device bean package rather than the request beans,
     * but it is serialized into the body in exactly the same way.
     */
    override fun uploadDeviceNotificationSet(freeFitDeviceSettings: FreeFitDeviceSettings): Observable<BaseResult<String>> {
        return mService.uploadDeviceNotificationSet(GsonUtil.gToJson(freeFitDeviceSettings).toRequestBody())
    }

    override fun feedbackSave(feedBackSaveRequest: FeedBackSaveRequest): Observable<BaseResult<String>> {
        return mService.feedbackSave(GsonUtil.gToJson(feedBackSaveRequest).toRequestBody())
    }

    /**
     * The first App flag that is true picks the code, checked in this order: isFereFit,
     * isHomieFit, isLyne_Wearables, isWircass, isEAngleEarphones. If none is true, the code is
     * "zwsvibe". If more than one flag is true, this order decides which code is sent.
     */
    override fun getNewVersion(versionsNo: String?): Observable<BaseResult<AppVersionInfo>> {
        val projectCode = if (App.getInstance().isFereFit()) "ferefit" else if (App.getInstance()
                .isHomieFit()
        ) "HomieFit" else if (App.getInstance()
                .isLyne_Wearables()
        ) "Lyne_Wearables" else if (App.getInstance()
                .isWircass()
        ) "WIRCASS" else if (App.getInstance()
                .isEAngleEarphones()
        ) "EAngleEarphones" else "zwsvibe"

        // A null versionsNo becomes an empty string, so the service never gets null. The platform
        // value is fixed as "ANDROID".
        return mService.getNewVersion(projectCode, "ANDROID", versionsNo ?: "")
    }

    override fun getQuran(lang: String): Observable<BaseResult<List<QuranInfo>>> {
        return mService.getQuran(lang)
    }

    override fun getQuranChapter(
        id: Int,
        translationId: Int,
        pageNo: Int, pageSize: Int
    ): Observable<BaseResult<QuranChapterInfoList>> {
        // Each Int becomes its decimal string. For example, id 3, translationId 20, pageNo 1 and
        // pageSize 10 are sent as "3", "20", "1" and "10", and -1 would be sent as "-1".
        return mService.getQuranChapter(
            id.toString(),
            translationId.toString(),
            pageNo.toString(), pageSize.toString()
        )
    }

    override fun getQuranTranslations(): Observable<BaseResult<List<QuranTranslationsInfo>>> {
        return mService.getQuranTranslations()
    }

    override fun getStickers(projectCode: String, lang: String): Observable<BaseResult<List<StickerInfo>>> {
        return mService.getStickers(projectCode, lang)
    }

    /**
     * The access token is forwarded as given, with no local check for emptiness.
     */
    override fun cancelStrava(accessToken: String): Observable<BaseResult<String>> {
        return mService.cancelStrava(accessToken)
    }

    /**
     * Unlike getMusicGifList below, this variant takes no customerCode and calls a separate
     * service method.
     */
    override fun getWircassMusicGifList(
        sizeType: String,
        lang: String
    ): Observable<BaseResult<List<MusicBgList>>> {
        return mService.getWircassMusicGifList(sizeType, lang)
    }

    override fun getMusicGifList(
        sizeType: String, lang: String, customerCode: String
    ): Observable<BaseResult<List<MusicBgList>>> {
        return mService.getMusicGifList(sizeType, lang, customerCode)
    }

    override fun getWhiteNoiseData(
        pageNo: Int, pageSize: Int,
        type: Int,
        typeId: Int, lang: String
    ): Observable<BaseResult<MusicList>> {
        // Goes through the five-argument getMusicList on the service, not the two-argument form
        // used by getMusicList above. Both return MusicList, and the extra type, typeId and lang
        // arguments are the only difference in the call.
        return mService.getMusicList(pageNo, pageSize, type, typeId, lang)
    }

    override fun getWhiteNoiseCollectData(
        pageNo: Int, pageSize: Int, lang: String
    ): Observable<BaseResult<CollectList>> {
        return mService.getWhiteNoiseCollectData(pageNo, pageSize, lang)
    }

    /**
     * The collect request is serialized whole; this method does not read its fields or decide
     * whether to add or remove.
     */
    override fun changeCollectStatus(whiteNoiseCollectedRequest: WhiteNoiseCollectedRequest): Observable<BaseResult<String>> {
        return mService.changeCollectStatus(GsonUtil.gToJson(whiteNoiseCollectedRequest).toRequestBody())
    }

    override fun getStockFavoriteList(pageNo: Int, pageSize: Int): Observable<BaseResult<StockList>> {
        return mService.getStockFavoriteList(pageNo, pageSize)
    }

    override fun addOrCancelFavoriteStock(
        stockCode: String, selected: String
    ): Observable<BaseResult<String>> {
        // stockCode and selected are forwarded as Strings; this method does not interpret
        // selected.
        return mService.addOrCancelFavoriteStock(stockCode, selected)
    }

    override fun searchStock(searchCode: String):
            Observable<BaseResult<StockList>> {
        return mService.searchStock(searchCode)
    }

    override fun thirdLogin(loginThirdRequest: LoginThirdRequest): Observable<BaseResult<LoginResponseBean>> {
        // thirdLogin and thirdBinding below both serialize their request bean and return the same
        // LoginResponseBean result type as loginByPhone.
        return mService.thirdLogin(GsonUtil.gToJson(loginThirdRequest).toRequestBody())
    }

    override fun thirdBinding(loginThirdBindingRequest: LoginThirdBindingRequest): Observable<BaseResult<LoginResponseBean>> {
        return mService.thirdBinding(GsonUtil.gToJson(loginThirdBindingRequest).toRequestBody())
    }

    override fun getNewFirmwareVersion(
        firmwareNo: String, bluetoothName: String
    ): Observable<BaseResult<FirmwareVersionInfo>> {
        // The firmware number and Bluetooth name are forwarded unchanged as service parameters.
        return mService.getNewFirmwareVersion(firmwareNo, bluetoothName)
    }

    override fun bindAiMac(bindAiMacRequest: BindAiMacRequest): Observable<BaseResult<BindAiMacInfo>> {
        return mService.bindAiMac(GsonUtil.gToJson(bindAiMacRequest).toRequestBody())
    }

    override fun getAiCode(mac: String, projectCode: String): Observable<BaseResult<BindAiMacInfo>> {
        // Unlike bindAiMac, which sends a serialized body, this passes mac and projectCode as
        // plain parameters. Both return BindAiMacInfo.
        return mService.getAiCode(mac, projectCode)
    }

    override fun uploadSportFile(code: String, file: File): Observable<BaseResult<String>> {
        // asRequestBody reads the file only when OkHttp writes the request, so the file must still
        // exist when the Observable's request actually runs. "text/plain" parses to a MediaType,
        // so the content type is not null.
        val requestBody: RequestBody = file.asRequestBody("text/plain".toMediaTypeOrNull())
        // Builds a form part named "file" whose filename is file.name, for example "run.txt" for a
        // file at /data/run.txt.
        val fileName = MultipartBody.Part.createFormData("file", file.name, requestBody)
        // code is wrapped in its own text/plain RequestBody rather than passed as a raw String,
        // and is sent with the file part in the same service call.
        return mService.uploadSportFile(
            code.toRequestBody("text/plain".toMediaTypeOrNull()), fileName
        )
    }
}
