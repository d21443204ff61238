/*
 * Runs a blood pressure measuring screen where tapping the measure text starts or stops a
 * real-time measurement on the bracelet, and measureStatus records which of the two the next tap
 * does. initData looks the device up by an address cached with Hawk; if that fails, a toast is
 * shown and device stays unset, so every device call first checks isInitialized and isConnected.
 * Results arrive over EventBus on the main thread: a data event shows the reading and resets the
 * toggle, and an over event of type 0 resets it too. initView registers for events and onDestroy
 * unregisters, after sending a last stop call.
 */
package com.valrenor.freefit.module.me.view

import android.app.Activity
import android.content.Intent
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBinding
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityBloodPressureBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.me.view.presenter.BloodPressurePresenter
import com.valrenor.freefit.module.me.view.presenter.BloodPressureView
import com.valrenor.freefit.utils.AppUtils
import com.orhanobut.hawk.Hawk
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BloodPressureActivity : BaseActivity<BloodPressureView, BloodPressurePresenter, ViewBinding>() {
    /**
     * 0 means idle and 1 means measuring; the click handler branches on it, and both event
     * handlers set it back to 0.
     */
    private var measureStatus = 0
    private lateinit var device: FreeFitDevice
    private lateinit var viewBinding: ActivityBloodPressureBinding
    /**
     * Stores the binding as a side effect so the other methods can use its typed views; this must
     * run before initView.
     */
    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityBloodPressureBinding.inflate(layoutInflater)
        return viewBinding
    }
    override fun createPresenter(): BloodPressurePresenter {
        return BloodPressurePresenter()
    }
    override fun initView() {
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
        viewBinding.diffuseView.setCoreColor(R.color.color_blood_pressure_core)
        viewBinding.diffuseView.setColor(R.color.color_blood_pressure)
        viewBinding.ivCenter.setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.pressure, null))
        viewBinding.tvOne.text = "-"
        viewBinding.tvTwo.text = "mmHg"
        // Paired with the unregister in onDestroy; the handlers write to viewBinding, so they rely
        // on initView having run first.
        EventBus.getDefault().register(this)
        viewBinding.tvMeasureText.setOnClickListener {
            when (measureStatus) {
                0 -> { //开始测量
                    // With no connected device, or when AppUtils.checked returns false, the tap
                    // does nothing and measureStatus stays 0.
                    if (::device.isInitialized && device.isConnected) {
                        if (AppUtils.checked(this)) {
                            device.configRealTimeMeasure(1, true)
                            measureStatus = 1
                            viewBinding.diffuseView.start()
                            viewBinding.tvMeasureText.text = getString(R.string.stopMeasuring)
                        }
                    }
                }
                // The status and animation are reset even without a connected device, so the
                // screen cannot stay stuck in the measuring state.
                1 -> {
                    if (::device.isInitialized && device.isConnected) {
                        device.configRealTimeMeasure(1, false)
                    }
                    measureStatus = 0
                    viewBinding.diffuseView.stop()
                    viewBinding.tvMeasureText.text = getString(R.string.continueMeasuring)
                }
            }
        }
    }

    override fun initData() {
        try {
            //从缓存中取出设备地址，获取对应的device
            val deviceAddress: String = Hawk.get("DEVICE", "")
            // A null or non-FreeFitDevice result makes the cast below throw, which lands in the
            // catch and leaves device unset.
            val remoteDevice = FirBluetoothManager.getInstance().getDevice(deviceAddress)
            device = remoteDevice as FreeFitDevice
        }catch (e:Exception){
            showLongToast(R.string.please_connect_bracelet)
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRealTimeHeartRateData(realTimeHeartRateData: EventManager.RealTimeHeartRateData) {
        val realTimeHeartRate = realTimeHeartRateData.realTimeHeartRate
        //获取高压值
        val highBloodPressure = realTimeHeartRate.highBloodPressure
        //获取低压值
        val lowBloodPressure = realTimeHeartRate.lowBloodPressure
        // Low value first, so low 80 and high 120 show as "80-120".
        viewBinding.tvOne.text = String.format("%d-%d", lowBloodPressure, highBloodPressure)

        // One reading ends the session on screen only; no stop call is sent here, and the next tap
        // starts a new measurement.
        viewBinding.tvMeasureText.setText(R.string.continueMeasuring)
        measureStatus = 0
        viewBinding.diffuseView.stop()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRealTimeHeartRateOver(realTimeHeartRateOver: EventManager.RealTimeHeartRateOver) {
        // Only type 0 resets the screen; any other type is ignored.
        if (realTimeHeartRateOver.type== 0){
            measureStatus = 0
            viewBinding.diffuseView.stop()
            viewBinding.tvMeasureText.setText(R.string.continueMeasuring)
        }
    }
    override fun onStop() {
        super.onStop()
    }

    /**
     * The stop call goes out only when measureStatus is 0; onDestroy sends it again whatever the
     * status.
     */
    override fun onBackPressed() {
        if (::device.isInitialized && device.isConnected){
            if (measureStatus==0){
                device.configRealTimeMeasure(1, false)
            }
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        if (::device.isInitialized && device.isConnected) {
            device.configRealTimeMeasure(1, false)
        }
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity) {
            val intent = Intent(activity, BloodPressureActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
