/*
 * Connects a RankTabAdapter.OneViewholder to the views of its row. The constructor finds each
 * bound id in the source view and stores it, typed, in the holder's field. unbind nulls those
 * fields and the stored holder. Because the holder reference is cleared, unbind can succeed only
 * once.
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

public class RankTabAdapter$OneViewholder_ViewBinding implements Unbinder {
  private RankTabAdapter.OneViewholder target;

  public RankTabAdapter$OneViewholder_ViewBinding(RankTabAdapter.OneViewholder target,
      View source) {
    this.target = target;

    // The view with id pic must be a RadiuImageView, or the lookup fails with an exception naming
    // the field.
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", RadiuImageView.class);
    target.rankTypeImg = Utils.findRequiredViewAsType(source, R.id.rankTypeImg, "field 'rankTypeImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.tagTv = Utils.findRequiredViewAsType(source, R.id.tagTv, "field 'tagTv'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RankTabAdapter.OneViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind throws "Bindings already cleared."
    this.target = null;

    target.pic = null;
    target.rankTypeImg = null;
    target.nameTv = null;
    target.tagTv = null;
    target.layout = null;
  }
}
