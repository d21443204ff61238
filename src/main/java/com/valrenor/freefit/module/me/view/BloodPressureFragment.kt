/*
 * Shows a blood pressure panel with a pulsing animation and a waveform drawn by WaveUtil. It sends
 * nothing to the device and only reacts to readings posted on EventBus. The animation starts in
 * onResume and whenever setUserVisibleHint reports the fragment visible, and it stops in onStop or
 * when a reading arrives. The waveform starts in initView, restarts on becoming visible, and stops
 * on a reading. initView registers for events and onDestroy unregisters.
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

class BloodPressureFragment : BaseFragment<EmptyView, EmptyPresenter, ViewBinding>() {
    /**
     * A single instance lives as long as the fragment, so stop() acts on the same wave that
     * showWaveData started.
     */
    private val waveUtil = WaveUtil()
    private lateinit var viewBinding: FragmentMyPhysicalExaminationBinding
    override fun requestData() {
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        viewBinding = FragmentMyPhysicalExaminationBinding.inflate(inflater, container, false)
        return viewBinding
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter()
    }

    override fun initView(view: View) {
        viewBinding.diffuseView.setCoreColor(R.color.color_blood_pressure_core)
        viewBinding.diffuseView.setColor(R.color.color_blood_pressure)
        viewBinding.ivCenter.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.mipmap.pressure,
                null
            )
        )
        viewBinding.tvOne.text = "-"
        viewBinding.tvTwo.text = "mmHg"
        //开始显示波形
        waveUtil.showWaveData(viewBinding.waveView2)
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        viewBinding.diffuseView.start()
        viewBinding.tvMeasureText.setText(R.string.on_body_measure)
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Leaving the screen switches the text to the finished message and halts the animation, while
     * the waveform keeps its state.
     */
    override fun onStop() {
        super.onStop()
        viewBinding.diffuseView.stop()
        viewBinding.tvMeasureText.setText(R.string.body_measure_over)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRealTimeHeartRateData(realTimeHeartRateData: EventManager.RealTimeHeartRateData) {
        val realTimeHeartRate = realTimeHeartRateData.realTimeHeartRate
        //获取高压值
        val highBloodPressure = realTimeHeartRate.highBloodPressure
        //获取低压值
        val lowBloodPressure = realTimeHeartRate.lowBloodPressure
        // High value first, so high 120 and low 80 show as "120-80".
        viewBinding.tvOne.text = String.format("%d-%d", highBloodPressure, lowBloodPressure)

        // A reading ends the on-screen session: the text, the animation and the waveform all stop
        // together.
        viewBinding.tvMeasureText.setText(R.string.body_measure_over)
        viewBinding.diffuseView.stop()
        //停止显示波形
        waveUtil.stop()
    }


    /**
     * Each time the fragment becomes visible, it resets to the measuring state and redraws the
     * waveform; stopping it first means showWaveData starts again from a stopped wave.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            viewBinding.diffuseView.start()
            viewBinding.tvMeasureText.setText(R.string.on_body_measure)
            //重新开始显示波形
            waveUtil.stop()
            waveUtil.showWaveData(viewBinding.waveView2)
        }
    }
    /**
     * Over events are received but change nothing here, so only readings and lifecycle calls
     * update this panel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRealTimeHeartRateOver(realTimeHeartRateData: EventManager.RealTimeHeartRateOver) {
    }
}
