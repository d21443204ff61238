/*
 * Shows a running sport session on a map, choosing at runtime between an AMap TextureMapView and a
 * Google Maps SupportMapFragment from LanguageUtil's isInChina flag, which every lifecycle
 * callback checks again so that only the chosen map is driven. Once its map is set up, the
 * fragment hands itself to the host InMotionActivity as SportRunData. The activity then pushes
 * steps, time, calories, pace, heart rate, distance and track points, which land in the binding's
 * text views or are drawn as a line with a start marker. On the AMap path a location client and
 * the orientation sensor fill the position and heading fields. On the Google path a
 * GoogleApiClient is built, connected in onMapReady, and onConnected requests fused location
 * updates once fine location permission is granted.
 */
package com.valrenor.freefit.module.sport

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import android.widget.ZoomControls

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions
import com.bumptech.glide.Glide
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseFragment
import com.valrenor.freefit.databinding.ActivitySportMapBinding
import com.valrenor.freefit.device.bean.FreeFitUserInfo
import com.valrenor.freefit.map.MapUtil
import com.valrenor.freefit.map.SportRunData
import com.valrenor.freefit.module.sport.presenter.SportMapPresenter
import com.valrenor.freefit.module.sport.view.SportMapView
import com.valrenor.freefit.utils.DateUtils
import com.valrenor.freefit.utils.LanguageUtil
import com.valrenor.freefit.utils.PermissionUtils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.orhanobut.hawk.Hawk

import java.util.ArrayList

/**
 * Acts as its own map-ready callback, location source, client callback, fused location listener
 * and sensor listener, so every map event comes back into this one instance and shares its fields.
 */
class AMapFragment : BaseFragment<SportMapView,SportMapPresenter,ViewBinding>() ,SportRunData,
    SportMapView,OnMapReadyCallback,
    GoogleApiClient.ConnectionCallbacks, LocationSource,
    GoogleApiClient.OnConnectionFailedListener, LocationListener,SensorEventListener {

    /**
     * Set in getViewBinding; any access before the base class calls it throws.
     */
    private lateinit var viewBinding: ActivitySportMapBinding

    /**
     * Set when the location permission is refused; onResume reads and clears it so the error
     * dialog is shown once.
     */
    private var mPermissionDenied = false

    /**
     * Assigned only in onMapReady; drawPolyline2, enableMyLocation and onLocationChanged use it,
     * so callers of drawPolyline2 first check isInitMap.
     */
    lateinit var mMap: GoogleMap
    private var mGoogleApiClient: GoogleApiClient? = null
    private var mListener: LocationSource.OnLocationChangedListener? = null
    /**
     * Supplied by the Google map through activate(); onLocationChanged uses it to pass the first
     * fix to the map's location layer.
     */
    lateinit var mListener2: LocationSource.OnLocationChangedListener
    private var mLocationRequest: LocationRequest? = null

    /**
     * Last orientation reading in degrees, compared with each new one so that moves of 1 degree or
     * less leave mCurrentDirection alone.
     */
    var lastX = 0.0
    private var mCurrentDirection = 0
    private var mCurrentLat = 0.0
    private var mCurrentLon = 0.0
    private var lastLatLng: LatLng? = null
    private var mSensorManager: SensorManager? = null
    private var mMapView: TextureMapView? = null
    private var aMap: AMap? = null

    /**
     * Keeps the typed binding for field access and returns it to the base class as a plain
     * ViewBinding.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        viewBinding = ActivitySportMapBinding.inflate(inflater, container, false)
        return viewBinding
    }

    override fun createPresenter(): SportMapPresenter {
        return SportMapPresenter()
    }

    /**
     * Every lifecycle branch below takes its path from this value, so they all expect the same
     * answer as onViewCreated got.
     */
    private fun judgeIsChina():Boolean{
        return LanguageUtil.getInstance().isInChina
    }

    /**
     * The back button hides the fragment without removing it, and the complete button casts the
     * host to InMotionActivity, so another host activity would throw ClassCastException.
     */
    override fun initView(view: View) {
        viewBinding.ivBack.setOnClickListener {
            requireActivity().supportFragmentManager.beginTransaction().hide(this).commit()
        }

        viewBinding.btnComplete.setOnClickListener { (activity as InMotionActivity).showChoiceDialog() }
        val sYear = resources.getString(R.string.year)
        val sMonth = resources.getString(R.string.month)
        val sDay = resources.getString(R.string.day)
        viewBinding.tvDate.text = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd")

        // The nickname is read from Hawk only for a logged-in user; otherwise the layout's own
        // text stays.
        if (App.getInstance().isLogin(false)) {
            viewBinding.tvNickName.text = Hawk.get("USER_NICK_NAME", "")
        }

        // Shows the AMap view or layout_2 and hides the other, matching the branch that
        // onViewCreated takes.
        if (judgeIsChina()){
            viewBinding.mapView.visibility = View.VISIBLE
            viewBinding.layout_2.visibility = View.GONE
        }else{
            viewBinding.mapView.visibility = View.GONE
            viewBinding.layout_2.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (judgeIsChina()){
            // The AMap view must get onCreate before initMap reads its map.
            viewBinding.mapView.onCreate(savedInstanceState)
            mMapView = viewBinding.mapView
            mSensorManager = requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager
            initMap()
            // The AMap path registers for run data at once, while the Google path waits until
            // onMapReady.
            if (activity is InMotionActivity)
                (activity as InMotionActivity).sportRunData = this
        }else{
            // Built before getMapAsync because onMapReady calls connect() on this client with a
            // non-null assertion.
            buildGoogleApiClient()

            // When no SupportMapFragment is found among the child fragments, a new one is placed
            // there at R.id.map.
            val map = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
            val mapFragment =  map?: let{
                val manager = childFragmentManager
                val transaction = manager.beginTransaction()
                val f = SupportMapFragment.newInstance()
                transaction.replace(R.id.map,f)
                transaction.commit()
                f
            }
            // onMapReady arrives later on this fragment; until then isInitMap stays false and mMap
            // is unset.
            mapFragment!!.getMapAsync(this)
        }
    }

    @Synchronized
    protected fun buildGoogleApiClient() {
        // Only builds the client with this fragment as both callbacks; connecting happens in
        // onMapReady.
        mGoogleApiClient = GoogleApiClient.Builder(requireContext())
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .addApi(LocationServices.API)
            .build()
    }

    /**
     * Created only on the AMap path, so on the Google path the null-safe calls in onDestroy do
     * nothing.
     */
    private var mLocationClient: AMapLocationClient? = null
    private val myListener: AMapLocationListener = MyLocationListener()

    /**
     * 设置定位参数
     */
    private fun setLocationClient() {
        val locationOption = defaultOption()

        // The listener is attached before startLocation so that no early fix is lost.
        mLocationClient = AMapLocationClient(requireContext())

        mLocationClient!!.setLocationOption(locationOption)
        mLocationClient!!.setLocationListener(myListener)
        //start locate
        mLocationClient!!.startLocation()
    }

    /**
     * 默认的定位参数
     */
    private fun defaultOption(): AMapLocationClientOption {
        // Asks for continuous high-accuracy fixes every 8800 ms, with reverse-geocoded addresses
        // in Chinese, no cached fixes and no mock locations.
        val mOption = AMapLocationClientOption()
        // 高精度定位
        mOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        mOption.interval = 8800 //可选，设置定位间隔
        mOption.isNeedAddress = true //可选，设置是否返回逆地理地址信息
        mOption.isGpsFirst = false //可选，设置是否GPS优先
        mOption.isKillProcess = false
        mOption.isMockEnable = false //可选，设置是否允许模拟位置
        mOption.geoLanguage = AMapLocationClientOption.GeoLanguage.ZH //可选，设置逆地理信息的语言
        mOption.isLocationCacheEnable = false //可选，设置是否使用缓存定位
        mOption.isOnceLocation = false
        return mOption
    }


    inner class MyLocationListener : AMapLocationListener {
        /**
         * Each fix overwrites the stored coordinates and turns the AMap location layer on again.
         */
        override fun onLocationChanged(amapLocation: AMapLocation) {
            mCurrentLat = amapLocation.latitude
            mCurrentLon = amapLocation.longitude
            lastLatLng = LatLng(amapLocation.latitude, amapLocation.longitude)
            aMap?.isMyLocationEnabled = true
        }
    }

    private fun initMap() {
        // Rotation and zoom gestures are turned off and max zoom is capped at 16; drawPolyline
        // later raises the cap to 17.
        aMap = viewBinding.mapView.map
        if (aMap != null) {
            val uiSettings = aMap!!.uiSettings
            if (uiSettings != null) {
                //设置是否允许通过手势对地图进行旋转。
                uiSettings.isRotateGesturesEnabled = false
            }
        }
        // 显示定位层
        aMap?.isMyLocationEnabled = true
        aMap?.maxZoomLevel = 16F
        MapUtil.commonSingleMapStyle(aMap)
        aMap?.uiSettings?.isZoomGesturesEnabled = false

        setLocationClient()//初始化定位功能

//        隐藏地图缩放按钮
        val childAt = viewBinding.mapView.getChildAt(1)
        if (childAt is ImageView || childAt is ZoomControls) {
            childAt.visibility = View.INVISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        if (judgeIsChina()){
            viewBinding.mapView.onResume()
            // The orientation sensor is registered at UI rate here and unregistered in onPause, so
            // headings only arrive while the fragment is resumed.
            mSensorManager?.registerListener(
                this, mSensorManager!!.
                getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_UI
            )
        }else{
            // A refusal recorded in onRequestPermissionsResult is shown here, where the fragment
            // is resumed and can show a dialog.
            if (mPermissionDenied) {
                // Permission was not granted, display error dialog.
                showMissingPermissionError()
                mPermissionDenied = false
            }
        }
        // Runs on both map paths at every resume; the answer comes back through onUserInfoSuccess
        // or onUserInfoFail.
        mPresenter.getUserInfo()
    }

    /**
     * Displays a dialog with error message explaining that
     * the location permission is missing.
     */
    private fun showMissingPermissionError() {
        PermissionUtils.PermissionDeniedDialog
            .newInstance(true).show(childFragmentManager, "dialog")
    }

    override fun onPause() {
        super.onPause()
        if (judgeIsChina()){
            viewBinding.mapView.onPause()
            mSensorManager?.unregisterListener(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (judgeIsChina()){
            mMapView?.onDestroy()
            // aMap is cleared and set to null, so later drawPolyline calls do nothing through
            // their null-safe calls.
            aMap?.clear()
            aMap = null
            mLocationClient?.unRegisterLocationListener(myListener)
            mLocationClient?.stopLocation()
        }else{
            // Updates are removed only when the client is connected, since the fused location API
            // needs a connected client.
            if (mGoogleApiClient?.isConnected == true) {
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient!!, this)
            }
            mGoogleApiClient?.disconnect()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (judgeIsChina()){
            viewBinding.mapView.onSaveInstanceState(outState)
        }
    }

    override fun requestData() {

    }

    override fun onSteps(steps: Int) {
        viewBinding.tvSteps.text = steps.toString()
    }

    override fun onTime(time: String) {
        viewBinding.tvSportRecordType.text = time
    }

    override fun onCalories(calories: String) {
        viewBinding.tvCalorie.text = calories
    }

    override fun onPace(pace: String, isMetricUnits: Boolean) {
        viewBinding.tvPace.text = pace
    }

    override fun onHeartRate(heartRate: Int) {
        // A heart rate of 72 is shown as "72bpm".
        viewBinding.tvHeartRate.text = "${heartRate}bpm"
    }

    override fun onDistance(distance: String, isMetricUnits: Boolean) {
        // The "--" placeholder is shown unchanged, an empty string shows 0.0, and any other value
        // is parsed as a Double, so "3.50" shows "3.5" and non-numeric text throws
        // NumberFormatException.
        if (TextUtils.equals(distance, "--")) {
            viewBinding.tvDistance.text = "--"
            return
        }
        val d = if (distance.isNotEmpty()) distance.toDouble() else 0.0
        viewBinding.tvDistance.text = d.toString()
        // True selects R.string.miles and false selects R.string.mile for the unit label.
        if (isMetricUnits)
            viewBinding.textView22.text = getString(R.string.miles)
        else
            viewBinding.textView22.text = getString(R.string.mile)
    }

    /**
     * Online points are drawn as given; other batches are appended to latLngList and the whole
     * list is redrawn, so batches of 3 and then 2 points draw a 5-point line.
     */
    override fun onPointList(pointList: List<LatLng>, isGDOnlinePoint: Boolean) {
        if (isGDOnlinePoint){
            drawPolyline(pointList)
        }else{
            latLngList.addAll(pointList)
            drawPolyline(latLngList)
        }
    }

    /**
     * Non-online points keep piling up before the map is ready, but drawing waits for isInitMap
     * because mMap is unset until then.
     */
    override fun onGooglePointList(pointList: MutableList<com.google.android.gms.maps.model.LatLng>,isGDOnlinePoint:Boolean) {
        if (isGDOnlinePoint){
            if (isInitMap){
                drawPolyline2(pointList)
            }
        }else{
            latLngList2.addAll(pointList)
            if (isInitMap){
                drawPolyline2(latLngList2)
            }
        }

    }

    /**
     * Cleared by onLocationChanged after the first Google fix centers the camera; onSensorChanged
     * only reads it.
     */
    private var isFirstIn = true
    private var latLng: com.google.android.gms.maps.model.LatLng? = null

    private var lastLatLng2:com.google.android.gms.maps.model.LatLng? = null

    /**
     * Keeps every non-online AMap point for the whole session; nothing here empties it.
     */
    private var latLngList:MutableList<LatLng> = ArrayList()
    private fun drawPolyline(latLngList: List<LatLng>) {
        // A line needs two points, so fewer than two draws nothing.
        if (latLngList.size < 2)
            return
        // Clearing first removes the previous marker and line, so each call redraws the whole
        // track from its first point.
        aMap?.clear()
        val bmIcon = BitmapDescriptorFactory.fromResource(R.mipmap.map_start)
        val options = MarkerOptions().position(latLngList.get(0)).icon(bmIcon)
        aMap?.addMarker(options)

        val polylineOptions = PolylineOptions()
        polylineOptions.setPoints(latLngList)
        polylineOptions.width(15F)
        polylineOptions.color(resources.getColor(R.color.deep))
        polylineOptions.isGeodesic
        aMap?.addPolyline(polylineOptions)
        aMap?.maxZoomLevel = 17F
    }

    private var latLngList2:MutableList<com.google.android.gms.maps.model.LatLng> = ArrayList()

    private fun drawPolyline2(latLngList: List<com.google.android.gms.maps.model.LatLng>) {
        // Does the same as drawPolyline for the Google map, then animates the camera to the last
        // point at zoom 15 so that the view follows the runner.
        if (latLngList.size < 2)
            return
        mMap.clear()
        val polylineOptions = com.google.android.gms.maps.model.PolylineOptions()
                .addAll(latLngList)
                .width(15F)
                .geodesic(false)
                .color(resources.getColor(R.color.deep))
        mMap.addPolyline(polylineOptions)
        val bmIcon = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.mipmap.map_start)
        mMap.addMarker(com.google.android.gms.maps.model.MarkerOptions().position(latLngList.get(0)).icon(bmIcon))
        val cameraPosition = CameraPosition.Builder()
            .target(com.google.android.gms.maps.model.LatLng(latLngList.get(latLngList.size - 1).latitude , latLngList.get(latLngList.size - 1).longitude))
            .zoom(15F)
            .build()
        mMap.animateCamera( CameraUpdateFactory.newCameraPosition(cameraPosition))
    }

    /**
     * The Google map calls this after setLocationSource; the listener is kept, and a client is
     * built if none exists yet.
     */
    override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener) {
        mListener2 = onLocationChangedListener
        if (mGoogleApiClient == null) {
            buildGoogleApiClient()
        }
    }

    /*显示用户信息*/
    override fun onUserInfoSuccess(freeFitUserInfo: FreeFitUserInfo?) {
        // The non-null assertion throws on a null result; the avatar saved in Hawk wins over the
        // server headImageUrl, both need a logged-in user, and Glide falls back to the default
        // icon on load errors.
        val headImageUrl: String? = freeFitUserInfo!!.headImageUrl
        val avatar: String = Hawk.get("AVATAR", "")
        if (!TextUtils.isEmpty(avatar) && App.getInstance().isLogin(false)) {
            Glide.with(this).load(avatar).error(R.mipmap.head_icon_foreground).into(viewBinding.ivHeadIcon)
        } else {
            if (!TextUtils.isEmpty(headImageUrl) && App.getInstance().isLogin(false)) {
                Glide.with(this).load(headImageUrl).error(R.mipmap.head_icon_foreground).into(viewBinding.ivHeadIcon)
            } else {
                viewBinding.ivHeadIcon.setImageResource(R.mipmap.head_icon_foreground)
            }
        }
    }

    override fun onUserInfoFail(throwable: Throwable?) {
    }

    /**
     * Without fine location permission it asks for it, and onRequestPermissionsResult calls back
     * here on a grant; with permission, updates go to onLocationChanged every 5000 ms, or as often
     * as every 3000 ms, for moves of at least 0.1 m.
     */
    fun connected() {
        if (ContextCompat.checkSelfPermission(
                App.getInstance(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Any exception from the permission request is swallowed, so no updates start and no
            // error is shown.
            try {
                PermissionUtils.requestPermission(
                    requireActivity() as AppCompatActivity?,
                    LOCATION_PERMISSION_REQUEST_CODE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    true
                )
            } catch (e: java.lang.Exception) {
            }
        } else {
            mLocationRequest = LocationRequest()
            // 更新定位时间间隔，若设置5s，则5s后更新定位，无论是否变化
            // 单位是毫秒
            mLocationRequest!!.setInterval(5000)
            mLocationRequest!!.setFastestInterval(3000) //最快更新间隔，
            // 精度设为PRIORITY_BALANCED_POWER_ACCURACY以节约电量
            mLocationRequest!!.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
            mLocationRequest!!.setSmallestDisplacement(0.1F)
            // Updates are requested only when a client exists.
            if (mGoogleApiClient != null) {
                LocationServices.FusedLocationApi.requestLocationUpdates(
                    mGoogleApiClient!!,
                    mLocationRequest!!, this
                )
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // A different request code shows the toast; a grant turns the location layer on and starts
        // updates; a refusal is left for onResume to show.
        if (requestCode != LOCATION_PERMISSION_REQUEST_CODE) {
            Toast.makeText(
                activity,
                "Permission to access the location is missing.", Toast.LENGTH_LONG
            )
                .show()
        } else if (PermissionUtils.isPermissionGranted(
                permissions, grantResults,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            // Enable the my location layer if the permission has been granted.
            enableMyLocation()
            connected()
        } else {
            // Display the missing permission error dialog when the fragments resume.
            mPermissionDenied = true
        }
    }

    /**
     * Enables the My Location layer if the fine location permission has been granted.
     */
    private fun enableMyLocation() {
        // 1. Check if permissions are granted, if so, enable the my location layer
        if(activity != null && ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            // Needs mMap, so it only works once onMapReady has run.
            mMap.isMyLocationEnabled = true
        }else{
            // 2. Otherwise, request location permissions from the user.
            PermissionUtils.requestPermission(
                activity as AppCompatActivity?, LOCATION_PERMISSION_REQUEST_CODE,
                Manifest.permission.ACCESS_FINE_LOCATION, true
            )
        }
    }


    /**
     * The same code is used by both permission requests and is matched in
     * onRequestPermissionsResult.
     */
    private val LOCATION_PERMISSION_REQUEST_CODE = 1

    override fun deactivate() {}
    override fun onConnectionFailed(connectionResult: ConnectionResult) {}
    /**
     * Runs after onMapReady's connect() succeeds and continues to connected(), which starts the
     * location updates.
     */
    override fun onConnected(bundle: Bundle?) {
        connected()
    }

    override fun onConnectionSuspended(i: Int) {}
    /**
     * Only the first fix is used: the camera zooms to 15 and centers on it, and the fix goes to
     * the map's location layer through mListener2, which activate must already have set; later
     * fixes are ignored here.
     */
    override fun onLocationChanged(aMapLocation: Location) {
        val lat = aMapLocation.latitude
        val lng = aMapLocation.longitude

        if (isFirstIn) {
            lastLatLng2 = com.google.android.gms.maps.model.LatLng(lat, lng)
            mMap.moveCamera(CameraUpdateFactory.zoomTo(15F))
            mMap.moveCamera(CameraUpdateFactory.newLatLng(lastLatLng2!!))
            mListener2.onLocationChanged(aMapLocation)
            isFirstIn = false
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // Set first so that pending point lists can be drawn once mMap is assigned on the next
        // line.
        isInitMap = true
        mMap = googleMap
        mMap.uiSettings.isMyLocationButtonEnabled = false
        enableMyLocation()
        // Throws if buildGoogleApiClient has not run, which onViewCreated ensures on this path.
        mGoogleApiClient!!.connect()
        mMap.setLocationSource(this)
        if (activity is InMotionActivity)
            (activity as InMotionActivity).sportRunData = this
    }

    private var isInitMap = false
    /**
     * Going from 10.0 to 12.5 degrees is more than 1, so mCurrentDirection becomes 12. While
     * isFirstIn is true the return skips the assignment, and otherwise false is written, so the
     * flag never changes here, and lastX ends at x on every path.
     */
    override fun onSensorChanged(event: SensorEvent?) {
        val x = event?.values?.get(0)?.toDouble()!!
        if (Math.abs(x - lastX) > 1.0) {
            mCurrentDirection = x.toInt()
            isFirstIn = if (isFirstIn) {
                lastX = x
                return
            } else {
                false
            }
        }
        lastX = x
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

}
