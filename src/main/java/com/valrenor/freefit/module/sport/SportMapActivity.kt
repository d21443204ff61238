/*
 * Shows a finished workout's summary (date, distance, heart rate, steps, duration, nickname and
 * avatar) over a map of the user's current position, then closes with a result code. judgeIsChina
 * picks one of two stacks, and every lifecycle method repeats that check. When it is true, an AMap
 * MapView is fed by an AMapLocationClient through activate and onLocationChanged(AMapLocation).
 * Otherwise a Google SupportMapFragment is fed by a GoogleApiClient with fused location updates.
 * The Google path runs onMapReady, then connect, onConnected, Connected, requestLocationUpdates
 * and onLocationChanged(Location), with a permission request and its result able to re-enter it.
 */
package com.valrenor.freefit.module.sport

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivitySportMapBinding
import com.valrenor.freefit.device.bean.FreeFitUserInfo
import com.valrenor.freefit.map.MapUtil
import com.valrenor.freefit.module.sport.presenter.SportMapPresenter
import com.valrenor.freefit.module.sport.view.SportMapView
import com.valrenor.freefit.utils.AMapUtil
import com.valrenor.freefit.utils.DateUtils
import com.valrenor.freefit.utils.LanguageUtil
import com.valrenor.freefit.utils.PermissionUtils
import com.valrenor.freefit.utils.Utils
import com.elvishew.xlog.XLog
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
import java.io.File

class SportMapActivity : BaseActivity<SportMapView, SportMapPresenter, ViewBinding>(), SportMapView,
    OnMapReadyCallback, LocationSource, LocationListener, GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener, AMap.OnMarkerClickListener,
    com.amap.api.maps.LocationSource, AMapLocationListener, AMap.OnMyLocationChangeListener,
    View.OnClickListener {
    /**
     * Workout values copied from the launching intent's extras in initData; they are only used to
     * fill the summary views.
     */
    private var startTime: Long = 0
    private var during: Long = 0
    private var steps = 0
    private var heartRate = 0
    /**
     * Stored as an integer and shown divided by 100.
     */
    private var distance = 0
    private var mMap: GoogleMap? = null
    private lateinit var viewBinding: ActivitySportMapBinding
    private var mGoogleApiClient: GoogleApiClient? = null
    private var mLocationRequest: LocationRequest? = null
    private var latLng: com.google.android.gms.maps.model.LatLng? = null
    private var mPermissionDenied = false
    /**
     * Listener handed over by the AMap map in activate; while it is null, AMap fixes are not
     * forwarded to the map.
     */
    private var mListener: com.amap.api.maps.LocationSource.OnLocationChangedListener? = null
    /**
     * Listener handed over by GoogleMap in activate; onLocationChanged(Location) ignores fixes
     * while it is null.
     */
    private var mListener2: LocationSource.OnLocationChangedListener? = null
    private var mLocationClient: AMapLocationClient? = null
    /**
     * Shared by both stacks' location callbacks so only the first fix is acted on; only one stack
     * is active, so they do not compete for it.
     */
    private var isFirstIn: Boolean = true
    private var aMap: AMap? = null
    /**
     * First AMap fix, set once in onMyLocationChange.
     */
    private var lastLatLng: com.amap.api.maps.model.LatLng? = null
    /**
     * First Google fix, used to centre the camera in onLocationChanged(Location).
     */
    private var lastLatLng2: com.google.android.gms.maps.model.LatLng? = null


    /**
     * No action on presenter results; the nickname and avatar shown come from Hawk and a local
     * file in initData.
     */
    override fun onUserInfoFail(throwable: Throwable) {

    }

    override fun onUserInfoSuccess(freeFitUserInfo: FreeFitUserInfo) {
    }

    override fun getViewBinding(): ViewBinding {
        // Kept in a field so the rest of the class can reach the typed views; every other method
        // here depends on this assignment.
        viewBinding = ActivitySportMapBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): SportMapPresenter {
        return SportMapPresenter()
    }

    override fun initView() {
        // onClick handles back, relocate and complete by view id.
        viewBinding.ivBack.setOnClickListener(this)
        viewBinding.ivLocation.setOnClickListener(this)
        viewBinding.share.setOnClickListener(this)
        viewBinding.btnComplete.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // The AMap MapView must get lifecycle calls forwarded by hand, while the Google
        // SupportMapFragment follows the activity by itself, so only the AMap branch forwards.
        if (judgeIsChina()) {
            viewBinding.mapView.onResume()
        } else {
            // A denial recorded in onRequestPermissionsResult shows the dialog here, and resetting
            // the flag keeps it to once per denial.
            if (mPermissionDenied) {
                // Permission was not granted, display error dialog.
                showMissingPermissionError()
                mPermissionDenied = false
            }
        }
    }

    /**
     * Displays a dialog with error message explaining that the location permission is missing.
     */
    private fun showMissingPermissionError() {
        PermissionUtils.PermissionDeniedDialog
            .newInstance(true).show(supportFragmentManager, "dialog")
    }

    /**
     * 判断是否是中国语言
     */
    private fun judgeIsChina(): Boolean {
        return LanguageUtil.getInstance().isChinese
    }

    override fun onStart() {
        if (!judgeIsChina()) {
            // Relies on buildGoogleApiClient having run in onCreate's non-Chinese branch, or the
            // !! throws; the language check must give the same answer here as it did there.
            mGoogleApiClient!!.connect()
        }
        super.onStart()
    }

    override fun onStop() {
        if (!judgeIsChina()) {
            // Pairs with the connect in onStart so location updates stop while the activity is not
            // visible.
            mGoogleApiClient!!.disconnect()
        }
        super.onStop()
    }

    override fun onPause() {
        super.onPause()
        if (judgeIsChina()) {
            viewBinding.mapView.onPause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (judgeIsChina()) {
            viewBinding.mapView.onDestroy()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (judgeIsChina()) {
            viewBinding.mapView.onSaveInstanceState(outState)
        }
    }

    /**
     * Only builds the client, with this activity as its connection and failure listener and the
     * fused location API added; connecting happens in onStart and onMapReady.
     */
    @Synchronized
    protected fun buildGoogleApiClient() {
        mGoogleApiClient = GoogleApiClient.Builder(this)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .addApi(LocationServices.API)
            .build()
    }

    private fun initMap() {
        // 初始化地图
        aMap = viewBinding.mapView.map
        // UiSettings is read once and then changed, the same object as aMap!!.uiSettings.
        val mUiSettings: UiSettings = aMap!!.uiSettings
        aMap!!.uiSettings.isZoomGesturesEnabled = false
        mUiSettings.isCompassEnabled = false
        // Turns on the my-location layer; the map gets its positions from this activity because it
        // is registered as the location source further down.
        aMap!!.isMyLocationEnabled = true
        aMap!!.setOnMarkerClickListener(this)
        MapUtil.commonSingleMapStyle(aMap) //样式
        // Caps zoom at 18 and switches off zoom gestures and buttons, so the view stays near the
        // level the map picks.
        aMap!!.maxZoomLevel = 18f
        mUiSettings.isZoomControlsEnabled = false
        aMap!!.setLocationSource(this) // 设置定位监听
        aMap!!.setOnMyLocationChangeListener(this)
    }

    private fun setLocationClient() {
        // Builds a continuous AMap client with defaultOption and starts it; its fixes come to
        // onLocationChanged(AMapLocation).
        val mLocationOption = defaultOption()
        // The AMapLocationClient constructor can throw; the exception is only printed.
        try {
            mLocationClient = AMapLocationClient(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 设置定位参数
        mLocationClient!!.setLocationOption(mLocationOption)
        mLocationClient!!.setLocationListener(this)
        mLocationClient!!.startLocation()
    }

    /**
     * High-accuracy continuous fixes every 8800 ms, with address lookup on, GPS-first off, mock
     * locations refused, cache off and Chinese geocoding; activate builds the same settings
     * inline.
     */
    private fun defaultOption() = AMapLocationClientOption().apply {
        locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        interval = 8800L
        isNeedAddress = true
        isGpsFirst = false
        isKillProcess = false
        isMockEnable = false
        setGeoLanguage(AMapLocationClientOption.GeoLanguage.ZH)
        isLocationCacheEnable = false
        isOnceLocation = false
    }

    override fun initData() {
        //接受传递过来的数据
        val intent = intent
        // Without an intent or extras every field keeps its default of zero, and only the map
        // visibility below is set.
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null) {
                startTime = bundle.getLong("START_TIME")
                distance = bundle.getInt("DISTANCE")
                steps = bundle.getInt("STEPS")
                during = bundle.getLong("DURING")
                heartRate = bundle.getInt("HEART_RATE")
                //获取日期
                val year = resources.getString(R.string.year)
                val month = resources.getString(R.string.month)
                val day = resources.getString(R.string.day)

                val stringDate =
                    DateUtils.formatTime(startTime, "yyyy${year}MM${month}dd${day}")
                viewBinding.tvDate.text = stringDate
                viewBinding.tvDistance.text =
                    String.format("%.2f", distance.toFloat() / 100f)
                viewBinding.tvHeartRate.text = heartRate.toString()
                viewBinding.tvSteps.text = steps.toString()
                viewBinding.tvSportRecordType.text = Utils.getTimeStr(during)
                //获取用户nickName
                val nickName = Hawk.get("USER_NICK_NAME", "")
                viewBinding.tvNickName.text = nickName
                //获取头像
                val externalMediaDirs = App.getInstance().externalMediaDirs
                val imageDir = externalMediaDirs.first()
                val file = File(imageDir, "output_image.jpg")
                if (file.exists()) {
                    viewBinding.ivHeadIcon.setImageURI(Uri.fromFile(file))
                }
            }
        }

        // Shows only the container that belongs to the chosen map stack.
        if (judgeIsChina()) {
            viewBinding.layoutMapView.visibility = View.GONE
            viewBinding.mapView.visibility = View.VISIBLE
        } else {
            viewBinding.mapView.visibility = View.GONE
            viewBinding.layoutMapView.visibility = View.VISIBLE
        }
    }

    override fun isImmersionBar(): Boolean {
        // Sets the status bar as a side effect, then keeps the base class's answer.
        setStatusBar()
        return super.isImmersionBar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // viewBinding is read right after this call, so it must already have been assigned through
        // getViewBinding, or the lateinit read throws.
        super.onCreate(savedInstanceState)
        if (judgeIsChina()) {
            // MapView.onCreate must come before initMap reads its map.
            viewBinding.mapView.onCreate(savedInstanceState)
            // initMap registers this activity as the location source before setLocationClient
            // starts the client.
            initMap()
            setLocationClient()
        } else {
            buildGoogleApiClient()

            // The !! cast assumes the layout holds a SupportMapFragment with id map; onMapReady
            // follows once it is ready.
            val mapFragment =
                supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
            mapFragment!!.getMapAsync(this)
        }
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // Returning false leaves the map's default marker-click handling in place.
        return false
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> {
                finish()
            }

            R.id.ivLocation -> {
                // Restarts AMap positioning; on the Google path mLocationClient stays null, so the
                // tap does nothing.
                if (mLocationClient != null) {
                    mLocationClient!!.stopLocation()
                    mLocationClient!!.startLocation()
                }
            }

            R.id.btnComplete -> {
                saveAndClose()
            }
        }
    }

    private fun saveAndClose() {
        // CLOSE (99) tells the caller, which started this screen for a result through newInstance,
        // that the user completed it.
        setResult(CLOSE)
        finish()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any other request code shows a toast and stops; only LOCATION_PERMISSION_REQUEST_CODE
        // goes on to check the grant.
        if (requestCode != LOCATION_PERMISSION_REQUEST_CODE) {
            Toast.makeText(
                this,
                "Permission to access the location is missing.", Toast.LENGTH_LONG
            ).show()
            return
        }

        if (PermissionUtils.isPermissionGranted(
                permissions, grantResults,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            // After a grant, turn on the my-location layer and run the connect step again, since
            // the earlier pass returned early for lack of permission.
            enableMyLocation()
            Connected()
        } else {
            // Display the missing permission error dialog when the fragments resume.
            mPermissionDenied = true
        }
    }

    private fun Connected() {
        // Without fine-location permission, asks for it and returns; onRequestPermissionsResult
        // calls this again after a grant.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            PermissionUtils.requestPermission(
                this, LOCATION_PERMISSION_REQUEST_CODE,
                Manifest.permission.ACCESS_FINE_LOCATION, true
            )
            return
        }

        // Both the camera move and the update request happen only once onMapReady has set mMap.
        if (mMap != null) {
            val currentLocation = LocationServices.FusedLocationApi
                .getLastLocation(mGoogleApiClient!!)
            if (currentLocation != null) {
                // Clears the overlays, then animates to the last known fix at zoom 15; a null last
                // location skips this but updates are still requested.
                mMap!!.clear() // 清除地图覆盖物
                latLng = com.google.android.gms.maps.model.LatLng(currentLocation.latitude, currentLocation.longitude)
                val cameraPosition = CameraPosition.Builder().target(
                    com.google.android.gms.maps.model.LatLng(currentLocation.latitude, currentLocation.longitude)
                )
                    .zoom(15f) // 设置放大
                    .build()
                mMap!!.animateCamera(
                    CameraUpdateFactory.newCameraPosition(
                        cameraPosition
                    )
                )
            }
            // Asks for balanced-power fixes about every 5000 ms, no faster than every 3000 ms,
            // after at least 0.1 m of movement, delivered to onLocationChanged(Location).
            mLocationRequest = LocationRequest()
            mLocationRequest!!.interval = 5000
            mLocationRequest!!.fastestInterval = 3000
            mLocationRequest!!.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
            mLocationRequest!!.smallestDisplacement = 0.1f //设置位置变动的最小距离（以米为单位
            LocationServices.FusedLocationApi.requestLocationUpdates(
                mGoogleApiClient!!, mLocationRequest!!, this
            )
        }
    }

    /**
     * Requests the fine location permission if it is missing, otherwise enables the My Location layer.
     */
    private fun enableMyLocation() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            PermissionUtils.requestPermission(
                this, LOCATION_PERMISSION_REQUEST_CODE,
                Manifest.permission.ACCESS_FINE_LOCATION, true
            )
        } else if (mMap != null) {
            // Access to the location has been granted to the app.
            mMap!!.isMyLocationEnabled = true
        }
    }

    /**
     * Called by GoogleMap after setLocationSource(this) in onMapReady; stores the map's listener
     * and builds a client only if none exists yet.
     */
    override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener) {
        XLog.i("activate : 开始定位")
        mListener2 = onLocationChangedListener
        if (mGoogleApiClient == null) {
            buildGoogleApiClient()
        }
    }

    /**
     * Called by AMap after setLocationSource(this); a client is built here only if none exists, so
     * when setLocationClient already made one, only the listener is stored.
     */
    override fun activate(onLocationChangedListener: com.amap.api.maps.LocationSource.OnLocationChangedListener) {
        mListener = onLocationChangedListener
        if (mLocationClient == null) {
            try {
                mLocationClient = AMapLocationClient(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val mLocationOption = AMapLocationClientOption()
            mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            mLocationOption.interval = 8800L
            mLocationOption.isNeedAddress = true
            mLocationOption.isGpsFirst = false
            mLocationOption.isKillProcess = false
            mLocationOption.isMockEnable = false
            mLocationOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.ZH)
            mLocationOption.isLocationCacheEnable = false
            mLocationOption.isOnceLocation = false
            mLocationClient!!.setLocationListener(this)
            mLocationClient!!.setLocationOption(mLocationOption)
            // Stops before starting so the new options apply from a fresh start.
            mLocationClient!!.stopLocation()
            mLocationClient!!.startLocation()
        }
    }

    /**
     * Clears the AMap listener and destroys the client; after this, the relocate button does
     * nothing until activate builds a new client.
     */
    override fun deactivate() {
        mListener = null
        if (mLocationClient != null) {
            mLocationClient!!.stopLocation()
            mLocationClient!!.onDestroy()
        }
        mLocationClient = null
    }

    override fun onMapReady(map: GoogleMap) {
        mMap = map
        // Enables the my-location layer, or asks for permission if it is still missing.
        enableMyLocation()

        mMap!!.uiSettings.isMyLocationButtonEnabled = false

        // Connecting leads to onConnected and so to Connected, which needs mMap, set just above.
        mGoogleApiClient!!.connect()
        // Registering this activity as the source makes GoogleMap call activate and hand over
        // mListener2.
        mMap!!.setLocationSource(this)
    }

    override fun onLocationChanged(l: Location) {
        if (mListener2 != null) {
            val latitude = l.latitude
            val longitude = l.longitude
            l.accuracy
            AMapUtil.formatUTC(l.time, "yyyy-MM-dd HH:mm:ss")
            // Only the first fix after start is used: it zooms to 15, centres on the fix and
            // passes it to the map's layer, and later fixes change nothing.
            if (isFirstIn) {
                lastLatLng2 = com.google.android.gms.maps.model.LatLng(latitude, longitude)
                mMap!!.moveCamera(CameraUpdateFactory.zoomTo(15f)) // 放大级别
                mMap!!.moveCamera(CameraUpdateFactory.newLatLng(lastLatLng2!!))

                mListener2!!.onLocationChanged(l)
                isFirstIn = false
            }
        }
    }

    /**
     * 连接谷歌地图成功
     */
    override fun onConnected(bundle: Bundle?) {
        // Runs the permission check, camera move and update request once the Google client has
        // connected.
        Connected()
    }


    /**
     * 当地图位置发生变化的回调函数
     * @param aMapLocation
     */
    override fun onMyLocationChange(aMapLocation: Location) {
        val latitude = aMapLocation.latitude
        val longitude = aMapLocation.longitude
        // Only the first AMap position is kept in lastLatLng, and the shared isFirstIn flag is
        // cleared.
        if (isFirstIn) {
            lastLatLng = com.amap.api.maps.model.LatLng(latitude, longitude)
            isFirstIn = false
        }
    }

    override fun onLocationChanged(aMapLocation: AMapLocation) {
        if (mListener != null) {
            // An error code of 0 means a valid fix, which is passed to the map's layer; other
            // codes are logged with their text and dropped.
            if (aMapLocation.errorCode == 0) {
                mListener!!.onLocationChanged(aMapLocation)
            } else {
                val errText = "定位失败," + aMapLocation.errorCode + ": " + aMapLocation.errorInfo
                Log.e("AmapErr", errText)
            }
        }
    }

    override fun onConnectionSuspended(i: Int) {
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
    }

    companion object {
        private const val LOCATION_PERMISSION_REQUEST_CODE = 1
        const val CLOSE: Int = 99


        /**
         * The bundle must not be null because of the !!; it should carry START_TIME, DISTANCE,
         * STEPS, DURING and HEART_RATE for initData, and the caller gets CLOSE back under
         * requestCode.
         */
        fun newInstance(activity: Activity, bundle: Bundle?, requestCode: Int) {
            val intent = Intent(activity, SportMapActivity::class.java)
            intent.putExtras(bundle!!)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
