/*
 * Shows the face-to-face communication home page, which offers two translation modes and opens the
 * matching activity when one is tapped. The binding is inflated and stored in getViewBinding, then
 * used by initView to attach listeners, with this activity as the click handler.
 */
package com.valrenor.freefit.module.lark

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.viewbinding.ViewBinding
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityIflyAiFaceToFaceTranslationBinding
import com.valrenor.freefit.module.ifly.presenter.AIPresenter
import com.valrenor.freefit.module.ifly.presenter.AIView
import com.valrenor.freefit.module.ifly.BinauralTranslationActivity

/**
 * 飞书面对面沟通主页
 */
class FaceToFaceTranslationActivity : BaseActivity<AIView, AIPresenter, ViewBinding>(), AIView,
    View.OnClickListener {

    companion object {
        @JvmStatic
        fun newInstance(activity : Activity) {
            // Launches this screen with an explicit intent that carries no extras.
            val intent = Intent(activity, FaceToFaceTranslationActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun getViewBinding(): ViewBinding {
        // Assigning the lateinit field here is what makes it usable in initView.
        viewBinding = ActivityIflyAiFaceToFaceTranslationBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter() = AIPresenter()

    private lateinit var viewBinding: ActivityIflyAiFaceToFaceTranslationBinding

    override fun initView() {
        viewBinding.toolbar.setNavigationOnClickListener { this@FaceToFaceTranslationActivity.finish() }
        viewBinding.iflyAiMobilePhoneEarphoneTranslationTv.setOnClickListener(this)
        viewBinding.iflyAiBinauralTranslationTv.setOnClickListener(this)
    }

    override fun initData() {

    }

    override fun onClick(v: View?) {
        // The view id picks the target: the phone-earphone entry opens
        // LarkMobileEarphoneTranslationActivity and the binaural entry opens
        // BinauralTranslationActivity, while other ids and a null view do nothing.
        when (v?.id) {
            R.id.ifly_ai_mobile_phone_earphone_translation_tv -> {
                LarkMobileEarphoneTranslationActivity.newInstance(this)
            }

            R.id.ifly_ai_binaural_translation_tv -> {
                BinauralTranslationActivity.newInstance(this)
            }
        }
    }
}
