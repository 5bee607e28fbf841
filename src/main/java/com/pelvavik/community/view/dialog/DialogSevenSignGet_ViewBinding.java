/*
 * Fills DialogSevenSignGet's recycler and sureTv fields with views looked up by id in a source
 * view, and nulls them in unbind. The one-argument constructor uses the dialog window's decor view
 * as the source.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class DialogSevenSignGet_ViewBinding implements Unbinder {
  private DialogSevenSignGet target;

  public DialogSevenSignGet_ViewBinding(DialogSevenSignGet target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * ButterKnife.bind(this, view) in the dialog reaches this constructor with the inflated layout
   * as source.
   */
  public DialogSevenSignGet_ViewBinding(DialogSevenSignGet target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sureTv, "field 'sureTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogSevenSignGet target = this.target;
    // Calling unbind twice throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.sureTv = null;
  }
}
