/*
 * Shows a three-column grid of stickers fetched through StickerPresenter and keeps one of them
 * marked as selected, mirroring that choice on a connected FreeFitDevice. Pull-to-refresh drives
 * the fetch. The success callback replaces the list, resets the selection and then calls
 * selectSticker on the device when one is connected. A tap or an OnSticker event from EventBus
 * moves the selection: each clears the row at oldPosition, marks the new row, refreshes just those
 * two items and shows the sticker's GIF and name at the top. EventBus registration in initView is
 * paired with unregistration in onDestroy.
 */
package com.valrenor.freefit.module.me.setting

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityStickerBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.me.setting.adapter.StickerAdapter
import com.valrenor.freefit.module.me.setting.presenter.StickerPresenter
import com.valrenor.freefit.module.zwsvibe.adapter.GridSpacingItemDecoration
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.StickerInfo
import com.orhanobut.hawk.Hawk
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StickerActivity : BaseActivity<StickerPresenter.StickerView, StickerPresenter, ViewBinding>(), StickerPresenter.StickerView, BaseQuickAdapter.OnItemClickListener {

    /**
     * Assigned in getViewBinding, which must run before initView or any callback reads it.
     */
    private lateinit var viewBinding: ActivityStickerBinding
    /**
     * The same list object is handed to StickerAdapter and is only cleared and refilled, never
     * replaced, so the adapter keeps seeing its contents.
     */
    private var datas: MutableList<StickerInfo> = ArrayList()
    private var adapter: StickerAdapter? = null
    /**
     * Index in datas of the selected sticker, -1 when none; reset on each successful load because
     * indexes into the old rows no longer apply.
     */
    private var oldPosition = -1
    /**
     * Set by isConnect on each lookup; it stays null until a lookup returns a device.
     */
    private var freeFitDevice: FreeFitDevice? = null

    companion object {
        /**
         * activity跳转
         */
        @JvmStatic
        fun newInstance(activity: Activity) {
            val intent = Intent(activity, StickerActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityStickerBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): StickerPresenter {
        return StickerPresenter()
    }

    override fun initView() {
        // Needed for onSticker to receive events; onDestroy unregisters.
        EventBus.getDefault().register(this)
        viewBinding.toolbar.setNavigationOnClickListener {
            finish()
        }

        viewBinding.refreshLayout.setEnableLoadMore(false);
        viewBinding.refreshLayout.setEnableRefresh(true);
        viewBinding.refreshLayout.setOnRefreshListener {
            mPresenter.getStickers()
        }
        initAdapter()
    }

    override fun initData() {
        // autoRefresh fires the refresh listener, so the first load takes the same path as a
        // manual pull.
        viewBinding.refreshLayout.autoRefresh()
    }

    private fun initAdapter() {
        val layoutManager: RecyclerView.LayoutManager = GridLayoutManager(this, 3)
        viewBinding.recyclerView.setLayoutManager(layoutManager)
        // Converts dp to px and truncates, so at density 2.625, 10 dp gives 26 px and 6 dp gives
        // 15 px.
        val spacing = (10 * resources.displayMetrics.density).toInt()
        val smallSpacing = (6 * resources.displayMetrics.density).toInt()
        val itemDecoration: RecyclerView.ItemDecoration = GridSpacingItemDecoration(3, spacing, smallSpacing, false)
        viewBinding.recyclerView.addItemDecoration(itemDecoration)
        adapter = StickerAdapter(App.getInstance(), datas)
        viewBinding.recyclerView.adapter = adapter
        adapter?.setOnItemClickListener(this)
    }

    override fun onGetStickersSuccess(result: BaseResult<List<StickerInfo>>) {
        viewBinding.refreshLayout.finishRefresh()
        // When the status is false, the previous rows and selection stay as they were.
        if(result.resultStatus) {
            datas.clear()
            oldPosition = -1
            datas.addAll(result.resultData)
            adapter?.setData(datas)
        }
        // This runs whether or not the status was true.
        if(isConnect())
            freeFitDevice?.selectSticker()
    }

    override fun onGetStickersFail(throwable: Throwable) {
        viewBinding.refreshLayout.finishRefresh()
        // A failed refresh keeps any rows already shown without a message; the toast appears only
        // when the list is empty.
        if(!datas.isEmpty()) return
        showToast(getString(R.string.app_ai_toast_disconnected))
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // Ignores taps past the end of the list, an oldPosition beyond the list, and a tap on the
        // item already selected; with 5 items and oldPosition 2, tapping 2 returns at once while
        // tapping 4 goes on.
        if(datas.size <= position || datas.size <= oldPosition || oldPosition == position) return
        val data = datas[position]
        // The screen updates even with no connected device; only the setSticker command is
        // skipped.
        if(isConnect())
            freeFitDevice?.setSticker(data.signId)
        updateUi(data)
        if(oldPosition != -1){
            datas.get(oldPosition).isSelected = false
            this.adapter?.notifyItemChanged(oldPosition)
        }
        data.isSelected = true
        this.adapter?.notifyItemChanged(position)
        oldPosition = position
    }

    private fun updateUi(data: StickerInfo) {
        Glide.with(this)
                .asGif()
                .load(data.gifUrl)
                .into(viewBinding.stickerSelectIv)
        viewBinding.stickerSelectTv.text = data.gifName
    }

    private fun isConnect() : Boolean{
        // An exception from the lookup or the cast is only logged, and freeFitDevice keeps
        // whatever value it already had.
        val last_device = Hawk.get("DEVICE", "")
        try {
            freeFitDevice = FirBluetoothManager.getInstance().getDevice(last_device) as FreeFitDevice
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // True only when a device is held and reports isConnected.
        return freeFitDevice != null && freeFitDevice!!.isConnected
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSetSticker(result: EventManager.OnSetSticker){

    }

    /**
     * Selects the item whose signId matches the event's id, the same way a tap does, but sends
     * nothing to the device; ids not in the current list are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSticker(event: EventManager.OnSticker?){
        if(event == null) return
        val id = event.id
        val index = datas.indexOfFirst {
            it.signId == id
        }
        if(index == -1) return

        if(oldPosition != -1){
            datas.get(oldPosition).isSelected = false
            this.adapter?.notifyItemChanged(oldPosition)
        }
        datas.get(index).isSelected = true
        updateUi(datas.get(index))
        this.adapter?.notifyItemChanged(index)
        oldPosition = index
    }

}
