/*
 * Shows a full-screen view above the keyguard that the user dismisses by sliding, and while open
 * it takes system broadcasts and EventBus heart-rate and step events. newInstance can start it
 * from any context, as a new task that is kept out of recents. initView subscribes to EventBus,
 * sets the window flags and registers a broadcast receiver, and onDestroy undoes both
 * registrations. Broadcasts pass from UIChangingReceiver to onActionReceived, which only logs
 * them. A completed slide finishes the activity, and that leads into the onDestroy cleanup.
 */
package com.valrenor.freefit.module.sport.lock

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import android.view.Window
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityLockScreenBinding
import com.valrenor.freefit.device.bean.FreeFitStepsBean
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.sport.lock.presenter.LockScreenPresenter
import com.valrenor.freefit.module.sport.lock.view.LockScreenView
import com.valrenor.freefit.widget.SlideToUnlockView
import com.elvishew.xlog.XLog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LockScreenActivity :
    BaseActivity<LockScreenView, LockScreenPresenter, ViewBinding>(),
    LockScreenView {
    /**
     * Set only in getViewBinding, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding : ActivityLockScreenBinding

    /**
     * Null while no receiver is registered. registerLockerReceiver checks it to avoid registering
     * twice, and unregisterLockerReceiver clears it.
     */
    private var mUIChangingReceiver: UIChangingReceiver? = null

    companion object {
        @JvmStatic
        fun newInstance(context: Context) {
            val intent = Intent()
            intent.setClass(context, LockScreenActivity::class.java)
            // Required when context is not an Activity, for example a service or receiver context,
            // because there is no task to start into.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
            context.startActivity(intent)
        }
    }

    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityLockScreenBinding.inflate(
            layoutInflater
        )
        return viewBinding
    }

    override fun createPresenter(): LockScreenPresenter {
        return LockScreenPresenter()
    }

    override fun initView() {
        // Paired with the unregister in onDestroy. Without it the @Subscribe methods get nothing,
        // and without the unregister the default bus would keep a reference to the finished
        // activity.
        EventBus.getDefault().register(this)
        setLockerWindow(window)
        registerLockerReceiver()
    }

    override fun initData() {
        // onSlide ignores the distance. Only a completed unlock has an effect, and it simply
        // finishes the activity.
        viewBinding.slideToUnlock.setCallBack(object : SlideToUnlockView.CallBack {
            override fun onUnlocked() {
                finish()
            }

            override fun onSlide(distance: Int) {

            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        unregisterLockerReceiver()
    }

    // Show over the keyguard with a translucent status bar
    private fun setLockerWindow(window: Window) {
        val winParams = window.attributes
        // OR-ing keeps whatever flags the window already had and adds translucency on top.
        winParams.flags = winParams.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        window.attributes = winParams
        // 0 clears any system UI visibility flags set earlier, so the bars are shown normally.
        window.decorView.systemUiVisibility = 0
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        // On a non-secure keyguard this also dismisses the keyguard itself, not just draws over
        // it.
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
    }

    private fun registerLockerReceiver() {
        // A second call while registered returns early, so the receiver is never registered twice.
        if (mUIChangingReceiver != null) {
            return
        }
        val filter = IntentFilter()
        // Battery changes are a sticky broadcast, so registration delivers the current battery
        // state at once. Time ticks and screen on/off are delivered only to receivers registered
        // at runtime like this one.
        filter.addAction(Intent.ACTION_BATTERY_CHANGED)
        filter.addAction(Intent.ACTION_TIME_TICK)
        filter.addAction(Intent.ACTION_POWER_CONNECTED)
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED)
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        filter.addAction(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_USER_PRESENT)
        mUIChangingReceiver = UIChangingReceiver()
        registerReceiver(mUIChangingReceiver, filter)
    }

    /**
     * Calling it again after the first time does nothing, because the field is nulled after
     * unregistering.
     */
    fun unregisterLockerReceiver() {
        val receiver = mUIChangingReceiver
        if (receiver != null) {
            unregisterReceiver(receiver)
            mUIChangingReceiver = null
        }
    }

    /**
     * Declared inner so onReceive can call this activity's onActionReceived.
     */
    inner class UIChangingReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (!TextUtils.isEmpty(action)) {
                onActionReceived(action)
            }
        }
    }

    private fun onActionReceived(action: String?) {
        if (TextUtils.isEmpty(action) || action == null) {
            return
        }
        // Only five actions are logged, at error level. SCREEN_ON and USER_PRESENT are in the
        // filter but fall to the empty else branch.
        when (action) {
            Intent.ACTION_SCREEN_OFF -> {
                XLog.e(Intent.ACTION_SCREEN_OFF)
            }

            Intent.ACTION_POWER_CONNECTED -> {
                XLog.e(Intent.ACTION_POWER_CONNECTED)
            }

            Intent.ACTION_BATTERY_CHANGED -> {
                XLog.e(Intent.ACTION_BATTERY_CHANGED)
            }

            Intent.ACTION_POWER_DISCONNECTED -> {
                XLog.e(Intent.ACTION_POWER_DISCONNECTED)
            }

            Intent.ACTION_TIME_TICK -> {
                XLog.e(Intent.ACTION_TIME_TICK)
            }

            else -> { }
        }

    }

    /**
     * MAIN thread mode delivers on the UI thread, so the view can be updated whichever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRealTimeHeartRateData(realTimeHeartRateData: EventManager.RealTimeHeartRateData) {
        val value = realTimeHeartRateData.realTimeHeartRate.heartRate
        // The heart rate, not a step count, is written as decimal text into tvSteps3.
        viewBinding.tvSteps3.text = value.toString()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRealTimeSteps(realTimeSteps: EventManager.RealTimeSteps) {
        // Steps and distance are read from the bean but not shown anywhere.
        val freeFitStepsBean: FreeFitStepsBean = realTimeSteps.freeFitStepsBean
        val step = freeFitStepsBean.steps
        val distance = freeFitStepsBean.distance

    }

}
