/*
 * Assigns the amount text and confirm button of DialogRewardCash from the views with matching ids,
 * and clears them in unbind.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class DialogRewardCash_ViewBinding implements Unbinder {
  private DialogRewardCash target;

  public DialogRewardCash_ViewBinding(DialogRewardCash target) {
    // The decor view must already hold the dialog's content for the lookups to find the views.
    this(target, target.getWindow().getDecorView());
  }

  public DialogRewardCash_ViewBinding(DialogRewardCash target, View source) {
    this.target = target;

    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sureTv, "field 'sureTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogRewardCash target = this.target;
    // Only the first unbind succeeds; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneyTv = null;
    target.sureTv = null;
  }
}
