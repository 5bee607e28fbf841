package com.pelvavik.community.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

/**
 * Finds the view of a ClockLotteryProgressAdapter.ViewHolder by id and clears them on unbind.
 * A missing id fails at bind time.
 */
public class ClockLotteryProgressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClockLotteryProgressAdapter.ViewHolder target;

  @UiThread
  public ClockLotteryProgressAdapter$ViewHolder_ViewBinding(ClockLotteryProgressAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks a TextView with id numTv.
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClockLotteryProgressAdapter.ViewHolder target = this.target;
    // Unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numTv = null;
  }
}
