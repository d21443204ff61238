/*
 * Shows a health monitoring screen whose two rows open the heart rate and blood oxygen measurement
 * screens, and whose toolbar navigation button closes it. viewBinding is lateinit, so
 * getViewBinding must run before initView, initData or onClick read it.
 */
package com.valrenor.freefit.module.zwsvibe.home.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.viewbinding.ViewBinding
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityHealthMonitoringBinding
import com.valrenor.freefit.module.me.view.presenter.DialSetPresenter
import com.valrenor.freefit.module.me.view.presenter.DialSetView

class HealthMonitoringActivity : BaseActivity<DialSetView, DialSetPresenter, ViewBinding>(),
    DialSetView, View.OnClickListener {

    /**
     * Assigned only in getViewBinding; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: ActivityHealthMonitoringBinding


    companion object {
        @JvmStatic
        fun newInstance(activity: Activity) {
            // Starts this screen from the given activity, passing no extras.
            activity.startActivity(Intent(activity, HealthMonitoringActivity::class.java))
        }
    }

    override fun getViewBinding(): ViewBinding {
        // Keeps the typed binding so later methods can reach the views by their ids, while the
        // base class receives it as a plain ViewBinding.
        viewBinding = ActivityHealthMonitoringBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): DialSetPresenter {
        return DialSetPresenter()
    }

    override fun initView() {

        viewBinding.healthMonitoringHeartRateLl.setOnClickListener(this)
        viewBinding.healthMonitoringOxygenLl.setOnClickListener(this)

    }

    override fun initData() {
        viewBinding.toolbar.setNavigationOnClickListener {
            finish()
        }

    }

    /**
     * Only the two rows register this listener; a null view or any other id matches no branch and
     * does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.health_monitoring_heart_rate_ll -> {
                HeartRateMeasurementActivity.newInstance(this)
            }
            R.id.health_monitoring_oxygen_ll -> {
                BloodOxygenMeasurementActivity.newInstance(this)
            }

        }
    }

}
