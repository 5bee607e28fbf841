/*
 * Fills the three bound fields of DialogExitIntercept1 by id from a source view, which is the
 * window's decor view when the one-argument constructor is used, and nulls them on unbind. A
 * missing or mistyped view makes the lookup throw, and unbind throws when called a second time.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class DialogExitIntercept1_ViewBinding implements Unbinder {
  private DialogExitIntercept1 target;

  public DialogExitIntercept1_ViewBinding(DialogExitIntercept1 target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogExitIntercept1_ViewBinding(DialogExitIntercept1 target, View source) {
    this.target = target;

    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sureTv, "field 'sureTv'", TextView.class);
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.closeImg, "field 'closeImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    DialogExitIntercept1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text3 = null;
    target.sureTv = null;
    target.closeImg = null;
  }
}
