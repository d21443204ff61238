/*
 * Collects a phone number and a policy checkbox, keeping the complete button enabled only while
 * the number passes Utils.isChinaPhoneLegal and the box is checked. Text edits and checkbox
 * changes both call btnEnable to recompute that state. A click on complete checks both conditions
 * again and passes the number to InputCodeActivity. The screen also opens the password login
 * screen and a web page for the user agreement.
 */
package com.valrenor.freefit.module.login.view.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.viewbinding.ViewBinding

import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityLoginPhoneCodeBinding
import com.valrenor.freefit.module.login.presenter.LoginPhoneCodePresenter
import com.valrenor.freefit.module.login.view.LoginPhoneCodeView
import com.valrenor.freefit.module.me.user.WebViewUtilActivity
import com.valrenor.freefit.utils.Utils

class LoginPhoneCodeActivity :
    BaseActivity<LoginPhoneCodeView, LoginPhoneCodePresenter, ViewBinding>(),
    LoginPhoneCodeView {

    /**
     * Assigned in getViewBinding; because it is lateinit, reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: ActivityLoginPhoneCodeBinding

    companion object {
        /**
         * Starts the screen with no extras, so it begins with empty input.
         */
        fun newInstance(activity: Activity) {
            val intent = Intent(activity, LoginPhoneCodeActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityLoginPhoneCodeBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): LoginPhoneCodePresenter {
        return LoginPhoneCodePresenter()
    }

    override fun initView() {
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
        // A checkbox change alone can flip the complete button's state, so the button is
        // recomputed here as well as on text edits.
        viewBinding.checkBox.setOnCheckedChangeListener { buttonView, isChecked -> btnEnable() }
        // This activity is not finished, so it stays on the back stack under the password login
        // screen.
        viewBinding.switchUsername.setOnClickListener { LoginPassActivity.newInstance(this) }
    }

    override fun initData() {
        viewBinding.etTelephone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Runs after every edit, including deletions, so the button turns off again as soon as
            // the number stops being valid.
            override fun afterTextChanged(s: Editable) {
                btnEnable()
            }

        })
        viewBinding.tvUserPolicy.setOnClickListener {
            // The query string is built from three string resources, so the page follows the app's
            // name, company and language settings.
            val url =
                "https://static.example/oss/html/old/Policy.html?" + "appName=" + getString(
                    R.string.app_name
                ) + "&companyName=" + getString(R.string.company_name) + "&lang=" + getString(R.string.app_language)
            WebViewUtilActivity.newInstance(this, url, getString(R.string.user_agreement))
        }
        // Both conditions are checked again here, and the policy check comes first: with the box
        // unchecked, the policy toast shows even if the number is also invalid.
        viewBinding.rcbComplete.setOnClickListener { view: View? ->
            if (!viewBinding.checkBox.isChecked) {
                showToast(R.string.policyAndTerms)
            } else {
                val phoneNumber = viewBinding.etTelephone.text.toString()
                if (Utils.isChinaPhoneLegal(phoneNumber)) {
                    InputCodeActivity.newInstance(this, phoneNumber)
                } else {
                    showToast(R.string.showWrongPhoneInput)
                }

            }
        }
    }

    /**
     * Enabled only when both conditions hold; for example, a valid number with the box unchecked
     * leaves the button disabled.
     */
    private fun btnEnable(){
        viewBinding.rcbComplete.isEnabled = Utils.isChinaPhoneLegal(viewBinding.etTelephone.text.toString())
            && viewBinding.checkBox.isChecked
    }
}
