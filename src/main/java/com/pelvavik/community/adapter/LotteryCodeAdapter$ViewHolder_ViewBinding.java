/*
 * Binds the two views of a lottery code cell, numberTv and spaceView, into the holder, and clears
 * both in unbind, which throws if called a second time.
 */
package com.pelvavik.community.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class LotteryCodeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LotteryCodeAdapter.ViewHolder target;

  public LotteryCodeAdapter$ViewHolder_ViewBinding(LotteryCodeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Typed lookup: fails if R.id.numberTv is missing or is not a TextView.
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", TextView.class);
    // Untyped lookup, since spaceView is used only to toggle visibility.
    target.spaceView = Utils.findRequiredView(source, R.id.spaceView, "field 'spaceView'");
  }

  @Override
  public void unbind() {
    LotteryCodeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberTv = null;
    target.spaceView = null;
  }
}
