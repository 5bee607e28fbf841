/*
 * Fills the four bound fields of DialogExitIntercept2 by id from a source view, which is the
 * window's decor view in the one-argument constructor, and nulls them on unbind. sureLayout is
 * looked up as a FrameLayout and the others as TextView or ImageView. A missing view or a wrong
 * type makes the lookup throw, and unbind throws if the bindings were already cleared.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class DialogExitIntercept2_ViewBinding implements Unbinder {
  private DialogExitIntercept2 target;

  public DialogExitIntercept2_ViewBinding(DialogExitIntercept2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogExitIntercept2_ViewBinding(DialogExitIntercept2 target, View source) {
    this.target = target;

    target.describeTv = Utils.findRequiredViewAsType(source, R.id.describeTv, "field 'describeTv'", TextView.class);
    target.sureLayout = Utils.findRequiredViewAsType(source, R.id.sureLayout, "field 'sureLayout'", FrameLayout.class);
    target.cancleTv = Utils.findRequiredViewAsType(source, R.id.cancleTv, "field 'cancleTv'", TextView.class);
    target.sureImg = Utils.findRequiredViewAsType(source, R.id.sureImg, "field 'sureImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    DialogExitIntercept2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.describeTv = null;
    target.sureLayout = null;
    target.cancleTv = null;
    target.sureImg = null;
  }
}
