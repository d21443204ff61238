/*
 * Screen that starts and stops a real-time heart-rate measurement on the connected bracelet and
 * shows the reading. initData looks up the device from the value saved under "DEVICE" in Hawk. The
 * measure button sends configRealTimeMeasure commands to that device, and results arrive as
 * EventBus events handled on the main thread. measureStatus is shared by the button and the event
 * handlers.
 */
package com.valrenor.freefit.module.me.view

import android.app.Activity
import android.content.Intent
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBinding
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityHeartRateBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.me.view.presenter.HeartRatePresenter
import com.valrenor.freefit.module.me.view.presenter.HeartRateView
import com.valrenor.freefit.utils.AppUtils
import com.orhanobut.hawk.Hawk
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HeartRateActivity : BaseActivity<HeartRateView, HeartRatePresenter, ViewBinding>() {
    /**
     * 0 means idle, so a click starts a measurement. 1 means measuring, so a click stops it. Both
     * event handlers set it back to 0.
     */
    private var measureStatus = 0

    private lateinit var viewBinding: ActivityHeartRateBinding

    /**
     * Set only when the lookup and cast in initData succeed, otherwise left uninitialized. Each
     * access is therefore guarded by isInitialized or a try block, except where measureStatus
     * being 1 already proves it was set.
     */
    private lateinit var device: FreeFitDevice

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity) {
            activity.startActivity(Intent(activity, HeartRateActivity::class.java)) }
    }

    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityHeartRateBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): HeartRatePresenter {
        return HeartRatePresenter()
    }

    override fun initView() {
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
        viewBinding.diffuseView.setCoreColor(R.color.color_heart_rate_core)
        viewBinding.diffuseView.setColor(R.color.color_heart_rate)
        viewBinding.ivCenter.setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.heart, null))
        viewBinding.tvOne.text = "-"
        viewBinding.tvTwo.text = "bpm"
        // Registered here and unregistered in onDestroy, so the subscriber methods below receive
        // events only during that span.
        EventBus.getDefault().register(this)
        viewBinding.tvMeasureText.setOnClickListener {



            when (measureStatus) {
                0 -> {//开始测量
                    // Starts only when a device was found and is connected. Otherwise the click
                    // does nothing and the state stays 0.
                    if (::device.isInitialized && device.isConnected) {
                        if (!AppUtils.checked(this))
                            return@setOnClickListener
                        device.configRealTimeMeasure(0.toByte(), true)
                        measureStatus = 1
                        viewBinding.diffuseView.start()
                        viewBinding.tvMeasureText.text = getString(R.string.stopMeasuring)
                    }

                }

                // State 1 can only be reached through the guarded start branch, so device is set
                // here. The stop command is skipped if the link dropped, but the UI is reset
                // either way.
                1 -> {//停止测量
                    if (device.isConnected)
                        device.configRealTimeMeasure(0.toByte(), false)
                    measureStatus = 0
                    viewBinding.diffuseView.stop()
                    viewBinding.tvMeasureText.text = getString(R.string.continueMeasuring)
                }
            }
        }
    }


    override fun initData() {
        try {
            val deviceInfo: String = Hawk.get("DEVICE", "")
            // The cast throws if getDevice returns null or something other than a FreeFitDevice.
            // The catch then leaves device unset and only shows a toast.
            device = FirBluetoothManager.getInstance().getDevice(deviceInfo) as FreeFitDevice
        } catch (e: Exception) {
            showLongToast(R.string.please_connect_bracelet)
        }
    }

    override fun onStop() {
        super.onStop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRealTimeHeartRateData(realTimeHeartRateData: EventManager.RealTimeHeartRateData) {
        // A reading ends the measurement: the value is shown, the state returns to 0 and the
        // animation stops, so the next click starts a new measurement.
        val rate: Int = realTimeHeartRateData.realTimeHeartRate.heartRate
        measureStatus = 0
        viewBinding.tvOne.text = rate.toString()
        viewBinding.tvMeasureText.text = getString(R.string.continueMeasuring)
        viewBinding.diffuseView.stop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRealTimeHeartRateOver(realTimeHeartRateOver: EventManager.RealTimeHeartRateOver) {
        // Only type 0 resets the UI; other types are ignored.
        if (realTimeHeartRateOver.type == 0) {
            measureStatus = 0
            viewBinding.diffuseView.stop()
            viewBinding.tvMeasureText.text = getString(R.string.continueMeasuring)
        }
    }

    override fun onBackPressed() {
        // The try covers accessing device when initData never set it.
        try {
            if (device.isConnected && measureStatus == 0)
                device.configRealTimeMeasure(0.toByte(), false)
        }catch (e:Exception){
            e.printStackTrace()
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // The guard is needed because device may never have been set. The stop command is sent
        // whatever measureStatus is.
        if (::device.isInitialized && device.isConnected)
            device.configRealTimeMeasure(0.toByte(), false)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
