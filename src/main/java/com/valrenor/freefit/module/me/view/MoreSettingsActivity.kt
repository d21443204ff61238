/*
 * Builds a settings screen whose rows are shown or hidden by flags read from Hawk storage and from
 * the App instance. Each row tap opens a sub-screen only after a login check or a
 * device-connection check. The connection checks use the stored "DEVICE" address, either through
 * ConnectBlueDevice when "is_bt_blue" is set or through the FirBluetoothManager device kept in the
 * device field. A banner ad is loaded at once when App is ready, or after a background wait. The
 * China banner is released by class name in onDestroy.
 */
package com.valrenor.freefit.module.me.view

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.blue.ConnectBlueDevice
import com.valrenor.freefit.databinding.ActivityMoreSettingsBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.module.admob.AbroadBannerUtils
import com.valrenor.freefit.module.admob.ChinaAdUtils
import com.valrenor.freefit.module.me.setting.AccountSecurityActivity
import com.valrenor.freefit.module.me.setting.SetTargetActivity
import com.valrenor.freefit.module.me.setting.SetTempUnitActivity
import com.valrenor.freefit.module.me.setting.SetUnitActivity
import com.valrenor.freefit.module.me.setting.TimeFormatActivity
import com.valrenor.freefit.module.me.setting.UseHelpActivity
import com.valrenor.freefit.module.me.view.presenter.MoreSettingsPresenter
import com.valrenor.freefit.module.me.view.presenter.MoreSettingsView
import com.valrenor.freefit.utils.CacheUtil
import com.valrenor.freefit.utils.DialogUtils
import com.valrenor.freefit.utils.DisplayUtil
import com.valrenor.freefit.utils.LanguageUtil
import com.google.android.gms.ads.AdSize
import com.orhanobut.hawk.Hawk
import org.jetbrains.anko.startActivity

class MoreSettingsActivity : BaseActivity<MoreSettingsView, MoreSettingsPresenter, ViewBinding>() {
    /**
     * Assigned only in getViewBinding. Every other method reads it, so they must not run before
     * the base class has inflated the layout, or lateinit throws.
     */
    private lateinit var viewBinding: ActivityMoreSettingsBinding
    /**
     * Stored address of the bound device, read from Hawk once in initData. It stays empty when
     * nothing is bound.
     */
    private var deviceMac:String = ""
    override fun createPresenter(): MoreSettingsPresenter {
        return MoreSettingsPresenter()
    }

    override fun getViewBinding(): ViewBinding {
        // The typed binding is kept so later code can reach rows like rlSetUnit. The base class
        // only receives the generic ViewBinding.
        viewBinding = ActivityMoreSettingsBinding.inflate(layoutInflater)
        return viewBinding
    }
    override fun initView() {
        //广告
        initAd()
    }
    override fun initData() {
        deviceMac = Hawk.get<String>("DEVICE", "")
        initListener()
        // The account-and-unit block is hidden only when isIenjoy is true and isWircass is false.
        var isIenjoy = App.getInstance().isIenjoy()

        //爱激活
        if (isIenjoy) {
            if (!App.getInstance().isWircass()) {
                viewBinding.llAccountAndUnit.visibility = View.GONE
            }
        }

        //缓存
        viewBinding.tvClearCache.text = CacheUtil.getTotalCacheSize(this)

        //无屏幕项目（只亮屏，不显示）
        var isBtBle = Hawk.get("is_bt_blue", false)
        // The time-format row is hidden if either flag is set. Nothing here shows it again.
        var isSupportNotScreen = Hawk.get("is_support_ienjoy_not_screen", false)
        if (isBtBle || isSupportNotScreen) {
            viewBinding.rlTimeFormat.visibility = View.GONE
        }

        var isSupportTempUnit = Hawk.get("is_support_temp_unit", false)
        // This visibility can still be overridden by the phone-case branch below.
        viewBinding.rlSetTempUnit.visibility = if (isSupportTempUnit) View.VISIBLE else View.GONE

        // The branches are exclusive and the first match wins. Earphones show the account row and
        // hide target and unit. A phone-case project hides all four rows. Wircass hides only the
        // target-step row.
        if (App.getInstance().isEAngleEarphones()){
            viewBinding.rlAccountSafe.visibility = View.VISIBLE
            viewBinding.rlSetTargetStep.visibility = View.GONE
            viewBinding.rlSetUnit.visibility = View.GONE
        } else if (Hawk.get("is_phone_case_project",false)){
            viewBinding.rlAccountSafe.visibility = View.GONE
            viewBinding.rlSetTargetStep.visibility = View.GONE
            viewBinding.rlSetUnit.visibility = View.GONE
            viewBinding.rlSetTempUnit.visibility = View.GONE
        } else if (App.getInstance().isWircass()){
            viewBinding.rlSetTargetStep.visibility = View.GONE
        }
    }

    private fun initListener() {
        // The toolbar back arrow just closes this screen.
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
        //账号与安全
        viewBinding.rlAccountSafe.setOnClickListener {
            // Account and target rows need a login token. The unit, temperature, time and
            // heart-rate rows need a connected device instead.
            if (judgeHasToken()) {
                startActivity<AccountSecurityActivity>()
            }
        }
        //设置目标步数
        viewBinding.rlSetTargetStep.setOnClickListener {
            if (judgeHasToken()) {
                startActivity<SetTargetActivity>()
            }
        }
        //设置单位
        viewBinding.rlSetUnit.setOnClickListener {
            if (judgeConnectStatus(true)) {
                startActivity<SetUnitActivity>()
            }
        }
        //设置温度单位
        try {
            // The try covers only registering the listener, not the click itself, which runs
            // later.
            viewBinding.rlSetTempUnit.setOnClickListener {
                if (judgeConnectStatus(true)) {
                    startActivity<SetTempUnitActivity>()
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        //时间格式
        viewBinding.rlTimeFormat.setOnClickListener {
            if (judgeConnectStatus(true)) {
                startActivity<TimeFormatActivity>()
            }
        }

        //实时监测心率
        viewBinding.rlRealTimeMonitoringOfHeartRate.setOnClickListener {
            if (judgeConnectStatus(true)) {
                startActivity<RealTimeOfHeartRateActivity>()
            }
        }

        //使用帮助
        viewBinding.rlUseHelp.setOnClickListener {
            startActivity<UseHelpActivity>()
        }

        //清除缓存
        viewBinding.rlClearCache.setOnClickListener {
            // The empty check compares the displayed text with the literal "0KB". The dialog is
            // skipped only when CacheUtil formats an empty cache exactly that way.
            if (viewBinding.tvClearCache.text.toString()=="0KB"){
                showToast(getString(R.string.setting_cache_no_data_to_clear), Toast.LENGTH_SHORT)
            }else{
                initClearCacheDialog()
            }
        }
    }

    /**
     * Returns whether the bound device is connected. When "is_bt_blue" is set, it returns
     * ConnectBlueDevice.isConnect() directly and shows no toast. Otherwise it looks up the device
     * by address. With isShowToast true and no connection, an empty address gives the bind prompt
     * and a non-empty one gives the not-connected message.
     */
    private fun judgeConnectStatus(isShowToast: Boolean): Boolean{
        var isConnectSuccess = false
        var isBtBle = Hawk.get("is_bt_blue", false)
        if (isBtBle){
            return ConnectBlueDevice.isConnect()
        }
        // This local re-reads Hawk, so a device bound after initData is still found. It shadows
        // the field of the same name.
        val deviceMac = Hawk.get<String>("DEVICE", "")
        try {
            // A failed lookup or a failed cast to FreeFitDevice is printed and not rethrown.
            device = FirBluetoothManager.getInstance().getDevice(deviceMac) as FreeFitDevice
        }catch (e:Exception){
            e.printStackTrace()
        }
        if (device != null) {
            isConnectSuccess = device!!.isConnected
        }

        if (!isConnectSuccess){
            if (isShowToast){
                if (TextUtils.isEmpty(deviceMac)){
                    showToast(R.string.no_bind_device_please_bind)
                }else{
                    showToast(R.string.device_not_connect)
                }
            }
        }
        return isConnectSuccess
    }

    /**
     * Shared by both connection checks. It is null until a lookup succeeds.
     */
    private var device: FreeFitDevice? = null
    /**
     * Unlike judgeConnectStatus, this check uses the address captured in initData and shows a
     * toast only when that address is empty. It returns false if the manager instance is null.
     */
    private fun judgeDeviceConnectStatus(): Boolean {
        if (TextUtils.isEmpty(deviceMac)) {
            showToast(getString(R.string.no_bind_device_please_bind))
            return false
        }
        if (FirBluetoothManager.getInstance() == null) {
            return false
        }
        try {
            device = FirBluetoothManager.getInstance().getDevice(deviceMac) as FreeFitDevice
        }catch (e:Exception){
            e.printStackTrace()
        }
        return if (device == null) {
            false
        } else {
            device!!.isConnected
        }
    }

    private fun judgeHasToken(): Boolean {
        // HAS_TOKEN defaults to false, so a missing key counts as logged out and shows the login
        // prompt.
        return if (Hawk.get("HAS_TOKEN", false)) {
            true
        } else {
            showToast(R.string.loginFirstOfAllTip)
            false
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity) {
            // Starts this screen with a plain intent that carries no extras.
            val intent = Intent(activity, MoreSettingsActivity::class.java)
            activity.startActivity(intent)
        }
    }


    private fun initClearCacheDialog() {
        val title = getString(R.string.setting_clear_cache_title)
        val contentMsg = getString(R.string.setting_cache_dialog_content)
        DialogUtils.showCenterDialog(
            this as Activity, title, contentMsg, false, getString(
                R.string.cancel
            ),
            getString(R.string.confirm),
            object : DialogUtils.MyDialogListener {
                override fun onDone(view: View) {
                    // The cache is cleared first and then measured again, so the row shows the new
                    // size.
                    CacheUtil.clearAllCache(this@MoreSettingsActivity)
                    viewBinding.tvClearCache.text = CacheUtil.getTotalCacheSize(this@MoreSettingsActivity)
                }

                override fun onCancel(view: View) {
                }

            })
    }


    private fun initAd() {
        var isInitialized = App.getInstance().isInitialized
        // The ad loads right away if App is already initialized, or if ads are shown and the
        // language check says China. For example, when App is not initialized and the user is
        // outside China, the area stays hidden until the wait below finishes.
        if (isInitialized || (App.getInstance().isShowAd() && LanguageUtil.getInstance().isInChina())){
            viewBinding.adViewLl.visibility = View.VISIBLE
            loadBannerAd()
        }else{
            viewBinding.adViewLl.visibility = View.GONE
            val activity = this
            // The wait is called off the main thread. The view update is posted back with
            // runOnUiThread because views may only be changed on the UI thread.
            Thread {
                try {
                    App.getInstance().waitForInitialization()
                    activity.runOnUiThread{ // 在UI线程中更新界面控件
                        viewBinding.adViewLl.visibility = View.VISIBLE
                        loadBannerAd()
                    }
                }catch (e:Exception){
                    // A failed wait only prints the message, and the ad area stays hidden.
                    System.out.println("dana-----"+e.message)
                }
            }.start()
        }
    }

    private fun loadBannerAd() {
        try {
            // Clearing first keeps repeated calls from stacking banners in the container.
            viewBinding.adViewLl.removeAllViews()
            if (LanguageUtil.getInstance().isInChina()){
                val width = DisplayUtil.getScreenWidthDp(this)
                val className = MoreSettingsActivity::class.java.name
                ChinaAdUtils.showBannerAd(this, width, className, object : ChinaAdUtils.BannerCallBack {
                    override fun callBack(view: View?) {
                        // The container is cleared again when the view arrives, so it holds just
                        // the latest banner.
                        viewBinding.adViewLl.removeAllViews()
                        viewBinding.adViewLl.addView(view)
                    }
                })
            }else{
                val width = DisplayUtil.getScreenWidthDp(this)
                // The adaptive banner size is taken for the current orientation at the screen
                // width in dp.
                var getCurrentOrientationAnchoredAdaptiveBannerAdSize =
                    AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                        this, width)
                val abrBannerUtils = AbroadBannerUtils()
                abrBannerUtils.addBannerView2(this, viewBinding.adViewLl, getCurrentOrientationAnchoredAdaptiveBannerAdSize)
                lifecycle.removeObserver(abrBannerUtils)
                // The new AbroadBannerUtils is registered as a lifecycle observer, so it receives
                // this activity's lifecycle events.
                lifecycle.addObserver(abrBannerUtils)
            }
        } catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This is the same class-name key that loadBannerAd passes to ChinaAdUtils.showBannerAd,
        // so the matching banner is released.
        val className = MoreSettingsActivity::class.java.name
        ChinaAdUtils.destroyBannerAd(className)
    }

}
