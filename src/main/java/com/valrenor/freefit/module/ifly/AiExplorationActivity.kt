/*
 * A hub screen from which the user starts an AI conversation, either single-turn or continuous.
 * The stored ai_mode and LanguageUtil's isInChina result decide whether the ifly screens or the
 * Lark screens open. The continuous path needs record-audio permission, so a click starts a
 * PermissionX request and also posts a 500 ms fallback message on the main-thread handler. That
 * fallback re-checks the permission through PermissionHelper if nothing has cancelled it. The
 * PermissionX callback and onPause both remove the fallback, and a permanently denied permission
 * leads to a dialog that opens the app's system settings page.
 */
package com.valrenor.freefit.module.ifly

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.viewbinding.ViewBinding
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityIflyAiExplorationBinding
import com.valrenor.freefit.module.PermissionUtil
import com.valrenor.freefit.module.ifly.presenter.AIPresenter
import com.valrenor.freefit.module.ifly.presenter.AIView
import com.valrenor.freefit.module.lark.LarkAiAutoConversationActivity
import com.valrenor.freefit.module.lark.LarkAiConversationActivity
import com.valrenor.freefit.utils.DialogUtils
import com.valrenor.freefit.utils.LanguageUtil
import com.valrenor.freefit.utils.PermissionHelper
import com.valrenor.freefit.utils.PermissionState
import com.orhanobut.hawk.Hawk
import com.permissionx.guolindev.PermissionX

class AiExplorationActivity : BaseActivity<AIView, AIPresenter, ViewBinding>(),
    AIView, View.OnClickListener {

    /**
     * Read from Hawk in initView. Values 1 to 3 choose the target screens; any other value,
     * including the default 0, makes both start methods do nothing.
     */
    private var aiMode = 0;

    private lateinit var viewBinding: ActivityIflyAiExplorationBinding

    private lateinit var permissionHelper: PermissionHelper
    /**
     * Fallback for the audio permission request. Message 0 is posted 500 ms after a request
     * starts. It reaches checkAndRequest only if the PermissionX callback and onPause have not
     * removed it first and the activity is not finishing. Returning false leaves the message
     * unconsumed.
     */
    private val handler = Handler(Looper.getMainLooper(), Handler.Callback {
        if (isFinishing) {
            return@Callback false
        }
        if (it.what == 0) {
            checkAndRequest(PermissionUtil.getInstance().PERMISSION_RECORD_AUDIO)
        }
        false
    })
    /**
     * Keeps the typed binding in viewBinding, so initView and every other member that touches
     * views must run after this call.
     */
    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityIflyAiExplorationBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): AIPresenter {
        return AIPresenter()
    }

    override fun initView() {
        // Must be set before any click, because both the denial loop and checkAndRequest use it.
        permissionHelper = PermissionHelper(this)
        aiMode = Hawk.get("ai_mode", 0)
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
        viewBinding.aiExplorationAutoConversationTv.setOnClickListener(this)
        viewBinding.aiExplorationConversationTv.setOnClickListener(this)
        viewBinding.aiExplorationStartTv.setOnClickListener(this)
        viewBinding.aiExplorationContent1Tv.setOnClickListener(this)
        viewBinding.aiExplorationContent2Tv.setOnClickListener(this)
        viewBinding.aiExplorationContent3Tv.setOnClickListener(this)
    }

    override fun initData() {}

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ai_exploration_auto_conversation_tv -> {
                getPermissionRecordAudio()
            }
            // The start and conversation buttons share one branch and call the single-turn screen
            // with an empty inputText. The three content entries pass their own string resource
            // instead.
            R.id.ai_exploration_start_tv, R.id.ai_exploration_conversation_tv -> {
                startAiConversationActivity("")
            }
            R.id.ai_exploration_content1_tv -> {
                startAiConversationActivity(getString(R.string.ifly_ai_exploration_content1))
            }
            R.id.ai_exploration_content2_tv -> {
                startAiConversationActivity(getString(R.string.ifly_ai_exploration_content2))
            }
            R.id.ai_exploration_content3_tv -> {
                startAiConversationActivity(getString(R.string.ifly_ai_exploration_content3))
            }
        }
    }

    /**
     * 判断录音权限，无权限-申请，有权限-跳转AI连续对话界面
     */
    private fun getPermissionRecordAudio() {
        val permissions = PermissionUtil.getInstance().PERMISSION_RECORD_AUDIO
        // Removing any pending message before posting keeps a double tap from leaving two
        // fallbacks queued.
        handler.removeMessages(0)
        handler.sendEmptyMessageDelayed(0, 500)
        PermissionX.init(this)
            .permissions(*permissions)
            .request { allGranted, grantedList, deniedList ->
                handler.removeMessages(0)
                if (allGranted) { //allGranted
                    startAiAutoConversationActivity()
                } else {
                    // Only permissions in the DENIED_FOREVER state show the settings dialog, once
                    // for each such permission. A plain denial shows nothing, so the user can
                    // simply tap again to be asked again.
                    for (permission in permissions) {
                        when (permissionHelper.getPermissionState(permission)) {
                            PermissionState.GRANTED, PermissionState.DENIED -> {}
                            PermissionState.DENIED_FOREVER -> {
                                showRecordDialog()
                            }
                        }
                    }
                }
            }
    }

    override fun onPause() {
        super.onPause()
        println("chong------------onPause")
        // A system permission dialog pauses this activity, so the fallback is cancelled once that
        // dialog is on screen. It therefore runs only when no dialog appeared within 500 ms.
        handler.removeMessages(0)
    }

    /**
     * Hands PermissionHelper three callbacks. The first opens the continuous screen, the second
     * shows a toast asking the user to reset the permission, and the third shows the settings
     * dialog.
     */
    private fun checkAndRequest(permissions: Array<String>) {
        permissionHelper.checkAndRequest(
            permissions,
            {
                startAiAutoConversationActivity()
            },
            {
                showToast(getString(R.string.reset_this_permission))
            },
            {
                showRecordDialog()
            }
        )
    }

    /**
     * 提示录音权限被拒绝
     */
    private fun showRecordDialog() {
        val title = getString(R.string.permission_dialog_title)
        val content = getString(R.string.record_permission_content)
        DialogUtils.showCenterDialog(
            this,
            title,
            content,
            false,
            getString(R.string.cancel),
            getString(R.string.confirm),
            object : DialogUtils.MyDialogListener {
                override fun onDone(view: View) {
                    // Opens this app's details page in system settings, identified by a package
                    // URI built from packageName.
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri: Uri = Uri.fromParts("package", packageName, null)
                    intent.data = uri
                    startActivity(intent)
                }

                override fun onCancel(view: View) {

                }
            })
    }

    /**
     * 根据ai模式跳转AI连续对话页面
     */
    private fun startAiAutoConversationActivity() {
        // Routing example: aiMode 1 inside China, or aiMode 2, opens the ifly screen. aiMode 1
        // outside China, or aiMode 3, opens the Lark screen. startAiConversationActivity repeats
        // the same table, so the two methods must change together.
        if ((aiMode == 1 && LanguageUtil.getInstance().isInChina()) || aiMode == 2) {
            AiAutoConversationActivity.newInstance(this)
        } else if ((aiMode == 1 && !LanguageUtil.getInstance().isInChina()) || aiMode == 3) {
            LarkAiAutoConversationActivity.newInstance(this)
        }
    }

    /**
     * 根据ai模式跳转AI单次对话页面
     */
    private fun startAiConversationActivity(inputText: String) {
        // Same routing as the continuous case, with inputText passed through to the chosen
        // single-turn screen.
        if ((aiMode == 1 && LanguageUtil.getInstance().isInChina()) || aiMode == 2) {
            AiConversationActivity.newInstance(this, inputText)
        } else if ((aiMode == 1 && !LanguageUtil.getInstance().isInChina()) || aiMode == 3) {
            LarkAiConversationActivity.newInstance(this, inputText)
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(activity: Activity) {
            activity.startActivity(Intent(activity, AiExplorationActivity::class.java))
        }
    }
}
