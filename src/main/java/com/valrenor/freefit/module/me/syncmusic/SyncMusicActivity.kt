/*
 * Shows two tabs, one for local music and one for remote music, each backed by a fragment in a
 * ViewPager that is linked to a TabLayout. The binding stored by getViewBinding is used later by
 * initView. Titles must be filled before initViewPager, because its loop runs over their indices.
 * Fragments are created per tab position and cached in mFragments.
 */
package com.valrenor.freefit.module.me.syncmusic

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.valrenor.freefit.R
import com.valrenor.freefit.adapter.FixPagerAdapter
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.base.mvp.rx.RxFragment
import com.valrenor.freefit.databinding.ActivitySyncMusicBinding
import com.google.android.material.tabs.TabLayout

class SyncMusicActivity : BaseActivity<SyncMusicView, SyncMusicPresenter, ViewBinding>(), SyncMusicView {
    private lateinit var viewBinding: ActivitySyncMusicBinding
    /**
     * Cache of created fragments keyed by tab position (0 or 1), filled by createFragment.
     */
    val mFragments: MutableMap<Int, RxFragment> = mutableMapOf()
    private lateinit var titles: Array<String>

    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivitySyncMusicBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): SyncMusicPresenter {
        return SyncMusicPresenter()
    }

    override fun initView() {
        titles = arrayOf(
            getString(R.string.music_location),
            getString(R.string.music_remote)
        )

        initViewPager()

        viewBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    override fun initData() {

    }


    private fun initViewPager() {
        val mainViewPagerAdapter = FixPagerAdapter(supportFragmentManager)
        // Local list handed to the adapter, separate from the mFragments map field; null results
        // are skipped.
        val mFragments = mutableListOf<Fragment?>()

        for (i in titles.indices) {
            val fragment = createFragment(i)
            if (fragment != null) mFragments.add(fragment)
        }

        mainViewPagerAdapter.apply {
            setTitles(this@SyncMusicActivity.titles)
            setFragments(mFragments)
        }

        viewBinding.mainViewpager.apply {
            adapter = mainViewPagerAdapter
        }

        // Builds the tabs from the adapter's page titles, so the adapter has to be set on the
        // pager first.
        viewBinding.tabLayout.setupWithViewPager(viewBinding.mainViewpager)
        viewBinding.tabLayout.tabMode = TabLayout.MODE_FIXED
    }



    /**
     * Returns the cached fragment for a position or creates and caches one; any position other
     * than tab_1 or tab_2 gives null and is not cached.
     */
    private fun createFragment(position: Int): RxFragment? {
        var fragment = mFragments[position]

        if (fragment == null) {
            when (position) {
                tab_1 -> {
                    fragment = LocalMusicFragment()
                }
                tab_2 -> {
                    fragment = NetWorkMusicFragment()
                }
            }
            if (fragment != null) mFragments.put(position, fragment)
        }
        return fragment
    }


    companion object {
        const val tab_1 = 0
        const val tab_2 = 1
    }
}
