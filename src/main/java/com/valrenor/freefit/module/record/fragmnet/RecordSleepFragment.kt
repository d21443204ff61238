/*
 * Shows sleep totals from a list of sleep records in three text views. The fragment is built by
 * newInstance, which stores an int under ARG_PARAM, and requestData reads that value back and puts
 * it in the deep-sleep text view. Later, setViewData sums the durations of every record in every
 * inner list by sleep type and replaces the awake, deep and light texts. The presenter does no
 * work here.
 */
package com.valrenor.freefit.module.record.fragmnet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.valrenor.freefit.base.mvp.BaseFragment
import com.valrenor.freefit.databinding.FragmentRecordSleepBinding
import com.valrenor.freefit.device.bean.FreeFitSleepBean
import com.valrenor.freefit.module.me.view.presenter.EmptyPresenter
import com.valrenor.freefit.module.me.view.presenter.EmptyView
import com.valrenor.freefit.utils.Utils

class RecordSleepFragment : BaseFragment<EmptyView, EmptyPresenter, ViewBinding>() {
    private lateinit var viewBinding: FragmentRecordSleepBinding
    private var arg: Int = 0
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        viewBinding = FragmentRecordSleepBinding.inflate(inflater, container, false)
        return viewBinding
    }

    override fun initView(view: View) {

    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter()
    }

    override fun requestData() {
        // requireArguments throws if the fragment was not created through newInstance or otherwise
        // given arguments.
        arg = requireArguments().getInt(ARG_PARAM)
        viewBinding.tvDeepSleepTime.text = arg.toString()
    }

    /**
     * Records are grouped in nested lists, but the grouping does not matter because every record
     * adds to one of three running totals.
     */
    fun setViewData(dataList: List<List<FreeFitSleepBean>>, type: Int){
        var lightSleepTime = 0
        var deepSleepTime = 0
        var awakeTime = 0

        for(k in dataList.indices){
            for(i in dataList[k].indices){
                val sleepType = dataList[k][i].sleepType
                val time = dataList[k][i].sleepTime

                // Types 1, 2 and 3 go to deep, light and awake. Any other type is skipped. For
                // example, records (1, 30), (2, 45) and (1, 20) give deep 50, light 45 and awake
                // 0.
                when(sleepType){
                    1 -> deepSleepTime += time
                    2 -> lightSleepTime += time
                    3 -> awakeTime += time
                }
            }
        }
        viewBinding.tvAwakeTime.text = Utils.formatMinute(awakeTime)
        viewBinding.tvDeepSleepTime.text = Utils.formatMinute(deepSleepTime)
        viewBinding.tvLightSleepTime.text = Utils.formatMinute(lightSleepTime)
    }

    companion object {
        const val ARG_PARAM = "arg_param"

        /**
         * Creates the fragment with [type] stored in its arguments.
         */
        @JvmStatic
        fun newInstance(type: Int) =
            RecordSleepFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_PARAM, type)
                }
            }
    }
}
