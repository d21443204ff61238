/*
 * Lets the user create or edit one alarm: an hour, minute, AM/PM choice, weekday repeat set and
 * name, which are saved as a FreeFitClockInfo. The activity opens through newInstance, with or
 * without an existing alarm. initData decodes that alarm's 24-hour time and 7-bit repeatCode into
 * the three wheels and the repeat text. The repeat and name rows open other screens, whose results
 * come back through onActivityResult. On save, addAlarm turns the wheels and repeat text back into
 * a 24-hour time and a bit mask and passes clockInfo to the presenter. onAddAlarmSuccess then
 * returns clockInfo to the caller under ALARM.
 */
package com.valrenor.freefit.module.me.setting

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import androidx.viewbinding.ViewBinding
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivitySetAlarmTimeNewBinding
import com.valrenor.freefit.device.bean.FreeFitClockInfo
import com.valrenor.freefit.module.me.setting.bean.WeekListBean
import com.valrenor.freefit.module.me.setting.presenter.SetAlarmTimeNewPresenter
import com.valrenor.freefit.module.me.setting.view.SetAlarmTimeNewView
import com.valrenor.freefit.utils.ToastUtils
import com.valrenor.freefit.utils.WeekUtils
import com.elvishew.xlog.XLog

class SetAlarmTimeNewActivity :
    BaseActivity<SetAlarmTimeNewView, SetAlarmTimeNewPresenter, ViewBinding>(),
    SetAlarmTimeNewView, View.OnClickListener {

    /**
     * Set by the hour and AM/PM wheel listeners, but addAlarm reads the wheels' current items, not
     * this field.
     */
    private var curHour: Int = 0

    /**
     * Updated by the minute wheel listener; saving reads minutePicker directly instead.
     */
    private var curSelectedMin: Int = 0
    /**
     * Stays null in add mode and is created in addAlarm. In edit mode it holds the alarm passed
     * under ALARM, which is changed in place and returned as the result.
     */
    private var clockInfo: FreeFitClockInfo? = null

    /**
     * Assigned in getViewBinding, so that must run before initView or initData touch any view.
     */
    private lateinit var viewBinding: ActivitySetAlarmTimeNewBinding

    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivitySetAlarmTimeNewBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): SetAlarmTimeNewPresenter {
        return SetAlarmTimeNewPresenter()
    }

    override fun initView() {
        viewBinding.toolbar.setNavigationOnClickListener(View.OnClickListener {
            finish()
        })
        initTimePicker()
        viewBinding.tvRepeatRight.setOnClickListener(this)
        viewBinding.alarmName.setOnClickListener(this)
        viewBinding.tvCancel.setOnClickListener(this)
        viewBinding.tvSave.setOnClickListener(this)
    }

    //加载时间的数据
    private fun initTimePicker() {
        // 上午/下午
        viewBinding.wheelViewAmPm.isCyclic = false
        val ampmList = ArrayList<String>()
        ampmList.add(getString(R.string.am))
        ampmList.add(getString(R.string.pm))
        viewBinding.wheelViewAmPm.adapter = ArrayWheelAdapter(ampmList)
        // Item 0 is AM and item 1 is PM, the same indexes that initData sets and that addAlarm
        // reads back.
        viewBinding.wheelViewAmPm.setOnItemSelectedListener { i -> if (TextUtils.equals(ampmList[i], getString(R.string.pm))) curHour += 12 }
        // 小时
        viewBinding.hourPicker.isCyclic = false
        val hTime = ArrayList<String>()
        // Builds the hour labels "01".."12", so index i shows hour i+1 and "12" sits at index 11.
        for (i in 1..12) {
            if (i < 10) hTime.add("0$i") else hTime.add("$i")
        }
        viewBinding.hourPicker.adapter = ArrayWheelAdapter(hTime)
        viewBinding.hourPicker.setOnItemSelectedListener { index -> curHour = Integer.parseInt(hTime[index]) }
        //分钟
        viewBinding.minutePicker.isCyclic = false
        val mTime = ArrayList<String>()
        // Two-digit minute labels, so a minute's index equals its value, which lets initData call
        // setCurrentItem(minute).
        for (i in 0..59) {
            if (i < 10) {
                mTime.add("0$i")
            } else {
                mTime.add("$i")
            }
        }
        viewBinding.minutePicker.adapter = ArrayWheelAdapter(mTime)
        viewBinding.minutePicker.setOnItemSelectedListener { index -> curSelectedMin = Integer.parseInt(mTime[index]) }
    }

    override fun initData() {
        val intent = intent
        if (intent != null) {
            // With no ALARM extra, the screen stays in add mode and the wheels keep their default
            // items.
            val parcelableExtra = intent.getParcelableExtra<Parcelable>(ALARM)
            if (parcelableExtra != null) {
                clockInfo = parcelableExtra as FreeFitClockInfo
                // Bit 0 is Monday through bit 6 Sunday, the same layout addAlarm writes with
                // 0x01..0x40.
                val repeatCode: Int = clockInfo!!.repeatCode
                var modifyRepeat: String? = ""
                val s1 = repeatCode and 0x01
                // All seven bits set (repeatCode & 0x7F == 0x7F) is shown as the every-day text.
                if (s1 == 0x01 && (repeatCode and 0x02) shr 1 == 0x01 && (repeatCode and 0x04) shr 2 == 0x01 && (repeatCode and 0x08) shr 3 == 0x01 && (repeatCode and 0x10) shr 4 == 0x01 && (repeatCode and 0x20) shr 5 == 0x01 && (repeatCode and 0x40) shr 6 == 0x01) {
                    modifyRepeat = getString(R.string.everyDay)
                } else if (s1 == 0x01 && (repeatCode and 0x02) shr 1 == 0x01 && (repeatCode and 0x04) shr 2 == 0x01
                    && (repeatCode and 0x08) shr 3 == 0x01 && (repeatCode and 0x10) shr 4 == 0x01 && (repeatCode and 0x20) shr 5 != 0x01
                    && (repeatCode and 0x40) shr 6 != 0x01
                ) {
                    // Monday to Friday set with Saturday and Sunday clear, for example 0x1F, is
                    // shown as the weekday text. Any other mask is spelled out day by day.
                    modifyRepeat = getString(R.string.mondayToFriday)
                } else {
                    // The day-by-day labels are appended Saturday first, then Sunday, then Monday
                    // to Friday. For 0x21 this gives Saturday followed by Monday.
                    if ((repeatCode and 0x20) shr 5 == 0x01) {
                        modifyRepeat += getString(R.string.saturday1)
                    }
                    if ((repeatCode and 0x40) shr 6 == 0x01) {
                        modifyRepeat += getString(R.string.sunday1)
                    }
                    if (s1 == 0x01) {
                        modifyRepeat += getString(R.string.monday1)
                    }
                    if ((repeatCode and 0x02) shr 1 == 0x01) {
                        modifyRepeat += getString(R.string.tuesday1)
                    }
                    if ((repeatCode and 0x04) shr 2 == 0x01) {
                        modifyRepeat += getString(R.string.wednesday1)
                    }
                    if ((repeatCode and 0x08) shr 3 == 0x01) {
                        modifyRepeat += getString(R.string.thursday1)
                    }
                    if ((repeatCode and 0x10) shr 4 == 0x01) {
                        modifyRepeat += getString(R.string.friday1)
                    }
                }
                // At most one trailing space is removed, and only when the joined labels end with
                // one.
                if (modifyRepeat!!.endsWith(" ")) {
                    modifyRepeat = modifyRepeat.substring(0, modifyRepeat.length - 1)
                }
                viewBinding.tvRepeatRight.setText(modifyRepeat)
                viewBinding.alarmName.setText(clockInfo!!.alarmName)
                val time = clockInfo!!.time
                XLog.e(time)
                // The stored time is split on ":", so "07:30" gives ["07", "30"].
                val split = time!!.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                var hour = 0
                try {
                    // A part that is not a number leaves that field at 0 instead of stopping the
                    // screen.
                    hour = split[0].toInt()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
                var minute = 0
                try {
                    minute = split[1].toInt()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }

                if (hour >= 12) {
                    viewBinding.wheelViewAmPm.setCurrentItem(1)//pm
                    // Maps 12..23 onto the 1..12 wheel: 12 gives (23 % 12) = 11, which is "12",
                    // and 13 gives 0, which is "01".
                    hour = (hour + 11) % 12
                    viewBinding.hourPicker.setCurrentItem(hour)
                } else {
                    viewBinding.wheelViewAmPm.setCurrentItem(0)//am
                    // Morning hours use the same shift: 0 gives index 11 ("12 AM"), and 9 gives 8
                    // ("09").
                    viewBinding.hourPicker.setCurrentItem((hour + 11) % 12)
                }
                viewBinding.minutePicker.setCurrentItem(minute)
            }
        }
    }

    override fun onAddAlarmSuccess(b: Boolean) {
        val intent = Intent()
        // Returns the same clockInfo that addAlarm filled, so the caller sees the saved time,
        // repeat and name. The Boolean argument is not read.
        intent.putExtra(ALARM, clockInfo)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onAddAlarmError(throwable: Throwable) {
        ToastUtils.showToast(getString(R.string.add_alarm_fail))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvRepeatRight -> {
                val intent: Intent = Intent(this, SetAlarmNewRepeatActivity::class.java)
                intent.putExtra("repeat", viewBinding.tvRepeatRight.getText().toString())
                // The repeat screen's answer arrives in onActivityResult with result code 4321.
                startActivityForResult(intent, 100)
            }
            R.id.alarmName -> {
                // The name screen is expected to reply with result code 4322 and an "alarmNewName"
                // extra.
                SetAlarmClockNameActivity.newInstance(this, viewBinding.alarmName.getText().toString())
            }
            R.id.tvCancel -> finish()
            R.id.tvSave -> {
                addAlarm()
            }

        }
    }

    private fun addAlarm() {
        // Reads the wheels' current items rather than curHour and curSelectedMin. selectWeekItem
        // holds the minute text.
        val selectHour = viewBinding.hourPicker.getAdapter().getItem(viewBinding.hourPicker.getCurrentItem()) as String//获取选择的时
        val selectWeekItem = viewBinding.minutePicker.getAdapter().getItem(viewBinding.minutePicker.getCurrentItem()) as String//获取选择的分
        var hmTime = ""

        // Converts 12-hour to 24-hour: AM "12" becomes "00", PM "12" stays "12", PM "03" becomes
        // "15". Other AM hours keep their zero-padded label.
        hmTime = if (viewBinding.wheelViewAmPm.currentItem == 0) {
            //am
            if (TextUtils.equals("12", selectHour)) "00:$selectWeekItem" else "$selectHour:$selectWeekItem"
        } else {
            if (TextUtils.equals("12", selectHour)) {
                "12:$selectWeekItem"
            } else {
                (selectHour.toInt() + 12).toString() + ":" + selectWeekItem
            }
        }

        if (TextUtils.isEmpty(hmTime)) {
            showToast(R.string.please_alarm_time)
            return
        }

        val modifyRepeat = viewBinding.tvRepeatRight.getText().toString()
        var monday = 0
        var tuesday = 0
        var wednesday = 0
        var thursday = 0
        var friday = 0
        var saturday = 0
        var sunday = 0
        // The repeat text is matched first against the two summary strings. Anything else is split
        // on single spaces, and each token is compared with the plain weekday strings. Tokens that
        // match none of them are ignored.
        if (TextUtils.equals(modifyRepeat, getString(R.string.everyDay))) {
            monday = 1
            tuesday = 1
            wednesday = 1
            thursday = 1
            friday = 1
            saturday = 1
            sunday = 1
        } else if (TextUtils.equals(modifyRepeat, getString(R.string.mondayToFriday))) {
            monday = 1
            tuesday = 1
            wednesday = 1
            thursday = 1
            friday = 1
            saturday = 0
            sunday = 0
        } else {
            val weeks = modifyRepeat.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (week in weeks) {
                if (TextUtils.equals(week, getString(R.string.monday))) {
                    monday = 1
                } else if (TextUtils.equals(week, getString(R.string.tuesday))) {
                    tuesday = 1
                } else if (TextUtils.equals(week, getString(R.string.wednesday))) {
                    wednesday = 1
                } else if (TextUtils.equals(week, getString(R.string.thursday))) {
                    thursday = 1
                } else if (TextUtils.equals(week, getString(R.string.friday))) {
                    friday = 1
                } else if (TextUtils.equals(week, getString(R.string.saturday))) {
                    saturday = 1
                } else if (TextUtils.equals(week, getString(R.string.sunday))) {
                    sunday = 1
                }
            }
        }
        // Rebuilds the repeat text in Monday-to-Sunday order, joined by three spaces, while OR-ing
        // each day's bit. For example, Monday and Wednesday give 0x01 | 0x04 = 0x05.
        val weekBuffer = StringBuffer()
        var repeat = 0x00
        //周一到周日
        if (monday != 0) {
            //周一
            weekBuffer.append(resources.getString(R.string.monday))
            weekBuffer.append("   ")
            repeat = repeat or 0x01
        }
        if (tuesday != 0) {
            //周二
            weekBuffer.append(resources.getString(R.string.tuesday))
            weekBuffer.append("   ")
            repeat = repeat or 0x02
        }
        if (wednesday != 0) {
            //周三
            weekBuffer.append(resources.getString(R.string.wednesday))
            weekBuffer.append("   ")
            repeat = repeat or 0x04
        }
        if (thursday != 0) {
            //周四
            weekBuffer.append(resources.getString(R.string.thursday))
            weekBuffer.append("   ")
            repeat = repeat or 0x08
        }

        if (friday != 0) {
            //周五
            weekBuffer.append(resources.getString(R.string.friday))
            weekBuffer.append("   ")
            repeat = repeat or 0x10
        }


        if (saturday != 0) {
            //周六
            weekBuffer.append(resources.getString(R.string.saturday))
            weekBuffer.append("   ")
            repeat = repeat or 0x20
        }

        if (sunday != 0) {
            //周日
            weekBuffer.append(resources.getString(R.string.sunday))
            weekBuffer.append("   ")
            repeat = repeat or 0x40
        }
        // The trim drops the separator left after the last day. The result is empty when no day
        // matched.
        var repeatString: String = weekBuffer.toString().trim { it <= ' ' }

        try {
            val split = hmTime.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val hour = Integer.parseInt(split[0])
            val minute = Integer.parseInt(split[1])

            // A new alarm keeps the empty repeat and a mask of 0. An edited alarm with no day
            // matched keeps its earlier repeatCode and repeat text.
            if (clockInfo == null) {
                clockInfo = FreeFitClockInfo()
            } else {
                // 编辑时未选择重复则沿用原有的重复设置
                if (repeatString.isEmpty()) {
                    repeat = clockInfo!!.repeatCode
                    repeatString = clockInfo!!.repeat
                }
            }
            // Re-pads the parsed values: hour 7 becomes "07" and minute 5 becomes "05", alongside
            // the unpadded-in-parse hmTime string.
            clockInfo!!.hour = if (hour < 10) "0$hour" else hour.toString()//小时数
            clockInfo!!.minute = if (minute < 10) "0$minute" else minute.toString()//分钟数
            clockInfo!!.repeat = (repeatString)//重复
            clockInfo!!.time = hmTime//时间

            clockInfo!!.repeatCode = repeat

            clockInfo!!.alarmName = (viewBinding.alarmName.getText().toString())

            // The presenter reports back through onAddAlarmSuccess or onAddAlarmError. This call
            // comes after every clockInfo field is set, so the presenter receives the finished
            // alarm.
            mPresenter!!.addAlarm(clockInfo!!)

        } catch (e: Exception) {
            // Any exception here, including a parse failure, is only printed. Nothing reaches the
            // presenter and no toast is shown.
            e.printStackTrace()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Branches on the result code alone. The request code 100 used to open the repeat screen
        // is not checked.
        if (resultCode == 4321) {
            var weekDate = ArrayList<WeekListBean>()
            if (data == null) return
            weekDate.clear()
            // Expects a List<WeekListBean> under "weekListBeans". A missing extra or one of a
            // different type fails at this cast.
            val weekListBeans = data.getSerializableExtra("weekListBeans") as List<WeekListBean>
            weekDate.addAll(weekListBeans)

            // 以";"拼接后交给 WeekUtils 排序
            var weekOrder = ""
            // Joins the chosen day names as "A;B;C". The trailing ";" is removed before
            // WeekUtils.weekSortAlarm builds the displayed text.
            for (dayofweek in weekDate) {
                weekOrder += dayofweek.weekName + ";"
            }

            if (weekOrder.endsWith(";")) {
                weekOrder = weekOrder.substring(0, weekOrder.length - 1)
            }
            viewBinding.tvRepeatRight.setText(WeekUtils.weekSortAlarm(this, weekOrder))//排序转换后的星期数据

        } else if (resultCode == 4322) {
            // Uses data!!, so a 4322 result with no Intent throws here.
            val alarmNewName = data!!.getStringExtra("alarmNewName")
            viewBinding.alarmName.setText(alarmNewName)
        }

    }

    companion object {
        /**
         * The request code both newInstance overloads use, for the caller to match in its own
         * onActivityResult.
         */
        const val ADD_ALARM = 22
        const val ALARM = "ALARM"

         fun newInstance(activity: Activity) {
            // Opens the screen in add mode, because no ALARM extra is set.
            activity.startActivityForResult(Intent(activity, SetAlarmTimeNewActivity::class.java), ADD_ALARM)
        }

         fun newInstance(activity: Activity, clockInfo: FreeFitClockInfo?) {
            val intent = Intent(activity, SetAlarmTimeNewActivity::class.java)
            // Opens the screen in edit mode for this alarm. A null clockInfo puts a null extra,
            // and initData then treats the screen as add mode.
            intent.putExtra(ALARM, clockInfo)
            activity.startActivityForResult(intent, ADD_ALARM)
        }
    }


}
