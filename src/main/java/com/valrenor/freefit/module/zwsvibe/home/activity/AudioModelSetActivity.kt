/*
 * Lets the user pick an audio mode for a connected device, send it, and see the device's reply,
 * with a banner ad at the bottom. The stored "audio_mode_type" picks which of two radio groups is
 * shown and which mode codes are valid. The "is_bt_blue" flag picks the transport for both query
 * and set: either SendDataUtil or the FreeFitDevice. The device's answer arrives as an
 * OnZwsvibeAudioModel event, which updates the shared model and the checked button. A save arms a
 * 2-second timeout that reports failure unless a reply clears it first.
 */
package com.valrenor.freefit.module.zwsvibe.home.activity

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RadioGroup
import androidx.viewbinding.ViewBinding
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.blue.ConnectBlueDevice
import com.valrenor.freefit.blue.SendDataUtil
import com.valrenor.freefit.databinding.ActivityAudioModelSetBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.admob.AbroadBannerUtils
import com.valrenor.freefit.module.admob.ChinaAdUtils
import com.valrenor.freefit.module.zwsvibe.presenter.EmptyPresenter
import com.valrenor.freefit.utils.AppUtils
import com.valrenor.freefit.utils.DisplayUtil
import com.valrenor.freefit.utils.LanguageUtil
import com.valrenor.freefit.utils.ToastUtils
import com.google.android.gms.ads.AdSize
import com.orhanobut.hawk.Hawk
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AudioModelSetActivity : BaseActivity<EmptyPresenter.EmptyView, EmptyPresenter, ViewBinding>(), EmptyPresenter.EmptyView, View.OnClickListener {
    companion object {
        /**
         * Lives in the companion, so it is shared by all instances and survives after the activity
         * finishes. Radio listeners, device replies and updateChecked all write it, and onClick
         * sends whatever it holds.
         */
        private var model = 0

        fun newInstance(activity: Activity) {
            val intent = Intent(activity, AudioModelSetActivity::class.java)
            activity.startActivity(intent)
        }
    }

    private lateinit var viewBinding: ActivityAudioModelSetBinding
    private var freeFitDevice: FreeFitDevice? = null
    /**
     * True only between a save and either its reply or its timeout. It decides whether a reply
     * event gets a result toast or only refreshes the selection.
     */
    private var isSend = false
    /**
     * Message 0 is the save timeout that onClick posts 2000 ms ahead. It hides loading and reports
     * failure, and does nothing once the activity is finishing.
     */
    private val handler = Handler(Looper.getMainLooper()) {
        if (isFinishing) return@Handler false
        when (it.what) {
            0 -> {
                hideLoading()
                isSend = false
                showToast(getString(R.string.qr_code_set_failed))
            }
        }
        false
    }

    override fun getViewBinding(): ViewBinding? {
        // Stored in a lateinit field that initView and initData read, so this must run before them
        // or those reads throw.
        viewBinding = ActivityAudioModelSetBinding.inflate(
            layoutInflater
        )
        return viewBinding
    }


    override fun createPresenter(): EmptyPresenter? {
        return EmptyPresenter()
    }

    override fun initView() {
        // Needed for onZwsvibeAudioModel to receive replies; paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this)
        initAd()
        viewBinding.toolbar.setNavigationOnClickListener { v: View? -> finish() }
        viewBinding.audioModelSetSave.setOnClickListener(this)

        // Defaults to 0. A value other than 0 or 1 leaves both groups at their layout visibility.
        when (Hawk.get<Int?>("audio_mode_type", 0)) {
            0 -> {
                viewBinding.audioModelCustom1SetRg.visibility = View.GONE
                viewBinding.audioModelSetRg.visibility = View.VISIBLE
            }

            1 -> {
                viewBinding.audioModelCustom1SetRg.visibility = View.VISIBLE
                viewBinding.audioModelSetRg.visibility = View.GONE
            }
        }
    }

    override fun initData() {
        val audioModeType = Hawk.get<Int?>("audio_mode_type", 0)
        // Any nonzero type, not just 1, switches the title.
        if (audioModeType != 0) {
            viewBinding.toolbarTitle.text = getString(R.string.zwsvibe_listen_mode)

        }
        // Runs before the listeners below are attached, so this first check does not go through
        // them.
        updateChecked()
        // Maps button ids to device mode codes: rb1 to 0, rb2 to 1.
        viewBinding.audioModelSetRg.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            if (checkedId == R.id.audio_model_set_rb1) {
                model = 0
            } else if (checkedId == R.id.audio_model_set_rb2) {
                model = 1
            }
        }
        // Custom group codes: rb1 to 0, rb2 through rb5 to 6 through 9.
        viewBinding.audioModelCustom1SetRg.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            if (checkedId == R.id.audio_model_set_custom1_rb1) {
                model = 0
            } else if (checkedId == R.id.audio_model_set_custom1_rb2) {
                model = 6
            } else if (checkedId == R.id.audio_model_set_custom1_rb3) {
                model = 7
            } else if (checkedId == R.id.audio_model_set_custom1_rb4) {
                model = 8
            } else if (checkedId == R.id.audio_model_set_custom1_rb5) {
                model = 9
            }
        }
        // The cast throws if getDevice yields null or another type. That is caught here, and
        // freeFitDevice then stays null.
        try {
            freeFitDevice =
                FirBluetoothManager.getInstance().getDevice(Hawk.get("DEVICE", "")) as FreeFitDevice
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // When not connected, the activity closes at once. Otherwise the current mode is queried,
        // and the answer comes back as an event.
        if (checked()) {
            if (Hawk.get("is_bt_blue", false)) {
                SendDataUtil.queryAudioModel()
            } else {
                if (freeFitDevice == null) return
                if (freeFitDevice!!.isConnected) {
                    freeFitDevice!!.queryAudioModel()
                }
            }
        } else {
            finish()
        }
    }

    /**
     * For the Bluetooth flag it returns the connection state directly, so that branch shows no
     * toast when disconnected. Only the device branch falls through to the toast.
     */
    private fun checked(): Boolean {
        if (!AppUtils.checked(this)) {
            return false
        }
        if (Hawk.get("is_bt_blue", false)) {
            return ConnectBlueDevice.isConnect()
        } else {
            if (freeFitDevice != null && freeFitDevice!!.isConnected) return true
        }

        ToastUtils.showToast(getString(R.string.device_not_connect))
        return false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onZwsvibeAudioModel(onZwsvibeAudioModel: EventManager.OnZwsvibeAudioModel) {
        // Overwritten by every reply, whether or not a save is pending.
        model = onZwsvibeAudioModel.model

        if (this.isSend) {
            isSend = false
            hideLoading()
            handler.removeMessages(0)
            // Code 2 gets the pair-first toast. A code outside the active type's list gets no
            // toast at all, though loading is hidden and the timeout cancelled.
            if (model == 2) {
                showToast(getString(R.string.zwsvibe_please_pair_first))
            } else {
                if (Hawk.get<Int?>("audio_mode_type", 0) == 0) {
                    if (model == 0 || model == 1) {
                        showToast(getString(R.string.qr_code_set_success))
                    }
                } else if (Hawk.get<Int?>("audio_mode_type", 0) == 1) {
                    if (model == 0 || model == 6 || model == 7 || model == 8 || model == 9) {
                        showToast(getString(R.string.qr_code_set_success))
                    }
                }
            }
        }

        // Applies the mapping described above. For example, a reply of 2 under type 1 checks rb1
        // and resets model to 0.
        updateChecked()
    }

    /**
     * Type 0 maps 1 to rb2 and everything else to rb1. Type 1 maps 6–9 to rb2–rb5 and everything
     * else, including 0 and 2, to rb1. Such a code becomes mode 0, the mode a save then sends.
     */
    private fun updateChecked() {
        if (Hawk.get<Int?>("audio_mode_type", 0) == 0) {
            if (model == 1) {
                viewBinding.audioModelSetRg.check(R.id.audio_model_set_rb2)
            } else {
                model = 0
                viewBinding.audioModelSetRg.check(R.id.audio_model_set_rb1)
            }
        } else if (Hawk.get<Int?>("audio_mode_type", 0) == 1) {
            when (model) {
                6 -> {
                    viewBinding.audioModelCustom1SetRg.check(R.id.audio_model_set_custom1_rb2)
                }

                7 -> {
                    viewBinding.audioModelCustom1SetRg.check(R.id.audio_model_set_custom1_rb3)
                }

                8 -> {
                    viewBinding.audioModelCustom1SetRg.check(R.id.audio_model_set_custom1_rb4)
                }

                9 -> {
                    viewBinding.audioModelCustom1SetRg.check(R.id.audio_model_set_custom1_rb5)
                }

                else -> {
                    model = 0
                    viewBinding.audioModelCustom1SetRg.check(R.id.audio_model_set_custom1_rb1)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.audio_model_set_save) {
            if (checked()) {
                // isSend and the timeout are set before sending, so a fast reply finds isSend true
                // and cancels the timeout. removeMessages first keeps repeated taps to a single
                // pending timeout.
                this.isSend = true
                showLoading("")
                handler.removeMessages(0)
                handler.sendEmptyMessageDelayed(0, 2000)
                if (Hawk.get("is_bt_blue", false)) {
                    SendDataUtil.setAudioModel(model)
                } else {
                    if (freeFitDevice == null) return
                    if (freeFitDevice!!.isConnected) {
                        freeFitDevice!!.setAudioModel(model)
                    }
                }
            }
        }
    }


    private fun initAd() {
        // Shown at once if the app is initialized, or if ads are on and the locale is China.
        // Otherwise it stays hidden until a background thread sees initialization finish.
        if (App.getInstance().isInitialized || (App.getInstance()
                .isShowAd() && LanguageUtil.getInstance().isInChina())
        ) {
            viewBinding.adViewLl.visibility = View.VISIBLE
            loadBannerAd()
        } else {
            viewBinding.adViewLl.visibility = View.GONE
            // 创建一个新的线程来等待初始化完成
            Thread {
                try {
                    // 阻塞，等待初始化完成
                    App.getInstance().waitForInitialization()
                    // 初始化完成后执行上述逻辑
                    runOnUiThread {
                        this.viewBinding.adViewLl.visibility = View.VISIBLE
                        this.loadBannerAd()
                    }
                } catch (e: Exception) {
                    println("chong-----" + e.message)
                } // 处理可能的异常
            }.start() // 启动线程
        }
    }


    private fun loadBannerAd() {
        try {
            // The class-name tag identifies this banner, and onDestroy uses the same tag to
            // destroy it. The callback replaces whatever adViewLl held.
            if (LanguageUtil.getInstance().isInChina()) {
                val screenWidthDp: Int = DisplayUtil.getScreenWidthDp(this@AudioModelSetActivity)
                var tag = AudioModelSetActivity::class.java.getName()
                ChinaAdUtils.showBannerAd(this@AudioModelSetActivity, screenWidthDp, tag
                ) { view ->
                    viewBinding.adViewLl.removeAllViews()
                    viewBinding.adViewLl.addView(view)
                }
            } else {  //is abroad
                val screenWidthDp: Int = DisplayUtil.getScreenWidthDp(this@AudioModelSetActivity)
                // An anchored adaptive banner whose width is the screen width in dp, for the
                // current orientation.
                val adSize: AdSize =
                    AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                        this, screenWidthDp
                    )

                val bannerUtils = AbroadBannerUtils()
                bannerUtils.addBannerView2(this, viewBinding.adViewLl, adSize)
                //自动回收
                lifecycle.removeObserver(bannerUtils)
                // Ties the new AbroadBannerUtils instance to this activity's lifecycle.
                lifecycle.addObserver(bannerUtils)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the register in initView; without it the bus would keep delivering to a
        // destroyed activity.
        EventBus.getDefault().unregister(this)
        // Uses the same tag as loadBannerAd's China path to release that banner.
        ChinaAdUtils.destroyBannerAd(AudioModelSetActivity::class.java.getName())
    }
}
