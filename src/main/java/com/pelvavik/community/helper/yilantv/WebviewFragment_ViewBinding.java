/*
 * Binds the fragment's one field, webView, from R.id.webview under the root view the caller
 * passes, and clears it in unbind, which may run only once.
 */
package com.pelvavik.community.helper.yilantv;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pelvavik.community.R;
import com.pelvavik.community.view.CustomWebView;

/**
 * Wires WebviewFragment's views and clicks (hand-written in the generated style, as no annotation processor runs).
 */
public class WebviewFragment_ViewBinding implements Unbinder {
  private WebviewFragment target;

  public WebviewFragment_ViewBinding(final WebviewFragment target, View source) {
    this.target = target;

    // The view at R.id.webview must be a CustomWebView, or binding throws here.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", CustomWebView.class);
  }

  @Override
  public void unbind() {
    WebviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
