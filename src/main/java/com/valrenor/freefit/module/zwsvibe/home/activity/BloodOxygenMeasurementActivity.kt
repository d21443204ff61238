/*
 * Runs a blood oxygen measurement screen that starts and stops a real-time measurement on the
 * connected device, shows the live reading, and lists stored results. Stored readings are read
 * through a DAO query filtered by the device MAC kept in Hawk under "DEVICE". onResume reloads the
 * latest ten readings and today's highest and lowest values. EventBus events and the measuring
 * button change isStart, and a five-second handler timeout clears it when no new data arrives. A
 * finished mode-2 measurement with a value from 70 to 100 is saved, and then the lists are
 * reloaded.
 */
package com.valrenor.freefit.module.zwsvibe.home.activity

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.blue.ConnectBlueDevice
import com.valrenor.freefit.databinding.ActivityBloodOxygenMeasurementBinding
import com.valrenor.freefit.db.manager.DBManager
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.device.bean.FreeFitBloodOxygenBean
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.me.view.presenter.DialSetPresenter
import com.valrenor.freefit.module.me.view.presenter.DialSetView
import com.valrenor.freefit.module.zwsvibe.home.adapter.BloodOxygenHistoryAdapter
import com.valrenor.freefit.utils.AppUtils
import com.valrenor.freefit.utils.DateUtils
import com.valrenor.freefit.utils.ToastUtils
import com.valrenor.greendao.dao.FreeFitBloodOxygenBeanDao
import com.orhanobut.hawk.Hawk
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 血氧测量页面
 */
class BloodOxygenMeasurementActivity : BaseActivity<DialSetView, DialSetPresenter, ViewBinding>(), DialSetView, View.OnClickListener {

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity) {
            activity.startActivity(Intent(activity, BloodOxygenMeasurementActivity::class.java))
        }
    }

    private lateinit var viewBinding: ActivityBloodOxygenMeasurementBinding

    /**
     * Assigned only in checked(), so it stays null until the measuring button has been pressed
     * with a connected device.
     */
    private var freeFitDevice: FreeFitDevice? = null

    /**
     * 是否正在测量
     */
    private var isStart = false

    /**
     * Read once in initView, with an empty string as the default, and then used for every query
     * and for the device lookup.
     */
    private lateinit var mac: String

    /**
     * Latest reading; updateUI shows it only when it lies between 71 and 99 inclusive, and shows
     * "--" otherwise.
     */
    private var value: Int = 0

    /**
     * Message 0 is the measurement timeout: when five seconds pass without the message being
     * removed and re-sent, the screen switches back to the stopped state. Messages with other
     * codes are consumed and do nothing.
     */
    val handler = Handler(Looper.getMainLooper()) {
        if (it.what == 0) {
            isStart = false
            updateUI()
        }
        return@Handler true
    }

    /**
     * The adapter is built on this list, so it must be changed in place and the adapter notified
     * afterwards.
     */
    private val datas = mutableListOf<FreeFitBloodOxygenBean>()

    private lateinit var adapter: BloodOxygenHistoryAdapter

    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityBloodOxygenMeasurementBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): DialSetPresenter {
        return DialSetPresenter()
    }

    override fun initView() {
        // Unregistered in onDestroy; the subscriber methods below only receive events between
        // these two calls.
        EventBus.getDefault().register(this)

        mac = Hawk.get("DEVICE", "")
        viewBinding.bloodOxygenMeasurementSetIv.setOnClickListener(this)
        viewBinding.bloodOxygenMoreIv.setOnClickListener(this)
        viewBinding.bloodOxygenMeasuringTv.setOnClickListener(this)

        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = BloodOxygenHistoryAdapter(this, datas)
        viewBinding.recyclerView.adapter = adapter

    }

    override fun initData() {
        viewBinding.toolbar.setNavigationOnClickListener {
            finish()
        }

        viewBinding.imageView.setImageResource(R.drawable.gif_blood_oxygen)
        // The cast assumes the drawable is an animation-list; starting it is posted so it runs
        // after the view is attached.
        val animation = viewBinding.imageView.drawable as AnimationDrawable
        viewBinding.imageView.post {
            animation.start()
        }
    }

    override fun onResume() {
        super.onResume()
        updateBloodOxygen()
    }

    private fun updateBloodOxygen() {
        // Gets the ten newest non-zero readings for this device. The LIKE pattern uses underscores
        // that each match one character, so only ten-character dateStr values with dashes in the
        // fifth and eighth places pass.
        val freeFitBloodOxygenBeans = DBManager.mFreeFitBloodOxygenManager.queryBuilder
            .where(
                FreeFitBloodOxygenBeanDao.Properties.Address.eq(mac),
                FreeFitBloodOxygenBeanDao.Properties.BloodOxygen.notEq(0),
                FreeFitBloodOxygenBeanDao.Properties.DateStr.like("____-__-__")
            )
            .orderDesc(FreeFitBloodOxygenBeanDao.Properties.StartTimeInMillis)
            .limit(10)
            .list()
        // When the query is empty, the list keeps its previous contents and only the no-data label
        // is shown.
        if (freeFitBloodOxygenBeans.isNotEmpty()) {
            datas.clear()
            datas.addAll(freeFitBloodOxygenBeans)
            adapter.notifyDataSetChanged()
            viewBinding.bloodOxygenNoDataTv.visibility = View.GONE
        } else {
            viewBinding.bloodOxygenNoDataTv.visibility = View.VISIBLE
        }

        // Uses the same "yyyy-MM-dd" format that onMeasurement stores in dateStr, so the equality
        // match in queryFirstBloodOxygen can find today's rows.
        val dateStr = DateUtils.formatTime(Calendar.getInstance().timeInMillis, "yyyy-MM-dd")
        // When today has no readings, both text views keep their current text.
        queryFirstBloodOxygen(mac, dateStr, true)?.let {
            viewBinding.bloodOxygenDayValueMaxTv.text = it.toString()
        }

        queryFirstBloodOxygen(mac, dateStr, false)?.let {
            viewBinding.bloodOxygenDayValueMinTv.text = it.toString()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onDeviceStateChanged(state: EventManager.onDeviceStateChanged?) {
        // A failed lookup or a failed cast is caught and treated as no device.
        val device = try {
            FirBluetoothManager.getInstance()
                .getDevice(Hawk.get("DEVICE", "")) as FreeFitDevice
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
        // The "is_bt_blue" flag picks which connection to check. Only a lost connection changes
        // the state here; a state-change event for a connected device leaves the measurement
        // untouched.
        if ((!Hawk.get("is_bt_blue", false) && (device == null || !device.isConnected))
            || (Hawk.get("is_bt_blue", false) && !ConnectBlueDevice.isConnect())) {
            isStart = false
            updateUI()
        }
    }

    /**
     * @desc ：查询当天的最高或最低血氧值
     */
    private fun queryFirstBloodOxygen(mac: String, dateStr: String, isDesc: Boolean): Int? {
        // limit(1) together with the sort order picks a single extreme. For example, with readings
        // 95, 98 and 97 today, descending order returns 98 and ascending order returns 95.
        val builder = DBManager.mFreeFitBloodOxygenManager.queryBuilder
            .where(
                FreeFitBloodOxygenBeanDao.Properties.Address.eq(mac),
                FreeFitBloodOxygenBeanDao.Properties.DateStr.eq(dateStr),
                FreeFitBloodOxygenBeanDao.Properties.BloodOxygen.notEq(0),
                FreeFitBloodOxygenBeanDao.Properties.DateStr.like("____-__-__")
            )
            .limit(1)
        // The ordering is added to the same builder before list() runs it.
        if (isDesc) {
            builder.orderDesc(FreeFitBloodOxygenBeanDao.Properties.BloodOxygen)
        } else {
            builder.orderAsc(FreeFitBloodOxygenBeanDao.Properties.BloodOxygen)
        }
        return builder.list().firstOrNull()?.bloodOxygen
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.blood_oxygen_measurement_set_iv -> {
                BloodOxygenSetActivity.newInstance(this)
            }
            R.id.blood_oxygen_more_iv -> {
                BloodOxygenHistoryActivity.newInstance(this)
            }
            R.id.blood_oxygen_measuring_tv -> {
                // checked(true) also refreshes freeFitDevice and shows a toast when the device is
                // not connected.
                if (checked(true)) {
                    // The state flips locally before the device answers; later events can
                    // overwrite it.
                    isStart = !isStart

                    freeFitDevice?.configRealTimeMeasure(0x02, isStart)

                    updateUI()

                    // Starting arms the five-second timeout and stopping cancels it.
                    if (isStart) {
                        handler.removeMessages(0)
                        handler.sendEmptyMessageDelayed(0, (5 * 1000).toLong())
                    } else {
                        handler.removeMessages(0)
                    }
                }
            }
        }
    }
    
    private fun updateUI() {
        viewBinding.bloodOxygenMeasurementValueTv.text = if(value > 70 && value < 100){
            value.toString()
        }else {
            "--"
        }
        if (isStart) {
            viewBinding.bloodOxygenMeasuringTv.text = getString(R.string.stopMeasuring)
            viewBinding.imageView.visibility = View.VISIBLE
            viewBinding.defaultImageView.visibility = View.INVISIBLE
        } else {
            viewBinding.bloodOxygenMeasuringTv.text = getString(R.string.continueMeasuring)
            viewBinding.imageView.visibility = View.INVISIBLE
            viewBinding.defaultImageView.visibility = View.VISIBLE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRealTimeHeartRateData(realTimeHeartRateData: EventManager.RealTimeHeartRateData) {
        // Readings are ignored unless a measurement is running, so the branch below always re-arms
        // the timeout. The measurement therefore ends five seconds after the last reading.
        if (isFinishing || !isStart) {
            return
        }

        // The blood oxygen value is taken from the real-time heart rate payload.
        this.value = realTimeHeartRateData.realTimeHeartRate.bloodOxygen

        if (isStart) {
            handler.removeMessages(0)
            handler.sendEmptyMessageDelayed(0, (5 * 1000).toLong())
        } else {
            handler.removeMessages(0)
        }
        updateUI()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRealTimeHeartRateOver(realTimeHeartRateOver: EventManager.RealTimeHeartRateOver) {
        // Type -1 is ignored. Type 1 means running, and any other type means stopped.
        if (isFinishing || realTimeHeartRateOver.type == -1) {
            return
        }

        isStart = realTimeHeartRateOver.type == 1
        if (isStart) {
            handler.removeMessages(0)
            handler.sendEmptyMessageDelayed(0, (5 * 1000).toLong())
        } else {
            handler.removeMessages(0)
        }

        // Type 0xEE stops the measurement, like any type other than 1, and also shows a failure
        // toast.
        if(realTimeHeartRateOver.type == 0xEE){
            showToast(getString(R.string.measurement_failed))
        }

        updateUI()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMeasurement(data: EventManager.OnMeasurement) {
        // Only mode 2 is handled; events for other modes are dropped.
        if (isFinishing || data.mode != 2) {
            return
        }
        isStart = data.state == 1

        if (isStart) {
            handler.removeMessages(0)
            handler.sendEmptyMessageDelayed(0, (5 * 1000).toLong())
        } else {
            handler.removeMessages(0)
        }

        // The value is taken from the event whether it reports running or stopped, so a stop
        // event's value is the one that gets saved.
        this.value = data.value

        updateUI()

        if(!isStart){
            //测量完成 保存数据
            if(value > 69 && value < 101){
                val calendar = Calendar.getInstance()
                val bean = FreeFitBloodOxygenBean()
                bean.hour = calendar[Calendar.HOUR_OF_DAY]
                bean.year = calendar[Calendar.YEAR]
                // Calendar.MONTH is zero-based, so one is added to store months 1 to 12.
                bean.month = calendar[Calendar.MONTH] + 1
                bean.day = calendar[Calendar.DAY_OF_MONTH]
                bean.startTimeInMillis = calendar.timeInMillis
                // The address is read again from Hawk, so it matches the queries only while the
                // stored MAC equals mac.
                bean.address = Hawk.get("DEVICE", "")
                bean.dateStr = DateUtils.formatTime(calendar.timeInMillis, "yyyy-MM-dd")
                bean.timeStr = DateUtils.formatTime(calendar.timeInMillis, "yyyy-MM-dd HH:mm:ss")
                bean.bloodOxygen = value
                // The history and today's highest and lowest values are reloaded only when the
                // insert reports success.
                if (DBManager.mFreeFitBloodOxygenManager.insertOrReplace(bean)) {
                    updateBloodOxygen()
                }
            }
        }
    }

    private fun checked(isShow: Boolean): Boolean {
        // A false result from AppUtils.checked ends the check before any device lookup and without
        // a toast.
        if (!AppUtils.checked(this)) {
            return false
        }
        try {
            // When the lookup throws, the assignment is skipped and any device found earlier is
            // kept.
            freeFitDevice =
                FirBluetoothManager.getInstance().getDevice(mac) as FreeFitDevice
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        if (freeFitDevice != null && freeFitDevice!!.isConnected) {
            return true
        }
        if (isShow) {
            ToastUtils.showToast(getString(R.string.device_not_connect))
        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // A measurement still running when the screen closes is stopped on the device with the
        // same 0x02 call the button uses.
        if(isStart){
            freeFitDevice?.configRealTimeMeasure(0x02, false)
        }
    }
}
