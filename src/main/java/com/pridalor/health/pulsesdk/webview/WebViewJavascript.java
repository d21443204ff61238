/*
 * Object exposed to page JavaScript under the name "android" by WebViewActivity. It lets a page
 * close its activity, open another WebViewActivity, or change the title.
 */
package com.pridalor.health.pulsesdk.webview;

import app.measure.ui.SetTextRunnable;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public class WebViewJavascript {

    public static final int PAYTYPE_ALI = 1;
    public static final int PAYTYPE_WX = 2;

    public String mjWebUrl = null;
    public Context context;

    public WebViewJavascript(Context context, WebView webView, String initUrl) {
        this.context = context;
        this.mjWebUrl = initUrl;
    }

    @JavascriptInterface
    public void closeWindow()
    {
        ((Activity) this.context).finish();
    }
    /**
     * Starts the new page first; any closeOld other than "0" then finishes the current one, and a
     * null closeOld throws NullPointerException.
     */
    @JavascriptInterface
    public void openWindow(String closeOld, String title, String url, int payType) {
        WebViewActivity.start(context, url, title);
        if (!closeOld.equals("0"))
        {
            ((Activity) this.context).finish();
        }
    }
    /**
     * Bridge calls run off the main thread, so for a WebViewActivity the text change is posted
     * through runOnUiThread; other contexts ignore the call.
     */
    @JavascriptInterface
    public void setTitle(String title)
    {
        if (context instanceof WebViewActivity)
        {
            WebViewActivity wav = (WebViewActivity)context;
            wav.runOnUiThread(new SetTextRunnable(wav, title));
        }
    }
}
