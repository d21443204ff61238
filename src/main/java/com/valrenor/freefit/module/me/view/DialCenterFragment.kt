/*
 * Lists downloadable watch faces for the connected device in a three-column grid, lets the user
 * pick one and installs it on the watch. On start the device is asked for its dial info, and the
 * OnDialInfoOver event supplies dialTYpe, which together with the saved device mode forms the key
 * the presenter uses to fetch pages. Results come back through onGetDialCentreListSuccess or
 * onGetDialCentreListFail. Install runs a chain of guards and, for some dials, a rewarded ad
 * first, then downloads the file to savePath and passes it to device.setDial. Transfer events, a
 * download error and a five-minute timeout all post to handler, which closes the loading dialog
 * with a toast.
 */
package com.valrenor.freefit.module.me.view

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.bluetoothlib.core.FirNewDeviceConstant
import com.valrenor.bluetoothlib.util.SPUtils
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseFragment
import com.valrenor.freefit.bean.DialCenterBean
import com.valrenor.freefit.databinding.FragmentDialCenterBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.me.view.presenter.DialCenterPresenter
import com.valrenor.freefit.module.me.view.presenter.DialCenterView
import com.valrenor.freefit.module.me.view.util.AdUtil
import com.valrenor.freefit.net.bean.response.DialCentreList
import com.valrenor.freefit.utils.AppUtils
import com.valrenor.freefit.module.admob.ChinaAdUtils
import com.valrenor.freefit.utils.FileUtil
import com.valrenor.freefit.utils.LanguageUtil
import com.valrenor.freefit.utils.ToastUtils
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadLargeFileListener
import com.liulishuo.filedownloader.FileDownloader
import com.orhanobut.hawk.Hawk
import com.scwang.smart.refresh.layout.api.RefreshLayout

import java.io.File

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DialCenterFragment : BaseFragment<DialCenterView, DialCenterPresenter, ViewBinding>(), DialCenterView {

    /**
     * Built in initAdapter, which must run before initData attaches it and before any list result
     * arrives; lateinit access throws otherwise.
     */
    private lateinit var formalAdapter: BaseQuickAdapter<DialCenterBean, BaseViewHolder>
    /**
     * Assigned in initView; judgeConnectStatus and every send read it, so none of them may run
     * before initView succeeds.
     */
    private lateinit var device: FreeFitDevice
    /**
     * Stays 0 until OnDialInfoOver delivers a value; a refresh while it is 0 asks the device again
     * instead of the server.
     */
    private var dialTYpe = 0
    /**
     * Pages accumulate here and are cleared only when a page-1 result arrives; the adapter is
     * handed this same list.
     */
    private var list: MutableList<DialCenterBean> = arrayListOf()
    /**
     * Holds the selected item's po.dialFile, which downLoadFirmZip uses as the download URL.
     */
    private var selectedDialName: String = ""
    /**
     * Total count reported by the server; load-more requests a page only while this exceeds
     * list.size.
     */
    private var totalNum = 0
    /**
     * 1-based page index, reset to 1 by refresh and setType.
     */
    private var pageNo = 1
    private var pageSize = 30
    private var deviceMode = 0
    private var type = 0
    /**
     * Copied from the selected dial; decides both the button label and whether install goes
     * through a rewarded ad.
     */
    private var isViewAd = false
    private var savePath = "/sdcard/SMdownload/"
    /**
     * Set by downLoadFirmZip and read again by onDialType(OnDialType) to send the same file to the
     * device.
     */
    private var saveFileName = "/sdcard/SMdownload/dial"
    private var viewBinding: FragmentDialCenterBinding? = null

    companion object {

        @JvmStatic
        fun newInstance(): DialCenterFragment = DialCenterFragment()

    }

    /**
     * Messages are ignored once the activity is gone or finishing. Code 0 reports failure
     * (download error, failed transfer events, the delayed timeout), 1 reports success, 2
     * refreshes the install button.
     */
    var handler: Handler = Handler { msg ->
        if (activity != null && !requireActivity().isFinishing) {
            when (msg.what) {
                0 -> {
                    hideLoading()
                    showToast(getString(R.string.transmission_fail))
                }
                1 -> {
                    hideLoading()
                    showToast(getString(R.string.transmission_success))
                }
                2 -> {
                    updateButtonText()
                }
            }
        }
        // Returning false lets Handler's own handleMessage run as well.
        return@Handler false
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Kept in viewBinding so the other methods reach the typed views.
        viewBinding = FragmentDialCenterBinding.inflate(inflater, container, false)
        return viewBinding!!
    }

    override fun createPresenter(): DialCenterPresenter {
        return DialCenterPresenter()
    }

    override fun requestData() {

    }

    override fun initView(rootView: View) {
        try {
            // Without this directory no dial can be saved, so the screen closes.
            savePath = FileUtil.createFilePath(context, "watch/zk")
        } catch (e: Exception) {
            ToastUtils.showToast(getString(R.string.dial_create_file_failed))
            requireActivity().finish()
            return
        }

        try {
            // A result that is null or of another type makes the cast throw, which the catch below
            // reports as no bound device.
            device = FirBluetoothManager.getInstance().getDevice(Hawk.get<String>("DEVICE")) as FreeFitDevice
            if (judgeConnectStatus(true)) {
                if (isAdded) {
                    // onDialInfoOver later requests the first page using the dial type it carries.
                    device.getDialInfo()
                }
            } else {
                requireActivity().finish()
                return
            }
        } catch (e: Exception) {
            showToast(getString(R.string.no_bind_device_please_bind))
            requireActivity().finish()
            return
        }
        // Read before initData so the list key can be built.
        deviceMode = Hawk.get("DEVICE_MODE", 0)
        initAdapter()
        initData()
        initClick()
    }

    fun initAdapter() {
        formalAdapter = object : BaseQuickAdapter<DialCenterBean, BaseViewHolder>(R.layout.item_dial_center) {
            override fun convert(helper: BaseViewHolder, item: DialCenterBean) {
                // Each row shows its selection flag, the background name and the preview image;
                // the Glide load is skipped when the fragment has no context.
                helper.getView<ImageView>(R.id.btnSelectStatus)?.isSelected = item.isSelected
                helper.getView<TextView>(R.id.tvDialName)?.text = item.po.backgroundName
                val view = helper.getView<ImageView>(R.id.ivDialCenter)
                this@DialCenterFragment.context?.let {
                    if (view != null) {
                        Glide.with(it).load(item.po.url).into(view)
                    }
                }
            }
        }.apply {
            // Single selection: every item's flag is cleared, the tapped one is marked, and its
            // file and ad flag become the install target.
            setOnItemClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as DialCenterBean
                for (data in adapter.data) {
                    (data as DialCenterBean).isSelected = false
                }
                item.isSelected = true
                selectedDialName = item.po.dialFile
                isViewAd = item.po.viewAd
                updateButtonText()

                // A full redraw is needed because the previously selected row can sit anywhere in
                // the list.
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun updateButtonText() {
        // True when the dial wants an ad, App is initialized, and either the user is in China or a
        // rewarded ad is already loaded. For example, outside China with isViewAd true but
        // AdUtil.rewardedAd null, the plain install label shows.
        if (isViewAd && App.getInstance().isInitialized && (AdUtil.rewardedAd != null && !LanguageUtil.getInstance().isInChina() || LanguageUtil.getInstance().isInChina())) {
            viewBinding!!.adNote.visibility = View.VISIBLE
            viewBinding!!.tvDialCenterSave.text = getString(R.string.ad_install)

        } else {
            viewBinding!!.adNote.visibility = View.GONE
            viewBinding!!.tvDialCenterSave.text = getString(R.string.install)
        }
    }

    fun initData() {
        // Three columns per row.
        viewBinding!!.rvDialKindsContent.layoutManager = GridLayoutManager(context, 3)
        viewBinding!!.rvDialKindsContent.adapter = formalAdapter
        viewBinding!!.refreshLayout.setEnableRefresh(true) //启用刷新
        // Refresh requests page 1 from the server, or asks the device again while dialTYpe is
        // still 0. finishRefresh(6000) closes the spinner after 6 s at most; the list callbacks
        // close it earlier.
        viewBinding!!.refreshLayout.setOnRefreshListener { refreshLayout: RefreshLayout ->
            if (judgeConnectStatus(true)) {
                showLoading(getString(R.string.sync_data_wait_a_moment))
                if (dialTYpe == 0) {
                    device.getDialInfo()
                } else {
                    pageNo = 1
                    // Key is mode and dial type joined by a dash, e.g. deviceMode 3 and dialTYpe 2
                    // give "3-2".
                    mPresenter.getDialCentreList(requireActivity(), deviceMode.toString() + "-" + dialTYpe, pageNo, pageSize, type)
                }
                refreshLayout.finishRefresh(6000)
            } else {
                requireActivity().finish()
            }
        }
        viewBinding!!.refreshLayout.setEnableLoadMore(true) //启用加载
        // Example: totalNum 45 with 30 loaded requests page 2; with totalNum 30 and 30 loaded, the
        // spinner closes at once.
        viewBinding!!.refreshLayout.setOnLoadMoreListener { refreshLayout: RefreshLayout ->
            pageNo++
            if (totalNum > list.size) {
                showLoading(getString(R.string.sync_data_wait_a_moment))
                mPresenter.getDialCentreList(requireActivity(), deviceMode.toString() + "-" + dialTYpe, pageNo, pageSize, type)
                refreshLayout.finishLoadMore(6000)
            } else {
                refreshLayout.finishLoadMore()
            }
        }
    }

    fun initClick() {
        viewBinding!!.tvDialCenterSave.setOnClickListener { view: View? ->
            if (SPUtils.getBattery() < 20) {
                ToastUtils.showToast(getString(R.string.low_battery_toast))
                return@setOnClickListener
            }
            if (!AppUtils.checked(requireActivity())) {
                return@setOnClickListener
            }
            if (SPUtils.getOnAlipayPage()) {
                ToastUtils.showToast(getString(R.string.not_allowed_alipay))
                return@setOnClickListener
            }
            if (SPUtils.getAutoSyncData()) {
                showToast(getString(R.string.sync_data_toast))
                return@setOnClickListener
            }

            if (judgeConnectStatus(true)) {
                // Same condition as updateButtonText, so the action matches the label the user
                // saw.
                if (isViewAd && App.getInstance().isInitialized && (AdUtil.rewardedAd != null && !LanguageUtil.getInstance().isInChina() || LanguageUtil.getInstance().isInChina())) {
                    showRewardedAd()
                } else {
                    downLoadFirmZip(selectedDialName)
                }
            } else {
                requireActivity().finish()
            }
        }
    }

    private fun showRewardedAd() {
        // In China the download starts whatever isSuccess reports; elsewhere it starts when
        // AdUtil's callback fires.
        if (LanguageUtil.getInstance().isInChina()) {
            ChinaAdUtils.showRewardedAd(requireActivity(), object : ChinaAdUtils.RewardedCallBack {
                override fun callBack(isSuccess: Boolean) {
                    downLoadFirmZip(selectedDialName)
                }
            })
        } else {
            AdUtil.showRewardedAd(requireActivity(), object : AdUtil.CallBack {
                override fun callBack() {
                    downLoadFirmZip(selectedDialName)
                }
            })
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Events reach this fragment only while it is marked visible to the user.
        if (isVisibleToUser) {
            EventBus.getDefault().register(this)
        } else {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The visibility hint may already have unregistered, hence the check.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialType(onDialType: EventManager.OnDialType) {
        if (!judgeConnectStatus(true)) {
            return
        }
        if (saveFileName.isEmpty()) {
            showToast(getString(R.string.dialNotExistence))
            return
        }
        // Only devices whose stored mode equals DEVICE_FIR_MODE are sent the downloaded file;
        // other modes ignore this event.
        val mode = Hawk.get("DEVICE_MODE", 0)
        if (mode != null && mode == FirNewDeviceConstant.DEVICE_FIR_MODE) {
            device.startSendDialData(saveFileName, null, 0, 0)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialType(onDialOver: EventManager.OnDialSyncOverzk) {
        // Removing pending code 0 cancels the download timeout so a late failure toast cannot
        // follow the success toast.
        handler.removeMessages(0)
        handler.sendEmptyMessage(1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialType(onDialOver: EventManager.OnDialSyncFailedzk) {
        // Replaces the pending timeout with an immediate failure message.
        handler.removeMessages(0)
        handler.sendEmptyMessage(0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialInfoOver(onDialInfoOver: EventManager.OnDialInfoOver) {
        // Ensures a presenter exists and is attached, so the request below has a view to report
        // to.
        if (mPresenter == null)
            mPresenter = createPresenter()
        if (mPresenter != null)
            mPresenter.attachView(this@DialCenterFragment)
        dialTYpe = onDialInfoOver.dialTYpe
        // Uses the current pageNo and type, so a type set earlier with setType applies to this
        // first request.
        if (isAdded)
            mPresenter.getDialCentreList(requireActivity(), deviceMode.toString() + "-" + dialTYpe, pageNo, pageSize, type)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialType(onDialInfo: EventManager.OnDialInfoState) {
        // Any non-zero state is treated as failure; the pending code 0 is removed first, so only
        // one failure toast appears.
        if (onDialInfo.state != 0) {
            hideLoading()
            handler.removeMessages(0)
            handler.sendEmptyMessage(0)
        }
    }


    private fun judgeConnectStatus(isShowToast: Boolean): Boolean {
        // Callers either return or finish the activity when this is false.
        if (!device.isConnected) {
            if (isShowToast) {
                showToast(R.string.device_not_connect)
            }
            return false
        }
        return true
    }

    override fun onGetDialCentreListSuccess(dialCenterList: DialCentreList) {
        // Whichever spinner is running is closed before the data is applied.
        if (viewBinding!!.refreshLayout.isRefreshing) viewBinding!!.refreshLayout.finishRefresh()
        if (viewBinding!!.refreshLayout.isLoading) viewBinding!!.refreshLayout.finishLoadMore()
        hideLoading()
        try {
            totalNum = dialCenterList.num
            if (pageNo == 1) {
                list.clear()
            }
            // An empty later page leaves the list, selection and button state unchanged; an empty
            // page 1 shows the emptied list and disables install.
            if (dialCenterList.backgroundTypeList.isNotEmpty() || pageNo == 1) {
                for (ground in dialCenterList.backgroundTypeList) {
                    list.add(DialCenterBean(ground, false))
                }
                formalAdapter.setNewData(list)
                if (list.size > 0) {
                    if (pageNo == 1) {
                        // Page 1 auto-selects its first dial so install works without a tap; later
                        // pages keep the user's selection.
                        list[0].isSelected = true
                        selectedDialName = list[0].po.dialFile
                        isViewAd = list[0].po.viewAd
                        updateButtonText()
                    }
                    // Install stays enabled while at least one dial is listed.
                    viewBinding!!.tvDialCenterSave.isEnabled = true
                } else {
                    viewBinding!!.tvDialCenterSave.isEnabled = false
                }
                formalAdapter.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            // Errors while applying a page are only logged.
            e.printStackTrace()
        }
    }

    override fun onGetDialCentreListFail(throwable: Throwable) {
        // Only the spinners and loading dialog are closed; the list stays as it was.
        if (viewBinding!!.refreshLayout.isRefreshing) viewBinding!!.refreshLayout.finishRefresh()
        if (viewBinding!!.refreshLayout.isLoading) viewBinding!!.refreshLayout.finishLoadMore()
        hideLoading()
    }


    private fun downLoadFirmZip(dialUrl: String) {
        showLoading(getString(R.string.sync_data_wait_a_moment))
        // Any earlier timer is removed before a new five-minute (300000 ms) failure timeout is
        // armed for the whole download and transfer.
        handler.removeMessages(0)
        handler.sendEmptyMessageDelayed(0, 300000)
        FileDownloader.setup(context)
        // The last path segment names the file, e.g. "dials/face_01.bin" gives savePath +
        // "/face_01.bin".
        val split = dialUrl.split("/").toTypedArray()
        saveFileName = savePath + "/" + split[split.size - 1]
        // Any earlier copy is deleted so the download writes a fresh file.
        if (File(saveFileName).exists()) {
            com.jieli.jl_bt_ota.util.FileUtil.deleteFile(File(saveFileName))
        }
        FileDownloader.getImpl()
            .create(dialUrl).setPath(saveFileName)
            .setListener(object : FileDownloadLargeFileListener() {
                override fun pending(task: BaseDownloadTask, soFarBytes: Long, totalBytes: Long) {}
                override fun progress(task: BaseDownloadTask, soFarBytes: Long, totalBytes: Long) {}
                // The timeout stays armed after this call until a sync-over or sync-failed event
                // removes it.
                override fun completed(task: BaseDownloadTask) {
                    device.setDial(saveFileName)
                }

                override fun paused(task: BaseDownloadTask, soFarBytes: Long, totalBytes: Long) {}
                // A failed download is reported as a failure at once, in place of the pending
                // timeout.
                override fun error(task: BaseDownloadTask, e: Throwable) {
                    handler.removeMessages(0)
                    handler.sendEmptyMessage(0)
                }

                override fun warn(task: BaseDownloadTask) {}
            }).start()
    }

    /**
     * Sets the server-side filter and restarts at page 1 without requesting; the next refresh or
     * dial info event uses it.
     */
    fun setType(type: Int) {
        this.type = type
        pageNo = 1
    }
}
