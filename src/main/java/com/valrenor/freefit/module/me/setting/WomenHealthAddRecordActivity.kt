/*
 * Lets the user enter or edit one menstrual period record: a start day and an end day picked from
 * date wheels, plus a per-day rating of pain, flow and mood for each day in that range. The record
 * is a FreeFitHealthBean, either loaded by list index from the database or newly created.
 * initViewData turns the two picked days into a list of day strings and calendar marks, and
 * setDatas builds one HealthStatusBean per day. setFeelView turns the bean's JSON back into the
 * shared result list that all three horizontal adapters show, and selects the entry for a given
 * day. Icon taps change the selected entry in place, and insertDB writes the list back as JSON
 * along with the derived dates before saving and closing.
 */
package com.valrenor.freefit.module.me.setting

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.valrenor.freefit.R
import com.valrenor.freefit.adapter.WomenHealthTtAdapter
import com.valrenor.freefit.adapter.WomenHealthXlAdapter
import com.valrenor.freefit.adapter.WomenHealthXqAdapter
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityWomenHealthAddRecordBinding
import com.valrenor.freefit.db.manager.DBManager
import com.valrenor.freefit.device.bean.FreeFitHealthBean
import com.valrenor.freefit.health.util.DateUtil
import com.valrenor.freefit.module.me.setting.presenter.SetReminderTimePresenter
import com.valrenor.freefit.module.me.setting.view.SetReminderTimeView
import com.valrenor.freefit.utils.DateUtils
import com.valrenor.greendao.dao.FreeFitHealthBeanDao
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import java.util.Collections
import java.util.Date

/**
 * Acts as the presenter's view, as the listener for calendar day selection and month changes, and
 * as the single click handler for the date fields, the save button and all nine rating icons.
 */
class WomenHealthAddRecordActivity : BaseActivity<SetReminderTimeView?, SetReminderTimePresenter?, ViewBinding>(), SetReminderTimeView, CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener, View.OnClickListener {

    /**
     * Assigned only in getViewBinding; every other method reads it, so that call has to come first
     * or the lateinit access throws.
     */
    @SuppressLint("CheckResult")
    private lateinit var viewBinding:ActivityWomenHealthAddRecordBinding;
    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityWomenHealthAddRecordBinding.inflate(layoutInflater)
        return viewBinding
    }

    /**
     * Per-day status list shared by all three adapters; it is parsed from the bean's healthStatus
     * JSON and kept sorted by date, and stays null until that JSON has been read.
     */
    private var result: MutableList<HealthStatusBean>? = null;
    private var womenHealthTtAdapter: WomenHealthTtAdapter? = null
    private var womenHealthXlAdapter: WomenHealthXlAdapter? = null
    private var womenHealthXqAdapter: WomenHealthXqAdapter? = null
    private var firstDate:String = ""
    private var endDate = ""
    private var periodLength: Int = 0
    /**
     * Calendar marks keyed by each Calendar's toString, rebuilt from empty on every initViewData
     * call and then applied with setSchemeDate.
     */
    private val map: MutableMap<String, Calendar?> = LinkedHashMap()
    private var healthBean: FreeFitHealthBean? = null
    /**
     * Day strings covered by the period, in the same yyyy-MM-dd form that onCalendarSelect builds,
     * so contains() can match a tapped day.
     */
    private var period: List<String> = ArrayList()
    /**
     * Entry for the currently selected day; null when the tapped day lies outside the period, and
     * then every icon click is ignored.
     */
    private var statusBean:HealthStatusBean? = null;
    /**
     * Index of statusBean inside result, used to put the edited entry back in the same slot.
     */
    private var selectPos = 0;
    /**
     * Scratch list that setDatas rebuilds: one entry per period day, reusing existing entries
     * where the day already has one.
     */
    var strings: MutableList<HealthStatusBean> = ArrayList<HealthStatusBean>()
    var existenceDate: MutableList<String> = ArrayList()
    /**
     * List index taken from the launching intent; -1 means no record is loaded and a new bean is
     * created later by setDatas.
     */
    private var enterPosition = -1;
    private var periodCycle = 0;
    override fun createPresenter(): SetReminderTimePresenter {
        return SetReminderTimePresenter()
    }

    /**
     * Routes every tap on the date fields, the save button and the nine rating icons to onClick.
     */
    override fun initView() {
        viewBinding.startDay.setOnClickListener(this);
        viewBinding.endDay.setOnClickListener(this);
        viewBinding.saveTv.setOnClickListener(this);
        viewBinding.ivTth1.setOnClickListener(this)
        viewBinding.ivTth2.setOnClickListener(this)
        viewBinding.ivTth3.setOnClickListener(this)
        viewBinding.ivXlh1.setOnClickListener(this)
        viewBinding.ivXlh2.setOnClickListener(this)
        viewBinding.ivXlh3.setOnClickListener(this)
        viewBinding.ivXqh1.setOnClickListener(this)
        viewBinding.ivXqh2.setOnClickListener(this)
        viewBinding.ivXqh3.setOnClickListener(this)
    }

    override fun initData() {}
    /**
     * Sets up the calendar callbacks and three horizontal lists whose adapters all start empty,
     * then loads an existing record if an index was passed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.toolbar.setNavigationOnClickListener({ view -> finish() }
        )
        viewBinding.calendarView.setOnCalendarSelectListener(this)
        viewBinding.calendarView.setOnMonthChangeListener(this);
        var curYear = viewBinding.calendarView.getCurYear()
        var curMonth = viewBinding.calendarView.getCurMonth()
        viewBinding.tvMonth.setText(curYear.toString() + getString(R.string.year) + curMonth + getString(R.string.month));
        var manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        viewBinding.ttRecyclerView.layoutManager = manager
        var managerXl = LinearLayoutManager(this)
        managerXl.orientation = LinearLayoutManager.HORIZONTAL
        viewBinding.xlRecyclerView.layoutManager = managerXl
        var managerxq = LinearLayoutManager(this)
        managerxq.orientation = LinearLayoutManager.HORIZONTAL
        viewBinding.xqRecyclerView.layoutManager = managerxq


        womenHealthTtAdapter = WomenHealthTtAdapter(R.layout.women_health_tt_item, null)
        viewBinding.ttRecyclerView.adapter = womenHealthTtAdapter;

        womenHealthXlAdapter = WomenHealthXlAdapter(R.layout.women_health_tt_item, null)
        viewBinding.xlRecyclerView.adapter = womenHealthXlAdapter;

        womenHealthXqAdapter = WomenHealthXqAdapter(R.layout.women_health_tt_item, null)
        viewBinding.xqRecyclerView.adapter = womenHealthXqAdapter;

        if (intent != null){
            enterPosition = intent.getIntExtra("position", -1)
            if (enterPosition != -1) {
                // The index counts into this Id-descending list, so position 0 is the record with
                // the highest Id; the index must be smaller than the list size.
                var list = DBManager.mFreeFitHealthManager.queryBuilder
                    .orderDesc(FreeFitHealthBeanDao.Properties.Id)
                    .list()
                if (list != null) {
                    healthBean = list.get(enterPosition)
                    viewBinding.tvMonth.setText(healthBean?.year + getString(R.string.year) + healthBean?.month + getString(R.string.month));
                    val firstDay = healthBean?.firstDay
                    val endDay = healthBean?.endDay
                    viewBinding.startDay.setText(firstDay)
                    viewBinding.endDay.setText(endDay)
                    // Restores the stored comma-joined day list; dropLastWhile removes trailing
                    // empty pieces, so "a,b," gives [a, b] and an empty string gives an empty
                    // list.
                    period = (healthBean?.period ?: "").split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().toMutableList()

                    // Type 0 keeps the stored healthStatus JSON instead of rebuilding it from the
                    // new day range.
                    initViewData(0)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Reads both date fields. It does nothing further unless both are filled, and otherwise
     * derives the period length, the range label and the calendar marks. A type of 1 makes
     * setDatas overwrite the stored status JSON with the rebuilt day list.
     */
    private fun initViewData(type: Int) {
        map.clear();
        var startDay = viewBinding.startDay.getText().toString();
        var endDay = viewBinding.endDay.getText().toString();
        if (!(startDay.isNullOrEmpty() || endDay.isNullOrEmpty())) {
            periodLength = DateUtil.getInstance().getDayBetween2Date(startDay, endDay)
            viewBinding.showTime.setText(DateUtil.getInstance().getMonth(startDay).toString() + getString(R.string.month) + DateUtil.getInstance().getDay(startDay) + getString(R.string.day)
                    + "-" + DateUtil.getInstance().getMonth(endDay) + getString(R.string.month) + DateUtil.getInstance().getDay(endDay) + getString(R.string.day));
            viewBinding.calendarView.scrollToCalendar(DateUtil.getInstance().getYear(startDay), DateUtil.getInstance().getMonth(startDay), DateUtil.getInstance().getDay(startDay));
            firstDate = startDay;
            endDate = endDay;

            // A zero-day span marks the current month with blank-scheme days and skips building
            // per-day entries.
            if (periodLength == 0 || startDay.isEmpty()) {
                map.clear();
                val monthLastDay = DateUtil.getCurrentMonthLastDay()
                // until leaves out the upper bound, so a last day of 30 marks days 1 to 29.
                for (i in 1 until monthLastDay) {
                    map[getSchemeCalendar(DateUtil.getCurrentYear(), DateUtil.getCurrentMonth(), i, "").toString()] =
                        getSchemeCalendar(DateUtil.getCurrentYear(), DateUtil.getCurrentMonth(), i, "")
                }
                viewBinding.calendarView.setSchemeDate(map)
            } else {
                map.clear();
                setDatas(firstDate, type);
            }
        }
    }

    /**
     * Save closes without writing when no start day has been set or the computed length is not
     * positive; otherwise insertDB runs, and it also closes the screen after saving.
     */
    override fun onClick(v: View?) {
        var id = v?.id;
        if (id == R.id.startDay) {
            showDayPicker(0)
        } else if (id == R.id.endDay) {
            showDayPicker(1);
        } else if (id == R.id.saveTv) {
            if (firstDate.isEmpty() || periodLength <= 0) {
                finish();
            } else {
                insertDB(firstDate, endDate, periodCycle, periodLength)
            }
        } else if (id == R.id.iv_tth1) {
            // The tapped pain icon gets its highlighted image, the other two in the row go back to
            // their plain images, and the level 1 to 3 is written into the shared entry.
            if (statusBean != null) {
                viewBinding.ivTth3.setImageResource(R.mipmap.tth3)
                viewBinding.ivTth2.setImageResource(R.mipmap.tth2)
                viewBinding.ivTth1.setImageResource(R.mipmap.tt1)
                statusBean?.feel = 1;
                setViewDataChange(statusBean);
            }
        } else if (id == R.id.iv_tth2) {
            if (statusBean != null) {
                viewBinding.ivTth1.setImageResource(R.mipmap.tth1)
                viewBinding.ivTth3.setImageResource(R.mipmap.tth3)
                viewBinding.ivTth2.setImageResource(R.mipmap.tt2)
                statusBean?.feel = 2;
                setViewDataChange(statusBean);
            }
        } else if (id == R.id.iv_tth3) {
            if (statusBean != null) {
                viewBinding.ivTth1.setImageResource(R.mipmap.tth1)
                viewBinding.ivTth2.setImageResource(R.mipmap.tth2)
                viewBinding.ivTth3.setImageResource(R.mipmap.tt3)
                statusBean?.feel = 3;
                setViewDataChange(statusBean);
            }
        } else if (id == R.id.iv_xlh1) {
            // Same pattern for the flow row, storing 1 to 3 in bloodVolume.
            if (statusBean != null) {
                viewBinding.ivXlh3.setImageResource(R.mipmap.xlh3)
                viewBinding.ivXlh2.setImageResource(R.mipmap.xlh2)
                viewBinding.ivXlh1.setImageResource(R.mipmap.xl1)
                statusBean?.bloodVolume = 1;
                setViewDataChange(statusBean);
            }
        } else if (id == R.id.iv_xlh2) {
            if (statusBean != null) {
                viewBinding.ivXlh3.setImageResource(R.mipmap.xlh3)
                viewBinding.ivXlh1.setImageResource(R.mipmap.xlh1)
                viewBinding.ivXlh2.setImageResource(R.mipmap.xl2)
                statusBean?.bloodVolume = 2;
                setViewDataChange(statusBean);
            }
        } else if (id == R.id.iv_xlh3) {
            if (statusBean != null) {
                viewBinding.ivXlh2.setImageResource(R.mipmap.xlh2)
                viewBinding.ivXlh1.setImageResource(R.mipmap.xlh1)
                viewBinding.ivXlh3.setImageResource(R.mipmap.xl3)
                statusBean?.bloodVolume = 3;
                setViewDataChange(statusBean);
            }
        } else if (id == R.id.iv_xqh1) {
            // Same pattern for the mood row, storing 1 to 3 in mood.
            if (statusBean != null) {
                viewBinding.ivXqh1.setImageResource(R.mipmap.xq1)
                viewBinding.ivXqh2.setImageResource(R.mipmap.xqh2)
                viewBinding.ivXqh3.setImageResource(R.mipmap.xqh3)
                statusBean?.mood = 1;
                setViewDataChange(statusBean);
            }
        } else if (id == R.id.iv_xqh2) {
            if (statusBean != null) {
                viewBinding.ivXqh1.setImageResource(R.mipmap.xqh1)
                viewBinding.ivXqh3.setImageResource(R.mipmap.xqh3)
                viewBinding.ivXqh2.setImageResource(R.mipmap.xq2)
                statusBean?.mood = 2;
                setViewDataChange(statusBean);
            }
        } else if (id == R.id.iv_xqh3) {
            if (statusBean != null) {
                viewBinding.ivXqh2.setImageResource(R.mipmap.xqh2)
                viewBinding.ivXqh1.setImageResource(R.mipmap.xqh1)
                viewBinding.ivXqh3.setImageResource(R.mipmap.xq3)
                statusBean?.mood = 3;
                setViewDataChange(statusBean);
            }
        }
    }

    /**
     * Sets all nine icons to their unselected images before a new day's ratings are shown.
     */
    private fun clearnCheck(){
        viewBinding.ivTth1.setImageResource(R.mipmap.tth1)
        viewBinding.ivTth2.setImageResource(R.mipmap.tth2)
        viewBinding.ivTth3.setImageResource(R.mipmap.tth3)

        viewBinding.ivXlh1.setImageResource(R.mipmap.xlh1)
        viewBinding.ivXlh2.setImageResource(R.mipmap.xlh2)
        viewBinding.ivXlh3.setImageResource(R.mipmap.xlh3)

        viewBinding.ivXqh1.setImageResource(R.mipmap.xqh1)
        viewBinding.ivXqh2.setImageResource(R.mipmap.xqh2)
        viewBinding.ivXqh3.setImageResource(R.mipmap.xqh3)
    }

    /**
     * Puts statusBean back at selectPos when there is a non-empty list and a selected entry, then
     * gives the same list to all three adapters and redraws them in full. The entry is normally
     * the very object already stored there, so the replacement keeps the slot in step even if a
     * different object was passed.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setViewDataChange(statusBean: HealthStatusBean?) {
        if (result != null && statusBean != null) {
            if (result!!.size > 0) {
                result!!.removeAt(selectPos);
                result!!.add(selectPos, statusBean);
            }
        }
        womenHealthTtAdapter?.setNewData(result);
        womenHealthXlAdapter?.setNewData(result);
        womenHealthXqAdapter?.setNewData(result);
        womenHealthTtAdapter?.notifyDataSetChanged();
        womenHealthXlAdapter?.notifyDataSetChanged();
        womenHealthXqAdapter?.notifyDataSetChanged();
    }

    /**
     * Shows the three levels of an entry on the icons: 0 leaves every icon plain and 1 to 3
     * highlights that icon. Any other value leaves the row as it was.
     */
    private fun setCheck(statusBean2:HealthStatusBean? ){
        if (statusBean2 != null) {
            when(statusBean2.feel){
                0 -> {
                    viewBinding.ivTth1.setImageResource(R.mipmap.tth1)
                    viewBinding.ivTth2.setImageResource(R.mipmap.tth2)
                    viewBinding.ivTth3.setImageResource(R.mipmap.tth3)
                }
                1 -> {
                    viewBinding.ivTth1.setImageResource(R.mipmap.tt1)
                    viewBinding.ivTth2.setImageResource(R.mipmap.tth2)
                    viewBinding.ivTth3.setImageResource(R.mipmap.tth3)
                }
                2 -> {
                    viewBinding.ivTth1.setImageResource(R.mipmap.tth1)
                    viewBinding.ivTth2.setImageResource(R.mipmap.tt2)
                    viewBinding.ivTth3.setImageResource(R.mipmap.tth3)
                }
                3 -> {
                    viewBinding.ivTth1.setImageResource(R.mipmap.tth1)
                    viewBinding.ivTth2.setImageResource(R.mipmap.tth2)
                    viewBinding.ivTth3.setImageResource(R.mipmap.tt3)
                }
            }

            when(statusBean2.bloodVolume){
                0 -> {
                    viewBinding.ivXlh1.setImageResource(R.mipmap.xlh1)
                    viewBinding.ivXlh2.setImageResource(R.mipmap.xlh2)
                    viewBinding.ivXlh3.setImageResource(R.mipmap.xlh3)
                }
                1 -> {
                    viewBinding.ivXlh1.setImageResource(R.mipmap.xl1)
                    viewBinding.ivXlh2.setImageResource(R.mipmap.xlh2)
                    viewBinding.ivXlh3.setImageResource(R.mipmap.xlh3)
                }
                2 -> {
                    viewBinding.ivXlh1.setImageResource(R.mipmap.xlh1)
                    viewBinding.ivXlh2.setImageResource(R.mipmap.xl2)
                    viewBinding.ivXlh3.setImageResource(R.mipmap.xlh3)
                }
                3 -> {
                    viewBinding.ivXlh1.setImageResource(R.mipmap.xlh1)
                    viewBinding.ivXlh2.setImageResource(R.mipmap.xlh2)
                    viewBinding.ivXlh3.setImageResource(R.mipmap.xl3)
                }
            }

            when(statusBean2.mood){
                0 -> {
                    viewBinding.ivXqh1.setImageResource(R.mipmap.xqh1)
                    viewBinding.ivXqh2.setImageResource(R.mipmap.xqh2)
                    viewBinding.ivXqh3.setImageResource(R.mipmap.xqh3)
                }
                1 -> {
                    viewBinding.ivXqh1.setImageResource(R.mipmap.xq1)
                    viewBinding.ivXqh2.setImageResource(R.mipmap.xqh2)
                    viewBinding.ivXqh3.setImageResource(R.mipmap.xqh3)
                }
                2 -> {
                    viewBinding.ivXqh1.setImageResource(R.mipmap.xqh1)
                    viewBinding.ivXqh2.setImageResource(R.mipmap.xq2)
                    viewBinding.ivXqh3.setImageResource(R.mipmap.xqh3)
                }
                3 -> {
                    viewBinding.ivXqh1.setImageResource(R.mipmap.xqh1)
                    viewBinding.ivXqh2.setImageResource(R.mipmap.xqh2)
                    viewBinding.ivXqh3.setImageResource(R.mipmap.xq3)
                }
            }
        }
    }

    /**
     * If a status list exists, the selected entry is written back and the whole list is serialised
     * into healthStatus. After that the ovulation day, the year and month text of the start day,
     * the yiyun list and the day list are all derived from the start day and stored before
     * insertOrReplace. Saving needs a bean, which setDatas creates whenever a positive length is
     * reached.
     */
    private fun insertDB(firstDate: String, endDate: String, periodCycle: Int, periodLength: Int) {
        if (result != null && healthBean != null) {
            if (result!!.size > 0) {
                if (statusBean != null) {
                    result!!.removeAt(selectPos);
                    result!!.add(selectPos, statusBean!!);
                }
                healthBean?.healthStatus = Gson().toJson(result);
            }
        }
        // Every derived date field below depends on this value, so it is computed from the start
        // day before any of them is set.
        var ovulation = DateUtil.getInstance().getOvulation(firstDate)
        if (healthBean != null) {
            healthBean?.firstDay = firstDate
            healthBean?.endDay = endDate
            healthBean?.periodCycle = periodCycle
            healthBean?.periodLength = periodLength
            healthBean?.ovulation = ovulation
            healthBean?.year = DateUtil.getInstance().getYearText(firstDate);
            healthBean?.month = DateUtil.getInstance().getMonthText(firstDate);
            healthBean?.yiyun = DateUtil.getInstance().getYiyun(ovulation).joinToString(",")
            healthBean?.period = period.joinToString(",")
            // Prints the value returned by insertOrReplace and then closes the screen.
            println("b...:" + DBManager.mFreeFitHealthManager.insertOrReplace(healthBean!!))
            finish()
        }
    }

    /**
     * Recomputes the period days from the start day and periodLength, and creates a blank bean if
     * none is loaded. Existing entries whose day is still inside the new range are kept, with
     * their ratings, ahead of zero-rated entries for the days that have none. Every period day is
     * marked on the calendar with the "period" scheme.
     */
    @SuppressLint("NotifyDataSetChanged", "CheckResult")
    private fun setDatas(date_str: String, type: Int) {
        strings.clear()
        existenceDate.clear()
        period = DateUtil.getInstance().getPeriod(date_str, periodLength)
        if (healthBean == null) {
            healthBean = FreeFitHealthBean()
        }
        if (result != null) {
            // Collects the day of every existing entry so that entries can be matched by position
            // i and days can be checked for existence.
            for (i in result!!.indices) {
                existenceDate.add(result!![i].time)
            }
            for (i in existenceDate.indices) {
                if (period.contains(existenceDate.get(i))) {
                    strings.add(result!!.get(i))
                }
            }
        }

        for (i in period.indices) {
            // A day with no existing entry gets levels 0, 0, 0, which setCheck shows as nothing
            // selected.
            if (!existenceDate.contains(period.get(i))) {
                strings.add(HealthStatusBean(0, 0, 0, period.get(i)))
            }
            map[getSchemeCalendar(DateUtil.getInstance().getYear(period[i]),
                DateUtil.getInstance().getMonth(period[i]),
                DateUtil.getInstance().getDay(period[i]),
                "period"
            ).toString()] =
                getSchemeCalendar(DateUtil.getInstance().getYear(period[i]),
                    DateUtil.getInstance().getMonth(period[i]),
                    DateUtil.getInstance().getDay(period[i]),
                    "period"
                )

        }

        // Only after a date pick (type 1) is the rebuilt list written to healthStatus, so that
        // setFeelView re-parses it; on the first load the stored JSON is used as it is.
        if (type == 1) {
            healthBean?.healthStatus = Gson().toJson(strings);
            setFeelView(date_str, type)
        } else {
            setFeelView(date_str, 0)
        }
        viewBinding.calendarView.setSchemeDate(map);
    }
    /**
     * Builds a calendar-library day carrying the given scheme text, which is used both as a map
     * value and, through toString, as its key.
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int, type: String): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.scheme = type
        return calendar
    }

    override fun onCalendarOutOfRange(calendar: Calendar) {

    }

    /**
     * Resets the icons, formats the tapped day as zero-padded year-month-day, and selects its
     * entry only if that day belongs to the period.
     */
    override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
        clearnCheck()
        var day: Int;
        var month: Int;
        month = calendar.month
        day = calendar.day
        var sDay = "";
        var sMonth = "";
        // Padding makes month 3 and day 7 become "03" and "07", so the built string matches the
        // form stored in period.
        sMonth = if (month < 10) {
            "0$month"
        } else {
            month.toString() + ""
        }
        sDay = if (day < 10) {
            "0$day"
        } else {
            day.toString() + ""
        }
        var sDate = calendar.year.toString() + "-" + sMonth + "-" + sDay;
        if (period != null) {
            if (period.contains(sDate)) {
                if (healthBean != null)
                    setFeelView(sDate, 0);
            } else {
                // Clearing the selection makes onClick ignore icon taps for days outside the
                // period.
                statusBean = null
                println("onCalendarSelect---8883:")
            }
        } else {
            println("onCalendarSelect---4444:")
        }
        println("onCalendarSelect---sDate:$sDate")
    }

    /**
     * Fills result from healthStatus when it is still null, and always when type is 1. It then
     * sorts result by date, selects the first entry whose day equals sDate, and redraws the lists.
     * If no entry matches, selectPos and statusBean keep their earlier values.
     */
    private fun setFeelView(sDate: String?, type: Int) {
        if (result == null) {
            // Gson returns null for null JSON, so with no stored status result stays null and
            // nothing is selected.
            result = Gson().fromJson(healthBean?.healthStatus, object : TypeToken<List<HealthStatusBean>>() {}.getType())
        }

        if (type == 1) {
            result = Gson().fromJson(healthBean?.healthStatus?:null, object : TypeToken<List<HealthStatusBean>>() {}.getType())
        }

       if (result != null) {
            result = sortDate(result!!);
            for (i in result!!.indices) {
                if ( sDate == result!!.get(i).time) {
                    selectPos = i;
                    statusBean = result!!.get(i);
                    setCheck(statusBean);
                    break;
                }
            }
        }
        setViewDataChange(statusBean);
    }

    /**
     * Sorts the given list in place and returns that same list, comparing the day strings one
     * numeric part at a time.
     */
    fun sortDate(dates: MutableList<HealthStatusBean>): MutableList<HealthStatusBean> {
        val dateList: MutableList<HealthStatusBean> = ArrayList()
        Collections.sort(dates, Comparator<HealthStatusBean> { lhs, rhs ->
            val date1: Array<String> = lhs.time.split("[-｜/]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val date2: Array<String> = rhs.time.split("[-｜/]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (i in date1.indices) {
                // The first part that differs decides the order: a day part of 07 against 12 gives
                // 7 - 12 = -5, so the first entry sorts earlier.
                if (date1[i].toInt() != date2[i].toInt()) {
                    return@Comparator date1[i].toInt() - date2[i].toInt()
                }
            }
            0
        })

        return dates
    }

    /**
     * Keeps the header's year and month in step with the page the calendar shows.
     */
    override fun onMonthChange(year: Int, month: Int) {
        viewBinding.tvMonth.setText(year.toString() + getString(R.string.year) + month + getString(R.string.month));
    }

    companion object {
        /**
         * Starts this screen for the record at index pos in the Id-descending list; a pos of -1
         * starts with no record loaded.
         */
        @JvmStatic
        fun newInstance(activity: Activity, pos: Int) {
            val intent = Intent(activity, WomenHealthAddRecordActivity::class.java)
            intent.putExtra("position", pos)
            activity.startActivity(intent)
        }

    }


    /**
     * Opens the date wheel, and on confirm writes the chosen day as yyyy-MM-dd into the start
     * field (i == 0) or the end field (any other i).
     */
    private fun showDayPicker(i: Int) {
        setPickViewStyle(TimePickerBuilder(this) { date: Date, v: View? ->
            val calendarStart = java.util.Calendar.getInstance()
            calendarStart.setTime(date)
            var dayText = DateUtils.formatTime(date.time, "yyyy-MM-dd")
            if (i == 0) {
                viewBinding.startDay.setText(dayText)
            } else {
                viewBinding.endDay.setText(dayText)
            }

            // Type 1 rebuilds the day list and the stored status JSON for the new range.
            initViewData(1);
        } ).show()
    }

    /**
     * Shows only the year, month and day wheels. They start at today and run from the first day of
     * the previous month up to today.
     */
    private fun setPickViewStyle(timePickerBuilder: TimePickerBuilder): TimePickerView {

        //时间选择器
        val startDate = java.util.Calendar.getInstance()
        val endDate = java.util.Calendar.getInstance()
        val date = java.util.Calendar.getInstance()
        // Moving back one month and then setting the day to 1 gives the start of the range: the
        // first day of the previous month.
        startDate.add(java.util.Calendar.YEAR, 0)
        startDate.add(java.util.Calendar.MONTH, -1)
        startDate[java.util.Calendar.DATE] = 1 //设置为该月第一天
        //时间选择器
        timePickerBuilder.setType(booleanArrayOf(true, true, true, false, false, false)) //分别对应年月日时分秒，默认全部显示
            .setCancelText(resources.getString(R.string.cancel))
            .setSubmitText(resources.getString(R.string.confirm))
            .setRangDate(startDate, endDate)
        val pvTime = timePickerBuilder.build()
        pvTime.setDate(date)
        pvTime.setTitleText(getString(R.string.please_select_time));
        // These views are looked up by the picker library's own ids to recolour its top bar and
        // buttons after build().
        val tvCancle = pvTime.findViewById(com.bigkoo.pickerview.R.id.btnCancel) as TextView
        val tvConfim = pvTime.findViewById(com.bigkoo.pickerview.R.id.btnSubmit) as TextView
        val rl_title = pvTime.findViewById(com.bigkoo.pickerview.R.id.rv_topbar) as RelativeLayout
        rl_title.setBackgroundColor(Color.WHITE)
        tvCancle.setTextColor(resources.getColor(R.color.deep))
        tvConfim.setTextColor(resources.getColor(R.color.deep))
        return pvTime
    }

    /**
     * One day's ratings: bloodVolume, feel and mood each hold 0 for unset or 1 to 3 for the chosen
     * level, and time is the day string that is used for matching and sorting.
     */
    inner class HealthStatusBean(@JvmField var bloodVolume: Int, @JvmField var feel: Int, @JvmField var mood: Int, var time: String)
}
