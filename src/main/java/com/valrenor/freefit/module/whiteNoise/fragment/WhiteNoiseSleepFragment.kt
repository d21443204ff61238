/*
 * Shows a paged grid of white-noise tracks loaded through WhiteNoisePresenter, with
 * pull-to-refresh and load-more, and lets the user toggle a track's collected state or pick a
 * track. initView reads the arguments and builds the grid and adapter, then initData wires the
 * refresh listeners and requests page 1. Presenter callbacks append results to datas, which the
 * adapter also holds. Picking a track writes its fields to Hawk and then either finishes the host
 * activity with RESULT_OK or opens WhiteNoiseActivity. EventBus delivers collected-state changes
 * between onCreate and onDestroy.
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

class WhiteNoiseSleepFragment : BaseFragment<WhiteNoiseView, WhiteNoisePresenter,ViewBinding?>(),WhiteNoiseView, BaseQuickAdapter.OnItemClickListener{
    private lateinit var viewBinding: FragmentWhiteNoiseSleepBinding
    private var adapter: WhiteNoiseAdapter? = null
    /**
     * The same list is handed to the adapter and changed in place, so each change needs an adapter
     * notify or setData.
     */
    private val datas = ArrayList<WhiteNoiseBean>()
    private var pageNo = 1
    private var pageSize = 30
    /**
     * Total count reported by the server; load-more stays possible while it exceeds datas.size.
     */
    private var totalNum = 0
    /**
     * Index of the item whose collect toggle is pending; onchangeCollectStatusSuccess reads it
     * back.
     */
    private var position = 0
    private var isWircass = false

    companion object{
        /**
         * When read back in initView, a missing spanCount defaults to 2 and a missing isWircass to
         * false.
         */
        fun newInstance(spanCount: Int,isWircass:Boolean): WhiteNoiseSleepFragment {
            val fragment = WhiteNoiseSleepFragment()
            val bundle = Bundle()
            bundle.putInt("spanCount", spanCount)
            bundle.putBoolean("isWircass",isWircass)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so events also arrive while the view is
        // not shown.
        EventBus.getDefault().register(this)
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        viewBinding = FragmentWhiteNoiseSleepBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): WhiteNoisePresenter {
        return WhiteNoisePresenter()
    }

    override fun initView(view: View) {
        isWircass = arguments?.getBoolean("isWircass",false)?: false
        val spanCount = arguments?.getInt("spanCount", 2) ?: 2
        val layoutManager = GridLayoutManager(context, spanCount)
        viewBinding.recyclerView.layoutManager = layoutManager
        // Converts 15 dp to pixels, for example 30 px at density 2.0, and uses it for both row and
        // column spacing.
        val spacing = (15 * requireContext().resources.displayMetrics.density).toInt()
        viewBinding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(spanCount, spacing, spacing, false)
        )
        adapter =  WhiteNoiseAdapter(requireActivity(), datas)
        viewBinding.recyclerView.adapter = adapter

        adapter?.onItemClickListener = this
        initData()
    }

    private fun initData() {
        viewBinding.refreshLayout.setEnableRefresh(true)
        viewBinding.refreshLayout.setOnRefreshListener { refreshLayout ->
            if (activity != null && !requireActivity().isFinishing) {
                // 30 * 100 is 3000 ms, so the refresh indicator closes after at most that long
                // even if no callback arrives.
                refreshLayout?.finishRefresh(30 * 100)
                // The list is emptied, and the adapter told, before the request.
                datas.clear()
                adapter?.notifyDataSetChanged()
                pageNo = 1
                mPresenter?.getWhiteNoiseData(pageNo, pageSize, 1)
            }
        }
        viewBinding.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            if (activity != null && !requireActivity().isFinishing) {
                // For example, with totalNum 45 and 30 items loaded, page 2 is requested; once all
                // 45 are loaded, a toast is shown instead.
                if (totalNum > datas.size) {
                    pageNo += 1
                    mPresenter?.getWhiteNoiseData(pageNo, pageSize, 1)
                    refreshLayout?.finishLoadMore(30 * 100)
                } else {
                    showToast(getString(R.string.no_more_data))
                    refreshLayout?.finishLoadMore()
                }
            }
        }
        // Every request passes 1 as the third argument; the first load uses pageNo 1.
        mPresenter?.getWhiteNoiseData(pageNo, pageSize, 1)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (view?.id == R.id.item_white_noise_collect_iv) {
            showLoading("")
            this.position = position
            // Sends the opposite of the current status; the local flag flips only when the server
            // reports success.
            mPresenter?.changeCollectStatus(datas[position].id, !datas[position].collectStatus)
        }else{
            // Stores the chosen track under fixed Hawk keys; onResume reads white_noise_music_url
            // back to size the padding.
            Hawk.put("white_noise_img_id",datas[position].id)
            Hawk.put("white_noise_img_url",datas[position].imgUrl)
            Hawk.put("white_noise_music_url",datas[position].musicUrl)
            Hawk.put("white_noise_music_name",datas[position].name)
            Hawk.put("white_noise_collect_status",datas[position].collectStatus)
            // In this mode the host activity gets RESULT_OK with no Intent data, so the choice
            // exists only in Hawk.
            if (isWircass){
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            }else{
                WhiteNoiseActivity.newInstance(requireActivity(), datas[position])
            }
        }
    }

    override fun requestData() {
    }

    override fun onGetWhiteNoiseDataSuccess(result: BaseResult<MusicList>) {
        if (activity != null && !requireActivity().isFinishing) {
            // pageNo shows which request finished, and so which indicator to stop.
            if (pageNo == 1) {
                viewBinding.refreshLayout.finishRefresh()
            } else {
                viewBinding.refreshLayout.finishLoadMore()
            }
            // When resultStatus is false, nothing is added and the load-more setting stays as it
            // was.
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
                adapter?.setData(datas)
                // For example, with num 30 and 30 items loaded, load-more is switched off.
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
                // Moves pageNo back so the next load-more asks for the same page again; a failed
                // first page leaves pageNo at 1.
                pageNo -= 1
            }
        }
    }

    override fun onchangeCollectStatusSuccess(result: BaseResult<String>) {
        hideLoading()
        if (result.resultStatus) {
            // Flips the local flag rather than reading a value from the server, and then picks the
            // toast from the new state.
            datas[position].collectStatus = !datas[position].collectStatus
            if (datas[position].collectStatus) {
                showToast(getString(R.string.white_noise_collect_success))
            } else {
                showToast(getString(R.string.white_noise_collect_failed))
            }
            adapter?.notifyDataSetChanged()
        } else {
            // An empty errorMessage gives no toast at all.
            if (result.errorMessage.isNotEmpty()) {
                showToast(result.errorMessage)
            }
        }
    }

    override fun onchangeCollectStatusFail(throwable: Throwable) {
        hideLoading()
        // A 401 is found only by searching the throwable's string form for that text.
        if (throwable.toString().contains("401")) {
            showToast(R.string.login_time_out)
        } else {
            showToast(R.string.service_error)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVersionInfo(result: EventManager.OnCollectedChanged) {
        // Updates every item with a matching id, not just the first one found.
        for (item in datas){
            if (item.id == result.id){
                item.collectStatus = result.icCollected
            }
        }
        adapter?.notifyDataSetChanged()
    }
    override fun onResume() {
        super.onResume()
        val url = Hawk.get("white_noise_music_url","")
        // Keeps 50 dp of bottom padding when a music URL has been saved, otherwise 0, and leaves
        // the other padding as it is.
        var bottom = if (url.isNotEmpty()) 50f else 0f
        viewBinding.recyclerView.setPadding(viewBinding.recyclerView.paddingLeft, viewBinding.recyclerView.paddingTop , viewBinding.recyclerView.paddingRight, DisplayUtil.dip2px(requireContext(),bottom))
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
