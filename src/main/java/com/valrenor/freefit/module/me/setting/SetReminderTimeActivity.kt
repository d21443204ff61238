/*
 * Lets the user pick a start time, an end time and an interval for a drink or sitting reminder,
 * then pushes the result to the connected device, stores it and hands it back to the caller.
 * Callers go through newInstance, which sets the static remindType before launching, and onCreate
 * reads it to choose which settings fields to show and edit. onCreate fills the text views from
 * the first stored settings row, the picker callbacks overwrite those views and
 * selectIntervalTime, and saveDataAndFinish reads them all back. The interval is kept in minutes
 * but shown in hours.
 */
package com.valrenor.freefit.module.me.setting

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivitySetReminderTimeBinding
import com.valrenor.freefit.db.manager.DBManager
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.device.bean.FreeFitDeviceSettings
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.me.setting.presenter.SetReminderTimePresenter
import com.valrenor.freefit.module.me.setting.view.SetReminderTimeView
import com.valrenor.freefit.utils.PickerViewHelper
import com.orhanobut.hawk.Hawk

import java.util.Calendar

import org.greenrobot.eventbus.EventBus

/**
 *<p>设置提醒时间</p>
 */
class SetReminderTimeActivity : BaseActivity<SetReminderTimeView, SetReminderTimePresenter, ViewBinding>(), SetReminderTimeView, View.OnClickListener {

    /**
     * Interval in minutes; the picker only yields multiples of 30, from 30 to 240.
     */
    private var selectIntervalTime = 0

    private var device: FreeFitDevice? = null
    /**
     * Parallel to selectTimes: index i holds the label for (i + 1) × 0.5 hours, so a picker index
     * can be used in both lists.
     */
    private var interValList: MutableList<String> = ArrayList()

    private val selectTimes: MutableList<Int> = ArrayList()
    private var settings: FreeFitDeviceSettings? = null
    /**
     * Assigned in getViewBinding; reading it before that call throws because it is lateinit.
     */
    private lateinit var viewBinding: ActivitySetReminderTimeBinding


    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivitySetReminderTimeBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): SetReminderTimePresenter {
        return SetReminderTimePresenter()
    }

    override fun initView() {
        viewBinding.toolbar.setNavigationOnClickListener { view -> finish() }
        viewBinding.clStartTime.setOnClickListener(this)
        viewBinding.clEndTime.setOnClickListener(this)
        viewBinding.clIntervalTime.setOnClickListener(this)
        viewBinding.save.setOnClickListener(this)
    }

    override fun initData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // remindType is the companion's static value, so it reflects the latest newInstance call
        // and not anything in this activity's intent.
        if (SetReminderTimeActivity.remindType == SetReminderTimeActivity.DRINK_REMIND) {
            viewBinding.clStartTime.visibility = View.VISIBLE
            viewBinding.clEndTime.visibility = View.VISIBLE
        }
        var address = Hawk.get("DEVICE","")
        try {
            // A null or non-FreeFitDevice result throws on the cast; the catch leaves device null.
            device = FirBluetoothManager.getInstance().getDevice(address) as FreeFitDevice
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The interval lists are filled before the device check, so the interval picker still
        // works with no device.
        for (i in 1..8) {
            selectTimes.add(i)
            // Uses the default locale, so the decimal separator may differ; i = 3 gives "1.5"
            // followed by the hour string.
            interValList.add(String.format("%.1f", 0.5 * i) + resources.getString(R.string.hour_1))
        }
        if (device == null) {
            // Returning here leaves settings null, the text views at their layout values and
            // selectIntervalTime at 0.
            return
        }
        // Only the first stored row is used, matching the fixed id that save writes.
        val list = DBManager.mFreeFitDeviceSettingsManager.loadAll()
        if (list != null && list.size > 0) {
            settings = list[0]
        } else {
            // With no row stored, fresh defaults are shown, and save sends and stores them.
            settings = FreeFitDeviceSettings()
        }
        if (settings == null) {
            return
        }
        if (SetReminderTimeActivity.remindType == SetReminderTimeActivity.DRINK_REMIND) {
            // 0 is treated as unset and replaced by a 30-minute default.
            if (settings!!.longTimeDrinkWater == 0) {
                settings!!.longTimeDrinkWater = 30
            }

            //设置默认时间
            var startTime = "08:00";
            var endTime = "20:00"

            if (settings!!.remindDrinkTime != null) {
                val remindDrinkTime = settings!!.remindDrinkTime
                if (remindDrinkTime.contains("-")) {
                    // "08:00-20:00" splits into two parts; any other part count keeps the 08:00
                    // and 20:00 defaults.
                    val times = settings!!.remindDrinkTime.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (times.size == 2) {
                        startTime = times[0]
                        endTime = times[1]
                    }
                }
            }

            viewBinding.tvStartTime.setText(startTime)
            viewBinding.tvEndTime.setText(endTime)

            //默认用户选择的间隔是30分钟
            selectIntervalTime = settings!!.longTimeDrinkWater

        } else {
            if (settings!!.longTimeSit == 0) {
                settings!!.longTimeSit = 30
            }
            viewBinding.tvStartTime.setText("00:00")
            viewBinding.tvEndTime.setText("23:59")

            //默认用户选择的间隔是30分钟
            selectIntervalTime = settings!!.longTimeSit
        }
        // Minutes are converted to hours with Double.toString, e.g. 90 gives "1.5" and 45 gives
        // "0.75", which no picker label matches.
        viewBinding.tvIntervalTime.text = "" + selectIntervalTime/60.0 + resources.getString(R.string.hour_1)
    }

    override fun onClick(v: View?) {
        // A null view matches no branch and does nothing.
        when (v?.id) {
            R.id.clStartTime -> showPickerView(SetReminderTimeActivity.START)
            R.id.clEndTime -> showPickerView(SetReminderTimeActivity.END)
            R.id.clIntervalTime -> showIntervalPickerView()
            R.id.save -> saveDataAndFinish()
        }
    }


    /**
     * 保存当前设置的时间和间隔，并关闭Activity
     */
    private fun saveDataAndFinish() {
        // Without a device (onCreate then loads no settings) nothing is sent or stored, but the
        // displayed values are still returned to the caller.
        if (device != null && settings != null) {
            // A fixed id keeps a single settings row, the one onCreate reads back.
            settings!!.id = 1L
            if (SetReminderTimeActivity.remindType == SetReminderTimeActivity.DRINK_REMIND) {
                settings!!.longTimeDrinkWater = selectIntervalTime
                settings!!.enableDrinkWater = true
                // Stored as "start-end", the exact form onCreate splits on "-".
                settings!!.remindDrinkTime = "${viewBinding.tvStartTime.text}-${viewBinding.tvEndTime.text}"
                device!!.sendDrinkWaterSettings(settings)
            } else {
                settings!!.longTimeSit = selectIntervalTime
                settings!!.enableLongTimeSit = true
                device!!.configDeviceSettings(settings)
            }
            // The posted event carries the same object that is stored next.
            EventBus.getDefault().post(EventManager.onRealTimeRaiseData(settings!!))
            Log.e("settings", settings.toString())
            DBManager.mFreeFitDeviceSettingsManager.insertOrReplace(settings!!)

        }
        val intent = Intent()
        intent.putExtra(SetReminderTimeActivity.REMIND_TYPE, remindType)
        intent.putExtra(SetReminderTimeActivity.START_KEY, viewBinding.tvStartTime.text.toString())
        intent.putExtra(SetReminderTimeActivity.END_KEY, viewBinding.tvEndTime.text.toString())
        // The interval extra is the displayed label, not the minute count.
        intent.putExtra(SetReminderTimeActivity.INTERVAL_KEY, viewBinding.tvIntervalTime.text.toString())
        // A custom code of 101 is returned instead of RESULT_OK, so callers must compare against
        // RESULT_CODE.
        setResult(SetReminderTimeActivity.RESULT_CODE, intent)

        finish()
    }

    private fun showIntervalPickerView() {
        val optionBuilder = OptionsPickerBuilder(this) { option1, option2, option3, v ->
            viewBinding.tvIntervalTime.text = interValList[option1]
            // Index 3 maps to 4 × 30 = 120 minutes, matching the label "2.0" plus the hour string.
            selectIntervalTime = selectTimes[option1] * 30
            Log.e("selectIntervalTime", "" + selectIntervalTime)
        }.setOptionsSelectChangeListener { options1, option2, options3 ->

        }

        // The helper builds the picker view with this title; the list is bound in the next step.
        val pvOptions = PickerViewHelper.setOptionsPicker(optionBuilder, resources.getString(R.string.set_interval_time), this@SetReminderTimeActivity)
        pvOptions.setPicker(interValList)
        pvOptions.show()
    }


    /**
     * 设置时间
     *
     * @param type type = 0设置开始时间，type=1设置结束时间
     */
    private fun showPickerView(type: Int) {

        //时间选择器
        TimePickerBuilder(this@SetReminderTimeActivity) { date, v ->
            val calendar = Calendar.getInstance()
            calendar.time = date
            // HOUR_OF_DAY gives 0 to 23, so times are 24-hour; 7:05 becomes "07:05" after the
            // padding below.
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)
            var minuteStr = "" + minute
            var hourStr = "" + hour
            if (minute < 10) {
                minuteStr = "0$minute"
            }
            if (hour < 10) {
                hourStr = "0$hour"
            }
            // The end time is not checked against the start time, so an end before the start is
            // accepted.
            when (type) {
                START -> viewBinding.tvStartTime.text = String.format("%s:%s", hourStr, minuteStr)
                END -> viewBinding.tvEndTime.text = String.format("%s:%s", hourStr, minuteStr)
            }


        }.let {
            // The style helper builds the picker, so the title and colours are applied before it
            // is shown.
            val setTimeStyle = setPickViewStyle(type, it)
            setTimeStyle.show()
        }
    }

    private fun setPickViewStyle(type: Int, timePickerBuilder: TimePickerBuilder): TimePickerView {
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        startDate.add(Calendar.MONTH, -6)
        // Only the fourth and fifth flags are true, enabling just the hour and minute wheels.
        timePickerBuilder.setType(booleanArrayOf(false, false, false, true, true, false))
        // Only the time of day from the picked date is read, so this six-month range has no effect
        // on the result.
        timePickerBuilder.setRangDate(startDate, endDate)


        val pvTime = timePickerBuilder.build()
        when (type) {
            START -> pvTime.setTitleText(resources.getString(R.string.select_start_time))
            END -> pvTime.setTitleText(resources.getString(R.string.select_end_time))
        }
        // tvWeight and tvSex are the picker's cancel and submit buttons, recoloured below.
        val tvWeight = pvTime.findViewById(com.bigkoo.pickerview.R.id.btnCancel) as TextView
        val tvSex = pvTime.findViewById(com.bigkoo.pickerview.R.id.btnSubmit) as TextView
        val topBar = pvTime.findViewById(com.bigkoo.pickerview.R.id.rv_topbar) as RelativeLayout
        topBar.setBackgroundColor(Color.WHITE)
        tvWeight.setTextColor(resources.getColor(R.color.deep))
        tvSex.setTextColor(resources.getColor(R.color.deep))
        return pvTime
    }

    companion object {

        /**
         * Static and shared by every instance; it keeps its last value for the life of the process
         * and defaults to 0, which matches neither reminder type.
         */
        private var remindType = 0

        @JvmStatic
        fun newInstance(activity: Activity, remindType: Int) {
            var intent = Intent(activity, SetReminderTimeActivity::class.java)
            // Must be set before the launch so that the new activity's onCreate sees it.
            this.remindType = remindType

            activity.startActivityForResult(intent, REQUEST_CODE)
        }


        const val RESULT_CODE = 101
        const val REQUEST_CODE = 100
        const val INTERVAL_KEY = "INTERVAL_KEY"
        const val END_KEY = "END_KEY"
        /**
         * Private codes passed from onClick to the pickers to choose which text view to update.
         */
        private const val START = 0
        private const val END = 1
        const val REMIND_TYPE = "REMIND_TYPE"
        const val START_KEY = "START_KEY"
        const val DRINK_REMIND = 1// 饮水提醒
        const val SITTING_REMIND = 2// 久坐提醒
    }
}
