/*
 * Shows a grid of custom dial backgrounds fetched through the presenter, and lets the user enable
 * or install the dial file for slot five on the connected watch. initView resolves the saved
 * device and wires the adapter, then starts two asynchronous loads: the WATCH files on the device
 * and the watch info list. setWatchFile needs both; when either is empty it requests it again, and
 * the number counter lets getWatchFileList replay the slot-five enable once files arrive. Becoming
 * visible registers the fragment on EventBus and asks the device for firmware info; a later
 * OnDialInfoOver event triggers the dial-list request. currentWatchName is written by the watch
 * callbacks and read by the adapter to decide whether the edit button shows.
 */
package com.valrenor.freefit.module.me.view.jl

import android.util.Log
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
import com.valrenor.bluetoothlib.core.BluetoothLEDevice
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseFragment
import com.valrenor.freefit.bean.DialCustomBean
import com.valrenor.freefit.databinding.FragmentJldialCustomBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.device.jl.bean.WatchInfo
import com.valrenor.freefit.device.jl.watch.WatchManager
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.me.view.presenter.DialCustomPresenter
import com.valrenor.freefit.module.me.view.presenter.DialCustomView
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.DeviceImageUrl
import com.valrenor.freefit.net.bean.response.DialCustomList
import com.jieli.jl_bt_ota.util.FileUtil
import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener
import com.jieli.jl_fatfs.model.FatFile
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback
import com.jieli.jl_rcsp.model.base.BaseError
import com.jieli.jl_rcsp.util.JL_Log
import com.orhanobut.hawk.Hawk
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class JlDialCustomFragment : BaseFragment<DialCustomView, DialCustomPresenter, ViewBinding>(),
    JiWatchSendUtil.TestSendOk, DialCustomView {

    /**
     * Assigned in getViewBinding; because it is lateinit, reading it before inflation throws.
     */
    private lateinit var viewBinding: FragmentJldialCustomBinding
    internal var adapter: WatchAdapter? = null
    internal val TAG = "JlDialCustomFragment"
    internal var mWatchManager: WatchManager = WatchManager.getInstance()
    /**
     * Backing list handed to the adapter; it holds every dial from the response, though only its
     * first item is put on screen.
     */
    private val list = ArrayList<DialCustomBean>()
    /**
     * Paths of device files whose names start with "WATCH" or "watch", cleared on each reload;
     * setWatchFile looks up "/WATCH<n>" here.
     */
    private val listWatchFileList = ArrayList<String>()
    private var device: FreeFitDevice? = null

    /**
     * Replaced as a whole on each successful listing; both the edit button and setWatchFile need
     * index 5, so fewer than six entries block them.
     */
    private var watchInfoList : List<WatchInfo> = ArrayList()
    /**
     * Nothing shown changes pageNo, so every successful response clears list before adding.
     */
    private var pageNo: Int = 1
    private var pageSize: Int = 6
    private var totalNum: Int = 0
    /**
     * Decimal string of the event's dial type, joined with deviceMode into the query key; for
     * example, mode 0 and type 3 give "0-3".
     */
    private var dialTYpe = ""

    /**
     * Name of the face active on the device; the value "WATCH5" makes the adapter show the edit
     * button.
     */
    internal var currentWatchName: String? = ""

    override fun getViewBinding(
            inflater: LayoutInflater,
            container: ViewGroup?
    ): ViewBinding? {
        viewBinding = FragmentJldialCustomBinding.inflate(inflater, container, false)
        return viewBinding
    }

    override fun createPresenter(): DialCustomPresenter {
        return DialCustomPresenter()
    }
    override fun initView(view: View?) {

        try {
            // If the lookup returns null or a device of another class, the cast throws and is
            // caught, so device stays null and the activity is closed below.
            val pairedDevice = Hawk.get<String>("DEVICE")
            val freeFitDevice: BluetoothLEDevice? =
                    FirBluetoothManager.getInstance().getDevice(pairedDevice)
            device = freeFitDevice as FreeFitDevice
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        if (device != null && device!!.isConnected) {
            // Falls back to 0 when no mode was saved; it prefixes the dial-list query key.
            deviceMode = Hawk.get<Int>("DEVICE_MODE", 0)
            adapter = WatchAdapter(list)
            viewBinding.rvDialCustomContent.layoutManager = GridLayoutManager(context, 3)
            viewBinding.rvDialCustomContent.adapter = adapter
            // BaseQuickAdapter only reports clicks on child ids that convert registered with
            // addOnClickListener.
            adapter?.setOnItemChildClickListener { adapter, view, position ->
                when (view?.id) {
                    R.id.tv_item_watch_btn -> {
                        // An empty path means only an existing /WATCH5 can be enabled; if it is
                        // absent, the dialNotExistence toast is shown.
                        setWatchFile("",5)
                    }
                    R.id.tv_item_watch_edit -> {
                        println("zwzn---------info==" + watchInfoList.size)
                        // Index 5 is read, so the list needs at least six entries; otherwise the
                        // tap does nothing.
                        if(watchInfoList.size > 5){
                            val info = watchInfoList.get(5)
                            CustomWatchBgActivity.newInstance(requireActivity(), info,5,dialTYpe)
                        }
                    }
                }
            }
        } else {
            activity?.finish()
            return
        }
        getWatchFileList()
        getCurrentWatchInfo()
    }

    private var deviceMode = 0
    private fun getWatchFileList() {
        listWatchFileList.clear()
        mWatchManager.listWatchList(object : OnWatchOpCallback<ArrayList<FatFile>> {
            override fun onSuccess(lists: ArrayList<FatFile>) {
                val list: ArrayList<FatFile> = mWatchManager.getWatchList(lists)
                for (fatFile in list) {
                    // The prefix check matches only all-upper or all-lower case, so a name like
                    // "Watch1" is skipped.
                    if (fatFile.getName().startsWith("WATCH") || fatFile.name.startsWith("watch")) {
                      listWatchFileList.add(fatFile.getPath());
                    }
                }
                // number > 0 means an earlier setWatchFile found no files and asked for this
                // reload; the slot-five enable is replayed once, with an empty path, only if files
                // were found this time.
                if(number > 0 && listWatchFileList.size != 0){
                    number = 0
                    setWatchFile("",5)
                }
            }

            override fun onFailed(baseError: BaseError?) {
                Log.e(TAG, "  listWatchFileList: ${baseError}")
            }
        })
    }

    private fun getCurrentWatchInfo() {
        // The current face is queried only after the info list loads successfully, so a failed
        // listing leaves currentWatchName unchanged.
        mWatchManager.listWatchFileList(object : OnWatchOpCallback<ArrayList<WatchInfo>> {
            override fun onSuccess(lists: ArrayList<WatchInfo>) {
                watchInfoList = lists
                mWatchManager.getCurrentWatchInfo(object : OnWatchOpCallback<FatFile> {
                    override fun onSuccess(fatFile: FatFile?) {
                        // The adapter is not refreshed here; the new name shows on the next bind.
                        currentWatchName = fatFile?.getName()
                    }

                    override fun onFailed(baseError: BaseError) {
                        Log.e(TAG, "  listWatchFileList: ${baseError}")
                    }
                })
            }

            override fun onFailed(baseError: BaseError) {
                println("zwzn-----error==" + baseError)
            }
        })
    }

    // The hosts' ViewPager2 never calls setUserVisibleHint; it resumes only the page on screen.
    override fun onResume() {
        super.onResume()
        setUserVisibleHint(true)
    }

    override fun onPause() {
        super.onPause()
        setUserVisibleHint(false)
    }

    /**
     * Incremented by setWatchFile when the file list is empty, and reset to 0 by getWatchFileList
     * when it replays.
     */
    var number = 0

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialInfoOver(onDialInfoOver: EventManager.OnDialInfoOver) {
        // Events can arrive before a presenter exists, so one is created and attached on demand.
        if (mPresenter == null) {
            mPresenter = createPresenter()
            mPresenter.attachView(this)
        }
        dialTYpe = onDialInfoOver.dialTYpe.toString(10)
        Log.e(TAG, "  onDialInfoOver----dialTYpe: $dialTYpe")
        // Each event requests page pageNo with pageSize 6 under the "<deviceMode>-<dialTYpe>" key.
        mPresenter.getDialCentreList("$deviceMode-$dialTYpe", pageNo, pageSize)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialType(onDialOver: EventManager.OnDialSyncOver) {
        hideLoading()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // The guard matters because EventBus throws if a subscriber registers twice;
            // registration happens before the connection check, so events still arrive while
            // disconnected.
            if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
            if (!judgeConnectStatus(true)) return
            // Asked for only when connected; otherwise the toast from judgeConnectStatus is shown
            // instead.
            device?.getFirmInfo()
        } else {
            EventBus.getDefault().unregister(this)
        }
    }

  private fun judgeConnectStatus(isShowToast: Boolean): Boolean {
        val connected = device != null && device!!.isConnected
        if (isShowToast && !connected) {
            showToast(R.string.device_not_connect)
        }
        return connected
    }

    fun setWatchFile(filePath: String, selectIndex: Int) {
        // Both device lists must be loaded first; six info entries cover slot index 5.
        if (watchInfoList.size >= 6 && listWatchFileList.size != 0) {
            // The index maps straight to the path, for example 5 to "/WATCH5"; values above 6 do
            // nothing.
            if (selectIndex <= 6) {
                val path = "/WATCH$selectIndex"
                // If the file is already on the device, it is only enabled. Otherwise filePath is
                // uploaded first and enabled once that finishes; with no filePath the missing face
                // is reported instead.
                if (listWatchFileList.contains(path)) {
                    hideLoading()
                    //已有表盘文件，不需要添加
                    mWatchManager.enableCurrentWatchAndRefreshList(
                            path,
                            object : OnWatchOpCallback<FatFile> {
                                override fun onSuccess(fatFile: FatFile) {
                                  currentWatchName = fatFile.name
                                  JL_Log.w(TAG, "enableCurrentWatch2  onSuccess = ${fatFile.getPath()}")
                                  adapter?.notifyDataSetChanged()
                                }

                                override fun onFailed(error: BaseError) {
                                }
                            })
                } else if (filePath.isEmpty()) {
                    showToast(R.string.dialNotExistence)
                } else {
                    //添加表盘文件到设备
                    mWatchManager.addFatFile(filePath, false,
                            object : OnFatFileProgressListener {
                                override fun onStart(filePath: String) {}

                                override fun onStop(state: Int) {
                                    // The local file is deleted whatever the stop state is, once
                                    // the transfer ends.
                                    FileUtil.deleteFile(File(filePath))
                                    hideLoading()
                                    // State 0 enables the uploaded face and refreshes the grid;
                                    // state 2 closes the host activity; state 1 or any other value
                                    // only dismisses loading.
                                    when (state) {
                                        0 -> mWatchManager.enableCurrentWatchAndRefreshList(
                                                path,
                                                object : OnWatchOpCallback<FatFile> {
                                                    override fun onSuccess(fatFile: FatFile) {
                                                      currentWatchName = fatFile.name
                                                      adapter?.notifyDataSetChanged()
                                                    }

                                                    override fun onFailed(error: BaseError) {
                                                    }
                                                })
                                        1 -> {
                                        }
                                        2 -> requireActivity().finish()
                                    }
                                }

                                override fun onProgress(progress: Float) {}
                            })
                }
            }
        } else {
            // Only the missing data is reloaded; the request itself is not kept, except that
            // number makes getWatchFileList replay slot five with an empty path.
            if (watchInfoList.size < 6) {
                getCurrentWatchInfo()
            }
            if (listWatchFileList.size == 0) {
                ++number
                getWatchFileList()
            }
        }
    }

    /**
     * Both send callbacks only dismiss the loading indicator.
     */
    override fun onSendOk() {
        hideLoading()
    }

    override fun onFail() {
        hideLoading()
    }

    /**
     * With pageNo at 1, list is rebuilt from this response; if backGroundList is null or empty,
     * the adapter keeps its old data even though list was cleared.
     */
    override fun onGetDialCentreListSuccess(dialCenterList: DialCustomList) {
        hideLoading()
        totalNum = dialCenterList.totalNum
        if(pageNo == 1){
            list.clear()
        }
        if (dialCenterList.backGroundList != null && dialCenterList.backGroundList.isNotEmpty()) {
            for (bean in dialCenterList.backGroundList) {
             list.add(DialCustomBean(bean, false))
            }
            var firstItemList : ArrayList<DialCustomBean> = ArrayList<DialCustomBean>()
            // list has at least one item here because backGroundList was non-empty; setNewData
            // swaps the adapter's data for this single-item list.
            firstItemList.add(list.get(0))
            adapter?.setNewData(firstItemList)
            adapter?.notifyDataSetChanged()
        }
        println("zwzn-------list.size==" + list.size+"--$totalNum")
    }

    override fun onGetDialCentreListFail(throwable: Throwable) {
    }

    override fun onGetWatchFaceThumbnailSuccess(dialCenterList: BaseResult<DeviceImageUrl>) {
    }

    override fun onGetWatchFaceThumbnailFail(throwable: Throwable) {
    }

    override fun requestData() {

    }

    /**
     * Inner so that convert can read the fragment's currentWatchName.
     */
    inner class WatchAdapter constructor(data: MutableList<DialCustomBean>)
        : BaseQuickAdapter<DialCustomBean, BaseViewHolder>(R.layout.item_watch, data) {
        override fun convert(helper: BaseViewHolder, item: DialCustomBean) {
            val imageView = helper.getView<ImageView>(R.id.iv_item_watch_img)
            // Loading through the application context ties the image request to the app's
            // lifecycle rather than this fragment's.
            Glide.with(App.getInstance()).load(item.po.url).into(imageView)
            helper.addOnClickListener(R.id.tv_item_watch_edit)
            helper.addOnClickListener(R.id.tv_item_watch_btn)
            // Kotlin's equals on a nullable String returns false for null, so the edit button
            // shows only when the active face is exactly "WATCH5", the slot setWatchFile enables.
            if(currentWatchName.equals("WATCH5")){
              helper.getView<TextView>(R.id.tv_item_watch_edit).visibility = View.VISIBLE
            }else{
              helper.getView<TextView>(R.id.tv_item_watch_edit).visibility = View.GONE
            }
        }
    }
}
