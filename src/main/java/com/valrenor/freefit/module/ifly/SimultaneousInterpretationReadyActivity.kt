/*
 * Holds the entry screen for simultaneous interpretation. Tapping the experience text asks for the
 * record-audio permission; once it is granted, the screen opens one of two interpretation screens,
 * chosen from the stored "ai_mode" value and the device region, and then closes. The lateinit
 * viewBinding is set only in getViewBinding, so initView and initData depend on that method having
 * run before them.
 */
package com.valrenor.freefit.module.ifly

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.viewbinding.ViewBinding
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityIflySimultaneousInterpretationReadyBinding
import com.valrenor.freefit.module.PermissionUtil
import com.valrenor.freefit.module.ifly.presenter.AIPresenter
import com.valrenor.freefit.module.ifly.presenter.AIView
import com.valrenor.freefit.module.lark.LarkSimultaneousInterpretationActivity
import com.valrenor.freefit.utils.LanguageUtil
import com.orhanobut.hawk.Hawk
import com.permissionx.guolindev.PermissionX

class SimultaneousInterpretationReadyActivity :
    BaseActivity<AIView, AIPresenter, ViewBinding>(), AIView, View.OnClickListener {

    /**
     * Assigned only in getViewBinding; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: ActivityIflySimultaneousInterpretationReadyBinding

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity) {

            // A plain explicit intent with no extras, so the screen reads nothing from its
            // launcher.
            activity.startActivity(
                Intent(activity, SimultaneousInterpretationReadyActivity::class.java))
        }
    }

    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityIflySimultaneousInterpretationReadyBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): AIPresenter {
        return AIPresenter()
    }

    override fun initView() {
        viewBinding.toolbar.setNavigationOnClickListener {
            finish()
        }


    }

    override fun initData() {

        viewBinding.audioToCharacterAndTranslateExperienceTv.setOnClickListener(this)




    }

    override fun onClick(v: View?) {
        // The permission request runs on every click; if any permission is denied, nothing happens
        // and this screen stays open.
        PermissionX.init(this)
            .permissions(*PermissionUtil.getInstance().PERMISSION_RECORD_AUDIO)
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    when (v?.id) {
                        R.id.audio_to_character_and_translate_experience_tv -> {
                            // 按 AI 模式和所在地区选择同声传译页面
                            val model: Int? = Hawk.get("ai_mode", 0)
                            // Since && binds tighter than ||, this reads as (mode 1 and in China)
                            // or mode 2; mode 1 outside China drops to the Lark branch below, and
                            // mode 3 also goes there.
                            if (model != null && model == 1 && LanguageUtil.getInstance().isInChina() || model != null && model == 2){
                                SimultaneousInterpretationActivity.newInstance(this@SimultaneousInterpretationReadyActivity)
                            }else if (model != null && model == 1 && !LanguageUtil.getInstance().isInChina()
                                    ||model != null && model == 3){
                                LarkSimultaneousInterpretationActivity.newInstance(this@SimultaneousInterpretationReadyActivity)
                            }

                            // Runs for every mode, so a mode such as 0 matches neither branch and
                            // still closes this screen without opening another.
                            finish()
                        }

                    }
                }
            }
    }
}
