package com.pelvavik.community.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

/**
 * Finds the view of a AddGroupAdapter.ViewHolder by id and clears them on unbind.
 * A missing id fails at bind time.
 */
public class AddGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddGroupAdapter.ViewHolder target;

  @UiThread
  public AddGroupAdapter$ViewHolder_ViewBinding(AddGroupAdapter.ViewHolder target, View source) {
    this.target = target;

    target.addImg = Utils.findRequiredViewAsType(source, R.id.addImg, "field 'addImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGroupAdapter.ViewHolder target = this.target;
    // Unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addImg = null;
  }
}
