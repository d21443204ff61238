/*
 * Shows the ten latest stored heart rate readings and today's highest and lowest reading for the
 * device saved under the Hawk key "DEVICE", and lets the user start or stop a live measurement on
 * that device. The measuring button toggles isStart, sends configRealTimeMeasure and starts a five
 * second timeout on the main-thread handler. Each EventBus event that keeps the measurement
 * running restarts that timeout. If five seconds pass with no event, message 0 clears isStart.
 * Readings that qualify go through saveData into the database, and a successful write re-runs the
 * history query. The activity registers with EventBus in initView and unregisters in onDestroy,
 * which also stops a running measurement.
 */
package com.valrenor.freefit.module.zwsvibe.home.activity

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.valrenor.bluetoothlib.core.BluetoothLEDevice
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.blue.ConnectBlueDevice
import com.valrenor.freefit.databinding.ActivityHeartRateMeasurementBinding
import com.valrenor.freefit.db.manager.DBManager
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.device.bean.FreeFitHeartBean
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.me.view.presenter.DialSetPresenter
import com.valrenor.freefit.module.me.view.presenter.DialSetView
import com.valrenor.freefit.module.zwsvibe.home.adapter.HeartRateHistoryAdapter
import com.valrenor.freefit.module.zwsvibe.home.util.AnimatorUtil
import com.valrenor.freefit.utils.AppUtils
import com.valrenor.freefit.utils.DateUtils
import com.valrenor.freefit.utils.ToastUtils
import com.valrenor.greendao.dao.FreeFitHeartBeanDao
import com.orhanobut.hawk.Hawk
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The presenter and view types are the dial-setting ones, and none of their methods are called
 * here, so all work happens in the activity itself.
 */
class HeartRateMeasurementActivity :
    BaseActivity<DialSetView, DialSetPresenter, ViewBinding>(), DialSetView, View.OnClickListener {

    companion object{
        @JvmStatic
        fun newInstance(activity: Activity) {
            activity.startActivity(Intent(activity, HeartRateMeasurementActivity::class.java))
        }
    }
    private lateinit var viewBinding: ActivityHeartRateMeasurementBinding
    /**
     * Shared by reference with the adapter, so updateHeartRate refills this same list in place
     * instead of replacing it.
     */
    private val datas = mutableListOf<FreeFitHeartBean>()
    private lateinit var adapter: HeartRateHistoryAdapter
    /**
     * Assigned only inside checked() after a successful lookup, so it stays null until the button
     * is first pressed with a known device.
     */
    private var freeFitDevice: FreeFitDevice? = null  //实时测量使用的设备
    /**
     * Cleared by the timeout message, by a disconnect event, or by a stop or over event from the
     * device; the button flips it.
     */
    private var isStart = false //测量开关
    /**
     * Filled in initView and read by the database queries and by checked(); as a lateinit it
     * throws if read before initView runs.
     */
    private lateinit var mac: String
    /**
     * Latest reading from the device; updateUI shows it only when it lies strictly between 30 and
     * 250.
     */
    private var value: Int = 0

    // 超时未收到数据时结束测量
    val handler = Handler(Looper.getMainLooper(), object : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            when (msg.what) {
                // Message 0 is the no-data timeout, posted with a 5000 ms delay and removed and
                // reposted whenever data arrives; firing means nothing came for five seconds.
                0 -> {
                    isStart = false
                    updateUI()
                }
            }
            return true
        }
    })

    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityHeartRateMeasurementBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): DialSetPresenter {
        return DialSetPresenter()
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        mac = Hawk.get("DEVICE", "")
        viewBinding.heartRateMeasurementSetIv.setOnClickListener(this)
        viewBinding.heartRateMoreIv.setOnClickListener(this)
        viewBinding.heartRateMeasuringTv.setOnClickListener(this)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = HeartRateHistoryAdapter(this, datas)
        viewBinding.recyclerView.adapter = adapter
    }

    override fun initData() {
        viewBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }


    override fun onResume() {
        super.onResume()
        updateHeartRate()
    }


    //历史心率
    private fun updateHeartRate() {
        // In SQL LIKE each underscore matches exactly one character, so only date strings shaped
        // like 2024-03-07 qualify; results are sorted newest first and capped at ten.
        val queryBuilder =
            DBManager.mFreeFitHeartBeanManager.queryBuilder.where(
                FreeFitHeartBeanDao.Properties.Address.eq(mac),
                FreeFitHeartBeanDao.Properties.Heart.notEq(0),
                FreeFitHeartBeanDao.Properties.DateStr.like(
                    "____-__-__"
                )
            )
                .orderDesc(FreeFitHeartBeanDao.Properties.TimeMillis).limit(10).list();
        // When nothing matches, datas is left untouched, so rows shown earlier stay on screen
        // under the no-data label.
        if (!queryBuilder.isNullOrEmpty()) {
            datas.clear()
            datas.addAll(queryBuilder)
            adapter.notifyDataSetChanged()
            viewBinding.heartRateNoDataTv.visibility = View.GONE
        } else {
            viewBinding.heartRateNoDataTv.visibility = View.VISIBLE
        }


        // Formatted with the same pattern saveData uses for dateStr, so today's rows match by
        // plain equality.
        val currentTime = DateUtils.formatTime(
            Calendar.getInstance().getTimeInMillis(),
            "yyyy-MM-dd"
        )

        // A null result leaves the view's previous text in place.
        val max = queryFirstHeart(mac, currentTime, true)
        if (max != null) {
            viewBinding.heartRateDayValueMaxTv.text = "${max}";
        }

        val min = queryFirstHeart(mac, currentTime, false)
        if (min != null) {
            viewBinding.heartRateDayValueMinTv.text = "${min}"
        }

    }

    // 按心率降序或升序取当天的最大或最小心率
    private fun queryFirstHeart(
        mac: String,
        dateStr: String,
        desc: Boolean
    ): Int? {
        // greenDAO builds the SQL only at list(), so the order added below still applies together
        // with limit(1). For readings 72, 95 and 60, descending returns 95 and ascending returns
        // 60.
        val builder = DBManager.mFreeFitHeartBeanManager
            .queryBuilder.where(
                FreeFitHeartBeanDao.Properties.Address.eq(mac),
                FreeFitHeartBeanDao.Properties.DateStr.eq(dateStr),
                FreeFitHeartBeanDao.Properties.Heart.notEq(0),
                FreeFitHeartBeanDao.Properties.DateStr.like("____-__-__")
            ).limit(1)
        if (desc) {
            builder.orderDesc(FreeFitHeartBeanDao.Properties.Heart)
        } else {
            builder.orderAsc(FreeFitHeartBeanDao.Properties.Heart)
        }
        // Returns null when today has no non-zero reading for this mac.
        return builder.list().firstOrNull()?.heart;
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.heart_rate_measurement_set_iv -> {
                HeartRateSetActivity.newInstance(this)
            }
            R.id.heart_rate_more_iv -> {
                HeartRateHistoryActivity.newInstance(this)
            }
            R.id.heart_rate_measuring_tv -> {
                // checked(true) refreshes freeFitDevice and shows a toast when the device is not
                // connected, so the toggle happens only on a connected device.
                if (checked(true)) {
                    isStart = !isStart
                    freeFitDevice?.configRealTimeMeasure(0, isStart)
                    updateUI()
                    if (isStart) {
                        handler.removeMessages(0)
                        // Gives the device five seconds to send its first reading before the UI
                        // drops back to the stopped state.
                        handler.sendEmptyMessageDelayed(0, (5 * 1000).toLong())
                    } else {
                        handler.removeMessages(0)
                    }
                }
            }
        }
    }

    private fun updateUI() {
        // A value of 30 or 250 shows "--", while 72 shows "72".
        viewBinding.heartRateMeasurementValueTv.text =
            if (value > 30 && value < 250) "${value}" else "--"
        if (isStart) {
            viewBinding.heartRateMeasuringTv.text = getString(R.string.stopMeasuring)
            AnimatorUtil.startScaleAnimation(viewBinding.defaultImageView)
        } else {
            viewBinding.heartRateMeasuringTv.text = getString(R.string.continueMeasuring)
            AnimatorUtil.stopScaleAnimation(viewBinding.defaultImageView)
        }
    }


    //实时心率数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRealTimeHeartRateData(realTimeHeartRateData: EventManager.RealTimeHeartRateData) {
        // Events that arrive while the activity is finishing are dropped.
        if (isFinishing) return
        if (isStart) {
            value = realTimeHeartRateData.realTimeHeartRate.heartRate
            if (isStart) {
                handler.removeMessages(0)
                handler.sendEmptyMessageDelayed(0, (5 * 1000).toLong())
            } else {
                handler.removeMessages(0)
            }
            updateUI()

            var realTimeHeartSwitch: Boolean =
                Hawk.get("real_time_measurement_heart_rate_switch", false)

            // A sample is stored only when both Hawk flags are true and the event arrives during
            // second 0 of a minute. Every event that lands within that same second is saved.
            if (Hawk.get("is_support_real_time_measurement_heart_rate", false)) {
                if (realTimeHeartSwitch) {
                    val currentSecond: Int = Calendar.getInstance().get(Calendar.SECOND)
                    if (currentSecond == 0) {
                        saveData(value)
                    }
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRealTimeHeartRateOver(realTimeHeartRateOver: EventManager.RealTimeHeartRateOver) {
        if (isFinishing) return
        // Type -1 is ignored. Type 1 keeps the measurement running and restarts the timeout. Any
        // other type stops it, and type 238 also shows the failure toast.
        if (realTimeHeartRateOver.type == -1) {
            return
        }
        isStart = realTimeHeartRateOver.type == 1
        if (isStart) {
            handler.removeMessages(0)
            handler.sendEmptyMessageDelayed(0, (5 * 1000).toLong())
        } else {
            handler.removeMessages(0)
        }
        if (realTimeHeartRateOver.type == 238) {
            showToast(getString(R.string.measurement_failed))
        }
        updateUI()
    }


    /**
     * 测量结果事件
     * @param data
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMeasurement(data: EventManager.OnMeasurement) {
        if (isFinishing) return
        // Only mode 1 is handled. The state field drives isStart, and the carried value always
        // replaces the displayed one.
        if (data.mode == 1) {
            isStart = data.state == 1
            if (isStart) {
                handler.removeMessages(0)
                handler.sendEmptyMessageDelayed(0, (5 * 1000).toLong())
            } else {
                handler.removeMessages(0)
            }
            val value = data.value
            this.value = value
            updateUI()
            // The result is stored once, when the device reports the measurement as finished. Here
            // both ends count: 30 and 250 are saved even though updateUI shows "--" for them.
            if (!isStart) {
                if (value in 30..250) {
                    saveData(value)
                }
            }
        }
    }

    //设备连接状态
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onDeviceStateChanged(state: EventManager.onDeviceStateChanged) {
        // If the lookup fails or the result cannot be cast, the exception is caught and device
        // stays null, which counts as disconnected below.
        var device: FreeFitDevice? = null
        try {
            device =
                FirBluetoothManager.getInstance()
                    .getDevice(Hawk.get<String>("DEVICE", "")) as FreeFitDevice
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The Hawk flag "is_bt_blue" picks which connection is checked: the FreeFit device when
        // false, ConnectBlueDevice when true. Only the local state and UI are reset, and no stop
        // command is sent.
        if ((!Hawk.get("is_bt_blue",false) && (device == null ||
            !device.isConnected())) ||
            (Hawk.get("is_bt_blue",false) && !ConnectBlueDevice.isConnect())
        ) {
            isStart = false
            updateUI()
        }
    }

    //保存数据
    private fun saveData(value: Int) {
        // All heart fields (heart, max, min and avg) hold the one reading. Calendar.MONTH counts
        // from zero, so March comes out as 2 and is stored as 3.
        val calendar = Calendar.getInstance()
        val freeFitHeartBean = FreeFitHeartBean()
        freeFitHeartBean.hour = calendar[Calendar.HOUR_OF_DAY]
        freeFitHeartBean.year = calendar[Calendar.YEAR]
        freeFitHeartBean.month = calendar[Calendar.MONTH] + 1
        freeFitHeartBean.day = calendar[Calendar.DAY_OF_MONTH]
        freeFitHeartBean.timeMillis = calendar.timeInMillis
        freeFitHeartBean.heartType = 0
        freeFitHeartBean.address = Hawk.get("DEVICE", "")
        freeFitHeartBean.timeStr = (DateUtils.formatTime(
            calendar.timeInMillis,
            "yyyy-MM-dd HH:mm:ss"
        ))
        freeFitHeartBean.maxHeartRate = value
        freeFitHeartBean.minHeartRate = value
        freeFitHeartBean.heart = value
        freeFitHeartBean.dateStr =
            (DateUtils.formatTime(calendar.timeInMillis, "yyyy-MM-dd"))
        freeFitHeartBean.avgHeartRate = value
        val insertOrReplace =
            DBManager.mFreeFitHeartBeanManager.insertOrReplace(freeFitHeartBean)
        // The list and today's max and min are refreshed only after a successful write.
        if (insertOrReplace) {
            updateHeartRate()
        }
    }


    /**
     * Returns false without looking up the device when AppUtils.checked fails. isShow controls
     * only the not-connected toast.
     */
    private fun checked(isShow: Boolean): Boolean {
        if (!AppUtils.checked(this)) return false
        try {
            val device: BluetoothLEDevice = FirBluetoothManager.getInstance().getDevice(mac)
            // A failed lookup or cast keeps any previously stored freeFitDevice, and that older
            // device's connection state then decides the result.
            freeFitDevice = (device as FreeFitDevice)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (freeFitDevice != null) {
            if (freeFitDevice!!.isConnected()) {
                return true
            }
        }
        if (isShow) {
            ToastUtils.showToast(getString(R.string.device_not_connect))
        }
        return false
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // A running live measurement is switched off on the device so it does not keep measuring
        // after the screen closes.
        if (isStart) {
            freeFitDevice?.configRealTimeMeasure(0, false)
        }
        AnimatorUtil.stopScaleAnimation(viewBinding.defaultImageView)
    }
}
