/*
 * Gets one usable AMap location fix and hands it to the latest caller's callback, or null after
 * eight seconds. A shared client and busy flag make overlapping requests join the run in progress;
 * the listener, the main-thread timeout and cleanup share that state. Whichever comes first, a
 * passing result or the timeout, runs cleanup, which destroys the client so the next call builds a
 * fresh one.
 */
package com.valrenor.freefit.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption

object LocationUtilsGD {

    private var mLocationClient: AMapLocationClient? = null
    private var isLocating = false
    private var timeoutHandler: Handler? = null
    private var latestCallback: ((AMapLocation?) -> Unit)? = null

    fun sendLocation(context: Context, function: (AMapLocation?) -> Unit) {

        latestCallback = function // 总是更新回调

        if (isLocating) {
            println("已经在定位中，本次只替换回调")
            return
        }
        isLocating = true

        if (mLocationClient == null) {
            mLocationClient = AMapLocationClient(context.applicationContext)

            mLocationClient?.setLocationListener { location ->
                val checkResult = checkResult(location)
                println("chong-------checkResult==$checkResult")
                // Results that fail the check are dropped; because the client runs continuously,
                // it keeps reporting until one passes or the timeout fires.
                if (checkResult) {
                    latestCallback?.invoke(location)
                    cleanup()
                }
            }

            // 设置定位参数
            val option = AMapLocationClientOption().apply {
                locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                isOnceLocation = false
                isNeedAddress = true
                isLocationCacheEnable = false
            }
            mLocationClient?.setLocationOption(option)
        }

        mLocationClient?.startLocation()

        // 兜底：防止定位时间太长没有结果
        timeoutHandler?.removeCallbacksAndMessages(null)
        timeoutHandler = Handler(Looper.getMainLooper())
        // Only the call that starts locating arms the timeout, since later calls return early, so
        // replacing the callback never extends the wait.
        timeoutHandler?.postDelayed({
            latestCallback?.invoke(null)
            cleanup()
        }, 8000) // 8秒超时
    }

    private fun checkResult(aMapLocation: AMapLocation?): Boolean {
        // A fix at exactly 0,0 counts as none. Example: district "A District", street "B Road",
        // number "5" give districtStreet "A DistrictB Road" and address country+province+city+"A
        // DistrictB Road5"; a street already inside the district name is dropped to avoid
        // repeating it.
        if (aMapLocation == null || (aMapLocation.latitude == 0.0 && aMapLocation.longitude == 0.0)) {
            return false
        }
        println("chong-------alt==${aMapLocation.altitude}--${aMapLocation.longitude}")
        //国家，省份，城市，区县，街道
        val country: String = aMapLocation.country
        val province: String = aMapLocation.province
        val city: String = aMapLocation.city
        val district: String = aMapLocation.district    //区县
        var street: String = aMapLocation.street    //街道信息
        var streetNum: String = aMapLocation.streetNum  //门牌号
        if (district.contains(street)) street = ""
        val districtStreet = (if (street.contains(district)) "" else district) + street
        if (districtStreet.contains(streetNum)) streetNum = ""
        val address = country + province + city +
                (if (streetNum.contains(districtStreet)) "" else districtStreet) + streetNum
        return address != ""
    }

    private fun cleanup() {
        mLocationClient?.stopLocation()
        mLocationClient?.onDestroy()
        mLocationClient = null
        isLocating = false
        timeoutHandler?.removeCallbacksAndMessages(null)
    }

}
