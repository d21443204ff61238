/*
 * Collects a birthday from an embedded date wheel and a gender from a radio group, and hands both
 * to ConfigActivity when the fragment pauses. initView builds the picker through showBirthSelector
 * and setPickViewStyle, which keeps it in pvTime. The picker's select callback is the only writer
 * of mDate. onPause first makes the picker report its current date, then formats mDate, so
 * initView must have run before any pause or the non-null assertions throw.
 */
package com.valrenor.freefit.module.login.view.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.bigkoo.pickerview.R
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.valrenor.freefit.base.mvp.BaseFragment
import com.valrenor.freefit.databinding.FragmentSelectSexAgeBinding
import com.valrenor.freefit.module.login.view.activity.ConfigActivity
import com.valrenor.freefit.module.me.view.presenter.EmptyPresenter
import com.valrenor.freefit.module.me.view.presenter.EmptyView
import com.valrenor.freefit.utils.DateUtils

import java.util.Calendar
import java.util.Date

class SelectSexAgeFragment : BaseFragment<EmptyView, EmptyPresenter, ViewBinding>() {

    private lateinit var viewBinding: FragmentSelectSexAgeBinding

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        viewBinding = FragmentSelectSexAgeBinding.inflate(inflater, container, false)
        return viewBinding
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter()
    }

    override fun requestData() {

    }

    override fun initView(view: View) {
        showBirthSelector()
    }

    /**
     * Stays null until the picker's select callback fires, which onPause forces through
     * returnData.
     */
    private var mDate: Date? = null

    private fun showBirthSelector() {
        // The callback only records the chosen date. Formatting and delivery wait until onPause.
        val builder = TimePickerBuilder(context) { date, v ->
            mDate = date
        }
        // Turning dialog mode off and passing rlBirthday as the decor view shows the wheels inline
        // in that layout rather than as a popup.
        builder.isDialog(false)
        builder.setDecorView(viewBinding.rlBirthday as ViewGroup)
        setPickViewStyle(builder).show()
    }

    private var pvTime: TimePickerView? = null
    private fun setPickViewStyle(timePickerBuilder: TimePickerBuilder): TimePickerView {
        // The range runs from 120 years before today up to today, so future birthdays can't be
        // picked. The initial wheel position is 20 years back.
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        val selectedDate = Calendar.getInstance()

        startDate.add(Calendar.YEAR, -120)
        selectedDate.add(Calendar.YEAR, -20)

        // The flags show year, month and day and hide hour, minute and second.
        timePickerBuilder
            .setType(booleanArrayOf(true, true, true, false, false, false))

        timePickerBuilder.setRangDate(startDate, endDate)

        timePickerBuilder.setTimeSelectChangeListener { date ->
            ///onchange事件监听器，滚动时间选择器，发生了变化回调此处。
            val calendar = Calendar.getInstance()
            calendar.time = date
            val changeYear = calendar[Calendar.YEAR]
            val changeMonth = calendar[Calendar.MONTH]
            val changeDay = calendar[Calendar.DATE]
        }

        pvTime = timePickerBuilder.build()
        // Applied after build so the wheels open on the date 20 years back instead of today.
        pvTime?.setDate(selectedDate)//设置当前时间
        // R here is the pickerview library's R, so these ids come from its layout. App colors need
        // the fully qualified com.valrenor.freefit.R.
        val tvCancel = pvTime?.findViewById(R.id.btnCancel) as TextView
        val tvSubmit = pvTime?.findViewById(R.id.btnSubmit) as TextView
        (pvTime?.findViewById(R.id.rv_topbar) as RelativeLayout).visibility = View.GONE
        (pvTime?.findViewById(R.id.rv_topbar) as RelativeLayout).setBackgroundColor(Color.WHITE)
        tvCancel.setTextColor(ContextCompat.getColor(requireContext(), com.valrenor.freefit.R.color.deep))
        tvSubmit.setTextColor(ContextCompat.getColor(requireContext(), com.valrenor.freefit.R.color.deep))
        // Safe to assert because pvTime was assigned from build() just above.
        return pvTime!!
    }

    override fun onPause() {
        super.onPause()
        if (activity is ConfigActivity) {
            val configActivity = activity as ConfigActivity

            // Pushes the wheel's current date through the select callback so mDate is set even if
            // the user never confirmed. Without this, mDate!! would throw.
            pvTime!!.returnData()
            // The pattern yyyy-MM-dd gives a four-digit year, a two-digit month and a two-digit
            // day joined by hyphens.
            configActivity.setBirthday(DateUtils.formatTime(mDate!!.time, "yyyy-MM-dd"))
            // Any state other than rb_male checked, including no selection, is sent as "FEMALE".
            if (viewBinding.radioGroup.checkedRadioButtonId == com.valrenor.freefit.R.id.rb_male) {
                configActivity.setGender("MALE")
            } else {
                configActivity.setGender("FEMALE")
            }
        }
    }
}
