/*
 * Gets location fixes from the Google Play fused provider and reports them through
 * LocationUtils.CallBack, optionally reverse-geocoded to a locality and an address line.
 * startAbroadLocation stores the mode and callback, resets the retry count, cancels earlier
 * updates and requests high-accuracy updates at the given interval. In continuous mode each usable
 * fix goes straight to the callback with null address fields. In once mode each fix goes through
 * getDetailsAddress and parseAddress, which report and stop on success and count retries in
 * onFailed on failure. One process-wide instance holds the client, callback and counters, so a new
 * start replaces the previous caller's callback.
 */
package com.valrenor.freefit.module.sport.map_location

import android.annotation.SuppressLint
import android.location.Address
import android.location.Geocoder
import android.os.Build
import com.valrenor.freefit.App
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import java.util.Locale

class GoogleLocationManager {
    /**
     * Built with the application context from App.getInstance, so the singleton does not hold an
     * activity.
     */
    private val fusedLocationClient: FusedLocationProviderClient = getFusedLocationProviderClient()
    /**
     * The same callback object is used for requesting and removing updates, which is what lets
     * stopLocation cancel them.
     */
    private val locationCallback: LocationCallback = createLocationCallback()
    private var isOnce: Boolean = false
    private var callBack: LocationUtils.CallBack? = null

    companion object {
        private var instance: GoogleLocationManager? = null
        private val TAG = GoogleLocationManager::class.java.name

        /**
         * Synchronized so concurrent first calls create only one instance.
         */
        @Synchronized
        fun getInstance(): GoogleLocationManager {
            if (instance == null) {
                instance = GoogleLocationManager()
            }
            return instance!!
        }
    }

    // 获取 Google Play 服务的定位客户端
    private fun getFusedLocationProviderClient(): FusedLocationProviderClient {
        return LocationServices.getFusedLocationProviderClient(App.getInstance())
    }

    // 创建回调，处理位置更新
    private fun createLocationCallback(): LocationCallback {
        return object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                val latitude = locationResult.lastLocation?.latitude ?: 0.0
                val longitude = locationResult.lastLocation?.longitude ?: 0.0

                // A missing lastLocation turns into 0.0, and any fix with a coordinate exactly 0.0
                // is dropped, e.g. (0.0, 12.3) is ignored.
                if (latitude != 0.0 && longitude != 0.0) {
                    if (isOnce) {
                        getDetailsAddress(latitude, longitude)
                    } else {
                        callBack?.onLocationReceived(latitude, longitude, null, null)
                    }
                }
            }
        }
    }

    /**
     * Failed geocoding attempts since the last start. It is reset in startAbroadLocation and read
     * by onFailed.
     */
    private var count: Int = 0

    // 解析地址
    fun getDetailsAddress(latitude: Double, longitude: Double) {
        if (latitude == 0.0 && longitude == 0.0) return
        val geocoder = Geocoder(App.getInstance(), Locale.getDefault())
        // API 33+ uses the asynchronous listener overload. Older versions use the blocking call on
        // a new thread, since it does network I/O and may throw.
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocation(latitude, longitude, 1, object : Geocoder.GeocodeListener {
                override fun onGeocode(addresses: MutableList<Address>) {
                    parseAddress(latitude, longitude, addresses)
                }

                override fun onError(errorMessage: String?) {
                    onFailed(latitude, longitude)
                }
            })
        } else {
            Thread {
                try {
                    val result = geocoder.getFromLocation(latitude, longitude, 1)
                    // Here parseAddress, and so the callback, runs on this background thread, not
                    // the main thread.
                    parseAddress(latitude, longitude, result)
                } catch (e: Exception) {
                    e.printStackTrace()
                    onFailed(latitude, longitude)
                }
            }.start()
        }
    }

    private fun parseAddress(latitude: Double, longitude: Double, result: List<Address>?) {
        // A null list, an empty list or an empty first address line all go to onFailed.
        val detailAddress = result?.firstOrNull()?.getAddressLine(0)

        if (!detailAddress.isNullOrEmpty() && result != null) {
            // locality may be null even when an address line exists.
            val locality = result[0].locality
            callBack?.onLocationReceived(latitude, longitude, locality, detailAddress)
            stopLocation()
        } else {
            onFailed(latitude, longitude)
        }
    }

    private fun onFailed(latitude: Double, longitude: Double) {
        // Trace: the first three failures only raise count to 1, 2 and 3, and updates keep running
        // so later fixes retry. The fourth failure stops updates and reports the coordinates with
        // null address fields.
        if (count < 3) {
            count++
        } else {
            stopLocation()
            callBack?.onLocationReceived(latitude, longitude, null, null)
        }
    }

    // 启动定位
    @SuppressLint("MissingPermission")
    fun startAbroadLocation(isOnce: Boolean, interval: Long, callBack: LocationUtils.CallBack) {
        this.isOnce = isOnce
        this.callBack = callBack
        count = 0

        // Removing first keeps the shared callback registered only once.
        stopLocation() // 先停止之前的定位更新
        val locationRequest = getLocationRequest(interval)

        // A null looper delivers callbacks on the calling thread's looper. Location permission
        // must already be granted, since the lint check is suppressed.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null)
    }

    // 创建 LocationRequest
    private fun getLocationRequest(interval: Long): LocationRequest {
        // Setting both intervals to the same value, e.g. 5000 ms, keeps updates from arriving more
        // often than that.
        return LocationRequest.create()
            .setInterval(interval)
            .setFastestInterval(interval)
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
    }

    // 停止定位
    fun stopLocation() {
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }
}
