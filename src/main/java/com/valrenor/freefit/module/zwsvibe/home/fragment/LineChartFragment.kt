/*
 * A fragment that charts one day, week or month of values as a line and lets the user page between
 * periods or pick a day from a calendar dialog. The host activity must implement DataProvider,
 * which supplies entries for the period's start date and formatter. The field calendar is the
 * period anchor: subDate and setDate move it and write setDate, and updateData snaps setDate to
 * the period start, fetches data and redraws. indexValue records whether the user tapped a point,
 * so a redraw does not overwrite that readout.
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
import com.norrenex.MyLineChartUtils
import com.norrenex.data.Entry
import com.norrenex.data.LineDataSet
import com.norrenex.highlight.Highlight
import com.norrenex.listener.OnChartValueSelectedListener
import com.norrenex.utils.CharDateUtil
import com.norrenex.utils.Fill.FORMATTER
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseFragment
import com.valrenor.freefit.databinding.FragmentChartLineBinding
import com.valrenor.freefit.module.me.view.presenter.DialSetPresenter
import com.valrenor.freefit.module.me.view.presenter.DialSetView
import com.valrenor.freefit.module.me.watchFace.util.DialogUtils
import com.valrenor.freefit.module.zwsvibe.home.util.DataProvider
import com.valrenor.freefit.module.zwsvibe.home.util.DateUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

class LineChartFragment : BaseFragment<DialSetView, DialSetPresenter, ViewBinding>(), View.OnClickListener{
    /**
     * Only set while attached; updateData calls it with a safe call, so while detached the chart
     * gets null data.
     */
    private var dataProvider: DataProvider? = null
    private lateinit var viewBinding: FragmentChartLineBinding
    private var year = 0
    private var month = 0
    private var day = 0
    private var currDate = ""
    private var setDate = ""
    private var unit = ""
    private var lineColor = 0
    private var shadowResId = 0
    private var formatter = FORMATTER.DAY
    private var mode = LineDataSet.Mode.LINEAR
    /**
     * Starts at the current time; every period change is applied to this instance, so steps
     * accumulate.
     */
    private val calendar: Calendar = Calendar.getInstance()
    /**
     * -1 means no point is selected, and updateData then shows the last entry; a tap sets the
     * entry's index, and each navigation resets it to -1.
     */
    private var indexValue = -1

    companion object {
        fun newInstance(unit: String, lineColor: Int, shadowResId: Int, formatter: FORMATTER, mode: LineDataSet.Mode): LineChartFragment {
            val args = Bundle()
            val fragment = LineChartFragment()
            args.putString("unit", unit)
            args.putInt("lineColor", lineColor)
            // The shadow resource id is stored under "shadowColor", the same key initView reads
            // back.
            args.putInt("shadowColor", shadowResId)
            args.putSerializable("formatter", formatter)
            args.putSerializable("mode", mode)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Failing fast here means later calls to dataProvider only have to handle the detached
        // null case.
        if (context is DataProvider) {
            dataProvider = context
        } else {
            throw RuntimeException("$context must implement DataProvider")
        }
    }

    override fun onDetach() {
        super.onDetach()
        dataProvider = null
    }
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        viewBinding = FragmentChartLineBinding.inflate(inflater, container, false)
        return viewBinding
    }
    override fun createPresenter(): DialSetPresenter {
        return  DialSetPresenter()
    }
    override fun initView(view: View?) {
        val arguments = arguments
        if (arguments != null) {
            unit = arguments.getString("unit") ?:""
            lineColor = arguments.getInt("lineColor")
            shadowResId = arguments.getInt("shadowColor")
            formatter = arguments.getSerializable("formatter") as FORMATTER
            mode = arguments.getSerializable("mode") as LineDataSet.Mode
        }
        viewBinding.monthLeftIv.setOnClickListener(this)
        viewBinding.monthRightIv.setOnClickListener(this)
        viewBinding.monthDateYearMonthTv.setOnClickListener(this)
        initData()
    }

    @SuppressLint("DefaultLocale", "SetTextI18n")
    private fun initData() {
        // This local shadows the calendar field and is only used to build today's string. MONTH is
        // zero-based, so index 2 with day 5 yields "-03-05".
        val calendar: Calendar = Calendar.getInstance()
        year = calendar.get(Calendar.YEAR)
        month = calendar.get(Calendar.MONTH)
        day = calendar.get(Calendar.DAY_OF_MONTH)
        currDate = "$year-${String.format("%02d", month + 1)}-${String.format("%02d", day)}"
        viewBinding.monthSelectValueUnitTv.text = unit
        // A zero step leaves the anchor unchanged but sets the header, fills setDate and draws the
        // first chart.
        subDate(0)
        viewBinding.lineChartMonth.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                viewBinding.monthSelectValueTime.text = e.time ?:"--"
                // A y of exactly zero counts as no reading and shows "--".
                viewBinding.monthSelectValueTv.text = if (e.y != 0f) e.y.toInt().toString() else "--"
                indexValue = e.index
            }
            override fun onNothingSelected() {

            }
        })
    }

    override fun onResume() {
        super.onResume()
        updateData()
    }

    private fun updateData() {

        // 周、月 格式 显示数据范围
        try {
            // setDate comes from subDate in yyyy-MM-dd form. dateList is the set of dates
            // DateUtils builds for the period, and contains compares them as strings against
            // currDate.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            dateFormat.parse(setDate)?.let {
                val dateList = DateUtils.getNumbers(it, dateFormat, formatter)

                // Hides the next button while the shown period includes today, so the user cannot
                // page past the current period.
                if (!TextUtils.isEmpty(currDate) && dateList.contains(currDate)) {
                    // 范围包含今天时隐藏下一页按钮
                    viewBinding.monthRightIv.visibility = View.INVISIBLE
                } else {
                    viewBinding.monthRightIv.visibility = View.VISIBLE
                }
                when (formatter) {
                    FORMATTER.WEEK -> //显示日期范围
                        viewBinding.monthDateYearMonthTv.text = "${dateList.first()} - ${dateList.last()}"

                    FORMATTER.MONTH -> {
                        // Drops the text after the last dash of the first date, so a yyyy-MM-dd
                        // string shows as yyyy-MM.
                        val substring =
                            dateList.first().substring(0, dateList.first().lastIndexOf("-"))
                        viewBinding.monthDateYearMonthTv.text = substring
                    }
                    else -> {
                    }
                }
                // Normalizes setDate to the period's first date, which is the key passed to
                // getLineData and the chart. For DAY the header keeps the text subDate wrote.
                setDate = dateList.first()
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        val lineData = dataProvider?.getLineData(setDate, formatter)
        // Skipped while the user has a point selected, so a resume keeps the tapped reading.
        if (indexValue == -1) {
            if ((lineData?.size?:0) > 0) {
                viewBinding.monthSelectValueTime.text = lineData?.get(lineData.size - 1)?.time ?:""
                // If the last entry has no y, the elvis gives "--"; otherwise the value is
                // truncated to an Int.
                viewBinding.monthSelectValueTv.text =  (lineData?.get(lineData.size - 1)?.y?.toInt() ?: "--").toString()
            } else {
                // With no data the time label falls back to the first label CharDateUtil builds
                // for the period.
                viewBinding.monthSelectValueTime.text = CharDateUtil.getNumbers(setDate, formatter)[0]
                viewBinding.monthSelectValueTv.text = "--"
            }
        }
        val instance = MyLineChartUtils.getInstance(requireActivity())
        instance.drawLineChart(viewBinding.lineChartMonth,
            lineData,
            lineColor,
            shadowResId,
            viewBinding.nestedScrollView,
            setDate,
            0F, formatter, mode)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Both arrows clear the selection so the readout moves to the new period's last entry.
            R.id.month_left_iv -> {
                indexValue = -1
                subDate(-1)
            }
            R.id.month_right_iv -> {
                indexValue = -1
                subDate(1)
            }
            // The date picker is offered only in DAY mode, the only mode where subDate puts the
            // calendar icon on this label.
            R.id.month_date_year_month_tv -> if (formatter === FORMATTER.DAY) {
                showCalendarDialog()
            }
        }
    }

    private fun showCalendarDialog() {
        DialogUtils.createCalendarDialog(
            requireContext(),
            currDate,
            object : DialogUtils.SelectListener {
                // The listener's month is treated as 1-based, because setDate subtracts 1 before
                // writing Calendar.MONTH.
                override fun callBack(year: Int, month: Int, day: Int) {
                    setDate(year, month, day)
                }
            })
    }

    private fun subDate(number: Int) {
        when (formatter) {
            FORMATTER.WEEK -> {
                viewBinding.monthDateYearMonthTv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                // One step is seven days. From any day, -1 lands in the previous week, and
                // updateData then snaps setDate to that week's first date.
                calendar.add(Calendar.DAY_OF_MONTH, number * 7)
            }

            FORMATTER.MONTH -> {
                viewBinding.monthDateYearMonthTv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                // Calendar clamps the day when the target month is shorter, so the 31st plus one
                // month may become the 30th. The period is still right because updateData moves to
                // the month's first date.
                calendar.add(Calendar.MONTH, number)
            }

            FORMATTER.DAY -> {
                val drawable = AppCompatResources.getDrawable(requireActivity(), R.mipmap.calendar_icon)
                viewBinding.monthDateYearMonthTv.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
                calendar.add(Calendar.DAY_OF_MONTH, number)
            }

            else -> {
                calendar.add(Calendar.DAY_OF_MONTH, number)
            }
        }

        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1
        DateUtils.getDayOfWeek(dayOfWeek)
        val year: String = calendar.get(Calendar.YEAR).toString()
        val month: String = String.format("%02d", calendar.get(Calendar.MONTH) + 1)
        val day: String = String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))
        // For WEEK and MONTH, updateData replaces this text with the range or the month once
        // setDate parses.
        viewBinding.monthDateYearMonthTv.text = "$year/$month/$day"
        // Dashes, unlike the slashes in the header, match the yyyy-MM-dd pattern that updateData
        // parses.
        setDate = "$year-$month-$day"
        updateData()
    }


    override fun requestData() {
    }

    /**
     * Public entry for a chosen day with a 1-based month. It clears any selection, writes the
     * fields in turn and lets subDate(0) rebuild the header, setDate and chart without moving the
     * anchor.
     */
    fun setDate( year:Int,  month:Int,  day:Int) {
        indexValue = -1
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month - 1
        calendar[Calendar.DAY_OF_MONTH] = day
        subDate(0)
    }
}
