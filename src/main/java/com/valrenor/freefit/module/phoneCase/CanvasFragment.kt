/*
 * Shows a three-stop seek bar for one scale setting and reports the chosen stop to the host. The
 * host activity must implement CanvasCallback. The callback is captured in onAttach and dropped in
 * onDetach. newInstance packs type and value into arguments, and initView reads them back,
 * relabels the stops when type is 1 and positions the thumb. Each release of the thumb is snapped
 * and sent through onProgress together with the same type.
 */
package com.valrenor.freefit.module.phoneCase

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import com.valrenor.freefit.base.mvp.BaseFragment
import com.valrenor.freefit.databinding.FragmentCanvasBinding
import com.valrenor.freefit.module.zwsvibe.presenter.EmptyPresenter

class CanvasFragment : BaseFragment<EmptyPresenter.EmptyView, EmptyPresenter, ViewBinding>(),
    EmptyPresenter.EmptyView {
    /**
     * Selects which setting this instance edits. It is echoed back in every callback, and 1
     * switches the labels to multipliers.
     */
    private  var type: Int =0
    private var value: Int =1
    private lateinit var viewBinding: FragmentCanvasBinding
    private var  callback: CanvasCallback?= null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement CanvasCallback leaves this null, so releases still snap
        // but nothing is reported.
        callback = context as? CanvasCallback
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        viewBinding= FragmentCanvasBinding.inflate(inflater, container,false)
        return viewBinding
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter()
    }

    override fun initView(view: View) {
        type = arguments?.getInt("type", 0) ?: 0
        value = arguments?.getInt("value", 1) ?: 1
        if (type == 1) {
            viewBinding.smallTv.text = "0.5x"
            viewBinding.midTv.text = "1x"
            viewBinding.largeTv.text = "1.5x"
        }
        // Maps the stop index to progress: 0, 1 and 2 become 0, 50 and 100, so the default value 1
        // starts the thumb in the middle.
        viewBinding.seekBar.progress = value * 50
        viewBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // A null bar counts as the middle stop. Example: a release at 30 fails the < 25
                // test and passes < 75, so the bar is moved to 50 and 50 is reported. The callback
                // receives progress, not the 0–2 index.
                val value = seekBar?.progress ?: 50
                // 松手后吸附到最近的刻度 0/50/100
                val res = if (value == 0 || value == 50 || value == 100) {
                    value
                } else if(value < 25) {
                    viewBinding.seekBar.progress =0
                    0
                } else if(value < 75){
                    viewBinding.seekBar.progress =50
                    50
                } else {
                    viewBinding.seekBar.progress =100
                    100
                }
                callback?.onProgress(type, res)
            }
        })
    }

    override fun requestData() {
    }
    companion object {
        fun newInstance(type: Int, value: Int) = CanvasFragment().apply {
            arguments = bundleOf(
                "type" to type,
                "value" to value
            )
        }
    }

    interface CanvasCallback {
        fun onProgress(type:Int,progress :Int)
    }

}
