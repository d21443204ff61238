/*
 * Runs a short on-screen countdown, then opens InMotionActivity with the SportBean read from the
 * launching intent and closes itself. isComplete records whether that hand-off happened. It is set
 * when the countdown completes or when an OnSportStatus event arrives over EventBus, and it is
 * cleared on back press. If the screen is destroyed while isComplete is false, onDestroy calls
 * startSport on the connected device, using either the ZK or the JL type mapping depending on the
 * device mode.
 */
package com.valrenor.freefit.module.sport

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.viewbinding.ViewBinding
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.bluetoothlib.core.FirNewDeviceConstant
import com.valrenor.freefit.R
import com.valrenor.freefit.base.constant.JLSportType
import com.valrenor.freefit.base.constant.ZkSportType
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivitySportCountDownBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.sport.presenter.SportCountDownPresenter
import com.valrenor.freefit.module.sport.view.SportCountView
import com.orhanobut.hawk.Hawk
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SportCountDownActivity : BaseActivity<SportCountView, SportCountDownPresenter, ViewBinding>() {

    private lateinit var viewBinding: ActivitySportCountDownBinding

    //倒计时的秒数
    private val countDownSecond = 4L
    /**
     * Null when the intent carries no "SportBean" extra; onDestroy then sends nothing to the
     * device.
     */
    private var sportBean: SportBean? = null

    /**
     * 是否倒计时完成
     */
    var isComplete: Boolean = false

    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivitySportCountDownBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): SportCountDownPresenter {

        return SportCountDownPresenter()
    }

    override fun initView() {
        val animation = AnimationUtils.loadAnimation(this, R.anim.count_anim)
        viewBinding.tvSecond.animation = animation
    }

    override fun initData() {
        intent?.let {
            // From Android 13 the typed getParcelableExtra overload is used; both branches read
            // the key written by newInstance.
            sportBean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableExtra("SportBean", SportBean::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableExtra("SportBean")
            }
        }
        countDown()
    }

    private fun countDown() {
        // interval emits 0, 1, 2, 3 (take 4, the first at once), and each is mapped to 4 - n - 1,
        // so the text shows 3, 2, 1, 0 one second apart, and onComplete follows the last value.
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(countDownSecond)
            .map { it -> countDownSecond - it - 1 }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // Handed to the base class so the subscription is tracked along with the
                    // activity.
                    addDisposable(d)
                }

                override fun onNext(aLong: Long) {
                    viewBinding.tvSecond.text = String.format("%d", aLong)
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                    // The guard keeps the next screen from opening twice, and it also stops
                    // onDestroy from starting the sport on the device.
                    if (!isComplete) {
                        isComplete = true
                        InMotionActivity.newInstance(this@SportCountDownActivity, sportBean)
                        finish()
                    }
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        // Runs after super.onDestroy; any exception, including a failed cast of the looked-up
        // device, is caught and printed.
        try {
            if (!isComplete) {
                val mac = Hawk.get("DEVICE", "")
                val device = FirBluetoothManager.getInstance().getDevice(mac) as FreeFitDevice?
                if (device != null && device.isConnected && sportBean != null) {
                    // The ZK type mapping is used for ZK-mode devices or when the stored
                    // "DEVICE_MODE_DIAL" is 3; otherwise the JL mapping converts the bean's type
                    // byte.
                    if (device.deviceMode == FirNewDeviceConstant.DEVICE_ZK_MODE || Hawk.get(
                            "DEVICE_MODE_DIAL", 0
                        ) == 3
                    ) {
                        device.startSport(
                            ZkSportType.getSportType(sportBean!!.type), 1
                        )
                    } else {
                        device.startSport(
                            JLSportType.getSportType(sportBean!!.type), 1
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSportStatus(onSportStatus: EventManager.OnSportStatus) {
        // Marked complete before finishing so the later onDestroy does not send startSport.
        isComplete = true
        finish()
    }

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity, sportBean: SportBean?) {
            activity.startActivity(
                Intent(
                    activity, SportCountDownActivity::class.java
                )
                    .putExtra("SportBean", sportBean)
            )
        }

    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()

        // Set after super, which finishes the activity, so the later onDestroy sees false and
        // starts the sport on the device.
        isComplete = false
    }
}
