/*
 * Generated ButterKnife binder that fills DialogQCoinsTaskAudit's three TextViews and one
 * ImageView from the inflated layout and nulls them on unbind.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class DialogQCoinsTaskAudit_ViewBinding implements Unbinder {
  private DialogQCoinsTaskAudit target;

  public DialogQCoinsTaskAudit_ViewBinding(DialogQCoinsTaskAudit target) {
    // With no root given, lookups run against the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DialogQCoinsTaskAudit_ViewBinding(DialogQCoinsTaskAudit target, View source) {
    this.target = target;

    target.describeTv = Utils.findRequiredViewAsType(source, R.id.describeTv, "field 'describeTv'", TextView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sureTv, "field 'sureTv'", TextView.class);
    target.exitTv = Utils.findRequiredViewAsType(source, R.id.exitTv, "field 'exitTv'", TextView.class);
    // The img lookup requires an ImageView; a missing id or another view type throws
    // IllegalStateException.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    DialogQCoinsTaskAudit target = this.target;
    // Unbind works once; calling it again throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.describeTv = null;
    target.sureTv = null;
    target.exitTv = null;
    target.img = null;
  }
}
