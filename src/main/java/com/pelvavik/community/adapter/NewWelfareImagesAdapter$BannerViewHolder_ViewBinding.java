/*
 * Fills a banner holder's single ImageView from the inflated page layout and clears it again.
 * unbind nulls the field and drops the held target.
 */
package com.pelvavik.community.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class NewWelfareImagesAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private NewWelfareImagesAdapter.BannerViewHolder target;

  public NewWelfareImagesAdapter$BannerViewHolder_ViewBinding(
      NewWelfareImagesAdapter.BannerViewHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewWelfareImagesAdapter.BannerViewHolder target = this.target;
    // A second unbind call fails here, because the target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
