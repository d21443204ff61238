/*
 * Shows an animated diffuse view in the temperature colors with a fixed "89%" value, reusing the
 * physical-examination layout and an empty presenter. The animation starts in onStart and stops in
 * onStop, so it runs only while the fragment is started.
 */
package com.valrenor.freefit.module.me.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseFragment
import com.valrenor.freefit.databinding.FragmentMyPhysicalExaminationBinding
import com.valrenor.freefit.module.me.view.presenter.EmptyPresenter
import com.valrenor.freefit.module.me.view.presenter.EmptyView

class TemperatureFragment : BaseFragment<EmptyView, EmptyPresenter, ViewBinding>() {

    private lateinit var viewBinding: FragmentMyPhysicalExaminationBinding

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        viewBinding = FragmentMyPhysicalExaminationBinding.inflate(inflater, container, false)
        return viewBinding
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter()
    }

    /**
     * Nothing is loaded here; the only value shown is the constant set in initView.
     */
    override fun requestData() {

    }

    override fun initView(view: View) {
        viewBinding.diffuseView.setCoreColor(R.color.color_temperature_core)
        viewBinding.diffuseView.setColor(R.color.color_temperature)
        viewBinding.tvOne.text = "89%"

        // The second text field is hidden, so only the single percentage appears.
        viewBinding.tvTwo.visibility = View.GONE
    }

    override fun onStart() {
        super.onStart()
        viewBinding.diffuseView.start()
    }

    override fun onStop() {
        super.onStop()
        viewBinding.diffuseView.stop()
    }
}
