/*
 * Shows a web page in a WebView under a toolbar whose title line shows the intent's "title" extra.
 * initView reads the "title" and "url" extras, looks up the toolbar, title text and web view, and
 * makes the navigation button close the screen. initData then loads the url, turns on JavaScript
 * and exposes an AndroidJs object to the page's scripts under the name AndroidJs. initData relies
 * on initView having already set url and webView.
 */
package com.valrenor.freefit.module.health;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import butterknife.BindView;

import com.valrenor.freefit.R;
import com.valrenor.freefit.base.mvp.BaseActivity;
import com.valrenor.freefit.databinding.ActivityAiWebviewBinding;
import com.valrenor.freefit.module.health.presenter.WebViewPresenter;
import com.valrenor.freefit.module.health.view.HealthWebView;

public class WebViewActivity extends BaseActivity<HealthWebView, WebViewPresenter, ViewBinding> {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.diagnosis_latest_record_title)
    TextView recordTitle;
    @BindView(R.id.webview)
    WebView webView;

    private String url;
    private ActivityAiWebviewBinding viewBinding;

    @Override
    public ViewBinding getViewBinding() {
        viewBinding = ActivityAiWebviewBinding.inflate(getLayoutInflater());
        return viewBinding;
    }

    @Override
    public WebViewPresenter createPresenter() {
        return new WebViewPresenter();
    }

    @Override
    public void initView() {
        String title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        // The @BindView fields are filled here: nothing calls ButterKnife.bind for this screen.
        toolbar = findViewById(R.id.toolbar);
        recordTitle = findViewById(R.id.diagnosis_latest_record_title);
        webView = findViewById(R.id.webview);
        toolbar.setNavigationOnClickListener(v -> finish());
        // A missing title extra shows as empty text.
        recordTitle.setText(title == null ? "" : title);
    }

    @Override
    public void initData() {
        webView.loadUrl(url);
        webView.getSettings().setJavaScriptEnabled(true);
        // Page scripts can call only the registered object's methods annotated with
        // @JavascriptInterface, such as fastRegister.
        webView.addJavascriptInterface(new AndroidJs(this), "AndroidJs");
    }

    /**
     * Static, so it holds no hidden reference to the activity; the only context it keeps is the
     * one passed in.
     */
    public static class AndroidJs {
        private Context mContext;

        public AndroidJs(Context context) {
            this.mContext = context;
        }

        /**
         * Callable from page scripts as AndroidJs.fastRegister(); its body is empty, so such a
         * call has no effect.
         */
        @JavascriptInterface
        public void fastRegister() {
        }
    }

}
