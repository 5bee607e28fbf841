/*
 * Fills DialogShoppingDetails' stateTv and webView with typed lookups and state with a plain View
 * lookup, using views found by id in a source view, and clears all three in unbind. The
 * one-argument constructor searches the dialog window's decor view.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;
import com.pelvavik.community.view.CustomWebView;

public class DialogShoppingDetails_ViewBinding implements Unbinder {
  private DialogShoppingDetails target;

  public DialogShoppingDetails_ViewBinding(DialogShoppingDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogShoppingDetails_ViewBinding(DialogShoppingDetails target, View source) {
    this.target = target;

    target.stateTv = Utils.findRequiredViewAsType(source, R.id.stateTv, "field 'stateTv'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", CustomWebView.class);
    // findRequiredView does no type check because state is declared as a plain View.
    target.state = Utils.findRequiredView(source, R.id.state, "field 'state'");
  }

  @Override
  public void unbind() {
    DialogShoppingDetails target = this.target;
    // A repeated unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateTv = null;
    target.webView = null;
    target.state = null;
  }
}
