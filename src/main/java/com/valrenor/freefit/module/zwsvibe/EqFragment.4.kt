package com.valrenor.freefit.module.zwsvibe

import android.content.Context
import android.content.Intent
import android.hardware.SensorEventListener
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.viewbinding.ViewBinding
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.bluetoothlib.listener.BluetoothDeviceStateListener
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseFragment
import com.valrenor.freefit.blue.ConnectBlueDevice
import com.valrenor.freefit.blue.SendDataUtil
import com.valrenor.freefit.databinding.FragmentEqBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.home.activity.ScanActivity
import com.valrenor.freefit.module.home.util.WeatherUtil
import com.valrenor.freefit.module.me.view.ReceiptCodeActivity
import com.valrenor.freefit.module.me.watchFace.WatchFaceCenterActivity
import com.valrenor.freefit.module.other.GameUtil
import com.valrenor.freefit.module.zwsvibe.presenter.EqPresenter
import com.valrenor.freefit.module.zwsvibe.view.EqView
import com.valrenor.freefit.notification.NotificationMonitor
import com.valrenor.freefit.utils.AppUtils
import com.valrenor.freefit.utils.PickerViewHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.orhanobut.hawk.Hawk
import java.nio.charset.StandardCharsets
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EqFragment:
    BaseFragment<EqView?, EqPresenter?, ViewBinding?>(),
    EqView, BluetoothDeviceStateListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener,
    SensorEventListener {

    private lateinit var viewBinding: FragmentEqBinding

    private var blueName: String = ""

    private var bottomSheetDialog: BottomSheetDialog? = null
    private var freeFitDevice: FreeFitDevice? = null

    private val volumes = ArrayList<Int>()
    private var volume = 0

    private var isSend = false

    private lateinit var startForResult : ActivityResultLauncher<Intent>
    override fun onClick(v: View?) {
        if (!checked()) {
            when (v?.id) {
                R.id.zwsvibe_anc_close_rb,
                R.id.zwsvibe_anc_rb,
                R.id.zwsvibe_anc_transparency_rb -> {
                    // The checks failed, so put the ANC radio group back on the mode from
                    // getIndex() so the UI never shows a mode that was not sent.
                    val childAt = viewBinding.zwsvibeAncRg.getChildAt(getIndex()) as RadioButton
                    childAt.isChecked = true
                }
            }
            return
        }
        when (v?.id) {
            R.id.eq_receipt_code -> {
                ReceiptCodeActivity.newInstance(requireActivity(), 1)
            }
            R.id.eq_my_qr_code -> {
                ReceiptCodeActivity.newInstance(requireActivity(), 2)
            }
            R.id.music_motion_sensing_game -> {
                if (isLogin()) {
                    GameUtil.newInstance(requireActivity()).startActivity()
                }
            }
            R.id.music_blue_name_set_ll, R.id.music_blue_name_set_tv -> {
                showUsernameInputView()
            }
            R.id.music_dial_rl -> {
                WatchFaceCenterActivity.newInstance(requireActivity(), null)
            }
            R.id.music_ai_exploration -> {
                if (isLogin()) {
                    startAiActivity(3)
                }
            }
            R.id.music_ai_vincent_figure, R.id.music_watch_face_tv -> {
                if (isLogin() && !Hawk.get<Boolean>("hide_custom_dial", false)) {
                    startAiActivity(2)
                }
            }
            R.id.zwsvibe_anc_close_rb,
            R.id.zwsvibe_anc_rb,
            R.id.zwsvibe_anc_transparency_rb -> {
                // The value sent depends on both the tapped button and the stored mode. For
                // example, tapping transparency sends 3 when the stored mode is 2 or 3, but sends
                // 1 when it is 4.
                val oldAncMode = Hawk.get<Int>("anc_mode", 0)
                when (v!!.id) {
                    R.id.zwsvibe_anc_rb -> {
                        if ((App.getInstance()
                                .isEarphonesApp && getIndex() != 0) || (App.getInstance()
                                .isFereFit && getIndex() != 1)
                        ) {
                            when (oldAncMode) {
                                0, 4, 1 -> sendAncData(1)
                                2 -> {

                                }
                                3 -> sendAncData(4)
                            }
                        }
                    }
                    R.id.zwsvibe_anc_close_rb -> {
                        if ((App.getInstance()
                                .isEarphonesApp && getIndex() != 1) || (App.getInstance()
                                .isFereFit && getIndex() != 0)
                        ) {
                            when (oldAncMode) {
                                0, 1 -> sendAncData(0)
                                2, 4 -> sendAncData(2)
                                3 -> sendAncData(5)
                            }
                        }
                    }
                    R.id.zwsvibe_anc_transparency_rb -> {
                        if (getIndex() != 2) {
                            when (oldAncMode) {
                                0, 1 -> sendAncData(2)
                                2, 3 -> sendAncData(3)
                                4 -> sendAncData(1)
                            }
                        }
                    }
                }
            }
            R.id.music_ai_code_tv -> {
                startForResult.launch(Intent(requireActivity(), ScanActivity::class.java))
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQueryVolumeValue(data: EventManager.OnZwsvibeVolumeValue) {
        Log.e("EqFragment", "查询耳机音量上限 ")
        // isSend is set only when a value is sent, so a reply clears the pending timeout message
        // 13 and shows success once. Every reply still updates the cached volume.
        if (isSend) {
            isSend = false
            handler.removeMessages(13)
            showToast(getString(R.string.qr_code_set_success))
        }
        volume = data.volumeValue
        Hawk.put("zwsvibe_volume_max_value",volume)
    }

    private fun showVolumeDialog() {
        val pvOptions = PickerViewHelper.setOptionsPicker(
                OptionsPickerBuilder(
                    requireActivity()
                ) { options1: Int, _: Int, _: Int, _: View? ->
                    isSend = true
                    handler.removeMessages(13)
                    // If the device does not answer within 3000 ms, message 13 handles the
                    // timeout. Removing it first keeps only one pending timeout.
                    handler.sendEmptyMessageDelayed(13, 3000)
                    freeFitDevice?.setVolumeMaxValue(options1)
                }.setOptionsSelectChangeListener { _: Int, _: Int, _: Int -> },
                resources.getString(R.string.zwsvibe_volume_max_note_title), requireActivity()
            )
        pvOptions.setPicker(volumes)
        // The current volume is used as the picker index into volumes.
        pvOptions.setSelectOptions(volume)
        pvOptions.show()
    }

    /**
     * Every click goes through this check. It fails when the app check fails, when no device is
     * connected, or when the stored name is too long.
     */
    private fun checked(): Boolean {
        if (!AppUtils.checked(requireActivity())) {
            return false
        }
        val isDeviceConnected: Boolean
        val maxBlueNameValue: Int
        if (Hawk.get<Boolean>("is_bt_blue", false)) {
            isDeviceConnected = ConnectBlueDevice.isConnect()
            maxBlueNameValue = Hawk.get("max_blue_name_length",  0)
        } else {
            isDeviceConnected = freeFitDevice?.isConnected ?: false
            maxBlueNameValue = if (Hawk.get<Boolean>("is_support_blue_32", false)) 31 else 14
        }
        if (!isDeviceConnected) {
            showToast(getString(R.string.device_not_connect))
            return false
        }
        // The limit is in UTF-8 bytes, not characters. For example, a 20-byte name fails the
        // 14-byte limit when "is_support_blue_32" is false.
        if (blueName.toByteArray(StandardCharsets.UTF_8).size > maxBlueNameValue) {
            // The name is cut to the limit and false is returned, so the user sees the shortened
            // name and must save again.
            blueName = NotificationMonitor.getDataNoEnd(blueName, maxBlueNameValue)
            println("chong-------------blueName==$blueName--$maxBlueNameValue")
            showToast(getString(R.string.blue_name_set_max))
            return false
        }
        return true
    }

    private fun showUsernameInputView() {
        // The dialog is built once and reused. Views are looked up again on each show, and the
        // listeners below replace the previous ones.
        if (bottomSheetDialog == null) {
            bottomSheetDialog = BottomSheetDialog(requireActivity())
            val view: View = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_user_name, null, false)
            bottomSheetDialog!!.setContentView(view)
        }
        val etBlueName: EditText = bottomSheetDialog!!.findViewById(R.id.et_user_name)!!
        if (Hawk.get<Boolean>("is_speaker", false)) {
            etBlueName.hint = resources.getString(R.string.hint_speaker_blue_name_set)
        } else {
            etBlueName.hint = resources.getString(R.string.hint_blue_name_set)
        }
        etBlueName.setText(blueName)
        // Rejects the whole inserted chunk if any character is outside ASCII. Returning null
        // accepts the input unchanged.
        val inputFilter = InputFilter { source, start, end, _, _, _ ->
            for (i in start until end) {
                if (source[i].code > 127) {
                    showToast(getString(R.string.blue_name_set_error))
                    return@InputFilter ""
                }
            }
            null
        }
        val tvSave = bottomSheetDialog!!.findViewById<TextView>(R.id.tv_save)!!
        val tvCancel = bottomSheetDialog!!.findViewById<TextView>(R.id.tv_cancel)!!
        // Outside taps are blocked so the dialog only closes through Save or Cancel, which also
        // hide the keyboard.
        bottomSheetDialog!!.setCanceledOnTouchOutside(false)
        tvCancel.setOnClickListener {
            //输入法关闭
            hindKey(etBlueName)
            bottomSheetDialog!!.dismiss()
        }
        tvSave.setOnClickListener {
            //空格过滤
            val filterEspace = etBlueName.text.toString().trim { it <= ' ' }
            // For an empty name, show the hint and keep the dialog open.
            if (TextUtils.isEmpty(filterEspace)) {
                if (Hawk.get<Boolean>("is_speaker", false)) {
                    showToast(getString(R.string.hint_speaker_blue_name_set))
                } else {
                    showToast(getString(R.string.hint_blue_name_set))
                }
                return@setOnClickListener
            }
            // The name is assigned before checked() so the length check applies to the new name.
            // If it is too long, the cut version is kept.
            blueName = filterEspace
            if (checked()) {
                isSend = true
                handler.removeMessages(12)
                // Message 12 handles the case where the rename gets no answer within 2000 ms.
                handler.sendEmptyMessageDelayed(12, 2000)

                if (Hawk.get<Boolean>("is_bt_blue", false)) {
                    // Connection is checked again because it may have dropped since checked() ran.
                    if (ConnectBlueDevice.isConnect()) {
                        SendDataUtil.setBlueName(blueName)
                    }
                } else {
                    freeFitDevice?.setBlueName(blueName)
                }
            }
            //输入法关闭
            hindKey(etBlueName)
            bottomSheetDialog!!.dismiss()
        }
        bottomSheetDialog!!.show()
    }



    private fun hindKey(etBlueName: EditText) {
        //输入法关闭
        val inputMethodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(etBlueName.windowToken, 0)
    }


    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        Log.e("onViewStateRestored", "onViewStateRestored")
    }


    override fun onResume() {
        super.onResume()
        if (activity == null) {
            return
        }
        // Only the non-BT path looks up the device, and only when none is held yet.
        if (!Hawk.get<Boolean>("is_bt_blue", false) && freeFitDevice == null) {
            val device: String = Hawk.get("DEVICE", "")
            // Skips an empty stored address and the "00:00:00:00:00" address.
            if (!TextUtils.isEmpty(device) && device != "00:00:00:00:00") {
                try {
                    // If the cast or lookup throws, freeFitDevice stays null and the setup below
                    // is skipped.
                    freeFitDevice = FirBluetoothManager.getInstance().getDevice(device)
                        as FreeFitDevice
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (freeFitDevice != null) {
                    if (freeFitDevice!!.isConnected) {
                        // Removing the listeners before adding them keeps repeated resumes from
                        // registering this fragment twice.
                        freeFitDevice!!.removeBluetoothEventListener()
                        freeFitDevice!!.removeDeviceStateListener(this)
                        freeFitDevice!!.addBluetoothEventListener()
                        freeFitDevice!!.addDeviceStateListener(this)
                        onReady(device)
                    }
                }
            }
        }

        WeatherUtil.freshWeather(
            activity,
            viewBinding.tvTemperature,
            viewBinding.tvWeather,
            viewBinding.ivWeatherIcon
        )
        refreshBattery()
        refresh()
    }


}
