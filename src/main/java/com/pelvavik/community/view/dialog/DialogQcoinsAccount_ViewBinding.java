/*
 * Generated ButterKnife binder that assigns DialogQcoinsAccount's titleTv, describeTv and sureTv
 * from the inflated layout and nulls them on unbind.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class DialogQcoinsAccount_ViewBinding implements Unbinder {
  private DialogQcoinsAccount target;

  public DialogQcoinsAccount_ViewBinding(DialogQcoinsAccount target) {
    // Uses the dialog window's decor view as the search root when none is passed.
    this(target, target.getWindow().getDecorView());
  }

  public DialogQcoinsAccount_ViewBinding(DialogQcoinsAccount target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or not a TextView, so the
    // layout must provide all three.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.describeTv = Utils.findRequiredViewAsType(source, R.id.describeTv, "field 'describeTv'", TextView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sureTv, "field 'sureTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogQcoinsAccount target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails at the check above.
    this.target = null;

    target.titleTv = null;
    target.describeTv = null;
    target.sureTv = null;
  }
}
