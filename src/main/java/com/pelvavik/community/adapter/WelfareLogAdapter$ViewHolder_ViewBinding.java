/*
 * The constructor copies descTv, timeTv and valueTv from source into the holder, and unbind clears
 * them. unbind works once, because its holder reference is nulled on the first call.
 */
package com.pelvavik.community.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavik.community.R;

/**
 * Finds the 3 views of a WelfareLogAdapter.ViewHolder by id and clears them on unbind.
 * A missing id fails at bind time.
 */
public class WelfareLogAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards.
   */
  private WelfareLogAdapter.ViewHolder target;

  @UiThread
  public WelfareLogAdapter$ViewHolder_ViewBinding(WelfareLogAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name appears only in the exception for a missing or mistyped view.
    target.descTv = Utils.findRequiredViewAsType(source, R.id.descTv, "field 'descTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.valueTv = Utils.findRequiredViewAsType(source, R.id.valueTv, "field 'valueTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareLogAdapter.ViewHolder target = this.target;
    // A second unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The three TextViews are released from the holder.
    target.descTv = null;
    target.timeTv = null;
    target.valueTv = null;
  }
}
