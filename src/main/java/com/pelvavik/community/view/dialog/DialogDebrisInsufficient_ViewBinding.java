/*
 * Binds the four views of DialogDebrisInsufficient, the prompt text, the cancel and confirm
 * buttons and the banner container, from a view tree into the dialog's fields, and sets them to
 * null again on unbind.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class DialogDebrisInsufficient_ViewBinding implements Unbinder {
  private DialogDebrisInsufficient target;

  public DialogDebrisInsufficient_ViewBinding(DialogDebrisInsufficient target) {
    // The one-argument form searches the dialog window's decor view, which holds the content only
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public DialogDebrisInsufficient_ViewBinding(DialogDebrisInsufficient target, View source) {
    this.target = target;

    // Each lookup requires the id to exist with the given type; the quoted field name is used in
    // the failure message.
    target.describeTv = Utils.findRequiredViewAsType(source, R.id.describeTv, "field 'describeTv'", TextView.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancelTv, "field 'cancelTv'", TextView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sureTv, "field 'sureTv'", TextView.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.bannerLayout, "field 'bannerLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DialogDebrisInsufficient target = this.target;
    // The target is forgotten on the first unbind, so calling unbind twice throws here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.describeTv = null;
    target.cancelTv = null;
    target.sureTv = null;
    target.bannerLayout = null;
  }
}
