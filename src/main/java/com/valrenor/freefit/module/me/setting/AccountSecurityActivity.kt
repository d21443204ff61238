/*
 * Runs the account-and-security screen: it shows either a masked phone number or an email address
 * depending on whether the locale is Chinese, and offers a delete-account entry only when a login
 * token flag is stored. Account deletion runs in this order: confirmation dialog, then
 * deleteAccount, then the presenter, then onDeleteAccountSuccess or onDeleteAccountFail. A
 * successful deletion ends in logout, the same path the log-out button takes. Logout clears the
 * stored session values, clears the activities tracked by ActivityManager and opens the login
 * screen that matches the locale.
 */
package com.valrenor.freefit.module.me.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.viewbinding.ViewBinding
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityAccountSecurityBinding
import com.valrenor.freefit.manager.ActivityManager
import com.valrenor.freefit.module.login.view.activity.LoginActivity
import com.valrenor.freefit.module.login.view.activity.LoginEmailCodeActivity
import com.valrenor.freefit.module.me.setting.presenter.AccountSecurityPresenter
import com.valrenor.freefit.module.me.setting.view.AccountSecurityView
import com.valrenor.freefit.module.me.user.ChangePassActivity
import com.valrenor.freefit.utils.LanguageUtil
import com.valrenor.freefit.utils.Utils
import com.valrenor.freefit.widget.dialog.DeleteAccountDialog
import com.orhanobut.hawk.Hawk

class AccountSecurityActivity : BaseActivity<AccountSecurityView, AccountSecurityPresenter, ViewBinding>(), AccountSecurityView ,View.OnClickListener{

    private var dialog: DeleteAccountDialog? = null
    private lateinit var binding: ActivityAccountSecurityBinding

    override fun createPresenter(): AccountSecurityPresenter {
        return AccountSecurityPresenter()
    }

    override fun getViewBinding(): ViewBinding {
        // binding is lateinit and is assigned only here, so initView and initData depend on this
        // having run before they touch it.
        binding = ActivityAccountSecurityBinding.inflate(layoutInflater)
        return binding
    }

    override fun initView() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.rlAccount.setOnClickListener(this)
        binding.rlQQ.setOnClickListener(this)
        binding.rlWeChat.setOnClickListener(this)
        binding.rlChangePassword.setOnClickListener(this)
        binding.deleteAccount.setOnClickListener(this)
        binding.tvLogOut.setOnClickListener(this)
    }

    override fun initData() {
        // Hawk returns false when the key was never written, so users who never logged in do not
        // see the delete entry.
        val hasToken = Hawk.get("HAS_TOKEN",false)
        binding.deleteAccount.visibility = if (hasToken) View.VISIBLE else View.GONE
        // The label and the stored value are chosen together: Chinese locale uses PHONE, any other
        // locale uses EMAIL; an empty stored value leaves tvAccount unchanged.
        if (judgeIsChina()) {
            binding.tvAccountKey.setText(R.string.phoneAccount)
            val phone = Hawk.get("PHONE","")
            if (!TextUtils.isEmpty(phone)) {
                binding.tvAccount.text = Utils.hindPhoneMiddle(phone)
            }
        } else {
            binding.tvAccountKey.setText(R.string.emailAccount)
            val email = Hawk.get("EMAIL","")
            if (!TextUtils.isEmpty(email)) {
                binding.tvAccount.text = email
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rlAccount -> {}
            R.id.rlQQ -> {}
            R.id.rlWeChat -> {}
            R.id.rlChangePassword -> ChangePassActivity.newInstance(this)
            R.id.deleteAccount -> deleteAccountDialog()
            R.id.tvLogOut -> logout()
        }
    }

    private fun deleteAccountDialog() {
        // The dialog is built once and reused, so the listener is attached only at creation; only
        // which == -1 starts deletion, and every other value is ignored.
        if (dialog == null) {
            dialog = DeleteAccountDialog(this)
            dialog!!.setOnItemClickListener { which -> if (which == -1) {
                this.deleteAccount()
            } }
        }
        // The isShowing check stops repeated taps from calling show again on an already visible
        // dialog.
        if (dialog != null && !dialog!!.isShowing) {
            dialog!!.show()
        }
    }

    private fun logout() {
        // Only session keys are cleared here; PHONE and EMAIL are left in storage.
        Hawk.put("HAS_TOKEN", false)
        Hawk.put("accessToken", "")
        Hawk.put("HAS_SYNC", false)
        Hawk.delete("USER_NICK_NAME")
        Hawk.put("signature", "")
        Hawk.delete("AVATAR")
        // The tracked activities are cleared before the login screen is started, then this
        // activity finishes as well.
        ActivityManager.getInstance().removeAllActivity()
        if (this.judgeIsChina()) {
            LoginActivity.newInstance(this)
        } else {
            LoginEmailCodeActivity.newInstance(this)
        }
        finish()
    }

    private fun judgeIsChina(): Boolean {
        return LanguageUtil.getInstance().isChinese
    }

    /**
     * The loading indicator stays up until the presenter reports back through one of the two
     * callbacks below, and both of them hide it.
     */
    fun deleteAccount() {
        this.showLoading("")
        mPresenter.deleteAccount()
    }

    override fun onDeleteAccountSuccess() {
        this.hideLoading()
        // Reusing logout means a deleted account leaves the same local state as a manual log-out.
        this.logout()
    }

    override fun onDeleteAccountFail(throwable: Throwable) {
        // Failure only hides the loading indicator: no message is shown, and the user stays on
        // this screen with the session intact.
        this.hideLoading()
    }

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity) {
            // Starts the screen with no extras or flags.
            activity.startActivity(Intent(activity, AccountSecurityActivity::class.java))
        }
    }
}
