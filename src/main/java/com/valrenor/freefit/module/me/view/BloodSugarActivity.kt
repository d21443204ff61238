/*
 * Runs a blood-sugar reading screen: a tap on the measure text sends configRealTimeMeasure with
 * true to the connected FreeFitDevice and starts the diffuse animation, and a second tap sends
 * false and stops it. Readings arrive through EventBus as RealTimeHeartRateData, whose bloodSugar
 * is shown divided by ten, while a RealTimeHeartRateOver of type 0 resets the screen.
 * measureStatus is the state these paths share: 0 is idle and 1 is measuring. When the
 * LOCAL_BLOOD_GLUCOSE_BANK flag is set, initData pushes the stored BloodSugarBean records to the
 * device, and starting a measurement checks those records and may prompt the user to complete
 * them.
 */
package com.valrenor.freefit.module.me.view

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBinding
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.freefit.R
import com.valrenor.freefit.base.constant.Constant
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityBloodSugarBinding
import com.valrenor.freefit.db.manager.DBManager
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.device.bean.BloodSugarBean
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.me.view.presenter.BloodPressurePresenter
import com.valrenor.freefit.module.me.view.presenter.BloodPressureView
import com.valrenor.freefit.utils.AppUtils
import com.valrenor.freefit.widget.dialog.ChoiceDialog
import com.orhanobut.hawk.Hawk
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Uses the blood pressure presenter and view types, while all blood-sugar handling is written in
 * this activity itself.
 */
class BloodSugarActivity : BaseActivity<BloodPressureView, BloodPressurePresenter, ViewBinding>() {
    companion object {
        @JvmStatic
        fun newInstance(activity: Activity) {
            val intent = Intent(activity, BloodSugarActivity::class.java)
            activity.startActivity(intent)
        }
    }

    var device: FreeFitDevice? = null
    /**
     * Set to 1 only by a successful measure click, and set back to 0 by a second click, a reading
     * event or a type-0 over event.
     */
    private var measureStatus = 0
    /**
     * Assigned in getViewBinding, so initView, the event handlers and onDestroy need that call to
     * have run first, or the lateinit access throws.
     */
    private lateinit var viewBinding: ActivityBloodSugarBinding
    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityBloodSugarBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): BloodPressurePresenter {
        return BloodPressurePresenter()
    }

    override fun initView() {
        viewBinding.toolbar.setNavigationOnClickListener { v: View? -> finish() }
        viewBinding.diffuseView.setCoreColor(R.color.color_blood_sugar_core)
        viewBinding.diffuseView.setColor(R.color.color_blood_pressure)
        viewBinding.ivCenter.setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.blood_sugar, null))
        viewBinding.tvOne.text = "-"
        viewBinding.tvTwo.text = "mmol/L"
        // Pairs with the unregister in onDestroy, so the two subscriber methods below only fire
        // while this screen is alive.
        EventBus.getDefault().register(this)
        viewBinding.tvMeasureText.setOnClickListener(View.OnClickListener { view: View? ->
            if (measureStatus == 0) {
                // With no device, or a disconnected one, the tap does nothing and measureStatus
                // stays 0.
                if (device != null && device!!.isConnected) {
                    // A false result returns before any command is sent, leaving the screen idle.
                    if (!AppUtils.checked(this)) {
                        return@OnClickListener
                    }
                    device!!.configRealTimeMeasure(3.toByte(), true)
                    measureStatus = 1
                    viewBinding.diffuseView.start()
                    viewBinding.tvMeasureText.text = getString(R.string.stopMeasuring)
                    //本地血糖数据不足两条或有不完整的记录时，弹出引导用户填写血糖的对话框
                    if (Hawk.get<Boolean>("LOCAL_BLOOD_GLUCOSE_BANK", false)) {
                        var queryBuilder = DBManager.mBloodSugarManager.queryBuilder
                        var list = queryBuilder?.list() ?: mutableListOf()
                        if (list.size < 2) {
                            showChoiceDialog()
                        } else {
                            // The check runs after the measurement has already started, so the
                            // dialog opens over a running measurement. For example, three records
                            // where one lacks lunchEndNum make getDataState false for that record,
                            // so flag becomes false and the dialog is shown.
                            var flag = true
                            list.forEach {
                                if (!getDataState(it)) {
                                    flag = false
                                    return@forEach
                                }
                            }
                            if(!flag){
                                showChoiceDialog()
                                return@OnClickListener
                            }

                        }
                    }
                }
            } else if (measureStatus == 1) {
                // The status and the UI reset even if the device has disconnected, so the screen
                // leaves the measuring state either way.
                if (device != null && device!!.isConnected) {
                    device!!.configRealTimeMeasure(3.toByte(), false)
                }
                measureStatus = 0
                viewBinding.diffuseView.stop()
                viewBinding.tvMeasureText.text = getString(R.string.continueMeasuring)
            }
        })
    }

    override fun initData() {
        try {
            val macAddress = Hawk.get("DEVICE", "")
            // If getDevice yields null or a different type, the cast throws, and the catch shows
            // the connect-bracelet toast while device stays null.
            device = FirBluetoothManager.getInstance().getDevice(macAddress) as FreeFitDevice
            if (Hawk.get<Boolean>("LOCAL_BLOOD_GLUCOSE_BANK", false) && Constant.SYNCBLOODGLUCOSE) {
                syncBloodGlucoseBank()
            }
        } catch (e: Exception) {
            showLongToast(R.string.please_connect_bracelet)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRealTimeHeartRateData(realTimeHeartRateData: EventManager.RealTimeHeartRateData) {
        // The device value is scaled down by ten, so a raw 56 is shown as 5.6, and one reading
        // ends the measurement.
        val bloodSugarValue = realTimeHeartRateData.realTimeHeartRate.bloodSugar.toDouble() / 10
        viewBinding.tvOne.text = "$bloodSugarValue"
        viewBinding.tvMeasureText.text = getString(R.string.continueMeasuring)
        measureStatus = 0
        viewBinding.diffuseView.stop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRealTimeHeartRateOver(realTimeHeartRateOver: EventManager.RealTimeHeartRateOver) {
        // Only type 0 resets the screen; other types are ignored here.
        if (realTimeHeartRateOver.type == 0) {
            measureStatus = 0
            viewBinding.diffuseView.stop()
            viewBinding.tvMeasureText.text = getString(R.string.continueMeasuring)
        }
    }

    override fun onDestroy() {
        viewBinding.tvMeasureText.text = getString(R.string.continueMeasuring)
        viewBinding.diffuseView.stop()
        EventBus.getDefault().unregister(this)
        if (device != null && device!!.isConnected) {
            device!!.configRealTimeMeasure(3.toByte(), false)
        }
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Sends the stop command only when measureStatus is 0, before the activity closes.
        if (device != null && device!!.isConnected && measureStatus == 0) {
            device!!.configRealTimeMeasure(3.toByte(), false)
        }
        super.onBackPressed()
    }

    private fun showChoiceDialog() {
        ChoiceDialog.Builder(this)
            .setTitle(getString(R.string.blood_glucose_dc38))
            .setContent(getString(R.string.blood_glucose_dc39))
            .setVisibilityTitle(true)
            .setListener {
                // Opens the screen where the user fills in the missing blood-sugar entries.
                startActivity(Intent(this, MoreBloodSugarActivity::class.java))
            }
            .build().show()
    }

    private fun getDataState(it: BloodSugarBean?): Boolean {
        if (it == null) return false
        // A record counts as complete only when all sixteen time and value fields are non-null and
        // non-empty; a null record counts as incomplete.
        return !it.morningBeforeTime.isNullOrEmpty()
                && !it.morningBeforeNum.isNullOrEmpty()
                && !it.morningEndTime.isNullOrEmpty()
                && !it.morningEndNum.isNullOrEmpty()
                && !it.lunchBeforeTime.isNullOrEmpty()
                && !it.lunchBeforeNum.isNullOrEmpty()
                && !it.lunchEndTime.isNullOrEmpty()
                && !it.lunchEndNum.isNullOrEmpty()
                && !it.dinnerBeforeTime.isNullOrEmpty()
                && !it.dinnerBeforeNum.isNullOrEmpty()
                && !it.dinnerEndTime.isNullOrEmpty()
                && !it.dinnerEndNum.isNullOrEmpty()
                && !it.beforeBedTime.isNullOrEmpty()
                && !it.beforeBedNum.isNullOrEmpty()
                && !it.beforeDawnTime.isNullOrEmpty()
                && !it.beforeDawnNum.isNullOrEmpty()
    }

    /**
     * 同步血糖库
     */
    private fun syncBloodGlucoseBank() {
        var queryBuilder = DBManager.mBloodSugarManager.queryBuilder
        var list = queryBuilder?.list() ?: mutableListOf()
        // Each record is sent on its own thread, with its index passed along. Record 1 waits 80 ms
        // and record 2 waits 160 ms, so those writes go out after record 0.
        list.forEachIndexed { index, bloodSugarBean ->
            object : Thread() {
                override fun run() {
                    super.run()
                    try {
                        if (index == 1) {
                            sleep(80)
                        } else if (index == 2) {
                            sleep(160);
                        }
                        if (null != device) {
                            device!!.syncBloodGlucoseBank(bloodSugarBean, index)
                        }
                        // Every thread clears the sync flag after sending, so later initData calls
                        // that read Constant.SYNCBLOODGLUCOSE skip the sync.
                        Constant.setSyncBloodGlucose(false)
                    } catch (e: InterruptedException) {
                        throw java.lang.RuntimeException(e)
                    }
                }
            }.start()
        }
    }
}
