/*
 * Finds the rounded image view with id pic in the banner item and assigns it to the holder's pic
 * field. unbind nulls that field and drops the holder, and it throws IllegalStateException if
 * called a second time.
 */
package com.pelvavik.community.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;
import com.pelvavik.community.view.RadiuImageView;

public class HomeTabAdapter$BannerViewholder_ViewBinding implements Unbinder {
  private HomeTabAdapter.BannerViewholder target;

  public HomeTabAdapter$BannerViewholder_ViewBinding(HomeTabAdapter.BannerViewholder target,
      View source) {
    this.target = target;

    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", RadiuImageView.class);
  }

  @Override
  public void unbind() {
    HomeTabAdapter.BannerViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
  }
}
