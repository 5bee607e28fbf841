/*
 * Binds the six views of a product item to the holder fields: the picture, the title, description,
 * price and rewards text views, and the clickable RelativeLayout. Each lookup uses the required
 * form, so a layout that lacks any of these ids fails when the binding is built rather than
 * leaving a field null.
 */
package com.pelvavik.community.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;
import com.pelvavik.community.view.RadiuImageView;

public class HomeTabAdapter$ContentViewholder_ViewBinding implements Unbinder {
  private HomeTabAdapter.ContentViewholder target;

  public HomeTabAdapter$ContentViewholder_ViewBinding(HomeTabAdapter.ContentViewholder target,
      View source) {
    this.target = target;

    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", RadiuImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.describeTv = Utils.findRequiredViewAsType(source, R.id.describeTv, "field 'describeTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.rewardsTv = Utils.findRequiredViewAsType(source, R.id.rewardsTv, "field 'rewardsTv'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeTabAdapter.ContentViewholder target = this.target;
    // target is nulled right after this check, so a repeated unbind throws here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
    target.titleTv = null;
    target.describeTv = null;
    target.priceTv = null;
    target.rewardsTv = null;
    target.layout = null;
  }
}
