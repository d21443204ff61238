/*
 * Chooses a location provider by region and passes start and stop requests on to it. When
 * LanguageUtil reports China, NaviLocationManager is used, and otherwise GoogleLocationManager.
 * stopLocation repeats the same check, so it reaches the provider getLocation used as long as that
 * answer has not changed.
 */
package com.valrenor.freefit.module.sport.map_location

import android.annotation.SuppressLint
import android.content.Context
import com.valrenor.freefit.utils.LanguageUtil

class LocationUtils {

    @SuppressLint("StaticFieldLeak")
    companion object {
        /**
         * Created lazily on the first getInstance call, and synchronized so only one is made.
         */
        private var gpsUtils: LocationUtils? = null
        private val TAG = LocationUtils::class.java.name

        @Synchronized
        fun getInstance():LocationUtils{
            if(gpsUtils==null){
                gpsUtils = LocationUtils()
            }
            return gpsUtils!!
        }
    }

    interface CallBack{
        /**
         * GoogleLocationManager passes null for city and detailsAddress when it reports bare
         * coordinates.
         */
        fun onLocationReceived(latitude: Double, longitude: Double, city: String?, detailsAddress: String?)
    }
    fun getLocation(context: Context?,isOnce: Boolean, interval: Long, callBack: CallBack){
        // A null context returns quietly and the callback is never called. Apart from this check,
        // context is not used.
        if(context == null){
            return
        }
        if(LanguageUtil.getInstance().isInChina()){//是否是中国
            if((NaviLocationManager.getInstance())!=null){
                (NaviLocationManager.getInstance())!!.startLocation(isOnce, interval, callBack)
            }
        }else{
            if((GoogleLocationManager.getInstance())!=null){
                (GoogleLocationManager.getInstance())!!.startAbroadLocation(isOnce, interval, callBack)
            }
        }
    }
    fun stopLocation(){
        if(LanguageUtil.getInstance().isInChina()){//是否是中国
            if((NaviLocationManager.getInstance())!=null){
                (NaviLocationManager.getInstance())!!.stopLocation()
            }
        }else{
            if((GoogleLocationManager.getInstance())!=null){
                (GoogleLocationManager.getInstance())!!.stopLocation()
            }
        }
    }
}
