/*
 * Shows heart rate, blood pressure and blood oxygen pages in tabs and switches real-time
 * measurement on the connected device to match them. The extras that newInstance sets are read in
 * initView, and the device is looked up in initData from an address stored under "DEVICE". In
 * single mode only the measurement type of the current tab (0 to 2) runs; otherwise type 3 is
 * switched on. Changing pages restarts the matching measurement, and leaving through the toolbar
 * or back button switches it off through finishPhysical.
 */
package com.valrenor.freefit.module.me.view

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.freefit.R
import com.valrenor.freefit.adapter.FixPagerAdapter
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.base.mvp.rx.RxFragment
import com.valrenor.freefit.databinding.ActivityMyPhysicalExaminationBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.module.me.user.presenter.MyPhysicalExaminationPresenter
import com.google.android.material.tabs.TabLayout
import com.orhanobut.hawk.Hawk

class MyPhysicalExaminationActivity :BaseActivity<MyPhysicalExaminationView, MyPhysicalExaminationPresenter, ViewBinding>(), MyPhysicalExaminationView {

    private lateinit var viewBinding: ActivityMyPhysicalExaminationBinding
    override fun getViewBinding(): ViewBinding {
        // Kept in a field so the other methods can reach the typed views; it is lateinit, so any
        // read before this runs throws.
        viewBinding = ActivityMyPhysicalExaminationBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): MyPhysicalExaminationPresenter = MyPhysicalExaminationPresenter()

    private var device: FreeFitDevice? = null
    private var isSingle: Boolean = false
    private var startIndex: Int = 0
    /**
     * The order must match the TAB_ constants, because initViewPagerFragment builds page i with
     * createFragment(i).
     */
    private lateinit var titles: Array<String>

    /**
     * Cache keyed by tab index, so createFragment hands back the same fragment for an index it has
     * already built.
     */
    private val mFragments = HashMap<Int, RxFragment>()

    override fun initView() {
        // Without extras, as with the no-argument newInstance, the screen runs in combined mode on
        // tab 0.
        isSingle = intent.getBooleanExtra("isSingle", false)
        startIndex = intent.getIntExtra("index", 0)

        titles = arrayOf(
                this.resources.getString(R.string.heart_rate),
                this.resources.getString(R.string.blood_pressure),
                this.resources.getString(R.string.blood_oxygen)
        )
        initViewPagerFragment()

        viewBinding.toolbar.setNavigationOnClickListener {
            // Runs before finish so the device stops measuring when the screen closes.
            finishPhysical()
            finish()
        }
    }

    /**
     * Undoes what initData or a page change started: in single mode the type for startIndex,
     * otherwise type 3.
     */
    private fun finishPhysical() {
        if (isSingle) {
            singlePhysical(false)
        } else {
            device?.configRealTimeMeasure(3, false)
        }
    }

    override fun initData() {
        // If the lookup throws or the cast fails, device stays null and the check below stops
        // setup.
        val address = Hawk.get<String>("DEVICE")
        try {
            device = FirBluetoothManager.getInstance().getDevice(address) as FreeFitDevice
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Returns before any measurement starts, so nothing is sent to the device.
        if (device == null || !device!!.isConnected) {
            showLongToast(R.string.please_connect_bracelet)
            return
        }
        if (isSingle) {
            viewBinding.mainViewpager.setCurrentItem(startIndex)
            singlePhysical(true)
        } else {
            device!!.configRealTimeMeasure(3, true)
        }
    }

    /**
     * Always sends the off command for the type first and then the on command if asked; startIndex
     * 1 with isOn true sends (1, false) then (1, true). A startIndex outside 0 to 2 sends nothing.
     */
    private fun singlePhysical(isOn: Boolean) {
        if (device == null) return
        when (startIndex){
            TAB_HEART_RATE->{
                device!!.configRealTimeMeasure(0, false)
                if (isOn) device!!.configRealTimeMeasure(0, true)
            }
            TAB_BLOOD_PRESSURE->{
                device!!.configRealTimeMeasure(1, false)
                if (isOn) device!!.configRealTimeMeasure(1, true)
            }
            TAB_BLOOD_OXYGEN->{
                device!!.configRealTimeMeasure(2, false)
                if (isOn) device!!.configRealTimeMeasure(2, true)
            }
        }
    }

    private fun initViewPagerFragment() {
        val adapter = FixPagerAdapter(supportFragmentManager)
        val list: MutableList<Fragment> = mutableListOf()
        for (i in titles.indices) {
            // The non-null assertion holds only while every title index has a branch in
            // createFragment; a fourth title without one would throw here.
            list.add(createFragment(i)!!)
        }
        adapter.setTitles(titles)
        adapter.setFragments(list)

        viewBinding.mainViewpager.setAdapter(adapter)
        viewBinding.tabLayout.setupWithViewPager(viewBinding.mainViewpager)
        viewBinding.tabLayout.tabMode = TabLayout.MODE_FIXED

        viewBinding.mainViewpager.setOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                if (position == 0 || position == 1 || position == 2) {
                    if (device != null) {
                        // Stops the old tab's type while startIndex still names it; going from tab
                        // 0 to 2 in single mode sends (0, false), (2, false), (2, true). Combined
                        // mode instead restarts type 3.
                        if (isSingle) singlePhysical(false)
                        startIndex = position
                        if (isSingle) {
                            singlePhysical(true)
                        } else {
                            device!!.configRealTimeMeasure(3, false)
                            device!!.configRealTimeMeasure(3, true)
                        }
                    }
                }
            }
        })
    }

    /**
     * Returns null for indices other than the three tabs.
     */
    private fun createFragment(index: Int): RxFragment? {
        var fragment = mFragments[index]
        if (fragment == null) {
            fragment = when (index) {
                TAB_HEART_RATE -> HeartRateFragment()
                TAB_BLOOD_PRESSURE -> BloodPressureFragment()
                TAB_BLOOD_OXYGEN -> BloodOxygenFragment()
                else -> null
            }
            if (fragment != null) mFragments[index] = fragment
        }
        return fragment
    }

    override fun onBackPressed() {
        // Stops measurement before the default back handling closes the screen.
        finishPhysical()
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {

        fun newInstance(activity: Activity){
            val intent = Intent(activity, MyPhysicalExaminationActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * index picks both the first tab shown and the measurement type started in single mode.
         */
        fun newInstance(activity: Activity, isSingle: Boolean, index: Int) {
            val intent = Intent(activity, MyPhysicalExaminationActivity::class.java)
            intent.putExtra("isSingle", isSingle)
            intent.putExtra("index", index)
            activity.startActivity(intent)
        }

        const val TAB_HEART_RATE = 0
        const val TAB_BLOOD_PRESSURE = 1
        const val TAB_BLOOD_OXYGEN = 2
        const val TAB_TEMPERATURE = 0
    }
}
