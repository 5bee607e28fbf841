/*
 * Looks up the back image, number text and sure button of DialogRewardBroadcast by id and assigns
 * them to its fields, and unbind sets them back to null.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class DialogRewardBroadcast_ViewBinding implements Unbinder {
  private DialogRewardBroadcast target;

  public DialogRewardBroadcast_ViewBinding(DialogRewardBroadcast target) {
    // This uses the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DialogRewardBroadcast_ViewBinding(DialogRewardBroadcast target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type.
    target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", TextView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sureTv, "field 'sureTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogRewardBroadcast target = this.target;
    // Only the first unbind succeeds; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.numberTv = null;
    target.sureTv = null;
  }
}
