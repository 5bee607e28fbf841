/*
 * Assigns the sureTv and closeImg fields of DialogExitIntercept3 from a source view by id and
 * nulls them on unbind. The one-argument constructor uses the dialog window's decor view. A
 * missing or mistyped view makes the lookup throw, and a second unbind throws.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class DialogExitIntercept3_ViewBinding implements Unbinder {
  private DialogExitIntercept3 target;

  public DialogExitIntercept3_ViewBinding(DialogExitIntercept3 target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogExitIntercept3_ViewBinding(DialogExitIntercept3 target, View source) {
    this.target = target;

    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sureTv, "field 'sureTv'", TextView.class);
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.closeImg, "field 'closeImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    DialogExitIntercept3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sureTv = null;
    target.closeImg = null;
  }
}
