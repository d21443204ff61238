/*
 * Renders the account and device page: the user's avatar, nickname and signature, menu rows shown
 * or hidden by login state and device capabilities, a device card with connection status and AI
 * time, and a banner ad. Data comes in three ways: presenter callbacks (user info, capability
 * set), EventBus events that re-run the matching refresh method, and Hawk keys that are read again
 * on every refresh. initView must run before any click or event, because it registers with
 * EventBus, attaches click listeners and creates the result launcher; onDestroy unregisters and
 * destroys the China banner under the class-name key. Connection checks go through
 * ConnectBlueDevice or FirBluetoothManager depending on the is_bt_blue key.
 */
package com.valrenor.freefit.module.zwsvibe

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseFragment
import com.valrenor.freefit.blue.ConnectBlueDevice
import com.valrenor.freefit.databinding.FragmentZwsvibeMeBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.device.bean.FreeFitSupportFunction
import com.valrenor.freefit.device.bean.FreeFitUserInfo
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.admob.AbroadBannerUtils
import com.valrenor.freefit.module.admob.ChinaAdUtils
import com.valrenor.freefit.module.home.activity.SearchDeviceActivity
import com.valrenor.freefit.module.login.view.activity.LoginActivity
import com.valrenor.freefit.module.login.view.activity.LoginEmailCodeActivity
import com.valrenor.freefit.module.me.setting.AboutUsActivity
import com.valrenor.freefit.module.me.setting.AccountSecurityActivity
import com.valrenor.freefit.module.me.setting.FeedbackActivity
import com.valrenor.freefit.module.me.setting.ModifyInfoActivity
import com.valrenor.freefit.module.me.view.AboutSoftwareActivity
import com.valrenor.freefit.module.me.view.MoreSettingsActivity
import com.valrenor.freefit.module.me.view.ReceiptCodeActivity
import com.valrenor.freefit.module.zwsvibe.presenter.ZwsvibeMePresenter
import com.valrenor.freefit.module.zwsvibe.presenter.ZwsvibeMePresenter.ZwsvibeMeView
import com.valrenor.freefit.utils.AppUtils
import com.valrenor.freefit.utils.DateUtils
import com.valrenor.freefit.utils.DisplayUtil
import com.valrenor.freefit.utils.LanguageUtil
import com.google.android.gms.ads.AdSize
import com.orhanobut.hawk.Hawk
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Intro:ZwsvibeMeFragment
 */
class ZwsvibeMeFragment : BaseFragment<ZwsvibeMeView, ZwsvibeMePresenter, ViewBinding>(),
    ZwsvibeMeView, View.OnClickListener {
    /**
     * Set only by judgeConnectStatus, from the device looked up for the stored address.
     */
    private var device: FreeFitDevice? = null
    /**
     * Assigned in getViewBinding; every UI method below depends on that having run first.
     */
    private lateinit var viewBinding: FragmentZwsvibeMeBinding
    /**
     * Filled by the capability callback and passed to MoreSettingsActivity as an extra; stays
     * false until the callback arrives, and is forced false for independent Bluetooth devices.
     */
    private var isHasTempUnit = false
    /**
     * Created in initView; ModifyInfoActivity is started through it, so a returned "result" of
     * true reloads the user info.
     */
    private lateinit var launcher: ActivityResultLauncher<Intent>
    /**
     * Failures are ignored, so the header keeps whatever it showed before.
     */
    override fun onUserInfoFail(throwable: Throwable?) {}
    override fun onUserInfoSuccess(freeFitUserInfo: FreeFitUserInfo?) {
        // A null info object gives empty strings here and below, so with no stored AVATAR the
        // default icon is shown and the texts are cleared.
        val headImageUrl = if (freeFitUserInfo == null) "" else freeFitUserInfo.headImageUrl
        // Avatar priority is the locally stored AVATAR key, then the server headImageUrl, then the
        // bundled icon. Glide also falls back to that icon if the chosen URL fails to load.
        val avatar = Hawk.get<String>("AVATAR", "")
        if (!TextUtils.isEmpty(avatar)) {
            Glide.with(this)
                .load(avatar)
                .error(R.mipmap.head_icon_foreground)
                .into(viewBinding!!.robotCircleImageView)
        } else if (!TextUtils.isEmpty(headImageUrl)) {
            Glide.with(this)
                .load(headImageUrl)
                .error(R.mipmap.head_icon_foreground)
                .into(viewBinding!!.robotCircleImageView)
        } else {
            viewBinding!!.robotCircleImageView.setImageResource(R.mipmap.head_icon_foreground)
        }
        var nickName = if (freeFitUserInfo == null) "" else freeFitUserInfo.nickName
        // Covers a null field on a non-null object, so the TextView is cleared instead of showing
        // stale text.
        if (nickName == null) {
            nickName = ""
        }
        viewBinding!!.tvNickName.text = nickName
        var signature = if (freeFitUserInfo == null) "" else freeFitUserInfo.signature
        if (signature == null) {
            signature = ""
        }
        // Only the visibility changes for this flavor; the text is still set below.
        if (App.getInstance().isLyne_Wearables) {
            viewBinding!!.tvMineSignature.visibility = View.GONE
        }
        viewBinding!!.tvMineSignature.text = signature
    }

    /**
     * For an independent Bluetooth device (is_bt_blue true), both code rows are hidden and
     * temperature-unit support is cleared, whatever the capabilities say. Otherwise each row
     * follows its own flag, and a null capability object hides both rows.
     */
    override fun onFreeFitSupportFunctionSuccess(freeFitSupportFunction: FreeFitSupportFunction?) {
        println("zwzn------supportReceiptCode==" + freeFitSupportFunction?.supportMyQRCode)
        val isBlueDevice = Hawk.get<Boolean>("is_bt_blue", false)

        //独立蓝牙的设备 需要更改收款码跟二维码显示
        if (isBlueDevice) {
            viewBinding!!.clReceiptCode.visibility = View.GONE
            viewBinding!!.clMyQrCode.visibility = View.GONE
            isHasTempUnit = false
        } else {
            viewBinding!!.clReceiptCode.visibility =
                if (freeFitSupportFunction != null && freeFitSupportFunction.supportReceiptCode) View.VISIBLE else View.GONE
            viewBinding!!.clMyQrCode.visibility =
                if (freeFitSupportFunction != null && freeFitSupportFunction.supportMyQRCode) View.VISIBLE else View.GONE
            isHasTempUnit = freeFitSupportFunction != null && freeFitSupportFunction.supportTempUnit
        }
    }

    /**
     * A failed capability request leaves the rows' previous visibility unchanged.
     */
    override fun onFreeFitSupportFunctionFail(throwable: Throwable?) {}
    override fun createPresenter(): ZwsvibeMePresenter {
        return ZwsvibeMePresenter()
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // attachToParent is false because the fragment framework adds the returned root view
        // itself; the binding is kept for later use.
        viewBinding = FragmentZwsvibeMeBinding.inflate(inflater, container, false)
        return viewBinding!!
    }

    override fun requestData() {}
    override fun initView(view: View) {
        // The guard matters because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        viewBinding!!.rlUserInfo.setOnClickListener(this)
        viewBinding!!.clMoreSetting.setOnClickListener(this)
        viewBinding!!.tvLogOut.setOnClickListener(this)
        viewBinding!!.clMyQrCode.setOnClickListener(this)
        viewBinding!!.clReceiptCode.setOnClickListener(this)
        viewBinding!!.tvAddDevice.setOnClickListener(this)
        viewBinding!!.clFeedBack.setOnClickListener(this)
        viewBinding!!.clAboutUs.setOnClickListener(this)
        viewBinding!!.tvAccount.setOnClickListener(this)
        viewBinding!!.llAbout.setOnClickListener(this)
        initAd()
        // registerForActivityResult has to be called before the fragment is started, so the
        // launcher is built during setup rather than when the row is clicked.
        launcher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    // A missing intent or missing extra counts as "no update", so no reload
                    // happens.
                    val isUpdate = data?.getBooleanExtra("result", false) ?: false
                    if (isUpdate) {
                        mPresenter?.getUserInfo()
                    }
                }
            }

        //加载用户基本信息
        mPresenter?.getUserInfo()

        //加载能力集
        updateUI()
        // The isCustom flavor hides the feedback row.
        if (App.getInstance().isCustom) {
            viewBinding!!.clFeedBack.visibility = View.GONE
        }
    }

    /**
     * Only sends the request; the visibility changes happen later in
     * onFreeFitSupportFunctionSuccess. Called from initView and from the capability event.
     */
    private fun updateUI() {
        mPresenter?.getFreeFitSupportFunction()
    }

    override fun onResume() {
        super.onResume()
        // Login state is re-read on every resume, so returning from the login or logout flow
        // updates the header. Both branches show tvLogOut and differ only in its label.
        val haveToken = judgeHasToken(false)
        if (haveToken) {
            viewBinding!!.tvLogOut.visibility = View.VISIBLE
            viewBinding!!.tvLogOut.setText(R.string.logout)
        } else {
            // When logged out, the header is reset to the default icon and the not-logged-in text.
            viewBinding!!.robotCircleImageView.setImageResource(R.mipmap.head_icon_foreground)
            viewBinding!!.tvNickName.setText(R.string.noLogin)
            viewBinding!!.tvLogOut.visibility = View.VISIBLE
            viewBinding!!.tvLogOut.setText(R.string.goLogin)
        }
        // The device card is refreshed on every resume as well.
        freshDeviceInfo()
    }

    private fun freshDeviceInfo() {
        val isIndependentBlue = Hawk.get<Boolean>("is_bt_blue", false)
        val isNoScreen = Hawk.get<Boolean>("is_support_ienjoy_not_screen", false)
        // The card is shown only for independent Bluetooth or no-screen devices. In every other
        // case it and the About row are hidden, and the three refreshers are skipped.
        if (!isIndependentBlue && !isNoScreen) {
            viewBinding!!.deviceInfo.visibility = View.GONE
            viewBinding!!.llAbout.visibility = View.GONE
            return
        } else {
            viewBinding!!.deviceInfo.visibility = View.VISIBLE
            viewBinding!!.llAbout.visibility = View.VISIBLE
        }
        freshDeviceImage()
        freshDeviceState()
        freshTime()
    }

    private fun freshDeviceImage() {
        //设备图片
        val url = Hawk.get("eq_connect_img_url1", "")
        // An empty URL leaves the current image untouched; a non-empty one loads and falls back to
        // the zwsvibe default image on error.
        if (url!!.length > 0) {
            Glide.with(this).load(url).error(R.mipmap.zwsvibe_device_default_img)
                .into(viewBinding!!.deviceImage)
        }
    }

    private fun freshDeviceState() {
        var address = Hawk.get("DEVICE", "")
        // A null address or "00:00:00:00:00" is treated the same as no stored address.
        if (address == null || address == "00:00:00:00:00") {
            address = ""
        }
        val name = Hawk.get("DEVICE_NAME", "")
        val hasConnect = judgeConnectStatus(false)
        // There are three states: connected (name plus unbind), not connected but an address is
        // stored (disconnected plus unbind), and no address (unbound, battery hidden, search
        // button). The battery view is only ever hidden here.
        if (hasConnect) {
            viewBinding!!.tvDeviceName.text = resources.getString(R.string.has_connect) + " " + name
            viewBinding!!.tvAddDevice.text = resources.getString(R.string.Unbind_1)
        } else if (!TextUtils.isEmpty(address)) {
            viewBinding!!.tvDeviceName.text =
                resources.getString(R.string.has_disconnect) + " " + name
            viewBinding!!.tvAddDevice.text = resources.getString(R.string.Unbind_1)
        } else {
            //未绑定 或者没有连接
            viewBinding!!.tvDeviceBattery.visibility = View.GONE
            viewBinding!!.tvDeviceName.text = resources.getString(R.string.unBind)
            viewBinding!!.tvAddDevice.text = resources.getString(R.string.searchDevice)
        }
        // The MAC row is shown only in the isIenjoy flavor.
        if (App.getInstance().isIenjoy) {
            viewBinding!!.tvDeviceMac.text = address
            viewBinding!!.tvDeviceMac.visibility = View.VISIBLE
        } else {
            viewBinding!!.tvDeviceMac.text = ""
            viewBinding!!.tvDeviceMac.visibility = View.GONE
        }
    }

    private fun freshTime() {
        val ai_mode = Hawk.get("ai_mode", 0)
        var haveAi = false
        // For example, ai_mode 1 inside China gives false and the label stays hidden, while
        // ai_mode 3 gives true anywhere.
        if ((ai_mode == 1 && !LanguageUtil.getInstance().isInChina) || ai_mode == 3) {
            haveAi = true
        }
        val isIndependentBlue = Hawk.get<Boolean>("is_bt_blue", false)
        val isSupportAi = Hawk.get<Boolean>("is_support_ai", false)
        val isSupportAiConversation =
            Hawk.get("is_support_ai_conversation", false)
        // The label needs AI support matching the device type (is_support_ai for independent
        // Bluetooth, is_support_ai_conversation otherwise), AI mode on, and a live connection. Any
        // one failing hides it.
        if (((isIndependentBlue && isSupportAi)
                    || (!isIndependentBlue && isSupportAiConversation)) && haveAi && judgeConnectStatus(
                false
            )
        ) {
            val time = Hawk.get("ai_time", 0)
            val date = Hawk.get<Long>("ai_date", 0L)

            //永久使用  date == -1
            if (date == -1L) {
                viewBinding!!.tvDeviceTime.text = getString(R.string.ai_time_authorized)
            } else {
                //到期时间
                if (time == 999999 /*无限*/) {
                    // ai_date is multiplied by 1000 before it reaches DateUtils.formatTime; the
                    // ai_time_date string is appended after the formatted date.
                    val date_1 = DateUtils.formatTime(date * 1000, "yyyy/MM/dd")
                    val date_2 = getString(R.string.ai_time_date)
                    viewBinding!!.tvDeviceTime.text = date_1 + date_2
                } else {
                    val min = getString(R.string.minute_1)
                    // Otherwise the remaining count is shown with the minute label, e.g. time 30
                    // shows "30" followed by minute_1.
                    viewBinding!!.tvDeviceTime.text = time.toString() + min
                }
            }
            viewBinding!!.tvDeviceTime.visibility = View.VISIBLE
        } else {
            viewBinding!!.tvDeviceTime.visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
        // Returns early when detached, since most branches need the host activity.
        if (activity == null) return
        val id = v.id
        if (id == R.id.llAbout) {
            //关于软件
            println("chong-----------llAbout")
            startActivity(Intent(context, AboutSoftwareActivity::class.java))
        } else if (id == R.id.tvAddDevice) {
            SearchDeviceActivity.newInstance(activity as Activity?)
        } else if (id == R.id.rlUserInfo) {
            val hasToken = judgeHasToken(false)
            if (hasToken) {
                // With no token, tapping the header goes through logout(), which clears the stored
                // state and opens a login screen.
                ModifyInfoActivity.newInstance(requireActivity(), launcher)
            } else {
                logout()
            }
        } else if (id == R.id.clMoreSetting) {
            startActivity(
                Intent(context, MoreSettingsActivity::class.java).putExtra(
                    "isHasTempUnit",
                    isHasTempUnit
                )
            )
        } else if (id == R.id.cl_receipt_code) {
            val connect = judgeConnectStatus(true)
            if (connect) {
                // The receipt-code row and the QR row open the same activity, with 1 and 2 as its
                // second argument; both first need a connection check that may show a toast.
                ReceiptCodeActivity.newInstance(requireActivity(), 1)
            }
        } else if (id == R.id.cl_my_qr_code) {
            val connect = judgeConnectStatus(true)
            if (connect) {
                ReceiptCodeActivity.newInstance(requireActivity(), 2)
            }
        } else if (id == R.id.tvLogOut) {
            logout()
        } else if (id == R.id.clFeedBack) {
            if (judgeHasToken(true)) {
                startActivity(
                    Intent(
                        requireActivity(),
                        FeedbackActivity::class.java
                    )
                )
            }
        } else if (id == R.id.clAboutUs) {
            startActivity(Intent(requireActivity(), AboutUsActivity::class.java))
        } else if (id == R.id.tvAccount) {
            if (judgeHasToken(true)) {
                startActivity(Intent(requireActivity(), AccountSecurityActivity::class.java))
            }
        }
    }

    /**
     * Reads the HAS_TOKEN key; a toast is shown only when the caller asks for one and the key is
     * false.
     */
    private fun judgeHasToken(isShowToast: Boolean): Boolean {
        val haveToken = Hawk.get<Boolean>("HAS_TOKEN", false)
        if (!haveToken) {
            if (isShowToast) {
                showToast(R.string.loginFirstOfAllTip)
            }
            return false
        }
        return true
    }

    private fun judgeConnectStatus(isShowToast: Boolean): Boolean {
        val isindependentBlue = Hawk.get<Boolean>("is_bt_blue", false)
        // An independent Bluetooth device uses ConnectBlueDevice directly and never shows a toast.
        if (isindependentBlue) {
            return ConnectBlueDevice.isConnect()
        } else {
            val address = Hawk.get("DEVICE", "")
            // The other path needs a stored address, a device found for it, and that device
            // connected; the final answer then comes from AppUtils.checked.
            if (TextUtils.isEmpty(address)) {
                if (isShowToast) {
                    showToast(R.string.device_not_connect)
                }
                return false
            }
            try {
                // The cast throws if the manager returns some other type; the exception is caught
                // and printed.
                device =
                    FirBluetoothManager.getInstance().getDevice(address) as FreeFitDevice
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (device != null && device!!.isConnected) {
                return AppUtils.checked(requireActivity())
            }
            if (isShowToast) {
                showToast(R.string.device_not_connect)
            }
            return false
        }
    }

    /**
     * Login and profile keys are cleared first, then the region's login screen is started, then
     * the host activity is finished.
     */
    private fun logout() {
        Hawk.put("HAS_TOKEN", false)
        Hawk.put("accessToken", "")
        Hawk.put("HAS_SYNC", false)
        Hawk.delete("USER_NICK_NAME")
        Hawk.put("signature", "")
        Hawk.delete("AVATAR")
        if (activity != null) {
            // Inside China this opens LoginActivity; elsewhere it opens LoginEmailCodeActivity.
            if (LanguageUtil.getInstance().isInChina) {
                LoginActivity.newInstance(requireActivity())
            } else {
                LoginEmailCodeActivity.newInstance(requireActivity())
            }
        }
        if (activity != null) {
            requireActivity().finish()
        }
    }

    /**
     * Reacts to the capability event by re-querying the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSupportFunction(onSupportFunction: EventManager.OnSupportFunction?) {
        //主动查询能力集
        updateUI()
    }

    /**
     * MAIN_ORDERED queues delivery on the main thread even when the event is posted from it, so
     * the refresh runs after the posting code returns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onDeviceStateChanged(state: EventManager.onDeviceStateChanged?) {
        freshDeviceInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onDeviceImageChanged(state: EventManager.onDeviceImageChanged?) {
        freshDeviceImage()
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onDeviceTimeChanged(state: EventManager.onDeviceTimeChanged?) {
        freshTime()
    }

    /**
     * Inside China, showing the ad also reloads the banner; elsewhere only the container's
     * visibility changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdState(adState: EventManager.OnAdState) {
        var isShowAd = adState.isShowAd
        if (!isShowAd) {
            viewBinding!!.adViewLl.visibility = View.GONE
        } else {
            viewBinding!!.adViewLl.visibility = View.VISIBLE
            if (LanguageUtil.getInstance().isInChina) {
                loadBannerAd()
            }
        }
    }

    private fun initAd() {
        val isInitialized = App.getInstance().isInitialized
        // && binds tighter than ||, so this reads isInitialized || (isShowAd && inChina). For
        // example, when not initialized and outside China, the else branch waits on a background
        // thread.
        if (isInitialized || App.getInstance().isShowAd && LanguageUtil.getInstance().isInChina) {
            viewBinding!!.adViewLl.visibility = View.VISIBLE
            loadBannerAd()
        } else { //分线程等待
            viewBinding!!.adViewLl.visibility = View.GONE
            // waitForInitialization blocks, so it runs off the main thread; the view changes are
            // then posted back with runOnUiThread. Exceptions are only printed and the container
            // stays hidden.
            val thread = Thread {
                try {
                    App.getInstance().waitForInitialization()
                    requireActivity().runOnUiThread {
                        viewBinding!!.adViewLl.visibility = View.VISIBLE
                        loadBannerAd()
                    }
                } catch (e: Exception) {
                    println("chong-----" + e.message)
                }
            }
            thread.start()
        }
    }

    private fun loadBannerAd() {
        try {
            // The China banner is tagged with the class name, the same key onDestroy uses. Its
            // callback replaces the container's contents with the single ad view.
            if (LanguageUtil.getInstance().isInChina) {
                //国内版
                ChinaAdUtils.showBannerAd(
                    requireActivity(),
                    DisplayUtil.getScreenWidthDp(requireActivity()),
                    ZwsvibeMeFragment::class.java.name
                ) {
                    viewBinding!!.adViewLl.removeAllViews()
                    viewBinding!!.adViewLl.addView(it)
                }
            } else {
                //加载海外版
                val adaptiveSize =
                    AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                        requireActivity(),
                        DisplayUtil.getScreenWidthDp(requireActivity())
                    )
                val bannerUtils = AbroadBannerUtils()
                bannerUtils.addBannerView(
                    activity,
                    viewBinding!!.adViewLl,
                    adaptiveSize
                )
                lifecycle.removeObserver(bannerUtils)
                // Registers the banner helper as a lifecycle observer so it receives this
                // fragment's lifecycle events.
                lifecycle.addObserver(bannerUtils)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Undoes the EventBus registration from initView and destroys the China banner under the same
     * key used to create it.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        ChinaAdUtils.destroyBannerAd(ZwsvibeMeFragment::class.java.name)
    }
}
