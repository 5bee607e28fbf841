/*
 * Fills DialogSevenSignGetMore's recycler and sureTv fields with views looked up by id in a source
 * view, and sets them back to null in unbind. The one-argument constructor uses the dialog
 * window's decor view as the source.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class DialogSevenSignGetMore_ViewBinding implements Unbinder {
  private DialogSevenSignGetMore target;

  public DialogSevenSignGetMore_ViewBinding(DialogSevenSignGetMore target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogSevenSignGetMore_ViewBinding(DialogSevenSignGetMore target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name appears in that error.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sureTv, "field 'sureTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogSevenSignGetMore target = this.target;
    // A second unbind throws because target was already cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.sureTv = null;
  }
}
