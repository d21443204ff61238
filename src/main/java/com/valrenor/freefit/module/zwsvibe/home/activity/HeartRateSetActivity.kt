/*
 * Shows the heart-rate alarm thresholds saved in Hawk and lets the user change them. initView
 * routes taps on the low row, the high row and the real-time switch to onClick. initData then
 * shows the real-time row only when the support flag is set, restores the switch from its saved
 * state, and fills the labels through updateUI. Tapping a threshold row opens
 * HealthAlarmDialogFragment. When that dialog is dismissed, onDialogDismiss calls updateUI again
 * so the labels reread the stored values.
 */
package com.valrenor.freefit.module.zwsvibe.home.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.viewbinding.ViewBinding
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityHeartRateSetBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.module.me.view.presenter.DialSetPresenter
import com.valrenor.freefit.module.me.view.presenter.DialSetView
import com.valrenor.freefit.module.zwsvibe.home.dialog.HealthAlarmDialogFragment
import com.valrenor.freefit.utils.AppUtils
import com.valrenor.freefit.utils.ToastUtils
import com.orhanobut.hawk.Hawk

class HeartRateSetActivity : BaseActivity<DialSetView, DialSetPresenter, ViewBinding>(),
    DialSetView, View.OnClickListener, HealthAlarmDialogFragment.OnDialogDismissListener {

    /**
     * Stays null until checked() finds the device. A failed lookup leaves it null, so the next
     * call tries again.
     */
    private var freeFitDevice: FreeFitDevice? = null
    /**
     * Set only inside getViewBinding. initView and initData read it, so they must run after
     * getViewBinding, or the lateinit access throws.
     */
    private lateinit var viewBinding: ActivityHeartRateSetBinding

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity) {
            val intent = Intent(activity, HeartRateSetActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun getViewBinding(): ViewBinding {
        // The also block keeps the typed binding in the field while still returning it as the
        // generic ViewBinding the base class expects.
        return ActivityHeartRateSetBinding.inflate(layoutInflater).also { viewBinding = it }
    }

    override fun createPresenter(): DialSetPresenter {
        return DialSetPresenter()
    }

    override fun initView() {
        viewBinding.lowValueCl.setOnClickListener(this)
        viewBinding.highValueCl.setOnClickListener(this)
        viewBinding.realTimeMeasurementSc.setOnClickListener(this)
    }

    override fun initData() {
        viewBinding.toolbar.setNavigationOnClickListener {
            finish()
        }

        val real_time_measurement_support = Hawk.get("is_support_real_time_measurement_heart_rate", false)
        if (real_time_measurement_support) {
            viewBinding.realTimeMeasurementLl.visibility = View.VISIBLE

            val real_time_measurement_switch = Hawk.get("real_time_measurement_heart_rate_switch", false)
            viewBinding.realTimeMeasurementSc.isChecked = real_time_measurement_switch!!

        } else {
            viewBinding.realTimeMeasurementLl.visibility = View.GONE
        }

        updateUI()
    }

    private fun updateUI(){
        // Defaults apply when nothing is stored. With no saved values, the high label reads "120"
        // and the low label reads "60", each followed by the unit string.
        val highValue = Hawk.get("heart_rate_high_value", 120)
        val lowValue = Hawk.get("heart_rate_low_value", 60)

        val disable = resources.getString(R.string.noise_reduction_mode_close)
        val unitBpm = getString(R.string.unit_bpm)
        // 251 (high) and 29 (low) mean the alarm is switched off
        if(highValue == 251) {
            viewBinding.highValueTv.text = disable
        } else {
            viewBinding.highValueTv.text = "${highValue} ${unitBpm}"
        }

        if(lowValue == 29) {
            viewBinding.lowValueTv.text = disable
        } else {
            viewBinding.lowValueTv.text = "${lowValue} ${unitBpm}"
        }
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.low_value_cl -> {
                val title = getString(R.string.heart_rate_set_alarm_low_title)
                // This call differs from the high-row call only in its title and in passing 1
                // instead of 0 as the third argument.
                HealthAlarmDialogFragment.newInstance(this, 0, 1, title)
            }
            R.id.high_value_cl -> {
                val title = getString(R.string.heart_rate_set_alarm_high_title)
                HealthAlarmDialogFragment.newInstance(this, 0, 0, title)
            }
            R.id.real_time_measurement_sc ->{
                // A CompoundButton toggles itself before its click listener runs, so isChecked
                // already holds the new state when it is saved here.
                Hawk.put("real_time_measurement_heart_rate_switch", viewBinding.realTimeMeasurementSc.isChecked)
            }
            else -> {}
        }
    }

    /**
     * Returns true only when the device is connected. It returns false straight away if
     * AppUtils.checked fails. When isShow is true, a not-connected toast appears before returning
     * false.
     */
    private fun checked(isShow: Boolean): Boolean {
        if (!AppUtils.checked(this))
            return false
        if (freeFitDevice == null) {
            // Looks up the device by the MAC stored under "DEVICE". Any failure, including a null
            // or non-FreeFitDevice result failing the cast, is printed and leaves freeFitDevice
            // null.
            try {
                val MAC = Hawk.get("DEVICE", "")
                val firBluetoothManager = FirBluetoothManager.getInstance()
                val device = firBluetoothManager.getDevice(MAC)
                freeFitDevice = device as FreeFitDevice
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (freeFitDevice != null && freeFitDevice!!.isConnected()) {
            return true
        }

        if (isShow) {
            ToastUtils.showToast(getString(R.string.device_not_connect))
        }
        return false
    }

    /**
     * Runs after the alarm dialog closes, so the labels show whatever value it stored.
     */
    override fun onDialogDismiss() {
        updateUI()
    }

}
