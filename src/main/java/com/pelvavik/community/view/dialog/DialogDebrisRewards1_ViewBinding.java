/*
 * Fills the describeTv, sureTv, cancleTv and bannerLayout fields of a DialogDebrisRewards1 with
 * views found by id in a view tree, and nulls all four on unbind. Each lookup throws if the view
 * is missing or is not the stated type, and the binder keeps its target only until the first
 * unbind.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class DialogDebrisRewards1_ViewBinding implements Unbinder {
  private DialogDebrisRewards1 target;

  public DialogDebrisRewards1_ViewBinding(DialogDebrisRewards1 target) {
    // Uses the decor view of the dialog window, which contains the content only once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public DialogDebrisRewards1_ViewBinding(DialogDebrisRewards1 target, View source) {
    this.target = target;

    target.describeTv = Utils.findRequiredViewAsType(source, R.id.describeTv, "field 'describeTv'", TextView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sureTv, "field 'sureTv'", TextView.class);
    target.cancleTv = Utils.findRequiredViewAsType(source, R.id.cancleTv, "field 'cancleTv'", TextView.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.bannerLayout, "field 'bannerLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DialogDebrisRewards1 target = this.target;
    // Checked before clearing, so a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.describeTv = null;
    target.sureTv = null;
    target.cancleTv = null;
    target.bannerLayout = null;
  }
}
