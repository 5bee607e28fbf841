/*
 * ButterKnife binding for DialogGetDiamond. It looks up diamondTv, sureTv and bannerLayout under a
 * root view, by default the window's decor view, and throws if one is missing or has another type.
 * unbind nulls the three fields and throws IllegalStateException if called a second time.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class DialogGetDiamond_ViewBinding implements Unbinder {
  private DialogGetDiamond target;

  public DialogGetDiamond_ViewBinding(DialogGetDiamond target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogGetDiamond_ViewBinding(DialogGetDiamond target, View source) {
    this.target = target;

    target.diamondTv = Utils.findRequiredViewAsType(source, R.id.diamondTv, "field 'diamondTv'", TextView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sureTv, "field 'sureTv'", TextView.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.bannerLayout, "field 'bannerLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DialogGetDiamond target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any repeated unbind hits the check above.
    this.target = null;

    target.diamondTv = null;
    target.sureTv = null;
    target.bannerLayout = null;
  }
}
