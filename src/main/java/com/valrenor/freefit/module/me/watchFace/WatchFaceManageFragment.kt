/*
 * Shows the watch faces installed on the bound watch in a three-column grid, lets the user delete
 * one, and shows a banner ad. initView reads the device mode and dial type from Hawk, builds the
 * grid, and then sends the ids stored in Hawk to the presenter. Its results arrive in
 * onGetWatchFaceStoreListSuccess, which refills the shared list. Deletes and pull-to-refresh are
 * sent to the device, which answers through an EventBus event: success removes the id from Hawk
 * and the row at the saved position, while states 0 and 4 reload the list. EventBus registration
 * starts in initView and ends in onDestroy.
 */
package com.valrenor.freefit.module.me.watchFace

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseFragment
import com.valrenor.freefit.databinding.FragmentDialManageBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.admob.AbroadBannerUtils
import com.valrenor.freefit.module.admob.ChinaAdUtils
import com.valrenor.freefit.module.me.watchFace.adapter.WatchFaceManageAdapter
import com.valrenor.freefit.module.me.watchFace.presenter.WatchFaceManagePresenter
import com.valrenor.freefit.module.me.watchFace.presenter.WatchFaceManageView
import com.valrenor.freefit.module.me.watchFace.viewModel.WatchFaceViewModel
import com.valrenor.freefit.module.zwsvibe.adapter.GridSpacingItemDecoration
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.WatchFaceInstalled
import com.valrenor.freefit.utils.DialogUtils
import com.valrenor.freefit.utils.DisplayUtil
import com.valrenor.freefit.utils.LanguageUtil
import com.google.android.gms.ads.AdSize
import com.orhanobut.hawk.Hawk
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * desc: 表盘管理
 */
class WatchFaceManageFragment :
    BaseFragment<WatchFaceManageView, WatchFaceManagePresenter, ViewBinding?>(),
    WatchFaceManageView, BaseQuickAdapter.OnItemClickListener {

    /**
     * Space-separated watch face ids merged from two Hawk keys; spaces become commas before the
     * request.
     */
    private var ids: String = ""
    private lateinit var viewBinding: FragmentDialManageBinding
    /**
     * Resolved lazily by judgeConnectStatus and cached; stays null until a bound address resolves
     * to a FreeFitDevice.
     */
    private var device: FreeFitDevice? = null
    /**
     * Backs the adapter by reference, so it is cleared and refilled in place rather than
     * reassigned.
     */
    private var watchFaceViewModels: ArrayList<WatchFaceViewModel> = arrayListOf()
    private var watchFaceAdapter: WatchFaceManageAdapter? = null
    private var deviceMode: Int = 0
    private var dialTYpe: Int = 0
    /**
     * Index of the watch face whose delete was confirmed, read later by onInstalledDialInfoOver to
     * remove that row; a second confirmed delete before the event arrives overwrites it.
     */
    private var position: Int = 0

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        viewBinding = FragmentDialManageBinding.inflate(inflater, container, false)
        return viewBinding
    }

    override fun createPresenter(): WatchFaceManagePresenter {
        return WatchFaceManagePresenter()
    }

    override fun initView(view: View) {
        EventBus.getDefault().register(this)
        deviceMode = Hawk.get("DEVICE_MODE", 0);
        dialTYpe = Hawk.get("dial_type", 0);
        updateWatchFaceAdapter()
        initData()
        initAd()
    }

    /**
     * The first call builds the layout manager, decoration and adapter, so the decoration is added
     * once; later calls only notify. The spacing of 25 by 20 is scaled by density, e.g. density 3
     * gives 75 px across and 60 px down.
     */
    private fun updateWatchFaceAdapter() {
        if (watchFaceAdapter == null) {
            viewBinding.rvDialKindsContent.layoutManager = GridLayoutManager(context, 3)
            val pxWidth = 25 * resources.displayMetrics.density
            val pxHeight = 20 * resources.displayMetrics.density
            val mItemDecoration =
                GridSpacingItemDecoration(3, pxWidth.toInt(), pxHeight.toInt(), false)
            viewBinding.rvDialKindsContent.addItemDecoration(mItemDecoration)
            watchFaceAdapter = WatchFaceManageAdapter(requireActivity(), watchFaceViewModels)
            viewBinding.rvDialKindsContent.adapter = watchFaceAdapter
            watchFaceAdapter?.setOnItemClickListener(this)
        } else {
            watchFaceAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Only clicks on the delete text view act; any other view id does nothing.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (view?.id) {
            R.id.item_watch_face_delete_tv -> {
                if (judgeConnectStatus()) {
                    showDialog(position)
                }
            }
        }
    }

    /**
     * The connection is checked again on confirm because the link can drop while the dialog is
     * open; the dialog is dismissed either way.
     */
    private fun showDialog(position: Int) {
        DialogUtils.showCenterDialog(
            requireActivity(),
            getString(R.string.privacy_tip_t),
            getString(R.string.watch_face_manage_delete_dialog_content),
            false,
            getString(R.string.cancel),
            getString(R.string.confirm)
        ) { baseDialog, _ ->
            if (judgeConnectStatus()) {
                this.position = position
                // The view model's name, filled from backgroundName, is the value sent to the
                // device for deletion.
                device?.deleteDial(watchFaceViewModels[position].name)
            }
            baseDialog.dismiss()
        }
    }


    fun initData() {
        viewBinding.refreshLayout.setEnableRefresh(true)
        viewBinding.refreshLayout.setOnRefreshListener {
            if (judgeConnectStatus()) {
                device?.getAllDialIds()
            }
            // The spinner is closed after a delay whether or not the device replies; new ids only
            // come back through the EventBus event.
            it.finishRefresh(3000)
        }
        viewBinding.refreshLayout.setEnableLoadMore(false)
        initIds()
    }

    /**
     * Merges the unsupported-delete ids first, then the supported ones. With stored strings "A "
     * and "B C ", ids becomes "A B C ", which is sent as "A,B,C" with key "2-1" for mode 2 and
     * type 1.
     */
    private fun initIds() {
        ids = Hawk.get("not_support_delete_ids", "")
        if (ids.isEmpty()) {
            ids = Hawk.get("is_support_delete_ids", "")
        } else {
            val installedIds = Hawk.get("is_support_delete_ids", "")
            if (installedIds.isNotEmpty()) ids += installedIds
        }
        if (ids.isNotEmpty()) {
            mPresenter.getInstalledWatchFaceList(
                "$deviceMode-$dialTYpe",
                ids.trim().toString().replace(" ", ",")
            )
        } else {
            // With no ids the grid is emptied and refreshed, or built if this is the first call.
            watchFaceViewModels.clear()
            updateWatchFaceAdapter()
        }
    }

    /**
     * On success the whole list is replaced: only backgroundUrl and backgroundName are kept, and
     * every other field gets a default. On a failed status the server message is shown and the old
     * list stays.
     */
    override fun onGetWatchFaceStoreListSuccess(result: BaseResult<List<WatchFaceInstalled>>) {
        finishRefreshOrLoadMore()
        if (result.resultStatus) {
            val resultData = result.resultData
            watchFaceViewModels.clear()
            for (installed in resultData) {
                watchFaceViewModels.add(
                    WatchFaceViewModel(
                        0, installed.backgroundUrl,
                        installed.backgroundName, 0, false,
                        false, "", false, "", 0,
                        "", 0
                    )
                )
            }
            updateWatchFaceAdapter()
        } else {
            showToast(result.errorMessage)
        }
    }

    /**
     * The toast appears only when nothing is shown yet, so a failed reload leaves the current grid
     * untouched.
     */
    override fun onGetWatchFaceStoreListFail(throwable: Throwable) {
        finishRefreshOrLoadMore()
        if (watchFaceViewModels.isEmpty()) {
            showToast(getString(R.string.app_ai_toast_disconnected))
        }
        println("debug------------onGetWatchFaceStoreListFail--message==" + throwable.message)
    }

    override fun requestData() {}

    /**
     * Called on both success and failure so the loading view and the refresh spinner never stay
     * open.
     */
    private fun finishRefreshOrLoadMore() {
        hideLoading()
        if (viewBinding.refreshLayout.isRefreshing) {
            viewBinding.refreshLayout.finishRefresh()
        }
    }

    /**
     * Returns true only when a device was resolved and reports isConnected. A failed lookup or
     * cast is swallowed and leaves device null.
     */
    private fun judgeConnectStatus(): Boolean {
        val address = Hawk.get<String>("DEVICE", "")
        // An empty address and this fixed address both count as no bound device.
        if (!TextUtils.isEmpty(address) && address != "00:00:00:00:00") {
            if (device == null) {
                try {
                    device = FirBluetoothManager.getInstance().getDevice(address) as FreeFitDevice
                } catch (ignored: Exception) {
                }
            }
        } else {
            showToast(getString(R.string.no_bind_device_please_bind))
        }
        if (device != null && device!!.isConnected) {
            return true
        }
        showToast(R.string.device_not_connect)
        return false
    }

    /**
     * State 3 drops the deleted entry locally. States 0 and 4 rebuild the list from Hawk through
     * initIds. All other states are only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInstalledDialInfoOver(result: EventManager.OnInstalledDialInfoOver) {
        println("debug-------------OnInstalledDialInfoOver--" + result.state)
        val state = result.state
        if (state == 3) {//删除成功
            var ids = Hawk.get("is_support_delete_ids", "")
            // Removes the name plus its trailing space, e.g. "A B C " minus "B " leaves "A C ".
            // The not-supported key is left unchanged.
            ids = ids.replace(watchFaceViewModels[position].name + " ", "")
            Hawk.put("is_support_delete_ids", ids)
            watchFaceViewModels.removeAt(position)
            updateWatchFaceAdapter()
        } else if (state == 0 || state == 4) {
            initIds()
        }
    }


    /**
     * When ads are off the container is hidden. When they are on, the banner is reloaded here only
     * in the China branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdState(adState: EventManager.OnAdState) {
        if (!adState.isShowAd) {
            viewBinding.adViewLl.visibility = View.GONE
        } else {
            viewBinding.adViewLl.visibility = View.VISIBLE
            if (LanguageUtil.getInstance().isInChina) {
                loadBannerAd()
            }
        }
    }

    /**
     * If the app is not yet initialized and either ads are off or the user is outside China, the
     * container is hidden while a background thread waits for initialization, then shows it and
     * loads the banner on the UI thread. Exceptions from the wait or from requireActivity are
     * caught and printed. Otherwise the banner loads at once.
     */
    private fun initAd() {
        if (!App.getInstance().isInitialized &&
            (!App.getInstance().isShowAd || !LanguageUtil.getInstance().isInChina)
        ) {
            viewBinding.adViewLl.visibility = View.GONE
            Thread {
                try {
                    App.getInstance().waitForInitialization()
                    requireActivity().runOnUiThread {
                        viewBinding.adViewLl.visibility = View.VISIBLE
                        loadBannerAd()
                    }
                } catch (e: java.lang.Exception) {
                    println("debug-----" + e.message)
                }
            }.start()
        } else {
            viewBinding.adViewLl.visibility = View.VISIBLE
            loadBannerAd()
        }
    }

    /**
     * Clears old banner views first. In China, ChinaAdUtils gets the screen width in dp and a key,
     * and its callback swaps in the returned view. Elsewhere, an anchored adaptive size for the
     * current orientation is used, and the banner helper follows the fragment lifecycle.
     */
    private fun loadBannerAd() {
        try {
            viewBinding.adViewLl.removeAllViews()
            if (LanguageUtil.getInstance().isInChina) {
                val screenWidth = DisplayUtil.getScreenWidthDp(requireActivity())
                // The same class-name key is passed to destroyBannerAd in onDestroy.
                val code = WatchFaceManageFragment::class.java.name
                ChinaAdUtils.showBannerAd(requireActivity(), screenWidth, code) {
                    viewBinding.adViewLl.removeAllViews()
                    viewBinding.adViewLl.addView(it)
                }
            } else {
                val screenWidth = DisplayUtil.getScreenWidthDp(requireActivity())
                val adSize: AdSize =
                    AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                        requireActivity(),
                        screenWidth
                    )
                val bannerUtils = AbroadBannerUtils()
                bannerUtils.addBannerView2(activity, viewBinding.adViewLl, adSize)
                lifecycle.removeObserver(bannerUtils)
                lifecycle.addObserver(bannerUtils)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unregisters from EventBus, so no delete or ad events reach a destroyed view, and releases
     * the China banner by the same key.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        ChinaAdUtils.destroyBannerAd(WatchFaceManageFragment::class.java.name)
    }
}
