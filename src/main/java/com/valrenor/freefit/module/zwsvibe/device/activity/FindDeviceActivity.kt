/*
 * Screen for starting and stopping a find signal on the connected FreeFit device, with an animated
 * GIF that plays only while a find is running. initData shows the stored device name and loads the
 * GIF paused, then closes the screen when no connected device can be resolved. A click on the find
 * button toggles isStart, sends the new state to the device and refreshes the UI. Device events
 * arriving through EventBus overwrite isStart, so the screen follows the state the device reports.
 * onResume re-syncs the animation, and onDestroy unregisters from EventBus and turns the find off
 * if the device is still connected.
 */
package com.valrenor.freefit.module.zwsvibe.device.activity

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityFindDeviceBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.me.view.presenter.DialSetPresenter
import com.valrenor.freefit.module.me.view.presenter.DialSetView
import com.valrenor.freefit.utils.AppUtils
import com.valrenor.freefit.utils.ToastUtils
import com.orhanobut.hawk.Hawk
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FindDeviceActivity :
        BaseActivity<DialSetView, DialSetPresenter, ViewBinding>(), DialSetView,
        View.OnClickListener {

    /**
     * Whether a find is running, as last toggled here or reported by the device; updateUi and
     * onResume read it.
     */
    private var isStart = false

    /**
     * Resolved lazily by checked from the stored address; stays null while the lookup fails.
     */
    private var freeFitDevice: FreeFitDevice? = null
    /**
     * Null until Glide delivers the GIF, so every start or stop on it does nothing before then.
     */
    private var gifDrawable: GifDrawable? = null

    private lateinit var viewBinding: ActivityFindDeviceBinding
    /**
     * Stores the binding in viewBinding, which initView, initData and updateUi all read.
     */
    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityFindDeviceBinding.inflate(layoutInflater)
        return viewBinding
    }


    override fun createPresenter(): DialSetPresenter {
        return DialSetPresenter();
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        viewBinding.findDeviceTv.setOnClickListener(this)
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
    }

    override fun initData() {
        val title = intent.getStringExtra("title")
        viewBinding.toolbarTitle.text = title ?: ""
        viewBinding.findDeviceNameTv.text = Hawk.get("DEVICE_NAME", "")
        Glide.with(this)
                .asGif()
                .load(R.mipmap.zwsvibe_find_headphones)
                .into(object : CustomTarget<GifDrawable>() {
                    override fun onResourceReady(
                            resource: GifDrawable,
                            transition: Transition<in GifDrawable>?
                    ) {
                        gifDrawable = resource as GifDrawable
                        viewBinding.imageView.setImageDrawable(gifDrawable)
                        // Stopped at once so the animation stays still until a find starts.
                        gifDrawable?.stop()
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        // Without a connected device the screen closes straight away and shows no message.
        val connected = checked(false)
        if (!connected) {
            finish()
        }
    }

    /**
     * Returns true only when AppUtils.checked passes and the device from the stored "DEVICE"
     * address reports connected; any exception in the lookup or cast is printed and leaves
     * freeFitDevice null. With showToast set, the not-connected message appears only on the device
     * path, not when AppUtils.checked fails.
     */
    private fun checked(showToast: Boolean): Boolean {
        if (!AppUtils.checked(this)) {
            return false
        }
        if (freeFitDevice == null) {
            try {
                val address: String? = Hawk.get("DEVICE", "")
                freeFitDevice =
                        FirBluetoothManager.getInstance().getDevice(address) as FreeFitDevice
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return if (freeFitDevice?.isConnected() == true) {
            true
        } else {
            if (showToast) ToastUtils.showToast(getString(R.string.device_not_connect))
            false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFindBand(data: EventManager.onFindBand) {
        if (isFinishing) return
        // Only 1 counts as started; any other value counts as stopped and overrides the local
        // toggle.
        isStart = data.data == 1
        updateUi()
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.find_device_tv) {
            val checked = checked(true)
            if (checked) {
                // Flips the state locally and sends it without waiting for the device, so a later
                // onFindBand event can flip it back.
                isStart = !isStart
                freeFitDevice?.switchFindBand(isStart)
                updateUi()
            }
        }
    }

    private fun updateUi() {
        if (isStart) {
            gifDrawable?.start()
            viewBinding.findDeviceTv.text = getString(R.string.stop_find)
            viewBinding.findDeviceNoteTv.visibility = View.VISIBLE
        } else {
            gifDrawable?.stop()
            viewBinding.findDeviceTv.text = getString(R.string.start_find)
            viewBinding.findDeviceNoteTv.visibility = View.INVISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // Brings the animation back in line with isStart on returning to the screen.
        if (isStart) {
            gifDrawable?.start()
        } else {
            gifDrawable?.stop()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Sends a stop on leaving whenever the device is connected, whether or not a find was
        // running.
        val connected = checked(false)
        if (connected) {
            freeFitDevice?.switchFindBand(false)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity, title: String) {
            activity.startActivity(
                    Intent(
                            activity,
                            FindDeviceActivity::
                            class.java
                    ).putExtra(
                            "title",
                            title
                    )
            )
        }
    }


}
