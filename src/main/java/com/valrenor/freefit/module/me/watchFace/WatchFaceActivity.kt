/*
 * Shows watch-face tabs in a non-swipeable pager, but only while the stored Bluetooth device is
 * connected. initView reads the launch type and the stored dial type, fills the parallel tabs and
 * fragments lists from Hawk flags, and then builds the pager from them. initData finishes at once
 * when there is no connection. When the dial type is still unknown, it asks the device for that
 * information and closes; otherwise it requests all dial ids and wires the toolbar and order
 * button. App.isDialing and BillingManager are set in initView and undone in onDestroy.
 */
package com.valrenor.freefit.module.me.watchFace

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.adapter.FixPagerAdapter
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityWatchFaceBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.module.me.view.presenter.DialSetPresenter
import com.valrenor.freefit.module.me.view.presenter.DialSetView
import com.valrenor.freefit.module.me.watchFace.adapter.ViewPagerAdapter
import com.valrenor.freefit.payment.google.BillingManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.orhanobut.hawk.Hawk

/**
 * 表盘设置
 */
class WatchFaceActivity : BaseActivity<DialSetView, DialSetPresenter?,ViewBinding?>() , DialSetView {

    companion object {

        @JvmStatic
        fun newInstance(activity: Activity, type: Int) {
            val intent = Intent(activity, WatchFaceActivity::class.java).putExtra(
                "type", type
            )
            activity.startActivity(intent)
        }

    }

    /**
     * Resolved lazily by judgeConnectStatus and kept for later calls; stays null when no address
     * is bound or the lookup fails.
     */
    private var device: FreeFitDevice? = null

    /**
     * Assigned only in getViewBinding, so every viewBinding access depends on that having run
     * first.
     */
    private lateinit var viewBinding: ActivityWatchFaceBinding

    override fun getViewBinding(): ViewBinding? {
        viewBinding = ActivityWatchFaceBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): DialSetPresenter {
        return DialSetPresenter()
    }

    /**
     * Stored "dial_type", defaulting to 0; a value of 0 makes initData fetch device info and close
     * instead of showing the screen.
     */
    private var dialTYpe = 0

    override fun initView() {
        type = intent.getIntExtra("type", 0)
        // Stays true for the activity's lifetime and is reset in onDestroy.
        App.isDialing = true

        BillingManager.init(applicationContext)

        dialTYpe = Hawk.get(
            "dial_type", 0
        )

        // Tabs and fragments must be filled before initViewPager, which reads both lists.
        addTabAndFragment()
        initViewPager()

    }

    override fun initData() {
        val isConnect: Boolean = judgeConnectStatus()
        if (!isConnect) {
            finish()
            return;
        }
        // With no stored dial type, getType queries the device and finishes, so no listeners are
        // wired.
        if (dialTYpe == 0) {
            getType()
            return
        }
        // device is non-null here, because judgeConnectStatus returns true only for a set,
        // connected device.
        device?.getAllDialIds()
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
        viewBinding.watchFaceCenterOrderIv.setOnClickListener {
            WatchFaceOrderActivity.newInstance(this)
        }
        if (type == 0) {
            viewBinding.watchFaceCenterOrderIv.visibility = View.GONE
        }
    }

    /**
     * isJlWay picks a firmware-info query or a dial-info query; the screen then closes right away
     * without waiting for the reply.
     */
    fun getType() {
        if (App.getInstance().isJlWay) {
            device?.getFirmInfo() //获取设备固件详细信息
        } else {
            device?.getDialInfo() //获取支持出的表盘id
        }

        showToast(getString(R.string.sync_data_toast))

        finish()
    }

    private fun judgeConnectStatus(): Boolean {
        val address = Hawk.get("DEVICE", "")
        // An empty address or this all-zero address counts as no bound device.
        if (TextUtils.isEmpty(address) || address == "00:00:00:00:00") {
            showToast(getString(R.string.no_bind_device_please_bind))
        } else {
            // Any exception, including a failed cast when getDevice returns null, is swallowed and
            // leaves device null.
            try {
                if (device == null) {
                    device = FirBluetoothManager.getInstance().getDevice(address) as FreeFitDevice
                }
            } catch (e: Exception) {

            }
        }
        if (device != null && device!!.isConnected) {
            return true;
        }
        // In the unbound case this toast follows the no-bind toast, so two toasts appear.
        showToast(R.string.device_not_connect)
        return false
    }

    /**
     * Tabs and fragments grow in step, so the title at index i belongs to fragment i; both flags
     * may leave the lists empty.
     */
    private fun addTabAndFragment() {
        if (!Hawk.get("hide_center_dial", false)) {
            tabs.add(getString(R.string.wallpaper_title))
            fragments.add(WatchFaceStoreFragment())
        }

        if (Hawk.get("is_support_store_dial_id", false)) {
            tabs.add(getString(R.string.wallpaper_manage_title))
            fragments.add(WatchFaceManageFragment())
        }

    }

    /**
     * 加载viewpager
     */
    private fun initViewPager() {
        val fixPagerAdapter = FixPagerAdapter(
            supportFragmentManager
        )
        fixPagerAdapter.setTitles(tabs.toTypedArray())
        fixPagerAdapter.setFragments(fragments)
        // The pager is driven by ViewPagerAdapter over the same fragments list.
        viewBinding.watchFaceViewPager.adapter = ViewPagerAdapter(
            this, fragments
        )
        val tabConfigurationStrategy: TabLayoutMediator.TabConfigurationStrategy =
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.text = tabs[position]
            }
        TabLayoutMediator(
            viewBinding.tabLayout, viewBinding.watchFaceViewPager, tabConfigurationStrategy
        ).attach()
        // Pages change only through tab taps.
        viewBinding.watchFaceViewPager.isUserInputEnabled = false //禁止滑动
        viewBinding.tabLayout.tabMode = TabLayout.MODE_AUTO
        // With no fragments there is no tab 0, and nothing is selected.
        viewBinding.tabLayout.getTabAt(0)?.select()

        // Runs after layout, when the tabs exist. Tab 0 is already selected, but the listener ran
        // before custom views existed, so its arrow's initial visibility is set here.
        viewBinding.tabLayout.post {
            for (i in 0 until viewBinding.tabLayout.tabCount) {
                val tab = viewBinding.tabLayout.getTabAt(i) ?: continue
                val view: View = LayoutInflater.from(this).inflate(
                    R.layout.tab_text_arrow, null
                )
                val tvTitle: TextView = view.findViewById(R.id.tvTitle)
                val ivArrow: ImageView = view.findViewById(R.id.ivArrow)
                tvTitle.text = tabs[i]
                if (i == 0) {
                    ivArrow.visibility = View.VISIBLE
                }

                //设置自定义view
                tab.customView = view

            }
        }

        // Tabs without a custom view are skipped by the safe calls.
        viewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<TextView>(R.id.tvTitle)?.let {
                    it.isSelected = true
                }
                tab.customView?.findViewById<ImageView>(R.id.ivArrow)?.let {
                    it.visibility = View.VISIBLE

                }

            }

            // INVISIBLE keeps the arrow's space, so a tab's width does not shift when it is
            // deselected.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<TextView>(R.id.tvTitle)?.let {
                    it.isSelected = false
                }
                tab.customView?.findViewById<ImageView>(R.id.ivArrow)?.let {
                    it.visibility = View.INVISIBLE

                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })


    }


    private var type = 0


    /**
     * Parallel to tabs; the pager adapter reads this list.
     */
    private val fragments: MutableList<Fragment> = ArrayList()


    private var tabs: MutableList<String> = ArrayList()

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the flag set and the billing init from initView.
        App.isDialing = false
        BillingManager.release()
    }

}
