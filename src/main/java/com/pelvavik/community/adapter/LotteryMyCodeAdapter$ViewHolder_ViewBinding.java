/*
 * Connects a LotteryMyCodeAdapter.ViewHolder to its row view: the constructor looks up the
 * required numberTv text view in source and stores it on the holder, and unbind later clears that
 * field and the held target.
 */
package com.pelvavik.community.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

public class LotteryMyCodeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LotteryMyCodeAdapter.ViewHolder target;

  public LotteryMyCodeAdapter$ViewHolder_ViewBinding(LotteryMyCodeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryMyCodeAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberTv = null;
  }
}
