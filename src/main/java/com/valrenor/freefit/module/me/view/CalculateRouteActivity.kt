/*
 * Lets the user type a destination, pick one of up to five POI search matches, preview a walking,
 * cycling or driving route to it from the current map location, and then open NaviActivity. Each
 * text change in the target field starts an asynchronous keyword search. onPoiSearched fills the
 * suggestion list, and onItemClick stores the chosen place in poi and asks the AMapNavi singleton
 * for a route of the mode checked in naviRg. Route results come back through the AMapNaviListener
 * callbacks, which summarise and draw the first path. currLat and currLong are filled only by the
 * my-location listener, and route planning is skipped while either is still 0.0.
 */
package com.valrenor.freefit.module.me.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.RadioGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Poi
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.AMapNaviListener
import com.amap.api.navi.model.AMapCalcRouteResult
import com.amap.api.navi.model.AMapLaneInfo
import com.amap.api.navi.model.AMapModelCross
import com.amap.api.navi.model.AMapNaviCameraInfo
import com.amap.api.navi.model.AMapNaviCross
import com.amap.api.navi.model.AMapNaviLocation
import com.amap.api.navi.model.AMapNaviPath
import com.amap.api.navi.model.AMapNaviRouteNotifyData
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo
import com.amap.api.navi.model.AMapServiceAreaInfo
import com.amap.api.navi.model.AimLessModeCongestionInfo
import com.amap.api.navi.model.AimLessModeStat
import com.amap.api.navi.model.NaviInfo
import com.amap.api.navi.model.NaviLatLng
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityCalculateRouteBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.map.MapUtil
import com.valrenor.freefit.module.PermissionUtil
import com.valrenor.freefit.module.me.view.adapter.NaviPoiAdapter
import com.valrenor.freefit.module.me.view.presenter.MyQRCodePresenter
import com.valrenor.freefit.module.me.view.presenter.MyQRCodeView
import com.valrenor.freefit.utils.DialogUtils
import com.valrenor.freefit.utils.DialogUtils.MyDialogListener
import com.valrenor.freefit.widget.BaseDialog
import com.orhanobut.hawk.Hawk
import com.permissionx.guolindev.PermissionX

/**
 * Calculate route activity.
 */
class CalculateRouteActivity : BaseActivity<MyQRCodeView, MyQRCodePresenter, ViewBinding>(),
    View.OnClickListener, PoiSearch.OnPoiSearchListener, AMapNaviListener,
    BaseQuickAdapter.OnItemClickListener {

    /**
     * Set only inside getViewBinding. onCreate reads viewBinding.mapView straight after
     * super.onCreate, so it relies on that call having already happened there.
     */
    private lateinit var viewBinding: ActivityCalculateRouteBinding

    /**
     * The destination picked from the suggestion list. It is null until an item is clicked, and
     * while it is null the mode switch, the start button and startNavi all do nothing.
     */
    private var poi: Poi? = null
    /**
     * The full result list of the latest non-empty search. Adapter positions index straight into
     * it, because the titles in data are its first entries in the same order.
     */
    private var pois = arrayListOf<PoiItem>()
    /**
     * Title of the last picked suggestion. The text watcher skips a search when the text equals
     * it, so onItemClick's own setText does not start a new search.
     */
    private var currTarget = ""

    /**
     * AMapNavi singleton. initNavi assigns it and adds this activity as a listener each time it
     * runs, which is before every route plan made from the mode switch or a list click.
     */
    private lateinit var aMapNavi: AMapNavi
    /**
     * Last latitude from a non-zero location fix. A value of 0.0 here or in currLong means no fix
     * has arrived yet.
     */
    private var currLat: Double = 0.0
    private var currLong: Double = 0.0
    private var aMap: AMap? = null
    private lateinit var mapView: MapView

    /**
     * Titles shown in the suggestion list, at most five per search. The adapter is built over this
     * same list.
     */
    private val data = ArrayList<String>()
    private lateinit var adapter: NaviPoiAdapter
    /**
     * Search city. Nothing in this class assigns it except the fallback in getPOIAndPlanRoute.
     */
    private var city = ""

    /**
     * Filled as a side effect of isConnected.
     */
    private var device: FreeFitDevice? = null

    /**
     * Built on the first start tap that needs it and shown again on later taps.
     */
    private var dialog: BaseDialog? = null
    /**
     * The answer from the device dialog. navi() passes it on only ANDed with isSupportNavi.
     */
    private var isAgreement = false

    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityCalculateRouteBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): MyQRCodePresenter {
        return MyQRCodePresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the window from resizing or panning for the keyboard, so the map stays put while
        // the destination field has focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        // MapView must receive its lifecycle calls in order. onCreate gets the saved state here
        // before the map is used, and onResume, onPause and onDestroy are forwarded below.
        viewBinding.mapView.onCreate(savedInstanceState)
        mapView = viewBinding.mapView
        initMap()
        initNavi()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    private fun initMap() {
        aMap = mapView.map
        MapUtil.commonSingleMapStyle(aMap)
        aMap?.setOnMyLocationChangeListener { location: Location? ->
            if (location == null || location.longitude == 0.0 || location.latitude == 0.0) {
                return@setOnMyLocationChangeListener
            }
            currLat = location.latitude
            currLong = location.longitude
        }
    }

    private fun initNavi() {
        // Any exception from getInstance or addAMapNaviListener is only printed, and execution
        // continues.
        try {
            aMapNavi = AMapNavi.getInstance(this)
            aMapNavi.addAMapNaviListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initView() {
        // Walking is preselected, so before any change navi() sends type 0 and onItemClick plans a
        // walking route.
        viewBinding.naviWalk.isChecked = true
        viewBinding.naviStart.setOnClickListener(this)
        viewBinding.naviBack.setOnClickListener(this)
    }

    override fun initData() {
        adapter = NaviPoiAdapter(R.layout.item_navi_poi, data)
        viewBinding.naviRecyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.naviRecyclerView.adapter = adapter
        adapter.setOnItemClickListener(this)

        viewBinding.naviTargetLocation.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // Any non-empty text that differs from currTarget starts a search; for example, typing
            // "pa" and then "par" runs two searches. Clearing the field only hides the suggestion
            // list.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    if (s.toString() != currTarget) {
                        getPOIAndPlanRoute(s.toString())
                    }
                }
                if (s.isEmpty()) {
                    viewBinding.naviRecyclerView.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // A mode change re-plans the route to the chosen poi with the new mode, but only once both
        // a destination and a location fix exist.
        viewBinding.naviRg.setOnCheckedChangeListener { _: RadioGroup, checkedId: Int ->
            println("chong----------setOnCheckedChangeListener--$poi--$currLat--$currLong")
            if (poi == null || currLat == 0.0 || currLong == 0.0) {
                return@setOnCheckedChangeListener
            }

            // Fetches the navigation instance again and adds the listener before calculating.
            initNavi()
            if (checkedId == R.id.navi_walk) {
                planWalkingRoute(
                    currLat, currLong, poi!!.coordinate.latitude,
                    poi!!.coordinate.longitude
                )
            } else if (checkedId == R.id.navi_cycling) {
                planCyclingRoute(
                    currLat, currLong, poi!!.coordinate.latitude,
                    poi!!.coordinate.longitude
                )
            } else if (checkedId == R.id.navi_driving) {
                planDrivingRoute(
                    currLat, currLong, poi!!.coordinate.latitude,
                    poi!!.coordinate.longitude
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Turns off the location layer, releases the map view, then stops and destroys the shared
        // navigation instance.
        aMap?.isMyLocationEnabled = false
        mapView.onDestroy()
        aMapNavi.stopNavi()
        AMapNavi.destroy()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.navi_start -> {
                if (poi == null) {
                    return
                }

                // When the launcher enabled device support and the saved device is connected, the
                // dialog asks first. Both of its buttons continue to startNavi and differ only in
                // isAgreement. Otherwise navigation starts at once with isAgreement unchanged.
                if (isSupportNavi && isConnected()) {
                    showDialog()
                } else {
                    startNavi()
                }
            }

            R.id.navi_back -> {
                finish()
            }
        }
    }

    private fun showDialog() {
        // The dialog is created once with its listener. Later taps only show it again if it is not
        // already visible.
        if (dialog == null) {
            dialog = DialogUtils.showCenterDialog(
                this,
                this.getString(R.string.start_navi),
                this.getString(R.string.navi_dialog_content),
                false,
                this.getString(R.string.cancel),
                this.getString(R.string.confirm),
                object : MyDialogListener {
                    override fun onDone(view: View) {
                        isAgreement = true
                        startNavi()
                    }

                    override fun onCancel(view: View) {
                        isAgreement = false
                        startNavi()
                    }
                }
            )
        } else {
            if (!dialog!!.isShowing) {
                dialog?.show()
            }
        }
    }

    /**
     * Opens navigation only when there is a destination and background location is already
     * allowed. If the permission is missing, the dialog raised in checkNaviPermission decides
     * through its buttons whether navi() runs.
     */
    private fun startNavi() {
        if (poi == null) {
            return
        }

        if (!checkNaviPermission()) {
            return
        }
        navi()
        println("chong-------------启动高德内置导航界面--poi==$poi--${applicationContext}")
    }

    private fun navi() {
        // Walking maps to 0 and cycling to 1; any other checked id, including driving, maps to 2.
        val naviType =
            if (viewBinding.naviRg.checkedRadioButtonId == R.id.navi_walk) 0 else if (viewBinding.naviRg.checkedRadioButtonId == R.id.navi_cycling) 1 else 2
        // The device flag is true only if the launcher enabled support and the user confirmed the
        // dialog. isInitNaviSuccess reflects any earlier onInitNaviSuccess.
        NaviActivity.newInstance(this, (isAgreement && isSupportNavi), poi, naviType, isInitNaviSuccess)
    }

    private fun checkNaviPermission(): Boolean {
        //后台定位权限
        var backgroundLocationPermissions = true
        //如果Android 版本 >= 10
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10 and later have a separate background location permission. Below that
            // level the check passes without asking.
            backgroundLocationPermissions =
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            if (!backgroundLocationPermissions) {
                showNaviDialog()
            }
        }
        return backgroundLocationPermissions
    }

    private fun showNaviDialog() {
        var dialogContent = this.getString(R.string.navi_background_permission_dialog_content)
        // Puts the app_name string in place of the fixed name inside the string resource text.
        dialogContent = dialogContent.replace("Fere fit", this.getString(R.string.app_name))
        DialogUtils.showCenterDialog(
            this, this.getString(R.string.permission_dialog_title), dialogContent,
            false, this.getString(R.string.common_reject), this.getString(R.string.common_agree),
            object : MyDialogListener {
                // Rejecting still opens navigation, just without background location. Agreeing
                // goes to the system permission request.
                override fun onCancel(view: View) {
                    navi()
                }
                override fun onDone(view: View) {
                    requestNaviPermission()
                }
            })
    }

    /**
     * Requests the permission set from PermissionUtil. If all are granted, navigation opens;
     * otherwise the app's system settings page opens so the user can grant them there. The
     * callback returns early if the activity is finishing.
     */
    private fun requestNaviPermission() {
        val permissionUtil = PermissionUtil.getInstance()
        val permissions: Array<String> = permissionUtil.NAVI_BACKGROUND_PERMISSIONS
        val pb = PermissionX.init(this)
        pb.permissions(*permissions)
            .request { allGranted: Boolean, _: List<String?>?, _: List<String?>? ->
                if (this.isFinishing) {
                    return@request
                }
                if (allGranted) {
                    navi()
                } else {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = Uri.parse("package:" + this.packageName)
                    startActivity(intent)
                }
            }
    }

    private fun getPOIAndPlanRoute(target: String) {
        // With no city set, the search is scoped to a fixed default city.
        if (city.isEmpty()) {
            city = "上海"
        }
        // A keyword query with an empty type filter, limited to city. Results arrive
        // asynchronously in onPoiSearched on this activity.
        val query =
            PoiSearch.Query(
                target,  /* keyword String */"",  /* type String */
                city /*要查询的城市*/ /*城市编码*/
            )
        val poiSearch = PoiSearch(this, query)
        poiSearch.setOnPoiSearchListener(this)
        poiSearch.searchPOIAsyn()
    }

    override fun onPoiSearched(poiResult: PoiResult?, rCode: Int) {
        // 1000 is the only code handled as success; any other code shows a failure toast. A
        // successful result with no POIs leaves the previous list and pois as they were.
        if (rCode == 1000) {
            if (poiResult != null && poiResult.pois != null) {
                if (poiResult.pois.size > 0) {
                    pois = poiResult.pois
                    data.clear()
                    for (poiItem in poiResult.pois) {
                        // Keeps the first five titles only, in result order, so position n in the
                        // list matches pois[n].
                        if (data.size < 5) {
                            data.add(poiItem.title)
                        }
                    }
                    adapter.setNewData(data)
                    viewBinding.naviRecyclerView.visibility = View.VISIBLE
                    // The field may have been cleared while the search was running, so the list is
                    // hidden again in that case.
                    if (viewBinding.naviTargetLocation.editableText.toString().isEmpty()) {
                        viewBinding.naviRecyclerView.visibility = View.GONE
                    }
                }
            }
        } else {
            Toast.makeText(this, this.getString(R.string.poi_search_failed), Toast.LENGTH_SHORT)
                .show()
        }
    }

    private fun planWalkingRoute(
        currLat: Double,
        currLon: Double,
        destLat: Double,
        destLon: Double
    ) {
        val startPoint = NaviLatLng(currLat, currLon)
        val endPoint = NaviLatLng(destLat, destLon)
        // The route comes back through onCalculateRouteSuccess or onCalculateRouteFailure. The
        // same holds for the cycling and driving planners below.
        aMapNavi.calculateWalkRoute(startPoint, endPoint)
        println("chong--------planWalkingRoute--$destLat--$destLon")
    }

    private fun planCyclingRoute(
        currLat: Double,
        currLon: Double,
        destLat: Double,
        destLon: Double
    ) {
        val startPoint = NaviLatLng(currLat, currLon)
        val endPoint = NaviLatLng(destLat, destLon)
        aMapNavi.calculateRideRoute(startPoint, endPoint)
    }

    private fun planDrivingRoute(
        currLat: Double,
        currLon: Double,
        destLat: Double,
        destLon: Double
    ) {
        // The drive call takes lists of start and end points; each list here has one point, and
        // the null means no waypoints.
        val sList = ArrayList<NaviLatLng>()
        sList.add(NaviLatLng(currLat, currLon))

        val eList = ArrayList<NaviLatLng>()
        eList.add(NaviLatLng(destLat, destLon))
        // 4: driving path planning strategy
        aMapNavi.calculateDriveRoute(sList, eList, null, 4)
    }

    override fun onInitNaviFailure() {
        println("chong------------onInitNaviFailure")
    }

    override fun onInitNaviSuccess() {
        // Stored in the companion, so the flag outlives this instance and is passed to
        // NaviActivity by navi().
        isInitNaviSuccess = true
        println("chong------------onInitNaviSuccess")
    }

    override fun onPoiItemSearched(poiItem: PoiItem?, rCode: Int) {

    }

    override fun onStartNavi(p0: Int) {

    }

    override fun onTrafficStatusUpdate() {

    }

    override fun onLocationChange(location: AMapNaviLocation?) {

    }

    override fun onGetNavigationText(type: Int, message: String?) {
        println("chong------------onGetNavigationText==$type--$message")
    }

    override fun onGetNavigationText(message: String?) {
        println("chong------------onGetNavigationText==$message")
    }

    @Deprecated("Deprecated in Java")
    override fun OnUpdateTrafficFacility(facilityInfo: AMapNaviTrafficFacilityInfo?) {

    }

    @Deprecated("Deprecated in Java")
    override fun OnUpdateTrafficFacility(facilityInfo: Array<out AMapNaviTrafficFacilityInfo>?) {

    }

    override fun onGpsOpenStatus(p0: Boolean) {

    }

    override fun onNaviInfoUpdate(naviInfo: NaviInfo?) {

    }

    override fun onServiceAreaUpdate(p0: Array<out AMapServiceAreaInfo>?) {

    }

    override fun onEndEmulatorNavi() {

    }

    override fun onArriveDestination() {

    }

    override fun onCalculateRouteFailure(errorCode: Int) {
        println("chong----------onCalculateRouteFailure--IntArray")
    }

    override fun onCalculateRouteFailure(routeResult: AMapCalcRouteResult?) {
        println("chong----------onCalculateRouteFailure--AMapCalcRouteResult")
        // The failure message follows the mode checked now, which is the mode the route was just
        // planned with.
        if (viewBinding.naviRg.checkedRadioButtonId == R.id.navi_walk) {
            Toast.makeText(this, this.getString(R.string.calculate_walk_route_failure), Toast.LENGTH_SHORT).show()
        } else if (viewBinding.naviRg.checkedRadioButtonId == R.id.navi_cycling) {
            Toast.makeText(this, this.getString(R.string.calculate_cycling_route_failure), Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, this.getString(R.string.calculate_driving_route_failure), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onReCalculateRouteForYaw() {

    }

    override fun onReCalculateRouteForTrafficJam() {

    }

    override fun onGpsSignalWeak(p0: Boolean) {

    }

    override fun onArrivedWayPoint(p0: Int) {

    }

    override fun onCalculateRouteSuccess(routeIds: IntArray?) {
        println("chong----------onCalculateRouteSuccess--IntArray")
    }

    override fun onCalculateRouteSuccess(routeResult: AMapCalcRouteResult) {
        println("chong----------onCalculateRouteSuccess")
        // Only the first path in the map's iteration order is shown. An empty or null map leaves
        // the bottom panel as it was.
        val paths = aMapNavi.naviPaths
        if (paths.isNullOrEmpty()) {
            return
        }
        val path: AMapNaviPath = paths.values.iterator().next()
        val length = path.allLength
        val time = path.allTime
        val trafficLightNum = path.trafficLightCount
        var lengthText: String
        var timeText: String
        // Distances under 1000 stay in whole metres. Larger ones become kilometres with two
        // decimals; for example, 2500 gives "2.50" plus the km unit.
        if (length < 1000) {
            lengthText = String.format("%d%s", length, this.getString(R.string.unit_m))
        } else {
            val kmLength = length / 1000f
            lengthText = String.format("%.2f%s", kmLength, this.getString(R.string.units_km))
        }
        // Time is in seconds, and integer division drops the remainder. For example, 1500 gives 25
        // minutes, 5400 gives 90 minutes shown as 1 hour 30 minutes, and 59 gives 0 minutes.
        if (time < 3600) {
            val minute = time / 60
            timeText = String.format("%d%s", minute, this.getString(R.string.minute_1))
        } else {
            val min = time / 60
            timeText = String.format("%d%s%d%s", (min / 60), this.getString(R.string.hour_1), (min % 60), this.getString(R.string.minute_1))
        }

        viewBinding.naviDistance.text = lengthText
        viewBinding.naviTime.text = timeText
        viewBinding.naviTraffic.text = String.format("%d %s", trafficLightNum, this.getString(R.string.traffic_light_count))
        drawPath(path)
        viewBinding.naviBottomLl.visibility = View.VISIBLE
    }

    private fun drawPath(path: AMapNaviPath?) {
        if (path == null) {
            return
        }
        val coords = path.coordList
        if (coords == null || coords.isEmpty()) {
            return
        }
        // Clearing the map removes every earlier route line and marker, so only the newest route
        // is ever drawn.
        mapView.map.clear()
        val polylineOptions = PolylineOptions()

        for (coord in coords) {
            polylineOptions.add(LatLng(coord.latitude, coord.longitude))
        }
        polylineOptions.width(15f).color(this.getColor(R.color.colorAccent))
        mapView.map.addPolyline(polylineOptions)

        // The route's own first and last coordinates give the marker positions. These can differ
        // from currLat/currLong and the picked POI, because the route starts and ends on the path.
        val startLatLng = LatLng(coords.first().latitude, coords.first().longitude)
        val endLatLng = LatLng(coords.last().latitude, coords.last().longitude)

        addCustomMarkers(startLatLng, endLatLng, R.mipmap.navi_round_start_icon, R.mipmap.navi_round_end_icon)
        adjustMapView(startLatLng, endLatLng)
    }

    private fun addCustomMarkers(startLatLng: LatLng, endLatLng: LatLng, startIconResId: Int, endIconResId: Int) {
        // 起点Marker
        val startMarker = MarkerOptions().position(startLatLng).icon(BitmapDescriptorFactory.fromResource(startIconResId))

        // 终点Marker
        val endMarker = MarkerOptions().position(endLatLng).icon(BitmapDescriptorFactory.fromResource(endIconResId))

        mapView.map.addMarker(startMarker)
        mapView.map.addMarker(endMarker)
    }

    private fun adjustMapView(startLatLng: LatLng, endLatLng: LatLng) {
        // The bounds cover only the two endpoints, and the padding of 300 leaves room around them.
        // Parts of a curving route can still fall outside the view.
        val bounds = LatLngBounds.Builder().include(startLatLng).include(endLatLng).build()
        val padding = 300
        val update = CameraUpdateFactory.newLatLngBounds(bounds, padding)
        mapView.map.animateCamera(update)
    }

    override fun updateCameraInfo(p0: Array<out AMapNaviCameraInfo>?) {

    }

    override fun updateIntervalCameraInfo(p0: AMapNaviCameraInfo?, p1: AMapNaviCameraInfo?, p2: Int) {

    }

    override fun showCross(p0: AMapNaviCross?) {

    }

    override fun hideCross() {

    }

    override fun showModeCross(p0: AMapModelCross?) {

    }

    override fun hideModeCross() {

    }

    @Deprecated("Deprecated in Java")
    override fun showLaneInfo(p0: Array<out AMapLaneInfo>?, p1: ByteArray?, p2: ByteArray?) {

    }

    override fun showLaneInfo(p0: AMapLaneInfo?) {

    }

    override fun hideLaneInfo() {

    }

    @Deprecated("Deprecated in Java")
    override fun notifyParallelRoad(p0: Int) {

    }

    @Deprecated("Deprecated in Java")
    override fun updateAimlessModeStatistics(p0: AimLessModeStat?) {

    }

    @Deprecated("Deprecated in Java")
    override fun updateAimlessModeCongestionInfo(p0: AimLessModeCongestionInfo?) {

    }

    override fun onPlayRing(p0: Int) {

    }

    override fun onNaviRouteNotify(p0: AMapNaviRouteNotifyData?) {

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The location layer is switched off before planning. The stored currLat and currLong are
        // still used below.
        aMap?.isMyLocationEnabled = false
        initNavi()
        currTarget = pois[position].title
        // Builds a map Poi from the picked item's title and coordinates, with an empty id. The
        // mode switch and navi() use this object.
        poi = Poi(
            pois[position].title,
            LatLng(
                pois[position].latLonPoint.latitude,
                pois[position].latLonPoint.longitude
            ),
            ""
        )
        // Setting the field to currTarget makes the text watcher skip a search, since the text now
        // equals currTarget.
        viewBinding.naviTargetLocation.setText(Editable.Factory.getInstance().newEditable(currTarget))
        viewBinding.naviRecyclerView.visibility = View.GONE
        val latitude = pois[position].latLonPoint.latitude
        val longitude = pois[position].latLonPoint.longitude
        // With no location fix yet, the destination is kept and shown but no route is planned. A
        // later mode change retries once a fix exists.
        if (currLat == 0.0 || currLong == 0.0) {
            hideKeyboard(this)
            return
        }
        if (viewBinding.naviRg.checkedRadioButtonId == R.id.navi_walk) {
            planWalkingRoute(currLat, currLong, latitude, longitude)
        } else if (viewBinding.naviRg.checkedRadioButtonId == R.id.navi_cycling) {
            planCyclingRoute(currLat, currLong, latitude, longitude)
        } else {
            planDrivingRoute(currLat, currLong, latitude, longitude)
        }
        hideKeyboard(this)
    }

    private fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // currentFocus can be null, so a new unattached View supplies the window token instead.
        imm.hideSoftInputFromWindow((activity.currentFocus ?: View(activity)).windowToken, 0)
    }

    /**
     * Reads the saved device address under "DEVICE", defaulting to an empty string, and reports
     * whether that device is connected. Any exception, including a failed cast to FreeFitDevice,
     * gives false.
     */
    private fun isConnected(): Boolean {
        try {
            val mac: String = Hawk.get("DEVICE", "")
            device = FirBluetoothManager.getInstance().getDevice(mac) as FreeFitDevice
            return device?.isConnected ?: false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    companion object {
        @JvmStatic
        var isInitNaviSuccess = false
        /**
         * Set only by newInstance before launching. Being static, it keeps its value across
         * instances until the next newInstance call.
         */
        private var isSupportNavi = false

        @JvmStatic
        fun newInstance(activity: Activity, isSupportNavi: Boolean) {
            Companion.isSupportNavi = isSupportNavi
            activity.startActivity(Intent(activity, CalculateRouteActivity::class.java))
        }
    }

}
