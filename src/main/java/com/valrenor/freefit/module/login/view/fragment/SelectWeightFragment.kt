/*
 * Collects body weight and height during setup from two RulerSelectView instances and hands them
 * to the host activity. initView configures both rulers through setRulerView, which registers this
 * fragment as their shared listener, so each change reaches onRulerChange. That method refreshes
 * the matching label and field. onPause forwards the latest values to ConfigActivity, so leaving
 * the page is what delivers them, and nothing is written to storage here.
 */
package com.valrenor.freefit.module.login.view.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseFragment
import com.valrenor.freefit.databinding.FragmentSelectWeightHeightBinding
import com.valrenor.freefit.module.login.view.activity.ConfigActivity
import com.valrenor.freefit.module.me.view.presenter.EmptyPresenter
import com.valrenor.freefit.module.me.view.presenter.EmptyView
import com.valrenor.freefit.utils.SpannableStringUtil
import com.valrenor.freefit.widget.RulerSelectView
import com.orhanobut.hawk.Hawk

class SelectWeightFragment : BaseFragment<EmptyView, EmptyPresenter, ViewBinding>(), RulerSelectView.RulerSelectChangeListener {
    private lateinit var viewBinding : FragmentSelectWeightHeightBinding
    /**
     * Read in initView with true as the default. It only selects unit labels (kg or lb, cm or ft),
     * and no value is converted.
     */
    private var IS_METRIC: Boolean = false
    /**
     * Both values stay 0 until the matching ruler reports, and onPause passes on whatever they
     * hold.
     */
    private var weightValue = 0f
    private var heightValue = 0

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        viewBinding = FragmentSelectWeightHeightBinding.inflate(inflater, container, false)
        return viewBinding
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter()
    }

    override fun initView(view: View) {
        IS_METRIC = Hawk.get("IS_METRIC", true)
        // The weight ruler spans 0..200 with scale factor 1 and starts at 50. The height ruler
        // spans 0..30 with scale factor 10 and starts at 165.
        setRulerView(viewBinding.weightRulerSelectView, 0, 200, 1, 50)
        setRulerView(viewBinding.heightRulerSelectView, 0, 30, 10, 165)
    }

    private fun setRulerView(
        weightRulerSelectView: RulerSelectView,
        start: Int,
        end: Int,
        scaleFactor: Int,
        select: Int
    ) {
        weightRulerSelectView.setRulerRange(
            start.toFloat(), end.toFloat(), scaleFactor
        )
        weightRulerSelectView.setSelectedValue(select.toFloat())
        weightRulerSelectView.setRulerSelectChangeListener(this)
    }

    override fun onRulerChange(
        rulerSelectView: RulerSelectView,
        selectedPosition: Int,
        selectedValue: Float
    ) {
        val stringValue = selectedValue.toString()
        val intValue = selectedValue.toInt()
        val stringIntValue = intValue.toString()
        val unit = if (IS_METRIC) getString(R.string.unit_kg) else getString(R.string.unit_lb)
        val height_unit = if (IS_METRIC) getString(R.string.unit_cm) else getString(R.string.unit_ft)
        // The rulers are told apart by reference, since both report to this one listener.
        if (rulerSelectView === viewBinding.weightRulerSelectView) {
            val weightStr: String = stringValue + unit
            // Weight keeps its fraction and is shown with Float.toString, so 62.5 reads as "62.5"
            // plus the unit.
            weightValue = selectedValue
            val stringStyle = SpannableStringUtil.setSpanStr(
                stringValue.length,
                stringValue.length + unit.length,
                weightStr
            )
            viewBinding.tvWeightText.text = stringStyle
        } else if (rulerSelectView === viewBinding.heightRulerSelectView) {
            val heightStr: String = stringIntValue + height_unit
            // Height is truncated to an Int, so 170.9 becomes 170 in both the label and the stored
            // field.
            heightValue = intValue
            val stringStyle = SpannableStringUtil.setSpanStr(
                stringIntValue.length,
                stringIntValue.length + height_unit.length,
                heightStr
            )
            viewBinding.tvHeightText.text = stringStyle
        }
    }

    override fun onPause() {
        super.onPause()
        val activity = activity
        // Only a ConfigActivity host receives the values, and any other host gets nothing. Weight
        // is widened to Double for setWeight.
        if (activity is ConfigActivity) {
            activity.setWeight(weightValue.toDouble())
            activity.setHeight(heightValue)
        }
    }

    override fun requestData() {

    }
}
