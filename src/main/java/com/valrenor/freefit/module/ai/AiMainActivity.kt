/*
 * Shows an AI home screen with three entry rows, each shown or hidden by a boolean flag read from
 * Hawk storage, and routes taps on the rows to other screens. The base class calls getViewBinding,
 * initView and initData. initView wires the toolbar back button to finish() and sends row taps to
 * onClick. initData sets each row's visibility. In onClick, the conversation and translate rows
 * read "ai_mode" and LanguageUtil's isInChina to choose a target activity from the ifly package,
 * the lark package or this package.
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
import com.valrenor.freefit.module.lark.LarkAiConversationActivity
import com.valrenor.freefit.utils.LanguageUtil
import com.orhanobut.hawk.Hawk

class AiMainActivity : BaseActivity<AIView, AIPresenter, ViewBinding>(), AIView,
    View.OnClickListener {
    /**
     * Assigned only in getViewBinding, so initView and initData depend on that call coming first
     * or the lateinit access throws.
     */
    private lateinit var viewBinding: ActivityAiMainBinding

    /**
     * Keeps the typed binding for this class while handing the base class the generic ViewBinding.
     */
    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityAiMainBinding.inflate(layoutInflater)
        return viewBinding
    }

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
        // Hawk returns the default false when the key is absent, so the row stays GONE until the
        // flag has been stored as true.
        val isSupportAiConversation = Hawk.get("is_support_ai_conversation", false)
        if (isSupportAiConversation)
            viewBinding.aiHomeConversationRl.visibility = View.VISIBLE
        else
            viewBinding.aiHomeConversationRl.visibility = View.GONE

        val isSupportAiTranslation = Hawk.get("is_support_ai_translation", false)
        if (isSupportAiTranslation)
            viewBinding.aiHomeTranslateRl.visibility = View.VISIBLE
        else
            viewBinding.aiHomeTranslateRl.visibility = View.GONE

        val isSupportAiMeetingRecord = Hawk.get("is_support_ai_meeting_record", false)
        if (isSupportAiMeetingRecord)
            viewBinding.aiHomeMeetingRecordRl.visibility = View.VISIBLE
        else
            viewBinding.aiHomeMeetingRecordRl.visibility = View.GONE
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.ai_home_conversation_rl -> {
                // Trace: ai_mode 1 with isInChina true opens the ifly screen; 1 with isInChina
                // false opens the lark screen. A value of 2 or 3 picks ifly or lark regardless of
                // isInChina. 0, the default when unset, or any other value falls through to this
                // package's AiConversationActivity.
                val aiMode = Hawk.get("ai_mode", 0)
                if ((aiMode == 1 && LanguageUtil.getInstance().isInChina()) || aiMode == 2) {
                    // Fully qualified because the unqualified AiConversationActivity in the last
                    // branch resolves to this package's class of the same name.
                    com.valrenor.freefit.module.ifly.AiConversationActivity.newInstance(this, "")
                } else if ((aiMode == 1 && !LanguageUtil.getInstance().isInChina()) || aiMode == 3) {
                    LarkAiConversationActivity.newInstance(this, "")
                } else {
                    AiConversationActivity.newInstance(this)
                }
            }
            R.id.ai_home_meeting_record_rl -> {

            }
            R.id.ai_home_translate_rl -> {
                // Same ai_mode and isInChina rule as the conversation row, choosing among three
                // classes that share the simple name AiTranslateActivity.
                val aiMode = Hawk.get("ai_mode", 0)
                if ((aiMode == 1 && LanguageUtil.getInstance().isInChina()) || aiMode == 2) {
                    com.valrenor.freefit.module.ifly.AiTranslateActivity.newInstance(this)
                } else if ((aiMode == 1 && !LanguageUtil.getInstance().isInChina()) || aiMode == 3) {
                    com.valrenor.freefit.module.lark.AiTranslateActivity.newInstance(this)
                } else {
                    AiTranslateActivity.newInstance(this)
                }
            }
        }
    }

    companion object {
        /**
         * Lets Java callers use AiMainActivity.newInstance directly. It starts this screen from
         * the given activity with no extras.
         */
        @JvmStatic
        fun newInstance(activity: Activity) {
            val intent = Intent(activity, AiMainActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
