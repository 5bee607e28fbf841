/*
 * Connects the banner holder's img field to the R.id.img ImageView inside the inflated banner
 * item, then clears that field again in unbind, which can run only once per binding.
 */
package com.pelvavik.community.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class InviteGroupAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private InviteGroupAdapter.BannerViewHolder target;

  public InviteGroupAdapter$BannerViewHolder_ViewBinding(InviteGroupAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails straight away if the item layout has no R.id.img view, or if
    // that view is not an ImageView.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    InviteGroupAdapter.BannerViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
