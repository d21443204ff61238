/*
 * Lets the user pick one action for a key from a radio list and hands the choice back to the
 * caller as an activity result. newInstance starts it for a result, passing the title, the current
 * value and an index. initView removes options 8 and 9, each with its divider, depending on stored
 * Hawk flags. initData checks the current value first and only then attaches the change listener.
 * After that, each selection sets a result carrying the value and the unchanged index.
 */
package com.valrenor.freefit.module.zwsvibe.home.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.RadioButton
import androidx.viewbinding.ViewBinding
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityKeyCodeSetDetailsBinding
import com.valrenor.freefit.module.zwsvibe.presenter.EmptyPresenter
import com.orhanobut.hawk.Hawk

class KeyCodeSetDetailsActivity : BaseActivity<EmptyPresenter.EmptyView, EmptyPresenter, ViewBinding>(),
    EmptyPresenter.EmptyView {

    private var index = 0
    private var keyCodeValue = 0
    private lateinit var viewBinding: ActivityKeyCodeSetDetailsBinding
    /**
     * Stays null when the caller passed no title, and the toolbar title is then left as laid out.
     */
    private var mTitle: String? = ""

    companion object {
        fun newInstance(activity: Activity, title: String?, index: Int, keyCodeValue: Int) {
            val intent = Intent(activity, KeyCodeSetDetailsActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("keyCodeValue", keyCodeValue)
            intent.putExtra("index", index)
            // Uses request code 0, so the caller identifies this result by that code.
            activity.startActivityForResult(intent,0)
        }
    }

    override fun getViewBinding(): ViewBinding {
        return ActivityKeyCodeSetDetailsBinding.inflate(layoutInflater).also { viewBinding = it }
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter()
    }

    override fun initView() {
        mTitle = intent.getStringExtra("title")
        keyCodeValue = intent.getIntExtra("keyCodeValue", 0)
        index = intent.getIntExtra("index", 0)

        viewBinding.toolbar.setNavigationOnClickListener {
            finish()
        }

        if (mTitle != null) {
            viewBinding.toolbarTitle.text = mTitle
        }

        // For is_bt_blue devices, option 8 stays only with ANC support on a non-Wircass build, and
        // option 9 only on Wircass. Each option is removed together with its line, so the
        // option-and-divider pairing stays intact.
        val isBtBlue = Hawk.get<Boolean>("is_bt_blue", false)
        if (isBtBlue) {
            if (!Hawk.get<Boolean>("is_support_anc", false) || App.getInstance().isWircass()) {
                viewBinding.keyCodeSetDetailsRg.removeView(viewBinding.keyCodeSetDetailRb8)
                viewBinding.keyCodeSetDetailsRg.removeView(viewBinding.keyCodeSetDetailRb8Line)
            }

            if (!App.getInstance().isWircass()) {
                viewBinding.keyCodeSetDetailsRg.removeView(viewBinding.keyCodeSetDetailRb9)
                viewBinding.keyCodeSetDetailsRg.removeView(viewBinding.keyCodeSetDetailRb9Line)
            }

        } else {
            if (!Hawk.get<Boolean>("is_support_keycode_anc", false)) {
                viewBinding.keyCodeSetDetailsRg.removeView(viewBinding.keyCodeSetDetailRb8)
                viewBinding.keyCodeSetDetailsRg.removeView(viewBinding.keyCodeSetDetailRb8Line)
            }

            if (!Hawk.get<Boolean>("is_support_low_latency", false)) {
                viewBinding.keyCodeSetDetailsRg.removeView(viewBinding.keyCodeSetDetailRb9)
                viewBinding.keyCodeSetDetailsRg.removeView(viewBinding.keyCodeSetDetailRb9Line)
            }
        }
    }

    override fun initData() {
        // Runs before the listener is attached, so checking the starting value does not set a
        // result. If the user never changes the choice, the caller gets the default canceled
        // result.
        setDefaultChecked()
        viewBinding.keyCodeSetDetailsRg.setOnCheckedChangeListener { group, checkedId ->
            val checked = viewBinding.keyCodeSetDetailsRg.findViewById<View>(
                checkedId
            )
            // each option is followed by a divider line, hence the division by 2
            keyCodeValue = viewBinding.keyCodeSetDetailsRg.indexOfChild(checked) / 2
            // Options 8 and 9 get fixed values, 7 and 8, instead of their position.
            when (checkedId) {
                R.id.key_code_set_detail_rb8 -> {
                    keyCodeValue = 7
                }

                R.id.key_code_set_detail_rb9 -> {
                    keyCodeValue = 8
                }
            }

            val intent = Intent()
            intent.putExtra("value", keyCodeValue)
            intent.putExtra("index", index)
            // The result is replaced on every change, and the activity stays open until the user
            // navigates back.
            setResult(Activity.RESULT_OK, intent)
        }
    }

    private fun setDefaultChecked() {
        var button: View? = null
        try {
            // Looks up the child at twice the value: value 3 maps to child 6. An out-of-range
            // position gives null, which fails the RadioButton check below.
            button = viewBinding.keyCodeSetDetailsRg.getChildAt(
                keyCodeValue * 2
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Values 7 and 8 check their buttons directly rather than by position, matching the fixed
        // values the listener assigns.
        when (keyCodeValue) {
            7 -> {
                viewBinding.keyCodeSetDetailRb8.isChecked = true
            }

            8 -> {
                viewBinding.keyCodeSetDetailRb9.isChecked = true
            }

            else -> {
                if (button is RadioButton) {
                    button.isChecked = true
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
