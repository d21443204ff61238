/*
 * Runs a body temperature measurement screen. The measure button sends start and stop requests to
 * the band, and EventBus callbacks on the main thread update the pulsing animation, the button
 * label and the reading. initData looks up the device by the MAC stored under the Hawk key
 * "DEVICE". If that lookup fails, device is left uninitialized, so the start branch, onBackPressed
 * and onDestroy check isInitialized first. The click handler and the callbacks share
 * measureStatus, and onDestroy unregisters from EventBus after sending a stop request to a
 * connected device.
 */
package com.valrenor.freefit.module.me.view

import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBinding
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityBodyTemperatureMeasureBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.me.view.presenter.BodyTemperatureMeasurePresenter
import com.valrenor.freefit.module.me.view.presenter.BodyTemperatureMeasureView
import com.valrenor.freefit.utils.AppUtils
import com.orhanobut.hawk.Hawk
import java.math.BigDecimal
import java.math.RoundingMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BodyTemperatureMeasureActivity :
    BaseActivity<BodyTemperatureMeasureView, BodyTemperatureMeasurePresenter, ViewBinding>() {

    /**
     * 0 means idle and 1 means a start request was sent. The click handler toggles it, and
     * onRealTimeHeartRateOver and onBodyTempRes reset it to 0.
     */
    private var measureStatus: Int = 0

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, which is why
     * callers guard with ::device.isInitialized.
     */
    private lateinit var device: FreeFitDevice

    private lateinit var viewBinding: ActivityBodyTemperatureMeasureBinding
    /**
     * The typed binding is kept in a field so the class can reach views by name, while the base
     * class receives the plain ViewBinding.
     */
    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityBodyTemperatureMeasureBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): BodyTemperatureMeasurePresenter {
        return BodyTemperatureMeasurePresenter()
    }

    override fun initView() {
        viewBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        viewBinding.diffuseView.setCoreColor(R.color.color_blood_oxygen_core)
        viewBinding.diffuseView.setColor(R.color.color_blood_oxygen)
        viewBinding.ivCenter.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources, R.mipmap.health_icon4, null
            )
        )
        viewBinding.tvOne.text = "-"
        viewBinding.tvTwo.visibility = View.GONE
        viewBinding.ivChart.setImageResource(R.mipmap.health_curve_3)

        // This registration lets the @Subscribe methods below receive device results. onDestroy
        // pairs it with unregister.
        EventBus.getDefault().register(this)

        viewBinding.tvMeasureText.setOnClickListener {
            when (measureStatus) {
                0 -> {
                    // A tap with no device, or with a disconnected one, does nothing and leaves
                    // the status at 0. A false result from AppUtils.checked also stops the tap
                    // before any request is sent.
                    if (::device.isInitialized && device.isConnected) {
                        if (!AppUtils.checked(this)) {
                            return@setOnClickListener
                        }
                        device.bodyTemperatureMeasure(true)
                        measureStatus = 1
                        viewBinding.diffuseView.start()
                        viewBinding.tvMeasureText.text =
                            resources.getString(R.string.stopMeasuring)
                    }
                }
                1 -> {
                    // No isInitialized check is needed here, because status 1 is only set by the
                    // start branch after it found the device initialized.
                    if (device.isConnected) {
                        device.bodyTemperatureMeasure(false)
                    }
                    measureStatus = 0
                    viewBinding.diffuseView.stop()
                    viewBinding.tvMeasureText.text =
                        resources.getString(R.string.continueMeasuring)
                }
            }
        }
    }

    override fun initData() {
        try {
            // An empty MAC is the fallback. A failed lookup, or a null result or a device of
            // another type hitting the cast, ends in the catch with a toast.
            val mac = Hawk.get("DEVICE", "")
            device = FirBluetoothManager.getInstance().getDevice(mac) as FreeFitDevice
        } catch (e: Exception) {
            showLongToast(R.string.please_connect_bracelet)
        }
    }


    /**
     * 监听实时心率的状态；
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRealTimeHeartRateOver(realTimeHeartRateOver: EventManager.RealTimeHeartRateOver) {
        if (realTimeHeartRateOver.type == 0) {
            measureStatus = 0
            viewBinding.diffuseView.stop()
            viewBinding.tvMeasureText.text = getString(R.string.continueMeasuring)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBodyTempOver(onBodyTempOver: EventManager.OnBodyTempOver) {
        // The isStartOrEnd and responseRes pairs are checked in order. (1,2) only shows a toast,
        // (1,0) and (2,0) sync the animation and label, and any other pair counts as a failure.
        // None of these branches change measureStatus.
        if (onBodyTempOver.isStartOrEnd == 1 && onBodyTempOver.responseRes == 2) {
            showToast(getString(R.string.device_measuring))
            return
        }
        if (onBodyTempOver.isStartOrEnd == 1 && onBodyTempOver.responseRes == 0) {
            viewBinding.diffuseView.start()
            viewBinding.tvMeasureText.text = resources.getString(R.string.stopMeasuring)
            return
        }
        if (onBodyTempOver.isStartOrEnd == 2 && onBodyTempOver.responseRes == 0) {
            viewBinding.diffuseView.stop()
            viewBinding.tvMeasureText.text = resources.getString(R.string.continueMeasuring)
            return
        }
        viewBinding.diffuseView.stop()
        viewBinding.tvMeasureText.text = resources.getString(R.string.continueMeasuring)
        showToast(getString(R.string.measurement_failed))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBodyTempRes(onBodyTempRes: EventManager.OnBodyTempRes) {
        // Readings of 50 or more are treated as invalid. An ambient value that high shows a
        // warning, and a body value that high shows "--".
        if (onBodyTempRes.ambTemp < 50) {
            onBodyTempRes.ambTemp.toString()
        } else {
            showToast(getString(R.string.ambTempErrorTips))
        }
        var unit = getString(R.string.temp_unit_c)
        var bodyTemp: String? = ""
        if (onBodyTempRes.bodyTemp < 50) {
            val isTempC = Hawk.get("IS_TEMP_C", true)

            if (!isTempC) {
                // Converts as C × 1.8 + 32, rounded half-up to one decimal. For example, 36.6
                // gives 97.88 and is shown as 97.9. The result overwrites the event's bodyTemp.
                val bodyTempF =
                    BigDecimal.valueOf(((onBodyTempRes.bodyTemp * 1.8) + 32)).setScale(
                        1,
                        RoundingMode.HALF_UP
                    ).toFloat();
                onBodyTempRes.bodyTemp = bodyTempF
                unit = getString(R.string.temp_unit_f)
            }
            bodyTemp = onBodyTempRes.bodyTemp.toString()
        } else {
            bodyTemp = "--"
        }
        // A delivered reading ends the session, so the status goes back to 0 and the next tap
        // starts a new measurement.
        viewBinding.tvOne.text = getString(R.string.bodyTemperature) + bodyTemp + unit
        viewBinding.diffuseView.stop()
        measureStatus = 0
        viewBinding.tvMeasureText.text = getString(R.string.continueMeasuring)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onBackPressed() {
        // Asks the band to stop measuring before the screen closes. onDestroy sends the same
        // request again.
        if (::device.isInitialized && device.isConnected) {
            device.bodyTemperatureMeasure(false)
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        if (::device.isInitialized && device.isConnected) {
            device.bodyTemperatureMeasure(false)
        }
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

}
