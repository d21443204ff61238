/*
 * Shows Islamic prayer times for one day chosen from a seven-day strip and keeps a connected watch
 * in step with them. The times come from a location stored under "WEATHER_DATA" and the method
 * stored under "prayer_set_name", run through PrayerCalculator. For today it highlights the next
 * prayer. Three places push times to the device when isConnect succeeds: the settings-screen
 * result, the OnPrayerTime event and tapping a date. The field isSet lets today's result override
 * tomorrow's, so initData must fill daysOfWeek before any getTimes call, and it computes tomorrow
 * before today.
 */
package com.valrenor.freefit.module.me.prayer

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.RadioButton
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityPrayerBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.me.prayer.util.PrayerCalculator
import com.valrenor.freefit.module.me.prayer.util.PrayerConfig
import com.valrenor.freefit.module.zwsvibe.home.util.DateUtils
import com.valrenor.freefit.module.zwsvibe.presenter.EmptyPresenter
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.orhanobut.hawk.Hawk
import java.util.Calendar
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @description: 穆斯林-祈祷时间
 */
class PrayerActivity : BaseActivity<EmptyPresenter.EmptyView, EmptyPresenter, ViewBinding>(), EmptyPresenter.EmptyView, View.OnClickListener {

    /**
     * Device found by the last isConnect call; other calls on this screen go through this field.
     */
    private var freeFitDevice: FreeFitDevice? = null

    /**
     * Becomes true once today still has an upcoming prayer; after that, tomorrow's pass stops
     * setting the labels. Nothing here sets it back to false.
     */
    private var isSet: Boolean = false

    /**
     * Runs when the settings screen opened from prayer_set_iv returns RESULT_OK. It recomputes the
     * times for the checked day, since the stored method may have changed, then pushes them to the
     * watch.
     */
    private val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            // If no button is checked, the id is -1 and findViewById gives null. indexOfChild then
            // returns -1, which the range check rejects.
            val index = viewBinding.prayerDateRg.indexOfChild(viewBinding.prayerDateRg.findViewById(viewBinding.prayerDateRg.checkedRadioButtonId))
            if (index >= 0 && index < daysOfWeek.size) {
                // Entries are "yyyy-MM-dd". toInt turns "07" into 7.
                val ymd = daysOfWeek[index].split("-")
                if (ymd.size == 3) {
                    getTimes(ymd[0].toInt(), ymd[1].toInt(), ymd[2].toInt())
                    if (isConnect()) {
                        freeFitDevice?.setPrayerTime()
                    }
                }
            }
        }
    }

    /**
     * Assigned only in getViewBinding. Reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: ActivityPrayerBinding

    /**
     * Seven "yyyy-MM-dd" dates. Index 0 is today and index 1 is tomorrow, in the same order as the
     * date radio buttons.
     */
    private val daysOfWeek: MutableList<String> = mutableListOf()

    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityPrayerBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter()
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
        viewBinding.prayerSwitchOpenTv.setOnClickListener(this)
        viewBinding.prayerSwitchCloseTv.setOnClickListener(this)
        viewBinding.prayerSetIv.setOnClickListener(this)
        viewBinding.prayerQiblaTv.setOnClickListener(this)
        viewBinding.prayerQuranTv.setOnClickListener(this)
        viewBinding.prayerHijriCalendarTv.setOnClickListener(this)
        // Each new date selection recomputes and redraws the six times for that day.
        viewBinding.prayerDateRg.setOnCheckedChangeListener { group, checkedId ->
            val index = viewBinding.prayerDateRg.indexOfChild(viewBinding.prayerDateRg.findViewById(checkedId))
            if (index >= 0 && index < daysOfWeek.size) {
                val ymd = daysOfWeek[index].split("-")
                if (ymd.size == 3) {
                    getTimes(ymd[0].toInt(), ymd[1].toInt(), ymd[2].toInt())
                }
            }
        }
    }

    override fun initData() {
        getDaysOfWeek()
        val calendar = Calendar.getInstance()
        // add rolls over month and year ends, for example Jan 31 to Feb 1. MONTH is zero-based, so
        // the calls below add 1.
        calendar.add(Calendar.DAY_OF_MONTH, 1) //定位到明天
        getTimes(calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DAY_OF_MONTH])
        // Today is computed last, so its times stay on screen. If a prayer is still to come today,
        // its label replaces the tomorrow-Fajr label set just before.
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        getTimes(calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DAY_OF_MONTH])
        if (isConnect()) {
            freeFitDevice?.setPrayerSwitch(2)
        }
    }

    /**
     * Builds the seven dates starting from today. It labels as many radio buttons as exist, but
     * always adds seven dates to the list.
     */
    private fun getDaysOfWeek() {
        val calendar = Calendar.getInstance()
        daysOfWeek.clear()
        for (i in 0..6) {
            val years = calendar[Calendar.YEAR].toString()
            val month = String.format("%02d", calendar[Calendar.MONTH] + 1)
            val day = String.format("%02d", calendar[Calendar.DAY_OF_MONTH])
            // DAY_OF_WEEK runs 1 (Sunday) to 7, so subtracting 1 gives 0 to 6.
            val week = DateUtils.getSimpleDayOfWeek(calendar[Calendar.DAY_OF_WEEK] - 1)
            val weekDay = "$week\n$day"
            if (i < viewBinding.prayerDateRg.childCount) {
                val radioButton = viewBinding.prayerDateRg.getChildAt(i) as RadioButton
                radioButton.text = weekDay
            }
            daysOfWeek.add("$years-$month-$day")
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
    }

    /**
     * Returns without touching the views if the stored location is missing or malformed, so the
     * previous times stay shown.
     */
    private fun getTimes(years: Int, months: Int, days: Int) {
        val data = Hawk.get("WEATHER_DATA", "")
        if (TextUtils.isEmpty(data)) {
            return
        }
        // dropLastWhile removes trailing empty parts. "a--b--" then has two parts and is rejected
        // by the size check below.
        val dataArray = data.split("--").dropLastWhile { it.isEmpty() }.toTypedArray()
        if (dataArray.size != 3) {
            return
        }
        val latitude: Double
        val longitude: Double
        try {
            latitude = dataArray[0].toDouble()
            longitude = dataArray[1].toDouble()
        } catch (e: Exception) {
            return
        }
        // The zone offset at the current instant, in hours. An offset of 19800000 ms becomes 19800
        // s, then 5.5 hours.
        val offsetHours = Calendar.getInstance().timeZone.getOffset(Date().time) / 1000 / 3600.0
        val config = Hawk.get("prayer_set_name", "MWL")
        // valueOf throws IllegalArgumentException if the stored name matches no PrayerConfig
        // constant. "MWL" is the default.
        val prayerConfig = PrayerConfig.valueOf(config)
        val times = PrayerCalculator.calculate(years, months, days, latitude, longitude, offsetHours, prayerConfig)
        viewBinding.prayerTimeFajrTv.text = times.fajr
        viewBinding.prayerTimeSunriseTv.text = times.sunrise
        viewBinding.prayerTimeDhuhrTv.text = times.dhuhr
        viewBinding.prayerTimeAsrTv.text = times.asr
        viewBinding.prayerTimeMaghribTv.text = times.maghrib
        viewBinding.prayerTimeIshaTv.text = times.isha
        setTimeColor(times, years, months, days)
    }

    /**
     * For today, picks the first time not yet reached. At 13:10 (790), with Dhuhr 12:30 (750) and
     * Asr 15:45 (945), Asr is chosen. Tomorrow's Fajr is used only when today found nothing.
     */
    private fun setTimeColor(times: PrayerCalculator.PrayerTimes, years: Int, months: Int, days: Int) {
        val calendar = Calendar.getInstance()
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val minute = calendar[Calendar.MINUTE]
        val nowMinutes = hour * 60 + minute
        // Built in the same zero-padded form as daysOfWeek, so plain string equality works.
        val ymd = "$years-${String.format("%02d", months)}-${String.format("%02d", days)}"
        if (daysOfWeek[0] == ymd) {
            if (nowMinutes < toMinutes(times.fajr)) {
                viewBinding.prayerTimeFajrTv.setTextColor(getColor(R.color.ai_speed_tab_sel_color))
                viewBinding.prayerIndexTv.text = getString(R.string.prayer_time_fajr_title)
                viewBinding.prayerAfterTimeTv.text = getString(R.string.prayer_after_title, times.fajr)
            } else if (nowMinutes < toMinutes(times.sunrise)) {
                viewBinding.prayerTimeSunriseTv.setTextColor(getColor(R.color.ai_speed_tab_sel_color))
                viewBinding.prayerIndexTv.text = getString(R.string.prayer_time_sunrise_title)
                viewBinding.prayerAfterTimeTv.text = getString(R.string.prayer_after_title, times.sunrise)
            } else if (nowMinutes < toMinutes(times.dhuhr)) {
                viewBinding.prayerTimeDhuhrTv.setTextColor(getColor(R.color.ai_speed_tab_sel_color))
                viewBinding.prayerIndexTv.text = getString(R.string.prayer_time_dhuhr_title)
                viewBinding.prayerAfterTimeTv.text = getString(R.string.prayer_after_title, times.dhuhr)
            } else if (nowMinutes < toMinutes(times.asr)) {
                viewBinding.prayerTimeAsrTv.setTextColor(getColor(R.color.ai_speed_tab_sel_color))
                viewBinding.prayerIndexTv.text = getString(R.string.prayer_time_asr_title)
                viewBinding.prayerAfterTimeTv.text = getString(R.string.prayer_after_title, times.asr)
            } else if (nowMinutes < toMinutes(times.maghrib)) {
                viewBinding.prayerTimeMaghribTv.setTextColor(getColor(R.color.ai_speed_tab_sel_color))
                viewBinding.prayerIndexTv.text = getString(R.string.prayer_time_maghrib_title)
                viewBinding.prayerAfterTimeTv.text = getString(R.string.prayer_after_title, times.maghrib)
            } else if (nowMinutes < toMinutes(times.isha)) {
                viewBinding.prayerTimeIshaTv.setTextColor(getColor(R.color.ai_speed_tab_sel_color))
                viewBinding.prayerIndexTv.text = getString(R.string.prayer_time_isha_title)
                viewBinding.prayerAfterTimeTv.text = getString(R.string.prayer_after_title, times.isha)
            } else {
                // After Isha, isSet stays false and the labels are left alone. The tomorrow-Fajr
                // text written earlier in initData therefore remains.
                resetColor()
                return
            }
            isSet = true
            viewBinding.prayerDateTv.text = DateUtils.formatHijriAndGregorian(years, months, days)
            return
        } else {
            val tomorrowYmd = daysOfWeek[1]
            if (tomorrowYmd == ymd) {
                // Tomorrow's Fajr becomes the shown next prayer. It is highlighted only while the
                // prayer_date_rb2 button is checked.
                if (!isSet) {
                    if (viewBinding.prayerDateRg.checkedRadioButtonId == R.id.prayer_date_rb2) {
                        viewBinding.prayerTimeFajrTv.setTextColor(getColor(R.color.ai_speed_tab_sel_color))
                    } else {
                        resetColor()
                    }
                    viewBinding.prayerIndexTv.text = getString(R.string.prayer_time_fajr_title)
                    viewBinding.prayerAfterTimeTv.text = getString(R.string.prayer_after_title, times.fajr)
                    viewBinding.prayerDateTv.text = DateUtils.formatHijriAndGregorian(years, months, days)
                } else {
                    if (viewBinding.prayerDateRg.checkedRadioButtonId == R.id.prayer_date_rb2) {
                        resetColor()
                    }
                }
            } else {
                // For the other five days only the colours are reset; the next-prayer labels keep
                // their values.
                resetColor()
            }
        }
    }

    /**
     * Converts "HH:mm" to minutes since midnight, so "05:07" gives 307. A value without a colon or
     * with non-digits throws.
     */
    private fun toMinutes(time: String): Int {
        val parts = time.split(":")
        return parts[0].toInt() * 60 + parts[1].toInt()
    }

    /**
     * Sets all six time views back to the normal colour.
     */
    private fun resetColor() {
        val gray = getColor(R.color.color_333333)
        for (timeView in arrayOf(
            viewBinding.prayerTimeFajrTv,
            viewBinding.prayerTimeSunriseTv,
            viewBinding.prayerTimeDhuhrTv,
            viewBinding.prayerTimeAsrTv,
            viewBinding.prayerTimeMaghribTv,
            viewBinding.prayerTimeIshaTv
        )) {
            timeView.setTextColor(gray)
        }
    }

    /**
     * 判断是否有连接
     *
     * @return 是否连接设备
     */
    private fun isConnect(): Boolean {
        // Looks up the device whose address is stored under "DEVICE". If the lookup or the cast
        // throws, freeFitDevice keeps its previous value.
        val address = Hawk.get("DEVICE", "")
        try {
            val device =
                FirBluetoothManager.getInstance().getDevice(address)
            freeFitDevice = device as FreeFitDevice
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // True only when a device is known and reports itself connected.
        return freeFitDevice != null && freeFitDevice!!.isConnected()
    }

    /**
     * Shows or hides the prayer section according to the event's isOpen flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPrayerSwitch(isOpen: EventManager.OnPrayerSwitch) {
        if (isOpen.isOpen) {
            viewBinding.prayerVisibleLl.visibility = View.VISIBLE
        } else {
            viewBinding.prayerVisibleLl.visibility = View.GONE
        }
    }

    /**
     * Sends the current prayer times to the watch whenever the event arrives and a device is
     * connected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPrayerTime(time: EventManager.OnPrayerTime) {
        if (isConnect()) {
            freeFitDevice?.setPrayerTime()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in initView, so the bus stops delivering to this finished
        // Activity.
        EventBus.getDefault().unregister(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Tapping prayer_switch_open_tv hides the section and sends 0. The visibility changes
            // even when no device is connected.
            R.id.prayer_switch_open_tv -> {
                viewBinding.prayerVisibleLl.visibility = View.GONE
                if (isConnect()) {
                    //关闭祈祷时间
                    freeFitDevice?.setPrayerSwitch(0)
                }
            }

            // Tapping prayer_switch_close_tv shows the section and sends 1.
            R.id.prayer_switch_close_tv -> {
                viewBinding.prayerVisibleLl.visibility = View.VISIBLE
                if (isConnect()) {
                    //打开祈祷时间功能
                    freeFitDevice?.setPrayerSwitch(1)
                }
            }

            R.id.prayer_set_iv -> {//祈祷设置
                // Passes launcher, so the settings result comes back to the callback on the
                // launcher field.
                PrayerSetActivity.newInstance(this, launcher)
            }

            R.id.prayer_qibla_tv -> {//朝拜罗盘
                PrayerQiblaActivity.newInstance(this)
            }

            R.id.prayer_quran_tv -> {//古兰经
                PrayerQuranActivity.newInstance(this)
            }

            R.id.prayer_hijri_calendar_tv -> {//日历
                PrayerCalendarActivity.newInstance(this)
            }
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(activity: Activity) {
            val intent = Intent(activity, PrayerActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
