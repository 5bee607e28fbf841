/*
 * Binds the icon and name views of a SignLogSubMoreAdapter cell into its holder, and nulls them in
 * unbind. Unbind clears target before the fields, so a repeated call throws instead of running
 * twice.
 */
package com.pelvavik.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;
import com.pelvavik.community.adapter.SignLogSubMoreAdapter.ViewHolder;

public class SignLogSubMoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ViewHolder target;

  public SignLogSubMoreAdapter$ViewHolder_ViewBinding(ViewHolder target, View source) {
    this.target = target;

    // Both lookups throw if item_sign_log_sub_more lacks iconImg or nameTv, or if either has
    // another type.
    target.iconImg = Utils.findRequiredViewAsType(source, R.id.iconImg, "field 'iconImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImg = null;
    target.nameTv = null;
  }
}
