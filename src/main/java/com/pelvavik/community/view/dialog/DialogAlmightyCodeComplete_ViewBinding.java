/*
 * Assigns the ratio text, confirm button and close icon of DialogAlmightyCodeComplete from a root
 * view and sets them back to null on unbind, which may run only once. The one-argument constructor
 * looks in the dialog window's decor view, so the content must be set first.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

/**
 * Binds the views of DialogAlmightyCodeComplete by id and clears them again in unbind.
 */
public class DialogAlmightyCodeComplete_ViewBinding implements Unbinder {
  private DialogAlmightyCodeComplete target;

  public DialogAlmightyCodeComplete_ViewBinding(DialogAlmightyCodeComplete target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogAlmightyCodeComplete_ViewBinding(DialogAlmightyCodeComplete target, View source) {
    this.target = target;

    target.ratioTv = Utils.findRequiredViewAsType(source, R.id.ratioTv, "field 'ratioTv'", TextView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sureTv, "field 'sureTv'", TextView.class);
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.closeImg, "field 'closeImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    DialogAlmightyCodeComplete target = this.target;
    // A second unbind throws instead of clearing a dialog that is no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratioTv = null;
    target.sureTv = null;
    target.closeImg = null;
  }
}
