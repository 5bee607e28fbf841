/*
 * The constructor fills the holder's tv and compoundTv, and unbind clears them after first
 * dropping its reference to the holder. Because that reference is null after the first unbind, a
 * second call throws instead of running again.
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
 * Finds the 2 views of a PointsCompoundAdapter.ViewHolder by id and clears them on unbind.
 * A missing id fails at bind time.
 */
public class PointsCompoundAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Its null state is the only signal that unbind has already run.
   */
  private PointsCompoundAdapter.ViewHolder target;

  @UiThread
  public PointsCompoundAdapter$ViewHolder_ViewBinding(PointsCompoundAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws here, naming the field from the quoted
    // text.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.compoundTv = Utils.findRequiredViewAsType(source, R.id.compoundTv, "field 'compoundTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointsCompoundAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the holder's fields so the binding no longer references the holder.
    this.target = null;

    // The holder's views become unreachable through it.
    target.tv = null;
    target.compoundTv = null;
  }
}
