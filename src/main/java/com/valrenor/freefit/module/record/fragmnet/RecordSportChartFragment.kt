/*
 * Shows one recorded workout's heart rate as summary figures, a line chart and a pie chart. The
 * record comes from the fragment arguments. initView first styles the line chart. It then fills
 * the high/average/low figures and plots heart rate against elapsed minutes. When every sample has
 * a timestamp, it also sorts the time between samples into five intensity zones, with thresholds
 * taken from the age stored in Hawk. The pie styling is applied last, and it runs even when no
 * zone data was set.
 */
package com.valrenor.freefit.module.record.fragmnet

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseFragment
import com.valrenor.freefit.databinding.FragmentRecordSportChartBinding
import com.valrenor.freefit.device.bean.FreeFitSportRecord
import com.valrenor.freefit.module.record.presenter.RecordSportChartPresenter
import com.valrenor.freefit.module.record.presenter.RecordSportChartView
import com.elvishew.xlog.XLog
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.utils.MPPointF
import com.orhanobut.hawk.Hawk
import java.util.Arrays

/**
 * The fragment implements RecordSportChartView itself, so the presenter returned by
 * createPresenter reports back to this instance.
 */
class RecordSportChartFragment() : BaseFragment<RecordSportChartView, RecordSportChartPresenter, ViewBinding>(),
    RecordSportChartView {

    // The record rides in the arguments, which the system hands back to the fragment it recreates
    // after a rotation or a process death through the no-argument constructor.
    constructor(freeFitSportRecord: FreeFitSportRecord) : this() {
        arguments = Bundle().apply { putParcelable("freeFitSportRecord", freeFitSportRecord) }
    }

    /**
     * The record is re-read from the arguments on every access. requireArguments() throws if the
     * fragment was built without arguments, and !! throws if the key is absent.
     */
    val freeFitSportRecord: FreeFitSportRecord
        get() = requireArguments().getParcelable("freeFitSportRecord")!!

    /**
     * Assigned only in getViewBinding; every chart and text method below reads it, so they must
     * not run before inflation.
     */
    private lateinit var viewBinding: FragmentRecordSportChartBinding

    // 运动心率区间
    private val parties = arrayOf<String?>(
        context?.getString(R.string.limit), context?.getString(R.string.anaerobic_endurance),
        context?.getString(R.string.aerobic_endurance), context?.getString(R.string.fat_burning),
        context?.getString(R.string.warm_up),
    )

    private var xString = "-1"

    /**
     * The binding is kept in the typed field so the later methods can reach the chart and TextView
     * members without casting the returned base type.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        viewBinding = FragmentRecordSportChartBinding.inflate(inflater, container, false)
        return viewBinding
    }

    override fun createPresenter(): RecordSportChartPresenter {
        return RecordSportChartPresenter()
    }

    /**
     * The order matters: the line chart is styled before its data is set. The zone pie is only
     * computed when both lists have the same length, because the early return also skips
     * setPieChart. With an empty heart rate list, only the two styling calls run.
     */
    override fun initView(view: View) {
        val heartLineChart = viewBinding.heartLineChart
        val pieChartSportDetail = viewBinding.pieChartSportDetail
        setLineChart(heartLineChart)
        if (!freeFitSportRecord.heartRateList.isNullOrEmpty()) {
            setMidViewData(freeFitSportRecord.heartRateList)
            setHeartLineChartData(
                freeFitSportRecord.heartRateList,
                freeFitSportRecord.heartRateTimeList
            )
            if (freeFitSportRecord.heartRateTimeList.size != freeFitSportRecord.heartRateList.size) return
            setData(freeFitSportRecord.heartRateList.size, 20f)
        }
        setPieChart(pieChartSportDetail)
    }

    override fun requestData() {

    }

    @SuppressLint("DefaultLocale", "StringFormatMatches", "SetTextI18n")
    private fun setMidViewData(list: List<String?>) {
        println("chong---------list==" + Arrays.toString(list.toTypedArray()))
        var highHearRate = 0
        var lowHearRate = 10000000
        var avg = 0
        try {
            for (bean: String? in list) {
                if (bean!!.toInt() > highHearRate) {
                    highHearRate = bean.toInt()
                }
                if (bean.toInt() < lowHearRate) {
                    lowHearRate = bean.toInt()
                }
                avg += bean.toInt()
            }
        } catch (e: Exception) {
            e.printStackTrace();
        }
        // Integer division truncates; for example, samples 90, 101 and 110 sum to 301, so the
        // average shows 100. The list is non-empty here because initView checks it first.
        avg /= list.size

        viewBinding.tvHighHeartRate.text = highHearRate.toString()
        viewBinding.tvAvgHeartRate.text = avg.toString()
        viewBinding.tvLowHearRate.text = lowHearRate.toString()
    }


    @SuppressLint("SetTextI18n")
    private fun setPieChart(mChart: PieChart) {
        mChart.setUsePercentValues(false)
        mChart.description.isEnabled = false
        mChart.setExtraOffsets(0f, 0f, 0f, 0f)
        mChart.dragDecelerationFrictionCoef = 0.95f
        mChart.rotationAngle = 0f
        mChart.isRotationEnabled = false
        mChart.isHighlightPerTapEnabled = false
        //设置饼状图文字不显示
        mChart.setDrawEntryLabels(false)
        // 设置饼状图中间变成空心图
        mChart.isDrawHoleEnabled = true
        // Hole and circle radii are percentages of the pie radius.
        mChart.holeRadius = 50f
        mChart.setTransparentCircleRadius(31f)
        mChart.setTransparentCircleColor(Color.BLACK)
        mChart.setTransparentCircleAlpha(50)
        // 饼状图中间文字
        mChart.setHoleColor(Color.WHITE)
        mChart.setDrawCenterText(false)

        // 设置饼状图显示控件不显示
        mChart.legend.isEnabled = false
    }

    /**
     * 开启线图
     */
    private fun setLineChart(chart: LineChart) {
        // Only the X axis zooms, so a long workout can be stretched horizontally while the heart
        // rate scale stays fixed.
        chart.setExtraOffsets(0f, 10f, 0f, 10f)
        // disable grid background
        chart.setDrawGridBackground(false)
        chart.setDrawBorders(false)
        // enable scaling and dragging
        chart.setScaleYEnabled(false) // 禁止上下滑动
        chart.setScaleXEnabled(true) // 左右滑动
        chart.isDragEnabled = true
        chart.isHighlightPerTapEnabled = false
        chart.isHighlightPerDragEnabled = false
        chart.description.isEnabled = false
        // no data text
        chart.setNoDataText(resources.getString(R.string.no_data))
        chart.setNoDataTextColor(resources.getColor(R.color.deep))
        // 改变底部的字体样式
        val xAxis = chart.xAxis
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(true)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = Color.BLACK
        xAxis.granularity = 1f //间距点
        val rightYAxis = chart.axisRight
        // 设置y轴右边不显示
        rightYAxis.setDrawLabels(false)
        //不显示y轴右侧的值
        rightYAxis.isEnabled = false

        // 设置y轴左边,覆盖上面
        val leftYAxis = chart.axisLeft
        leftYAxis.spaceTop = 15f
        leftYAxis.setDrawGridLines(true)
        leftYAxis.setDrawLabels(true)
        leftYAxis.isEnabled = true
        // Pinning the minimum at 0 keeps a zero baseline, so rates are not exaggerated by an
        // auto-scaled axis.
        leftYAxis.axisMinimum = 0f
        leftYAxis.setDrawAxisLine(true)

        val legend = chart.legend
        legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        legend.textColor = Color.WHITE
        legend.form = Legend.LegendForm.CIRCLE
        legend.isEnabled = false
    }

    /**
     * 开启折线图
     *
     * @param heartRateList
     * @param heartRateTimeList
     */
    private fun setHeartLineChartData(heartRateList: List<String?>, heartRateTimeList: List<String?>) {
        // Points are added only when the two lists have equal length. Otherwise the data set is
        // empty and the chart shows the no-data text.
        val values = ArrayList<Entry>()
        for (i in heartRateList.indices) {
            val value = heartRateList[i]
            if (heartRateList.size == heartRateTimeList.size) {
                val time = heartRateTimeList[i]
                // 横坐标为分钟，保留小数
                val xSeconds = time!!.toLong() / 1000
                val x = xSeconds.toFloat()
                values.add(Entry(x / 60, value!!.toFloat()))
            }
        }

        // create a dataset and give it a type
        val set1 = LineDataSet(values, "line_one")
        set1.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        set1.color = resources.getColor(R.color.color_heart_line) // 折线条的颜色
        // 设置下方填充，变成折线统计图的颜色,需要设置填充色
        set1.setDrawFilled(true)
        // 设置渐变色
        val drawable = resources.getDrawable(R.drawable.fade_heart_fill)
        set1.fillDrawable = drawable
        set1.setDrawCircles(false) // 不显示圆点
        set1.setCircleColor(Color.parseColor("#FF4081")) // 值的标注点颜色
        set1.setDrawHorizontalHighlightIndicator(true) // 圆点点击的位置显示出线
        set1.setDrawValues(false)
        set1.valueFormatter = object : ValueFormatter() {
            @SuppressLint("DefaultLocale")
            override fun getFormattedValue(value: Float): String {
                return value.toInt().toString()
            }
        }

        // create a data object with the data sets
        val data = LineData()
        data.addDataSet(set1)

        // 设置与X轴相关设置
        val xAxis = viewBinding.heartLineChart.xAxis
        xAxis.isEnabled = true
        xAxis.axisMinimum = 0f
        // The axis ends one whole minute past the last timestamp's truncated minute. For example,
        // 185000 ms gives 3 minutes, so the maximum is 4. An empty time list gives 1.
        xAxis.axisMaximum =
            ((heartRateTimeList.lastOrNull()?.toLong() ?: 0L) / 1000 / 60).toInt() + 1f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.granularity = 1f
        xAxis.spaceMin = 1.0f * 60000

        // set data
        viewBinding.heartLineChart.data = data
        viewBinding.heartLineChart.invalidate()
    }

    /**
     * count is the number of heart rate samples, and initView guarantees the time list has the
     * same length. range is not read.
     */
    private fun setData(count: Int, range: Float) {
        val entries = java.util.ArrayList<PieEntry>()
        // An unset age defaults to 0, which gives a maximum rate of 220.
        val age = Hawk.get("age", 0)

        // Thresholds are fractions of 220 minus age, truncated when compared. For age 30 the base
        // is 190, so the bounds are 171, 152, 133 and 114.
        val limit = (220 - age) * 0.9 //极限
        val anaerobicEndurance = (220 - age) * 0.8 //无氧耐力
        val aerobicEndurance = (220 - age) * 0.7 //有氧耐力
        val greaseBurning = (220 - age) * 0.6 //燃脂
        var limitTime = 0L
        var anaerobicEnduranceTime = 0L
        var aerobicEnduranceTime = 0L
        var greaseBurningTime = 0L
        var warmUpTime = 0L

        // Each sample is credited with the time since the previous sample, and that time goes to
        // the zone of the current sample's rate.
        for (i in 0 until count) {
            val curTime = getSportTypeTime(i)
            XLog.e("RecordSportChartFragment curTime $curTime")
            val value = freeFitSportRecord.heartRateList[i].toInt()
            XLog.e("心率值：" + 0)
            val left = freeFitSportRecord.heartRateList[i].toInt()
            // The branches are tested top-down, so a value equal to a shared bound goes to the
            // higher zone. For age 30, a rate of 171 counts as limit and 152 as anaerobic.
            // Anything that matches no range, such as 100, falls to warm-up.
            if (left >= limit.toInt() && left < 221) {// 极限
                limitTime += curTime
                XLog.e("RecordSportChartFragment limitTime $limitTime")

            } else if (left in anaerobicEndurance.toInt()..limit.toInt()) {//无氧耐力
                anaerobicEnduranceTime += curTime
                XLog.e("RecordSportChartFragment anaerobicEnduranceTime $anaerobicEnduranceTime")

            } else if (left in aerobicEndurance.toInt()..anaerobicEndurance.toInt()) { // 有氧耐力
                aerobicEnduranceTime += curTime
                XLog.e("RecordSportChartFragment aerobicEnduranceTime $aerobicEnduranceTime")

            } else if (left in greaseBurning.toInt()..aerobicEndurance.toInt()) { // 燃脂心率区间
                greaseBurningTime += curTime
                XLog.e("RecordSportChartFragment greaseBurningTime $greaseBurningTime")
            } else { //热身
                warmUpTime += curTime
                XLog.e("RecordSportChartFragment warmUpTime $warmUpTime")
            }
        }
        val colors = java.util.ArrayList<Int>()
        // The sum of all zone times is the denominator for the pie shares. It equals the sum of
        // all intervals, which is the last timestamp, because the first interval is the first
        // timestamp itself.
        val allTime: Float =
            limitTime.toFloat() + anaerobicEnduranceTime.toFloat() + aerobicEnduranceTime.toFloat() +
                    greaseBurningTime.toFloat() + warmUpTime.toFloat()

        // 填充饼状图数据,换算
        if (limitTime != 0L) {
            // Time is shown in whole minutes by truncation; for example, 150000 ms shows as 2.
            viewBinding.tvLimitTime.text =
                (limitTime / 1000 / 60).toInt()
                    .toString() + context?.resources?.getString(R.string.minute_1)
            // The Long divided by the Float total yields a Float percentage. For example, 60000 of
            // 240000 ms gives 25. The label comes from parties, whose index order matches the zone
            // order here.
            entries.add(PieEntry((limitTime / allTime) * 100, parties[0]))
            colors.add(Color.parseColor("#F45E68"))
        } else {
            viewBinding.tvLimitTime.text =
                "0" + context?.resources?.getString(R.string.minute_1)
        }

        if (anaerobicEnduranceTime != 0L) {
            viewBinding.tvAnaerobicEnduranceTime.text =
                (anaerobicEnduranceTime / 1000 / 60).toInt()
                    .toString() + context?.resources?.getString(R.string.minute_1)
            entries.add(PieEntry((anaerobicEnduranceTime / allTime) * 100, parties[1]))
            colors.add(Color.parseColor("#43E4BF"))
        } else {
            viewBinding.tvAnaerobicEnduranceTime.text =
                "0" + context?.resources?.getString(R.string.minute_1)
        }

        if (aerobicEnduranceTime != 0L) {
            viewBinding.tvAerobicEnduranceTime.text =
                (aerobicEnduranceTime / 1000 / 60).toInt()
                    .toString() + context?.resources?.getString(R.string.minute_1)
            entries.add(PieEntry((aerobicEnduranceTime / allTime) * 100, parties[2]))
            colors.add(Color.parseColor("#14B7FF"))
        } else {
            viewBinding.tvAerobicEnduranceTime.text =
                "0" + context?.resources?.getString(R.string.minute_1)
        }

        if (greaseBurningTime != 0L) {
            viewBinding.tvGreaseBurningTime.text =
                (greaseBurningTime / 1000 / 60).toInt()
                    .toString() + context?.resources?.getString(R.string.minute_1)
            entries.add(PieEntry((greaseBurningTime / allTime) * 100, parties[3]))
            colors.add(Color.parseColor("#FBC341"))
        } else {
            viewBinding.tvGreaseBurningTime.text =
                "0" + context?.resources?.getString(R.string.minute_1)
        }

        if (warmUpTime != 0L) {
            viewBinding.tvWarmUp.text =
                (warmUpTime / 1000 / 60).toInt()
                    .toString() + context?.resources?.getString(R.string.minute_1)
            entries.add(PieEntry((warmUpTime / allTime) * 100, parties[4]))
            colors.add(Color.parseColor("#FE80B6"))
        } else {
            viewBinding.tvWarmUp.text =
                "0" + context?.resources?.getString(R.string.minute_1)
        }

        val dataSet = PieDataSet(entries, "")
        dataSet.setDrawIcons(false)
        dataSet.iconsOffset = MPPointF(0f, 40f)
        dataSet.selectionShift = 5f

        dataSet.colors = colors

        val data = PieData(dataSet)
        //设置字体百分比一起显示
        data.setValueFormatter(PercentFormatter())
        //设置饼状图文字不显示
        data.setValueTextSize(0f)

        viewBinding.pieChartSportDetail.data = data
        // 撤销所有强调显示值。
        viewBinding.pieChartSportDetail.highlightValues(null)
        viewBinding.pieChartSportDetail.invalidate()
    }

    /**
     * @param i 心率值下标
     * @return 当前心率值与上一个心率值之间的时间差，第一个值返回其时间戳本身
     */
    private fun getSportTypeTime(i: Int): Long {
        val curTime: Long
        if (i == 0) {
            curTime = freeFitSportRecord.heartRateTimeList[0].toLong()
        } else {
            curTime =
                (freeFitSportRecord.heartRateTimeList[i].toLong()
                        - freeFitSportRecord.heartRateTimeList[i - 1].toLong())
        }
        return curTime
    }
}
