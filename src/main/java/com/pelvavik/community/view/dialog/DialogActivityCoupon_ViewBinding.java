/*
 * Assigns each view field of DialogActivityCoupon from a root view and sets them back to null on
 * unbind. ButterKnife.bind(dialog, view) uses the two-argument constructor with the inflated
 * layout. The one-argument form searches the dialog window's decor view, so it works only after
 * the content is set.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

/**
 * Binds the views of DialogActivityCoupon by id and clears them again in unbind.
 */
public class DialogActivityCoupon_ViewBinding implements Unbinder {
  private DialogActivityCoupon target;

  public DialogActivityCoupon_ViewBinding(DialogActivityCoupon target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogActivityCoupon_ViewBinding(DialogActivityCoupon target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type, so the layout must hold all six ids.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.describeTv = Utils.findRequiredViewAsType(source, R.id.describeTv, "field 'describeTv'", TextView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sureTv, "field 'sureTv'", TextView.class);
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.closeImg, "field 'closeImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    DialogActivityCoupon target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.moneyTv = null;
    target.nameTv = null;
    target.describeTv = null;
    target.sureTv = null;
    target.closeImg = null;
  }
}
