/*
 * Connects a RankTabAdapter.TwoViewholder to the views of its row. It follows the same
 * lookup-then-clear pattern as the first rank row's binding, plus a priceTv field. Each view is
 * found by id in the source view, cast and stored on the holder. unbind nulls everything once, and
 * throws on any later call.
 */
package com.pelvavik.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;
import com.pelvavik.community.view.RadiuImageView;

public class RankTabAdapter$TwoViewholder_ViewBinding implements Unbinder {
  private RankTabAdapter.TwoViewholder target;

  public RankTabAdapter$TwoViewholder_ViewBinding(RankTabAdapter.TwoViewholder target,
      View source) {
    this.target = target;

    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", RadiuImageView.class);
    target.rankTypeImg = Utils.findRequiredViewAsType(source, R.id.rankTypeImg, "field 'rankTypeImg'", ImageView.class);
    target.tagTv = Utils.findRequiredViewAsType(source, R.id.tagTv, "field 'tagTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    // Only this row type binds priceTv, so the layout for the second type must contain that id
    // while the first does not need it.
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RankTabAdapter.TwoViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Forgetting the holder here is what turns a repeated unbind into an IllegalStateException.
    this.target = null;

    target.pic = null;
    target.rankTypeImg = null;
    target.tagTv = null;
    target.nameTv = null;
    target.priceTv = null;
    target.layout = null;
  }
}
