/*
 * Binds the five views of a lottery info row (count, picture, name, time and title) into
 * LotteryInfoListAdatper.ViewHolder, and clears them in unbind, which may run only once. Each
 * lookup is required, so a missing id or a wrong view class fails when the holder is created.
 */
package com.pelvavik.community.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;
import com.pelvavik.community.view.RadiuImageView;

public class LotteryInfoListAdatper$ViewHolder_ViewBinding implements Unbinder {
  private LotteryInfoListAdatper.ViewHolder target;

  public LotteryInfoListAdatper$ViewHolder_ViewBinding(LotteryInfoListAdatper.ViewHolder target,
      View source) {
    this.target = target;

    target.lotteryNumTv = Utils.findRequiredViewAsType(source, R.id.lotteryNumTv, "field 'lotteryNumTv'", TextView.class);
    // pic is looked up as RadiuImageView, so the layout must use that class for R.id.pic.
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", RadiuImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    LotteryInfoListAdatper.ViewHolder target = this.target;
    // Once target is cleared, a repeated unbind throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lotteryNumTv = null;
    target.pic = null;
    target.nameTv = null;
    target.timeTv = null;
    target.titleTv = null;
  }
}
