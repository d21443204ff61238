/*
 * Edits one alarm: a wheel picker writes an "HH:mm" time into tvAlarmTime, and seven checkboxes
 * map Monday through Sunday onto bits 0x01 to 0x40 of a repeat code. initData pre-fills the form
 * from a FreeFitClockInfo passed in the ALARM extra. Saving builds or updates clockInfo and hands
 * it to the presenter's addAlarm. The presenter then calls back either onAddAlarmSuccess, which
 * returns clockInfo to the caller as RESULT_OK under ALARM, or onAddAlarmError, which shows a
 * toast. viewBinding is lateinit and is set only in getViewBinding, so that method must run before
 * initData, addAlarm or the picker callback touch it.
 */
package com.valrenor.freefit.module.me.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivitySetAlarmTimeBinding
import com.valrenor.freefit.device.bean.FreeFitClockInfo
import com.valrenor.freefit.module.me.setting.presenter.SetAlarmTimePresenter
import com.valrenor.freefit.module.me.setting.view.SetAlarmTimeView
import com.valrenor.freefit.utils.ToastUtils
import java.util.Calendar

class SetAlarmTimeActivity : BaseActivity<SetAlarmTimeView, SetAlarmTimePresenter, ViewBinding>(),
    SetAlarmTimeView,
    View.OnClickListener {

    companion object {
        /**
         * Request code passed to startActivityForResult by both launchers, so the caller can match
         * the result in onActivityResult.
         */
        const val ADD_ALARM = 22
        const val ALARM = "ALARM"
        fun newInstance(activity: Activity) {
            val intent = Intent(activity, SetAlarmTimeNewActivity::class.java)
            activity.startActivityForResult(intent, ADD_ALARM)
        }

        /**
         * Puts clockInfo under the ALARM key, which initData reads back to pre-fill the form. With
         * null, initData finds no extra and the form starts empty.
         */
        fun newInstance(activity: Activity, clockInfo: FreeFitClockInfo?) {
            val intent = Intent(activity, SetAlarmTimeNewActivity::class.java)
            intent.putExtra(ALARM, clockInfo)
            activity.startActivityForResult(intent, ADD_ALARM)
        }
    }

    private lateinit var viewBinding: ActivitySetAlarmTimeBinding
    /**
     * Null means a new alarm; addAlarm creates the object on first save, and onAddAlarmSuccess
     * returns whichever instance was saved.
     */
    private var clockInfo: FreeFitClockInfo? = null

    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivitySetAlarmTimeBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): SetAlarmTimePresenter {
        return SetAlarmTimePresenter()
    }

    override fun initView() {
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    override fun initData() {
        val intent = intent
        // The extra is read twice, once to test for presence and once to keep it, so a missing
        // extra leaves every checkbox and the time at their layout defaults.
        if (null != intent && null != intent.getParcelableExtra<Parcelable>(ALARM)) {
            clockInfo = intent.getParcelableExtra(ALARM)
            val repeatCode = clockInfo!!.repeatCode
            // Each bit is masked and then shifted down to 0 or 1. For example, 0x45 (Mon, Wed,
            // Sun) gives 0x40 shr 6 = 1 for cbSeven, 0x04 shr 2 = 1 for cbThree, and 0x01 for
            // cbOne; all other boxes stay unchecked.
            viewBinding.cbSeven.isChecked = (repeatCode and 0x40 shr 6) == 1
            viewBinding.cbSix.isChecked = (repeatCode and 0x20 shr 5) == 1
            viewBinding.cbFive.isChecked = (repeatCode and 0x10 shr 4) == 1
            viewBinding.cbFour.isChecked = (repeatCode and 0x08 shr 3) == 1
            viewBinding.cbThree.isChecked = (repeatCode and 0x04 shr 2) == 1
            viewBinding.cbTwo.isChecked = (repeatCode and 0x02 shr 1) == 1
            viewBinding.cbOne.isChecked = (repeatCode and 0x01) == 1

            viewBinding.tvAlarmTime.text = clockInfo!!.time
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    /**
     * Handles clicks delivered to this listener: the time row opens the picker and the save view
     * starts addAlarm.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.clAlarmClock -> {
                showPickerView()
            }
            R.id.save -> {
                addAlarm()
            }
        }
    }

    /**
     * An empty time stops the save with a toast. Having no weekday checked is allowed and gives
     * repeatCode 0 and an empty repeat text.
     */
    private fun addAlarm() {
        val time =viewBinding.tvAlarmTime.text.toString()
        if (TextUtils.isEmpty(time)) {
            showToast(R.string.please_alarm_time)
            return
        }

        val mon = viewBinding.cbOne.isChecked
        val tues = viewBinding.cbTwo.isChecked
        val wed = viewBinding.cbThree.isChecked
        val thur = viewBinding.cbFour.isChecked
        val fri = viewBinding.cbFive.isChecked
        val sat = viewBinding.cbSix.isChecked
        val sun = viewBinding.cbSeven.isChecked
        // Collects the localized names of the checked days, each followed by three spaces. trim
        // then removes only the trailing gap, for example "Monday   Friday" with repeatCode 0x11.
        val stringBuffer = StringBuffer()
        var repeatCode = 0
        if (mon) {
            stringBuffer.append(resources.getString(R.string.monday)).append("   ")
            repeatCode = repeatCode or 0x01
        }
        if (tues) {
            stringBuffer.append(resources.getString(R.string.tuesday)).append("   ")
            repeatCode = repeatCode or 0x02
        }
        if (wed) {
            stringBuffer.append(resources.getString(R.string.wednesday)).append("   ")
            repeatCode = repeatCode or 0x04
        }
        if (thur) {
            stringBuffer.append(resources.getString(R.string.thursday)).append("   ")
            repeatCode = repeatCode or 0x08
        }
        if (fri) {
            stringBuffer.append(resources.getString(R.string.friday)).append("   ")
            repeatCode = repeatCode or 0x10
        }
        if (sat) {
            stringBuffer.append(resources.getString(R.string.saturday)).append("   ")
            repeatCode = repeatCode or 0x20
        }
        if (sun) {
            stringBuffer.append(resources.getString(R.string.sunday)).append("   ")
            repeatCode = repeatCode or 0x40
        }
        val repeatText = stringBuffer.toString().trim()

        try {
            // "08:30" splits into ["08", "30"], which gives hour 8 and minute 30. Text without a
            // colon or with non-numeric parts throws here, is caught below, and is only logged, so
            // nothing is sent to the presenter.
            val parts: Array<String> = time.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            val hour = parts[0].toInt()
            val minute = parts[1].toInt()
            if (null == clockInfo) {
                clockInfo = FreeFitClockInfo()
            }
            clockInfo?.apply {
                control = 1
                // Re-pads to two digits, so 8 is stored as "08" and 30 as "30"; time keeps the
                // text exactly as the picker wrote it.
                this.hour = if (hour < 10) "0$hour" else "$hour"
                this.minute = if (minute < 10) "0$minute" else "$minute"
                // Enabled for both repeating and one-time alarms
                control = 1
                this.repeat = repeatText
                this.repeatCode = repeatCode
                this.time = time
            }
            mPresenter.addAlarm(clockInfo)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The selection callback keeps only the hour of day and the minute from the chosen Date and
     * zero-pads both, so 7:05 is shown as "07:05". That is the format addAlarm later splits on
     * ":".
     */
    private fun showPickerView() {
        val builder: TimePickerBuilder =
            TimePickerBuilder(this) { date, _ -> //选中事件回调
                val calendar = Calendar.getInstance()
                calendar.time = date
                val rightnow = calendar
                val h = rightnow[Calendar.HOUR_OF_DAY]
                val mi = rightnow[Calendar.MINUTE]
                var minute = "$mi"
                var hour = "$h"

                if (mi < 10) {
                    minute = "0$mi"
                }
                if (h < 10) {
                    hour = "0$h"
                }

                viewBinding.tvAlarmTime.text = String.format("%s:%s", hour, minute)
            }
        val pvTime: TimePickerView = setPickViewStyle(builder)
        pvTime.show()
    }

    private fun setPickViewStyle(builder: TimePickerBuilder): TimePickerView {

        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        startDate.add(Calendar.MONTH, -6)
        // In this picker library the flags stand for year, month, day, hour, minute and second, so
        // only the hour and minute wheels appear.
        builder.setType(booleanArrayOf(false, false, false, true, true, false))
            .setRangDate(startDate, endDate)

        val pickView = builder.build()
        pickView.setTitleText(resources.getString(R.string.select_alarm_time))

        // Restyles the library's own top bar by looking up its views by ID. -0x1 is ARGB
        // 0xFFFFFFFF, which is opaque white.
        val tvCancel: TextView = pickView.findViewById(com.bigkoo.pickerview.R.id.btnCancel) as TextView
        val tvConfirm: TextView = pickView.findViewById(com.bigkoo.pickerview.R.id.btnSubmit) as TextView
        val rlToolbar: RelativeLayout = pickView.findViewById(com.bigkoo.pickerview.R.id.rv_topbar) as RelativeLayout
        rlToolbar.setBackgroundColor(-0x1)
        tvCancel.setTextColor(resources.getColor(R.color.deep))
        tvConfirm.setTextColor(resources.getColor(R.color.deep))

        return pickView
    }

    /**
     * The returned extra holds the same clockInfo that was just filled and sent to the presenter,
     * so the caller receives the saved time and repeat values.
     */
    override fun onAddAlarmSuccess(bean: Boolean) {
        val intent = Intent()
        intent.putExtra(ALARM, clockInfo)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Only shows a toast; the form stays open with the user's input, so the save can be tried
     * again.
     */
    override fun onAddAlarmError(throwable: Throwable) {
        ToastUtils.showToast(getString(R.string.add_alarm_fail))
    }

}
