/*
 * Shows a person's blood-oxygen history as a day line chart and as week and month candlestick
 * charts, in three pager tabs, and fills in the range and average readings above the charts. The
 * activity acts as the DataProvider: getLineData and getCandleStickData query stored readings for
 * the address saved under the "DEVICE" key and turn them into chart entries. Each query first
 * resets the shared max and min fields and the summary views. The update methods then recompute
 * the summary from the rows the query returned. Tapping the levels row opens an article in a web
 * view.
 */
package com.valrenor.freefit.module.zwsvibe.home.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.norrenex.data.CandleEntry
import com.norrenex.data.Entry
import com.norrenex.data.LineDataSet
import com.norrenex.utils.Fill
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityBloodOxygenHistoryBinding
import com.valrenor.freefit.db.manager.DBManager
import com.valrenor.freefit.device.bean.FreeFitBloodOxygenBean
import com.valrenor.freefit.module.me.user.WebViewUtilActivity
import com.valrenor.freefit.module.me.view.presenter.DialSetPresenter
import com.valrenor.freefit.module.me.view.presenter.DialSetView
import com.valrenor.freefit.module.me.watchFace.adapter.ViewPagerAdapter
import com.valrenor.freefit.module.zwsvibe.home.bean.ChartData
import com.valrenor.freefit.module.zwsvibe.home.fragment.CandleStickChartFragment
import com.valrenor.freefit.module.zwsvibe.home.fragment.LineChartFragment
import com.valrenor.freefit.module.zwsvibe.home.util.DataProvider
import com.valrenor.freefit.module.zwsvibe.home.util.DateUtils
import com.valrenor.greendao.dao.FreeFitBloodOxygenBeanDao
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.orhanobut.hawk.Hawk
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.math.roundToInt

class BloodOxygenHistoryActivity : BaseActivity<DialSetView, DialSetPresenter, ViewBinding>(), DialSetView,
    View.OnClickListener,DataProvider {

    /**
     * Running highest reading for the current query; 0 is below any stored value because rows with
     * a reading of 0 are filtered out.
     */
    private  var max = 0
    /**
     * Running lowest reading; 1000 acts as a ceiling that the first real reading always replaces.
     */
    private  var min = 1000
    private  var currDate: String? = null
    /**
     * Fragments are created in initData, so they must not be touched before it runs.
     */
    private lateinit var dayFragment: LineChartFragment
    private lateinit var weekFragment: CandleStickChartFragment
    private lateinit var monthFragment: CandleStickChartFragment
    private lateinit var activityBinding:ActivityBloodOxygenHistoryBinding



    /**
     * Inflating also stores the binding in activityBinding, which initView and the data methods
     * depend on, so this must run before either of them.
     */
    override fun getViewBinding(): ViewBinding =
        ActivityBloodOxygenHistoryBinding.inflate(layoutInflater).apply { activityBinding = this }

    /**
     * Captured when the activity is constructed, so currDate reflects that moment rather than when
     * the view is shown.
     */
    private val calendar = Calendar.getInstance()


    override fun createPresenter() =
        DialSetPresenter()

    override fun initView() {
        activityBinding.apply {
            toolbar.setNavigationOnClickListener {
                finish()
            }

            // Calendar.MONTH is zero-based, hence the +1; parts are not zero-padded, so the third
            // of a month is written as -3 rather than -03.
            currDate = "${calendar[Calendar.YEAR]}-${calendar[Calendar.MONTH] + 1}-${calendar[Calendar.DAY_OF_MONTH]}"
            bloodOxygenLevelsLl.setOnClickListener(this@BloodOxygenHistoryActivity)
        }
    }

    private lateinit var unit: String
    override fun initData() {
        // unit is read later by getDayResult, so initData must run before any line data is
        // requested.
        unit = getString(R.string.unit_blood_oxygen)
        val color = getColor(R.color.blood_oxygen_color)
        val charLineColor = R.drawable.char_line_color_blood_oxygen

        dayFragment = LineChartFragment.newInstance(unit,color,charLineColor,  Fill.FORMATTER.DAY,LineDataSet.Mode.HORIZONTAL_BEZIER)
        weekFragment = CandleStickChartFragment.newInstance(unit,color,charLineColor, Fill.FORMATTER.WEEK,LineDataSet.Mode.HORIZONTAL_BEZIER)
        monthFragment =
            CandleStickChartFragment.newInstance(unit,color,charLineColor, Fill.FORMATTER.MONTH,LineDataSet.Mode.HORIZONTAL_BEZIER)
        val tabTitles = ArrayList<String>()
        tabTitles.add(getString(R.string.day))
        tabTitles.add(getString(R.string.week_1))
        tabTitles.add(getString(R.string.month))
        // Order must match tabTitles: position 0 is day, 1 is week, 2 is month.
        val fragments = arrayListOf<Fragment>(dayFragment,weekFragment,monthFragment)

        val viewPagerAdapter = ViewPagerAdapter(this, fragments)
        activityBinding.apply {
            viewPager.adapter = viewPagerAdapter
            TabLayoutMediator(tab, viewPager) { tab, position ->
                tab.text = tabTitles[position]
                // Returning true consumes long presses on each tab so they trigger nothing
                // further.
                tab.view.setOnLongClickListener { true }
            }.attach()

            // Swiping is off, so pages change only through tab taps.
            viewPager.isUserInputEnabled = false
            tab.tabMode = TabLayout.MODE_FIXED
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                }
            })
        }
    }

    /**
     * 不带平滑滚动地重新定位到当前页
     */
    fun ViewPager2.disableScrollAnimation() {
        // Passing false for smoothScroll jumps to the current item without animating.
        this.setCurrentItem(currentItem, false)
    }



    //按日期转换数据
    override fun getLineData(dateString: String, formatter: Fill.FORMATTER): List<Entry>? {
        try {
            // Only the day formatter is handled here; any other formatter falls through and
            // returns null.
            if (formatter == Fill.FORMATTER.DAY) {
                    // 按天过滤
                    max = 0
                    min = 1000
                     // Summary views are cleared before querying so an empty result leaves them
                     // showing "--" with hidden units.
                     activityBinding.bloodOxygenRangeValueTv.text = "--"
                     activityBinding.bloodOxygenAverageValueTv.text = "--"
                     activityBinding.bloodOxygenRangeValueUnitTv.visibility = View.GONE
                     activityBinding.bloodOxygenAverageValueUnitTv.visibility = View.GONE
                    val address: String = Hawk.get("DEVICE", "")
                    val result = DBManager.mFreeFitBloodOxygenManager.getQueryBuilder()
                        .where(
                            FreeFitBloodOxygenBeanDao.Properties.Address.eq(address),
                            FreeFitBloodOxygenBeanDao.Properties.DateStr.eq(dateString),
                            FreeFitBloodOxygenBeanDao.Properties.BloodOxygen.notEq(0),
                            FreeFitBloodOxygenBeanDao.Properties.DateStr.like("____-__-__")
                        )
                        .orderAsc(FreeFitBloodOxygenBeanDao.Properties.StartTimeInMillis)
                        .list()
                    updateEntry(result)
                    return getDayResult(result)
            }

        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return null
    }

    override fun getCandleStickData(dateString: String, formatter: Fill.FORMATTER): List<CandleEntry>? {
        try {
            // Week and month share this path; DateUtils.getNumbers supplies the list of date
            // strings covered by the chosen period.
            if (formatter != Fill.FORMATTER.DAY) {
                    // 按周和按月过滤
                    max = 0
                    min = 1000
                     activityBinding.bloodOxygenRangeValueTv.text = "--"
                     activityBinding.bloodOxygenAverageValueTv.text = "--"
                     activityBinding.bloodOxygenRangeValueUnitTv.visibility = View.GONE
                     activityBinding.bloodOxygenAverageValueUnitTv.visibility = View.GONE
                    // 使用 SimpleDateFormat 解析字符串
                    val sdf = SimpleDateFormat("yyyy-MM-dd")
                    // A string that does not match yyyy-MM-dd throws ParseException, which the
                    // catch below turns into a null result.
                    val date= sdf.parse(dateString)
                    if(date!=null) {
                        val numbers = DateUtils.getNumbers(date, sdf, formatter)
                        val address: String = Hawk.get("DEVICE", "")
                        val  result = DBManager.mFreeFitBloodOxygenManager.getQueryBuilder()
                            .where(
                                FreeFitBloodOxygenBeanDao.Properties.Address.eq(address),
                                FreeFitBloodOxygenBeanDao.Properties.DateStr.`in`(numbers),
                                FreeFitBloodOxygenBeanDao.Properties.BloodOxygen.notEq(0),
                                FreeFitBloodOxygenBeanDao.Properties.DateStr.like("____-__-__")
                            )
                            .orderAsc(
                                FreeFitBloodOxygenBeanDao.Properties.DateStr
                            )
                            .list()
                        // Rows are grouped per day before both the summary and the candles are
                        // built, so both use the same aggregates.
                        val chartDatas = calculateDayChartDatas(result)
                        updateCandleEntry(chartDatas)
                    return getResult(chartDatas,numbers)
                    }
            }

        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return null
    }

    @SuppressLint("SetTextI18n")
    private fun updateEntry(result: List<FreeFitBloodOxygenBean>) {
        // Example: readings 95, 97 and 96 give min 95, max 97, range text "95 - 97" and average
        // 288 / 3 = 96.
        var total = 0F
        result.forEach { entity ->
            val bloodOxygen = entity.bloodOxygen
            if (max < bloodOxygen) max = bloodOxygen
            if (min > bloodOxygen) min = bloodOxygen
            total += bloodOxygen
        }
        // With no rows, the "--" placeholders set by the caller stay in place and no division by
        // zero is attempted.
        if (result.isNotEmpty()) {

            activityBinding.apply {
                bloodOxygenRangeValueUnitTv.visibility = View.VISIBLE
                bloodOxygenAverageValueUnitTv.visibility = View.VISIBLE
                // When every reading is equal, a single value is shown instead of a range like "96
                // - 96".
                if (max != min) {
                    bloodOxygenRangeValueTv.text = "$min - $max"
                } else {
                    bloodOxygenRangeValueTv.text = "$max"
                }
                bloodOxygenAverageValueTv.text = "${((total / result.size).roundToInt())}"
            }
        }
    }

    /**
     * Entries keep the query's ascending start-time order; the x position comes from the HH:mm
     * label via DateUtils.getIndexFromTime.
     */
    private fun getDayResult(entitys: List<FreeFitBloodOxygenBean>): List<Entry> {
        val result: MutableList<Entry> = ArrayList()
        entitys.forEach { entity ->
            val bloodOxygen = entity.bloodOxygen.toFloat()
            val timeString = DateUtils.formatTime(entity.startTimeInMillis, "HH:mm")
            val index = DateUtils.getIndexFromTime(timeString)
            result.add(Entry(index, bloodOxygen, timeString, unit))
        }
        return result
    }


    /**
     * Readings are bucketed by the calendar day of their start time, and the LinkedHashMap keeps
     * days in the order they were first seen.
     */
    private fun calculateDayChartDatas(
        entityList: List<FreeFitBloodOxygenBean>
    ): Map<String, ChartData> {
        val map = LinkedHashMap<String, ChartData>()
        entityList.forEach { entity ->
            val date = DateUtils.formatTime(entity.startTimeInMillis,"yyyy-MM-dd")

            val bloodOxygen = entity.bloodOxygen.toFloat()
            var chartData = map[date]

            if (chartData == null) {
                // Example: a day with readings 94 then 98 becomes ChartData(94, 1, 94, 94) and
                // then ChartData(192, 2, 98, 94).
                chartData = ChartData(bloodOxygen, 1, bloodOxygen, bloodOxygen)
            } else {
                chartData = ChartData(
                    chartData.total + bloodOxygen,
                    chartData.count + 1,
                    if (chartData.max > bloodOxygen) chartData.max else bloodOxygen,
                    if (chartData.min < bloodOxygen) chartData.min else bloodOxygen
                )
            }
            map[date] = chartData
        }

        return map
    }


    @SuppressLint("SetTextI18n")
    private fun updateCandleEntry(result: Map<String, ChartData>) {
        var total = 0F
        var count = 0
        // Max and min are truncated to Int because the shared fields are integers.
        result.forEach { (k, chartData) ->
            if (max < chartData.max) {
                max = chartData.max.toInt()
            }
            if (min > chartData.min) {
                min = chartData.min.toInt()
            }

            total += chartData.total
            count += chartData.count
        }
        if (result.isNotEmpty()) {
            activityBinding.apply {
                bloodOxygenRangeValueUnitTv.visibility = View.VISIBLE
                bloodOxygenAverageValueUnitTv.visibility = View.VISIBLE
                if (max != min) {
                    bloodOxygenRangeValueTv.text = "$min - $max"
                } else {
                    bloodOxygenRangeValueTv.text = "$max"
                }
                // The average is weighted by reading count, not by day. Example: a day with total
                // 192 over 2 readings and a day with total 97 over 1 reading give 289 / 3, which
                // rounds to 96.
                bloodOxygenAverageValueTv.text = "${(total / count).roundToInt()}"
            }

        }
    }


    @Throws(ParseException::class)
    private fun getResult(
        entitys: Map<String, ChartData>,
        daysOfMonth: List<String>
    ): List<CandleEntry> {
        val result = ArrayList<CandleEntry>()
        // Each candle sits at the index of its day within the period's list of date strings. A day
        // missing from that list would get index -1.
        entitys.forEach { (key, chartData) ->
            val max = chartData.max
            val min = chartData.min
            val date = SimpleDateFormat("yyyy-MM-dd").parse(key)
            // The label is shown as MM/dd; the raw key is used only if parsing yields null.
            val dayFormat = date?.let { SimpleDateFormat("MM/dd").format(date) }

            // Open and close are set to the day's max and min, so each candle body spans the full
            // range of that day's readings.
            result.add(
                CandleEntry(
                    daysOfMonth.indexOf(key).toFloat(),
                    max, min,
                    max, min,
                    dayFormat ?: key
                )
            )
        }
        return result
    }



    override fun onClick(v: View?) {
        val lang = getString(R.string.app_language)
        var url = ""
        // Only the levels row sets a URL; the language string is appended as a query parameter so
        // the article matches the app language.
        when (v?.id) {
            R.id.blood_oxygen_levels_ll -> {
                url = "https://static.vendor.example/oss/html/old/article/bloodOxygen/index.html?lang=$lang"
            }
        }
        WebViewUtilActivity.newInstance(this, url, "")
    }

    companion object {
        /**
         * Lets callers open this screen with just a launching Activity, without building the
         * Intent themselves.
         */
        @JvmStatic
        fun newInstance(activity: Activity) {
            val intent = Intent(activity, BloodOxygenHistoryActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
