/*
 * Butter Knife binder that fills the overlay's layout field from the inflated view and nulls it
 * again in unbind.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

/**
 * Butter Knife binder for the last guide dialog.
 */
public class DialogDebrisGuideFour_ViewBinding implements Unbinder {
  private DialogDebrisGuideFour target;

  public DialogDebrisGuideFour_ViewBinding(DialogDebrisGuideFour target) {
    // Uses the window's decor view as the source, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DialogDebrisGuideFour_ViewBinding(DialogDebrisGuideFour target, View source) {
    this.target = target;

    // Throws if the layout has no R.id.layout or that view is not a LinearLayout, so the overlay
    // fails at bind time rather than on tap.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DialogDebrisGuideFour target = this.target;
    // Guards against a second unbind, which would otherwise clear an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
  }
}
