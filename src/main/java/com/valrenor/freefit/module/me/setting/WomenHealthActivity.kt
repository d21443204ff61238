/*
 * Shows a calendar marking predicted period, ovulation and yiyun days, rebuilt from stored
 * settings each time the screen resumes. onResume reads the period length, cycle and first date
 * from Hawk, then clears the women-health table and the marker map. It then either marks the
 * current month with blank schemes or, for 13 cycles, saves a WoMenHealthBean for each predicted
 * start and adds its markers through setDatas. All markers live in one map keyed by each
 * Calendar's toString(), and the whole map is handed to the calendar view after every change.
 * Clicks open the settings or record screens or jump back to today, and month changes update the
 * month label.
 */
package com.valrenor.freefit.module.me.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityWomenHealthBinding
import com.valrenor.freefit.db.manager.DBManager
import com.valrenor.freefit.device.bean.WoMenHealthBean
import com.valrenor.freefit.health.util.DateUtil
import com.valrenor.freefit.module.me.setting.presenter.SetReminderTimePresenter
import com.valrenor.freefit.module.me.setting.view.SetReminderTimeView
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.orhanobut.hawk.Hawk
import java.util.LinkedHashMap

class WomenHealthActivity :
    BaseActivity<SetReminderTimeView, SetReminderTimePresenter, ViewBinding>(), SetReminderTimeView,
    CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener, View.OnClickListener {


    private var periodLength = 0 //经期时长
    private var periodCycle = 0 //经期周期
    private var firstDate = "" //第一次的日期

    private lateinit var viewBinding: ActivityWomenHealthBinding
    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityWomenHealthBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): SetReminderTimePresenter {
        return SetReminderTimePresenter()
    }

    override fun initView() {

        viewBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        viewBinding.calendarView.setOnCalendarSelectListener(this)
        viewBinding.calendarView.setOnMonthChangeListener(this)
        viewBinding.setting.setOnClickListener(this)
        viewBinding.currentMonth.setOnClickListener(this)
        viewBinding.recordList.setOnClickListener(this)
    }

    override fun initData() {
        val year: Int = viewBinding.calendarView.curYear
        val month: Int = viewBinding.calendarView.curMonth
        viewBinding.tvMonth.text = "$year-$month"
        viewBinding.calendarView.scrollToCurrent()
    }

    override fun onResume() {
        super.onResume()
        // The rebuild runs in onResume rather than initData, so values saved to Hawk while the
        // settings screen launched from here was on top are picked up on return.
        initViewData()
    }


    private fun initViewData() {
        // Defaults apply when nothing is stored: length 5, cycle 28 and an empty first date.
        periodLength = Hawk.get("PERIOD_LENGTH", 5)
        periodCycle = Hawk.get("PERIOD_CYCLE", 28)
        firstDate = Hawk.get("FIRST_DATE", "")

        // Both stores are emptied first, so each resume rebuilds the predictions from scratch
        // instead of adding to the previous set.
        DBManager.mWoMenhHealthManager.deleteAll()
        map.clear()

        // Without a cycle or a first date there is nothing to predict. Days 1 through
        // lastDayOfMonth - 1 of the current month get an empty scheme; for example, a value of 31
        // marks days 1 to 30.
        if (periodCycle == 0 || firstDate.isEmpty()) {
            val lastDayOfMonth = DateUtil.getCurrentMonthLastDay()
            for(i in 1 until lastDayOfMonth) {
                map[getSchemeCalendar(
                    DateUtil.getCurrentYear(),
                    DateUtil.getCurrentMonth(),
                    i,
                    ""
                ).toString()] =
                    getSchemeCalendar(DateUtil.getCurrentYear(), DateUtil.getCurrentMonth(), i, "")
            }
            viewBinding.calendarView.setSchemeDate(map)
        }else{
            // Predicts 13 starts, for i = 0 through 12. The offset given to getNextPeriod is i
            // times the cycle, so a cycle of 28 gives offsets 0, 28, 56 and so on up to 336.
            for (i in 0..12) {
                val date: String = DateUtil.getInstance().getNextPeriod(firstDate, i * periodCycle)
                val woMenHealthBean = WoMenHealthBean()
                woMenHealthBean.firstDay = date
                woMenHealthBean.periodCycle = periodCycle
                woMenHealthBean.periodLength = periodLength
                woMenHealthBean.year = DateUtil.getInstance().getYear(date)
                woMenHealthBean.month = DateUtil.getInstance().getMonth(date)
                // Because deleteAll ran above, the table holds only the rows from this run.
                DBManager.mWoMenhHealthManager.insertOrReplace(woMenHealthBean)
                // The map builds up across iterations, and each setDatas call pushes the whole
                // map, so the view ends with the markers for all 13 cycles.
                setDatas(date)
            }
        }
    }

    // 日历标记数据
    private val map: MutableMap<String, Calendar> = LinkedHashMap()

    /**
     * Adds the markers for one cycle starting at firstDay: its ovulation day, the yiyun days
     * derived from that ovulation day, and the period days returned by getPeriod for periodLength.
     * Order decides which marker wins when keys collide. Ovulation is put first, a yiyun entry is
     * skipped when an entry with the same key exists, and period entries always overwrite.
     */
    private fun setDatas(firstDay: String) {
        val ovulation: String =
            DateUtil.getInstance().getOvulation(firstDay) //排卵期
        map[getSchemeCalendar(
            DateUtil.getInstance().getYear(ovulation),
            DateUtil.getInstance().getMonth(ovulation),
            DateUtil.getInstance().getDay(ovulation),
            "ovulation"
        ).toString()] =
            getSchemeCalendar(
                DateUtil.getInstance().getYear(ovulation),
                DateUtil.getInstance().getMonth(ovulation),
                DateUtil.getInstance().getDay(ovulation),
                "ovulation"
            )
        val yiyun_array: List<String> =
            DateUtil.getInstance().getYiyun(ovulation.toString()) //易孕期
        for (i in yiyun_array.indices) {
            println("chong----------yiyun_date==" + yiyun_array[i])
            if (map[getSchemeCalendar(
                    DateUtil.getInstance().getYear(yiyun_array[i]),
                    DateUtil.getInstance().getMonth(yiyun_array[i]),
                    DateUtil.getInstance().getDay(yiyun_array[i]),
                    "yiyun"
                ).toString()] == null
            ) map[getSchemeCalendar(
                DateUtil.getInstance().getYear(yiyun_array[i]),
                DateUtil.getInstance().getMonth(yiyun_array[i]),
                DateUtil.getInstance().getDay(yiyun_array[i]),
                "yiyun"
            ).toString()] =
                getSchemeCalendar(
                    DateUtil.getInstance().getYear(yiyun_array[i]),
                    DateUtil.getInstance().getMonth(yiyun_array[i]),
                    DateUtil.getInstance().getDay(yiyun_array[i]),
                    "yiyun"
                )

        }

        val date_array: List<String> = DateUtil.getInstance().getPeriod(firstDay, periodLength)
        for (i in date_array.indices) {
            println("chong----------date==" + date_array[i])
            map[getSchemeCalendar(
                DateUtil.getInstance().getYear(date_array[i]),
                DateUtil.getInstance().getMonth(date_array[i]),
                DateUtil.getInstance().getDay(date_array[i]),
                "period"
            ).toString()] =
                getSchemeCalendar(
                    DateUtil.getInstance().getYear(date_array[i]),
                    DateUtil.getInstance().getMonth(date_array[i]),
                    DateUtil.getInstance().getDay(date_array[i]),
                    "period"
                )
        }
        viewBinding.calendarView.setSchemeDate(map)
    }

    /**
     * Builds a marker Calendar whose scheme carries the marker kind: "ovulation", "yiyun",
     * "period" or empty.
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int, type: String): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.scheme = type
        return calendar
    }

    override fun onCalendarOutOfRange(calendar: Calendar?) {

    }

    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
    }


    companion object {
        @JvmStatic
        fun newInstance(activity: Activity) {
            val intent = Intent(activity, WomenHealthActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.setting -> WomenHealthSettingActivity.newInstance(this@WomenHealthActivity)
            // Jumps back to today's date; the false argument turns off smooth scrolling.
            R.id.currentMonth -> viewBinding.calendarView.scrollToCalendar(
                DateUtil.getCurrentYear(),
                DateUtil.getCurrentMonth(),
                DateUtil.getCurrentDay(),
                false
            )
            R.id.recordList -> WomenHealthRecordActivity.newInstance(this@WomenHealthActivity)
        }
    }

    /**
     * Keeps the label in step when the user swipes between months, using the same unpadded
     * year-month format as initData.
     */
    override fun onMonthChange(year: Int, month: Int) {
        // 显示当前月份
        viewBinding.tvMonth.text = "$year-$month"
    }

}
