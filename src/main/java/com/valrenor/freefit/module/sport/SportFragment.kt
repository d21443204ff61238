/*
 * Shows the sport screen: a horizontal list of chosen sport types, the totals for the selected
 * type, the weather, a banner ad and a map. The map is an AMap view when the UI language is
 * Chinese and a Google map otherwise. initData builds sportTitleList from a comma-separated id
 * string kept in Hawk. updateContent selects an entry, switches the content area and asks
 * SportPresenter for records, which come back through onSportRecordSuccess to be summed and, for
 * the first record, drawn as a route. Lifecycle callbacks create, resume, pause and release
 * whichever map is active. The start button either sends a command to a connected device and waits
 * for an EventBus OnStartSportRes event, or opens the countdown screen on the phone for outdoor
 * sports.
 */
package com.valrenor.freefit.module.sport

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.amap.api.location.AMapLocationClient
import com.amap.api.maps.AMap
import com.amap.api.maps.LocationSource
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.bluetoothlib.core.FirNewDeviceConstant
import com.valrenor.bluetoothlib.util.SPUtils
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.adapter.SportTitleAdapter
import com.valrenor.freefit.base.constant.SportType
import com.valrenor.freefit.base.constant.ZkSportType
import com.valrenor.freefit.base.constant.ZkSportType2
import com.valrenor.freefit.base.mvp.BaseFragment
import com.valrenor.freefit.databinding.FragmentSportBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.device.bean.FreeFitSportRecord
import com.valrenor.freefit.device.bean.WeatherBeanNew
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.map.MapUtil
import com.valrenor.freefit.module.PermissionUtil
import com.valrenor.freefit.module.admob.AbroadBannerUtils
import com.valrenor.freefit.module.admob.ChinaAdUtils
import com.valrenor.freefit.module.home.util.GpsUtils
import com.valrenor.freefit.module.home.util.WeatherUtil
import com.valrenor.freefit.module.record.HistoricRecordActivity
import com.valrenor.freefit.module.sport.presenter.SportPresenter
import com.valrenor.freefit.module.sport.view.SportView
import com.valrenor.freefit.utils.AppUtils
import com.valrenor.freefit.utils.Constants
import com.valrenor.freefit.utils.DisplayUtil
import com.valrenor.freefit.utils.LanguageUtil
import com.valrenor.freefit.utils.PermissionUtils
import com.elvishew.xlog.XLog
import com.google.android.gms.ads.AdSize
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.orhanobut.hawk.Hawk
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements SportView so SportPresenter can deliver record and weather results. It also handles
 * clicks on the sport list through OnItemClickListener and clicks on three buttons through
 * OnClickListener.
 */
class SportFragment : BaseFragment<SportView, SportPresenter, ViewBinding>(), SportView,
    OnItemClickListener, View.OnClickListener {
    /**
     * Holds the unit last applied to the labels. It starts false while Hawk's IS_METRIC defaults
     * to true, so the first initSportData that sees the default finds a difference, stores it and
     * calls updateContent to relabel.
     */
    private var IS_METRIC = false
    /**
     * Currently selected sport entry. updateContent, updateTopType and initData set it; onClick
     * and initSportData read its type and name.
     */
    private var sportBean: SportBean? = null
    private var aMapListener: LocationSource.OnLocationChangedListener? = null
    private var aMap: AMap? = null
    private var mLocationClient: AMapLocationClient? = null
    private var sportTitleAdapter: SportTitleAdapter? = null
    /**
     * Position of the selected entry in sportTitleList. The radio group of the isIenjoy layout
     * also writes 0, 1 or 2 here.
     */
    private var index = 0
    /**
     * Backing list of the sport adapter. Every selection path clears all isChecked flags before
     * setting one, so after a selection one entry carries the flag.
     */
    private val sportTitleList = ArrayList<SportBean>()
    /**
     * Set in getViewBinding and read with !! everywhere, so every access assumes the view has been
     * created.
     */
    private var viewBinding: FragmentSportBinding? = null
    /**
     * Assigned only in the Chinese-language branch of initView; onDestroy destroys the AMap view
     * through it.
     */
    var mMapView: MapView? = null
    private var lastLatLng2: LatLng? = null

    /**
     * Starts true and is flipped by onResume and onPause. onStartSportRes opens the countdown only
     * while this is false.
     */
    var isOnPause = true
    /**
     * Makes onResume open LocationActivity at most once per fragment instance when location
     * permission is missing.
     */
    private var isRequestPermission = false
    /**
     * Makes initSportData call initMap only the first time it runs in the Chinese branch.
     */
    private var isPermission = false

    /**
     * The map choice follows the UI language through isChinese. The ad choice uses the separate
     * isInChina check.
     */
    private fun judgeIsChina(): Boolean {
        return LanguageUtil.getInstance().isChinese
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        viewBinding = FragmentSportBinding.inflate(inflater, container, false)
        // The binding is also kept in a field because the rest of the fragment reads its views
        // through it.
        return viewBinding!!
    }

    override fun createPresenter(): SportPresenter {
        return SportPresenter()
    }

    override fun requestData() {}

    /**
     * Runs on the main thread for OnAdState events. A false flag hides the banner container. A
     * true flag shows and reloads the banner only when isInChina holds, and otherwise leaves the
     * container as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdState(adState: EventManager.OnAdState) {
        val showAd = adState.isShowAd
        if (!showAd) {
            viewBinding!!.adViewLl.visibility = View.GONE
        } else {
            if (LanguageUtil.getInstance().isInChina) {
                viewBinding!!.adViewLl.visibility = View.VISIBLE
                loadBannerAd()
            }
        }
    }


    override fun initView(view: View) {
        // Registration is guarded because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        viewBinding!!.rlAddSportType.setOnClickListener(this)
        viewBinding!!.ivGoSport.setOnClickListener(this)
        viewBinding!!.tvSportRecord.setOnClickListener(this)
        // The banner loads at once when the app is initialized, or when ads are enabled and
        // isInChina holds. Otherwise the container stays hidden until initialization finishes.
        if (App.getInstance().isInitialized || (App.getInstance().isShowAd() && LanguageUtil.getInstance().isInChina)) {
            viewBinding!!.adViewLl.visibility = View.VISIBLE
            loadBannerAd()
        } else {
            viewBinding!!.adViewLl.visibility = View.GONE
            // waitForInitialization blocks, so it runs on a separate thread and returns to the UI
            // thread to touch views. Any exception, including the one requireActivity throws once
            // the fragment is detached, is only printed.
            Thread {
                try {
                    App.getInstance().waitForInitialization()
                    requireActivity().runOnUiThread {
                        viewBinding!!.adViewLl.visibility = View.VISIBLE
                        loadBannerAd()
                    }
                } catch (e: Exception) {
                    println("chong-----" + e.message)
                }
            }.start()
        }
        // Sport titles scroll horizontally. The adapter shares sportTitleList, so any later change
        // to the list needs notifyDataSetChanged.
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        viewBinding!!.rvSportList.layoutManager = layoutManager
        sportTitleAdapter = SportTitleAdapter(R.layout.item_sprot_title, sportTitleList)
        viewBinding!!.rvSportList.adapter = sportTitleAdapter
        sportTitleAdapter!!.onItemClickListener = this


        // Chinese language shows the AMap view and its note. Otherwise layout_2 is shown in their
        // place.
        if (judgeIsChina()) {
            mMapView = viewBinding!!.mapView
            viewBinding!!.mapView.visibility = View.VISIBLE
            viewBinding!!.mapViewNoteTv.visibility = View.VISIBLE
            viewBinding!!.layout_2.visibility = View.GONE
        } else {
            viewBinding!!.layout_2.visibility = View.VISIBLE
            viewBinding!!.mapView.visibility = View.GONE
            viewBinding!!.mapViewNoteTv.visibility = View.GONE
        }

        // All three radio buttons start selected, and walking takes focus as the default.
        viewBinding!!.sportTypeWalkingRb.requestFocus()
        viewBinding!!.sportTypeWalkingRb.isSelected = true
        viewBinding!!.sportTypeRunRb.isSelected = true
        viewBinding!!.sportTypeCyclingRb.isSelected = true

        // For each checked id the listener sets index, enlarges that button's text, shrinks the
        // other two, makes only the checked button focusable and requests focus for it.
        // updateContent then selects that position in sportTitleList. An id other than these three
        // leaves index unchanged but still calls updateContent.
        viewBinding!!.sportTypeRg.setOnCheckedChangeListener { _: RadioGroup?, checkedId: Int ->
            println("chong----------checkedChanged")
            if (checkedId == R.id.sport_type_walking_rb) {
                index = 0
                viewBinding!!.sportTypeWalkingRb.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, resources.getDimension(
                        R.dimen.sport_type_large_text_size
                    )
                )
                viewBinding!!.sportTypeRunRb.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, resources.getDimension(
                        R.dimen.sport_type_default_text_size
                    )
                )
                viewBinding!!.sportTypeCyclingRb.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, resources.getDimension(
                        R.dimen.sport_type_default_text_size
                    )
                )
                viewBinding!!.sportTypeWalkingRb.isFocusable = true
                viewBinding!!.sportTypeWalkingRb.isFocusableInTouchMode = true
                viewBinding!!.sportTypeRunRb.isFocusable = false
                viewBinding!!.sportTypeRunRb.isFocusableInTouchMode = false
                viewBinding!!.sportTypeCyclingRb.isFocusable = false
                viewBinding!!.sportTypeCyclingRb.isFocusableInTouchMode = false
                viewBinding!!.sportTypeWalkingRb.requestFocus()
            } else if (checkedId == R.id.sport_type_run_rb) {
                index = 1
                viewBinding!!.sportTypeWalkingRb.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, resources.getDimension(
                        R.dimen.sport_type_default_text_size
                    )
                )
                viewBinding!!.sportTypeRunRb.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, resources.getDimension(
                        R.dimen.sport_type_large_text_size
                    )
                )
                viewBinding!!.sportTypeCyclingRb.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, resources.getDimension(
                        R.dimen.sport_type_default_text_size
                    )
                )
                viewBinding!!.sportTypeWalkingRb.isFocusable = false
                viewBinding!!.sportTypeWalkingRb.isFocusableInTouchMode = false
                viewBinding!!.sportTypeRunRb.isFocusable = true
                viewBinding!!.sportTypeRunRb.isFocusableInTouchMode = true
                viewBinding!!.sportTypeCyclingRb.isFocusable = false
                viewBinding!!.sportTypeCyclingRb.isFocusableInTouchMode = false
                viewBinding!!.sportTypeRunRb.requestFocus()
            } else if (checkedId == R.id.sport_type_cycling_rb) {
                index = 2
                viewBinding!!.sportTypeWalkingRb.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, resources.getDimension(
                        R.dimen.sport_type_default_text_size
                    )
                )
                viewBinding!!.sportTypeRunRb.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, resources.getDimension(
                        R.dimen.sport_type_default_text_size
                    )
                )
                viewBinding!!.sportTypeCyclingRb.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, resources.getDimension(
                        R.dimen.sport_type_large_text_size
                    )
                )
                viewBinding!!.sportTypeWalkingRb.isFocusable = false
                viewBinding!!.sportTypeWalkingRb.isFocusableInTouchMode = false
                viewBinding!!.sportTypeRunRb.isFocusable = false
                viewBinding!!.sportTypeRunRb.isFocusableInTouchMode = false
                viewBinding!!.sportTypeCyclingRb.isFocusable = true
                viewBinding!!.sportTypeCyclingRb.isFocusableInTouchMode = true
                viewBinding!!.sportTypeCyclingRb.requestFocus()
            }
            // For example, checking the cycling button sets index to 2, so the third entry becomes
            // selected when the list holds at least three entries and nothing happens when it
            // holds fewer.
            updateContent(index)
        }
    }

    private fun loadBannerAd() {
        try {
            // Clearing first keeps repeated calls from stacking banners in the container.
            viewBinding!!.adViewLl.removeAllViews()
            if (LanguageUtil.getInstance().isInChina) {
                // The callback replaces whatever the container holds with the returned ad view.
                // The class name is the key that onDestroy later passes to destroyBannerAd.
                ChinaAdUtils.showBannerAd(
                    requireActivity(),
                    DisplayUtil.getScreenWidthDp(requireActivity()),
                    SportFragment::class.java.name
                ) { adView: View? ->
                    viewBinding!!.adViewLl.removeAllViews()
                    viewBinding!!.adViewLl.addView(adView)
                }
            } else {
                // Outside China an anchored adaptive banner, sized to the screen width in dp, is
                // added through AbroadBannerUtils, which is then registered as an observer of this
                // fragment's lifecycle.
                val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    requireActivity(),
                    DisplayUtil.getScreenWidthDp(requireActivity())
                )
                val adUtils = AbroadBannerUtils()
                adUtils.addBannerView(
                    activity,
                    viewBinding!!.adViewLl,
                    adSize
                )
                lifecycle.removeObserver(adUtils)
                lifecycle.addObserver(adUtils)
            }
        } catch (e: Exception) {
            // Any failure, such as requireActivity on a detached fragment, is printed and leaves
            // the banner container empty.
            e.printStackTrace()
        }
    }

    /**
     * The Google map, set only from getMapAsync in the non-Chinese branch. drawPolyline2,
     * initGoogleMap and the location callback all dereference it with !!.
     */
    private var mMap: GoogleMap? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The AMap view receives onCreate in both branches, before the branch decides which map is
        // used.
        viewBinding!!.mapView.onCreate(savedInstanceState)
        if (judgeIsChina()) {
            // In the Chinese branch the map and the sport list are built at once. In the other
            // branch initData waits until the Google map is ready.
            initMap()
            initData()
        } else {
            // Reuses a SupportMapFragment already in R.id.map, for example after recreation, and
            // creates and commits a new one only when none exists. Both paths end in initGoogleMap
            // once the map is ready.
            val mapFragment = childFragmentManager
                .findFragmentById(R.id.map) as SupportMapFragment?
            if (mapFragment == null) {
                val transaction = childFragmentManager.beginTransaction()
                val newInstance = SupportMapFragment.newInstance()
                transaction.replace(R.id.map, newInstance).commit()
                newInstance.getMapAsync { googleMap: GoogleMap? ->
                    mMap = googleMap
                    initGoogleMap()
                }
            } else {
                mapFragment.getMapAsync { googleMap: GoogleMap? ->
                    mMap = googleMap
                    initGoogleMap()
                }
            }
        }
    }


    /**
     * Draws a line in the Google map connecting the recorded locations.
     */
    private fun drawPolyline2(latLngList: List<LatLng>) {
        // The route is drawn 15 px wide in the deep colour as straight segments, without geodesic
        // curving.
        mMap!!.addPolyline(
            com.google.android.gms.maps.model.PolylineOptions()
                .addAll(latLngList)
                .width(15f)
                .geodesic(false)
                .color(
                    resources.getColor(
                        R.color.deep
                    )
                )
        )
        // Start and end markers go on the first and last points, so the list must not be empty.
        // The caller passes at least two points.
        val startIcon = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.mipmap.map_start)
        val endIcon = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.mipmap.map_end)
        mMap!!.addMarker(
            com.google.android.gms.maps.model.MarkerOptions()
                .position(latLngList[0])
                .icon(startIcon)
        )
        mMap!!.addMarker(
            com.google.android.gms.maps.model.MarkerOptions()
                .position(latLngList[latLngList.size - 1])
                .icon(endIcon)
        )
        // The camera animates to the start point at zoom 15.
        val cameraPosition = CameraPosition.Builder()
            .target(LatLng(latLngList[0].latitude, latLngList[0].longitude))
            .zoom(15f)
            .build()
        mMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }


    /**
     * Fused location client created in initGoogleMap. setLocation and onPause use it only after
     * isInitMap has become true.
     */
    private var mGoogleApiClient: FusedLocationProviderClient? = null
    /**
     * Set when the fine location request is denied.
     */
    private var mPermissionDenied = false
    /**
     * Runs once the Google map is ready. It marks the map as initialized, asks for fine location
     * if it is missing, hides the my-location button, creates the location client, starts updates
     * and builds the sport list. The client must exist before setLocation, which dereferences it.
     */
    private fun initGoogleMap() {
        println("chong---------onGoogleMapReady")
        isInitMap = true
        enableMyLocation()
        mMap!!.getUiSettings().setMyLocationButtonEnabled(false)
        mGoogleApiClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        setLocation()
        initData()
    }

    /**
     * Builds sportTitleList from a comma-separated id string and selects the first entry. The
     * isIenjoy case uses a fixed string and hides the bottom bar. Otherwise the saved sport_type
     * value is read, with a default that depends on JL mode. The method appends without clearing,
     * so a caller that rebuilds must clear the list first, as onDeviceStateChanged does.
     */
    private fun initData() {
        index = 0
        var sportTypeList: String
        sportTypeList = if (App.getInstance().isIenjoy()) {
            viewBinding!!.sportBottomLl.visibility = View.GONE
            "3,11,13"
        } else {
            if (Hawk.get("DEVICE_MODE", 0) == FirNewDeviceConstant.DEVICE_JL_MODE) {
                Hawk.get("sport_type", "3,11,13,7,1")
            } else {
                Hawk.get("sport_type", "3,11,13,12,7")
            }
        }
        // dropLastWhile removes empty trailing parts, so a trailing comma is tolerated. An empty
        // or non-numeric part elsewhere makes toInt throw. Each id indexes SportType's list
        // directly.
        val arrays = sportTypeList.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
        var id: Int
        for (array in arrays) {
            id = array.toInt()
            val sportBean = SportType.getInstance().sportTypeList[id]
            sportBean.isChecked = false
            // type is a byte, and masking with 0xff reads it as 0 to 255, so a stored -1 becomes
            // 255.
            val sportType = sportBean.type.toInt() and 0xff
            // JL-mode devices leave out any entry whose masked type is 7, 12 or 20, even when its
            // id is listed in the saved string.
            if (Hawk.get("DEVICE_MODE", 0) == FirNewDeviceConstant.DEVICE_JL_MODE &&
                (sportType == 7 || sportType == 12 || sportType == 20)
            ) {
                continue
            }
            when (sportType) {
                // Types 0, 2, 9 and 15 are never shown. The continue inside when skips to the next
                // id.
                0, 2, 9, 15 -> continue
            }
            // Types 8 and 10 are dropped only when their support flags are stored as false. A
            // missing flag counts as supported.
            if (!Hawk.get(
                    "is_support_sport_rowing_machine",
                    true
                ) && sportType == 8
            ) {
                continue
            }
            if (!Hawk.get(
                    "is_support_sport_elliptical_machine",
                    true
                ) && sportType == 10
            ) {
                continue
            }
            sportTitleList.add(sportBean)
        }
        // The first kept entry becomes selected and its records are requested. An empty result
        // leaves sportBean as it was and requests nothing.
        if (sportTitleList.size > 0) {
            sportBean = sportTitleList[0]
            sportTitleList[0].isChecked = true
            mPresenter!!.querySportData(sportTitleList[0].type)
        }
        sportTitleAdapter!!.notifyDataSetChanged()
    }


    /**
     * Refreshes the weather and resumes whichever map is active. It then either loads sport data
     * or, without location permission, opens LocationActivity once. Finally it syncs the top
     * selector.
     */
    override fun onResume() {
        super.onResume()
        WeatherUtil.freshWeather(
            activity,
            viewBinding!!.tvTemperature,
            viewBinding!!.tvWeather,
            viewBinding!!.ivWeatherIcon
        )
        // The weather results this fragment receives arrive in onWeatherSuccess and onWeatherFail.
        WeatherUtil.getWeather(null, mPresenter, activity)
        isOnPause = false


        if (!judgeIsChina()) {
            // Location updates restart only after initGoogleMap has run, because setLocation needs
            // the client it creates.
            if (isInitMap) {
                setLocation()
            }
        } else {
            // AMap needs its own lifecycle calls. The my-location layer that onPause turned off is
            // turned back on here, along with the shared style.
            viewBinding!!.mapView.onResume()
            if (aMap != null) {
                aMap!!.isMyLocationEnabled = true
                MapUtil.commonSingleMapStyle(aMap)
            }
        }

        // Sport data loads only with the full location group granted, because initSportData may
        // also initialize the AMap.
        if (checkLocationPermission()) {
            initSportData()
        } else {
            if (!isRequestPermission) {
                isRequestPermission = true
                requireActivity().startActivity(
                    Intent(
                        requireActivity(),
                        LocationActivity::class.java
                    )
                )
            }
        }
        updateTopType()
    }


    /**
     * Shows the three-button selector in the isIenjoy case and the scrolling list otherwise. For
     * the list it keeps the entry at index if that entry is still checked. Otherwise it clears all
     * flags, falls back to 0 when index is out of range, and checks the entry at index.
     */
    private fun updateTopType() {
        val ienjoy = App.getInstance().isIenjoy()
        if (ienjoy) {
            viewBinding!!.llSportTypeIenjoy.visibility = View.VISIBLE
            viewBinding!!.llSportType.visibility = View.GONE
            updateContent(index)
        } else {
            viewBinding!!.llSportTypeIenjoy.visibility = View.GONE
            viewBinding!!.llSportType.visibility = View.VISIBLE
            var selectIndex = -1
            // Example: index 3 with a list that has shrunk to two entries fails this check, so
            // index resets to 0 and the first entry is checked.
            if (sportTitleList.size > 0 && index < sportTitleList.size) {
                if (sportTitleList[index].isChecked) {
                    selectIndex = index
                }
            }
            if (selectIndex != index) {
                for (sportBean in sportTitleList) {
                    sportBean.isChecked = false
                }
                if (index >= sportTitleList.size) {
                    index = 0
                }
                if (sportTitleList.isNotEmpty()) {
                    sportBean = sportTitleList[index]
                    sportBean!!.isChecked = true
                }
            }
            sportTitleAdapter!!.notifyDataSetChanged()
            // updateContent also re-queries records for the selected entry, so each resume with a
            // non-empty list requests data again.
            if (sportTitleList.isNotEmpty()) {
                updateContent(index)
            }
        }
    }

    /**
     * Returns true only when every permission in the group is granted. API 29 and above check the
     * background location group instead of the plain one.
     */
    private fun checkLocationPermission(): Boolean {
        var permission = PermissionUtil.getInstance().REQUIRED_PERMISSION_LOCATION
        if (Build.VERSION.SDK_INT >= 29) {
            permission = PermissionUtil.getInstance().REQUIRED_PERMISSION_BACKGROUND_LOCATION
        }
        val req = ArrayList<String>()
        for (perm in permission) {
            if (ContextCompat.checkSelfPermission(requireActivity(), perm)
                != PackageManager.PERMISSION_GRANTED
            ) {
                req.add(perm)
            }
        }
        return req.isEmpty()
    }

    /**
     * Set by initGoogleMap. In the non-Chinese branch it holds back location updates and record
     * queries until the map exists.
     */
    private var isInitMap = false

    /**
     * Called on resume once location is permitted. It may initialize the AMap, relabels units when
     * the saved unit has changed, and re-queries records for the selected sport.
     */
    private fun initSportData() {
        if (!isPermission) {
            if (judgeIsChina()) {
                isPermission = true
                initMap()
            }
        }

        // Relabelling happens only on a change. For example, once the saved value turns false, the
        // next resume stores it and calls updateContent to show the mile label.
        val unit = Hawk.get("IS_METRIC", true)
        if (unit != IS_METRIC) {
            IS_METRIC = unit
            updateContent(index)
        }

        if (sportBean != null) {
            // ZK-mode devices, and dial mode 3, use their own type numbering. The entry's type is
            // converted by ZkSportType when the device plate is "00" and by ZkSportType2
            // otherwise, and the converted value is queried.
            if (Hawk.get("DEVICE_MODE", 0) == FirNewDeviceConstant.DEVICE_ZK_MODE ||
                Hawk.get("DEVICE_MODE_DIAL", 0) == 3
            ) {
                var type: Byte
                if (SPUtils.getDevicePlate() == "00") {
                    type = ZkSportType.getSportType(sportBean!!.type)
                } else {
                    type = ZkSportType2.getSportType(sportBean!!.type)
                }
                if (judgeIsChina()) {
                    mPresenter!!.querySportData(type)
                } else {
                    if (isInitMap) {
                        mPresenter!!.querySportData(type)
                    }
                }
            } else {
                // Other devices query with the entry's own type, except when that type is -1.
                if (sportBean!!.type.toInt() != -1) {
                    if (judgeIsChina()) {
                        mPresenter!!.querySportData(sportBean!!.type)
                    } else {
                        if (isInitMap) {
                            mPresenter!!.querySportData(sportBean!!.type)
                        }
                    }
                }
            }
        }
    }

    /**
     * Stops Google updates using the same callback object that setLocation registered, or pauses
     * the AMap view and turns off its my-location layer.
     */
    override fun onPause() {
        isOnPause = true
        super.onPause()

        if (!judgeIsChina()) {
            if (isInitMap) {
                if (mGoogleApiClient != null) {
                    mGoogleApiClient!!.removeLocationUpdates(mLocationCallback)
                }
            }
        } else {
            //地图的生命周期管理接口
            viewBinding!!.mapView.onPause()
            if (aMap != null) aMap!!.isMyLocationEnabled = false
        }
    }

    /**
     * Unregisters from EventBus first, then releases the active map. The AMap view is destroyed
     * and its map cleared and dropped, or the Google client reference is dropped. The banner is
     * destroyed under the same class-name key used when it was shown.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        if (judgeIsChina()) {
            if (mMapView != null) mMapView!!.onDestroy()
            if (aMap != null) {
                aMap!!.clear()
                aMap = null
            }
        } else {
            mGoogleApiClient = null
        }
        ChinaAdUtils.destroyBannerAd(SportFragment::class.java.name)
    }

    /**
     * Only the AMap view stores its state in the bundle; the Google map lives in a child fragment.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (judgeIsChina()) {
            viewBinding!!.mapView.onSaveInstanceState(outState)
        }
    }

    /**
     * Takes the map from the AMap view, applies the shared style, disables the compass and zoom
     * controls, shows the my-location layer and caps zoom at 16. Both onViewCreated and
     * initSportData call it, and each call reads the same view's map again.
     */
    private fun initMap() {
        aMap = viewBinding!!.mapView.getMap()
        val mUiSettings = aMap!!.uiSettings
        mUiSettings.isCompassEnabled = false
        aMap!!.isMyLocationEnabled = true
        aMap!!.maxZoomLevel = 16f
        MapUtil.commonSingleMapStyle(aMap)
        mUiSettings.isZoomControlsEnabled = false
    }

    /**
     * Keeps a single marker at the given location. The first call creates it centred on the point,
     * and later calls only move it. It does nothing while the AMap or the location is null.
     * customMarker lives in the companion object, so all instances of the fragment share one
     * reference.
     */
    fun showCustomMarker(location: Location?) {
        if (aMap == null || location == null) return
        if (customMarker == null) {
            customMarker = aMap?.addMarker(
                MarkerOptions().position(
                    com.amap.api.maps.model.LatLng(
                        location.latitude,
                        location.longitude
                    )
                )
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_start))
                    .anchor(0.5f, 0.5f)
            )
        } else {
            customMarker!!.position = com.amap.api.maps.model.LatLng(
                location.latitude,
                location.longitude
            )
        }
    }

    override fun onSportRecordSuccess(
        freeFitSportRecordList: List<FreeFitSportRecord>,
        sportType: Int
    ) {
        // The AMap only exists in the China branch
        aMap?.clear()
        // Everything below works on the non-empty record list. The AMap has already been cleared,
        // so routes and markers from the previous selection are gone.
        if (freeFitSportRecordList.size > 0) {
            // Types 3, 7, 9 and 11 are summed as distance. Any other type shows the summed
            // calories under its calories label. For example, 300 and 600 show "900.00".
            if (sportType == 3 || sportType == 7 || sportType == 9 || sportType == 11) {
                // Distances accumulate in an Int, so each step drops the fraction. Records of
                // 1200.7 m and 800.6 m give 1200, then 2000, and the metric label shows "2.00".
                // Negative distances count as zero.
                var totalDistance = 0
                for (freeFitSportRecord in freeFitSportRecordList) {
                    var distance = freeFitSportRecord.distance
                    if (distance < 0) distance = 0f
                    totalDistance = (totalDistance + distance).toInt()
                }
                // Metres become kilometres. When IS_METRIC is false the kilometres are multiplied
                // by Constants.MILE.
                val totalKm = (totalDistance / 1000f).toDouble()
                viewBinding!!.tvTotalDistance.text =
                    String.format("%.2f", if (!IS_METRIC) totalKm * Constants.MILE else totalKm)
                // The label text comes from the entry whose checked component is true: its name
                // followed by the km or mi suffix.
                for ((sportName, _, _, isChecked) in sportTitleList) {
                    if (isChecked) viewBinding!!.tvTotalKmSport.text = sportName +
                            getString(if (IS_METRIC) R.string.total_km_sport else R.string.total_mi_sport)
                }
            } else {
                // Calories are summed as a Long before being formatted with two decimals.
                var totalCalories: Long = 0
                for (freeFitSportRecord in freeFitSportRecordList) {
                    totalCalories += freeFitSportRecord.calories.toLong()
                }
                viewBinding!!.tvTotalDistance.text = String.format("%.2f", totalCalories.toFloat())
                for ((sportName, _, _, isChecked) in sportTitleList) {
                    if (isChecked) viewBinding!!.tvTotalKmSport.text =
                        sportName + getString(R.string.calories)
                }
            }

            if (freeFitSportRecordList.size > 0) {
                // Only the first record's route is drawn, and only when it has at least two
                // points. The Chinese branch uses AMap points and the other branch uses Google
                // points.
                if (judgeIsChina()) {
                    val record = freeFitSportRecordList[0]
                    if (record.latLngList.size >= 2) {
                        drawPolyline(record.latLngList)
                    }
                } else {
                    val record = freeFitSportRecordList[0]
                    if (record.latLngList2.size >= 2) {
                        drawPolyline2(record.latLngList2)
                    }
                }
            }
        } else {
            // An empty list resets the total to "0.00" and leaves the label unchanged.
            viewBinding!!.tvTotalDistance.text = String.format("%.2f", 0f)
        }
    }

    /**
     * Only the first record is shown. Distance is divided by 1000 for km, or also multiplied by
     * 0.62137 for mi. Other types show its calories, as their calories label says.
     */
    override fun onLastSportRecordSuccess(
        freeFitSportRecordList: List<FreeFitSportRecord>,
        sportType: Int
    ) {
        if (freeFitSportRecordList.size > 0) {
            // Example: a first record of 2500 m shows "2.50" in metric.
            if (sportType == 3 || sportType == 7 || sportType == 9 || sportType == 11) {
                viewBinding!!.tvTotalDistance.text =
                    String.format(
                        "%.2f",
                        if (IS_METRIC) freeFitSportRecordList[0].distance / 1000 else freeFitSportRecordList[0].distance / 1000 * Constants.MILE
                    )
            } else {
                viewBinding!!.tvTotalDistance.text =
                    String.format("%.2f", freeFitSportRecordList[0].calories.toFloat())
            }
        } else {
            viewBinding!!.tvTotalDistance.text = String.format("%.2f", 0f)
        }
    }

    /**
     * Failures are ignored, so the totals last shown stay on screen.
     */
    override fun onSportRecordFail(throwable: Throwable) {}
    override fun onLastSportRecordFail(throwable: Throwable) {}

    /**
     * Handles the add-type, start and record buttons.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.rl_add_sport_type -> {
                SportManagerActivity.newInstance(requireActivity(), sportTitleList)
            }

            R.id.ivGoSport -> {
                // Starting a sport needs GPS turned on. When the service is off, the GPS prompt is
                // shown and nothing starts.
                if (!GpsUtils.getInstance(requireActivity()).isOpenGpsService(requireActivity())) {
                    GpsUtils.getInstance(requireActivity()).showLocation(requireActivity())
                    return
                }
                // Outdoor sports also need location permission. They are recognised by comparing
                // the localized name with the walking, outdoor running and outdoor cycling
                // strings, and indoor sports pass without the permission.
                if (!checkLocationPermission() &&
                    sportBean != null && (getString(R.string.sport_walking) == sportBean!!.sportName ||
                            getString(R.string.outer_running) == sportBean!!.sportName ||
                            getString(R.string.outdoor_cycling) == sportBean!!.sportName)
                ) {
                    requireActivity().startActivity(
                        Intent(
                            requireActivity(),
                            LocationActivity::class.java
                        )
                    )
                    return
                }

                // The adapter's selected entry is used for the non-ZK start command and for the
                // countdown screen, while sportBean drives the checks.
                val selectSportBean = sportTitleAdapter!!.selectSportBean
                val sportMac = Hawk.get<String>("DEVICE")
                var freeFitDevice: FreeFitDevice? = null
                // Looks up the device for the saved MAC. Any exception during lookup or the cast
                // leaves freeFitDevice null, which is handled like a device that is not connected.
                try {
                    freeFitDevice =
                        FirBluetoothManager.getInstance().getDevice(sportMac) as FreeFitDevice
                } catch (ignored: Exception) {
                }

                if (freeFitDevice != null && freeFitDevice!!.isConnected() &&
                    sportBean != null && !App.getInstance().isIenjoy()
                ) {
                    // AppUtils.checked can stop the start altogether.
                    if (!AppUtils.checked(requireActivity())) {
                        return
                    }
                    // With ZK numbering, a converted type of -1 sends no command and opens the
                    // countdown directly. Any other type is sent with startSport, and the
                    // countdown then opens only when OnStartSportRes reports success.
                    if (freeFitDevice!!.deviceMode == FirNewDeviceConstant.DEVICE_ZK_MODE ||
                        Hawk.get("DEVICE_MODE_DIAL", 0) == 3
                    ) {
                        var type: Byte
                        if (SPUtils.getDevicePlate() == "00") {
                            type = ZkSportType.getSportType(sportBean!!.type)
                        } else {
                            type = ZkSportType2.getSportType(sportBean!!.type)
                        }
                        if (type == (-1).toByte()) {
                            SportCountDownActivity.newInstance(
                                requireActivity(),
                                sportTitleAdapter!!.selectSportBean
                            )
                        } else {
                            freeFitDevice!!.startSport(type, 0)
                        }
                    } else {
                        freeFitDevice!!.startSport(selectSportBean.type, 0)
                    }
                } else if (sportBean != null) {
                    if (getString(R.string.sport_walking) == sportBean!!.sportName ||
                        getString(R.string.outer_running) == sportBean!!.sportName ||
                        getString(R.string.outdoor_cycling) == sportBean!!.sportName
                    ) {
                        SportCountDownActivity.newInstance(
                            requireActivity(),
                            sportTitleAdapter!!.selectSportBean
                        )
                    } else {
                        showToast(getString(R.string.device_not_connect))
                    }
                }
            }

            R.id.tvSportRecord -> {
                HistoricRecordActivity.newInstance(activity)
            }

            else -> {}
        }
    }


    /**
     * Handles the answer to a start command. Success while resumed opens the countdown for the
     * adapter's selected entry. A failed status, or any status while paused, shows the start error
     * toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartSportRes(onStartSportRes: EventManager.OnStartSportRes) {
        if (onStartSportRes.status && !isOnPause) {
            SportCountDownActivity.newInstance(
                requireActivity(),
                sportTitleAdapter!!.selectSportBean
            )
        } else {
            showToast(getString(R.string.startError))
        }
    }

    /**
     * Accepts an edited list only for request 11 with result 12. It replaces sportTitleList,
     * checks the first entry, resets index and refreshes. The SPORT_LIST extra must be present
     * when those codes match, because !! throws otherwise.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            if (requestCode == 11 && resultCode == 12) {
                val list = data.getParcelableArrayListExtra<SportBean>("SPORT_LIST")!!
                for (bean in list) {
                    XLog.e(bean.toString())
                }
                sportTitleList.clear()
                sportTitleList.addAll(list)
                // An empty list leaves nothing checked, and updateContent(0) then returns without
                // change.
                if (sportTitleList.size > 0) sportTitleList[0].isChecked = true
                index = 0
                sportTitleAdapter!!.notifyDataSetChanged()
                updateContent(0)
            }
        }
    }

    /**
     * A tap selects the tapped position and reloads its records.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        updateContent(position)
    }

    /**
     * Selects the entry at position and adapts the content area by comparing the entry's localized
     * name with known sport strings. Walking, outdoor running and outdoor cycling show the active
     * map with a distance label. Indoor running, indoor cycling and mountain show a picture with a
     * distance label, and the other named sports show a picture with a calories label. A name that
     * matches none leaves the views unchanged but still queries records.
     */
    private fun updateContent(position: Int) {
        // An empty list or an out-of-range position returns without change, keeping index and the
        // previous selection.
        if (sportTitleList.isNotEmpty() && position < sportTitleList.size) {
            for (sportBean in sportTitleList) {
                sportBean.isChecked = false
            }
            sportBean = sportTitleList[position]
            sportBean!!.isChecked = true
            val sportName = sportBean!!.sportName
            // Distance labels use the km suffix when IS_METRIC is true and the mi suffix
            // otherwise.
            if (TextUtils.equals(getString(R.string.sport_walking), sportName)) {
                if (judgeIsChina()) {
                    viewBinding!!.layout_2.visibility = View.GONE
                    viewBinding!!.mapView.visibility = View.VISIBLE
                    viewBinding!!.mapViewNoteTv.visibility = View.VISIBLE
                } else {
                    viewBinding!!.mapView.visibility = View.GONE
                    viewBinding!!.layout_2.visibility = View.VISIBLE
                    viewBinding!!.mapViewNoteTv.visibility = View.GONE
                }
                // Map sports hide the picture view so only the map area shows.
                viewBinding!!.ivMapView.visibility = View.GONE
                viewBinding!!.tvTotalKmSport.text = sportName +
                        getString(if (IS_METRIC) R.string.total_km_sport else R.string.total_mi_sport)
            }
            if (TextUtils.equals(getString(R.string.outer_running), sportName)) {
                if (judgeIsChina()) {
                    viewBinding!!.layout_2.visibility = View.GONE
                    viewBinding!!.mapView.visibility = View.VISIBLE
                    viewBinding!!.mapViewNoteTv.visibility = View.VISIBLE
                } else {
                    viewBinding!!.mapView.visibility = View.GONE
                    viewBinding!!.layout_2.visibility = View.VISIBLE
                    viewBinding!!.mapViewNoteTv.visibility = View.GONE
                }
                viewBinding!!.ivMapView.visibility = View.GONE
                if (IS_METRIC) viewBinding!!.tvTotalKmSport.text =
                    sportName + getString(R.string.total_km_sport) else viewBinding!!.tvTotalKmSport.text =
                    sportName + getString(
                        R.string.total_mi_sport
                    )
            }
            // Indoor running hides both map areas in either branch and shows its picture instead.
            if (TextUtils.equals(getString(R.string.indoor_running), sportName)) {
                viewBinding!!.mapView.visibility = View.GONE
                viewBinding!!.mapViewNoteTv.visibility = View.GONE
                viewBinding!!.layout_2.visibility = View.GONE
                viewBinding!!.ivMapView.visibility = View.VISIBLE
                viewBinding!!.ivMapView.setImageResource(R.mipmap.pic_sport_type_indoor_running)
                viewBinding!!.tvTotalKmSport.text = sportName +
                        getString(if (IS_METRIC) R.string.total_km_sport else R.string.total_mi_sport)
            }
            if (TextUtils.equals(getString(R.string.outdoor_cycling), sportName)) {
                if (judgeIsChina()) {
                    viewBinding!!.layout_2.visibility = View.GONE
                    viewBinding!!.mapView.visibility = View.VISIBLE
                    viewBinding!!.mapViewNoteTv.visibility = View.VISIBLE
                } else {
                    viewBinding!!.mapView.visibility = View.GONE
                    viewBinding!!.layout_2.visibility = View.VISIBLE
                    viewBinding!!.mapViewNoteTv.visibility = View.GONE
                }
                viewBinding!!.ivMapView.visibility = View.GONE
                viewBinding!!.tvTotalKmSport.text = sportName +
                        getString(if (IS_METRIC) R.string.total_km_sport else R.string.total_mi_sport)
            }
            if (TextUtils.equals(getString(R.string.indoor_cycling), sportName)) {
                viewBinding!!.mapView.visibility = View.GONE
                viewBinding!!.mapViewNoteTv.visibility = View.GONE
                viewBinding!!.layout_2.visibility = View.GONE
                viewBinding!!.ivMapView.visibility = View.VISIBLE
                viewBinding!!.ivMapView.setImageResource(R.mipmap.pic_sport_type_indoor_cycling)
                viewBinding!!.tvTotalKmSport.text = sportName +
                        getString(if (IS_METRIC) R.string.total_km_sport else R.string.total_mi_sport)
            }
            if (TextUtils.equals(getString(R.string.sport_mountain), sportName)) {
                viewBinding!!.mapView.visibility = View.GONE
                viewBinding!!.mapViewNoteTv.visibility = View.GONE
                viewBinding!!.layout_2.visibility = View.GONE
                viewBinding!!.ivMapView.visibility = View.VISIBLE
                viewBinding!!.ivMapView.setImageResource(R.mipmap.pic_sport_type_indoor_mountain)
                viewBinding!!.tvTotalKmSport.text = sportName +
                        getString(if (IS_METRIC) R.string.total_km_sport else R.string.total_mi_sport)
            }
            // From here on each sport shows its own picture and the calories label.
            // onSportRecordSuccess chooses distance or calories by type number, independently of
            // this label.
            if (TextUtils.equals(getString(R.string.sport_rugby), sportName)) {
                viewBinding!!.mapView.visibility = View.GONE
                viewBinding!!.mapViewNoteTv.visibility = View.GONE
                viewBinding!!.layout_2.visibility = View.GONE
                viewBinding!!.ivMapView.visibility = View.VISIBLE
                viewBinding!!.ivMapView.setImageResource(R.mipmap.pic_rugby)
                viewBinding!!.tvTotalKmSport.text = sportName + getString(R.string.calories)
            }
            if (TextUtils.equals(getString(R.string.sport_rope_skipping), sportName)) {
                viewBinding!!.mapView.visibility = View.GONE
                viewBinding!!.mapViewNoteTv.visibility = View.GONE
                viewBinding!!.layout_2.visibility = View.GONE
                viewBinding!!.ivMapView.visibility = View.VISIBLE
                viewBinding!!.ivMapView.setImageResource(R.mipmap.pic_rope_skipping)
                viewBinding!!.tvTotalKmSport.text = sportName + getString(R.string.calories)
            }
            if (TextUtils.equals(getString(R.string.sport_pingpang), sportName)) {
                viewBinding!!.mapView.visibility = View.GONE
                viewBinding!!.mapViewNoteTv.visibility = View.GONE
                viewBinding!!.layout_2.visibility = View.GONE
                viewBinding!!.ivMapView.visibility = View.VISIBLE
                viewBinding!!.ivMapView.setImageResource(R.mipmap.pic_table_tennis)
                viewBinding!!.tvTotalKmSport.text = sportName + getString(R.string.calories)
            }
            if (TextUtils.equals(getString(R.string.sport_basketball), sportName)) {
                viewBinding!!.mapView.visibility = View.GONE
                viewBinding!!.mapViewNoteTv.visibility = View.GONE
                viewBinding!!.layout_2.visibility = View.GONE
                viewBinding!!.ivMapView.visibility = View.VISIBLE
                viewBinding!!.ivMapView.setImageResource(R.mipmap.pic_basketball)
                viewBinding!!.tvTotalKmSport.text = sportName + getString(R.string.calories)
            }
            if (TextUtils.equals(getString(R.string.sport_football), sportName)) {
                viewBinding!!.mapView.visibility = View.GONE
                viewBinding!!.mapViewNoteTv.visibility = View.GONE
                viewBinding!!.layout_2.visibility = View.GONE
                viewBinding!!.ivMapView.visibility = View.VISIBLE
                viewBinding!!.ivMapView.setImageResource(R.mipmap.pic_football)
                viewBinding!!.tvTotalKmSport.text = sportName + getString(R.string.calories)
            }
            if (TextUtils.equals(getString(R.string.sport_baseball), sportName)) {
                viewBinding!!.mapView.visibility = View.GONE
                viewBinding!!.mapViewNoteTv.visibility = View.GONE
                viewBinding!!.layout_2.visibility = View.GONE
                viewBinding!!.ivMapView.visibility = View.VISIBLE
                viewBinding!!.ivMapView.setImageResource(R.mipmap.pic_baseball)
                viewBinding!!.tvTotalKmSport.text = sportName + getString(R.string.calories)
            }
            if (TextUtils.equals(getString(R.string.sport_free_training), sportName)) {
                viewBinding!!.mapView.visibility = View.GONE
                viewBinding!!.mapViewNoteTv.visibility = View.GONE
                viewBinding!!.layout_2.visibility = View.GONE
                viewBinding!!.ivMapView.visibility = View.VISIBLE
                viewBinding!!.ivMapView.setImageResource(R.mipmap.pic_dance)
                viewBinding!!.tvTotalKmSport.text = sportName + getString(R.string.calories)
            }
            if (TextUtils.equals(getString(R.string.sport_yoga), sportName)) {
                viewBinding!!.mapView.visibility = View.GONE
                viewBinding!!.mapViewNoteTv.visibility = View.GONE
                viewBinding!!.layout_2.visibility = View.GONE
                viewBinding!!.ivMapView.visibility = View.VISIBLE
                viewBinding!!.ivMapView.setImageResource(R.mipmap.pic_yoga)
                viewBinding!!.tvTotalKmSport.text = sportName + getString(R.string.calories)
            }
            if (TextUtils.equals(getString(R.string.sport_badminton), sportName)) {
                viewBinding!!.mapView.visibility = View.GONE
                viewBinding!!.mapViewNoteTv.visibility = View.GONE
                viewBinding!!.layout_2.visibility = View.GONE
                viewBinding!!.ivMapView.visibility = View.VISIBLE
                viewBinding!!.ivMapView.setImageResource(R.mipmap.pic_badminton)
                viewBinding!!.tvTotalKmSport.text = sportName + getString(R.string.calories)
            }
            if (TextUtils.equals(getString(R.string.sport_tennis), sportName)) {
                viewBinding!!.mapView.visibility = View.GONE
                viewBinding!!.mapViewNoteTv.visibility = View.GONE
                viewBinding!!.layout_2.visibility = View.GONE
                viewBinding!!.ivMapView.visibility = View.VISIBLE
                viewBinding!!.ivMapView.setImageResource(R.mipmap.pic_tennis)
                viewBinding!!.tvTotalKmSport.text = sportName + getString(R.string.calories)
            }
            if (TextUtils.equals(getString(R.string.sport_swimming), sportName)) {
                viewBinding!!.mapView.visibility = View.GONE
                viewBinding!!.mapViewNoteTv.visibility = View.GONE
                viewBinding!!.layout_2.visibility = View.GONE
                viewBinding!!.ivMapView.visibility = View.VISIBLE
                viewBinding!!.ivMapView.setImageResource(R.mipmap.pic_swimming)
                viewBinding!!.tvTotalKmSport.text = sportName + getString(R.string.calories)
            }
            if (TextUtils.equals(getString(R.string.sport_rowing_machine), sportName)) {
                viewBinding!!.mapView.visibility = View.GONE
                viewBinding!!.mapViewNoteTv.visibility = View.GONE
                viewBinding!!.layout_2.visibility = View.GONE
                viewBinding!!.ivMapView.visibility = View.VISIBLE
                viewBinding!!.ivMapView.setImageResource(R.mipmap.pic_rowing_machine)
                viewBinding!!.tvTotalKmSport.text = sportName + getString(R.string.calories)
            }
            if (TextUtils.equals(getString(R.string.sport_golf), sportName)) {
                viewBinding!!.mapView.visibility = View.GONE
                viewBinding!!.mapViewNoteTv.visibility = View.GONE
                viewBinding!!.layout_2.visibility = View.GONE
                viewBinding!!.ivMapView.visibility = View.VISIBLE
                viewBinding!!.ivMapView.setImageResource(R.mipmap.pic_golf)
                viewBinding!!.tvTotalKmSport.text = sportName + getString(R.string.calories)
            }
            if (TextUtils.equals(getString(R.string.sport_elliptical_machine), sportName)) {
                viewBinding!!.mapView.visibility = View.GONE
                viewBinding!!.mapViewNoteTv.visibility = View.GONE
                viewBinding!!.layout_2.visibility = View.GONE
                viewBinding!!.ivMapView.visibility = View.VISIBLE
                viewBinding!!.ivMapView.setImageResource(R.mipmap.pic_elliptical_machine)
                viewBinding!!.tvTotalKmSport.text = sportName + getString(R.string.calories)
            }
            if (TextUtils.equals(getString(R.string.sport_volleyball), sportName)) {
                viewBinding!!.mapView.visibility = View.GONE
                viewBinding!!.mapViewNoteTv.visibility = View.GONE
                viewBinding!!.layout_2.visibility = View.GONE
                viewBinding!!.ivMapView.visibility = View.VISIBLE
                viewBinding!!.ivMapView.setImageResource(R.mipmap.pic_volleyball)
                viewBinding!!.tvTotalKmSport.text = sportName + getString(R.string.calories)
            }
            if (TextUtils.equals(getString(R.string.abdominal_curl), sportName)) {
                viewBinding!!.mapView.visibility = View.GONE
                viewBinding!!.mapViewNoteTv.visibility = View.GONE
                viewBinding!!.layout_2.visibility = View.GONE
                viewBinding!!.ivMapView.visibility = View.VISIBLE
                viewBinding!!.ivMapView.setImageResource(R.mipmap.pic_abdominal_curl)
                viewBinding!!.tvTotalKmSport.text = sportName + getString(R.string.calories)
            }

            // index is updated only after the views are set. The query uses the entry's own type
            // without ZK conversion.
            index = position
            mPresenter!!.querySportData(sportBean!!.type)
            sportTitleAdapter!!.notifyDataSetChanged()
        }
    }


    /**
     * Asks for fine location only while the fragment is attached and resumed, and does nothing
     * otherwise, for example when the Google map becomes ready before onResume.
     */
    private fun enableMyLocation() {
        if (activity != null && isAdded && isResumed) {
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                PermissionUtils.requestPermission(
                    activity as AppCompatActivity?,
                    LOCATION_PERMISSION_REQUEST_CODE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    true
                )
            }
        }
    }

    /**
     * Acts only in the non-Chinese branch. A grant for request 1 enables location and starts
     * updates, and a denial sets mPermissionDenied. Any other request code shows a toast about
     * missing location permission.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        if (!judgeIsChina()) {
            when (requestCode) {
                LOCATION_PERMISSION_REQUEST_CODE -> if (PermissionUtils.isPermissionGranted(
                        permissions,
                        grantResults,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                ) {
                    enableMyLocation()
                    setLocation()
                } else {
                    mPermissionDenied = true
                }

                else -> {
                    Toast.makeText(
                        activity, "Permission to access the location is missing.",
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
            }
        }
    }

    /**
     * Shows the denied-permission dialog in this fragment's child manager under the tag "dialog".
     */
    private fun showMissingPermissionError() {
        PermissionUtils.PermissionDeniedDialog.newInstance(true)
            .show(childFragmentManager, "dialog")
    }

    /**
     * Starts fused location updates when fine or coarse location is granted and the Google map
     * exists. Callers reach it only after initGoogleMap has created mGoogleApiClient, which the !!
     * relies on.
     */
    private fun setLocation() {
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
            ActivityCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            if (mMap != null) {
                // Requests updates every 5 s, no faster than every 3 s, at high accuracy, after a
                // move of at least 0.1 m. The null looper delivers them on the calling thread's
                // looper, which is the main thread here.
                val mLocationRequest = LocationRequest()
                mLocationRequest.setInterval(5000)
                mLocationRequest.setFastestInterval((3 * 1000).toLong())
                mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                mLocationRequest.setSmallestDisplacement(0.1f)
                //移动之后更新
                mGoogleApiClient!!.requestLocationUpdates(mLocationRequest, mLocationCallback, null)
            }
        }
    }


    //GPS坐标回调
    private val mLocationCallback: LocationCallback = object : LocationCallback() {
        // Drops fixes that are missing, have no accuracy or a non-positive one, are worse than 100
        // m, or lie at (0, 0). A kept fix recentres the Google map at zoom 15 without animation.
        // Example: a fix with 120 m accuracy is logged and ignored, while one with 30 m moves the
        // camera.
        override fun onLocationResult(locationResult: LocationResult) {
            if (locationResult.locations.isEmpty()) {
                return
            }
            val location = locationResult.lastLocation
            if (location == null) {
                return
            }

            if (location.accuracy <= 0.0f) {
                return
            }

            if (!location.hasAccuracy()) {  //判断位置是否有水平准确度
                return
            }

            if (location.accuracy > 100) {
                println("定位精度太差：" + location.accuracy + "m")
                return
            }

            val mLatitude = location.latitude
            val mLongitude = location.longitude
            if (mLatitude == 0.0 && mLongitude == 0.0) {
                return
            }
            // Zoom is applied first and the move to the position second, so the map ends centred
            // on the fix at zoom 15.
            mMap!!.moveCamera(CameraUpdateFactory.zoomTo(15f))
            mMap!!.moveCamera(CameraUpdateFactory.newLatLng(LatLng(mLatitude, mLongitude)))
        }
    }

    /**
     * A device change rebuilds the list from storage. The list is cleared because initData
     * appends; initData resets index to 0 and selects the first entry, and updateContent then
     * reselects it. MAIN_ORDERED queues delivery on the main thread instead of running it inside
     * the post call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onDeviceStateChanged(state: EventManager.onDeviceStateChanged) {
        sportTitleList.clear()
        initData()
        updateContent(index)
    }

    /**
     * Fills the temperature, weather text and icon views from the result.
     */
    override fun onWeatherSuccess(weatherBean: WeatherBeanNew) {
        WeatherUtil.parseWeatherBean(
            weatherBean,
            activity,
            viewBinding!!.tvTemperature,
            viewBinding!!.tvWeather,
            viewBinding!!.ivWeatherIcon
        )
    }

    override fun onWeatherFail(throwable: Throwable) {
        // Stores the failure message under CITYISFail with a fixed prefix. The views keep whatever
        // freshWeather set.
        Hawk.put("CITYISFail", "接口定位错误" + throwable.message)
    }

    /**
     * Clears the AMap, including any custom marker, then draws the route 15 wide in the deep
     * colour with start and end markers on the first and last points. Unlike drawPolyline2 it
     * leaves the camera where it is, and it needs a non-empty list.
     */
    private fun drawPolyline(latLngList: List<com.amap.api.maps.model.LatLng>) {
        aMap!!.clear()
        val options = PolylineOptions()
        options.setPoints(latLngList)
        options.width(15f)
        options.color(resources.getColor(R.color.deep))
        options.isGeodesic
        aMap!!.addPolyline(options)

        val startIcon = BitmapDescriptorFactory.fromResource(R.mipmap.map_start)
        val endIcon = BitmapDescriptorFactory.fromResource(R.mipmap.map_end)
        aMap!!.addMarker(
            MarkerOptions()
                .position(latLngList[0])
                .icon(startIcon)
        )
        aMap!!.addMarker(
            MarkerOptions()
                .position(latLngList[latLngList.size - 1])
                .icon(endIcon)
        )
    }

    companion object {
        /**
         * Request code passed to PermissionUtils and matched in onRequestPermissionsResult.
         */
        private const val LOCATION_PERMISSION_REQUEST_CODE = 1
        private var customMarker: Marker? = null

        /**
         * Reads a text asset and returns its lines joined with no separators, trimmed of leading
         * and trailing characters up to the space code. A null name throws from !!, which the
         * IOException handler does not catch.
         */
        fun getJson(mContext: Context, fileName: String?): String {
            val stringBuilder = StringBuilder()
            val assetManager = mContext.assets
            try {
                val bf = BufferedReader(InputStreamReader(assetManager.open(fileName!!)))
                var line: String?
                while ((bf.readLine().also { line = it }) != null) {
                    stringBuilder.append(line)
                }
            } catch (e: IOException) {
                e.printStackTrace()
                // Content read before an IOException is discarded, so a failed read returns an
                // empty string and never a truncated file.
                stringBuilder.delete(0, stringBuilder.length)
            }
            return stringBuilder.toString().trim { it <= ' ' }
        }
    }
}
