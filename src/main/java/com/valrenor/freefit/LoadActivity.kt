/*
 * Acts as the launch screen. On the first launch it shows a consent dialog; on later launches it
 * either shows an opening ad or goes straight to goMainActivity, which picks the guide, main or
 * login screen and then finishes. The ad path splits by region: outside China, AbroadOpenUtils
 * loads once App has finished initializing on a worker thread, and inside China, ChinaAdUtils
 * draws a splash into loadSplashAdFl. A main-looper handler uses message 0 as a timeout that
 * forces navigation, and onDestroy releases both ad helpers.
 */
package com.valrenor.freefit

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.Window
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivitySplashBinding
import com.valrenor.freefit.module.admob.AbroadOpenUtils
import com.valrenor.freefit.module.admob.ChinaAdUtils
import com.valrenor.freefit.module.guide.GuideActivity
import com.valrenor.freefit.module.login.view.activity.LoginActivity
import com.valrenor.freefit.module.login.view.activity.LoginEmailCodeActivity
import com.valrenor.freefit.module.me.user.WebViewUtilActivity
import com.valrenor.freefit.module.me.view.presenter.EmptyPresenter
import com.valrenor.freefit.module.me.view.presenter.EmptyView
import com.valrenor.freefit.utils.AppPrefsUtils
import com.valrenor.freefit.utils.LanguageUtil
import com.valrenor.freefit.widget.dialog.CommonDialog
import com.orhanobut.hawk.Hawk
import com.tencent.mmkv.MMKV

class LoadActivity : BaseActivity<EmptyView, EmptyPresenter, ViewBinding>() {

    private lateinit var viewBinding: ActivitySplashBinding

    /**
     * Besides inflating the layout, this requests no title bar and fullscreen mode;
     * requestWindowFeature only takes effect if it is called before the content is set.
     */
    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivitySplashBinding.inflate(layoutInflater)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window
            .setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        return viewBinding
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter()
    }

    override fun initView() {
        // MMKV must be initialized before goMainActivity reads MMKV.defaultMMKV().
        MMKV.initialize(this)
        // fitstdopen is written only in the dialog's accept branch, so every launch shows the
        // dialog again until the user accepts.
        if (!AppPrefsUtils.getBoolean("fitstdopen")) {
            showDialog()
        } else {
            // When isCustom or isHuawei is true, or isShowAd is false, no ad is shown and
            // navigation happens at once.
            if (App.getInstance().isCustom() || !App.getInstance()
                    .isShowAd() || App.getInstance().isHuawei()
            ) {
                goMainActivity()
            } else {
                showAd()
            }
        }
    }

    private fun showDialog() {
        val dialog = CommonDialog(this)
        // Item 0 closes the screen without saving consent, items 1 and 2 open the agreement and
        // policy pages and keep the dialog flow open, and any other value counts as acceptance.
        dialog.setOnItemClickListener { item ->
            when (item) {
                0 -> finish()
                1 -> {
                    val url =
                        "https://static.legalpages.example/oss/html/Agreement.html" + "?appName=" + getString(
                            R.string.app_name
                        ) + "&companyName=" + getString(R.string.company_name) + "&lang=" + getString(
                            R.string.app_language
                        )
                    WebViewUtilActivity.newInstance(this, url, getString(R.string.user_agreement))
                }

                2 -> {
                    val policyUrl =  "https://static.legalpages.example/oss/html/old/Policy.html" +"?appName=" + getString(
                        R.string.app_name) + "&companyName=" + getString(
                        R.string.company_name) + "&lang=" + getString(
                        R.string.app_language)
                    WebViewUtilActivity.newInstance(this, policyUrl, getString(R.string.privacyPolicy))
                }
                else -> {
                    // The SDK is initialized only after acceptance, and the flag is saved before
                    // navigating so the next launch skips the dialog.
                    App.getInstance().initSDK()
                    AppPrefsUtils.putBoolean("fitstdopen", true)
                    goMainActivity()
                }

            }
        }
        dialog.show()
    }


    override fun initData() {

    }

    private fun showAd() {
        if (!LanguageUtil.getInstance().isInChina()) { //除了中国其他国家
            // waitForInitialization can block, so it runs on a background thread, and the ad load
            // is then posted back to the UI thread.
            Thread {
                try {
                    App.getInstance().waitForInitialization()
                    runOnUiThread {
                        // The timeout may have finished the activity while this thread was
                        // waiting, and in that case the ad is not loaded.
                        if (isFinishing || isDestroyed) return@runOnUiThread
                        AbroadOpenUtils.getInstance(this@LoadActivity)
                            .loadAd(object : AbroadOpenUtils.CallBack {
                                override fun onAdLoaded() {
                                    // Once an ad has loaded, the pending timeout is replaced by a
                                    // 10000 ms one, which gives the ad time to show before the
                                    // handler forces navigation.
                                    handler.removeMessages(0)
                                    handler.sendEmptyMessageDelayed(
                                        0,
                                        10000
                                    )
                                }

                                override fun finish() {
                                    goMainActivity()
                                }
                            })
                    }
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }.start()

        } else { //中国ad
            ChinaAdUtils.loadSplashAd(
                this, viewBinding.loadSplashAdFl, object : ChinaAdUtils.SplashCallBack {
                    override fun onAdLoaded() {
                        handler.removeMessages(0)
                        handler.sendEmptyMessageDelayed(0, 10000)
                    }

                    override fun finish() {
                        goMainActivity()
                    }
                }
            )
        }

        // This is the overall 5000 ms fallback. Example: the load starts at t=0 and onAdLoaded
        // fires at t=2000 ms, which replaces this message, so navigation is forced at t=12000 ms
        // at the latest.
        handler.sendEmptyMessageDelayed(0, 5000)
    }

    /**
     * The handler returns early when the activity is finishing, so a timeout that arrives after
     * finish() cannot start a second navigation.
     */
    val handler = Handler(Looper.getMainLooper()) {
        if (isFinishing) {
            return@Handler false
        }
        if (it.what == 0) {
            goMainActivity()
        }
        false
    }

    /**
     * Both helpers are released whichever region path ran.
     */
    override fun onDestroy() {
        super.onDestroy()
        AbroadOpenUtils.getInstance(this).clearAd()
        ChinaAdUtils.destroySplashAd()
    }

    public fun goMainActivity() {
        // Without fitstdlogin, and when the build is not custom, this goes to the guide. Otherwise
        // a stored HAS_TOKEN opens MainActivity with 0, and without a token a Chinese locale gets
        // LoginActivity while all others get LoginEmailCodeActivity.
        if (!MMKV.defaultMMKV().getBoolean("fitstdlogin", false) && !App.getInstance().isCustom()) {
            startActivity(Intent(this, GuideActivity::class.java))
        } else {
            if (Hawk.get("HAS_TOKEN", false)) {
                MainActivity.newInstance(this, 0)
            } else {
                if (LanguageUtil.getInstance().isChinese()) {
                    LoginActivity.newInstance(this)
                } else {
                    LoginEmailCodeActivity.newInstance(this)
                }

            }
        }
        // Finishing here takes the launch screen off the back stack and turns any later handler
        // message into a no-op through the isFinishing check.
        finish()
    }

}
