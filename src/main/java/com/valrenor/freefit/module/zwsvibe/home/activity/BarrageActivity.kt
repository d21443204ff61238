/*
 * Shows a list of barrage entries and lets the user edit, clear or recolor each one, sending every
 * change to the connected device. initData builds black placeholder entries from the stored
 * "barrage_size" count and attaches the adapter. It then checks the connection and asks the device
 * for its entries; the reply arrives as an EventBus event that replaces the list. Adapter
 * callbacks open dialogs whose confirm handlers change the shared list, refresh the adapter and
 * send the change to the device. Registration in initView is paired with unregistration in
 * onDestroy.
 */
package com.valrenor.freefit.module.zwsvibe.home.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityBarrageBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.zwsvibe.bean.BarrageBean
import com.valrenor.freefit.module.zwsvibe.home.adapter.BarrageAdapter
import com.valrenor.freefit.module.zwsvibe.presenter.EmptyPresenter
import com.valrenor.freefit.utils.DialogUtils
import com.velteno.colorpicker.ColorPickerDialog
import com.velteno.colorpicker.OnColorPickerListener
import com.orhanobut.hawk.Hawk
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BarrageActivity: BaseActivity<EmptyPresenter.EmptyView, EmptyPresenter, ViewBinding>(), EmptyPresenter.EmptyView,
    BarrageAdapter.CallBack {
    private lateinit var viewBinding: ActivityBarrageBinding
    private var adapter: BarrageAdapter? = null
    /**
     * This same list object is given to the adapter, so it is changed in place with clear and
     * addAll and never reassigned.
     */
    private val list = mutableListOf<BarrageBean>()
    private var freeFitDevice: FreeFitDevice? = null
    private var deviceMac: String? = null

    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityBarrageBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter()
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
    }

    override fun initData() {
        println("chong----------list==${list.size}${list}")
        // With no stored count the default is 0, so the range 1..0 is empty and no placeholders
        // are made; a stored 3 gives entries numbered 1, 2 and 3.
        val size: Int = Hawk.get("barrage_size", 0)
        for (i in 1..size) {
            list.add(BarrageBean(i, Color.parseColor("#000000")))
        }
        adapter = BarrageAdapter(this, list)
        viewBinding.recyclerView.adapter = adapter
        val linearLayoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.layoutManager = linearLayoutManager
        adapter?.setCallBack(this)
        // When not connected, isConnected shows a toast and finishes the activity, so the device
        // request is skipped and the screen closes.
        if (isConnected()) {
            freeFitDevice?.getBarrage()
        }
    }

    private fun isConnected(): Boolean {
        // Any exception from the lookup or the cast is caught and printed, leaving freeFitDevice
        // unchanged, which is null on the first call.
        deviceMac = Hawk.get("DEVICE")
        try {
            val device =
                FirBluetoothManager.getInstance().getDevice(deviceMac) as FreeFitDevice
            freeFitDevice = device
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (freeFitDevice != null) {
            if (freeFitDevice!!.isConnected) {
                return true
            }
        }
        showToast(getString(R.string.device_not_connect))
        finish()
        return false
    }

    /**
     * MAIN_ORDERED delivers the event on the main thread through a queue, so the list and adapter
     * are changed on the UI thread. The device's entries replace the placeholders completely.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onBarrageData(data: EventManager.onBarrageData) {
        println("chong----------onBarrageData-----data.barrages==${data.barrages}")
        list.clear()
        list.addAll(data.barrages)
        adapter?.notifyDataSetChanged()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Positions at or past the end are ignored, because a device reply may have replaced the list
     * with fewer entries than the adapter last showed.
     */
    override fun callBackClear(position: Int) {
        if (position >= list.size) {
            return
        }
        showClearDialog(position)
    }

    override fun callBackItem(position: Int) {
        if (position >= list.size) {
            return
        }
        showDialog(list[position].content, position)
    }

    override fun callBackColor(position: Int) {
        if (position >= list.size) {
            return
        }
        val colorPickerDialog = ColorPickerDialog(this, list[position].color, false, object : OnColorPickerListener {
            override fun onColorConfirm(dialog: ColorPickerDialog, color: Int) {
                // Checked again because the list can shrink while the picker is open.
                if (position >= list.size) {
                    return
                }
                list[position].color = color
                adapter?.notifyDataSetChanged()
                // Device slots count from 1, so row 0 is sent as slot 1.
                freeFitDevice?.setBarrageColor(position + 1, color)
            }

            override fun onColorCancel(dialog: ColorPickerDialog) {}
            override fun onColorChange(dialog: ColorPickerDialog, color: Int) {}
        })
        // The picker's title is set to the empty string before it is shown.
        colorPickerDialog.dialog.setTitle("")
        colorPickerDialog.show()
    }

    private fun showClearDialog(position: Int) {
        val content = getString(R.string.barrage_clear_contents)
        DialogUtils.showCenterDialog(this, getString(R.string.privacy_tip_t), content, false, getString(
            R.string.cancel), getString(R.string.confirm),
            object : DialogUtils.MyDialogListener {
                override fun onDone(view: View) {

                    // Rechecked on confirm because the list may have shrunk while the dialog was
                    // open.
                    if (position >= list.size) {
                        return
                    }
                    list[position].content = ""
                    adapter?.notifyDataSetChanged()
                    // Clearing sends an empty string for the slot instead of a separate delete
                    // command.
                    freeFitDevice?.setBarrage("", position + 1)
                }

                override fun onCancel(view: View) {
                }
            })

    }

    private fun showDialog(content: String, position: Int){
        val cancel = getString(R.string.cancel)
        val confirm = getString(R.string.confirm)
        val title = getString(R.string.barrage_input_title)
        // The stored limit defaults to 0 when nothing has been saved.
        val barrageMaxLength: Int = Hawk.get("barrage_max_length", 0)
        DialogUtils.showCenterInputDialog(this, title, content, barrageMaxLength, cancel, confirm, position,
            object : DialogUtils.MyDialogInputListener {
                // This position is the one passed through the dialog and shadows the outer
                // parameter.
                override fun onDone(view: View, result: String, position: Int) {
                    if(position >= list.size){
                        return
                    }
                    list[position].content = result
                    adapter?.notifyDataSetChanged()
                    // The device receives the stored content and the slot number, which is the row
                    // index plus 1.
                    freeFitDevice?.setBarrage(list[position].content, position +1)
                }

                override fun onCancel(view: View) {}
            })
    }

    companion object{
        @JvmStatic
        fun newInstance(activity: Activity) {
            val intent = Intent(activity, BarrageActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
