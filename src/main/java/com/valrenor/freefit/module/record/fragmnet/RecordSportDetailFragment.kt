/*
 * Shows the details of one sport record passed in through the fragment's arguments: start time,
 * distance, duration, steps, calories, pace or speed, and average heart rate. getViewBinding must
 * inflate the layout before initView runs, because initView writes into the lateinit binding.
 * initView reads the metric/imperial preference from Hawk, fills the shared rows, then lets the
 * record's sportType decide what the headline and the second and third rows show and which rows
 * stay visible. The calories row is filled last for every sport type.
 */
package com.valrenor.freefit.module.record.fragmnet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseFragment
import com.valrenor.freefit.databinding.FragmentRecordSportDetailBinding
import com.valrenor.freefit.device.bean.FreeFitSportRecord
import com.valrenor.freefit.module.record.presenter.RecordSportDetailFragmentPresenter
import com.valrenor.freefit.module.record.presenter.RecordSportDetailFragmentView
import com.valrenor.freefit.utils.Constants
import com.valrenor.freefit.utils.DataUtils
import com.valrenor.freefit.utils.DateUtils
import com.orhanobut.hawk.Hawk
import java.math.RoundingMode
import java.text.DecimalFormat

class RecordSportDetailFragment() :
    BaseFragment<RecordSportDetailFragmentView, RecordSportDetailFragmentPresenter, ViewBinding>(),
    RecordSportDetailFragmentView {
    // The record rides in the arguments, which the system hands back to the fragment it recreates
    // after a rotation or a process death through the no-argument constructor.
    constructor(freeFitSportRecord: FreeFitSportRecord) : this() {
        arguments = Bundle().apply { putParcelable("freeFitSportRecord", freeFitSportRecord) }
    }

    /**
     * Read from the arguments on every access rather than cached; requireArguments throws if no
     * arguments were set, and the !! throws if the key is absent.
     */
    val freeFitSportRecord: FreeFitSportRecord
        get() = requireArguments().getParcelable("freeFitSportRecord")!!

    /**
     * Stays false until initView copies the stored preference into it.
     */
    private var IS_METRIC = false //是否为公制
    private lateinit var viewBinding: FragmentRecordSportDetailBinding
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Kept as the concrete binding type so initView can reach the named views, while the base
        // class gets it as a plain ViewBinding.
        viewBinding = FragmentRecordSportDetailBinding.inflate(inflater, container, false)
        return viewBinding
    }
    override fun createPresenter(): RecordSportDetailFragmentPresenter {
        return RecordSportDetailFragmentPresenter()
    }

    /**
     * Left empty because everything shown comes from the record in the arguments, so nothing is
     * requested.
     */
    override fun requestData() {
    }

    override fun initView(view: View?) {
        // Defaults to true when the preference has never been stored.
        IS_METRIC = Hawk.get("IS_METRIC", true) //是否为公制
        viewBinding.tvSportDetailTime.text =
            DateUtils.getDateAndTimeFromLong(freeFitSportRecord.startTime)
        if (IS_METRIC) {
            // Divides the raw distance by 1000, so 2500 becomes 2.5 before DataUtils formats it.
            viewBinding.tvKilometre.text =
                DataUtils.fixWeiDateNew(freeFitSportRecord.distance / 1000f)
            viewBinding.tvMainValue.text = getString(R.string.miles)
        } else {
            viewBinding.tvKilometre.text =
                DataUtils.fixWeiDateNew((freeFitSportRecord.distance / 1000.0 * Constants.MILE))
            viewBinding.tvMainValue.text = getString(R.string.mile)
        }
        viewBinding.tvSportTime1.text =
            DateUtils.getTimeStr(freeFitSportRecord.duringTime)
        viewBinding.tvSportTime2.text = freeFitSportRecord.steps.toString()
        // Types 3, 7, 9 and 11 show pace and steps; 12 and 13 swap in speed and heart rate; every
        // other type makes heart rate the headline, shows calories second and hides rows 3 and 4.
        when (freeFitSportRecord.sportType) {
            3,
            7,
            9 -> {
                // 有里程 配速 步数 卡数
                viewBinding.tvSportTime3.text = freeFitSportRecord.pace
                viewBinding.tvValue3.text = getString(R.string.pace)
                // The unit labels are hidden because the step count and the pace string are shown
                // without a separate unit.
                viewBinding.tvSportTime2Unit.visibility = View.GONE
                viewBinding.tvSportTime3Unit.visibility = View.GONE
                viewBinding.rl1.visibility = View.VISIBLE
                viewBinding.rl2.visibility = View.VISIBLE
                viewBinding.rl3.visibility = View.VISIBLE
                viewBinding.rl4.visibility = View.VISIBLE
            }
            11 -> {
                // 有里程 配速 步数 卡数

                viewBinding.tvSportTime3.text = freeFitSportRecord.pace
                viewBinding.tvValue3.text = getString(R.string.pace)
                viewBinding.tvSportTime2Unit.visibility = View.GONE
                viewBinding.tvSportTime3Unit.visibility = View.GONE
                viewBinding.rl1.visibility = View.VISIBLE
                viewBinding.rl2.visibility = View.VISIBLE
                viewBinding.rl3.visibility = View.VISIBLE
                viewBinding.rl4.visibility = View.VISIBLE
            }
            12 ,13-> {
                if (IS_METRIC) {
                    viewBinding.tvSportTime3.text = freeFitSportRecord.speed
                    viewBinding.tvSportTime3Unit.text = getString(R.string.speedUnite)
                } else {
                    // A null or empty speed shows "0.00"; text that does not parse becomes 0.0 and
                    // shows "0"; otherwise the converted value is floored to at most two decimals.
                    viewBinding.tvSportTime3.text =
                        if (freeFitSportRecord.speed.isNullOrEmpty()) "0.00" else {
                            getNoMoreThanTwoDigits((freeFitSportRecord.speed?.toDoubleOrNull() ?: 0.0) * Constants.MILE)
                        }.toString()
                    viewBinding.tvSportTime3Unit.text = getString(R.string.speedMiUnite)
                }
                viewBinding.tvValue3.text = getString(R.string.speed)

                // Replaces the step count written above with the average heart rate, and the icon
                // and label below match it.
                viewBinding.tvSportTime2.text = freeFitSportRecord.avgHeartRate.toString()
                viewBinding.ivSportsIcon2.setImageResource(R.mipmap.sports_heartrate)
                viewBinding.tvSportValue2.text = getString(R.string.heart_rate)
                viewBinding.ivSportsIcon3.setImageResource(R.mipmap.sports_speed)
                viewBinding.tvSportTime2Unit.visibility = View.VISIBLE
                viewBinding.tvSportTime3Unit.visibility = View.VISIBLE
                viewBinding.rl1.visibility = View.VISIBLE
                viewBinding.rl2.visibility = View.VISIBLE
                viewBinding.rl3.visibility = View.VISIBLE
                viewBinding.rl4.visibility = View.VISIBLE
            }
            else -> {
                // 心率，配速，卡数
                if(Hawk.get("sport_not_has_heart",false)){
                    viewBinding.tvKilometre.visibility=View.GONE
                    viewBinding.tvMainValue.visibility=View.GONE
                }else{
                    viewBinding.tvKilometre.text =
                        freeFitSportRecord.avgHeartRate.toString()
                    viewBinding.tvMainValue.text = "bpm"
                }

                viewBinding.tvKilometre.text = freeFitSportRecord.avgHeartRate.toString()
                viewBinding.tvMainValue.text = "bpm"
                viewBinding.tvSportTime3.text = freeFitSportRecord.pace
                viewBinding.tvValue3.text = getString(R.string.pace)
                viewBinding.ivSportsIcon2.setImageResource(R.mipmap.sports_detail_icon_4)
                // Overwrites the step count with calories for these types.
                viewBinding.tvSportTime2.text = freeFitSportRecord.calories.toString()
                viewBinding.tvSportTime2Unit.text = getString(R.string.unit_calorie)
                viewBinding.tvSportValue2.text = getString(R.string.calories)
                viewBinding.rl1.visibility = View.VISIBLE
                viewBinding.rl2.visibility = View.VISIBLE
                // Only the first two rows stay visible for these types.
                viewBinding.rl3.visibility = View.GONE
                viewBinding.rl4.visibility = View.GONE

            }
        }
         // Runs after the when block for every type; the unit string is appended with no space in
         // between.
         viewBinding.tvSportTime4.text =
             freeFitSportRecord.calories.toString() + context?.resources?.getString(R.string.unit_calorie)
    }

    /**
     * FLOOR rounds toward negative infinity and "0.##" drops trailing zeros, so 3.789 gives
     * "3.78", 2.0 gives "2", and -1.231 gives "-1.24".
     */
    fun getNoMoreThanTwoDigits(number: Double): String {
        val df = DecimalFormat("0.##")
        // 设置舍入模式为 RoundingMode.FLOOR
        df.roundingMode = RoundingMode.FLOOR

        return df.format(number)
    }

}
