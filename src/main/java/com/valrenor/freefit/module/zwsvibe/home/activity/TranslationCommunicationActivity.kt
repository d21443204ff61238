/*
 * Shows a menu of up to five translation modes, asks for the record-audio permission when one is
 * tapped, and then opens the screen for that mode. The screen is picked by the mode id (0 to 4)
 * and by the stored "ai_mode" value. initView fills the language list and sets the two index
 * fields, and initData reads those indices to open the shared LarkAiViewModel translation
 * connection, so initData relies on initView having run first. A 500 ms Handler message acts as a
 * fallback permission path if the PermissionX callback has not arrived by then. A banner ad is
 * loaded once the app reports it is initialized, and onDestroy releases the banner and the shared
 * translation connection.
 */
package com.valrenor.freefit.module.zwsvibe.home.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.viewbinding.ViewBinding
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityTranslationCommunicationBinding
import com.valrenor.freefit.module.PermissionUtil
import com.valrenor.freefit.module.admob.AbroadBannerUtils
import com.valrenor.freefit.module.admob.ChinaAdUtils
import com.valrenor.freefit.module.ifly.BinauralTranslationActivity
import com.valrenor.freefit.module.ifly.FreedomSaysActivity
import com.valrenor.freefit.module.ifly.MobileEarphoneTranslationActivity
import com.valrenor.freefit.module.ifly.SimultaneousInterpretationActivity
import com.valrenor.freefit.module.ifly.TranslationActivity
import com.valrenor.freefit.module.ifly.bean.LanguageBean
import com.valrenor.freefit.module.ifly.util.AudioModeUtils
import com.valrenor.freefit.module.lark.LarkBinauralTranslationActivity
import com.valrenor.freefit.module.lark.LarkFreedomSaysActivity
import com.valrenor.freefit.module.lark.LarkMobileEarphoneTranslationActivity
import com.valrenor.freefit.module.lark.LarkSimultaneousInterpretationActivity
import com.valrenor.freefit.module.lark.LarkTranslationActivity
import com.valrenor.freefit.module.lark.util.LarkAiViewModel
import com.valrenor.freefit.module.lark.util.LarkLanguageUtil
import com.valrenor.freefit.module.me.view.presenter.DialSetPresenter
import com.valrenor.freefit.module.me.view.presenter.DialSetView
import com.valrenor.freefit.module.me.watchFace.WatchFaceDetailsActivity
import com.valrenor.freefit.module.zwsvibe.ai.TranslateActivity
import com.valrenor.freefit.utils.DialogUtils
import com.valrenor.freefit.utils.DisplayUtil
import com.valrenor.freefit.utils.LanguageUtil
import com.valrenor.freefit.utils.PermissionHelper
import com.valrenor.freefit.utils.PermissionState
import com.google.android.gms.ads.AdSize
import com.orhanobut.hawk.Hawk
import com.permissionx.guolindev.PermissionX
import kotlin.jvm.JvmStatic

class TranslationCommunicationActivity :
    BaseActivity<DialSetView, DialSetPresenter, ViewBinding>(), DialSetView,
    View.OnClickListener {
    private lateinit var viewBinding: ActivityTranslationCommunicationBinding

    private lateinit var permissionHelper: PermissionHelper

    /**
     * Indices point into languageBeans. The defaults 1 and 0 stay in place whenever neither lookup
     * loop in initLanguage matches a code.
     */
    private var languageBeans: ArrayList<LanguageBean> = ArrayList()
    private var translationIndex = 1
    private var originalIndex = 0
    /**
     * Copied from the Hawk key "ai_mode" in initData. Values 1, 2 and 3 pick an engine in
     * startAiActivity, and any other value goes to startDanaActivity.
     */
    private var aiMode = 0

    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityTranslationCommunicationBinding.inflate(
            layoutInflater
        )
        return viewBinding
    }

    override fun createPresenter(): DialSetPresenter {
        return DialSetPresenter()
    }

    override fun initView() {
        permissionHelper = PermissionHelper(this@TranslationCommunicationActivity)
        initLanguage()
        initAd()
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
        viewBinding.aiTranslationCommunicationSimultaneousLl.setOnClickListener(this)
        viewBinding.aiTranslationCommunicationMobileEarphoneLl.setOnClickListener(this)
        viewBinding.aiTranslationCommunicationEarphonesLl.setOnClickListener(this)
        viewBinding.aiTranslationCommunicationLl.setOnClickListener(this)
        viewBinding.aiTranslationFreedomSaysTv.setOnClickListener(this)
    }

    /**
     * Resolves the source and target language codes and stores them back in Hawk. Stored codes
     * come first, then the app language, where "zh" is read as "cn". For example, with nothing
     * stored and a "zh" app, both codes become "cn"; they are equal, so the original code becomes
     * "en". If both codes come out as "en", the original code becomes "cn".
     */
    private fun initLanguage() {
        languageBeans = LarkLanguageUtil.getAllLanguageBean(this@TranslationCommunicationActivity)
        var translationCode = Hawk.get("ai_translation_language_code", "")
        var originalCode = Hawk.get("ai_original_language_code", "")
        var appCode = getString(R.string.app_language)
        if ("zh" == appCode) {
            appCode = "cn"
        }
        if (originalCode == "") {
            originalCode = appCode
        }
        if (translationCode == "") {
            translationCode = appCode
        }

        if (originalCode == translationCode) {
            if (translationCode == "en") {
                originalCode = "cn"
            } else {
                originalCode = "en"
            }
        }
        var hasTranslationLang = false
        var hasOriginalLang = false
        // Scans the list until both codes are found, then saves them and returns early. The
        // equality check above keeps the two codes distinct, so they cannot land on the same
        // entry.
        for (i in languageBeans.indices) {
            val languageBean: LanguageBean = languageBeans[i]
            if (languageBean.translateCode == translationCode) {
                translationIndex = i
                hasTranslationLang = true
            }
            if (languageBean.translateCode == originalCode) {
                originalIndex = i
                hasOriginalLang = true
            }
            if (hasTranslationLang && hasOriginalLang) {
                Hawk.put("ai_translation_language_code", translationCode)
                Hawk.put("ai_original_language_code", originalCode)
                return
            }
        }
        // Fall back to Chinese <-> English
        for (i in languageBeans.indices) {
            val languageBean: LanguageBean = languageBeans[i]
            if (languageBean.translateCode == "cn") {
                translationIndex = i
            }
            if (languageBean.translateCode == "en") {
                originalIndex = i
            }
        }
        Hawk.put("ai_translation_language_code", "cn")
        Hawk.put("ai_original_language_code", "en")
    }

    override fun initData() {
        aiMode = Hawk.get("ai_mode", 0)
        // Connects only when no connection is open and the mode routes to Lark: mode 1 outside
        // China, or mode 3. These are the same cases in which startAiActivity calls
        // startLarkActivity.
        val connectTranslation = LarkAiViewModel.isConnectTranslation
        if (!connectTranslation && ((aiMode == 1 && !LanguageUtil.getInstance()
                .isInChina()) || aiMode == 3)
        ) {
            LarkAiViewModel.connectTranslation(
                this@TranslationCommunicationActivity,
                languageBeans[originalIndex].code,
                languageBeans[translationIndex].code
            )
        }

        // Each feature flag defaults to true when unset, so an entry is hidden only when false has
        // been stored explicitly.
        val freeTalk = Hawk.get("freeTalk", true)
        if (!freeTalk) {
            viewBinding.aiTranslationFreedomSaysTv.visibility = View.GONE
        }
        val simultaneousInterpreting = Hawk.get("simultaneousInterpreting", true)
        if (!simultaneousInterpreting) {
            viewBinding.aiTranslationCommunicationSimultaneousLl.visibility = View.GONE
        }
        val interpreterMode = Hawk.get("interpreterMode", true)
        if (!interpreterMode) {
            viewBinding.aiTranslationCommunicationLl.visibility = View.GONE
        }
        val phoneHeadsetMode = Hawk.get("phoneHeadsetMode", true)
        if (!phoneHeadsetMode) {
            viewBinding.aiTranslationCommunicationMobileEarphoneLl.visibility = View.GONE
        }
        val binauralMode = Hawk.get("binauralMode", true)
        if (!binauralMode) {
            viewBinding.aiTranslationCommunicationEarphonesLl.visibility = View.GONE
        }
    }


    override fun onClick(v: View?) {
        // The last clicked view is saved for the handler. A fallback message is queued for 500 ms
        // later, and the PermissionX result callback removes it. If the callback has not come by
        // then, the handler runs checkAndRequest through PermissionHelper instead.
        val recordPermission = PermissionUtil.getInstance().PERMISSION_RECORD_AUDIO
        view = v
        handler.removeMessages(0)
        handler.sendEmptyMessageDelayed(0, 500)
        PermissionX.init(this).permissions(*recordPermission).request { allGranted, _, _ ->
            println("alex------------allGranted==$allGranted")
            handler.removeMessages(0)
            if (allGranted) {
                startFunction(v)
            } else {
                // A settings dialog opens for each permission in the array that is permanently
                // denied. An ordinary denial does nothing, so the user can tap again.
                for (permission in recordPermission) {
                    println("alex------------permissionHelper.getPermissionState(permission)==${permissionHelper.getPermissionState(permission)}")
                    when (permissionHelper.getPermissionState(permission)) {
                        PermissionState.GRANTED, PermissionState.DENIED -> {
                        }
                        PermissionState.DENIED_FOREVER -> {
                            showRecordDialog()
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps a view id to a mode id: simultaneous 0, mobile-earphone 1, earphones 2, interpreter 3,
     * free talk 4. A null view or any other id does nothing.
     */
    private fun startFunction(v: View?) {
        when (v?.id) {
            R.id.ai_translation_communication_simultaneous_ll -> {        //同声传译 同传
                startAiActivity(0)
            }

            R.id.ai_translation_communication_mobile_earphone_ll -> {    //手机双耳同传 对面模式
                startAiActivity(1)
            }

            R.id.ai_translation_communication_earphones_ll -> {        //对译 双耳同传
                startAiActivity(2)

            }

            R.id.ai_translation_communication_ll -> {                //翻译机模式
                startAiActivity(3)

            }
            R.id.ai_translation_freedom_says_tv -> {                //自由说
                startAiActivity(4)

            }

        }
    }

    /**
     * Written in onClick and read by the handler, because the delayed message carries no view.
     */
    private var view: View? = null

    /**
     * Runs on the main looper. Message 0 is the permission fallback and is ignored once the
     * activity is finishing. Returning false does not mark the message as handled by this
     * callback.
     */
    private val handler = Handler(Looper.getMainLooper(), Handler.Callback { msg ->
        if (isFinishing) {
            return@Callback false
        }
        when (msg.what) {
            0 -> {
                val permissionList = PermissionUtil.getInstance().PERMISSION_RECORD_AUDIO
                checkAndRequest(permissionList, view)
            }
        }
        false
    })


    override fun onPause() {
        super.onPause()
        println("alex------------onPause")
        // Drops a pending fallback so no permission request starts while the screen is paused.
        handler.removeMessages(0)
    }

    /**
     * Passes three callbacks to PermissionHelper in order: open the mode, show a toast asking the
     * user to reset the permission, and show the settings dialog.
     */
    private fun checkAndRequest(permissions: Array<String>, v: View?) {
        permissionHelper.checkAndRequest(
            permissions,
            {
                startFunction(v)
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
     * Confirm opens this app's system settings page through a "package" URI built from
     * packageName, where the user can grant the permission. Cancel only closes the dialog.
     */
    private fun showRecordDialog() {
        val title = getString(R.string.permission_dialog_title)
        val message = getString(R.string.record_permission_content)
        DialogUtils.showCenterDialog(this@TranslationCommunicationActivity,
            title,
            message,
            false,
            getString(R.string.cancel),
            getString(R.string.confirm),
            object : DialogUtils.MyDialogListener {
                override fun onCancel(view: View) {}
                override fun onDone(view: View) {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", packageName, null)
                    intent.data = uri
                    startActivity(intent)
                }
            })
    }

    private fun startAiActivity(id: Int) {
        println("alex-------aiMode==$aiMode")
        // If the AI SDK is not connected yet, this starts its initialization and shows a toast,
        // and nothing is opened; the user has to tap again. When AudioModeUtils.isHasBtConnect()
        // returns true, a headset toast is shown and nothing opens.
        if (App.aiIsConnected) {
            if (AudioModeUtils.isHasBtConnect()) {
                showToast(getString(R.string.zwsvibe_please_pair_headset_first))
                return
            }
            // For example, aiMode 1 inside China with id 3 calls startIflyActivity, which opens
            // TranslationActivity. The same tap outside China opens LarkTranslationActivity.
            when (aiMode) {
                1 -> {
                    if (LanguageUtil.getInstance().isInChina()) {
                        startIflyActivity(id)
                    } else {
                        startLarkActivity(id)
                    }
                }

                2 -> {
                    startIflyActivity(id)
                }

                3 -> {
                    startLarkActivity(id)
                }

                else -> startDanaActivity(id)
            }
        } else {
            App.getInstance().initAiSdk()
            showToast(getString(R.string.ifly_is_init_sdk))
        }
    }

    //讯飞
    private fun startIflyActivity(id: Int) {
        // Each id from 0 to 4 opens the matching screen; any other id is ignored.
        when (id) {
            0 -> {
                SimultaneousInterpretationActivity.newInstance(this)
            }

            1 -> {
                MobileEarphoneTranslationActivity.newInstance(this)
            }

            2 -> {
                BinauralTranslationActivity.newInstance(this)
            }

            3 -> {
                TranslationActivity.newInstance(this)
            }

            4 -> {
                FreedomSaysActivity.newInstance(this)
            }
        }
    }

    //飞书
    private fun startLarkActivity(id: Int) {
        // Ids 0 to 4 mirror startIflyActivity. Free talk (4) closes the shared translation
        // connection first, and no other branch does.
        when (id) {
            0 -> {
                LarkSimultaneousInterpretationActivity.newInstance(this)
            }

            1 -> {
                LarkMobileEarphoneTranslationActivity.newInstance(this)
            }

            2 -> {
                LarkBinauralTranslationActivity.newInstance(this)
            }

            3 -> {
                LarkTranslationActivity.newInstance(this)
            }

            4 -> {
                LarkAiViewModel.destroyTranslation()
                LarkFreedomSaysActivity.newInstance(this)
            }

        }
    }

    private fun startDanaActivity(id: Int) {
        // Only the simultaneous mode (0) has a screen here, so taps with any other id do nothing.
        if (id == 0) {
            TranslateActivity.newInstance(this)
        }
    }

    private fun initAd() {
        // The banner shows at once if the app is initialized, or if ads are enabled and the user
        // is in China. Otherwise the container stays hidden while a background thread blocks on
        // waitForInitialization. The thread then loads the banner on the UI thread.
        val initialized = App.getInstance().isInitialized
        if (initialized || (App.getInstance().isShowAd() && LanguageUtil.getInstance().isInChina())
        ) {
            viewBinding.adViewLl.visibility = View.VISIBLE
            loadBannerAd()
        } else {
            viewBinding.adViewLl.visibility = View.GONE
            Thread {
                try {
                    App.getInstance().waitForInitialization()
                    runOnUiThread {
                        viewBinding.adViewLl.visibility = View.VISIBLE
                        loadBannerAd()
                    }
                } catch (e: Exception) {
                    println("alex-----" + e.message)
                }
            }.start()
        }
    }

    /**
     * Clears the container and picks the ad source by region. Any exception is caught and printed,
     * so a failed ad does not affect the rest of the screen.
     */
    private fun loadBannerAd() {
        try {
            viewBinding.adViewLl.removeAllViews()
            if (LanguageUtil.getInstance().isInChina()) {
                val screenWidthDp = DisplayUtil.getScreenWidthDp(this@TranslationCommunicationActivity)
                // This class name is used as the banner key. onDestroy passes the same name to
                // destroyBannerAd, so the two must stay in step.
                val javaClass = WatchFaceDetailsActivity::class.java.name
                ChinaAdUtils.showBannerAd(this@TranslationCommunicationActivity, screenWidthDp, javaClass, object : ChinaAdUtils.BannerCallBack {
                    override fun callBack(adView: View?) {
                        // The callback replaces whatever the container holds, so repeated
                        // callbacks do not stack banners.
                        viewBinding.adViewLl.removeAllViews()
                        viewBinding.adViewLl.addView(adView)
                    }
                })
            } else {
                val width =
                    DisplayUtil.getScreenWidthDp(this@TranslationCommunicationActivity)
                // An anchored adaptive banner sized to the screen width in dp for the current
                // orientation.
                val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, width)
                val bannerUtils = AbroadBannerUtils()
                bannerUtils.addBannerView2(
                    this@TranslationCommunicationActivity,
                    viewBinding.adViewLl,
                    adSize
                )
                // Registers the helper as a lifecycle observer of this activity. Removing it first
                // keeps it from being added twice.
                lifecycle.removeObserver(bannerUtils)
                lifecycle.addObserver(bannerUtils)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the same key as loadBannerAd. The shared translation connection is also
        // closed when this screen goes away.
        val javaClass = WatchFaceDetailsActivity::class.java.name
        ChinaAdUtils.destroyBannerAd(javaClass)
        LarkAiViewModel.destroyTranslation()
    }

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity) {
            activity.startActivity(
                Intent(
                    activity,
                    TranslationCommunicationActivity::class.java
                )
            )
        }
    }
}
