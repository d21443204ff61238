/*
 * Offers a choice between two weather service options, tvSeCHA and tvSeNoCHA, and records the
 * pick. initView preselects one according to LanguageUtil's isInChina flag. Both click listeners
 * mark the pick by giving the chosen view the btn_weather_service background and the other view
 * btn_weather_service2. The choice lives in the isCHA field until onPause writes it to Hawk under
 * weather_city.
 */
package com.valrenor.freefit.module.login.view.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseFragment
import com.valrenor.freefit.databinding.FragmentWeatherServiceBinding
import com.valrenor.freefit.module.login.view.activity.ConfigActivity
import com.valrenor.freefit.module.me.view.presenter.EmptyPresenter
import com.valrenor.freefit.module.me.view.presenter.EmptyView
import com.valrenor.freefit.utils.LanguageUtil
import com.orhanobut.hawk.Hawk

class WeatherServiceFragment : BaseFragment<EmptyView, EmptyPresenter, ViewBinding>() {
    private lateinit var viewBinding : FragmentWeatherServiceBinding

    /**
     * Read by getCheckedButtonIndex and onPause. While this list is empty, onPause skips setSkin.
     */
    private val radioButtonList: MutableList<RadioButton> = ArrayList()

    /**
     * 0 until initView runs, then 1 for tvSeCHA and 2 for tvSeNoCHA. This is the number stored in
     * Hawk.
     */
    private var isCHA = 0

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        viewBinding = FragmentWeatherServiceBinding.inflate(inflater, container, false)
        return viewBinding
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter()
    }

    override fun initView(view: View) {
        // This local val shadows the field, so the assignments below need this.isCHA to reach the
        // field.
        val isCHA = LanguageUtil.getInstance().isInChina
        if (isCHA) {
            viewBinding.tvSeCHA.background = ContextCompat.getDrawable(requireContext(), R.drawable.btn_weather_service)
            viewBinding.tvSeNoCHA.background = ContextCompat.getDrawable(requireContext(), R.drawable.btn_weather_service2)
            this.isCHA = 1
        } else {
            viewBinding.tvSeCHA.background = ContextCompat.getDrawable(requireContext(), R.drawable.btn_weather_service2)
            viewBinding.tvSeNoCHA.background = ContextCompat.getDrawable(requireContext(), R.drawable.btn_weather_service)
            this.isCHA = 2
        }
        // Each listener repeats the same background swap as the preselection and overwrites isCHA,
        // so the last tap wins.
        viewBinding.tvSeCHA.setOnClickListener {
            viewBinding.tvSeCHA.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.btn_weather_service)
            viewBinding.tvSeNoCHA.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.btn_weather_service2)
            this.isCHA = 1
        }
        viewBinding.tvSeNoCHA.setOnClickListener {
            viewBinding.tvSeCHA.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.btn_weather_service2)
            viewBinding.tvSeNoCHA.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.btn_weather_service)
            this.isCHA = 2
        }
    }

    /**
     * Returns the index of the first checked button. The result is also 0 when no button is
     * checked or the list is empty, so that case cannot be told apart from the first button being
     * checked.
     */
    private fun getCheckedButtonIndex(): Int {
        for (i in radioButtonList.indices) {
            val current: RadioButton = radioButtonList[i]
            if (current.isChecked) {
                return i
            }
        }
        return 0
    }

    override fun onPause() {
        super.onPause()
        // Written on each pause, so the stored number matches the selection held when the fragment
        // last paused.
        Hawk.put("weather_city", isCHA)
        val activity = activity
        if (activity is ConfigActivity && radioButtonList.isNotEmpty()) {
            activity.setSkin(getCheckedButtonIndex())
        }
    }
    override fun requestData() {

    }
}
