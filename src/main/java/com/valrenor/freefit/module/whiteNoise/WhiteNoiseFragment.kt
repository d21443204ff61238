/*
 * Hosts three white-noise category pages in a tabbed pager and a bottom mini-player bar for the
 * current track. Track details (poster URL, name, music URL, id, collect status) and custom-timer
 * values are read from Hawk storage whenever the bar is refreshed or tapped. Play and pause go
 * through MediaPlayerUtils. When nothing is paused, a new playback is started in WhiteNoiseService
 * with the URL and any remaining timer seconds. initView must fill the page and title lists before
 * initViewPager reads them.
 */
package com.valrenor.freefit.module.whiteNoise

import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.valrenor.freefit.R
import com.valrenor.freefit.adapter.FixPagerAdapter
import com.valrenor.freefit.base.mvp.BaseFragment
import com.valrenor.freefit.databinding.FragmentWhiteNoiseBinding
import com.valrenor.freefit.module.ifly.util.MediaPlayerUtils
import com.valrenor.freefit.module.me.watchFace.adapter.ViewPagerAdapter
import com.valrenor.freefit.module.whiteNoise.activity.WhiteNoiseActivity
import com.valrenor.freefit.module.whiteNoise.bean.WhiteNoiseBean
import com.valrenor.freefit.module.whiteNoise.dialog.WhiteNoiseCollectDialogFragment
import com.valrenor.freefit.module.whiteNoise.fragment.WhiteNoiseASMRFragment
import com.valrenor.freefit.module.whiteNoise.fragment.WhiteNoiseNatureFragment
import com.valrenor.freefit.module.whiteNoise.fragment.WhiteNoiseSleepFragment
import com.valrenor.freefit.module.whiteNoise.presenter.WhiteNoisePresenter
import com.valrenor.freefit.module.whiteNoise.service.WhiteNoiseService
import com.valrenor.freefit.module.whiteNoise.view.WhiteNoiseView
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.MusicList
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.orhanobut.hawk.Hawk
import androidx.viewbinding.ViewBinding

class WhiteNoiseFragment : BaseFragment<WhiteNoiseView, WhiteNoisePresenter, ViewBinding>(),
    WhiteNoiseView,View.OnClickListener {
    private lateinit var viewBinding: FragmentWhiteNoiseBinding
    /**
     * Titles are parallel to fragments: index i labels page i, and the tab mediator reads titles
     * by page position.
     */
    private val tabs: ArrayList<String> = ArrayList()
    private val fragments: MutableList<Fragment> = ArrayList()

    /**
     * Inflates with the fragment's own layoutInflater rather than the passed arguments, and stores
     * the binding that initView, onResume and onClick later dereference.
     */
    override fun getViewBinding(inflater: LayoutInflater?, container: ViewGroup?): ViewBinding {
        viewBinding = FragmentWhiteNoiseBinding.inflate(layoutInflater)
        return viewBinding
    }

    // 请求数据
    override fun requestData() {

    }

    override fun createPresenter(): WhiteNoisePresenter {
        return WhiteNoisePresenter()
    }

    /**
     * Pages and titles are appended in the same order (sleep, nature, ASMR) so positions line up;
     * the pager is built last because it reads both lists.
     */
    override fun initView(view: View?) {
        fragments.add(WhiteNoiseSleepFragment())
        fragments.add(WhiteNoiseNatureFragment())
        fragments.add(WhiteNoiseASMRFragment())
        tabs.add(resources.getString(R.string.white_noise_sleep_title))
        tabs.add(resources.getString(R.string.white_noise_nature_title))
        tabs.add(resources.getString(R.string.white_noise_asmr_title))
        viewBinding.layoutBottom.whiteNoiseStateIv.setOnClickListener(this)
        viewBinding.layoutBottom.whiteNoiseListIv.setOnClickListener(this)
        viewBinding.layoutBottom.whiteNoiseBottomLl.setOnClickListener(this)
        initViewPager()
    }

    override fun onchangeCollectStatusSuccess(result: BaseResult<String>) {
    }

    override fun onGetWhiteNoiseDataSuccess(result: BaseResult<MusicList>) {
    }


    override fun onchangeCollectStatusFail(throwable: Throwable) {
    }

    override fun onGetWhiteNoiseDataFail(throwable: Throwable) {
    }


    private fun initViewPager() {
        val fragmentManager = requireActivity().supportFragmentManager
        val fixPagerAdapter =
            FixPagerAdapter(
                fragmentManager
            )
        fixPagerAdapter.titles = tabs.toTypedArray()
        fixPagerAdapter.fragments = fragments
        // This ViewPagerAdapter, built from the same fragment list, is the adapter attached to the
        // pager.
        viewBinding.viewPager.adapter =
            ViewPagerAdapter(requireActivity(), fragments)
        // attach() creates one tab per adapter item and titles each from tabs by position, so tabs
        // must have at least as many entries as fragments.
        val tabLayoutMediator = TabLayoutMediator(
            viewBinding.tabLayout,
            viewBinding.viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            tab.text = tabs[position]
        }
        tabLayoutMediator.attach()
        viewBinding.tabLayout.tabMode = TabLayout.MODE_FIXED
        // Explicitly selects the first tab when at least one exists.
        if (viewBinding.tabLayout.tabCount > 0) {
            viewBinding.tabLayout.getTabAt(0)?.select()
        }
        // Apply the tab background to each tab view once the layout exists
        viewBinding.tabLayout.post {
            // The TabLayout's first child is the strip holding the tab views, so child i of it is
            // tab i.
            for (i in tabs.indices) {
                (viewBinding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(i)
                    .setBackgroundResource(R.drawable.bg_white_noise_tab)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Poster comes from the stored image URL, drawn circular, and falls back to the default
        // icon if loading fails.
        Glide.with(this).load(Hawk.get("white_noise_img_url",""))
            .error(R.mipmap.item_white_noise_default_icon).transform(
                CircleCrop()
            ).into(viewBinding.layoutBottom.whiteNoisePosterIv)
        // The bar is only made visible here while playing; otherwise its visibility is left as it
        // was, and only the button icon changes.
        if (MediaPlayerUtils.isPlaying()) {
            viewBinding.layoutBottom.whiteNoiseBottomLl.visibility = View.VISIBLE
            viewBinding.layoutBottom.whiteNoiseStateIv.setImageResource(R.mipmap.white_noise_home_pause_icon)
        } else {
            viewBinding.layoutBottom.whiteNoiseStateIv.setImageResource(R.mipmap.white_noise_home_play_icon)
        }
        viewBinding.layoutBottom.whiteNoiseNameTv.text = Hawk.get("white_noise_music_name","")
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.white_noise_list_iv -> WhiteNoiseCollectDialogFragment.newInstance(
                requireActivity()
            )
            // Toggle: playing pauses and shows the play icon; otherwise the pause icon is shown,
            // then paused audio resumes, or a fresh start is made from the stored URL when one
            // exists.
            R.id.white_noise_state_iv -> if (MediaPlayerUtils.isPlaying()) {
                viewBinding.layoutBottom.whiteNoiseStateIv.setImageResource(R.mipmap.white_noise_home_play_icon)
                MediaPlayerUtils.pause()
            } else {
                viewBinding.layoutBottom.whiteNoiseStateIv.setImageResource(R.mipmap.white_noise_home_pause_icon)
                if (MediaPlayerUtils.isPausing()) {
                    MediaPlayerUtils.resume()
                } else {
                    val musicUrl = Hawk.get("white_noise_music_url", "") as String
                    if (musicUrl.isNotEmpty()) playMusic(musicUrl)
                }
            }
            // Rebuilds the current track from the stored keys and opens the detail activity with
            // it.
            R.id.white_noise_bottom_ll -> {
                val whiteNoiseBean = WhiteNoiseBean().apply {
                    id = Hawk.get("white_noise_img_id", 0)
                    imgUrl = Hawk.get("white_noise_img_url", "")
                    musicUrl = Hawk.get("white_noise_music_url", "")
                    name = Hawk.get("white_noise_music_name", "")
                    collectStatus = Hawk.get("white_noise_collect_status", false)
                }
                WhiteNoiseActivity.newInstance(requireActivity(), whiteNoiseBean, true)
            }
        }
    }

    private fun playMusic(musicUrl: String) {
        // Seconds left on the custom timer since it was started
        val timer = Hawk.get("white_noise_custom_time", 0) * 60
        val startTime = Hawk.get<Int>("white_noise_custom_curr_time", 0)!!
        val currentTime = (System.currentTimeMillis() / 1000).toInt()
        // Example: a stored custom time of 30 gives 1800 seconds; started at epoch second 1000 and
        // now 1600, 600 have elapsed, so 1200 remain and are sent. If 1800 or more had elapsed, or
        // the custom time is 0, the result is not positive and no timer extra is added.
        val timeRange = timer - (currentTime - startTime)
        val intent = Intent(requireContext(), WhiteNoiseService::class.java).apply {
            putExtra("music_url", musicUrl)
            if (timeRange > 0) putExtra("timer_duration", timeRange)
        }
        // From Android O, startForegroundService is used, which requires the service to call
        // startForeground shortly after starting; older versions use a plain startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requireActivity().startForegroundService(intent)
        } else {
            requireActivity().startService(intent)
        }
    }
}
