/*
 * Sets the WebViewActivity title text when run, so the update can be posted and run later. It must
 * run on the main thread because it changes a view.
 */
package app.measure.ui;

import com.pridalor.health.pulsesdk.webview.WebViewActivity;

/**
 * 标题设置
 */
public class SetTextRunnable implements Runnable {
    public final WebViewActivity activity;
    public final String text;

    public SetTextRunnable(WebViewActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        activity.titleView.setText(text);
    }
}
