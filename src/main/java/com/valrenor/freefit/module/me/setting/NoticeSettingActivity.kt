package com.valrenor.freefit.module.me.setting

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBinding
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.freefit.R
import com.valrenor.freefit.base.constant.AppConstants
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityNoticeSettingBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.device.bean.FreeFitDeviceSettings
import com.valrenor.freefit.module.me.setting.presenter.NoticeSettingPresenter
import com.valrenor.freefit.module.me.setting.view.NoticeSettingView
import com.orhanobut.hawk.Hawk

/**
 * Per-app switches for the notifications relayed to the watch. Each switch is kept in its Hawk
 * key, which NotificationMonitor reads before it forwards a notification, and in the device
 * settings row, which is saved and sent to the watch with configDeviceSettings.
 */
class NoticeSettingActivity : BaseActivity<NoticeSettingView, NoticeSettingPresenter, ViewBinding>(), NoticeSettingView,
    View.OnClickListener {

    private lateinit var viewBinding: ActivityNoticeSettingBinding
    private var deviceSettings: FreeFitDeviceSettings = FreeFitDeviceSettings()

    /** Each switch with its Hawk key and its default (calls on, the rest off, as NotificationMonitor reads them). */
    private val switches: List<Triple<SwitchCompat, String, Boolean>> by lazy {
        listOf(
            Triple(viewBinding.switchCall, AppConstants.CALL_SWITCH, true),
            Triple(viewBinding.switchSms, AppConstants.SMS_SWITCH, false),
            Triple(viewBinding.switchWeChat, AppConstants.WECHAT_SWITCH, false),
            Triple(viewBinding.switchQq, AppConstants.QQ_SWITCH, false),
            Triple(viewBinding.switchMessenger, "messenger_switch", false),
            Triple(viewBinding.switchZalo, AppConstants.ZALO_SWITCH, false),
            Triple(viewBinding.switchWhatsapp, AppConstants.WHATSAPP_SWITCH, false),
            Triple(viewBinding.switchLinkedIn, AppConstants.LIINKEDIN_SWITCH, false),
            Triple(viewBinding.switchLine, AppConstants.LINE_SWITCH, false),
            Triple(viewBinding.switchKakaoTalk, AppConstants.KAKAO_TALK_SWITCH, false),
            Triple(viewBinding.switchSkype, AppConstants.SKYPE_SWITCH, false),
            Triple(viewBinding.switchInstagram, AppConstants.INSTAGRAM_SWITCH, false),
            Triple(viewBinding.switchTwitter, AppConstants.TWITTER_SWITCH, false),
            Triple(viewBinding.switchFacebook, AppConstants.FACEBOOK_SWITCH, false),
            Triple(viewBinding.switchOtherPush, AppConstants.OTHER_PUSH_SWITCH, false)
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity) {
            activity.startActivity(Intent(activity, NoticeSettingActivity::class.java))
        }
    }

    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityNoticeSettingBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): NoticeSettingPresenter {
        return NoticeSettingPresenter()
    }

    override fun initView() {
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
        // Messenger and Zalo have their own slot only on watches that report one; otherwise they
        // go under the other-apps switch.
        viewBinding.layoutMessenger.visibility = if (Hawk.get(AppConstants.HAS_MESSENGER, false)) View.VISIBLE else View.GONE
        viewBinding.layoutZalo.visibility = if (Hawk.get(AppConstants.HAS_ZALO, false)) View.VISIBLE else View.GONE
        for ((switch, key, default) in switches) {
            switch.isChecked = Hawk.get(key, default)
            switch.setOnClickListener(this)
        }
        updateAllSwitch()
        viewBinding.allSwitchCompat.setOnClickListener(this)
        viewBinding.btnSend.setOnClickListener(this)
    }

    override fun initData() {
        mPresenter.getSetting()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.all_switch_compat -> {
                val checked = viewBinding.allSwitchCompat.isChecked
                for ((switch, _, _) in switches) {
                    switch.isChecked = checked
                }
                saveAndSend()
            }

            R.id.btn_send -> saveAndSend()
            else -> {
                updateAllSwitch()
                saveAndSend()
            }
        }
    }

    private fun updateAllSwitch() {
        viewBinding.allSwitchCompat.isChecked = switches.all { it.first.isChecked }
    }

    private fun state(switch: SwitchCompat): Int = if (switch.isChecked) 1 else 0

    /** Stores every switch, saves the settings row and sends it to the watch when one is connected. */
    private fun saveAndSend() {
        for ((switch, key, _) in switches) {
            Hawk.put(key, switch.isChecked)
        }
        deviceSettings.callNotice = state(viewBinding.switchCall)
        deviceSettings.smsNotice = state(viewBinding.switchSms)
        deviceSettings.weChat = state(viewBinding.switchWeChat)
        deviceSettings.qq = state(viewBinding.switchQq)
        deviceSettings.messenger = state(viewBinding.switchMessenger)
        deviceSettings.zalo = state(viewBinding.switchZalo)
        deviceSettings.whatsApp = state(viewBinding.switchWhatsapp)
        deviceSettings.linkedIn = state(viewBinding.switchLinkedIn)
        deviceSettings.line = state(viewBinding.switchLine)
        deviceSettings.kakaoTalk = state(viewBinding.switchKakaoTalk)
        deviceSettings.skype = state(viewBinding.switchSkype)
        deviceSettings.instagram = state(viewBinding.switchInstagram)
        deviceSettings.twittere = state(viewBinding.switchTwitter)
        deviceSettings.facebook = state(viewBinding.switchFacebook)
        deviceSettings.otherPush = state(viewBinding.switchOtherPush)
        mPresenter.insertOrReplaceSetting(deviceSettings)

        val address = Hawk.get("DEVICE", "")
        if (TextUtils.isEmpty(address)) {
            return
        }
        var device: FreeFitDevice? = null
        try {
            device = FirBluetoothManager.getInstance().getDevice(address) as FreeFitDevice
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (device != null && device.isConnected) {
            device.configDeviceSettings(deviceSettings)
        }
    }

    override fun onGetSettingSuccess(settings: FreeFitDeviceSettings) {
        deviceSettings = settings
    }

    override fun onGetSettingFail(throwable: Throwable) {
        throwable.printStackTrace()
    }

    override fun onUpdateSettingSuccess(res: Boolean) {}

    override fun onUpdateSettingFail(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
