/*
 * Lists the phone's local music, lets the user filter and select songs, and sends the selected
 * songs to the connected watch's storage one after another. initView loads the songs into
 * mContactModels and copies them into mShowModels, which the adapter displays. The search box
 * rebuilds mShowModels from mContactModels, and selection flags live on the Music objects that
 * both lists share. The batch-sync button runs its guard checks, then addToDownloadList builds a
 * chain of transfer tasks in which each AutoLastListener starts the next task when its own task
 * finishes. The progress dialog, task and thisTask are shared between that chain and
 * cancelTransfer, which both the dialog button and onDestroyView call.
 */
package com.valrenor.freefit.module.me.syncmusic

import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.bluetoothlib.util.SPUtils
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseFragment
import com.valrenor.freefit.databinding.FragmentLocalMusicBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.device.jl.watch.WatchManager
import com.valrenor.freefit.module.me.syncphone.PinnedHeaderDecoration
import com.valrenor.freefit.phone.PhoneHelper
import com.valrenor.freefit.utils.AppUtils
import com.valrenor.freefit.utils.ButtonUtils
import com.valrenor.freefit.utils.ToastUtils
import com.valrenor.freefit.widget.SideIndexBar
import com.valrenor.freefit.widget.dialog.ProgressDialog
import com.jieli.jl_filebrowse.FileBrowseManager
import com.jieli.jl_filebrowse.util.DeviceChoseUtil
import com.jieli.jl_rcsp.impl.RcspOpImpl
import com.jieli.jl_rcsp.task.ITask
import com.jieli.jl_rcsp.task.TaskListener
import com.jieli.jl_rcsp.task.TransferTask
import com.jieli.jl_rcsp.task.UriTransferTask
import com.liulishuo.filedownloader.FileDownloader
import com.nanchen.wavesidebar.Trans2PinYinUtil
import com.orhanobut.hawk.Hawk
import java.nio.charset.StandardCharsets
import java.util.Objects

class LocalMusicFragment: BaseFragment<SyncMusicView, SyncMusicPresenter,ViewBinding>() {
    /**
     * Assigned in getViewBinding, so reading it before the view is created throws.
     */
    private lateinit var viewBinding: FragmentLocalMusicBinding
    private var mAdapter:MusicAdapter? = null
    /**
     * Holds the full song list, loaded once in initView; mShowModels is the filtered subset the
     * adapter holds by reference, so every change to it must be followed by a notify call.
     */
    private val mContactModels: MutableList<Music> = java.util.ArrayList()
    private val mShowModels: MutableList<Music> = java.util.ArrayList()

    private var dialog: ProgressDialog? = null
    private var device: FreeFitDevice? = null

    /**
     * task is the head of the transfer chain and thisTask is the chained task most recently
     * started from onFinish; cancelTransfer cancels both.
     */
    private var task: ITask? = null
    private var thisTask: ITask? = null

    override fun createPresenter(): SyncMusicPresenter {
        return SyncMusicPresenter()
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) : ViewBinding{
        viewBinding = FragmentLocalMusicBinding.inflate(inflater,container,false)
        return viewBinding
    }

    /**
     * The dialog is nulled before cancelling, so a progress callback that still arrives finds no
     * dialog and cancels the task that would follow its own.
     */
    override fun onDestroyView() {
        dialog?.dismiss()
        dialog=null
        super.onDestroyView()
        cancelTransfer()
    }

    override fun initView(view: View) {
        val deviceAddress = Hawk.get("DEVICE", "")
        if (!deviceAddress.isNullOrEmpty()) {
            try {
                // The saved address is looked up in FirBluetoothManager; a failed lookup or cast
                // is only printed and device stays null, which the sync button then reports as not
                // connected.
                device = FirBluetoothManager.getInstance().getDevice(deviceAddress) as FreeFitDevice
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        bindView()
        val localMusicLoader =
            JL_LocalMusicLoader(requireActivity().contentResolver)
        val allData = localMusicLoader.loadAll()
        // With no songs, the list area is hidden and the empty-state view shown; the two lists are
        // still filled, with nothing.
        if (allData.size == 0 && allData.size == 0){
            viewBinding.noMusic.visibility = View.VISIBLE
            viewBinding.clMusic.visibility = View.GONE
        }
        mContactModels.addAll(allData)
        mShowModels.addAll(mContactModels)
    }

    private fun bindView(){
        mAdapter = MusicAdapter(R.layout.layaout_item_music, mShowModels)
        viewBinding.rvPhone.layoutManager = LinearLayoutManager(requireActivity())
        val pinnedHeaderDecoration = PinnedHeaderDecoration()
        // Headers of view type 1 are pinned whatever the parent or position.
        pinnedHeaderDecoration.registerTypePinnedHeader(1) { parent, adapterPosition -> true }
        viewBinding.rvPhone.addItemDecoration(pinnedHeaderDecoration)
        viewBinding.rvPhone.adapter = mAdapter
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            // item 点击事件处理
            val data = adapter.getItem(position) as Music
            data.isSelected = !data.isSelected
            adapter.notifyDataSetChanged()
        }
        viewBinding.waveSideBarView.setOnSelectIndexItemListener(selectIndexListener)
        viewBinding.waveSideBarView.setMaxOffset(0)
        viewBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                mShowModels.clear()
                for (model in mContactModels) {
                    //将每个item的拼音和标题与edittext的内容进行匹配
                    val pinYin =
                        Trans2PinYinUtil.trans2PinYin(model.getTitle())
                    // Case-sensitive substring match on either the pinyin form or the raw title;
                    // an empty query matches every song and restores the full list.
                    if (pinYin.contains(editable.toString()) || model.getTitle()
                            .contains(editable.toString())
                    ) {
                        mShowModels.add(model)
                    }
                }
                mAdapter?.notifyDataSetChanged()
            }
        })


        viewBinding.tvBatchSync.setOnClickListener {
            if (ButtonUtils.isFastDoubleClick(R.id.tvBatchSync)) {
                return@setOnClickListener
            }
            // Guards run in this order: connection, at least one selected song, battery,
            // AppUtils.checked, not on the Alipay page; each stops with its own message, and
            // toNextMode runs only when all pass.
            if (device == null || device == null || !device!!.isConnected()) {
                showToast(getString(R.string.device_not_connect))
                return@setOnClickListener
            }
            val datas: List<Music>? = mAdapter?.getData()
            if (datas != null) {
                val selecteds = ArrayList<Music>()
                for (data in datas){
                    if(data.isSelected()){
                        selecteds.add(data)
                    }
                }
                if (selecteds.size == 0) {
                    showToast(getString(R.string.select_song))
                    return@setOnClickListener
                }
                // A battery level of 19 is rejected and 20 is allowed.
                if (SPUtils.getBattery() < 20) {
                    ToastUtils.showToast(getString(R.string.low_battery_toast))
                    return@setOnClickListener
                }
                if (!AppUtils.checked(requireActivity())) {
                    return@setOnClickListener
                }
                if(SPUtils.getOnAlipayPage()){
                    ToastUtils.showToast(getString(R.string.not_allowed_alipay))
                    return@setOnClickListener
                }

                toNextMode(selecteds)
            }
        }
        //全选
        viewBinding.llSelectAll.setOnClickListener {
            // The button's enabled flag serves as the select-all state; it applies only to
            // mShowModels, so with a search active only the visible songs change.
            viewBinding.btnSelectAll.isEnabled = !viewBinding.btnSelectAll.isEnabled

            for (data in mShowModels) {
                data.setSelected(viewBinding.btnSelectAll.isEnabled)
            }
            mAdapter?.notifyDataSetChanged()
        }

        FileDownloader.setup(requireActivity())
    }
    fun toNextMode(selecteds: List<Music>) {

        // At least one online device from FileBrowseManager is required before any transfer is
        // built.
        if (FileBrowseManager.getInstance().onlineDev == null || FileBrowseManager.getInstance().onlineDev.size < 1) { //没有sd卡
            ToastUtils.showToast("no sdcard device")
            return
        }
        addToDownloadList(selecteds)

    }
    /**
     * 获取watchManager
     *
     * @return 手表功能操作句柄
     */
    protected val mWatchManager: WatchManager = WatchManager.getInstance()
    private val selectIndexListener: SideIndexBar.OnSelectIndexItemListener =
        object : SideIndexBar.OnSelectIndexItemListener {
            override fun onSelectIndexItem(index: String) {
                //显示经过的字母弹层
                viewBinding.tvTipSidebar.setVisibility(View.VISIBLE)
                viewBinding.tvTipSidebar.setText(index)
                //RecyclerView滚动到指定位置
                val size: Int = mContactModels.size
                for (i in 0 until size) {
                    // Scrolls to the first mContactModels entry whose index equals the letter; if
                    // none matches, the list stays where it is while the tip still shows the
                    // letter.
                    if (mContactModels[i].getIndex() == index) {
                        val mLayoutManager: LinearLayoutManager =
                            viewBinding.rvPhone.getLayoutManager() as LinearLayoutManager
                        mLayoutManager.scrollToPositionWithOffset(i, 0)
                        break
                    }
                }
            }

            override fun onSelectIndexComplete() {
                viewBinding.tvTipSidebar.visibility = View.GONE
            }
        }
    private fun addToDownloadList(selecteds: List<Music>?) {
        // Refuses to start while PhoneHelper reports a call in progress.
        if (PhoneHelper.getInstance(activity).isCallWorking()) {
            ToastUtils.showToast("device is Working")
            return
        }
        val list: MutableList<Music> =
            java.util.ArrayList<Music>()
        // Only songs still flagged as selected go into the chain.
        for (music in Objects.requireNonNull(selecteds)!!) {
            if (music.isSelected()) {
                list.add(music)
            }
        }
        val text: String = getString(com.valrenor.freefit.R.string.in_transit) + 1 + "/" + selecteds!!.size
        // This runs from a click listener on the UI thread, where runOnUiThread runs its block at
        // once, so dialog is already set when it is checked below.
        onProgressDialog(text, 0, selecteds.get(0).getTitle())
        if (dialog != null) {
            dialog!!.show()
        }
        val total: Int = list.size
        val targetDev =
            DeviceChoseUtil.getTargetDev()
        var last: ITask? = null
        // Walks backwards from total-1 to 0 so that each task's listener can hold the task after
        // it. With three songs, task2 gets last=null, task1 gets task2 and task0 gets task1; task0
        // ends up as the head, so the songs go in list order, shown as 1/3, 2/3 and 3/3.
        for (i in total-1 downTo -1 + 1){
            val music: Music = list.get(i)
            music.setDownload(1)
            val param: TransferTask.Param = TransferTask.Param()
            param.isOtherEncode = true
            // Song names are sent in UTF-16LE, with isOtherEncode set alongside.
            param.encodeType = StandardCharsets.UTF_16LE.displayName()
            if (targetDev == null) {
                ToastUtils.showToast("Storage equipment is not mounted")
                return
            }
            param.devHandler = targetDev.devHandler

            // Above API 28 the song is read through its content Uri; otherwise it is read from its
            // file path.
            val task: ITask? = if (Build.VERSION.SDK_INT > 28) {
                UriTransferTask(
                    App.application,
                    (mWatchManager as RcspOpImpl),
                    music.getUri(),
                    music.getTitle(),
                    param
                )
            } else {
                TransferTask(
                    (mWatchManager as RcspOpImpl),
                    music.getUrl(),
                    param
                )
            }
            if (task != null) {
                (task as TransferTask).setListener(
                    AutoLastListener(
                        last,
                        i + 1, total,
                        music.getTitle()
                    )
                )
            }
            last = task
        }
        // Only the head is started here; every later task starts from the previous task's
        // onFinish.
        task = last
        task?.start()
        // Called right after the first task starts, with the same target device.
        Util.cleanDownloadDir(targetDev)
    }

    fun decode(src: String): String {
        var rtn = ""
        var len = src.length
        for (i in 0 until len) {
            //字符转16进制
            var bin = src[i].code.toString(16)
            if(bin.length == 2){
                bin = "00" + bin
            }
            rtn += "\\u" + bin
        }
        return rtn
    }

    /**
     * 取消传输
     */
    fun cancelTransfer() {
        // Both cancels pass reason 0; a null task is skipped.
        if (task != null) task!!.cancel(0.toByte())
        if (thisTask != null) thisTask!!.cancel(0.toByte())
    }

    /**
     * Listener for one task in the chain: last is the task to run after it, index is its 1-based
     * position, total is the chain length and name is the song title shown.
     */
    inner class AutoLastListener(
        private val last: ITask?,
        private val index: Int,
        private val total: Int,
        private val name: String
    ) :
        TaskListener {
        override fun onBegin() {
        }

        /**
         * Once the dialog is gone, this cancels the next task rather than the current one, so the
         * chain ends after the song now in transfer.
         */
        override fun onProgress(progress: Int) {
            if (getDialog() != null) {
                getDialog()!!.setContent(
                    getString(com.valrenor.freefit.R.string.in_transit) + index + "/" + total,
                    progress,
                    name,
                    com.valrenor.freefit.R.mipmap.send_music
                )
            } else {
                last?.cancel(0.toByte())
            }
        }

        /**
         * Hands off to the next task and records it in thisTask so that cancelTransfer can reach
         * it. When last is null, this was the final song, and the dialog shows success at 100 with
         * index equal to total.
         */
        override fun onFinish() {
            if (last != null) {
                thisTask = last
                last.start()
            } else {
                if (getDialog() != null) {
                    getDialog()!!.setBtnContent(getString(com.valrenor.freefit.R.string.ok))
                    getDialog()!!.setContent(
                        getString(com.valrenor.freefit.R.string.transmission_success) + index + "/" + total,
                        100,
                        name,
                        com.valrenor.freefit.R.mipmap.send_success
                    )
                }
            }
        }

        /**
         * The next task is never started, so the chain stops at the failed song; the message is
         * shown as a toast even when no dialog exists.
         */
        override fun onError(code: Int, msg: String) {
            if (getDialog() != null) {
                if (getDialog() != null) {
                    getDialog()!!.setBtnContent(getString(com.valrenor.freefit.R.string.ok))
                    getDialog()!!.setContent(
                        getString(com.valrenor.freefit.R.string.transmission_fail) + index + "/" + total,
                        0,
                        name,
                        com.valrenor.freefit.R.mipmap.send_fail
                    )
                }
            }
            ToastUtils.showToast(msg)
        }

        override fun onCancel(reason: Int) {
        }
    }

    /**
     * 获取进度条的对话框
     *
     * @return 进度条的对话框
     */
    fun getDialog(): ProgressDialog? {
        return dialog
    }

    /**
     * 设置进度条的对话框
     *
     * @param dialog 进度条的对话框
     */
    fun setDialog(dialog: ProgressDialog?) {
        this.dialog = dialog
    }
    /**
     * Creates the dialog on first use and reuses it afterwards. Its button cancels both tasks and
     * nulls the dialog, so later progress callbacks cancel the rest of the chain.
     */
    private fun onProgressDialog(
        title: String,
        pro: Int,
        name: String
    ) {

        requireActivity().runOnUiThread {
            if (dialog == null) {
                dialog = ProgressDialog(requireActivity())
            }
            dialog?.setContent(
                title,
                pro,
                name,
                com.valrenor.freefit.R.mipmap.send_music
            )
            dialog?.setOnItemClickListener {
                cancelTransfer()
                if (dialog != null) {
                    dialog!!.dismiss()
                    dialog = null
                }
            }

        }

    }

    override fun requestData() {
    }

}
