/*
 * Builds the account and device settings screen: it wires every row to one click handler and fills
 * the profile area from presenter callbacks. MePresenter is asked for account info once when the
 * view is created and for support flags, device settings, command settings and user data on each
 * resume; its results come back through the MeView methods, which set the nickname, avatar,
 * signature and row visibility. Device rows go through judgeConnectStatus, which reads the bound
 * address from Hawk, resolves it through FirBluetoothManager and caches the result in device for
 * findBracelet and takePhoto. A banner ad loads at once or after app initialization, and EventBus
 * events hide it, reload it or close the find dialog; registration in initView is paired with
 * unregistering in onDestroy.
 */
package com.valrenor.freefit.module.phoneCase

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseFragment
import com.valrenor.freefit.camera.fragments.CameraActivity
import com.valrenor.freefit.databinding.FragmentPhoneCaseMeBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.device.bean.FreeFitCMDSetSettings
import com.valrenor.freefit.device.bean.FreeFitDeviceSettings
import com.valrenor.freefit.device.bean.FreeFitStepsBean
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
import com.valrenor.freefit.module.me.setting.NoticeSettingActivity
import com.valrenor.freefit.module.me.setting.SetAlarmNewActivity
import com.valrenor.freefit.module.me.setting.WomenHealthActivity
import com.valrenor.freefit.module.me.user.presenter.MePresenter
import com.valrenor.freefit.module.me.view.AboutSoftwareActivity
import com.valrenor.freefit.module.me.view.MeView
import com.valrenor.freefit.module.me.view.MoreSettingsActivity
import com.valrenor.freefit.module.me.view.NotDisturbActivity
import com.valrenor.freefit.module.me.view.ReceiptCodeActivity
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
import com.google.android.gms.ads.AdSize
import com.orhanobut.hawk.Hawk

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves as the presenter's MeView, so request results arrive here, and as the single click
 * listener for every row, with onClick choosing the action by view id.
 */
class PhoneCaseMeFragment : BaseFragment<MeView, MePresenter, ViewBinding>(), MeView, View.OnClickListener {
    /**
     * Request code handed to ModifyInfoActivity when the profile row is tapped.
     */
    private val REQUEST_PHOTO = 66
    /**
     * Assigned in getViewBinding; reading it before the base class calls that method throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: FragmentPhoneCaseMeBinding
    private var dialog: BaseDialog? = null
    /**
     * Replaced by the lookup in judgeConnectStatus or takePhoto on each use; findBracelet
     * dereferences it with !!, so it relies on judgeConnectStatus having just set it.
     */
    private var device: FreeFitDevice? = null
    private var isEnter = false
    private var isNewLongSit = false
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Inflated with attachToParent false because the fragment framework adds the returned root
        // to the container itself.
        viewBinding = FragmentPhoneCaseMeBinding.inflate(inflater, container, false)
        return viewBinding
    }

    override fun createPresenter(): MePresenter {
        return MePresenter()
    }

    override fun requestData() {
    }

    override fun initView(view: View) {
        // greenrobot EventBus throws if the same subscriber registers twice, which could otherwise
        // happen when the view is rebuilt on a surviving fragment instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        viewBinding.clReceiptCode.setOnClickListener(this)
        viewBinding.clMyQRCode.setOnClickListener(this)
        viewBinding.tvUnbind.setOnClickListener(this)
        viewBinding.clAbout.setOnClickListener(this)
        viewBinding.clMessage.setOnClickListener(this)
        viewBinding.clTakePhoto.setOnClickListener(this)
        viewBinding.rlUserInfo.setOnClickListener(this)
        viewBinding.clHourFormat.setOnClickListener(this)
        viewBinding.clAccountSafe.setOnClickListener(this)
        viewBinding.clFeedback.setOnClickListener(this)
        viewBinding.clAboutUs.setOnClickListener(this)
        viewBinding.clRemindDrink.setOnClickListener(this)
        viewBinding.clRemindSitLongTime.setOnClickListener(this)
        viewBinding.clRecord.setOnClickListener(this)
        viewBinding.clBarrage.setOnClickListener(this)
        viewBinding.clFind.setOnClickListener(this)
        viewBinding.clWomenHealth.setOnClickListener(this)
        // The banner loads immediately when the app reports it is initialized, or when ads are
        // enabled and the region check says China; in every other case the container stays hidden
        // until initialization finishes.
        if (App.getInstance().isInitialized || (App.getInstance().isShowAd && LanguageUtil.getInstance().isInChina)){
            viewBinding.adViewLl.visibility = View.VISIBLE
            loadBannerAd()
        } else {
            viewBinding.adViewLl.visibility = View.GONE
            // 如果未初始化，在后台线程中等待初始化完成后再加载广告
            Thread {
                try {
                    // 等待初始化完成
                    App.getInstance().waitForInitialization()
                    // If the fragment has been detached by the time the wait ends, requireActivity
                    // throws IllegalStateException, which the catch below only prints.
                    requireActivity().runOnUiThread {
                        viewBinding.adViewLl.visibility = View.VISIBLE
                        loadBannerAd()
                    }
                } catch (e: Exception) {
                    System.out.println("chong-----" + e.message)
                }
            }.start()
        }
        // Account info is requested once per view creation, while onResume refreshes the other
        // data every time the screen returns.
        mPresenter!!.getAccountInfo()
    }


    /**
     * In the China branch the ad width is the screen width in dp minus 50, for example 360 dp
     * becomes 310, and the class name is the key later passed to destroyBannerAd in onDestroy.
     */
    private fun loadBannerAd() {
        try {
            if (LanguageUtil.getInstance().isInChina) {
                // 中国区广告
                ChinaAdUtils.showBannerAd(
                    requireActivity(),
                    DisplayUtil.getScreenWidthDp(requireActivity()) - 50,
                    this.javaClass.name
                ) { adView ->
                    viewBinding.adViewLl.removeAllViews()
                    // The container is cleared first so that repeated loads, such as from
                    // onAdState, replace the banner instead of stacking views.
                    viewBinding.adViewLl.addView(adView)
                }
            } else {
                val abroadBannerUtils = AbroadBannerUtils()
                // Outside China a new AbroadBannerUtils fills the container with a LARGE_BANNER
                // and is then registered as an observer of this fragment's lifecycle.
                abroadBannerUtils.addBannerView(activity, viewBinding.adViewLl, AdSize.LARGE_BANNER)
                lifecycle.removeObserver(abroadBannerUtils)
                lifecycle.addObserver(abroadBannerUtils)
            }
        } catch (e: Exception) {
            // Failures from either ad path are only printed, so the rest of the screen keeps
            // working without an ad.
            e.printStackTrace()
        }
    }

    /**
     * 获取广告容器的高度转为 DP
     */
    private fun getAdHeight(adContainer: LinearLayout): Int {
        val display = requireActivity().windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        // The measured height is in pixels; before layout it is 0 and 110 dp is used instead. At
        // density 3.0 that gives 330 px and returns 110, and a measured 450 px returns 150.
        var height = adContainer.height
        if (height == 0) {
            height = (110 * density).toInt()
        }
        System.out.println("chong-----------height==" + height)
        return (height / density).toInt()
    }

    override fun onResume() {
        super.onResume()
        // When the is_bt_blue flag is set, nothing below runs, so support flags, settings, user
        // info and the unbind row keep their previous state.
        if (Hawk.get("is_bt_blue", false))return

        mPresenter!!.getFreeFitSupportFunction()
        mPresenter!!.getCMDSetSetting()
        mPresenter!!.getDeviceSetting()
        // HAS_TOKEN marks a logged-in user; without it no user requests are sent and the avatar
        // and nickname fall back to placeholders.
        val hasToken = Hawk.get("HAS_TOKEN", false)
        if (hasToken) {
            mPresenter!!.getUserInfo()
            mPresenter!!.getBestDay()
            mPresenter!!.getReachDays()
        } else {
            viewBinding.robotCircleImageView.setImageResource(R.mipmap.head_icon_foreground)
            viewBinding.tvNickName.setText(R.string.noLogin)

        }
        //判断绑定设备，显示或隐藏解绑按钮
        val deviceAddress = Hawk.get("DEVICE", "")
        // The unbind row appears only when Hawk holds a non-empty address under DEVICE; the empty
        // default means no device is bound.
        if (deviceAddress.isEmpty()) {
            viewBinding.tvUnbind.visibility = View.GONE
        } else {
            viewBinding.tvUnbind.visibility = View.VISIBLE
        }
    }

    /**
     * Avatar order: a locally cached AVATAR wins over the server's headImageUrl, and the
     * placeholder is used when both are empty; Glide's error image also falls back to the
     * placeholder if a load fails.
     */
    override fun onUserInfoSuccess(freeFitUserInfo: FreeFitUserInfo) {
        val headImageUrl = freeFitUserInfo.headImageUrl
        val signature = freeFitUserInfo.signature ?: ""
        val avatar = Hawk.get("AVATAR", "")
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

        val nickName = freeFitUserInfo.nickName ?: ""
        // Cached under the same key that logout deletes.
        Hawk.put("USER_NICK_NAME", nickName)
        viewBinding.tvNickName.setText(nickName)

        // This build flag hides the signature view, but its text is still set below.
        if (App.getInstance().isLyne_Wearables){
            viewBinding.tvMineSignature.visibility = View.GONE
        }
        viewBinding.tvMineSignature.setText(signature)
    }


    /**
     * When resultData is null the screen is left unchanged; otherwise nickname and signature are
     * cached in Hawk under keys that logout clears, with null fields stored as empty strings.
     */
    override fun onAccountInfoSuccess(loginBeanBaseResult: BaseResult<UserBaseInfo>) {
        val result = loginBeanBaseResult.resultData
        if (result != null) {
            val nickName = result.nickname ?: ""
            val signature = result.signature ?: ""
            Hawk.put("USER_NICK_NAME",nickName)
            Hawk.put("signature",signature)
            viewBinding.tvNickName.setText(nickName)
            if (App.getInstance().isLyne_Wearables){
                viewBinding.tvMineSignature.visibility = View.GONE
            }
            viewBinding.tvMineSignature.setText(signature)
        }

    }



    override fun onUserInfoFail(throwable: Throwable) {
    }

    /**
     * This is the only place these rows are shown or hidden, so they keep their layout defaults
     * until the first successful response. Some rows follow the device's support flags, and the
     * rest follow capability flags read from Hawk.
     */
    override fun onFreeFitSupportFunctionSuccess(freeFitSupportFunction: FreeFitSupportFunction) {
        viewBinding.clMessage.visibility =
            if (freeFitSupportFunction.supportNotice) View.VISIBLE else View.GONE
        println("zwzn------supportReceiptCode==" + freeFitSupportFunction.supportMyQRCode)
        viewBinding.clReceiptCode.visibility =
            if (freeFitSupportFunction.supportReceiptCode) View.VISIBLE else View.GONE
        viewBinding.clMyQRCode.visibility =
            if (freeFitSupportFunction.supportMyQRCode) View.VISIBLE else View.GONE

        // Kept in a field because it decides whether the sedentary reminder row is reachable.
        isNewLongSit = freeFitSupportFunction.supportNewLongSit

        viewBinding.clRemindSitLongTime.visibility = if (isNewLongSit) View.VISIBLE else View.GONE
        viewBinding.clRemindDrink.visibility = if (Hawk.get("is_support_drink_water", false))  View.VISIBLE else View.GONE
        viewBinding.clRecord.visibility = if (Hawk.get("is_support_device_record", false))  View.VISIBLE else View.GONE
        viewBinding.clBarrage.visibility = if (Hawk.get("is_support_picture_barrage", false))  View.VISIBLE else View.GONE

        viewBinding.clTakePhoto.visibility = if (Hawk.get("is_support_picture_barrage", false))  View.VISIBLE else View.GONE
        viewBinding.clFind.visibility = if (freeFitSupportFunction.supportFindDevice)  View.VISIBLE else View.GONE

        viewBinding.clWomenHealth.visibility =  if (Hawk.get("SUPPORT_WOMEN_HEALTH", false))  View.VISIBLE else  View.GONE
    }

    override fun onFreeFitSupportFunctionFail(throwable: Throwable) {
        println("zwzn------onFreeFitSupportFunctionFail==")
    }

    override fun onBestDayStepsSuccess(freeFitStepsBean: FreeFitStepsBean) {
        val timeInMillis = freeFitStepsBean.timeInMillis
        freeFitStepsBean.steps
        DateUtils.formatTime(timeInMillis!!, "yyyy/MM/dd")
    }

    override fun onBestDayStepsFail(throwable: Throwable) {
    }

    override fun onGetNeatestWatchFaceSuccess(result: BaseResult<WatchFaceCentreList>) {
    }

    override fun onGetNeatestWatchFaceFail(throwable: Throwable) {
    }

    override fun onReachDaySuccess(freeFitStepsBeanList: List<FreeFitStepsBean>) {
    }

    override fun onReachDayFail(throwable: Throwable) {
    }

    override fun onDeviceImageUrlSuccess(bean: DeviceImageUrl?) {
    }

    override fun onDeviceImageUrlFail(throwable: Throwable) {
    }

    override fun onDeviceSettingFail(throwable: Throwable) {
    }

    private var deviceSettings: FreeFitDeviceSettings? = null

    override fun onDeviceSetting(freeFitDeviceSettings: FreeFitDeviceSettings) {
        // Cached on every successful response; onActivityResult requests it again for request code
        // 100.
        deviceSettings = freeFitDeviceSettings
    }

    private var freeFitCMDSetSettings: FreeFitCMDSetSettings? = null

    override fun onCMDSetSettingFail(throwable: Throwable) {
    }

    override fun onCMDSetSetting(freeFitCMDSet: FreeFitCMDSetSettings) {
        freeFitCMDSetSettings = freeFitCMDSet
    }

    /**
     * Rows guarded by judgeConnectStatus(true) open only when a device is bound, connected and
     * AppUtils.checked passes; the early return keeps requireActivity below from throwing while
     * detached.
     */
    override fun onClick(v: View?) {
        if (activity == null) return
        when (v?.id) {
            //点击编辑个人中心
            R.id.rlUserInfo -> {
                //检查是否已登录
                if (Hawk.get("HAS_TOKEN", false)) {
                    ModifyInfoActivity.newInstanceForResult(requireActivity(),REQUEST_PHOTO)

                } else {
                    showToast(R.string.loginFirstOfAllTip)
                }
            }
            //拍照
            R.id.clTakePhoto -> {
                if (judgeConnectStatus(true)) {
                    takePhoto()
                }
            }
            //消息通知
            R.id.clMessage -> {
                if (judgeConnectStatus(true)) {
                    NoticeSettingActivity.newInstance(requireActivity())
                }
            }
            R.id.clAbout -> {
                startActivity(Intent(context, AboutSoftwareActivity::class.java))
            }
            R.id.clNotDisturbModel, R.id.tvNotDisturbModel -> {
                if (judgeConnectStatus(true)) {
                    startActivity(Intent(context, NotDisturbActivity::class.java))
                }
            }
            R.id.rlMyDevice, R.id.tvAddDevice -> {
                SearchDeviceActivity.newInstance(activity as Activity)
            }
            //运动闹钟
            R.id.tvSetAlarm -> {
                if (!judgeConnectStatus(true)) return
                SetAlarmNewActivity.newInstance(requireActivity())
            }
            //健康小票
            R.id.clReceiptCode -> {
                if (judgeConnectStatus(true)) {
                    // The second argument separates the two rows: 1 comes from the receipt row and
                    // 2 from the QR code row.
                    ReceiptCodeActivity.newInstance(requireActivity(), 1)
                }
            }
            //我的健康码
            R.id.clMyQRCode -> {
                if (judgeConnectStatus(true)) {
                    ReceiptCodeActivity.newInstance(requireActivity(), 2)
                }
            }
            R.id.clAccountSafe -> {
                AccountSecurityActivity.newInstance(requireActivity())
            }
            R.id.clHourFormat -> {
                MoreSettingsActivity.newInstance(requireActivity())
            }
            R.id.clFeedback -> {
                FeedbackActivity.newInstance(requireActivity())
            }
            R.id.clAboutUs -> {
                AboutUsActivity.newInstance(requireActivity())
            }
            //喝水提醒
            R.id.clRemindDrink -> {
                if (judgeConnectStatus(true)) {
                    // The same reminder screen serves both rows: 1 is passed from the drink row
                    // and 2 from the sitting row.
                    SetReminderActivity.newInstance(requireActivity(), 1)
                }
            }
            //久坐提醒
            R.id.clRemindSitLongTime -> {
                if (judgeConnectStatus(true)) {
                    SetReminderActivity.newInstance(requireActivity(), 2)
                }
            }
            R.id.tvUnbind -> {
                viewBinding.adViewLl
                // The unbind row does not clear the binding here; it only opens the device search
                // screen.
                SearchDeviceActivity.newInstance(requireActivity())
            }
            R.id.clRecord -> {//运动记录
                RecordActivity.newInstance(requireActivity())
            }
            R.id.clBarrage -> {
                PictureBarrageActivity.newInstance(requireActivity())
            }
            R.id.clWomenHealth ->{
                if (judgeConnectStatus(true)) {
                    WomenHealthActivity.newInstance(requireActivity())
                }
            }
            R.id.clFind ->{
                if (judgeConnectStatus(true)) {//寻找手环
                    findBracelet()
                }
            }

        }
    }

    /**
     * Kept in a field so that onFindBand can close the dialog opened by findBracelet; each
     * findBracelet call replaces it.
     */
    private var confirmDialog: ConfirmDialog? = null

    /**
     * Delivered on the main thread so the dialog is touched only on the UI thread. Any value other
     * than 1 closes a showing dialog, and its dismiss listener then turns find mode off on the
     * device.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFindBand(data: EventManager.onFindBand) {
        if (data.data != 1){
            if (activity == null || requireActivity().isFinishing) return
            confirmDialog?.let {
                if (it.isShowing){
                    it.dismiss()
                }
            }
        }
    }

    //寻找手环
    private fun findBracelet() {
        // Find mode is turned on before the dialog appears. Both the button callback and the
        // dismiss listener switch it off, so closing the dialog by any path stops the search, and
        // touches outside it are ignored.
        device!!.switchFindBand(true)
        confirmDialog = ConfirmDialog(activity as Context)
        confirmDialog?.apply {
            setContent(resources.getString(R.string.bracelet_shaking))
            setIcon(R.mipmap.icon_shake)
            setOnclickLisenter{
                device!!.switchFindBand(false)

            }
            setOnDismissListener{
                device!!.switchFindBand(false)
            }
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    //拍照
    private val REQUET_CODE_CAMERA = 15
    private fun takePhoto() {
        // The device is looked up again here. If the lookup or the cast throws, which includes a
        // null result, the error is printed and device keeps its earlier value.
        val address: String? = Hawk.get("DEVICE")
        try {
            val bluetoothLEDevice = FirBluetoothManager.getInstance().getDevice(address)
            device = bluetoothLEDevice as FreeFitDevice
        } catch (e: Exception) {
            e.printStackTrace()
        }
        device?.let {
            if (it.isConnected) {
                isEnter = true
                // Camera control is switched on before CameraActivity starts, and
                // REQUET_CODE_CAMERA is the request code for its result.
                it.switchControlCamera(true)
                startActivityForResult(Intent(activity, CameraActivity::class.java), REQUET_CODE_CAMERA)
            } else {
                showToast(R.string.device_is_not_connect)
            }
        } ?: showToast(R.string.device_is_not_connect)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100 reloads device settings; every other result is ignored here.
        if (requestCode == 100) {
            mPresenter!!.getDeviceSetting()
        }

    }

    /**
     * Returns true only for a bound and connected device that also passes AppUtils.checked. An
     * empty or null address always shows the bind toast and returns false, whatever isShowToast
     * says; the not-connected toast depends on isShowToast.
     */
    private fun judgeConnectStatus(isShowToast: Boolean): Boolean {
        val address: String? = Hawk.get("DEVICE")
        if (TextUtils.isEmpty(address)) {
            showToast(R.string.no_bind_device_please_bind)
            return false
        }

        try {
            val bluetoothLEDevice = FirBluetoothManager.getInstance().getDevice(address)
            // A failed lookup or cast is only printed and leaves the previously cached device in
            // place, and the connection check below uses that value.
            device = bluetoothLEDevice as FreeFitDevice
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (device != null) {
            return if (device!!.isConnected) {
                AppUtils.checked(requireActivity())
            } else {
                if (isShowToast) {
                    showToast(R.string.device_not_connect)
                }
                false
            }
        } else {
            if (isShowToast) {
                showToast(R.string.device_not_connect)
            }
            return false
        }
    }

    private fun logout() {
        // Clears the login flag, token, sync flag and cached profile values, opens the login
        // screen that matches the region check, then finishes the host activity so the user cannot
        // go back to this screen.
        Hawk.put("HAS_TOKEN", false)
        Hawk.put("accessToken", "")
        Hawk.put("HAS_SYNC", false)
        Hawk.delete("USER_NICK_NAME")
        Hawk.put("signature", "")
        Hawk.delete("AVATAR")
        if (LanguageUtil.getInstance().isInChina) {
            LoginActivity.newInstance(requireActivity())
        } else {
            LoginEmailCodeActivity.newInstance(requireActivity())
        }
        requireActivity().finish()
    }


    //退出登录
    private fun showLogoutDialog() {
        // The dialog is created on first use and reused afterwards; confirming dismisses it and
        // then logs out.
        dialog = dialog ?: DialogUtils.showCenterOTADialog(requireActivity(), getString(R.string.string_4), getString(R.string.string_3), false, getString(R.string.cancel), getString(R.string.confirm)) { _, _ ->
            dialog!!.dismiss()
            logout()

        }
        if (!dialog!!.isShowing) {
            dialog!!.show()
        }
    }

    /**
     * A false state hides the container. A true state reloads the banner only when the region
     * check says China, and outside China it changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdState(isShowAd: EventManager.OnAdState) {
        if (activity == null || requireActivity().isFinishing) return
        if (!isShowAd.isShowAd){
            viewBinding.adViewLl.visibility = View.GONE
        } else if (LanguageUtil.getInstance().isInChina) {
            viewBinding.adViewLl.visibility = View.VISIBLE
            loadBannerAd()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView and frees the China banner stored under the same
        // class-name key used in loadBannerAd.
        EventBus.getDefault().unregister(this)
        ChinaAdUtils.destroyBannerAd(this.javaClass.name)
    }

}
