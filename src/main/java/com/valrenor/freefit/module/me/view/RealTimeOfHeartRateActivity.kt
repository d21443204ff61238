/*
 * Screen that turns a paired wearable's periodic heart-rate monitoring on or off and sets how
 * often it measures. initData builds the seven interval labels, reads the saved device address,
 * looks up the device, asks the presenter for the current settings and attaches the listeners.
 * onDeviceSetting keeps the returned settings object, and both the interval picker and the switch
 * change that same object. Toggling the switch writes the monitor flags and sends the object to
 * the presenter and to the device. Nothing is sent until onDeviceSetting has stored settings and
 * the device reports connected.
 */
package com.valrenor.freefit.module.me.view

import androidx.viewbinding.ViewBinding
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityRealTimeMonitoreOfHeartRateBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.device.bean.FreeFitDeviceSettings
import com.valrenor.freefit.module.me.view.presenter.RealTimeOfHeartRatePresenter
import com.valrenor.freefit.module.me.view.presenter.RealTimeOfHeartRateView
import com.valrenor.freefit.utils.PickerViewHelper
import com.valrenor.freefit.utils.ToastUtils
import com.orhanobut.hawk.Hawk

class RealTimeOfHeartRateActivity :
    BaseActivity<RealTimeOfHeartRateView, RealTimeOfHeartRatePresenter, ViewBinding>(),
    RealTimeOfHeartRateView  {


    /**
     * Assigned in getViewBinding; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: ActivityRealTimeMonitoreOfHeartRateBinding

    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityRealTimeMonitoreOfHeartRateBinding.inflate(layoutInflater)
        return viewBinding!!
    }

    override fun initView() {
    }

    override fun createPresenter(): RealTimeOfHeartRatePresenter {
        return RealTimeOfHeartRatePresenter()
    }
    /**
     * Stays null when no address is stored or when the lookup or cast at the try block fails.
     */
    private var device: FreeFitDevice? = null
    /**
     * Null until onDeviceSetting runs; every write path checks it first.
     */
    private var deviceSettings: FreeFitDeviceSettings? = null

    override fun initData() {
        // Insertion order matters: index i holds the label for interval code i, the same codes
        // that onDeviceSetting matches and the picker stores.
        frequencyList.add(resources.getString(R.string.frequency_0))
        frequencyList.add(resources.getString(R.string.frequency_1))
        frequencyList.add(resources.getString(R.string.frequency_2))
        frequencyList.add(resources.getString(R.string.frequency_3))
        frequencyList.add(resources.getString(R.string.frequency_4))
        frequencyList.add(resources.getString(R.string.frequency_5))
        frequencyList.add(resources.getString(R.string.frequency_6))
        // An empty string is the default, so a missing key takes the toast branch. In that branch
        // no settings are requested and no listeners are attached.
        val address = Hawk.get<String>("DEVICE","")
        if (address.isNullOrEmpty()){
            showToast(getString(R.string.no_bind_device_please_bind))
        }else{
            try {
                // Any exception, including a failed cast, is only logged. The device stays null,
                // the settings are still requested, and later clicks report that the device is not
                // connected.
                device = FirBluetoothManager.getInstance().getDevice(address) as FreeFitDevice
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mPresenter.getDeviceSetting()
            initListener()
        }
    }

    private fun initListener() {
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
        viewBinding.tvSetTime.setOnClickListener {
            // The picker opens only for a connected device.
            if (device != null && device!!.isConnected()) {
                showHeartRateFrequencyDialog()
            } else {
                ToastUtils.showToast(getString(R.string.device_not_connect))
            }
        }
        viewBinding.switchHeartRate.setOnClickListener {
            // By the time the click listener runs, isChecked already holds the toggled value, so
            // it is the state the user asked for.
            sendCommandHeartRateSwitch(viewBinding.switchHeartRate.isChecked)
        }
    }

    /**
     * 显示心率频率设置弹窗
     */
    private fun showHeartRateFrequencyDialog() {
        val pvOptions = PickerViewHelper.setOptionsPicker(
            OptionsPickerBuilder(
                this@RealTimeOfHeartRateActivity
            ) { options1, _, _, _ ->
                viewBinding.tvAutomaticMonitoringDes.text = resources.getString(R.string.each) + frequencyList[options1] + resources.getString(R.string.automaticMonitoring)
                // options1 is the zero-based row, so the third row stores 2. If settings have not
                // loaded, the label still changes but nothing is stored.
                deviceSettings?.heartRateMonitorIntervalTime = options1
                // Setting isChecked does not fire the click listener, so nothing is sent here. The
                // new interval reaches the device only when the user switches monitoring on again.
                viewBinding.switchHeartRate.isChecked = false
            }.setOptionsSelectChangeListener { _, _, _ ->
            }, resources.getString(R.string.heart_rate_interval_time),
            this@RealTimeOfHeartRateActivity
        )
        pvOptions.setPicker(frequencyList)
        pvOptions.show()
    }

    private var heartRateMonitor = 0
    private var handsUpScreenOn = 0
    override fun onDeviceSetting(freeFitDeviceSettings: FreeFitDeviceSettings) {
        deviceSettings = freeFitDeviceSettings
        // A missing value counts as off.
        this.heartRateMonitor = freeFitDeviceSettings?.heartRateMonitor?:0
        // Codes 0 to 6 pick the matching frequency label; any other value leaves the description
        // text as it was.
        when(freeFitDeviceSettings?.heartRateMonitorIntervalTime){
            0
            -> {
                viewBinding.tvAutomaticMonitoringDes.text = resources.getString(R.string.each) +
                        resources.getString(R.string.frequency_0) +
                        resources.getString(R.string.automaticMonitoring)
            }
            1 -> {
                viewBinding.tvAutomaticMonitoringDes.text = resources.getString(R.string.each) +
                        resources.getString(R.string.frequency_1) +
                        resources.getString(R.string.automaticMonitoring)
            }
            2 -> {
                viewBinding.tvAutomaticMonitoringDes.text = resources.getString(R.string.each)+
                        resources.getString(R.string.frequency_2) +
                        resources.getString(R.string.automaticMonitoring)
            }
            3 -> {
                viewBinding.tvAutomaticMonitoringDes.text = resources.getString(R.string.each) +
                        resources.getString(R.string.frequency_3) +
                        resources.getString(R.string.automaticMonitoring)
            }
            4 -> {
                viewBinding.tvAutomaticMonitoringDes.text = resources.getString(R.string.each) +
                        resources.getString(R.string.frequency_4) +
                        resources.getString(R.string.automaticMonitoring)
            }
            5 -> {
                viewBinding.tvAutomaticMonitoringDes.text = resources.getString(R.string.each) +
                        resources.getString(R.string.frequency_5) +
                        resources.getString(R.string.automaticMonitoring)
            }
            6 -> {
                viewBinding.tvAutomaticMonitoringDes.text = resources.getString(R.string.each) +
                        resources.getString(R.string.frequency_6) +
                        resources.getString(R.string.automaticMonitoring)
            }
            else -> {}
        }
        // Only the value 1 shows the switch as on.
        viewBinding.switchHeartRate.isChecked = (heartRateMonitor == 1)
    }

    override fun onDeviceSettingFail(throwable: Throwable) {
        // The message may be null.
        ToastUtils.showToast(throwable?.message)
    }

    /**
     * 发送命令
     */
    private fun sendCommandHeartRateSwitch(isOpen: Boolean) {
        // Sending needs settings stored by onDeviceSetting and a connected device.
        if (deviceSettings == null || device == null || !device!!.isConnected()) {
            ToastUtils.showToast(getString(R.string.device_not_connect))
            // Restores the switch to its earlier state; for example, an attempt to turn it on
            // leaves it off.
            viewBinding.switchHeartRate.isChecked = !isOpen
            return
        }
        // Both flags always move together: on gives 1 and 1, off gives 0 and 0.
        deviceSettings!!.heartRateMonitor = if (isOpen) 1 else 0
        deviceSettings!!.heartRateLoopMonitor = if (isOpen) 1 else 0
        // The presenter and the device receive the same mutated object, including any interval
        // chosen in the picker.
        mPresenter.updateDeviceSetting(deviceSettings!!)
        device!!.configDeviceSettings(deviceSettings)

    }

    private var frequencyList = mutableListOf<String>()



}
