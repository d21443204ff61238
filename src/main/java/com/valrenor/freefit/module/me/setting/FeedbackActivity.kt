/*
 * Runs a feedback form with a live remaining-character counter measured against 100. On submit,
 * each field is trimmed and the fields are checked in a fixed order. The first failed check shows
 * a toast and stops, so each tap produces at most one message. Valid input is packed into a
 * FeedBackSaveRequest for the presenter, and the reply comes back through onFeedbackRes.
 */
package com.valrenor.freefit.module.me.setting

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityFeedbackBinding
import com.valrenor.freefit.module.me.setting.presenter.FeedbackPresenter
import com.valrenor.freefit.module.me.setting.view.FeedbackView
import com.valrenor.freefit.net.bean.request.FeedBackSaveRequest
import com.valrenor.freefit.utils.Utils

class FeedbackActivity : BaseActivity<FeedbackView, FeedbackPresenter, ViewBinding>(), FeedbackView {

    private lateinit var binding: ActivityFeedbackBinding

    override fun createPresenter(): FeedbackPresenter {
        return FeedbackPresenter()
    }

    override fun getViewBinding(): ViewBinding {
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        return binding
    }

    override fun initView() {
        // The toolbar is looked up by id instead of through binding; the !! throws if the layout
        // has no toolbar view.
        findViewById<Toolbar>(R.id.toolbar)!!.setNavigationOnClickListener { finish() }
        binding.etFeedBackContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // The counter is not clamped: 105 characters shows "-5" and a toast on every edit
                // while the text is over the limit, and the text is not cut.
                binding.tvFontCount.text = (100 - s.length).toString()
                if (s.length > 100) {
                    showToast(R.string.feedbackMaxLengthTip)
                }
            }
        })
        binding.rcbSubmit.setOnClickListener {
            // Trimming every char <= ' ' removes spaces and control characters at both ends, so
            // whitespace-only input counts as empty.
            val feedbackContent = binding.etFeedBackContent.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(feedbackContent)) {
                showToast(R.string.feedback_input_content_empty)
                return@setOnClickListener
            }
            val feedbackNickName = binding.etFeedbackName.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(feedbackNickName)) {
                showToast(R.string.feedback_input_nickname_empty)
                return@setOnClickListener
            }
            val feedbackTel = binding.etFeedbackTel.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(feedbackTel)) {
                showToast(R.string.feedback_input_tel_empty)
                return@setOnClickListener
            }
            // The format check runs only after the number is known to be non-empty.
            if (!Utils.isChinaPhoneLegal(feedbackTel)) {
                showToast(R.string.tel_formate_error)
                return@setOnClickListener
            }
            // The last argument is a fixed platform label, not user input.
            mPresenter.feedbackSave(
                FeedBackSaveRequest(
                    feedbackContent,
                    feedbackNickName,
                    feedbackTel,
                    "安卓"
                )
            )
        }
    }

    override fun onFeedbackRes(msg: String) {
        // An empty message means success: the user gets a thanks toast and the screen closes.
        // Otherwise the server text is shown and the form stays open for another try.
        if (TextUtils.isEmpty(msg)) {
            showToast(getString(R.string.feedbacSucceed))
            finish()
        } else {
            showToast(msg)
        }
    }

    /**
     * Nothing is preloaded; the form starts blank.
     */
    override fun initData() {
    }

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity) {
            // Starts the screen with no extras or flags.
            activity.startActivity(Intent(activity, FeedbackActivity::class.java))
        }
    }
}
