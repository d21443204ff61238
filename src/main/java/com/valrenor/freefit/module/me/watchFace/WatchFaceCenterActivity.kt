/*
 * Hosts the watch-face center, a set of tabs and matching fragments chosen from stored feature
 * flags and shown through a ViewPager2 linked to a TabLayout by TabLayoutMediator. initView sets
 * the app-wide dialing flag, initializes billing and builds the tabs; onDestroy undoes the flag
 * and billing. initData first requires a bound, connected device and closes otherwise. When the
 * stored dial type is 0 it asks the device for dial or firmware info and closes instead of staying
 * open. A title passed to newInstance can name an extra tab and picks the tab shown first.
 */
package com.valrenor.freefit.module.me.watchFace

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.adapter.FixPagerAdapter
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityWatchFaceCenterBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.module.me.view.jl.JlDialCustomFragment
import com.valrenor.freefit.module.me.view.presenter.DialSetPresenter
import com.valrenor.freefit.module.me.view.presenter.DialSetView
import com.valrenor.freefit.module.me.watchFace.adapter.ViewPagerAdapter
import com.valrenor.freefit.payment.google.BillingManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.orhanobut.hawk.Hawk

class WatchFaceCenterActivity : BaseActivity<DialSetView, DialSetPresenter?, ViewBinding?>(), DialSetView {
    /**
     * Titles for the tabs, kept index-aligned with fragments because the mediator reads
     * tabs[position] for the page at the same position.
     */
    private var tabs = mutableListOf<String>()
    private val fragments = mutableListOf<Fragment>()
    private lateinit var viewBinding: ActivityWatchFaceCenterBinding
    /**
     * Resolved once in judgeConnectStatus from the stored DEVICE key; it stays null when no device
     * is bound or the lookup fails.
     */
    private var device: FreeFitDevice? = null
    /**
     * Read from the Hawk key dial_type in initView; 0 makes initData request dial info and close
     * the screen.
     */
    private var dialType = 0

    companion object {
        /**
         * Held in the companion, so it outlives the activity and stays set until the next
         * newInstance call.
         */
        private var typeTitle : String? = null

        @JvmStatic
        fun newInstance(activity: Activity, title: String?) {
            // Set before startActivity so that initView of the new instance can read it.
            typeTitle = title
            val intent = Intent(activity, WatchFaceCenterActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityWatchFaceCenterBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): DialSetPresenter {
        return DialSetPresenter()
    }

    override fun initView() {
        App.isDialing = true
        BillingManager.init(applicationContext)
        dialType = Hawk.get("dial_type", 0)
        addTabAndFragment()
        initViewPager()
    }

    override fun initData() {
        // The connection check comes first, so a missing or disconnected device closes the screen
        // before any listener is attached.
        if (!judgeConnectStatus()) {
            finish()
            return
        }
        if (dialType == 0) {
            getType()
            return
        }
        if(device!=null) device?.getAllDialIds()
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
        viewBinding.watchFaceCenterOrderIv.setOnClickListener { WatchFaceOrderActivity.newInstance(this) }
        viewBinding.watchFaceCenterOrderIv.visibility = View.GONE
    }

    private fun judgeConnectStatus(): Boolean {
        // With the empty default, an unbound device takes the first branch, leaves device null and
        // later also gets the not-connected toast.
        val deviceMac = Hawk.get<String>("DEVICE", "")
        if (TextUtils.isEmpty(deviceMac) || "00:00:00:00:00" == deviceMac) {
            showToast(getString(R.string.no_bind_device_please_bind))
        } else {
            try {
                // The lookup runs only while device is null; a lookup or cast exception is
                // swallowed, leaving device null so the check below returns false.
                if (device == null) {
                    device = FirBluetoothManager.getInstance().getDevice(deviceMac) as FreeFitDevice?
                }
            } catch (ignored: Exception) {
            }
        }
        if (device?.isConnected == true) {
            return true
        }
        showToast(com.valrenor.freefit.R.string.device_not_connect)
        return false
    }

    // 适配type为00的情况下，要自己获取相应表盘的类型
    fun getType() {
        // The request sent depends on isJlWay; the activity closes right after sending, without
        // waiting for a reply.
        if (App.getInstance().isJlWay) {
            device?.getFirmInfo()
        } else {
            device?.getDialInfo()
        }
        showToast(getString(R.string.sync_data_toast))
        finish()
    }

    /**
     * Each block adds a title and its fragment together. In the custom block, video support wins
     * over isJlWay when picking among three fragment types. The AI tab sits inside that block, so
     * it appears only when custom dials are shown. Example: store and custom shown, AI on, other
     * flags off gives three tabs in the order store, custom, AI.
     */
    private fun addTabAndFragment() {
        if (!Hawk.get("hide_center_dial", false)) {
            if (App.getInstance().isIenjoy) {
                tabs.add(getString(R.string.wallpaper_title))
            } else {
                tabs.add(getString(R.string.watch_face_store_title))
            }
            fragments.add(WatchFaceStoreFragment())
        }
        if (!Hawk.get("hide_custom_dial", false)){
            if (App.getInstance().isIenjoy) {
                tabs.add(getString(R.string.watch_face_custom_title))
            } else {
                tabs.add(getString(R.string.watch_face_custom))
            }
            if (Hawk.get("is_support_dial_video", false)) {
                fragments.add(WatchFaceCustomAllFragment.newInstance())
            } else if (App.getInstance().isJlWay) {
                fragments.add(JlDialCustomFragment())
            } else {
                fragments.add(WatchFaceCustomFragment())
            }
            if (Hawk.get("is_support_ai_create_bitmap", false)) {
                tabs.add(
                    typeTitle ?: if (App.getInstance().isIenjoy) getString(R.string.music_watch_face_title) else getString(R.string.ifly_ai_vincent_figure_title)
                )
                fragments.add(WatchFaceCustomAutoCreateBitmapFragment())
            }
        }
        if(Hawk.get("is_support_custom_dial_mult_images",false)){
            if (App.getInstance().isIenjoy) {
                tabs.add(getString(R.string.watch_faces_custom_title))
            } else {
                tabs.add(getString(R.string.watch_faces_custom))
            }
            fragments.add(WatchFacesCustomFragment())
        }
        if(Hawk.get("is_support_store_dial_id",false)) {
            if (App.getInstance().isIenjoy) {
                tabs.add(getString(R.string.wallpaper_manage_title))
            } else {
                tabs.add(getString(R.string.watch_face_manage))
            }
            fragments.add(WatchFaceManageFragment())
        }
    }

    private fun initViewPager() {
        val adapter = FixPagerAdapter(supportFragmentManager).apply {
            setTitles(tabs.toTypedArray())
            setFragments(fragments)
        }
        viewBinding.watchFaceViewPager.adapter = ViewPagerAdapter(this, fragments)
        TabLayoutMediator(viewBinding.tabLayout, viewBinding.watchFaceViewPager) { tab, position ->
            tab.text = tabs[position]
        }.attach()
        viewBinding.watchFaceViewPager.isUserInputEnabled = false
        // With four or more tabs the bar uses MODE_AUTO so titles can scroll; three or fewer use
        // MODE_FIXED and share the width.
        if (fragments.size > 3) {
            viewBinding.tabLayout.tabMode = TabLayout.MODE_AUTO
        } else {
            viewBinding.tabLayout.tabMode = TabLayout.MODE_FIXED
        }
        typeTitle?.let {
            // 自动显示对应的TAB
            var index = tabs.indexOf(it)
            if(index >= 0) {
                if (index < viewBinding.tabLayout.tabCount) {
                    viewBinding.tabLayout.getTabAt(index)?.select()
                }
            }
        }
        // Posted so the tab views exist first. It relies on the TabLayout's first child being the
        // container that holds one view per tab.
        viewBinding.tabLayout.post {
            for (i in tabs.indices) {
                val tab = (viewBinding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(i)
                tab.setBackgroundResource(R.drawable.bg_white_noise_tab)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reverses the dialing flag and billing setup from initView.
        App.isDialing = false
        BillingManager.release()
    }
}
