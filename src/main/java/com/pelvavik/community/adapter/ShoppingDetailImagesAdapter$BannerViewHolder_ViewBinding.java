/*
 * Finds the img ImageView of a ShoppingDetailImagesAdapter.BannerViewHolder in its item view and
 * stores it in the holder. unbind sets that field back to null. Because target is cleared on the
 * first unbind, a second call throws.
 */
package com.pelvavik.community.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class ShoppingDetailImagesAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private ShoppingDetailImagesAdapter.BannerViewHolder target;

  public ShoppingDetailImagesAdapter$BannerViewHolder_ViewBinding(
      ShoppingDetailImagesAdapter.BannerViewHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShoppingDetailImagesAdapter.BannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
