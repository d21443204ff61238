/*
 * Lets the user pick Celsius or Fahrenheit, stored under the Hawk key IS_TEMP_C, and switches the
 * band to match. initData checks the radio button for the stored choice before it attaches the
 * change listener. changeTempUnit finds the band from the MAC stored under DEVICE. It saves the
 * choice and calls switchUnit only when that band is connected.
 */
package com.valrenor.freefit.module.me.setting

import android.app.Activity
import android.content.Intent
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivitySetTempUnitBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.module.me.setting.presenter.SettingPresenter
import com.valrenor.freefit.module.me.setting.view.SettingView
import com.orhanobut.hawk.Hawk
import androidx.viewbinding.ViewBinding

class SetTempUnitActivity : BaseActivity<SettingView, SettingPresenter, ViewBinding>(),SettingView {
    private lateinit var viewBinding: ActivitySetTempUnitBinding

    companion object{
        fun newInstance(activity: Activity) {
            val intent= Intent(activity, SetTempUnitActivity::class.java)
            activity.startActivity(intent)
        }
    }
    override fun getViewBinding(): ViewBinding {
        viewBinding= ActivitySetTempUnitBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): SettingPresenter {
        return SettingPresenter()
    }

    override fun initView() {
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
    }

    override fun initData() {

        // Celsius is the default when no choice has been stored.
        val isTempC=Hawk.get<Boolean>("IS_TEMP_C", true)
        if (isTempC){
            viewBinding.rgSystem.check(R.id.rbTempC)
        }else{
            viewBinding.rgSystem.check(R.id.rbTempF)
        }
        // The listener is attached after the initial check, so showing the stored unit does not
        // call changeTempUnit.
        viewBinding.rgSystem.setOnCheckedChangeListener { _, i ->
            if (i == R.id.rbTempC) {
                changeTempUnit(true)
            } else {
                changeTempUnit(false)
            }
        }
    }
    /**
     * 切换温度单位
     */
    private fun changeTempUnit(isTempC: Boolean) {
        // An empty default MAC leads to no device, so the method returns early.
        val mac = Hawk.get("DEVICE", "")
        var device: FreeFitDevice? = null
        try {
            device =
                FirBluetoothManager.getInstance().getDevice(mac) as FreeFitDevice
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Without a connected band the choice is not saved: the radio group shows the new unit
        // while Hawk keeps the old one until the screen is reopened.
        if (device == null || !device.isConnected) {
            return
        }

        Hawk.put("IS_TEMP_C", isTempC)
        // Hawk is updated before switchUnit, which itself takes no unit argument.
        device.switchUnit()
    }
}
