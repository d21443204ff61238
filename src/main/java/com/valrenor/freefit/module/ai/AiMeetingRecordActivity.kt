/*
 * Builds a screen on the same layout, base class and presenter type as AiMainActivity. initData
 * reads the three Hawk support flags and sets the visibility of each row. initView wires the
 * toolbar navigation to finish() and registers this activity as the click listener for the three
 * rows, which onClick matches by view id. newInstance starts the screen from a caller activity
 * with a plain explicit Intent.
 */
package com.valrenor.freefit.module.ai

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.viewbinding.ViewBinding
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityAiMainBinding
import com.valrenor.freefit.module.ifly.presenter.AIPresenter
import com.valrenor.freefit.module.ifly.presenter.AIView
import com.orhanobut.hawk.Hawk

class AiMeetingRecordActivity : BaseActivity<AIView, AIPresenter, ViewBinding>(), AIView,
    View.OnClickListener {
    /**
     * Inflated from ActivityAiMainBinding, so the row views and ids are the same ones
     * AiMainActivity uses. Only set in getViewBinding, which must run before initView touches it.
     */
    private lateinit var viewBinding: ActivityAiMainBinding

    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityAiMainBinding.inflate(layoutInflater)
        return viewBinding
    }

    /**
     * Each call returns a new AIPresenter; the base class owns when it is created.
     */
    override fun createPresenter(): AIPresenter {
        return AIPresenter()
    }

    override fun initView() {
        viewBinding.toolbar.setNavigationOnClickListener { finish() }

        viewBinding.aiHomeMeetingRecordRl.setOnClickListener(this)
        viewBinding.aiHomeConversationRl.setOnClickListener(this)
        viewBinding.aiHomeTranslateRl.setOnClickListener(this)
    }

    override fun initData() {
        val isSupportAiConversation = Hawk.get("is_support_ai_conversation", false)
        if (isSupportAiConversation)
            viewBinding.aiHomeConversationRl.visibility = View.VISIBLE
        else
            viewBinding.aiHomeConversationRl.visibility = View.VISIBLE

        val isSupportAiTranslation = Hawk.get("is_support_ai_translation", false)
        if (isSupportAiTranslation)
            viewBinding.aiHomeTranslateRl.visibility = View.VISIBLE
        else
            viewBinding.aiHomeTranslateRl.visibility = View.VISIBLE

        val isSupportAiMeetingRecord = Hawk.get("is_support_ai_meeting_record", false)
        if (isSupportAiMeetingRecord)
            viewBinding.aiHomeMeetingRecordRl.visibility = View.VISIBLE
        else
            viewBinding.aiHomeMeetingRecordRl.visibility = View.VISIBLE
    }

    /**
     * v is nullable; when it is null, v?.id is null and no branch matches.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.ai_home_conversation_rl -> {

            }
            R.id.ai_home_meeting_record_rl -> {
            }
            R.id.ai_home_translate_rl -> {
            }
        }
    }

    companion object {
        /**
         * Lets Java callers invoke newInstance without going through Companion.
         */
        @JvmStatic
        fun newInstance(activity: Activity) {
            val intent = Intent(activity, AiMeetingRecordActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
