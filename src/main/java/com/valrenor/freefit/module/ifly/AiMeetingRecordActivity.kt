/*
 * An AI home screen that lists conversation, translation and meeting-record entries. Each entry is
 * wired to this activity's click handler, and the toolbar's back arrow finishes the activity.
 * getViewBinding must run before initView and initData, because both rely on the binding it
 * stores.
 */
package com.valrenor.freefit.module.ifly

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

class AiMeetingRecordActivity : BaseActivity<AIView, AIPresenter, ViewBinding>(),
    AIView, View.OnClickListener {

    private lateinit var viewBinding: ActivityAiMainBinding

    /**
     * Keeps the typed binding for the view setup methods, since the base class receives it only as
     * a plain ViewBinding.
     */
    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityAiMainBinding.inflate(layoutInflater)
        return viewBinding
    }


    override fun createPresenter(): AIPresenter {
        return AIPresenter()
    }

    /**
     * Registers the activity itself as the listener, so every entry tap arrives in onClick and is
     * dispatched by view id.
     */
    override fun initView() {
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
        viewBinding.aiHomeMeetingRecordRl.setOnClickListener(this)
        viewBinding.aiHomeConversationRl.setOnClickListener(this)
        viewBinding.aiHomeTranslateRl.setOnClickListener(this)
    }

    override fun initData() {

        if (Hawk.get("is_support_ai_conversation", false)) {
            viewBinding.aiHomeConversationRl.visibility = View.VISIBLE
        } else {
            viewBinding.aiHomeConversationRl.visibility = View.VISIBLE
        }
        if (Hawk.get("is_support_ai_translation", false)) {
            viewBinding.aiHomeTranslateRl.visibility = View.VISIBLE
        } else {
            viewBinding.aiHomeTranslateRl.visibility = View.VISIBLE
        }
        if (Hawk.get("is_support_ai_meeting_record", false)) {
            viewBinding.aiHomeMeetingRecordRl.visibility = View.VISIBLE
        } else {
            viewBinding.aiHomeMeetingRecordRl.visibility = View.VISIBLE
        }
    }

    // The entries have no click action on this screen.
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ai_home_conversation_rl -> {
            }
            R.id.ai_home_translate_rl -> {
            }
            R.id.ai_home_meeting_record_rl -> {
            }

        }
    }


    companion object {

        /**
         * Starts the activity of the same simple name in the lark package, written with its full
         * path so it is not confused with this class. This class itself is not the one launched.
         */
        @JvmStatic
        fun newInstance(activity: Activity) {
            activity.startActivity(
                Intent(
                    activity,
                    com.valrenor.freefit.module.lark.AiMeetingRecordActivity::class.java
                )
            )
        }
    }

}
