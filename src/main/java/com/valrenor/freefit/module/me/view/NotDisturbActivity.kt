/*
 * Lets the user turn the device's do-not-disturb mode on all day or for a chosen time window, and
 * pushes each change to the bound Bluetooth device. The presenter fetches the command-set and
 * device settings and returns them through onCMDSetSetting and onDeviceSetting, and EventBus
 * events from the device replace the same fields later on. Switch toggles and time-picker results
 * edit freeFitCMDSetSetting, then sendCommandHandsUpScreenOn passes it to the presenter and to the
 * device. updateUi redraws the switches from a settings object while isUpdatingUi mutes their
 * listeners, and the EventBus registration made in initView is undone in onDestroy.
 */
package com.valrenor.freefit.module.me.view

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.bluetoothlib.core.FirNewDeviceConstant
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityNotDisturbBinding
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

class NotDisturbActivity  : BaseActivity<NotDisturbView, NotDisturbPresenter,ViewBinding>(),
    NotDisturbView, View.OnClickListener {

    /**
     * Device found by judgeConnectStatus. While it is null, sendCommandHandsUpScreenOn skips the
     * Bluetooth send.
     */
    private var mBluetoothDevice: FreeFitDevice? = null
    /**
     * Working copy that every switch and picker edit writes to before sending. Until
     * onCMDSetSetting or an event fills it, the ?. edits have no target and are dropped.
     */
    private var freeFitCMDSetSetting: FreeFitCMDSetSettings? = null
    private var freeFitDeviceSettings: FreeFitDeviceSettings? = null
    private lateinit var viewBinding: ActivityNotDisturbBinding
    /**
     * True only inside updateUi, so switch changes made there are not taken as user actions.
     */
    private var isUpdatingUi = false

    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityNotDisturbBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): NotDisturbPresenter {
        return NotDisturbPresenter()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        viewBinding.toolbar.setNavigationOnClickListener {finish()}
    }

    override fun initData() {
        // Results come back through onCMDSetSetting and onDeviceSetting.
        mPresenter.getCMDSetSetting()
        mPresenter.getDeviceSetting()
        // The timed and all-day modes exclude each other, so turning the timed switch on also
        // clears all-day mode in the settings and unchecks its switch. The command is sent only
        // after a passing connection check. Otherwise the toggle is reverted.
        viewBinding.switchNotDisturbSelectTime.setOnCheckedChangeListener { compoundButton, b ->
            if (isUpdatingUi) return@setOnCheckedChangeListener
            val judgeConnectStatus = judgeConnectStatus()
            if (judgeConnectStatus){
                freeFitCMDSetSetting?.setNotDisturbSelectTimeSwitch(if(b) 1 else 0)
                if (b){
                    freeFitCMDSetSetting?.setNotDisturb(0)
                    viewBinding.switchNotDisturbOn.setChecked(false)
                }
                sendCommandHandsUpScreenOn()
            }else{
                viewBinding.switchNotDisturbSelectTime.setChecked(!b)
            }
        }

        viewBinding.switchNotDisturbOn.setOnCheckedChangeListener { compoundButton, b ->
            if (isUpdatingUi) return@setOnCheckedChangeListener
            val judgeConnectStatus = judgeConnectStatus()
            if (judgeConnectStatus){
                // Reads isChecked, which equals b at this point.
                freeFitCMDSetSetting?.setNotDisturb(if (viewBinding.switchNotDisturbOn.isChecked) 1 else 0)
                if (b){
                    freeFitCMDSetSetting?.setNotDisturbSelectTimeSwitch(0)
                    viewBinding.switchNotDisturbSelectTime.setChecked(false)

                }
                sendCommandHandsUpScreenOn()
            }else{
                viewBinding.switchNotDisturbOn.setChecked(!b)
            }

            // Runs whether or not the connection check passed. On JL-mode devices whose stored
            // DEVICE_MODE_DIAL is nonzero, raise-to-wake is set to the inverse of the switch
            // (do-not-disturb on gives 0, off gives 1) and handed to the presenter. After a failed
            // check, isChecked holds the reverted value.
            val deviceProfiles = Hawk.get<Int>("DEVICE_MODE_DIAL", 0)
            if (deviceProfiles == null || deviceProfiles != 0) {
                var deviceMode = Hawk.get<Int>("DEVICE_MODE", 0)
                if (deviceMode != null && deviceMode == FirNewDeviceConstant.DEVICE_JL_MODE){
                    if (freeFitDeviceSettings == null) {
                        // No device settings have arrived yet, so an empty object is created to
                        // carry the flag.
                        freeFitDeviceSettings = FreeFitDeviceSettings()
                    }
                    freeFitDeviceSettings!!.setHandsUpScreenOn(if (!viewBinding.switchNotDisturbOn.isChecked) 1 else 0)
                    mPresenter.updateDeviceSetting(freeFitDeviceSettings!!)
                }
            }
        }

        // This feature flag decides whether the timed section is shown and which title the all-day
        // row uses. updateUi makes the same choice again.
        if (Hawk.get("is_support_not_disturb_timer_switch", false)){
            viewBinding.notDisturbTimerLl.visibility=View.VISIBLE
            viewBinding.notDisturbAllDayTv.text=getString(R.string.set_hands_up_screen_on_all_day_title)
        }
        else{
            viewBinding.notDisturbTimerLl.visibility=View.GONE
            viewBinding.notDisturbAllDayTv.text=getString(R.string.notDisturbModel)
        }
        viewBinding.notDisturbStartTimeLl.setOnClickListener(this)
        viewBinding.notDisturbEndTimeLl.setOnClickListener(this)

    }

    //handsUpScreenOn
    private fun sendCommandHandsUpScreenOn() {
        // A settings object created here holds only its defaults, because the earlier ?. edits had
        // nothing to write to.
        if (freeFitCMDSetSetting == null) {
            freeFitCMDSetSetting =  FreeFitCMDSetSettings()
        }
        freeFitCMDSetSetting?.let {
            mPresenter!!.updateCMDSetSetting(it)
            // The presenter gets the settings even when no device has been found. The Bluetooth
            // send needs mBluetoothDevice to be set.
            mBluetoothDevice?.setCMDSetSetting(it)
        }

    }
    /**
     * Replaces the working copy with the fetched settings and redraws the switches from it.
     */
    override fun onCMDSetSetting(freeFitCMDSetSettings: FreeFitCMDSetSettings) {
        this.freeFitCMDSetSetting = freeFitCMDSetSettings
        updateUi(freeFitCMDSetSettings)
    }

    override fun onDeviceSetting(freeFitDeviceSettings: FreeFitDeviceSettings) {
        this.freeFitDeviceSettings = freeFitDeviceSettings
    }

    override fun onSettingFail(throwable: Throwable) {
        showToast(throwable.message)
    }

    /**
     * Settings pushed by the device become the working copy, are shown, and are passed to the
     * presenter. Nothing is sent back to the device. The !! needs data.data to be non-null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onRealTimeCMDSetData(data: EventManager.onRealTimeCMDSetData) {
        freeFitCMDSetSetting = data.data
        updateUi(freeFitCMDSetSetting)
        mPresenter!!.updateCMDSetSetting(freeFitCMDSetSetting!!)
    }


    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onRealTimeRaiseData(data: EventManager.onRealTimeRaiseData) {
        // Keeps the latest device settings so the next raise-to-wake update starts from them.
        freeFitDeviceSettings = data.data
    }

    /**
     * Returns false with a toast when no address is stored under "DEVICE", or when the device is
     * missing or not connected. Otherwise it returns AppUtils.checked(this).
     */
    private fun judgeConnectStatus(): Boolean {
        val deviceAddress: String = Hawk.get<String>("DEVICE", "")
        if (TextUtils.isEmpty(deviceAddress)) {
            showToast(R.string.no_bind_device_please_bind)
            return false
        } else {
            try {
                val fitBluetoothDevice =
                    FirBluetoothManager.getInstance().getDevice(deviceAddress)
                // A null or non-FreeFitDevice result throws here. The catch then leaves
                // mBluetoothDevice at its previous value.
                mBluetoothDevice = fitBluetoothDevice as FreeFitDevice
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (mBluetoothDevice == null || !mBluetoothDevice !!.isConnected()) {
                showToast(R.string.device_not_connect)
                return false
            }
            return AppUtils.checked(this)
        }
    }

    /**
     * With no settings loaded, the picker opens at 07:00 for the start and 18:00 for the end.
     */
    override fun onClick(v: View?) {
        when(v?.id)
        {
            R.id.not_disturb_start_time_ll->{
                val startHour=freeFitCMDSetSetting?.getNotDisturbStartHour()?: 7
                val startMin=freeFitCMDSetSetting?.getNotDisturbStartMin()?: 0

                showTime(startHour,startMin,1)
            }

            R.id.not_disturb_end_time_ll->{
                val endHour=freeFitCMDSetSetting?.getNotDisturbEndHour()?: 18
                val endMin=freeFitCMDSetSetting?.getNotDisturbEndMin()?: 0
                showTime(endHour,endMin,0);

            }
        }
    }

    // type 1、开始  0、结束
    private fun showTime(hour:Int,min:Int,type:Int)
    {
        // The chosen time is formatted as "HH:mm" and split. For example, 21:05 gives hour 21 and
        // minute 5, which go to the start or end fields depending on type. The label is updated
        // and the settings are sent, with no connection check on this path.
        var pickerView: TimePickerView=setPickViewStyle(TimePickerBuilder(this,
                OnTimeSelectListener { date, v ->
                    val time=DateUtils.formatTime(date.time,"HH:mm")
                    System.out.println("chong----------time=="+time)
                    var hourMinuteSplit=time.split(":")
                    // 开始
                    if (type==1)
                    {
                        freeFitCMDSetSetting?.setNotDisturbStartHour(hourMinuteSplit[0].toInt())
                        freeFitCMDSetSetting?.setNotDisturbStartMin(hourMinuteSplit[1].toInt())
                        viewBinding.notDisturbStartTimeTv.text=time
                    }
                    else{
                        freeFitCMDSetSetting?.setNotDisturbEndHour(hourMinuteSplit[0].toInt())
                        freeFitCMDSetSetting?.setNotDisturbEndMin(hourMinuteSplit[1].toInt())
                        viewBinding.notDisturbEndTimeTv.text=time

                    }
                    sendCommandHandsUpScreenOn()

                }))
        // The calendar starts at the current moment. Only the hour and minute are overwritten, and
        // these are the only columns the picker shows.
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = min

        if (type==1)
        {
            pickerView.setTitleText(getString(R.string.set_hands_up_screen_on_start_time_title))
        }
        else{
            pickerView.setTitleText(getString(R.string.set_hands_up_screen_on_end_time_title))

        }
        pickerView.setDate(calendar)
        pickerView.show()
    }

    /**
     * Of the six column flags, only the fourth and fifth (hour and minute) are on.
     */
    private fun setPickViewStyle(timePickerBuilder: TimePickerBuilder): TimePickerView {
        //时间选择器
        timePickerBuilder.setType(
                booleanArrayOf(
                        false,
                        false,
                        false,
                        true,
                        true,
                        false
                )
        )
        timePickerBuilder.setCancelText(
                resources.getString(R.string.cancel)
        ) //取消按钮文字
        timePickerBuilder.setSubmitText(
                resources.getString(R.string.confirm)
        ) //确认按钮文字
        val build: TimePickerView = timePickerBuilder.build()
        // The buttons and top bar are restyled after build by looking up the library's own view
        // ids. The casts fail if its layout lacks those views.
        val btnCancel = build.findViewById(com.bigkoo.pickerview.R.id.btnCancel) as TextView
        val btnSubmit = build.findViewById(com.bigkoo.pickerview.R.id.btnSubmit) as TextView
        val rvTopbar = build.findViewById(com.bigkoo.pickerview.R.id.rv_topbar) as RelativeLayout
        rvTopbar.setBackgroundColor(Color.WHITE)
        btnCancel.setTextColor(resources.getColor(R.color.deep))
        btnSubmit.setTextColor(resources.getColor(R.color.deep))
        return build
    }

    /**
     * Null data leaves both switches unchecked and the time row hidden. Times are zero-padded, so
     * hour 7 and minute 5 show as "07:05". When all-day mode is on, the timed switch is forced off
     * and its row is hidden.
     */
    private fun updateUi(data: FreeFitCMDSetSettings?) {
        val notDisturb=data?.getNotDisturb()
        val notDisturbSelectTimeSwitch=data?.getNotDisturbSelectTimeSwitch()

        // setChecked here fires the listeners set in initData, which ignore it while isUpdatingUi
        // is set. A null notDisturb leaves the switch unchecked.
        isUpdatingUi = true
        viewBinding.switchNotDisturbOn.setChecked((notDisturb==1))
        if (Hawk.get("is_support_not_disturb_timer_switch", false)){
            viewBinding.notDisturbAllDayTv.text=getString(R.string.set_hands_up_screen_on_all_day_title)
            if (notDisturb!=1){

                viewBinding.switchNotDisturbSelectTime.setChecked(notDisturbSelectTimeSwitch==1)
                if (notDisturbSelectTimeSwitch==1){
                    viewBinding.notDisturbSelectTimeLl.visibility = View.VISIBLE

                    // data is not null here, because notDisturbSelectTimeSwitch can only equal 1
                    // if it was read from data.
                    viewBinding.notDisturbStartTimeTv.text=data!!.getNotDisturbStartHour().toString().padStart(2,'0')+":"+data.getNotDisturbStartMin().toString().padStart(2,'0')
                    viewBinding.notDisturbEndTimeTv.text=data.getNotDisturbEndHour().toString().padStart(2,'0')+":"+data.getNotDisturbEndMin().toString().padStart(2,'0')
                }
                else{
                    viewBinding.notDisturbSelectTimeLl.visibility = View.GONE

                }

            }
            else{
                viewBinding.switchNotDisturbSelectTime.setChecked(false)
                viewBinding.notDisturbSelectTimeLl.visibility = View.GONE

            }
        }
        else viewBinding.notDisturbAllDayTv.text=getString(R.string.notDisturbModel)
        // Cleared so that later user toggles reach the listeners again.
        isUpdatingUi = false

    }

}
