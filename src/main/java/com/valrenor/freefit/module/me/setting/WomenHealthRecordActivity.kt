/*
 * Shows the stored period records in a swipeable list with the highest Id first, and lets the user
 * delete, open, add or filter them by year and month. onResume reloads every record from the
 * database into queryDataList and copies it into data, which is the list the adapter shows. The
 * month picker rebuilds data from queryDataList, so filtering never queries the database again. A
 * swipe delete removes the row from the database, from queryDataList and from data, keeping the
 * three in step.
 */
package com.valrenor.freefit.module.me.setting

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityWomenHealthRecordBinding
import com.valrenor.freefit.db.manager.DBManager
import com.valrenor.freefit.device.bean.FreeFitHealthBean
import com.valrenor.freefit.health.util.DateUtil
import com.valrenor.freefit.module.me.setting.presenter.SetReminderTimePresenter
import com.valrenor.freefit.module.me.setting.view.SetReminderTimeView
import com.valrenor.freefit.utils.DateUtils
import com.valrenor.greendao.dao.FreeFitHealthBeanDao
import com.yanzhenjie.recyclerview.swipe.SwipeMenu
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener

import java.util.ArrayList
import java.util.Calendar

import org.greenrobot.greendao.query.QueryBuilder

/**
 * Implements the item-click listener itself, so taps on rows arrive in onItemClick below.
 */
class WomenHealthRecordActivity : BaseActivity<SetReminderTimeView, SetReminderTimePresenter, ViewBinding>(),
    SetReminderTimeView, BaseQuickAdapter.OnItemClickListener {

    /**
     * Cleared and refilled in place rather than replaced, so the adapter keeps working on the same
     * list; swipe positions index into it.
     */
    private val data: MutableList<FreeFitHealthBean> = ArrayList()
    private lateinit var viewBinding: ActivityWomenHealthRecordBinding
    private var adapter: WomenHealthRecordAdapter? = null
    private var queryBuilder: QueryBuilder<FreeFitHealthBean>? = null
    /**
     * Holds the full result of the last database load minus rows deleted since, and serves as the
     * source for the month filter.
     */
    private var queryDataList: List<FreeFitHealthBean> = ArrayList()

    companion object {
        // Starts the screen with no extras.
        fun newInstance(activity: Activity) {
            val intent = Intent(activity, WomenHealthRecordActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun createPresenter(): SetReminderTimePresenter {
        return SetReminderTimePresenter()
    }

    override fun getViewBinding(): ViewBinding {
        // Kept in a field so initView and the other methods can reach the views.
        viewBinding = ActivityWomenHealthRecordBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun initView() {
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
        adapter = WomenHealthRecordAdapter(null)
        viewBinding.recyclerView.setSwipeMenuCreator(swipeMenuCreator)
        viewBinding.recyclerView.setSwipeMenuItemClickListener(swipeMenuItemClickListener)
        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter!!.setOnItemClickListener(this)
        // Passes -1 where onItemClick passes a row position.
        viewBinding.addrecord.setOnClickListener { WomenHealthAddRecordActivity.newInstance(this, -1) }
        viewBinding.screenTv.setOnClickListener{ showMonthFilterPicker() }
    }
    override fun onResume() {
        super.onResume()
        // onResume returns early until initView has created the adapter.
        if (adapter == null) {
            return
        }
        data.clear()
        queryBuilder = DBManager.mFreeFitHealthManager.queryBuilder
        // Records are sorted by Id, descending. If the query builder is null, an empty list is
        // used and the list shows nothing.
        queryDataList = queryBuilder?.orderDesc(FreeFitHealthBeanDao.Properties.Id)?.list()?: ArrayList()
        data.addAll(queryDataList)
        adapter!!.setNewData(data)
    }

    override fun initData() {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // position indexes the rows now shown, which after a month filter need not match the
        // record's index in queryDataList.
        WomenHealthAddRecordActivity.newInstance(this, position)
    }

    /**
     * Adds a single delete button to the right-side menu, full row height, with its width taken
     * from a dimension resource.
     */
    private val swipeMenuCreator =
        SwipeMenuCreator { leftMenu: SwipeMenu, rightMenu: SwipeMenu?, viewType: Int ->
            val width = resources.getDimensionPixelSize(com.velteno.colorpicker.R.dimen.show_width)
            val viewHolder = SwipeMenuItem(this)
                .setBackground(R.drawable.bluetooth_research_bg)
                .setTextColor(Color.WHITE)
                .setText(getString(R.string.delete))
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            rightMenu!!.addMenuItem(viewHolder)
        }

    private val swipeMenuItemClickListener =
        SwipeMenuItemClickListener { menuBridge ->
            menuBridge.closeMenu()
            val direction = menuBridge.direction
            val adapterPosition = menuBridge.adapterPosition
            menuBridge.position
            // -1: item of the right-side menu
            if (direction == -1) {
                // Both the database delete and the queryDataList update read
                // data[adapterPosition], so they must run before removeAt; removing first would
                // make them hit the next row.
                DBManager.mFreeFitHealthManager.delete(data[adapterPosition])
                // The minus operator builds a new list without the first entry equal to this
                // record.
                queryDataList = queryDataList - data[adapterPosition]
                data.removeAt(adapterPosition)
                adapter!!.notifyDataSetChanged()
            }
        }

    inner class WomenHealthRecordAdapter(data: MutableList<FreeFitHealthBean>?) :
        BaseQuickAdapter<FreeFitHealthBean, BaseViewHolder>(R.layout.women_health_record_item, data) {
        override fun convert(baseViewHolder: BaseViewHolder, item: FreeFitHealthBean) {
            // period holds date strings separated by commas, and trailing empty pieces are
            // dropped. For "d1,d2,d3," the row shows the month and day of d1, a dash, then those
            // of d3. With one entry, start and end are the same.
            val date: String = item.period!!
            var periodLength = baseViewHolder.getView<TextView>(R.id.periodLength)
            val array = date.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
            val strarray: List<String> = array.toList()
            val startText = "${DateUtil.getInstance().getMonth(strarray[0])}${getString(R.string.month)}${
                DateUtil.getInstance().getDay(strarray[0])
            }${getString(R.string.day)}"
            val endText =  "${DateUtil.getInstance().getMonth(strarray[strarray.size - 1])}${getString(R.string.month)}${
                DateUtil.getInstance().getDay(strarray[strarray.size - 1])
            }${getString(R.string.day)}"
            periodLength.text = "${startText}-${endText}"
            baseViewHolder.getView<TextView>(R.id.period).text = "${getString(R.string.period_cycle)}：${item.periodCycle}, ${getString(R.string.period_length)}：${item.periodLength}"
        }
    }

    private fun showMonthFilterPicker() {
        val timePickerBuilder = TimePickerBuilder(this) { date, v ->
            val calendar = Calendar.getInstance()
            calendar.time = date
            // The picked date becomes a four-digit year text and a two-digit month text, which are
            // compared as strings against each record's year and month.
            val yearQuery = DateUtils.formatTime(date.time, "yyyy")
            val monthQuery = DateUtils.formatTime(date.time, "MM")
            data.clear()
            for (i in queryDataList.indices) {
                if ("" + queryDataList[i].year == yearQuery && "" + queryDataList[i].month == monthQuery) {
                    data.add(queryDataList[i])
                }
            }
            // The same data list is handed back to the adapter after it is refilled.
            adapter!!.setNewData(data)
        }
        setPickViewStyle(timePickerBuilder).show()
    }

    private fun setPickViewStyle(timePickerBuilder: TimePickerBuilder): TimePickerView {
        // The wheels open on today. The range runs from the first day of the month two years and
        // one month back up to now; for example, a pick made in June of year Y can reach back to 1
        // May of Y-2.
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        startDate.add(Calendar.YEAR, -2)
        startDate.add(Calendar.MONTH, -1)
        startDate.set(Calendar.DAY_OF_MONTH, 1)
        timePickerBuilder
            .setType(booleanArrayOf(true, true, false, false, false, false))
            .setCancelText(resources.getString(R.string.cancel))
            .setSubmitText(resources.getString(R.string.confirm))
            .setRangDate(startDate, endDate)
        val pickerView = timePickerBuilder.build()
        pickerView.setDate(selectedDate)
        pickerView.setTitleText(getString(R.string.please_select_time))
        // Uses the picker library's own view ids after build to make the title bar white and give
        // both buttons the deep color.
        val btnCancel = pickerView.findViewById(com.bigkoo.pickerview.R.id.btnCancel) as TextView
        val btnSubmit = pickerView.findViewById(com.bigkoo.pickerview.R.id.btnSubmit) as TextView
        val rv_topbar = pickerView.findViewById(com.bigkoo.pickerview.R.id.rv_topbar) as RelativeLayout
        rv_topbar.setBackgroundColor(Color.WHITE)
        btnCancel.setTextColor(resources.getColor(R.color.deep))
        btnSubmit.setTextColor(resources.getColor(R.color.deep))
        return pickerView
    }

}
