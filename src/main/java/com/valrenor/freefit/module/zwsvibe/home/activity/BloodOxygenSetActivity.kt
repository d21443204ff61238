/*
 * Blood oxygen alarm settings screen. It shows the stored high and low thresholds, and each row
 * can be edited through HealthAlarmDialogFragment. initData fills both rows from Hawk through
 * updateUI. When the dialog closes, onDialogDismiss calls updateUI again, so the rows re-read Hawk
 * after every edit. checked() looks up the device named by the Hawk "DEVICE" key and keeps it in
 * freeFitDevice for later calls.
 */
package com.valrenor.freefit.module.zwsvibe.home.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.viewbinding.ViewBinding
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityBloodOxygenSetBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.module.me.view.presenter.DialSetPresenter
import com.valrenor.freefit.module.me.view.presenter.DialSetView
import com.valrenor.freefit.module.zwsvibe.home.dialog.HealthAlarmDialogFragment
import com.valrenor.freefit.utils.AppUtils
import com.valrenor.freefit.utils.ToastUtils
import com.orhanobut.hawk.Hawk

//血氧设置
class BloodOxygenSetActivity() : BaseActivity<DialSetView, DialSetPresenter, ViewBinding>(),
    DialSetView, View.OnClickListener,HealthAlarmDialogFragment.OnDialogDismissListener {

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity) {
            val starter = Intent(activity, BloodOxygenSetActivity::class.java)
            activity.startActivity(starter)
        }
    }

    private lateinit var viewBinding: ActivityBloodOxygenSetBinding
    /**
     * Set by checked(). It stays null if the lookup or the cast to FreeFitDevice throws.
     */
    private var freeFitDevice: FreeFitDevice?=null
    override fun getViewBinding(): ViewBinding {
        // This is the only place the lateinit field is assigned, so any use of viewBinding before
        // this call throws.
        viewBinding = ActivityBloodOxygenSetBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): DialSetPresenter {
        return DialSetPresenter()
    }

    override fun initView() {
        viewBinding.apply {
            lowValueCl.setOnClickListener(this@BloodOxygenSetActivity)
            highValueCl.setOnClickListener(this@BloodOxygenSetActivity)
        }
    }

    override fun initData() {
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
        updateUI()
    }

    /**
     * Defaults are 98 for high and 85 for low when nothing is stored. A stored high of 94 or a
     * stored low of 69 shows the noise_reduction_mode_close string instead of a number. Any other
     * value is shown as a percentage, e.g. a high of 96 shows "96 %".
     */
    private fun updateUI(){
        val highValue = Hawk.get("blood_oxygen_high_value", 98)
        val lowValue = Hawk.get("blood_oxygen_low_value", 85)
        val disable = resources.getString(R.string.noise_reduction_mode_close)
        viewBinding.highValueTv.text = if (highValue == 94) disable else "$highValue %"
        viewBinding.lowValueTv.text = if (lowValue == 69) disable else "$lowValue %"
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Both rows open the same dialog and differ only in the third argument and the title.
            // The low row passes 1.
            R.id.low_value_cl -> {
                // 低血氧提醒设置(默认85)
                HealthAlarmDialogFragment.newInstance(
                    this,
                    1,
                    1,
                    this@BloodOxygenSetActivity.getString(R.string.blood_oxygen_set_alarm_low_title)
                )
            }

            // The high row passes 0 as the third argument.
            R.id.high_value_cl -> {
                // 高血氧提醒设置(默认98)
                HealthAlarmDialogFragment.newInstance(
                    this,
                    1,
                    0,
                    this@BloodOxygenSetActivity.getString(R.string.blood_oxygen_set_alarm_high_title)
                )
            }
        }
    }

    /**
     * Returns true only when AppUtils.checked passes and the device is found and connected. If the
     * device part fails and isShow is true, a not-connected toast is shown.
     */
    private fun checked(isShow: Boolean): Boolean {
        if (!AppUtils.checked(this@BloodOxygenSetActivity)) {
            return false
        } else {
            if (freeFitDevice == null) {
                // The lookup runs only while freeFitDevice is null. Any exception here is printed
                // and swallowed, so the method then falls through to return false.
                try {
                    freeFitDevice = FirBluetoothManager.getInstance()
                        .getDevice(Hawk.get("DEVICE", "")) as FreeFitDevice
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (freeFitDevice != null && freeFitDevice!!.isConnected()) {
                return true
            }
            if (isShow)
                ToastUtils.showToast(getString(R.string.device_not_connect))
            return false
        }
    }

    /**
     * Called when the alarm dialog closes, so both rows show the values now in Hawk.
     */
    override fun onDialogDismiss() {
        updateUI()
    }
}
