/*
 * A menu screen that offers two face-to-face translation modes. Tapping either option opens
 * MobileEarphoneTranslationActivity or BinauralTranslationActivity, and the back arrow closes the
 * screen.
 */
package com.valrenor.freefit.module.ifly

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.viewbinding.ViewBinding
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityIflyAiFaceToFaceTranslationBinding
import com.valrenor.freefit.module.ifly.presenter.AIPresenter
import com.valrenor.freefit.module.ifly.presenter.AIView

class FaceToFaceTranslationActivity : BaseActivity<AIView, AIPresenter, ViewBinding>(), AIView,
    View.OnClickListener {
    private lateinit var viewBinding: ActivityIflyAiFaceToFaceTranslationBinding
    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityIflyAiFaceToFaceTranslationBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): AIPresenter {
        return AIPresenter()
    }

    override fun initView() {
        viewBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        // Both options go through onClick, which tells them apart by view id.
        viewBinding.iflyAiMobilePhoneEarphoneTranslationTv.setOnClickListener(this)
        viewBinding.iflyAiBinauralTranslationTv.setOnClickListener(this)
    }

    /**
     * Nothing is loaded here, because the screen only navigates.
     */
    override fun initData() {

    }

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity) {
            val intent = Intent(activity, FaceToFaceTranslationActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * Clicks on other views are ignored. The screen does not finish, so going back from either
     * mode returns here.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ifly_ai_mobile_phone_earphone_translation_tv -> {
                MobileEarphoneTranslationActivity.newInstance(this)
            }
            R.id.ifly_ai_binaural_translation_tv -> {
                BinauralTranslationActivity.newInstance(this)
            }
        }
    }
}
