/*
 * Runs a live workout screen that counts time, distance, pace or speed, steps, calories and heart
 * rate, and saves the session when the user ends it. Values come from two sources. With a paired
 * band connected, EventBus handlers receive the band's realtime packets and status replies, and
 * the band owns the clock. Otherwise a local one-second RxJava timer runs and the phone's location
 * fixes are turned into distance, pace, calories and steps. Both paths write the same fields
 * (intervalDistance, currentSecond, the point and heart-rate lists) and push them to an optional
 * SportRunData listener. initData must set sportBean before any realtime event arrives, because
 * the cycling checks dereference it with !!.
 */
package com.valrenor.freefit.module.sport

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import androidx.viewbinding.ViewBinding
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.model.LatLng
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.bluetoothlib.core.FirNewDeviceConstant
import com.valrenor.bluetoothlib.util.SPUtils
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.constant.JLSportType
import com.valrenor.freefit.base.constant.ZkSportType
import com.valrenor.freefit.base.constant.ZkSportType2
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityInMotionBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.device.ZKHeartRate
import com.valrenor.freefit.device.bean.FreeFitRealTimeDataPart1Bean
import com.valrenor.freefit.device.bean.FreeFitRealTimeDataPart2Bean
import com.valrenor.freefit.device.bean.FreeFitSportRecord
import com.valrenor.freefit.device.bean.FreeFitSupportFunction
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.map.SportRunData
import com.valrenor.freefit.module.me.view.util.StravaAuthManager
import com.valrenor.freefit.module.sport.map_location.LocationUtils
import com.valrenor.freefit.module.sport.presenter.InMotionPresenter
import com.valrenor.freefit.module.sport.view.InMotionView
import com.valrenor.freefit.net.bean.response.UserBaseInfo
import com.valrenor.freefit.utils.AMapUtil
import com.valrenor.freefit.utils.ByteUtil
import com.valrenor.freefit.utils.Constants
import com.valrenor.freefit.utils.DataUtils
import com.valrenor.freefit.utils.GCJ2WGSUtils
import com.valrenor.freefit.utils.LanguageUtil
import com.valrenor.freefit.utils.PermissionUtils
import com.valrenor.freefit.widget.SlideToUnlockView
import com.valrenor.freefit.widget.dialog.ChoiceDialog
import com.valrenor.freefit.widget.progress.CircleProgressView
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class InMotionActivity : BaseActivity<InMotionView, InMotionPresenter, ViewBinding>(), InMotionView,
    View.OnClickListener {
    /**
     * Filled by onUserInfoSuccess. Its weight and strideWidth drive the phone-based calorie and
     * step estimates. While it is null, a weight of 60 is used and steps are not updated.
     */
    private var userInfo: UserBaseInfo? = null
    private lateinit var viewBinding: ActivityInMotionBinding
    /**
     * True while the session counts. onBackPressed refuses to leave while it is set, and
     * drawSmoothLine only derives phone-based stats while it is set and no band is connected.
     */
    private var isRunning = true
    private var isContinue: Boolean = false
    /**
     * Track points in AMap coordinates, filled when the Chinese-language branch is taken. Phone
     * fixes also add a timestamp to latLngTimeList, but band points appended by onGpsInfo do not,
     * so the two lists can differ in length.
     */
    private val amapLatLngList = arrayListOf<com.amap.api.maps.model.LatLng>()

    //谷歌地图的坐标点
    private val googleLatLngList = arrayListOf<com.google.android.gms.maps.model.LatLng>()

    /**
     * Wall-clock milliseconds of each accepted phone fix, kept in step with whichever point list
     * initMapFragment grew.
     */
    private val latLngTimeList = arrayListOf<Long>()
    /**
     * Together with heartRateTimeList, a parallel pair of string lists. Each realtime part-one
     * event appends one reading and its millisecond timestamp, so index i of one list matches
     * index i of the other.
     */
    private val heartRateList = arrayListOf<String>()
    private val heartRateTimeList = arrayListOf<String>()
    /**
     * Starts as the sport bean's type and is overwritten by the band's sportModel on every
     * part-one event. It is saved as the record's sportType.
     */
    private var sportTypeNumber: Int = 0
    /**
     * Byte sent to the band in every startSport call. initData maps the bean type through a
     * per-device-family table. A value of -1 makes the session run offline, and stopSport then
     * sends nothing.
     */
    private var sportType = 0x1C.toByte()
    /**
     * Set by setType from the sport's display name. It stays 0 when no name matches.
     */
    private var gpsType: Byte = 0x0;
    private var device: FreeFitDevice? = null
    /**
     * Wall-clock millis taken in initData. The record stores it as startTime and, divided by 1000,
     * as aStartTime.
     */
    private var sportStartTime: Long = 0
    var sportPaceStr: String? = null
    /**
     * Step and calorie totals stored in the saved record. They are copied from the band on each
     * part-one event, or estimated from the phone track in setCurrentSportData.
     */
    private var intervalSteps = 0
    private var currentSteps: Int = 0
    private var currentCalories: Int = 0
    private var intervalCalories = 0
    private var sportBean: SportBean? = null
    /**
     * Last status passed to startSport. The pause button sends 2, continue sends 3, and both the
     * start path and stopSport use 1.
     */
    private var sportStatus: Int = 0
    /**
     * Elapsed session seconds. In offline mode the timer ticks set it; in online mode the band's
     * sportTime sets it. It feeds pace, speed, the 120-second save threshold and the record's
     * duringTime.
     */
    private var currentSecond: Long = 0
    var sportRealHeart = 0
    /**
     * Decided once in initData: true only when the band was connected, not isIenjoy, and the sport
     * type mapped. Phone-derived stats are only computed while it is false, or under isIenjoy.
     */
    private var isConnected: Boolean = false
    /**
     * Created hidden by initMapFragment once location permission is granted. showMap slides it
     * into view.
     */
    private var aMapFragment: AMapFragment? = null
    var mlocationClient: AMapLocationClient? = null
    var mLocationOption: AMapLocationClientOption? = null

    /**
     * Handle to the running timer. startTime overwrites it on subscribe without disposing the old
     * one, so every restart path calls closeTimer first.
     */
    private var mDisposable: Disposable? = null
    /**
     * Distance in the unit that display code divides by 1000 to get kilometres. It is set from the
     * band's packets or from the summed phone track.
     */
    private var intervalDistance: Float = 0f
    /**
     * Public listener for live values, meant to be attached from outside. This class only reads it
     * and clears it in onDestroy, and every push is skipped while it is null.
     */
    var sportRunData: SportRunData? = null
    private var freeFitSupportFunction: FreeFitSupportFunction? = null
    /**
     * Unit flag read from Hawk in initData, default true. Every display path multiplies by
     * Constants.MILE when it is false.
     */
    private var IS_METRIC: Boolean = false
    /**
     * Set when the location permission request is refused. onResume resets it.
     */
    private var mPermissionDenied = false


    /**
     * Applies the activity's own status-bar setup before deferring to the base class's decision.
     */
    override fun isImmersionBar(): Boolean {
        setStatusBar()
        return super.isImmersionBar()
    }

    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityInMotionBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): InMotionPresenter {
        return InMotionPresenter()
    }

    /**
     * Wires the controls and asks the presenter for the band's supported functions and the user
     * profile. Their results arrive later in the success callbacks, so fields filled there stay
     * null until then.
     */
    override fun initView() {
        viewBinding.rbStop.setOnClickListener(this)
        viewBinding.ivSportLock.setOnClickListener(this)
        viewBinding.rbContinue.setOnClickListener(this)
        viewBinding.ivMap.setOnClickListener(this)
        viewBinding.rlUnlockSport.setOnClickListener(this)
        mImmersionBar.statusBarDarkFont(false).init()
        mPresenter.getFreeFitSupportFunction()
        mPresenter.getUserInfo()
        // The end button is hold-to-confirm. Pressing starts the ring animation and lifting resets
        // it to zero, so only a hold long enough to reach 100 opens the dialog. Returning true
        // consumes every event, so the button never receives a plain click.
        viewBinding.rbEnd.setOnTouchListener { view, motionEvent ->
            when (motionEvent!!.action) {
                MotionEvent.ACTION_DOWN -> {
                    viewBinding.cpvEnd.startProgressAnimation()
                }

                MotionEvent.ACTION_UP -> {
                    viewBinding.cpvEnd.stopProgressAnimation()
                    viewBinding.cpvEnd.progress = 0f
                }
            }
            true
        }
        viewBinding.cpvEnd.setProgressViewUpdateListener(object :
            CircleProgressView.CircleProgressUpdateListener {
            override fun onCircleProgressUpdate(circleProgressView: View, progress: Float) {
                // Exact float comparison: the dialog opens only when the view reports precisely
                // 100.
                if (progress == 100f) {
                    showChoiceDialog()
                }
            }

            override fun onCircleProgressFinished(circleProgressView: View) {
                XLog.e("onCircleProgressFinished")
            }

            override fun onCircleProgressStart(view: View) {
            }
        })
        viewBinding.slideToUnlock.setCallBack(object : SlideToUnlockView.CallBack {
            override fun onSlide(distance: Int) {
                XLog.e("onSlide : $distance")
            }

            // Reverses what tapping ivSportLock does: the controls come back and the unlock slider
            // hides.
            override fun onUnlocked() {
                XLog.e("onUnlocked")
                viewBinding.rlBottomControl.visibility = VISIBLE
                viewBinding.rlUnlockSport.visibility = GONE
            }
        })
    }

    /**
     * Needs fine location. Without it the method requests permission with code 1 and returns, and
     * onRequestPermissionsResult calls back in on grant. With it, the method adds the map fragment
     * hidden into content_container and asks LocationUtils for fixes with a 2000 interval
     * argument. Each fix goes into one point list, and the whole list is handed to drawSmoothLine.
     * The list is chosen here by LanguageUtil.isInChina, while saving and band packets choose by
     * judgeIsChina, which reads isChinese.
     */
    private fun initMapFragment() {
        //检查权限状态
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // 如果没有权限，则向用户请求权限（可自定义请求码）
            PermissionUtils.requestPermission(this, 1, Manifest.permission.ACCESS_FINE_LOCATION, true);
            // Nothing is created yet. A later grant re-enters this method, and showMap also
            // retries it while the fragment is null.
            return
        }
        aMapFragment = AMapFragment()
        supportFragmentManager.beginTransaction().add(R.id.content_container, aMapFragment!!)
            .hide(aMapFragment!!).commit()
        val instance = LocationUtils.getInstance()!!
        instance.getLocation(this, false, 2000, object : LocationUtils.CallBack {
            override fun onLocationReceived(lat: Double, lng: Double, city: String?, address: String?) {
                // Fixes with a zero latitude or longitude are dropped.
                if (lat != 0.0 && lng != 0.0) {
                    // The timestamp is added only for accepted fixes, which keeps it index-aligned
                    // with the list that grows next.
                    latLngTimeList.add(System.currentTimeMillis())
                    if (LanguageUtil.getInstance().isInChina) {
                        amapLatLngList.add(LatLng(lat, lng))
                        drawSmoothLine(amapLatLngList)
                    } else {
                        googleLatLngList.add(com.google.android.gms.maps.model.LatLng(lat, lng))
                        drawSmoothLine2(googleLatLngList)
                    }
                }
            }
        })
    }

    /**
     * Reads the unit flag and the sport bean, then picks which panels to show by comparing the
     * sport's display name with localized strings. It maps the bean type to the byte the band
     * expects, finds the saved band by its MAC, and decides between online mode, where the band
     * drives the clock, and offline mode, where a local timer starts at 0.
     */
    override fun initData() {
        IS_METRIC = Hawk.get("IS_METRIC", true)
        intent?.let {
            sportBean = it.getParcelableExtra(SPORT_BEAN)
            sportBean?.let { bean ->
                val sportName = bean.sportName
                viewBinding.tvTitle.text = sportName
                // Outdoor running, walking and mountain sports get the map, distance, steps and
                // pace. Indoor running hides map and distance. Both cycling kinds show speed
                // without steps, with the map only outdoors. Every other name shows only calories
                // and heart rate. Matching is by the localized display name, so the bean's
                // sportName must equal the string resource exactly.
                if (TextUtils.equals(this.getString(R.string.outer_running), sportName)
                    || TextUtils.equals(this.getString(R.string.sport_walking), sportName)
                    || TextUtils.equals(this.getString(R.string.sport_mountain), sportName)
                ) {
                    initMapFragment()
                    viewBinding.tvDistance.visibility = VISIBLE
                    viewBinding.tvKilometre.visibility = VISIBLE
                    viewBinding.llStep.visibility = VISIBLE
                    viewBinding.llMatchSpeed.visibility = VISIBLE
                    viewBinding.llCalorie.visibility = VISIBLE
                    viewBinding.llHeartRate.visibility = VISIBLE
                    viewBinding.tvGPS.visibility = VISIBLE
                    viewBinding.ivMap.visibility = VISIBLE
                    viewBinding.tvSpeed.text = this.getString(R.string.pace)
                } else if (TextUtils.equals(this.getString(R.string.indoor_running), sportName)) {
                    viewBinding.tvGps.visibility = GONE
                    viewBinding.tvDistance.visibility = INVISIBLE
                    viewBinding.tvKilometre.visibility = INVISIBLE
                    viewBinding.llStep.visibility = VISIBLE
                    viewBinding.llMatchSpeed.visibility = VISIBLE
                    viewBinding.llCalorie.visibility = VISIBLE
                    viewBinding.llHeartRate.visibility = VISIBLE
                    viewBinding.tvGPS.visibility = GONE
                    viewBinding.ivMap.visibility = GONE
                    viewBinding.tvSpeed.text = this.getString(R.string.pace)
                } else if (TextUtils.equals(this.getString(R.string.outdoor_cycling), sportName)
                    || TextUtils.equals(this.getString(R.string.indoor_cycling), sportName)
                ) {
                    viewBinding.tvGps.visibility = GONE
                    viewBinding.tvDistance.visibility = VISIBLE
                    viewBinding.tvKilometre.visibility = VISIBLE
                    viewBinding.llStep.visibility = GONE
                    viewBinding.llMatchSpeed.visibility = VISIBLE
                    viewBinding.llCalorie.visibility = VISIBLE
                    viewBinding.llHeartRate.visibility = VISIBLE
                    if (TextUtils.equals(this.getString(R.string.outdoor_cycling), sportName)) {
                        viewBinding.tvGPS.visibility = VISIBLE
                        viewBinding.ivMap.visibility = VISIBLE
                    } else {
                        viewBinding.tvGPS.visibility = GONE
                        viewBinding.ivMap.visibility = GONE
                    }
                    viewBinding.tvSpeed.text = this.getString(R.string.speed)
                } else {
                    viewBinding.tvDistance.visibility = INVISIBLE
                    viewBinding.tvKilometre.visibility = INVISIBLE
                    viewBinding.llStep.visibility = GONE
                    viewBinding.llMatchSpeed.visibility = GONE
                    viewBinding.llCalorie.visibility = VISIBLE
                    viewBinding.llHeartRate.visibility = VISIBLE
                    viewBinding.tvGPS.visibility = GONE
                    viewBinding.ivMap.visibility = GONE
                    viewBinding.tvSpeed.text = this.getString(R.string.pace)
                }
                // A stored flag hides the heart-rate panel for every sport type.
                val sportNotHasHeart = Hawk.get("sport_not_has_heart", false)
                if (sportNotHasHeart) {
                    viewBinding.llHeartRate.visibility = GONE
                }
                // Runs inside the let, so the non-null assertions in setType hold here.
                setType()
                val deviceMode = Hawk.get("DEVICE_MODE", 0)
                sportTypeNumber = bean.type.toInt()
                // The ZK table is used when the stored device mode is ZK or the dial mode is 3.
                // Plate "00" then selects ZkSportType, and any other plate selects ZkSportType2.
                // JL mode uses JLSportType, and every other mode sends the bean type unchanged.
                val usesZkSportTable =
                    (deviceMode == FirNewDeviceConstant.DEVICE_ZK_MODE || Hawk.get(
                        "DEVICE_MODE_DIAL",
                        0
                    ) == 3)
                if (usesZkSportTable) {
                    sportType = if (SPUtils.getDevicePlate() == "00") {
                        ZkSportType.getSportType(bean.type)
                    } else {
                        ZkSportType2.getSportType(bean.type)
                    }
                } else {
                    if (deviceMode != null && deviceMode == FirNewDeviceConstant.DEVICE_JL_MODE) {
                        sportType = JLSportType.getSportType(bean.type)
                    } else {
                        sportType = bean.type.toByte()
                    }
                }
                Log.e(TAG, "onDataWrite    getSportType2： $sportType")
            }
        }
        // Any exception here, including a failed cast when no device matches the MAC, is swallowed
        // and leaves device null, which sends the session into offline mode below.
        val deviceMac = Hawk.get<String>("DEVICE")
        try {
            device =
                FirBluetoothManager.getInstance().getDevice(deviceMac) as FreeFitDevice
        } catch (e: Exception) {
            e.printStackTrace()
        }
        sportStartTime = System.currentTimeMillis()
        // A connected band that is not isIenjoy goes online, unless the type mapped to -1: then a
        // toast shows and a local timer starts from 0. No timer starts on the online path, because
        // tvDuring is then updated by part-one events. A missing or disconnected band runs offline
        // with a timer. isIenjoy also marks the status as started before falling into offline
        // mode.
        if (device != null && device!!.isConnected && !App.getInstance().isIenjoy) {
            if (sportType.toInt() == -1) {
                isConnected = false
                showToast(R.string.offlineSportTips)
                startTime(0)
                return
            }
            isConnected = true
            startGpsInfo()
        } else {
            if (App.getInstance().isIenjoy) {
                startGpsInfo()
            }
            isConnected = false
            showToast(R.string.offlineSportTips)
            startTime(0)
        }
    }


    private fun startGpsInfo() {
        // Only records status 1. Nothing is sent to the band here.
        sportStatus = 1
    }

    /**
     * Every branch is tested in turn, so a later match would overwrite an earlier one. A name that
     * matches none leaves gpsType at its previous value.
     */
    private fun setType() {
        if (TextUtils.equals(this.getString(R.string.sport_walking), sportBean!!.sportName)) {
            gpsType = 0x01
        }
        if (TextUtils.equals(this.getString(R.string.outer_running), sportBean!!.sportName)) {
            gpsType = 0x02
        }
        if (TextUtils.equals(this.getString(R.string.indoor_running), sportBean!!.sportName)) {
            gpsType = 0x03
        }
        if (TextUtils.equals(this.getString(R.string.outdoor_cycling), sportBean!!.sportName)) {
            gpsType = 0x04
        }
        if (TextUtils.equals(this.getString(R.string.indoor_cycling), sportBean!!.sportName)) {
            gpsType = 0x05
        }
        if (TextUtils.equals(this.getString(R.string.sport_mountain), sportBean!!.sportName)) {
            gpsType = 0x06
        }
        if (TextUtils.equals(this.getString(R.string.sport_rugby), sportBean!!.sportName)) {
            gpsType = 0x07
        }
        if (TextUtils.equals(this.getString(R.string.sport_rope_skipping), sportBean!!.sportName)) {
            gpsType = 0x08
        }
        if (TextUtils.equals(this.getString(R.string.sport_pingpang), sportBean!!.sportName)) {
            gpsType = 0x09
        }

        if (TextUtils.equals(this.getString(R.string.sport_basketball), sportBean!!.sportName)) {
            gpsType = 0x10
        }
        if (TextUtils.equals(this.getString(R.string.sport_football), sportBean!!.sportName)) {
            gpsType = 0x11
        }
        if (TextUtils.equals(this.getString(R.string.sport_baseball), sportBean!!.sportName)) {
            gpsType = 0x12
        }
        if (TextUtils.equals(this.getString(R.string.sport_dancing), sportBean!!.sportName)) {
            gpsType = 0x13
        }

        if (TextUtils.equals(this.getString(R.string.sport_yoga), sportBean!!.sportName)) {
            gpsType = 0x14
        }
        if (TextUtils.equals(this.getString(R.string.sport_badminton), sportBean!!.sportName)) {
            gpsType = 0x15
        }
        if (TextUtils.equals(this.getString(R.string.sport_tennis), sportBean!!.sportName)) {
            gpsType = 0x16
        }
        if (TextUtils.equals(this.getString(R.string.sport_other), sportBean!!.sportName)) {
            gpsType = 0x17
        }
    }

    /**
     * Confirms ending the session. Under 120 seconds the notice carries a second explanatory line;
     * from 120 seconds on it is the plain stop notice. The define button resumes and the cancel
     * button stops and decides whether to save.
     */
    fun showChoiceDialog() {
        Log.e(
            TAG,
            "showChoiceDialog--intervalDistance:$intervalDistance--currentSecond:$currentSecond--sportStartTime:$sportStartTime"
        )
        var notice = """
             ${this.getString(R.string.stop_sport_notice)}
             ${this.getString(R.string.sportNoticeDes)}
             """.trimIndent()
        var s1 = this.resources.getString(R.string.stop_sport_notice)
        if (currentSecond >= 120) {
            notice = this.getString(R.string.stop_sport_notice)
        }

        // Skips showing the dialog once the activity is finishing, because a window cannot be
        // attached to a closing activity.
        if (!isFinishing) {
            val build: ChoiceDialog = ChoiceDialog.Builder(this)
                .setTitle("")
                .setCancel(
                    this.resources.getString(R.string.stop)
                )
                .setDefine(
                    this
                        .resources.getString(R.string.continue_sport)
                )
                .setContent(notice)
                .setListener(
                    object :
                        ChoiceDialog.OnChoiceListener {
                        // Resume. Online, only status 3 is sent, and the UI flips when the band's
                        // status event comes back. Offline, the timer restarts from currentSecond
                        // so elapsed time continues rather than resetting.
                        override fun onDefineClick() {
                            closeTimer()
                            sportStatus = 3
                            if (device != null && device!!.isConnected && !App.getInstance().isIenjoy) {
                                device!!.startSport(sportType, sportStatus)
                            } else {
                                startTime(currentSecond)
                                viewBinding.llPause.visibility = VISIBLE
                                viewBinding.llGoOnAndStop.visibility = GONE
                                isRunning = true
                                isContinue = true
                            }
                        }

                        // Stop. After telling the band, ZK-family sessions save only from 120
                        // seconds on, and other sessions only from 0.1 km on: an intervalDistance
                        // of 80 gives 0.08 and simply finishes, while 150 gives 0.15 and saves.
                        override fun onCancelClick() {
                            isRunning = false
                            isContinue = false
                            stopSport()
                            // The dial-mode lookup happens only for non-ZK devices, so dialMode
                            // stays null when the band itself is in ZK mode.
                            val isZkDevice = (device != null && device!!.deviceMode == FirNewDeviceConstant.DEVICE_ZK_MODE)
                            val dialMode: Int? = if (isZkDevice) {
                                null
                            } else {
                                Hawk.get<Int>("DEVICE_MODE_DIAL", 0)
                            }
                            if (isZkDevice || dialMode == 3) {
                                if (currentSecond < 120) {
                                    finish()
                                } else {
                                    saveSportDataInDB("", 0)
                                }
                            } else {
                                if (intervalDistance / 1000 < 0.1f) {
                                    finish()
                                } else {
                                    saveSportDataInDB("", 0)
                                }
                            }
                            // A session that began online but whose band has since vanished or
                            // disconnected is closed here as well, after any save above has
                            // started.
                            if (isConnected && (device == null || !device!!.isConnected)) {
                                finish()
                            }
                        }
                    }).build()
            build.show()
        }
    }

    /**
     * Does nothing without a device object. With a device, it sends status 1 unless the sport type
     * mapped to -1.
     */
    private fun stopSport() {
        if (device != null) {
            sportStatus = 1
            if (sportType.toInt() == -1) {
                return
            }
            device!!.startSport(sportType, sportStatus)
        }
    }

    /**
     * Builds a sport record from the in-memory session. The parameters s and avgHeartRate come in
     * as "" and 0 from the dialog, so the record's avgHeartRate is only set when a caller passes a
     * non-zero value.
     */
    private fun saveSportDataInDB(s: String, avgHeartRate: Int) {
        try {
            var sportRecord = FreeFitSportRecord()
            // Falls back to user id 1 when none is stored.
            sportRecord.userId = Hawk.get("USER_ID", 1L)!!
            sportRecord.duringTime = currentSecond
            sportRecord.startTime = sportStartTime
            sportRecord.aStartTime = sportStartTime / 1000
            sportRecord.steps = intervalSteps
            // The track list is chosen with judgeIsChina. An empty list leaves the record's point
            // field unset.
            if (judgeIsChina()) {
                if (amapLatLngList.size > 0) {
                    val s1 = SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss").format(
                        Date(
                            System.currentTimeMillis()
                        )
                    );
                    sportRecord.latLngList = amapLatLngList
                }
            } else {
                if (googleLatLngList.size > 0) {
                    val s1 = SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss").format(
                        Date(
                            System.currentTimeMillis()
                        )
                    );
                    sportRecord.latLngList2 = googleLatLngList
                }
            }
            // Same ZK-family test as the dialog's: the band is in ZK mode or the stored dial mode
            // is 3.
            val isZkDeviceMode =
                (device != null && device!!.deviceMode == FirNewDeviceConstant.DEVICE_ZK_MODE) || Hawk.get(
                    "DEVICE_MODE_DIAL",
                    0
                ) == 3

            // Non-ZK sessions keep the heart readings collected from part-one events as they are.
            // A zero average argument leaves the record's default.
            if (!isZkDeviceMode) {
                if (avgHeartRate != 0) {
                    sportRecord.avgHeartRate = avgHeartRate
                }
                if (heartRateList.size > 0) {
                    sportRecord.heartRateList = heartRateList
                }
                if (heartRateTimeList.size > 0) {
                    sportRecord.heartRateTimeList = heartRateTimeList
                }
            } else {
                // ZK sessions get a heart series generated by ZKHeartRate from distance, duration
                // and sport number. Its first entry is replaced with the last live reading, which
                // also becomes the average. If the generated list is empty, removeAt throws and
                // the outer catch abandons the whole save, including the finish calls.
                val heartRate: MutableList<String> = ZKHeartRate.getInstance().createHeartRate(
                    intervalDistance,
                    sportRecord.duringTime,
                    sportTypeNumber
                )
                heartRate.removeAt(0)
                heartRate.add(0, sportRealHeart.toString() + "")
                sportRecord.avgHeartRate = sportRealHeart
                Log.d(
                    TAG,
                    "heartRate1:$heartRate---runTime:${sportRecord.duringTime}---sportModel:${sportRecord.sportType}"
                )
                if (heartRate.size > 0) {
                    sportRecord.heartRateList = heartRate
                }

                //存储心率时间 点
                val heartRateTimeList: MutableList<String> =
                    ZKHeartRate.getInstance().createHeartRateTimeList(
                        intervalDistance,
                        sportRecord.duringTime,
                        heartRate.size
                    )
                if (heartRateTimeList.size > 0) {
                    sportRecord.heartRateTimeList = heartRateTimeList
                }
            }

            sportRecord.deviceMac = Hawk.get<String>("DEVICE", "")
            sportRecord.sportType = sportTypeNumber
            sportRecord.calories = intervalCalories
            sportRecord.pace = sportPaceStr
            // Year and month come from the session start in the device's default time zone.
            val date = Date(sportStartTime)
            val calendar = Calendar.getInstance()
            calendar.time = date
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH] + 1
            val day = calendar[Calendar.DAY_OF_MONTH]
            sportRecord.year = year
            sportRecord.month = month
            Log.e(
                TAG, "保存运动数据--运动时长:" + getTimeStr(currentSecond) + "--步数 :" + intervalSteps + " --公里数:" + String.format(
                    "%.2f",
                    intervalDistance / 1000
                )
            )
            sportRecord.distance = (intervalDistance)
            // Speed in km/h with two decimals. For example, a distance of 3000 over 1800 seconds
            // gives 3 / 0.5 = "6.00". It is skipped at zero seconds.
            if (currentSecond > 0) {
                sportRecord.speed =
                    String.format("%.2f", intervalDistance / 1000 / (currentSecond / 3600f))
            }
            Log.e(
                "showChoiceDialog2",
                "intervalDistance:" + intervalDistance
                        + "--currentSecond:" + currentSecond

                        + "--Speed:" + intervalDistance / 1000 / (currentSecond / 3600f)
                        + "--Speed:" + intervalDistance / currentSecond
            )

            // When a band is connected, or under isIenjoy, this record is not saved. The band is
            // asked for its history after one second and the screen closes. Otherwise the
            // presenter saves the record, and onSaveSportDataSuccess or onSaveSportDataFail closes
            // the screen.
            if ((device != null && device!!.isConnected) || App.getInstance().isIenjoy) {
                Handler(Looper.getMainLooper()).postDelayed({
                    device?.queryHistorySportData()
                    finish()
                }, 1000)
            } else {
                mPresenter.saveSportData(sportRecord)
            }

            //process  strava
            val heartRatePoints = ArrayList<StravaAuthManager.HeartRatePoint>()
            for (j in heartRateList.indices) {
                heartRatePoints.add(
                    StravaAuthManager.HeartRatePoint(
                        heartRateTimeList.get(j).toLong(),
                        heartRateList.get(j).toInt()
                    )
                )
            }
            val gpsPoints = getGpsPoints()
            println("chong----------heartRatePoints.size==" + heartRatePoints.size + "--" + gpsPoints.size)
            // The export runs on both branches above, so it happens whether or not the record was
            // saved locally, and its result goes to the presenter for upload.
            val gpxFile = StravaAuthManager.createGpxFileBlocking(
                this,
                heartRatePoints,
                gpsPoints,
                sportBean!!.sportName,
                sportStartTime,
                currentSecond.toInt(), intervalDistance.toInt()
            )
            mPresenter.uploadSportFile(gpxFile)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Pairs each timestamp with the point at the same index in whichever list has exactly as many
     * entries, checking the AMap list first. Ten phone fixes with ten timestamps give ten points.
     * If band points were appended so that neither list matches, the result is empty.
     */
    private fun getGpsPoints(): MutableList<StravaAuthManager.GpsPoint> {
        val gpsPoints = arrayListOf<StravaAuthManager.GpsPoint>()
        for (j in latLngTimeList.indices) {
            if (amapLatLngList.isNotEmpty() && amapLatLngList.size == latLngTimeList.size) {
                gpsPoints.add(
                    StravaAuthManager.GpsPoint(
                        latLngTimeList.get(j),
                        amapLatLngList[j].latitude,
                        amapLatLngList[j].longitude
                    )
                )
            } else if (googleLatLngList.isNotEmpty() && googleLatLngList.size == latLngTimeList.size) {
                gpsPoints.add(
                    StravaAuthManager.GpsPoint(
                        latLngTimeList.get(j),
                        googleLatLngList[j].latitude,
                        googleLatLngList[j].longitude
                    )
                )
            }

        }
        return gpsPoints;
    }

    /**
     * Registers for the band events handled below. onDestroy unregisters, and each handler runs on
     * the main thread.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this@InMotionActivity)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the unit label each time the screen returns to the foreground.
        viewBinding.tvKilometre.text = this.getString(if (IS_METRIC) R.string.miles else R.string.mile)
        if (!judgeIsChina()) {
            if (mPermissionDenied) {
                mPermissionDenied = false;
            }
        }
    }

    /**
     * Clears the listener, stops the timer, unregisters from EventBus and stops the shared
     * LocationUtils instance, which would otherwise keep delivering fixes after the screen is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        sportRunData = null
        closeTimer()
        EventBus.getDefault().unregister(this@InMotionActivity)
        val instance = LocationUtils.getInstance()!!
        instance.stopLocation()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Pause. Any device object receives status 2. The local pause runs only when there is
            // no device, it is disconnected, or isIenjoy is set. A connected band's reply reaches
            // onStartSportRes or onSportStatus, which update the UI.
            R.id.rb_stop -> {
                if (device != null) {
                    sportStatus = 2
                    device!!.startSport(sportType, sportStatus)
                }
                if (device == null || !device!!.isConnected || App.getInstance().isIenjoy) {
                    closeTimer()
                    isRunning = false
                    isContinue = false
                    viewBinding.llGoOnAndStop.visibility = VISIBLE
                    viewBinding.llPause.visibility = GONE
                }
            }
            R.id.ivSportLock -> {
                viewBinding.rlUnlockSport.visibility = VISIBLE
                viewBinding.rlBottomControl.visibility = GONE
            }
            // Continue mirrors pause. Offline, the timer restarts from currentSecond so the
            // duration carries on.
            R.id.rb_continue -> {
                if (device != null) {
                    sportStatus = 3
                    device!!.startSport(sportType, sportStatus)
                }
                if (device == null || !device!!.isConnected || App.getInstance().isIenjoy) {
                    startTime(currentSecond)
                    isContinue = true
                    isRunning = true
                    viewBinding.llGoOnAndStop.visibility = GONE
                    viewBinding.llPause.visibility = VISIBLE
                }
            }
            R.id.ivMap -> {
                showMap()
            }
        }
    }

    /**
     * The first tap with no fragment, because permission was missing or the sport is indoor, only
     * runs initMapFragment, which adds the fragment hidden. A later tap slides it in and pushes
     * the currently displayed values into the listener.
     */
    private fun showMap() {
        if (aMapFragment == null) {
            initMapFragment()
        } else {
            val transaction: FragmentTransaction =
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_up, R.anim.slide_exit_up)
            transaction.show(aMapFragment!!).commit()
            sportRunData?.let {
                it.onDistance(viewBinding.tvDistance.text.toString(), IS_METRIC)
                try {
                    // The steps text may be empty or hold non-digits, in which case 0 is sent.
                    it.onSteps(Integer.parseInt(viewBinding.tvSteps.text.toString()))
                } catch (e: NumberFormatException) {
                    it.onSteps(0)
                }
                it.onPace(viewBinding.tvSteps2.text.toString(), IS_METRIC)
                it.onCalories(viewBinding.tvCalorie.text.toString())
            }
        }
    }

    /**
     * Back never leaves directly: while running it only shows a toast, and once paused it opens
     * the stop dialog.
     */
    override fun onBackPressed() {
        if (isRunning) {
            showToast(R.string.please_stop_sport)
        } else {
            showChoiceDialog()
        }
    }

    /**
     * Formats seconds as HH:MM:SS with zero padding. 3725 gives 01:02:05. Hours are not wrapped,
     * so 360000 seconds gives 100:00:00.
     */
    private fun getTimeStr(seconds: Long): String {
        val escSeconds = seconds % 60
        val min = seconds / 60
        val escMin = min % 60
        val hours = min / 60
        var minString = escMin.toString() + ""
        minString = if (escMin < 10) "0$minString" else minString
        var hourString = hours.toString() + ""
        hourString = if (hours < 10) "0$hourString" else hourString
        var secondString = escSeconds.toString() + ""
        secondString = if (escSeconds < 10) "0$secondString" else secondString
        return "$hourString:$minString:$secondString"
    }

    /**
     * Emits 0, 1, 2 and so on once a second from subscription, shifted by startSecond so a resume
     * continues. With startSecond 125 the first tick shows 00:02:05. Ticks are produced on the io
     * scheduler and handled on the main thread.
     */
    fun startTime(startSecond: Long) {
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .map { aLong -> aLong + startSecond }
            .subscribeOn(Schedulers.io())
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    mDisposable = d
                }

                // Errors are ignored, so a failing timer just stops updating the display.
                override fun onError(e: Throwable) {}
                override fun onComplete() {
                    closeTimer()
                }

                override fun onNext(aLong: Long) {
                    Log.d("Timer", aLong.toString() + "")
                    currentSecond = aLong
                    // Pace is shown only after more than 10 distance units. 600 seconds over 2000
                    // gives 600 / 2.0 = 300 s per km, shown as 5'0". Seconds are not padded, so
                    // 305 shows 5'5".
                    if (intervalDistance > 10) {
                        val intervalSecond = (aLong / (intervalDistance / 1000.0)).toInt()
                        XLog.e("startTime---value =$aLong")
                        XLog.e("startTime---value =$intervalDistance")
                        val isCycling: Boolean = (TextUtils.equals(
                            this@InMotionActivity.getString(R.string.outdoor_cycling),
                            sportBean!!.sportName
                        )) || (TextUtils.equals(
                            this@InMotionActivity.getString(R.string.indoor_cycling),
                            sportBean!!.sportName
                        ))
                        if (!isCycling) {
                            viewBinding.tvSteps2.text =
                                "${intervalSecond / 60}'${intervalSecond % 60}\""
                        } else {

                            // km/h  速度
                            var speed = "chong---------speed==" + (intervalDistance * 36 / (currentSecond * 10))
                            println(speed)
                            if (IS_METRIC) {
                                viewBinding.tvSteps2.text =
                                    String.format(
                                        "%.2f",
                                        intervalDistance * 36 / (currentSecond * 10)
                                    ) + "km/h"
                            } else {
                                viewBinding.tvSteps2.text =
                                    String.format(
                                        "%.2f",
                                        intervalDistance * 36 / (currentSecond * 10) * Constants.MILE
                                    ) + "mi/h"
                            }
                        }
                    }
                    viewBinding.tvDuring.text = getTimeStr(aLong)
                    if (sportRunData != null) {
                        sportRunData!!.onTime(getTimeStr(aLong))
                    }
                }
            })
    }

    /**
     * Safe to call repeatedly: it disposes the handle only if one is held and then forgets it.
     */
    fun closeTimer() {
        if (mDisposable != null) {
            mDisposable!!.dispose()
            mDisposable = null
        }
    }

    /**
     * Band reply to a start, pause or resume command. 2 stops the local timer and shows the resume
     * and stop buttons, 3 shows the pause button again, and other values are ignored. Resuming
     * does not restart the local timer, because online time comes from part-one events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartSportRes(onStartSportRes: EventManager.OnSportStatusM) {
        Log.e(TAG, "Receive data :9D ---OnSportStatusM----------onStartSportRes =" + sportStatus)
        when (onStartSportRes.status) {
            2 -> {
                if (device != null) {
                    sportStatus = 2
                }
                closeTimer()
                isRunning = false
                isContinue = false
                viewBinding.llGoOnAndStop.visibility = VISIBLE
                viewBinding.llPause.visibility = GONE
            }
            3 -> {
                if (device != null) {
                    sportStatus = 3
                }
                isContinue = true
                isRunning = true
                viewBinding.llGoOnAndStop.visibility = GONE
                viewBinding.llPause.visibility = VISIBLE
            }
        }
    }

    /**
     * Status pushed by the band itself. 2 and 3 act as in onStartSportRes, and 4 closes the screen
     * without saving anything from this side.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSportStatus(onSportStatus: EventManager.OnSportStatus) {
        Log.e(
            TAG,
            "Receive data :9B ---onSportStatus----------sportStatus =" + onSportStatus.sportStatus
        )
        when (onSportStatus.sportStatus) {
            3 -> {
                isContinue = true
                isRunning = true
                viewBinding.llGoOnAndStop.visibility = GONE
                viewBinding.llPause.visibility = VISIBLE
            }
            2 -> {
                closeTimer()
                isRunning = false
                isContinue = false
                viewBinding.llGoOnAndStop.visibility = VISIBLE
                viewBinding.llPause.visibility = GONE
            }
            4 -> {
                isRunning = false
                isContinue = false
                finish()
            }
        }
    }

    /**
     * 实时更新第一部分运动数据
     * @param onFreeFitRealTimeDataPart1Bean 第一部分运动数据JavaBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFreeFitRealTimeDataPart1Bean(onFreeFitRealTimeDataPart1Bean: EventManager.OnFreeFitRealTimeDataPart1Bean) {
        // The main data path while online. Each packet overwrites the sport number, heart rate,
        // calories, steps, distance and elapsed seconds, and appends one heart reading with the
        // current time. It then refreshes the panels and the listener.
        val freeFitRealTimeDataPart1Bean: FreeFitRealTimeDataPart1Bean =
            onFreeFitRealTimeDataPart1Bean.freeFitRealTimeDataPart1Bean
        sportTypeNumber = freeFitRealTimeDataPart1Bean.sportModel
        val runTime: Int = freeFitRealTimeDataPart1Bean.sportTime
        sportRealHeart = freeFitRealTimeDataPart1Bean.realTimeHeart
        currentCalories = freeFitRealTimeDataPart1Bean.sportCalorie
        currentSteps = freeFitRealTimeDataPart1Bean.sportSteps
        heartRateList.add(sportRealHeart.toString() + "")
        heartRateTimeList.add("" + Calendar.getInstance().getTimeInMillis())
        // The band's distance is divided by 10 before use. A raw value of 12345 becomes 1234 here,
        // and 1234 / 1000 is then formatted as kilometres.
        val sportDistance = freeFitRealTimeDataPart1Bean.sportDistance / 10
        intervalSteps = currentSteps
        intervalCalories = currentCalories
        viewBinding.tvSteps.text = "" + currentSteps
        viewBinding.tvCalorie.text =
            "" + freeFitRealTimeDataPart1Bean.sportCalorie + this.getString(R.string.unit_calorie)
        intervalDistance = sportDistance.toFloat()
        viewBinding.tvDistance.text = if (IS_METRIC)
            DataUtils.fixWeiDateNew(sportDistance.toFloat() / 1000)
        else
            DataUtils.fixWeiDateNew(sportDistance.toFloat() / 1000 * Constants.MILE)
        viewBinding.tvDuring.text = getTimeStr(runTime.toLong())
        currentSecond = runTime.toLong()
        val isCycling: Boolean = (TextUtils.equals(
            this@InMotionActivity.getString(R.string.outdoor_cycling),
            sportBean!!.sportName
        ) ||
                TextUtils.equals(
                    this@InMotionActivity.getString(R.string.indoor_cycling),
                    sportBean!!.sportName
                ))
        if (isCycling) {
            // Nested if/else: zero seconds shows 0 in the chosen unit. Otherwise speed is distance
            // / seconds * 3.6, so 1200 over 240 seconds gives 18.00km/h.
            if (currentSecond == 0L) if (IS_METRIC) viewBinding.tvSteps2.text = "0km/h" else viewBinding.tvSteps2.text =
                "0mi/h" else if (IS_METRIC) {
                viewBinding.tvSteps2.text =
                    String.format(
                        "%.2f",
                        intervalDistance / currentSecond * 3.6f
                    ) + "km/h"
            } else viewBinding.tvSteps2.text =
                String.format(
                    "%.2f",
                    intervalDistance / currentSecond * 3.6f * Constants.MILE
                ) + "mi/h"
        }
        Log.e(TAG, "更新运动中心率---sportRealHeart:$sportRealHeart")
        Log.e(TAG, "更新运动中距离---sportDistance:$sportDistance")
        viewBinding.tvHeartRate.text = "" + sportRealHeart + "bpm"
        if (sportRunData != null) {
            sportRunData!!.onSteps(intervalSteps)
            sportRunData!!.onCalories(currentCalories.toString() + "")
            sportRunData!!.onHeartRate(sportRealHeart)
            sportRunData!!.onDistance(
                if (IS_METRIC) ("" + DataUtils.fixWeiDate((sportDistance.toFloat() / 1000).toDouble(), 2))
                else ("" + DataUtils.fixWeiDate(sportDistance.toFloat() / 1000 * Constants.MILE, 2)),
                IS_METRIC
            )
            sportRunData!!.onPace(viewBinding.tvSteps2.text.toString(), IS_METRIC)
            sportRunData!!.onTime(getTimeStr(runTime.toLong()))
        }
    }

    /**
     * 实时更新第二部分运动数据
     * @param onFreeFitRealTimeDataPart2Bean 第二部分运动数据JavaBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFreeFitRealTimeDataPart2Bean(onFreeFitRealTimeDataPart2Bean: EventManager.OnFreeFitRealTimeDataPart2Bean) {
        // Only pace is used. It arrives in seconds and is shown as minutes and seconds: 330 gives
        // 5'30". The display stays 0'0" until some distance has been recorded. Cycling sessions
        // ignore this packet because their speed comes from part-one events.
        val freeFitRealTimeDataPart2Bean: FreeFitRealTimeDataPart2Bean =
            onFreeFitRealTimeDataPart2Bean.freeFitRealTimeDataPart2Bean
        val sportPace = freeFitRealTimeDataPart2Bean.sportPace
        val sportSpeed = freeFitRealTimeDataPart2Bean.sportSpeed
        val isCycling: Boolean = (TextUtils.equals(
            this@InMotionActivity.getString(R.string.outdoor_cycling),
            sportBean!!.sportName
        ) ||
                TextUtils.equals(
                    this@InMotionActivity.getString(R.string.indoor_cycling),
                    sportBean!!.sportName
                ))
        if (!isCycling) {
            sportPaceStr = "${sportPace / 60}'${sportPace % 60}\""
            if (intervalDistance == 0f) viewBinding.tvSteps2.text = "0'0\"" else viewBinding.tvSteps2.text =
                sportPaceStr
        }
    }

    /**
     * Picks the map flavour and coordinate lists by LanguageUtil's isChinese flag.
     */
    private fun judgeIsChina(): Boolean {
        return LanguageUtil.getInstance().isChinese
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRealTimeSportOverData(realTimeSportOverData: EventManager.RealTimeSportOverData?) {
        // A band-side record stored in Hawk under "freeFitSportRecord". With none stored, or with
        // no phone points to attach, the screen closes without saving here.
        val freeFitSportRecord: FreeFitSportRecord? = Hawk.get("freeFitSportRecord")
        if (freeFitSportRecord == null) {
            finish()
            return
        }

        if (judgeIsChina()) {
            if (amapLatLngList.size > 0) {
                freeFitSportRecord.latLngList = amapLatLngList
                // The save waits one second. Observable.timer runs on RxJava's computation
                // scheduler by default, so saveSportData is called off the main thread.
                Observable.timer(1, TimeUnit.SECONDS).subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onError(e: Throwable) {}
                    override fun onComplete() {
                        Log.d(
                            "showChoiceDialog3",
                            "intervalDistance:$intervalDistance--currentSecond:$currentSecond--sportStartTime:$sportStartTime"
                        )
                        mPresenter.saveSportData(freeFitSportRecord)
                    }

                    override fun onNext(aLong: Long) {}
                })
            } else {
                finish()
            }
        } else {
            if (googleLatLngList.size > 0) {
                freeFitSportRecord.latLngList2 = googleLatLngList
                Observable.timer(1, TimeUnit.SECONDS).subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onError(e: Throwable) {}
                    override fun onComplete() {
                        Log.d(
                            "showChoiceDialog4",
                            "intervalDistance:$intervalDistance--currentSecond:$currentSecond--sportStartTime:$sportStartTime"
                        )
                        mPresenter.saveSportData(freeFitSportRecord)
                    }

                    override fun onNext(aLong: Long) {}
                })
            } else {
                finish()
            }

        }
    }

    /**
     * Decodes a band GPS packet into the coordinate type for the current language. Points are
     * appended to the track only while a listener is attached; without one, the decoded points are
     * dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGpsInfo(onGPSInfoReceived: EventManager.OnGPSInfoReceived) {
        val data = onGPSInfoReceived.data
        val sportRunData = sportRunData
        if (judgeIsChina()) {
            val blePoint = getBlePoint(data)
            if (blePoint != null && !blePoint.isEmpty() && sportRunData != null) {
                amapLatLngList.addAll(blePoint)
                sportRunData.onPointList(blePoint, true)
            }
        } else {
            val blePoint = getBlePoint2(data)
            if (blePoint != null && !blePoint.isEmpty() && sportRunData != null) {
                googleLatLngList.addAll(blePoint)
                sportRunData.onGooglePointList(blePoint, true)
            }
        }
    }

    /**
     * 接受手环的回传的方法
     */
    private fun getBlePoint(onGPSInfoReceivedData: ByteArray): List<LatLng>? {
        try {
            var datasize: Int
            datasize = ByteUtil.byteToHex(onGPSInfoReceivedData[3]).toInt(16)
            if (datasize > 0) {
                //用一个list 存放解析得到的坐标点
                val blePointList: MutableList<LatLng> = ArrayList<LatLng>()
                //开始解析定位的的坐标点
                //第一个点 是latlng类型
                val i = 8
                var lat : Double
                var lng : Double
                run {
                    var latByt: ByteArray = ByteArray(4)
                    latByt[0] = onGPSInfoReceivedData[i + 0]
                    latByt[1] = onGPSInfoReceivedData[i + 1]
                    latByt[2] = onGPSInfoReceivedData[i + 2]
                    latByt[3] = onGPSInfoReceivedData[i + 3]
                    if (onGPSInfoReceivedData[i + 0].toInt() and 0x80 == 0x80) { //第八位为1，后7位为实际值 Byte有符号
                        latByt[0] = (onGPSInfoReceivedData[i + 0].toInt() and 0x7f).toByte()
                        val string = ByteUtil.bytesToHexSegment(latByt).replace(" ", "")
                        XLog.e("")
                        // Example of the arithmetic: field bytes 00 0F 42 40 read as 1000000, and
                        // dividing by 600000 gives 1.6667. With the top bit set, the same
                        // magnitude is negated.
                        lat = -(string.toInt(16).toDouble() / 600000)
                    } else {
                        val string = ByteUtil.bytesToHexSegment(latByt).replace(" ", "")
                        XLog.e("")
                        lat = string.toInt(16).toDouble() / 600000
                    }


                    var lngByt: ByteArray = ByteArray(4)
                    lngByt[0] = onGPSInfoReceivedData[i + 4]
                    lngByt[1] = onGPSInfoReceivedData[i + 5]
                    lngByt[2] = onGPSInfoReceivedData[i + 6]
                    lngByt[3] = onGPSInfoReceivedData[i + 7]
                    if (onGPSInfoReceivedData[i + 4].toInt() and 0x80 == 0x80) { //第八位为1，后7位为实际值 Byte有符号
                        lngByt[0] = (onGPSInfoReceivedData[i + 4].toInt() and 0x7f).toByte()
                        val string = ByteUtil.bytesToHexSegment(lngByt).replace(" ", "")
                        XLog.e("")
                        lng = -(string.toInt(16).toDouble() / 600000)
                    } else {
                        val string = ByteUtil.bytesToHexSegment(lngByt).replace(" ", "")
                        XLog.e("")
                        lng = string.toInt(16).toDouble() / 600000
                    }
                    // A first point with a zero coordinate is not added. The delta loop below then
                    // has no previous point to read, throws, and the catch drops the whole packet.
                    if (lng != 0.0 && lat != 0.0) {
                        blePointList.add(LatLng(lat, lng))
                    }
                    Log.e(TAG, "运动定位： 经度:$lng" + "   纬度:$lat")
                }

                if (datasize > 1) { //有偏移点数据
                    //开始解析
                    var lastIndex = 16
                    for (x in 0 until datasize - 1) {
                        // Stops when fewer than 5 bytes remain, so a short packet yields fewer
                        // points than the count claims.
                        if (onGPSInfoReceivedData.size - lastIndex < 5) {
                            break
                        }
                        //上次的坐标点
                        val lastPoint: LatLng = blePointList[blePointList.size - 1]
                        val string = "" + onGPSInfoReceivedData[lastIndex + 0].toInt()
                        val `val` = string.toInt(10)
                        //数据解析 每一个字段的数据，先对Byte 进行十六进制转换 转换完后 转十进制
                        // X  经纬度 Y
                        //十进制 有可能为负数和  正数
                        val latByt = byteArrayOf(
                            onGPSInfoReceivedData[lastIndex + 1], onGPSInfoReceivedData[lastIndex + 2]
                        )
                        val lat: Double
                        // Delta example: bytes 80 64 have the top bit set, are masked to 00 64 =
                        // 100, and move the latitude down by 0.0001 from the previous point.
                        if (onGPSInfoReceivedData[lastIndex + 1].toInt() and 0x80 == 0x80) { //第八位为1，后7位为实际值 Byte有符号
                            latByt[0] = (onGPSInfoReceivedData[lastIndex + 1].toInt() and 0x7f).toByte()
                            val string = ByteUtil.bytesToHexSegment(
                                latByt
                            ).replace(" ", "")
                            XLog.e("")
                            val tempd = string.toInt(16)
                            lat = lastPoint.latitude - tempd.toFloat() / 1000000
                            XLog.e("运动定位偏移点lat$tempd")
                        } else {
                            val string = ByteUtil.bytesToHexSegment(
                                latByt
                            ).replace(" ", "")
                            lat =
                                lastPoint.latitude + string.replace(" ", "")
                                    .toInt(16).toFloat() / 1000000
                            XLog.e("运动定位偏移点lat" + string.replace(" ", "").toInt(16))
                        }
                        var lng_offset = 0f
                        val lngByt = byteArrayOf(
                            onGPSInfoReceivedData[lastIndex + 3], onGPSInfoReceivedData[lastIndex + 4]
                        )
                        val lng: Double
                        if (onGPSInfoReceivedData[lastIndex + 3].toInt() and 0x80 == 0x80) { //第八位为1，后7位为实际值 Byte有符号
                            lngByt[0] = (onGPSInfoReceivedData[lastIndex + 3].toInt() and 0x7f).toByte()
                            val string = ByteUtil.bytesToHexSegment(
                                lngByt
                            ).replace(" ", "")
                            XLog.e("")
                            val tempd = string.toInt(16).toFloat() / 1000000
                            lng = lastPoint.longitude - tempd
                            XLog.e("运动定位偏移点long$tempd")
                        } else {
                            val string = ByteUtil.bytesToHexSegment(
                                lngByt
                            ).replace(" ", "")
                            XLog.e("")
                            val tempd = string.toInt(16)
                            lng_offset = tempd.toFloat() / 1000000
                            XLog.e("$lng_offset")
                            XLog.e("运动定位偏移点long$tempd")
                            lng = lastPoint.longitude + lng_offset
                        }
                        Log.e(TAG, "运动定位： 经度:$lng" + "   纬度:$lat")
                        blePointList.add(LatLng(lat, lng))
                        lastIndex += 5
                    }
                }
                XLog.e("获取手环GPS定位的坐标点位" + blePointList.size)
                val listPoints: MutableList<LatLng> = ArrayList<LatLng>()
                // This method is only called on the Chinese-language path, so each point is
                // converted with gps84_To_bd09 before it is returned.
                for (point in blePointList) {
                    if (judgeIsChina()) {
                        val ints = GCJ2WGSUtils.gps84_To_bd09(
                            point.latitude,
                            point.longitude,
                        );
                        listPoints.add(LatLng(ints[0], ints[1]))
                    } else {
                        listPoints.add(LatLng(point.latitude, point.longitude))
                    }
                }
                Log.e(TAG, "运动定位： 经度:$lng" + "   纬度:$lat")
                XLog.e("获取手环GPS定位的坐标点位" + blePointList.size)
                XLog.e("获取手环GPS定位的坐标点位" + Gson().toJson(blePointList))
                return listPoints
            } else {
                XLog.e("获取手环GPS定位的坐标点位结束")
            }
        } catch (e: Exception) {
            // The exception text is shown to the user as a toast, and null tells onGpsInfo to add
            // nothing.
            e.printStackTrace()
            val info =
                """
    ${e.message}
    $e
    """.trimIndent()
            showToast(info)
        }
        return null
    }

    /*获取国外坐标格式使用的方法*/
    private fun getBlePoint2(onGPSInfoReceivedData: ByteArray): List<com.google.android.gms.maps.model.LatLng>? {
        try {
            var datasize : Int
            datasize = ByteUtil.byteToHex(onGPSInfoReceivedData[3]).toInt(16)
            if (datasize > 0) {
                //用一个list 存放解析得到的坐标点
                val blePointList: MutableList<com.google.android.gms.maps.model.LatLng> = ArrayList<com.google.android.gms.maps.model.LatLng>()
                //开始解析定位的的坐标点
                //时间
                val calendar = Calendar.getInstance()
                val year = calendar[Calendar.YEAR]
                var monthStr = ""
                val month = calendar[Calendar.MONTH] + 1
                monthStr = if (month < 10) ("0$month") else ("" + month)
                var monthStrr = ""
                val monthTS = ByteUtil.byteToHex(onGPSInfoReceivedData[4]).toInt(16)
                monthStrr = if (monthTS < 10) ("0$monthTS") else ("" + monthTS)
                var dayStrr = ""
                val dayTS = ByteUtil.byteToHex(onGPSInfoReceivedData[5]).toInt(16)
                dayStrr = if (dayTS < 10) ("0$dayTS") else ("" + dayTS)
                var hourStrr = ""
                val hourTS = ByteUtil.byteToHex(onGPSInfoReceivedData[6]).toInt(16)
                hourStrr = if (hourTS < 10) ("0$hourTS") else ("" + hourTS)
                var minStrr = ""
                val minTS = ByteUtil.byteToHex(onGPSInfoReceivedData[7]).toInt(16)
                minStrr = if (minTS < 10) ("0$minTS") else ("" + minTS)
                val timeStr = monthStrr + dayStrr + hourStrr + minStrr
                XLog.e(timeStr)
                //第一个点 是latlng类型
                val i = 8
                var latByt: ByteArray = ByteArray(4)
                latByt[0] = onGPSInfoReceivedData[i + 0]
                latByt[1] = onGPSInfoReceivedData[i + 1]
                latByt[2] = onGPSInfoReceivedData[i + 2]
                latByt[3] = onGPSInfoReceivedData[i + 3]
                val lat: Double
                val lng: Double
                if (onGPSInfoReceivedData[i + 0].toInt() and 0x80 == 0x80) { //第八位为1，后7位为实际值 Byte有符号
                    latByt[0] = (onGPSInfoReceivedData[i + 0].toInt() and 0x7f).toByte()
                    val string = ByteUtil.bytesToHexSegment(latByt).replace(" ", "")
                    XLog.e("")
                    lat = -(string.toInt(16).toDouble() / 600000)
                } else {
                    val string = ByteUtil.bytesToHexSegment(latByt).replace(" ", "")
                    XLog.e("")
                    lat = string.toInt(16).toDouble() / 600000
                }


                var lngByt: ByteArray = ByteArray(4)
                lngByt[0] = onGPSInfoReceivedData[i + 4]
                lngByt[1] = onGPSInfoReceivedData[i + 5]
                lngByt[2] = onGPSInfoReceivedData[i + 6]
                lngByt[3] = onGPSInfoReceivedData[i + 7]
                if (onGPSInfoReceivedData[i + 4].toInt() and 0x80 == 0x80) { //第八位为1，后7位为实际值 Byte有符号
                    lngByt[0] = (onGPSInfoReceivedData[i + 4].toInt() and 0x7f).toByte()
                    val string = ByteUtil.bytesToHexSegment(lngByt).replace(" ", "")
                    XLog.e("")
                    lng = -(string.toInt(16).toDouble() / 600000)
                } else {
                    val string = ByteUtil.bytesToHexSegment(lngByt).replace(" ", "")
                    XLog.e("")
                    lng = string.toInt(16).toDouble() / 600000
                }

                if (lng != 0.0 && lat != 0.0) {
                    blePointList.add(com.google.android.gms.maps.model.LatLng(lat, lng))
                }
                Log.e(TAG, "运动定位： 经度:$lng" + "   纬度:$lat")

                if (datasize > 1) { //有偏移点数据
                    //开始解析
                    var lastIndex = 16
                    for (x in 0 until datasize - 1) {
                        //上次的坐标点
                        val lastPoint = blePointList[blePointList.size - 1]
                        val string = "" + onGPSInfoReceivedData[lastIndex + 0].toInt()
                        val `val` = string.toInt(10)
                        //数据解析 每一个字段的数据，先对Byte 进行十六进制转换 转换完后 转十进制
                        // X  经纬度 Y
                        //十进制 有可能为负数和  正数
                        var latByt = byteArrayOf(
                            onGPSInfoReceivedData[lastIndex + 1], onGPSInfoReceivedData[lastIndex + 2]
                        )
                        val lat: Double
                        if (onGPSInfoReceivedData[lastIndex + 1].toInt() and 0x80 == 0x80) { //第八位为1，后7位为实际值 Byte有符号
                            latByt[0] = (onGPSInfoReceivedData[lastIndex + 1].toInt() and 0x7f).toByte()
                            val string = ByteUtil.bytesToHexSegment(
                                latByt
                            ).replace(" ", "")
                            XLog.e("")
                            val tempd = string.toInt(16)
                            lat = lastPoint.latitude - tempd.toFloat() / 1000000
                            XLog.e("运动定位偏移点lat$tempd")
                        } else {
                            val string = ByteUtil.bytesToHexSegment(
                                latByt
                            ).replace(" ", "")
                            lat = string.replace(" ", "").toInt(16).toFloat() / 1000000 + lastPoint.latitude
                            XLog.e("运动定位偏移点lat" + string.replace(" ", "").toInt(16))
                        }
                        var lng_offset = 0f
                        var lngByt = byteArrayOf(
                            onGPSInfoReceivedData[lastIndex + 3], onGPSInfoReceivedData[lastIndex + 4]
                        )
                        val lng: Double
                        if (onGPSInfoReceivedData[lastIndex + 3].toInt() and 0x80 == 0x80) { //第八位为1，后7位为实际值 Byte有符号
                            lngByt[0] = (onGPSInfoReceivedData[lastIndex + 3].toInt() and 0x7f).toByte()
                            val string = ByteUtil.bytesToHexSegment(
                                lngByt
                            ).replace(" ", "")
                            XLog.e("")
                            val tempd = string.toInt(16).toFloat() / 1000000
                            lng = lastPoint.longitude - tempd
                            XLog.e("运动定位偏移点long$tempd")
                        } else {
                            val string = ByteUtil.bytesToHexSegment(
                                lngByt
                            ).replace(" ", "")
                            XLog.e("")
                            val tempd = string.toInt(16)
                            lng_offset = tempd.toFloat() / 1000000
                            XLog.e("$lng_offset")
                            XLog.e("运动定位偏移点long$tempd")
                            lng = lng_offset + lastPoint.longitude
                        }
                        Log.e(TAG, "运动定位： 经度:$lng" + "   纬度:$lat")
                        blePointList.add(com.google.android.gms.maps.model.LatLng(lat, lng))
                        lastIndex += 5
                    }
                }
                XLog.e("获取手环GPS定位的坐标点位" + blePointList.size)

                // Returns a fresh copy, so the caller's list and the working list are separate
                // objects.
                val listPoints: MutableList<com.google.android.gms.maps.model.LatLng> = ArrayList<com.google.android.gms.maps.model.LatLng>()
                for (point in blePointList) {
                    listPoints.add(point)
                }
                return listPoints
            } else {
                XLog.e("获取手环GPS定位的坐标点位结束")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val info =
                """
    ${e.message}
    $e
    """.trimIndent()
            showToast(info)
        }
        return null
    }

    override fun onFreeFitSupportFunctionSuccess(freeFitSupportFunction: FreeFitSupportFunction) {
        // Stored for drawSmoothLine, which treats a null value as supporting GPS.
        this.freeFitSupportFunction = freeFitSupportFunction
    }

    override fun onFreeFitSupportFunctionFail(throwable: Throwable) {
        Log.e(TAG, "onFreeFitSupportFunctionFail" + throwable.message)
    }

    /**
     * Only a true result closes the screen. False leaves it open with no message.
     */
    override fun onSaveSportDataSuccess(success: Boolean) {
        if (success) {
            this.finish()
            Log.e(TAG, "onSaveSportDataSuccess")
        }
    }

    /**
     * A failed save shows a toast and still closes, so the session is not kept on this screen.
     */
    override fun onSaveSportDataFail(throwable: Throwable) {
        Log.e(TAG, "onSaveSportDataFail")
        showToast("数据保存失败")
        finish()
    }

    /**
     * A stride width of 0 is replaced by 70 before use, so the step estimate never divides by
     * zero.
     */
    override fun onUserInfoSuccess(userinfo: UserBaseInfo) {
        if (userinfo.strideWidth == 0) {
            userinfo.strideWidth = 70
        }
        userInfo = userinfo
    }

    override fun onUserInfoFail(throwable: Throwable) {}
    /**
     * Any result code 99 from a launched screen reopens the stop dialog.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 99) {
            showChoiceDialog()
        }
    }

    /**
     * Phone-only estimate, rerun on every fix against the whole track. It sets distance, pace,
     * calories and steps. The local IS_METRIC re-reads Hawk and hides the field.
     */
    private fun setCurrentSportData(mOriginList: List<com.amap.api.maps.model.LatLng>?) {
        //获取单位
        val IS_METRIC = Hawk.get("IS_METRIC", true)
        var distance = 0f
        if (mOriginList != null && mOriginList.size > 0) {
            distance = getDistance(mOriginList)
        }
        // A zero sum, for example with three points or fewer, keeps the previous intervalDistance,
        // although the display still shows the zero just computed.
        if (distance > 0) {
            intervalDistance = distance.toInt().toFloat()
        }

        viewBinding.tvDistance.text = if (IS_METRIC) {
            DataUtils.fixWeiDateNew(distance / 1000)
        } else {
            DataUtils.fixWeiDateNew(distance / 1000 * Constants.MILE)
        }


        val isCycling: Boolean = (TextUtils.equals(
            this@InMotionActivity.getString(R.string.outdoor_cycling),
            sportBean!!.sportName
        ) ||
                TextUtils.equals(
                    this@InMotionActivity.getString(R.string.indoor_cycling),
                    sportBean!!.sportName
                ))
        if (!isCycling && distance > 0) {
            // Rounded seconds per km. 900 seconds over 3000 gives 900 / 3 = 300, shown as 5'0" and
            // stored as sportPaceStr.
            val realTimeSpeed = Math.round(currentSecond / (distance / 1000))
            if (distance / 1000 > 0.001) {
                val sportPace = "${realTimeSpeed / (60)}'${realTimeSpeed % 60}\""
                viewBinding.tvSteps2.text = sportPace
                sportPaceStr = sportPace
            }
        }


        //卡路里 步数
        val weight: Double =
            (if (userInfo != null) userInfo!!.weight * (distance / 1000) else 60.0 * (distance / 1000)) * 1.036
        val bd = BigDecimal(weight)
        val bdResult = bd.setScale(1, RoundingMode.HALF_UP)
        intervalCalories = DataUtils.transDataStrToDou(bdResult.toString() + "").toInt()
        viewBinding.tvCalorie.text =
            DataUtils.transDataStrToDou(bdResult.toString() + "")
                .toString() + this@InMotionActivity.getString(R.string.unit_calorie)
        if (userInfo != null) {
            // Steps are distance / stride × 100. 3000 with a stride of 70 gives 4285.
            intervalSteps = (distance / userInfo!!.strideWidth * 100).toInt()
            viewBinding.tvSteps.text = "$intervalSteps"
        }
    }

    /**
     * Google-coordinate counterpart of setCurrentSportData. Here speed holds kilometres only in
     * metric mode and 0 otherwise, so imperial sessions show no pace and count no calories. Steps
     * are not updated by this variant.
     */
    private fun setCurrentSportData2(mOriginList: List<com.google.android.gms.maps.model.LatLng>?) {
        //获取单位
        val IS_METRIC = Hawk.get("IS_METRIC", true)
        var distance = 0f
        if (mOriginList != null && mOriginList.size > 0) {
            distance = getDistance2(mOriginList)
        }
        if (distance > 0) {
            intervalDistance = distance.toInt().toFloat()
        }
        viewBinding.tvDistance.text = if (IS_METRIC) {
            DataUtils.fixWeiDateNew(distance / 1000)
        } else {
            DataUtils.fixWeiDateNew(distance / 1000 * Constants.MILE)
        }


        val speed = (if (IS_METRIC) (distance / 1000) else 0f)
        val intervalSecond = Math.round(currentSecond / speed)
        val isCycling =
            (TextUtils.equals(
                this@InMotionActivity.getString(R.string.outdoor_cycling),
                sportBean!!.sportName
            ) ||
                    TextUtils.equals(
                        this@InMotionActivity.getString(R.string.indoor_cycling),
                        sportBean!!.sportName
                    ))
        if (!isCycling) {
            // The pace update is skipped unless at least 0.001 km has accumulated, so a zero speed
            // never reaches the display.
            if (speed > 0.001) {
                sportPaceStr = "${intervalSecond / 60}'${intervalSecond % 60}\""
                viewBinding.tvSteps2.text = sportPaceStr
            }
        }
        //卡路里 步数
        val weight: Double =
            (if (userInfo != null) userInfo!!.weight * speed * 1.036 else 60 * speed * 1.036)
        val bd = BigDecimal(weight)
        val bdResult = bd.setScale(1, RoundingMode.HALF_UP)
        intervalCalories = DataUtils.transDataStrToDou(bdResult.toString() + "").toInt()
        viewBinding.tvCalorie.text =
            DataUtils.transDataStrToDou(bdResult.toString() + "")
                .toString() + this@InMotionActivity.getString(R.string.unit_calorie)
    }

    /**
     * Sums AMapUtil.getDistance over consecutive pairs starting at index 2. Five points add the
     * segments 2→3 and 3→4, and three points or fewer give 0.
     */
    private fun getDistance(mOriginList: List<com.amap.api.maps.model.LatLng>?): Float {
        var distance = 0f
        if (mOriginList == null || mOriginList.size == 0) {
            return distance
        }
        if (mOriginList.size > 2) {
            for (i in 2 until mOriginList.size - 1) {
                val pre = mOriginList[i]
                val next = mOriginList[i + 1]
                distance += AMapUtil.getDistance(
                    pre.longitude, pre.latitude, next.longitude, next.latitude
                ).toFloat()
            }
        }
        Log.e("getDistance", "距离--distance：$distance")
        return distance
    }

    /**
     * Same summation for Google coordinates, starting at the same index.
     */
    private fun getDistance2(mOriginList: List<com.google.android.gms.maps.model.LatLng>?): Float {
        var distance = 0f
        if (mOriginList == null || mOriginList.size == 0) {
            return distance
        }
        if (mOriginList.size > 2) {
            for (i in 2 until mOriginList.size - 1) {
                val pre = mOriginList[i]
                val next = mOriginList[i + 1]
                distance += AMapUtil.getDistance(
                    pre.longitude, pre.latitude, next.longitude, next.latitude
                ).toFloat()
            }
        }
        return distance
    }

    /*记录并添加定位轨迹*/
    private fun drawSmoothLine(listPoints: List<com.amap.api.maps.model.LatLng>) {
        // 如果不是手环连接或者连接但不支持GPS轨迹功能，显示GPS轨迹
        if (device == null || !device!!.isConnected || App.getInstance().isIenjoy
            || (freeFitSupportFunction != null && !freeFitSupportFunction!!.supportGPS)
        ) {
            sportRunData?.onPointList(listPoints, true)
        }
        //手环没有GPS定位 或者没有连接手环的时候用手机定位 显示轨迹的同时更新距离 卡路里步数
        if ((isRunning && !isConnected) || App.getInstance().isIenjoy) {
            setCurrentSportData(listPoints)
        }
    }
    /**
     * Google-coordinate twin of drawSmoothLine, with the same two conditions.
     */
    private fun drawSmoothLine2(listPoints: List<com.google.android.gms.maps.model.LatLng>) {
        // 如果不是手环连接或者连接但不支持GPS轨迹功能，显示GPS轨迹
        if (device == null || !device!!.isConnected || App.getInstance().isIenjoy
            || (freeFitSupportFunction != null && !freeFitSupportFunction!!.supportGPS)
        ) {
            sportRunData?.onGooglePointList(listPoints, true)
        }
        //手环没有GPS定位 或者没有连接手环的时候用手机定位 显示轨迹的同时更新距离 卡路里步数
        if ((isRunning && !isConnected) || App.getInstance().isIenjoy) {
            setCurrentSportData2(listPoints)
        }
    }

    /**
     * Any request code other than 1 shows the missing-permission toast and stops. A grant for code
     * 1 retries initMapFragment, and a refusal records mPermissionDenied.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != LOCATION_PERMISSION_REQUEST_CODE) {
            Toast.makeText(
                applicationContext, "Permission to access the location is missing.",
                Toast.LENGTH_LONG
            ).show()
            return
        }
        if (PermissionUtils.isPermissionGranted(permissions, grantResults, Manifest.permission.ACCESS_FINE_LOCATION)) {
            initMapFragment()
        } else {
            mPermissionDenied = true
        }
    }

    companion object {
        private const val LOCATION_PERMISSION_REQUEST_CODE = 1
        const val SPORT_BEAN = "SportBean"
        const val START_TIME = "START_TIME"
        const val DURING = "DURING"
        const val STEPS = "STEPS"
        const val DISTANCE = "DISTANCE"
        const val HEART_RATE = "HEART_RATE"
        /**
         * Starts this screen with the sport bean under SPORT_BEAN, which initData reads back. A
         * null bean leaves the panels unconfigured and the sport type at its default.
         */
        fun newInstance(activity: Activity, sportBean: SportBean?) {
            val inMotionActivity = Intent(activity, InMotionActivity::class.java)
            inMotionActivity.putExtra(SPORT_BEAN, sportBean)
            activity.startActivity(inMotionActivity)
        }
    }
}
