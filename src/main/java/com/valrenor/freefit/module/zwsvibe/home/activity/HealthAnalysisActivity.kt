/*
 * Entry screen for health analysis, with a heart rate row and a blood oxygen row. A tap asks
 * GetAnalysisUtils for the stored data. A result of exactly "[]" opens a dialog that offers a
 * measurement instead. Any other result starts the matching analysis screen. showMyDialog uses its
 * confirm-button text to decide which measurement screen to open.
 */
package com.valrenor.freefit.module.zwsvibe.home.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.viewbinding.ViewBinding
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityHealthAnalysisBinding
import com.valrenor.freefit.module.me.view.presenter.DialSetPresenter
import com.valrenor.freefit.module.me.view.presenter.DialSetView
import com.valrenor.freefit.module.zwsvibe.home.util.GetAnalysisUtils
import com.valrenor.freefit.utils.DialogUtils

class HealthAnalysisActivity : BaseActivity<DialSetView, DialSetPresenter, ViewBinding>(),
    DialSetView,View.OnClickListener{

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity) {
            val starter = Intent(activity, HealthAnalysisActivity::class.java)
            activity.startActivity(starter)
        }
    }

    private lateinit var viewBinding: ActivityHealthAnalysisBinding
    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityHealthAnalysisBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): DialSetPresenter {
        return DialSetPresenter()
    }

    override fun initView() {
        viewBinding.apply {
            healthHeartRateAnalysisRl.setOnClickListener(this@HealthAnalysisActivity)
            healthBloodOxygenAnalysisRl.setOnClickListener(this@HealthAnalysisActivity)
        }
    }

    override fun initData() {
        viewBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.health_heart_rate_analysis_rl -> {
                // 心率分析,跳转至心率分析界面
                if ("[]" == GetAnalysisUtils.getHeartRateData()){
                    showMyDialog(
                        this.getString(R.string.heart_rate_analysis_title),
                        this.getString(R.string.string_37)
                    )
                } else
                    HealthHeartRateAnalysisActivity.newInstance(this@HealthAnalysisActivity)
            }

            R.id.health_blood_oxygen_analysis_rl -> {
                // 血氧分析,跳转至血氧分析界面
                if ("[]" == GetAnalysisUtils.getBloodOxygenData()){
                    showMyDialog(
                        this.getString(R.string.blood_oxygen_analysis_title),
                        this.getString(R.string.string_39)
                    )
                } else
                    HealthBloosOxygenAnalysisActivity.newInstance(this@HealthAnalysisActivity)
            }
        }
    }

    /**
     * title is the dialog heading and title1 is the confirm-button label. onDone compares title1
     * with string_37 and string_39 to pick heart rate or blood oxygen measurement; any other label
     * makes confirm do nothing.
     */
    private fun showMyDialog(title: String,title1: String){
        DialogUtils.showCenterDialog(
            this@HealthAnalysisActivity,
            title,
            getString(R.string.health_analysis_no_data_note),
            false,getString(R.string.cancel),title1,object : DialogUtils.MyDialogListener{
                override fun onDone(view: View) {
                    // The choice depends on the localized texts. If string_37 and string_39
                    // resolved to the same text, confirm would always open heart rate measurement.
                    if(getString(R.string.string_37) == title1){
                        HeartRateMeasurementActivity.newInstance(this@HealthAnalysisActivity)
                    }else if(getString(R.string.string_39) == title1){
                        BloodOxygenMeasurementActivity.newInstance(this@HealthAnalysisActivity)
                    }
                }

                // Cancel triggers no action in this activity.
                override fun onCancel(view: View) {
                }
            }
        )
    }
}
