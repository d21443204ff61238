/*
 * Shows one blood oxygen reading on the body temperature measurement layout. initView styles the
 * screen, wires the measure button and registers on EventBus, and initData looks up the device
 * whose address is saved under "DEVICE". The button toggles measureStatus between 0 (idle) and 1
 * (measuring), sends configRealTimeMeasure(2, true or false) to the device and starts or stops the
 * diffuse animation. Main-thread bus events carrying a reading or an end notice put the state back
 * to 0. onDestroy sends the stop command and unregisters.
 */
package com.valrenor.freefit.module.me.view

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBinding
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityBodyTemperatureMeasureBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.me.view.presenter.BloodOxygenPresenter
import com.valrenor.freefit.module.me.view.presenter.BloodOxygenView
import com.valrenor.freefit.utils.AppUtils
import com.orhanobut.hawk.Hawk
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BloodOxygenActivity :
    BaseActivity<BloodOxygenView, BloodOxygenPresenter, ViewBinding>() {

    /**
     * Set in getViewBinding. The base class only gets a plain ViewBinding, so this typed field is
     * how the layout's views are reached.
     */
    private lateinit var viewBinding: ActivityBodyTemperatureMeasureBinding
    /**
     * Stays unset when the lookup in initData throws, which is why every use is guarded by
     * isInitialized.
     */
    private lateinit var device: FreeFitDevice
    /**
     * 0 is idle and 1 is measuring. Only the button sets 1; the button or either bus event sets it
     * back to 0.
     */
    private var measureStatus = 0


    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityBodyTemperatureMeasureBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): BloodOxygenPresenter {
        return BloodOxygenPresenter()
    }

    override fun initView() {
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
        // The layout is the body temperature screen's, which carries that screen's title.
        viewBinding.toolbar.setTitle(R.string.blood_oxygen)

        viewBinding.diffuseView.setCoreColor(R.color.color_blood_oxygen_core)
        viewBinding.diffuseView.setColor(R.color.color_blood_oxygen)
        viewBinding.ivCenter.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.mipmap.oxy,
                null
            )
        )
        viewBinding.tvOne.text = "-"
        viewBinding.tvTwo.visibility = View.GONE

        // Paired with the unregister in onDestroy. Without it, neither subscriber method below
        // receives events.
        EventBus.getDefault().register(this)

        viewBinding.tvMeasureText.setOnClickListener {
            // No device was found in initData
            if (!::device.isInitialized) {
                return@setOnClickListener
            }
            when (measureStatus) {
                // Starting needs a connected device and a passing AppUtils.checked. Otherwise the
                // status stays 0 and the screen is unchanged.
                0 -> {
                    if (device.isConnected) {
                        if (!AppUtils.checked(this)) {
                            return@setOnClickListener
                        }
                        device.configRealTimeMeasure(2, true)
                        measureStatus = 1
                        viewBinding.diffuseView.start()
                        viewBinding.tvMeasureText.text = getString(R.string.stopMeasuring)
                    }
                }
                // The UI is reset even when the device has dropped. The stop command is sent only
                // while it is connected.
                1 -> {
                    if (device.isConnected) {
                        device.configRealTimeMeasure(2, false)
                    }
                    measureStatus = 0
                    viewBinding.diffuseView.stop()
                    viewBinding.tvMeasureText.text = getString(R.string.continueMeasuring)
                }
            }
        }

    }

    override fun initData() {
        // A failed lookup or cast ends up in the catch. The user sees a toast and device stays
        // unset.
        try {
            val deviceAddress = Hawk.get("DEVICE", "")
            device = FirBluetoothManager.getInstance().getDevice(deviceAddress) as FreeFitDevice
        } catch (e: Exception) {
            showLongToast(R.string.please_connect_bracelet)
        }

    }

    /**
     * A reading ends the measurement. For example, bloodOxygen 97 shows "97%" both in a toast and
     * in tvOne, and the button goes back to the continue label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRealTimeHeartRateData(realTimeHeartRateData: EventManager.RealTimeHeartRateData) {
        Toast.makeText(
            this,
            String.format("%d%%", realTimeHeartRateData.realTimeHeartRate.bloodOxygen),
            Toast.LENGTH_SHORT
        ).show()
        val bloodOxygen = realTimeHeartRateData.realTimeHeartRate.bloodOxygen
        viewBinding.tvOne.text = String.format("%d%%", bloodOxygen)
        viewBinding.tvMeasureText.text = getString(R.string.continueMeasuring)
        measureStatus = 0
        val deviceModel: Int = Hawk.get("DEVICE_MODE", 0)
        viewBinding.diffuseView.stop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRealTimeHeartRateOver(realTimeHeartRateOver: EventManager.RealTimeHeartRateOver) {
        // Only type 0 resets the state. Any other type leaves the measurement shown as running.
        if (realTimeHeartRateOver.type == 0) {
            measureStatus = 0
            viewBinding.diffuseView.stop()
            viewBinding.tvMeasureText.text = getString(R.string.continueMeasuring)
        }
    }


    override fun onStop() {
        super.onStop()
    }

    override fun onBackPressed() {
        // On back, the stop command is sent only when connected and status is 0. onDestroy sends
        // it again whatever the status is.
        if (::device.isInitialized && device.isConnected && measureStatus == 0) {
            device.configRealTimeMeasure(2, false)
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // This runs regardless of measureStatus, so a measurement still running when the screen
        // goes away is stopped.
        if (::device.isInitialized && device.isConnected) {
            device.configRealTimeMeasure(2, false)
        }
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity) {
            activity.startActivity(
                Intent(
                    activity,
                    BloodOxygenActivity::class.java
                )
            )
        }
    }
}
