/*
 * Ties a MapView and its my-location layer to a host lifecycle. onCreate asks for the map
 * asynchronously and queries the last known device location. onMapReady stores the map, and
 * resume, pause and destroy are forwarded to the MapView while the layer is switched on or off.
 * Until onMapReady runs the map field is null, so every layer toggle before then does nothing.
 */
package com.valrenor.freefit.module.sport.map_location

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback

class GoogleMapLifecycleObserver(private val mapView: MapView?, private val activity: Activity) :
    DefaultLifecycleObserver, OnMapReadyCallback {
    private var googleMap: GoogleMap? = null
    private var fusedLocationProviderClient: FusedLocationProviderClient? = null

    override fun onCreate(owner: LifecycleOwner) {
        // The map arrives later in onMapReady. A null mapView means no map and no layer changes.
        mapView?.getMapAsync(this)
        // 初始化 FusedLocationProviderClient
        fusedLocationProviderClient = activity?.let { LocationServices.getFusedLocationProviderClient(it) }
        // 请求设备位置
        requestLocation()
    }
    private fun requestLocation() {
        // 请求设备的最后已知位置
        activity?.let {
            // The activity-scoped listener overload removes the listener when the activity stops.
            fusedLocationProviderClient?.lastLocation?.addOnCompleteListener(
                it
            ) { task ->
                if (task.isSuccessful && task.result != null) {
                    // 设备位置可用
                    val location = task.result
                    System.out.println("trace---------location==" + location)
                    // Turns the layer off only if the map is already ready; otherwise googleMap is
                    // null and this does nothing.
                    googleMap?.isMyLocationEnabled = false
                } else {
                    // 设备位置不可用
                    System.out.println("trace---------isSuccessful==" + task.isSuccessful + "--" + task.result)
                }
            }
        }
    }
    override fun onResume(owner: LifecycleOwner) {
        mapView?.onResume()
        googleMap?.isMyLocationEnabled = true
    }

    override fun onPause(owner: LifecycleOwner) {
        mapView?.onPause()
        // 暂停时关闭定位图层
        googleMap?.isMyLocationEnabled = false
    }

    override fun onDestroy(owner: LifecycleOwner) {
        mapView?.onDestroy()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // 当地图加载完毕后回调
        this.googleMap = googleMap
        // Enabling the layer needs location permission; without it the map throws
        // SecurityException.
        googleMap.isMyLocationEnabled = true
        System.out.println("trace---------onMapReady==" + googleMap);
    }
}
