/*
 * Butter Knife binder that the dialog's ButterKnife.bind(this, view) call uses to fill sureTv from
 * the inflated layout. unbind nulls the field again.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

/**
 * Binds the button of DialogDebrisActivityTip by id and clears it again in unbind.
 */
public class DialogDebrisActivityTip_ViewBinding implements Unbinder {
  private DialogDebrisActivityTip target;

  public DialogDebrisActivityTip_ViewBinding(DialogDebrisActivityTip target) {
    // Looks the view up in the window's decor view, so the content must already be set or the
    // lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public DialogDebrisActivityTip_ViewBinding(DialogDebrisActivityTip target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the layout has no sureTv or the view is not a TextView,
    // so a layout change fails at bind time rather than at the first tap.
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sureTv, "field 'sureTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogDebrisActivityTip target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sureTv = null;
  }
}
