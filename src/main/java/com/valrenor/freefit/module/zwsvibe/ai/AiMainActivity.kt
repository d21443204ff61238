/*
 * Screen offering three entry points: a settings dialog, an automatic conversation screen and a
 * manual conversation screen. Each is opened from its own image button through one shared click
 * handler. initView reads the binding that getViewBinding stores, so getViewBinding must run
 * before it.
 */
package com.valrenor.freefit.module.zwsvibe.ai

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.viewbinding.ViewBinding
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityZwsvibeAiMainBinding
import com.valrenor.freefit.module.ai.AiConversationActivity
import com.valrenor.freefit.module.ai.AiSetDialogFragment
import com.valrenor.freefit.module.ifly.presenter.AIPresenter
import com.valrenor.freefit.module.ifly.presenter.AIView

class AiMainActivity : BaseActivity<AIView, AIPresenter, ViewBinding>(), AIView, View.OnClickListener {

    /**
     * Assigned only in getViewBinding; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: ActivityZwsvibeAiMainBinding

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity) {
            activity.startActivity(Intent(activity, AiMainActivity::class.java))
        }
    }

    /**
     * Keeps the concrete binding type for view access while returning the base ViewBinding type.
     */
    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityZwsvibeAiMainBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): AIPresenter {
        return AIPresenter()
    }

    override fun initData() {

    }

    override fun initView() {
        // The toolbar navigation button closes this screen.
        viewBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        viewBinding.aiConversationAutoIv.setOnClickListener(this)
        viewBinding.aiConversationIv.setOnClickListener(this)
        viewBinding.aiConversationSettingIv.setOnClickListener(this)
    }

    /**
     * Dispatches on view id; a null view or any other id does nothing.
     */
    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.ai_conversation_setting_iv -> {
                AiSetDialogFragment.newInstance(this)
            }

            R.id.ai_conversation_auto_iv -> {
                AutoConversationActivity.newInstance(this)
            }
            R.id.ai_conversation_iv -> {
                AiConversationActivity.newInstance(this)
            }
        }
    }

}
