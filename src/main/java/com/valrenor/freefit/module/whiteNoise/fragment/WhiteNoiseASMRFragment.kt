/*
 * Shows a paged grid of white-noise tracks fetched through the presenter, and lets the user play a
 * track or toggle whether it is collected. initView builds the grid and adapter over the datas
 * list, then initData wires pull-to-refresh and load-more and requests page 1. The presenter
 * callbacks append mapped beans and decide whether load-more stays enabled. A tap on a row stores
 * the track's fields in Hawk, then either ends the host activity with a result or opens
 * WhiteNoiseActivity. Collect changes made elsewhere arrive over EventBus, which is registered in
 * onCreate and unregistered in onDestroy.
 */
package com.valrenor.freefit.module.whiteNoise.fragment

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

class WhiteNoiseASMRFragment : BaseFragment<WhiteNoiseView, WhiteNoisePresenter, ViewBinding>(),
    WhiteNoiseView, BaseQuickAdapter.OnItemClickListener {

    private var adapter: WhiteNoiseAdapter? = null
    /**
     * When true, a row tap closes the host activity with result -1 (Activity.RESULT_OK) instead of
     * opening the player.
     */
    private var isWircass = false
    private lateinit var viewBinding: FragmentWhiteNoiseSleepBinding
    private val datas = ArrayList<WhiteNoiseBean>()
    /**
     * Pages are 1-based, and totalNum is the server-reported total that decides whether more pages
     * exist.
     */
    private var pageNo = 1
    private var pageSize = 30
    private var totalNum = 0

    companion object {
        /**
         * initView reads these arguments back, and spanCount falls back to 2 columns if it is
         * absent.
         */
        fun newInstance(spanCount: Int, isWircass: Boolean): WhiteNoiseASMRFragment {
            val args = Bundle()
            args.putInt("spanCount", spanCount)
            args.putBoolean("isWircass", isWircass)
            val fragment = WhiteNoiseASMRFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun getViewBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): ViewBinding {
        // Inflates with the fragment's own layoutInflater and no container, so the inflater
        // parameter is ignored.
        viewBinding = FragmentWhiteNoiseSleepBinding.inflate(layoutInflater);
        return viewBinding
    }

    override fun createPresenter(): WhiteNoisePresenter {
        return WhiteNoisePresenter()
    }

    override fun initView(view: View?) {
        isWircass = arguments?.getBoolean("isWircass") ?: false
        val spanCount: Int = arguments?.getInt("spanCount", 2) ?: 2
        val manager = GridLayoutManager(context, spanCount)
        viewBinding?.recyclerView?.layoutManager = manager
        // Converts 15dp to pixels, so a density of 2.0 gives 30px, which is used for both spacing
        // arguments.
        val halfSpace =
            (15 * requireContext().resources.displayMetrics.density).toInt()
        viewBinding?.recyclerView?.addItemDecoration(
            GridSpacingItemDecoration(
                spanCount,
                halfSpace,
                halfSpace,
                false
            )
        )
        adapter =
            WhiteNoiseAdapter(
                requireActivity(),
                datas,
            )
        viewBinding?.recyclerView?.adapter = adapter
        adapter?.setOnItemClickListener(this)
        initData()
    }

    private fun initData() {
        viewBinding.refreshLayout.setEnableRefresh(true)
        viewBinding.refreshLayout.setOnRefreshListener {
            if (activity == null || requireActivity().isFinishing) {
                return@setOnRefreshListener
            }
            // Sets a 3-second fallback close for the refresh indicator; the success and fail
            // callbacks close it sooner.
            it.finishRefresh(3000)
            // Clearing the list first makes the page-1 response replace the list rather than
            // append to it.
            datas.clear()
            adapter?.notifyDataSetChanged()
            pageNo = 1
            mPresenter.getWhiteNoiseData(pageNo, pageSize, 3)
        }
        viewBinding.refreshLayout.setOnLoadMoreListener {
            if (activity == null || requireActivity().isFinishing) {
                return@setOnLoadMoreListener
            }
            // With totalNum 75 and 60 items loaded, pageNo becomes 3 and the next 30 are
            // requested; with 75 loaded, only the toast is shown.
            if (totalNum > datas.size) {
                pageNo++
                mPresenter.getWhiteNoiseData(pageNo, pageSize, 3)
                it.finishLoadMore(3000)
            } else {
                showToast(getString(R.string.no_more_data))
                it.finishLoadMore()
            }
        }
        // Initial load of page 1, which runs once from initView.
        mPresenter.getWhiteNoiseData(pageNo, pageSize, 3)
    }

    /**
     * Remembers the row whose collect request is pending so the success callback can update it; a
     * second tap before the reply overwrites it.
     */
    private var position = 0
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        if (view?.id == R.id.item_white_noise_collect_iv) {
            showLoading("")
            this.position = position
            // Sends the negated status, and the local flag changes only after the server confirms.
            mPresenter.changeCollectStatus(datas[position].id, !datas[position].collectStatus)
        } else {
            // These Hawk keys record the last chosen track; onResume reads white_noise_music_url
            // back.
            Hawk.put("white_noise_img_id", datas[position].id)
            Hawk.put("white_noise_img_url", datas[position].imgUrl)
            Hawk.put("white_noise_music_url", datas[position].musicUrl)
            Hawk.put("white_noise_music_name", datas[position].name)
            Hawk.put("white_noise_collect_status", datas[position].collectStatus)
            if (isWircass) {
                requireActivity().setResult(-1)
                requireActivity().finish()
            } else
                WhiteNoiseActivity.newInstance(requireActivity(), datas[position])
        }
    }

    override fun onGetWhiteNoiseDataSuccess(result: BaseResult<MusicList>) {
        if (activity == null || requireActivity().isFinishing) {
            return
        }
        // pageNo 1 means this reply belongs to a refresh or the initial load, so the refresh
        // indicator is closed rather than the load-more one.
        if (pageNo == 1) {
            viewBinding.refreshLayout.finishRefresh()
        } else {
            viewBinding.refreshLayout.finishLoadMore()
        }
        // A reply with resultStatus false leaves the list and totalNum untouched.
        if (result.resultStatus) {
            totalNum = result.resultData.num
            result.resultData.musicList.forEach {
                val bean = WhiteNoiseBean()
                bean.name = it.musicName
                bean.musicUrl = it.musicUrl
                bean.imgUrl = it.musicCover
                bean.id = it.id
                bean.collectStatus = it.collectStatus
                datas.add(bean)
            }
            adapter?.notifyDataSetChanged()
            // Load-more stays enabled only while fewer items are held than the server total.
            if (totalNum > datas.size) {
                viewBinding.refreshLayout.setEnableLoadMore(true)
            } else {
                viewBinding.refreshLayout.setEnableLoadMore(false)
            }
        }
    }

    override fun onGetWhiteNoiseDataFail(throwable: Throwable) {
        if (activity == null || requireActivity().isFinishing) {
            return
        }
        if (pageNo == 1) {
            viewBinding.refreshLayout.finishRefresh()
        } else {
            viewBinding.refreshLayout.finishLoadMore()
            // Rolls the page back after a failed later page so the next load-more requests the
            // same page again.
            pageNo -= 1
        }
    }

    override fun onchangeCollectStatusSuccess(result: BaseResult<String>) {
        hideLoading()
        if (result.resultStatus) {
            // Flips the stored row locally, so the toast reflects the new state: collected or
            // uncollected.
            datas[position].collectStatus = !datas[position].collectStatus
            if (datas[position].collectStatus) {
                showToast(getString(R.string.white_noise_collect_success))
            } else {
                showToast(getString(R.string.white_noise_collect_failed))
            }
            adapter?.notifyDataSetChanged()
        } else {
            // Shows nothing when the server returns an empty error message.
            if (result.errorMessage.isNotEmpty())
                showToast(result.errorMessage)
        }
    }

    override fun onchangeCollectStatusFail(throwable: Throwable) {
        hideLoading()
        // Detects an expired login only by searching the throwable's text for "401"; every other
        // failure gets the generic service error.
        if (throwable.toString().contains("401"))
            showToast(R.string.login_time_out)
        else
            showToast(R.string.service_error)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVersionInfo(result: EventManager.OnCollectedChanged) {
        // Updates every row with the matching id, because the event carries the new status
        // directly rather than a toggle.
        datas.forEach {
            if (it.id == result.id) {
                it.collectStatus = result.icCollected
            }
        }
        adapter?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        val url = Hawk.get("white_noise_music_url", "")
        // Adds 50dp of bottom padding once any track URL is stored in Hawk; otherwise the padding
        // is 0.
        val bottom = if (url.isNotEmpty()) 50f else 0f
        viewBinding.recyclerView.setPadding(
            viewBinding.recyclerView.paddingLeft,
            viewBinding.recyclerView.paddingTop,
            viewBinding.recyclerView.paddingRight,
            DisplayUtil.dip2px(requireContext(), bottom)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Left empty; loading starts from initData when the view is built.
     */
    override fun requestData() {
    }
}
