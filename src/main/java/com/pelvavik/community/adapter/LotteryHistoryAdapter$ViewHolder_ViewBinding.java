/*
 * Binds the ten views of a lottery history row into LotteryHistoryAdapter.ViewHolder: the picture,
 * the name, count, period, opening numbers, winner count and probability labels, the action label,
 * the probability layout, and a nested RecyclerView for codes. Every lookup is required, so a
 * missing id or a wrong view type fails when the holder is built. unbind nulls all ten fields and
 * may run only once.
 */
package com.pelvavik.community.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;
import com.pelvavik.community.view.RadiuImageView;

public class LotteryHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LotteryHistoryAdapter.ViewHolder target;

  public LotteryHistoryAdapter$ViewHolder_ViewBinding(LotteryHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // pic is looked up as RadiuImageView, so the layout must declare that custom class for this
    // id.
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", RadiuImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.currentNumTv = Utils.findRequiredViewAsType(source, R.id.currentNumTv, "field 'currentNumTv'", TextView.class);
    // The nested list that LotteryHistoryAdapter gives a fresh grid layout manager and
    // LotteryMyCodeAdapter on each bind.
    target.codeRecycler = Utils.findRequiredViewAsType(source, R.id.codeRecycler, "field 'codeRecycler'", RecyclerView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.openTv = Utils.findRequiredViewAsType(source, R.id.openTv, "field 'openTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", TextView.class);
    target.lotteryTv = Utils.findRequiredViewAsType(source, R.id.lotteryTv, "field 'lotteryTv'", TextView.class);
    target.probabilityTv = Utils.findRequiredViewAsType(source, R.id.probabilityTv, "field 'probabilityTv'", TextView.class);
    target.probabilityLayout = Utils.findRequiredViewAsType(source, R.id.probabilityLayout, "field 'probabilityLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LotteryHistoryAdapter.ViewHolder target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
    target.nameTv = null;
    target.currentNumTv = null;
    target.codeRecycler = null;
    target.timeTv = null;
    target.openTv = null;
    target.numberTv = null;
    target.lotteryTv = null;
    target.probabilityTv = null;
    target.probabilityLayout = null;
  }
}
