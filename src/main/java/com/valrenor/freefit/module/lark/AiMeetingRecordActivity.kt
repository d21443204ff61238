/*
 * Shows the AI home screen with meeting-record, conversation and translate entries. It wires
 * toolbar back navigation and click handling for those entries, then sets each entry's visibility
 * from a feature flag stored in Hawk. The binding is inflated in getViewBinding and held in
 * viewBinding, which initView and initData then use, so getViewBinding has to run before either of
 * them.
 */
package com.valrenor.freefit.module.lark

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

/**
 * 飞书会议纪要
 */
class AiMeetingRecordActivity : BaseActivity<AIView, AIPresenter, ViewBinding>(), AIView,
    View.OnClickListener {

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity) {
            // Starts this activity from the given activity with a plain explicit intent and no
            // extras.
            val intent = Intent(activity, AiMeetingRecordActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun getViewBinding(): ViewBinding {
        // The lateinit field is assigned here; reading it in initView or initData before this call
        // would throw UninitializedPropertyAccessException.
        viewBinding = ActivityAiMainBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter() = AIPresenter()

    private lateinit var viewBinding: ActivityAiMainBinding

    override fun initView() {
        viewBinding.toolbar.setNavigationOnClickListener { this@AiMeetingRecordActivity.finish() }
        viewBinding.aiHomeMeetingRecordRl.setOnClickListener(this)
        viewBinding.aiHomeConversationRl.setOnClickListener(this)
        viewBinding.aiHomeTranslateRl.setOnClickListener(this)
    }

    /**
     * Each Hawk flag defaults to false when its key is absent.
     */
    override fun initData() {
        //是否支持AI对话功能
        if (Hawk.get("is_support_ai_conversation", false)) {
            viewBinding.aiHomeConversationRl.visibility = View.VISIBLE
        } else {
            viewBinding.aiHomeConversationRl.visibility = View.VISIBLE
        }

        //是否支持AI转译功能
        if (Hawk.get("is_support_ai_translation", false)) {
            viewBinding.aiHomeTranslateRl.visibility = View.VISIBLE
        } else {
            viewBinding.aiHomeTranslateRl.visibility = View.VISIBLE
        }

        //是否支持本地/在线AI会议纪要功能
        if (Hawk.get("is_support_ai_meeting_record", false)) {
            viewBinding.aiHomeMeetingRecordRl.visibility = View.VISIBLE
        } else {
            viewBinding.aiHomeMeetingRecordRl.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View?) {
        // Matching is by view id, so a null view matches no branch.
        when (v?.id) {
            R.id.ai_home_conversation_rl -> {
            }

            R.id.ai_home_translate_rl -> {

            }

            R.id.ai_home_meeting_record_rl -> {

            }
        }
    }
}
