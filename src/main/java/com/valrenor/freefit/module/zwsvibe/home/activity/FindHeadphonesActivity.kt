/*
 * Shows where the earphones were last recorded on a map, lets the user make them play a find
 * sound, and opens an external navigation app toward that spot. A language check picks the map: an
 * AMap MapView when Chinese, otherwise a Google SupportMapFragment, and every lifecycle callback
 * forwards to whichever was chosen. The stored position ("lat--lng"), address and time are read
 * from Hawk; initData fills the text, builds the marker icon through Glide and ImgToBmpUtil, draws
 * the marker and shows the distance. A find command goes through clickPermission, which flips
 * isStart, shows loading, arms a 2-second timeout on handler and sends to ZKSendDataUtil or
 * FreeFitDevice depending on is_bt_blue. Device replies arrive as EventBus events, which settle
 * the pending state and the buttons.
 */
package com.valrenor.freefit.module.zwsvibe.home.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.blue.ConnectBlueDevice
import com.valrenor.freefit.blue.ZKSendDataUtil
import com.valrenor.freefit.databinding.ActivityFindHeadphonesBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.map.MapUtil
import com.valrenor.freefit.module.PermissionUtil
import com.valrenor.freefit.module.home.util.GpsUtils
import com.valrenor.freefit.module.sport.LocationActivity
import com.valrenor.freefit.module.zwsvibe.presenter.EmptyPresenter
import com.valrenor.freefit.utils.AppUtils
import com.valrenor.freefit.utils.ImgToBmpUtil
import com.valrenor.freefit.utils.LanguageUtil
import com.valrenor.freefit.utils.ToastUtils
import com.valrenor.freefit.widget.dialog.ConfirmCancelDialog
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
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * EmptyPresenter leaves all logic in the activity; onClick serves the four views that initView
 * registers.
 */
class FindHeadphonesActivity : BaseActivity<EmptyPresenter.EmptyView, EmptyPresenter, androidx.viewbinding.ViewBinding>(),
    EmptyPresenter.EmptyView, View.OnClickListener {
    /**
     * Assigned only in getViewBinding; onCreate reads mapView right after super.onCreate, so the
     * binding must already be inflated by then or the lateinit access throws.
     */
    private lateinit var viewBinding: ActivityFindHeadphonesBinding

    companion object {
        /**
         * Plain explicit intent with no extras; the screen reads everything it needs from Hawk.
         */
        fun newInstance(activity: Activity) {
            activity.startActivity(Intent(activity, FindHeadphonesActivity::class.java))
        }
    }

    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityFindHeadphonesBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter()
    }

    override fun initView() {
        GpsUtils.getInstance(this).sysGpsInfo(null,null)
        // Paired with unregister in onDestroy; both @Subscribe handlers run on the main thread.
        EventBus.getDefault().register(this)
        viewBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        viewBinding.findHeadphonesNoteIv.setOnClickListener(this)
        viewBinding.findHeadphonesSearchIv.setOnClickListener(this)
        viewBinding.findHeadphonesSearchSwIv.setOnClickListener(this)
        viewBinding.findHeadphonesNaviRl.setOnClickListener(this)

        // The same language check is repeated in every lifecycle method and in drawMarker, so all
        // of them must agree on which map is live.
        if (judgeIsChina()) {
            viewBinding.mapView.visibility = View.VISIBLE
            viewBinding.mapViewNoteTv.visibility = View.VISIBLE
            viewBinding.layout_2.visibility = View.GONE
            // AMap is available synchronously from the MapView, so the drawMarker call in initData
            // can already draw on it; the Google map only arrives later through getMapAsync.
            initMap()
        } else {
            viewBinding.layout_2.visibility = View.VISIBLE
            viewBinding.mapView.visibility = View.GONE
            viewBinding.mapViewNoteTv.visibility = View.GONE
            createGoogleMap()
        }
    }

    /**
     * Order matters: getBitmap sets the plain pin synchronously before drawMarker, so the first
     * marker has an icon; the Glide callbacks later redraw with the composite image.
     */
    override fun initData() {
        // Hawk defaults to an empty string, so the fields stay blank when nothing was stored.
        viewBinding.findHeadphonesPositionTv.text = Hawk.get("gps_address", "")
        viewBinding.findHeadphonesTimeTv.text = Hawk.get("gps_address_date", "")
        getBitmap()
        drawMarker()
        calculateLineDistance()
    }

    /**
     * Icon used by both marker drawers; starts as the plain connection pin and is replaced by the
     * composite built in createBitmap.
     */
    private var bitmap: Bitmap? = null
    /**
     * Whole-device image, either loaded from url5 directly or merged from the left and right
     * halves.
     */
    private var allBitmap: Bitmap? = null
    /**
     * Left and right halves are filled by separate Glide callbacks; a merge only happens once both
     * are non-null.
     */
    private var leftBitmap: Bitmap? = null
    private var rightBitmap: Bitmap? = null

    /**
     * Prefers the single url5 image; otherwise both url2 and url3 must be stored, and if either is
     * empty the method returns and the plain pin stays as the icon.
     */
    private fun getBitmap() {
        val bgId = if (isConnected(false)) {
            R.mipmap.map_position_connected_icon
        } else {
            R.mipmap.map_position_dis_icon
        }
        bitmap = BitmapFactory.decodeResource(resources, bgId)

        val url5 = Hawk.get("eq_connect_img_url5", "")
        if (TextUtils.isEmpty(url5)) {
            val url2 = Hawk.get("eq_connect_img_url2", "")
            val url3 = Hawk.get("eq_connect_img_url3", "")
            if (TextUtils.isEmpty(url2) || TextUtils.isEmpty(url3)) {
                return
            }
            //左
            Glide.with(this).asBitmap()
                .load(url2)
                .error(R.mipmap.zwsvibe_device_default_img)
                .override(Target.SIZE_ORIGINAL)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // The two loads finish in no fixed order, so this call may find
                        // rightBitmap still null and return; the later callback performs the
                        // merge.
                        leftBitmap = resource
                        createBitmap(1)
                    }

                    // Nothing to clear here: the bitmap is held in the field and reused by
                    // createBitmap.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })

            //右
            Glide.with(this).asBitmap()
                .load(url3)
                .error(R.mipmap.zwsvibe_device_default_img)
                .override(Target.SIZE_ORIGINAL)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        rightBitmap = resource
                        createBitmap(2)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        } else {
            Glide.with(this).asBitmap()
                .load(url5)
                .error(R.mipmap.zwsvibe_device_default_img)
                .override(Target.SIZE_ORIGINAL)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // Type 0 tells createBitmap the whole image is already present, so it
                        // skips the waiting branches.
                        allBitmap = resource
                        createBitmap(0)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }
    }

    /**
     * Type 1 and 2 come from the left and right callbacks and wait for the other half; type 0 goes
     * straight to compositing. Example: left arrives first, type 1 sees rightBitmap null and
     * returns; right arrives, type 2 sees leftBitmap set, merges both, then composites and
     * redraws.
     */
    private fun createBitmap(type: Int) {
        val bgId = if (isConnected(false)) {
            R.mipmap.map_position_connected_bg_icon
        } else {
            R.mipmap.map_position_dis_bg_icon
        }
        // Background is decoded at each call, so it reflects the connection state at the moment
        // the image arrives, not when the screen opened.
        val bgBitmap = BitmapFactory.decodeResource(resources, bgId)
        when (type) {
            1 -> {
                // wait until the right image has arrived as well
                if (rightBitmap == null) {
                    return
                }
                allBitmap = ImgToBmpUtil.mergeBitmapsLeftAndRight(leftBitmap, rightBitmap)
            }

            2 -> {
                // wait until the left image has arrived as well
                if (leftBitmap == null) {
                    return
                }
                allBitmap = ImgToBmpUtil.mergeBitmapsLeftAndRight(leftBitmap, rightBitmap)
            }
        }

        // Replaces the plain pin, so later drawMarker calls (for example from a name event) reuse
        // this composite.
        bitmap = ImgToBmpUtil.mergeScaleBitmaps(ImgToBmpUtil.scaleBitmap(allBitmap, 128, 128), bgBitmap, 0.89f)
        drawMarker()
    }


    /**
     * Checks in order: the AppUtils gate, then the is_bt_blue route to ConnectBlueDevice, then a
     * FreeFitDevice resolved from the stored "DEVICE" key and cached in freeFitDevice. The toast
     * appears only when isShow is true and the FreeFitDevice path fails.
     */
    private fun isConnected(isShow: Boolean): Boolean {
        if (!AppUtils.checked(this)) {
            return false
        }

        val isBtBlue = Hawk.get("is_bt_blue", false)
        if (isBtBlue) {
            return ConnectBlueDevice.isConnect()
        }

        if (freeFitDevice == null) {
            try {
                // A null or non-FreeFitDevice result makes the cast throw; the catch absorbs it
                // and leaves the field null, so the next call tries the lookup again.
                freeFitDevice =
                    FirBluetoothManager.getInstance().getDevice(Hawk.get("DEVICE", "")) as FreeFitDevice
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (freeFitDevice != null && freeFitDevice!!.isConnected) {
            return true
        }

        if (isShow) {
            ToastUtils.showToast(getString(R.string.device_not_connect))
        }

        return false
    }

    /**
     * Empty until the device reports a name; while empty and connected, drawMarker asks the device
     * for it.
     */
    private var blueName = ""

    /**
     * Persists the reported name and redraws so the marker title and info window show it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onZwsvibeBlueName(onZwsvibeBlueName: EventManager.OnZwsvibeBlueName) {
        Hawk.put("ZWSVIBE_BLUE_NAME", onZwsvibeBlueName.blueName)
        blueName = onZwsvibeBlueName.blueName
        drawMarker()
    }


    /**
     * When a command is pending, the reply cancels the 2-second timeout and the loading view;
     * state 2 asks the user to pair first. The confirm dialog is closed either way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onZwsvibeFindHeadphones(onZwsvibeFindHeadphones: EventManager.OnZwsvibeFindHeadphones) {
        val state = onZwsvibeFindHeadphones.state

        if (isSend) {
            isSend = false
            handler.removeMessages(0)
            hideLoading()
            if (state == 2) {
                showToast(getString(R.string.zwsvibe_please_pair_first))
            }
        }

        if (!isFinishing && confirmDialog != null) {
            if (confirmDialog!!.isShowing) {
                confirmDialog!!.dismiss()
            }
        }

        println("chong----------state==$state")
        val isBtBlue = Hawk.get("is_bt_blue", false)
        if (!isBtBlue) {
            // isStart is preset and then flipped by updateUi: state 1 gives false then true (stop
            // icon), any other state gives true then false (start icon), so the net result is
            // isStart == (state == 1). On the is_bt_blue route the flip made in clickPermission
            // stands.
            isStart = state != 1
            updateUi()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.find_headphones_note_iv -> FindHeadphonesNoteActivity.newInstance(this)

            R.id.find_headphones_search_sw_iv, R.id.find_headphones_search_iv -> {
                // Only an explicitly stored false blocks the feature; a missing key counts as
                // supported.
                if (!Hawk.get("is_support_find_earphones_play_sound", true)) {
                    showToast(getString(R.string.find_headphones_is_not_support))
                    return
                }

                // Stopping a running sound sends at once; starting first goes through the
                // confirmation dialog.
                if (isStart) {
                    clickPermission()
                } else {
                    showHeadphonesDialog()
                }
            }

            R.id.find_headphones_navi_rl -> {
                // Navigation requires the GPS service to be on; otherwise the location prompt is
                // shown and nothing launches.
                if (!GpsUtils.getInstance(this).isOpenGpsService(this)) {
                    GpsUtils.getInstance(this).showLocation(this)
                    return
                }

                val gpsLan: String = Hawk.get("gps_lan", "")
                if (TextUtils.isEmpty(gpsLan)) {
                    showToast(getString(R.string.find_headphones_navi_null))
                    return
                }

                // Example: "22.5--113.9" splits into ["22.5", "113.9"]; any other part count is
                // treated as no position.
                val gps = gpsLan.split("--")
                if (gps.size != 2) {
                    showToast(getString(R.string.find_headphones_navi_null))
                    return
                }

                // The navigation app follows the same language check as the map.
                if (judgeIsChina()) {
                    val pointName = Hawk.get("gps_address", "") as String
                    openAmapNavigation(this, gps[0], gps[1], pointName)
                } else {
                    openGoogleNavigation(this, gps[0], gps[1])
                }
            }
        }
    }

    /**
     * setPackage limits the intent to the AMap navigation app; if that app is absent,
     * startActivity throws and the catch shows the install prompt. The point name is URI-encoded
     * so spaces or symbols don't break the query.
     */
    private fun openAmapNavigation(context: Context, lat: String, lng: String, pointName: String = "目的地") {
        try {
            // 使用高德地图URI Scheme跳转到导航界面
            val uri = Uri.parse("amapuri://route/plan?dlat=$lat&dlon=$lng&dname=" + Uri.encode(pointName) + "&dev=0&t=0")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.setPackage("com.autonavi.minimap")
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            showToast( getString(R.string.find_headphones_install_navi_title))
        }
    }

    /**
     * Same pattern for Google Maps turn-by-turn: a missing app lands in the catch and shows the
     * install prompt.
     */
    private fun openGoogleNavigation(context: Context, lat: String, lng: String) {
        try {
            val uri = Uri.parse("google.navigation:q=$lat,$lng")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.setPackage("com.google.android.apps.maps")
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            showToast(getString(R.string.find_headphones_install_google_title))
        }
    }

    /**
     * Created lazily once and reused on later taps; the find-sound event handler also dismisses
     * it.
     */
    private var confirmDialog: ConfirmCancelDialog? = null
    private fun showHeadphonesDialog() {
        if (confirmDialog == null) {
            confirmDialog = ConfirmCancelDialog(this)
            confirmDialog!!.setTitle(getString(R.string.volume_adjustment_title))
            confirmDialog!!.setContent(getString(R.string.volume_adjustment_content))
            confirmDialog!!.setCallBack(object : ConfirmCancelDialog.CallBack {
                override fun confirm() {
                    // Only confirm continues to the send; cancel does nothing.
                    clickPermission()
                }

                override fun cancel() {
                }
            })
            // Forces an explicit choice by disabling dismissal on outside touches.
            confirmDialog!!.setCanceledOnTouchOutside(false)
        }
        confirmDialog!!.show()
    }

    /**
     * Cached by isConnected and reused; once set it is never looked up again.
     */
    private var freeFitDevice: FreeFitDevice? = null
    /**
     * True from the send until a device event or the 2-second timeout; blocks duplicate sends
     * meanwhile.
     */
    private var isSend = false
    /**
     * Flips the UI before sending, so isStart already holds the requested state. Example: isStart
     * false, updateUi makes it true, and 1 (start) is sent; a second tap flips to false and sends
     * 0.
     */
    private fun clickPermission() {
        if (isConnected(true)) {
            if (isSend) {
                return
            }
            updateUi()

            isSend = true
            showLoading("")
            handler.removeMessages(0)
            // Message 0 is the reply timeout; removing it first keeps only one pending.
            handler.sendEmptyMessageDelayed(0, 2000)
            val isBtBlue = Hawk.get("is_bt_blue", false)
            if (isBtBlue) {
                ZKSendDataUtil.findHeadphones(if (isStart) 1 else 0)
            } else {
                // On this route freeFitDevice was resolved by the isConnected(true) call above.
                if (freeFitDevice != null && freeFitDevice!!.isConnected) {
                    freeFitDevice!!.findHeadphones(if (isStart) 1 else 0)
                }
            }
        }
    }

    /**
     * Whether the find sound is on, as shown on screen; changed only through updateUi (after a
     * preset in the event handler).
     */
    private var isStart = false
    /**
     * Toggles rather than sets, so every caller must account for the flip.
     */
    private fun updateUi() {
        isStart = !isStart
        if (isStart) {
            viewBinding.findHeadphonesSearchIv.setImageResource(R.mipmap.find_headphones_stop_icon)
            viewBinding.findHeadphonesSearchSwIv.setImageResource(R.mipmap.find_headphones_search_sw_open_icon)
            viewBinding.findHeadphonesSearchTv.text = getString(R.string.find_headphones_search_stop_title)
        } else {
            viewBinding.findHeadphonesSearchIv.setImageResource(R.mipmap.find_headphones_start_icon)
            viewBinding.findHeadphonesSearchSwIv.setImageResource(R.mipmap.find_headphones_search_sw_close_icon)
            viewBinding.findHeadphonesSearchTv.text = getString(R.string.find_headphones_search_start_title)
        }
    }

    /**
     * Runs on the main looper; message 0 means no reply arrived in 2 s, so loading and the pending
     * flag are cleared and a failure toast is shown. isFinishing guards against touching UI after
     * finish.
     */
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        if (!isFinishing) {
            if (msg.what == 0) {
                hideLoading()
                isSend = false
                showToast(getString(R.string.qr_code_set_failed))
            }
        }
        false
    }

    /**
     * The AMap MapView needs its lifecycle forwarded, starting with onCreate after super so the
     * binding exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (judgeIsChina()) {
            viewBinding.mapView.onCreate(savedInstanceState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (judgeIsChina()) {
            viewBinding.mapView.onSaveInstanceState(outState)
        }
    }

    /**
     * AMap re-enables the my-location layer and reapplies the style on return; the Google route
     * restarts location updates only once the map is ready, since setLocation needs mMap and the
     * client.
     */
    override fun onResume() {
        super.onResume()
        if (judgeIsChina()) {
            viewBinding.mapView.onResume()
            if (aMap != null) {
                aMap!!.isMyLocationEnabled = true
                MapUtil.commonSingleMapStyle(aMap)
            }
        } else {
            if (isInitMap) {
                setLocation()
            }
        }
    }

    /**
     * Set in initGoogleMap; guards onResume and onPause so updates aren't touched before the
     * client exists.
     */
    private var isInitMap = false

    /**
     * Stops the updates requested in onResume, and turns off the AMap location layer, while the
     * screen is not visible.
     */
    override fun onPause() {
        super.onPause()
        if (judgeIsChina()) {
            viewBinding.mapView.onPause()
            if (aMap != null) {
                aMap!!.isMyLocationEnabled = false
            }
        } else {
            if (isInitMap) {
                mGoogleApiClient?.removeLocationUpdates(mLocationCallback)
            }

        }
    }

    /**
     * Sends a stop (0) to a connected device so the sound ends when the screen closes, then
     * releases the active map.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        if (isConnected(false)) {
            val isBtBlue = Hawk.get("is_bt_blue", false)
            if (isBtBlue) {
                ZKSendDataUtil.findHeadphones(0)
            } else {
                if (freeFitDevice != null && freeFitDevice!!.isConnected) {
                    freeFitDevice!!.findHeadphones(0)
                }
            }
        }
        if (judgeIsChina()) {
            viewBinding.mapView.onDestroy()
            if (aMap != null) {
                aMap!!.clear()
                aMap = null
            }
        } else {
            mGoogleApiClient = null
        }
    }

    /**
     * Decided by the app language through LanguageUtil, not by the device's position.
     */
    private fun judgeIsChina(): Boolean {
        return LanguageUtil.getInstance().isChinese
    }

    /**
     * Needs a valid "lat--lng" value. With no name yet and a connection, it asks the FreeFitDevice
     * for its name; the reply arrives as an event that calls drawMarker again. The call is skipped
     * when freeFitDevice is null, as on the is_bt_blue route.
     */
    private fun drawMarker() {
        val gpsLan: String = Hawk.get("gps_lan", "")
        if (TextUtils.isEmpty(gpsLan)) {
            return
        }
        val gps = gpsLan.split("--")
        if (gps.size != 2) {
            return
        }
        val lat = gps[0]
        val lng = gps[1]

        if (blueName.isEmpty() && isConnected(false)) {
            freeFitDevice?.queryBlueName()
        }
        if (judgeIsChina()) {
            drawAMapMarker(lat, lng, blueName)
        } else {
            drawGoogleMarker(lat, lng, blueName)
        }
    }

    /**
     * Measures from the stored earphone position to the first two fields of WEATHER_DATA, which
     * must split into exactly three parts. AMapUtils returns meters and toInt truncates, so 152.7
     * shows as "152" followed by the unit_m string.
     */
    private fun calculateLineDistance() {
        val gpsLan: String = Hawk.get("gps_lan", "")
        if (TextUtils.isEmpty(gpsLan)) {
            return
        }

        val gps = gpsLan.split("--")
        if (gps.size != 2) {
            return
        }

        val cityLan:String = Hawk.get("WEATHER_DATA", "")
        val cityGps = cityLan.split("--")
        if (cityGps.size != 3) {
            return
        }

        val distance = AMapUtils.calculateLineDistance(
            com.amap.api.maps.model.LatLng(gps[0].toDouble(), gps[1].toDouble()),
            com.amap.api.maps.model.LatLng(cityGps[0].toDouble(), cityGps[1].toDouble())
        )
        viewBinding.findHeadphonesNaviDistanceTv.text = "${distance.toInt()} ${getString(R.string.unit_m)}"
    }

    /**
     * On Android Q and later the background-location list is checked instead; returns true only
     * when every permission in the list is granted. No request is made here.
     */
    private fun checkLocationPermission(): Boolean {
        var permissionList = PermissionUtil.getInstance().REQUIRED_PERMISSION_LOCATION
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissionList =
                PermissionUtil.getInstance().REQUIRED_PERMISSION_BACKGROUND_LOCATION
        }

        val deniedPermissions: MutableList<String> = ArrayList()
        for (permission in permissionList) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                deniedPermissions.add(permission)
            }
        }

        return deniedPermissions.isEmpty()
    }

    private var aMap: AMap? = null
    /**
     * Hides the compass and zoom controls, enables the my-location layer and caps zoom at 16.
     * Without permission it opens LocationActivity instead of applying the map style.
     */
    private fun initMap() {
        aMap = viewBinding.mapView.map
        val uiSettings = aMap!!.uiSettings
        uiSettings.isCompassEnabled = false
        aMap!!.isMyLocationEnabled = true
        aMap!!.maxZoomLevel = 16f

        if (checkLocationPermission()) {
            MapUtil.commonSingleMapStyle(aMap)
        } else {
            startActivity(Intent(this, LocationActivity::class.java))
        }
        uiSettings.isZoomControlsEnabled = false
    }

    /**
     * Needs both aMap and bitmap, so it does nothing until initMap and getBitmap have run; clear()
     * removes the previous marker so repeated calls leave one. The info window adapter is set and
     * shown only when a name exists.
     */
    private fun drawAMapMarker(lat: String, lng: String, blueName: String) {
        if (aMap != null && bitmap != null) {
            aMap!!.clear()
            val bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap)
            val option: MarkerOptions = MarkerOptions()
                .position(com.amap.api.maps.model.LatLng(lat.toDouble(), lng.toDouble()))
                .icon(bitmapDescriptor)
            if (blueName.isNotEmpty()) {
                option.title(blueName)
            }
            val marker = aMap!!.addMarker(option)

            if (blueName.isNotEmpty()) {
                aMap!!.setInfoWindowAdapter(object : AMap.InfoWindowAdapter {
                    override fun getInfoWindow(marker: Marker): View {
                        val view = LayoutInflater.from(this@FindHeadphonesActivity)
                            .inflate(R.layout.layout_marker_title, null)
                        view.findViewById<TextView>(R.id.tvTitle).text = marker.title
                        return view
                    }

                    override fun getInfoContents(marker: Marker): View? {
                        return null
                    }
                })
                marker?.showInfoWindow()
            }
        }
    }

    /**
     * Created in initGoogleMap and dropped in onDestroy; only the Google route uses it.
     */
    private var mGoogleApiClient: FusedLocationProviderClient? = null

    /**
     * Reuses a fragment already attached to R.id.map (for example after recreation), otherwise
     * adds a new one; the map is delivered asynchronously to the callback.
     */
    private fun createGoogleMap() {
        var mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance()
            supportFragmentManager.beginTransaction().replace(R.id.map, mapFragment).commit()
        }
        mapFragment.getMapAsync { googleMap ->
            mMap = googleMap
            initGoogleMap()
        }
    }

    private var mMap: GoogleMap? = null
    /**
     * Marks the map ready, zooms to 15 and creates the location client; without permission it
     * opens LocationActivity. The final drawMarker is needed because the one in initData ran
     * before mMap existed.
     */
    private fun initGoogleMap() {
        isInitMap = true
        mMap!!.uiSettings.isMyLocationButtonEnabled = false
        mMap!!.moveCamera(CameraUpdateFactory.zoomTo(15f))

        mGoogleApiClient = LocationServices.getFusedLocationProviderClient(this)
        if (checkLocationPermission()) {
            setLocation()
        } else {
            startActivity(Intent(this, LocationActivity::class.java))
        }

        drawMarker()
    }

    /**
     * Requests high-accuracy fixes every 5 s (3 s at the fastest) with a 0.1 m minimum
     * displacement, only when permission is granted and the map exists.
     */
    private fun setLocation() {
        if (checkLocationPermission() && mMap != null) {
            val locationRequest = LocationRequest()
            locationRequest.interval = 5000
            locationRequest.fastestInterval = 3000
            locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            locationRequest.smallestDisplacement = 0.1f
            mGoogleApiClient!!.requestLocationUpdates(locationRequest, mLocationCallback, null)
        }
    }

    /**
     * Drops empty results, fixes with non-positive accuracy, fixes worse than 100 m and the 0,0
     * point, then recentres the camera on the user at zoom 15.
     */
    private var mLocationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            if (locationResult.locations.isEmpty()) {
                return
            }

            val location = locationResult.lastLocation
            if (location == null || location.accuracy <= 0) {
                return
            }

            if (location.hasAccuracy()) {
                // Example: 150 m accuracy is logged and ignored; 30 m is used.
                if (location.accuracy > 100) {
                    println("定位精度太差：" + location.accuracy + "m")
                    return
                }

                val mLatitude = location.latitude
                val mLongitude = location.longitude

                if (mLatitude == 0.0 && mLongitude == 0.0) {
                    return
                }

                mMap!!.moveCamera(CameraUpdateFactory.zoomTo(15f))
                mMap!!.moveCamera(CameraUpdateFactory.newLatLng(LatLng(mLatitude, mLongitude)))
            }
        }
    }

    /**
     * Unlike the AMap version, the title is set even when empty and the info window is always
     * shown. Each redraw animates the camera to the marker at zoom 15.
     */
    private fun drawGoogleMarker(lat: String, lng: String, blueName: String) {
        if (mMap != null && bitmap != null) {
            mMap!!.clear()
            val bitmapDescriptor =
                com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(
                    bitmap!!
                )
            val marker =
                mMap!!.addMarker(
                    com.google.android.gms.maps.model.MarkerOptions()
                        .position(LatLng(lat.toDouble(), lng.toDouble()))
                        .icon(bitmapDescriptor)
                        .title(blueName)
                )

            val cameraPosition =
                CameraPosition.Builder()
                    .target(LatLng(lat.toDouble(), lng.toDouble()))
                    .zoom(15f)
                    .build()
            mMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))

            mMap!!.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
                override fun getInfoWindow(marker: com.google.android.gms.maps.model.Marker): View? {
                    val view = LayoutInflater.from(this@FindHeadphonesActivity)
                        .inflate(R.layout.layout_marker_title, null)
                    view.findViewById<TextView>(R.id.tvTitle).text = marker.title
                    return view
                }

                override fun getInfoContents(marker: com.google.android.gms.maps.model.Marker): View? {
                    return null
                }
            })
            marker?.showInfoWindow()
        }
    }
}
