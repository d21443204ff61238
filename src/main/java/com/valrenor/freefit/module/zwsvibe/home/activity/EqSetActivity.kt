/*
 * Lets the user choose a ten-band equalizer setting for the connected device: one of six presets,
 * picked on a banner or, in the earphones layout, a radio group, or one of up to three custom
 * slots edited on vertical bars. initView builds the pickers and loads saved slots, then initData
 * resolves the device and queries its setting, which onZwsvibeEqData uses to select the matching
 * preset or slot. data holds preset bands, customData points at the active slot, index holds the
 * mode, and updateUi mirrors them onto the bars. Changes go through checkedData, which throttles
 * sends to setData, routed by the is_bt_blue flag.
 */
package com.valrenor.freefit.module.zwsvibe.home.activity

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.RadioButton
import android.widget.SeekBar
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.bluetoothlib.util.SPUtils
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.blue.ConnectBlueDevice
import com.valrenor.freefit.blue.SendDataUtil
import com.valrenor.freefit.databinding.ActivityEqSetBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.admob.AbroadBannerUtils
import com.valrenor.freefit.module.admob.ChinaAdUtils
import com.valrenor.freefit.module.zwsvibe.adapter.MyBannerAdapter
import com.valrenor.freefit.module.zwsvibe.presenter.EmptyPresenter
import com.valrenor.freefit.net.bean.response.DeviceImageUrl
import com.valrenor.freefit.utils.AppUtils
import com.valrenor.freefit.utils.DisplayUtil
import com.valrenor.freefit.utils.LanguageUtil
import com.valrenor.freefit.utils.RxSchedulers
import com.valrenor.freefit.utils.ToastUtils
import com.google.android.gms.ads.AdSize
import com.orhanobut.hawk.Hawk
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.listener.OnPageChangeListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EqSetActivity : BaseActivity<EmptyPresenter.EmptyView, EmptyPresenter, ViewBinding>(),
    EmptyPresenter.EmptyView{
    companion object {
        /**
         * Opens the screen with no extras; everything it shows comes from Hawk and the connected
         * device.
         */
        fun newInstance(activity: Activity) {
            activity.startActivity(Intent(activity, EqSetActivity::class.java))
        }
    }

    /**
     * Mode number: 0 to 5 for a preset, 6 to 8 for a custom slot as reported by the device. In
     * preset mode setData sends this field as the EQ index, so it has to match the preset whose
     * bands are in data.
     */
    private var index = 0
    private var isQuery = false
    /**
     * True only between the start and stop of a touch on a bar, so progress set by updateUi is
     * never written back into customData.
     */
    private var isTouch = false
    private var freeFitDevice: FreeFitDevice? = null
    private var isSend = false
    /**
     * Time of the last send made straight from checkedData; a send requested within 500 ms of it
     * is deferred.
     */
    private var saveTime = 0L

    /**
     * Bands of the preset in use. setEqData and onZwsvibeEqData fill it, and updateUi shows each
     * band as progress band + 10.
     */
    private val data = ByteArray(10)
    /**
     * Preset tables in the same order as the banner images and preset buttons; setEqData copies
     * one of them into data.
     */
    private val data1 = byteArrayOf(0,0,0,0,0,0,0,0,0,0)
    private val data2 = byteArrayOf(3, 1, 0, -2, -4, -4, -2, 0, 1, 2)
    private val data3 = byteArrayOf(-2,0,2,4,-2,-2,0,0,4,4)
    private val data4 = byteArrayOf(0, 0, 0, 4, 4, 4, 0, 2, 3, 4)
    private val data5 = byteArrayOf(0, 8, 8, 4, 0, 0, 0, 0, 2, 2)
    private val data6 = byteArrayOf(-2, 0, 0, 2, 2, 0, 0, 0, 4, 4)

    /**
     * Set by getViewBinding; that call has to run before any other member reads the binding.
     */
    private lateinit var viewBinding: ActivityEqSetBinding

    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityEqSetBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter()
    }

    override fun initView() {
        // Needed for onZwsvibeEqData to receive the device's EQ data; onDestroy unregisters it.
        EventBus.getDefault().register(this)
        initAd()
        viewBinding.toolbar.setNavigationOnClickListener { finish() }

        // Saved custom slots; a missing key gives ten zero bands. setData writes all three back
        // after each custom send.
        customData1 = Hawk.get("eq_custom_data1", byteArrayOf(0,0,0,0,0,0,0,0,0,0))
        customData2 = Hawk.get("eq_custom_data2", byteArrayOf(0,0,0,0,0,0,0,0,0,0))
        customData3 = Hawk.get("eq_custom_data3", byteArrayOf(0,0,0,0,0,0,0,0,0,0))

        // An alias, not a copy: slider edits change the slot array itself, which setData then
        // saves.
        customData = customData1

        // eq_custom_size decides how many slot buttons appear: 2 shows slots 1 and 2, 3 adds slot
        // 3, any other value hides the group. Without custom support the mode group is hidden as
        // well, leaving only presets.
        if (Hawk.get<Boolean>("is_support_custom_eq",true)){
            val customSize = Hawk.get<Int>("eq_custom_size", 0)
            println("chong-----------customSize==$customSize")
            if (customSize in 2..3){
                viewBinding.eqSetCustomRg.visibility = View.VISIBLE
                viewBinding.eqSetCustomRb1.text = "${getString(R.string.title_eq_set_custom)}1"
                viewBinding.eqSetCustomRb2.text = "${getString(R.string.title_eq_set_custom)}2"
                if (customSize == 3){
                    viewBinding.eqSetCustomRb3.visibility = View.VISIBLE
                    viewBinding.eqSetCustomRb3.text = "${getString(R.string.title_eq_set_custom)}3"
                }else{
                    viewBinding.eqSetCustomRb3.visibility = View.GONE
                }
            }else{
                viewBinding.eqSetCustomRg.visibility = View.GONE
            }
        }else{
            viewBinding.eqSetRg.visibility = View.GONE
            viewBinding.eqSetCustomRg.visibility = View.GONE
        }

        // Same order as data1 to data6, so a page position is also the preset position passed to
        // setEqData.
        val datas = ArrayList<Int>()
        datas.add(R.mipmap.zwsvibe_eq_default_icon1)
        datas.add(R.mipmap.zwsvibe_eq_default_icon2)
        datas.add(R.mipmap.zwsvibe_eq_default_icon3)
        datas.add(R.mipmap.zwsvibe_eq_default_icon4)
        datas.add(R.mipmap.zwsvibe_eq_default_icon5)
        datas.add(R.mipmap.zwsvibe_eq_default_icon6)

        val adapter = MyBannerAdapter(datas)
        // Item 1 is given here, the same index + 1 form used wherever a preset index is shown on
        // the banner.
        viewBinding.banner.setAdapter(adapter).setIndicator(CircleIndicator(this))
            .setIndicatorSelectedColor(getColor(R.color.colorAccent))
            .setIndicatorNormalColor(getColor(R.color.grey_3))
            .isAutoLoop(false)
            .addBannerLifecycleObserver(this)
            .setCurrentItem(1)
            .setBannerGalleryEffect(80, 5, 0.6f)
            .setOnBannerListener(OnBannerListener<Any?> { data, position ->

            })

        viewBinding.banner.addOnPageChangeListener(object :OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
            // Records the page as index, then loads that preset's bands and sends them through
            // setEqData.
            override fun onPageSelected(position: Int) {
                index = position
                println("chong----------addOnPageChangeListener")
                setEqData(position)
            }
            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // Used in the earphones layout instead of the banner. Buttons map to presets 0 to 5;
        // clearCheck reports -1, which changes nothing.
        viewBinding.eqSetDefaultRg.setOnCheckedChangeListener { group, checkedId ->
            val position = when (checkedId) {
                R.id.eq_set_default_rb1 -> {0}
                R.id.eq_set_default_rb2 -> {1}
                R.id.eq_set_default_rb3 -> {2}
                R.id.eq_set_default_rb4 -> {3}
                R.id.eq_set_default_rb5 -> {4}
                R.id.eq_set_default_rb6 -> {5}
                else -> {-1}
            }

            println("chong----------eqSetDefaultRg---$checkedId---${R.id.eq_set_default_rb1}")
            if (position != -1){
                if (viewBinding.eqSetDefaultRg.findViewById<RadioButton>(checkedId).isChecked) {
                    index = position
                    setEqData(position)
                }
            }
        }

    }

    /**
     * Copies the chosen table into data, then refreshes the bars and sends. A position outside 0
     * to 5 leaves data unchanged but still refreshes and sends.
     */
    private fun setEqData(position:Int) {
        println("chong------------------position==$position")
        when (position) {
            0 -> {
                System.arraycopy(data1, 0, data, 0, 10)
            }
            1 -> {
                System.arraycopy(data2, 0, data, 0, 10)
            }
            2 -> {
                System.arraycopy(data3, 0, data, 0, 10)
            }
            3 -> {
                System.arraycopy(data4, 0, data, 0, 10)
            }
            4 -> {
                System.arraycopy(data5, 0, data, 0, 10)
            }
            5 -> {
                System.arraycopy(data6, 0, data, 0, 10)
            }
        }
        updateUi()
        checkedData()
    }

    private fun getLoopingList(originalList: List<Int>): List<Int> {
        val dataList = ArrayList<Int>()
        if (originalList.isNotEmpty()){
            dataList.add(originalList[originalList.size - 1])
            dataList.addAll(originalList)
            dataList.add(originalList[0])
        }
        return dataList
    }

    override fun initData() {
        // The image request runs only on the FreeFitDevice route. Its type key joins DEVICE_MODE
        // and dial_type, so a mode of 3 with the default dial type 2 gives "3-2".
        if (!Hawk.get<Boolean>("is_bt_blue",false)) {
            val dialType = Hawk.get("dial_type", 2)
            val devicePlateFirmwareCustomerBranch = SPUtils.getDevicePlateFirmwareCustomerBranch()
            val type = "${Hawk.get("DEVICE_MODE",0)}-$dialType"
            getDeviceImageUrl(type, devicePlateFirmwareCustomerBranch)
        }

        // Any failure in the lookup or the cast leaves freeFitDevice null, and later device calls
        // are skipped through ?.run.
        freeFitDevice = try {
            FirBluetoothManager.getInstance().getDevice(Hawk.get("DEVICE", "")) as FreeFitDevice
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // Entering preset mode: in the earphones layout a custom index of 6 or more clears the
        // preset buttons; otherwise the banner moves to the current index, which reloads and sends
        // that preset when the page changes. Entering custom mode in the earphones layout clears
        // the slot buttons with their listener detached, so the clearing sends nothing.
        viewBinding.eqSetRg.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.eq_set_default_rb){
                if (App.getInstance().isEarphonesApp()) {
                    if (index >= 6){
                        viewBinding.eqSetDefaultRg.clearCheck()
                    }
                }else{
                    viewBinding.banner.setCurrentItem(index + 1)
                }
            }else{
                if (App.getInstance().isEarphonesApp()) {
                    if (index < 6){
                        viewBinding.eqSetCustomRg.setOnCheckedChangeListener(null)
                        viewBinding.eqSetCustomRg.clearCheck()
                        setCustomRgListener()
                    }
                }
            }
            updateUi()
        }

        // Installed here; the eqSetRg listener above removes and reinstalls it around clearCheck.
        setCustomRgListener()

        // All ten bars share one listener type, which tells bands apart by view id.
        viewBinding.verticalSeekBar1.setOnSeekBarChangeListener(object :OnSeekBarChangeListenerImpl(){})
        viewBinding.verticalSeekBar2.setOnSeekBarChangeListener(object :OnSeekBarChangeListenerImpl(){})
        viewBinding.verticalSeekBar3.setOnSeekBarChangeListener(object :OnSeekBarChangeListenerImpl(){})
        viewBinding.verticalSeekBar4.setOnSeekBarChangeListener(object :OnSeekBarChangeListenerImpl(){})
        viewBinding.verticalSeekBar5.setOnSeekBarChangeListener(object :OnSeekBarChangeListenerImpl(){})
        viewBinding.verticalSeekBar6.setOnSeekBarChangeListener(object :OnSeekBarChangeListenerImpl(){})
        viewBinding.verticalSeekBar7.setOnSeekBarChangeListener(object :OnSeekBarChangeListenerImpl(){})
        viewBinding.verticalSeekBar8.setOnSeekBarChangeListener(object :OnSeekBarChangeListenerImpl(){})
        viewBinding.verticalSeekBar9.setOnSeekBarChangeListener(object :OnSeekBarChangeListenerImpl(){})
        viewBinding.verticalSeekBar10.setOnSeekBarChangeListener(object :OnSeekBarChangeListenerImpl(){})

        // Runs after the listeners are set, so the buttons checked by onZwsvibeEqData trigger
        // them. With no connection it closes the screen.
        queryEqSet()
    }

    private fun setCustomRgListener(){
        viewBinding.eqSetCustomRg.setOnCheckedChangeListener{ group, checkedId ->
            if (checked() && System.currentTimeMillis() - saveTime > 500){
                customData = when(checkedId){
                    R.id.eq_set_custom_rb1 -> {customData1}
                    R.id.eq_set_custom_rb2 -> {customData2}
                    R.id.eq_set_custom_rb3 -> {customData3}
                    else -> {return@setOnCheckedChangeListener}
                }
                println("chong------------checkedId==$checkedId--${R.id.eq_set_custom_rb1}")

                updateUi()
                checkedData()
            }
        }
    }

    /**
     * Needs a live connection: without one the screen finishes at once. onZwsvibeEqData is the
     * subscriber that fills the screen from the device's EQ data.
     */
    private fun queryEqSet() {
        if (checked()){
            isQuery = true
            if (Hawk.get<Boolean>("is_bt_blue",false)){
                SendDataUtil.queryEqSet()
            }else{
                freeFitDevice?.run {
                    if (isConnected) {
                        queryEqSet()
                    }
                }
            }
        }else{
            finish()
        }
    }

    /**
     * bindToLifecycle ties the request to this activity, so its result is not handled after the
     * screen ends.
     */
    private fun getDeviceImageUrl(sizeType: String, customerName: String) {
        App.getInstance().getRepository().getDeviceImageUrl(sizeType, customerName)
            .compose(RxSchedulers.rxSchedulerObservableHelper())
            .compose(bindToLifecycle())
            .subscribe({ baseResult ->
                onDeviceImageUrlSuccess(baseResult.resultData)
            }) { throwable -> onDeviceImageUrlFail(throwable) }
    }

    private fun onDeviceImageUrlSuccess(deviceImageUrl: DeviceImageUrl?) {
        // Falls back to the bundled default image when the picture fails to load.
        Glide.with(this).load(deviceImageUrl!!.backgroundSizeVO.extImageUrl4)
            .error(R.mipmap.zwsvibe_eq_set_zwsvibe_default_icon)
            .into(viewBinding.eqSetZwsvibeEarIv)
    }

    private fun onDeviceImageUrlFail(throwable: Throwable) {
        Log.e(TAG, throwable.toString())
    }

    /**
     * True only when AppUtils.checked passes and the chosen route is connected. The not-connected
     * toast shows only on the FreeFitDevice route; the is_bt_blue route returns its connection
     * state directly.
     */
    private fun checked(): Boolean {
        if (AppUtils.checked(this)) {
            if (Hawk.get<Boolean>("is_bt_blue",false)){
                return ConnectBlueDevice.isConnect()
            }else{
                freeFitDevice?.run {
                    if (isConnected) {
                        return true
                    }
                }
            }
            ToastUtils.showToast(getString(R.string.device_not_connect))
        }
        return false
    }

    /**
     * Preset mode shows the preset picker, locks the bars and shows data; custom mode hides it,
     * shows slot buttons when eq_custom_size is above 1, unlocks the bars and shows customData.
     * Progress is band + 10, so band -4 shows as 6 and band 0 as 10.
     */
    private fun updateUi(){
        if (viewBinding.eqSetRg.checkedRadioButtonId == R.id.eq_set_default_rb){
            if (App.getInstance().isEarphonesApp()) {
                viewBinding.eqSetDefaultRg.visibility = View.VISIBLE
            }else{
                viewBinding.banner.visibility = View.VISIBLE
            }
            viewBinding.eqSetCustomRg.visibility = View.GONE

            viewBinding.verticalSeekBar1.isEnabled = false
            viewBinding.verticalSeekBar2.isEnabled = false
            viewBinding.verticalSeekBar3.isEnabled = false
            viewBinding.verticalSeekBar4.isEnabled = false
            viewBinding.verticalSeekBar5.isEnabled = false
            viewBinding.verticalSeekBar6.isEnabled = false
            viewBinding.verticalSeekBar7.isEnabled = false
            viewBinding.verticalSeekBar8.isEnabled = false
            viewBinding.verticalSeekBar9.isEnabled = false
            viewBinding.verticalSeekBar10.isEnabled = false

            viewBinding.verticalSeekBar1.progress = data[0] + 10
            viewBinding.verticalSeekBar2.progress = data[1] + 10
            viewBinding.verticalSeekBar3.progress = data[2] + 10
            viewBinding.verticalSeekBar4.progress = data[3] + 10
            viewBinding.verticalSeekBar5.progress = data[4] + 10
            viewBinding.verticalSeekBar6.progress = data[5] + 10
            viewBinding.verticalSeekBar7.progress = data[6] + 10
            viewBinding.verticalSeekBar8.progress = data[7] + 10
            viewBinding.verticalSeekBar9.progress = data[8] + 10
            viewBinding.verticalSeekBar10.progress = data[9] + 10
        }else{
            if (App.getInstance().isEarphonesApp()){
                viewBinding.eqSetDefaultRg.visibility = View.GONE
            }else{
                viewBinding.banner.visibility = View.GONE
            }
            if (Hawk.get<Int>("eq_custom_size", 0) > 1){
                viewBinding.eqSetCustomRg.visibility = View.VISIBLE
            }

            viewBinding.verticalSeekBar1.isEnabled = true
            viewBinding.verticalSeekBar2.isEnabled = true
            viewBinding.verticalSeekBar3.isEnabled = true
            viewBinding.verticalSeekBar4.isEnabled = true
            viewBinding.verticalSeekBar5.isEnabled = true
            viewBinding.verticalSeekBar6.isEnabled = true
            viewBinding.verticalSeekBar7.isEnabled = true
            viewBinding.verticalSeekBar8.isEnabled = true
            viewBinding.verticalSeekBar9.isEnabled = true
            viewBinding.verticalSeekBar10.isEnabled = true

            viewBinding.verticalSeekBar1.progress = customData[0] + 10
            viewBinding.verticalSeekBar2.progress = customData[1] + 10
            viewBinding.verticalSeekBar3.progress = customData[2] + 10
            viewBinding.verticalSeekBar4.progress = customData[3] + 10
            viewBinding.verticalSeekBar5.progress = customData[4] + 10
            viewBinding.verticalSeekBar6.progress = customData[5] + 10
            viewBinding.verticalSeekBar7.progress = customData[6] + 10
            viewBinding.verticalSeekBar8.progress = customData[7] + 10
            viewBinding.verticalSeekBar9.progress = customData[8] + 10
            viewBinding.verticalSeekBar10.progress = customData[9] + 10
        }
    }

    /**
     * After initView, customData refers to one of the three slot arrays below, so edits through it
     * reach the array that setData saves.
     */
    private var customData = byteArrayOf(0,0,0,0,0,0,0,0,0,0)
    private var customData1 = byteArrayOf(0,0,0,0,0,0,0,0,0,0)
    private var customData2 = byteArrayOf(0,0,0,0,0,0,0,0,0,0)
    private var customData3 = byteArrayOf(0,0,0,0,0,0,0,0,0,0)

    /**
     * Throttles sends. When connected and the last immediate send is over 500 ms old it sends now;
     * otherwise it replaces any pending message 1 with one due in 1 s. A change at 0 ms sends at
     * once, one at 200 ms is deferred to 1,200 ms, and one at 700 ms sends at once and drops that
     * pending message.
     */
    fun checkedData(){
        if (checked() && System.currentTimeMillis() - saveTime > 500){
            saveTime = System.currentTimeMillis()
            handler.removeMessages(1)
            setData()
        }else{
            isSend = false
            handler.removeMessages(1)
            handler.sendEmptyMessageDelayed(1,1000)
        }
    }

    /**
     * Stores a band only in custom mode and only while a bar is touched; progress 14 stores band
     * 4. It maps bars to bands by view id.
     */
    private open inner class OnSeekBarChangeListenerImpl: SeekBar.OnSeekBarChangeListener{
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            println("chong---------onProgressChanged--$progress--$isTouch")
            val index =  when(seekBar!!.id){
                R.id.verticalSeekBar1 -> {0}
                R.id.verticalSeekBar2 -> {1}
                R.id.verticalSeekBar3 -> {2}
                R.id.verticalSeekBar4 -> {3}
                R.id.verticalSeekBar5 -> {4}
                R.id.verticalSeekBar6 -> {5}
                R.id.verticalSeekBar7-> {6}
                R.id.verticalSeekBar8 -> {7}
                R.id.verticalSeekBar9 -> {8}
                R.id.verticalSeekBar10 -> {9}
                else -> {0}
            }
            if (viewBinding.eqSetRg.checkedRadioButtonId == R.id.eq_set_custom_rb){
                if (isTouch){
                    customData[index] = (progress - 10).toByte()
                    checkedData()
                }
            }
        }

        /**
         * Also sends the current bands once when a touch begins, before any progress change.
         */
        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            println("chong---------onStartTrackingTouch")
            isTouch = true
            checkedData()
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            println("chong---------onStopTrackingTouch")
            isTouch = false
        }
    }

    /**
     * Sends over the route picked by is_bt_blue. Custom mode sends slot number 6, 7 or 8 (6 when
     * slot 1 or no slot button is checked) with customData, then saves all three slots; preset
     * mode sends the index field with data. The FreeFitDevice route is skipped when it is
     * disconnected.
     */
    private fun setData(){
        isSend = true
        if (viewBinding.eqSetRg.checkedRadioButtonId == R.id.eq_set_custom_rb){
            // This local index shadows the field, which keeps its value.
            val index = when(viewBinding.eqSetCustomRg.checkedRadioButtonId){
                R.id.eq_set_custom_rb2 -> {7}
                R.id.eq_set_custom_rb3 -> {8}
                else -> {6}
            }

            if (Hawk.get<Boolean>("is_bt_blue",false)){
                SendDataUtil.setEq(index, customData)
            }else{
                freeFitDevice?.run {
                    if (isConnected) {
                        setEq(index, customData)
                    }
                }
            }
            Hawk.put("eq_custom_data1", customData1)
            Hawk.put("eq_custom_data2", customData2)
            Hawk.put("eq_custom_data3", customData3)
        }else{
            if (Hawk.get<Boolean>("is_bt_blue",false)){
                SendDataUtil.setEq(index, data)
            }else{
                freeFitDevice?.run {
                    if (isConnected) {
                        setEq(index, data)
                    }
                }
            }
        }
    }

    /**
     * Message 1 is the deferred send queued by checkedData; returning true marks each message as
     * handled.
     */
    private val handler = Handler(Looper.getMainLooper()) {
        when (it.what) {
            1 -> {
                setData()
            }
        }
        true
    }

    /**
     * Reads byte 4 as the mode and bytes 5 to 14 as the ten bands, so payloads shorter than 15
     * bytes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onZwsvibeEqData(eqData: EventManager.OnZwsvibeEqData) {
        eqData.data?.run {
            if (size < 15){
                return
            }
            index = this[4].toInt()
            var datas = this
            // A custom slot reported while custom EQ is unsupported is shown as preset 0 with all
            // bands zero.
            if (index >= 6 && !Hawk.get<Boolean>("is_support_custom_eq",true)){
                index = 0
                datas = ByteArray(datas.size)
            }
            println("chong-----------index==$index")
            if (index >= 6){
                // Checking custom mode fires the eqSetRg listener before the slot is chosen below.
                viewBinding.eqSetCustomRb.isChecked = true
                // Slots 6, 7 and 8 map to customData1, customData2 and customData3. customData is
                // pointed at the same array, not a copy, so later slider edits land in that slot.
                // The slot takes the device's bands before its button is checked, as checking it
                // sends the slot to the device.
                when (index) {
                    6 -> {
                        System.arraycopy(datas, 5, customData1, 0, 10)
                        viewBinding.eqSetCustomRb1.isChecked = true
                        customData = customData1
                    }

                    7 -> {
                        System.arraycopy(datas, 5, customData2, 0, 10)
                        viewBinding.eqSetCustomRb2.isChecked = true
                        customData = customData2
                    }

                    8 -> {
                        System.arraycopy(datas, 5, customData3, 0, 10)
                        viewBinding.eqSetCustomRb3.isChecked = true
                        customData = customData3
                    }
                }
            }else{
                // Checking preset mode fires the eqSetRg listener before the device's bands are
                // copied into data.
                viewBinding.eqSetDefaultRb.isChecked = true
                System.arraycopy(datas, 5, data, 0, 10)
                if (App.getInstance().isEarphonesApp()){
                    // Checking a preset button that was not already checked fires the default
                    // group's listener, which copies that preset's table over data through
                    // setEqData and sends it; on the banner, a page change does the same through
                    // onPageSelected.
                    val childAt = viewBinding.eqSetDefaultRg.getChildAt(index)
                    (childAt as RadioButton).isChecked = true
                }else{
                    viewBinding.banner.setCurrentItem(index + 1)
                }
            }
            // Refreshes the bars from whichever array the mode now uses.
            updateUi()
        }
    }

    /**
     * ---------------------------------------Admob广告---------------------------------------
     */
    private fun initAd(){
        // Loads at once when the app is initialized, or when ads are shown and the locale is in
        // China. Otherwise a background thread blocks in waitForInitialization and loads on the UI
        // thread after it returns; an exception there is printed and the ad stays hidden.
        if (App.getInstance().isInitialized || (App.getInstance().isShowAd && LanguageUtil.getInstance().isInChina)){
            viewBinding.adViewLl.visibility = View.VISIBLE
            loadBannerAd()
        }else{
            viewBinding.adViewLl.visibility = View.GONE
            Thread{
                try {
                    App.getInstance().waitForInitialization()
                    runOnUiThread {
                        viewBinding.adViewLl.visibility = View.VISIBLE
                        loadBannerAd()
                    }
                }catch (e: Exception){
                    println("chong-----${e.message}")
                }
            }.start()
        }
    }

    private fun loadBannerAd() {
        try {
            if (LanguageUtil.getInstance().isInChina) {
                val adWidth = DisplayUtil.getScreenWidthDp(this).toInt()
                val key = EqSetActivity::class.java.name
                // The callback replaces anything already in the container with the returned ad
                // view.
                ChinaAdUtils.showBannerAd(this, adWidth, key) {
                    viewBinding.adViewLl.removeAllViews()
                    viewBinding.adViewLl.addView(it)
                }
            }else{
                val adWidth = DisplayUtil.getScreenWidthDp(this).toInt()
                // Anchored adaptive banner sized for the screen width in dp in the current
                // orientation.
                val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    this,
                    adWidth
                )
                val abroadBannerUtils = AbroadBannerUtils()
                abroadBannerUtils.addBannerView2(
                    this,
                    viewBinding.adViewLl,
                    adSize
                )
                lifecycle.removeObserver(abroadBannerUtils)
                // Attaches the banner helper to this activity's lifecycle.
                lifecycle.addObserver(abroadBannerUtils)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the event delivery that initView registered for onZwsvibeEqData.
        EventBus.getDefault().unregister(this)
        // Uses the same class-name key that showBannerAd was given in loadBannerAd.
        ChinaAdUtils.destroyBannerAd(EqSetActivity::class.java.name)
    }
}
