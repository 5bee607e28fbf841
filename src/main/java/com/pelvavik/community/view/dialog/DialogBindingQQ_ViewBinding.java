/*
 * Connects a DialogBindingQQ to six views of its layout and later disconnects them. A constructor
 * looks up each view id under a source view, checks the view's class, and stores it in the
 * matching dialog field. unbind clears those fields. The one-argument constructor searches the
 * dialog window's decor view, so the dialog's content must already be set when it runs.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class DialogBindingQQ_ViewBinding implements Unbinder {
  private DialogBindingQQ target;

  public DialogBindingQQ_ViewBinding(DialogBindingQQ target) {
    // Uses the whole window tree as the search root, so the ids may sit anywhere in the dialog's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public DialogBindingQQ_ViewBinding(DialogBindingQQ target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, so
    // a layout change surfaces here rather than as a later null field.
    target.qqhintTv = Utils.findRequiredViewAsType(source, R.id.qqhintTv, "field 'qqhintTv'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.editTv = Utils.findRequiredViewAsType(source, R.id.editTv, "field 'editTv'", EditText.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sureTv, "field 'sureTv'", TextView.class);
    target.exitTv = Utils.findRequiredViewAsType(source, R.id.exitTv, "field 'exitTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogBindingQQ target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // dialog once unbind returns.
    this.target = null;

    target.qqhintTv = null;
    target.tv1 = null;
    target.editTv = null;
    target.tv2 = null;
    target.sureTv = null;
    target.exitTv = null;
  }
}
