/*
 * Lets the user choose metric or imperial units, stored under the Hawk key IS_METRIC, and switches
 * the band to match. initData checks the stored choice before it attaches the change listener.
 * changeMetricSystem first re-checks the radio button. It then finds the band from the MAC under
 * DEVICE, and saves the choice and calls switchUnit only when that band is connected.
 */
package com.valrenor.freefit.module.me.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivitySetUnitBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.module.me.setting.presenter.SettingPresenter
import com.valrenor.freefit.module.me.setting.view.SettingView
import com.orhanobut.hawk.Hawk
import androidx.viewbinding.ViewBinding

class SetUnitActivity : BaseActivity<SettingView, SettingPresenter, ViewBinding>(),SettingView {
    private lateinit var viewBinding: ActivitySetUnitBinding

    companion object{
        fun newInstance(activity: Activity) {
            val intent= Intent(activity, SetUnitActivity::class.java)
            activity.startActivity(intent)
        }
    }
    override fun getViewBinding(): ViewBinding {
        viewBinding= ActivitySetUnitBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): SettingPresenter {
            return SettingPresenter()
    }

    override fun initView() {
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
    }

    override fun initData() {

        // Metric is the default when no choice has been stored.
        val isMetric = Hawk.get<Boolean>("IS_METRIC", true)

        if (isMetric) {
            viewBinding.rgSystem.check(R.id.rbMetric)
        } else {
            viewBinding.rgSystem.check(R.id.rbEnglish)
        }

        // The listener is attached after the initial check, so showing the stored system does not
        // call changeMetricSystem.
        viewBinding.rgSystem.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rbMetric) {
                changeMetricSystem(true)
            } else {
                changeMetricSystem(false)
            }
        }
    }

    /**
     * Only calls super; the base class drives the other setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    /**
     * 切换公英制
     */
    private fun changeMetricSystem(metricSystem: Boolean) {
        // This checks the id the user just picked; RadioGroup.check on an already checked id
        // returns without firing the listener, so this does not recurse.
        setMetricSystemView(metricSystem)
        val mac = Hawk.get("DEVICE", "")
        var device: FreeFitDevice? = null
        try {
            device = FirBluetoothManager.getInstance().getDevice(mac) as FreeFitDevice
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // With no connected band, IS_METRIC is left unchanged even though the radio group shows
        // the new choice.
        if (device == null || !device.isConnected) {
            return
        }
        Hawk.put("IS_METRIC", metricSystem)
        // switchUnit takes no argument; the new value is put into Hawk before it is called.
        device.switchUnit()
    }

    /**
     * 设置公英制的显示
     */
    private fun setMetricSystemView(metricSystem: Boolean) {
        // Called only from changeMetricSystem.
        if (metricSystem) {
            viewBinding.rgSystem.check(R.id.rbMetric)
        } else {
            viewBinding.rgSystem.check(R.id.rbEnglish)
        }
    }
}
