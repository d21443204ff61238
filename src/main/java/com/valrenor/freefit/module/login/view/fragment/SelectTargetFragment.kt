/*
 * Lets the user pick three targets (daily steps, sleep length and weight) on three RulerSelectView
 * instances and keeps the latest picks in fields. initView configures each ruler through
 * setRulerView, which also registers this fragment as the change listener, so each ruler report
 * lands in onRulerChange. That method tells the rulers apart by reference and updates both the
 * label and the matching field. saveTargetList copies the fields into Hawk, and setTargetList
 * moves the rulers to given values, so it needs the binding made by getViewBinding first.
 */
package com.valrenor.freefit.module.login.view.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseFragment
import com.valrenor.freefit.databinding.FragmentSelectTargetBinding
import com.valrenor.freefit.module.me.view.presenter.EmptyPresenter
import com.valrenor.freefit.module.me.view.presenter.EmptyView
import com.valrenor.freefit.utils.SpannableStringUtil
import com.valrenor.freefit.widget.RulerSelectView
import com.orhanobut.hawk.Hawk

class SelectTargetFragment : BaseFragment<EmptyView, EmptyPresenter, ViewBinding>(), RulerSelectView.RulerSelectChangeListener {
    private lateinit var viewBinding : FragmentSelectTargetBinding

    /**
     * Read from Hawk in initView, with true as the default when the key is absent. It only picks
     * the kg or lb label, and no weight value is converted.
     */
    private var IS_METRIC: Boolean = false
    /**
     * Each target field stays 0 until its ruler reports, and saveTargetList stores whatever it
     * holds.
     */
    private var targetStep = 0
    /**
     * Held in minutes as ruler position times ten, so position 45 gives 450.
     */
    private var targetSleepTime = 0
    private var targetWeight = 0.0

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        viewBinding = FragmentSelectTargetBinding.inflate(inflater, container, false)
        return viewBinding
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter()
    }

    override fun initView(view: View) {
        viewBinding.tvSetTarget.visibility = View.GONE
        viewBinding.tvCompleteInfo.visibility = View.GONE
        IS_METRIC = Hawk.get("IS_METRIC", true)
        // The arguments go positionally to setRulerRange and setSelectedValue. The step ruler
        // spans 0..20 with scale factor 1000 and starts at 8000. The sleep ruler spans 0..12 and
        // starts at 8. The weight ruler spans 0..100 and starts at 50.
        setRulerView(viewBinding.sportRulerSelectView, 20, 1000, 8000, 5, 10)
        setRulerView(viewBinding.sleepRulerSelectView, 12, 1, 8, 3, 6)
        setRulerView(viewBinding.weightRulerSelectView, 100, 1, 50, 5, 10)
    }
    private fun setRulerView(
        sportRulerSelectView: RulerSelectView,
        rangeEnd: Int,
        scaleFactor: Int,
        selectValue: Int,
        segmentNumber: Int,
        decimalNumber: Int
    ) {
        sportRulerSelectView.setRulerRange(0f,
            rangeEnd.toFloat(),
            scaleFactor,
            segmentNumber,
            decimalNumber
        )
        sportRulerSelectView.setSelectedValue(selectValue.toFloat())
        // All three rulers share this fragment as their listener, which is why onRulerChange must
        // compare the sender against each binding view.
        sportRulerSelectView.setRulerSelectChangeListener(this)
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
        val step: String = getString(R.string.step)
        // Identity comparison against the binding's ruler references. A ruler that matches no
        // branch is ignored.
        if (rulerSelectView === viewBinding.sportRulerSelectView) {
            val sportStr: String = stringIntValue + step
            // The span covers only the suffix. For 8000 and a step string of length n, it covers
            // characters 4 to 4+n.
            val stringStyle = SpannableStringUtil.setSpanStr(
                stringIntValue.length,
                stringIntValue.length + step.length,
                sportStr
            )
            viewBinding.tvSportText.text = stringStyle
            targetStep = intValue
        } else if (rulerSelectView === viewBinding.sleepRulerSelectView) {
            // The sleep ruler uses the position rather than the value, with each position counting
            // as ten minutes.
            setSleepTextValue(selectedPosition)
            targetSleepTime = selectedPosition * 10
        } else if (rulerSelectView === viewBinding.weightRulerSelectView) {
            // Weight keeps its fractional part, and the label uses Float.toString, so 50 reads as
            // "50.0" followed by the unit.
            targetWeight = selectedValue.toDouble()
            val weightStr: String = stringValue + unit
            val stringStyle = SpannableStringUtil.setSpanStr(
                stringValue.length,
                stringValue.length + unit.length,
                weightStr
            )
            viewBinding.tvWeightText.text = stringStyle
        }
    }


    /**
     * Position 45 gives 450 minutes, so hour is 7 and min is 30, shown as 7, the hour label, 30
     * and the minute label. Minutes are not zero-padded, so 420 minutes shows min as 0.
     */
    private fun setSleepTextValue(selectedPosition: Int) {
        val sleepLength = selectedPosition * 10
        val hour = sleepLength / 60
        val min = sleepLength % 60
        hour.toString().length
        min.toString().length
        val hourStr = getString(R.string.unit_hour)
        val minStr = getString(R.string.unit_min)
        hourStr.length
        minStr.length
        val time: String = hour.toString() + hourStr + min + minStr
        viewBinding.tvSleepText.text = time
    }

    /**
     * Writes to the keys target_sleep (in minutes), target_step and target_weight. A target whose
     * ruler never reported is written as 0.
     */
    fun saveTargetList() {
        Hawk.put("target_sleep", targetSleepTime)
        Hawk.put("target_step", targetStep)
        Hawk.put("target_weight", targetWeight)
    }


    /**
     * sleepAims is taken as minutes and divided by 60 for the sleep ruler, so 450 selects 7.5.
     * viewBinding is lateinit, so this must run after getViewBinding.
     */
    fun setTargetList(stepAims: Int, sleepAims: Int, weightAims: Double){
        viewBinding.sleepRulerSelectView.setSelectedValue(sleepAims/60f)
        viewBinding.sportRulerSelectView.setSelectedValue(stepAims.toFloat())
        viewBinding.weightRulerSelectView.setSelectedValue(weightAims.toFloat())
    }

    override fun requestData() {

    }
}
