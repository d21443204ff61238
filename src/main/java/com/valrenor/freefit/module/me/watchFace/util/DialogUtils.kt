/*
 * Builds two centered dialogs on the loadingDialog style: a two-button confirm dialog and a
 * month-by-month calendar picker limited to roughly the past year. The confirm dialog reads its
 * title and content from state kept in this singleton, so setTitle and setContent must run before
 * createCommonDialog. Both dialogs are shown first and only then given their custom view.
 */
package com.valrenor.freefit.module.me.watchFace.util

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.valrenor.freefit.R
import com.valrenor.freefit.databinding.DialogCalendarBinding
import com.valrenor.freefit.utils.ToastUtils
import com.haibin.calendarview.CalendarView
import java.util.Calendar

object DialogUtils {

    /**
     * Both callbacks run after the dialog has already been dismissed. Closing it with the back key
     * calls neither of them.
     */
    interface DialogListener {
        fun doneCallBack(dialog: Dialog)
        fun cancelCallBack(dialog: Dialog)
    }

    /**
     * These are shared by every caller of createCommonDialog and never cleared, so a dialog built
     * without setting them shows the values from the previous call.
     */
    private var title: String? = null
    private var content: String? = null
    private var titleTv: TextView? = null

    fun setTitle(title: String?): DialogUtils {
        this.title = title;
        titleTv?.text = title
        return this
    }

    fun setContent(content: String?): DialogUtils {
        this.content = content;
        return this
    }

    fun createCommonDialog(
        context: Context?,
        cancelStr: String?,
        doneStr: String?,
        dialogListener: DialogListener
    ): Dialog {
        val inflate = LayoutInflater.from(context)
        val view: View = inflate.inflate(R.layout.dialog_view, null)
        val titleTv = view.findViewById<TextView>(R.id.dialog_title)
        val contentTv = view.findViewById<TextView>(R.id.dialog_content)
        titleTv.text = title ?: ""
        contentTv.text = content ?: ""

        val doneTv = view.findViewById<TextView>(R.id.dialog_done)
        val cancelTv = view.findViewById<TextView>(R.id.dialog_cancel)
        cancelTv.text = cancelStr ?: context?.getString(R.string.confirm)
        doneTv.text = doneStr ?: context?.getString(R.string.confirm)
        val dialog = AlertDialog.Builder(context,R.style.loadingDialog).create()
        dialog.window?.attributes?.gravity = Gravity.CENTER
        // Outside touches do not close it, so the user must pick a button or press back.
        dialog.setCanceledOnTouchOutside(false)
        // show() comes before setContentView because AlertDialog installs its own layout when it
        // is first shown, which would replace a view set earlier.
        dialog.show()
        dialog.window?.setContentView(view)
        view.findViewById<View>(R.id.dialog_done).setOnClickListener {
            dialog.dismiss()
            dialogListener.doneCallBack(dialog)
        }
        view.findViewById<View>(R.id.dialog_cancel).setOnClickListener {
            dialog.dismiss()
            dialogListener.cancelCallBack(dialog)
        }

        return dialog
    }


    /**
     * Expects date as year, 1-based month and day joined by hyphens. Any other number of parts
     * leaves the calendar at its default position with the label and arrows untouched.
     */
    fun createCalendarDialog(
        context: Context,
        date: String,
        selectListener: SelectListener
    ): Dialog {
        val dialogViewBinding = DialogCalendarBinding.inflate(LayoutInflater.from(context))
        val view: View = dialogViewBinding.root
        val dialog = AlertDialog.Builder(context,R.style.loadingDialog).create()
        dialog.window?.attributes?.gravity = Gravity.CENTER
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
        dialog.window?.setContentView(view)
        // The arrows only scroll the calendar; the month-change listener below then updates the
        // label and the arrow visibility.
        dialogViewBinding.dialogMonthLeftIv.setOnClickListener {
            dialogViewBinding.calendarView.scrollToPre()
        }

        dialogViewBinding.dialogMonthRightIv.setOnClickListener {
            dialogViewBinding.calendarView.scrollToNext()
        }

        // Selectable range: from the last day of this month one year ago up to today
        var minCalendar = Calendar.getInstance()
        minCalendar.add(Calendar.YEAR, -1);
        // The month length is read after the year shift, so for February of a common year the
        // minimum day is 28.
        minCalendar.set(Calendar.DAY_OF_MONTH, minCalendar.getActualMaximum(Calendar.DATE))
        var maxCalendar = Calendar.getInstance()
        // Calendar.MONTH counts from 0 while the calendar view takes months from 1, hence the +1
        // on both bounds.
        dialogViewBinding.calendarView.setRange(
            minCalendar.get(Calendar.YEAR),
            minCalendar.get(Calendar.MONTH) + 1,
            minCalendar.get(Calendar.DAY_OF_MONTH),
            maxCalendar.get(Calendar.YEAR),
            maxCalendar.get(Calendar.MONTH) + 1, maxCalendar.get(Calendar.DAY_OF_MONTH)
        )
        var list = date.split("-")
        if (list.size == 3) {
            var y = 0
            var m = 0
            var d = 0
            // A part that fails to parse leaves it and every later part at 0. For example, a month
            // part of "x" scrolls below with both month and day at 0.
            try {
                y = list[0].toInt()
                m = list[1].toInt()
                d = list[2].toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            dialogViewBinding.calendarView.scrollToCalendar(y, m, d)
            // The month is zero-padded, so year 2023 and month 7 read "2023-07".
            dialogViewBinding.dialogYearMonthTv.text = y.toString() + "-" + String.format("%02d", m)
            // An arrow is hidden when the shown month equals the first or last selectable month.
            // INVISIBLE keeps its space, so the label does not shift.
            if (minCalendar.get(Calendar.MONTH) + 1 == m && minCalendar.get(Calendar.YEAR) == y) {
                dialogViewBinding.dialogMonthLeftIv.visibility = View.INVISIBLE
            } else {
                dialogViewBinding.dialogMonthLeftIv.visibility = View.VISIBLE
            }
            if (maxCalendar.get(Calendar.MONTH) + 1 == m && maxCalendar.get(Calendar.YEAR) == y) {
                dialogViewBinding.dialogMonthRightIv.visibility = View.INVISIBLE
            } else {
                dialogViewBinding.dialogMonthRightIv.visibility = View.VISIBLE
            }

        }

        // Repeats the label and arrow logic on each month change so they follow scrolling. This
        // month is 1-based, like the parsed one.
        dialogViewBinding.calendarView.setOnMonthChangeListener { year, month ->
            dialogViewBinding.dialogYearMonthTv.text = year.toString() + "-" + String.format("%02d", month)
            if (minCalendar.get(Calendar.MONTH) + 1 == month && minCalendar.get(Calendar.YEAR) == year) {
                dialogViewBinding.dialogMonthLeftIv.visibility = View.INVISIBLE
            } else {
                dialogViewBinding.dialogMonthLeftIv.visibility = View.VISIBLE
            }
            if (maxCalendar.get(Calendar.MONTH) + 1 == month && maxCalendar.get(Calendar.YEAR) == year) {
                dialogViewBinding.dialogMonthRightIv.visibility = View.INVISIBLE
            } else {
                dialogViewBinding.dialogMonthRightIv.visibility = View.VISIBLE
            }
        }

        dialogViewBinding.calendarView.setOnCalendarSelectListener(object :
            CalendarView.OnCalendarSelectListener {
            // A tap outside the range only shows a toast and leaves the dialog open.
            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {
                println("chong------------onCalendarOutOfRange==")
                ToastUtils.showToast(context.getString(R.string.dialog_date_error_toast))
            }

            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar?, isClick: Boolean) {
                // Only selections reported as clicks are passed on. The dialog closes after the
                // listener runs, the reverse of the confirm dialog's order.
                if (isClick) {
                    calendar?.let {
                        selectListener.callBack(it.year, it.month, it.day)
                        dialog.dismiss()
                    }
                }
            }

        })
        return dialog
    }

    /**
     * Receives the picked year, month and day as given by the calendar library's Calendar.
     */
    interface SelectListener {
        fun callBack(year: Int, month: Int, day: Int)
    }

}
