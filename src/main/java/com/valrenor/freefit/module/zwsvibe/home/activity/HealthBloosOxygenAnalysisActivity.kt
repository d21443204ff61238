/*
 * Blood oxygen analysis screen. initData shows a loading indicator, registers a GetAnalysisUtils
 * listener and then calls getAnalysis(1). The listener hides the loading either on disconnect or
 * once the finished answer arrives, and renders the answer as HTML. The layout is shared with the
 * heart rate analysis screen; only the title set in initView differs.
 */
package com.valrenor.freefit.module.zwsvibe.home.activity

import android.app.Activity
import android.content.Intent
import androidx.core.text.HtmlCompat
import androidx.viewbinding.ViewBinding
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityHealthAnalysisDetailsBinding
import com.valrenor.freefit.module.me.view.presenter.DialSetPresenter
import com.valrenor.freefit.module.me.view.presenter.DialSetView
import com.valrenor.freefit.module.zwsvibe.home.util.GetAnalysisUtils

class HealthBloosOxygenAnalysisActivity : BaseActivity<DialSetView, DialSetPresenter, ViewBinding>(),
    DialSetView{

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity) {
            val starter = Intent(activity, HealthBloosOxygenAnalysisActivity::class.java)
            activity.startActivity(starter)
        }
    }

    private lateinit var viewBinding: ActivityHealthAnalysisDetailsBinding
    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityHealthAnalysisDetailsBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): DialSetPresenter {
        return DialSetPresenter()
    }

    override fun initView() {
        viewBinding.apply {
            toolbar.setNavigationOnClickListener { finish() }
            healthTitle.text = this@HealthBloosOxygenAnalysisActivity.getString(R.string.blood_oxygen_analysis_title)
        }
    }

    override fun initData() {
        showLoading("")
        // The listener is set before getAnalysis runs. Each callback posts its view work with
        // runOnUiThread, so it runs on the main thread whichever thread calls it.
        GetAnalysisUtils.setAnalysisListener(object : GetAnalysisUtils.AnalysisListener{
            override fun onConnected() {
            }

            // A disconnect only stops the loading indicator; the text view keeps whatever it
            // showed before.
            override fun onDisconnected() {
                runOnUiThread {
                    hideLoading()
                }
            }

            override fun completeAnswerText(result: String) {
                runOnUiThread {
                    // The two-character sequence backslash-n becomes <br> so that line breaks
                    // survive HTML parsing. For example, "a\nb" shows as two lines. Flag 0 is
                    // HtmlCompat's legacy mode.
                    val contentHtml = HtmlCompat.fromHtml(result.replace("\\n", "<br>"),0)
                    viewBinding.healthAnalysisDetailsTv.text = contentHtml
                    hideLoading()
                }
            }
        })
        // The heart rate screen passes 0 here, which is the only difference between the two
        // requests.
        GetAnalysisUtils.getAnalysis(1)
    }
}
