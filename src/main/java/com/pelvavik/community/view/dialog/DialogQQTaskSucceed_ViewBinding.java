/*
 * Generated ButterKnife binder that assigns DialogQQTaskSucceed's img1 and diamondTv from the
 * inflated view and clears them on unbind.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class DialogQQTaskSucceed_ViewBinding implements Unbinder {
  private DialogQQTaskSucceed target;

  public DialogQQTaskSucceed_ViewBinding(DialogQQTaskSucceed target) {
    // Defaults the lookup root to the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DialogQQTaskSucceed_ViewBinding(DialogQQTaskSucceed target, View source) {
    this.target = target;

    // Throws IllegalStateException if img1 is missing or is not an ImageView.
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.diamondTv = Utils.findRequiredViewAsType(source, R.id.diamondTv, "field 'diamondTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogQQTaskSucceed target = this.target;
    // Only the first unbind succeeds; the next finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img1 = null;
    target.diamondTv = null;
  }
}
