/*
 * Drives the account-and-device page of the app: it shows the login state, the bound wearable with
 * its battery and picture, and a set of feature rows and two switches that are shown or hidden
 * from stored capability flags and presenter results. Data comes in along two paths: MePresenter
 * callbacks (user info, support functions, stored settings, device image URL) and EventBus events
 * from the Bluetooth layer (battery, dial info, find-device state, real-time setting changes). The
 * fields device, deviceSettings and freeFitCMDSetSettings are shared by both paths and by the
 * click handlers, and most actions first call judgeConnectStatus, which also refreshes device.
 * getViewBinding must run before any other method touches viewBinding; initView registers the
 * EventBus subscriber and onDestroy unregisters it.
 */
package com.valrenor.freefit.module.me.view

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.amap.api.maps.MapsInitializer
import com.bumptech.glide.Glide
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.bluetoothlib.core.FirNewDeviceConstant
import com.valrenor.bluetoothlib.util.SPUtils
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseFragment
import com.valrenor.freefit.blue.ConnectBlueDevice
import com.valrenor.freefit.camera.fragments.CameraActivity
import com.valrenor.freefit.databinding.FragmentMeBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.device.bean.FreeFitCMDSetSettings
import com.valrenor.freefit.device.bean.FreeFitDeviceSettings
import com.valrenor.freefit.device.bean.FreeFitStepsBean
import com.valrenor.freefit.device.bean.FreeFitSupportFunction
import com.valrenor.freefit.device.bean.FreeFitUserInfo
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.PermissionUtil
import com.valrenor.freefit.module.admob.AbroadBannerUtils
import com.valrenor.freefit.module.admob.ChinaAdUtils
import com.valrenor.freefit.module.health.HealthReminderActivity
import com.valrenor.freefit.module.home.activity.SearchDeviceActivity
import com.valrenor.freefit.module.home.util.WeatherUtil
import com.valrenor.freefit.module.login.view.activity.LoginActivity
import com.valrenor.freefit.module.login.view.activity.LoginEmailCodeActivity
import com.valrenor.freefit.module.me.prayer.PrayerActivity
import com.valrenor.freefit.module.me.prayer.PrayerQuranActivity
import com.valrenor.freefit.module.me.setting.ModifyInfoActivity
import com.valrenor.freefit.module.me.setting.NoticeSettingActivity
import com.valrenor.freefit.module.me.setting.SetAlarmNewActivity
import com.valrenor.freefit.module.me.setting.SetHandsUpScreenOnActivity
import com.valrenor.freefit.module.me.setting.StockActivity
import com.valrenor.freefit.module.me.syncmusic.FileActivity
import com.valrenor.freefit.module.me.syncphone.SyncPhoneActivity
import com.valrenor.freefit.module.me.user.WebViewUtilActivity
import com.valrenor.freefit.module.me.user.presenter.MePresenter
import com.valrenor.freefit.module.me.watchFace.WatchFaceCenterActivity
import com.valrenor.freefit.module.phoneCase.PictureBarrageActivity
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.DeviceImageUrl
import com.valrenor.freefit.net.bean.response.UserBaseInfo
import com.valrenor.freefit.net.bean.response.WatchFaceCentreList
import com.valrenor.freefit.utils.AppUtils
import com.valrenor.freefit.utils.DateUtils
import com.valrenor.freefit.utils.DialogUtils
import com.valrenor.freefit.utils.DisplayUtil
import com.valrenor.freefit.utils.LanguageUtil
import com.valrenor.freefit.widget.BaseDialog
import com.valrenor.freefit.widget.dialog.ConfirmDialog
import com.valrenor.freefit.widget.dialog.PermssionDialog
import com.google.android.gms.ads.AdSize
import com.orhanobut.hawk.Hawk
import com.permissionx.guolindev.PermissionX
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as its own MeView, so presenter results arrive in the on...Success/Fail overrides below,
 * and as the single click listener for every row, with onClick routing by view id.
 */
class MeFragment : BaseFragment<MeView,MePresenter,ViewBinding>(), MeView, View.OnClickListener {


    /**
     * Dialog shown while the device is being found; kept so onFindBand can close it when the
     * device reports the search has stopped.
     */
    private var confirmDialog: ConfirmDialog? = null
    /**
     * Last FreeFitDevice looked up for the stored MAC. It is reassigned by freshDeviceInfo,
     * judgeConnectStatus, takePhoto and the two send methods; when a lookup throws it keeps its
     * previous value.
     */
    private var device: FreeFitDevice? = null
    /**
     * Assigned only in getViewBinding; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: FragmentMeBinding
    /**
     * Last known raise-to-wake settings, filled from the presenter (onDeviceSetting) or the device
     * (onRealTimeRaiseData). The screen switch listener compares against it to tell a user toggle
     * from a programmatic one.
     */
    private var deviceSettings: FreeFitDeviceSettings? = null
    /**
     * Last known anti-loss settings, filled by onCMDSetSetting or onRealTimeCMDSetData and
     * compared by the lost-alert switch listener.
     */
    private var freeFitCMDSetSettings: FreeFitCMDSetSettings? = null
    /**
     * Set to true by takePhoto just before the camera screen opens; it is public, so other code
     * can read it.
     */
    var isEnter = false
    private var isHideDialCenter = false
    private var isNewLongSit = false
    /**
     * Firmware customer branch; empty means it has not been fetched for the current device. Reset
     * on every device state change.
     */
    private var customerName = ""
    /**
     * Dial type reported by the device; 0 means not fetched yet, which makes the iEnjoy query
     * chain call getType.
     */
    private var dialType: Int = 0
    /**
     * Last battery percentage from onBattery; 0 makes the delayed iEnjoy check in onResume ask the
     * device for its battery first.
     */
    private var battery: Int = 0

    //是否支持地图
    private var isSupportNavi: Boolean = false
    /**
     * Logout confirmation dialog, built once by showLogoutDialog and reused on later taps.
     */
    private var dialog: BaseDialog? = null

    companion object {
        /**
         * Request code passed with the camera screen launch in takePhoto.
         */
        private const val REQUET_CODE_CAMERA = 15
        /**
         * Request code passed to ModifyInfoActivity when the user row is tapped.
         */
        private const val REQUEST_PHOTO = 66
    }

    /**
     * Stores the inflated binding in the lateinit field as well as returning it, so the rest of
     * the class can use the concrete FragmentMeBinding type.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        viewBinding = FragmentMeBinding.inflate(inflater,container,false)
        return viewBinding
    }

    override fun createPresenter(): MePresenter {
        return MePresenter()
    }

    override fun requestData() {
    }


    /**
     * Undoes the register done in initView and releases the China banner keyed by this class name,
     * the same key loadBannerAd uses when it creates it.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        ChinaAdUtils.destroyBannerAd(MeFragment::class.java.name)
    }

    /**
     * Reacts to ad on/off broadcasts. Turning ads off always hides the container; turning them on
     * shows it and loads a banner only inside China, and leaves the container as it is elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdState(adState: EventManager.OnAdState) {
        // Skips the update when the fragment is detached or its activity is closing, so
        // requireActivity and the binding are not used on a dead screen.
        if(activity!=null&&!requireActivity().isFinishing){
            if (!adState.isShowAd) {//不展示广告
                viewBinding.adViewLl.visibility = View.GONE
            }else{
                if(LanguageUtil.getInstance().isInChina()){
                    viewBinding.adViewLl.visibility = View.VISIBLE
                    loadBannerAd()
                }

            }
        }
    }

    /**
     * Wires every row to onClick, sets region-dependent rows, starts the banner, installs the two
     * switch listeners and applies the stored capability flags. The isRegistered check keeps a
     * re-created view from registering the subscriber twice.
     */
    override fun initView(view: View) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        viewBinding.clMyStrava.setOnClickListener(this) //strava数据
        viewBinding.llStock.setOnClickListener(this)//股票

        viewBinding.clHelp.setOnClickListener(this)
        viewBinding.clReceiptCode.setOnClickListener(this)
        viewBinding.clMyQRCode.setOnClickListener(this)
        viewBinding.clMusic.setOnClickListener(this)
        viewBinding.clSyncPhone.setOnClickListener(this)
        viewBinding.clNavi.setOnClickListener(this)//地图

        viewBinding.clDialSet.setOnClickListener(this)
        viewBinding.tvLogOut.setOnClickListener(this)
        viewBinding.clMoreSetting.setOnClickListener(this)
        viewBinding.clFindBracelet.setOnClickListener(this)//查找设备
        viewBinding.tvHealthMind.setOnClickListener(this)
        viewBinding.tvSetAlarm.setOnClickListener(this)
        viewBinding.tvAddDevice.setOnClickListener(this)
        viewBinding.rlMyDevice.setOnClickListener(this)
        viewBinding.tvNotDisturbModel.setOnClickListener(this)
        viewBinding.clNotDisturbModel.setOnClickListener(this)
        viewBinding.clAbout.setOnClickListener(this)
        viewBinding.clScreen.setOnClickListener(this)//抬腕亮屏
        viewBinding.clMessage.setOnClickListener(this)//消息提醒

        viewBinding.clTakePhoto.setOnClickListener(this)//拍照
        viewBinding.rlUserInfo.setOnClickListener(this)

        viewBinding.clPrayer.setOnClickListener(this)
        viewBinding.clQuran.setOnClickListener(this)

        viewBinding.clBarrage.setOnClickListener(this)

        // The map row appears only when LanguageUtil reports China.
        viewBinding.clNavi.visibility =
            if (LanguageUtil.getInstance().isInChina()) View.VISIBLE else View.GONE

        // Strava row appears only for the isFereFit build and only outside China.
        viewBinding.clMyStrava.visibility =
            if (App.getInstance().isFereFit() && !LanguageUtil.getInstance()
                    .isInChina()
            ) View.VISIBLE else View.GONE//国外才有strava

        //加载广告
        if (!App.getInstance().isInitialized &&
            (!App.getInstance().isShowAd || !LanguageUtil.getInstance().isInChina())
        ) {
            // Taken when App is not yet initialized and ads are either off or the user is outside
            // China: the container is hidden, a background thread blocks in waitForInitialization,
            // then the UI thread shows the container and loads the banner. In every other case the
            // banner loads at once.
            viewBinding.adViewLl.visibility = View.GONE
            Thread {
                try {
                    App.getInstance().waitForInitialization()
                    // Needed because view changes must happen on the main thread; if the fragment
                    // is detached by then, requireActivity throws and the catch below prints the
                    // message.
                    requireActivity().runOnUiThread {
                        viewBinding.adViewLl.visibility = View.VISIBLE
                        loadBannerAd()
                    }

                } catch (e: Exception) {
                    println("pat-----" + e.message)
                }
            }.start()
        } else {
            viewBinding.adViewLl.visibility = View.VISIBLE
            loadBannerAd()
        }


        // Setting isChecked from code (onDeviceSetting, onRealTimeRaiseData) also reaches this
        // listener whenever the value changes. A value that already matches the stored device
        // settings is ignored, so a device-reported state is not sent back. The revert below does
        // not re-enter the listener, because CompoundButton suppresses nested callbacks while it
        // is notifying.
        viewBinding.switchHandsUpScreenOn.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked == (deviceSettings?.handsUpScreenOn == 1)) return@setOnCheckedChangeListener
            // 更新UI
            if (judgeConnectStatus(true)) {
                // Connected and allowed: persist and send the new state. Otherwise the switch is
                // flipped back so it does not show a value the device never received.
                sendCommandHandsUpScreenOn()
            } else {
                viewBinding.switchHandsUpScreenOn.isChecked = !isChecked
            }

        }

        // Like the screen switch, programmatic isChecked changes from onCMDSetSetting and
        // onRealTimeCMDSetData fire this listener when the value changes; a value that already
        // matches the stored settings is ignored, so it is not sent back.
        viewBinding.switchLostAlertOn.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked == (freeFitCMDSetSettings?.antiLossSwitch == 1)) return@setOnCheckedChangeListener
            // Unlike the screen switch there is no connection check here; sendLostAlertOn stores
            // the value and shows a toast itself when the device is not connected.
            sendLostAlertOn()
        }
        // Account info is requested once per view creation; user info is refreshed on every
        // resume.
        mPresenter!!.getAccountInfo()
        updateFindDevice()
        // The iEnjoy build never shows the alarm and raise-to-wake rows. Otherwise raise-to-wake
        // support defaults to true, and the timer-switch flag swaps the inline switch for a
        // chevron that opens a separate settings screen (see clScreen in onClick).
        if (App.getInstance().isIenjoy) {
            viewBinding.tvSetAlarm.visibility = View.GONE
            viewBinding.clScreen.visibility = View.GONE
        } else {
            if (Hawk.get("is_support_wrist_raise_screen", true)) {
                if (Hawk.get("is_support_wrist_raise_screen_timer_switch", false)) {
                    viewBinding.switchHandsUpScreenOn.visibility = View.GONE
                    viewBinding.switchHandsUpScreenOnRightIv.visibility = View.VISIBLE
                } else {
                    viewBinding.switchHandsUpScreenOn.visibility = View.VISIBLE
                    viewBinding.switchHandsUpScreenOnRightIv.visibility = View.GONE
                }
            } else {
                viewBinding.clScreen.visibility = View.GONE
            }

            // Defaults to 3 when nothing is stored, so the alarm row stays visible unless the
            // device has reported exactly 0 alarm slots. Unlike freshDeviceInfo, this never sets
            // the row back to VISIBLE.
            val clockNumber: Int? = Hawk.get("clock_number", 3)
            clockNumber?.let {
                if (it == 0) {//等于0，不支持闹钟，需隐藏
                    viewBinding.tvSetAlarm.visibility = View.GONE
                }
            }
        }

    }


    /**
     * Picks the find-device label in a fixed order: glasses flag first, then speaker flag, then
     * the iEnjoy build, then the default bracelet text. findBracelet uses the same order for its
     * dialog text and icon.
     */
    private fun updateFindDevice() {
        if (Hawk.get("IS_SUPPORT_GLASSES", false)) {
            viewBinding.tvFindBracelet.text = resources.getString(R.string.find_glasses_title)
        } else if (Hawk.get("is_speaker", false)) {
            viewBinding.tvFindBracelet.text = resources.getString(R.string.find_speaker_title)
        } else if (App.getInstance().isIenjoy) {
            viewBinding.tvFindBracelet.text = resources.getString(R.string.find_ienjoy_title)
        } else {
            viewBinding.tvFindBracelet.text = resources.getString(R.string.find_bracelet)
        }
    }

    /**
     * In China the banner width is the screen width in dp minus 50, e.g. a 411 dp screen asks for
     * 361 dp, and the callback replaces whatever the container held. Elsewhere an
     * AbroadBannerUtils instance adds a large banner and is registered as an observer of this
     * fragment's lifecycle. Any exception is printed and the page stays without an ad.
     */
    private fun loadBannerAd() {
        try {
            if (LanguageUtil.getInstance().isInChina()) {
                ChinaAdUtils.showBannerAd(requireActivity(), DisplayUtil.getScreenWidthDp(requireActivity())-50,MeFragment::class.java.name) { adView ->
                    viewBinding.adViewLl.removeAllViews()
                    viewBinding.adViewLl.addView(adView)
                }
            } else {
                AbroadBannerUtils().run {
                    addBannerView(activity, viewBinding.adViewLl, AdSize.LARGE_BANNER)
                    lifecycle.removeObserver(this)
                    lifecycle.addObserver(this)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    // 获取广告屏幕高度
    private fun getAdHeight(adContainer: LinearLayout): Int {
        val display = requireActivity().windowManager.defaultDisplay
        val displayMetrics = DisplayMetrics()
        display.getMetrics(displayMetrics)
        val density = displayMetrics.density
        var height = adContainer.height
        if (height == 0) {
            // 当获取不到广告的高的时候，需要手动设置一个高度，如
            height = (110 * density).toInt() // 将110dp转换为像素值
        }
        println("pat-----------height==$height")
        return (height / density).toInt() // 将像素值转换为dp值
    }

    /**
     * Every resume reloads capability flags, stored settings and, when logged in, the user's
     * records, then redraws the device header. When the stored is_bt_blue flag is set, the method
     * returns before any of this, leaving the screen as it was.
     */
    override fun onResume() {
        super.onResume()
        if (Hawk.get("is_bt_blue", false)) {
            return
        }
        mPresenter!!.getFreeFitSupportFunction()
        mPresenter!!.getCMDSetSetting()
        mPresenter!!.getDeviceSetting()
        if (Hawk.get("HAS_TOKEN", false)) {
            mPresenter!!.getUserInfo()
            mPresenter!!.getBestDay()
            mPresenter!!.getReachDays()
            // The same button serves as logout when a token exists and as go-to-login when it does
            // not; onClick checks HAS_TOKEN again to pick the action.
            viewBinding.tvLogOut.visibility = View.VISIBLE
            viewBinding.tvLogOut.setText(R.string.logout)
        } else {
            viewBinding.robotCircleImageView.setImageResource(R.mipmap.head_icon_foreground)
            viewBinding.tvNickName.setText(R.string.noLogin)
            viewBinding.tvLogOut.visibility = View.VISIBLE
            viewBinding.tvLogOut.setText(R.string.goLogin)
        }

        freshDeviceInfo()


        // For iEnjoy devices that are connected and not doing background sync, one step of the
        // info chain runs after one second: query battery if it is still 0, else get the dial type
        // if that is still 0, else fetch support functions if customerName is empty. Each answer
        // arrives as an event (onBattery, onDialInfoOver, onDeviceCustomer) that may run the next
        // step.
        if (App.getInstance().isIenjoy) {
            WeatherUtil.getWeather(null, null, activity)
            device?.let {
                if (it.isConnected) {
                    if (!SPUtils.getAutoSyncData()) {
                        Handler(Looper.getMainLooper()).postDelayed(
                            {
                                if (battery == 0) {
                                    device!!.queryBattery()
                                } else if (dialType == 0) {
                                    getType()
                                } else {
                                    if (TextUtils.isEmpty(customerName)) {
                                        device!!.getAllSupportFunctions()
                                    }
                                }
                            }, 1000
                        )
                    }
                }
            }
        }
    }

    /**
     * On connect or disconnect the header is redrawn and the cached dial type and customer name
     * are cleared, so the next query chain fetches them again for the new device.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onDeviceStateChanged(onDeviceStateChanged: EventManager.onDeviceStateChanged?) {
        freshDeviceInfo()
        customerName = ""
        dialType = 0
    }

    /**
     * Redraws the device header from the stored MAC and name. The link counts as connected when
     * either the FreeFitDevice or ConnectBlueDevice reports a connection; otherwise a stored MAC
     * gives "disconnected NAME" and an empty one gives the unbound text. The battery label stays
     * hidden unless connected.
     */
    fun freshDeviceInfo() {
        var mac: String? = Hawk.get<String>("DEVICE", "")
        try {
            // A failed lookup or cast is only printed, so device can still hold the instance found
            // by an earlier call.
            device =
                FirBluetoothManager.getInstance().getDevice(mac) as FreeFitDevice
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (mac == null) {
            mac = ""
        }
        viewBinding.tvDeviceBattery.visibility = View.GONE

        if ((device != null && device!!.isConnected) || ConnectBlueDevice.isConnect()) {
            viewBinding.tvDeviceName.text = resources.getString(R.string.has_connect) + " " + Hawk.get(
                "DEVICE_NAME",
                ""
            )

            viewBinding.tvDeviceBattery.visibility = View.VISIBLE
        } else {
            if (!TextUtils.isEmpty(mac)) {
                viewBinding.tvDeviceName.text = resources.getString(R.string.has_disconnect) + " " + Hawk.get(
                    "DEVICE_NAME",
                    ""
                )
            } else {
                viewBinding.tvDeviceName.text = resources.getString(R.string.unBind)
            }
        }

        // Only the iEnjoy build shows the raw MAC under the device name.
        if (App.getInstance().isIenjoy) {
            viewBinding.tvDeviceMac.text = mac
            viewBinding.tvDeviceMac.visibility = View.VISIBLE

        } else {
            viewBinding.tvDeviceMac.text = ""
            viewBinding.tvDeviceMac.visibility = View.GONE
        }
        updateFindDevice()
        // Repeats the capability logic from initView, but also turns the raise-to-wake and alarm
        // rows back on when the flags allow, so a newly bound device with different capabilities
        // is shown correctly.
        if (App.getInstance().isIenjoy) {
            viewBinding.tvSetAlarm.visibility = View.GONE
            viewBinding.clScreen.visibility = View.GONE
        } else {
            if (Hawk.get("is_support_wrist_raise_screen", true)) {
                viewBinding.clScreen.visibility = View.VISIBLE
                if (Hawk.get("is_support_wrist_raise_screen_timer_switch", false)) {
                    viewBinding.switchHandsUpScreenOn.visibility = View.GONE
                    viewBinding.switchHandsUpScreenOnRightIv.visibility = View.VISIBLE
                } else {
                    viewBinding.switchHandsUpScreenOn.visibility = View.VISIBLE
                    viewBinding.switchHandsUpScreenOnRightIv.visibility = View.GONE
                }
            } else {
                viewBinding.clScreen.visibility = View.GONE
            }

            val clockNumber: Int? = Hawk.get("clock_number", 3)
            if (clockNumber != null && clockNumber == 0) {//等于0，不支持闹钟，需隐藏
                viewBinding.tvSetAlarm.visibility = View.GONE
            } else {
                viewBinding.tvSetAlarm.visibility = View.VISIBLE
            }

        }
    }

    /**
     * Picks one of five battery icons in 20-point steps: below 20 gets icon 1, 20–39 icon 2, 40–59
     * icon 3, 60–79 icon 4, and 80 or more icon 5. For example, 35 fails the first test and passes
     * battery < 40, so icon 2 is used.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBattery(data: EventManager.onBattery) {

        battery = data.data
        if (battery < 20) {
            viewBinding.tvDeviceBattery.setCompoundDrawablesWithIntrinsicBounds(
                resources.getDrawable(
                    R.mipmap.device_batery_1,
                    null
                ), null, null, null
            )
        } else if (battery < 40) {
            viewBinding.tvDeviceBattery.setCompoundDrawablesWithIntrinsicBounds(
                resources.getDrawable(
                    R.mipmap.device_batery_2,
                    null
                ), null, null, null
            )
        } else if (battery < 60) {
            viewBinding.tvDeviceBattery.setCompoundDrawablesWithIntrinsicBounds(
                resources.getDrawable(
                    R.mipmap.device_batery_3,
                    null
                ), null, null, null
            )
        } else if (battery < 80) {
            viewBinding.tvDeviceBattery.setCompoundDrawablesWithIntrinsicBounds(
                resources.getDrawable(
                    R.mipmap.device_batery_4,
                    null
                ), null, null, null
            )
        } else {
            viewBinding.tvDeviceBattery.setCompoundDrawablesWithIntrinsicBounds(
                resources.getDrawable(
                    R.mipmap.device_batery_5,
                    null
                ), null, null, null
            )
        }
        viewBinding.tvDeviceBattery.text = "$battery%"

        // Continues the iEnjoy query chain one second after the battery arrives: dial type first,
        // then support functions when no customer name is known. Background sync is checked again
        // inside the delayed block because it may have started during the delay.
        if (App.getInstance().isIenjoy) {
            device?.let {
                if (it.isConnected) {
                    if (!SPUtils.getAutoSyncData()) {
                        Handler(Looper.getMainLooper()).postDelayed(
                            {
                                if (!SPUtils.getAutoSyncData()) {
                                    if (dialType == 0) {
                                        getType()
                                    } else {
                                        if (TextUtils.isEmpty(customerName)) {
                                            device!!.getAllSupportFunctions()
                                        }
                                    }
                                }
                            }, 1000
                        )
                    }
                }
            }
        }
    }

    /**
     * A value other than 1 means the device stopped ringing, so the find dialog is closed. Its
     * dismiss listener then sends switchFindBand(false).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFindBand(data: EventManager.onFindBand) {
        if (data.data != 1 && activity != null && !requireActivity().isFinishing) {
            if (confirmDialog != null && confirmDialog!!.isShowing) {
                confirmDialog!!.dismiss()
            }
        }
    }

    /**
     * Chooses how to learn the dial type. For a non-JL device mode stays null and getDialInfo is
     * used. For a JL device, a stored DEVICE_MODE_DIAL of 0 (the default) leads to getFirmInfo,
     * and any other value leads to getDialInfo. Both expect device to be non-null.
     */
    private fun getType() {
        var mode: Int? = null
        if (isJlDevice) {
            mode = Hawk.get<Int>("DEVICE_MODE_DIAL", 0)
        }
        if (mode != null && mode == 0) {
            device!!.getFirmInfo()
        } else {
            device!!.getDialInfo()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialInfoOver(onDialInfoOver: EventManager.OnDialInfoOver) {
        dialType = onDialInfoOver.dialTYpe
        mPresenter!!.getDeviceImageUrl(Hawk.get("DEVICE_MODE", 0).toString() + "-" + dialType, customerName)
    }

    /**
     * Fires when support functions arrive from the device. It reads the customer branch, requests
     * the picture again with the current dial type, and reloads the capability flags so the rows
     * match the device.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceCustomer(onDeviceCustomer: EventManager.OnSupportFunction?) {
        if (Hawk.get("is_bt_blue", false)) {
            return
        }
        customerName = SPUtils.getDevicePlateFirmwareCustomerBranch()
        mPresenter!!.getDeviceImageUrl(Hawk.get("DEVICE_MODE", 0).toString() + "-" + dialType, customerName)
        mPresenter!!.getFreeFitSupportFunction()
    }

    /**
     * Loads the picture only when the URL is non-empty and the screen is still alive. A missing
     * URL leaves the current image in place.
     */
    override fun onDeviceImageUrlSuccess(bean: DeviceImageUrl) {
        if (activity != null && !requireActivity().isFinishing) {
            if (bean.backgroundSizeVO.imageUrl?.isNotEmpty() == true) {
                println("pat----------imageUrl==" + bean.backgroundSizeVO.imageUrl)
                Glide.with(this).load(bean.backgroundSizeVO.imageUrl).into(viewBinding.deviceImage)
            }
        }
    }


    override fun onDeviceImageUrlFail(throwable: Throwable) {

    }

    override fun onGetNeatestWatchFaceSuccess(result: BaseResult<WatchFaceCentreList>) {
    }

    override fun onGetNeatestWatchFaceFail(throwable: Throwable) {
    }

    /**
     * Avatar priority: a locally stored AVATAR first, then the server headImageUrl, then the
     * bundled placeholder; Glide falls back to the placeholder if a load fails. The nickname is
     * cached in Hawk for other screens.
     */
    override fun onUserInfoSuccess(freeFitUserInfo: FreeFitUserInfo) {
        val headImageUrl = freeFitUserInfo.headImageUrl
        val avatar = Hawk.get<String>("AVATAR", "")
        if (!TextUtils.isEmpty(avatar)) {
            Glide.with(this)
                .load(avatar)
                .error(R.mipmap.head_icon_foreground)
                .into(viewBinding.robotCircleImageView)
        } else if (!TextUtils.isEmpty(headImageUrl)) {
            Glide.with(this)
                .load(headImageUrl)
                .error(R.mipmap.head_icon_foreground)
                .into(viewBinding.robotCircleImageView)
        } else {
            viewBinding.robotCircleImageView.setImageResource(R.mipmap.head_icon_foreground)
        }
        val nickname = freeFitUserInfo.nickName?:""
        Hawk.put("USER_NICK_NAME", nickname)
        viewBinding.tvNickName.text = nickname
        val signature = freeFitUserInfo.signature?:""

        //此定制版不显示签名
        if(App.getInstance().isLyne_Wearables()){
            viewBinding.tvMineSignature.visibility = View.GONE
        }
        viewBinding.tvMineSignature.text = signature
    }

    /**
     * Handles the account info requested in initView. A null resultData changes nothing; otherwise
     * nickname and signature are cached, with null turned into an empty string, and then shown.
     */
    override fun onAccountInfoSuccess(loginBeanBaseResult: BaseResult<UserBaseInfo?>) {
        loginBeanBaseResult.resultData?.let {
            val nickname = it.nickname?:""
            val signature = it.signature?:""
            Hawk.put("USER_NICK_NAME", nickname)
            Hawk.put("signature", signature)
            viewBinding.tvNickName.text = nickname
            //此定制版不显示签名
            if(App.getInstance().isLyne_Wearables()){
                viewBinding.tvMineSignature.visibility = View.GONE
            }
            viewBinding.tvMineSignature.text = signature
        }
    }

    override fun onUserInfoFail(throwable: Throwable) {
    }
    /**
     * Sets row visibility from the device's function flags and from Hawk flags. The order matters:
     * the iEnjoy check runs after the address-book flag and so always hides sync-phone for that
     * build. Help defaults to shown unless the flag is false or the build is custom.
     */
    override fun onFreeFitSupportFunctionSuccess(freeFitSupportFunction: FreeFitSupportFunction) {
        viewBinding.clMessage.visibility =
            if (freeFitSupportFunction.getSupportNotice()) View.VISIBLE else View.GONE
        viewBinding.clDialSet.visibility =
            if (freeFitSupportFunction.getSupportDialSync()) View.VISIBLE else View.GONE
        viewBinding.clSyncPhone.visibility =
            if (freeFitSupportFunction.getSupportAddressBookSync()) View.VISIBLE else View.GONE

        if(Hawk.get("is_support_stock",false)){
            viewBinding.llStock.visibility = View.VISIBLE
        } else {
            viewBinding.llStock.visibility = View.GONE
        }

        if(App.getInstance().isIenjoy){
            viewBinding.clSyncPhone.visibility = View.GONE
        }
        if (Hawk.get("is_support_help",true) && !App.getInstance().isCustom) {
            viewBinding.clHelp.visibility = View.VISIBLE
        } else {
            viewBinding.clHelp.visibility = View.GONE
        }
        viewBinding.clMusic.visibility =
            if (freeFitSupportFunction.getSupportMusicSync()) View.VISIBLE else View.GONE
        // Kept for the map screen, which receives it both from a direct tap and after the
        // permission request.
        isSupportNavi = freeFitSupportFunction.supportNavi

        println("acme------supportReceiptCode==" + freeFitSupportFunction.supportMyQRCode)
        viewBinding.clReceiptCode.visibility =
            if (freeFitSupportFunction.supportReceiptCode) View.VISIBLE else View.GONE
        viewBinding.clFindBracelet.visibility =
            if (freeFitSupportFunction.supportFindDevice) View.VISIBLE else View.GONE
        viewBinding.clMyQRCode.visibility =
            if (freeFitSupportFunction.supportMyQRCode) View.VISIBLE else View.GONE

        // Stored for the health-reminder screen, which is opened with isNewLongSit.
        isHideDialCenter = freeFitSupportFunction.supportHideDialCenter
        isNewLongSit = freeFitSupportFunction.supportNewLongSit

        viewBinding.clPrayer.visibility =  //经文
            if (Hawk.get("is_support_qibla", false)){ View.VISIBLE} else {View.GONE}

        // Health reminders show when the device has the new long-sit function or the
        // women's-health flag is set.
        if(isNewLongSit || Hawk.get("SUPPORT_WOMEN_HEALTH",false)){
            viewBinding.tvHealthMind.visibility = View.VISIBLE //健康提醒
        }else{
            viewBinding.tvHealthMind.visibility = View.GONE //健康提醒
        }
    }

    override fun onFreeFitSupportFunctionFail(throwable: Throwable) {
        println("acme------onFreeFitSupportFunctionFail==")
    }

    override fun onBestDayStepsSuccess(freeFitStepsBean: FreeFitStepsBean) {
        val timeInMillis = freeFitStepsBean.timeInMillis
        val steps = freeFitStepsBean.steps
        // The !! throws NullPointerException if the record has no timestamp; the date is formatted
        // as year/month/day.
        val time = DateUtils.formatTime(timeInMillis!!, "yyyy/MM/dd")

    }

    override fun onBestDayStepsFail(throwable: Throwable) {

    }

    override fun onReachDaySuccess(freeFitStepsBeanList: List<FreeFitStepsBean>) {

    }

    override fun onReachDayFail(throwable: Throwable) {
    }

    /**
     * deviceSettings is assigned before isChecked changes, so the switch listener sees a matching
     * value and does not send the device's own state back to it.
     */
    override fun onDeviceSetting(freeFitDeviceSettings: FreeFitDeviceSettings) {
        deviceSettings = freeFitDeviceSettings
        val handsUpScreenOn = freeFitDeviceSettings.handsUpScreenOn
        viewBinding.switchHandsUpScreenOn.isChecked = handsUpScreenOn == 1
    }

    override fun onDeviceSettingFail(throwable: Throwable) {
    }

    /**
     * Same order as onDeviceSetting: the stored anti-loss value is updated first so the lost-alert
     * listener ignores this programmatic change.
     */
    override fun onCMDSetSetting(freeFitCMDSet: FreeFitCMDSetSettings) {
        freeFitCMDSetSettings = freeFitCMDSet
        val antiLossSwitch = freeFitCMDSet.antiLossSwitch
        viewBinding.switchLostAlertOn.isChecked = antiLossSwitch == 1
    }

    override fun onCMDSetSettingFail(throwable: Throwable) {
    }

    /**
     * Routes each row tap. Most device features first pass judgeConnectStatus, which shows a toast
     * and blocks the action when no device is bound, it is not connected, or AppUtils.checked
     * fails. The tap is ignored when the fragment has no activity.
     */
    override fun onClick(view: View?) {
        if (activity == null) {
            return
        }
        when (view?.id) {
            R.id.clBarrage -> {
                PictureBarrageActivity.newInstance(
                    requireActivity()
                )
            }

            R.id.llStock -> {
                if (judgeConnectStatus(true)) {
                    StockActivity.newInstance(requireActivity())
                }
            }

            // Builds the help page address with lang and deviceName query values, where the device
            // name is plate and firmware joined by a dash; the iEnjoy build adds isHeadset=true.
            R.id.clHelp -> {
                //帮助中心
                var deviceModel = SPUtils.getDevicePlate()+"-"+SPUtils.getDevicePlateFirmware()
                var lang = getString(R.string.app_language)
                var hellURL = "https://static.vendor.example/oss/html/old/helptext.html" + "?lang=$lang"+"&"+"deviceName="+deviceModel
                if(App.getInstance().isIenjoy){
                    hellURL = "https://static.vendor.example/oss/html/old/helptext.html" + "?isHeadset=true&lang=$lang"+"&"+"deviceName="+deviceModel
                }
                WebViewUtilActivity.newInstance(
                    requireActivity(),
                    hellURL,
                    getString(R.string.helpTitle)
                )
            }

            // Profile editing needs a token; without one only a toast is shown.
            R.id.rlUserInfo -> {
                if (Hawk.get("HAS_TOKEN", false)) {
                    ModifyInfoActivity.newInstanceForResult(requireActivity(), REQUEST_PHOTO)
                } else {
                    showToast(R.string.loginFirstOfAllTip)
                }
            }

            // Opens the route screen directly when all map permissions are granted, otherwise
            // explains them first through showNaviDialog.
            R.id.clNavi -> { //地图
                if (checkNaviPermission()) {
                    CalculateRouteActivity.newInstance(requireActivity(),isSupportNavi)
                } else {
                    showNaviDialog()
                }
            }

            R.id.clTakePhoto -> if (judgeConnectStatus(true)) {
                takePhoto()
            }

            R.id.clMessage -> if (judgeConnectStatus(true)) {
                NoticeSettingActivity.newInstance(requireActivity())
            }

            // Opens the raise-to-wake settings screen only when the timer-switch variant is
            // active; in the plain variant the inline switch handles the change and a tap on the
            // row does nothing.
            R.id.clScreen -> {
                if (judgeConnectStatus(true)) {
                    if (Hawk.get("is_support_wrist_raise_screen_timer_switch", false)) {
                        changeScreenSwitch()
                    }
                }
            }

            R.id.clAbout -> startActivity(Intent(context, AboutSoftwareActivity::class.java))

            R.id.clNotDisturbModel, R.id.tvNotDisturbModel -> if (judgeConnectStatus(true)) {
                startActivity(Intent(context, NotDisturbActivity::class.java))
            }

            R.id.rlMyDevice, R.id.tvAddDevice -> SearchDeviceActivity.newInstance(getActivity())
            R.id.tvSetAlarm -> if (judgeConnectStatus(true)) {
                SetAlarmNewActivity.newInstance(requireActivity())
            }

            // Prayer times need both a connected device and location permission; without
            // permission the explanation dialog is shown first.
            R.id.clPrayer -> { //经文
                if (judgeConnectStatus(true)) {
                    if (checkLocationPermission()) {
                        PrayerActivity.newInstance(requireActivity())
                    } else {
                        showLocationDialog()
                    }
                }

            }

            R.id.clQuran -> {//古兰经
                PrayerQuranActivity.newInstance(requireActivity())
            }

            R.id.clFindBracelet -> if (judgeConnectStatus(true)) {
                findBracelet()
            }

            R.id.clMoreSetting -> MoreSettingsActivity.newInstance(requireActivity())
            R.id.clDialSet -> if (judgeConnectStatus(true)) {
                WatchFaceCenterActivity.newInstance(requireActivity(),null)
            }

            R.id.tvHealthMind -> {
                if (judgeConnectStatus(true)) {
                    HealthReminderActivity.newInstance(getActivity(),isNewLongSit)
                }
            }

            R.id.clSyncPhone -> {
                if (judgeConnectStatus(true)) {
                    checkPermission(1)
                }
            }
            // The receipt-code and QR-code rows open the same screen, told apart by mode 1 or 2.
            R.id.clReceiptCode -> {
                if (judgeConnectStatus(true)) {
                    ReceiptCodeActivity.newInstance(requireActivity(),1)
                }
            }
            R.id.clMyQRCode -> {
                if (judgeConnectStatus(true)) {
                    ReceiptCodeActivity.newInstance(requireActivity(),2)
                }
            }
            R.id.clMusic -> {
                if (judgeConnectStatus(true)) {
                    checkPermission(2)
                }
            }

            // With a token the user must confirm logout; without one the button reads go-to-login
            // and logs out at once, which opens the login screen.
            R.id.tvLogOut -> {
                if (Hawk.get("HAS_TOKEN", false)) {
                    showLogoutDialog()
                } else {
                    logout()
                }
            }

            R.id.clMyStrava -> ShareDataActivity.newInstance(requireActivity())

        }
    }

    /**
     * Returns true only when every required location permission is already granted; an empty
     * permission array also returns true.
     */
    private fun checkLocationPermission(): Boolean {
        val permissionList = ArrayList<String>()
        for (permission in PermissionUtil.getInstance().REQUIRED_PERMISSION_LOCATION) {
            if (ContextCompat.checkSelfPermission(requireActivity(), permission)
                != PackageManager.PERMISSION_GRANTED
            ) {
                permissionList.add(permission) // 将未同意的权限添加到列表中
            }
        }
        return permissionList.isEmpty()
    }

    /**
     * The message swaps the literal "Fere fit" (case-sensitive) for this build's app name before
     * the dialog is shown. Cancel does nothing.
     */
    private fun showLocationDialog() {
        DialogUtils.showCenterDialog(
            requireActivity(),
            getString(R.string.permission_dialog_title),
            getString(R.string.sport_location_permission_dialog_content).replace(
                "Fere fit",
                getString(R.string.app_name),
                false
            ),
            false,
            getString(R.string.cancel),
            getString(R.string.confirm),
            object : DialogUtils.MyDialogListener {
                override fun onDone(view: View) {
                    requestLocationPermission()
                }

                override fun onCancel(view: View) {
                }

            })
    }

    /**
     * Once the user answers: if all permissions are granted, the prayer screen opens; if any is
     * denied, the app's system settings page opens so the user can grant it there. Nothing happens
     * if the screen closed in the meantime.
     */
    private fun requestLocationPermission() {
        PermissionX.init(this)
            .permissions(*PermissionUtil.getInstance().REQUIRED_PERMISSION_LOCATION)
            .request { allGranted: Boolean, _: List<String?>?, _: List<String?>? ->
                if(activity!=null&&!requireActivity().isFinishing){
                    if (allGranted) {
                        PrayerActivity.newInstance(requireActivity())
                    } else {
                        // 设置权限申请返回结果，如果不成功，那么您可以考虑引导用户前往设置页面开启定位权限
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.data = Uri.parse("package:" + requireActivity().packageName)
                        startActivity(intent)
                    }
                }

            }
    }

    /**
     * On API 33 and higher a second permission set is checked; returns true only when none of them
     * is denied.
     */
    private fun checkNaviPermission(): Boolean {
        var permissions = PermissionUtil.getInstance().NAVI_PERMISSIONS
        if (Build.VERSION.SDK_INT >= 33) {
            permissions = PermissionUtil.getInstance().NAVI_PERMISSIONS2
        }
        val permissionList = ArrayList<String>()
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(requireActivity(), permission)
                != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission) // 将未同意的权限添加到列表中
            }
        }
        return permissionList.isEmpty()
    }

    private fun showNaviDialog() {
        DialogUtils.showCenterDialog(requireActivity(), getString(R.string.permission_dialog_title),
            getString(R.string.navi_permission_dialog_content).replace("Fere fit",getString(R.string.app_name),false), false,
            getString(R.string.cancel), getString(R.string.confirm), object : DialogUtils.MyDialogListener {
                override fun onDone(view: View) {
                    requestNaviPermission()
                }

                override fun onCancel(view: View) {
                    
                }
            })
    }

    /**
     * Whatever the user answers, the AMap privacy notice is marked shown and agreed before the
     * result is handled, so the map SDK can be used afterwards. Failures there are printed and do
     * not stop the flow. All granted opens the route screen; otherwise the app settings page
     * opens.
     */
    private fun requestNaviPermission() {
        var permissions = PermissionUtil.getInstance().NAVI_PERMISSIONS
        if (Build.VERSION.SDK_INT >= 33) {
            permissions = PermissionUtil.getInstance().NAVI_PERMISSIONS2
        }
        PermissionX.init(this)
            .permissions(*permissions)
            .request { allGranted: Boolean, _: List<String?>?, deniedList: List<String?>? ->
                if(activity!=null&&!requireActivity().isFinishing) {
                    try {
                        MapsInitializer.updatePrivacyShow(
                            requireActivity().applicationContext,
                            true,
                            true
                        )
                        MapsInitializer.updatePrivacyAgree(
                            requireActivity().applicationContext,
                            true
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (allGranted) {
                        CalculateRouteActivity.newInstance(requireActivity(),isSupportNavi)
                    } else {
                        // 设置权限申请返回结果，如果不成功，那么您可以考虑引导用户前往设置页面开启定位权限
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.data = Uri.parse("package:" + requireActivity().packageName)
                        startActivity(intent)
                    }
                }

            }
    }

    /**
     * Type 1 is contact sync and any other value is music sync. On API 33+ contacts need only
     * contact permission and music needs audio-media permission; older versions also need storage.
     * All granted opens the matching screen; otherwise a dialog offers the app settings page.
     */
    private fun checkPermission(type: Int) {
        println("pat--------checkPermission--type==$type")
        var permissions: Array<String>
        if (type == 1) {
            permissions = if (Build.VERSION.SDK_INT >= 33) {
                PermissionUtil.getInstance().REQUIRED_PERMISSION_CONTACTS
            } else {
                PermissionUtil.getInstance().REQUIRED_PERMISSION_CONTACTS_STORAGE
            }
        } else {
            permissions = if (Build.VERSION.SDK_INT >= 33) {
                PermissionUtil.getInstance().REQUIRED_PERMISSION_MEDIA_AUDIO
            } else {
                PermissionUtil.getInstance().REQUIRED_PERMISSION_STORAGE
            }
        }
        println("pat------------permissionX.init==" + PermissionX.init(this))
        PermissionX.init(this)
            .permissions(*permissions)
            .request { allGranted: Boolean, _: List<String?>?, _: List<String?>? ->
                println("pat--------checkPermission--allGranted==$allGranted")
                if (allGranted) {
                    if (type == 1) {
                        startActivity(Intent(context, SyncPhoneActivity::class.java))
                    } else {
                        startActivity(Intent(context, FileActivity::class.java))
                    }
                } else {
                    permssionDialog(getString(R.string.applyPermissionTips))
                }
            }
    }

    /**
     * Shows the given text in a PermssionDialog; tapping its item opens the app's system settings.
     */
    fun permssionDialog(str: String) {
        val dialog = PermssionDialog(context)
        dialog.setContent(str)
        dialog.setOnItemClickListener { _ -> toAppSetting() }
        dialog.show()
    }

    /**
     * Opens this app's system details page through a package: URI, started for result with request
     * code 2.
     */
    fun toAppSetting() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts("package", requireActivity().packageName, null)
        startActivityForResult(intent, 2)
    }




    /**
     * Starts the device ringing and shows a dialog that cannot be closed by tapping outside. Both
     * the dialog's click callback and its dismiss send switchFindBand(false), so the search stops
     * however the dialog ends, including when onFindBand closes it.
     */
    private fun findBracelet() {
        if (!judgeConnectStatus(true)) {
            return
        }
        device!!.switchFindBand(true)
        confirmDialog = ConfirmDialog(getActivity())
        if (Hawk.get("IS_SUPPORT_GLASSES", false)) {
            confirmDialog!!.setContent(resources.getString(R.string.glasses_shaking))
            confirmDialog!!.setIcon(R.mipmap.icon_shake_glasses)
        } else if (Hawk.get("is_speaker", false)) {
            confirmDialog!!.setContent(resources.getString(R.string.speaker_shaking))
            confirmDialog!!.setIcon(R.mipmap.icon_shake_speaker)
        } else if (App.getInstance().isIenjoy) {
            confirmDialog!!.setContent(resources.getString(R.string.ienjoy_shaking))
            confirmDialog!!.setIcon(R.mipmap.icon_shake_ienjoy)
        } else {
            confirmDialog!!.setContent(resources.getString(R.string.bracelet_shaking))
            confirmDialog!!.setIcon(R.mipmap.icon_shake)
        }

        confirmDialog!!.setOnclickLisenter {
            device!!.switchFindBand(false)
        }

        confirmDialog!!.setOnDismissListener {
            device!!.switchFindBand(false)
        }
        confirmDialog!!.setCanceledOnTouchOutside(false)
        confirmDialog!!.show()
    }

    private fun changeScreenSwitch() {
        SetHandsUpScreenOnActivity.newInstance(requireActivity())
    }

    /**
     * Looks up the device again because the field may be stale, switches the device into
     * camera-control mode, then opens the camera screen. A disconnected device only gets a toast.
     */
    private fun takePhoto() {
        val mac: String? = Hawk.get<String>("DEVICE")
        try {
            device =
                FirBluetoothManager.getInstance().getDevice(mac) as FreeFitDevice
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (device != null && device!!.isConnected) {
            isEnter = true
            device!!.switchControlCamera(true)
            startActivityForResult(Intent(getActivity(), CameraActivity::class.java), REQUET_CODE_CAMERA)
        } else {
            showToast(R.string.device_is_not_connect)
        }
    }


    /**
     * A result with request code 100 reloads the stored raise-to-wake settings so the switch shows
     * any change made elsewhere.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            mPresenter!!.getDeviceSetting()
        }
    }

    /**
     * Real-time settings from the device replace the cached ones before the switch is updated, so
     * the listener treats the change as already known and does not echo it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onRealTimeRaiseData(data: EventManager.onRealTimeRaiseData) {
        deviceSettings = data.data
        val handsUpScreenOn = deviceSettings!!.handsUpScreenOn
        viewBinding.switchHandsUpScreenOn.isChecked = handsUpScreenOn == 1
    }

    /**
     * Same pattern for anti-loss: cache first, then switch, so the listener returns early.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onRealTimeCMDSetData(data: EventManager.onRealTimeCMDSetData) {
        freeFitCMDSetSettings = data.data
        val antiLossSwitch = freeFitCMDSetSettings!!.antiLossSwitch
        viewBinding.switchLostAlertOn.isChecked = antiLossSwitch == 1
    }

    /**
     * Creates empty settings when none were loaded, copies the switch state as 1 or 0, and saves
     * it through the presenter before checking the connection. The stored value therefore changes
     * even when the device is offline, in which case only a toast is shown.
     */
    private fun sendLostAlertOn() {
        val mac: String? = Hawk.get<String>("DEVICE")

        try {
            device =
                FirBluetoothManager.getInstance().getDevice(mac) as FreeFitDevice
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (freeFitCMDSetSettings == null) {
            freeFitCMDSetSettings = FreeFitCMDSetSettings()
        }
        freeFitCMDSetSettings!!.setAntiLossSwitch(if (viewBinding.switchLostAlertOn.isChecked) 1 else 0)
        mPresenter!!.updateCMDSetSetting(freeFitCMDSetSettings!!)
        if (device != null && device!!.isConnected) {
            device!!.setCMDSetSetting(freeFitCMDSetSettings)
        } else {
            showToast(R.string.device_is_not_connect)
        }
    }

    /**
     * Saves the switch state through the presenter first, then sends it to the device only when
     * connected and background sync is off; during background sync only the stored copy changes.
     */
    private fun sendCommandHandsUpScreenOn() {
        val mac: String? = Hawk.get<String>("DEVICE")
        try {
            device =
                FirBluetoothManager.getInstance().getDevice(mac) as FreeFitDevice
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (deviceSettings == null) {
            deviceSettings = FreeFitDeviceSettings()
        }
        deviceSettings!!.setHandsUpScreenOn(if (viewBinding.switchHandsUpScreenOn.isChecked) 1 else 0)
        mPresenter!!.updateDeviceSetting(deviceSettings!!)
        if (judgeConnectStatus(true)) {
            if (!SPUtils.getAutoSyncData()) { //取反是否后台同步
                device!!.configDeviceSettings(deviceSettings)
            }
        }
    }

    /**
     * The unbound-device toast is always shown, while isShowToast controls only the not-connected
     * toast. A connected device still has to pass AppUtils.checked for the result to be true.
     * Every call also refreshes the device field.
     */
    private fun judgeConnectStatus(isShowToast: Boolean): Boolean {
        val mac: String? = Hawk.get<String>("DEVICE")

        if (TextUtils.isEmpty(mac)) {
            showToast(R.string.no_bind_device_please_bind)
            return false
        }
        try {
            device =
                FirBluetoothManager.getInstance().getDevice(mac) as FreeFitDevice
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (device == null || !device!!.isConnected) {
            if (isShowToast) {
                showToast(R.string.device_not_connect)
            }
            return false
        }
        return AppUtils.checked(requireActivity())
    }

    /**
     * True only when the stored DEVICE_MODE equals the JL constant; the default of 0 reads as not
     * JL unless that constant is 0.
     */
    private val isJlDevice: Boolean
        get() {
            val mode: Int? = Hawk.get<Int>("DEVICE_MODE", 0)
            return mode != null && mode == FirNewDeviceConstant.DEVICE_JL_MODE
        }

    /**
     * Clears the token, sync flag, nickname, signature and avatar, opens the phone-login screen in
     * China or the email-code login elsewhere, then finishes the host activity so the user cannot
     * go back.
     */
    private fun logout() {
        Hawk.put("HAS_TOKEN", false)
        Hawk.put("accessToken", "")
        Hawk.put("HAS_SYNC", false)
        Hawk.delete("USER_NICK_NAME")
        Hawk.put("signature", "")
        Hawk.delete("AVATAR")
        if (LanguageUtil.getInstance().isInChina()){
            LoginActivity.newInstance(requireActivity())
        }else{
            LoginEmailCodeActivity.newInstance(requireActivity())
        }
        requireActivity().finish()
    }

    /**
     * The dialog is created on the first call and kept, so later taps show the same instance; the
     * isShowing check prevents showing it twice. Confirming closes it and logs out.
     */
    private fun showLogoutDialog() {

        if (dialog == null) {
            dialog = DialogUtils.showCenterOTADialog(requireActivity(), getString(R.string.string_4), getString(R.string.string_3), false,
                getString(R.string.cancel), getString(R.string.confirm)) { _, _ ->
                dialog!!.dismiss()
                logout()
            }
        }
        if(!dialog!!.isShowing) dialog!!.show()
    }
}
