/*
 * Settings screen for menstrual-cycle tracking: period length, cycle length, the first day of the
 * last period, and how many days ahead to remind in the app and on the device. Each picker writes
 * its choice to Hawk storage straight away and updates its label. initData reads the same keys,
 * with the same defaults the pickers use. The pickers index lists that initData fills, so initData
 * must run before any picker opens. Save checks the labels, stores the first date, resets the app
 * countdown timer and, if the bound device is connected, sends it the settings before closing.
 */
package com.valrenor.freefit.module.me.setting

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.bluetoothlib.core.FirNewDeviceConstant
import com.valrenor.bluetoothlib.util.SPUtils
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityWomenHealthSetBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.module.me.setting.presenter.SetReminderTimePresenter
import com.valrenor.freefit.module.me.setting.view.SetReminderTimeView
import com.valrenor.freefit.utils.CountDownTimerUtils
import com.valrenor.freefit.utils.DateUtils
import com.valrenor.freefit.utils.PickerViewHelper
import com.valrenor.freefit.utils.ToastUtils
import com.orhanobut.hawk.Hawk
import java.util.Calendar
import java.util.Date

/**
 * The activity is itself the click listener for every control registered in initView, and onClick
 * routes on the view id.
 */
class WomenHealthSettingActivity : BaseActivity<SetReminderTimeView, SetReminderTimePresenter, ViewBinding>(), SetReminderTimeView, View.OnClickListener {
    /**
     * Assigned only in getViewBinding, so getViewBinding must run before initView, initData or any
     * click handler touches it; otherwise the lateinit access throws.
     */
    private lateinit var viewBinding: ActivityWomenHealthSetBinding

    private val periodLengthList: MutableList<Int> = mutableListOf()
    private val periodCycleList: MutableList<Int> = mutableListOf()
    /**
     * Holds six entries. Index 0 is the do-not-remind text and index n (1..5) is n days. The four
     * stored notice values are positions in this list, not day counts.
     */
    private val noticeStr: MutableList<String> = mutableListOf()

    companion object {
        // Starts this screen from the given activity without extras.
        fun newInstance(activity: Activity) {
            val intent = Intent(activity, WomenHealthSettingActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityWomenHealthSetBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): SetReminderTimePresenter {
        return SetReminderTimePresenter()
    }

    override fun initView() {
        // In JL device mode the watch-notification rows are hidden by looking them up by id rather
        // than through the binding.
        if (FirNewDeviceConstant.DEVICE_JL_MODE == SPUtils.getDeviceMode()) {
            findViewById<View>(R.id.llWatchNoty).visibility = View.GONE
            findViewById<View>(R.id.llWatchNotyS).visibility = View.GONE
            findViewById<View>(R.id.llWatchNotyA).visibility = View.GONE
        }
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
        viewBinding.periodLength.setOnClickListener(this)
        viewBinding.periodCycle.setOnClickListener(this)
        viewBinding.firstDay.setOnClickListener(this)
        viewBinding.appPeriodNoticeSwitch.setOnClickListener(this)
        viewBinding.appPeriodNotice.setOnClickListener(this)
        viewBinding.appOvulationNotice.setOnClickListener(this)
        viewBinding.devicePeriodNoticeSwitch.setOnClickListener(this)
        viewBinding.devicePeriodNotice.setOnClickListener(this)
        viewBinding.deviceOvulationNotice.setOnClickListener(this)
        viewBinding.save.setOnClickListener(this)
    }

    override fun initData() {
        // Lengths 3..7 days; showPeriodLengthPicker relies on the first entry being 3.
        for (i in 3 until 8) {
            periodLengthList.add(i)
        }
        // Cycles 21..35 days; showPeriodCyclePicker relies on the first entry being 21.
        for (i in 21 until 36) {
            periodCycleList.add(i)
        }
        // Must be added first so that index 0 means no reminder.
        noticeStr.add(getString(R.string.donot_remind))
        for (i in 1 until 6) {
            noticeStr.add(i.toString() + App.getInstance().getString(R.string.day))
        }
        // The defaults used when a key is absent are 5 days, 28 days and today as yyyy-MM-dd. The
        // period pickers repeat 5 and 28 when computing their initial selection.
        val periodLengthDays: Int = Hawk.get("PERIOD_LENGTH", 5)
        val periodCycleDays: Int = Hawk.get("PERIOD_CYCLE", 28)
        val firstDate: String = Hawk.get("FIRST_DATE", DateUtils.getCurrentDate("yyyy-MM-dd"))
        val appPeriodNoticeSwitchOn: Boolean = Hawk.get("APP_PERIOD_NOTICE_SWITCH", false)
        val devicePeriodNoticeSwitchOn: Boolean = Hawk.get("DEVICE_PERIOD_NOTICE_SWITCH", false)
        val appPeriodNoticeIndex: Int = Hawk.get("APP_PERIOD_NOTICE", 0)
        val appOvulationNoticeIndex: Int = Hawk.get("APP_OVULATION_NOTICE", 0)
        val devicePeriodNoticeIndex: Int = Hawk.get("DEVICE_PERIOD_NOTICE", 0)
        val deviceOvulationNoticeIndex: Int = Hawk.get("DEVICE_OVULATION_NOTICE", 0)
        viewBinding.periodLength.text = periodLengthDays.toString() + App.getInstance().getString(R.string.day)
        viewBinding.periodCycle.text = periodCycleDays.toString() + App.getInstance().getString(R.string.day)
        viewBinding.firstDay.text = firstDate
        viewBinding.appPeriodNoticeSwitch.isChecked = appPeriodNoticeSwitchOn
        viewBinding.devicePeriodNoticeSwitch.isChecked = devicePeriodNoticeSwitchOn
        // Stored indices are used directly as list positions, so each must be in 0..5; anything
        // else throws IndexOutOfBoundsException.
        viewBinding.appPeriodNotice.text = noticeStr[appPeriodNoticeIndex]
        viewBinding.appOvulationNotice.text = noticeStr[appOvulationNoticeIndex]
        viewBinding.devicePeriodNotice.text = noticeStr[devicePeriodNoticeIndex]
        viewBinding.deviceOvulationNotice.text = noticeStr[deviceOvulationNoticeIndex]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mac = Hawk.get("DEVICE", "")
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.periodLength -> {
                showPeriodLengthPicker()
            }
            R.id.periodCycle -> {
                showPeriodCyclePicker()
            }
            R.id.firstDay -> {
                showFirstDayPicker()
            }
            // A CompoundButton toggles before its click listener runs, so isChecked already holds
            // the new state being stored.
            R.id.appPeriodNoticeSwitch -> {
                Hawk.put("APP_PERIOD_NOTICE_SWITCH", viewBinding.appPeriodNoticeSwitch.isChecked)
            }
            R.id.appPeriodNotice -> {
                showPickView(11)
            }
            R.id.appOvulationNotice -> {
                showPickView(12)
            }
            R.id.devicePeriodNoticeSwitch -> {
                Hawk.put("DEVICE_PERIOD_NOTICE_SWITCH", viewBinding.devicePeriodNoticeSwitch.isChecked)
            }
            R.id.devicePeriodNotice -> {
                showPickView(21)
            }
            R.id.deviceOvulationNotice -> {
                showPickView(22)
            }
            R.id.save -> {
                // Labels are always built as number plus the day string, so the check compares
                // against "0" plus that same string.
                if (viewBinding.periodLength.text.toString().isEmpty() || viewBinding.periodLength.text.toString() == "0" + App.getInstance().getString(R.string.day)) {
                    ToastUtils.showToast(getString(R.string.period_days))
                    return
                }
                if (viewBinding.periodCycle.text.toString().isEmpty() || viewBinding.periodCycle.text.toString() == "0" + App.getInstance().getString(R.string.day)) {
                    ToastUtils.showToast(getString(R.string.physiological_period_days))
                    return
                }
                if (viewBinding.firstDay.text.toString().isEmpty()) {
                    ToastUtils.showToast(getString(R.string.first_start_time))
                    return
                }
                // Stored again here because, if the date picker was never used, the label shows
                // the default today date, which was not yet in storage.
                Hawk.put("FIRST_DATE", viewBinding.firstDay.text.toString())
                var device: FreeFitDevice? = null
                // If the lookup throws or returns something that is not a FreeFitDevice, including
                // null, the exception is caught and device stays null. Save then reports the
                // device as not connected.
                try {
                    device = FirBluetoothManager.getInstance().getDevice(SPUtils.getBLEMac()) as FreeFitDevice
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Runs whether or not a device is connected, so the app-side timer picks up the
                // new values even offline.
                CountDownTimerUtils.getInstance().setAppCountDownTimer()
                if (device != null && device.isConnected) {
                    device.womenHealthByJL()
                    showToast(R.string.qr_code_set_success)
                } else {
                    showToast(R.string.device_not_connect)
                }
                // The screen closes after both the success and the not-connected toast; nothing is
                // retried.
                finish()
            }
            else -> {}
        }
    }

    private fun showPeriodLengthPicker() {
        val pvCustomOptions = PickerViewHelper.setOptionsPicker(OptionsPickerBuilder(this) { options1: Int, options2: Int, options3: Int, v: View? ->
            Hawk.put("PERIOD_LENGTH", periodLengthList[options1])
            // Only the callback updates storage and label. Dismissing the picker leaves both
            // unchanged.
            viewBinding.periodLength.text = periodLengthList[options1].toString() + App.getInstance().getString(R.string.day)
        }.setOptionsSelectChangeListener { options1: Int, options2: Int, options3: Int -> }, getString(R.string.period_length), this)
        pvCustomOptions.setPicker(periodLengthList)
        // List position is stored days minus 3. The default of 5 gives position 2, which is the
        // entry 5, and stored values 3..7 map to 0..4.
        pvCustomOptions.setSelectOptions(Hawk.get("PERIOD_LENGTH", 5) - 3)
        pvCustomOptions.show()
    }

    private fun showPeriodCyclePicker() {
        val pvCustomOptions = PickerViewHelper.setOptionsPicker(OptionsPickerBuilder(this) { options1: Int, options2: Int, options3: Int, v: View? ->
            Hawk.put("PERIOD_CYCLE", periodCycleList[options1])
            viewBinding.periodCycle.text = periodCycleList[options1].toString() + App.getInstance().getString(R.string.day)
        }.setOptionsSelectChangeListener { options1: Int, options2: Int, options3: Int -> }, getString(R.string.period_cycle), this)
        pvCustomOptions.setPicker(periodCycleList)
        // Position is stored days minus 21. The default of 28 gives position 7, the entry 28, and
        // stored values 21..35 map to 0..14.
        pvCustomOptions.setSelectOptions(Hawk.get("PERIOD_CYCLE", 28) - 21)
        pvCustomOptions.show()
    }

    private fun showFirstDayPicker() {
        val pvTime = setPickViewStyle(TimePickerBuilder(this) { date: Date, _: View? ->
            val time = DateUtils.formatTime(date.time, "yyyy-MM-dd")
            viewBinding.firstDay.text = time
            Hawk.put("FIRST_DATE", time)
        })
        pvTime.show()
    }

    /**
     * Builds the date picker from the builder, setting its range, start date, title and button
     * colours.
     */
    private fun setPickViewStyle(timePickerBuilder: TimePickerBuilder): TimePickerView {
        // The selection starts at today. The range runs from the first day of the previous month
        // to today, so if today is in March, the earliest pickable day is February 1.
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        startDate.add(Calendar.YEAR, 0)
        startDate.add(Calendar.MONTH, -1)
        startDate.set(Calendar.DAY_OF_MONTH, 1)
        // The flags are year, month, day, hour, minute and second, so only the date columns are
        // shown.
        val type: BooleanArray? = booleanArrayOf(true, true, true, false, false, false)
        timePickerBuilder.setType(type)
        timePickerBuilder.setCancelText(resources.getString(R.string.cancel))
        timePickerBuilder.setSubmitText(resources.getString(R.string.confirm))
        timePickerBuilder.setRangDate(startDate, endDate)
        val pvTime = timePickerBuilder.build()
        pvTime.setDate(selectedDate)
        pvTime.setTitleText(getString(R.string.time_of_last_menstruation))
        // These ids belong to the picker library's own layout. The casts depend on those views
        // being a TextView and a RelativeLayout there.
        val tvCancel = pvTime.findViewById(com.bigkoo.pickerview.R.id.btnCancel) as TextView
        val tvSubmit = pvTime.findViewById(com.bigkoo.pickerview.R.id.btnSubmit) as TextView
        val rvTopbar = pvTime.findViewById(com.bigkoo.pickerview.R.id.rv_topbar) as RelativeLayout
        rvTopbar.setBackgroundColor(Color.WHITE)
        tvCancel.setTextColor(resources.getColor(R.color.deep))
        tvSubmit.setTextColor(resources.getColor(R.color.deep))
        return pvTime
    }

    // type: 11/12 = app period/ovulation notice, 21/22 = device period/ovulation notice
    private fun showPickView(type: Int) {
        val pvCustomOptions = PickerViewHelper.setOptionsPicker(OptionsPickerBuilder(this) { options1: Int, options2: Int, options3: Int, v: View? ->
            when (type) {
                11 -> {
                    Hawk.put("APP_PERIOD_NOTICE", options1)
                    viewBinding.appPeriodNotice.text = noticeStr[options1]
                }
                12 -> {
                    Hawk.put("APP_OVULATION_NOTICE", options1)
                    viewBinding.appOvulationNotice.text = noticeStr[options1]
                }
                21 -> {
                    Hawk.put("DEVICE_PERIOD_NOTICE", options1)
                    viewBinding.devicePeriodNotice.text = noticeStr[options1]
                }
                22 -> {
                    Hawk.put("DEVICE_OVULATION_NOTICE", options1)
                    viewBinding.deviceOvulationNotice.text = noticeStr[options1]
                }
            }
        }.setOptionsSelectChangeListener { options1: Int, options2: Int, options3: Int -> }, getString(R.string.reminder_settings2), this)
        pvCustomOptions.setPicker(noticeStr)
        // Every open starts at position 4, the 4-day entry, rather than at the index currently
        // stored for that reminder.
        pvCustomOptions.setSelectOptions(4)
        pvCustomOptions.show()
    }

}
