/*
 * Looks up the circle image view with id userIcon in the item view and stores it on the holder's
 * userIcon field. unbind clears that field and the stored holder, and a second unbind throws
 * IllegalStateException.
 */
package com.pelvavik.community.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;
import com.pelvavik.community.view.CustomCircleImageView;

public class HeadGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HeadGroupAdapter.ViewHolder target;

  public HeadGroupAdapter$ViewHolder_ViewBinding(HeadGroupAdapter.ViewHolder target, View source) {
    this.target = target;

    target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", CustomCircleImageView.class);
  }

  @Override
  public void unbind() {
    HeadGroupAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIcon = null;
  }
}
