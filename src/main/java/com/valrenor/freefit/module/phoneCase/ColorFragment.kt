/*
 * Lets the user pick a color for one setting, either from six presets or from a picker dialog, and
 * hands the ARGB result to the host through ColorCallback. initView preselects the preset whose
 * RGB matches the incoming value, falls back to the custom item, and wires item selection to
 * selectColor. Presets report immediately, while the picker reports only on confirm. parseColor
 * holds the last chosen color and seeds the picker.
 */
package com.valrenor.freefit.module.phoneCase

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseFragment
import com.valrenor.freefit.databinding.FragmentColorBinding
import com.valrenor.freefit.module.zwsvibe.presenter.EmptyPresenter
import com.velteno.colorpicker.ColorPickerDialog
import com.velteno.colorpicker.OnColorPickerListener

class ColorFragment : BaseFragment<EmptyPresenter.EmptyView, EmptyPresenter, ViewBinding>(),
    EmptyPresenter.EmptyView {
    private  var type: Int =0
    private var value: Int =0xFFFFFF
    private lateinit var viewBinding: FragmentColorBinding
    private  var callback: ColorCallback?= null
    /**
     * Last reported color. It is also the picker's starting color, so opening the custom item
     * after choosing red starts the picker at red.
     */
    private var  parseColor = Color.WHITE

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = context as? ColorCallback
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        viewBinding= FragmentColorBinding.inflate(inflater, container,false)
        return viewBinding
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter()
    }

    override fun initView(view: View) {
        type = arguments?.getInt("type", 0) ?: 0
        // The default depends on type: 0xFFFFFF for type 0, and Color.TRANSPARENT (0) for any
        // other type.
        value = arguments?.getInt("value", defaultValue(type)) ?: defaultValue(type)
        viewBinding.singleSelectTimeColor.setOnItemSelectedListener {
                position, _ -> selectColor(position)
        }

        // 找不到匹配的预设颜色时选中第 7 项（自定义）
        val selectIndex = colors.indexOfFirst {
            println("chong-------color==${ContextCompat.getColor(App.getInstance(), it) and 0x00FFFFFF}--${value and 0x00FFFFFF}")
            // Alpha is masked off on both sides, so only RGB is compared. For example, an opaque
            // white 0xFFFFFFFF and the type-0 default 0xFFFFFF both reduce to 0xFFFFFF and match.
            ContextCompat.getColor(App.getInstance(), it) and 0x00FFFFFF == value and 0x00FFFFFF
        }.takeIf { selectIndex -> selectIndex >= 0 }
        viewBinding.singleSelectTimeColor.setSelectedIndex(selectIndex ?: 6)
    }
    private val onColorPickerListener:OnColorPickerListener = object :OnColorPickerListener{
        override fun onColorConfirm(colorPickerDialog: ColorPickerDialog, color: Int) {
            parseColor = color
            // Only confirm reports. Cancel and live changes leave both parseColor and the host
            // untouched.
            callback?.onResult(type,parseColor)
        }

        override fun onColorCancel(colorPickerDialog: ColorPickerDialog) {
        }

        override fun onColorChange(colorPickerDialog: ColorPickerDialog, color: Int) {
        }
    }
    private fun selectColor(position: Int) {
        if(position == 6) {
            // 第 7 项打开取色器
            ColorPickerDialog(context,parseColor,false,onColorPickerListener).apply {
                dialog.setTitle("")
            }.show()
            return
        }
        val showColor = colors[position]
        // The resource is resolved to a full ARGB int, alpha included, and that is what the host
        // receives.
        parseColor = ContextCompat.getColor(App.getInstance(), showColor)
        callback?.onResult(type,parseColor)
    }
    private fun defaultValue(type: Int) = if(type == 0) 0xFFFFFF else  Color.TRANSPARENT
    override fun requestData() {
    }
    /**
     * Indexed by the selector position. Position 6 never reaches the lookup in selectColor,
     * because that method opens the picker first.
     */
    private val colors = listOf(R.color.black,R.color.white,R.color.red_f5222d,R.color.color_fadb14,
        R.color.color_40a9ff,R.color.color_389e0d,R.color.color_40a9ff)
    companion object {
        fun newInstance(type: Int, value: Int) = ColorFragment().apply {
            arguments = bundleOf(
                "type" to type,
                "value" to value
            )
        }
    }

    interface ColorCallback {
        fun onResult(type:Int,colorInt :Int)
    }

}
