package com.valrenor.freefit.module.zwsvibe

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.SensorEventListener
import android.view.View
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valrenor.bluetoothlib.listener.BluetoothDeviceStateListener
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseFragment
import com.valrenor.freefit.databinding.FragmentEqBinding
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.ifly.AiExplorationActivity
import com.valrenor.freefit.module.ifly.MobileEarphoneTranslationActivity
import com.valrenor.freefit.module.ifly.SimultaneousInterpretationReadyActivity
import com.valrenor.freefit.module.lark.LarkMobileEarphoneTranslationActivity
import com.valrenor.freefit.module.me.setting.SetAlarmNewActivity
import com.valrenor.freefit.module.me.setting.StickerActivity
import com.valrenor.freefit.module.me.view.ReceiptCodeActivity
import com.valrenor.freefit.module.me.watchFace.WatchFaceCenterActivity
import com.valrenor.freefit.module.other.GameUtil
import com.valrenor.freefit.module.zwsvibe.adapter.EqItemViewAdapter
import com.valrenor.freefit.module.zwsvibe.ai.AiMainActivity
import com.valrenor.freefit.module.zwsvibe.ai.TranslateActivity
import com.valrenor.freefit.module.zwsvibe.bean.EqFunctionBean
import com.valrenor.freefit.module.zwsvibe.home.activity.AudioModelSetActivity
import com.valrenor.freefit.module.zwsvibe.home.activity.BarrageActivity
import com.valrenor.freefit.module.zwsvibe.home.activity.BloodOxygenMeasurementActivity
import com.valrenor.freefit.module.zwsvibe.home.activity.EqSetActivity
import com.valrenor.freefit.module.zwsvibe.home.activity.FindHeadphonesActivity
import com.valrenor.freefit.module.zwsvibe.home.activity.HealthAnalysisActivity
import com.valrenor.freefit.module.zwsvibe.home.activity.HealthMonitoringActivity
import com.valrenor.freefit.module.zwsvibe.home.activity.HeartRateMeasurementActivity
import com.valrenor.freefit.module.zwsvibe.home.activity.KeyCodeSetActivity
import com.valrenor.freefit.module.zwsvibe.home.activity.TranslationCommunicationActivity
import com.valrenor.freefit.module.zwsvibe.presenter.EqPresenter
import com.valrenor.freefit.module.zwsvibe.view.EqView
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.BindAiMacInfo
import com.valrenor.freefit.net.bean.response.WatchFaceCentreList
import com.valrenor.freefit.utils.LanguageUtil
import com.orhanobut.hawk.Hawk
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class EqFragment : BaseFragment<EqView, EqPresenter, ViewBinding>(),
    BluetoothDeviceStateListener, EqView, BaseQuickAdapter.OnItemClickListener, View.OnClickListener, SensorEventListener {
    private lateinit var viewBinding : FragmentEqBinding
    /**
     * Taps index this list by adapter position, so it must stay in the same order as the adapter's
     * data.
     */
    private val functions: MutableList<EqFunctionBean> = ArrayList()
    private var adapter: EqItemViewAdapter? = null


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // Bail out before any requireActivity() call, which throws when the fragment is detached,
        // and skip taps that arrive while the host activity is finishing.
        if (activity == null || requireActivity().isFinishing) return
        //健康监测
        if (requireActivity().resources.getString(R.string.zwsvibe_home_health_title) == functions[position].name) {
            HealthMonitoringActivity.newInstance(requireActivity())
        } else if (requireActivity().resources.getString(R.string.heart_rate) == functions[position].name) {
            HeartRateMeasurementActivity.newInstance(requireActivity())
        } else if (requireActivity().resources.getString(R.string.blood_oxygen) == functions[position].name) {
            BloodOxygenMeasurementActivity.newInstance(requireActivity())
        } else if (requireActivity().resources.getString(R.string.health_analysis_title) == functions[position].name) {
            // Health analysis needs a login. Without a connected AI SDK it only starts init and
            // shows a toast.
            if (!isLogin()) {
                return
            }
            if (App.aiIsConnected) {
                HealthAnalysisActivity.newInstance(requireActivity())
            } else {
                initAiSdk()
                showToast(getString(R.string.ifly_is_init_sdk))
            }
        } else if (requireActivity().resources.getString(R.string.wircass_mobile_step_title) == functions[position].name) {
            // no action for this item

        } else {
            // Finding the headphones is the only item in this branch that skips checked(); every
            // other item here stops when checked() is false.
            if (getString(R.string.zwsvibe_find_headphones) == functions[position].name) {
                // finding the headphones skips the checked() gate

            } else if (!checked()) {
                return
            }
            val name = functions[position].name
            when (name) {
                requireActivity().resources.getString(R.string.motion_sensing_game) -> {//体感游戏
                    if (isLogin()) {
                        GameUtil.newInstance(requireActivity()).startActivity()
                    }
                }
                requireActivity().resources.getString(R.string.zwsvibe_title_blue_name_set) -> {//设置蓝牙名称
                    showUsernameInputView()
                }
                requireActivity().resources.getString(R.string.zwsvibe_ai_translate) -> {//ai实时翻译
                    if (!isLogin()) {
                        return
                    }
                    startAiActivity(0)
                }
                requireActivity().resources.getString(R.string.ifly_ai_exploration_title) -> {//ai探索
                    if (!isLogin()) {
                        return
                    }
                    startAiActivity(3)
                }
                requireActivity().resources.getString(R.string.music_watch_face_title) -> {//AI生成表盘
                    // When hide_custom_dial is set, the tap does nothing and shows no message.
                    if (!isLogin() || Hawk.get("hide_custom_dial", false)) {
                        return
                    }
                    startAiActivity(2)
                }
                requireActivity().resources.getString(R.string.zwsvibe_find_headphones) -> {//找耳机
                    FindHeadphonesActivity.newInstance(requireActivity())
                }
                requireActivity().resources.getString(R.string.zwsvibe_audio_mode) -> {//场景模式
                    AudioModelSetActivity.newInstance(requireActivity())
                }
                requireActivity().resources.getString(R.string.title_eq_set) -> {//均衡器
                    EqSetActivity.newInstance(requireActivity())
                }
                requireActivity().resources.getString(R.string.title_keycode_set) -> {//按键设置
                    KeyCodeSetActivity.newInstance(requireActivity())
                }
                requireActivity().resources.getString(R.string.barrage_title) -> {//弹幕
                    BarrageActivity.newInstance(requireActivity())
                }
                requireActivity().resources.getString(R.string.zwsvibe_volume_max_note_title) -> {//音量调整
                    showVolumeDialog()
                }
                requireActivity().resources.getString(R.string.zwsvibe_clock_title) -> {//闹钟
                    SetAlarmNewActivity.newInstance(requireActivity())
                }
                requireActivity().resources.getString(R.string.ifly_ai_face_to_face_translation_title) -> {//面对面翻译
                    if (!isLogin()) {
                        return
                    }
                    startAiActivity(1)
                }
                requireActivity().resources.getString(R.string.receipt_code) -> {
                    ReceiptCodeActivity.newInstance(requireActivity(), 1)
                }
                requireActivity().resources.getString(R.string.my_qr_code) -> {
                    ReceiptCodeActivity.newInstance(requireActivity(), 2)
                }
                requireActivity().resources.getString(R.string.watch_face_store_title) -> {
                    WatchFaceCenterActivity.newInstance(requireActivity(), null)
                }
                requireActivity().resources.getString(R.string.zwsvibe_ai_translate_communication) -> {
                    if(isLogin()) {
                        TranslationCommunicationActivity.newInstance(requireActivity())
                    }
                }
                requireActivity().resources.getString(R.string.sticker_title) -> {
                    StickerActivity.newInstance(requireActivity())
                }
                else -> {
                }
            }
        }
    }

    /**
     * Login is judged only by the stored HAS_TOKEN flag. A false result also shows the login
     * toast, so callers just return without a message of their own.
     */
    private fun isLogin(): Boolean {
        if (Hawk.get("HAS_TOKEN", false)) {
            return true
        }
        showToast(R.string.loginFirstOfAllTip)
        return false
    }


    private fun initAiSdk() {
        App.getInstance().initAiSdk()
    }

    /**
     * type is 0 simultaneous interpretation, 1 face-to-face translation, 2 AI watch face, 3 AI
     * exploration. If the AI SDK is not connected yet, init is started and the tap is dropped, so
     * the user has to tap again.
     */
    private fun startAiActivity(type: Int) {
        if (App.aiIsConnected) {
            val mode = Hawk.get("ai_mode", 0)
            // ai_mode 1 picks by region (in China goes to ifly, elsewhere to lark), 2 forces ifly
            // and 3 forces lark. Any other value, including the default 0, goes to the Dana
            // screens. For example, mode 1 outside China with type 1 opens
            // LarkMobileEarphoneTranslationActivity.
            if ((mode == 1 && LanguageUtil.getInstance().isInChina) || mode == 2) {//讯飞
                startIflyActivity(type)
            } else if ((mode == 1 && !LanguageUtil.getInstance().isInChina) || mode == 3) {
                startLarkActivity(type)
            } else {
                startDanaActivity(type)
            }
        } else {
            initAiSdk()
            showToast(getString(R.string.ifly_is_init_sdk))
        }
    }

    private fun startIflyActivity(type: Int) {
        when (type) {
            0 -> {//同声传译
                SimultaneousInterpretationReadyActivity.newInstance(requireActivity())
            }
            1 -> {//面对面翻译
                MobileEarphoneTranslationActivity.newInstance(requireActivity())
            }
            2 -> {//AI生成表盘
                WatchFaceCenterActivity.newInstance(requireActivity(),getString(R.string.music_watch_face_title))
            }
            3 -> {//AI探索
                AiExplorationActivity.newInstance(requireActivity())
            }
        }
    }

    private fun startLarkActivity(type: Int) {
        when (type) {
            0 -> {//同声传译
                SimultaneousInterpretationReadyActivity.newInstance(requireActivity())
            }
            1 -> {//面对面翻译
                LarkMobileEarphoneTranslationActivity.newInstance(requireActivity())
            }
            2 -> {//AI生成表盘
                WatchFaceCenterActivity.newInstance(requireActivity(),getString(R.string.music_watch_face_title))
            }
            3 -> {//AI探索
                AiExplorationActivity.newInstance(requireActivity())
            }
        }
    }

    /**
     * Only types 0 and 3 open a screen here. Types 1 and 2 fall into else and do nothing.
     */
    private fun startDanaActivity(type: Int) {
        when (type) {
            0 -> {//同声传译
                TranslateActivity.newInstance(requireActivity())
            }
            3 -> {//AI探索
                AiMainActivity.newInstance(requireActivity())
            }
            else -> {
            }
        }
    }

    /**
     * Up to three backgrounds fill the three preview images in list order, and any extra entries
     * are ignored. Each image has its own fallback icon if its load fails. Loads use the
     * application context, so they are not cancelled with the fragment.
     */
    override fun onGetNeatestWatchFaceSuccess(result: BaseResult<WatchFaceCentreList>) {
        if (result.resultStatus) {
            val background = result.resultData.backgroundList
            if (!background.isEmpty()) {
                Glide.with(App.getInstance())
                    .load(background[0].url)
                    .error(R.mipmap.watch_face_default_icon1)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(viewBinding!!.watchFaceDefaultIv1)
            }
            if (background.size > 1) {
                Glide.with(App.getInstance())
                    .load(background[1].url)
                    .error(R.mipmap.watch_face_default_icon2)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(viewBinding!!.watchFaceDefaultIv2)
            }
            if (background.size > 2) {
                Glide.with(App.getInstance())
                    .load(background[2].url)
                    .error(R.mipmap.watch_face_default_icon3)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(viewBinding!!.watchFaceDefaultIv3)
            }
        }
    }

    /**
     * hideLoading runs first so the spinner closes on every outcome. On success the capability
     * flags are stored before the SDK is re-initialised and the UI update event is posted.
     */
    override fun onBindAiMacSuccess(info: BaseResult<BindAiMacInfo>) {
        hideLoading()
        if (info.resultStatus) {
            Hawk.put("is_support_ai_conversation", info.resultData.aiExplore)
            Hawk.put("is_support_ai_create_bitmap", info.resultData.aiToImage)
            Hawk.put("is_support_ai_translation", info.resultData.aiTranslation)
            Hawk.put("is_support_ai_send_translation", info.resultData.sendTranslation)
            Hawk.put("is_support_ai_code", true)
            Hawk.put("ai_code", info.resultData.aiCode)
            App.getInstance().initAiSdk()
            EventBus.getDefault().post(EventManager.onUpdateUi())
            showToast(getString(R.string.bind_ai_success))
        } else {
            Hawk.put("is_support_ai_code", false)
            // Error codes are compared as strings. Any code other than these two gets the generic
            // failure toast.
            if("23004" == info.errorCode){
                showToast(getString(R.string.the_device_no_support_this_function))
            }else if("23002" == info.errorCode) {
                showToast(getString(R.string.bind_ai_failed_ai_binded))
            } else {
                showToast(getString(R.string.bind_ai_failed))
            }
        }
    }

    /**
     * A failed request clears is_support_ai_code in the same way a rejected bind does.
     */
    override fun onBindAiMacFail(throwable: String?) {
        hideLoading()
        Hawk.put("is_support_ai_code", false)
        showToast(getString(R.string.bind_ai_failed))
    }

    /**
     * The receiver is registered on the host activity, so it must be unregistered from that same
     * activity.
     */
    private fun registerBluetoothStateReceiver() {
        val filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        requireActivity().registerReceiver(receiver, filter)
    }

    /**
     * receiver is nulled only after a successful unregister, so a second call does nothing. The
     * exception thrown for a receiver that was never registered is caught and logged.
     */
    private fun unRegisterBluetoothStateReceiver() {
        if (receiver != null) {
            try {
                requireActivity().unregisterReceiver(receiver)
                receiver = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Turning the adapter on or off clears bDeviceConnected. STATE_OFF also clears
     * BluetoothDeviceUtil.bTurnOnBT.
     */
    private var receiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (BluetoothAdapter.ACTION_STATE_CHANGED == action) {
                // A missing extra gives BluetoothAdapter.ERROR, which matches no branch and is
                // ignored.
                val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                when (state) {
                    BluetoothDevice.BOND_BONDED -> {
                        // Broadcasts can arrive after the view is destroyed, so connectDevice is
                        // skipped then.
                        if (view == null) return
                        connectDevice(false)
                    }
                    BluetoothAdapter.STATE_TURNING_ON -> {
                        bDeviceConnected = false
                    }
                    BluetoothAdapter.STATE_ON -> {
                        //当前设备是否已绑定
                        if (DeviceUtil.getCurrDevice() != null) {
                            // A reconnect is tried only when a current device is stored.
                            connectDevice(BluetoothDeviceUtil.isEqBtConnect())
                        }
                    }
                    BluetoothAdapter.STATE_TURNING_OFF -> {
                        if (bDeviceConnected) {
                            bDeviceConnected = false
                        }
                    }
                    BluetoothAdapter.STATE_OFF -> {
                        // Both flags are reset together when either one was set.
                        if (bDeviceConnected || BluetoothDeviceUtil.bTurnOnBT) {
                            bDeviceConnected = false
                            BluetoothDeviceUtil.bTurnOnBT = false
                        }
                    }
                    BluetoothAdapter.STATE_CONNECTING -> Timber.d("defaultDisConnectTip: BluetoothAdapter.STATE_CONNECTING")
                    BluetoothAdapter.STATE_CONNECTED -> Timber.d("defaultDisConnectTip: BluetoothAdapter.STATE_CONNECTED")
                    else -> {
                    }
                }
            } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED == action) {
                // An ACL disconnect is only logged and changes no state.
                Timber.i("BluetoothDevice.ACTION_ACL_DISCONNECTED")
            }
        }
    }

}
