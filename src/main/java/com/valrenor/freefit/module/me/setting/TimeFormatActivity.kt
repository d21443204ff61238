/*
 * Lets the user choose a 12- or 24-hour time display, stores the choice in Hawk under IS_24_HOUR
 * and pushes it to the bound watch. initData first shows the stored value in the radio group, with
 * 24-hour used when nothing is stored. It then registers the change listener. On each change the
 * listener saves the new value, looks up the device by the address stored under DEVICE and calls
 * syncTime with a format code.
 */
package com.valrenor.freefit.module.me.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityTimeFormatBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.module.me.setting.presenter.SettingPresenter
import com.valrenor.freefit.module.me.setting.view.SettingView
import com.orhanobut.hawk.Hawk

class TimeFormatActivity : BaseActivity<SettingView, SettingPresenter, ViewBinding>(), SettingView {

    private var is24Hour = false

    private lateinit var viewBinding: ActivityTimeFormatBinding
    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityTimeFormatBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): SettingPresenter {
        return SettingPresenter()
    }

    override fun initView() {
        viewBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    override fun initData() {
        is24Hour = Hawk.get("IS_24_HOUR", true)
        if (is24Hour){
            viewBinding.rgTimeStyle.check(R.id.rbWholeDay)
        }else{
            viewBinding.rgTimeStyle.check(R.id.rbHalfDay)
        }

        // The listener is registered after the initial check, so showing the saved state neither
        // writes it back nor syncs the watch. Every later change does both.
        viewBinding.rgTimeStyle.setOnCheckedChangeListener { _, i ->
            if (i == R.id.rbWholeDay){
                Hawk.put("IS_24_HOUR",true)
                is24Hour = true
            }else{
                Hawk.put("IS_24_HOUR",false)
                is24Hour = false
            }

            val mBoundDeviceAddr = Hawk.get("DEVICE","")
            var watchDeviceBle: FreeFitDevice? = null
            try {
                // If no device matches the address, the cast to the non-null FreeFitDevice type
                // throws. The catch logs it and watchDeviceBle stays null, so only the preference
                // is saved.
                watchDeviceBle = FirBluetoothManager.getInstance()
                    .getDevice(mBoundDeviceAddr) as FreeFitDevice
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (watchDeviceBle != null) {
                // Code 1 is sent for 24-hour and code 2 for 12-hour.
                watchDeviceBle.syncTime(if (!is24Hour)  2 else 1)
            }

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    companion object{
        fun newInstance(activity: Activity) {
            val intent = Intent(activity, TimeFormatActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
