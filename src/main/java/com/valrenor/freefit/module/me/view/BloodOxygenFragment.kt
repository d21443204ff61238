/*
 * Embedded blood oxygen panel that animates while it is shown and freezes on the first reading.
 * initView styles the layout, starts the wave drawing in wave_view2 and registers on EventBus
 * once. onResume and setUserVisibleHint restart the diffuse animation and show the measuring
 * label. onStop and an incoming reading stop it and show the finished label. Unlike the activity,
 * it sends no commands to a device and only listens for bus events.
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
import com.giftedcat.wavelib.view.WaveView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BloodOxygenFragment : BaseFragment<EmptyView, EmptyPresenter, ViewBinding>() {

    private lateinit var viewBinding: FragmentMyPhysicalExaminationBinding
    private var wave_view2: WaveView? = null
    /**
     * One WaveUtil serves the fragment's lifetime. A reading stops it, and setUserVisibleHint
     * restarts it.
     */
    private var waveUtil2 = WaveUtil()

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        viewBinding = FragmentMyPhysicalExaminationBinding.inflate(inflater, container, false)
        return viewBinding
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter()
    }

    override fun requestData() {

    }

    override fun initView(view: View) {
        viewBinding.diffuseView.setCoreColor(R.color.color_blood_oxygen_core)
        viewBinding.diffuseView.setColor(R.color.color_blood_oxygen)
        viewBinding.ivCenter.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.mipmap.oxy,
                null
            )
        )
        viewBinding.tvOne.text = "-"
        viewBinding.tvTwo.visibility = View.GONE
        // Found by id rather than through viewBinding, so it may be null. setUserVisibleHint
        // guards against that.
        wave_view2 = view.findViewById(R.id.wave_view2)
        waveUtil2.showWaveData(wave_view2)
        // If initView runs again after the view is recreated, this check stops EventBus from
        // throwing on a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

    }

    override fun onResume() {
        super.onResume()
        viewBinding.diffuseView.start()
        viewBinding.tvMeasureText.setText(R.string.on_body_measure)
    }

    override fun onStop() {
        super.onStop()
        viewBinding.diffuseView.stop()
        viewBinding.tvMeasureText.setText(R.string.body_measure_over)
    }

    override fun onDestroy() {
        // Unregisters only in onDestroy, so readings still arrive while the fragment is stopped
        // but not destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRealTimeHeartRateData(realTimeHeartRateData: EventManager.RealTimeHeartRateData) {
        // For example, 98 becomes "98%". The animation and the wave both stop at the first
        // reading.
        val bloodOxygen = realTimeHeartRateData.realTimeHeartRate.bloodOxygen
        viewBinding.tvOne.text = String.format("%d%%", bloodOxygen)
        viewBinding.tvMeasureText.setText(R.string.body_measure_over)
        viewBinding.diffuseView.stop()
        waveUtil2.stop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRealTimeHeartRateOver(realTimeHeartRateData: EventManager.RealTimeHeartRateOver) {
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // A pager can call this before the view exists. The isInitialized check keeps it from
        // touching an unset binding.
        if (isVisibleToUser && ::viewBinding.isInitialized) {
            viewBinding.diffuseView.start()
            viewBinding.tvMeasureText.setText(R.string.on_body_measure)
            wave_view2?.let {
                // Stops the running wave before drawing it again into the same view, so each time
                // the panel becomes visible the wave starts over.
                waveUtil2.stop()
                waveUtil2.showWaveData(it)
            }
        }
    }
}
