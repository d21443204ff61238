/*
 * Edits an alarm name and hands the edited name back to the screen that opened it. newInstance
 * passes the current name under "alarmOldName" and starts this screen for a result with request
 * code 101. The text watcher shows the clear icon only while the field is non-empty. Save returns
 * the field's text under "alarmNewName" with result code 4322 and closes the screen.
 */
package com.valrenor.freefit.module.me.setting

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.viewbinding.ViewBinding
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivitySetAlarmNameBinding
import com.valrenor.freefit.module.me.setting.presenter.SetAlarmNamePresenter
import com.valrenor.freefit.module.me.setting.view.SetAlarmNameView

class SetAlarmClockNameActivity :
    BaseActivity<SetAlarmNameView, SetAlarmNamePresenter, ViewBinding>(), SetAlarmNameView,
    View.OnClickListener {

    private lateinit var viewBinding: ActivitySetAlarmNameBinding

    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivitySetAlarmNameBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): SetAlarmNamePresenter {
        return SetAlarmNamePresenter()
    }

    override fun initView() {

        // Leaving through the toolbar sets no result, so the caller gets a cancelled result and no
        // new name.
        viewBinding.toolbar.setNavigationOnClickListener { this.finish() }
        viewBinding.etAlarmName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // setText also triggers this watcher, so the clear button's setText("") hides the
                // icon as well.
                val empty = TextUtils.isEmpty(s.toString())
                if (!empty) {
                    viewBinding.ivClear.visibility = View.VISIBLE
                } else {
                    viewBinding.ivClear.visibility = View.GONE
                }
            }
        })
        viewBinding.tvSave.setOnClickListener(this)
        viewBinding.ivClear.setOnClickListener(this)
    }

    override fun initData() {
        // If the extra is missing this is null, and the field starts empty.
        val oldName = intent.getStringExtra("alarmOldName")
        viewBinding.etAlarmName.setText(oldName)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvSave -> {
                saveData()
            }
            R.id.ivClear -> {
                viewBinding.etAlarmName.setText("")
            }
        }
    }

    private fun saveData() {
        // The text is returned as typed, with no trimming, so it can be empty.
        val newName = viewBinding.etAlarmName.text.toString()
        // 返回到上一页
        val intent = Intent()
        intent.putExtra("alarmNewName", newName)
        // The caller must check for result code 4322 together with request code 101 to read
        // "alarmNewName".
        setResult(4322, intent)
        finish()
    }

    companion object {
        fun newInstance(activity: Activity, alarmName: String) {
            val intent = Intent(activity, SetAlarmClockNameActivity::class.java)
                .putExtra("alarmOldName", alarmName)
            // The caller's onActivityResult receives request code 101 for this screen.
            activity.startActivityForResult(intent, 101)
        }
    }
}
