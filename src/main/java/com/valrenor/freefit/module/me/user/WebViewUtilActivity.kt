/*
 * Shows a web page inside the app, with the URL and an optional title handed over as intent extras
 * by newInstance. initData reads those extras, sets the toolbar title and loads the page into a
 * WebView that initWebView has already configured. The WebViewClient puts the page's own title in
 * the toolbar when none was passed. It also tracks whether the latest navigation was a redirect,
 * so that onPageFinished can step back one history entry. The toolbar arrow and the system back
 * press both go through goBack, which walks WebView history before closing the activity.
 */
package com.valrenor.freefit.module.me.user

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.viewbinding.ViewBinding

import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityAgreementBinding
import com.valrenor.freefit.module.me.user.presenter.AgreementPresenter
import com.valrenor.freefit.module.me.user.view.AgreementView

class WebViewUtilActivity : BaseActivity<AgreementView, AgreementPresenter, ViewBinding>(),
    AgreementView {

    companion object {
        @JvmStatic
        fun newInstance(context: Context, url: String?, title: String?) {
            val intent = Intent(context, WebViewUtilActivity::class.java)
            intent.putExtra("webViewTitle", title)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in getViewBinding, so every other member relies on that call having happened first.
     */
    private lateinit var viewBinding: ActivityAgreementBinding
    private var url: String? = null
    private var webViewTitle: String? = null
    /**
     * Set in shouldOverrideUrlLoading, cleared in onPageStarted and read in onPageFinished, so it
     * is true only when a redirect was reported after the latest page start.
     */
    private var isRedirect = false
    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityAgreementBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): AgreementPresenter {
        return AgreementPresenter()
    }

    override fun initView() {
        viewBinding.toolbar.setNavigationOnClickListener {
            goBack()
        }
        initWebView()
    }

    override fun initData() {
        url = intent?.getStringExtra("url")
        webViewTitle = intent?.getStringExtra("webViewTitle")
        webViewTitle?.let { viewBinding.webViewTitle.text = it }
        url?.let { viewBinding.webView.loadUrl(it) }
    }

    @SuppressLint("JavascriptInterface")
    private fun initWebView() {
        val settings = viewBinding.webView.settings
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        settings.defaultTextEncodingName = "UTF-8"
        // Needed for page scripts to reach the AndroidJs bridge added below.
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.setSupportZoom(true)
        settings.domStorageEnabled = true
        settings.allowFileAccess = true
        // Together with loadWithOverviewMode, a page wider than the screen opens zoomed out to fit
        // its width.
        settings.useWideViewPort = true
        settings.builtInZoomControls = false
        settings.loadWithOverviewMode = true
        viewBinding.webView.addJavascriptInterface(AndroidJs(this), "AndroidJs")
        viewBinding.webView.requestFocus()
        viewBinding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                println("chong--------------url==" + request.url)
                isRedirect = request.isRedirect
                // Returning false lets the WebView load every URL itself, redirects included.
                return false
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                isRedirect = false
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // A passed title always wins; with a null or empty one the page's document title
                // is shown.
                if (webViewTitle.isNullOrEmpty()) viewBinding.webViewTitle.text = view.title
                // A page reached by redirect is stepped back from
                if (isRedirect) {
                    // The check keeps a redirect on the very first history entry from trying to go
                    // back.
                    if (view.canGoBackOrForward(-1)) {
                        view.goBackOrForward(-1)
                    }
                }
            }
        }
    }

    class AndroidJs(private val mContext: Context) {
        @JavascriptInterface
        fun fastRegister() {

        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        goBack()
    }

    /**
     * Finishes once history is used up. After goBack it waits 100 ms and then reads the URL. For
     * example, history [about:blank, page] goes back to about:blank and the activity closes,
     * rather than showing a blank page.
     */
    private fun goBack() {
        if (viewBinding.webView.canGoBack()) {
            viewBinding.webView.goBack()
            viewBinding.webView.postDelayed({
                if (viewBinding.webView.url.isNullOrEmpty() || viewBinding.webView.url == "about:blank") {
                    finish()
                }
            }, 100)
        } else {
            finish()
        }
    }

}
