/*
 * Builds the device tab: connection status, battery level, an AI usage line, a device picture, up
 * to three watch-face previews, a banner ad, a fixed set of entry rows and a grid of function
 * tiles that open feature screens. State comes from Hawk keys and the FreeFitDevice held by
 * FirBluetoothManager. EventBus events and MePresenter callbacks trigger the refreshes. Device
 * mode and dial type are joined into a "mode-dialType" key that is sent to the presenter for the
 * device picture and the nearest watch faces. A connection change clears the dial type and
 * customer branch, so the next resume asks the device for them again. Row clicks and grid clicks
 * both end in onMyItemClick, which requires a connected device for most targets.
 */
package com.valrenor.freefit.module.zwsvibe

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.bluetoothlib.core.FirNewDeviceConstant
import com.valrenor.bluetoothlib.util.SPUtils
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseFragment
import com.valrenor.freefit.blue.ConnectBlueDevice
import com.valrenor.freefit.camera.fragments.CameraActivity
import com.valrenor.freefit.databinding.FragmentDeviceBinding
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
import com.valrenor.freefit.module.me.prayer.PrayerActivity
import com.valrenor.freefit.module.me.setting.NoticeSettingActivity
import com.valrenor.freefit.module.me.setting.StickerActivity
import com.valrenor.freefit.module.me.setting.StockActivity
import com.valrenor.freefit.module.me.syncmusic.FileActivity
import com.valrenor.freefit.module.me.syncphone.SyncPhoneActivity
import com.valrenor.freefit.module.me.user.WebViewUtilActivity
import com.valrenor.freefit.module.me.user.presenter.MePresenter
import com.valrenor.freefit.module.me.view.AboutSoftwareActivity
import com.valrenor.freefit.module.me.view.MeView
import com.valrenor.freefit.module.me.view.NotDisturbActivity
import com.valrenor.freefit.module.me.watchFace.WatchFaceCenterActivity
import com.valrenor.freefit.module.me.watchFace.WatchFaceMusicBgActivity
import com.valrenor.freefit.module.phoneCase.PictureBarrageActivity
import com.valrenor.freefit.module.zwsvibe.adapter.GridSpacingItemDecoration
import com.valrenor.freefit.module.zwsvibe.device.activity.FindDeviceActivity
import com.valrenor.freefit.module.zwsvibe.device.adapter.DeviceFunctionAdapter
import com.valrenor.freefit.module.zwsvibe.device.bean.DeviceFunctionBean
import com.valrenor.freefit.module.zwsvibe.device.util.DeviceMapOfResIdUtils
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.DeviceImageUrl
import com.valrenor.freefit.net.bean.response.UserBaseInfo
import com.valrenor.freefit.net.bean.response.WatchFaceCentreList
import com.valrenor.freefit.utils.AppUtils
import com.valrenor.freefit.utils.DateUtils
import com.valrenor.freefit.utils.DialogUtils
import com.valrenor.freefit.utils.DisplayUtil
import com.valrenor.freefit.utils.LanguageUtil
import com.valrenor.freefit.widget.dialog.ConfirmDialog
import com.valrenor.freefit.widget.dialog.PermssionDialog
import com.google.android.gms.ads.AdSize
import com.orhanobut.hawk.Hawk
import com.permissionx.guolindev.PermissionX
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements MeView so MePresenter can report back. Only the support-function, device-image and
 * nearest-watch-face callbacks do work here. The fragment is also the click listener for the fixed
 * rows and for the grid adapter.
 */
class DeviceFragment : BaseFragment<MeView, MePresenter, ViewBinding>(), MeView,
    BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * Typed binding kept after inflation. Nearly every method dereferences it with !!, so those
     * methods must only run after getViewBinding has set it.
     */
    private var viewBinding: FragmentDeviceBinding? = null
    /**
     * Last dialog shown by findBracelet. onFindBand closes it when the band reports any value
     * other than 1.
     */
    private var confirmDialog: ConfirmDialog? = null
    /**
     * Device mode read from Hawk "DEVICE_MODE" in initView. The presenter keys built in later
     * event handlers read Hawk again instead of using this field.
     */
    private var deviceMode = 0
    /**
     * Set from supportHideDialCenter. Together with Hawk "hide_custom_dial", it decides whether
     * the dial-center row is hidden.
     */
    private var isHideDialCenter = false

    /**
     * Copied from the support set and forwarded to HealthReminderActivity when the health reminder
     * row is opened.
     */
    private var isNewLongSit = false
    /**
     * Public flag that takePhoto sets when it launches the camera screen. This class only writes
     * it.
     */
    var isEnter = false
    /**
     * Backing list for the function grid. getFunctionData clears and refills it, and onAdState
     * adds or removes the help tile. The adapter is handed this same list object.
     */
    private val deviceFunctionBeans: MutableList<DeviceFunctionBean> = ArrayList()
    /**
     * Created on the first updateFunction call. Later calls only push the list with setData.
     */
    private var functionAdapter: DeviceFunctionAdapter? = null
    /**
     * Dial type of the current device, where 0 means unknown. With 0, initView skips the presenter
     * requests and onResume asks the device through getType.
     */
    private var dialType = 0
    /**
     * Firmware customer branch sent with the device-image request. It is cleared on every
     * connection change, so onResume can fetch the supported functions again.
     */
    private var customerName: String? = ""

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewBinding? {
        // Keeps a typed reference so the other methods can reach views by id. The base class
        // receives the same object as a plain ViewBinding.
        viewBinding = FragmentDeviceBinding.inflate(inflater, container, false)
        return viewBinding!!
    }

    /**
     * The presenter's results arrive through the MeView overrides in this class.
     */
    override fun createPresenter(): MePresenter = MePresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts from onCreate until the unregister in onDestroy, so it spans any
        // recreation of the view.
        EventBus.getDefault().register(this)
    }

    override fun initView(view: View) {
        // Every row uses this fragment as its listener, so onClick sends all of them through
        // onMyItemClick, keyed by view id.
        viewBinding!!.tvTakePhoto.setOnClickListener(this)
        viewBinding!!.tvMessage.setOnClickListener(this)
        viewBinding!!.tvDeviceAbout.setOnClickListener(this)
        viewBinding!!.tvNotDisturbModel.setOnClickListener(this)
        viewBinding!!.tvAddDevice.setOnClickListener(this)
        viewBinding!!.tvHealthMind.setOnClickListener(this)
        viewBinding!!.tvFindBracelet.setOnClickListener(this)
        viewBinding!!.rlDialSet.setOnClickListener(this)
        viewBinding!!.rlMusicBgSet.setOnClickListener(this)
        viewBinding!!.tvSyncPhone.setOnClickListener(this)
        viewBinding!!.tvHelp.setOnClickListener(this)
        viewBinding!!.llStock.setOnClickListener(this)
        viewBinding!!.llBarrage.setOnClickListener(this)
        viewBinding!!.tvSticker.setOnClickListener(this)
        viewBinding!!.tvQibla.setOnClickListener(this)
        // Ad setup comes first. updateUI then requests the support functions, whose success
        // callback rebuilds the rows and the grid.
        initAd()
        updateUI()

        // Hawk "DEVICE" holds the bound device address and yields an empty string when nothing is
        // stored.
        val deviceAddress = Hawk.get("DEVICE", "")
        if (!TextUtils.isEmpty(deviceAddress) && deviceAddress != "00:00:00:00:00") {
            // A dial type and mode cached from an earlier session let the picture and watch faces
            // load before the device answers again.
            dialType = Hawk.get("dial_type", 0)
            deviceMode = Hawk.get("DEVICE_MODE", 0)
            customerName = SPUtils.getDevicePlateFirmwareCustomerBranch()
            println("devlog---------dialType==$dialType--$deviceMode--$customerName")
            if (mPresenter != null && dialType != 0) {
                // The key has the form "mode-dialType". For example, DEVICE_MODE 3 and dial_type 7
                // give "3-7". The customer branch travels as a separate argument.
                mPresenter!!.getDeviceImageUrl("$deviceMode-$dialType", customerName)
                mPresenter!!.getNeatestWatchFace("$deviceMode-$dialType")
            }
        }

    }

    /**
     * Requests the support set, then sets the find-row label. Flags are checked in order: glasses,
     * speaker, the app's isIenjoy flag, then the default bracelet text. The first true flag wins.
     */
    private fun updateUI() {
        if (mPresenter != null) {
            mPresenter!!.getFreeFitSupportFunction()
        }
        if (Hawk.get("IS_SUPPORT_GLASSES", false)) {
            viewBinding?.tvFindBracelet!!.text = resources.getString(R.string.find_glasses_title)
        } else if (Hawk.get("is_speaker", false)) {
            viewBinding?.tvFindBracelet!!.text = resources.getString(R.string.find_speaker_title)
        } else if (App.getInstance().isIenjoy) {
            viewBinding?.tvFindBracelet!!.text = resources.getString(R.string.find_ienjoy_title)
        } else {
            viewBinding?.tvFindBracelet!!.text = resources.getString(R.string.find_bracelet)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBattery(data: EventManager.onBattery) {
        // The battery view shows only when "is_support_ienjoy" is true and "is_ienjoy_v2" is
        // false. Any other combination hides it.
        val ienjoy: Boolean = Hawk.get<Any>("is_support_ienjoy", false) as Boolean
        if (ienjoy && !Hawk.get("is_ienjoy_v2", false)) {
            viewBinding?.tvDeviceBattery!!.visibility = View.VISIBLE
            val batteryData: Int = data.data
            // Icon buckets by percent are below 20, 20–39, 40–59, 60–79, and 80 or more. For
            // example, 45 gets the third icon and the text "45%".
            if (batteryData < 20) {
                viewBinding?.tvDeviceBattery!!.setCompoundDrawablesWithIntrinsicBounds(
                    resources.getDrawable(R.mipmap.device_batery_1, null), null, null, null
                )
            } else if (batteryData < 40) {
                viewBinding?.tvDeviceBattery!!.setCompoundDrawablesWithIntrinsicBounds(
                    resources.getDrawable(
                        R.mipmap.device_batery_ienjoy_2,
                        null
                    ),
                    null,
                    null,
                    null
                )
            } else if (batteryData < 60) {
                viewBinding?.tvDeviceBattery!!.setCompoundDrawablesWithIntrinsicBounds(
                    resources.getDrawable(
                        R.mipmap.device_batery_ienjoy_3,
                        null
                    ),
                    null,
                    null,
                    null
                )
            } else if (batteryData < 80) {
                viewBinding?.tvDeviceBattery!!.setCompoundDrawablesWithIntrinsicBounds(
                    resources.getDrawable(
                        R.mipmap.device_batery_ienjoy_4,
                        null
                    ), null, null, null
                )
            } else {
                viewBinding?.tvDeviceBattery!!.setCompoundDrawablesWithIntrinsicBounds(
                    resources.getDrawable(
                        R.mipmap.device_batery_ienjoy_5,
                        null
                    ), null, null, null
                )
            }
            viewBinding?.tvDeviceBattery!!.text = "$batteryData%"
        } else {
            viewBinding?.tvDeviceBattery!!.visibility = View.GONE
        }
    }

    /**
     * Refreshes the header each time the screen returns. For isIenjoy apps it also fetches
     * weather. When connected with auto sync off, it asks the device one second later for whatever
     * dial or function info is missing.
     */
    override fun onResume() {
        super.onResume()
        freshDeviceInfo()
        if (App.getInstance().isIenjoy == true) {
            WeatherUtil.getWeather(null, null, getActivity())
            if (device != null && device!!.isConnected && SPUtils.getAutoSyncData() == false) {
                // The delayed block is posted to the main looper, so it runs on the UI thread. It
                // reads dialType and customerName when it runs, so a connection event that arrives
                // during the second is taken into account.
                Handler(Looper.getMainLooper()).postDelayed({
                    // An unknown dial type takes precedence. getType's answer comes back as
                    // OnDialInfoOver. Only with a known dial type and an empty branch does the
                    // code ask for all supported functions again.
                    if (dialType == 0) {
                        getType()
                    } else if (TextUtils.isEmpty(customerName)) {
                        device!!.getAllSupportFunctions()
                    }
                }, 1000)
            }
        }
    }

    /**
     * Current device looked up from FirBluetoothManager, replaced by freshDeviceInfo, takePhoto
     * and judgeConnectStatus. A lookup or cast that throws leaves the previous value in place.
     */
    private var device: FreeFitDevice? = null

    /**
     * MAIN_ORDERED queues the handler on the main thread. It refreshes the header, then clears
     * dialType and customerName so both are fetched again after the change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onDeviceStateChanged(state: EventManager.onDeviceStateChanged?) {
        freshDeviceInfo()
        customerName = ""
        dialType = 0
    }

    /**
     * The header status is chosen in this order: a connected FreeFitDevice; otherwise a connection
     * reported by ConnectBlueDevice; otherwise a stored address shown as disconnected; otherwise
     * the unbound state, which hides the battery and offers a search. In the first three cases the
     * button reads unbind.
     */
    fun freshDeviceInfo() {
        val address = Hawk.get("DEVICE", "") as String?
        try {
            device = FirBluetoothManager.getInstance().getDevice(
                address
            ) as FreeFitDevice
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (device != null && device!!.isConnected) {
            viewBinding?.tvDeviceName!!.text = resources.getString(R.string.has_connect) + " " + Hawk
                .get<Any>("DEVICE_NAME", "")
            viewBinding?.tvAddDevice!!.text = resources.getString(R.string.Unbind_1)
        } else {
            if (ConnectBlueDevice.isConnect()) {
                viewBinding?.tvDeviceName!!.text = resources.getString(R.string.has_connect) + " " + Hawk
                    .get<Any>("DEVICE_NAME", "")
                viewBinding?.tvAddDevice!!.text = resources.getString(R.string.Unbind_1)
            } else if (!TextUtils.isEmpty(address)) {
                viewBinding?.tvDeviceName!!.text =
                    resources.getString(R.string.has_disconnect) + " " + Hawk.get<Any>("DEVICE_NAME", "")
                viewBinding?.tvAddDevice!!.text = resources.getString(R.string.Unbind_1)
            } else {
                viewBinding?.tvDeviceBattery!!.visibility = View.GONE
                viewBinding?.tvDeviceName!!.text = resources.getString(R.string.unBind)
                viewBinding?.tvAddDevice!!.text = resources.getString(R.string.searchDevice)
            }
        }

        // The raw address line appears only for isIenjoy apps and is blanked and hidden for all
        // others.
        if (App.getInstance().isIenjoy) {
            viewBinding?.tvDeviceMac!!.text = address
            viewBinding?.tvDeviceMac!!.visibility = View.VISIBLE
        } else {
            viewBinding?.tvDeviceMac!!.text = ""
            viewBinding?.tvDeviceMac!!.visibility = View.GONE
        }
        // Ends with freshTime so the AI line follows every header refresh.
        freshTime()
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onDeviceTimeChanged(state: EventManager.onDeviceTimeChanged?) {
        freshTime()
    }

    /**
     * Shows the AI usage line only when the AI bar applies, the mode qualifies and an address is
     * bound. Every other path falls through to the hide at the end.
     */
    fun freshTime() {
        val aiMode = Hawk.get("ai_mode", 0) as Int?
        val isBlueDevice = Hawk.get("is_bt_blue", false) as Boolean
        val isSupportAi = Hawk.get("is_support_ai", false) as Boolean
        val isSupportAiConversation = Hawk.get("is_support_ai_conversation", false) as Boolean
        // showAIBar is true in three cases: is_bt_blue with is_support_ai; not is_bt_blue with
        // is_support_ai_conversation; or is_support_ai_code with a non-empty stored ai_code.
        val showAIBar = (
            isBlueDevice && isSupportAi
                || !isBlueDevice && isSupportAiConversation
                || Hawk.get(
                "is_support_ai_code",
                false
            ) && (Hawk.get<Any>("ai_code", "") as String).isNotEmpty())
        if (showAIBar) {
            // && binds tighter than ||, so this reads as (mode 1 and not in China) or mode 3. A
            // null or missing mode fails both sides.
            if (aiMode != null && aiMode == 1 && !LanguageUtil.getInstance().isInChina                ||
                (aiMode != null && aiMode == 3)
            ) {
                val deviceAddress = Hawk.get("DEVICE", "") as String
                if (deviceAddress.isNotEmpty()) {
                    val aiTime = Hawk.get("ai_time", 0) as Int?
                    val date = Hawk.get("ai_date", 0L) as Long
                    // An ai_date of -1 shows the authorized text instead of a date or a minute
                    // count.
                    if (date == -1L) {
                        viewBinding?.tvDeviceTime!!.text = getString(R.string.ai_time_authorized)
                    } else {
                        // An ai_time of 999999 shows ai_date formatted as yyyy/MM/dd followed by a
                        // suffix. Any other value shows minutes; for example, 30 becomes "30"
                        // followed by the minute label.
                        if (aiTime == 999999) {
                            viewBinding?.tvDeviceTime!!.text =
                                DateUtils.formatTime(
                                    date,
                                    "yyyy/MM/dd"
                                ) + getString(R.string.ai_time_date)
                        } else {
                            viewBinding?.tvDeviceTime!!.text =
                                (aiTime.toString() + getString(R.string.minute_1))
                        }
                    }
                    viewBinding?.tvDeviceTime!!.visibility = View.VISIBLE
                    // Returning here skips the final hide, so the line stays visible.
                    return
                }
            }
        }
        viewBinding?.tvDeviceTime!!.visibility = View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFindBand(data: EventManager.onFindBand) {
        // A band value other than 1 closes an open find dialog, but only while the activity is
        // present and not finishing.
        if (data.data != 1 && activity != null && !requireActivity().isFinishing) {
            if (confirmDialog != null) {
                if (confirmDialog!!.isShowing) {
                    confirmDialog!!.dismiss()
                }
            }
        }
    }

    /**
     * A JL-mode device whose DEVICE_MODE_DIAL is still 0 is asked for firmware info; any other
     * device is asked for dial info. device must be non-null, which onResume checks before it
     * calls this.
     */
    private fun getType() {
        if (isJlDevice && Hawk.get("DEVICE_MODE_DIAL", 0) as Int == 0) {
            device!!.getFirmInfo()
        } else {
            device!!.getDialInfo()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialInfoOver(onDialInfoOver: EventManager.OnDialInfoOver) {
        // The reported dial type replaces the cached one. Both requests use a key rebuilt from
        // Hawk DEVICE_MODE, not from the deviceMode field.
        dialType = onDialInfoOver.dialTYpe
        println("devlog---------dialType2==$dialType--$deviceMode--$customerName")
        mPresenter!!.getDeviceImageUrl(
            Hawk.get("DEVICE_MODE", 0).toString() + "-" + dialType, customerName
        )
        mPresenter!!.getNeatestWatchFace(Hawk.get("DEVICE_MODE", 0).toString() + "-" + dialType)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSupportFunction(onSupportFunction: EventManager.OnSupportFunction?) {
        // Skipped while the fragment is detached, because the handler reads resources and the
        // binding.
        if (!isAdded) {
            return
        }
        // The branch is read again from SPUtils so the following device-image request carries the
        // stored value.
        customerName = SPUtils.getDevicePlateFirmwareCustomerBranch()
        if (mPresenter != null) {
            println("devlog---------dialType3==$dialType--$deviceMode--$customerName")
            mPresenter!!.getDeviceImageUrl(Hawk.get("DEVICE_MODE", 0).toString() + "-" + dialType, customerName)
            mPresenter!!.getNeatestWatchFace(Hawk.get("DEVICE_MODE", 0).toString() + "-" + dialType)
        }
        // updateUI requests the support set again. That leads to onFreeFitSupportFunctionSuccess
        // rebuilding the rows and the grid.
        updateUI()
    }

    override fun onDeviceImageUrlSuccess(bean: DeviceImageUrl) {
        if (activity != null && !requireActivity().isFinishing) {
            // Only a non-empty backgroundSizeVO imageUrl is loaded. An empty one leaves the
            // current picture unchanged.
            if (bean.backgroundSizeVO.imageUrl!!.isNotEmpty()) {
                println(
                    "devlog----------imageUrl==" +
                        bean.backgroundSizeVO.imageUrl
                )
                // Glide is bound to this fragment, so the request follows the fragment's
                // lifecycle.
                Glide.with(this)
                    .load(bean.backgroundSizeVO.imageUrl)
                    .into(viewBinding!!.deviceImage)
            }
        }
    }

    override fun onFreeFitSupportFunctionSuccess(freeFitSupportFunction: FreeFitSupportFunction) {
        // 是否支持收款码
        println("fitlog------supportReceiptCode==" + freeFitSupportFunction.supportMyQRCode)
        // The grid is rebuilt first from the support object. The checks below then show or hide
        // each fixed row. Some rows depend only on Hawk keys, some only on the support object, and
        // sync phone on both plus the app flag.
        getFunctionData(freeFitSupportFunction)
        isHideDialCenter = freeFitSupportFunction.supportHideDialCenter
        isNewLongSit = freeFitSupportFunction.supportNewLongSit
        if (Hawk.get("is_support_stock", false)) {
            viewBinding?.llStock!!.visibility = View.VISIBLE
        } else {
            viewBinding?.llStock!!.visibility = View.GONE
        }

        val isSupportNotDisturb = Hawk.get("is_support_not_disturb", true) as Boolean
        if (isSupportNotDisturb) {
            viewBinding?.llNotDisturbModel!!.visibility = View.VISIBLE
        } else {
            viewBinding?.llNotDisturbModel!!.visibility = View.GONE
        }

        // The dial row hides only when the device supports hiding and Hawk hide_custom_dial is
        // also true. Otherwise it stays visible.
        if (isHideDialCenter && Hawk.get<Any>(
                "hide_custom_dial",
                false
            ) as Boolean
        ) {
            viewBinding?.rlDialSet!!.visibility = View.GONE
        } else {
            viewBinding?.rlDialSet!!.visibility = View.VISIBLE
        }

        val isSupportMusicBg = Hawk.get("is_support_music_scene", false) as Boolean?
        if (isSupportMusicBg!!) {
            viewBinding?.rlMusicBgSet!!.visibility = View.VISIBLE
        } else {
            viewBinding?.rlMusicBgSet!!.visibility = View.GONE
        }
        // In !App.getInstance().isCustom == true the negation is applied before the comparison, so
        // this part means isCustom is false. The two Hawk flags default to true when missing.
        val isShowHelp = Hawk.get("isShowHelp", true) as Boolean && Hawk.get<Any>("is_support_help", true) as Boolean && !App.getInstance().isCustom == true
        viewBinding?.llHelp!!.visibility = if (isShowHelp) View.VISIBLE else View.GONE

        if (!freeFitSupportFunction.supportFindDevice) {
            viewBinding!!.llFindBracelet.visibility = View.GONE
        } else {
            viewBinding!!.llFindBracelet.visibility = View.VISIBLE
        }

        val isSupportTackPhoto = Hawk.get("is_support_tack_photo", true) as Boolean
        if (isSupportTackPhoto) {
            viewBinding!!.llTakePhoto.visibility = View.VISIBLE
        } else {
            viewBinding!!.llTakePhoto.visibility = View.GONE
        }

        if (!freeFitSupportFunction.supportAddressBookSync) {
            viewBinding!!.llSyncPhone.visibility = View.GONE
        } else {
            // The sync-phone row also hides for isIenjoy apps unless is_ienjoy_v2 is true. The
            // grid tile, by contrast, needs is_ienjoy_v2 whatever the app flag is.
            if (App.getInstance().isIenjoy == true && !Hawk.get("is_ienjoy_v2", false)) {
                viewBinding!!.llSyncPhone.visibility = View.GONE
            } else {
                viewBinding!!.llSyncPhone.visibility = View.VISIBLE
            }
        }

        if (!freeFitSupportFunction.supportNotice) {
            viewBinding!!.llMessage.visibility = View.GONE
        } else {
            viewBinding!!.llMessage.visibility = View.VISIBLE
        }

        val isSupportHealthRemind = Hawk.get("SUPPORT_WOMEN_HEALTH", false) as Boolean
        if (!isSupportHealthRemind) {
            viewBinding!!.llHealthMind.visibility = View.GONE
        } else {
            viewBinding!!.llHealthMind.visibility = View.VISIBLE
        }
    }

    override fun onFreeFitSupportFunctionFail(throwable: Throwable) {

        // On failure the grid is built from a default FreeFitSupportFunction only when the grid is
        // still empty. A list from an earlier success is kept as it is.
        if (deviceFunctionBeans.isEmpty()) {
            getFunctionData(FreeFitSupportFunction())
        }
    }

    override fun onClick(v: View?) {
        // Clicks are dropped while the activity is missing or finishing, since every target
        // launches a screen from it.
        if (activity != null && !requireActivity().isFinishing && v != null) {
            onMyItemClick(v.id)
        }
    }

    /**
     * Type 1 requests contacts permissions (plus storage below API 33) and opens
     * SyncPhoneActivity. Any other type requests audio media or storage permissions and opens
     * FileActivity. This class only ever passes type 1.
     */
    private fun checkPermission(type: Int) {
        println("devlog--------checkPermission--type==$type")
        val REQUIRED_PERMISSION_LIST = if (type == 1) {
            if (Build.VERSION.SDK_INT >= 33) {
                PermissionUtil.getInstance().REQUIRED_PERMISSION_CONTACTS
            } else {
                PermissionUtil.getInstance().REQUIRED_PERMISSION_CONTACTS_STORAGE
            }
        } else {
            if (Build.VERSION.SDK_INT >= 33) {
                PermissionUtil.getInstance().REQUIRED_PERMISSION_MEDIA_AUDIO
            } else {
                PermissionUtil.getInstance().REQUIRED_PERMISSION_STORAGE
            }
        }
        // PermissionX.init is called once for this log line and again below to build the request
        // that is actually sent.
        println("devlog------------permissionX.init==" + PermissionX.init(this))
        PermissionX.init(this)
            .permissions(*REQUIRED_PERMISSION_LIST)
            .request { allGranted: Boolean, grantedList: MutableList<String?>, deniedList: MutableList<String?>? ->
                println("devlog--------checkPermission--allGranted==$allGranted")
                if (allGranted) {
                    if (type == 1) {
                        startActivity(Intent(context, SyncPhoneActivity::class.java))
                    } else {
                        startActivity(Intent(context, FileActivity::class.java))
                    }
                } else {
                    // Any denial shows the explanation dialog, whose button leads to the app's
                    // details page in settings.
                    permssionDialog(
                        this.getString(R.string.applyPermissionTips)
                    )
                }
            }
    }

    fun permssionDialog(str: String?) {
        val dialog = PermssionDialog(context)
        dialog.setContent(str)
        // The dialog's item click calls toAppSetting, which opens the system page for this
        // package.
        dialog.setOnItemClickListener { toAppSetting() }
        dialog.show()
    }

    fun toAppSetting() {
        val intent = Intent()
        // The action string equals Settings.ACTION_APPLICATION_DETAILS_SETTINGS. The package: URI
        // targets this app.
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        intent.data = Uri.fromParts(
            "package",
            requireActivity().packageName, null
        )
        // Request code 2 is not acted on in onActivityResult, which only reacts to 100.
        startActivityForResult(intent, 2)
    }

    /**
     * Starts the find signal on the stored device, if the lookup succeeds, then shows a dialog
     * with a label and icon that follow the same glasses, speaker and isIenjoy order as updateUI.
     */
    private fun findBracelet() {
        val address = Hawk.get("DEVICE", "") as String
        if (TextUtils.isEmpty(address)) {
            showToast(getString(R.string.no_bind_device_please_bind))
            return
        }
        // A local device is used here, so the device field is left untouched. A failed lookup
        // leaves it null and the dialog is still shown.
        var device: FreeFitDevice? = null
        try {
            // The empty catch swallows lookup and cast failures, and the local stays null.
            device = FirBluetoothManager.getInstance().getDevice(address) as FreeFitDevice
        } catch (e: Exception) {
        }
        if (device != null) {
            device.switchFindBand(true)
        }

        // The field keeps the dialog so onFindBand can close it. The local copy below is the one
        // configured and shown.
        confirmDialog = ConfirmDialog(activity)
        val confirmDialog = confirmDialog
        if (Hawk.get("IS_SUPPORT_GLASSES", false)) {
            confirmDialog!!.setContent(resources.getString(R.string.glasses_shaking))
            confirmDialog.setIcon(R.mipmap.icon_shake_glasses)
        } else if (Hawk.get("is_speaker", false)) {
            confirmDialog!!.setContent(resources.getString(R.string.speaker_shaking))
            confirmDialog.setIcon(R.mipmap.icon_shake_speaker)
        } else if (App.getInstance().isIenjoy) {
            confirmDialog!!.setContent(resources.getString(R.string.ienjoy_shaking))
            confirmDialog.setIcon(R.mipmap.icon_shake_ienjoy)
        } else {
            confirmDialog!!.setContent(resources.getString(R.string.bracelet_shaking))
            confirmDialog.setIcon(R.mipmap.icon_shake)
        }
        // The confirm button and the dismiss listener both send switchFindBand(false). With a null
        // device the safe calls do nothing.
        confirmDialog.setOnclickLisenter { device?.switchFindBand(false) }
        confirmDialog.setOnDismissListener { device?.switchFindBand(false) }
        // Touching outside does not cancel the dialog, so it closes only through its own controls
        // or onFindBand.
        confirmDialog.setCanceledOnTouchOutside(false)
        confirmDialog.show()
    }

    private fun takePhoto() {
        val address = Hawk.get("DEVICE", "") as String
        try {
            device = FirBluetoothManager.getInstance().getDevice(address) as FreeFitDevice
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Needs a connected device. The device is switched into camera control before
        // CameraActivity opens with request code 15.
        if (device != null && device!!.isConnected) {
            isEnter = true
            device!!.switchControlCamera(true)
            val intent = Intent(activity, CameraActivity::class.java)
            startActivityForResult(intent, REQUET_CODE_CAMERA)
        } else {
            showToast(R.string.device_is_not_connect)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100 reloads device settings through the presenter. The camera code 15
        // and the settings code 2 fall through. onDeviceSetting does nothing here.
        if (requestCode == 100) {
            mPresenter!!.getDeviceSetting()
        }
    }

    /**
     * Returns false when nothing is bound or the device is not connected, showing a toast only if
     * asked to. With a connected device, the result is whatever AppUtils.checked returns for the
     * activity. As a side effect, it refreshes the device field.
     */
    private fun judgeConnectStatus(isPrintToast: Boolean): Boolean {
        val address = Hawk.get("DEVICE", "") as String
        if (TextUtils.isEmpty(address)) {
            if (isPrintToast) {
                showToast(R.string.no_bind_device_please_bind)
            }
            return false
        }
        try {
            device = FirBluetoothManager.getInstance().getDevice(address) as FreeFitDevice
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        if (device != null && device!!.isConnected) {
            // A connected device is not enough on its own: the AppUtils.checked result decides the
            // final answer.
            return AppUtils.checked(requireActivity())
        }
        if (isPrintToast) {
            showToast(R.string.device_not_connect)
        }
        return false
    }

    /**
     * True when Hawk DEVICE_MODE equals the JL mode constant. A missing key reads as 0.
     */
    private val isJlDevice: Boolean
        get() {
            val mode = Hawk.get("DEVICE_MODE", 0) as Int?
            return mode == FirNewDeviceConstant.DEVICE_JL_MODE
        }

    private fun judgeIsChina(): Boolean {
        val language = resources.configuration.locale.language
        return TextUtils.equals("zh", language)
    }

    /**
     * The first call builds a 4-column grid with spacing and edge values scaled by screen density.
     * For example, density 2.75 gives 27 and 41 pixels after truncation. Later calls only pass the
     * list to the adapter.
     */
    private fun updateFunction() {
        // The decoration is added only on the first call, which keeps repeated refreshes from
        // stacking spacing on the RecyclerView.
        if (functionAdapter == null) {
            val context = requireActivity()
            viewBinding!!.deviceFunctionRecyclerView?.setLayoutManager(GridLayoutManager(context, 4))
            val spacing = (10 * resources.displayMetrics.density).toInt()
            val edgeSpacing =
                (15 * resources.displayMetrics.density).toInt()
            viewBinding!!.deviceFunctionRecyclerView?.addItemDecoration(
                GridSpacingItemDecoration(
                    4,
                    spacing,
                    edgeSpacing,
                    false
                )
            )
            // The adapter gets the same list object that getFunctionData clears and refills.
            functionAdapter = DeviceFunctionAdapter(context, deviceFunctionBeans)
            viewBinding!!.deviceFunctionRecyclerView?.setAdapter(functionAdapter)
            functionAdapter!!.setOnItemClickListener(this)
        } else {
            functionAdapter!!.setData(deviceFunctionBeans)
        }
    }


    /**
     * Rebuilds the grid list in a fixed order: prayer, find, photo, sync phone, message,
     * do-not-disturb, health, barrage, stocks, about, help. About is always added. The others
     * depend on Hawk keys, the support object or App flags.
     */
    private fun getFunctionData(freeFitSupportFunction: FreeFitSupportFunction) {
        deviceFunctionBeans.clear()
        Hawk.get("IS_SUPPORT_STICKER", false)

        if (Hawk.get("is_support_qibla", false)) {
            deviceFunctionBeans.add(
                DeviceFunctionBean(
                    getString(R.string.prayer_title),
                    R.mipmap.my_qibla_icon
                )
            )
        }

        // The find tile label follows the same glasses, speaker and isIenjoy order as updateUI,
        // with the bracelet text as the fallback.
        if (freeFitSupportFunction.supportFindDevice) {
            var name = resources.getString(R.string.find_bracelet)
            if (Hawk.get("IS_SUPPORT_GLASSES", false)) {
                name = resources.getString(R.string.find_glasses_title)
            } else if (Hawk.get("is_speaker", false)) {
                name = resources.getString(R.string.find_speaker_title)
            } else if (App.getInstance().isIenjoy) {
                name = resources.getString(R.string.find_ienjoy_title)
            }
            deviceFunctionBeans.add(DeviceFunctionBean(name, R.mipmap.my_icon_find_bracelet_ienjoy))

        }

        val isSupportTackPhoto = Hawk.get("is_support_tack_photo", true) as Boolean
        if (isSupportTackPhoto) {
            deviceFunctionBeans.add(
                DeviceFunctionBean(
                    getString(R.string.bracelet_shot),
                    R.mipmap.my_photograph_ienjoy
                )
            )
        }

        // This tile needs both address-book sync support and Hawk is_ienjoy_v2.
        if (freeFitSupportFunction.supportAddressBookSync && Hawk.get("is_ienjoy_v2", false)) {
            deviceFunctionBeans.add(
                DeviceFunctionBean(
                    getString(R.string.syncPhone),
                    R.mipmap.my_sync_phone_ienjoy
                )
            )
        }

        if (freeFitSupportFunction.supportNotice) {
            deviceFunctionBeans.add(
                DeviceFunctionBean(
                    getString(R.string.push_message),
                    R.mipmap.my_message_ienjoy
                )
            )
        }

        val isSupportNotDisturb = Hawk.get("is_support_not_disturb", true) as Boolean
        if (isSupportNotDisturb) {
            deviceFunctionBeans.add(
                DeviceFunctionBean(
                    getString(R.string.notDisturbModel),
                    R.mipmap.my_not_disturb_ienjoy
                )
            )
        }

        val isSupportHealthRemind = Hawk.get("SUPPORT_WOMEN_HEALTH", false) as Boolean
        if (isSupportHealthRemind) {
            deviceFunctionBeans.add(
                DeviceFunctionBean(
                    getString(R.string.health_remind),
                    R.mipmap.my_warn_ienjoy
                )
            )
        }

        // Added unless isEAngleEarphones is true. The negation is applied before the comparison
        // with true.
        if (!App.getInstance().isEAngleEarphones == true) {
            deviceFunctionBeans.add(
                DeviceFunctionBean(
                    getString(R.string.barrage_title),
                    R.mipmap.barrage_ienjoy
                )
            )
        }

        if (Hawk.get("is_support_stock", false)) {
            deviceFunctionBeans.add(
                DeviceFunctionBean(
                    getString(R.string.stocks_title),
                    R.mipmap.my_stock_ienjoy
                )
            )
        }

        deviceFunctionBeans.add(
            DeviceFunctionBean(
                getString(R.string.about_soft),
                R.mipmap.my_about_ienjoy
            )
        )

        val isShowHelp = Hawk.get("isShowHelp", true) as Boolean
        val isSupportHelpNotes = Hawk.get("is_support_help", true) as Boolean
        val isCustom = App.getInstance().isCustom
        // Uses the same help condition as the fixed row and onAdState, so the tile and the row
        // agree.
        if (isShowHelp && isSupportHelpNotes && !isCustom) {
            deviceFunctionBeans.add(
                DeviceFunctionBean(
                    getString(R.string.helpNotes),
                    R.mipmap.my_icon_help_ienjoy
                )
            )
        }

        // Pushes the rebuilt list into the grid, creating the adapter on the first run.
        updateFunction()
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View,
        position: Int,
    ) {
        // The tile at the clicked position is mapped from its icon resource through
        // DeviceMapOfResIdUtils. The result is treated as a view id, so tiles and rows share
        // onMyItemClick.
        onMyItemClick(DeviceMapOfResIdUtils.getResId(deviceFunctionBeans[position].resId))
    }

    /**
     * True for ids that need a connected device. Help, about, add-device and barrage open without
     * one.
     */
    private fun checkedId(viewId: Int): Boolean {
        return viewId != R.id.tvHelp && viewId != R.id.tvDeviceAbout && viewId != R.id.tvAddDevice && viewId != R.id.llBarrage
    }

    private fun onMyItemClick(viewId: Int) {
        // When the connection check fails, judgeConnectStatus(true) shows its toast and the click
        // stops here.
        if (checkedId(viewId)) {
            if (!judgeConnectStatus(true)) {
                return
            }
        }

        if (viewId == R.id.llBarrage) {
            PictureBarrageActivity.newInstance(requireActivity())
        } else if (viewId == R.id.tvSticker) {
            StickerActivity.newInstance(requireActivity())
        } else if (viewId == R.id.tvQibla) {
            // The prayer screen opens at once when all location permissions are held. Otherwise an
            // explanation dialog is shown first.
            if (checkLocationPermission()) {
                PrayerActivity.newInstance(requireActivity())
            } else {
                showLocationDialog()
            }
        } else if (viewId == R.id.tvHelp) {
            // The help page URL carries the app language string and a model made of plate and
            // plate firmware joined by a dash. For isIenjoy apps it also carries a headset flag.
            val deviceModel =
                SPUtils.getDevicePlate() + "-" + SPUtils.getDevicePlateFirmware()
            val language = getString(R.string.app_language)
            val url: String?
            if (App.getInstance().isIenjoy == true) {
                url = "https://static.help.example/oss/html/old/helptext.html?isHeadset=true&lang=" + language + "&deviceName=" + deviceModel
            } else {
                url = "https://static.help.example/oss/html/old/helptext.html?lang=" + language + "&deviceName=" + deviceModel
            }
            WebViewUtilActivity.newInstance(requireActivity(), url, getString(R.string.helpTitle))
        } else if (viewId == R.id.tvDeviceAbout) {
            startActivity(Intent(context, AboutSoftwareActivity::class.java))
        } else if (viewId == R.id.llStock) {
            StockActivity.newInstance(requireActivity())
        } else if (viewId == R.id.tvTakePhoto) {
            takePhoto()
        } else if (viewId == R.id.tvMessage) {
            NoticeSettingActivity.newInstance(requireActivity())
        } else if (viewId == R.id.tvNotDisturbModel) {
            startActivity(Intent(context, NotDisturbActivity::class.java))
        } else if (viewId == R.id.tvAddDevice) {
            // The add-device row always opens search. The same button reads unbind when an address
            // is stored.
            SearchDeviceActivity.newInstance(activity)
        } else if (viewId == R.id.tvFindBracelet) {
            if (App.getInstance().isEarphonesApp == true) { // 耳机项目新界面
                FindDeviceActivity.newInstance(
                    requireActivity(),
                    viewBinding!!.tvFindBracelet.text.toString()
                )
            } else {
                findBracelet()
            }
        } else if (viewId == R.id.rlDialSet) {
            WatchFaceCenterActivity.newInstance(requireActivity(), null)
        } else if (viewId == R.id.rlMusicBgSet) {
            WatchFaceMusicBgActivity.newInstance(requireActivity())
        } else if (viewId == R.id.tvHealthMind) {
            // Passes the isNewLongSit value taken from the last support set.
            HealthReminderActivity.newInstance(activity, isNewLongSit)
        } else if (viewId == R.id.tvSyncPhone) {
            // Sync phone goes through the contacts permission request before its screen opens.
            checkPermission(1)
        }
    }

    /**
     * Collects every location permission not yet granted and returns true only when none remain.
     * An empty required list also yields true.
     */
    private fun checkLocationPermission(): Boolean {
        val REQUIRED_PERMISSION_LIST_X =
            PermissionUtil.getInstance().REQUIRED_PERMISSION_LOCATION
        val noPermission: MutableList<String> = ArrayList()
        for (permission in REQUIRED_PERMISSION_LIST_X) {
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                noPermission.add(permission)
            }
        }
        return noPermission.isEmpty()
    }

    private fun showLocationDialog() {
        // The body text has the fixed product wording replaced by the app_name string. Only
        // confirm moves on to the permission request.
        DialogUtils.showCenterDialog(
            requireActivity(),
            getString(R.string.permission_dialog_title),
            getString(R.string.sport_location_permission_dialog_content).replace(
                "Fere fit",
                getString(
                    R.string.app_name
                )
            ),
            false,
            getString(R.string.cancel),
            getString(R.string.confirm),
            object : DialogUtils.MyDialogListener {
                override fun onDone(view: View) {
                    requestLocationPermission()
                }
                // Cancel does nothing, and the prayer screen stays closed.
                override fun onCancel(view: View) {
                }
            })
    }

    private fun requestLocationPermission() {
        val REQUIRED_PERMISSION_LIST_X =
            PermissionUtil.getInstance().REQUIRED_PERMISSION_LOCATION

        PermissionX.init(this)
            .permissions(*REQUIRED_PERMISSION_LIST_X)
            .request { allGranted: Boolean, grantedList: MutableList<String?>, deniedList: MutableList<String?>? ->
                if (activity != null && !requireActivity().isFinishing) {
                    // A full grant opens the prayer screen. Any denial sends the user to this
                    // app's system settings page instead of showing a second dialog.
                    if (allGranted) {
                        PrayerActivity.newInstance(requireActivity())
                    } else {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.setData(Uri.parse("package:" + requireActivity().packageName))
                        startActivity(intent)
                    }
                }
            }
    }

    /**
     * Fills up to three preview slots from the first three entries of backgroundList, in order.
     * Slots past the list size keep their current image. A failed load shows that slot's default
     * icon.
     */
    override fun onGetNeatestWatchFaceSuccess(result: BaseResult<WatchFaceCentreList>) {
        println("devlog---------dialType--onGetNeatestWatchFaceSuccess--" + result.resultStatus)
        if (result.resultStatus) {
            val backgroundList = result.resultData.backgroundList
            if (!backgroundList.isEmpty()) {
                // Glide uses the application context, so these loads are not tied to the
                // fragment's lifecycle.
                Glide.with(App.getInstance())
                    .load(backgroundList[0].url)
                    .error(R.mipmap.watch_face_default_icon1)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(viewBinding!!.watchFaceDefaultIv1)
            }
            if (backgroundList.size > 1) {
                Glide.with(App.getInstance())
                    .load(backgroundList[1].url)
                    .error(R.mipmap.watch_face_default_icon2)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(viewBinding!!.watchFaceDefaultIv2)
            }
            if (backgroundList.size > 2) {
                Glide.with(App.getInstance())
                    .load(backgroundList[2].url)
                    .error(R.mipmap.watch_face_default_icon3)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(viewBinding!!.watchFaceDefaultIv3)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdState(adState: EventManager.OnAdState) {
        // Hides the ad strip when ads are off. When ads are on, the strip shows and loads only in
        // China; elsewhere its visibility is left unchanged. Help visibility is then synced for
        // both the row and the grid.
        if (!adState.isShowAd) {
            viewBinding!!.adViewLl.visibility = View.GONE
        } else {
            if (LanguageUtil.getInstance().isInChina == true) {
                viewBinding!!.adViewLl.visibility = View.VISIBLE
                loadBannerAd()
            }
        }

        val isShowHelp = Hawk.get("isShowHelp", true) as Boolean
        val isSupportHelpNotes = Hawk.get("is_support_help", true) as Boolean
        val isCustom = App.getInstance().isCustom
        if (isShowHelp && isSupportHelpNotes && !isCustom) {
            viewBinding!!.llHelp.visibility = View.VISIBLE
            // Tiles are matched by their localized name, so a help tile that is already present is
            // not added a second time.
            var isExit = false
            for (deviceFunctionBean in deviceFunctionBeans) {
                if (deviceFunctionBean.name == getString(R.string.helpNotes)) {
                    isExit = true
                    break
                }
            }
            if (!isExit) {
                deviceFunctionBeans.add(
                    DeviceFunctionBean(
                        getString(R.string.helpNotes),
                        R.mipmap.my_icon_help_ienjoy
                    )
                )

                updateFunction()
            }

        } else {
            viewBinding!!.llHelp.visibility = View.GONE
            // Removal inside the loop is followed at once by break, so iteration never continues
            // over the changed list.
            for (deviceFunctionBean in deviceFunctionBeans) {
                if (deviceFunctionBean.name == getString(R.string.helpNotes)) {
                    deviceFunctionBeans.remove(deviceFunctionBean)
                    updateFunction()
                    break
                }
            }
        }
    }

    /**
     * Loads the banner at once when the app has initialized, or when ads are enabled in China.
     * Otherwise a background thread waits for initialization and then loads the banner on the UI
     * thread.
     */
    private fun initAd() {
        if (App.getInstance().isInitialized == true || (App.getInstance().isShowAd && LanguageUtil.getInstance().isInChina)) {
            // 已初始化（或国内需展示广告），直接加载广告（带异常处理）
            viewBinding!!.adViewLl.visibility = View.VISIBLE
            loadBannerAd()
        } else {
            // 未初始化，异步等待初始化完成
            viewBinding!!.adViewLl.visibility = View.GONE
            // The wait happens off the main thread so the UI is not blocked. Exceptions are caught
            // and printed, including the one requireActivity throws if the fragment has detached
            // by then.
            Thread(Runnable {
                try {
                    App.getInstance().waitForInitialization()
                    // View changes are posted back through the activity's UI thread.
                    requireActivity().runOnUiThread {
                        viewBinding!!.adViewLl.visibility = View.VISIBLE
                        loadBannerAd()
                    }
                } catch (e: Exception) {
                    println("devlog-----" + e.message)
                }
            }).start()
        }
    }

    /**
     * In China, ChinaAdUtils supplies a view that replaces the strip's children, keyed by this
     * class name. Elsewhere, an anchored adaptive AdSize is built for the screen width in dp, and
     * AbroadBannerUtils adds the banner and is registered as a lifecycle observer of this
     * fragment.
     */
    private fun loadBannerAd() {
        try {
            if (LanguageUtil.getInstance().isInChina) { // 中文用户，用国内广告
                ChinaAdUtils.showBannerAd(
                    requireActivity(),
                    DisplayUtil.getScreenWidthDp(requireActivity()),
                    DeviceFragment::class.java.getName()
                ) { view ->
                    viewBinding!!.adViewLl.removeAllViews()
                    viewBinding!!.adViewLl.addView(view)
                }
            } else {
                val screenWidthDp = DisplayUtil.getScreenWidthDp(requireActivity())
                val adSize =
                    AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                        requireActivity(),
                        screenWidthDp
                    )

                val bannerUtils = AbroadBannerUtils()
                bannerUtils.addBannerView(activity, viewBinding!!.adViewLl, adSize)
                lifecycle.removeObserver(bannerUtils)
                lifecycle.addObserver(bannerUtils)
            }
        } catch (e: Exception) {
            // Any failure while building or adding the banner is printed, and the strip is left as
            // it is.
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register in onCreate, so no event handler runs after destruction.
        EventBus.getDefault().unregister(this)
        // Must use the same key as showBannerAd in loadBannerAd.
        ChinaAdUtils.destroyBannerAd(DeviceFragment::class.java.getName())
    }

    /**
     * requestData and the remaining MeView callbacks have no work on this screen and are left
     * empty.
     */
    override fun requestData() {
    }

    override fun onAccountInfoSuccess(loginBeanBaseResult: BaseResult<UserBaseInfo>) {
    }

    override fun onBestDayStepsSuccess(freeFitStepsBean: FreeFitStepsBean) {
    }

    override fun onReachDaySuccess(freeFitStepsBeanList: List<FreeFitStepsBean>) {
    }

    override fun onUserInfoSuccess(freeFitUserInfo: FreeFitUserInfo) {
    }

    override fun onDeviceSetting(freeFitDeviceSettings: FreeFitDeviceSettings) {
    }

    override fun onCMDSetSetting(freeFitCMDSet: FreeFitCMDSetSettings) {
    }

    override fun onBestDayStepsFail(throwable: Throwable) {
    }

    override fun onReachDayFail(throwable: Throwable) {
    }

    override fun onUserInfoFail(throwable: Throwable) {
    }

    override fun onDeviceSettingFail(throwable: Throwable) {
    }

    override fun onDeviceImageUrlFail(throwable: Throwable) {
    }

    override fun onGetNeatestWatchFaceFail(throwable: Throwable) {
    }

    override fun onCMDSetSettingFail(throwable: Throwable) {
    }

    companion object {
        /**
         * Request code for the camera launch in takePhoto. onActivityResult does not act on it.
         */
        private const val REQUET_CODE_CAMERA = 15
    }
}
