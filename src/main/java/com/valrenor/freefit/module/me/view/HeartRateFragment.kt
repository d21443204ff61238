/*
 * Heart-rate panel that only animates. The measure button toggles the diffuse animation and a
 * WaveUtil waveform on waveView2, without sending any command to a device. measureStatus (0 idle,
 * 1 running) decides what a click does, and becoming visible restarts the animation and the
 * waveform. A heart-rate value arriving over EventBus is displayed and stops both; the
 * subscription made in initView is released in onDestroy.
 */
package com.valrenor.freefit.module.me.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBinding
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseFragment
import com.valrenor.freefit.databinding.FragmentMyPhysicalExaminationBinding
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.me.view.presenter.EmptyPresenter
import com.valrenor.freefit.module.me.view.presenter.EmptyView
import com.giftedcat.wavelib.utils.WaveUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HeartRateFragment : BaseFragment<EmptyView, EmptyPresenter, ViewBinding>() {
    /**
     * One WaveUtil instance drives the waveform for the fragment's whole lifetime. It is shared by
     * the click handler, the visibility hook and the data handler, each of which stops or restarts
     * it.
     */
    private var waveUtil = WaveUtil()
    private var measureStatus = 0
    private lateinit var viewBinding: FragmentMyPhysicalExaminationBinding


    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        viewBinding = FragmentMyPhysicalExaminationBinding.inflate(inflater, container, false)
        return viewBinding
    }


    override fun createPresenter(): EmptyPresenter = EmptyPresenter()

    override fun requestData() {
    }

    override fun initView(view: View) {
        EventBus.getDefault().register(this)

        viewBinding.diffuseView.setCoreColor(R.color.color_heart_rate_core)
        viewBinding.diffuseView.setColor(R.color.color_heart_rate)
        viewBinding.ivCenter.setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.heart, null))
        viewBinding.tvOne.text = "-"
        viewBinding.tvTwo.text = "bpm"
        viewBinding.tvMeasureText.setOnClickListener {
            when (measureStatus) {
                0 -> {//开始测量
                    measureStatus = 1
                    viewBinding.diffuseView.start()
                    waveUtil.showWaveData(viewBinding.waveView2)
                    viewBinding.tvMeasureText.setText(R.string.stopMeasuring)
                }

                1 -> {//停止测量
                    measureStatus = 0
                    viewBinding.diffuseView.stop()
                    waveUtil.stop()
                    viewBinding.tvMeasureText.setText(R.string.continueMeasuring)
                }
            }
        }
    }

    /**
     * Leaving the screen stops the diffuse animation and shows the finished text. measureStatus
     * and the waveform are left as they are.
     */
    override fun onStop() {
        super.onStop()
        viewBinding.tvMeasureText.setText(R.string.body_measure_over)
        viewBinding.diffuseView.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRealTimeHeartRateData(realTimeHeartRateData: EventManager.RealTimeHeartRateData) {
        // measureStatus is not reset here. So if a reading arrives while in state 1, the next
        // click runs the stop branch.
        val rate: Int = realTimeHeartRateData.realTimeHeartRate.heartRate
        viewBinding.tvOne.text = rate.toString()
        viewBinding.tvMeasureText.setText(R.string.body_measure_over)
        viewBinding.diffuseView.stop()
        waveUtil.stop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRealTimeHeartRateOver(realTimeHeartRateData: EventManager.RealTimeHeartRateOver) {
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // setUserVisibleHint can be called before getViewBinding has run, while viewBinding is
        // still unset. The check skips the UI work in that case.
        if (isVisibleToUser && ::viewBinding.isInitialized) {
            viewBinding.diffuseView.start()
            viewBinding.tvMeasureText.setText(R.string.on_body_measure)
            // Stopped first so that the waveform restarts each time the fragment becomes visible.
            waveUtil.stop()
            waveUtil.showWaveData(viewBinding.waveView2)
        }
    }
}
