/*
 * Shows one recorded workout on a map with its summary figures, using either AMap or Google Maps
 * depending on LanguageUtil's isInChina flag. The record comes from the fragment arguments.
 * initView fills the text views from it. onViewCreated then starts one of two paths: the AMap path
 * runs initMap and then setLocationClient, which draws the track at once; the Google path runs
 * buildGoogleApiClient and then getMapAsync, whose onMapReady connects the client and draws the
 * track one second later. Once connected, connected() centres the Google map on the last fix and
 * subscribes this fragment to fused location updates. getShareBmp captures whichever map is live,
 * and savaBitmap joins that capture with a view screenshot and posts the result on EventBus.
 */
package com.valrenor.freefit.module.record.fragmnet

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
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
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions
import com.bumptech.glide.Glide
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseFragment
import com.valrenor.freefit.databinding.FragmentRecordSportMapBinding
import com.valrenor.freefit.device.bean.FreeFitSportRecord
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.map.MapUtil
import com.valrenor.freefit.module.record.presenter.RecordSportMapPresenter
import com.valrenor.freefit.module.record.presenter.RecordSportMapView
import com.valrenor.freefit.utils.AMapUtil
import com.valrenor.freefit.utils.Constants
import com.valrenor.freefit.utils.DataUtils
import com.valrenor.freefit.utils.DateUtils
import com.valrenor.freefit.utils.JointBitmapView
import com.valrenor.freefit.utils.LanguageUtil
import com.valrenor.freefit.utils.PermissionUtils
import com.valrenor.freefit.utils.ScreenshotUtil
import com.valrenor.freefit.utils.StringUtil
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
import com.google.android.gms.maps.model.LatLng
import com.orhanobut.hawk.Hawk

import java.io.File
import java.io.FileNotFoundException

import org.greenrobot.eventbus.EventBus

/**
 * Implements the Google callbacks itself: OnMapReadyCallback, the GoogleApiClient connection
 * callbacks, LocationSource and LocationListener. It also implements AMap's marker click listener,
 * while AMap location fixes go to the inner MyLocationListener instead.
 */
class RecordSportMapFragment() :
    BaseFragment<RecordSportMapView, RecordSportMapPresenter, ViewBinding>(),
    RecordSportMapView, OnMapReadyCallback,
    GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener,
    LocationSource, LocationListener, AMap.OnMarkerClickListener {

    // The record rides in the arguments, which the system hands back to the fragment it recreates
    // after a rotation or a process death through the no-argument constructor.
    constructor(freeFitSportRecord: FreeFitSportRecord) : this() {
        // The key must match the one the freeFitSportRecord getter reads.
        arguments = Bundle().apply { putParcelable("freeFitSportRecord", freeFitSportRecord) }
    }

    /**
     * Read from the arguments on every access, so it works only after one of the constructors has
     * run. With no arguments requireArguments throws, and a missing key fails on the !!. The ?.let
     * blocks below therefore always run on this non-null value.
     */
    val freeFitSportRecord: FreeFitSportRecord
        get() = requireArguments().getParcelable("freeFitSportRecord")!!


    /**
     * Assigned in getViewBinding, and every view access in this class goes through it, so nothing
     * may touch it before that call.
     */
    private lateinit var viewBinding: FragmentRecordSportMapBinding
    /**
     * Set to false after the first Google location fix in onLocationChanged, so the camera is
     * moved only once.
     */
    private  var isFirstIn = true

    private var mGoogleApiClient: GoogleApiClient? = null
    private lateinit var mMap: GoogleMap
    private var mLastLocation: Location? = null
    private var mLocationRequest: LocationRequest? = null
    private var mAddressRequested = false
    /**
     * Newest AMap fix, written by MyLocationListener.
     */
    private var lastLatLng: com.amap.api.maps.model.LatLng? = null
    /**
     * First Google fix, taken in onLocationChanged and used to centre the camera.
     */
    private var lastLatLng2: LatLng? = null
    /**
     * Last known Google position, stored by connected().
     */
    private var latLng: LatLng? = null
    /**
     * Becomes true once onMapReady has stored mMap.
     */
    private var isInitMap = false
    private var mPermissionDenied = false

    /**
     * Set by initMap, which runs only on the AMap path; drawPolyline and getShareBmp dereference
     * it with !!, so they need that path.
     */
    private var aMap: AMap? = null
    /**
     * Kept so that onDestroyView can stop and destroy the client started in setLocationClient.
     */
    private var locationClient: AMapLocationClient? = null
    private var mListener: LocationSource.OnLocationChangedListener? = null
    /**
     * Receives the listener that the Google map passes to activate after setLocationSource(this).
     */
    private var mListener2: LocationSource.OnLocationChangedListener? = null

    /**
     * Used both when requesting the permission and when matching the result in
     * onRequestPermissionsResult, so the two uses must stay equal.
     */
    private val LOCATION_PERMISSION_REQUEST_CODE: Int = 1

    var myListener: AMapLocationListener = MyLocationListener()

    /**
     * Loaded in initView from Hawk with a default of true; it chooses between the plain figures
     * and the ones scaled by Constants.MILE.
     */
    private var IS_METRIC = false

    /**
     * Decides which map stack the whole fragment uses; initView, onViewCreated and getShareBmp
     * must get the same answer from it.
     */
    private fun judgeIsChina(): Boolean {
        return LanguageUtil.getInstance().isInChina
    }

    /**
     * Stores the binding in the field as well as returning it, because the rest of the class needs
     * the concrete binding type.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        viewBinding = FragmentRecordSportMapBinding.inflate(inflater, container, false)
        return viewBinding
    }

    override fun createPresenter(): RecordSportMapPresenter {
        return RecordSportMapPresenter()
    }

    override fun requestData() {

    }

    /**
     * Fills the summary views from the record. The avatar is first requested through Glide from
     * the Hawk AVATAR value, with head_icon_foreground shown on error.
     */
    override fun initView(view: View?) {

        var avatar = Hawk.get("AVATAR", "")

        IS_METRIC = Hawk.get<Boolean>("IS_METRIC", true)

        Glide.with(this)
            .load(avatar)
            .error(R.mipmap.head_icon_foreground)
            .into(viewBinding.ivHeadIcon)




        // Shows either the AMap view or the Google container layout_2, never both.
        if (judgeIsChina()) {

            viewBinding.mapView.visibility = View.VISIBLE
            viewBinding.layout_2.visibility = View.GONE
        } else {
            viewBinding.mapView.visibility = View.GONE
            viewBinding.layout_2.visibility = View.VISIBLE
        }
        freeFitSportRecord?.let { sportRecord ->

            val duringTime = sportRecord.duringTime

            val startTime = sportRecord.startTime

            val steps = sportRecord.steps

            val avgHeartRate = sportRecord.avgHeartRate

            val distance = sportRecord.distance

            val latLngs = mutableListOf<LatLng>()

            val latLngList = sportRecord.latLngList

            if (!latLngList.isNullOrEmpty()) {
                val list = sportRecord.latLngList
            }

            val currentUserId = sportRecord.userId

            val nickName: String = Hawk.get("USER_NICK_NAME", "")

            viewBinding.tvDate.setText(DateUtils.formatTime(startTime, "yyyy-MM-dd"))

            // Distance is divided by 1000 first, and the else branch then scales it by
            // Constants.MILE. For example, a distance of 5230 hands 5.23 to fixWeiDateNew, or 5.23
            // × Constants.MILE in the else branch.
            if (IS_METRIC) {
                viewBinding.tvDistance.setText(DataUtils.fixWeiDateNew(distance / 1000f))
                viewBinding.textView22.setText(getString(R.string.miles))

            } else {
                viewBinding.tvDistance.setText(DataUtils.fixWeiDateNew(distance / 1000f * Constants.MILE))
                viewBinding.textView22.setText(getString(R.string.mile))

            }

            val deringTime = sportRecord.duringTime

            viewBinding.tvPace.setText(StringUtil.getTimeStr(deringTime))

            var speed = 0.0

            // A sport type with no branch leaves llFirstData and the type label as the layout set
            // them. Types 11, 7 and 9 show the record's pace text, 13 and 12 show a speed, and 3
            // shows steps. The other listed types hide the first data row.
            when (sportRecord.sportType) {
                11 -> {
                    viewBinding.llFirstData.visibility = View.VISIBLE
                    viewBinding.tvSteps.setText(sportRecord.pace)
                    viewBinding.textView30.setText(resources.getString(R.string.pace))

                    viewBinding.tvSportRecordType.setText(resources.getString(R.string.outer_running))

                }

                13 -> {
                    viewBinding.llFirstData.visibility = View.VISIBLE
                    // A null or empty speed gives 0.0, and a numeric string gives its number, so
                    // "12.5" gives 12.5. A string that cannot be parsed throws, is caught, and
                    // leaves speed at its initial 0.0.
                    try {
                        speed = sportRecord.speed?.let {
                            if (it.isEmpty()) {
                                0.0
                            } else {
                                sportRecord.speed.toDouble()
                            }
                        } ?: 0.0


                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (IS_METRIC) {
                        viewBinding.tvSteps.setText(DataUtils.fixWeiDate(speed, 1)+" km/h")
                    } else {
                        // In the else branch speed is scaled by Constants.MILE before formatting,
                        // so 20.0 becomes 20.0 × Constants.MILE.
                        viewBinding.tvSteps.setText(DataUtils.fixWeiDate(speed * Constants.MILE, 1)+" mi/h")

                    };
                    viewBinding.textView30.setText(resources.getString(R.string.speed))

                    viewBinding.tvSportRecordType.setText(resources.getString(R.string.outdoor_cycling))

                }

                0 -> {
                    viewBinding.llFirstData.visibility = View.GONE
                    viewBinding.tvSportRecordType.setText(resources.getString(R.string.sport_swimming))

                }

                1 -> {
                    viewBinding.llFirstData.visibility = View.GONE
                    viewBinding.tvSportRecordType.setText(resources.getString(R.string.sport_rope_skipping))

                }

                2 -> {
                    viewBinding.llFirstData.visibility = View.GONE
                    viewBinding.tvSportRecordType.setText(resources.getString(R.string.sport_yoga))

                }
                3 -> {
                    viewBinding.llFirstData.visibility = View.VISIBLE
                    viewBinding.tvSteps.setText(steps.toString())
                    viewBinding.textView30.setText(resources.getString(R.string.steps))

                    viewBinding.tvSportRecordType.setText(resources.getString(R.string.sport_walking))

                }
                4 -> {
                    viewBinding.llFirstData.visibility = View.GONE
                    viewBinding.tvSportRecordType.setText(resources.getString(R.string.sport_football))

                }
                5 -> {
                    viewBinding.llFirstData.visibility = View.GONE
                    viewBinding.tvSportRecordType.setText(resources.getString(R.string.sport_basketball))

                }
                6 -> {
                    viewBinding.llFirstData.visibility = View.GONE
                    viewBinding.tvSportRecordType.setText(resources.getString(R.string.sport_baseball))

                }
                7 -> {
                    viewBinding.llFirstData.visibility = View.VISIBLE
                    viewBinding.tvSteps.setText(sportRecord.pace)
                    viewBinding.textView30.setText(resources.getString(R.string.pace))

                    viewBinding.tvSportRecordType.setText(resources.getString(R.string.sport_mountain))

                }
                9 -> {
                    viewBinding.llFirstData.visibility = View.VISIBLE
                    viewBinding.tvSteps.setText(sportRecord.pace)
                    viewBinding.textView30.setText(resources.getString(R.string.pace))

                    viewBinding.tvSportRecordType.setText(resources.getString(R.string.indoor_running))

                }
                12 -> {
                    viewBinding.llFirstData.visibility = View.VISIBLE
                    // Same speed parsing and display as the branch for type 13.
                    try {
                        speed = sportRecord.speed?.let {
                            if (it.isEmpty()) {
                                0.0
                            } else {
                                sportRecord.speed.toDouble()
                            }
                        } ?: 0.0


                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (IS_METRIC) {
                        viewBinding.tvSteps.setText(DataUtils.fixWeiDate(speed, 1)+" km/h")
                    } else {
                        viewBinding.tvSteps.setText(DataUtils.fixWeiDate(speed * Constants.MILE, 1)+" mi/h")

                    };
                    viewBinding.textView30.setText(resources.getString(R.string.speed))

                    viewBinding.tvSportRecordType.setText(resources.getString(R.string.indoor_cycling))

                }
                16 -> {
                    viewBinding.llFirstData.visibility = View.GONE
                    viewBinding.tvSportRecordType.setText(resources.getString(R.string.sport_pingpang))

                }
                17 -> {
                    viewBinding.llFirstData.visibility = View.GONE
                    viewBinding.tvSportRecordType.setText(resources.getString(R.string.sport_badminton))

                }
                18 -> {
                    viewBinding.llFirstData.visibility = View.GONE
                    viewBinding.tvSportRecordType.setText(resources.getString(R.string.sport_rugby))

                }
                21 -> {
                    viewBinding.llFirstData.visibility = View.GONE
                    viewBinding.tvSportRecordType.setText(resources.getString(R.string.sport_tennis))

                }
                22 -> {
                    viewBinding.llFirstData.visibility = View.GONE
                    viewBinding.tvSportRecordType.setText(resources.getString(R.string.sport_other))

                }
            }


            // A zero average is treated as no reading and shown as "--".
            if (avgHeartRate != 0) {
                viewBinding.tvHeartRate.setText(avgHeartRate.toString())
            } else {
                viewBinding.tvHeartRate.setText("--")
            }
            viewBinding.tvNickName.setText(nickName)
            // first() throws if getExternalMediaDirs returns an empty array.
            val file = App.getInstance().getExternalMediaDirs().first()
            val storageDir = File(
                file,
                "output_image.jpg"
            )
            // When output_image.jpg exists, it is set directly on the avatar view in addition to
            // the Glide request above.
            if (storageDir.exists()) {
                viewBinding.ivHeadIcon.setImageURI(Uri.fromFile(storageDir))
            }
        }


    }

    /**
     * Draws the track on the AMap together with start and end markers.
     */
    private fun drawPolyline(latLngs: MutableList<com.amap.api.maps.model.LatLng>) {
        // latLngs must hold at least one point, because the first and last elements are read for
        // the markers; both callers pass only lists of two or more.
        val polylineOptions = PolylineOptions()
        polylineOptions.setPoints(latLngs)
        polylineOptions.width(15f)
        polylineOptions.color(resources.getColor(R.color.deep))
        polylineOptions.isGeodesic
        // aMap must already have been set by initMap.
        aMap!!.addPolyline(polylineOptions)

        val bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.map_start)
        val bitmap2 = BitmapDescriptorFactory.fromResource(R.mipmap.map_end)
        val markerOptions = MarkerOptions()
            .position(latLngs[0]) // 设置Marker的位置
            .icon(bitmap) // 设置Marker的图标
        aMap!!.addMarker(markerOptions)

        val markerOptions2 = MarkerOptions()
            .position(latLngs[latLngs.size - 1]) // 设置Marker的位置
            .icon(bitmap2) // 设置Marker的图标
        aMap!!.addMarker(markerOptions2)

    }

    /**
     * Google Maps counterpart of drawPolyline. It draws the non-geodesic track with start and end
     * markers, then animates the camera to the first point at zoom 15. It needs mMap from
     * onMapReady and at least one point.
     */
    private fun drawPolyline2(latLngs: MutableList<LatLng>) {

        mMap.addPolyline(
            com.google.android.gms.maps.model.PolylineOptions().addAll(latLngs)
                .width(15f)
                .geodesic(false).color(resources.getColor(R.color.deep))
        )

        val bitmap = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(
            R.mipmap.map_start
        )
        val bitmap2 = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(
            R.mipmap.map_end
        )
        val markerOptions = com.google.android.gms.maps.model.MarkerOptions()
            .position(latLngs[0]) // 设置Marker的位置
            .icon(bitmap) // 设置Marker的图标
        mMap.addMarker(markerOptions)

        val markerOptions2 = com.google.android.gms.maps.model.MarkerOptions()
            .position(latLngs[latLngs.size - 1]) // 设置Marker的位置
            .icon(bitmap2) // 设置Marker的图标

        mMap.addMarker(markerOptions2)

        val ca = com.google.android.gms.maps.model.CameraPosition.Builder()

        val markOption = ca
            .target(LatLng(latLngs[0].latitude, latLngs[0].longitude))
            .zoom(15f).build()
        markOption.let {
            val newPosition = CameraUpdateFactory.newCameraPosition(it)
            mMap.animateCamera(newPosition)

        }

    }

    /**
     * Builds bounds that contain every point of the list by including the points one by one.
     */
    private fun getLatLngBounds(pointList: MutableList<com.amap.api.maps.model.LatLng>): LatLngBounds {
        val b = LatLngBounds.Builder()
        for (p in pointList) {
            b.include(p)
        }
        var latLngBounds = b.build()

        return latLngBounds
    }

    /**
     * Called immediately after [.onCreateView]
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     *
     * @param view               The View returned by [.onCreateView].
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // On the AMap path, mapView.onCreate must run before initMap reads mapView.map. initMap in
        // turn must run before setLocationClient, whose track drawing uses aMap.
        super.onViewCreated(view, savedInstanceState)

        if (judgeIsChina()) {

            viewBinding.mapView.onCreate(savedInstanceState)
            initMap()

            setLocationClient()
        } else {
            // The API client is built here because onMapReady calls connect() on it with !!.
            buildGoogleApiClient()

            // A SupportMapFragment already restored in R.id.map is reused. Only when none exists
            // is a new one created and committed, so recreating the fragment does not stack a
            // second map.
            val map =
                (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?)
                    ?: SupportMapFragment.newInstance().also {
                        childFragmentManager.beginTransaction().replace(R.id.map, it).commit()
                    }
            // The map arrives asynchronously in onMapReady.
            map.getMapAsync(this)
        }

    }


    /**
     * Synchronized on the fragment instance. Both onViewCreated and activate can build the client,
     * and activate does so only when none exists yet.
     */
    @Synchronized
    protected fun buildGoogleApiClient() {

        mGoogleApiClient = GoogleApiClient.Builder(requireContext())
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .addApi(LocationServices.API)
            .build()

    }


    override fun onResume() {
        super.onResume()
        // The AMap MapView is given each lifecycle call here and in the overrides below, as the
        // AMap SDK requires.
        viewBinding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewBinding.mapView.onPause()
    }

    override fun onDestroyView() {
        // Stops AMap location before destroying its client, then drops the reference.
        locationClient?.stopLocation()
        locationClient?.onDestroy()
        locationClient = null
        mGoogleApiClient?.let {
            // Fused updates are removed only while the client is connected, and before it is
            // disconnected.
            if (it.isConnected) {
                LocationServices.FusedLocationApi.removeLocationUpdates(it, this)
            }
            it.disconnect()
        }
        viewBinding.mapView.onDestroy()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the AMap view store its own state in the same bundle that its onCreate later
        // receives.
        viewBinding.mapView.onSaveInstanceState(outState)
    }

    /**
     * Configures the AMap: compass off, my-location layer on, this fragment as the marker click
     * listener, zoom capped at 18, style taken from MapUtil, and zoom gestures off.
     */
    private fun initMap() {

        aMap = viewBinding.mapView.map
        val mUiSettings: UiSettings? = aMap?.uiSettings


        //隐藏指南针
        mUiSettings?.setCompassEnabled(false)


        aMap?.isMyLocationEnabled = true;

        aMap?.setOnMarkerClickListener(this);

        aMap?.setMaxZoomLevel(18.0f);

        MapUtil.commonSingleMapStyle(aMap)

        mUiSettings?.setZoomGesturesEnabled(false)

        // zoomControls为地图上缩放按钮
        val zoomControls: View? = viewBinding.mapView.getChildAt(1)

        // Child index 1 of the MapView is taken as the zoom buttons. It is hidden only when it is
        // an ImageView or ZoomControls, so any other child at that index is left alone.
        if (zoomControls != null && (zoomControls is ImageView || zoomControls is ZoomControls)) {
            zoomControls.visibility = View.INVISIBLE
        }

    }

    /**
     * Called by the Google map after setLocationSource(this) in onMapReady. It keeps the listener
     * and makes sure an API client exists.
     */
    override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener) {


        mListener2 = onLocationChangedListener
        if (mGoogleApiClient == null) {
            buildGoogleApiClient()
        }

    }

    /**
     * Nothing is released here; location updates are removed in onDestroyView instead.
     */
    override fun deactivate() {

    }

    /**
     * Options for continuous AMap location: high accuracy mode, one fix every 8800 ms, a
     * reverse-geocoded address in Chinese, no cache and no mock locations.
     */
    private fun defaultOption(): AMapLocationClientOption {
        val mOption = AMapLocationClientOption()
        val locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy

        mOption.setLocationMode(locationMode) //可选，设置定位模式，可选的模式有高精度、仅设备、仅网络
        mOption.setInterval(8800) //可选，设置定位间隔
        mOption.setNeedAddress(true) //可选，设置是否返回逆地理地址信息
        mOption.setGpsFirst(false) //可选，设置是否gps优先，只在高精度模式下有效
        mOption.setKillProcess(false) //可选，设置是否当按下返回键或者关闭所有activity时，杀死当前的进程
        mOption.setMockEnable(false) //可选，设置是否允许模拟位置
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.ZH) //可选，设置逆地理地址语言
        mOption.setLocationCacheEnable(false) //可选，设置是否使用缓存定位
        mOption.setOnceLocation(false) //可选，设置是否单次定位
        return mOption
    }

    /**
     * Starts continuous AMap location with fixes delivered to myListener, then draws the record's
     * track.
     */
    private fun setLocationClient() {

        var mAmapLocationClientOption = defaultOption()

        val locationClient = AMapLocationClient(requireContext())
        this.locationClient = locationClient
        locationClient.setLocationOption(mAmapLocationClientOption)
        locationClient.setLocationListener(myListener)
        locationClient.startLocation()

        val latLngs = mutableListOf<com.amap.api.maps.model.LatLng>()

        freeFitSportRecord?.let { sportRecord ->

            val pointList = sportRecord.latLngList

            if (!pointList.isNullOrEmpty()) {

                val list = sportRecord.latLngList

                // The AMap track is drawn straight from latLngList, so its elements are AMap
                // LatLng objects. A track with fewer than two points is not drawn at all.
                if (list.size >= 2) {
                    drawPolyline(list)
                }
            }


        }
    }

    /**
     * Captures the live map for sharing. It uses aMap on the AMap path and mMap on the Google
     * path, so the matching map must already be set up. Both AMap callback overloads go to
     * savaBitmap, and the status value is ignored.
     */
    fun getShareBmp() {

        if (judgeIsChina()) {

            aMap!!.getMapScreenShot(object : AMap.OnMapScreenShotListener {
                /**
                 * 地图截屏回调接口
                 */
                override fun onMapScreenShot(bitmap: Bitmap?) {


                    savaBitmap(bitmap)
                }

                override fun onMapScreenShot(bitmap: Bitmap?, status: Int) {
                    savaBitmap(bitmap)
                }
            })

        } else {
            mMap.snapshot(object : GoogleMap.SnapshotReadyCallback {
                override fun onSnapshotReady(bitmap: Bitmap?) {
                    savaBitmap(bitmap)
                }

            })
        }


    }

    /**
     * Joins the map bitmap with a screenshot of llBottomRootView through JointBitmapView, then
     * posts the result as OnShareImgSaveComplete on the default EventBus.
     */
    private fun savaBitmap(bitmap: Bitmap?) {

        println("dev--------Bitmap==" + bitmap);

        // A null capture ends here, and no event is posted.
        if (bitmap == null) {
            return
        }
        try {
            val jointBitmapView = JointBitmapView(context)

            val newBitmap = jointBitmapView.newBitmap(
                bitmap,
                ScreenshotUtil.takeScreenShotOfView(viewBinding.llBottomRootView)
            )

            EventBus.getDefault().post(EventManager.OnShareImgSaveComplete(newBitmap!!))

        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Called when the Google map is ready: enables the location layer, connects the
     * API client and draws the recorded track after a short delay.
     */
    override fun onMapReady(googleMap: GoogleMap) {

        // mMap is lateinit, so drawPolyline2, connected, enableMyLocation and onLocationChanged
        // all need this assignment first.
        mMap = googleMap

        mMap.uiSettings.isMyLocationButtonEnabled = false

        enableMyLocation()
        // Connects the client built in onViewCreated; success leads through onConnected to
        // connected().
        mGoogleApiClient!!.connect()
        mMap.setLocationSource(this)
        isInitMap = true

        // Track drawing waits 1000 ms on a Handler. The isAdded check skips it if the fragment was
        // detached in the meantime, because drawing reads resources.
        Handler().postDelayed(Runnable {

            if (!isAdded) return@Runnable

            freeFitSportRecord?.let { sportRecord ->

                val pointList = sportRecord.latLngList
                if (!pointList.isNullOrEmpty()) {
                    val latLngList = sportRecord.latLngList

                    val currentLatLngs = mutableListOf<LatLng>()

                    // Each point is copied into a Google LatLng by latitude and longitude, because
                    // latLngList holds AMap points.
                    latLngList.forEach { myLatLng ->

                        currentLatLngs.add(
                            LatLng(
                                myLatLng.latitude,
                                myLatLng.longitude
                            )
                        )
                    }


                    if (currentLatLngs.size >= 2) {
                        drawPolyline2(currentLatLngs)
                    }

                }
            }


        },1000)

    }

    /**
     * Connection failure is ignored here, as is suspension below, so no location is shown in those
     * cases.
     */
    override fun onConnectionFailed(result: ConnectionResult) {

    }

    override fun onConnected(connectionHint: Bundle?) {

        connected()
    }

    override fun onConnectionSuspended(cause: Int) {

    }

    /**
     * Asks for fine location through PermissionUtils when it is missing, and the answer comes back
     * in onRequestPermissionsResult. When the permission is held, it turns on the Google
     * my-location layer.
     */
    private fun enableMyLocation() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            // Permission to access the location is missing. Show rationale and request permission
            PermissionUtils.requestPermission(
                requireActivity() as AppCompatActivity, LOCATION_PERMISSION_REQUEST_CODE,
                Manifest.permission.ACCESS_FINE_LOCATION, true
            )
        } else {
            // Access to the location has been granted to the app.
            mMap.isMyLocationEnabled = true
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // Any request code other than LOCATION_PERMISSION_REQUEST_CODE shows the
        // missing-permission toast and returns.
        if (requestCode != LOCATION_PERMISSION_REQUEST_CODE) {
            Toast.makeText(
                requireContext(),
                "Permission to access the location is missing.", Toast.LENGTH_LONG
            ).show()
            return
        }
        if (PermissionUtils.isPermissionGranted(
                permissions,
                grantResults,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            // Enable the my location layer if the permission has been granted.
            enableMyLocation()
            // On a grant, the layer is enabled and location setup runs again through connected().
            connected()

        } else {
            // Permission was denied.
            mPermissionDenied = true
        }
    }

    /**
     * Runs after the client connects or after the permission is granted. Without the permission it
     * requests it and stops. Otherwise it centres the map on the last known location, if there is
     * one, and requests fused updates for this fragment.
     */
    fun connected() {

        if (ContextCompat.checkSelfPermission(
                App.getInstance(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Permission to access the location is missing. Show rationale and request permission
            PermissionUtils.requestPermission(
                requireActivity() as AppCompatActivity, LOCATION_PERMISSION_REQUEST_CODE,
                Manifest.permission.ACCESS_FINE_LOCATION, true
            )
        } else {
            val lastLocation =
                mGoogleApiClient?.let {
                    LocationServices.FusedLocationApi.getLastLocation(
                        it
                    )
                }

            if (lastLocation != null) {

                // clear() removes every overlay on the Google map, including the track and its
                // markers if drawPolyline2 has already run.
                mMap.clear()

                latLng = LatLng(
                    lastLocation.latitude,
                    lastLocation.longitude
                )

                var cameraPosition =
                    CameraPosition.Builder()
                        .target(LatLng(lastLocation.latitude, lastLocation.longitude))
                        .zoom(15f).build()

                mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))

            }

            // Asks for an update every 5000 ms, at most one every 3000 ms, with balanced power
            // accuracy, for moves of 0.1 m or more.
            mLocationRequest = LocationRequest()
            mLocationRequest!!.interval = 5000
            //interval  可以来设置定位间隔
            mLocationRequest!!.fastestInterval = 3000
            //fastestInterval 指最快的定位间隔  单位是毫秒
            mLocationRequest!!.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
            //priority  可以设置定位的精准度
            mLocationRequest!!.setSmallestDisplacement(0.1f)
            //setSmallestDisplacement 这个方法是设置定位的最小变化距离  单位是米

            mLocationRequest?.let {
                // Updates are requested only when both the request and the client exist; they
                // arrive in onLocationChanged.
                mGoogleApiClient?.let { mclient ->
                    LocationServices.FusedLocationApi.requestLocationUpdates(
                        mclient,
                        it,
                        this
                    )
                }
            };
        }
    }


    /**
     * Acts only when mListener is set, and only on the first fix. It zooms to 15, centres on the
     * fix, forwards it to mListener and clears isFirstIn, so each later fix is ignored.
     */
    override fun onLocationChanged(location: Location) {
        if (mListener != null) {

            val latitude = location.latitude
            val longitude = location.longitude
            val accuracy = location.accuracy
            val time = location.time
            AMapUtil.formatUTC(time, "yyyy-MM-dd HH:mm:ss")
            if (isFirstIn) {
                lastLatLng2 = LatLng(latitude, longitude)
                mMap.moveCamera(CameraUpdateFactory.zoomTo(15f))
                mMap.moveCamera(CameraUpdateFactory.newLatLng(lastLatLng2!!))
                mListener!!.onLocationChanged(location)
                isFirstIn = false
            }
        }
    }

    /**
     * Receives AMap fixes from locationClient, keeps the newest in lastLatLng and keeps the AMap
     * my-location layer on.
     */
    inner class MyLocationListener : AMapLocationListener {
        override fun onLocationChanged(location: AMapLocation) {

            lastLatLng = com.amap.api.maps.model.LatLng(
                location.latitude,
                location.longitude
            )

            aMap?.isMyLocationEnabled = true
        }

    }

    /**
     * Returning false leaves the click unconsumed, so the map's default marker handling runs.
     */
    override fun onMarkerClick(marker: Marker?): Boolean {
        return false
    }
}
