/*
 * Shows a candlestick chart for one day, week or month, as chosen by the formatter argument, and
 * lets the user step between periods or pick a day. Arrow clicks, the calendar dialog and the
 * first load all go through subDate, which shifts the shared calendar, sets setDate and calls
 * updateData. updateData aligns setDate to its period, fetches entries from the host DataProvider,
 * fills the summary text and redraws the chart. indexValue records whether the user has tapped a
 * candle; -1 means the summary shows the last entry. onResume calls updateData again, so the chart
 * reloads each time the fragment comes back.
 */
package com.valrenor.freefit.module.zwsvibe.home.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.viewbinding.ViewBinding
import com.norrenex.MyCandleStickChartUtils
import com.norrenex.data.CandleEntry
import com.norrenex.data.Entry
import com.norrenex.data.LineDataSet
import com.norrenex.highlight.Highlight
import com.norrenex.listener.OnChartValueSelectedListener
import com.norrenex.utils.CharDateUtil
import com.norrenex.utils.Fill
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseFragment
import com.valrenor.freefit.databinding.FragmentChartCandleStickBinding
import com.valrenor.freefit.module.me.view.presenter.DialSetPresenter
import com.valrenor.freefit.module.me.view.presenter.DialSetView
import com.valrenor.freefit.module.me.watchFace.util.DialogUtils
import com.valrenor.freefit.module.zwsvibe.home.util.DataProvider
import com.valrenor.freefit.module.zwsvibe.home.util.DateUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

class CandleStickChartFragment : BaseFragment<DialSetView, DialSetPresenter, ViewBinding>(), View.OnClickListener {
    /**
     * Kept as the concrete binding type because getViewBinding returns only the base ViewBinding.
     */
    private lateinit var viewBinding: FragmentChartCandleStickBinding
    private var unit = ""
    private var lineColor = 0
    private var shadowResId // 阴影
            = 0
    private var year = 0
    private var month = 0
    private var day = 0
    private var currDate = "" //当前日期 格式：yyyy-MM-dd

    private var setDate = "" //当前设置的时期 格式：yyyy-MM-dd
    private var formatter = Fill.FORMATTER.DAY
    private var indexValue = -1 //索引 记录用户选中的值
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        viewBinding = FragmentChartCandleStickBinding.inflate(inflater, container, false)
        return viewBinding
    }

    override fun createPresenter(): DialSetPresenter? {
        return DialSetPresenter()
    }

    override fun requestData() {}

    override fun initView(view: View) {
        val arguments = arguments
        if (arguments != null) {
            unit = arguments.getString("unit") ?: ""
            lineColor = arguments.getInt("lineColor")
            shadowResId = arguments.getInt("shadowColor")
            // The cast to a non-null type throws if "formatter" is missing, so arguments must come
            // from newInstance.
            formatter = arguments.getSerializable("formatter") as Fill.FORMATTER
        }
        viewBinding.monthLeftIv.setOnClickListener(this)
        viewBinding.monthRightIv.setOnClickListener(this)
        viewBinding.monthDateYearMonthTv.setOnClickListener(this)
        initData()
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        val calendar = Calendar.getInstance()
        year = calendar[Calendar.YEAR]
        month = calendar[Calendar.MONTH]
        day = calendar[Calendar.DAY_OF_MONTH]
        // Calendar months are 0-based, so month index 0 becomes "01"; the zero padding matches the
        // yyyy-MM-dd strings that updateData compares against.
        currDate = "$year-${String.format("%02d", (month + 1))}-${String.format("%02d", day)}"
        viewBinding.monthSelectValueUnitTv.text = unit
        subDate(0)
        viewBinding.candleStickChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                if (e is CandleEntry) {
                    viewBinding.monthSelectValueTime.text = e.timeStr ?: "--"
                    var value = "--"
                    // A y of 0 is treated as no reading and shows "--"; otherwise values are
                    // truncated by toInt, so low 58.7 and high 72.3 show "58 - 72", and equal low
                    // and high show one number.
                    if (e.y != 0f) {
                        value = if (e.low == e.high) {
                            e.low.toInt().toString()
                        } else {
                            val min = e.low.toInt()
                            val max = e.high.toInt()
                            "$min - $max"
                        }
                    }
                    viewBinding.monthSelectValueTv.text = value
                    // Stores the tapped entry's index so updateData does not overwrite this
                    // selection with the last entry.
                    indexValue = e.index
                }
            }

            override fun onNothingSelected() {}
        })
    }

    override fun onResume() {
        super.onResume()
        updateData()
    }

    //数值加载数据
    private fun updateData() {
        try {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            val date = simpleDateFormat.parse(setDate)
            if (date != null) {
                val list = DateUtils.getNumbers(date, simpleDateFormat, formatter)
                // The right arrow is hidden once the shown period contains today's date, so the
                // user cannot step past the current period.
                if (TextUtils.isEmpty(currDate) || !list.contains(currDate)) {
                    viewBinding.monthRightIv.visibility = View.VISIBLE
                } else {
                    viewBinding.monthRightIv.visibility = View.INVISIBLE
                }
                when (formatter) {
                    Fill.FORMATTER.WEEK -> viewBinding.monthDateYearMonthTv.text =
                        list.first() + " - " + list.last() //月、 周-取第一个参数 取最后一个参数

                    // Drops the day part of the period's first date, turning a yyyy-MM-dd string
                    // into a yyyy-MM label.
                    Fill.FORMATTER.MONTH -> viewBinding.monthDateYearMonthTv.text =
                        list.first().substring(0, list.first().lastIndexOf("-"))

                    else -> {}
                }
                // Aligns setDate to the first date of the period, so the data query and the chart
                // always start at the period's beginning.
                setDate = list.first()
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        //日期展示偏移后 | 周、月 - 取第一个参数
        val data = dataProvider?.getCandleStickData(setDate, formatter)
        // The summary is filled from data only while no candle is selected; every navigation
        // resets indexValue to -1 first.
        if (indexValue == -1) {
            if (data?.size ?: 0 > 0) {
                // The last entry is the most recent one in the period and becomes the default
                // summary.
                val candleEntry = data!![data.size - 1]
                if (candleEntry == null) {
                    return
                }
                viewBinding.monthSelectValueTime.text =candleEntry.timeStr ?: "--"
                var value = "--"
                if (candleEntry.y != 0f) {
                    value = if (candleEntry.low == candleEntry.high) {
                        candleEntry.low.toInt().toString()
                    } else {
                        val min = candleEntry.low.toInt()
                        val max = candleEntry.high.toInt()
                        "$min - $max"
                    }
                }
                viewBinding.monthSelectValueTv.text = value
            } else {
                // With no entries, the time label falls back to the first label CharDateUtil gives
                // for the period.
                viewBinding.monthSelectValueTime.text = CharDateUtil.getNumbers(setDate, formatter)[0]
                viewBinding.monthSelectValueTv.text = "--"
            }
        }
        // The chart is redrawn on every update, even when data is null or empty.
        MyCandleStickChartUtils.getInstance(requireActivity())
            .drawCandleStickChart(viewBinding.candleStickChart, data, lineColor, viewBinding.nestedScrollView, setDate, formatter)
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.month_left_iv) {
            indexValue = -1
            subDate(-1)
        } else if (id == R.id.month_right_iv) {
            indexValue = -1
            subDate(1)
        } else if (id == R.id.month_date_year_month_tv && formatter == Fill.FORMATTER.DAY) {
            showCalendarDialog()
        }
    }

    /**
     * 显示月-日历   选择时期
     */
    private fun showCalendarDialog() {
        // The dialog gets today's date string, not the currently shown date.
        DialogUtils.createCalendarDialog(
            requireContext(),
            currDate,
            object : DialogUtils.SelectListener {
                override fun callBack(year: Int, month: Int, day: Int) {
                    this@CandleStickChartFragment.setDate(year, month, day)
                }
            }
        )
    }

    /**
     * Created when the fragment is constructed, before initView runs, and holds the shown date
     * between navigations; initData uses its own separate Calendar only to compute currDate.
     */
    private val calendar = Calendar.getInstance()

    /**
     * 日期做偏移
     * number     周：number * 7    月：number    日：number
     */
    private fun subDate(number: Int) {
        when (formatter) {
            Fill.FORMATTER.WEEK -> {
                viewBinding.monthDateYearMonthTv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                // One step moves a whole week, so the arrows in WEEK mode move 7 days at a time.
                calendar.add(Calendar.DAY_OF_MONTH, number * 7)
            }

            Fill.FORMATTER.MONTH -> {
                viewBinding.monthDateYearMonthTv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                calendar.add(Calendar.MONTH, number)
            }

            Fill.FORMATTER.DAY -> {
                val drawable = AppCompatResources.getDrawable(requireActivity(), R.mipmap.calendar_icon)
                viewBinding.monthDateYearMonthTv.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
                calendar.add(Calendar.DAY_OF_MONTH, number)
            }

            else -> {
                calendar.add(Calendar.DAY_OF_MONTH, number)
            }
        }

        // 显示日期
        DateUtils.getDayOfWeek(calendar[Calendar.DAY_OF_WEEK] - 1)
        val strYear = calendar[Calendar.YEAR].toString()
        val strMonth = String.format("%02d", calendar[Calendar.MONTH] + 1 )
        val strDay = String.format("%02d", calendar[Calendar.DAY_OF_MONTH])
        // This slash label stays only in DAY mode; updateData replaces it with a range for WEEK
        // and a yyyy-MM label for MONTH.
        val time = "$strYear/$strMonth/$strDay"
        viewBinding.monthDateYearMonthTv.setText(time)
        // The dash form is what updateData parses with yyyy-MM-dd, so the two formats must stay in
        // step.
        setDate = "$strYear-$strMonth-$strDay"
        updateData()
    }

    /**
     * month is 1-based here (as the dialog callback reports it) and becomes 0-based for Calendar.
     */
    fun setDate(year: Int, month: Int, day: Int) {
        indexValue = -1
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month - 1
        calendar[Calendar.DAY_OF_MONTH] = day
        // A shift of 0 reuses subDate to refresh the label, setDate and the chart for the picked
        // day.
        subDate(0)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement DataProvider, or attaching fails at once with a
        // RuntimeException.
        if (context !is DataProvider) {
            throw RuntimeException("$context must implement DataProvider")
        }
        dataProvider = context
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment holds no reference to the activity after detach.
        dataProvider = null
    }

    private var dataProvider: DataProvider? = null

    companion object {
        fun newInstance(
            unit: String, lineColor: Int, shadowResId: Int,
            formatter: Fill.FORMATTER,
            mode: LineDataSet.Mode
        ): CandleStickChartFragment {
            val fragment = CandleStickChartFragment()
            val args = Bundle()
            // These keys must match the ones initView reads; shadowResId is stored under
            // "shadowColor".
            args.putString("unit", unit)
            args.putInt("lineColor", lineColor)
            args.putInt("shadowColor", shadowResId)
            args.putSerializable("formatter", formatter)
            args.putSerializable("mode", mode)
            fragment.arguments = args
            return fragment
        }
    }
}
