/*
 * Hosts the watch face screen as a tab pager with a dial center page, a custom dial page and an
 * optional generated-picture page, and drops the center or custom group when its Hawk flag says to
 * hide it. initView fixes the tab titles and fragment instances once, then initViewPager builds
 * the page list from them, putting either the kinds list or the center fragment in the first slot
 * according to type. callBack switches type by removing the fragments on screen, flushing that
 * transaction and rebuilding the pager. Back and toolbar navigation return to type 0 before the
 * activity closes.
 */
package com.valrenor.freefit.module.me.view.jl

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.adapter.FixPagerAdapter
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.base.mvp.rx.RxFragment
import com.valrenor.freefit.databinding.ActivityWatchFaceCenterBinding
import com.valrenor.freefit.module.me.view.DialKindsFragment
import com.valrenor.freefit.module.me.view.presenter.DialSetPresenter
import com.valrenor.freefit.module.me.view.presenter.DialSetView
import com.valrenor.freefit.module.me.watchFace.WatchFaceCustomAutoCreateBitmapFragment
import com.valrenor.freefit.module.me.watchFace.adapter.ViewPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.orhanobut.hawk.Hawk

class JlDialSetActivity : BaseActivity<DialSetView, DialSetPresenter, ViewBinding>() , DialSetView {

    private lateinit var viewBinding: ActivityWatchFaceCenterBinding
    private var dialKindsFragment:RxFragment? = null
    private var dialCenterFragment:RxFragment? = null
    private var customFragment:RxFragment? = null
    private var isSupportAiCreateBitmap = false
    private var customCreateBitmapFragment:RxFragment? = null
    /**
     * Filled once in initView in the same order initViewPager adds fragments, so titles[position]
     * labels the matching page; with nothing hidden and generated pictures supported it holds
     * three entries.
     */
    private val titles= ArrayList<String>()
    /**
     * 0 puts the kinds list in the first tab; any other value puts the dial center fragment there
     * and makes back navigation return to 0 instead of closing.
     */
    private var type:Int = 0
    private var typeTitle:String? = null
    /**
     * Lets the type_title preselection run only on the first pager build, not on each rebuild from
     * callBack.
     */
    private var isFirst = true
    private var isHideCustom = false//是否隐藏自定义表盘
    private var isHideDialCenter = false//是否隐藏表盘中心
    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityWatchFaceCenterBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): DialSetPresenter {
        return DialSetPresenter()
    }

    override fun initView() {
        typeTitle = intent.getStringExtra("type_title")
        isHideCustom = Hawk.get("hide_custom_dial",false)
        isHideDialCenter = Hawk.get("hide_center_dial",false)
        isSupportAiCreateBitmap = Hawk.get("is_support_ai_create_bitmap",false)
        if (!isHideDialCenter){
            titles.add(getString(R.string.watch_face_center))//表盘中心
            dialKindsFragment = DialKindsFragment()
            dialCenterFragment = JlDialCenterFragment()
        }
        if (!isHideCustom){
            titles.add(getString(R.string.watch_face_custom))//自定义
            customFragment = JlDialCustomFragment()
            if (isSupportAiCreateBitmap){
                // The same tab gets the music title when the app reports isIenjoy and the AI
                // picture title otherwise.
                titles.add(if(App.getInstance().isIenjoy){
                    getString(R.string.music_watch_face_title)
                }else{ getString(R.string.ifly_ai_vincent_figure_title) })
                customCreateBitmapFragment = WatchFaceCustomAutoCreateBitmapFragment()
            }
        }
        initViewPager()
        viewBinding.toolbar.setNavigationOnClickListener {
            if (type!=0){
                callBack(0)
            }else{
                finish()
            }
        }
    }

    override fun initData() {
        App.isDialing = true
    }

    private fun initViewPager(){
        val manager: FragmentManager = supportFragmentManager
        val adapter = FixPagerAdapter(manager)
        val fragmentList = ArrayList<Fragment>()
        if (!isHideDialCenter){
            // Both first-slot fragments stay alive for the whole activity and are swapped here,
            // never recreated.
            if (type==0){
                fragmentList.add(dialKindsFragment!!)
            }else{
                fragmentList.add(dialCenterFragment!!)
            }
        }
        if (!isHideCustom){
            fragmentList.add(customFragment!!)
            if (isSupportAiCreateBitmap){
                fragmentList.add(customCreateBitmapFragment!!)
            }
        }
        adapter.setTitles(titles.toTypedArray())
        adapter.setFragments(fragmentList)
        viewBinding.watchFaceViewPager.adapter = ViewPagerAdapter(this, fragmentList)
        TabLayoutMediator(viewBinding.tabLayout,viewBinding.watchFaceViewPager,
                TabLayoutMediator.TabConfigurationStrategy { tab, position -> tab.text=titles[position] }).attach()
        viewBinding.tabLayout.tabMode = TabLayout.MODE_FIXED
        if (isFirst){
            isFirst = false
            if (typeTitle!=null){
                // typeTitle must equal a tab title exactly, or indexOf gives -1 and no tab is
                // selected here.
                val index = titles.indexOf(typeTitle!!)
                if (index>=0){
                    if (index<viewBinding.tabLayout.tabCount){
                        viewBinding.tabLayout.getTabAt(index)?.select()
                    }
                }
            }
        }
    }

    fun getType():Int{
        return type
    }

    fun setType(type:Int){
        this.type = type
    }

    fun callBack(type: Int) {
        val fragment = dialCenterFragment as JlDialCenterFragment
        fragment.setType(type)
        this.type = type
        val beginTransaction = supportFragmentManager.beginTransaction()
        // At type 0 the center fragment was the one on screen, so it is removed; otherwise the
        // kinds list is removed. The custom pages are removed as well, so the rebuild can add
        // every page again.
        if (this.type==0){
            beginTransaction.remove(dialCenterFragment!!)
        }else{
            beginTransaction.remove(dialKindsFragment!!)
        }
        if (!isHideCustom){
            beginTransaction.remove(customFragment!!)
            if (isSupportAiCreateBitmap){
                beginTransaction.remove(customCreateBitmapFragment!!)
            }
        }
        beginTransaction.commit()
        //立即完成commit的操作
        supportFragmentManager.executePendingTransactions()
        // Runs only after the removals have been carried out, so the new adapter receives fragment
        // instances that are no longer attached.
        initViewPager()
    }

    override fun onBackPressed() {
        if(type!=0){
            callBack(0)
        }else{
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        App.isDialing = false
    }

}
