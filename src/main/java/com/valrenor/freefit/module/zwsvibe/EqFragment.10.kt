package com.valrenor.freefit.module.zwsvibe

import android.Manifest
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.os.Build
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valrenor.bluetoothlib.listener.BluetoothDeviceStateListener
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseFragment
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.zwsvibe.adapter.EqItemViewAdapter
import com.valrenor.freefit.module.zwsvibe.bean.EqFunctionBean
import com.valrenor.freefit.module.zwsvibe.home.util.DateUtils
import com.valrenor.freefit.module.zwsvibe.presenter.EqPresenter
import com.valrenor.freefit.module.zwsvibe.view.EqView
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.UserBaseInfo
import com.orhanobut.hawk.Hawk
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EqFragment : BaseFragment<EqView?, EqPresenter?, ViewBinding>(), BluetoothDeviceStateListener,
    EqView, BaseQuickAdapter.OnItemClickListener, View.OnClickListener , SensorEventListener{

    companion object

    private var adapter: EqItemViewAdapter? = null
    private val functions = mutableListOf<EqFunctionBean>()
    private var freeFitDevice: FreeFitDevice? = null

    private var initialStep = 0
    private var currentSteps = 0
    private var currDate: String? = null
    override fun onSensorChanged(event: SensorEvent?) {
        println("chong--------initStep---onSensorChanged")
        // Checking activity first matters because requireActivity() throws once the fragment is
        // detached.
        if (activity == null || requireActivity().isFinishing) {
            return
        }
        println("chong--------initStep---onSensorChanged=" + event?.sensor?.type)
        if (event?.sensor == null) {
            return
        }
        if (event.sensor.type == Sensor.TYPE_STEP_COUNTER) {
            // For TYPE_STEP_COUNTER, values[0] is the running total since the last reboot, as a
            // float.
            val oldSteps = event.values[0]
            val date = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd")
            // A new day starts counting from the sensor's current total
            if (currDate != date) {
                // For example, a first reading of 5230 today makes 5230 the baseline, and a later
                // reading of 5480 gives currentSteps 250.
                initialStep = oldSteps.toInt()
                currDate = date
                Hawk.put("initialStep", initialStep)
                Hawk.put("currDate", currDate)
                currentSteps = 0
            } else {
                // Runs only when the stored baseline is larger than the current sensor total.
                if (initialStep > oldSteps) {
                    initialStep = (oldSteps - initialStep).toInt()
                    Hawk.put("initialStep", initialStep)
                }
                currentSteps = (oldSteps - initialStep).toInt()
            }
            Hawk.put("currentSteps", currentSteps)
            println("chong--------initStep---currentSteps=$currentSteps")
            updateCurrentSteps()
            // Steps are pushed to the device only while it reports a connection; otherwise only
            // the list and Hawk are updated.
            if (freeFitDevice != null && freeFitDevice!!.isConnected) {
                freeFitDevice?.setSteps(0, currentSteps)
            }
        }
    }


    private fun updateCurrentSteps() {
        // The row is found by its localized title; if none matches, indexOfFirst gives -1 and
        // nothing is updated.
        val todayStepsPosition =
            functions.indexOfFirst { it.name == getString(R.string.wircass_mobile_step_title) }

        if (todayStepsPosition >= 0) {
            functions[todayStepsPosition].content = currentSteps.toString()
            adapter?.notifyItemChanged(todayStepsPosition)
        }
    }

    /**
     * Returns true at once below API 29 or when already granted; otherwise it returns false and
     * the user's answer arrives later under request code 1001.
     */
    private fun requestPermission(): Boolean {
        var hasPermission = true
        if (Build.VERSION.SDK_INT >= 29) {
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.ACTIVITY_RECOGNITION
                )
            ) {
                hasPermission = false
                ActivityCompat.requestPermissions(
                    requireActivity(), arrayOf(
                        Manifest.permission.ACTIVITY_RECOGNITION
                    ),
                    1001
                )
            }
        }
        return hasPermission
    }

    override fun onAccountInfoSuccess(userBaseInfoBaseResult: BaseResult<UserBaseInfo>) {

    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onConnectTimeout(deviceMac: String) {
    }

    override fun onDeviceImageUrlFail(throwable: Throwable) {
    }

    override fun onDiscoverServicesError(deviceMac: String, errorMessage: String) {
    }

    override fun onGetNeatestWatchFaceFail(throwable: Throwable) {
    }

    override fun requestData() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onZwsvibeFindHeadphones(onZwsvibeFindHeadphones: EventManager.OnZwsvibeFindHeadphones) {

    }
}
