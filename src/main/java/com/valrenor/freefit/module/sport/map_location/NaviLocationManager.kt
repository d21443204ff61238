/*
 * Keeps one lazily created manager that wraps an AMap location client and passes each usable fix
 * to a single LocationUtils.CallBack. startLocation stores the one-shot flag and callback, sets
 * the client options and listener, then starts the client. Each fix goes to the callback with its
 * city and an address, which is either the SDK's own or one built from its parts with repeats
 * removed. stopLocation destroys the client and clears the callback and the instance, so the next
 * getInstance call builds a new manager.
 */
package com.valrenor.freefit.module.sport.map_location

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.valrenor.freefit.App

/**
 * @desc 用于Location相关处理
 */
class NaviLocationManager private constructor() {
    // 获取定位客户端
    private var aMapLocationClient: AMapLocationClient = client

    /**
     * When true, the first fix the listener accepts also stops and destroys the client; every
     * startLocation call sets it again.
     */
    private var isOnce=false

    /**
     * Builds a new client on each read; it is read only once, to initialise aMapLocationClient.
     */
    private val client: AMapLocationClient
        get() = AMapLocationClient(App.getInstance())

    // 设置定位参数
    private fun setAMapLocationClientOption(gps: Long) {
        val mOption = AMapLocationClientOption()
        // BatterySaving 低功耗模式：仅使用WLAN网络定位和GPS定位两种方式
        // DeviceSensors 仅用设备传感器(GPS)
        // Hight_Accuracy 高精度模式：同时使用高德网络定位和GPS定位
        // SignIn 签到模式：只用高德网络定位获得当前实时位置信息
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        // 设定定位间隔，单位为毫秒
        mOption.setInterval(gps)
        /** 设置是否返回地址信息 */
        mOption.setNeedAddress(true)
        // 设置是否优先返回GPS定位结果
        mOption.setGpsFirst(false)
        mOption.setKillProcess(false)
        mOption.setMockEnable(false)
        // 设置是否开启缓存
        mOption.setLocationCacheEnable(false)
        /** 关闭单次 */
        mOption.setOnceLocation(false)
        aMapLocationClient.setLocationOption(mOption)
        // 设置定位监听
        aMapLocationClient.setLocationListener { aMapLocation ->
            if (aMapLocation == null || aMapLocation.latitude == 0.0 || aMapLocation.longitude == 0.0) {
                return@setLocationListener
            }
            // 通过回调把定位结果传给调用方
            if (callBack != null) {
                // callBack is read when each fix arrives, so it is the one the latest
                // startLocation stored, or null after stopLocation.
                callBack!!.onLocationReceived(
                    aMapLocation.latitude, aMapLocation.longitude, aMapLocation.city,
                    getDetailsAddress(aMapLocation)
                )
            }
            // The SDK option stays continuous even in one-shot mode; the single fix comes only
            // from this stop.
            if (isOnce){
                stopLocation()
            }
        }
    }

    /**
     * 获取详细地址
     */
    private fun getDetailsAddress(aMapLocation: AMapLocation): String {
        // Stays empty if anything below throws, so the caller then gets an empty address.
        var address = ""
        try {
            val locationAddress: String? = aMapLocation.address
            if (locationAddress == null) {
                val country = aMapLocation.country
                val province = aMapLocation.province
                val city = aMapLocation.city
                var district = aMapLocation.district
                var street = aMapLocation.street
                var streetNum = aMapLocation.streetNum
                // Example: district "Chaoyang Road Area" with street "Chaoyang Road" clears
                // street. An empty street is always contained, so it stays empty. A null district
                // makes this call throw into the catch.
                if (district.contains(street)) {
                    // 解决部分区域三级地址街道名会重复问题
                    street = ""
                }
                // This removes parts that repeat each other. For example, with district "Chaoyang"
                // and street "Chaoyang Road", the district is dropped and districtStreet becomes
                // "Chaoyang Road".
                district = if (street.contains(district)) {
                    // 解决部分区域区县等级会重复问题
                    ""
                } else {
                    district
                }
                var districtStreet: String = district + street
                // Example: district "D", street "S No.8" and streetNum "No.8" give "DS No.8",
                // which already contains "No.8", so the number is not added twice.
                if (districtStreet.contains(streetNum)) {
                    // 解决部分区域门牌号会重复问题
                    streetNum = ""
                }
                // If streetNum is empty, this branch is taken only when districtStreet is empty
                // too.
                districtStreet = if (streetNum.contains(districtStreet)) {
                    // 解决部分区域三级地址街道名会重复问题
                    ""
                } else {
                    districtStreet
                }
                address = country + province + city + districtStreet + streetNum
            } else {
                // An address from the SDK is used as it is, with no repeats removed.
                address = locationAddress
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return address
    }

    /**
     * 开始定位
     * @param interval 定位间隔
     * @param callBack 逆向传参
     */
    fun startLocation(isOnce:Boolean,interval: Long, callBack: LocationUtils.CallBack) {
        this.isOnce = isOnce
        this.callBack = callBack
        setAMapLocationClientOption(interval)
        aMapLocationClient.startLocation()
    }

    /**
     * 停止定位
     */
    fun stopLocation() {
        // Once this client is destroyed, getInstance never hands back this manager again, because
        // it creates a new one when instance is null.
        aMapLocationClient.stopLocation()
        aMapLocationClient.onDestroy()
        instance = null
        callBack = null
    }

    private var callBack: LocationUtils.CallBack? = null

    companion object {

        private const val TAG = "NaviLocationManager"

        private var instance: NaviLocationManager? = null

        /**
         * 获取单例
         * @return
         */
        @Synchronized
        fun getInstance(): NaviLocationManager {
            // Synchronized, so callers that race on the first call still share one manager.
            if (instance == null) {
                instance = NaviLocationManager()
            }
            return instance!!
        }
    }
}
