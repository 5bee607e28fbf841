/*
 * Binds closeImg, titleTv, describeTv and knowTv of a DialogRule by id into its fields, and clears
 * them in unbind(), which may be called only once.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class DialogRule_ViewBinding implements Unbinder {
  private DialogRule target;

  public DialogRule_ViewBinding(DialogRule target) {
    // Searches from the decor view, so the dialog's content must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public DialogRule_ViewBinding(DialogRule target, View source) {
    this.target = target;

    target.closeImg = Utils.findRequiredViewAsType(source, R.id.closeImg, "field 'closeImg'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.describeTv = Utils.findRequiredViewAsType(source, R.id.describeTv, "field 'describeTv'", TextView.class);
    target.knowTv = Utils.findRequiredViewAsType(source, R.id.knowTv, "field 'knowTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogRule target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeImg = null;
    target.titleTv = null;
    target.describeTv = null;
    target.knowTv = null;
  }
}
