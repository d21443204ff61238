/*
 * Shows the dial screen as a tabbed ViewPager whose tabs depend on three Hawk flags read in
 * initView: a dial center tab, a custom dial tab, and an AI image tab that exists only when the
 * custom tab does. While type is 0 the first tab shows the kinds fragment, and for any other type
 * it shows the center fragment. callBack changes type, removes the pager's fragments and builds
 * the pager again. Back and the toolbar arrow first return to type 0 and only then close the
 * screen. App.isDialing stays true from initData until onDestroy.
 */
package com.valrenor.freefit.module.me.view

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.adapter.FixPagerAdapter
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.base.mvp.rx.RxFragment
import com.valrenor.freefit.databinding.ActivityDialSetBinding
import com.valrenor.freefit.module.me.view.presenter.DialSetPresenter
import com.valrenor.freefit.module.me.view.presenter.DialSetView
import com.google.android.material.tabs.TabLayout
import com.orhanobut.hawk.Hawk

class DialSetActivity : BaseActivity<DialSetView, DialSetPresenter, ViewBinding?>(),
    DialSetView {

    private var isHideDialCenter = false
    private var isHideCustom = false
    private var isSupportAiCreateBitmap = false

    private var dialKindsFragment: RxFragment? = null
    private var dialCenterFragment: RxFragment? = null
    private var customFragment: RxFragment? = null
    private var customCreateBitmapFragment : RxFragment? = null

    /**
     * Chooses the fragment in the dial center slot: 0 shows the kinds fragment and any other value
     * shows the center fragment. Only callBack sets it.
     */
    var type = 0
    private var typeTitle: String? = null

    /**
     * initView fills these titles once, and every rebuild reuses them, so their order must match
     * the fragment order built in initViewPager.
     */
    private val titles = ArrayList<String>()
    private lateinit var viewBinding: ActivityDialSetBinding

    /**
     * Makes the type_title preselection run only on the first pager build and not again after
     * callBack rebuilds the pager.
     */
    private var isFirst = true

    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityDialSetBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): DialSetPresenter {
        return DialSetPresenter()
    }

    override fun initView() {
        typeTitle = intent.getStringExtra("type_title")
        isHideCustom = Hawk.get("hide_custom_dial", false)
        isHideDialCenter = Hawk.get("hide_center_dial", false)
        isSupportAiCreateBitmap = Hawk.get("is_support_ai_create_bitmap", false)
        if (!isHideDialCenter){
            titles.add(getString(R.string.dial_center))
            dialKindsFragment = DialKindsFragment()
            dialCenterFragment = DialCenterFragment()
        }

        if (!isHideCustom){
            titles.add(getString(R.string.custom_dial))
            customFragment = DialCustomFragment()

            // The AI tab sits inside the custom check, so hiding custom dials hides it as well.
            if (isSupportAiCreateBitmap){
                titles.add(getString(R.string.ifly_ai_vincent_figure_title))
                customCreateBitmapFragment = DialCustomAutoCreateBitmapFragment()
            }
        }

        initViewPager()

        // When a non-zero type is shown, the arrow goes back to the kinds view instead of closing
        // the screen.
        viewBinding.toolbar.setNavigationOnClickListener {
            if (type != 0) {
                callBack(0)
            } else {
                finish()
            }
        }
    }

    override fun initData() {
        App.isDialing = true
    }

    private fun initViewPager() {
        println("lumi--------initViewPage--hide==" + isHideDialCenter)
        val adapter = FixPagerAdapter(supportFragmentManager)
        val list = ArrayList<Fragment>()

        if (!isHideDialCenter){
            if (type == 0) {
                list.add(dialKindsFragment!!)
            } else {
                list.add(dialCenterFragment!!)
            }
        }


        if (!isHideCustom){
            list.add(customFragment!!)
            if (isSupportAiCreateBitmap){
                list.add(customCreateBitmapFragment!!)
            }
        }
        adapter.setTitles(titles.toTypedArray())
        adapter.setFragments(list)
        viewBinding.mainViewpager.adapter = adapter

        viewBinding.tabLayout.setupWithViewPager(viewBinding.mainViewpager)
        viewBinding.tabLayout.tabMode = TabLayout.MODE_FIXED

        if (isFirst) {
            isFirst = false
            if (typeTitle != null) {
                // Example: with the center tab hidden and type_title equal to the custom dial
                // string, index is 0 and the first tab is selected. A title not in the list gives
                // -1, and no tab is selected.
                val index = titles.indexOf(typeTitle)
                if (index >= 0 && index < viewBinding.tabLayout.tabCount) {
                    val tab = viewBinding.tabLayout.getTabAt(index)
                    tab?.select()
                }
            }
        }
    }

    /**
     * Switches the dial center slot to the given type and builds the pager again. It removes the
     * fragment leaving that slot and the custom fragments, and initViewPager then hands the
     * fragments to a new adapter.
     */
    fun callBack(type: Int) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // type is updated only when the center tab exists.
        if (!isHideDialCenter) {
            (dialCenterFragment as DialCenterFragment).setType(type)
            this.type = type
            if (type == 0) {
                // The fragment leaving the pager is marked not visible before it is removed.
                dialCenterFragment!!.userVisibleHint = false
                fragmentTransaction.remove(dialCenterFragment!!)
            } else {
                dialKindsFragment!!.userVisibleHint = false
                fragmentTransaction.remove(dialKindsFragment!!)
            }
        }
        if (!isHideCustom) {
            fragmentTransaction.remove(customFragment!!)
            if (isSupportAiCreateBitmap){
                fragmentTransaction.remove(customCreateBitmapFragment!!)
            }
        }
        fragmentTransaction.commit()
        // Runs the removals now instead of later on the main loop, so they are finished before
        // initViewPager sets the new adapter.
        supportFragmentManager.executePendingTransactions()
        initViewPager()
    }

    override fun onBackPressed() {
        if (type != 0) {
            callBack(0)
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        App.isDialing = false
    }
}
