/*
 * Loads the phone's contacts, shows them in a searchable, selectable list with an index side bar,
 * and sends the selected ones to the bound device. initData reads the stored device address and
 * cached limit from Hawk. It then fills mContactModels through getCallList and sortByAlpha, and
 * copies it into mShowModels, which the adapter is built from in bindView. Searching rebuilds
 * mShowModels from mContactModels. A batch sync shows a loading view that the handler hides after
 * a 10-second timeout or when the OnSyncPhone event arrives. EventBus is registered in initView
 * and unregistered in onDestroy, and its events update maxNumber and end a sync.
 */
package com.valrenor.freefit.module.me.syncphone

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.bluetoothlib.core.FirNewDeviceConstant
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivitySyncPhoneBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.me.view.presenter.SyncPhonePresenter
import com.valrenor.freefit.module.me.view.presenter.SyncPhoneView
import com.valrenor.freefit.utils.AppUtils
import com.valrenor.freefit.utils.ButtonUtils
import com.valrenor.freefit.widget.SideIndexBar
import com.nanchen.wavesidebar.Trans2PinYinUtil
import com.orhanobut.hawk.Hawk
import java.text.Collator
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SyncPhoneActivity : BaseActivity<SyncPhoneView, SyncPhonePresenter, ViewBinding>(), SyncPhoneView {

    /**
     * Assigned in getViewBinding, so that must run before initView and bindView touch it.
     */
    private lateinit var viewBinding: ActivitySyncPhoneBinding
    /**
     * Projection for the contacts query; getCallList reads only DISPLAY_NAME and NUMBER from it.
     */
    private val contactsColumns = arrayOf(
        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
        ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY,
        ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
        ContactsContract.CommonDataKinds.Phone.NUMBER
    )
    /**
     * Full sorted contact list, filled once in initData; the search filter reads from it but never
     * changes it.
     */
    private val mContactModels = ArrayList<ContactModel>()
    /**
     * Visible subset given to the adapter; it is cleared and refilled in place, followed by
     * notifyDataSetChanged.
     */
    private val mShowModels = ArrayList<ContactModel>()
    /**
     * Per-sync contact limit, where 0 means unknown; the batch-sync handler turns 0 into 20 or 10
     * depending on mode, and that default then stays.
     */
    private var maxNumber = 0
    /**
     * Stays null when no address is stored or the lookup or cast throws; sync then takes the
     * not-connected branch.
     */
    private var device: FreeFitDevice? = null
    private var mAdapter: ContactsAdapter? = null

    override fun getViewBinding(): ViewBinding {
        // The keyboard pans the window instead of resizing it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        viewBinding = ActivitySyncPhoneBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): SyncPhonePresenter {
        return SyncPhonePresenter()
    }

    override fun initView() {
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
        // Must be paired with the unregister in onDestroy; both @Subscribe handlers run on the
        // main thread.
        EventBus.getDefault().register(this)
    }

    override fun initData() {
        // An empty address skips all device setup, but contacts still load below.
        val address = Hawk.get("DEVICE", "")
        if (!address.isNullOrEmpty()) {
            maxNumber = Hawk.get("${address}_constants", 0)
            try {
                // A failed lookup or a ClassCastException is caught and only printed, leaving
                // device null.
                device = FirBluetoothManager.getInstance().getDevice(address) as FreeFitDevice
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The result arrives later as a getCommonParametInfo event and overwrites the cached
            // maxNumber.
            device?.getCommonParametInfo()
        }
        // Both lists hold the same ContactModel objects, so a selection made on a filtered view
        // stays when the filter changes.
        mContactModels.addAll(sortByAlpha(getCallList(this)))
        mShowModels.addAll(mContactModels)
        bindView()
    }

    fun getMaxNumber(): Int {
        return maxNumber
    }

    fun setMaxNumber(number:Int){
        maxNumber = number
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetCommonParametInfo(result: EventManager.getCommonParametInfo){
        // Replaces whatever limit came from Hawk; a 0 here lets sync fall back to its default
        // again.
        maxNumber = result.commonParametResult
    }

    private fun bindView() {
        mAdapter = ContactsAdapter(R.layout.layaout_item_contacts, mShowModels)
        viewBinding.rvPhone.layoutManager = LinearLayoutManager(this)
        val decoration = PinnedHeaderDecoration()
        // Headers of view type 1 are pinned at every adapter position.
        decoration.registerTypePinnedHeader(1) { parent, adapterPosition -> // 判断该类型的 view 一直需要 Pinned
            true
        }
        viewBinding.rvPhone.addItemDecoration(decoration)
        viewBinding.rvPhone.adapter = mAdapter
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val model = adapter.getItem(position) as ContactModel
            // Flips only this model; the whole list is then redrawn.
            model.isSelected = !model.isSelected
            adapter.notifyDataSetChanged()
        }
        viewBinding.waveSideBarView.setOnSelectIndexItemListener(selectIndexListener)

        viewBinding.waveSideBarView.setMaxOffset(0)

        viewBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Keeps contacts whose pinyin or raw name contains the text as a case-sensitive
            // substring; empty text matches every model, so the full sorted list returns.
            override fun afterTextChanged(s: Editable) {
                mShowModels.clear()
                for (model in mContactModels) {
                    val pinyin = Trans2PinYinUtil.trans2PinYin(model.name)
                    if (pinyin.contains(s.toString()) || model.name.contains(s.toString())) {
                        mShowModels.add(model)
                    }
                }
                mAdapter?.notifyDataSetChanged()
            }

        })

        viewBinding.tvCancel.setOnClickListener {
            viewBinding.etSearch.setText("")
        }

        // Deselects only the contacts currently shown and resets the select-all button.
        viewBinding.tvAllCancel.setOnClickListener {
            for (model in mShowModels){
                model.isSelected = false
            }
            mAdapter?.notifyDataSetChanged()
            viewBinding.btnSelectAll.isSelected = false
        }

        viewBinding.tvBatchSync.setOnClickListener {
            // Ignores rapid repeat taps on this view id.
            if (ButtonUtils.isFastDoubleClick(R.id.tvBatchSync)) return@setOnClickListener
           if (device?.isConnected == true){//已连接
               // Collects selected models from the adapter's data; null only before the adapter
               // exists.
               val selects = mAdapter?.data?.filter { it.isSelected }
               if (selects != null){
                   if (selects.isEmpty()){
                       showToast(getString(R.string.pleaseSelectPhone))
                       return@setOnClickListener
                   }
                   // A false result stops the sync without showing a toast here.
                   if(!AppUtils.checked(this)){
                       return@setOnClickListener
                   }
                   // The default path uses syncPhone with a fallback limit of 20; when DEVICE_MODE
                   // equals DEVICE_ZK_MODE or DEVICE_MODE_DIAL equals 3, the syncPhoneByZk path
                   // below uses 10.
                   if (Hawk.get("DEVICE_MODE",0) != FirNewDeviceConstant.DEVICE_ZK_MODE && Hawk.get("DEVICE_MODE_DIAL",0) != 3){
                       if (maxNumber == 0){
                           maxNumber = 20
                       }
                       if (selects.size > maxNumber){
                           // The literal "20" in the message is replaced by the real limit; with
                           // maxNumber 50 and 51 selected, the message shows 50.
                           showToast(getString(R.string.syncPhoneTooLarge).replace("20","$maxNumber"))
                           return@setOnClickListener
                       }
                       showLoading(getString(R.string.sync_data_wait_a_moment))
                       // Timeout that hides loading if no OnSyncPhone event arrives;
                       // onSyncPhoneState cancels it.
                       handler.sendEmptyMessageDelayed(0, 10000)
                       device?.syncPhone(selects)

                   }else{
                       if (maxNumber == 0){
                           maxNumber = 10
                       }
                       if (selects.size > maxNumber){
                           // Same substitution as the default path, replacing "10" with the limit.
                           showToast(getString(R.string.zk_contact_number).replace("10","$maxNumber"))
                           return@setOnClickListener
                       }
                       showLoading(getString(R.string.sync_data_wait_a_moment))
                       handler.sendEmptyMessageDelayed(0, 10000)
                       println("chong----------device?.syncPhoneByZk")
                       device?.syncPhoneByZk(selects)
                   }
               }
           }else{
               showToast(getString(R.string.device_not_connect))
           }
        }

        viewBinding.btnSelectAll.setOnClickListener {
            // Toggles the button first, then copies its new state to every shown model.
            viewBinding.btnSelectAll.isSelected = !viewBinding.btnSelectAll.isSelected
            for (model in mShowModels){
                model.isSelected = viewBinding.btnSelectAll.isSelected
            }
            mAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Message 0 hides loading on the main looper; a finishing activity skips this so no view is
     * touched during teardown.
     */
    var handler: Handler = Handler(
        Looper.getMainLooper(),
        Handler.Callback {
            if (isFinishing) {
                // 防止销毁activity后还能调用
                false
            } else {
                if (it.what == 0) {
                    hideLoading()
                }
                false
            }
        })

    private val selectIndexListener: SideIndexBar.OnSelectIndexItemListener =
        object : SideIndexBar.OnSelectIndexItemListener {
            // Scrolls to the first shown contact whose index equals the tag; with no match the tip
            // still shows but the list does not move.
            override fun onSelectIndexItem(tag: String) {
                viewBinding.tvTipSidebar.visibility = View.VISIBLE
                viewBinding.tvTipSidebar.text = tag
                for (i in mShowModels.indices) {
                    if (mShowModels[i].index == tag) {
                        val layoutManager: LinearLayoutManager =
                            viewBinding.rvPhone.layoutManager as LinearLayoutManager
                        layoutManager.scrollToPositionWithOffset(i, 0)
                        return
                    }
                }
            }

            override fun onSelectIndexComplete() {
                viewBinding.tvTipSidebar.visibility = View.GONE
            }
        }

    /**
     * Returns an empty list when context or the cursor is null. Each number is normalized, and
     * rows with an empty number or an already seen number are dropped, so the first row wins. For
     * example, "+86 123-4567" and "1234567" both become "1234567", and the second is skipped.
     */
    private fun getCallList(context: Context?): MutableList<ContactModel> {
        val dataList: MutableList<ContactModel> = ArrayList()
        val set: MutableSet<String> = HashSet()
        val cr = context?.contentResolver
        val phones = cr?.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI, contactsColumns,
            null, null, null
        )

        if (phones != null) {
            while (phones.moveToNext()) {
                val name = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)) ?: ""
                val phone_number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))?.trim()?:""
                val sd_name = formatContactName(name)
                val pDataNo = formatContactContent(phone_number)
                if (pDataNo.isNotEmpty() && !set.contains(pDataNo)) {
                    set.add(pDataNo)
                    val contact = ContactModel(sd_name, pDataNo)
                    contact.isSelected = false // 默认取消选择
                    dataList.add(contact)
                }
            }
        }
        return dataList
    }

    /**
     * Spaces are removed unless App's isLyne_Wearables flag is set; hyphens and parentheses are
     * always removed. For example, "Li (Work)" becomes "LiWork". Once the result starts with +86,
     * replace removes every occurrence, not only the prefix.
     */
    private fun formatContactName(content: String): String {
        var result = content
        if (!App.getInstance().isLyne_Wearables && content.contains(" ")) {
            result = result.replace(" ", "")
        }
        if (result.contains("-")) {
            result = result.replace("-", "")
        }
        if (result.contains("(")) {
            result = result.replace("(", "").replace(")", "")
        }
        if (result.startsWith("+86")) {
            result = result.replace("+86", "")
        }
        return result
    }

    /**
     * Same steps as formatContactName, but spaces are always stripped. For example, "+86 (10)
     * 1234-5678" becomes "+86(10)1234-5678", then "+86(10)12345678", then "+861012345678", and
     * finally "1012345678".
     */
    private fun formatContactContent(content: String): String {
        var result = content
        if (result.contains(" ")) {
            result = result.replace(" ", "")
        }
        if (result.contains("-")) {
            result = result.replace("-", "")
        }
        if (result.contains("(")) {
            result = result.replace("(", "").replace(")", "")
        }
        if (result.startsWith("+86")) {
            result = result.replace("+86", "")
        }
        return result
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncPhoneState(result: EventManager.OnSyncPhone){
        // Cancels the pending timeout and sends an immediate message 0, so loading is hidden
        // through the same handler path; status 0 counts as success and any other value as
        // failure.
        handler.removeMessages(0)
        handler.sendEmptyMessage(0)
        if (result.status == 0){
            showToast(getString(R.string.addressBookSyncCompleted))
        }else{
            showToast(getString(R.string.transmission_fail))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * Sorts the given list in place and returns the same instance, so the caller's list is
         * reordered.
         */
        fun sortByAlpha(uList: List<ContactModel>): List<ContactModel> {
            Collections.sort(uList, SortByName())
            return uList
        }

        /**
         * Orders contacts by getIndex with an English Collator; Collections.sort is stable, so
         * equal indexes keep their query order.
         */
        class SortByName : Comparator<ContactModel> {
            private val cpt: Comparator<Any> =
                Collator.getInstance(Locale.ENGLISH)

            override fun compare(o1: ContactModel, o2: ContactModel): Int {
                return cpt.compare(o1.getIndex(), o2.getIndex())
            }
        }
    }
}
