/*
 * Shows a watch face store: a horizontal row of categories above a three-column grid of faces for
 * the selected category, with pull-to-refresh, paged loading and a banner ad. initView builds both
 * lists and asks the presenter for the categories. That success callback selects the first
 * category and requests page 1 of its faces. Category clicks, refreshes and load-more requests
 * then call the same presenter method, keyed by the stored device mode and dial type. The
 * presenter answers through the WatchFaceStoreView callbacks, which replace or append faces, store
 * the server total and switch load-more on or off, so pageNo, type and oldPosition are shared by
 * all these paths.
 */
package com.valrenor.freefit.module.me.watchFace

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseFragment
import com.valrenor.freefit.databinding.FragmentDialCenterBinding
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.admob.AbroadBannerUtils
import com.valrenor.freefit.module.admob.ChinaAdUtils
import com.valrenor.freefit.module.me.watchFace.adapter.WatchFaceAdapter
import com.valrenor.freefit.module.me.watchFace.adapter.WatchFaceTypeAdapter
import com.valrenor.freefit.module.me.watchFace.presenter.WatchFaceStorePresenter
import com.valrenor.freefit.module.me.watchFace.presenter.WatchFaceStoreView
import com.valrenor.freefit.module.me.watchFace.viewModel.WatchFaceTypeViewModel
import com.valrenor.freefit.module.me.watchFace.viewModel.WatchFaceViewModel
import com.valrenor.freefit.module.zwsvibe.adapter.GridSpacingItemDecoration
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.WatchFaceCentreList
import com.valrenor.freefit.net.bean.response.WatchFaceTypeList
import com.valrenor.freefit.utils.DisplayUtil
import com.valrenor.freefit.utils.LanguageUtil
import com.google.android.gms.ads.AdSize
import com.orhanobut.hawk.Hawk
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WatchFaceStoreFragment : BaseFragment<WatchFaceStoreView, WatchFaceStorePresenter, ViewBinding>(), WatchFaceStoreView, BaseQuickAdapter.OnItemClickListener {
    /**
     * Index of the selected category in watchFaceTypeViewModels; starts at 0 to match the first
     * category being selected by default.
     */
    private var oldPosition = 0
    /**
     * Total face count reported by the server; compared with the loaded count to decide whether
     * another page exists.
     */
    private var totalNum = 0
    private var watchFaceTypeAdapter: WatchFaceTypeAdapter? = null
    private var watchFaceAdapter: WatchFaceAdapter? = null
    private lateinit var viewBinding: FragmentDialCenterBinding
    /**
     * Pages are 1-based and 30 long; with totalNum 75, pages 1 to 3 load 30, 30 and 15 items, and
     * load-more then turns off at 75.
     */
    private var pageNo = 1
    private var pageSize = 30
    private val watchFaceTypeViewModels = ArrayList<WatchFaceTypeViewModel>()
    private val watchFaceViewModels = ArrayList<WatchFaceViewModel>()
    /**
     * -1 means no category has been chosen yet, which makes a refresh reload the category list
     * instead of the faces.
     */
    private var type = -1
    /**
     * Read from Hawk in initView and joined with "-" into the key of every request, e.g. mode 3
     * and dial type 1 give "3-1".
     */
    private var deviceMode = 0
    private var dialTYpe = 0

    public override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Every other method reads this lateinit field, so they only work once this has run.
        viewBinding = FragmentDialCenterBinding.inflate(inflater, container, false)
        return viewBinding
    }

    override fun createPresenter(): WatchFaceStorePresenter {
        return WatchFaceStorePresenter()
    }

    override fun initView(rootView: View?) {
        // Needed for onAdState to receive events; unregistered in onDestroy.
        EventBus.getDefault().register(this)
        deviceMode = Hawk.get("DEVICE_MODE", 0)
        dialTYpe = Hawk.get("dial_type", 0)
        updateWatchFaceTypeAdapter()
        updateWatchFaceAdapter()
        initData()
        initAd()
    }

    /**
     * Creates and binds the adapter once over the shared list; later calls only notify, so callers
     * change watchFaceTypeViewModels first and then call this.
     */
    private fun updateWatchFaceTypeAdapter() {
        if (watchFaceTypeAdapter == null) {
            val layoutManager = LinearLayoutManager(activity)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            viewBinding.recyclerView.layoutManager = layoutManager
            watchFaceTypeAdapter = WatchFaceTypeAdapter(requireActivity(), watchFaceTypeViewModels)
            viewBinding.recyclerView.adapter = watchFaceTypeAdapter
            watchFaceTypeAdapter?.setOnItemClickListener(this)
        } else {
            watchFaceTypeAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Same create-once, then notify pattern as the category list, for the face grid.
     */
    private fun updateWatchFaceAdapter() {
        if (watchFaceAdapter == null) {
            val gridLayoutManager = GridLayoutManager(context, 3)
            viewBinding.rvDialKindsContent.layoutManager = gridLayoutManager

            val spanCount = 3 // 每行显示的列数
            // Spacing is given in dp and turned into pixels by density; at density 3 that is 75 px
            // vertical and 60 px horizontal.
            val verticalSpacing = (25 * requireContext().resources.displayMetrics.density).toInt()
            val horizontalSpacing = (20 * requireContext().resources.displayMetrics.density).toInt()

            viewBinding.rvDialKindsContent.addItemDecoration(GridSpacingItemDecoration(spanCount, verticalSpacing, horizontalSpacing, false))
            watchFaceAdapter = WatchFaceAdapter(requireActivity(), watchFaceViewModels)
            viewBinding.rvDialKindsContent.adapter = watchFaceAdapter
            watchFaceAdapter?.setOnItemClickListener(this)
        } else {
            watchFaceAdapter?.notifyDataSetChanged()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // One listener serves both lists; comparing the adapter tells which list was tapped.
        if (adapter == watchFaceTypeAdapter) {
            // Tapping the category that is already selected does nothing.
            if (position != oldPosition) {
                // Clears the grid before the request so faces from the previous category are not
                // shown while loading.
                watchFaceViewModels.clear()
                updateWatchFaceAdapter()
                type = watchFaceTypeViewModels[position].type
                // Moves the selection flag from the old category to the new one.
                watchFaceTypeViewModels[oldPosition].isSelected = false
                watchFaceTypeViewModels[position].isSelected = true
                oldPosition = position
                updateWatchFaceTypeAdapter()
                showLoading(getString(R.string.loading), true)
                // Resetting to page 1 makes the success callback replace the list instead of
                // appending to it.
                pageNo = 1
                mPresenter.getWatchFaceStoreList(deviceMode.toString() + "-" + dialTYpe, pageNo, pageSize, type)
            }
        } else if (adapter == watchFaceAdapter) {
            WatchFaceDetailsActivity.newInstance(requireActivity(), watchFaceViewModels[position])
        }
    }

    public override fun requestData() {
    }

    fun initData() {
        viewBinding.refreshLayout.setEnableRefresh(true)
        viewBinding.refreshLayout.setOnRefreshListener { refreshLayout: RefreshLayout ->
            pageNo = 1
            // If categories were never loaded, a refresh retries that request instead of loading
            // faces.
            if (type == -1) {
                mPresenter.getWatchFaceTypeList(deviceMode.toString() + "-" + dialTYpe)
            } else {
                showLoading(getString(R.string.loading), true)
                mPresenter.getWatchFaceStoreList(deviceMode.toString() + "-" + dialTYpe, pageNo, pageSize, type)
            }
            // Ends the refresh animation after at most 6000 ms; a callback that reaches
            // finishRefreshOrLoadMore ends it sooner.
            refreshLayout.finishRefresh(6000)
        }
        // Load-more stays off until a successful response shows that more items remain.
        viewBinding.refreshLayout.setEnableLoadMore(false)
        viewBinding.refreshLayout.setOnLoadMoreListener { refreshLayout: RefreshLayout ->
            if (totalNum > watchFaceViewModels.size) {
                pageNo++
                showLoading(getString(R.string.loading), true)
                mPresenter.getWatchFaceStoreList(deviceMode.toString() + "-" + dialTYpe, pageNo, pageSize, type)
                viewBinding.refreshLayout.setEnableLoadMore(true)
                refreshLayout.finishLoadMore(6000)
            } else {
                viewBinding.refreshLayout.setEnableLoadMore(false)
                refreshLayout.finishLoadMore()
            }
        }
        // First request of the screen; its success callback starts the face loading.
        mPresenter.getWatchFaceTypeList(deviceMode.toString() + "-" + dialTYpe)
    }

    override fun onGetWatchFaceStoreListSuccess(result: BaseResult<WatchFaceCentreList>) {
        finishRefreshOrLoadMore()
        if (result.resultStatus) {
            val dialCenterList = result.resultData
            totalNum = dialCenterList.num
            // Page 1 replaces the list and later pages append, so a refresh or category change
            // starts over.
            if (pageNo == 1)
                watchFaceViewModels.clear()
            if (!dialCenterList.backgroundList.isEmpty()) {
                for (backGround: WatchFaceCentreList.BackGround in dialCenterList.backgroundList) {
                    watchFaceViewModels.add(WatchFaceViewModel(backGround))
                }
            }
            updateWatchFaceAdapter()
            // E.g. totalNum 45 after two pages of 30 and 15 gives 45 loaded, so load-more turns
            // off.
            if (totalNum <= watchFaceViewModels.size) {
                viewBinding.refreshLayout.setEnableLoadMore(false)
            } else {
                viewBinding.refreshLayout.setEnableLoadMore(true)
            }
        } else {
            // A response with a failure status keeps the current list and shows the server
            // message.
            showToast(result.errorMessage)
        }
    }

    override fun onGetWatchFaceStoreListFail(throwable: Throwable) {
        finishRefreshOrLoadMore()
        // Undoes the increment made by load-more, so the same page is requested next time.
        if (pageNo > 1) {
            pageNo--
        }
        // The toast only shows when there is nothing on screen; otherwise the loaded faces stay
        // visible.
        if (watchFaceViewModels.isEmpty()) {
            showToast(getString(R.string.app_ai_toast_disconnected))
        }
        println("dev------------onGetWatchFaceStoreListFail--message==" + throwable.message)
    }

    /**
     * Shared by the success and failure callbacks to stop the loading dialog and any running
     * refresh or load-more animation.
     */
    private fun finishRefreshOrLoadMore() {
        hideLoading()
        if (viewBinding.refreshLayout.isRefreshing) {
            viewBinding.refreshLayout.finishRefresh()
        }
        if (viewBinding.refreshLayout.isLoading) {
            viewBinding.refreshLayout.finishLoadMore()
        }
    }

    override fun onGetWatchFaceTypeListSuccess(dialCenterList: WatchFaceTypeList) {
        // An empty category list changes nothing and sends no face request.
        if (dialCenterList.backgroundTypeList.isEmpty()) {
            return
        }
        watchFaceTypeViewModels.clear()
        for (backGround: WatchFaceTypeList.BackGround in dialCenterList.backgroundTypeList) {
            watchFaceTypeViewModels.add(WatchFaceTypeViewModel(backGround.id, backGround.name))
        }
        // The first category becomes the selected one, matching oldPosition's start value of 0.
        type = watchFaceTypeViewModels[0].type // 默认选中第一个
        watchFaceTypeViewModels[0].isSelected = true
        updateWatchFaceTypeAdapter()

        showLoading(getString(R.string.loading), true)
        // Loads faces for the selected category, using pageNo as it is at this point.
        mPresenter.getWatchFaceStoreList(deviceMode.toString() + "-" + dialTYpe, pageNo, pageSize, type)
    }

    override fun onGetWatchFaceTypeListFail(throwable: Throwable) {
        finishRefreshOrLoadMore()
        if (watchFaceTypeViewModels.isEmpty()) {
            showToast(getString(R.string.app_ai_toast_disconnected))
        }
        println("dev------------onGetWatchFaceTypeListFail--message==" + throwable.message)
    }

    /**
     * Shows or hides the ad area on the main thread; a banner is loaded here only in China.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdState(adState: EventManager.OnAdState) {
        val isShowAd = adState.isShowAd
        if (!isShowAd) {
            viewBinding.adViewLl.visibility = View.GONE
        } else {
            viewBinding.adViewLl.visibility = View.VISIBLE
            if (LanguageUtil.getInstance().isInChina()) {
                loadBannerAd()
            }
        }
    }

    private fun initAd() {
        val isInitialized = App.getInstance().isInitialized

        // Shows the banner at once when the app is initialized or ads are allowed in China;
        // otherwise a background thread waits for initialization.
        if (isInitialized || (App.getInstance().isShowAd && LanguageUtil.getInstance().isInChina())) {
            viewBinding.adViewLl.visibility = View.VISIBLE
            loadBannerAd()
        } else {
            viewBinding.adViewLl.visibility = View.GONE
            // waitForInitialization blocks, so it runs off the main thread and posts the view
            // changes back with runOnUiThread.
            Thread {
                try {
                    App.getInstance().waitForInitialization()
                    requireActivity().runOnUiThread {
                        viewBinding.adViewLl.visibility = View.VISIBLE
                        loadBannerAd()
                    }
                } catch (e: Exception) {
                    // Errors from waiting, or from requireActivity once the fragment has no
                    // activity, are only printed.
                    println("dev-----" + e.message)
                }
            }.start()
        }
    }

    private fun loadBannerAd() {
        try {
            // Clears any earlier banner so reloading does not stack ads.
            viewBinding.adViewLl.removeAllViews()
            if (LanguageUtil.getInstance().isInChina()) {
                val adWidth = DisplayUtil.getScreenWidthDp(requireActivity())
                // The class name is the banner key; onDestroy passes the same key to
                // destroyBannerAd.
                val activityName = WatchFaceStoreFragment::class.java.name
                ChinaAdUtils.showBannerAd(requireActivity(), adWidth, activityName) { adView ->
                    viewBinding.adViewLl.removeAllViews()
                    viewBinding.adViewLl.addView(adView)
                }
            } else {
                val adWidth = DisplayUtil.getScreenWidthDp(requireActivity())
                // An anchored adaptive banner sized to the screen width in dp.
                val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                        requireActivity(), adWidth)
                val abroadBannerUtils = AbroadBannerUtils()
                abroadBannerUtils.addBannerView2(activity, viewBinding.adViewLl, adSize)
                lifecycle.removeObserver(abroadBannerUtils)
                // The helper is attached to the fragment lifecycle as an observer.
                lifecycle.addObserver(abroadBannerUtils)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView; then the China banner kept under this class
        // name is destroyed.
        EventBus.getDefault().unregister(this)
        val activityName = WatchFaceStoreFragment::class.java.name
        ChinaAdUtils.destroyBannerAd(activityName)
    }
}
