/*
 * Implements ButterKnife's Unbinder for DialogPointsHowGet, assigning its four view fields from a
 * source view and clearing them in unbind. The one-argument constructor searches the window's
 * decor view. A second unbind throws IllegalStateException.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class DialogPointsHowGet_ViewBinding implements Unbinder {
  private DialogPointsHowGet target;

  @UiThread
  public DialogPointsHowGet_ViewBinding(DialogPointsHowGet target) {
    // This only works once the dialog's content has been set, since the ids are looked up under
    // the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogPointsHowGet_ViewBinding(DialogPointsHowGet target, View source) {
    this.target = target;

    // The lookup order differs from the field order in the dialog; each field is set by its own
    // id, so the order has no effect.
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.closeImg, "field 'closeImg'", ImageView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sureTv, "field 'sureTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.describeTv = Utils.findRequiredViewAsType(source, R.id.describeTv, "field 'describeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogPointsHowGet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what guards against a second unbind.
    this.target = null;

    target.closeImg = null;
    target.sureTv = null;
    target.titleTv = null;
    target.describeTv = null;
  }
}
