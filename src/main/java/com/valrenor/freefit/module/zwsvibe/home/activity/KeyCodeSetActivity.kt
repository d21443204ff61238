/*
 * Lets the user view and change the option set for each earbud button gesture, for the left and
 * the right ear, and sends the result to the connected device. All settings live in the byte array
 * data. Slot 0 is the sync flag tied to the switch, followed by one block of slots per ear: four
 * slots per ear in the 9-byte layout, or five in the 11-byte layout used for Wircass on the
 * is_bt_blue path. initView sizes the label list from Hawk flags, and initData asks the device for
 * the current codes. onZwsvibeKeyCodeData then fills data from an OnZwsvibeKeyCodeData event and
 * redraws through updateUi. Tapping a row hands a slot index to KeyCodeSetDetailsActivity;
 * onActivityResult writes the chosen value back into data, and the value reaches the device either
 * through the save button or directly through ZKSendDataUtil.
 */
package com.valrenor.freefit.module.zwsvibe.home.activity

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.bluetoothlib.util.SPUtils
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.blue.ConnectBlueDevice
import com.valrenor.freefit.blue.ZKSendDataUtil
import com.valrenor.freefit.databinding.ActivityKeyCodeSetBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.admob.AbroadBannerUtils
import com.valrenor.freefit.module.admob.ChinaAdUtils
import com.valrenor.freefit.module.zwsvibe.presenter.EmptyPresenter
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.DeviceImageUrl
import com.valrenor.freefit.utils.AppUtils
import com.valrenor.freefit.utils.DisplayUtil
import com.valrenor.freefit.utils.LanguageUtil
import com.valrenor.freefit.utils.RxSchedulers
import com.valrenor.freefit.utils.ToastUtils
import com.google.android.gms.ads.AdSize
import com.orhanobut.hawk.Hawk
import io.reactivex.functions.Consumer
import java.util.Arrays
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Uses EmptyPresenter, so all logic sits here. The activity is its own click listener for the five
 * rows and the save button, and it receives device replies through EventBus between initView and
 * onDestroy.
 */
class KeyCodeSetActivity : BaseActivity<EmptyPresenter.EmptyView, EmptyPresenter, ViewBinding>(), EmptyPresenter.EmptyView, View.OnClickListener {
    companion object {
        /**
         * Starts the screen without extras; all state comes from Hawk and from the device query in
         * initData.
         */
        fun newInstance(activity: Activity) {
            activity.startActivity(Intent(activity, KeyCodeSetActivity::class.java))
        }
    }

    /**
     * Assigned only in getViewBinding; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: ActivityKeyCodeSetBinding
    /**
     * Stays null on the is_bt_blue path, or when the lookup or cast in initData fails. The save
     * button dereferences it only when is_bt_blue is false and checked() has passed.
     */
    private var freeFitDevice: FreeFitDevice? = null
    /**
     * Slot 0 is 0 when the sync switch is on and 1 when it is off. updateUi reads every other slot
     * as an index into values, clamped to the last entry, and a value of 255 hides that row.
     * initView swaps in an 11-byte array for Wircass, which moves the right block to start at slot
     * 6.
     */
    private var data = byteArrayOf(0x1 //on off
            , 0x0, 0x0, 0x0, 0x0 //left one two three long
            , 0x0, 0x0, 0x0, 0x0 //right one two three long
    )
    /**
     * Device code produced by parseIndex and sent together with keyType.
     */
    private var keyValue = 0
    /**
     * Time of the last accepted save. It blocks repeat saves within 1000 ms and lets a reply
     * within 2000 ms show the success toast.
     */
    private var saveTime: Long = 0
    /**
     * Option labels in position order: seven fixed entries, then value8 if keycode ANC is
     * supported, then value9 if low latency is supported, so the size is 7, 8 or 9.
     */
    private lateinit var values: Array<String?>
    /**
     * Row titles, indexed by row number minus one.
     */
    private val titles = arrayOfNulls<String>(5)


    /**
     * 绑定Activity与视图
     */
    override fun getViewBinding(): ViewBinding {
        // Keeps the typed binding for all later view access before handing it to the base class.
        viewBinding = ActivityKeyCodeSetBinding.inflate(layoutInflater)
        return viewBinding
    }

    /**
     * 创建Presenter
     */
    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter()
    }

    /**
     * 初始化视图
     */
    override fun initView() {
        // Unregistered in onDestroy; onZwsvibeKeyCodeData depends on this registration.
        EventBus.getDefault().register(this)
        initAd()
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
        viewBinding.keyCodeSetOneClickRl.setOnClickListener(this)
        viewBinding.keyCodeSetTwoClickRl.setOnClickListener(this)
        viewBinding.keyCodeSetThreeClickRl.setOnClickListener(this)
        viewBinding.keyCodeSetLongClickRl.setOnClickListener(this)
        viewBinding.keyCodeSetSave.setOnClickListener(this)
        viewBinding.keyCodeSetFourClickRl.setOnClickListener(this)
        // Both branches give the same size: 7, plus 1 for keycode ANC, plus 1 for low latency.
        // With both flags on, the size is 9. Only the is_bt_blue branch also hides the switch and
        // may widen data.
        val capacity: Int
        if (Hawk.get("is_bt_blue", false)) {
            val index = if (Hawk.get("is_support_keycode_anc", false)) {
                8
            } else {
                7
            }
            capacity = if (Hawk.get("is_support_low_latency", false)) {
                index + 1
            } else {
                index
            }
            viewBinding.switchCompatRl.visibility = View.GONE
            if (App.getInstance().isWircass()) {
                viewBinding.keyCodeSetFourClickRl.visibility = View.VISIBLE
                // The 11-byte array must exist before any reply is read, because
                // onZwsvibeKeyCodeData and calcSrcIndex derive the per-ear count from data.size.
                data = byteArrayOf(0x1 //on off
                        , 0x0, 0x0, 0x0, 0x0, 0x0 //left one two three long four
                        , 0x0, 0x0, 0x0, 0x0, 0x0 //right one two three long four
                )
            }
        } else {
            val index = if (Hawk.get("is_support_keycode_anc", false)) {
                8
            } else {
                7
            }
            capacity = if (Hawk.get("is_support_low_latency", false)) {
                index + 1
            } else {
                index
            }
        }
        values = arrayOfNulls(capacity)
        values[0] = getString(R.string.title_key_code_set_value1)
        values[1] = getString(R.string.title_key_code_set_value2)
        values[2] = getString(R.string.title_key_code_set_value3)
        values[3] = getString(R.string.title_key_code_set_value4)
        values[4] = getString(R.string.title_key_code_set_value5)
        values[5] = getString(R.string.title_key_code_set_value6)
        values[6] = getString(R.string.title_key_code_set_value7)
        // Next free position after the fixed labels. value9 lands at 8 when value8 is present and
        // at 7 otherwise, which matches capacity.
        var baseIndex = 7
        if (Hawk.get("is_bt_blue", false)) {
            if (Hawk.get("is_support_keycode_anc", false)) {
                values[baseIndex] = getString(R.string.title_key_code_set_value8)
                baseIndex++
            }
            if (App.getInstance().isWircass()) {
                // Wircass choices are pushed per key from onActivityResult, and the save button
                // only writes on the non-is_bt_blue path.
                viewBinding.keyCodeSetSave.visibility = View.GONE
            }
            if (Hawk.get("is_support_low_latency", false)) {
                values[baseIndex] = getString(R.string.title_key_code_set_value9)
            }

        } else {
            if (Hawk.get("is_support_keycode_anc", false)) {
                values[baseIndex] = getString(R.string.title_key_code_set_value8)
                baseIndex++
            }
            if (Hawk.get("is_support_low_latency", false)) {
                values[baseIndex] = getString(R.string.title_key_code_set_value9)
            }
        }
        titles[0] = getString(R.string.title_key_code_set_one_click)
        titles[1] = getString(R.string.title_key_code_set_two_click)
        titles[2] = getString(R.string.title_key_code_set_three_click)
        titles[3] = getString(R.string.title_key_code_set_long_click)
        titles[4] = getString(R.string.title_key_code_set_four_click)
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        // The image key joins DEVICE_MODE and dial_type with a dash; for example, mode 3 with the
        // default dial_type 2 gives "3-2". The !! throws if no customer branch is stored.
        val watchFaceType = Hawk.get("dial_type", 2)
        val customerBranch = SPUtils.getDevicePlateFirmwareCustomerBranch()
        getDeviceImageUrl(Hawk.get("DEVICE_MODE", 0).toString() + "-" + watchFaceType, customerBranch!!)
        try {
            // Any failure here, including a device that is not a FreeFitDevice, is only printed.
            // freeFitDevice then stays null, which checked() treats as not connected.
            val device = FirBluetoothManager.getInstance().getDevice(Hawk.get("DEVICE", ""))
            freeFitDevice = device as FreeFitDevice
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Switching ears redraws the rows from the other block of data.
        viewBinding.keyCodeSetRg.setOnCheckedChangeListener { _, _ -> updateUi() }
        // Checked means sync is on, stored as 0. Turning it on copies the shown ear's slots over
        // the other ear.
        viewBinding.switchCompat.setOnCheckedChangeListener { _, isChecked ->
            data[0] = (if (!isChecked) 1 else 0).toByte()
            if (isChecked) {
                syncData()
            }
        }
        // Without a connection the screen closes at once. Otherwise the current codes are
        // requested: query type 5 on the is_bt_blue path, or queryKeyCodeSet on a connected
        // FreeFitDevice.
        if (checked()) {
            if (Hawk.get("is_bt_blue", false)) {
                ZKSendDataUtil.queryDeviceInfo(5)
            } else {
                if (freeFitDevice != null) {
                    if (freeFitDevice!!.isConnected) {
                        freeFitDevice!!.queryKeyCodeSet()
                    }
                }
            }
        } else {
            finish()
        }

    }

    private fun getDeviceImageUrl(face: String, strDeviceNeed: String) {
        // Scheduled through RxSchedulers and bound to the activity lifecycle. A result goes to
        // onDeviceImageUrlSuccess; a failure is only logged.
        App.getInstance().getRepository().getDeviceImageUrl(face, strDeviceNeed).compose(RxSchedulers.rxSchedulerObservableHelper<BaseResult<DeviceImageUrl>>()).compose<BaseResult<DeviceImageUrl>>(bindToLifecycle<BaseResult<DeviceImageUrl>>()).subscribe(Consumer { deviceImageUrl: BaseResult<DeviceImageUrl> -> onDeviceImageUrlSuccess(deviceImageUrl.resultData) }, Consumer<Throwable> { throwable: Throwable -> onDeviceImageUrlFail(throwable) })
    }

    private fun onDeviceImageUrlSuccess(deviceImageUrl: DeviceImageUrl) {
        // These URLs are used only for the ear image on the non-is_bt_blue path.
        leftUrl = deviceImageUrl.backgroundSizeVO.extImageUrl2
        rightUrl = deviceImageUrl.backgroundSizeVO.extImageUrl3
        updateUi()
    }

    private fun onDeviceImageUrlFail(throwable: Throwable) {
        Log.e(TAG, throwable.toString())
    }


    private fun checked(): Boolean {
        // An AppUtils failure returns false without a toast, and so does a disconnected is_bt_blue
        // link. Only a missing or disconnected FreeFitDevice reaches the toast below.
        if (!AppUtils.checked(this)) {
            return false
        }
        if (Hawk.get("is_bt_blue", false)) {
            return ConnectBlueDevice.isConnect()
        } else {
            if (freeFitDevice != null) {
                if (freeFitDevice!!.isConnected) {
                    return true
                }
            }
        }
        ToastUtils.showToast(getString(R.string.device_not_connect))
        return false
    }


    private var leftUrl = ""
    private var rightUrl = ""
    private fun updateUi() {
        // If this changes the switch state, the switch listener runs. When the switch turns on,
        // syncData copies the shown ear.
        viewBinding.switchCompat.isChecked = data[0] == 0.toByte()
        // index is the start of the ear's block minus one: 0 for left, and 4 for right (5 in the
        // 11-byte layout). Slot index+1 is therefore that ear's first key.
        val index = if (viewBinding.keyCodeSetRg.checkedRadioButtonId == R.id.key_code_set_left_rb) {
            if (Hawk.get("is_bt_blue", false)) {
                if (App.getInstance().isWircass()) {
                    // The Wircass image comes from the Hawk-stored URL and falls back to the
                    // bundled drawable when loading fails.
                    Glide.with(this).load(Hawk.get("eq_connect_img_url2", "")).error(R.mipmap.zwsvibe_key_code_set_left_icon).into(viewBinding.keyCodeSetZwsvibeEarIv)
                } else {
                    viewBinding.keyCodeSetZwsvibeEarIv.setImageResource(R.mipmap.zwsvibe_key_code_set_left_icon)
                }
            } else {
                Glide.with(this).load(leftUrl).error(R.mipmap.zwsvibe_key_code_set_left_icon).into(viewBinding.keyCodeSetZwsvibeEarIv)
            }
            0
        } else {
            val i = if (Hawk.get("is_bt_blue", false) && App.getInstance().isWircass()) 5 else 4
            if (Hawk.get("is_bt_blue", false)) {
                if (App.getInstance().isWircass()) {
                    Glide.with(this).load(Hawk.get("eq_connect_img_url3", "")).error(R.mipmap.zwsvibe_key_code_set_left_icon).into(viewBinding.keyCodeSetZwsvibeEarIv)
                } else {
                    viewBinding.keyCodeSetZwsvibeEarIv.setImageResource(R.mipmap.zwsvibe_key_code_set_right_icon)
                }
            } else {
                Glide.with(this).load(rightUrl).error(R.mipmap.zwsvibe_key_code_set_right_icon).into(viewBinding.keyCodeSetZwsvibeEarIv)
            }
            i
        }
        // 255 means the key is not available
        val one = data[index + 1].toInt() and 0xFF
        if (one != 255) {
            // Values past the end of values are clamped; for example, 12 with 8 labels shows
            // values[7].
            viewBinding.keyCodeSetOneClickValueTv.text = values[one.coerceAtMost(values.size - 1)]
            viewBinding.keyCodeSetOneClickRl.visibility = View.VISIBLE
        } else {
            viewBinding.keyCodeSetOneClickRl.visibility = View.GONE
        }
        val two = data[index + 2].toInt() and 0xFF
        if (two != 255) {
            viewBinding.keyCodeSetTwoClickValueTv.text = values[two.coerceAtMost(values.size - 1)]
            viewBinding.keyCodeSetTwoClickRl.visibility = View.VISIBLE
        } else {
            viewBinding.keyCodeSetTwoClickRl.visibility = View.GONE
        }
        val three = data[index + 3].toInt() and 0xFF
        if (three != 255) {
            viewBinding.keyCodeSetThreeClickValueTv.text = values[three.coerceAtMost(values.size - 1)]
            viewBinding.keyCodeSetThreeClickRl.visibility = View.VISIBLE
        } else {
            viewBinding.keyCodeSetThreeClickRl.visibility = View.GONE
        }
        val four = data[index + 4].toInt() and 0xFF
        if (four != 255) {
            viewBinding.keyCodeSetLongClickValueTv.text = values[four.coerceAtMost(values.size - 1)]
            viewBinding.keyCodeSetLongClickRl.visibility = View.VISIBLE
        } else {
            viewBinding.keyCodeSetLongClickRl.visibility = View.GONE
        }
        // The fifth slot exists only in the 11-byte layout. In the 9-byte one, data[index + 5]
        // would read the right ear's first slot or run past the end.
        if (Hawk.get("is_bt_blue", false) && App.getInstance().isWircass()) {
            val five = data[index + 5].toInt() and 0xFF
            if (five != 255 && Hawk.get("is_bt_blue", false)) {
                viewBinding.keyCodeSetFourClickValueTv.text = values[five.coerceAtMost(values.size - 1)]
                viewBinding.keyCodeSetFourClickRl.visibility = View.VISIBLE
            } else {
                viewBinding.keyCodeSetFourClickRl.visibility = View.GONE
            }
        }
    }

    /**
     * Key id for ZKSendDataUtil.setKeyCode: odd for left, even for right, so a right double click
     * gives 4. It is updated only on a connected is_bt_blue link and otherwise keeps its last
     * value.
     */
    private var keyType = 1
    override fun onClick(v: View?) {
        // Starts as the row number 1-5, then becomes the data slot before the details screen
        // opens.
        var index = 0
        when (v?.id) {
            R.id.key_code_set_one_click_rl -> index = 1
            R.id.key_code_set_two_click_rl -> index = 2
            R.id.key_code_set_three_click_rl -> index = 3
            R.id.key_code_set_long_click_rl -> index = 4
            R.id.key_code_set_four_click_rl -> index = 5
            R.id.key_code_set_save -> {
                if (checked()) {
                    // Taps within 1000 ms of the last accepted save are ignored. The 3000 ms
                    // message reports failure unless a reply removes it first.
                    if (System.currentTimeMillis() - saveTime > 1000) {
                        showLoading("")
                        saveTime = System.currentTimeMillis()
                        handler.sendEmptyMessageDelayed(0, 3000)
                        // Only the FreeFitDevice path writes the whole array from here.
                        if (!Hawk.get("is_bt_blue", false)) {
                            freeFitDevice!!.setKeyCode(data)
                        }
                    }
                }
                return
            }
        }
        if (index != 0) {
            if (Hawk.get("is_bt_blue", false) && ConnectBlueDevice.isConnect()) {
                // Row 3, for example, gives keyType 5 on the left and 6 on the right.
                keyType = if (viewBinding.keyCodeSetRg.checkedRadioButtonId == R.id.key_code_set_left_rb) {
                    index * 2 - 1
                } else {
                    index * 2
                }
            }
            // Read before index is shifted, since titles is indexed by row.
            val value = titles[index - 1]
            if (viewBinding.keyCodeSetRg.checkedRadioButtonId == R.id.key_code_set_right_rb) {
                // Right rows map to the slots after the left block; right row 2 becomes slot 6 in
                // the 9-byte layout or slot 7 in the 11-byte one.
                index += if (Hawk.get("is_bt_blue", false) && App.getInstance().isWircass()) {
                    5
                } else {
                    4
                }
            }
            // Passes the title, the data slot and the current signed byte value, so a stored 255
            // arrives as -1.
            KeyCodeSetDetailsActivity.newInstance(this, value, index, data[index].toInt())
        }
    }

    /**
     * Only message 0, the save timeout, is used. onZwsvibeKeyCodeData removes it on any reply, so
     * it fires only when no reply comes within 3000 ms.
     */
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        if (isFinishing) {
            return@Handler false
        }
        if (msg.what == 0) {
            hideLoading()
            showToast(getString(R.string.qr_code_set_failed))
        }
        true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        println("chong----------resultCode==$resultCode--$requestCode--$data")
        // Handles only request code 0 with RESULT_OK and extras. index is the data slot that
        // onClick passed out, and the value is truncated to a byte.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK && data != null) {
            val index = data.getIntExtra("index", 0)
            this.data[index] = data.getIntExtra("value", 0).toByte()
            println("chong------------index==" + index + "--" + this.data[index].toInt())
            // With sync on, the edited ear is copied to the other ear.
            if (viewBinding.switchCompat.isChecked) {
                syncData()
            }
            var realIndex = this.data[index].toInt() and 0xff
            // Wircass choices go to the device at once as keyType plus the code from parseIndex;
            // position 7, for example, sends code 9.
            if (Hawk.get("is_bt_blue", false) && App.getInstance().isWircass() && ConnectBlueDevice.isConnect()) {
                parseIndex(realIndex)
                ZKSendDataUtil.setKeyCode(keyType, keyValue)
            }
            // realIndex is shifted down for each optional label that values lacks. With low
            // latency but no keycode ANC, 8 becomes 7 here and stays 7, the position of value9.
            if (!Hawk.get("is_support_keycode_anc", false)) {
                if (realIndex > 7) {
                    realIndex -= 1
                }
            }
            if (!Hawk.get("is_support_low_latency", false)) {
                if (realIndex > 8 || !Hawk.get("is_support_keycode_anc", false) && realIndex > 7) {
                    realIndex -= 1
                }
            }

            // Results at or past values.size leave the label unchanged. The row mapping is chosen
            // by whether the fifth row is shown, which matches the 11-byte layout.
            if (realIndex < values.size) {
                if (viewBinding.keyCodeSetFourClickRl.visibility == View.VISIBLE) {
                    when (index) {
                        1, 6 -> viewBinding.keyCodeSetOneClickValueTv.text = values[realIndex]
                        2, 7 -> viewBinding.keyCodeSetTwoClickValueTv.text = values[realIndex]
                        3, 8 -> viewBinding.keyCodeSetThreeClickValueTv.text = values[realIndex]
                        4, 9 -> viewBinding.keyCodeSetLongClickValueTv.text = values[realIndex]
                        5, 10 -> viewBinding.keyCodeSetFourClickValueTv.text = values[realIndex]
                    }
                } else {
                    when (index) {
                        1, 5 -> viewBinding.keyCodeSetOneClickValueTv.text = values[realIndex]
                        2, 6 -> viewBinding.keyCodeSetTwoClickValueTv.text = values[realIndex]
                        3, 7 -> viewBinding.keyCodeSetThreeClickValueTv.text = values[realIndex]
                        4, 8 -> viewBinding.keyCodeSetLongClickValueTv.text = values[realIndex]
                    }
                }
            }
        }
    }

    /**
     * Turns a values position back into the device code sent by ZKSendDataUtil.setKeyCode,
     * mirroring positionOfCode. Positions 7 and 8 swap to codes 9 and 8, and out-of-range positions
     * send 0.
     */
    private fun parseIndex(value: Int) {
        keyValue = when (value) {
            0 -> 0
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            5 -> 6
            6 -> 7
            7 -> 9
            8 -> 8
            else -> 0
        }
    }

    private fun syncData() {
        // Copies slots 1-4 onto 5-8 when the left ear is shown, and the reverse when the right ear
        // is shown.
        if (viewBinding.keyCodeSetRg.checkedRadioButtonId == R.id.key_code_set_left_rb) {
            data[5] = data[1]
            data[6] = data[2]
            data[7] = data[3]
            data[8] = data[4]
        } else {
            data[1] = data[5]
            data[2] = data[6]
            data[3] = data[7]
            data[4] = data[8]
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onZwsvibeKeyCodeData(keyCodeData: EventManager.OnZwsvibeKeyCodeData) {
        // These run before validation, so even an empty or short reply ends loading and cancels
        // the failure timeout.
        hideLoading()
        handler.removeMessages(0)
        if (keyCodeData.data == null) {
            return
        }
        if (keyCodeData.data!!.size < 15) {
            return
        }
        // A reply within 2000 ms of a save counts as its confirmation.
        if (System.currentTimeMillis() - saveTime < 2000) {
            showToast(getString(R.string.qr_code_set_success))
        }
        // A 37-byte reply holds 3-byte entries: (37 - 7) / 3 = 10, capped at data.lastIndex. That
        // fills 10 slots in the 11-byte layout and 8 in the 9-byte one.
        if (Hawk.get("is_bt_blue", false) && keyCodeData.data!!.size == 37) {
            val count = (keyCodeData.data!!.size - 7) / 3
            for (i in 1..count.coerceAtMost(this.data.lastIndex)) {

                val src = calcSrcIndex(i)

                if (src < keyCodeData.data!!.size) {
                    // Device codes become values positions; any code that positionOfCode does not
                    // list, 255 included, becomes 0.
                    this.data[i] = positionOfCode(keyCodeData.data!![src].toInt() and 0xFF).toByte()
                }
            }
            println("chong---------------data==${Arrays.toString(this.data)}--${this.data.size}--$count")
        } else {
            // Other replies carry the 9-byte layout from offset 4: byte 4 goes to slot 0 and bytes
            // 5-12 to the key slots, which the 15-byte minimum covers. Only the first 9 slots are
            // filled, even in the 11-byte layout.
            System.arraycopy(keyCodeData.data, 4, this.data, 0, this.data.size.coerceAtMost(9))
        }

        updateUi()
    }
    private val HEADER_OFFSET = 6   // 头部偏移量
    /**
     * Device packet entries are 3 bytes wide after a 6-byte header, left and right keys
     * interleaved. Left key i sits at odd slot 2i-1, right key at even slot 2(i-n), n being the
     * keys per ear in data (5 in the 11-byte layout, 4 in the 9-byte one). For example,
     * i=1 gives 9, i=5 gives 33, i=6 gives 12 and i=10 gives 36, which all stay below a 37-byte
     * packet.
     */
    private fun calcSrcIndex(i: Int): Int {
        // In the 9-byte layout perEar is 4, so i=4 reads byte 27 and i=5 reads byte 12.
        val perEar = (this.data.size - 1) / 2
        return if (i <= perEar) {
            (i * 2 - 1) * 3 + HEADER_OFFSET
        } else {
            // 后处理规则：单步乘法 + 偏移
            (i - perEar) * 6 + HEADER_OFFSET
        }
    }


    private fun initAd() {
        val isInitialized = App.getInstance().isInitialized
        // Shows the banner at once if the app is initialized, or if ads are allowed in China.
        // Otherwise it waits on a background thread and loads on the UI thread.
        if (isInitialized || (App.getInstance().isShowAd() && LanguageUtil.getInstance().isInChina())) {
            viewBinding.adViewLl.visibility = View.VISIBLE
            loadBannerAd()
        } else {
            viewBinding.adViewLl.visibility = View.GONE
            Thread {
                try {
                    App.getInstance().waitForInitialization()
                    runOnUiThread {
                        viewBinding.adViewLl.visibility = View.VISIBLE
                        loadBannerAd()
                    }
                } catch (e: Exception) {
                    // A failed wait leaves the ad container hidden.
                    println("chong-----" + e.message)
                }
            }.start()
        }
    }

    /**
     * 加载横幅广告
     */
    private fun loadBannerAd() {
        try {
            if (LanguageUtil.getInstance().isInChina()) {
                // The callback replaces any earlier banner view. The class name keys the ad so
                // that onDestroy can release it.
                ChinaAdUtils.showBannerAd(this, DisplayUtil.getScreenWidthDp(this),
                    this::class.java.name) { ad ->
                    viewBinding.adViewLl.removeAllViews()
                    viewBinding.adViewLl.addView(ad)
                }
            } else {
                val screenWidthDp = DisplayUtil.getScreenWidthDp(this)
                // The adaptive banner takes its width from the screen width in dp.
                val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, screenWidthDp)

                val adUtils = AbroadBannerUtils()
                adUtils.addBannerView2(this, viewBinding.adViewLl, adSize)
                // Attaches the banner helper to this activity's lifecycle; if the cast fails, the
                // exception is caught below after the banner has already been added.
                lifecycle.removeObserver(adUtils as LifecycleObserver)
                lifecycle.addObserver(adUtils as LifecycleObserver)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView and releases the China banner under the same key
        // used in loadBannerAd.
        EventBus.getDefault().unregister(this)
        ChinaAdUtils.destroyBannerAd(this::class.java.name)
    }


    /**
     * Device code to values position, the inverse of parseIndex for positions 0-8. Codes 8 and 9
     * swap, and code 1 or any unlisted code gives 0.
     */
    private fun positionOfCode(value: Int): Int {
        return when (value) {
            0 -> 0
            2 -> 1
            3 -> 2
            4 -> 3
            5 -> 4
            6 -> 5
            7 -> 6
            9 -> 7
            8 -> 8
            else -> 0
        }
    }
}
