/*
 * Implements ButterKnife's Unbinder for DialogPointsTaskComplete, filling its close icon and three
 * text views from a source view. The one-argument form searches the dialog window's decor view.
 * unbind nulls all four fields once, and throws on any later call.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class DialogPointsTaskComplete_ViewBinding implements Unbinder {
  private DialogPointsTaskComplete target;

  @UiThread
  public DialogPointsTaskComplete_ViewBinding(DialogPointsTaskComplete target) {
    // The decor view holds these ids only after the dialog's content has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogPointsTaskComplete_ViewBinding(DialogPointsTaskComplete target, View source) {
    this.target = target;

    // The lookup fails with an error naming the quoted field if the id is missing or has another
    // type.
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.closeImg, "field 'closeImg'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sureTv, "field 'sureTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogPointsTaskComplete target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind throws instead of repeating.
    this.target = null;

    target.closeImg = null;
    target.titleTv = null;
    target.numTv = null;
    target.sureTv = null;
  }
}
