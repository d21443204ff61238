/*
 * Shows a summary of today's sleep. initData asks the presenter for the day's sleep records, and
 * the results come back through onDaySleepData. showTodaySleepData then totals minutes per sleep
 * type, fills the text and progress views, and hands the same list to showChartData to build a
 * grouped bar chart. Every view access goes through the lateinit binding field, so getViewBinding
 * must have run before initView, initData or any callback. The toolbar closes the screen, and the
 * options menu opens the sleep record screen.
 */
package com.valrenor.freefit.module.record

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import androidx.viewbinding.ViewBinding
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityTodaySleepBinding
import com.valrenor.freefit.device.bean.FreeFitSleepBean
import com.valrenor.freefit.module.record.presenter.TodaySleepPresenter
import com.valrenor.freefit.module.record.view.TodaySleepView
import com.valrenor.freefit.utils.Utils
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import java.util.Calendar

/**
 * 今日睡眠
 */
class TodaySleepActivity : BaseActivity<TodaySleepView, TodaySleepPresenter, ViewBinding>(),
    TodaySleepView {
    /**
     * Assigned only in getViewBinding. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: ActivityTodaySleepBinding

    /**
     * Keeps the concrete binding type in the field so later code can reach typed views, but
     * returns it as the generic ViewBinding the base class declares.
     */
    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityTodaySleepBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): TodaySleepPresenter {
        return TodaySleepPresenter()
    }

    /**
     * Presenter success callback; the whole list drives both the summary views and the chart.
     */
    override fun onDaySleepData(list: List<FreeFitSleepBean>) {
        showTodaySleepData(list)
    }

    /**
     * Failures are ignored, so the views keep whatever they showed before.
     */
    override fun onDaySleepDataFail(throwable: Throwable) {}

    override fun initView() {
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
    }

    override fun initData() {
        // With the safe call, no query is made if the presenter is null. The current epoch millis
        // identify which day to load.
        mPresenter?.queryDaySleep(System.currentTimeMillis())
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.sta_sleep_record, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Only the sleep_record item opens RecordSleepActivity; every item, including that one, still
     * reaches super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.sleep_record) {
            RecordSleepActivity.newInstance(this)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Worked example: records (1,60), (2,120), (3,20) give deep 60, light 120 and awake 20
     * minutes. That makes sleep 180 and total 200, so the percents are 30, 60 and 10. Records
     * whose type is not 1, 2 or 3 add to no total.
     */
    private fun showTodaySleepData(freeFitSleepBeans: List<FreeFitSleepBean>) {
        Log.e("showTodaySleepData", freeFitSleepBeans.toString())
        var deepMinute = 0
        var lightMinute = 0
        var awakeMinute = 0
        for (freeFitSleepBean in freeFitSleepBeans) {
            val sleepType = freeFitSleepBean.sleepType
            val sleepTime = freeFitSleepBean.sleepTime
            // 1: 深睡, 2: 浅睡, 3: 清醒
            when (sleepType) {
                1 -> deepMinute += sleepTime
                2 -> lightMinute += sleepTime
                3 -> awakeMinute += sleepTime
            }
        }
        // Sleep time leaves out awake minutes; the total includes them.
        val sleepMinute = deepMinute + lightMinute
        val totalMinute = awakeMinute + deepMinute + lightMinute
        // On an empty list totalMinute is 0, so the divisor is 1.0 and each percent is 0.0, which
        // is passed to the progress views.
        val totalMinuteDouble = if (totalMinute == 0) 1.0 else totalMinute.toDouble()
        val deepPercent = deepMinute / totalMinuteDouble * 100
        val lightPercent = lightMinute / totalMinuteDouble * 100
        val awakePercent = awakeMinute / totalMinuteDouble * 100
        viewBinding.tvLightSleep.text = Utils.formatMinute(lightMinute)
        viewBinding.tvDeepSleep.text = Utils.formatMinute(deepMinute)
        viewBinding.tvWakeTime.text = Utils.formatMinute(awakeMinute)
        // The total goes to tvHighTemp and the asleep time to tvAvgTemp.
        viewBinding.tvHighTemp.text = Utils.formatMinute(totalMinute)
        viewBinding.tvAvgTemp.text = Utils.formatMinute(sleepMinute)
        viewBinding.hpvDeepSleep.endProgress = deepPercent.toFloat()
        viewBinding.hpvLightSleep.endProgress = lightPercent.toFloat()
        viewBinding.hpvSober.endProgress = awakePercent.toFloat()
        showChartData(freeFitSleepBeans)
    }

    /**
     * All chart and axis styling is applied before the empty check, so a null or empty list still
     * leaves a styled chart. clear() then makes it show the no-data text and colour set here.
     */
    private fun showChartData(sleeps: List<FreeFitSleepBean>?) {
        // mpandroid-chart
        viewBinding.chart.setDrawGridBackground(false)
        viewBinding.chart.setDrawBarShadow(false)
        viewBinding.chart.setDrawBorders(false)
        viewBinding.chart.isScaleYEnabled = false
        viewBinding.chart.setNoDataText(resources.getString(R.string.no_data))
        viewBinding.chart.setNoDataTextColor(resources.getColor(R.color.deep))
        viewBinding.chart.description.isEnabled = false
        val xAxis = viewBinding.chart.xAxis
        //设置x轴间隔
        xAxis.granularity = 1f
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = Color.WHITE
        val rightAxis = viewBinding.chart.axisRight
        //是否绘制右轴的数值
        rightAxis.setDrawLabels(false)
        rightAxis.isEnabled = false
        val yAxis: YAxis = viewBinding.chart.axisLeft
        yAxis.setDrawLabels(false)
        yAxis.isEnabled = false
        // Returning here skips the legend, data and formatters, so any earlier data is dropped by
        // clear().
        if (sleeps == null || sleeps.size == 0) {
            viewBinding.chart.clear()
            return
        }
        val legend = viewBinding.chart.legend
        legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        legend.textColor = Color.WHITE
        legend.form = Legend.LegendForm.CIRCLE
        //x轴数据
        val deepEntries: MutableList<BarEntry> = ArrayList()
        val lightEntries: MutableList<BarEntry> = ArrayList()
        val awakeEntries: MutableList<BarEntry> = ArrayList()
        // The x value is the record's position in the full list, so each record gets its own slot.
        // Each set holds entries only at the indices of its own type, which leaves gaps where
        // other types sit.
        for (i in sleeps.indices) {
            val sleep = sleeps[i]
            val type = sleep.sleepType
            val value = sleep.sleepTime
            when (type) {
                1 -> deepEntries.add(BarEntry(i.toFloat(), value.toFloat()))
                2 -> lightEntries.add(BarEntry(i.toFloat(), value.toFloat()))
                3 -> awakeEntries.add(BarEntry(i.toFloat(), value.toFloat()))
            }
        }
        //分别代表深睡，浅睡，清醒的BarDataSet
        val deepSet = BarDataSet(deepEntries, resources.getString(R.string.deep_sleep))
        val lightSet = BarDataSet(lightEntries, resources.getString(R.string.light_sleep))
        val awakeSet = BarDataSet(awakeEntries, resources.getString(R.string.awake))
        deepSet.color = Color.parseColor("#FF3C338E")
        setBarChartValue(deepSet)
        lightSet.color = Color.parseColor("#FF6DE3BC")
        setBarChartValue(lightSet)
        awakeSet.color = Color.parseColor("#FF4B94FF")
        setBarChartValue(lightSet)
        //将三个bar的集合放入一个dataSet的集合中
        val dataSets: MutableList<IBarDataSet> = ArrayList()
        dataSets.add(deepSet)
        dataSets.add(lightSet)
        dataSets.add(awakeSet)
        //全部放进去
        val barData = BarData(dataSets)
        //设置每个bar的宽度
        barData.barWidth = 0.1f
        viewBinding.chart.data = barData
        // This formatter is set on the whole BarData after the per-set ones, so every set shows
        // its values as truncated integers.
        viewBinding.chart.barData.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return value.toInt().toString()
            }

            override fun getAxisLabel(value: Float, axis: AxisBase): String {
                return super.getAxisLabel(value, axis)
            }
        })
        // x轴的标签，以时间显示的时候
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                val sleep = sleeps[value.toInt()]
                // The non-null assertion throws if a record has no start time.
                val currentTime = sleep.startTimeMillis!!
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = currentTime
                // Formats the start as hour:minute in the device's default time zone, for example
                // 23:40.
                return calendar[Calendar.HOUR_OF_DAY].toString() + ":" + calendar[Calendar.MINUTE]
            }
        }
        viewBinding.chart.barData.setValueTextColor(Color.WHITE)
        //设置能够适应所有的bar的宽度,即不出现特别宽的情况，居中处理，根据bar的数目
        viewBinding.chart.setFitBars(true)
        //绘制图形
        viewBinding.chart.invalidate()
    }

    /**
     * Sets a formatter on the given set that shows bar values as integers, truncating any
     * fraction.
     */
    private fun setBarChartValue(deepSet: BarDataSet) {
        deepSet.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return value.toInt().toString()
            }
        }
    }

    companion object {
        /**
         * Starts this screen from the given activity with no extras; the day shown is always the
         * current one.
         */
        @JvmStatic fun newInstance(activity: Activity) {
            activity.startActivity(Intent(activity, TodaySleepActivity::class.java))
        }
    }
}
