/*
 * Runs the "about software" screen. It shows the app and firmware versions, links to help,
 * agreement and privacy pages, and offers feedback, about-us, factory reset, firmware update, app
 * update and ad-consent settings. initData sets up the polling handler and looks up the stored
 * device. If that device is connected, initData registers this activity as its DataCallback and
 * asks for the firmware version. The reply arrives in onVersionInfo, which asks the presenter for
 * the newest firmware. The presenter answers in onGetNewVersionSuccess and
 * onGetNewFirmwareVersionSuccess, and both use isNeedToUpdate to show or hide the update markers.
 * The fields needToUpdate, versionInfo, consentForm and count carry state between these callbacks
 * and the click listeners.
 */
package com.valrenor.freefit.module.me.view

import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.viewbinding.ViewBinding
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.bluetoothlib.core.FirNewDeviceConstant
import com.valrenor.bluetoothlib.util.SPUtils
import com.valrenor.freefit.App
import com.valrenor.freefit.MainActivity
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.blue.ConnectBlueDevice
import com.valrenor.freefit.blue.SendDataUtil
import com.valrenor.freefit.databinding.ActivityAboutSoftwareBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.device.bean.FreeFitRealTimeHeartRate
import com.valrenor.freefit.device.bean.FreeFitRealTimeMeasureInfo
import com.valrenor.freefit.device.bean.FreeFitSupportFunction
import com.valrenor.freefit.device.jl.watch.WatchManager
import com.valrenor.freefit.module.PermissionUtil
import com.valrenor.freefit.module.me.ota.ZkOtaActivity
import com.valrenor.freefit.module.me.setting.AboutUsActivity
import com.valrenor.freefit.module.me.setting.FeedbackActivity
import com.valrenor.freefit.module.me.udf.JieDufActivity
import com.valrenor.freefit.module.me.user.WebViewUtilActivity
import com.valrenor.freefit.module.me.view.presenter.AboutSoftwarePresenter
import com.valrenor.freefit.module.me.view.presenter.AboutSoftwareView
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.AppVersionInfo
import com.valrenor.freefit.net.bean.response.FirmwareVersionInfo
import com.valrenor.freefit.utils.AppUtils
import com.valrenor.freefit.utils.DialogUtils
import com.valrenor.freefit.utils.MarketUtil
import com.valrenor.freefit.utils.ToastUtils
import com.valrenor.freefit.widget.dialog.ChoiceDialog
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.orhanobut.hawk.Hawk
import com.permissionx.guolindev.PermissionX
import org.jetbrains.anko.internals.AnkoInternals

/**
 * @desc: 关于软件
 */
class AboutSoftwareActivity : BaseActivity<AboutSoftwareView, AboutSoftwarePresenter?, ViewBinding?>(),
    AboutSoftwareView, FreeFitDevice.DataCallback {
    /**
     * Assigned only in getViewBinding, so that must run before initData or any listener reads it;
     * otherwise the lateinit access throws.
     */
    private lateinit var viewBinding: ActivityAboutSoftwareBinding
    /**
     * Set only in onGetNewVersionSuccess; the app-update click shows the dialog only once this is
     * non-null.
     */
    private var versionInfo: AppVersionInfo? = null
    /**
     * Stays null when no device address is stored, when is_bt_blue is set, or when the lookup or
     * cast in initData throws; every later use is null-checked.
     */
    private var device: FreeFitDevice? = null

    //当前固件版本号
    private var currentVersion = "0.0"
    /**
     * Gates the app-update click between the upgrade dialog and the "latest version" toast.
     */
    private var needToUpdate = false
    private var consentInformation: ConsentInformation? = null
    private var consentForm: ConsentForm? = null
    /**
     * Number of one-second polling ticks spent waiting for consentForm to load; set back to 0 when
     * the form is shown or when polling gives up.
     */
    private var count = 0
    /**
     * Created in initHandler; the ad-settings click posts to it, so initData must run before that
     * row can be tapped.
     */
    private lateinit var handler: Handler

    public override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityAboutSoftwareBinding.inflate(layoutInflater)
        return viewBinding
    }

    public override fun createPresenter(): AboutSoftwarePresenter {
        return AboutSoftwarePresenter()
    }

    public override fun initView() {
        synchronized(this) { }
    }

    public override fun initData() {
        // Must come first because the ad-settings listener, registered later in initListener,
        // posts messages to this handler.
        initHandler()
        //部分Flavor下隐藏反馈和关于我们
        if (App.getInstance().isIenjoy && !App.getInstance().isWircass) {
            viewBinding.llFeedBackAndAboutUs.visibility = View.GONE
        }
        // On Android 12 and later, WatchManager is obtained only after the permission request is
        // fully granted. Below Android 12 no permission is requested, and WatchManager is obtained
        // when the stored DEVICE_MODE is 6.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            checkPermission()
        } else {
            val mode = Hawk.get("DEVICE_MODE",0)
            if (mode == 6) {
                mWatchManager = WatchManager.getInstance()
            }
        }
        // The empty-string default means no device has been stored, and then the device lookup and
        // the version query are skipped entirely.
        val devices = Hawk.get("DEVICE", "")
        if (!TextUtils.isEmpty(devices)) {
            if (Hawk.get("is_bt_blue",false)) {
                viewBinding.rlAppSoftwareUpdate.visibility = View.GONE
            } else {
                try {
                    // A null or non-FreeFitDevice result makes this cast throw; the catch below
                    // swallows it and leaves device null.
                    val bluetoothDevice = FirBluetoothManager.getInstance().getDevice(devices) as FreeFitDevice
                    device = bluetoothDevice
                    // false suppresses the "not connected" toast on screen entry. Only a connected
                    // device gets the callback and the version query, whose answer comes back
                    // through onVersionInfo.
                    val value = judgeConnectedStatus(false)
                    if (value) {
                        device?.setDataCallback(this)
                        device?.querySoftwareVersion()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // The "current version" prefix is added only when the app language resource is "zh";
        // otherwise the label is just the version name.
        viewBinding.tvAppSoftwareUpdate.text =
            StringBuilder().apply {
                if (getString(R.string.app_language) == "zh") {
                    append(getString(R.string.currentVersion))
                }
                append(AppUtils.getVersionName(this@AboutSoftwareActivity))
            }.toString()

        // The result lands in onFreeFitSupportFunctionSuccess, which shows or hides the
        // firmware-update row.
        mPresenter!!.getFreeFitSupportFunction()
        getAppVersion()
        initListener()
        if(App.getInstance().isCustom){
            viewBinding.rlAdSet.visibility = View.GONE
        }else{
            // When the consent SDK is ready, the consent request starts now so the form may
            // already be loaded when the row is tapped. Otherwise the row's visibility follows the
            // stored isShowAd flag.
            if(App.getInstance().isInitialized && MainActivity.consentForm != null){
                initializeConsent()
            }else{
                if(Hawk.get("isShowAd",false)){
                    viewBinding. rlAdSet.visibility = View.VISIBLE
                }else{
                    viewBinding. rlAdSet.visibility = View.GONE
                }
            }
        }

    }

    /**
     * Asks the consent SDK for fresh consent status and loads the form only if one is available.
     * Failures are ignored, so consentForm stays null and the handler's polling eventually gives
     * up.
     */
    private fun  initializeConsent(){
        val params = ConsentRequestParameters
            .Builder()
            .build()
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        consentInformation?.requestConsentInfoUpdate(
            this,
            params,
            ConsentInformation.OnConsentInfoUpdateSuccessListener {
                if ((consentInformation?.isConsentFormAvailable) == true) {
                    loadForm()
                }
            },
            ConsentInformation.OnConsentInfoUpdateFailureListener { requestConsentError ->
            }
        )
    }

    /**
     * On success the loaded form goes into consentForm, which the handler and the ad-settings
     * click poll and show; a load failure leaves it null.
     */
    private fun loadForm() {
        // Loads a consent form.
        UserMessagingPlatform.loadConsentForm(
            this,
            UserMessagingPlatform.OnConsentFormLoadSuccessListener { consentForm ->
                this.consentForm = consentForm
            },
            UserMessagingPlatform.OnConsentFormLoadFailureListener { formError ->
            }
        )
    }

    // check permission
    private fun checkPermission() {
        // initData calls this only on Android 12 and later, so from there the nearby-devices list
        // is the one requested.
        val permissionList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            PermissionUtil.getInstance().REQUIRED_PERMISSION_NEARBY
        else
            PermissionUtil.getInstance().REQUIRED_PERMISSION_LOCATION
        PermissionX.init(this)
            .permissions(*permissionList)
            .request { allGranted: Boolean, grantedList: List<String?>?, deniedList: List<String?>? ->
                if (allGranted) {
                    mWatchManager = WatchManager.getInstance()
                }
            }
    }

    private fun initListener() {
        viewBinding.toolbar.setNavigationOnClickListener { finish() }

        viewBinding.rlHelpNotes.setOnClickListener {
            // Produces "plate-firmware" from the stored device values; the isIenjoy build adds a
            // headset flag to the help page query.
            val deviceName =
                SPUtils.getDevicePlate() + "-" + SPUtils.getDevicePlateFirmware()
            val lang = getString(R.string.app_language)
            val url =
            if (App.getInstance().isIenjoy)"https://static.vendor.example/oss/html/old/helptext.html?isHeadset=true&lang=$lang&deviceName=$deviceName"
                else"https://static.vendor.example/oss/html/old/helptext.html?lang=$lang&deviceName=$deviceName"
            WebViewUtilActivity.newInstance(this, url, getString(R.string.helpTitle))
        }
        viewBinding.rlUseArgument.setOnClickListener {
            // App name, company name and language come from string resources and are inserted into
            // the page query as they are.
            val appName = getString(R.string.app_name)
            val companyName = getString(R.string.company_name)
            val url =
                "https://static.vendor.example/oss/html/Agreement.html?appName=$appName&companyName=$companyName&lang=${getString(
                    R.string.app_language
                )}"
            WebViewUtilActivity.newInstance(this, url, getString(R.string.user_agreement))
        }

        viewBinding.rlPrivacyPolicy.setOnClickListener {
            val appName = getString(R.string.app_name)
            val companyName = getString(R.string.company_name)
            val url =
                "https://static.vendor.example/oss/html/old/Policy.html?appName=$appName&companyName=$companyName&lang=${getString(
                    R.string.app_language
                )}"
            WebViewUtilActivity.newInstance(
                this, url, getString(R.string.privacyPolicy)
            )
        }


        viewBinding.rlFeedback.setOnClickListener {
            // Without a stored token, judgeHasToken shows a login toast and the feedback screen
            // does not open.
            if (judgeHasToken()) {
                AnkoInternals.internalStartActivity(
                    this,
                    FeedbackActivity::class.java,
                    arrayOfNulls(0)
                )
            }
        }
        viewBinding.rlAboutUs.setOnClickListener {
            AnkoInternals.internalStartActivity(
                this,
                AboutUsActivity::class.java,
                arrayOfNulls(0)
            )
        }
        viewBinding.rlResetToFactoryData.setOnClickListener {
            // Connection is checked here to avoid showing the dialog at all, and checked again on
            // confirm because it may drop while the dialog is open.
            if (judgeConnectedStatus(true)) {
                showChoiceDialog()
            }
        }
        viewBinding.rlFirmwareUpdate.setOnClickListener {
            if (judgeConnectedStatus(true)) {
                // JL-mode devices, read from the stored DEVICE_MODE, go to JieDufActivity.
                // Otherwise only a device whose own mode is ZK opens ZkOtaActivity; any other
                // mode, or a null device, does nothing.
                if (checkOtaMode()) {
                    AnkoInternals.internalStartActivity(
                        this,
                        JieDufActivity::class.java,
                        arrayOfNulls(0)
                    )
                }else{

                    device?.run {
                        if (deviceMode == FirNewDeviceConstant.DEVICE_ZK_MODE) {
                            //智康升级
                            AnkoInternals.internalStartActivity(
                                this@AboutSoftwareActivity,
                                ZkOtaActivity::class.java,
                                arrayOfNulls(0)
                            )
                        }
                    }
                }
            }
        }
        viewBinding.rlAppSoftwareUpdate.setOnClickListener {
            if (needToUpdate) {
                if (versionInfo != null) {
                    showUpdateDialog()
                }
            } else {
                showToast(getString(R.string.curLeastVersion))
            }
        }

        viewBinding.rlAdSet.setOnClickListener {
            // If the form has not loaded yet, a loading spinner is shown and message 0 starts the
            // polling loop in the handler. The dismiss listener clears consentForm, so the next
            // tap reloads the form.
            if(App.getInstance().isInitialized && MainActivity.consentForm != null){
                if(consentForm == null){

                    showLoading("")
                    handler.sendEmptyMessage(0)
                }else{
                    consentForm?.show(this, ConsentForm.OnConsentFormDismissedListener {
                        consentForm = null
                    })
                }
            }else{

                // Without the consent SDK flow, ad settings open in AdmobActivity instead.
                startActivity(Intent(this,AdmobActivity::class.java))
            }
        }

        if(Hawk.get("is_phone_case_project",false)){//如果是手机壳项目 隐藏反馈和关于我们这两个地方
            viewBinding.rlFeedback.visibility = View.GONE
            viewBinding.rlAboutUs.visibility = View.GONE
        }

    }

    private fun showUpdateDialog() {

        // The body text is a fixed string resource, not text from the server. Confirming opens the
        // app market, and cancelling does nothing.
        val versionDesc:String = getString(R.string.updateDesc)
        DialogUtils.showCenterDialog(
            this@AboutSoftwareActivity,
            getString(R.string.findNewVersion),
            versionDesc,
            false,
            getString(R.string.noUpgrade),
            getString(R.string.upgradeNow),
            object : DialogUtils.MyDialogListener {
                override fun onDone(view: View) {
                    MarketUtil.openMarket(this@AboutSoftwareActivity)
                }

                override fun onCancel(view: View) {

                }
            })
    }


    private  fun initHandler(){
        // Polls for the consent form once per second with message 0. The first tick (count 0)
        // starts initializeConsent. The ticks at counts 1 to 4 reschedule, and the tick at count 5
        // gives up with a toast, which is about five seconds in all. As soon as a form is present
        // it is shown and count resets.
        handler = Handler(Looper.getMainLooper()) {
            // Stops the loop once the activity is finishing, so no further delayed messages are
            // queued or handled.
            if(isFinishing){
                return@Handler false
            }
            when (it.what) {
                0 -> {
                    if(consentForm == null){
                        if(count == 0){
                            showLoading("")
                            initializeConsent()
                        }

                        if(count < 5){
                            handler.sendEmptyMessageDelayed(0,1000)
                        }else{
                            count = 0
                            hideLoading()
                            showToast(getString(R.string.ad_set_title_failed))
                        }
                        count++
                    }else{
                        count = 0
                        hideLoading()
                        consentForm?.show(this, ConsentForm.OnConsentFormDismissedListener {
                            consentForm = null
                        })
                    }
                }
            }
            // Returning false lets the Handler's own handleMessage run as well.
            false
        }
    }

    private fun getAppVersion(){
        // The answer comes back in onGetNewVersionSuccess or onGetNewVersionFail.
        var appVersion = AppUtils.getVersionName(this@AboutSoftwareActivity)
        mPresenter!!.getNewVersion(appVersion,this)
    }

    //true为已连接设备
    private fun judgeConnectedStatus(isShowTip: Boolean): Boolean {
        // Classic-Bluetooth setups are checked through ConnectBlueDevice, and all others through
        // the device field. isShowTip only controls whether the "not connected" toast appears on
        // failure.
        if (Hawk.get("is_bt_blue",false) &&  ConnectBlueDevice.isConnect()) {
            return true
        }
        if (device != null && device!!.isConnected) {
            return true
        }
        if (isShowTip) {
            ToastUtils.showToast(getString(R.string.device_not_connect))
        }
        return false
    }

    private fun checkOtaMode(): Boolean {
        val mode = Hawk.get("DEVICE_MODE",0)
        // The stored DEVICE_MODE defaults to 0 when it is absent, which counts as not JL mode.
        return mode == FirNewDeviceConstant.DEVICE_JL_MODE
    }


    /**
     * 判断是否有token,没有登录,弹出toast提示
     *
     * @return true：有token，false：没有token
     */
    private fun judgeHasToken(): Boolean {
        // Reads a stored login flag that defaults to false, so an absent key is treated as logged
        // out.
        return if (Hawk.get("HAS_TOKEN",false)) {
            true
        } else {
            showToast(R.string.loginFirstOfAllTip)
            false
        }
    }

    //提示恢复出厂设置
    private fun showChoiceDialog() {
        ChoiceDialog.Builder(this)
            .setTitle(resources.getString(R.string.reset_to_factory_data))
            .setContent(resources.getString(R.string.warning_reset_to_factory_data))
            .setListener {
                // Classic-Bluetooth setups reset through SendDataUtil; others call restoreFactory
                // on the device, and nothing happens if device is null.
                if (judgeConnectedStatus(true)) {
                    if (Hawk.get("is_bt_blue",false)) {
                        SendDataUtil.resetDevice()
                    } else {
                        if (device != null) {
                            device!!.restoreFactory()
                        }
                    }
                }
            }
            .build().show()
    }




    override  fun onFreeFitSupportFunctionSuccess(freeFitSupportFunction: FreeFitSupportFunction) {
        val supportOTA = freeFitSupportFunction.supportOTA
        // supportOTA alone decides whether the firmware-update row is shown.
        if (supportOTA) {
            viewBinding.rlFirmwareUpdate.visibility = View.VISIBLE
        } else {
            viewBinding.rlFirmwareUpdate.visibility = View.GONE
        }
    }

    /**
     * On failure the firmware row keeps whatever visibility the layout gave it.
     */
    override fun onFreeFitSupportFunctionFail(throwable: Throwable) {}



    /**
     * This and the other empty DataCallback methods below are events this screen does not use;
     * only onVersionInfo acts on device data.
     */
    override fun onBattery(battery: Int) {}

    override fun onRealTimeHeartRateData(realTimeHeartRate: FreeFitRealTimeHeartRate) {}

    override fun onFunctionList(freeFitSupportFunction: FreeFitSupportFunction) {}

    override fun onAnswerWeather(isOn: Boolean) {}

    override fun onInfoData(index: Byte, status: Byte) {}

    override fun onRealTimeStepSwitch(isOn: Boolean) {}

    override fun onDeviceRealTimeMeasureTypeSwitch(freeFitRealTimeMeasureInfo: FreeFitRealTimeMeasureInfo) {}

    override fun onFindBandResult(isSuccess: Boolean, status: Int) {}

    override fun onSyncSportRecordOver() {}

    override fun onDeviceAntiLost(isOn: Boolean) {}

    override fun onGetNewVersionSuccess(result: BaseResult<AppVersionInfo>) {
        if (result.resultStatus) {
            val newVersion = result.resultData?.versionsNo
            // A null resultData or an empty versionsNo shows a literal toast and returns, leaving
            // versionInfo and the marker unchanged.
            if(newVersion.isNullOrEmpty()){
                showToast("versionsNo is empty")
                return
            }

            val oldVersionName = AppUtils.getVersionName(this)
            versionInfo = result.resultData
            // Versions are compared numerically, part by part.
            // needToUpdate is only ever set to true here, so a later call that finds no newer
            // version leaves it true.
            if (isNeedToUpdate(oldVersionName, newVersion)) {
                needToUpdate = true
                viewBinding.ivAppNeedUpdate.visibility = View.VISIBLE
            } else {
                viewBinding.ivAppNeedUpdate.visibility = View.GONE
            }

        } else {
            // A server-side failure shows the server's error message and leaves the marker and
            // needToUpdate unchanged.
            showToast(result.errorMessage)
        }

    }
    override fun onGetNewVersionFail(throwable: Throwable) {
        println("dev----------------onGetNewVersionFail---" + throwable.message)
    }


    override fun onGetNewFirmwareVersionSuccess(firmwareVersionResult: BaseResult<FirmwareVersionInfo>) {
        val succeeded = firmwareVersionResult.resultStatus

        // This one error code hides the firmware marker; any other failure leaves the marker as it
        // was.
        if (!succeeded && TextUtils.equals(firmwareVersionResult.errorCode , "300104")){
            viewBinding.ivFirmwareNeedUpdate.visibility = View.GONE
        }
        if (firmwareVersionResult.resultStatus) {
            if (firmwareVersionResult.resultData != null) {
                val data = firmwareVersionResult.resultData
                // Destructuring is by position: the 5th and 7th (firmwareNo) components of
                // FirmwareVersionInfo. Reordering its constructor properties silently changes what
                // these names receive.
                val (_, _, _, _, versionDescription, _, newFirmwareVersion) = data!!
                // currentVersion was set in onVersionInfo before this request was sent. The
                // comparison is numeric, part by part, and the marker shows only when the
                // server version is newer.
                val result = newFirmwareVersion.let {
                    isNeedToUpdate(currentVersion, it)
                }
                if (result) {
                    viewBinding.ivFirmwareNeedUpdate.visibility = View.VISIBLE
                } else {
                    viewBinding.ivFirmwareNeedUpdate.visibility = View.GONE
                }
            }
        }
    }

    override fun onGetNewFirmwareVersionFail(throwable: Throwable) {
        println("dev----------------onGetNewFirmwareVersionFail---" + throwable.message)
    }

    /**
     * Lowercases both strings, strips every "v" and returns false if they are then equal.
     * Otherwise it compares the dot-separated parts numerically from left to right, and the first
     * unequal part decides. Example: "V1.2.10" vs "1.3.0" compares 1=1, then 2<3, so it returns
     * true. Different part counts, such as "1.2" vs "1.2.1", toast and return false. A non-numeric
     * part, such as "1.2b", raises NumberFormatException and also returns false with a toast.
     * Parts after the deciding one are never parsed.
     */
    private fun isNeedToUpdate(oldVersion: String, newVersion: String): Boolean {
        var oldVersion = oldVersion
        var newVersion = newVersion
        oldVersion = oldVersion.lowercase()
        newVersion = newVersion.lowercase()
        oldVersion = oldVersion.replace("v", "")
        newVersion = newVersion.replace("v", "")
        if (oldVersion.equals(newVersion, ignoreCase = true)) {
            Log.e(TAG,"There is no new version...")
            return false
        }
        val oldVersionArray = oldVersion.split("\\.".toRegex()).toTypedArray()
        val newVersionArray = newVersion.split("\\.".toRegex()).toTypedArray()
        if (oldVersionArray.size != newVersionArray.size) {
            Log.e(
                TAG
                ,"version invalid. old version length is not equals new version length.")
            showToast(getString(R.string.checkUpdateErrorForlengh))
            return false
        }
        try {
            for (i in oldVersionArray.indices) {
                val oldVer = oldVersionArray[i].toInt()
                val newVer = newVersionArray[i].toInt()
                Log.e(TAG,"check update old:" + oldVer + ", new:" + newVer)
                // An older part that is greater means the installed version is ahead, so the loop
                // stops and false is returned.
                if (oldVer > newVer) {
                    break
                }
                if (oldVer < newVer) {
                    return true
                }
            }
        } catch (e: NumberFormatException) {
            Log.e(TAG, "Check firmware update failed. error:" + e.message, e)
            showToast(getString(R.string.checkUpdateErrorForFormate))
            return false
        }
        return false
    }
    override fun onVersionInfo(versionInfo: String) {
        // Stored before the UI work is posted, so the firmware-version reply can compare against
        // it. runOnUiThread is used because this callback can arrive off the main thread.
        currentVersion = versionInfo
        runOnUiThread {
            val version =
                (if (getString(R.string.app_language) == "zh") getString(R.string.currentVersion) else "") + versionInfo
            viewBinding.tvFirmwareUpdate.text = version
            val plate = SPUtils.getDevicePlate()
            val firmware = SPUtils.getDevicePlateFirmware()
            val firmwareCustomerBranch = SPUtils.getDevicePlateFirmwareCustomerBranch()
            if (!isFinishing) {
                // The firmware lookup key is "plate-firmware-branch" from stored values; the
                // request is skipped if the activity is already finishing.
                mPresenter!!.getNewFirmwareVersion(
                    versionInfo, "$plate-$firmware-$firmwareCustomerBranch", this
                )
            }
        }
    }

    /**
     * Assigned only in initData below Android 12 when DEVICE_MODE is 6, or in checkPermission
     * after all permissions are granted.
     */
    private var mWatchManager: WatchManager? = null
}
