/*
 * Implements ButterKnife's Unbinder for DialogPointsCompound, filling its close icon, two text
 * views and RecyclerView from a source view. The one-argument form searches the dialog window's
 * decor view. unbind clears the target and all four fields, and throws if it is called a second
 * time.
 */
package com.pelvavik.community.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class DialogPointsCompound_ViewBinding implements Unbinder {
  private DialogPointsCompound target;

  @UiThread
  public DialogPointsCompound_ViewBinding(DialogPointsCompound target) {
    // The decor view has these ids only after the dialog's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogPointsCompound_ViewBinding(DialogPointsCompound target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing or the view has
    // a different type.
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.closeImg, "field 'closeImg'", ImageView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    target.surplusTv = Utils.findRequiredViewAsType(source, R.id.surplusTv, "field 'surplusTv'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DialogPointsCompound target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so a repeated unbind throws instead of
    // running twice.
    this.target = null;

    target.closeImg = null;
    target.numTv = null;
    target.surplusTv = null;
    target.recycler = null;
  }
}
