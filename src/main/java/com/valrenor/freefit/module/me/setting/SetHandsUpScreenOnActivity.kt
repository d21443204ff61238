/*
 * Shows and edits the hands-up-screen-on settings of the bound watch: an all-day switch, a
 * select-time switch and a start/end time window. The presenter loads a FreeFitCMDSetSettings
 * object into onCMDSetSetting, and EventBus real-time events replace it later. updateUi draws that
 * object on the screen. Switch changes and picked times write into the same shared object, and
 * sendCommandHandsUpScreenOn then stores it through the presenter and sends it to the connected
 * device. The two switches are kept mutually exclusive, and the EventBus registration made in
 * initView is undone in onDestroy.
 */
package com.valrenor.freefit.module.me.setting

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivitySetHandsUpScreenOnBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.device.bean.FreeFitCMDSetSettings
import com.valrenor.freefit.device.bean.FreeFitDeviceSettings
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.me.view.presenter.NotDisturbPresenter
import com.valrenor.freefit.module.me.view.presenter.NotDisturbView
import com.valrenor.freefit.utils.AppUtils
import com.valrenor.freefit.utils.DateUtils
import com.orhanobut.hawk.Hawk

import java.util.Calendar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SetHandsUpScreenOnActivity : BaseActivity<NotDisturbView,NotDisturbPresenter,ViewBinding>(),NotDisturbView,
    View.OnClickListener {

    private lateinit var viewBinding : ActivitySetHandsUpScreenOnBinding
    private var device : FreeFitDevice? = null
    /**
     * The one settings object shared by the listeners, the picker and updateUi. It stays null
     * until the presenter or an event supplies one, and while it is null the ?. writes are
     * dropped.
     */
    private var freeFitCMDSetSetting: FreeFitCMDSetSettings?= null
    //开始时间
    private var startHour = 7
    private var startMinute = 0
    //结束时间
    private var endHour = 18
    private var endMinute =0
    // True while updateUi sets the switches, so their listeners don't react.
    private var isUpdatingUi = false


    companion object{
        fun newInstance(context: Context){
            context.startActivity(Intent(context,SetHandsUpScreenOnActivity::class.java))
        }
    }

    override fun getViewBinding(): ViewBinding {
        // Keeps the typed binding in a field so the rest of the class can reach its views, because
        // the base class only receives a plain ViewBinding.
        viewBinding = ActivitySetHandsUpScreenOnBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): NotDisturbPresenter {
        return NotDisturbPresenter()
    }

    override fun initView() {
        // The subscriber is registered here and unregistered in onDestroy, so real-time setting
        // events reach this screen only while it exists.
        EventBus.getDefault().register(this)

        viewBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    override fun initData() {
        // Asks the presenter for the stored settings. onCMDSetSetting is the callback that keeps
        // them and draws them.
        mPresenter.getCMDSetSetting()
        viewBinding.switchHandsUpScreenOnAllDay.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isUpdatingUi) return@setOnCheckedChangeListener
            // Changes are only applied when a device is bound and connected and AppUtils.checked
            // passes. Otherwise the switch is flipped back.
            if (judgeConnectStatus()){
                // The settings store 1 for on and 0 for off.
                freeFitCMDSetSetting?.handsUpScreenOnSwitch = if (isChecked) { 1 }else { 0 }
                if (isChecked){
                    freeFitCMDSetSetting?.handsUpScreenOnSelectTimeSwitch = 0
                    // If the select-time switch was on, unchecking it here also runs its listener,
                    // because isUpdatingUi is false. That listener writes 0 again and sends the
                    // settings a second time.
                    viewBinding.switchHandsUpScreenOnSelectTime.isChecked = false
                }
                sendCommandHandsUpScreenOn()
            }else{
                viewBinding.switchHandsUpScreenOnAllDay.isChecked = !isChecked
            }
        }
        viewBinding.switchHandsUpScreenOnSelectTime.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isUpdatingUi) return@setOnCheckedChangeListener
            if (judgeConnectStatus()){
                freeFitCMDSetSetting?.handsUpScreenOnSelectTimeSwitch = if (isChecked) { 1 }else { 0 }
                if (isChecked){
                    freeFitCMDSetSetting?.handsUpScreenOnSwitch = 0
                    // The mirror of the all-day case: turning select-time on forces all-day off in
                    // both the settings and the UI.
                    viewBinding.switchHandsUpScreenOnAllDay.isChecked = false
                }
                sendCommandHandsUpScreenOn()
            }else{
                viewBinding.switchHandsUpScreenOnSelectTime.isChecked = !isChecked
            }
        }
        viewBinding.handsUpScreenOnStartTimeLl.setOnClickListener(this)
        viewBinding.handsUpScreenOnEndTimeLl.setOnClickListener(this)
    }


    /**
     * Returns true only when every gate passes. A missing bound address under the "DEVICE" key
     * fails first, then a failed lookup or a disconnected device, and finally the result of
     * AppUtils.checked decides. As a side effect it refreshes the device field that
     * sendCommandHandsUpScreenOn uses.
     */
    private fun judgeConnectStatus(): Boolean {
        val address = Hawk.get("DEVICE", "")
        if (TextUtils.isEmpty(address)) {
            showToast(R.string.no_bind_device_please_bind)
            return false
        }
        try {
            // A lookup failure or a failed cast is caught, and device keeps whatever value it held
            // before.
            device = FirBluetoothManager.getInstance().getDevice(address) as FreeFitDevice
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (device == null || !device!!.isConnected()) {
            showToast(R.string.device_not_connect)
            return false
        }
        return AppUtils.checked(this)
    }

    /**
     * If nothing has been loaded yet, a fresh default object is created, so earlier edits made
     * through ?. are not part of what gets sent. The settings are stored through the presenter
     * first and then sent, and only when device is non-null.
     */
    private fun sendCommandHandsUpScreenOn(){
        if (freeFitCMDSetSetting == null){
            freeFitCMDSetSetting = FreeFitCMDSetSettings()
        }
        mPresenter.updateCMDSetSetting(freeFitCMDSetSetting!!)
        device?.setCMDSetSetting(freeFitCMDSetSetting)
    }


    override fun onDeviceSetting(freeFitDeviceSettings: FreeFitDeviceSettings) {}

    override fun onCMDSetSetting(freeFitCMDSetSettings: FreeFitCMDSetSettings) {
        // Keeps the presenter's object as the shared instance, so later edits change this same
        // object.
        freeFitCMDSetSetting = freeFitCMDSetSettings
        updateUi(freeFitCMDSetSettings)
    }

    override fun onSettingFail(throwable: Throwable) {
        showToast(throwable.message)
    }

    /**
     * MAIN_ORDERED delivers the event on the main thread, queued behind current work, so updateUi
     * can touch views. The event's data replaces the local settings and must be non-null, or the
     * !! on the persist call throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onRealTimeCMDSetData(data: EventManager.onRealTimeCMDSetData) {
        freeFitCMDSetSetting = data.data
        updateUi(freeFitCMDSetSetting)
        mPresenter.updateCMDSetSetting(freeFitCMDSetSetting!!)
    }

    /**
     * Both rows default to 07:00 when no settings are loaded. Type 1 marks the start time and 0
     * marks the end time.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.hands_up_screen_on_start_time_ll ->{
                var hour = freeFitCMDSetSetting?.handsUpScreenOnSelectTimeStartHour
                if (hour == null){
                    hour = 7
                }
                var min = freeFitCMDSetSetting?.handsUpScreenOnSelectTimeStartMin
                if (min == null){
                    min = 0
                }
                showTime(hour,min,1)
            }
            R.id.hands_up_screen_on_end_time_ll ->{
                var hour = freeFitCMDSetSetting?.handsUpScreenOnSelectTimeEndHour
                if (hour == null){
                    hour = 7
                }
                var min = freeFitCMDSetSetting?.handsUpScreenOnSelectTimeEndMin
                if (min == null){
                    min = 0
                }
                showTime(hour,min,0)
            }
        }
    }

    /**显示时间选择器*/
    private fun showTime(startTimeHour: Int, startTimeMin: Int, type: Int) {
        //时间选择器
        val mTimePickerView = TimePickerBuilder(
            this
        ) { date, v ->

            val strTime = DateUtils.formatTime(date.time, "HH:mm")
            println("tag----------time==${strTime}")
            // The text is split into hour and minute, so "08:05" gives 8 and 5.
            val strs = strTime.split(":")

            if (type==1){//开始
                freeFitCMDSetSetting?.handsUpScreenOnSelectTimeStartHour = strs[0].toInt()
                freeFitCMDSetSetting?.handsUpScreenOnSelectTimeStartMin = strs[1].toInt()
                viewBinding.handsUpScreenOnStartTimeTv.text = strTime
            }else{//结束
                freeFitCMDSetSetting?.handsUpScreenOnSelectTimeEndHour = strs[0].toInt()
                freeFitCMDSetSetting?.handsUpScreenOnSelectTimeEndMin = strs[1].toInt()
                viewBinding.handsUpScreenOnEndTimeTv.text = strTime
            }

            // Each confirmed pick is sent straight away; there is no separate save step.
            sendCommandHandsUpScreenOn()
        }

        // Today's date with the stored hour and minute set, so the picker opens on the current
        // value.
        val selectedDate = Calendar.getInstance()
        selectedDate[Calendar.HOUR_OF_DAY] = startTimeHour
        selectedDate[Calendar.MINUTE] = startTimeMin

        val mPickerView = setPickViewStyle(mTimePickerBuilder = mTimePickerView)
        //设置标题
        if (type==1){//开始
            mPickerView.setTitleText(getString(R.string.set_hands_up_screen_on_start_time_title))
        }else{//结束
            mPickerView.setTitleText(getString(R.string.set_hands_up_screen_on_end_time_title))
        }
        //设置日期
        mPickerView.setDate(selectedDate)
        mPickerView.show()
    }
     private fun setPickViewStyle(mTimePickerBuilder: TimePickerBuilder):TimePickerView{
        // Of the library's six columns (year, month, day, hour, minute, second), only hour and
        // minute are shown.
        mTimePickerBuilder.setType(
            booleanArrayOf(
                false,
                false,
                false,
                true, true, false
            )
        )
             .setCancelText(resources.getString(R.string.cancel))
             .setSubmitText(resources.getString(R.string.confirm))

        val mPickerView:TimePickerView = mTimePickerBuilder.build()
         // These are the library's own cancel, submit and top-bar views, fetched by id after
         // build() so they can be restyled. The casts assume the library layout uses these view
         // types.
         val pvTime = mPickerView.findViewById<View?>(com.bigkoo.pickerview.R.id.btnCancel) as TextView
         val pvConfirm = mPickerView.findViewById<View?>(com.bigkoo.pickerview.R.id.btnSubmit) as TextView
         val pvRlTop = mPickerView.findViewById<View?>(com.bigkoo.pickerview.R.id.rv_topbar) as RelativeLayout
         //设置部件颜色
         pvRlTop.setBackgroundColor(Color.WHITE)
         //设置取消确定字体颜色
         pvTime.setTextColor(resources.getColor(R.color.deep))
         pvConfirm.setTextColor(resources.getColor(R.color.deep))
         return mPickerView
    }

    /**
     * If all-day is 1, select-time is unchecked and the time row is hidden. Otherwise select-time
     * is checked only when its value is 1, and the row is shown with zero-padded times, so 7 and 5
     * become "07:05". Null data leaves both switches off and the row hidden, and a null time field
     * prints as "null".
     */
    private fun updateUi(data : FreeFitCMDSetSettings?){
        val handsUpScreenOnAllDay = data?.handsUpScreenOnSwitch
        val handsUpScreenOnSelectTime = data?.handsUpScreenOnSelectTimeSwitch
        // Raised before the switches change so their listeners skip, and lowered at the end.
        // Without it, redrawing would resend the settings.
        isUpdatingUi = true
        viewBinding.switchHandsUpScreenOnAllDay.isChecked = handsUpScreenOnAllDay?.compareTo(1) == 0
        if (handsUpScreenOnAllDay?.compareTo(1) == 0){
            viewBinding.switchHandsUpScreenOnSelectTime.isChecked = false
            viewBinding.switchHandsUpScreenOnSelectTimeLl.visibility = View.GONE
        }else{
            viewBinding.switchHandsUpScreenOnSelectTime.isChecked = handsUpScreenOnSelectTime?.compareTo(1) ==0
            if (handsUpScreenOnSelectTime?.compareTo(1) == 0){
                viewBinding.switchHandsUpScreenOnSelectTimeLl.visibility = View.VISIBLE
                viewBinding.handsUpScreenOnStartTimeTv.text = data?.handsUpScreenOnSelectTimeStartHour.toString().padStart(2,'0') +
                        ":"+
                        data?.handsUpScreenOnSelectTimeStartMin.toString().padStart(2,'0')
                viewBinding.handsUpScreenOnEndTimeTv.text = data?.handsUpScreenOnSelectTimeEndHour.toString().padStart(2,'0') +
                        ":"+
                        data?.handsUpScreenOnSelectTimeEndMin.toString().padStart(2,'0')
            }else{
                viewBinding.switchHandsUpScreenOnSelectTimeLl.visibility = View.GONE
            }
        }
        isUpdatingUi = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView, so no events are delivered after destruction.
        EventBus.getDefault().unregister(this)
    }

}
