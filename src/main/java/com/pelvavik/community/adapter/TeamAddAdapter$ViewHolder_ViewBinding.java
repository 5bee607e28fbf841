/*
 * Binds the circular avatar view of a TeamAddAdapter seat into its holder's addImg field and
 * clears it in unbind. A second unbind finds target already null and throws.
 */
package com.pelvavik.community.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;
import com.pelvavik.community.adapter.TeamAddAdapter.ViewHolder;
import com.pelvavik.community.view.CustomCircleImageView;

public class TeamAddAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ViewHolder target;

  public TeamAddAdapter$ViewHolder_ViewBinding(ViewHolder target, View source) {
    this.target = target;

    // This lookup fails if item_add_group has no addImg view of type CustomCircleImageView.
    target.addImg = Utils.findRequiredViewAsType(source, R.id.addImg, "field 'addImg'", CustomCircleImageView.class);
  }

  @Override
  public void unbind() {
    ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addImg = null;
  }
}
