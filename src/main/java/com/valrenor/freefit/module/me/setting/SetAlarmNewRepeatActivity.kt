/*
 * Lets the user pick the weekdays an alarm repeats on and returns the choice to the calling
 * screen. setRvData builds seven day entries, Monday through Sunday, and preselects them from the
 * incoming "RepeatMode" bitmask or, when that is absent, from the "repeat" text. initRvView then
 * shows them in a list where each tap toggles a day. Leaving through the toolbar arrow or the back
 * key runs saveData, which packs the selected days back into a bitmask, collects the selected
 * entries and sets them as the result. initView must run setRvData before initRvView so the list
 * is filled when the adapter is built.
 */
package com.valrenor.freefit.module.me.setting

import android.content.Intent
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivitySetAlarmNewRepeatBinding
import com.valrenor.freefit.module.me.setting.bean.WeekListBean
import com.valrenor.freefit.module.me.setting.presenter.SetAlarmNewRepeatPresenter
import com.valrenor.freefit.module.me.setting.view.SetAlarmNewRepeatView
import java.io.Serializable

class SetAlarmNewRepeatActivity :
    BaseActivity<SetAlarmNewRepeatView?, SetAlarmNewRepeatPresenter?, ViewBinding?>(),
    SetAlarmNewRepeatView {
    /**
     * Day entries in display order, with index 0 as Monday; the adapter is built over this list,
     * so entry i maps to bit i+1 in saveData.
     */
    private val weeks: MutableList<WeekListBean> = ArrayList<WeekListBean>()
    /**
     * Mask read from the "RepeatMode" extra; -1 means none was passed, and then saveData leaves
     * RepeatMode out of the result.
     */
    private var alarmRepeatmode: Int = -1
    /**
     * Null until initRvView runs; saveData dereferences it with !!, so saveData may only run after
     * initView.
     */
    private var weekAdapter: BaseQuickAdapter<WeekListBean, BaseViewHolder>? = null
    private lateinit var viewBinding: ActivitySetAlarmNewRepeatBinding

    override fun getViewBinding(): ViewBinding? {
        // initView reads viewBinding, so this inflation must happen before it.
        viewBinding = ActivitySetAlarmNewRepeatBinding.inflate(this.layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): SetAlarmNewRepeatPresenter {
        return SetAlarmNewRepeatPresenter()
    }

    override fun initData() {
    }

    override fun initView() {
        setRvData()
        initRvView()

        viewBinding.toolbar.setNavigationOnClickListener {
            saveData()
            finish()
        }
    }

    // 重写点击 返回 键事件
    override fun onBackPressed() {
        saveData()
        super.onBackPressed()
    }

    /**
     * 保存数据
     */
    private fun saveData() {
        var data = 0
        val list = mutableListOf<WeekListBean>()
        // 每一位对应一天，周一为第1位
        for (i in 0 until weekAdapter!!.data.size) {
            if (weekAdapter!!.data[i].isSelected) {
                data = data or (1 shl (i + 1)).toInt()
                list.add(weekAdapter!!.data[i])
            } else {
                // The mask clears bit i+1 and keeps bits 0..i; for i = 0 it is 1 or 508 = 509
                // (binary 111111101), which drops only bit 1.
                data = data and ((254 shr Byte.SIZE_BITS - (i + 1)) or (254 shl (i + 1))).toInt()
            }
        }

        //将数据传个上一个界面
        val intent = Intent()
        //重复模式
        if (alarmRepeatmode != -1) {
            // Only a caller that supplied a mask gets one back; a caller that used the text form
            // receives just the list.
            intent.putExtra("RepeatMode", data)
        }

        //weekListBeans
        intent.putExtra("weekListBeans", list as Serializable)

        // 设置ActivityResult的结果并带回Activity返回的数据
        this.setResult(4321, intent)
        finish()
    }


    private fun initRvView() {
        weekAdapter = object :
            BaseQuickAdapter<WeekListBean, BaseViewHolder>(R.layout.item_week_repeat, weeks) {
            override fun convert(holder: BaseViewHolder, item: WeekListBean) {
                holder.setText(R.id.tvWeekName, item.weekName)
                    .setVisible(R.id.ivSelect, item.isSelected)
            }
        }
        viewBinding.rvWeek.adapter = weekAdapter
        viewBinding.rvWeek.layoutManager = LinearLayoutManager(this)
        // Flips the tapped entry in place and redraws the list; saveData later reads isSelected
        // from these same entries.
        weekAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as WeekListBean
            item.isSelected = !item.isSelected
            weekAdapter?.notifyDataSetChanged()
        }
    }

    private fun setRvData() {
        val monday = WeekListBean(getString(R.string.monday), false)
        val tuesday = WeekListBean(getString(R.string.tuesday), false)
        val wednesday = WeekListBean(getString(R.string.wednesday), false)
        val thursday = WeekListBean(getString(R.string.thursday), false)
        val friday = WeekListBean(getString(R.string.friday), false)
        val saturday = WeekListBean(getString(R.string.saturday), false)
        val sunday = WeekListBean(getString(R.string.sunday), false)

        //鬧鐘 重復
        alarmRepeatmode = intent.getIntExtra("RepeatMode", -1)
        if (alarmRepeatmode != -1) {
            monday.isSelected = ((alarmRepeatmode shr 1) and 1).toInt() == 1
            tuesday.isSelected = ((alarmRepeatmode shr 2) and 1).toInt() == 1
            wednesday.isSelected = ((alarmRepeatmode shr 3) and 1).toInt() == 1
            thursday.isSelected = ((alarmRepeatmode shr 4) and 1).toInt() == 1
            friday.isSelected = ((alarmRepeatmode shr 5) and 1).toInt() == 1
            saturday.isSelected = ((alarmRepeatmode shr 6) and 1).toInt() == 1
            sunday.isSelected = ((alarmRepeatmode shr 7) and 1).toInt() == 1
        } else {
            // 没有重复模式时按文字解析
            val str: String? = intent.getStringExtra("repeat")
            if (TextUtils.equals(str, getString(R.string.everyDay))) {
                monday.isSelected = true
                tuesday.isSelected = true
                wednesday.isSelected = true
                thursday.isSelected = true
                friday.isSelected = true
                saturday.isSelected = true
                sunday.isSelected = true
            } else if (TextUtils.equals(str, getString(R.string.mondayToFriday))) {
                monday.isSelected = true
                tuesday.isSelected = true
                wednesday.isSelected = true
                thursday.isSelected = true
                friday.isSelected = true
                saturday.isSelected = false
                sunday.isSelected = false
            } else {
                val split: Array<String?> =
                    str?.split(" ".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray() ?: arrayOf()
                for (s in split) {
                    if (TextUtils.equals(getString(R.string.monday), s)) {
                        monday.isSelected = true
                    }
                    if (TextUtils.equals(getString(R.string.tuesday), s)) {
                        tuesday.isSelected = true
                    }
                    if (TextUtils.equals(getString(R.string.wednesday), s)) {
                        wednesday.isSelected = true
                    }
                    if (TextUtils.equals(getString(R.string.thursday), s)) {
                        thursday.isSelected = true
                    }
                    if (TextUtils.equals(getString(R.string.friday), s)) {
                        friday.isSelected = true
                    }
                    if (TextUtils.equals(getString(R.string.saturday), s)) {
                        saturday.isSelected = true
                    }
                    if (TextUtils.equals(getString(R.string.sunday), s)) {
                        sunday.isSelected = true
                    }
                }
            }
        }
        // This order fixes both the display order and the bit each day gets in saveData.
        weeks.add(monday)
        weeks.add(tuesday)
        weeks.add(wednesday)
        weeks.add(thursday)
        weeks.add(friday)
        weeks.add(saturday)
        weeks.add(sunday)
    }
}
