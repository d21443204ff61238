/*
 * Exposes the app's network calls through one shared object that implements RobotAPI and hands
 * each call on to a single RobotImpl. Callers reach it through INSTANCE. The first access builds
 * the object, and its init block stores the RobotImpl in a companion field that every override
 * then reads. No override here changes its arguments or the Observable it gets back, so request
 * building, threading and error handling all happen in RobotImpl or in the subscriber. The
 * overrides share no state beyond that one field, and the only call order they need is that
 * INSTANCE is obtained first.
 */
package com.valrenor.freefit.net

import com.valrenor.freefit.device.bean.FreeFitDeviceSettings
import com.valrenor.freefit.device.bean.GDServiceResBean
import com.valrenor.freefit.device.bean.WeatherBean
import com.valrenor.freefit.device.bean.WeatherBeanNew
import com.valrenor.freefit.device.bean.WxTokenBean
import com.valrenor.freefit.module.ifly.bean.AIDeviceIdBean
import com.valrenor.freefit.net.api.RobotAPI
import com.valrenor.freefit.net.api.impl.RobotImpl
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
import com.valrenor.freefit.net.bean.response.CollectList
import com.valrenor.freefit.net.bean.response.CustomAppInfo
import com.valrenor.freefit.net.bean.response.DeviceImageUrl
import com.valrenor.freefit.net.bean.response.DeviceRecommendImageUrls
import com.valrenor.freefit.net.bean.response.DialCustomList
import com.valrenor.freefit.net.bean.response.DialKindsList
import com.valrenor.freefit.net.bean.response.FirmwareVersionInfo
import com.valrenor.freefit.net.bean.response.ImgInfo
import com.valrenor.freefit.net.bean.response.LoginResponseBean
import com.valrenor.freefit.net.bean.response.MusicBgList
import com.valrenor.freefit.net.bean.response.MusicList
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

import java.io.File
import java.util.HashMap

import okhttp3.MultipartBody

/**
 * The constructor is private, so the lazy INSTANCE is the only place a DataRepository is built.
 * That is what keeps the companion field below assigned once for the whole process.
 */
class DataRepository private constructor() : RobotAPI {

    companion object {

        /**
         * SYNCHRONIZED mode runs the initializer at most once, even when several threads touch
         * INSTANCE at the same moment. Every later read returns that same object without running
         * the constructor again.
         */
        val INSTANCE: DataRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DataRepository()
        }
        /**
         * This field lives in the companion but is written only by the instance init block. Each
         * override needs an instance, so the field is always set before any override reads it.
         * Code in the companion that read it before INSTANCE was first touched would throw
         * UninitializedPropertyAccessException.
         */
        private lateinit var sRobotImplement: RobotImpl
    }

    init {
        // This runs during the one construction that INSTANCE triggers, so a single RobotImpl
        // serves every caller. If a second DataRepository could be built, this line would replace
        // the shared RobotImpl for all callers, because the field is static.
        sRobotImplement = RobotImpl()
    }

    /**
     * The return type comes from the expression body, so it follows whatever
     * RobotImpl.loginByPhone declares, and that must still match RobotAPI for the override to
     * compile. All six parameters are Strings and are forwarded by position, so reordering them on
     * either side still compiles and silently swaps values.
     */
    override fun loginByPhone(
        validateParam: String,
        loginMethod: String,
        loginParam: String,
        companyPackageName: String,
        validateMethod: String,
        projectId: String,
    ) = sRobotImplement.loginByPhone(
        validateParam,
        loginMethod,
        loginParam,
        companyPackageName,
        validateMethod,
        projectId,
    )

    /**
     * The reply is typed with LoginResponseBean, the same type used by the login and third-party
     * calls, so subscribers can share handling for those replies.
     */
    override fun deleteAccount(): Observable<BaseResult<LoginResponseBean>> {
        return sRobotImplement.deleteAccount()
    }

    /**
     * The return type is inferred in the same way as loginByPhone. phone, validateMethod and
     * projectId are all Strings, so their order must match RobotImpl.getCode exactly.
     */
    override fun getCode(phone: String, validateMethod: String, projectId: String) =
        sRobotImplement.getCode(phone, validateMethod, projectId)

    /**
     * The four String arguments are forwarded by position. A caller that mixes up validateParam
     * and validateCode gets no compile error.
     */
    override fun forgetPassword(
        validateParam: String,
        validateCode: String,
        newPassword: String,
        validateMethod: String,
    ) =
        sRobotImplement.forgetPassword(validateParam, validateCode, newPassword, validateMethod)

    /**
     * oldPassword and newPassword have the same type, so swapping them here or in RobotImpl would
     * compile and send the passwords in reverse.
     */
    override fun changePassword(oldPassword: String, newPassword: String) =
        sRobotImplement.changePassword(oldPassword, newPassword)

    /**
     * This is a one-argument pass-through, and its return type is inferred from RobotImpl.
     */
    override fun newUserSetting(newPassword: String) = sRobotImplement.newUserSetting(newPassword)

    /**
     * Unlike most calls here, the reply is a bare WeatherBean and is not wrapped in BaseResult.
     * The parameter is the concrete java.util.HashMap type rather than a Kotlin Map, so callers
     * must build that type.
     */
    override fun getWeather(map: HashMap<String, String>, type: Int): Observable<WeatherBean> {
        return sRobotImplement.getWeather(map, type)
    }

    /**
     * This call wraps its reply in BaseResult, unlike getWeather. Latitude and longitude travel as
     * Strings, so any number formatting is up to the caller.
     */
    override fun getWeatherNew(
        latitude: String,
        longitude: String,
        city: String,
    ): Observable<BaseResult<WeatherBeanNew>> {
        return sRobotImplement.getWeatherNew(latitude, longitude, city)
    }

    /**
     * The request type is AiDeviceInfoRequest, which is also the type uploadDeviceInfo takes, and
     * the reply is AIDeviceIdBean.
     */
    override fun getAiDeviceInfo(deviceInfo: AiDeviceInfoRequest): Observable<BaseResult<AIDeviceIdBean>> {
        return sRobotImplement.getAiDeviceInfo(deviceInfo)
    }

    /**
     * This takes AiNewDeviceInfoRequest but returns the same AIDeviceIdBean as getAiDeviceInfo, so
     * one result handler can serve both.
     */
    override fun getAiNewDeviceInfo(deviceInfo: AiNewDeviceInfoRequest): Observable<BaseResult<AIDeviceIdBean>> {
        return sRobotImplement.getAiNewDeviceInfo(deviceInfo)
    }

    override fun getImgInfo(signId: String): Observable<BaseResult<ImgInfo>> {
        return sRobotImplement.getImgInfo(signId)
    }

    /**
     * The argument and result types match getAiDeviceInfo. Only the RobotImpl method that is
     * called differs.
     */
    override fun uploadDeviceInfo(deviceInfo: AiDeviceInfoRequest): Observable<BaseResult<AIDeviceIdBean>> {
        return sRobotImplement.uploadDeviceInfo(deviceInfo)
    }


    /**
     * The reply is a bare WxTokenBean rather than a BaseResult, so BaseResult status checks do not
     * apply to it.
     */
    override fun getWXAccessToken(map: HashMap<String, String>): Observable<WxTokenBean> {
        return sRobotImplement.getWXAccessToken(map)
    }

    /**
     * Like getWXAccessToken, this returns an unwrapped bean, GDServiceResBean.
     */
    override fun getGDServiceInfo(getGDServiceReq: GDServiceRequest): Observable<GDServiceResBean> {
        return sRobotImplement.getGDServiceInfo(getGDServiceReq)
    }

    override fun getAccountInfo(): Observable<BaseResult<UserBaseInfo>> {
        return sRobotImplement.getAccountInfo()
    }

    /**
     * The updated UserBaseInfo comes back in the same shape as getAccountInfo returns it.
     */
    override fun modifyAccountInfo(modifyAccountRequest: ModifyAccountRequest): Observable<BaseResult<UserBaseInfo>> {
        return sRobotImplement.modifyAccountInfo(modifyAccountRequest)
    }

    override fun uploadMacInfo(uploadMacRequest: UploadMacRequest): Observable<BaseResult<String>> {
        return sRobotImplement.uploadMacInfo(uploadMacRequest)
    }

    /**
     * The caller must build the MultipartBody.Part. In contrast, uploadSportFile takes a raw File
     * and leaves the wrapping to RobotImpl.
     */
    override fun postAvatarFile(avatar: MultipartBody.Part): Observable<BaseResult<String>> {
        return sRobotImplement.postAvatarFile(avatar)
    }

    /**
     * The code String and the File are forwarded unchanged. Nothing here checks that the file
     * exists before RobotImpl receives it.
     */
    override fun uploadSportFile(code: String, file: File): Observable<BaseResult<String>> {
        return sRobotImplement.uploadSportFile(code, file)
    }

    override fun facility(facilityRequest: FacilityRequestBean): Observable<BaseResult<String>> {
        return sRobotImplement.facility(facilityRequest)
    }

    /**
     * Paging values are forwarded unchecked, so a zero or negative pageNo or pageSize reaches
     * RobotImpl as given.
     */
    override fun getDialCentreListCustom(
        sizeType: String,
        pageNo: Int,
        pageSize: Int,
    ): Observable<BaseResult<DialCustomList>> {
        return sRobotImplement.getDialCentreListCustom(sizeType, pageNo, pageSize)
    }

    /**
     * The six arguments mix Strings and Ints. sizeType, customerCode and projectId are all
     * Strings, so their relative order must match RobotImpl.
     */
    override fun getDialCentreList(
        sizeType: String,
        pageNo: Int,
        pageSize: Int,
        typeId: Int,
        customerCode: String,
        projectId: String,
    ): Observable<BaseResult<WatchFaceCentreList>> {
        return sRobotImplement.getDialCentreList(sizeType, pageNo, pageSize, typeId, customerCode, projectId)
    }

    /**
     * The installed ids travel as one String, so the caller must join them before calling.
     */
    override fun getInstalledWatchFaceList(
        sizeType: String,
        ids: String,
    ): Observable<BaseResult<List<WatchFaceInstalled>>> {
        return sRobotImplement.getInstalledWatchFaceList(sizeType, ids)
    }

    /**
     * backgroundId and projectId are both Ints and are forwarded by position. Swapping them
     * compiles and asks for the wrong watch face.
     */
    override fun getWatchFaceDetail(
        backgroundId: Int,
        projectId: Int,
    ): Observable<BaseResult<WatchFaceDetail>> {
        return sRobotImplement.getWatchFaceDetail(backgroundId, projectId)
    }

    /**
     * tradeState is forwarded as a plain Int alongside the paging values, with no range check.
     */
    override fun getWatchFaceOrders(
        pageNo: Int,
        pageSize: Int,
        tradeState: Int,
    ): Observable<BaseResult<WatchFaceOrders>> {
        return sRobotImplement.getWatchFaceOrders(pageNo, pageSize, tradeState)
    }

    override fun getWatchFaceData(backgroundId: Int): Observable<BaseResult<WatchFaceData>> {
        return sRobotImplement.getWatchFaceData(backgroundId)
    }

    /**
     * This returns WatchFaceCentreList, the same type getDialCentreList returns, so list handling
     * can be shared.
     */
    override fun getWatchFaceRecommendList(
        sizeType: String,
        pageNo: Int,
        pageSize: Int,
        customerCode: String,
    ): Observable<BaseResult<WatchFaceCentreList>> {
        return sRobotImplement.getWatchFaceRecommendList(sizeType, pageNo, pageSize, customerCode)
    }

    /**
     * The reply is a single WatchFaceOrder, while getWatchFaceOrders returns the paged
     * WatchFaceOrders type.
     */
    override fun createOrder(orderRequest: WatchFaceOrderRequest): Observable<BaseResult<WatchFaceOrder>> {
        return sRobotImplement.createOrder(orderRequest)
    }

    override fun googleChecked(googleCheckedRequest: GoogleCheckedRequest): Observable<BaseResult<String>> {
        return sRobotImplement.googleChecked(googleCheckedRequest)
    }

    override fun getWatchFaceTypeList(
        sizeType: String,
        customerCode: String,
        projectId: String,
    ): Observable<BaseResult<WatchFaceTypeList>> {
        return sRobotImplement.getWatchFaceTypeList(sizeType, customerCode, projectId)
    }

    override fun getDeviceImageUrl(
        sizeType: String,
        customerName: String,
    ): Observable<BaseResult<DeviceImageUrl>> {
        return sRobotImplement.getDeviceImageUrl(sizeType, customerName)
    }

    /**
     * The name is used as RobotAPI declares it, because the override must match that name exactly.
     */
    override fun geRecommendBg(
        sizeType: String,
        pageNo: Int,
        pageSize: Int,
        customerCode: String,
    ): Observable<BaseResult<DeviceRecommendImageUrls>> {
        return sRobotImplement.geRecommendBg(sizeType, pageNo, pageSize, customerCode)
    }

    /**
     * count is forwarded unchecked, alongside two String arguments.
     */
    override fun getDialKindsList(
        sizeType: String,
        count: Int,
        customerCode: String,
    ): Observable<BaseResult<DialKindsList>> {
        return sRobotImplement.getDialKindsList(sizeType, count, customerCode)
    }

    override fun getMusicList(pageNo: Int, pageSize: Int): Observable<BaseResult<MusicList>> {
        return sRobotImplement.getMusicList(pageNo, pageSize)
    }

    /**
     * Every sport and health upload from here down to uploadDeviceNotificationSet returns
     * BaseResult<String>. Each one differs only in its request type and the RobotImpl method it
     * calls.
     */
    override fun uploadSportLocation(freeFitSportLocationRequest: FreeFitSportLocationRequest):
            Observable<BaseResult<String>> {
        return sRobotImplement.uploadSportLocation(freeFitSportLocationRequest)
    }

    override fun getAdFlag(projectId: String): Observable<BaseResult<AdInfo>> {
        return sRobotImplement.getAdFlag(projectId)
    }

    override fun getCustomAppStatus(projectId: String): Observable<BaseResult<CustomAppInfo>> {
        return sRobotImplement.getCustomAppStatus(projectId)
    }

    override fun uploadSportRecord(freeFitSportRecordRequest: FreeFitSportRecordRequest):
            Observable<BaseResult<String>> {
        return sRobotImplement.uploadSportRecord(freeFitSportRecordRequest)
    }

    override fun uploadSportSteps(freeFitStepsBeanRequest: FreeFitStepsBeanRequest):
            Observable<BaseResult<String>> {
        return sRobotImplement.uploadSportSteps(freeFitStepsBeanRequest)
    }

    override fun uploadOxygen(freeFitBloodOxygenBeanRequest: FreeFitBloodOxygenBeanRequest):
            Observable<BaseResult<String>> {
        return sRobotImplement.uploadOxygen(freeFitBloodOxygenBeanRequest)
    }

    override fun uploadPressure(freeFitBloodPressureRequest: FreeFitBloodPressureRequest):
            Observable<BaseResult<String>> {
        return sRobotImplement.uploadPressure(freeFitBloodPressureRequest)
    }

    /**
     * The method name must match RobotAPI and RobotImpl exactly as written, because the override
     * and the delegate call both bind to it.
     */
    override fun uploadHeartBloodOxyge(freeFitHeartBloodOxygenRequest: FreeFitHeartBloodOxygenRequest):
            Observable<BaseResult<String>> {
        return sRobotImplement.uploadHeartBloodOxyge(freeFitHeartBloodOxygenRequest)
    }

    override fun uploadHeart(freeFitHeartBeanRequest: FreeFitHeartBeanRequest):
            Observable<BaseResult<String>> {
        return sRobotImplement.uploadHeart(freeFitHeartBeanRequest)
    }

    override fun uploadSleep(freeFitSleepBeanRequest: FreeFitSleepBeanRequest):
            Observable<BaseResult<String>> {
        return sRobotImplement.uploadSleep(freeFitSleepBeanRequest)
    }

    override fun uploadSportSet(freeFitSportSetBeanRequest: FreeFitSportSetBeanRequest):
            Observable<BaseResult<String>> {
        return sRobotImplement.uploadSportSet(freeFitSportSetBeanRequest)
    }

    /**
     * This takes the device bean FreeFitDeviceSettings directly rather than a request bean, unlike
     * the upload calls above it.
     */
    override fun uploadDeviceNotificationSet(freeFitDeviceSettings: FreeFitDeviceSettings):
            Observable<BaseResult<String>> {
        return sRobotImplement.uploadDeviceNotificationSet(freeFitDeviceSettings)
    }

    override fun feedbackSave(feedBackSaveRequest: FeedBackSaveRequest):
            Observable<BaseResult<String>> {
        return sRobotImplement.feedbackSave(feedBackSaveRequest)
    }

    /**
     * versionsNo is nullable, and a null value is passed straight through to RobotImpl.
     */
    override fun getNewVersion(versionsNo: String?): Observable<BaseResult<AppVersionInfo>> {
        return sRobotImplement.getNewVersion(versionsNo)
    }

    override fun getQuran(lang: String): Observable<BaseResult<List<QuranInfo>>> {
        return sRobotImplement.getQuran(lang)
    }

    /**
     * All four parameters are Ints and are forwarded by position, so the order of chapter id,
     * translationId and the paging values must stay aligned with RobotImpl.
     */
    override fun getQuranChapter(
        id: Int,
        translationId: Int,
        pageNo: Int,
        pageSize: Int,
    ): Observable<BaseResult<QuranChapterInfoList>> {
        return sRobotImplement.getQuranChapter(id, translationId, pageNo, pageSize)
    }

    override fun getQuranTranslations(): Observable<BaseResult<List<QuranTranslationsInfo>>> {
        return sRobotImplement.getQuranTranslations()
    }

    /**
     * Both parameters are Strings, so projectCode and lang must keep the same order as in
     * RobotImpl.
     */
    override fun getStickers(
        projectCode: String,
        lang: String,
    ): Observable<BaseResult<List<StickerInfo>>> {
        return sRobotImplement.getStickers(projectCode, lang)
    }

    /**
     * The access token is forwarded unchanged and the reply is BaseResult<String>.
     */
    override fun cancelStrava(accessToken: String): Observable<BaseResult<String>> {
        return sRobotImplement.cancelStrava(accessToken)

    }

    override fun getWircassMusicGifList(
        sizeType: String,
        lang: String,
    ): Observable<BaseResult<List<MusicBgList>>> {
        return sRobotImplement.getWircassMusicGifList(sizeType, lang)
    }

    /**
     * This takes an extra customerCode that getWircassMusicGifList lacks, and both return lists of
     * MusicBgList.
     */
    override fun getMusicGifList(
        sizeType: String,
        lang: String,
        customerCode: String,
    ): Observable<BaseResult<List<MusicBgList>>> {
        return sRobotImplement.getMusicGifList(sizeType, lang, customerCode)
    }

    /**
     * Four of the five parameters are Ints and are forwarded by position, so type and typeId in
     * particular must not be swapped.
     */
    override fun getWhiteNoiseData(
        pageNo: Int,
        pageSize: Int,
        type: Int,
        typeId: Int,
        lang: String,
    ): Observable<BaseResult<MusicList>> {
        return sRobotImplement.getWhiteNoiseData(pageNo, pageSize, type, typeId, lang)
    }

    override fun getWhiteNoiseCollectData(
        pageNo: Int,
        pageSize: Int,
        lang: String,
    ): Observable<BaseResult<CollectList>> {
        return sRobotImplement.getWhiteNoiseCollectData(pageNo, pageSize, lang)
    }

    /**
     * The collect or uncollect choice is carried inside WhiteNoiseCollectedRequest. This method
     * only forwards the request.
     */
    override fun changeCollectStatus(whiteNoiseCollectedRequest: WhiteNoiseCollectedRequest): Observable<BaseResult<String>> {
        return sRobotImplement.changeCollectStatus(whiteNoiseCollectedRequest)
    }

    override fun getStockFavoriteList(
        pageNo: Int,
        pageSize: Int,
    ): Observable<BaseResult<StockList>> {
        return sRobotImplement.getStockFavoriteList(pageNo, pageSize)
    }

    /**
     * selected is a String rather than a Boolean, so the caller must supply whatever text
     * RobotImpl expects.
     */
    override fun addOrCancelFavoriteStock(
        stockCode: String,
        selected: String,
    ): Observable<BaseResult<String>> {
        return sRobotImplement.addOrCancelFavoriteStock(stockCode, selected)

    }

    /**
     * The search result uses the same StockList type as getStockFavoriteList, so both can share
     * list handling.
     */
    override fun searchStock(searchCode: String): Observable<BaseResult<StockList>> {
        return sRobotImplement.searchStock(searchCode)

    }

    /**
     * Both third-party calls return LoginResponseBean, the same type loginByPhone produces through
     * RobotImpl.
     */
    override fun thirdLogin(loginThirdRequest: LoginThirdRequest): Observable<BaseResult<LoginResponseBean>> {
        return sRobotImplement.thirdLogin(loginThirdRequest)
    }

    override fun thirdBinding(loginThirdBindingRequest: LoginThirdBindingRequest): Observable<BaseResult<LoginResponseBean>> {
        return sRobotImplement.thirdBinding(loginThirdBindingRequest)
    }

    /**
     * firmwareNo and bluetoothName are both Strings and are forwarded by position.
     */
    override fun getNewFirmwareVersion(firmwareNo: String, bluetoothName: String): Observable<BaseResult<FirmwareVersionInfo>> {
        return sRobotImplement.getNewFirmwareVersion(firmwareNo, bluetoothName)
    }

    override fun bindAiMac(bindAiMacRequest: BindAiMacRequest): Observable<BaseResult<BindAiMacInfo>> {
        return sRobotImplement.bindAiMac(bindAiMacRequest)
    }

    /**
     * This returns BindAiMacInfo, the same type bindAiMac returns, so one handler can serve both
     * calls.
     */
    override fun getAiCode(mac: String, projectCode: String): Observable<BaseResult<BindAiMacInfo>> {
        return sRobotImplement.getAiCode(mac, projectCode)
    }
}
