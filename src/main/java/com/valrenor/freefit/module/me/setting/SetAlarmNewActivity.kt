/*
 * Shows the stored alarm clocks in a swipeable list, lets the user add, edit, switch on or off and
 * delete them, and pushes the stored set to the connected band. The presenter is the store:
 * initData loads it into `list`, and the adapter holds that same list object, so later refreshes
 * clear and refill `list` and then notify the adapter. Reloads come from onActivityResult after
 * the add screen and from onRealTimeAlarmData events, which arrive between the register in
 * initView and the unregister in onDestroy. onResume sends the stored clocks to the device, and
 * the add button's visibility is recomputed with the same limit test after each change.
 */
package com.valrenor.freefit.module.me.setting

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivitySetAlarmNewBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.device.bean.FreeFitClockInfo
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.me.setting.presenter.SetAlarmNewPresenter
import com.valrenor.freefit.module.me.setting.view.SetAlarmNewView
import com.valrenor.freefit.utils.ToastUtils
import com.valrenor.freefit.utils.WeekUtils
import com.valrenor.freefit.widget.swipe.RecyclerSwipeAdapter
import com.valrenor.freefit.widget.swipe.interfaces.SwipeLayout
import com.valrenor.freefit.widget.swipe.util.Attributes
import com.orhanobut.hawk.Hawk
import me.drakeet.support.toast.ToastCompat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar

class SetAlarmNewActivity : BaseActivity<SetAlarmNewView, SetAlarmNewPresenter, ViewBinding>(), SetAlarmNewView,
    View.OnClickListener {
    private lateinit var viewBinding: ActivitySetAlarmNewBinding
    private var adapter: SetAlarmAdapter? = null
    private var deviceMac: String? = null
    /**
     * Shared with the adapter as mDataset, so after initData builds the adapter it must be cleared
     * and refilled, never reassigned, or the list on screen would stop following it.
     */
    private var list: MutableList<FreeFitClockInfo> = ArrayList()

    /**
     * Slot count read from "clock_number"; initData raises any smaller value to 3, e.g. a stored 2
     * becomes 3 and a stored 4 stays 4.
     */
    private var clockCount = 3


    /**
     * initView and initData read viewBinding, which is only assigned here.
     */
    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivitySetAlarmNewBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): SetAlarmNewPresenter {
        return SetAlarmNewPresenter()
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
        viewBinding.tvAdd.setOnClickListener(this)
    }

    override fun initData() {
        list = mPresenter.loadAllFreeFitClockInfo()
        clockCount = Hawk.get<Int>("clock_number", 3)
        if (clockCount < 3) {
            clockCount = 3
        }
        println("chong----------list==" + list.size + list)
        // With nothing stored and three slots, three switched-off 12:00 clocks with ids 1, 2 and 3
        // are built; when isIenjoy is true they are neither listed nor saved, so the list stays
        // empty. The add button is hidden in this branch either way.
        if (list.size == 0 && clockCount <= 3) {
            list = ArrayList()
            for (i in 0..clockCount - 1) {
                val freeFitClockInfo =
                    FreeFitClockInfo()
                freeFitClockInfo.setId((i + 1).toLong())
                freeFitClockInfo.setControl(0)
                freeFitClockInfo.setAlarmName("")
                freeFitClockInfo.setHour("12")
                freeFitClockInfo.setMinute("00")
                freeFitClockInfo.setTime("12:00")
                freeFitClockInfo.setRepeat("")
                freeFitClockInfo.setAlarmName("")
                freeFitClockInfo.setIsUploaded(false)
                if (!App.getInstance().isIenjoy()) {
                    list.add(freeFitClockInfo)
                    mPresenter.addAlarm(freeFitClockInfo)
                }
            }
            viewBinding.tvAdd.visibility = View.GONE
        } else if (list.size >= clockCount && (!App.getInstance().isIenjoy() || list.size >= 5)) {
            viewBinding.tvAdd.visibility = View.GONE
        } else {
            viewBinding.tvAdd.visibility = View.VISIBLE
        }
        // The adapter receives the same list object, not a copy.
        adapter = SetAlarmAdapter(this, list)
        adapter!!.mode = Attributes.Mode.Single
        viewBinding.recyclerView.adapter = adapter
        val manager = LinearLayoutManager(this)
        viewBinding.recyclerView.layoutManager = manager
    }

    override fun onResume() {
        super.onResume()
        // The address comes from the Hawk key "DEVICE"; a lookup that throws, or a result that
        // fails the cast, is caught and returns before the adapter refresh and device sync.
        deviceMac = Hawk.get("DEVICE")
        var freeFitDevice: FreeFitDevice
        try {
            freeFitDevice =
                FirBluetoothManager.getInstance().getDevice(deviceMac) as FreeFitDevice
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        // Sends the stored clocks rather than `list`, so edits saved by the time screen reach the
        // band when the user comes back.
        val dataList = mPresenter.loadAllFreeFitClockInfo()
        adapter?.notifyDataSetChanged()
        freeFitDevice.setAlarmClock(dataList)
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.tv_add) {
            // Same limit as initData; when it is reached a toast is shown instead of opening the
            // editor.
            if (list.size >= clockCount && (!App.getInstance().isIenjoy() || list.size >= 5)) {
                showToast(R.string.addAlarmClocksMax)
                return
            }
            SetAlarmTimeNewActivity.newInstance(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK from the ADD_ALARM request with non-null data reloads the list; every
        // other result still runs the trimming and visibility steps below.
        if (requestCode == SetAlarmTimeNewActivity.ADD_ALARM) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    val tempList = mPresenter.loadAllFreeFitClockInfo()
                    list.clear()
                    list.addAll(tempList)
                }
            }
        }

        // Keep only the fourth clock, removing the first three
        if (list.size > clockCount && App.getInstance().isFereFit()) {
            // The size must exceed clockCount, which is at least 3, so indices 0 to 3 exist
            // whenever this runs.
            mPresenter.removeClock(list[0])
            mPresenter.removeClock(list[1])
            mPresenter.removeClock(list[2])
            val freeFitClockInfo = list[3]
            list.clear()
            list.add(freeFitClockInfo)
        }


        if (list.size >= clockCount && (!App.getInstance().isIenjoy() || list.size >= 5)) {
            viewBinding.tvAdd.visibility = View.GONE
        } else {
            viewBinding.tvAdd.visibility = View.VISIBLE
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Binds each FreeFitClockInfo to a swipe row; mItemManger tracks which rows are swiped open,
     * and initData puts it in Single mode.
     */
    inner class SetAlarmAdapter(
        private val mContext: Activity,
        private val mDataset: MutableList<FreeFitClockInfo>
    ) : RecyclerSwipeAdapter<SimpleViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
            val v =
                LayoutInflater.from(parent.context).inflate(R.layout.item_set_alarm_new, parent, false)
            return SimpleViewHolder(v)
        }

        override fun onBindViewHolder(
            viewHolder: SimpleViewHolder,
            position: Int
        ) {
            val freeFitClockInfo = mDataset[position]
            viewHolder.swipeLayout.showMode = SwipeLayout.ShowMode.LayDown
            val control = freeFitClockInfo.getControl()
            // The listener is removed before isChecked is set, so a recycled holder's previous
            // listener does not fire, save a clock and push to the device.
            viewHolder.switchEnable.setOnCheckedChangeListener(null)
            viewHolder.switchEnable.isChecked = control == 1
            viewHolder.swipeLayout.setOnDoubleClickListener { layout, surface ->
                ToastCompat.makeText(
                    mContext,
                    "DoubleClick",
                    Toast.LENGTH_SHORT
                ).show()
            }
            // Deletes from storage and from the shared list, then notifies a range change so later
            // rows rebind with new positions, which their click closures capture. The remaining
            // clocks are synced and the add button is shown because a slot is now free.
            viewHolder.buttonDelete.setOnClickListener {
                val clockInfo = list[position]
                mPresenter.removeClock(clockInfo)
                mItemManger.removeShownLayouts(viewHolder.swipeLayout)
                mDataset.removeAt(position)
                notifyItemRemoved(position)
                notifyItemRangeChanged(position, mDataset.size)
                mItemManger.closeAllItems()
                mPresenter.syncClock(mDataset)
                viewBinding.tvAdd.visibility = View.VISIBLE
            }
            // A single tap opens the editor for this row's clock.
            viewHolder.swipeLayout.setOnceClickListener { layout, surface ->
                SetAlarmTimeNewActivity.newInstance(
                    mContext,
                    list[position]
                )
            }
            // The new state is saved as control 1 or 0 before the device lookup, so it is kept in
            // storage even when no band is found and only the toast is shown.
            viewHolder.switchEnable.setOnCheckedChangeListener { compoundButton, isChecked ->
                val clockInfo = list[position]
                clockInfo.setControl(if (isChecked) 1 else 0)
                mPresenter.updateFreeFitClockInfo(clockInfo)
                var device: FreeFitDevice?
                try {
                    device =
                        FirBluetoothManager.getInstance().getDevice(deviceMac) as FreeFitDevice
                } catch (e: Exception) {
                    e.printStackTrace()
                    device = null
                }
                if (device == null) {
                    ToastUtils.showToast(getString(R.string.device_is_disconnect))
                    return@setOnCheckedChangeListener
                }
                val dataList = mPresenter.loadAllFreeFitClockInfo()
                device.setAlarmClock(dataList)
            }
            var hour: Int
            var minute: Int
            // An hour or minute that does not parse falls back to 0, which shows as AM.
            try {
                hour = freeFitClockInfo.getHour().toInt()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                hour = 0
            }
            try {
                minute = freeFitClockInfo.getMinute().toInt()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                minute = 0
            }
            val cal = Calendar.getInstance()
            cal[Calendar.HOUR_OF_DAY] = hour
            cal[Calendar.MINUTE] = minute
            // Calendar gives AM for hours 0 to 11 and PM for 12 to 23, e.g. the default "12" shows
            // PM; the time text itself comes unchanged from getTime.
            if (cal[Calendar.AM_PM] == Calendar.AM) {
                viewHolder.textAmPm.text = String.format("%s", "AM")
            } else {
                viewHolder.textAmPm.text = String.format("%s", "PM")
            }
            // Runs of three spaces in the repeat string become semicolons before
            // WeekUtils.weekSortAlarm, and spaces in the returned names become slashes.
            val weekStr = freeFitClockInfo.getRepeat().replace("   ", ";")
            val weekName: String =
                WeekUtils.weekSortAlarm(
                    this@SetAlarmNewActivity,
                    weekStr
                )
            viewHolder.textViewPos.text =
                getString(R.string.alarm1) + " " + freeFitClockInfo.getAlarmName() + ": " + weekName.replace(
                    " ",
                    "/"
                )
            viewHolder.textViewData.text = freeFitClockInfo.getTime()
            // Registers the row with the item manager so its open or closed swipe state follows
            // the position.
            mItemManger.bind(viewHolder.itemView, position)
        }

        override fun getItemCount(): Int {
            return mDataset.size
        }

        /**
         * Every row's swipe layout uses the same id, R.id.swipe.
         */
        override fun getSwipeLayoutResourceId(position: Int): Int {
            return R.id.swipe
        }
    }

    /**
     * Looks up each row view once when the holder is created, so binding only sets values.
     */
    class SimpleViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var swipeLayout: SwipeLayout = itemView.findViewById<View>(R.id.swipe) as SwipeLayout
        var textViewPos: TextView = itemView.findViewById<View>(R.id.position) as TextView
        var textViewData: TextView = itemView.findViewById<View>(R.id.text_data) as TextView
        var buttonDelete: TextView = itemView.findViewById<View>(R.id.delete) as TextView
        var textAmPm: TextView = itemView.findViewById<View>(R.id.tvAmPm) as TextView
        var switchEnable: SwitchCompat = itemView.findViewById<View>(R.id.switch_enable) as SwitchCompat

        init {
            // A plain click on the whole row logs and toasts the row's time text.
            itemView.setOnClickListener { v ->
                Log.d(javaClass.simpleName, "onItemSelected: " + textViewData.text)
                ToastCompat.makeText(
                    v.context,
                    "onItemSelected: " + textViewData.text,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * MAIN_ORDERED queues delivery on the main thread, so the handler can touch views; the list
     * contents are replaced with data.ml.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onRealTimeAlarmData(data: EventManager.onRealTimeAlarmData) {
        if (list == null) {
            list = ArrayList()
        }
        list.clear()
        list.addAll(data.ml)
        if (list.size >= clockCount && (!App.getInstance().isIenjoy() || list.size >= 5)) {
            viewBinding.tvAdd.visibility = View.GONE
        } else {
            viewBinding.tvAdd.visibility = View.VISIBLE
        }
        adapter?.notifyDataSetChanged()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity) {
            val intent =
                Intent(activity, SetAlarmNewActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
