/*
 * Binds an AMap MapView to a LifecycleOwner. onCreate sets up the controls, language, traffic and
 * indoor layers and a my-location style with a transparent accuracy circle, and registers this
 * object for location updates. Resume, pause and destroy are passed on to the MapView, and resume
 * and pause also switch my-location on and off. Each successful update clears the map and places
 * one draggable custom marker at the fix. A null mapView makes every call do nothing.
 */
package com.valrenor.freefit.module.sport.map_location

import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.Color
import android.location.Location

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.valrenor.freefit.App
import com.valrenor.freefit.R

/**
 * With autoLocation false, my-location is turned off after a successful fix. onResume turns it on
 * again, so this lasts only until the next resume.
 */
class NaviMapLifecycleObserver(private val mapView:MapView?,private var autoLocation:Boolean): DefaultLifecycleObserver, AMap.OnMyLocationChangeListener {
    /**
     * onCreate and onResume use this same style object, so every resume applies the same settings
     * again.
     */
    private val locationStyle = MyLocationStyle()
    override fun onCreate(owner: LifecycleOwner) {
//去除卫星定位精度范围
        locationStyle?.strokeColor(Color.argb(0, 0, 0, 0))
        // Time between my-location updates, in milliseconds.
        locationStyle?.interval(5000)
        //去除卫星定位精度范围内蓝点
        locationStyle?.radiusFillColor(Color.argb(0, 0, 0, 0))
        locationStyle?.myLocationType(4)

        // Each run block has the AMap as its receiver and is skipped when mapView or its map is
        // null.
        mapView?.map?.run {
            //去掉指南针控件
            uiSettings?.isCompassEnabled = false
            uiSettings?.isZoomControlsEnabled = false
            //关闭地图默认的到我这里的按钮
            uiSettings?.isMyLocationButtonEnabled = false
            //关闭地图默认的缩放控件
            uiSettings?.isZoomControlsEnabled = false
            setMyLocationEnabled(true)
        }
        //设置最大缩放级别
        mapView?.map?.run { maxZoomLevel = 16.0f }
        //设置语言
        mapView?.map?.run {
         val  language = App.getInstance().getString(R.string.app_language)
                // Example: app_language "tw" gives "zh_cn"; any value other than "cn" or "tw"
                // gives "en".
                setMapLanguage(if (language == "cn" || language == "tw") {
                    "zh_cn"
                } else {
                    "en"
                })
        }
        //设置定位监听
        mapView?.map?.run { setOnMyLocationChangeListener(this@NaviMapLifecycleObserver) }
        // The style is applied after the listener is registered and reuses the settings made at
        // the start of onCreate.
        mapView?.map?.run { setMyLocationStyle(locationStyle) }
        //显示室内地图
        mapView?.map?.run { showIndoorMap(true) }

        //显示实时路况
        mapView?.map?.run { isTrafficEnabled = true }
        //缩放比例
        mapView?.map?.run {
            // Keeps the current camera target and changes only the zoom.
            animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    this.cameraPosition.target,
                    17f
                )
            )
        }
    }

    override fun onMyLocationChange(location: Location?) {
        if (location != null) {
            System.out.println(
                "navi-------amap--定位成功， lat: "
                        + location.latitude + " lon: " + location.longitude
            )
            // The SDK reports the status in the Location extras; without a bundle the fix is only
            // logged.
            val bundle = location.extras
            if (bundle != null) {
                val errorCode = bundle.getInt("errorCode")
                // Only errorCode 0 changes the map; other codes leave it as it is.
                if (errorCode == 0) {
                    if (!autoLocation){
                        mapView?.map?.setMyLocationEnabled(false)
                    }
                    //先清空地图
                    mapView?.map?.clear()
                    val resources: Resources = App.getInstance().resources
                    // The icon bitmap is decoded again on every successful update.
                    val options = BitmapFactory.decodeResource(resources, R.mipmap.location_title_icon)
                    // The clear above removes earlier markers, so repeated fixes do not pile up
                    // markers.
                    mapView?.map?.addMarker(
                        MarkerOptions().position(LatLng(location.latitude, location.longitude))
                            .icon(BitmapDescriptorFactory.fromBitmap(options))
                            .draggable(true)
                    )
                }
                val errorInfo = bundle.getString("errorInfo")
                // 定位类型
                val locationType = bundle.getInt("locationType")
            }
        } else {
            System.out.println("navi-------amap--定位失败")
        }
    }

    /**
     * Applies the style again and turns my-location back on, even if autoLocation false turned it
     * off after a fix.
     */
    override fun onResume(owner: LifecycleOwner) {
        mapView?.onResume()
        mapView?.map?.setMyLocationStyle(locationStyle)
        mapView?.map?.setMyLocationEnabled(true)
    }

    /**
     * Turns my-location off while paused; onResume turns it on again.
     */
    override fun onPause(owner: LifecycleOwner) {
        mapView?.onPause()
        mapView?.map?.setMyLocationEnabled(false)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        mapView?.onDestroy()
    }
}
