/*
 * Shows a heart-rate history screen with day, week and month tabs, each holding a chart fragment
 * that the activity passes to a ViewPager2. The activity also implements DataProvider: getLineData
 * serves the day view and getCandleStickData serves the week and month views. Both read heart
 * records stored for the address saved under the Hawk key "DEVICE". Both reset the shared min and
 * max fields and the summary labels before querying, then rebuild the range and average text from
 * those same fields. Tapping one of three article rows opens a web page in WebViewUtilActivity.
 */
package com.valrenor.freefit.module.zwsvibe.home.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.norrenex.data.CandleEntry
import com.norrenex.data.Entry
import com.norrenex.data.LineDataSet
import com.norrenex.utils.Fill
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityHeartRateHistoryBinding
import com.valrenor.freefit.db.manager.DBManager
import com.valrenor.freefit.device.bean.FreeFitHeartBean
import com.valrenor.freefit.module.me.user.WebViewUtilActivity
import com.valrenor.freefit.module.me.view.presenter.DialSetPresenter
import com.valrenor.freefit.module.me.view.presenter.DialSetView
import com.valrenor.freefit.module.me.watchFace.adapter.ViewPagerAdapter
import com.valrenor.freefit.module.zwsvibe.home.bean.ChartData
import com.valrenor.freefit.module.zwsvibe.home.fragment.CandleStickChartFragment
import com.valrenor.freefit.module.zwsvibe.home.fragment.LineChartFragment
import com.valrenor.freefit.module.zwsvibe.home.util.DataProvider
import com.valrenor.freefit.module.zwsvibe.home.util.DateUtils
import com.valrenor.greendao.dao.FreeFitHeartBeanDao
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.orhanobut.hawk.Hawk
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import kotlin.math.roundToInt

class HeartRateHistoryActivity : BaseActivity<DialSetView, DialSetPresenter, ViewBinding>(), DialSetView, View.OnClickListener, DataProvider {

    /**
     * Assigned only inside getViewBinding, so every other method that touches the views depends on
     * the base class having called it first.
     */
    private lateinit var viewBinding: ActivityHeartRateHistoryBinding
    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityHeartRateHistoryBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): DialSetPresenter {
        return DialSetPresenter()
    }

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity) {
            // Starts the screen with no extras, so nothing about the date or device is passed in;
            // both come from the calendar and from Hawk.
            val intent = Intent(activity, HeartRateHistoryActivity::class.java)
            activity.startActivity(intent)
        }

    }

    /**
     * Created in initData rather than initView, so they must not be touched before initData has
     * run.
     */
    private lateinit var dayFragment: LineChartFragment
    private lateinit var weekFragment: CandleStickChartFragment
    private lateinit var monthFragment: CandleStickChartFragment

    @SuppressLint("CutPasteId")
    override fun initView() {

        viewBinding.toolbar.setNavigationOnClickListener { finish() }

        // Calendar months are zero-based, hence plus(1); parts are not zero-padded, so month index
        // 2 and day 5 give "-3-5" rather than "-03-05".
        currDate =
            calendar[Calendar.YEAR].toString() + "-" + calendar[Calendar.MONTH].plus(1) + "-" + calendar[Calendar.DAY_OF_MONTH]

        viewBinding.heartRateArticleLl.setOnClickListener(this)
        viewBinding.heartRateAerobicFitnessLl.setOnClickListener(this)
        viewBinding.heartRateUnderstandingAerobicFitnessLl.setOnClickListener(this)
    }

    @Suppress("RemoveRedundantQualifierName")
    override fun initData() {
        // getDayResult attaches this unit to every entry, so it must be set before any fragment
        // asks for line data; reading it earlier would throw because it is lateinit.
        unit = getString(R.string.unit_bpm)
        val color = getColor(R.color.heart_rate_color)
        val charLineColorHeartRate = R.drawable.char_line_color_heart_rate
        val mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        // Each fragment gets a different FORMATTER value, and the DataProvider methods below
        // branch on such a value: DAY leads to line data, and any other value leads to candle
        // data.
        dayFragment = LineChartFragment.newInstance(
            unit, color, charLineColorHeartRate, Fill.FORMATTER.DAY, mode
        )
        weekFragment = CandleStickChartFragment.newInstance(
            unit, color, charLineColorHeartRate, Fill.FORMATTER.WEEK, mode
        )
        monthFragment = CandleStickChartFragment.newInstance(
            unit, color, charLineColorHeartRate, Fill.FORMATTER.MONTH, mode
        )

        val titles = listOf(
            getString(R.string.day), getString(R.string.week_1),
            getString(R.string.month)
        )
        // List order must match the titles order, because the mediator labels each tab by indexing
        // titles with the page position.
        val listFragments: MutableList<Fragment> =
            ArrayList()
        listFragments.add(dayFragment)
        listFragments.add(weekFragment)
        listFragments.add(monthFragment)
        val adapter = ViewPagerAdapter(
            this as androidx.fragment.app.FragmentActivity,
            listFragments
        )
        viewBinding.viewPager.adapter = adapter
        TabLayoutMediator(
            viewBinding.tab, viewBinding.viewPager
        ) { tab, position ->
            tab.text = titles[position]
            // Returning true marks the long press as handled, so no default long-press action runs
            // on the tab.
            tab.view.setOnLongClickListener { true }
        }.attach()
        // Swiping is turned off, so pages change only through the tab strip.
        viewBinding.viewPager.isUserInputEnabled = false
        viewBinding.tab.tabMode = TabLayout.MODE_FIXED
        viewBinding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        })
    }

    fun ViewPager2.disableScrollAnimation() {
        setCurrentItem(getCurrentItem(), false)
    }

    /**
     * Only DAY produces entries. Any other formatter, or a ParseException, falls through to the
     * null return.
     */
    override fun getLineData(dateString: String, formatter: Fill.FORMATTER): MutableList<Entry>? {
        try {
            when (formatter) {
                Fill.FORMATTER.DAY -> {
                    // 1000 and 0 are start values that the first reading always replaces. The
                    // labels go back to "--" with units hidden, so an empty query leaves
                    // placeholders showing.
                    min = 1000
                    max = 0
                    viewBinding.heartRateRangeValueTv.text = "--"
                    viewBinding.heartRateAverageValueTv.text = "--"
                    viewBinding.heartRateAverageValueUnitTv.visibility = View.GONE
                    viewBinding.heartRateRangeValueUnitTv.visibility = View.GONE

                    val mac: String = Hawk.get("DEVICE", "")
                    // The filters keep rows for this device and date that have a non-zero heart
                    // value and a DateStr of ten characters with dashes in the fifth and eighth
                    // places. Ascending time order keeps the points left to right.
                    val entitys: List<FreeFitHeartBean> = DBManager.mFreeFitHeartBeanManager
                        .queryBuilder.where(
                            FreeFitHeartBeanDao.Properties.Address.eq(mac),
                            FreeFitHeartBeanDao.Properties.DateStr.eq(dateString),
                            FreeFitHeartBeanDao.Properties.Heart.notEq(0),
                            FreeFitHeartBeanDao.Properties.DateStr.like("____-__-__")
                        ).orderAsc(FreeFitHeartBeanDao.Properties.TimeMillis).list()
                    // Runs before getDayResult so the labels and the min and max fields reflect
                    // the same list that is charted.
                    updateEntry(entitys)
                    return getDayResult(entitys)
                }

                else -> {}
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return null
    }

    override fun getCandleStickData(
        dateString: String,
        formatter: Fill.FORMATTER
    ): List<CandleEntry?>? {
        try {
            when (formatter) {

                // DAY is served by getLineData, so this branch returns null.
                Fill.FORMATTER.DAY -> {}

                else -> {
                    min = 1000
                    max = 0
                    viewBinding.heartRateRangeValueTv.text = "--"
                    viewBinding.heartRateAverageValueTv.text = "--"
                    viewBinding.heartRateAverageValueUnitTv.visibility = View.GONE
                    viewBinding.heartRateRangeValueUnitTv.visibility = View.GONE

                    // A malformed dateString throws ParseException, which is caught below and
                    // yields null. The day list is used twice: as the IN filter here and as the
                    // x-axis index source in getResult.
                    val sdf = SimpleDateFormat("yyyy-MM-dd")
                    val date = sdf.parse(dateString) ?: return null
                    val daysOfMonth: List<String> = DateUtils.getNumbers(date, sdf, formatter)
                    val mac: String = Hawk.get("DEVICE", "")
                    val result: List<FreeFitHeartBean> = DBManager.mFreeFitHeartBeanManager
                        .queryBuilder.where(
                            FreeFitHeartBeanDao.Properties.Address.eq(mac),
                            FreeFitHeartBeanDao.Properties.DateStr.`in`(daysOfMonth),
                            FreeFitHeartBeanDao.Properties.Heart.notEq(0),
                            FreeFitHeartBeanDao.Properties.DateStr.like("____-__-__")
                        ).orderAsc(FreeFitHeartBeanDao.Properties.DateStr).list()
                    // mutableMapOf keeps insertion order and rows arrive sorted by DateStr, so the
                    // map's days come out ascending.
                    val value = calculateDayChartDatas(result)
                    updateCandleEntry(value)
                    return getResult(
                        value,
                        daysOfMonth
                    )
                }
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Shared by both DataProvider paths. Each path resets them at its start and then widens them
     * while scanning its rows.
     */
    private var max = 0
    private var min = 1000
    private lateinit var unit: String

    /**
     * Example: readings 60, 72 and 90 give min 60, max 90 and total 222, so the labels show "60 -
     * 90" and 74. If every reading were 70, only "70" would appear. An empty list leaves the "--"
     * placeholders.
     */
    private fun updateEntry(result: List<FreeFitHeartBean>) {
        var total = 0f
        for (value in result) {

            val hr = value.heart

            if (max < hr) {
                max = hr
            }
            if (min > hr) {
                min = hr
            }

            total += hr.toFloat()
        }

        if (result.isNotEmpty()) {
            viewBinding.heartRateAverageValueUnitTv.visibility = View.VISIBLE
            viewBinding.heartRateRangeValueUnitTv.visibility = View.VISIBLE
            if (max != min) {
                viewBinding.heartRateRangeValueTv.text = "$min - $max"
            } else {
                viewBinding.heartRateRangeValueTv.text = max.toString()
            }
            viewBinding.heartRateAverageValueTv.text = (total / result.size).roundToInt().toString()
        }
    }

    /**
     * The x position comes from DateUtils.getIndexFromTime on the reading's "HH:mm" text, and the
     * same text becomes the entry label. An empty input returns an empty list, not null.
     */
    private fun getDayResult(result: List<FreeFitHeartBean>): MutableList<Entry>? {
        val chartDatas: MutableList<Entry> =
            ArrayList()
        for (value in result) {
            val entry: Entry = Entry(
                DateUtils.getIndexFromTime(
                    DateUtils.formatTime(
                        value.timeMillis, "HH:mm"
                    )
                ), value.heart.toFloat(), DateUtils.formatTime(
                    value.timeMillis, "HH:mm"
                ), unit
            )
            chartDatas.add(entry)
        }
        return chartDatas
    }

    private var currDate: String? = null
    private val calendar = Calendar.getInstance()

    /**
     * Groups by a day key formatted from timeMillis rather than from DateStr. Arguments run total,
     * count, max, min, so readings 70 then 80 on one day end as ChartData(150, 2, 80, 70).
     */
    private fun calculateDayChartDatas(
        result: List<FreeFitHeartBean>
    ): Map<String, ChartData> {
        val chartDataMap: MutableMap<String, ChartData> =
            mutableMapOf()
        for (entity in result) {
            val date = DateUtils.formatTime(
                entity.timeMillis, "yyyy-MM-dd"
            )
            val value = entity.heart.toFloat()
            val existingData: ChartData? = chartDataMap[date]
            chartDataMap[date] =
                if (existingData == null) {
                    ChartData(value, 1, value, value)
                } else {
                    ChartData(
                        existingData.total + value, existingData.count + 1, kotlin.math.max(
                            existingData.max, value
                        ), kotlin.math.min(
                            existingData.min, value
                        )
                    )
                }
        }
        return chartDataMap
    }

    /**
     * x is the key's position in daysOfMonth, so a key missing from that list gets -1. Open and
     * close repeat high and low, making each candle span the day's min to max. The label is the
     * key rewritten as MM/dd, or the raw key if parsing returns null.
     */
    private fun getResult(
        result: Map<String, ChartData>, daysOfMonth: List<String>
    ): List<CandleEntry?>? {
        val entries: MutableList<CandleEntry> =
            ArrayList()
        result.entries.forEachIndexed { _, entry ->
            val date = entry.key
            val high = entry.value.max
            val low = entry.value.min
            val reformattedDate = SimpleDateFormat("yyyy-MM-dd").parse(date)
                ?.let { SimpleDateFormat("MM/dd").format(it) }

            entries.add(CandleEntry(
                daysOfMonth.indexOf(date).toFloat(),
                high,
                low,
                high,
                low,
                reformattedDate ?: date
            ))
        }
        return entries
    }

    /**
     * The average is weighted by reading count rather than by day. For example, totals 150 over 2
     * readings and 90 over 1 give 240 / 3 = 80, where averaging the daily means 75 and 90 would
     * give 82.5.
     */
    private fun updateCandleEntry(result: Map<String, ChartData>) {
        var allTotal = 0f
        var allCount = 0
        // The local max and min shadow the fields, hence the qualified this@ references. The Float
        // extremes are cut to Int when stored.
        result.forEach { (_, data) ->
            val max = data.max
            val min = data.min
            if (this@HeartRateHistoryActivity.max < max) {
                this@HeartRateHistoryActivity.max = max.toInt()
            }
            if (this@HeartRateHistoryActivity.min > min) {
                this@HeartRateHistoryActivity.min = min.toInt()
            }
            allTotal += data.total
            allCount += data.count
        }

        if (result.isNotEmpty()) {
            viewBinding.heartRateAverageValueUnitTv.visibility = View.VISIBLE
            viewBinding.heartRateRangeValueUnitTv.visibility = View.VISIBLE
            if (max != min) {
                viewBinding.heartRateRangeValueTv.text = "$min - $max"
            } else {
                viewBinding.heartRateRangeValueTv.text = max.toString()
            }
            viewBinding.heartRateAverageValueTv.text =
                (allTotal / allCount).roundToInt().toString()
        }
    }

    /**
     * with(v) makes the clicked view the receiver, and its id picks the article. The app_language
     * string is appended as the lang query parameter.
     */
    override fun onClick(v: View?) {
        with(v) {
            val language = getString(R.string.app_language)
            val url = when (this?.id) {
                R.id.heart_rate_article_ll -> {
                    "https://static.content.example/oss/html/old/article/heartRate/index.html?lang=$language"
                }

                R.id.heart_rate_aerobic_fitness_ll -> {
                    "http://static.content.example/oss/html/old/article/aerobicFitness/low_meaning.html?lang=$language"
                }

                R.id.heart_rate_understanding_aerobic_fitness_ll -> {
                    "https://static.content.example/oss/html/old/article/aerobicFitness/index.html?lang=$language"
                }

                else -> {
                    ""
                }
            }
            WebViewUtilActivity.newInstance(this@HeartRateHistoryActivity, url, "")
        }
    }

}
