/*
 * Shows blood pressure readings for today, the current week and the current month as a two-set bar
 * chart, with average systolic and diastolic text and a three-tab ViewPager of fragments. initData
 * fires three presenter queries, and each success callback stores its raw readings. The week and
 * month callbacks also build per-day average lists for their charts. Switching tabs redraws the
 * chart and averages from the stored lists and passes the raw list to that tab's fragment.
 * initView must build the fragments before onTodayData arrives, because that callback reads the
 * today fragment from mFragments.
 */
package com.valrenor.freefit.module.record

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.valrenor.freefit.R
import com.valrenor.freefit.adapter.FixPagerAdapter
import com.valrenor.freefit.base.constant.AppConstants
import com.valrenor.freefit.base.mvp.ChartActivity
import com.valrenor.freefit.base.mvp.rx.RxFragment
import com.valrenor.freefit.databinding.ActivityRecordBloodPressureBinding
import com.valrenor.freefit.device.bean.FreeFitBloodPressure
import com.valrenor.freefit.module.record.fragmnet.RecordBloodPressureFragment
import com.valrenor.freefit.module.record.presenter.RecordBloodPressurePresenter
import com.valrenor.freefit.module.record.view.RecordBloodPressureView
import com.valrenor.freefit.utils.DateUtils
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.google.android.material.tabs.TabLayout

class RecordBloodPressureActivity : ChartActivity<RecordBloodPressureView, RecordBloodPressurePresenter, ViewBinding>(), RecordBloodPressureView {
    /**
     * Raw readings from the today query, replaced wholesale in onTodayData and used for the today
     * chart, averages and fragment.
     */
    private val todayList: MutableList<FreeFitBloodPressure> = ArrayList()
    /**
     * Raw week readings, used for the averages text and the week fragment, not for the week chart.
     */
    private val weekList: MutableList<FreeFitBloodPressure> = ArrayList()
    /**
     * Raw month readings, used for the averages text and the month fragment, and together with
     * weekList decides whether the blank view is shown.
     */
    private val monthList: MutableList<FreeFitBloodPressure> = ArrayList()
    /**
     * One averaged entry per weekday, appended by onWeekDataSuccess, and the list the week chart
     * plots.
     */
    private val transformWeekList: MutableList<FreeFitBloodPressure> = ArrayList()
    /**
     * One averaged entry per day returned by DateUtils for the month, appended by
     * onMonthDataSuccess, and the list the month chart plots.
     */
    private val transformMonthList: MutableList<FreeFitBloodPressure> = ArrayList()

    private lateinit var viewBinding: ActivityRecordBloodPressureBinding
    /**
     * Inflates the layout and keeps the binding in the lateinit viewBinding; every other method
     * reads that field, so none of them may run before this call.
     */
    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityRecordBloodPressureBinding.inflate(layoutInflater)
        return viewBinding
    }

    /**
     * Range labels computed once in initView and put into tvShowRangeDate when the matching tab is
     * selected.
     */
    private lateinit var dayOfWeekRangeFromLong: String
    private lateinit var todayString: String
    private lateinit var dayOfMonthRangeFromLong: String

    /**
     * Fragment cache keyed by page index 0..2, which equals TYPE_TODAY, TYPE_WEEK and TYPE_MONTH,
     * so onTodayData can fetch the today page with TYPE_TODAY.
     */
    private val mFragments: MutableMap<Int, RxFragment?> = HashMap()

    companion object{
        @JvmStatic
        fun newInstance(activity: Activity){
            // Starts this screen with no extras; it needs none, since initData queries from the
            // current time.
            val intent = Intent(activity,RecordBloodPressureActivity::class.java)
            activity.startActivity(intent)
        }
        /**
         * 查询类型
         */
        const val TYPE_TODAY = 0
        // These values serve as page positions, fragment types and the showType that setChartData
        // switches on, so they must stay 0, 1 and 2 in pager order.
        const val TYPE_WEEK = 1
        const val TYPE_MONTH = 2
    }


    override fun createPresenter(): RecordBloodPressurePresenter {
        return RecordBloodPressurePresenter()
    }

    /**
     * Builds the pager first, then configures the chart, then computes the range strings and shows
     * today's date, which matches page 0 as the initial tab.
     */
    override fun initView() {
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
        initViewPagerFragment()
        setChart()
        val millis = System.currentTimeMillis()
        dayOfWeekRangeFromLong = DateUtils.getDayOfWeekRangeFromLong(millis)
        dayOfMonthRangeFromLong = DateUtils.getDayOfMonthRangeFromLong(millis)
        todayString = DateUtils.formatTime(millis, "MM-dd")
        viewBinding.tvShowRangeDate.text = (todayString)
    }

    private fun setChart(){
        // Sets the chart style once; the data and the x label formatter are replaced on every
        // setChartData call.
        viewBinding.chart.setExtraOffsets(0f, 30f, 0f, 40f)
        viewBinding.chart.setDrawGridBackground(false)
        viewBinding.chart.setDrawBarShadow(false)
        viewBinding.chart.setDrawBorders(false)
        viewBinding.chart.setScaleYEnabled(false)
        viewBinding.chart.setScaleXEnabled(true)
        viewBinding.chart.setDragEnabled(true)
        val desc = viewBinding.chart.getDescription()
        desc.isEnabled = false
        viewBinding.chart.setNoDataText(resources.getString(R.string.no_data))
        viewBinding.chart.setNoDataTextColor(resources.getColor(R.color.deep))
        viewBinding.chart.setVisibleXRangeMaximum(7f)
        val xAxis = viewBinding.chart.getXAxis()
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = Color.BLACK
        // A granularity of 1 keeps x labels on whole values, which match the integer entry indices
        // that setChartData uses.
        xAxis.granularity = 1f
        val rightAxis = viewBinding.chart.getAxisRight()
        rightAxis.setDrawLabels(false)
        rightAxis.isEnabled = false
        val leftAxis = viewBinding.chart.getAxisLeft()
        leftAxis.spaceTop = 15f
        leftAxis.setDrawLabels(true)
        leftAxis.isEnabled = true
        // Anchoring the left axis at zero makes the bars start from zero pressure.
        leftAxis.axisMinimum = 0f
        leftAxis.setDrawAxisLine(false)
        val legend = viewBinding.chart.getLegend()
        legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        legend.textColor = Color.DKGRAY
        legend.form = Legend.LegendForm.CIRCLE
        legend.isEnabled = true
    }

    /**
     * Scales each y label by 50, so the value 3 is shown as "150".
     */
    override fun getYValueFormatter(): ValueFormatter? {
        return object: ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                val n = value.toInt()
                return (50 * n).toString()
            }
        }
    }

    override fun initChartData() {

    }

    /**
     * yy Label number
     */
    override fun getYCount(): Int {
        // Fixed count of y labels passed to ChartActivity.
        return 4
    }


    override fun initData() {
        // All three queries share one timestamp, so the day, week and month ranges agree. Results
        // come back through onTodayData, onWeekDataSuccess and onMonthDataSuccess, and
        // mPresenter!! throws if the presenter is missing.
        val millis = System.currentTimeMillis()
        mPresenter!!.queryTodayData(millis)
        mPresenter!!.queryWeekData(millis)
        mPresenter!!.queryMonthData(millis)
    }

    /**
     * 显示菜单
     *
     * @param menu
     * @return
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.sta_share, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * 菜单的监听
     *
     * @param item
     * @return
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The share item only shows a toast; the call still goes on to super for every item.
        if (item.itemId == R.id.share) {
            showToast("onOptionsItemSelected")
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initViewPagerFragment() {
        // Builds one fragment for each title in RECORD_DAY_WEEK_MONTH. onPageSelected handles only
        // positions 0 to 2, so those titles decide how many pages exist.
        val adapter = FixPagerAdapter(supportFragmentManager)
        val fragments: MutableList<Fragment?> = ArrayList<Fragment?>()
        for (i in AppConstants.RECORD_DAY_WEEK_MONTH.indices) {
            fragments.add(createFragment(i))
        }
        adapter.setTitles(AppConstants.RECORD_DAY_WEEK_MONTH)
        adapter.setFragments(fragments)
        viewBinding.mainViewpager.setAdapter(adapter)
        viewBinding.tabLayout.setupWithViewPager(viewBinding.mainViewpager)
        viewBinding.tabLayout.setTabMode(TabLayout.MODE_FIXED)
        // On each tab change, sets label rotation and the range text, redraws the chart and
        // averages from the stored lists, and then pushes the raw list to that page's fragment.
        // Week labels are drawn at -60 degrees and the others flat.
        viewBinding.mainViewpager.setOnPageChangeListener(object: ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        viewBinding.chart.getXAxis().setLabelRotationAngle(0f)
                        viewBinding.tvShowRangeDate.text = (todayString)
                        setTodayViewData(todayList)
                    }

                    1 -> {
                        viewBinding.chart.getXAxis().setLabelRotationAngle(-60f)
                        viewBinding.tvShowRangeDate.text = (dayOfWeekRangeFromLong)
                        setWeekViewData(weekList)
                    }

                    2 -> {
                        viewBinding.chart.getXAxis().setLabelRotationAngle(0f)
                        viewBinding.tvShowRangeDate.text = (dayOfMonthRangeFromLong)
                        setMonthViewData(monthList)
                    }
                }
                // The cast holds because createFragment builds only RecordBloodPressureFragment.
                // The !! throws if the entry is null, which createFragment returns for any index
                // other than 0 to 2.
                val fragment = fragments[position] as RecordBloodPressureFragment?
                when (position) {
                    0 -> {
                        fragment!!.setViewData(todayList, 0)
                    }

                    1 -> {
                        fragment!!.setViewData(weekList, 1)
                    }

                    2 -> {
                        fragment!!.setViewData(monthList, 2)
                    }
                }
            }
        })
    }

    private fun setMonthViewData(bloodPressureList: List<FreeFitBloodPressure>) {
        // The chart uses the per-day averages, while the text averages every raw reading, so the
        // two can differ. Integer division truncates, so systolic 120 and 125 give 245 / 2 = 122.
        setChartData(transformMonthList, TYPE_MONTH)
        val isEmpty = bloodPressureList.isEmpty()
        // With no readings, "-" avoids dividing by a size of zero.
        if (isEmpty) {
            viewBinding.tvAvgLowPressure.text =("-")
            viewBinding.tvHighPressure.text =("-")
        } else {
            var sysAll = 0
            var diaAll = 0
            for (reading in bloodPressureList) {
                sysAll += reading.systolicPressure
                diaAll += reading.diastolicPressure
            }
            val avgHigh = sysAll / bloodPressureList.size
            val avgLow = diaAll / bloodPressureList.size
            viewBinding.tvAvgLowPressure.text =(avgLow.toString())
            viewBinding.tvHighPressure.text =(avgHigh.toString())
        }
    }

    private fun setWeekViewData(bloodPressureList: List<FreeFitBloodPressure>) {
        // Same as the month version, charting the seven weekday averages and averaging the raw
        // week readings for the text.
        setChartData(transformWeekList, TYPE_WEEK)
        val isEmpty = bloodPressureList.isEmpty()
        if (isEmpty) {
            viewBinding.tvAvgLowPressure.text =("-")
            viewBinding.tvHighPressure.text =("-")
        } else {
            var sysAll = 0
            var diaAll = 0
            for (reading in bloodPressureList) {
                sysAll += reading.systolicPressure
                diaAll += reading.diastolicPressure
            }
            val avgHigh = sysAll / bloodPressureList.size
            val avgLow = diaAll / bloodPressureList.size
            viewBinding.tvAvgLowPressure.text =(avgLow.toString())
            viewBinding.tvHighPressure.text =(avgHigh.toString())
        }
    }

    private fun createFragment(i: Int): RxFragment? {
        // Returns the cached fragment for an index or creates it with the matching TYPE. For an
        // index outside 0 to 2 the when matches nothing, and null is cached and returned.
        var rxFragment = mFragments[i]
        if (rxFragment == null) {
            when (i) {
                0 -> {
                    rxFragment = RecordBloodPressureFragment.newInstance(TYPE_TODAY)
                }

                1 -> {
                    rxFragment = RecordBloodPressureFragment.newInstance(TYPE_WEEK)
                }

                2 -> {
                    rxFragment = RecordBloodPressureFragment.newInstance(TYPE_MONTH)
                }
            }
            mFragments[i] = rxFragment
        }
        return rxFragment
    }

    override fun onTodayData(freeFitBloodPressureList: List<FreeFitBloodPressure>) {
        // Copies the result into todayList before anything reads it, because setTodayViewData
        // charts todayList rather than its argument.
        Log.e(TAG, "onTodayData")
        todayList.clear()
        todayList.addAll(freeFitBloodPressureList)
        val currentItem = viewBinding.mainViewpager.currentItem
        // Relies on mFragments already holding a fragment for the today page, which
        // createFragment stores while the pager is built.
        val currentFragment = mFragments[TYPE_TODAY] as RecordBloodPressureFragment?
        currentFragment!!.setViewData(freeFitBloodPressureList, 0)
        // Redraws the chart only while the today tab is visible, so a late today result does not
        // replace a week or month chart on screen.
        if (currentItem == TYPE_TODAY) {
            setTodayViewData(freeFitBloodPressureList)
            setChartData(freeFitBloodPressureList, TYPE_TODAY)
        }
    }

    /**
     * A failed query leaves the previous list, chart and fragment as they were.
     */
    override fun onTodayDataFail(throwable: Throwable) {

    }

    private fun setTodayViewData(freeFitBloodPressureList: List<FreeFitBloodPressure>) {
        // Charts todayList whatever the argument is, while the averages use the argument; every
        // caller passes today's readings, so both show the same data.
        setChartData(todayList, TYPE_TODAY)
        val isEmpty = freeFitBloodPressureList.isEmpty()
        if (isEmpty) {
            viewBinding.tvAvgLowPressure.text =("-")
            viewBinding.tvHighPressure.text =("-")
        } else {
            var SystolicPressureAll = 0
            var DiastolicPressureAll = 0
            for (bloodPressure in freeFitBloodPressureList) {
                val tempSys = bloodPressure.systolicPressure
                val tempDia = bloodPressure.diastolicPressure
                SystolicPressureAll += tempSys
                DiastolicPressureAll += tempDia
            }
            // Truncated integer averages, for example diastolic 80, 85 and 86 give 251 / 3 = 83.
            val avgHigh = SystolicPressureAll / freeFitBloodPressureList.size
            val avgLow = DiastolicPressureAll / freeFitBloodPressureList.size
            viewBinding.tvAvgLowPressure.text =(avgLow.toString())
            viewBinding.tvHighPressure.text =(avgHigh.toString())
        }
    }


    /**
     * Builds systolic and diastolic bar sets with x equal to the list index. The diastolic entry
     * carries each x label as its data, and the axis formatter reads that label back by index. An
     * empty list clears the chart, which then shows the no_data text.
     */
    private fun setChartData(bloodPressureList: List<FreeFitBloodPressure>, showType: Int) {
        if (bloodPressureList.isNotEmpty()) {
            val systolicValue: MutableList<BarEntry> = ArrayList()
            val diastolicValue: MutableList<BarEntry> = ArrayList()
            val size = bloodPressureList.size
            for (i in 0 until size) {
                val bloodPressure = bloodPressureList[i]
                val diastolicPressure = bloodPressure.diastolicPressure
                val systolicPressure = bloodPressure.systolicPressure
                val diastolic = BarEntry(i.toFloat(), diastolicPressure.toFloat())
                val systolic = BarEntry(i.toFloat(), systolicPressure.toFloat())
                // Today labels are "HH:mm" times, week labels are weekday strings, and month
                // labels are the 1-based position, so entry 0 is "1". Only the diastolic entries
                // carry a label.
                when (showType) {
                    TYPE_TODAY -> {
                        diastolic.setData(
                            DateUtils.formatTime(bloodPressure.startTimeInMillis, "HH:mm")
                        )
                    }

                    TYPE_WEEK -> {
                        diastolic.setData(DateUtils.getDayOfWeekStr(bloodPressure.startTimeInMillis))
                    }

                    TYPE_MONTH -> {
                        diastolic.setData((i + 1).toString())
                    }
                }
                diastolicValue.add(diastolic)
                systolicValue.add(systolic)
            }
            val diaDataSet =
                BarDataSet(diastolicValue, resources.getString(R.string.diastolic_pressure))
            // Bar values are shown as whole numbers, so 120.0 is drawn as "120".
            diaDataSet.valueFormatter = object: ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    val n = value.toInt()
                    return n.toString()
                }
            }
            val sysDataSet =
                BarDataSet(systolicValue, resources.getString(R.string.systolic_pressure))
            sysDataSet.valueFormatter = object: ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    val n = value.toInt()
                    return n.toString()
                }
            }
            diaDataSet.color = resources.getColor(R.color.color_pressure_diastolic)

            sysDataSet.color = resources.getColor(R.color.color_pressure_systolic)
            val dataSets: MutableList<IBarDataSet> = ArrayList()
            // The systolic set is added first, so it comes first in the legend. Both sets share
            // the same x values.
            dataSets.add(sysDataSet)
            dataSets.add(diaDataSet)
            val data = BarData(dataSets)
            // With a bar width of 0.1 of an x unit, each bar is thin and the gaps between index
            // positions stay wide.
            data.barWidth = (0.1f)
            viewBinding.chart.setData(data)
            viewBinding.chart.getXAxis().valueFormatter = object: ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    // Returns an empty label for positions past the last entry; with 7 entries,
                    // the value 7 gives "".
                    if (value >= diastolicValue.size) {
                        return ""
                    }
                    val otherData = diastolicValue[value.toInt()].data
                    return otherData as String
                }
            }
            viewBinding.chart.invalidate()
        } else {
            viewBinding.chart.clear()
        }
    }

    override fun onWeekDataFail(throwable: Throwable) {
    }

    override fun onMonthDataFail(throwable: Throwable) {
    }

    override fun onWeekDataSuccess(freeFitBloodPressureList: List<FreeFitBloodPressure>) {
        // Stores the raw week, then builds seven day averages from DateUtils' day start times.
        // Days are matched by comparing "yyyy-MM-dd" strings, which scans all readings for each
        // day. Nothing is drawn here; the week chart appears when its tab is selected.
        weekList.clear()
        weekList.addAll(freeFitBloodPressureList)
        val dayOfWeekTimeInMillisFromLong =
            DateUtils.getDayOfWeekTimeInMillisFromLong(System.currentTimeMillis())
        for (i in 0..6) {
            val dayAverage = FreeFitBloodPressure()
            val dayStart = dayOfWeekTimeInMillisFromLong[i]
            dayAverage.startTimeInMillis = (dayStart)
            // dayStart is nullable, and the !! throws if DateUtils returns a null day start.
            val timeStr = DateUtils.formatTime(dayStart!!, "yyyy-MM-dd")
            val size = freeFitBloodPressureList.size
            var countNum = 0
            var countSys = 0
            var countDia = 0
            for (j in 0 until size) {
                val reading = freeFitBloodPressureList[j]
                val dia = reading.diastolicPressure
                val sys = reading.systolicPressure
                val tempTime = DateUtils.formatTime(reading.startTimeInMillis, "yyyy-MM-dd")
                if (timeStr == tempTime) {
                    countSys += sys
                    countDia += dia
                    countNum++
                }
            }
            // A day with no readings gets 0/0, so it keeps its x position as a zero bar. Readings
            // of 120/80 and 130/90 on one day give 125/85.
            if (countNum == 0) {
                dayAverage.systolicPressure = 0
                dayAverage.diastolicPressure = 0
            } else {
                dayAverage.systolicPressure = countSys / countNum
                dayAverage.diastolicPressure = countDia / countNum
            }
            transformWeekList.add(dayAverage)
        }
    }

    override fun onMonthDataSuccess(freeFitBloodPressureList: List<FreeFitBloodPressure>) {
        // Builds the per-day month averages in the same way as the week, for as many days as
        // DateUtils returns for the current month.
        monthList.clear()
        monthList.addAll(freeFitBloodPressureList)
        val dayOfMonthTimeInMillisFromLong =
            DateUtils.getDayOfMonthTimeInMillisFromLong(System.currentTimeMillis())
        val monthDayLen = dayOfMonthTimeInMillisFromLong.size
        for (i in 0 until monthDayLen) {
            val dayAverage = FreeFitBloodPressure()
            val dayStart = dayOfMonthTimeInMillisFromLong[i]
            dayAverage.startTimeInMillis = (dayStart)
            val timeStr = DateUtils.formatTime(dayStart!!, "yyyy-MM-dd")
            var size = freeFitBloodPressureList.size
            var countNum = 0
            var countSys = 0
            var countDia = 0
            for (j in 0 until size) {
                val reading = freeFitBloodPressureList[j]
                val dia = reading.diastolicPressure
                val sys = reading.systolicPressure
                val tempTime = DateUtils.formatTime(reading.startTimeInMillis, "yyyy-MM-dd")
                if (timeStr == tempTime) {
                    countSys += sys
                    countDia += dia
                    countNum++
                }
            }
            // Days without readings become 0/0 entries, so the month chart still has one bar
            // position per day.
            if (countNum == 0) {
                dayAverage.diastolicPressure = 0
                dayAverage.systolicPressure = 0
            } else {
                dayAverage.systolicPressure = countSys / countNum
                dayAverage.diastolicPressure = countDia / countNum
            }
            transformMonthList.add(dayAverage)
        }
        // Decides the blank view once, here, from whatever weekList holds when the month result
        // arrives; today's readings are not considered. The blank view is shown only when both
        // lists are empty.
        if (monthList.isNotEmpty() || weekList.isNotEmpty()) {
            viewBinding.llSportRecordBlank.visibility =View.GONE
            viewBinding.chart.visibility =View.VISIBLE
            viewBinding.tabLayout.visibility =View.VISIBLE
            viewBinding.mainViewpager.visibility =View.VISIBLE
            viewBinding.clMidHeartRate.visibility =View.VISIBLE
        } else {
            viewBinding.llSportRecordBlank.visibility =View.VISIBLE
            viewBinding.chart.visibility =View.GONE
            viewBinding.tabLayout.visibility =View.GONE
            viewBinding.mainViewpager.visibility =View.GONE
            viewBinding.clMidHeartRate.visibility =View.GONE
        }
    }

    override fun getYOffset(): Float {
        // Fixed y offset handed to ChartActivity.
        return -18f
    }
}
