/*
 * Shows a paged grid of white-noise tracks loaded through the presenter, with pull-to-refresh and
 * load-more moving pageNo and comparing totalNum with the loaded count. initView reads the
 * arguments, builds the grid and adapter, then initData wires the refresh layout and asks for page
 * 1. The presenter callbacks append results to datas and switch load-more on or off. A tap on the
 * collect icon toggles that item's collect status, saving its index in position for the reply. Any
 * other tap stores the track in Hawk, then either finishes the activity with RESULT_OK or opens
 * WhiteNoiseActivity. The EventBus registration lasts from onCreate to onDestroy, so collect
 * changes posted elsewhere update this list.
 */
package com.valrenor.freefit.module.whiteNoise.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseFragment
import com.valrenor.freefit.databinding.FragmentWhiteNoiseSleepBinding
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.whiteNoise.activity.WhiteNoiseActivity
import com.valrenor.freefit.module.whiteNoise.adapter.WhiteNoiseAdapter
import com.valrenor.freefit.module.whiteNoise.bean.WhiteNoiseBean
import com.valrenor.freefit.module.whiteNoise.presenter.WhiteNoisePresenter
import com.valrenor.freefit.module.whiteNoise.view.WhiteNoiseView
import com.valrenor.freefit.module.zwsvibe.adapter.GridSpacingItemDecoration
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.MusicList
import com.valrenor.freefit.utils.DisplayUtil
import com.orhanobut.hawk.Hawk
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 白噪音-自然音
 */
class WhiteNoiseNatureFragment : BaseFragment<WhiteNoiseView, WhiteNoisePresenter, ViewBinding>(), WhiteNoiseView, BaseQuickAdapter.OnItemClickListener {
    /**
     * Null until initView builds it; most calls use ?. but the listener assignment uses !!.
     */
    private var adapter: WhiteNoiseAdapter? = null

    /**
     * The adapter is built over this same list, so every add or clear here must be followed by
     * notifyDataSetChanged.
     */
    private val datas = ArrayList<WhiteNoiseBean>()


    /**
     * 判断是不是用来选择的
     */
    private var isWircass: Boolean = false

    /**
     * 列表item数量
     */
    private var totalNum = 0
    /**
     * One-based page index; a failed load-more steps it back so the same page is asked for again.
     */
    private var pageNo: Int = 1

    /**
     * Index of the item whose collect request is pending; the success callback reads it, so a
     * second tap before the reply replaces it.
     */
    private var position = 0

    /**
     * For example, totalNum 75 takes pages 1, 2 and 3 (30, 30 and 15 items) before load-more turns
     * off.
     */
    private var pageSize = 30

    /**
     * Set in getViewBinding; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: FragmentWhiteNoiseSleepBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unregistered in onDestroy, so events reach this fragment for its whole life, across view
        // recreation.
        EventBus.getDefault().register(this)
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewBinding {
        // Inflates with the fragment's own layoutInflater, not the inflater passed in, and without
        // attaching to container.
        viewBinding = FragmentWhiteNoiseSleepBinding.inflate(layoutInflater)
        return viewBinding
    }

    companion object{

        /**
         * @param [spanCount] 列数
         */
        fun newInstance(spanCount: Int,isWircass: Boolean):WhiteNoiseNatureFragment{
           val fragment: WhiteNoiseNatureFragment = WhiteNoiseNatureFragment()
            val bundle = Bundle()
            // These keys must match the ones initView reads back.
            bundle.putInt("spanCount",spanCount)
            bundle.putBoolean("isWircass",isWircass)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun createPresenter(): WhiteNoisePresenter {
        return WhiteNoisePresenter()
    }


    override fun requestData() {

    }

    override fun initView(view: View?) {
        // Missing arguments fall back to false here and to 2 columns below.
        isWircass = arguments?.getBoolean("isWircass", false) ?: false

        val spanCount = arguments?.getInt("spanCount",2)?: 2

        val manager = GridLayoutManager(context, spanCount)
        viewBinding.recyclerView.layoutManager = manager
        // Both spacings are 15dp converted to pixels by density, for example 30px at density 2.0.
        viewBinding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                spanCount,
                (15 * requireContext().resources.displayMetrics.density).toInt(),
                (15 * requireContext().resources.displayMetrics.density).toInt(),
                false
            )
        )
        adapter = WhiteNoiseAdapter(requireActivity(), datas)
        viewBinding.recyclerView.adapter = adapter
        // One listener serves both the collect icon and the rest of the item; onItemClick tells
        // them apart by view id.
        adapter!!.onItemClickListener = this
        initData()

    }

    private fun initData() {
        viewBinding.refreshLayout.setEnableRefresh(true)

        viewBinding.refreshLayout.setOnRefreshListener {refreshLayout ->
            if (activity != null && !requireActivity().isFinishing) {
                //处理下拉刷新的数据。
                refreshLayout.finishRefresh(3000)
                // The list stays empty until page 1 arrives; finishRefresh(3000) only caps how
                // long the spinner runs if no callback stops it first.
                datas.clear()
                adapter?.notifyDataSetChanged()
                pageNo = 1
                mPresenter.getWhiteNoiseData(pageNo, pageSize, 2)
            }
        }
        viewBinding.refreshLayout.setOnLoadMoreListener {refreshLayout ->
            if (activity != null && !requireActivity().isFinishing) {
                // More pages exist only while the server total is larger than the number of items
                // already loaded.
                if (totalNum > datas.size) {
                    pageNo++
                    mPresenter.getWhiteNoiseData(pageNo, pageSize, 2)
                    refreshLayout.finishLoadMore(3000)
                } else {
                    showToast(getString(R.string.no_more_data))
                    refreshLayout.finishLoadMore()
                }

            }
        }


        // First request for page 1; its result arrives in onGetWhiteNoiseDataSuccess or
        // onGetWhiteNoiseDataFail.
        mPresenter.getWhiteNoiseData(pageNo, pageSize, 2)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (view != null && view.id == R.id.item_white_noise_collect_iv) {
            showLoading("")
            this.position = position
            // Asks for the opposite of the current status; the local flag flips only after the
            // server confirms it.
            mPresenter.changeCollectStatus(datas[position].id, !datas[position].collectStatus)

        } else {
            // onResume reads the stored music url back to decide the list's bottom padding.
            Hawk.put("white_noise_img_id",datas[position].id)
            Hawk.put("white_noise_img_url",datas[position].imgUrl)
            Hawk.put("white_noise_music_url",datas[position].musicUrl)
            Hawk.put("white_noise_music_name",datas[position].name)
            Hawk.put("white_noise_collect_status",datas[position].collectStatus)
            if (isWircass) {
                // The result carries no intent data, so the chosen track is available only through
                // these Hawk entries.
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            } else {
                WhiteNoiseActivity.newInstance(requireActivity(), datas[position])
            }

        }
    }

    override fun onGetWhiteNoiseDataSuccess(result: BaseResult<MusicList>) {

        if (activity != null && !requireActivity().isFinishing) {
            // pageNo tells which indicator to stop: 1 means a refresh, anything higher means
            // load-more.
            if (pageNo == 1) {
                viewBinding.refreshLayout.finishRefresh()
            } else {
                viewBinding.refreshLayout.finishLoadMore()
            }
            if (result.resultStatus) {
                // Results are always appended, so a refresh starts clean only because its listener
                // cleared datas first.
                totalNum = result.resultData.num
                for (data in result.resultData.musicList) {
                    val bean = WhiteNoiseBean()
                    bean.name = data.musicName
                    bean.musicUrl = data.musicUrl
                    bean.imgUrl = data.musicCover
                    bean.id = data.id
                    bean.collectStatus = data.collectStatus
                    datas.add(bean)
                }

                adapter?.notifyDataSetChanged()
                // For example, num 40 after pages of 30 and 10 items gives 40 > 40 false, so
                // load-more is disabled.
                if (totalNum > datas.size) {
                    viewBinding.refreshLayout.setEnableLoadMore(true)
                } else {
                    viewBinding.refreshLayout.setEnableLoadMore(false)
                }
            }

        }
    }

    override fun onGetWhiteNoiseDataFail(throwable: Throwable) {

        if (activity != null && !requireActivity().isFinishing) {
            if (pageNo == 1) {
                viewBinding.refreshLayout.finishRefresh()
            } else {
                viewBinding.refreshLayout.finishLoadMore()
                // Undoes the increment made by the load-more listener.
                pageNo -= 1
            }
        }

    }

    override fun onchangeCollectStatusSuccess(result: BaseResult<String>) {
        hideLoading()
        if (result.resultStatus) {
            // Flips the flag of the item saved in position, then the toast follows the new state.
            datas[position].collectStatus = !datas[position].collectStatus
            if (datas[position].collectStatus) {
                showToast(getString(R.string.white_noise_collect_success))
            } else {
                showToast(getString(R.string.white_noise_collect_failed))
            }
            adapter?.notifyDataSetChanged()
        } else if (result.errorMessage.isNotEmpty()) {
            showToast(result.errorMessage)
        }

    }

    override fun onchangeCollectStatusFail(throwable: Throwable) {
        hideLoading()
        // The status is found by searching the throwable's text for "401"; any other failure shows
        // the generic service error.
        if (throwable.toString().contains("401")) {
            showToast(R.string.login_time_out)
        } else {
            showToast(R.string.service_error)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVersionInfo(result: EventManager.OnCollectedChanged) {
        // Every entry whose id matches the event is updated, including duplicates.
        for (b in datas) {
            if (b.id == result.id) {
                b.collectStatus = result.icCollected
            }
        }
        adapter?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()

        var paddingData = 0F

        // A non-empty stored music url, written in onItemClick, adds 50dp of bottom padding; the
        // empty default leaves 0.
        val isShowMusic = Hawk.get<String>("white_noise_music_url","")

        if (isShowMusic.isNotEmpty()) {
            paddingData = 50F
        }

        viewBinding.recyclerView.setPadding(
            viewBinding.recyclerView.paddingLeft,
            viewBinding.recyclerView.paddingTop,
            viewBinding.recyclerView.paddingRight,
            DisplayUtil.dip2px(requireContext(), paddingData)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
