/*
 * Hosts one watch-face editing fragment, chosen by the "type" extra, once a bound device is found
 * to be connected. initView reads the type and the stored "dial_type", sets App.isDialing and
 * starts BillingManager. initData then uses both values. If dial_type is 0, the activity asks the
 * device for info, shows a sync toast and closes. Otherwise it wires the toolbar and adds the
 * fragment. onDestroy undoes the dialing flag and the billing setup.
 */
package com.valrenor.freefit.module.me.watchFace

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityWatchFaceCustomBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.module.me.view.presenter.DialSetPresenter
import com.valrenor.freefit.module.me.view.presenter.DialSetView
import com.valrenor.freefit.payment.google.BillingManager
import com.orhanobut.hawk.Hawk

/**
 * desc ：表盘
 */
class WatchFaceCustomActivity :
    BaseActivity<DialSetView, DialSetPresenter, ViewBinding>(), DialSetView {

    companion object {

        /**
         * Puts no "imgUrl" extra, so types 1 and 5 hand their fragments a null URL.
         */
        @JvmStatic
        fun newInstance(activity: Activity, type: Int) {
            activity.startActivity(
                Intent(activity, WatchFaceCustomActivity::class.java)
                    .putExtra("type", type)
            )
        }

        /**
         * Used for types 1 and 5, whose fragments read "imgUrl" in addFragment.
         */
        @JvmStatic
        fun newInstance(activity: Activity, type: Int,imgUrl:String) {
            activity.startActivity(
                Intent(activity, WatchFaceCustomActivity::class.java)
                    .putExtra("type", type).putExtra("imgUrl",imgUrl)
            )
        }
    }

    /**
     * Set only in addFragment; being lateinit, reading it before then throws.
     */
    private lateinit var fragment: Fragment
    /**
     * 0 store, 1 photo, 2 custom faces, 3 video, 4 auto-create bitmap, 5 photo via
     * WatchFaceCustomAllFragment; any other value shows the store.
     */
    private var type: Int = 0
    /**
     * Defaults to 0 when nothing is stored, which sends initData down the sync-and-close path.
     */
    private var dialTYpe: Int = 0
    /**
     * Resolved in judgeConnectStatus; stays null when no address is bound or the lookup or cast
     * fails.
     */
    private var device: FreeFitDevice? = null
    private lateinit var viewBinding: ActivityWatchFaceCustomBinding

    override fun getViewBinding(): ViewBinding {
        // Kept in a field so initData and addFragment can reach the toolbar, title and order
        // button.
        viewBinding = ActivityWatchFaceCustomBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): DialSetPresenter {
        return DialSetPresenter()
    }

    override fun initView() {
        type = intent.getIntExtra("type", 0)
        App.isDialing = true
        BillingManager.init(applicationContext)
        dialTYpe = Hawk.get("dial_type", 0)

    }

    override fun initData() {
        // A missing or disconnected device closes the screen before any fragment is added.
        if (!judgeConnectStatus()) {
            finish()
            return
        }
        if (dialTYpe == 0) {
            getType()
        } else {
            // A jpegWidth of 0 means no dial info has been received yet, so it is requested; the
            // fragment is still added without waiting for the reply.
            if (FreeFitDevice.jpegWidth == 0) {
                device?.getDialInfo()
            }
            viewBinding.toolbar.setNavigationOnClickListener { finish() }
            viewBinding.watchFaceCenterOrderIv.setOnClickListener { WatchFaceOrderActivity.newInstance(this) }

            // The order button is hidden on the store screen.
            if (type == 0) {
                viewBinding.watchFaceCenterOrderIv.visibility = View.GONE
            }

            addFragment()

        }
    }

    private fun addFragment() {
        fragment = when (type) {
            0 -> {
                WatchFaceStoreFragment()
            }
            1 -> {
                viewBinding.watchFaceTitle.text = getString(R.string.watch_face_photo_title)
                WatchFaceCustomFragment.newInstance(intent.getStringExtra("imgUrl"))
            }
            2 -> {
                viewBinding.watchFaceTitle.text = getString(R.string.watch_faces_custom_title)
                WatchFacesCustomFragment()
            }
            3 -> {
                viewBinding.watchFaceTitle.text = getString(R.string.watch_face_video_title)
                WatchFaceVideoCustomFragment()
            }

            4 -> {
                viewBinding.watchFaceTitle.text = getString(R.string.wircass_watch_face_ai_title)
                WatchFaceCustomAutoCreateBitmapFragment()
            }
            5->{
                viewBinding.watchFaceTitle.text = getString(R.string.watch_face_photo_title)
                WatchFaceCustomAllFragment.newInstance(intent.getStringExtra("imgUrl"))
            }
            else -> {
                WatchFaceStoreFragment()
            }
        }
        supportFragmentManager.beginTransaction().run {
            replace(R.id.child_fragment_custom_container, fragment)
            // After state is saved, a plain commit throws IllegalStateException.
            // commitAllowingStateLoss avoids that, but the swap may be lost on restore.
            if (!supportFragmentManager.isStateSaved) {
                commit()
            } else {
                commitAllowingStateLoss()
            }
        }
    }

    /**
     * Requests firmware info on the isJlWay path and dial info otherwise. It then always toasts
     * and finishes, so the user must reopen the screen after syncing.
     */
    fun getType() {
        if (App.getInstance().isJlWay) {
            device?.getFirmInfo()
        } else {
            device?.getDialInfo()
        }
        showToast(getString(R.string.sync_data_toast))
        finish()
    }

    private fun judgeConnectStatus(): Boolean {
        val address: String? = Hawk.get("DEVICE", "")
        // An empty address or the all-zero placeholder counts as unbound. Since device is still
        // null then, both the unbound and the not-connected toasts appear.
        if (TextUtils.isEmpty(address) || address == "00:00:00:00:00") {
            showToast(getString(R.string.no_bind_device_please_bind))
        } else {
            if (device == null) {
                // Any lookup failure, including a failed cast to FreeFitDevice, is swallowed and
                // leaves device null.
                try {
                    device = FirBluetoothManager.getInstance().getDevice(address) as FreeFitDevice
                } catch (e: Exception) {
                }
            }
        }
        device?.let {
            // Returns true only for a non-null, connected device.
            if (it.isConnected) return true
        }
        showToast(R.string.device_not_connect)
        return false
    }


    override fun onDestroy() {
        super.onDestroy()
        App.isDialing = false
        BillingManager.release()
    }
}
