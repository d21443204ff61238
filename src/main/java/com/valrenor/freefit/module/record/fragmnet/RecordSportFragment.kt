/*
 * Shows one day's step activity: a step ring against a goal, calorie and distance text, and a bar
 * chart of the day's step samples. Loading runs through RecordSportPresenter, which answers
 * through the RecordSportView callbacks. processLogic asks for the user info, the day total and
 * the per-sample detail. The total and the detail callbacks both write the same ring and text
 * views, so whichever answer arrives last decides what is shown. Live samples come in over
 * EventBus. They change the screen only while the selected day is today. The date picker changes
 * the selected day and reloads both queries.
 */
package com.valrenor.freefit.module.record.fragmnet

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseFragment
import com.valrenor.freefit.databinding.FragmentTaskBinding
import com.valrenor.freefit.device.bean.FreeFitStepsBean
import com.valrenor.freefit.device.bean.FreeFitUserInfo
import com.valrenor.freefit.module.record.StatisticsSportActivity
import com.valrenor.freefit.module.record.presenter.RecordSportPresenter
import com.valrenor.freefit.module.record.view.RecordSportView
import com.valrenor.freefit.utils.DateUtils
import com.elvishew.xlog.XLog
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.orhanobut.hawk.Hawk
import java.util.Calendar
import com.valrenor.freefit.event.EventManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as its own click listener and as the presenter's view, so every result callback below runs
 * on this fragment.
 */
class RecordSportFragment : BaseFragment<RecordSportView, RecordSportPresenter, ViewBinding>(),
    View.OnClickListener, RecordSportView {

    /**
     * Written by both user-info callbacks from the stored "target_step" value and read back only
     * by onQueryFail.
     */
    private var stepGoal = 0
    /**
     * Typed copy of the binding that getViewBinding returns; any view access before that call
     * throws because the field is lateinit.
     */
    private lateinit var viewBinding: FragmentTaskBinding
    /**
     * Start-of-use timestamp for the day on screen; it stays 0 until initView sets it to now,
     * after which the date picker and onResume query by it.
     */
    private var selectTimeMillis: Long = 0

    /**
     * The base class keeps the returned ViewBinding; this class also keeps the concrete
     * FragmentTaskBinding so it can reach the views without casting.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        viewBinding = FragmentTaskBinding.inflate(inflater, container, false)
        return viewBinding
    }

    override fun createPresenter(): RecordSportPresenter {
        return RecordSportPresenter()
    }

    /**
     * Sets the selected day to now and labels it, then applies the chart style once; bar data is
     * added later by setBarChart.
     */
    override fun initView(view: View) {
        viewBinding.toolbar.setNavigationOnClickListener {
            // Guards against a click arriving after the fragment has lost its activity, where
            // requireActivity would throw.
            if (activity != null)
                requireActivity().finish()
        }
        selectTimeMillis = System.currentTimeMillis()
        viewBinding.tvDateStr.text = DateUtils.formatTime(selectTimeMillis, "yyyy-MM-dd")
        viewBinding.ivDate.setOnClickListener(this)
        viewBinding.tvMore.setOnClickListener(this)

        setChart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lives from onCreate to onDestroy, so live step events are received even
        // while the fragment is paused or its view is gone.
        EventBus.getDefault().register(this);
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this);
    }

    /** Live steps from the watch. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRealTimeSteps(event: EventManager.RealTimeSteps) {
        // Routes bus events through the same today-only filtering used for presenter-delivered
        // live steps.
        onRealTimeStep(event.freeFitStepsBean)
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        super.processLogic(savedInstanceState)
        (mPresenter as RecordSportPresenter).getUserInfo()
        // One timestamp is shared by both queries so the total and the detail describe the same
        // day.
        val time = System.currentTimeMillis()
        (mPresenter as RecordSportPresenter).getDayStepData(time)
        (mPresenter as RecordSportPresenter).getDayStepDetail(time)
    }

    private fun setBarChart(freeFitStepsBeanList: List<FreeFitStepsBean>) {
        val length = freeFitStepsBeanList.size

        // An empty day clears the old bars so a previous day's chart does not linger; the chart
        // then shows the no_data text set in setChart.
        if (length == 0) {
            viewBinding.barChart.clear()
            return
        }

        val values = ArrayList<BarEntry>()

        for (i in freeFitStepsBeanList.indices) {
            val freeFitStepsBean = freeFitStepsBeanList[i]

            val step = freeFitStepsBean.steps
            // A sample without a timestamp throws here, before any bar is drawn.
            val timeInMillis = freeFitStepsBean.timeInMillis!!
            val startTimeStr = DateUtils.formatTime(timeInMillis, "HH:mm")
            // The x value is the sample's index, not its time, so the bars are evenly spaced
            // whatever the gaps. The "HH:mm" label rides along in data for the axis formatter.
            val barEntry = BarEntry(i * 1.toFloat(), step.toFloat())
            barEntry.data = startTimeStr
            values.add(barEntry)
        }

        val dataSet = BarDataSet(values, resources.getString(R.string.sport))
        // Prints the value above each bar as a whole step count, for example 153.0 becomes "153".
        dataSet.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return value.toInt().toString()
            }
        }
        dataSet.color = resources.getColor(R.color.deep)

        val dataSets = ArrayList<IBarDataSet>()
        dataSets.add(dataSet)

        val data = BarData(dataSets)
        // Bars sit 1 x-unit apart, so a width of 0.1 leaves them thin with wide gaps.
        data.barWidth = 0.1f
        viewBinding.barChart.data = data

        val xAxis = viewBinding.barChart.xAxis
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // Turns an x index back into its sample's time. With 3 samples, x = 2 gives the
                // third "HH:mm" and x = 3 gives an empty label.
                return if (value >= values.size) {
                    ""
                } else values[value.toInt()].data as String
            }
        }
        // At most seven bars show at once; the user drags or zooms on x to reach the rest.
        viewBinding.barChart.setVisibleXRangeMaximum(7f)
        // Both calls are needed after replacing the data: the first recomputes ranges and the
        // second redraws.
        viewBinding.barChart.notifyDataSetChanged()
        viewBinding.barChart.invalidate()
    }

    /**
     * Sets only the style; setBarChart fills in data each time a day's detail arrives.
     */
    private fun setChart() {
        viewBinding.barChart.setExtraOffsets(0f, 30f, 0f, 40f)
        viewBinding.barChart.setDrawGridBackground(false)
        viewBinding.barChart.setDrawBarShadow(false)
        viewBinding.barChart.setDrawBorders(false)
        viewBinding.barChart.setScaleYEnabled(false)
        viewBinding.barChart.setScaleXEnabled(true)
        viewBinding.barChart.setDragEnabled(true)
        viewBinding.barChart.description.isEnabled = false
        viewBinding.barChart.setLogEnabled(true)
        viewBinding.barChart.setNoDataText(resources.getString(R.string.no_data))

        val xAxis = viewBinding.barChart.xAxis
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = Color.BLACK
        // Step 1 keeps the labels on whole indices, which is what the x formatter looks up.
        xAxis.granularity = 1F

        val rightAxis = viewBinding.barChart.axisRight
        rightAxis.setDrawLabels(false)
        rightAxis.isEnabled = false

        val left = viewBinding.barChart.axisLeft
        left.spaceTop = 15F
        left.setDrawLabels(true)
        left.isEnabled = true
        // Step counts are never negative, so the left axis starts at 0.
        left.axisMinimum = 0f
        left.setDrawAxisLine(false)

        val l = viewBinding.barChart.legend
        l.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        l.textColor = Color.WHITE
        l.form = Legend.LegendForm.CIRCLE
        l.isEnabled = false
    }

    /**
     * 获取起始时间
     */
    private fun getStartTimeStr(startTimeStampOfDay: Long, format: String): String {
        // Thin wrapper over DateUtils.formatTime with a caller-chosen pattern.
        return DateUtils.formatTime(startTimeStampOfDay, format)
    }

    override fun requestData() {
        val dataList = ArrayList<String>()
        for (i in 1..7) {
            dataList.add(i.toString())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        // Refreshes only the day total for the selected day; the bar chart is not reloaded on
        // resume.
        super.onResume()
        (mPresenter as RecordSportPresenter).getDayStepData(selectTimeMillis)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.ivDate -> showDatePickView()

            R.id.btnComplete -> {
            }

            // Opens the statistics screen on the host activity; the cast throws if the fragment is
            // detached.
            R.id.tvMore -> StatisticsSportActivity.newInstance(activity as Activity)
        }
    }

    private fun showDatePickView() {
        // The selection callback below updates the label, stores the day and reloads both queries,
        // the same pair processLogic requests.
        val builder = TimePickerBuilder(activity as Context)
        { date, v -> //选中事件回调
            val startStr: String = DateUtils.formatTime(date.time, "yyyy-MM-dd")
            viewBinding.tvDateStr.text = startStr
            selectTimeMillis = date.time
            (mPresenter as RecordSportPresenter).getDayStepData(date.time)
            (mPresenter as RecordSportPresenter).getDayStepDetail(date.time)
        }

        val startCal = Calendar.getInstance()
        val endCal = Calendar.getInstance()
        // The picker allows dates from six months back up to now.
        startCal.add(Calendar.MONTH, -6)

        builder.setRangDate(startCal, endCal)
        // Opens on today each time, not on the day currently shown.
        builder.setDate(endCal)
        val pvTime: TimePickerView = builder.build()
        pvTime.setTitleText(resources.getString(R.string.select_date))
        // The library's own header views are fetched by their ids to recolour them, so this
        // depends on that layout keeping those ids and view types.
        val btnCancel = pvTime.findViewById(com.bigkoo.pickerview.R.id.btnCancel) as TextView
        val btnSubmit = pvTime.findViewById(com.bigkoo.pickerview.R.id.btnSubmit) as TextView
        val topBar = pvTime.findViewById(com.bigkoo.pickerview.R.id.rv_topbar) as RelativeLayout
        topBar.setBackgroundColor(Color.WHITE)
        btnCancel.setTextColor(resources.getColor(R.color.deep))
        btnSubmit.setTextColor(resources.getColor(R.color.deep))
        pvTime.show()
    }

    /**
     * @param freeFitUserInfo 当用户的基本信息查询成功时
     */
    override fun onQuerySuccess(freeFitUserInfo: FreeFitUserInfo) {
        // The ring label shows the goal carried in freeFitUserInfo, while stepGoal holds the
        // stored "target_step" value (8000 when unset).
        stepGoal = Hawk.get("target_step", 8000);

        viewBinding.circleProgress.setBottomString(
            String.format("%s: %d", resources.getString(R.string.target), freeFitUserInfo.stepGoal)
        )
    }

    override fun onQueryFail(throwable: Throwable) {
        Log.e("onQueryFail", "onQueryFail")
        // Falls back to the stored goal, 8000 when nothing is stored.
        stepGoal = Hawk.get("target_step", 8000);
        viewBinding.circleProgress.setBottomString(
            String.format("%s: %d", resources.getString(R.string.target), stepGoal)
        )
    }

    /**
     * @param freeFitStepsBean 当有查询当天运动数据成功时
     */
    override fun onDayStepSuccess(freeFitStepsBean: FreeFitStepsBean) {

        // Fills the day total. Distance is divided by 1000 before display, so 2500 shows as
        // "2.50".
        val distance = freeFitStepsBean.distance
        val calorie = freeFitStepsBean.calorie
        val steps = freeFitStepsBean.steps

        viewBinding.tvCalorie.text = "$calorie"
        viewBinding.tvMiles.text = String.format("%.2f", distance * 1.0 / 1000)

        // The target comes from the stored "target_step" value, not from the user-info query.
        viewBinding.circleProgress.targetSteps = Hawk.get("target_step", 8000);
        viewBinding.circleProgress.currentSteps = steps

        Log.e("onDayStepSuccess", "步数$steps")

        // Meeting the goal counts as done: with a target of 8000, 7999 steps shows unfinished and
        // 8000 shows finished.
        if (viewBinding.circleProgress.targetSteps > viewBinding.circleProgress.currentSteps) {
            // 未完成
            viewBinding.btnComplete.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.btn_no_complete)
            viewBinding.btnComplete.text = resources.getString(R.string.unfinished)

        } else {
            // 完成
            viewBinding.btnComplete.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.btn_complete)
            viewBinding.btnComplete.text = resources.getString(R.string.finished)

        }

    }

    override fun onDayStepFail(throwable: Throwable) {
        // A failed total shows dashes and an empty ring, so stale numbers from another day are not
        // left on screen.
        viewBinding.tvMiles.text = "-"
        viewBinding.tvCalorie.text = "-"
        viewBinding.circleProgress.currentSteps = 0
        viewBinding.circleProgress.targetSteps = Hawk.get("target_step", 8000);
    }

    /**
     * @param freeFitStepsBeanList 查看当天运动数据成功时的详细情况
     */
    override fun onDayStepDetail(freeFitStepsBeanList: List<FreeFitStepsBean>) {
        // setSteps runs after the chart and overwrites the ring and text with sums of the samples,
        // replacing what onDayStepSuccess wrote if that arrived first.
        setBarChart(freeFitStepsBeanList)
        setSteps(freeFitStepsBeanList);
    }

    private fun setSteps(freeFitStepsBeanList: List<FreeFitStepsBean>) {
        // Adds up the samples. For example, steps 1200 + 800 give 2000, and distances 1500 + 1000
        // give "2.50".
        var step = 0
        var calories = 0
        var distance = 0
        for (bean in freeFitStepsBeanList) {
            val stepUint = bean.steps
            val caloriesUint = bean.calorie
            val distanceUint = bean.distance

            step += stepUint
            calories += caloriesUint
            distance += distanceUint
        }
        viewBinding.circleProgress.currentSteps = step
        viewBinding.circleProgress.targetSteps = Hawk.get("target_step", 8000);
        viewBinding.tvCalorie.text = "$calories"
        viewBinding.tvMiles.text = String.format("%.2f", distance / 1000.toFloat())
    }

    override fun onDayStepDetailFail(throwable: Throwable) {
        XLog.e("onTodayStepDetailFail", "onTodayStepDetailFail")
    }

    /**
     * @param freeFitStepsBean 当有实时步数上传成功时返回详细的时间戳步数
     */
    override fun onRealTimeStep(freeFitStepsBean: FreeFitStepsBean) {

        // Both the day on screen and the sample must be today, so viewing a past day is never
        // overwritten by live data.
        if (DateUtils.isToday(selectTimeMillis)) {

            val isToday = DateUtils.isToday(freeFitStepsBean.timeInMillis)
            if (isToday) { // 是当天的时间戳，进行数据的刷新
                // 设置实时步数
                val distance = freeFitStepsBean.distance
                val calories = freeFitStepsBean.calorie
                val steps = freeFitStepsBean.steps

                viewBinding.tvCalorie.text = "$calories"
                viewBinding.tvMiles.text = String.format("%.2f", distance * 1.0 / 1000)
                Log.e("onRealTimeStep", "步数$steps")
                // Only the ring count changes here; the target and the finished/unfinished button
                // keep their last values until a day-total reload.
                viewBinding.circleProgress.currentSteps = steps
            }
        }
    }

    /**
     * @param isSuccess 当插入/或者替换一条每天的总运动
     */
    override fun onInsertOrReplaceStepBean(isSuccess: Boolean) {

    }

    /**
     * Failures from these presenter calls leave the screen unchanged.
     */
    override fun onInsertOrReplaceStepBeanFail(throwable: Throwable) {
    }

    override fun onRealTimeStepFail(throwable: Throwable) {
    }

    override fun onUpdateUserTargetStep(userInfo: FreeFitUserInfo) {

    }

    override fun onUpdateUserTargetStepFail(throwable: Throwable) {
    }

    /**
     * Maps the item strings "1" to "7" to an icon and title each; any other string leaves the
     * row's views as they were.
     */
    inner class TaskAdapter(data: List<String>?) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_task, data) {
        override fun convert(helper: BaseViewHolder, item: String?) {
            val icon = helper.getView<ImageView>(R.id.ivIcon)
            val taskName = helper.getView<TextView>(R.id.tvTaskName)
            when (item) {
                "1" -> {
                    // The `activity!!` call throws if a row is bound while the fragment is
                    // detached.
                    Glide.with(activity!!).load(R.mipmap.task_icon1).into(icon)
                    taskName.setText(R.string.my_health_examination)
                }

                "2" -> {
                    Glide.with(activity!!).load(R.mipmap.task_icon2).into(icon)
                    taskName.setText(R.string.set_target)
                }

                "3" -> {
                    Glide.with(activity!!).load(R.mipmap.task_icon3).into(icon)
                    taskName.setText(R.string.sport_statistics)
                }

                "4" -> {
                    Glide.with(activity!!).load(R.mipmap.task_icon5).into(icon)
                    taskName.setText(R.string.records_the_sleep)
                }

                "5" -> {
                    Glide.with(activity!!).load(R.mipmap.task_icon6).into(icon)
                    taskName.setText(R.string.records_the_heart_rate)
                }

                "6" -> {
                    Glide.with(activity!!).load(R.mipmap.task_icon7).into(icon)
                    taskName.setText(R.string.records_the_blood_pressure)
                }

                "7" -> {
                    Glide.with(activity!!).load(R.mipmap.task_icon8).into(icon)
                    taskName.setText(R.string.records_the_blood_oxygen)
                }

            }
        }
    }

    companion object {
        private const val STEPS = "STEPS"
        private const val MAX = "MAX"
        private const val TARGET_STEPS = "target_steps"
    }
}
