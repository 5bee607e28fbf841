/*
 * Fills the five view fields of an online-reward row holder from its inflated layout and clears
 * them again. Each view is found by resource id in the source view and cast to its widget type.
 * unbind nulls the fields and drops the target.
 */
package com.pelvavik.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class OnlineAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OnlineAdapter.ViewHolder target;

  public OnlineAdapter$ViewHolder_ViewBinding(OnlineAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iconImg = Utils.findRequiredViewAsType(source, R.id.iconImg, "field 'iconImg'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.leanTv = Utils.findRequiredViewAsType(source, R.id.leanTv, "field 'leanTv'", TextView.class);
    target.shadeImg = Utils.findRequiredViewAsType(source, R.id.shadeImg, "field 'shadeImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    OnlineAdapter.ViewHolder target = this.target;
    // Because target was nulled by the first call, a repeated unbind fails here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImg = null;
    target.titleTv = null;
    target.layout = null;
    target.leanTv = null;
    target.shadeImg = null;
  }
}
