/*
 * Generated ButterKnife binder for DialogPrizeStep: it assigns copy, banner and sureTv from the
 * inflated view, and unbind nulls them so a later confirm click skips banner.destroy.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;
import com.youth.banner.Banner;

public class DialogPrizeStep_ViewBinding implements Unbinder {
  private DialogPrizeStep target;

  public DialogPrizeStep_ViewBinding(DialogPrizeStep target) {
    // Searches the dialog's decor view when no root view is given.
    this(target, target.getWindow().getDecorView());
  }

  public DialogPrizeStep_ViewBinding(DialogPrizeStep target, View source) {
    this.target = target;

    target.copy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sureTv, "field 'sureTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogPrizeStep target = this.target;
    // Unbinding twice throws because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.copy = null;
    target.banner = null;
    target.sureTv = null;
  }
}
