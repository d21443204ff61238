/*
 * Edits one watch reminder, either drinking or long sitting as chosen by the launch intent, with
 * an on/off switch, a start-end time window and a repeat interval. initView reads the type, wires
 * the click handler and closes the screen unless judgeConnectStatus finds a connected device.
 * initData builds the interval choices and fills the views and the hour/minute fields from the
 * first stored settings row. The pickers change those fields and labels, and saveDataAndFinish
 * checks the window, writes it into settings, sends it to the device, posts an event and stores
 * the row.
 */
package com.valrenor.freefit.module.phoneCase

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.valrenor.bluetoothlib.core.BluetoothLEDevice
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivitySetReminderBinding
import com.valrenor.freefit.db.manager.DBManager
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.device.bean.FreeFitDeviceSettings
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.me.view.presenter.EmptyPresenter
import com.valrenor.freefit.module.me.view.presenter.EmptyView
import com.valrenor.freefit.utils.AppUtils
import com.valrenor.freefit.utils.PickerViewHelper
import com.jieli.jl_rcsp.model.device.health.HealthSettingInfo
import com.orhanobut.hawk.Hawk
import java.util.ArrayList
import java.util.Calendar
import org.greenrobot.eventbus.EventBus

/**
 * 设置饮水、久坐
 */

class SetReminderActivity : BaseActivity<EmptyView, EmptyPresenter, ViewBinding>(), View.OnClickListener {

    /**
     * These values travel as the "remindType" extra that newInstance puts and initView reads. Only
     * 1 counts as drinking; any other value takes the sitting branches in initData and
     * saveDataAndFinish.
     */
    companion object {
        const val DRINK_REMIND = 1   //饮水
        const val SITTING_REMIND = 2  //久坐

        @JvmStatic
        fun newInstance(activity: Activity, remindType: Int) {
            val intent = Intent(activity, SetReminderActivity::class.java)
            intent.putExtra("remindType", remindType)
            activity.startActivity(intent)
        }
    }


    /**
     * Assigned only in getViewBinding, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: ActivitySetReminderBinding
    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivitySetReminderBinding.inflate(layoutInflater)
        return viewBinding
    }


    /**
     * START and END tell the shared time picker code which hour/minute pair and which label to
     * read and write.
     */
    private val START = 0
    private val END = 1
    private var settings: FreeFitDeviceSettings? = null

    //Start 开始时间
    private var startHour = 0
    /**
     * These stay 0 unless initData parses a stored window or a picker sets them. saveDataAndFinish
     * compares these numbers, not the label text.
     */
    private var startMinute = 0

    //End 结束时间
    private var endHour = 0
    private var endMinute = 0

    //Interval 间隔时长
    private var selectIntervalTime = 0

    /**
     * Parallel lists: index i holds the label for 0.5*(i+1) hours and the multiplier i+1, and
     * multiplier times 30 gives minutes. For example, index 2 is "1.5" plus the hour suffix and 3,
     * so 90 minutes.
     */
    private var interValList: MutableList<String> = ArrayList()
    private val selectTimes: MutableList<Int> = ArrayList()

    private var remindType = SITTING_REMIND      //饮水提醒=1 , 久坐提醒=2
    /**
     * Set only by judgeConnectStatus; stays null if the lookup fails or no MAC is stored.
     */
    private var device: FreeFitDevice? = null


    override fun createPresenter() = EmptyPresenter()

    override fun initView() {
        // A missing extra falls back to sitting, and a value other than 1 or 2 leaves the title as
        // the layout has it.
        remindType = intent?.getIntExtra("remindType", SITTING_REMIND) ?: SITTING_REMIND
        if (remindType == SITTING_REMIND) {
            viewBinding.title.text = getString(R.string.remind_sit_long_time)
        } else if (remindType == DRINK_REMIND) {
            viewBinding.title.text = getString(R.string.remind_drink)
        }
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
        viewBinding.clStartTime.setOnClickListener(this)
        viewBinding.clEndTime.setOnClickListener(this)
        viewBinding.clIntervalTime.setOnClickListener(this)
        viewBinding.save.setOnClickListener(this)
        // The screen closes when no connected device is found, after judgeConnectStatus has shown
        // a toast saying why.
        if (!judgeConnectStatus()) {
            finish()
        }
    }


    override fun initData() {
        // Only the drinking type makes the start and end rows visible here; for sitting their
        // visibility is whatever the layout declares.
        if (remindType == DRINK_REMIND) {
            viewBinding.clStartTime.visibility = View.VISIBLE
            viewBinding.clEndTime.visibility = View.VISIBLE
        }
        //饮水 久坐 间隔 0.5-4 小时
        val range = 1..8
        for (i in range) {
            selectTimes.add(i)
            // String.format uses the default locale, so some locales show a comma, such as "1,5"
            // for i = 3.
            val interval = String.format("%.1f", (0.5 * i))
            interValList.add(interval + resources.getString(R.string.hour_1))
        }
        // Only the first row is read, matching the fixed id 1 that saveDataAndFinish writes.
        val load = DBManager.mFreeFitDeviceSettingsManager.loadAll()
        if (!load.isNullOrEmpty()) {
            settings = load[0]
        } else {
            // With no row stored, fresh defaults are shown, and save sends and stores them.
            settings = FreeFitDeviceSettings()
        }
        settings?.let {
            var defaultStart = "00:00"
            var defaultEnd = "23:59"
            if (remindType == DRINK_REMIND) {
                //饮水
                if (it.longTimeDrinkWater == 0) {
                    // A stored interval of 0 becomes 30 minutes, which the interval picker opens
                    // at index 0.
                    it.longTimeDrinkWater = 30
                }
                if (it.remindDrinkTime != null) {
                    // The window is kept as "HH:mm-HH:mm". Splitting "08:00-22:00" gives exactly
                    // two parts, start 08:00 and end 22:00. Any other shape keeps the 00:00 to
                    // 23:59 defaults.
                    if (it.remindDrinkTime.contains("-")) {
                        val date = it.remindDrinkTime.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        if (date.size == 2) {
                            defaultStart = date[0]
                            defaultEnd = date[1]
                        }
                    }
                }
                viewBinding.switchReminder.isChecked = it.enableDrinkWater
                viewBinding.tvStartTime.text = defaultStart
                viewBinding.tvEndTime.text = defaultEnd
                selectIntervalTime = it.longTimeDrinkWater
            } else {
                if (it.longTimeSit == 0) {
                    it.longTimeSit = 30
                }
                if (it.longSitTime != null) {
                    if (it.longSitTime.contains("-")) {
                        val date = it.longSitTime.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        if (date.size == 2) {
                            defaultStart = date[0]
                            defaultEnd = date[1]
                        }
                    }
                }
                viewBinding.switchReminder.isChecked = it.enableLongTimeSit
                viewBinding.tvStartTime.text = defaultStart
                viewBinding.tvEndTime.text = defaultEnd
                selectIntervalTime = it.longTimeSit
            }
            val startTime = defaultStart.split(":")
            val endTime = defaultEnd.split(":")
            // Each side must split on ":" into exactly two parts. Otherwise all four fields stay 0
            // while the labels still show the stored text.
            if (startTime.size == 2 && endTime.size == 2) {
                startHour = Integer.parseInt(startTime[0])
                startMinute = Integer.parseInt(startTime[1])
                endHour = Integer.parseInt(endTime[0])
                endMinute = Integer.parseInt(endTime[1])
            }
            // Minutes become hours here, so 90 shows "1.5". Double.toString ignores locale, unlike
            // the picker labels.
            viewBinding.tvIntervalTime.text = (selectIntervalTime / 60.0).toString() + resources.getString(R.string.hour_1)
        }
    }

    /**
     * Window length in hours from the sedentary reminder. For example, 08:30 to 17:00 gives 9 +
     * (-30)/60.0 = 8.5.
     */
    private fun getHourTime(settingInfo: HealthSettingInfo) =
        ((settingInfo.sedentaryReminder.endHour - settingInfo.sedentaryReminder.startHour) + (settingInfo.sedentaryReminder.endMin - settingInfo.sedentaryReminder.startMin) / 60.0)


    /**
     * The toolbar's back arrow has its own listener, so only the three picker rows and the save
     * button arrive here.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.clStartTime -> showPickerView(START)
            R.id.clEndTime -> showPickerView(END)
            R.id.clIntervalTime -> showIntervalPickerView()
            R.id.save -> {
                saveDataAndFinish()
            }
        }
    }

    /**
     * 保存
     */
    private fun saveDataAndFinish() {
        // Accepts start before end or equal to it, so 09:00 to 09:00 passes while 22:00 to 06:00
        // fails on 22 > 6, and windows across midnight are refused.
        if ((startHour < endHour) || ((startHour == endHour) && (startMinute <= endMinute))) {
            // Settings change only when a device exists. initData has loaded them or made fresh
            // defaults.
            device?.let {
                settings?.let {
                    // A fixed id of 1 makes insertOrReplace overwrite the single row instead of
                    // adding another.
                    it.id = 1L
                    if (remindType == DRINK_REMIND) {
                        //饮水
                        it.enableDrinkWater = viewBinding.switchReminder.isChecked
                        it.longTimeDrinkWater = selectIntervalTime
                        // The labels always hold zero-padded HH:mm, from initData or a picker, so
                        // the stored text parses again on the next initData.
                        it.remindDrinkTime = viewBinding.tvStartTime.text.toString() + "-" + viewBinding.tvEndTime.text.toString()
                        // Drinking goes out through sendDrinkWaterSettings and sitting through
                        // configDeviceSettings; both get the whole settings object, other reminder
                        // fields included.
                        device!!.sendDrinkWaterSettings(settings)
                    } else {
                        //久坐
                        it.enableLongTimeSit = viewBinding.switchReminder.isChecked
                        it.longTimeSit = selectIntervalTime
                        it.longSitTime = viewBinding.tvStartTime.text.toString() + "-" + viewBinding.tvEndTime.text.toString()
                        device!!.configDeviceSettings(settings)
                    }
                    // Subscribers get the updated object before the database write.
                    EventBus.getDefault().post(EventManager.onRealTimeRaiseData(it))
                    DBManager.mFreeFitDeviceSettingsManager.insertOrReplace(it)
                }
            }
            // This toast shows for any valid window, whether or not device was set.
            showToast(getString(R.string.qr_code_set_success))
        } else {
            showToast(getString(R.string.time_error))
        }
    }


    //显示Interval弹窗
    private fun showIntervalPickerView() {
        //选项配置
        val pvOptions = OptionsPickerBuilder(
            this
        ) { options1, option2, options3, v ->
            viewBinding.tvIntervalTime.text = interValList[options1]
            // The picked index gives the minutes through selectTimes, so index 3 gives 4 * 30 =
            // 120.
            selectIntervalTime = selectTimes[options1] * 30
        }.setOptionsSelectChangeListener { options1, option2, options3 -> }
        val pvView = PickerViewHelper.setOptionsPicker(pvOptions, resources.getString(R.string.set_interval_time), this)
        pvView.setPicker(interValList) //选项
        // Maps minutes back to an index: 90 / 30 - 1 = 2. Integer division drops any remainder
        // that is not a multiple of 30.
        pvView.setSelectOptions(selectIntervalTime / 30 - 1)
        pvView.show() //显示

    }

    /**
     * 显示时分选择器
     */
    private fun showPickerView(type: Int) {
        // The callback takes the chosen hour and minute, stores them in the pair named by type and
        // writes a zero-padded label.
        val pvView = setPickViewStyle(type, TimePickerBuilder(this) { date, v ->
            val selectDate = Calendar.getInstance()
            selectDate.time = date
            val selectedHour = selectDate[Calendar.HOUR_OF_DAY]
            val selectedMinute = selectDate[Calendar.MINUTE]
            // Padding keeps the HH:mm shape that initData and saveDataAndFinish rely on, such as 7
            // becoming "07".
            val minute = if (selectedMinute < 10) {
                "0$selectedMinute"
            } else {
                selectedMinute.toString()
            }
            val hour = if (selectedHour < 10) {
                "0$selectedHour"
            } else {
                selectedHour.toString()
            }

            when (type) {
                START -> {
                    startHour = selectDate[Calendar.HOUR_OF_DAY]
                    startMinute = selectDate[Calendar.MINUTE]
                    viewBinding.tvStartTime.text = String.format("%s:%s", hour, minute)
                }
                END -> {
                    endHour = selectDate[Calendar.HOUR_OF_DAY]
                    endMinute = selectDate[Calendar.MINUTE]
                    viewBinding.tvEndTime.text = String.format("%s:%s", hour, minute)
                }
            }
        })
        // The picker opens at the currently held hour and minute on today's date.
        val date = Calendar.getInstance()
        when (type) {
            START -> {
                date[Calendar.HOUR_OF_DAY] = startHour
                date[Calendar.MINUTE] = startMinute
            }
            else -> {
                date[Calendar.HOUR_OF_DAY] = endHour
                date[Calendar.MINUTE] = endMinute
            }
        }
        pvView.setDate(date)
        pvView.show()
    }


    /**
     * Builds a picker showing only hour and minute. It titles it by type and recolours the
     * library's own top bar and buttons, looked up by their ids.
     */
    private fun setPickViewStyle(type: Int, timePickerBuilder: TimePickerBuilder): TimePickerView {
        val date = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        // The picker gets a date range from six months back to now. Only the hour and minute are
        // read from it.
        date.add(Calendar.MONTH, -6)
        // In this picker's year, month, day, hour, minute, second order, only indices 3 and 4 are
        // on.
        val pointType = BooleanArray(6)
        pointType[0] = false
        pointType[1] = false
        pointType[2] = false
        pointType[3] = true
        pointType[4] = true
        pointType[5] = false
        timePickerBuilder.setType(pointType)
        timePickerBuilder.setRangDate(date, endDate)
        val timePickerView = timePickerBuilder.build()
        when (type) {
            START -> timePickerView.setTitleText(resources.getString(R.string.select_start_time))
            END -> timePickerView.setTitleText(resources.getString(R.string.select_end_time))
        }
        val btnCancel = timePickerView.findViewById(com.bigkoo.pickerview.R.id.btnCancel) as TextView
        val btnSubmit = timePickerView.findViewById(com.bigkoo.pickerview.R.id.btnSubmit) as TextView
        val rv_topbar = timePickerView.findViewById(com.bigkoo.pickerview.R.id.rv_topbar) as RelativeLayout
        rv_topbar.setBackgroundColor(Color.WHITE)
        btnCancel.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.deep
            )
        )
        btnSubmit.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.deep
            )
        )
        return timePickerView!!
    }

    //判断设备是否连接
    private fun judgeConnectStatus(): Boolean {
        // The bound device's MAC is read from Hawk under the key "DEVICE"; an empty or missing
        // value means nothing is bound.
        val mac = Hawk.get<String>("DEVICE")
        if (TextUtils.isEmpty(mac)) {
            showToast(R.string.no_bind_device_please_bind)
            return false
        } else {
            try {
                // An exception from the lookup or the cast is printed and leaves device as it was,
                // null on the first call.
                val bluetoothLEDevice: BluetoothLEDevice = FirBluetoothManager.getInstance().getDevice(mac)
                device = bluetoothLEDevice as FreeFitDevice
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (device != null && device!!.isConnected) {
                // A connected device alone is not enough: the result also needs
                // AppUtils.checked(this) to be true, since true && x is just x.
                return true && AppUtils.checked(this)
            } else {
                showToast(R.string.device_not_connect)
                return false
            }
        }
    }

}
