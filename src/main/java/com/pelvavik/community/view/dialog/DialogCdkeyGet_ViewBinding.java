/*
 * Connects a DialogCdkeyGet to the five views it uses, including the banner area the ad loader
 * fills, and disconnects them on unbind. Each view is found by id under a source view, checked
 * against its class, and stored in the dialog's field. The one-argument constructor searches the
 * window's decor view, so the content must be set first.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class DialogCdkeyGet_ViewBinding implements Unbinder {
  private DialogCdkeyGet target;

  public DialogCdkeyGet_ViewBinding(DialogCdkeyGet target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogCdkeyGet_ViewBinding(DialogCdkeyGet target, View source) {
    this.target = target;

    target.iconImg = Utils.findRequiredViewAsType(source, R.id.iconImg, "field 'iconImg'", ImageView.class);
    target.cdkeyNumTv = Utils.findRequiredViewAsType(source, R.id.cdkeyNumTv, "field 'cdkeyNumTv'", TextView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sureTv, "field 'sureTv'", TextView.class);
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.closeImg, "field 'closeImg'", ImageView.class);
    // The banner area must be a LinearLayout because the dialog hands it to the ad loader under
    // that type.
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.bannerLayout, "field 'bannerLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DialogCdkeyGet target = this.target;
    // A repeated unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before clearing, so this binding holds nothing once unbind
    // finishes.
    this.target = null;

    target.iconImg = null;
    target.cdkeyNumTv = null;
    target.sureTv = null;
    target.closeImg = null;
    target.bannerLayout = null;
  }
}
