/*
 * Shows a paged three-column grid of recommended watch-face background images and returns the URL
 * of the tapped image to the caller. The images are fetched for the device model and dial type
 * stored in Hawk. initView reads the extras and stored settings, builds the grid and starts the ad
 * setup. initData wires pull-to-refresh and load-more to the presenter and requests the first
 * page. The presenter callbacks replace or extend the shared watchFaceViewModels list, update
 * totalNum, switch load-more on or off, and step pageNo back when a request fails. The banner's
 * visibility follows app initialization and EventBus ad-state events, and the EventBus
 * registration in initView is undone in onDestroy.
 */
package com.valrenor.freefit.module.me.watchFace

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityDialRecommendBgBinding
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.admob.AbroadBannerUtils
import com.valrenor.freefit.module.admob.ChinaAdUtils
import com.valrenor.freefit.module.me.watchFace.adapter.WatchFaceRecommendAdapter
import com.valrenor.freefit.module.me.watchFace.presenter.WatchFaceCustomPresenter
import com.valrenor.freefit.module.me.watchFace.presenter.WatchFaceCustomView
import com.valrenor.freefit.module.me.watchFace.viewModel.WatchFaceViewModel
import com.valrenor.freefit.module.zwsvibe.adapter.GridSpacingItemDecoration
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.DeviceImageUrl
import com.valrenor.freefit.net.bean.response.DeviceRecommendImageUrls
import com.valrenor.freefit.utils.DisplayUtil
import com.valrenor.freefit.utils.LanguageUtil
import com.google.android.gms.ads.AdSize
import com.orhanobut.hawk.Hawk
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WatchFaceRecommendBgActivity : BaseActivity<WatchFaceCustomView, WatchFaceCustomPresenter, ViewBinding>(),
    WatchFaceCustomView, BaseQuickAdapter.OnItemClickListener {

    private lateinit var viewBinding: ActivityDialRecommendBgBinding
    /**
     * Read from the "radius" extra, defaulting to 0, and handed once to the adapter when it is
     * created.
     */
    private var radius: Int = 0
    private var deviceMode: Int = 0     //设备的型号
    private var dialTYpe: Int = 0
    private var watchFaceAdapter: WatchFaceRecommendAdapter? = null
    private var watchFaceViewModels = ArrayList<WatchFaceViewModel>()
    /**
     * One-based page index: reset to 1 on refresh, raised before a load-more request and lowered
     * again if that request fails past page one.
     */
    private var pageNo: Int = 1
    private var pageSize: Int = 30
    /**
     * Total item count reported by the server; more pages are requested only while it exceeds the
     * number of items already held.
     */
    private var totalNum = 0

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity, radius: Int, launcher: ActivityResultLauncher<Intent>) {
            Intent(activity, WatchFaceRecommendBgActivity::class.java).run {
                putExtra("radius", radius)
                launcher.launch(this)
            }
        }
    }

    /**
     * The binding is stored in the lateinit field before it is returned, because every other
     * method reaches views through that field.
     */
    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityDialRecommendBgBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): WatchFaceCustomPresenter {
        return WatchFaceCustomPresenter()
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        // The radius must be read before updateWatchFaceRecommendAdapter, since the adapter
        // receives it only when it is built.
        radius = intent.getIntExtra("radius", 0)

        viewBinding.toolbar.setNavigationOnClickListener { finish() }
        // Both values default to 0 and form the query key "mode-type", for example model 5 with
        // dial 2 gives "5-2".
        deviceMode = Hawk.get<Int>("DEVICE_MODE", 0)
        dialTYpe = Hawk.get<Int>("dial_type", 0)

        updateWatchFaceRecommendAdapter()
        initAd()
    }

    override fun initData() {
        viewBinding.refreshLayout.setEnableRefresh(true)
        viewBinding.refreshLayout.setOnRefreshListener { refreshLayout ->
            pageNo = 1
            showLoading(getString(R.string.loading), true)
            mPresenter.getRecommendBg("$deviceMode-$dialTYpe", pageNo, pageSize)
            // The delay is a fallback that closes the spinner after 6000 ms; the presenter
            // callbacks close it sooner through finishRefreshOrLoadMore.
            refreshLayout.finishRefresh(6000)
        }

        // Load-more starts disabled and is enabled only after a successful response shows more
        // items remain.
        viewBinding.refreshLayout.setEnableLoadMore(false)
        viewBinding.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            if (totalNum > watchFaceViewModels.size) {
                pageNo++
                showLoading(getString(R.string.loading), true)
                mPresenter.getRecommendBg("$deviceMode-$dialTYpe", pageNo, pageSize)
                viewBinding.refreshLayout.setEnableLoadMore(true)
                refreshLayout.finishLoadMore(6000)
            } else {
                viewBinding.refreshLayout.setEnableLoadMore(false)
                refreshLayout.finishLoadMore()
            }
        }
        // First request, for page 1.
        mPresenter.getRecommendBg("$deviceMode-$dialTYpe", pageNo, pageSize)
    }

    private fun updateWatchFaceRecommendAdapter() {
        // The adapter is built once around the same list object, so later calls only notify it
        // after the list has been changed in place.
        if (watchFaceAdapter == null) {
            val layoutManager = GridLayoutManager(this, 3)
            viewBinding.recyclerView.layoutManager = layoutManager
            // 20 dp converted to pixels, for example 60 px at density 3.0; the same value is used
            // for both gaps.
            val spacing = (20 * resources.displayMetrics.density).toInt()
            viewBinding.recyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    3, // 列数
                    spacing, // 水平间距
                    (20 * resources.displayMetrics.density).toInt(), // 垂直间距
                    false // 是否包含边缘间距
                )
            )

            watchFaceAdapter = WatchFaceRecommendAdapter(this, radius, watchFaceViewModels)
            viewBinding.recyclerView.adapter = watchFaceAdapter
            watchFaceAdapter?.setOnItemClickListener(this)
        } else {
            watchFaceAdapter?.notifyDataSetChanged()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes the shared list that backs the adapter.
        setResult(Activity.RESULT_OK, Intent().putExtra("imageUrl", watchFaceViewModels[position].url))
        finish()
    }

    override fun onGetWatchFaceThumbnailSuccess(result: BaseResult<DeviceImageUrl>) {

    }

    /**
     * Rolling pageNo back makes the next load-more retry the same page; a failed page 3 leaves
     * pageNo at 2, and page 1 stays at 1.
     */
    override fun onGetWatchFaceThumbnailFail(throwable: Throwable) {
        finishRefreshOrLoadMore()
        if (pageNo > 1) {
            pageNo--
        }
        // The toast appears only when nothing has been loaded yet, so a failed later page keeps
        // the existing grid silently.
        if (watchFaceViewModels.isEmpty()) {
            showToast(getString(R.string.app_ai_toast_disconnected))
        }
        println("chong------------onGetWatchFaceStoreListFail--message==${throwable.message}")
    }

    override fun onGetWatchFaceRecommendSuccess(result: BaseResult<DeviceRecommendImageUrls>) {
        finishRefreshOrLoadMore()
        // On a failed status the list and totalNum stay as they were, and the indicators have
        // already been closed.
        if (!result.resultStatus) {
            showToast(result.errorMessage)
            return
        }
        totalNum = result.resultData.num
        // Page 1 replaces the list, which covers both the first load and a refresh; later pages
        // append to it.
        if (pageNo == 1) {
            watchFaceViewModels.clear()
        }
        if (result.resultData.backgroundList.isNotEmpty()) {
            result.resultData.backgroundList.forEach {
                watchFaceViewModels.add(WatchFaceViewModel(it))
            }
        }
        updateWatchFaceRecommendAdapter()

        // For example, totalNum 45 with 30 items held enables load-more, and holding 45 disables
        // it.
        if (totalNum <= watchFaceViewModels.size) {
            viewBinding.refreshLayout.setEnableLoadMore(false)
        } else {
            viewBinding.refreshLayout.setEnableLoadMore(true)
        }

    }

    /**
     * Hides the dialog and closes whichever indicator is running; each is checked separately.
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

    /**
     * 广告信息变更
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdState(adState: EventManager.OnAdState) {
        // When ads are shown, the banner is reloaded only in China; elsewhere only the container's
        // visibility changes.
        if (!adState.isShowAd) {
            viewBinding.adViewLl.visibility = View.GONE
        } else {
            viewBinding.adViewLl.visibility = View.VISIBLE
            if (LanguageUtil.getInstance().isInChina) {
                loadBannerAd()
            }
        }
    }

    private fun initAd() {
        val initialized = App.getInstance().isInitialized
        // The banner shows at once if the app is initialized, or in China when ads are enabled;
        // otherwise it stays hidden until initialization ends.
        if (initialized || (App.getInstance().isShowAd && LanguageUtil.getInstance().isInChina)) {
            viewBinding.adViewLl.visibility = View.VISIBLE
            loadBannerAd()
            return
        }

        // 等待初始化完成后再显示广告
        viewBinding.adViewLl.visibility = View.GONE
        // waitForInitialization blocks, so it runs on a separate thread, and the views are touched
        // only through runOnUiThread; if it throws, the banner stays hidden.
        Thread {
            try {
                App.getInstance().waitForInitialization()
                runOnUiThread {
                    viewBinding.adViewLl.visibility = View.VISIBLE
                    loadBannerAd()
                }
            } catch (e: Exception) {
                println("chong-----${e.message}")
            }
        }.start()
    }

    /**
     * 设置广告
     */
    private fun loadBannerAd() {
        try {
            // Clears any earlier banner before a new one is added.
            viewBinding.adViewLl.removeAllViews()
            if (LanguageUtil.getInstance().isInChina) {
                val screenWidthDp = DisplayUtil.getScreenWidthDp(this)
                // The class name is the key that onDestroy later passes to destroyBannerAd, and
                // the callback swaps in the delivered view.
                ChinaAdUtils.showBannerAd(this,screenWidthDp,WatchFaceRecommendBgActivity::class.java.name){
                    viewBinding.adViewLl.removeAllViews()
                    viewBinding.adViewLl.addView(it)
                }
            } else {
                val screenWidthDp = DisplayUtil.getScreenWidthDp(this)
                val adSize =
                    AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, screenWidthDp)
                val abroadBannerUtils = AbroadBannerUtils()
                abroadBannerUtils.addBannerView2(this, viewBinding.adViewLl, adSize)
                lifecycle.removeObserver(abroadBannerUtils)
                // The banner helper is registered as an observer of this activity's lifecycle.
                lifecycle.addObserver(abroadBannerUtils)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the EventBus registration made in initView and destroys the China banner under
        // the same class-name key.
        EventBus.getDefault().unregister(this)
        ChinaAdUtils.destroyBannerAd(WatchFaceRecommendBgActivity::class.java.name)
    }
}
