/*
 * Hosts a WebView that fills the ll_parent layout, with back, refresh and close buttons, a title
 * bar and a load-progress bar. start() packs the URL and title into an Intent; onCreate reads
 * them, binds the views and then builds the WebView. The WebView's client sends app and payment
 * schemes to external activities and shows the progress bar while pages load. A JavaScript bridge
 * named "android" lets the page call back into the activity. When the activity is finishing,
 * onPause detaches and destroys the WebView; onResume reloads pages whose URL contains zyreload=1.
 */
package com.pridalor.health.pulsesdk.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.pridalor.health.pulsesdk.R;

import me.jingbin.progress.WebProgress;

public class WebViewActivity extends AppCompatActivity implements View.OnClickListener {

    public static final String TAG = "WebViewActivity";

    public WebView webView;
    public WebProgress webProgress;

    public View backButton;
    public View refreshButton;
    public View closeButton;

    public TextView titleView;
    public String lastWeixinUrl;

    /**
     * redirect_url query value taken from a wx.tenpay.com URL, loaded when any activity started
     * for result returns.
     */
    public String redirectUrl;

    /**
     * Initial URL from the launching Intent; it is loaded again when the page navigates to the
     * pay-success scheme.
     */
    public String url;

    /**
     * Forwards each load percentage (0–100) to the progress bar; webProgress is only used once
     * callbacks fire, after onCreate has bound it.
     */
    public WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            webProgress.setWebProgress(newProgress);
        }
    };

    /**
     * A null or empty URL launches nothing; a null or empty title leaves the layout's own title
     * text in place.
     */
    public static void start(Context context, String url, String title) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }


    /**
     * Called after each URL that the WebView is left to load itself; it does nothing here.
     */
    public final void onNavigate() {
    }


    @SuppressLint("SetJavaScriptEnabled")
    public final void initWebView() {
        // The WebView is created in code and added to ll_parent at full size rather than declared
        // in the layout.
        webView = new WebView(this);
        LinearLayout linearLayout = findViewById(R.id.ll_parent);
        LinearLayout.LayoutParams layparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layparams);
        linearLayout.addView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setUseWideViewPort(true);
        //告诉Html支持全屏
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            // The progress bar is shown when a page starts and hidden when it finishes;
            // chromeClient fills in the value in between.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webProgress.hide();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                webProgress.show();

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url == null) {
                    return false;
                }

                try {
                    // The pay-success scheme reloads the activity's initial URL.
                    if (url.equals("fwatch://app/pay/success")) {
                        //reload
                        webView.loadUrl(WebViewActivity.this.url);
                    } else if (url.startsWith("weixin://") //微信
                            || url.startsWith("alipays://") //支付宝
                            || url.startsWith("mailto://") //邮件
                            || url.startsWith("tel://")//电话
                            || url.startsWith("dianping://")//大众点评
                            || url.startsWith("tbopen://") //淘宝
                            || url.startsWith("pinduoduo://") //拼多多
                            || url.startsWith("taobao://") //taobao
                                                    )
                    {
                        // Returning true for these schemes stops the WebView from loading them,
                        // since they are meant for whichever installed app handles them.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        if (url.startsWith("weixin://")) {
                            // The same weixin URL twice in a row makes the WebView go back rather
                            // than launch the app again. The first one is started for result with
                            // code 99, so onActivityResult can load redirectUrl afterwards.
                            if (lastWeixinUrl != null && lastWeixinUrl.equals(url)) {
                                view.goBack();
                            } else {
                                lastWeixinUrl = url;
                                startActivityForResult(intent, 99);
                            }
                        } else {
                            startActivity(intent);
                        }
                        return true;
                    } else if (url.contains("https://wx.tenpay.com")) {
                        // getQueryParameter returns the redirect_url value already decoded; the
                        // tenpay page itself still loads normally.
                        Uri uri = Uri.parse(url);
                        redirectUrl = uri.getQueryParameter("redirect_url");
                    }

                } catch (Exception e) {
                    // A failure here, such as no app installed for the scheme, consumes the URL so
                    // the WebView does not try to load it.
                    return true;
                }
                // Every URL that reaches this point, including the pay-success and tenpay cases,
                // shows the close button and is then loaded by the WebView itself.
                closeButton.setVisibility(View.VISIBLE);
                onNavigate();
                return false;
            }

        });
        // 设置下载监听器
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, length) -> {
            // Downloads are handed to an external viewer for the URL rather than saved by the
            // WebView.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        });
        webView.setWebChromeClient(chromeClient);
        webView.loadUrl(url);
        Log.d(TAG, "url=" + url);
        // Bridge reachable from page JavaScript as window.android; it gets this activity as its
        // context.
        WebViewJavascript wvj = new WebViewJavascript(this, webView, url);
        webView.addJavascriptInterface(wvj, "android");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for any request code, not just 99; nothing is loaded until a tenpay URL has set
        // redirectUrl.
        if (!TextUtils.isEmpty(redirectUrl)) {
            webView.loadUrl(redirectUrl);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView history first and leaves the activity only when there is no
        // history.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The title-bar back arrow acts like the system back key, while close finishes at once
        // whatever the history.
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.tv_close) {
            finish();
        } else if (id == R.id.iv_refresh) {
            webView.reload();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape switches to fullscreen and hides the title bar, portrait restores both, and
        // other orientations change nothing.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                // 切换为横屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                findViewById(R.id.ll_title).setVisibility(View.GONE);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                // 切换为竖屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                findViewById(R.id.ll_title).setVisibility(View.VISIBLE);
                break;
            default: {
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setContentView(R.layout.activity_pulse_webview);

        backButton = findViewById(R.id.iv_back);
        refreshButton = findViewById(R.id.iv_refresh);
        closeButton = findViewById(R.id.tv_close);
        titleView = findViewById(R.id.tv_title);
        webProgress = findViewById(R.id.wp_progress);

        backButton.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        // Must come after the views and url are set, because it loads url and its callbacks use
        // webProgress and closeButton.
        initWebView();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Teardown runs only when the activity is finishing, not on an ordinary pause.
        if (isFinishing()) {

            try {
                if (webView != null) {
                    // The WebView is removed from its parent before destroy(), as WebView
                    // requires, and is stopped and emptied first.
                    ViewParent parent = webView.getParent();
                    if (parent != null) {
                        ((ViewGroup) parent).removeView(webView);
                    }

                    webView.stopLoading();
                    webView.getSettings().setJavaScriptEnabled(false);
                    webView.clearHistory();
                    webView.clearView();
                    webView.removeAllViewsInLayout();
                    webView.removeAllViews();

                    webView.setWebViewClient(null);
                    webView.destroy();
                    // Null marks it destroyed, so onResume skips it.
                    webView = null;
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

    }

    @Override
    public void onResume() {
        if (webView != null) {
            // Pages opt in to a reload on every return to the activity by having zyreload=1 in
            // their current URL.
            if (!TextUtils.isEmpty(webView.getUrl())) {
                if (webView.getUrl().contains("zyreload=1")) {
                    webView.reload();
                }
            }
        }
        super.onResume();
    }

}
