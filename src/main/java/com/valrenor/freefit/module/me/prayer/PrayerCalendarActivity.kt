/*
 * Shows a Hijri calendar screen: the header labels show today's Hijri and Gregorian date, a
 * horizontal paged list shows one month per page, and a vertical list shows that month's holidays.
 * The shared `islamic` calendar acts as a cursor. The arrow buttons move it by one month and
 * scroll to the matching page. The scroll listener then sets it to day 1 of the visible month and
 * refreshes the labels and holidays. initData reads the current-date fields, so it relies on
 * initView having filled them first.
 */
package com.valrenor.freefit.module.me.prayer

import android.app.Activity
import android.content.Intent
import android.icu.util.IslamicCalendar
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityPrayerCalendarBinding
import com.valrenor.freefit.module.me.prayer.adapter.HijriHolidaysAdapter
import com.valrenor.freefit.module.me.prayer.adapter.HijriMonthAdapter
import com.valrenor.freefit.module.me.prayer.bean.HijriHolidays
import com.valrenor.freefit.module.zwsvibe.home.util.DateUtils
import com.valrenor.freefit.module.zwsvibe.presenter.EmptyPresenter

class PrayerCalendarActivity : BaseActivity<EmptyPresenter.EmptyView, EmptyPresenter, ViewBinding>(),
    EmptyPresenter.EmptyView,
    View.OnClickListener {
    /**
     * Assigned only in getViewBinding; every other method reads it and so depends on that call
     * having happened first.
     */
    lateinit var viewBinding: ActivityPrayerCalendarBinding
    private lateinit var adapter: HijriMonthAdapter
    /**
     * Each entry is (Hijri year, 1-based month), and its index equals the adapter position in
     * monthRecyclerView; it is filled once in initData.
     */
    val monthList: MutableList<Pair<Int, Int>> = mutableListOf()
    /**
     * Stays true until the first onScrolled callback, so the scroll caused by addNumber(0) does
     * not replace today's full date with a month-only label.
     */
    var isFirst = true
    /**
     * Starts at the current moment; addNumber moves it by months, and the scroll listener resets
     * it to the first day of the visible month.
     */
    private val islamic = IslamicCalendar()
    var unit: String = ""

    private var holidaysAdapter: HijriHolidaysAdapter? = null
    val hijriHolidays: MutableList<HijriHolidays> = mutableListOf()

    private var currHijriYear = 0
    private var currHijriMonth = 0
    private var currHijriDay = 0

    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityPrayerCalendarBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter()
    }

    override fun initView() {
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
        // 查看回历
        viewBinding.prayerCalendarLeftIv.setOnClickListener(this)
        viewBinding.prayerCalendarRightIv.setOnClickListener(this)

        currHijriYear = islamic.get(IslamicCalendar.YEAR)
        // IslamicCalendar.MONTH is zero-based, so one is added to match the 1-based months stored
        // in monthList.
        currHijriMonth = islamic.get(IslamicCalendar.MONTH) + 1
        currHijriDay = islamic.get(IslamicCalendar.DAY_OF_MONTH)
    }

    override fun initData() {
        unit = getString(R.string.prayer_calendar_unit)
        // 设置当前回历年和公历
        viewBinding.prayerCalendarYearMonthHijrTv.text =
            DateUtils.formatHijri(currHijriYear, currHijriMonth, currHijriDay)
        viewBinding.prayerCalendarYearMonthTv.text =
            DateUtils.formatGregorian(currHijriYear, currHijriMonth, currHijriDay)

        // The list is filled before setHolidaysAdapter, whose first call builds the adapter around
        // this same list.
        hijriHolidays.addAll(DateUtils.getHijriHolidays(currHijriMonth))
        // 设置当前回历月份和节日数
        viewBinding.prayerCalendarMonthHijrTv.text =
            DateUtils.getHijriMonth(currHijriMonth) + " " + unit
        viewBinding.prayerCalendarMonthHijrEventsTv.text =
            hijriHolidays.size.toString() + " " + unit

        setHolidaysAdapter()
        // A tapped day passes year, month and day, so the labels show a full date, unlike
        // scrolling, which passes only year and month.
        adapter = HijriMonthAdapter { day ->
            println("chong-------------" + day.year + ", " + day.month + ", " + day.day)
            viewBinding.prayerCalendarYearMonthHijrTv.text =
                DateUtils.formatHijri(day.year, day.month, day.day)
            viewBinding.prayerCalendarYearMonthTv.text =
                DateUtils.formatGregorian(day.year, day.month, day.day)
        }
        viewBinding.monthRecyclerView.adapter = adapter
        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        viewBinding.monthRecyclerView.layoutManager = linearLayoutManager
        PagerSnapHelper().attachToRecyclerView(viewBinding.monthRecyclerView)
        // Covers the year before through five years after the current one; for a current year of
        // 1446 that is 1445..1451, giving 7 × 12 = 84 pages.
        for (i in currHijriYear - 1..currHijriYear + 5) {
            for (k in 1..12) {
                monthList += Pair(i, k)
            }
        }
        adapter.submitMonths(monthList)
        // Adding zero months leaves the calendar on today, so this only finds the current (year,
        // month) page and scrolls to it.
        addNumber(0)
        viewBinding.monthRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val firstItem = linearLayoutManager.findFirstVisibleItemPosition()
                // findFirstVisibleItemPosition returns -1 when nothing is laid out, which this
                // check skips.
                if (firstItem >= 0 && firstItem < monthList.size) {
                    val visibleMonth = monthList[firstItem]
                    val first = visibleMonth.first // 年
                    val second = visibleMonth.second // 月
                    // The month is converted back to zero-based, and day 1 is used, so later arrow
                    // steps count from the start of the visible month.
                    islamic.set(first, second - 1, 1)
                    if (!isFirst) { // 第一次保留当前日期
                        viewBinding.prayerCalendarYearMonthHijrTv.text =
                            DateUtils.formatHijri(
                                first,
                                second
                            )
                        viewBinding.prayerCalendarYearMonthTv.text =
                            DateUtils.formatGregorian(
                                first,
                                second
                            )
                    }

                    hijriHolidays.clear()
                    hijriHolidays.addAll(DateUtils.getHijriHolidays(second))

                    setHolidaysAdapter()

                    viewBinding.prayerCalendarMonthHijrTv.text =
                        DateUtils.getHijriMonth(second) + " " + unit
                    viewBinding.prayerCalendarMonthHijrEventsTv.text =
                        hijriHolidays.size.toString() + " " + unit
                }

                // Cleared after every callback, even one where no item was visible.
                isFirst = false
            }
        })
    }

    /**
     * The first call creates the adapter around the shared hijriHolidays list; later calls pass
     * that list to updateData after the caller has refilled it.
     */
    private fun setHolidaysAdapter() {
        if (holidaysAdapter == null) {
            val layoutManager = LinearLayoutManager(this)
            viewBinding.eventsRecyclerView.layoutManager = layoutManager
            holidaysAdapter = HijriHolidaysAdapter(this, hijriHolidays)
            viewBinding.eventsRecyclerView.adapter = holidaysAdapter
        } else {
            holidaysAdapter?.updateData(hijriHolidays)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.prayer_calendar_left_iv -> {
                addNumber(-1)
            }

            R.id.prayer_calendar_right_iv -> {
                addNumber(1)
            }
        }
    }

    /**
     * add rolls over years, so moving forward one month from month 12 gives month 1 of the next
     * year. If the resulting pair is not in monthList, indexOf returns -1 and the page does not
     * move, but islamic keeps the new month.
     */
    private fun addNumber(number: Int) {
        // 按 number 调整当前月份
        islamic.add(IslamicCalendar.MONTH, number)

        val year = islamic.get(IslamicCalendar.YEAR)
        val month = islamic.get(IslamicCalendar.MONTH) + 1 // 为了方便处理，从1开始
        islamic.get(IslamicCalendar.DAY_OF_MONTH)
        // 查找该年、月在列表中的位置
        val position = monthList.indexOf(Pair(year, month))
        if (position >= 0) {
            viewBinding.monthRecyclerView.scrollToPosition(position)
        }
    }


    companion object {
        @JvmStatic
        fun newInstance(activity: Activity) {
            val intent = Intent(activity, PrayerCalendarActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
