/*
 * Looks up the five views of CommentWebViewActivity by id and routes back-arrow clicks to
 * onViewClick, and unbind nulls those fields and detaches the listener. The constructor must run
 * before the activity reads any bound field, and unbind may run only once.
 */
package com.pelvavik.community.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavik.community.R;
import com.pelvavik.community.view.CustomWebView;

public class CommentWebViewActivity_ViewBinding implements Unbinder {
  private CommentWebViewActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back arrow.
   */
  private View backImgView;

  public CommentWebViewActivity_ViewBinding(CommentWebViewActivity target) {
    // With only the activity given, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public CommentWebViewActivity_ViewBinding(final CommentWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClick'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
    backImgView = view;
    // Debounced, so a quick repeat tap does not call onViewClick a second time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.rightTv, "field 'rightTv'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", CustomWebView.class);
  }

  @Override
  public void unbind() {
    CommentWebViewActivity target = this.target;
    // A second unbind throws instead of clearing fields on a target that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.backImg = null;
    target.titleTv = null;
    target.rightTv = null;
    target.webView = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
