/*
 * Draws one Hijri month as a weekday header over a six-row, seven-column day grid. Holidays get a
 * filled circle, and today or the tapped day gets a ring; taps are reported as HijriDay values.
 * setHijriMonth loads firstDayOfWeek and maxDay from an ICU IslamicCalendar and stores the click
 * callback. onMeasure sizes the cells that both onDraw and onTouchEvent use, so the day-to-cell
 * layout in onDraw and the reverse formula in onTouchEvent must stay in step.
 */
package com.valrenor.freefit.module.me.prayer.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.icu.util.IslamicCalendar
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.toColorInt
import com.valrenor.freefit.module.me.prayer.bean.HijriDay
import kotlin.math.abs

class HijriCalendarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * This is the day-number paint; its colour is reset to black for each cell and switched to
     * white on holiday fills.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 36f
        color = Color.BLACK
    }

    private val weekPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 34f
        color = "#919193".toColorInt()
        typeface = Typeface.DEFAULT_BOLD
    }

    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = "#B3B9C8".toColorInt()
        strokeWidth = 4f
    }

    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = "#258CF3".toColorInt()
        style = Paint.Style.STROKE
        strokeWidth = 4f
    }


    private var cellWidth = 0f
    private var cellHeight = 0f
    private var weekHeight = 0f

    /**
     * Reused for every month load, since set() overwrites its date each time.
     */
    private val islamic = IslamicCalendar()
    private var hijriYear = 1447
    private var hijriMonth = 9
    /**
     * Column of day 1, from 0 for Sunday to 6 for Saturday, matching the order of weekNames.
     */
    private var firstDayOfWeek = 0
    private var maxDay = 30
    /**
     * -1 means nothing has been tapped; setHijriMonth does not reset it, so it carries over when
     * the month changes.
     */
    private var selectedDay = -1

    private val weekNames = arrayOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat")

    init {
        setHijriMonth(1447, 9, null)
    }

    /**
     * These are declared after the init block, so their initializers run after it, setting the
     * callback back to null and currentDay to empty; the today ring shows only after a later
     * setHijriMonth call.
     */
    private var onDayClick: ((HijriDay) -> Unit)? = null
    private var currentDay = ""

    fun setHijriMonth(year: Int, month: Int, onDayClick: ((HijriDay) -> Unit)?) {
        this.onDayClick = onDayClick
        hijriYear = year
        hijriMonth = month
        islamic.set(hijriYear, hijriMonth - 1, 1)
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives the grid column.
        firstDayOfWeek = islamic.get(java.util.Calendar.DAY_OF_WEEK) -1
        maxDay = islamic.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)
        val cal = IslamicCalendar()
        // Today's date as an unpadded year-month-day, built the same way as the key in onDraw so
        // the two strings compare equal; ICU months are zero-based, hence the +1.
        currentDay = "${cal.get(IslamicCalendar.YEAR)}-${cal.get(IslamicCalendar.MONTH) + 1}-${cal.get(IslamicCalendar.DAY_OF_MONTH)}"

        invalidate()
    }

    // 5) onMeasure
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is fixed at a 38dp header plus six 42dp rows, whatever the height spec says; 42
        // cells are enough for a start column of at most 6 plus 30 days.
        val width = MeasureSpec.getSize(widthMeasureSpec)
        cellWidth = width / 7f
        cellHeight = context.dp2px(42f)
        weekHeight = context.dp2px(38f)
        val height = (weekHeight + cellHeight * 6).toInt()
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Labels are centred in each column, with weekHeight/1.8 as the text baseline.
        weekNames.forEachIndexed { i, name ->
            canvas.drawText(
                name,
                cellWidth * i + cellWidth / 2,
                (weekHeight) / 1.8f,
                weekPaint
            )
        }

        val margin = context.dp2px(15f)
        canvas.drawLine(margin, weekHeight, width - context.dp2px(15f), weekHeight, gridPaint)

        // --- 日期 ---
        var day = 1
        var row = 0
        // Walks all 42 cells; day advances only from column firstDayOfWeek on, and row grows after
        // each Saturday column. With firstDayOfWeek 3, day 1 lands at row 0, column 3, and day 5
        // at row 1, column 0.
        for (i in 0 until 42) {
            val col = i % 7
            if (i >= firstDayOfWeek && day <= maxDay) {
                val x = col * cellWidth + cellWidth / 2
                // The baseline is pushed down by a third of the text size so the digits look
                // centred; the circles use y minus that third to sit on the cell centre.
                val y = weekHeight + row * cellHeight + cellHeight / 2 + paint.textSize / 3

                // 1) 假日点
                paint.color = Color.BLACK
                // The filled circle, with radius 0.3 of the cell width, stays inside the 0.35 ring
                // drawn next.
                getHijriHoliday(hijriMonth, day)?.let {
                    val holidayPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                        color = "#258CF3".toColorInt()
                        style = Paint.Style.FILL
                    }
                    canvas.drawCircle(
                        x, y - paint.textSize / 3, cellWidth * 0.3f, holidayPaint
                    )
                    paint.color = Color.WHITE
                }

                // 2) 按日选中圈
                if (day == selectedDay || currentDay == "${hijriYear}-${hijriMonth}-${day}") {
                    canvas.drawCircle(
                        x, y - paint.textSize / 3, cellWidth * 0.35f, circlePaint
                    )
                }
                canvas.drawText(day.toString(), x, y, paint)
                day++
            }

            if (col == 6) row++
        }
        for (i in 0 until 8) {
        }
        for (i in 0 until 7) {
        }
    }

    private var oldDownEvent: MotionEvent? = null
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            oldDownEvent = event
        }
        // Events that arrive before any recorded down are consumed and ignored.
        oldDownEvent ?: return true

        if (event.action == MotionEvent.ACTION_UP && event.y > weekHeight) {
            // The gesture counts as a tap only if it moved less than 15 px on both axes from the
            // down point.
            if (abs(event.x - (oldDownEvent?.x?:0f)) < 15 && abs(event.y - (oldDownEvent?.y?:0f)) < 15) {
                oldDownEvent = null
                val col = (event.x / cellWidth).toInt()
                val row = ((event.y - weekHeight) / cellHeight).toInt()
                // This reverses the onDraw layout: with firstDayOfWeek 3, a tap at row 1, column 2
                // gives 7+2-3+1 = 7. Blank leading or trailing cells fall outside 1..maxDay and
                // are ignored.
                val day = row * 7 + col - firstDayOfWeek + 1
                if (day in 1..maxDay) {
                    selectedDay = day
                    // The reported HijriDay always has isHoliday false and holidayName "holiday",
                    // whatever getHijriHoliday returns.
                    onDayClick?.invoke(HijriDay(hijriYear, hijriMonth, selectedDay, isHoliday = false, holidayName = "holiday"))
                    invalidate()
                }
            }
        }
        // Returning true for every event keeps the view receiving the rest of the gesture after
        // ACTION_DOWN.
        return true
    }

    /**
     * Scales dp by the display density; as a member extension it can be used only inside this
     * view.
     */
    fun Context.dp2px(dp: Float): Float {
        return dp * resources.displayMetrics.density
    }

    // 6) 阿拉伯日历假日
    private fun getHijriHoliday(month: Int, day: Int): String? = when {
        month == 1 && day == 1 -> "Islamic New Year"
        month == 1 && day == 10 -> "Ashura"
        month == 3 && day == 12 -> "Mawlid an-Nabi"
        month == 7 && day == 27 -> "Isra and Mi'raj"
        month == 9 && day == 1  -> "Ramadan Begins"
        month == 9 && day == 27 -> "Laylat al-Qadr"
        month == 10 && day == 1 -> "Eid al-Fitr"
        month == 12 && day == 9 -> "Day of Arafah"
        month == 12 && day == 10 -> "Eid al-Adha"
        month == 12 && day in 11..13 -> "Hajj Days"
        day in 13..15 -> "White Days"
        else -> null
    }
}
