/*
 * Looks up three views of a WebViewActivity in a source view, assigns them to the activity's
 * fields, and clears them again on unbind. The one-argument constructor uses the window's decor
 * view as the source. unbind may run only once: it nulls its own target first, so a second call
 * throws IllegalStateException.
 */
package com.valrenor.freefit.module.health;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrenor.freefit.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.recordTitle = Utils.findRequiredViewAsType(source, R.id.diagnosis_latest_record_title, "field 'recordTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.recordTitle = null;
    target.toolbar = null;
  }
}
